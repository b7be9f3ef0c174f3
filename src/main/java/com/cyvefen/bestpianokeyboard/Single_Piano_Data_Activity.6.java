package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Silences lint's "WrongConstant" check for every member of this class, not just one call, so
 * mistyped constants anywhere here go unreported.
 */
/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    /**
     * Compared with equals() in setOctave4and5, so it must be non-null before that runs or the
     * call throws NullPointerException.
     */
    public String instrumentName;
    public int defaultSoundId;
    public boolean isLoaded;

    public Button cKeyButton;
    public Button c3Key;
    public Button e3Key;
    public Button g3Key;
    public Button b3fKey;
    public Button b3Key;
    public Button blackKey1;
    public Button blackKey2;
    public Button blackKey3;
    public Button blackKey5;

    public Button keyButtonC4;
    public Button keyButtonD4;
    public Button keyButtonE4;
    public Button f4Key;
    public Button a4Key;
    public Button aKeyButton;
    public Button d3Key;
    public Button ebKeyButton;
    public Button f3Key;
    public Button dKeyButton;
    public Button g4Key;
    public Button b4Key;
    public Button b4fKey;
    public Button blackKey6;

    /**
     * Starts at 1; setOctave4and5 does not change it.
     */
    public int currentOctaveIndex = 1;
    public float blackKeyTop;
    /**
     * Starts at 0, meaning no shift until something assigns it.
     */
    public int octaveShift = 0;

    public SeekBar volumeSeekBar;

    public Button blackKey9;
    public Button blackKey11;
    public Button blackKey7;
    public Button blackKey8;

    /**
     * Same 80 ms delayed fade as LowAStreamFadeTask, applied to activeStreamId. It needs a thread
     * with a Looper when run() is called.
     */
    public class ActiveStreamFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new VolumeFade(), 80L); // Delay for 80ms
        }

        /**
         * Holds its own volume, so each new fade starts at 1.0.
         */
        public class VolumeFade implements Runnable
        {
            public float volume = 1.0f; // Start with full volume

            @Override
            public void run()
            {
                // About 100 steps of 0.01 from 1.0 before the loop ends.
                while (volume > 0.0f){
                    volume -= 0.01; // Reduce volume by 0.01
                    // Apply the adjusted volume to the stream
                    soundPool.setVolume(activeStreamId, volume, volume); // Set same volume for left and right channels
                }
            }
        }
    }

    /**
     * Same delayed fade, applied to bbStreamId.
     */
    public class BbStreamFadeTask implements Runnable {
        @Override
        public void run() {
            // Start the volume reduction after the delay
            new Handler().postDelayed(new VolumeFade(), 80L); // Delay for 80ms
        }

        /**
         * Holds its own volume, so each new fade starts at 1.0.
         */
        public class VolumeFade implements Runnable {
            public float volume = 1.0f; // Start with full volume

            @Override
            public void run() {
                // About 100 steps of 0.01 from 1.0 before the loop ends.
                while (volume > 0.0f) {
                    volume -= 0.01; // Reduce volume by 0.01
                    soundPool.setVolume(bbStreamId, volume, volume); // Set same volume for left and right channels
                }
            }
        }
    }

    // Octave selector buttons
    public Button octave3Button;
    /**
     * setOctave4and5 shows this one and octave3Button as focused, and octave2Button and
     * octave6Button as default.
     */
    public Button octave5Button;
    public Button octave2Button;
    public Button octave6Button;
}
