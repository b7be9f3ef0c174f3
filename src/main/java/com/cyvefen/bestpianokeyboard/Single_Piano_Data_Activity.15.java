/*
 * Fades out three sounds played through a sound pool. Each task, when run, creates a Handler and
 * posts its inner FadeStep 80 ms later. That step ramps one stream's left and right volume from
 * 1.0 down to silence. The three tasks differ only in which stream id they pass to setVolume; the
 * other fields hold playback, volume and piano key button state for the activity.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import java.io.IOException;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public boolean isLoaded;
    public int defaultPlaybackPosition;

    public MediaPlayer mediaPlayer;
    public int pressureEnabled = 1;

    public float masterVolume, balance, highVolume;

    public ArrayList<String> fileList;

    public Button c3Key, d3Key, e3Key, f3Key, g3Key, aKeyButton, b3Key, cKeyButton, dKeyButton, ebKeyButton,
            f4Key, g4Key, a4Key, b4Key;
    public Button b3fKey, blackKey1, blackKey2, blackKey3, blackKey5, b4fKey, blackKey6, blackKey7,
            blackKey8, blackKey9, blackKey11;

    public class FadeOutBbStreamTask implements Runnable {
        @Override
        public void run() {
            // new Handler() binds to the Looper of the thread running this task, so run() must be
            // called on a thread that has one, such as the main thread; otherwise the constructor
            // throws.
            Handler volumeHandler = new Handler();
            FadeStep fadeStep = new FadeStep();
            volumeHandler.postDelayed(fadeStep, 80);
        }

        // Lowers the stream volume in steps of 0.01 until it is silent
        public class FadeStep implements Runnable {
            /**
             * Each FadeStep instance fades only once, because currentVol stays at or below zero
             * after its first run.
             */
            public float currentVol = 1.0f;

            @Override
            public void run() {
                while (currentVol > 0.0f) {
                    // The subtraction is done in double and cast back to float, so after about 100
                    // steps (1.0, 0.99, 0.98 …) the final value need not be exactly 0.
                    currentVol = (float) (currentVol - 0.01);
                    // Both channels get the same level on every step.
                    soundPool.setVolume(bbStreamId, currentVol, currentVol);
                }
            }
        }
    }

    public class FadeOutCHighStreamTask implements Runnable {
        @Override
        public void run() {
            Handler volumeHandler = new Handler();
            FadeStep fadeStep = new FadeStep();
            // Same 80 ms delayed ramp as the Bb task, aimed at cHighStreamId.
            volumeHandler.postDelayed(fadeStep, 80);
        }

        public class FadeStep implements Runnable {
            public float currentVol = 1.0f;

            @Override
            public void run() {
                while (currentVol > 0.0f) {
                    currentVol = (float) (currentVol - 0.01);
                    soundPool.setVolume(cHighStreamId, currentVol, currentVol);
                }
            }
        }
    }

    public class FadeOutFStreamTask implements Runnable {
        @Override
        public void run() {
            Handler volumeHandler = new Handler();
            FadeStep fadeStep = new FadeStep();
            volumeHandler.postDelayed(fadeStep, 80);
        }

        public class FadeStep implements Runnable {
            public float currentVol = 1.0f;

            @Override
            public void run() {
                while (currentVol > 0.0f) {
                    currentVol = (float) (currentVol - 0.01);
                    // Only the stream id differs from the other two fade steps.
                    soundPool.setVolume(fStreamId, currentVol, currentVol);
                }
            }
        }
    }
}
