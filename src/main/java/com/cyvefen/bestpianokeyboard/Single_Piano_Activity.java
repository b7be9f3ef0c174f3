package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertController;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {
    public static final int PLAYSTATE_IDLE = 0;
    public float primaryPlaybackRate;
    public int soundId1;
    public int drumSoundAlt;
    public int keySoundAlt2;
    public boolean keyPressed1;
    public Button keyButton1;
    public SeekBar mediaSeekBar;
    public c.b.b.a.a.h adHolder;
    public float secondaryPlaybackRate;
    public int drumSoundIdB;
    public int soundId2;
    public int soundId3;
    public boolean keyPressed2;
    public Button keyButton2;
    public SeekBar bank2SeekBar;
    public int rawSound1;
    public c.b.b.a.a.x.a_2 adListener;
    public float pendingRate;
    public int soundId4;
    public int pendingStreamId;
    public int secondaryStreamId;
    public boolean keyPressed3;
    public Button keyButton3;
    public SeekBar bank1SeekBar;
    public int rawSound2;
    public float pressureScale;
    public int drumSoundId;
    public int soundId5;
    public int soundId6;
    public boolean keyPressed4;
    public Button keyButton4;
    public SoundPool primarySoundPool;
    public int highShortSample;
    public String soundEffectName;
    public float sixthVolume;
    public int pendingSoundIdB;
    public int pendingSoundIdC;
    public int echoStreamId;
    public boolean keyPressed5;
    public Button keyButton5;
    public SoundPool releaseSoundPool;
    public float seventhVolume;
    public int soundId7;
    public int soundId8;
    public boolean keyPressed6;
    public Button keyButton6;
    public SoundPool secondarySoundPool;
    public int rawSound3;
    public ArrayList<String> playlistFileNames;
    public float eighthVolume;
    public int soundId9;
    public int drumStreamIdE;
    public int harmonyStreamId;
    public boolean keyPressed7;
    public Button keyButton7;
    public SoundPool drumSoundPool;
    public ArrayList<Integer> playlistIds;
    public float releaseVolume;
    public int soundId10;
    public int soundId11;
    public int soundId12;
    public boolean keyPressed8;
    public Button keyButton8;
    public boolean keyPressed9;
    public int rawSound4;
    public int playlistIndex;
    public int fadeStreamIdA;
    public int lastStreamId;
    public int secondaryStreamId2;
    public boolean keyPressed10;
    public Button loopButton;
    public String deviceLanguage;
    public long currentTrackId;
    public int soundId13;
    public int soundId14;
    public int soundId15;
    public boolean keyPressed11;
    public Button keyButton9;
    public float leftVolume;
    public int rawSound5;
    public int fadeStreamIdB;
    public int pianoStreamId;
    public int pianoFadeSoundId;
    public boolean keyPressed12;
    public Button keyButton10;
    public float rightVolume;
    public int sampleSetIndex;
    public int soundId16;
    public int soundId17;
    public boolean keyPressed13;
    public Button keyButton11;
    public float playbackRate;
    public int rawSound6;
    public int drumFadeSoundId;
    public int bassStreamId;
    public boolean keyPressed14;
    public Button keyButton12;
    public String recordingName;
    public int soundId18;
    public int soundId19;
    public boolean keyPressed15;
    public Button keyButton13;
    public String recordingPath;
    public int rawSound7;
    public int soundId20;
    public int soundStreamId;
    public int pianoStreamId2;
    public boolean keyPressed16;
    public Button keyButton14;
    public Button keyButton15;
    public int chordStreamId;
    public int playMode;
    public int soundId21;
    public boolean keyPressed17;
    public Button keyButton16;
    public Button keyButton17;
    public int rawSound8;
    public int currentSampleIndex;
    public int soundId22;
    public int trebleStreamId;
    public boolean keyPressed18;
    public Button keyButton18;
    public Button keyButton19;
    public int soundId23;
    public int recordSoundId;
    public int soundId24;
    public boolean keyPressed19;
    public Button keyButton20;
    public Button keyButton21;
    public int rawSound9;
    public int blackKeyStreamId;
    public int sustainState;
    public int melodyStreamId;
    public boolean keyPressed20;
    public Button keyButton22;
    public Button keyButton23;
    public int rawSound10;
    public int tailStreamId;
    public boolean keyPressed21;
    public Button keyButton24;
    public int rawSound11;
    public int soundId25;
    public int soundId26;
    public int playlistPosition;
    public boolean keyPressed22;
    public Button keyButton25;
    public int rawSound12;
    public int rawSound13;
    public int keyStreamId;
    public int lastStreamId2;
    public int soundId27;
    public boolean keyPressed23;
    public Button keyButton26;
    public int rawSound14;
    public int soundId28;
    public int soundId29;
    public int playbackPosition;
    public boolean keyPressed24;
    public Button keyButton27;
    public int rawSound15;
    public int rawSound16;
    public int soundId30;
    public int soundId31;
    public boolean keyPressed25;
    public boolean keyPressed26;
    public TextView instrumentLabel;
    public int rawSound17;
    public float noteRate1;
    public int volumeLevel;
    public int soundId32;
    public boolean keyPressed27;
    public boolean keyPressed28;
    public TextView statusLabel;
    public int rawSound18;
    public int rawSound19;
    public int soundId33;
    public int soundId34;
    public boolean keyPressed29;
    public boolean keyPressed30;
    public TextView nowPlayingLabel;
    public int rawSound20;
    public float noteRate2;
    public int soundId35;
    public int soundId36;
    public boolean loopEnabled;
    public boolean keyPressed31;
    public ImageView keyImage1;
    public int rawSound21;
    public int rawSound22;
    public int activeStreamB;
    public int soundId37;
    public boolean keyPressed32;
    public boolean keyPressed33;
    public ImageView keyImage2;
    public int rawSound23;
    public int soundId38;
    public int soundId39;
    public boolean keyPressed34;
    public boolean keyPressed35;
    public ImageView keyImage3;
    public int rawSound24;
    public int rawSound25;
    public int soundId40;
    public int soundId41;
    public boolean isRecording;
    public boolean keyPressed36;
    public ImageView keyImage4;
    public int rawSound26;
    public int rawSound27;
    public int bellSoundId;
    public int soundId42;
    public boolean isPlaying;
    public boolean keyPressed37;
    public ImageView keyImage5;
    public int rawSound28;
    public int rawSound29;
    public int soundId43;
    public int soundId44;
    public boolean keyPressed38;
    public boolean keyPressed39;
    public ImageView keyImage6;
    public int rawSound30;
    public ImageView keyImage7;
    public float noteRate3;
    public int soundId45;
    public int soundId46;
    public boolean keyPressed40;
    public boolean keyPressed41;
    public File externalMusicDir;
    public int rawSound31;
    public ImageView keyImage8;
    public float noteRate4;
    public int drumKeySoundId;
    public int soundId47;
    public boolean keyPressed42;
    public boolean keyPressed43;
    public File recordingsDir;
    public ImageView keyImage9;
    public float noteRate5;
    public int soundId48;
    public int soundId49;
    public boolean keyPressed44;
    public File recordingFile;
    public ImageView keyImage10;
    public float noteRate6;
    public int soundId50;
    public boolean keyPressed45;
    public boolean keyPressed46;
    public File soundFile;
    public ImageView keyImage11;
    public float noteRate7;
    public int currentOctave;
    public int loopStreamId;
    public boolean keyPressed47;
    public boolean keyPressed48;
    public ImageView keyImage12;
    public ImageView keyImage13;
    public float noteRate8;
    public int soundId51;
    public int soundId52;
    public boolean keyPressed49;
    public boolean keyPressed50;
    public ArrayList<String> externalFileNames;
    public ImageView keyImage14;
    public float noteRate9;
    public int soundId53;
    public int soundId54;
    public boolean keyPressed51;
    public Button keyButton28;
    public ArrayList<String> activeSongTitles;
    public int rawSound32;
    public File[] musicFiles;
    public float noteRate10;
    public int drumPlayedStream;
    public int noteOffset;
    public boolean keyPressed52;
    public Button keyButton29;
    public ArrayList<String> trackNames;
    public File[] recordingFiles;
    public float noteRate11;
    public int releaseStreamId;
    public int soundId55;
    public boolean keyPressed53;
    public Button keyButton30;
    public ArrayList<String> trackPaths;
    public File[] savedFiles;
    public float noteRate12;
    public int soundId56;
    public int drumActiveStream;
    public boolean keyPressed54;
    public Button keyButton31;
    public ArrayList<String> activePlaylist;
    public File[] sharedFiles;
    public float noteRate13;
    public int idleSoundId;
    public int soundId57;
    public boolean keyPressed55;
    public Button keyButton32;
    public ArrayList<String> playlistFiles;
    public b.b.h.o0 popupMenu;
    public float playRate;
    public float noteRate14;
    public int soundId58;
    public int tapCount;
    public boolean keyPressed56;
    public Button keyButton33;
    public ArrayList<String> recordingNames;
    public ToggleButton repeatToggle;
    public float defaultRate;
    public float noteRate15;
    public int drumStreamIdD;
    public int soundId59;
    public boolean keyPressed57;
    public Button keyButton34;
    public ArrayList<String> recordingPaths;
    public ToggleButton shuffleToggle;
    public float touchX;
    public float noteRate16;
    public int soundId60;
    public int soundId61;
    public boolean keyPressed58;
    public Button keyButton35;
    public ArrayList<String> queueNames;
    public float sustainVolume;
    public float noteRate17;
    public int lastStreamId3;
    public int harmonyFadeStreamId;
    public boolean keyPressed59;
    public Button keyButton36;
    public String instrumentName;
    public float touchY;
    public float noteRate18;
    public int soundId62;
    public int soundId63;
    public boolean keyPressed60;
    public Button keyButton37;
    public String soundName;
    public float volumeHigh;
    public int soundId64;
    public int activeStreamId2;
    public int sustainStreamId;
    public boolean keyPressed61;
    public Button keyButton38;
    public float fadeStartVolume;
    public int cKeySoundId;
    public int soundId65;
    public int soundId66;
    public boolean keyPressed62;
    public Button keyButton39;
    public MediaRecorder mediaRecorder;
    public TextView elapsedTimeLabel;
    public float fadeEndVolume;
    public int bankSelection;
    public int primaryStreamIdCopy;
    public int noteStreamId;
    public boolean keyPressed63;
    public Button keyButton40;
    public int rawSound33;
    public float currentPlayRate;
    public int soundId67;
    public int soundId68;
    public int soundId69;
    public boolean keyPressed64;
    public Button keyButton41;
    public SeekBar progressSeekBar;
    public int lowShortSample;
    public FrameLayout adContainer;
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public float pitchOne = 1.0F;
    public float pitchHalf = 0.5F;
    public float pitchFiveEighths = 0.625F;
    public float pitchTwoThirds = 0.6666667F;
    public float pitchThreeQuarters = 0.75F;
    public float pitch0838 = 0.838F;
    public float pitchFifteenSixteenths = 0.9375F;
    public float pitch0561 = 0.561F;
    public float pitch0528 = 0.528F;
    public float pitch0593 = 0.593F;
    public float pitchSeventeenTwentyFourths = 0.7083334F;
    public float pitchNineteenTwentyFourths = 0.7916666F;
    public float pitchEightyFiveNinetySixths = 0.8854166F;
    public float pitchSeventeenSixteenths = 1.0625F;
    public float mainVolume = 1.0F;
    public float pitchNineEighths = 1.125F;
    public float pitchNineteenSixteenths = 1.1875F;
    public float pitchFiveFourths = 1.25F;
    public float pressureVolume = 1.0F;
    public float pitchFourThirds = 1.3333F;
    public float secondaryVolume = 0.8F;
    public float pitchSeventeenTwelfths = 1.4166F;
    public int bank1VolumeProgress = 0;
    public int bank2VolumeProgress = 0;
    public int instrumentIndex = 0;
    public int pressureMode = 1;
    public String currentTrackName = null;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public boolean shuffleEnabled = false;
    public float currentVolume = 1.0F;
    public boolean playlistModeEnabled = false;
    public int touchState;
    public int soundId70;
    public int touchCount1;
    public int touchCount3;
    public int touchCount5;
    public int touchCount6;
    public int touchCount8;
    public int touchCount10;
    public int touchCount12;
    public int touchCount13;
    public int touchCount15;
    public int touchCount17;
    public int touchCount18;
    public int touchCount20;
    public int touchCount22;
    public int touchCount24;
    public int touchCount25;
    public int touchCount27;
    public int touchCount29;
    public int touchCount30;
    public int touchCount2;
    public int touchCount4;
    public int touchCount7;
    public int touchCount9;
    public int touchCount11;
    public int touchCount14;
    public int touchCount16;
    public int touchCount19;
    public int touchCount21;
    public int touchCount23;
    public int touchCount26;
    public int touchCount28;
    public int touchCount31;
    public boolean sustainEnabled;
    public boolean labelsEnabled;
    public final Handler handler;
    public boolean keyPressed65;

    /**
     * Silences every sounding key at once. Nothing happens unless touchState is 1, so calling this
     * twice in a row is harmless: the first call sets touchState back to 0 and the second only
     * clears the key backgrounds and touch position.
     */
    public void resetPlayback() {
        resetKeyBackgrounds();
        touchX = 0.0F;
        touchY = 0.0F;

        // All touch counters go back to zero before any stream is stopped, so a new press after a
        // reset starts counting from scratch even when neither pool branch below runs.
        if (touchState == 1) {
            touchCount1 = touchCount2 = touchCount3 = touchCount4 = touchCount5 = touchCount6 = touchCount7 = touchCount8 = 0;
            touchCount9 = touchCount10 = touchCount11 = touchCount12 = touchCount13 = touchCount14 = touchCount15 = touchCount16 = 0;
            touchCount17 = touchCount18 = touchCount19 = touchCount20 = touchCount21 = touchCount22 = touchCount23 = touchCount24 = 0;
            touchCount25 = touchCount26 = touchCount27 = touchCount28 = touchCount29 = touchCount30 = touchCount31 = 0;
            // Stream IDs here belong to primarySoundPool and are stopped only when playMode is 1.
            // Moving an ID into this list from the secondary list, or the reverse, stops it on the
            // wrong pool, and the note keeps sounding.
            if (playMode == 1) {
                primarySoundPool.stop(fadeStreamIdB);
                primarySoundPool.stop(chordStreamId);
                primarySoundPool.stop(drumPlayedStream);
                primarySoundPool.stop(blackKeyStreamId);
                primarySoundPool.stop(keyStreamId);
                primarySoundPool.stop(volumeLevel);
                primarySoundPool.stop(activeStreamB);
                primarySoundPool.stop(bellSoundId);
                primarySoundPool.stop(drumKeySoundId);
                primarySoundPool.stop(currentOctave);
                primarySoundPool.stop(idleSoundId);
                primarySoundPool.stop(drumStreamIdD);
                primarySoundPool.stop(activeStreamId2);
                primarySoundPool.stop(lastStreamId3);
                primarySoundPool.stop(drumSoundAlt);
                primarySoundPool.stop(primaryStreamIdCopy);
                primarySoundPool.stop(pendingStreamId);
                primarySoundPool.stop(drumStreamIdE);
                primarySoundPool.stop(pendingSoundIdC);
                primarySoundPool.stop(pianoStreamId);
                primarySoundPool.stop(lastStreamId);
                primarySoundPool.stop(drumFadeSoundId);
                primarySoundPool.stop(soundStreamId);
                primarySoundPool.stop(recordSoundId);
                primarySoundPool.stop(lastStreamId2);
                // touchState is cleared in each pool branch rather than once after both. When
                // playMode and sustainState are both other than 1, touchState stays 1 and the next
                // reset runs again.
                touchState = 0;
            }
            // The secondarySoundPool streams are tied to sustainState, not playMode, so the two
            // pools can be silenced independently of each other.
            if (sustainState == 1) {
                secondarySoundPool.stop(loopStreamId);
                secondarySoundPool.stop(noteOffset);
                secondarySoundPool.stop(drumActiveStream);
                secondarySoundPool.stop(tapCount);
                secondarySoundPool.stop(harmonyFadeStreamId);
                secondarySoundPool.stop(noteStreamId);
                secondarySoundPool.stop(sustainStreamId);
                secondarySoundPool.stop(keySoundAlt2);
                secondarySoundPool.stop(secondaryStreamId);
                secondarySoundPool.stop(echoStreamId);
                secondarySoundPool.stop(harmonyStreamId);
                secondarySoundPool.stop(secondaryStreamId2);
                secondarySoundPool.stop(bassStreamId);
                secondarySoundPool.stop(pianoFadeSoundId);
                secondarySoundPool.stop(pianoStreamId2);
                secondarySoundPool.stop(trebleStreamId);
                secondarySoundPool.stop(melodyStreamId);
                secondarySoundPool.stop(pendingSoundIdB);
                secondarySoundPool.stop(bankSelection);
                secondarySoundPool.stop(fadeStreamIdA);
                secondarySoundPool.stop(drumSoundIdB);
                secondarySoundPool.stop(sampleSetIndex);
                secondarySoundPool.stop(currentSampleIndex);
                secondarySoundPool.stop(releaseStreamId);
                secondarySoundPool.stop(tailStreamId);
                touchState = 0;
            }
        }
    }

    /**
     * The modes are copied into the Application object so they outlive this activity and can be
     * read back when it or another screen is created again.
     */
    public void saveSoundState() {
        ((Constant) getApplication()).playMode = playMode;
        ((Constant) getApplication()).sustainState = sustainState;
    }

    /**
     * Advances to the next entry of activePlaylist. The first check stops playback when the
     * position is already past the end. With an empty playlist, size() - 1 is -1, so any position
     * of 0 or more stops at once.
     */
    public void playNext() {

        if (playlistPosition > activePlaylist.size() - 1) {
            Log.i("Completion Listener", " Completion Listener: End of Playlist");
            stopPlayback();

        } else {

            System.out.println("Start of PlayNext Method");
            // The current player is stopped and dropped before the position moves, and its saved
            // position and playing flag are reset with it. The next track therefore always begins
            // at zero.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer = null;
                playbackPosition = 0;
                isPlaying = false;
            }
            playlistPosition = playlistPosition + 1;
            System.out.println("Playing Complete!");
            System.out.println("Playing Next Song");
            Log.i("NextPlay", "About to Play Next Song");

            Log.d("LIndex", "LastIndex: " +
                    playlistPosition + "  ");
            // The bound is checked a second time after the increment. From the last track the
            // position moves one past the end and nothing plays; the next call then takes the stop
            // branch above.
            if (playlistPosition <= activePlaylist.size() - 1) {


                currentTrackName = activePlaylist.get(playlistPosition);

                // In playlist mode the track ID is looked up by file name. The name must appear in
                // playlistFileNames, because indexOf gives -1 otherwise and playlistIds.get(-1)
                // throws. The Integer is widened into the long currentTrackId.
                if (playlistModeEnabled) {
                    playlistIndex = playlistFileNames.indexOf(currentTrackName);
                    currentTrackId = playlistIds.get(playlistIndex).intValue();
                }
                playSelectedTrack();
            }
        }


    }

    /**
     * Each click flips loopEnabled and swaps the icon to match, so the flag and the icon stay in
     * step as long as nothing else changes either one.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop);
                return;
            }
            loopEnabled = true;
            loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop_focused);
        }
    }

    public class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags made by the user seek the player. Progress set from code comes back with
            // fromUser false and is ignored, which keeps programmatic updates from seeking again
            // in a loop. The value goes to MediaPlayer.seekTo, which takes milliseconds.
            if (fromUser) {
                mediaPlayer.seekTo(progress);
                progressSeekBar.setProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Fades lastStreamId on primarySoundPool, starting 80 ms after this runs. new Handler() binds
     * to the looper of the thread that calls run, so run must be called on a thread that has one,
     * such as the main thread.
     */
    public class FadePianoFirst implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            /**
             * Starts at full volume. With steps of 0.01, about 100 setVolume calls are made;
             * because of float rounding the last value passed can land just at or just below zero.
             */
            public float volume = 1.0F;

            @Override
            public void run() {
                // Lowers the volume to zero in one pass, without delays between steps
                while (volume > 0.0F) {
                    float next = (float) (((double) volume) - 0.01d);
                    volume = next;
                    primarySoundPool.setVolume(lastStreamId, next, next);
                }
            }
        }
    }

    public class FileMenuListener implements b.b.h.o0.a_2 {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            currentTrackName = (String) menuItem.getTitle();
            System.out.println(stringBuilderOf("Selected File: ").append(currentTrackName).toString());
            activePlaylist = playlistFiles;
            activeSongTitles = activePlaylist;
            playlistPosition = activePlaylist.indexOf(currentTrackName);
            playSelectedTrack();
            return false;
        }
    }

    /**
     * Same 80 ms delayed fade as FadePianoFirst, applied to noteStreamId on secondarySoundPool.
     */
    public class FadeNoteStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }

        public class VolumeFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // Lowers the volume to zero in one pass, without delays between steps
                while (volume > 0.0F) {
                    float next = (float) (((double) volume) - 0.01d);
                    volume = next;
                    secondarySoundPool.setVolume(noteStreamId, next, next);
                }
            }
        }
    }

    /**
     * Same delayed fade, applied to drumKeySoundId on primarySoundPool.
     */
    public class FadeDrumKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeDrumKeyStep(), 80L);
        }

        public class FadeDrumKeyStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // Lowers the volume to zero in one pass, without delays between steps
                while (volume > 0.0F) {
                    float next = (float) (((double) volume) - 0.01d);
                    volume = next;
                    primarySoundPool.setVolume(drumKeySoundId, next, next);
                }
            }
        }
    }

    /**
     * Same delayed fade, applied to pendingSoundIdB on secondarySoundPool.
     */
    public class FadeOutFirstStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FirstStreamFader(), 80L);
        }

        public class FirstStreamFader implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // Lowers the volume to zero in one pass, without delays between steps
                while (fadeVolume > 0.0F) {
                    float next = (float) (((double) fadeVolume) - 0.01d);
                    fadeVolume = next;
                    secondarySoundPool.setVolume(pendingSoundIdB, next, next);
                }
            }
        }
    }

    /**
     * Loads the two short samples into drumSoundPool at priority 1 and keeps their sound IDs.
     * SoundPool loads in the background, so an ID may not be playable until its load finishes.
     */
    public class SoundLoader2 implements Runnable {
        @Override
        public void run() {
            cKeySoundId = drumSoundPool.load(getApplicationContext(), lowShortSample, 1);
            drumSoundId = drumSoundPool.load(getApplicationContext(), highShortSample, 1);
            try {
                // Blocks whichever thread runs this for 200 ms after the loads are queued. Run on
                // the main thread, this freezes the interface for that time.
                Thread.sleep(200L);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        }

        public SoundLoader2() {
            Log.d("Enter Raw Music", "Enter Raw Music..8");
        }
    }

    /**
     * Builds the volume dialog. Each slider position from 0 to 100 maps to a volume of position /
     * 100, so 50 gives 0.5 and 100 gives 1.0.
     */
    public void showVolumeDialog(View view) {
        b.b.c.g.a_2 builder = new b.b.c.g.a_2(this);
        View seekViewInflated = View.inflate(this, com.cyvefen.bestpianokeyboard.R.layout.kb_volumedialog, (ViewGroup) findViewById(com.cyvefen.bestpianokeyboard.R.id.layout_seekbar));
        AlertController.b_2 titleParams = builder.a;
        titleParams.d = titleParams.a.getText(com.cyvefen.bestpianokeyboard.R.string.volume_control);
        builder.b(seekViewInflated);
        mediaSeekBar = (SeekBar) seekViewInflated.findViewById(com.cyvefen.bestpianokeyboard.R.id.media_seekBar);
        // The media slider gets a listener only while a track is playing. When nothing plays, it
        // can still be dragged but changes nothing.
        if (isPlaying) {
            // A stored value of 0 is read as "never set". The slider keeps its layout default and
            // mainVolume keeps 1.0, so a user choice of zero is not restored here.
            if (instrumentIndex != 0) {
                mediaSeekBar.setProgress(instrumentIndex);
                float volume = ((float) instrumentIndex) / 100.0f;
                mainVolume = volume;
                mediaPlayer.setVolume(volume, volume);
            }
            mediaSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener2());
        }

        bank1SeekBar = (SeekBar) seekViewInflated.findViewById(com.cyvefen.bestpianokeyboard.R.id.bank1_seekBar);
        // As with the media slider, 0 means unset. pressureVolume then keeps its default of 1.0.
        if (bank1VolumeProgress != 0) {
            bank1SeekBar.setProgress(bank1VolumeProgress);
            pressureVolume = ((float) bank1VolumeProgress) / 100.0f;
        }
        bank1SeekBar.setOnSeekBarChangeListener(new ReverbSeekListener());

        bank2SeekBar = (SeekBar) seekViewInflated.findViewById(com.cyvefen.bestpianokeyboard.R.id.bank2_seekBar);
        // With 0 stored, secondaryVolume keeps its default of 0.8.
        if (bank2VolumeProgress != 0) {
            bank2SeekBar.setProgress(bank2VolumeProgress);
            secondaryVolume = ((float) bank2VolumeProgress) / 100.0f;
        }
        bank2SeekBar.setOnSeekBarChangeListener(new VolumeSeekListener());
        DismissDialogListener dialogListener = new DismissDialogListener();
        AlertController.b_2 buttonParams = builder.a;
        // The OK button uses dialogListener as its click handler, and the dialog is shown only
        // after both the title and the button are set.
        buttonParams.f = "OK";
        buttonParams.g = dialogListener;
        builder.a();
        builder.c();
    }

    // Returns to Launch_Activity and stops media playback and recording
    @Override
    public void onBackPressed() {

        // Launch_Activity is started before the player and recorder are stopped, so stopping them
        // does not hold up the screen change.
        startActivity(new Intent(getApplicationContext(), Launch_Activity.class));
        ExitHelper.onExit();

        // When both are active, both are stopped: playback first, then recording. Each single case
        // stops only the one that is active.
        if (isPlaying && isRecording) {
            stopPlayback();
            stopRecording();
        } else if (isRecording) {
            stopRecording();
        } else if (isPlaying) {
            stopPlayback();
        }
    }

}
