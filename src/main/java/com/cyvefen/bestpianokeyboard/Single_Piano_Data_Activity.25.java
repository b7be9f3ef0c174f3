/*
 * Holds the state of a piano keyboard screen (pedal, pressure, volume, sound IDs, note lists, key
 * buttons and two SoundPools) and a set of nested listeners and runnables that act on it. A seek
 * bar listener turns slider progress into a media player volume. Each fader runnable schedules a
 * step on a Handler 80 ms later, and that step lowers one SoundPool stream from full volume to
 * zero.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {


    public int pedalState;
    public int pressedCount;
    public float pressureVolume = 1;
    public int pressureEnabled = 1;
    public int defaultSoundId;
    public int altNoteId;
    public float keyWidthM;
    public float volumeStep;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> currentFileList;
    public ArrayList<String> soundNames;
    public ArrayList<String> chordNames;
    public SeekBar volumeSeekBar;
    public int currentSoundId;
    public String instrumentName;
    public float keyRatioW = 0.9375f;
    public int lockState;
    public int blackKeyPressed4 = 0;
    public int blackKeyPressed7 = 0;
    public int drumSoundId;
    public int releaseSoundId;
    public int releaseSoundId2;
    public float blackKeyRate = 0.7916666f;
    public float touchX, touchY;
    public int ebStreamId;
    public int sustainMode;
    public int touchState;
    public Button blackKey6;
    public Button a4Key;
    public SoundPool soundPool;
    public SoundPool releasePool;

    /**
     * Drives the media player volume from the slider and stores the slider's progress.
     */
    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // The cast to float comes before the division so it is not integer division; progress
            // 50 gives 0.5, and progress 0 gives silence.
            leftVolume = (float) i / 100;
            mediaPlayer.setVolume(leftVolume, leftVolume);
            // Reads the progress from volumeSeekBar rather than from the callback argument.
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }


    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            // A no-argument Handler binds to the calling thread's Looper, so this run must execute
            // on a thread that has one, such as the main thread.
            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {

                // The whole ramp runs inside one call, about 100 setVolume calls from 0.99
                // downward, with no wait between them.
                while (fadeVolume > 0) {
                    // Subtracting the double 0.01 from a float narrows the result back to float,
                    // so the last value may land at or slightly below zero rather than exactly on
                    // it.
                    fadeVolume -= 0.01;
                    soundPool.setVolume(bHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Uses the same 80 ms delayed ramp as DelayedNoteRunnable, but on aStreamIdAlt.
     */
    public class FadeAltStream implements Runnable {
        @Override
        public void run() {

            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {

                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Uses the same 80 ms delayed ramp as well, aimed at highKeyStreamId.
     */
    public class AStreamFader implements Runnable {
        @Override
        public void run() {
            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float gain = 1.0f;

            @Override
            public void run() {

                // The loop stops once gain is no longer above zero, so a gain that starts at zero
                // or below makes no volume call.
                while (gain > 0) {
                    gain -= 0.01;
                    soundPool.setVolume(highKeyStreamId, gain, gain);
                }
            }
        }
    }
}
