/*
 * Holds the sound, touch and volume state of a piano screen and defines fade tasks plus a
 * volume-bar listener. Each fade task, when run, uses a new Handler to post a loop 80 ms later.
 * That loop steps one SoundPool stream's volume down from 1.0 in 0.01 steps. The four tasks differ
 * only in which stream id they fade. The listener turns bar progress into a 0..1 volume, applies
 * it to mediaPlayer and records the raw progress.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import common.util.helper.outline.AppUtils;

import java.io.File;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {
    public int cKeyStreamId;

    public ArrayList<String> chordNames;

    public int defaultSoundId;
    public Button dKeyButton;

    public ArrayList<String> soundNames;

    public SoundPool soundPool;
    public SoundPool releasePool;
    public int currentSoundId;
    public int currentNoteSoundId;
    public int chordSoundId;
    public int releaseSoundId;
    public int releaseSoundId2;
    public int altNoteId;
    public int ebSoundId;

    public float touchX;
    public float touchY;
    public int pedalState;
    public int sustainMode;
    public int pressureEnabled = 1;
    public float masterVolume;
    public int touchState;
    public float volumeStep;

    /**
     * Both preset levels lie between 0 and 1, the range SoundPool and MediaPlayer take for a
     * channel volume.
     */
    public float middleVolume = 0.7083334f;
    public float baseVolume = 0.8854166f;

    public ArrayList<String> activePlaylist;
    public ArrayList<String> currentFileList;
    public int lockState;
    public float pressureVolume = 1.0f;
    public int drumSoundG;
    public SeekBar volumeSeekBar;
    public String instrumentName;

    public Button blackKey5;
    public Button blackKey2;

    public int blackKeyPressed4 = 0;

    /**
     * Fades the stream in aStreamIdAlt. A no-argument Handler binds to the calling thread's
     * Looper, so run must be called on a thread that has one.
     */
    public class FadeAltSound implements Runnable {
        @Override
        public void run() {
            // The fade begins 80 ms after run returns, on that thread's message queue.
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            /**
             * The volume starts at 1.0 for each new loop object, which is why run builds a fresh
             * one for every fade.
             */
            public float volume = 1.0f;

            // Lowers the stream volume in steps of 0.01 until it is no longer above zero.
            @Override
            public void run() {
                while (this.volume > 0.0f) {
                    this.volume = (float) (this.volume - 0.01);
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.aStreamIdAlt, this.volume, this.volume);
                }
            }
        }
    }

    /**
     * Same fade scheme, with ebSoundId passed to setVolume as the stream to fade.
     */
    public class FadeOutEbStream implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // From 1.0 this takes about a hundred passes. It stops once float rounding leaves
                // the value at or below zero, so the last value set need not be exactly 0.
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(ebSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Same fade scheme, aimed at activeStreamId.
     */
    public class ActiveStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(activeStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same fade scheme, aimed at bHighStreamId.
     */
    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1f;

            @Override
            public void run() {
                while (fadeVolume > 0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(bHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress 50 becomes 0.5 and 100 becomes 1.0, so progress maps linearly onto a volume
            // fraction.
            float volume = ((float) progress) / 100.0f;
            Single_Piano_Data_Activity.this.mediaVolume = volume;
            // The same value goes to both channels, which keeps left and right balanced.
            Single_Piano_Data_Activity.this.mediaPlayer.setVolume(volume, volume);
            // Stores the integer progress read from volumeSeekBar rather than the fraction, so
            // savedVolume keeps the bar's own scale.
            Single_Piano_Data_Activity.this.savedVolume = volumeSeekBar.getProgress();
        }

        /**
         * Only value changes matter here, so the start and end of dragging need no action.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
