/*
 * Hosts the state of a single piano screen (sound pools, stream and sound ids, touch and playback
 * settings, key buttons) for inner classes that act on it. Two fade tasks each wait 80 ms on a
 * Handler, then lower one stream in primarySoundPool from full volume to silence. A click listener
 * toggles the loop flag and swaps the loop button's drawable to match. The inner classes share no
 * state with each other; each reads activity fields when it runs.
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

import java.io.File;

import outline.code.shared.math.ArithmeticOutline;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int altSoundId;
    public int keySoundAlt2;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int sustainSoundId;
    public int playMode;
    public int sustainState;
    public Button keyButton9;
    public Button keyButton4;
    public int volumeLevel;
    public ImageView backgroundView1;
    public int drumFadeSoundId;
    public int activeNoteCount2;
    public boolean fadeFlag;
    public ImageView backgroundView7;
    public boolean autoPlay;
    public File soundFile;
    public int altSoundIdJ;
    public int touchState2;
    public int altPressMode;
    public float touchX;
    public int altNoteTrack;
    public String instrumentName2;
    public float touchY;
    public int currentSoundId2;
    public int cKeySoundId;
    public int noteStreamId;
    public float baseRate = 0.561F;
    public float defaultPlayRate = 0.7083334F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public int touchState;

    public class BassFadeTask implements Runnable {
        @Override
        public void run() {
            // The no-argument Handler binds to the calling thread's Looper, so this run must
            // execute on a thread that has one, such as the main thread; the fade begins 80 ms
            // later.
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }

        public class VolumeFadeStep implements Runnable {
            /**
             * Each posted step object starts at full volume, so every fade begins at 1.0
             * regardless of the stream's current level.
             */
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    // The negated test stops the loop at zero, below zero, or NaN.
                    if (!(current > 0.0F)) {
                        return;
                    }
                    // The subtraction is done in double and narrowed back, so 1.0 becomes 0.99,
                    // then 0.98, and so on for roughly a hundred passes; rounding may leave the
                    // last value slightly above or below zero.
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // Left and right channels get the same level, so the fade keeps the stream's
                    // balance centred.
                    activity.primarySoundPool.setVolume(activity.drumStreamIdB, next, next);
                }
            }
        }
    }

    public class FadePianoFirst implements Runnable {
        @Override
        public void run() {
            // Same 80 ms delay and Looper requirement as the bass fade; only the target stream
            // differs.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // Fades whichever stream lastStreamId names at the moment of each pass.
                    activity.primarySoundPool.setVolume(activity.lastStreamId, next, next);
                }
            }
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            Button button;
            int background;
            // Each click flips the flag, and the icon follows it: ic_loop_focused when looping is
            // on, ic_loop when off.
            if (activity.loopEnabled) {
                activity.loopEnabled = false;
                button = activity.loopButton;
                background = R.drawable.ic_loop;
            } else {
                activity.loopEnabled = true;
                button = activity.loopButton;
                background = R.drawable.ic_loop_focused;
            }
            button.setBackgroundResource(background);
        }
    }
}
