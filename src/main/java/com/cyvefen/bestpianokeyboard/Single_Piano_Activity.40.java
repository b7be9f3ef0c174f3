/*
 * Holds the state of a piano screen as public fields that its inner classes read and write
 * directly: four SoundPool instances, two SeekBars, image views, buttons and many touch and
 * playback counters. Three fade tasks each wait 80 ms through a Handler, then ramp one stream's
 * volume from 1.0 down to zero. Each task targets a different pool and stream id field. A click
 * listener flips the loop flag and swaps the loop button's drawable to match. The fade tasks must
 * be run on a thread with a Looper, because each creates a new Handler when run.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.support.touch.math.TouchMath;

import java.io.File;

/**
 * Applies to the whole class, silencing lint warnings about int arguments that fall outside an
 * annotated set of allowed constants.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int altSoundId;
    public int drumSoundAlt;
    public SeekBar bank1SeekBar;
    public float scaleFactor;
    public SeekBar bank2SeekBar;
    public int drumSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public int sampleSetIndex;
    public int pianoSoundId;
    public int sustainSoundId;
    public int pianoStreamId2;
    public int playMode;
    public int altSoundBase;
    public int sustainState;
    public float noteVolumeLow;
    public TextView instrumentLabel;
    public ImageView bgImageA5;
    public boolean keyPressed;
    public ImageView drumsBgImage;
    public ImageView bgImageC5;
    public ImageView backgroundView1;
    public int recordIndex;
    public ImageView iconViewE5;
    public boolean keyHeld;
    public ImageView backgroundView7;
    public int octaveIndex;
    public ImageView bgImageK5;
    public int touchState2;
    public float sustainVolume;
    public int noteOffset;
    public Button keyButton17;
    public int drumSoundC;
    public Button keyButton13;
    public int noteIndex;
    public int altPressMode;
    public float touchX;
    public String instrumentName2;
    public float touchY;
    public int pressCount;
    public float lastTouchX;
    public int currentSoundId2;
    public int activeStreamId2;
    public float lastTouchY;
    public int shuffleIndex;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int bank2VolumeProgress = 0;
    public int bank1VolumeProgress = 0;
    public int pressureMode = 1;
    public int touchState;

    public class BassFadeTask implements Runnable {
        @Override
        public void run() {
            // Each run creates a fresh Handler on the current thread's Looper and schedules a new
            // FadeStep, so every fade starts again from volume 1.0 instead of sharing progress.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        // Lowers the stream volume step by step until it reaches zero.
        public class FadeStep implements Runnable {
            /**
             * Starts at full volume, and each pass subtracts 0.01, which gives about 100 setVolume
             * calls before the value stops being positive.
             */
            public float volume = 1.0F;

            @Override
            public void run() {
                // The whole ramp runs inside this single run call with no pause between steps, so
                // all the steps follow one another at once on the Handler's thread.
                while (true) {
                    float current = volume;
                    // Written as not-greater-than-zero so the loop also ends when volume is zero,
                    // negative or NaN.
                    if (!(current > 0.0F)) {
                        return;
                    }
                    // The subtraction is done in double and then narrowed to float, and 0.01 is
                    // inexact, so the last value sent to setVolume can land slightly off 0.0.
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // Left and right get the same value, which keeps the stereo balance while
                    // fading the primarySoundPool stream named by drumStreamIdB.
                    activity.primarySoundPool.setVolume(activity.drumStreamIdB, next, next);
                }
            }
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The current flag decides the direction: true turns looping off and shows ic_loop,
            // false turns it on and shows ic_loop_focused; the return stops both branches from
            // running.
            if (Single_Piano_Activity.this.loopEnabled) {
                Single_Piano_Activity.this.loopEnabled = false;
                Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop);
                return;
            }
            Single_Piano_Activity.this.loopEnabled = true;
            Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
        }
    }

    public class FadeM2Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // Same ramp as the bass fade, but applied to the secondarySoundPool stream
                    // whose id is held in soundIdM2.
                    activity.secondarySoundPool.setVolume(activity.soundIdM2, next, next);
                }
            }
        }
    }

    public class DelayedFadeTaskD implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // Here noteOffset is the value passed as the stream id to
                    // secondarySoundPool.setVolume, so this fade acts on whichever stream that
                    // number names.
                    activity.secondarySoundPool.setVolume(activity.noteOffset, next, next);
                }
            }
        }
    }
}
