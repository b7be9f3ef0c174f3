/*
 * Holds the piano screen's sound state: several SoundPool instances, the sound and stream ids
 * loaded into them, touch coordinates, playback modes and volume settings. Two nested Runnables
 * fade out a stream in the primary pool. Each one, when run, posts its FadeStep 80 ms later
 * through a new Handler, and that step then lowers the stream's left and right volume down to
 * zero.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.tools.r8.GeneratedOutlineSupport;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int releaseSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int sustainSoundId;
    public Button buttonLeft;
    public int playMode;
    public Button buttonRight;
    public int sustainState;
    public boolean sustainPlaying;
    public int keyStreamId;
    public boolean notePlaying;
    public int drumSustainSoundId;
    public ImageView backgroundView1;
    public int noteIndex;
    public ImageView backgroundView7;
    public int keySoundId;
    public File soundFile;
    public int pianoSoundId;
    public int drumSoundId;
    public float pitchRate;
    public float noteRate;
    public int releaseMode;
    public float touchX;
    public int pianoSustainSoundId;
    public float keyRate;
    public String instrumentName;
    public float touchY;
    public int currentSoundId;
    public int touchMode;
    /**
     * Defaults to full volume; SoundPool volumes range from 0.0 to 1.0.
     */
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int touchState;

    public class BassFadeTask implements Runnable {

        /**
         * new Handler() binds to the calling thread's Looper, so run must be called on a thread
         * that has one.
         */
        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                // Starting at 1.0 and subtracting 0.01 each pass, the loop runs about 100 times
                // within this single call. It stops once the volume reaches or drops below zero.
                while (volume > 0) {
                    // The compound assignment narrows the double step back to float.
                    volume -= .01;
                    primarySoundPool.setVolume(bassStreamId, volume, volume);
                }
            }
        }
    }

    public class SecondKeyFader implements Runnable {

        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                // The same fade as above, applied to the second key's stream instead of the bass
                // stream.
                while (volume > 0) {
                    volume -= .01;
                    primarySoundPool.setVolume(secondKeyStreamId, volume, volume);
                }
            }
        }
    }
}
