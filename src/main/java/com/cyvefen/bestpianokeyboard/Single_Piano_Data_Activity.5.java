package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/*SINGLE PIANO ACTIVITY*/
 @SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {

    public int releaseSoundId;
    public int releaseSoundId2;
    public int altNoteSoundId;
    public int instrumentCount;
    public PopupMenu popupMenu;
    public c.b.b.a.a.x.a_2 adHelper;
    public float baseRatio;
    public int drumSoundId23;
    public SoundPool releaseSoundPool;
    public int songId;
    public SoundPool mSoundPool;
    public String songTitle;
    public int drumSoundId22;
    public String instrumentName;
    public ArrayList<String> musicList;
    public int drumSoundId21;
    public ArrayList<Integer> idList;
    public int drumSoundId20;
    public int drumSoundId19;
    public File recordsDir;
    public int drumSoundId18;
    public int drumSoundId17;
    public int drumSoundId16;
    public ArrayList<String> chordLists;
    public int drumSoundId15;
    public ArrayList<String> fileList;
    public float scaleRatio;
    public boolean drumLoopActive;
    public int drumSoundId14;
    public int sustainMode;
    public SeekBar keyVolumeSeekBar;
    public int drumSoundId13;
    public boolean isLoaded;
    public int noteSoundId;
    public int drumSoundId11;
    public int drumSoundId3;
    public File[] audioFiles;
    public int drumSoundId4;
    public int drumSoundId10;
    public int drumSoundId5;
    public int drumSoundId9;
    public int drumSoundId12;
    public int drumSoundId8;
    public float posX;
    public int selectedPosition;
    public int drumSoundId7;
    public int drumSoundId6;
    public float posY;
    public int drumSoundId1;
    public int pingExitCode;
    public int drumSoundId2;
    /**
     * The SDK level is read once; selectInstrument compares it against 16.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public int pressureEnabled = 1;
    public boolean isChanging = false;
    public boolean drumPlaylistFilled = false;
    public boolean musicPlaylistMode = false;

    public class LoopToggleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Each click flips looping and shows the matching icon, so the flag and the button
            // background always agree.
            if (looping) {
                looping = false;

                //CHANGE LOOPING BUTTON STATUS
                loopButton.setBackgroundResource(R.drawable.ic_loop );

            } else {
                looping = true;

                loopButton.setBackgroundResource(R.drawable.ic_loop_focused );
            }
        }

    }

    /**
     * Fades secondaryStreamId to silence, starting 80 ms after run() is called. The Handler binds
     * to the calling thread's Looper, so that thread must have one.
     */
    public class SecondaryFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;
            @Override
            public void run() {
                // All steps run back to back in this single callback, from 1.0 down by 0.01 until
                // volume is no longer above 0, which takes about 100 setVolume calls.
                while (volume > 0) {
                    // Step the stream volume down to silence
                    volume -= 0.01;
                    mSoundPool.setVolume(secondaryStreamId, volume, volume);
                }
            }
        }
    }

    public class PlaylistTabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            playlistButton.setBackgroundResource(R.drawable.ic_playlist );
            webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist );


            // Recording is stopped first. If nothing is loaded, stopRecording is called again
            // instead of stopPlayback.
            if(isRecording)
            {
                stopRecording();
            }

            if(isLoaded)
            {
                stopPlayback();
            }else{
                stopRecording();
            }
        }
    }


    /**
     * Background TASKS HANDLER
     */
    public class ProgressHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {

            // msg.what carries the playback position, in the same units as the seek bar's progress
            // and as formatTime expects.
            int mCurrentPosition = msg.what;
            playbackSeekBar.setProgress(mCurrentPosition);
            currentTimeText.setText(formatTime(mCurrentPosition));
            totalTimeText.setText(formatTime(totalTime));

            return true;
        }
    }

    //PLAYBACK SEEKBAR SEEK LISTENER
    public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek the player. Progress set by the handler's setProgress calls
            // arrives with fromUser false, so it does not cause a seek and feed back.
            if (fromUser) {
                playbackPlayer.seekTo(progress);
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

    /**
     * Mirrors SecondaryFadeTask but fades primaryStreamId instead. The Handler is created on the
     * thread that calls run(), so run() must be called on a thread with a Looper. The fade starts
     * 80 ms later.
     */
    public class PrimaryFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }
        public class FadeStep implements Runnable {
            public float volume = 1.0f;
            @Override
            public void run() {
                // The whole fade runs inside one callback with no delay between steps. About 100
                // steps of 0.01 take the volume from 1.0 to 0 or just below, and the loop ends
                // once volume is no longer above 0.
                while (volume > 0) {
                    // Step the stream volume down to silence
                    volume -= 0.01;
                    mSoundPool.setVolume(primaryStreamId, volume, volume);
                }
            }
        }
    }

    public void unloadSounds()
    {

        // The drums instrument loads 23 drum samples plus noteSoundId, while other instruments
        // load only the two note samples. Unloading must match what was loaded.
        if (instrumentName.equals("drums"))
        {
            mSoundPool.unload(drumSoundId1);
            mSoundPool.unload(drumSoundId2);
            mSoundPool.unload(drumSoundId3);
            mSoundPool.unload(drumSoundId4);
            mSoundPool.unload(drumSoundId5);
            mSoundPool.unload(drumSoundId6);
            mSoundPool.unload(drumSoundId7);
            mSoundPool.unload(drumSoundId8);
            mSoundPool.unload(drumSoundId9);
            mSoundPool.unload(drumSoundId10);
            mSoundPool.unload(drumSoundId11);
            mSoundPool.unload(drumSoundId12);
            mSoundPool.unload(noteSoundId);
            mSoundPool.unload(drumSoundId13);
            mSoundPool.unload(drumSoundId14);
            mSoundPool.unload(drumSoundId15);
            mSoundPool.unload(drumSoundId16);
            mSoundPool.unload(drumSoundId17);
            mSoundPool.unload(drumSoundId18);
            mSoundPool.unload(drumSoundId19);
            mSoundPool.unload(drumSoundId20);
            mSoundPool.unload(drumSoundId21);
            mSoundPool.unload(drumSoundId22);
            mSoundPool.unload(drumSoundId23);

        }else {

            mSoundPool.unload(noteSoundId);
            mSoundPool.unload(altNoteSoundId);

        }
        // The release pool is used only when sustainMode is 1, so its samples are unloaded only in
        // that mode.
        if (sustainMode == 1)
        {
            releaseSoundPool.unload(releaseSoundId2);
            releaseSoundPool.unload(releaseSoundId);
        }

    }


    /**
     * Records the current instrument and sustain mode in the Constant application object before
     * leaving, so the selection screen can read them.
     */
    public void selectInstrument(View view) {

       ((Constant) getApplication()).navigationMode = 1;
       ((Constant) getApplication()).instrumentName = instrumentName;
        ((Constant) getApplication()).sustainMode = sustainMode;

        ((Constant) getApplication()).selectionStep = 2;

        if (isLoaded) {

            stopPlayback();

        }

        // With no instruments counted, forceSelect is 1 only during this first hand-off. It is
        // reset to 0 before the second hand-off below.
        if (instrumentCount < 1) {

            ((Constant) getApplication()).forceSelect = 1;

            if(sdkVersion > 16) {

                // If adHelper exists, it is given the activity; otherwise the instrument list is
                // opened directly.
                if(adHelper != null) {

                    adHelper.d(this);

                }else{
                    //Display new instruments list for easy selection
                    Intent intent = new Intent(this, Activity_Select_Instruments.class);
                    startActivity(intent);
                }

            }

        }

        ((Constant) getApplication()).forceSelect = 0;

        if(adHelper != null)
        {
            adHelper.d(this);

        }else{
            //Display new instruments list for easy selection
            Intent intent = new Intent(this, Activity_Select_Instruments.class);
            startActivity(intent);
        }

    }

    public void setDrumLoopPlaylist(View v){

        musicPlaylistMode = false;

        if(drumLoopActive == false) {
            // The host is pinged only while drum loops are inactive. Once a ping returns exit code
            // 0, drumLoopActive stays true and later calls skip the ping.
            pingHost();
        }

        if(this.pingExitCode == 0)
        {

            drumLoopActive= true;

        }

        if (drumLoopActive) {

            if(drumPlaylistFilled == false) {
                chordLists.add("Ballad_01");
                chordLists.add("Ballad_02");
                chordLists.add("Ballad_03");
                chordLists.add("Dance_01");
                chordLists.add("Dance_02");
                chordLists.add("LatinPop");
                chordLists.add("PopRock_01");
                chordLists.add("PopRock_02");
                chordLists.add("PopRock_03");
                chordLists.add("PopRock_04");
                chordLists.add("RockMetal_01");
                chordLists.add("SlowBossa");
                chordLists.add("SwingJazz_01");
                chordLists.add("SwingJazz_02");
            }
            int k = 0;
            popupMenu = new PopupMenu(this, v);
            popupMenu.inflate(R.menu.popup_main);

            String[] list = {};

            AssetManager mng = getAssets();
            try {
                list = mng.list("samplesong");
            } catch (IOException e1) {
                e1.printStackTrace();
            }


            // chordLists is replaced here by the names found under the "samplesong" assets folder.
            // If listing fails, list stays empty and the menu has no items. After this assignment
            // chordLists is never null.
            chordLists = new ArrayList<>(Arrays.asList(list));

            if (chordLists != null) {

                for (int i = 0; i <= chordLists.size() - 1; i++) {
                    /**
                     * Add items to the PopUp menu
                     * Param 1 = GROUPID
                     * Param 2 = ITEMID
                     * Param 3 = ORDER
                     * Param 4 = TITLE
                     */
                    String data = chordLists.get(i);
                    System.out.println("Index: " + i + " - Item: " + data);

                    popupMenu.getMenu().add(k, 1, i, chordLists.get(i));
                }

            } else
                try {
                    Toast.makeText(this, R.string.empty_playlist, Toast.LENGTH_SHORT).show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }


            popupMenu.setOnMenuItemClickListener(new DrumLoopMenuListener());
            popupMenu.show();

            // Marks the playlist as built, so later calls skip the block of fixed names above.
            drumPlaylistFilled = true;

        }

    }

    public void setMusicPlaylist(View v){

        //Clear Previous Existing Record(s)
        musicList.clear();


        //QUERY MEDIA LIBRARY
        ContentResolver musicResolver = getContentResolver();
        // The query passes a null projection, so the cursor carries every column, and it has no
        // selection or sort order. A null cursor or an empty result adds nothing to musicList.
        Cursor musicCursor = musicResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

        if(musicCursor != null && musicCursor.moveToFirst())
        {
            //get Columns
            int idColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media._ID);
            int titleColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media.TITLE);

            //add songs to List
            do{
                //Get Song ID's
                songId = musicCursor.getInt(idColumn);

                //Get Song Titles
                songTitle = musicCursor.getString(titleColumn);

                Log.d("SONG", newBuilder("Song id: ").append(songId).toString());
                Log.d("SONG", "Song Title: " + songTitle);

                musicList.add(songTitle);

                idList.add(songId);
                Log.d("SONG", "musicList SIZE: " + musicList.size());
            }
            while (musicCursor.moveToNext());

        }
        // Playlist mode is set before playback stops, so the mode is already switched when the
        // menu listener runs.
        musicPlaylistMode = true;


        //Immediately Stop Playback
        if (isLoaded) {

            stopPlayback();
        }

        popupMenu = new PopupMenu(this, v);
        popupMenu.inflate(R.menu.popup_main);

        // Every item gets the same group id: the songId of the last row the cursor read.
        for (int i = 0; i <= musicList.size() - 1; i++) {

            songTitle = musicList.get(i);

            /**
             * Add items to the PopUp menu
             * Param 1 = GROUPID
             * Param 2 = ITEMID
             * Param 3 = ORDER
             * Param 4 = TITLE
             */
            popupMenu.getMenu().add(songId, 1, i, songTitle);
            Log.d("SONG", "Song Index: " + i);

        }

        popupMenu.setOnMenuItemClickListener(new MusicMenuListener());
        popupMenu.show();

        enterImmersiveMode();

    }


    public void setMyRecordsPlaylist(View v){

        musicPlaylistMode = false;

        int k = 0;
        popupMenu = new PopupMenu(this, v);
        popupMenu.inflate(R.menu.popup_main);

        // listFiles returns null if recordsDir is missing or unreadable. In that case no items are
        // added and no toast is shown, but the empty popup is still displayed.
        File sentFiles[] = recordsDir.listFiles();
        //DISPLAY IN LIST IF THEY EXIST
        if( sentFiles != null) {

            if (sentFiles.length > 0) {

                // Menu order i runs forward while the file index runs backward, so the menu shows
                // the files in reverse of the listFiles order. For example, with three files the
                // order is 2, 1, 0.
                for (int i = 0; i <= sentFiles.length - 1; i++) {
                    /**
                     * Add items to the PopUp menu
                     * Param 1 = GROUPID
                     * Param 2 = ITEMID
                     * Param 3 = ORDER
                     * Param 4 = TITLE
                     */

                    String data = sentFiles[sentFiles.length - 1 - i].getName();
                    System.out.println("Index: " + i + " - Item: " + data);

                    popupMenu.getMenu().add(k, 1, i, data);
                }

            } else
                Toast.makeText(this, R.string.no_record_found, Toast.LENGTH_SHORT).show();
        }

        popupMenu.setOnMenuItemClickListener(new RecordsMenuListener());
        popupMenu.show();

        enterImmersiveMode();


    }



    public void setOctave1and2(View view){

        // Samples are unloaded before loadInstrumentSamples reloads them for the new octave range,
        // so the pools do not keep ids from the previous range.
        unloadSounds();

        octave1Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave2Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave3Button.setBackgroundResource(R.drawable.octave_button_default);
        octave4Button.setBackgroundResource(R.drawable.octave_button_default);
        octave5Button.setBackgroundResource(R.drawable.octave_button_default);
        octave6Button.setBackgroundResource(R.drawable.octave_button_default);
        octave7Button.setBackgroundResource(R.drawable.octave_button_default);


        loadInstrumentSamples();
        startBackgroundTasks();

        //Set key pairs with octave values
        whiteKey1.setText(R.string.C1_key_txt);
        blackKey1.setText(R.string.C1s_key_txt);
        whiteKey2.setText(R.string.D1_key_txt);
        blackKey2.setText(R.string.E1f_key_txt);
        whiteKey3.setText(R.string.E1_key_txt);
        whiteKey4.setText(R.string.F1_key_txt);
        blackKey3.setText(R.string.F1s_key_txt);
        whiteKey5.setText(R.string.G1_key_txt);
        blackKey4.setText(R.string.G1s_key_txt);
        whiteKey6.setText(R.string.A1_key_txt);
        blackKey5.setText(R.string.B1f_key_txt);
        whiteKey7.setText(R.string.B1_key_txt);
        whiteKey8.setText(R.string.C2_key_txt);
        blackKey6.setText(R.string.C2s_key_txt);
        whiteKey9.setText(R.string.D2_key_txt);
        blackKey7.setText(R.string.E2f_key_txt);
        whiteKey10.setText(R.string.E2_key_txt);
        whiteKey11.setText(R.string.F2_key_txt);
        blackKey8.setText(R.string.F2s_key_txt);
        whiteKey12.setText(R.string.G2_key_txt);
        blackKey9.setText(R.string.G2s_key_txt);
        whiteKey13.setText(R.string.A2_key_txt);
        blackKey10.setText(R.string.B2f_key_txt);
        whiteKey14.setText(R.string.B2_key_txt);
        whiteKey15.setText(R.string.C3_key_txt);


        lowOctaveMode = true;
        // These rates are half of the ones set in setOctave2and3, so every key sounds one octave
        // lower. For example, G is 0.375 here against 0.75 there, and high C is 0.5 against 1.0.
        pitchRateHighC = 0.5F;
        pitchRateC = 0.25F;
        pitchRateE = 0.3125F;
        pitchRateF = 0.33333334F;
        pitchRateG = 0.375F;
        pitchRateA = 0.419F;
        pitchRateB = 0.46875F;
        pitchRateD = 0.2805F;
        pitchRateCSharp = 0.264F;
        pitchRateDSharp = 0.2965F;
        pitchRateFSharp = 0.3541667F;
        pitchRateGSharp = 0.3958333F;
        pitchRateASharp = 0.4427083F;


    }

    public void setOctave2and3(View view){


        // Free the current samples before reloading, as in setOctave1and2.
        unloadSounds();


        octave1Button.setBackgroundResource(R.drawable.octave_button_default);
        octave2Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave3Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave4Button.setBackgroundResource(R.drawable.octave_button_default);
        octave5Button.setBackgroundResource(R.drawable.octave_button_default);
        octave6Button.setBackgroundResource(R.drawable.octave_button_default);
        octave7Button.setBackgroundResource(R.drawable.octave_button_default);

        loadInstrumentSamples();
        startBackgroundTasks();

        //Set key pairs with octave values
        whiteKey1.setText(R.string.C2_key_txt);
        blackKey1.setText(R.string.C2s_key_txt);
        whiteKey2.setText(R.string.D2_key_txt);
        blackKey2.setText(R.string.E2f_key_txt);
        whiteKey3.setText(R.string.E2_key_txt);
        whiteKey4.setText(R.string.F2_key_txt);
        blackKey3.setText(R.string.F2s_key_txt);
        whiteKey5.setText(R.string.G2_key_txt);
        blackKey4.setText(R.string.G2s_key_txt);
        whiteKey6.setText(R.string.A2_key_txt);
        blackKey5.setText(R.string.B2f_key_txt);
        whiteKey7.setText(R.string.B2_key_txt);
        whiteKey8.setText(R.string.C3_key_txt);
        blackKey6.setText(R.string.C3s_key_txt);
        whiteKey9.setText(R.string.D3_key_txt);
        blackKey7.setText(R.string.E3f_key_txt);
        whiteKey10.setText(R.string.E3_key_txt);
        whiteKey11.setText(R.string.F3_key_txt);
        blackKey8.setText(R.string.F3s_key_txt);
        whiteKey12.setText(R.string.G3_key_txt);
        blackKey9.setText(R.string.G3s_key_txt);
        whiteKey13.setText(R.string.A3_key_txt);
        blackKey10.setText(R.string.B3f_key_txt);
        whiteKey14.setText(R.string.B3_key_txt);
        whiteKey15.setText(R.string.C4_key_txt);


        // This runs after the key labels are set and before the pitch rates are assigned, so these
        // rates are the final values.
        resetDefaultValues();

        // Rates are relative to the loaded sample, with high C at 1.0. The other notes follow
        // simple ratios of C = 0.5: E = 0.5 × 5/4 = 0.625, F = 0.5 × 4/3 ≈ 0.6667, G = 0.5 × 3/2 =
        // 0.75.
        pitchRateHighC = 1.0F;
        pitchRateC = 0.5F;
        pitchRateE = 0.625F;
        pitchRateF = 0.6666667F;
        pitchRateG = 0.75F;
        pitchRateA = 0.838F;
        pitchRateB = 0.9375F;
        pitchRateD = 0.561F;
        pitchRateCSharp = 0.528F;
        pitchRateDSharp = 0.593F;
        pitchRateFSharp = 0.7083334F;
        pitchRateGSharp = 0.7916666F;
        pitchRateASharp = 0.8854166F;



    }


}//END OF MAIN CLASS
