package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;

// This file is an excerpt of the Single_Piano_Data_Activity class. It holds the fields, the
// volume fade tasks for the stream handles, and the handler that switches the octave buttons to
// octaves six and seven, loading the matching samples and labels. Members used here and declared
// elsewhere in the class:
//   public SoundPool soundPool
//   public int bbStreamId
//   public int activeStreamId
//   public int cHighStreamId
//   public int aStreamIdLow
//   public int bStreamIdAlt
//   public void unloadSounds()
//   public void resetDefaultValues()
//   public void startBackgroundTasks()
/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {

    public int pressureEnabled = 1;

    // UI Components
    public Button cKeyButton, dKeyButton, ebKeyButton, b4Key, blackKey6, blackKey7, blackKey8, blackKey9, a4Key, keyButtonD4, keyButtonE4, keyButtonC4;
    public Button blackKey1, blackKey2, blackKey3, b4fKey, f4Key, blackKey5, g4Key, blackKey11;
    public Button c3Key, d3Key, e3Key, f3Key, g3Key, aKeyButton, b3fKey, b3Key;
    public Button octave6Button, octave5Button, octave3Button, octave7Button;
    public SeekBar volumeSeekBar;

    public boolean isLoaded;

    // Sample resource ids for the current octave range
    public int lowLongSample, lowShortSample, highLongSample, highShortSample, defaultSoundId;

    public float blackKeyTop;

    // Selected instrument
    public String instrumentName;

    // Drum sample IDs
    public int drumC2Sharp, drumD2, drumE2Flat, drumE2, drumF2, drumF2Sharp, drumG2, drumG2Sharp, drumA2, drumB2Flat, drumB2;
    public int drumC3Sharp, drumD3, drumE3Flat, drumE3, drumF3, drumF3Sharp, drumSampleG5, drumG3Sharp, drumA3, drumB3Flat, drumB3;

    public int currentOctaveIndex = 0;

    /**
     * BbStreamFadeTask fades the stream held in bbStreamId. The fade starts 80 ms after this task
     * runs. bbStreamId is read when each step executes, not when the task is created, so a newer
     * stream id stored in the meantime is the one that gets faded.
     */
    public class BbStreamFadeTask implements Runnable {


        @Override public void run() {

            // new Handler() with no arguments binds to the calling thread's Looper. This task must
            // therefore run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        // Lowers the stream volume step by step down to silence
        public class FadeStep implements Runnable {

            /**
             * Each FadeStep instance starts at full volume. Because the starting level is fixed,
             * an instance cannot resume a fade from a lower level.
             */
            public float volume = 1.0F;

            @Override public void run() {

                // All steps run in this single call with no pause between them. Starting from 1.0
                // and subtracting 0.01 each time takes about 100 setVolume calls to reach zero.
                // The loop stops once volume is at or below 0, so the last value sent may be a
                // tiny float just under zero.
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(bbStreamId, volume, volume);
                }
            }
        }
    }
    /**
     * CHighStreamFadeTask is the same delayed fade applied to cHighStreamId.
     */
    public class CHighStreamFadeTask implements Runnable {


        @Override public void run() {
            // The Handler binds to the calling thread's Looper, so the task must be run from a
            // thread that has one.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        // Lowers the stream volume step by step down to silence
        public class FadeStep implements Runnable {
            public float volume = 1.0F;
            @Override public void run() {
                // About 100 steps of 0.01 are applied in one pass, taking the volume from 1.0 down
                // to 0 or just below.
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(cHighStreamId, volume, volume);
                }
            }
        }
    }
    /**
     * ActiveStreamFadeTask is the same delayed fade applied to whatever id activeStreamId holds
     * when the step runs.
     */
    public class ActiveStreamFadeTask implements Runnable {
        @Override public void run() {
            // The Handler binds to the calling thread's Looper. The fade begins 80 ms after this
            // call.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        // Lowers the stream volume step by step down to silence
        public class FadeStep implements Runnable {
            public float volume = 1.0F;
            @Override public void run() {
                // The whole descent from 1.0 runs synchronously inside this one posted step.
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(activeStreamId, volume, volume);
                }
            }
        }
    }
}
