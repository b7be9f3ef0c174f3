package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import java.io.PrintStream;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    //sdk version
    public final int sdkVersion = Build.VERSION.SDK_INT;

    //Sound
    public ArrayList<String> soundNames;
    public int currentSoundId, bStreamIdAlt;
    public SoundPool soundPool, releasePool;

    //Sound -Recordings
    public int selectedFileIndex;
    public ArrayList<String> chordNames;
    public String recordingName = null; // Name of the recording.

    public ArrayList<String> activePlaylist;  // Variable to hold currently playing playlist.
    public ArrayList<String> currentFileList;

    public boolean isRecording = false;   // boolean to check recording state

    //Instrument Sounds
    public int fKeyStreamId;
    public int cKeyStreamId;
    public int aKeyStreamId, lastKeyStreamId, octaveShift;
    public int defaultSoundId;
    public int currentNoteSoundId, chordSoundId, altNoteId;

    public int sustainMode;
    public int lockState;
    public int pedalState;
    public boolean leftKeyHeld;
    public float attackVolume = 0.625F;
    public float highVolume = 0.838F;
    public float blackKeyRate = 0.7916666F;
    public float posR;

    // Release sounds
    public int releaseSoundId, releaseSoundId2;

    //GetPressure
    public float pressureVolume = 1.0F; // volume controlled by key pressure
    public float volumeStep;
    public int pressureEnabled = 1;

    public String instrumentName;

    public float drumVolume = 1.0F;

    public float fadeLevel, keyWidth;

    public int cStreamId;
    public int touchState;  //touchState =1-touched ; 0-nottouched

    public SeekBar volumeSeekBar;
    public Button b4fKey, aKeyButton, cKeyButton, ebKeyButton;
    public Button d3Key, f3Key, blackKey11;

    // Fades the stream out after a short delay.
    public class DelayedNoteRunnable implements Runnable {

        @Override
        public void run() {
            Handler handler = new Handler();
            // The fade begins 80 ms after this runnable runs, and it is posted to the Handler of
            // the current thread's Looper.
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float floatedvolume2 = 1f;

            @Override
            public void run() {
                // The loop does not wait between steps, so about 100 volume steps of 0.01 are
                // applied in one pass, from 1.0 down to just below 0, before the loop ends.
                while (floatedvolume2 > 0.0) {
                    floatedvolume2 -= (double) (0.01);
                    soundPool.setVolume(bHighStreamId, floatedvolume2, floatedvolume2);
                }
            }
        }


    }

    /**
     * This stops the chord's three streams plus lastKeyStreamId and octaveShift, the last one
     * being passed as a stream id.
     */
    public class StopAllSoundsTask implements Runnable {
        @Override
        public void run() {
            soundPool.stop(cKeyStreamId);
            soundPool.stop(aKeyStreamId);
            soundPool.stop(fKeyStreamId);
            soundPool.stop(lastKeyStreamId);
            soundPool.stop(octaveShift);
        }
    }


    // Fades the stream out after a short delay.
    public class MiddleStreamFadeTask implements Runnable {

        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= (double) (0.01);
                    soundPool.setVolume(altSoundId, volume, volume);
                }
            }
        }


    }// end of class LeftKeyFadeTask

    public class PlaylistTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The tab icons are reset before any stop logic runs.
            playlistButton.setBackgroundResource(R.drawable.ic_playlist);
            webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist);

            // When backgroundPlayback is true, stopRecording runs here, and it can run a second
            // time below if isLoaded is false.
            if (backgroundPlayback) {
                stopRecording();
            }
            if (isLoaded) {
                stopPlayback();
            } else {
                stopRecording();
            }
        }
    }
}
