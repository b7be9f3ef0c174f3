/*
 * Holds the audio state of a single piano keyboard screen (four SoundPool instances, their sound
 * and stream IDs, touch and mode flags) and defines three fade runnables. Each outer task, when
 * run, posts its inner step to a new Handler 80 ms later. That step then lowers the volume of one
 * stream on primarySoundPool from 1.0 toward zero. The three steps differ only in which field
 * supplies the stream ID, and that field is read when the step runs, so it must hold the intended
 * stream by then.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.math.helper.AppUtils;

import java.io.File;

/**
 * Suppresses Android lint's WrongConstant check for every member of the class.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int altSoundId;
    public int altSoundBase;
    public int c3SmallSample;
    public int secondaryStreamId;
    public int drumSoundId;
    public Button dKeyButton;
    public SoundPool primarySoundPool;
    public Button keyButton30;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public int c4SmallSample;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public boolean fadeOutPending;
    public int pianoSoundId;
    public int sustainSoundId;
    public int playMode;
    public int sustainState;
    public Button keyButton7;
    public boolean autoPlay;
    public ImageView backgroundView1;
    public boolean drumsEnabled;
    public int primaryStreamId;
    public boolean drumsMuted;
    public ImageView backgroundView7;
    public int bankSelection;
    public int instrumentIndex;
    public boolean drumStarted;
    public boolean drumTouched;
    public int effectStreamId;
    public boolean pressedFlagF3;
    public boolean fadeFlag;
    public ImageView overlayView;
    public int cachedSoundId;
    public int drumKeySoundId;
    public boolean keyHeld;
    public int drumSustainSoundId;
    public boolean isPlaying;
    public File soundFile;
    public int keySoundId;
    public boolean sustainPlaying;
    public int currentOctave;
    public boolean keyPlaying;
    public int touchState2;
    public Button keyBFlat;
    public int altPressMode;
    public float touchX;
    public int keySustainSoundId;
    public String instrumentName;
    public float touchY;
    public int currentSoundId2;
    public int cKeySoundId;
    public float keyVolume;
    public float baseRate = 0.561F;
    public float keyVolumeHigh = 0.7916666F;
    public float blackKeyPlaybackRate = 0.8854166F;
    public float drumVolumeBoost = 1.25F;
    public float pressureVolume = 1.0F;
    public int pressureMode = 1;
    public int touchState;
    public boolean fadeOutDrumPending;

    /**
     * Fades the stream whose ID is in drumStreamIdB; run it on a thread with a Looper, such as the
     * main thread, because the Handler created here binds to the calling thread's Looper.
     */
    public class BassFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80);
        }

        public class VolumeFadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // Each pass subtracts 0.01, so about 100 setVolume calls happen back to back
                // within this one run, stopping once the value is no longer above zero.
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    primarySoundPool.setVolume(drumStreamIdB, fadeVolume, fadeVolume);
                }
            }
        }
    }


    public class DrumFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new DrumFadeStep(), 80);
        }

        public class DrumFadeStep implements Runnable {
            /**
             * A new step is built for every post, so each fade starts again from full volume 1.0.
             */
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0) {
                    volume = (float) (volume - 0.01);
                    // The stream ID passed here is the value of currentOctave at the moment this
                    // step runs.
                    primarySoundPool.setVolume(currentOctave, volume, volume);
                }
            }
        }
    }

    public class DelayedStopTask implements Runnable {
        @Override
        public void run() {
            // Same 80 ms delay and Looper requirement as the other two tasks.
            new Handler().postDelayed(new FadeLoopStream2(), 80);
        }

        public class FadeLoopStream2 implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    // Targets effectStreamId, so that field must name a stream on primarySoundPool
                    // for the fade to apply.
                    primarySoundPool.setVolume(effectStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }
}
