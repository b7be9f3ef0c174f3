package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Class-wide suppression, so constant-type lint checks on every call in this activity are
 * silenced, not only on one line.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h  {

    public TextView statusTextView;
    public b.b.h.o0 popupMenu;
    public MediaPlayer mediaPlayer;
    public Button playButton;
    public ArrayList<String> songNames;
    public Button controlButton;
    public String playbackPath;
    public ArrayList<Integer> idList;
    public Button playlistButton;
    public long lastPlaybackTime;
    public Button webPlaylistButton;
    public File fileTwo;
    public ArrayList<String> musicFiles;
    public ArrayList<String> currentFileList;
    public int drumSoundQ;
    public ArrayList<String> chordNames;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> fileList;
    public ArrayList<String> soundNames;
    public boolean drumLoopActive;
    public SeekBar volumeSeekBar;
    public SeekBar playbackSeekBar;
    public boolean isLoaded;
    public int playGesture;
    public int defaultPlaybackPosition;
    public boolean backgroundPlayback;
    public File[] audioFiles;
    public int aStreamIdLow;
    public boolean looping;
    public float balance;
    public float masterVolume;
    public int bStreamIdAlt;
    public float posY;
    public int playbackPosition;
    public float posX;
    public int pingExitCode;
    /**
     * Read once when the activity object is created; createSoundPools checks Build.VERSION.SDK_INT
     * directly rather than this field.
     */
    public final int sdkVersion = android.os.Build.VERSION.SDK_INT;
    public float leftVolume = 1.0f;
    public float halfPlayRate = 0.5f;
    /**
     * Used as the playback rate argument of SoundPool.play in the non-drum branches, not as a
     * volume.
     */
    public float baseVolume = 0.8854166f;
    public String recordingName = null;
    public boolean rhythmListLoaded = false;
    /**
     * When true, startPlaying loads the song by MediaStore id (lastPlaybackTime) instead of by
     * playbackPath, and playNext looks that id up through songNames and idList.
     */
    public boolean playFromMediaStore = false;

    @SuppressLint("RestrictedApi")
    public void setPlayList (View v) {

        // Any running recording is stopped before the playlist menu opens, so a recording and a
        // song are never started from here together.
        if (backgroundPlayback) {
            stopRecording();
        }
        // A loaded song is fully released, and its position reset to 0, before a new list is
        // chosen, so the next startPlaying goes down the branch that creates a fresh MediaPlayer.
        if (isLoaded) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playbackPosition = 0;
            isLoaded = false;

            sendStopMessage();
        }

        b.b.g.i.g menu = new b.b.g.i.g(this);
        new MenuInflater(this).inflate(R.menu.popup_playlist, menu);

        b.b.g.i.l menuPopup = new b.b.g.i.l(this, menu, v);
        // Lets the popup show the icons declared in the menu resource.
        menuPopup.d(true);

        // Set the Menu Item Click Handler
        menu.f = new PlaylistMenuCallback(v);

        // Display the menu
        menuPopup.f();

    }

    //SONG PLAYLIST ONCLICK HANDLER FOR MUSIC AND MYRECORDS
    public class PlaylistMenuCallback implements b.b.g.i.g.a_2 {

        public final View anchorView;

        public PlaylistMenuCallback(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override public void b(b.b.g.i.g g) {
        }

        /**
         * Returning true marks the click as handled; any other item id falls through and returns
         * false so the menu can process it.
         */
        @Override public boolean a(b.b.g.i.g menu, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.my_records:
                    setMyRecordsPlaylist(anchorView);
                    return true;
                case R.id.music_dir:
                    setMusicPlaylist(anchorView);
                    return true;
                default:
                    return false;
            }
        }
    }

    public void setRhythmPlayList(View v) {

        // Rhythm loops come from fileList, not the media store, so the id-based loading in
        // startPlaying and playNext is turned off.
        playFromMediaStore = false;
        if (drumLoopActive) {
            // The rhythm names are added only once
            if (!(rhythmListLoaded)) {
                fileList.add("RnB_Magic_Amaj9");
                fileList.add("Bossanova_Fmaj7");
                fileList.add("Calypso_01_Cmaj7");
                fileList.add("Calypso_02_Gmaj");
                fileList.add("Reggae_01_Gmaj");
                fileList.add("Reggae_02_Am");
                fileList.add("Rhumbaflamenco_Am");
                fileList.add("Rhumbaflamenco_Am9");
                fileList.add("Samba_01_Emaj");
                fileList.add("Samba_02_Am");

                fileList.add("Bachata-D-G-A");

                fileList.add("Cuban-C-Am7-Dm7-G");
                fileList.add("Cuban-Am-G-C-E");
                fileList.add("Bolero-Dm7-G-CM7-A7");
                fileList.add("Cha-Cha-Am-G-F-E-Dm-E");
                fileList.add("FastBossa-CM7-Am7-FM9-Em7-Dm7-G");
                fileList.add("Country-C-Am-Dm-G");
                fileList.add("Country-G_Em-C-D");
                fileList.add("Soul-CM7-Am-Dm-G");
                fileList.add("SlowBlues-E7-A7-B7");
                fileList.add("PopRock-Am-G-F-Dm-E");
                fileList.add("8BeatPop-FM7-Em7-Dm7-G-CM7-C7");
                fileList.add("Pop-G-B7-Em7-Am7-D");
                fileList.add("Pop-Am-G-F-Dm-G");
                // Identical titles are allowed, but FileMenuItemClickListener resolves a title
                // with indexOf, so a pick of any copy maps to the first one's index.
                fileList.add("Pop-Am-G-F-Dm-G");
                fileList.add("Pop-Am-G-F-Dm-G");
                fileList.add("8BeatPop-Am7-FM7-Dm7-G");
                fileList.add("PopShuffle-Am7-FM7-Dm7-G");
                fileList.add("PopBallad-CM7-Am7-FM7-Em7-Dm7");
                fileList.add("OrchestralBallad-C-Am-F-G-Dm7");

                fileList.add("Dance-Am7+9-F9-Dm9-G-E");
                fileList.add("CHartRnB-Am-F-Dm-G-E");
                fileList.add("TechnoParty-Dm7-Em7-FM7-G-Am-G-E");

            }

            popupMenu = new b.b.h.o0(this, v);
            popupMenu.a(R.menu.popup_main); // Inflate menu

            if (fileList != null) {
                // The loop index is passed as the order argument, so the items keep the list
                // order; with an empty list the popup has only the inflated popup_main items.
                for (int i = 0; i <= fileList.size() - 1; i++) {
                    System.out.println("Index: " + i + " - Item: " + fileList.get(i));
                    popupMenu.b.a(0, 1, i, fileList.get(i));
                }
            }

            popupMenu.e = new FileMenuItemClickListener();
            popupMenu.d.f();

            // Set after the first pass even if the popup is never used, so the names above are
            // added at most once per activity instance.
            rhythmListLoaded = true;
        }
    }

    public class FileMenuItemClickListener implements b.b.h.o0.a_2 {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Current playback is stopped before the selection changes, so the old player cannot
            // keep running under the new title.
            stopPlayback();

            recordingName = (String) item.getTitle();
            System.out.println("Selected File: " + recordingName);
            activePlaylist = fileList;
            // Both references point to fileList itself, not a copy; startPlaying compares lists by
            // identity (==), so this sharing picks the web playlist button styling.
            currentFileList = activePlaylist;
            selectedFileIndex = currentFileList.indexOf(recordingName);
            startPlaying();
            // Returning false leaves the click unconsumed for the popup's own handling.
            return false;
        }
    }

    // WEB POPUP PLAYLIST ONCLICK HANDLER
    public class WebPlaylistMenuCallback implements b.b.g.i.g.a_2 {

        public final View anchorView;

        public WebPlaylistMenuCallback(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public void b(b.b.g.i.g menu) {
        }

        @Override
        public boolean a(b.b.g.i.g menu, MenuItem item) {
            int id = item.getItemId();

            // Handle menu item clicks
            if (id == R.id.drum_loops) {

                setDrumLoopPlaylist(anchorView);
                return true;

            } else {
                return true;
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public void setWebPlayList (View v) {

        if (backgroundPlayback) {
            stopRecording();
        }
        if (isLoaded) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playbackPosition = 0;
            isLoaded = false;
            sendStopMessage();
        }
        // The host check runs only until drum loops are enabled; once pingExitCode has been 0, the
        // flag stays true for later calls.
        if (!drumLoopActive) pingHost();
        if (pingExitCode == 0) drumLoopActive = true;

        // Create the menu instance
        b.b.g.i.g menu = new b.b.g.i.g(this);
        new MenuInflater(this).inflate(R.menu.popup_webplaylist, menu);

        // Create the popup menu
        b.b.g.i.l menuPopup = new b.b.g.i.l(this, menu, v);
        menuPopup.d(true);

        // Set the Menu Item Click Handler
        menu.f = new Single_Piano_Data_Activity.WebPlaylistMenuCallback(v);

        // Display the menu
        menuPopup.f();
    }

    /**
     * Acts as a toggle: with a song loaded it pauses and saves the position, with no player it
     * creates and prepares one, and with an existing but unloaded player it resumes from
     * playbackPosition.
     */
    public final void startPlaying() {

        System.out.println("Start of StartPlaying Method");
        System.out.println("Next Song: " + recordingName);

        if (recordingName != null) {
            playbackSeekBar.setEnabled(true);
            // The source of the song depends on the active list
            if (activePlaylist == musicFiles) {
                playbackPath = fileTwo + "/" + recordingName;
            } else if (activePlaylist == chordNames) {
                playbackPath = "" + recordingName;
                try {

                    AssetFileDescriptor afd;
                    // For a title "Samba_01_Emaj" this opens the asset
                    // "samplesong/Samba_01_Emaj.mp3".
                    String mp3FileName = "samplesong/" + playbackPath + ".mp3";
                    afd = getAssets().openFd(mp3FileName);
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // The descriptor can be closed once setDataSource has taken the file
                    // descriptor, offset and length.
                    afd.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Pausing stores getCurrentPosition so the resume branch below can seekTo the same
            // spot.
            if (isLoaded) {
                isLoaded = false;
                mediaPlayer.pause();
                playbackPosition = mediaPlayer.getCurrentPosition();
                playButton.setBackgroundResource(R.drawable.ic_pause);
            } else {
                controlButton.setEnabled(false);

                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setVolume(leftVolume, leftVolume);

                    // A looping player never gets the completion listener below, so it repeats the
                    // same song instead of moving on.
                    if (looping) mediaPlayer.setLooping(true);

                    try {

                        if (playFromMediaStore) {
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(),
                                        ContentUris.withAppendedId(
                                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, lastPlaybackTime));
                            } catch (Exception e) {
                                Log.e("MUSIC SERVICE", "Error setting data source", e);
                            }
                        } else {
                            mediaPlayer.setDataSource(getApplicationContext(), Uri.parse(playbackPath));
                        }

                        mediaPlayer.setOnPreparedListener(new MediaPreparedListener());
                        // Preparation is asynchronous; playback starts from MediaPreparedListener,
                        // so the player is normally not playing yet when the isPlaying check below
                        // runs.
                        mediaPlayer.prepareAsync();

                    } catch (Exception e) {
                        Log.e("Playing", "Media Player onPrepared failed");
                    }

                    if (mediaPlayer.isPlaying()) {
                        playButton.setBackgroundResource(R.drawable.ic_play_focused);
                        statusTextView.setText(recordingName);
                    }

                    if (!(looping) && !(looping)) {
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                playNext();
                            }
                        });
                    }
                } else {
                    // Resume path: the player already exists, so it seeks to the saved position
                    // and starts at once without preparing again.
                    isLoaded = true;
                    mediaPlayer.seekTo(playbackPosition);
                    mediaPlayer.start();

                    // The seek bar range is set from defaultPlaybackPosition, so seek positions
                    // are in the same unit MediaPlayer.seekTo takes (milliseconds).
                    playbackSeekBar.setMax(defaultPlaybackPosition);
                    playbackSeekBar.setOnSeekBarChangeListener(new Single_Piano_Data_Activity.ProgressSeekListener());
                    startPlaybackProgress();

                    playButton.setBackgroundResource(R.drawable.ic_play_focused);


                }
                // Rhythm and sample-song lists light the web playlist button; every other list
                // lights the local playlist button.
                if (currentFileList == fileList || currentFileList == chordNames) {
                    webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist_focused);
                }
                else {
                    playlistButton.setBackgroundResource(R.drawable.ic_playlist_focused);
                }
                playButton.setBackgroundResource(R.drawable.ic_play_focused);
                statusTextView.setText(recordingName);
            }
        } else {
            // Shown when no title has been chosen yet or the list ran out.
            Toast.makeText(getApplicationContext(), R.string.no_record_found, Toast.LENGTH_LONG).show();
        }
    }

    public void playNext() {

        // Past the last entry, playback stops and nothing further is queued.
        if (selectedFileIndex > activePlaylist.size() -1) {
            Log.i("Completion Listener", " Completion Listener: End of Playlist");

            stopPlayback();
            return;
        }

        System.out.println("Start of PlayNext Method");

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer = null;

            playbackPosition = 0;
            isLoaded = false;
        }

        // The index advances before the bounds check below, so finishing the last song (index size
        // - 1) moves to size and starts nothing.
        selectedFileIndex = selectedFileIndex + 1;

        System.out.println("Playing Complete!");
        System.out.println("Playing Next Song");

        Log.i("NextPlay", "About to Play Next Song");
        Log.d("LIndex", "LastIndex: " + selectedFileIndex + "  ");

        if (selectedFileIndex <= activePlaylist.size() - 1) {
            recordingName = activePlaylist.get(selectedFileIndex);

            if (playFromMediaStore) {
                // The MediaStore id is found by matching the title in songNames; if two songs
                // share a title, the first one's id is used.
                songCount = songNames.indexOf(recordingName);
                lastPlaybackTime = idList.get(songCount);
            }

            startPlaying();
        }
    }

    public static StringBuilder newStringBuilder(String value) {
        return new StringBuilder(value);
    }

    public void releaseKeyA() {
        // With sustain and pedal both at 1, a release sample is played on the separate releasePool
        // at halfPlayRate; the key's own stream is stopped in every case.
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, halfPlayRate);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(stopSoundId, pressureVolume, pressureVolume);
            }
            c3Key.setBackgroundResource(R.drawable.c_key_newbkg);
        }
        soundPool.stop(stopSoundId);
        c3Key.setBackgroundResource(R.drawable.c_key_newbkg);
    }

    public void playKeyA0() {
        // Drums use their own sample at normal rate 1.0; other instruments reuse a shared note
        // sample with a different rate to give the key's pitch.
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundK;
            drumVolume = 1.0f;
        } else {
            currentSoundId = defaultSoundId;
            drumVolume = baseVolume;
        }
        // The stream id is kept so the matching release or fade can stop or adjust this exact
        // stream.
        fStreamIdLow = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        b3fKey.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void playKeyB() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundE;
            drumVolume = 1.0f;
        } else {
            currentSoundId = defaultSoundId;
            drumVolume = attackVolume;
        }
        bStreamIdAlt = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        eKey.setBackgroundResource(R.drawable.eb_key_pressed);
    }

    public void playKeyB0() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundId;
            drumVolume = 1.0f;
        } else {
            currentSoundId = altNoteId;
            drumVolume = ebPlayRate;
        }
        ebStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        b4Key.setBackgroundResource(R.drawable.eb_key_pressed);
    }   // Eb0

    public void releaseKeyC() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, halfPlayRate);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(cHighStreamId, pressureVolume, pressureVolume);
            }
            cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
        }
        soundPool.stop(cHighStreamId);
        cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
    }

    public void createSoundPools() {
        // SoundPool.Builder and AudioAttributes exist only from API 21; older devices use the
        // legacy constructor with STREAM_MUSIC.
        if(android.os.Build.VERSION.SDK_INT >= 21) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            SoundPool.Builder builder = new SoundPool.Builder();
            // Each pool allows at most 10 simultaneous streams; beyond that SoundPool drops
            // streams, so quick chords can cut earlier notes.
            builder.setAudioAttributes(audioAttrib).setMaxStreams(10);
            soundPool = builder.build();

            SoundPool.Builder builder2 = new SoundPool.Builder();
            builder2.setAudioAttributes(audioAttrib).setMaxStreams(10);
            // Release sounds get their own pool so they do not take stream slots from the notes
            // being held in soundPool.
            releasePool = builder2.build();
        }
        else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            releasePool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
    }

    public void playKeyD() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundD;
            drumVolume = 1.0f;
        } else {
            currentSoundId = defaultSoundId;
            drumVolume = blackKeyPlayRate;
        }
        aStreamIdLow = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey2.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void playKeyD0() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundId2;
            drumVolume = 1.0f;
        } else {
            currentSoundId = altNoteId;
            drumVolume = baseVolume;
        }
        bStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        b4fKey.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void releaseKeyE() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume,0, 0, baseReleaseVolume);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(activeStreamId, pressureVolume, pressureVolume);
            }
            blackKey7.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(activeStreamId);
        blackKey7.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void playKeyE0() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(noteStreamId, pressureVolume, pressureVolume);
            }
            aKeyButton.setBackgroundResource(R.drawable.a_key_background);
        }
        soundPool.stop(noteStreamId);
        aKeyButton.setBackgroundResource(R.drawable.a_key_background);
    }

    public void playKeyF() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundQ;
            drumVolume = 1.0f;
        } else {
            currentSoundId = altNoteId;
            drumVolume = attackVolume;
        }
        aStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        ebKeyButton.setBackgroundResource(R.drawable.eb_key_pressed);
    }

    public void startFadeOut() {
        // Only posted while a note is marked as playing; the fade itself runs on the UI thread.
        if (isNotePlaying2) {
            runOnUiThread(new NoteFadeTask());
        }
    }

    public void releaseKeyG() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(blackKey1StreamId, pressureVolume, pressureVolume);
            }
            blackKey1.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(blackKey1StreamId);
        blackKey1.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void releaseKeyG0() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(a4StreamId, pressureVolume, pressureVolume);
            }
            a4Key.setBackgroundResource(R.drawable.a_key_background);
        }
        soundPool.stop(a4StreamId);
        a4Key.setBackgroundResource(R.drawable.a_key_background);
    }

    public void playKeyH() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundId3;
            drumVolume = 1.0f;
        } else {
            currentSoundId = altNoteId;
            drumVolume = blackKeyPlayRate;
        }
        streamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey8.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void startFadeIn() {
        if (uiUpdatePending) {
            runOnUiThread(new KeyFadeOutTask());
        }
    }

    public void releaseKeyI() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, dKeyPlayRate);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(drumSoundR, pressureVolume, pressureVolume);
            }
            d3Key.setBackgroundResource(R.drawable.d_key_newbkg);
        }
        soundPool.stop(drumSoundR);
        d3Key.setBackgroundResource(R.drawable.d_key_newbkg);
    }

    public class DelayedStreamFadeStarter implements Runnable {

        @Override
        public void run() {

            // The fade starts 80 ms after this runs; a Handler made here attaches to the calling
            // thread's Looper, so that thread must have one.
            new Handler().postDelayed(new StreamFadeLoop(), 80);
        }

        public class StreamFadeLoop implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Steps the stream volume down to zero
                while (volume > 0) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(fStreamId, volume, volume);
                }
            }
        }
    }

    public class DelayedVolumeFadeStarter implements Runnable {

        @Override
        public void run() {

            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }
        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Steps the stream volume down to zero
                while (volume > 0) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamId, volume, volume);
                }
            }
        }


    }

    public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek the player; progress set in code does not call seekTo again.
            if (fromUser) {
                mediaPlayer.seekTo(progress);
                playbackSeekBar.setProgress(progress);
            }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

} // End of Activity
