/*
 * Holds a piano screen's buttons, sound-pool stream ids, volume settings and playback position,
 * plus two tasks that fade a sound-pool stream down. Each task, when run, posts its FadeStep to a
 * Handler with an 80 ms delay. That step then lowers the stream's left and right volume from 1
 * toward zero in steps of 0.01, all within one run call.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public Button recordButton;
    public Button playButton;

    public Button controlButton;
    public Button optionButton;

    public float fadeLevel;
    public int cStreamId;
    public int fStreamId;
    /**
     * Both fade steps set their volumes on this pool.
     */
    public SoundPool soundPool;
    public SeekBar seekBar;
    public MediaPlayer mediaPlayer;
    public int aStreamIdAlt;
    public boolean isLoaded;

    public int sustainMode;
    public int pedalState;
    public int defaultSoundId;
    public int noteSoundId;
    public float keyVolume;

    public int blackKeySoundId;

    public int defaultPlaybackPosition;
    public int playbackPosition = 0;

    public int releaseSoundId;
    public int releaseSoundId2;

    public SoundPool releasePool;

    public float defaultVolume = 0.75f;
    public float blackKeyRate = 0.7916666f;
    public float pressureVolume = 1f;
    public float drumVolume = 1f;

    public Button lowGKey;
    public Button g3Key;
    public Button blackKey9;
    public Button blackKey5;

    public class FadeFStreamTask implements Runnable {
        @Override
        public void run() {
            // The no-argument Handler binds to the calling thread's Looper, so run must be called
            // on a thread that has one.
            Handler handler = new Handler();
            // Each call posts a fresh FadeStep whose level starts again at 1.
            handler.postDelayed(new FadeStep(), 80);
        }

        // Lowers the stream volume in steps of 0.01 until it reaches zero.
        public class FadeStep implements Runnable {
            public float level = 1f;

            @Override
            public void run() {
                while (true) {
                    if (!(level > 0)) {
                        return;
                    }
                    // The double result is narrowed back to float. Starting from 1, the loop makes
                    // about 100 passes and stops once level is no longer above zero.
                    level -= 0.01;
                    soundPool.setVolume(fStreamId, level, level);
                }
            }
        }
    }

    public class FadeStreamTask implements Runnable {
        @Override
        public void run() {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Single_Piano_Data_Activity.FadeStreamTask.FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float level = 1f;

            @Override
            public void run() {
                while (true) {
                    if (!(level > 0)) {
                        return;
                    }
                    level -= 0.01;
                    // Same fade as FadeFStreamTask's step, applied to fadeStreamId instead of
                    // fStreamId.
                    soundPool.setVolume(fadeStreamId, level, level);
                }
            }
        }
    }
}
