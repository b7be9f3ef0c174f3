/*
 * Holds a piano screen's sound and touch state as public fields, along with listener and runnable
 * types that act on it. A dialog button listener closes its dialog, and a seek bar listener turns
 * the bar's progress into a playback volume and saves the position. Six starter runnables share
 * one pattern: when run, each posts its own inner fade loop to a new Handler 80 ms later. That
 * loop steps one shared SoundPool stream's volume down from 1.0 until it reaches zero or below.
 * The six differ only in which stream id field they read, and the loop reads it when it runs, not
 * when it is posted.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import core.app.outline.math.DoubleOutline;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {
    public float keyWidthC;
    public int releaseSoundId;
    public Button blackKey7;
    public int releaseSoundId2;
    public int fStreamId;
    public int altNoteId;
    public Button blackKey11;
    public SoundPool releasePool;
    public float touchX;
    public SoundPool soundPool;
    public String instrumentName;
    public float touchY;
    public int streamId;
    public ArrayList<String> nameList;
    public int drumSoundId3;
    public int touchState;
    public ArrayList<String> itemList;
    public float volumeStepG0;
    public int lockState;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pedalState;
    public int defaultSoundId;
    public int currentSoundId;
    public float pressureVolume = 1.0F;
    public int pressureEnabled = 1;
    public boolean isRecording = false;

    /**
     * Closes the dialog whatever button id arrives, so it can back any button whose only job is to
     * dismiss.
     */
    public class DismissClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
            // Divides progress by 100 to get a gain, so progress 35 gives 0.35, and with a bar
            // maximum of 100 the top position gives 1.0. Both channels get the same value, which
            // keeps the balance centred.
            leftVolume = ((float) progress) / 100.0f;
            mediaPlayer.setVolume(leftVolume, leftVolume);
            // The saved position comes from the volumeSeekBar field rather than from the
            // callback's SeekBar argument.
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar s) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar s) {
        }
    }

    /**
     * Fades the stream whose id is in aStreamIdAlt, using its nested loop.
     */
    public class FadeJ0Sound implements Runnable {
        @Override
        public void run() {
            // new Handler() binds to the Looper of the thread calling run, so that thread must
            // have one. The fade then runs on that same thread 80 ms later.
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            /**
             * Each new loop instance starts again from 1.0, not from the stream's current volume.
             */
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // Each pass subtracts 0.01 in double precision and writes the result as both the
                // left and right volume. Roughly a hundred setVolume calls therefore run back to
                // back within this one run, with no pause between steps, and the last call passes
                // a value at or just below zero.
                while (this.fadeVolume > 0.0f) {
                    double d = (double) this.fadeVolume;
                    this.fadeVolume = (float) (d - 0.01d);
                    soundPool.setVolume(aStreamIdAlt, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    /**
     * Same delayed fade, applied to the stream in fStreamId.
     */
    public class FadeK0Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    double d = (double) this.fadeVolume;
                    this.fadeVolume = (float) (d - 0.01d);
                    soundPool.setVolume(fStreamId, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    /**
     * Same delayed fade, passing the value of ebSoundId as the stream id.
     */
    public class FadeOutLStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    double d = (double) this.fadeVolume;
                    this.fadeVolume = (float) (d - 0.01d);
                    soundPool.setVolume(ebSoundId, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    /**
     * Same pattern with the inner loop declared before run; it fades bHighStreamId.
     */
    public class DelayedNoteRunnable implements Runnable {

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    double d = (double) this.fadeVolume;
                    this.fadeVolume = (float) (d - 0.01d);
                    soundPool.setVolume(bHighStreamId, this.fadeVolume, this.fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }
    }

    /**
     * Same delayed fade, applied to the stream in highKeyStreamId.
     */
    public class AStreamFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    double d = (double) this.fadeVolume;
                    this.fadeVolume = (float) (d - 0.01d);
                    soundPool.setVolume(highKeyStreamId, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    /**
     * Same delayed fade for aStreamIdLow; its step class names the level volume rather than
     * fadeVolume.
     */
    public class DelayedP0VolumeFadeStarter implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (this.volume > 0.0f) {
                    double d = (double) this.volume;
                    this.volume = (float) (d - 0.01d);
                    soundPool.setVolume(aStreamIdLow, this.volume, this.volume);
                }
            }
        }
    }
}
