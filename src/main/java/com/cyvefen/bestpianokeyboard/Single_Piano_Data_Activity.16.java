/*
 * Keeps the piano screen's public state (sound pools, stream and sound ids, key buttons, touch
 * coordinates and name lists) and a few nested Runnables that act on it. Four fade tasks follow
 * one pattern: run() posts an inner step Runnable on a new Handler 80 ms later, and that step
 * lowers one SoundPool stream from full volume to zero. The four differ only in which stream id
 * field they read. The step reads that field when it runs, so whichever id the field holds at that
 * moment is the one faded. The seek-bar listener turns the bar's progress into a MediaPlayer
 * volume and records the bar's position.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import com.android.tools.r8.GeneratedOutlineSupport;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public float drumSoundE;
    public float baseReleaseVolume = 0.528F;
    public float pressureVolume = 1.0F;
    public Button b3fKey;
    public int pressureEnabled = 1;
    public int sustainMode;
    public boolean isRecording = false;
    public int bHighStreamId;
    public int altNoteId;
    public SoundPool soundPool, releasePool;
    public int drumSoundId4;
    public int defaultSoundId;
    public int currentSoundId;
    public String instrumentName;
    public boolean keyHeld;
    public Button blackKey8;
    public Button blackKey2;
    public int activeStreamId;

    public ArrayList<String> soundNames;
    public ArrayList<String> chordNames;
    public ArrayList<String> currentFileList, activePlaylist;
    public int blackKeyPressed4 = 0;
    public SeekBar volumeSeekBar;

    public int indexF4;

    public int pressedCount;
    public int pedalState;
    public int lockState;
    public float touchX;
    public float touchY;
    public int touchState;
    public int releaseSoundId;

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class DelayedVolumeFadeStarter implements Runnable {
        /**
         * The Handler is built with no Looper argument, so it binds to the calling thread's
         * Looper. This run() therefore has to be called on a thread that has one, such as the main
         * thread, or the constructor throws.
         */
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            /**
             * Starts at full volume and is never reset, so each step object fades only once.
             */
            public float volume = 1.0f;

            @Override
            public void run() {
                // The test comes before the subtraction, so the last value sent to setVolume is at
                // or just below zero. Each subtraction is done in double and narrowed to float,
                // which gives roughly a hundred setVolume calls with no wait between them.
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamId, volume, volume);
                }
            }
        }
    }

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class AltStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    // Steps the same way as the other fades, aimed at the stream whose id
                    // aStreamIdAlt holds when the step runs.
                    soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
                }
            }
        }
    }

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class ActiveStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    // Passes the same value for both channels, so left and right fade together on
                    // activeStreamId.
                    soundPool.setVolume(activeStreamId, volume, volume);
                }
            }
        }
    }

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class LowStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    // Steps the same way, aimed at the stream id held in aStreamIdLow.
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean boolFromUser) {
            int v = progress;
            // Maps progress linearly, assuming a 0–100 bar: progress 50 gives 0.5f and 100 gives
            // full volume 1.0f. Both channels get the same value, so there is no panning.
            leftVolume = ((float) v) / 100.0f;
            mediaPlayer.setVolume(leftVolume, leftVolume);
            // Reads the position back from volumeSeekBar rather than from the callback's argument,
            // so this listener relies on being attached to that bar.
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
