/*
 * Holds the activity's sound and touch state, with helpers that change volumes. A seek-bar
 * listener turns slider progress into a player volume and stores the slider position. Three
 * runnables each wait 80 ms through a Handler and then fade one SoundPool stream from full volume
 * toward silence. All three fades share the activity's soundPool and differ only in which stream
 * id they lower.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import common.app.util.math.KeyBounds;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public float playbackRate;
    public Button cKeyButton;
    public Button ebKeyButton;
    public float keyVolume;
    public int altNoteId;
    public SoundPool releasePool;
    public float touchX;
    public SoundPool soundPool;
    public String instrumentName;
    public float touchY;
    public int bbStreamId;
    public ArrayList<String> nameList;
    public int touchState;
    public int recordIndex;
    public int lockState;
    public Button recordButton;
    public SeekBar keyboardSeekBar;
    public int drumSoundId;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pedalState;
    public int defaultSoundId;
    public int currentSoundId;
    //try 0.5 as touch initial X & 0.562 as multiplication
    public float keyRatioX = 0.561F;
    /**
     * Starts at 1.0F, the top of the 0.0–1.0 range that SoundPool and MediaPlayer volumes take.
     */
    public float pressureVolume = 1.0F;
    public int pressureEnabled = 1;
    public int currentOctaveIndex = 0;
    public boolean isRecording = false;

    /**
     * Delays a fade of the bHighStreamId stream by 80 ms; running it again schedules a further
     * fade.
     */
    public class DelayedNoteRunnable implements Runnable {

        @Override
        public void run() {
            // A Handler built with no Looper argument posts to the calling thread's Looper, so
            // run() must be called on a thread that has one, such as the UI thread.
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float deltaVolume = 1.0F;

            @Override
            public void run() {
                // Every step runs in this one call with no pause between them, so about 100
                // setVolume calls happen back to back once the 80 ms delay ends.
                while (deltaVolume > 0.0F) {
                    // Subtracts 0.01 in double and then narrows to float, so the value drifts
                    // slightly; the loop stops once it is no longer above zero.
                    deltaVolume = (float) (deltaVolume - 0.01);
                    soundPool.setVolume(bHighStreamId, deltaVolume, deltaVolume);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            // Maps the slider's progress to a volume, for example 50 gives 0.5F and 100 gives
            // 1.0F; the same value goes to both channels.
            leftVolume = progress / 100.0F;
            mediaPlayer.setVolume(leftVolume, leftVolume);
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Has the same shape as DelayedNoteRunnable, but fades ebStreamId.
     */
    public class FadeOutEbStream implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float deltaVolume = 1.0F;

            @Override
            public void run() {
                while (deltaVolume > 0.0F) {
                    deltaVolume = (float) (deltaVolume - 0.01);
                    soundPool.setVolume(ebStreamId, deltaVolume, deltaVolume);
                }
            }
        }
    }

    /**
     * Has the same shape again, but fades extraStreamId.
     */
    public class FadeOutExtraStream implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float deltaVolume = 1.0F;

            @Override
            public void run() {
                while (deltaVolume > 0.0F) {
                    deltaVolume = (float) (deltaVolume - 0.01);
                    soundPool.setVolume(extraStreamId, deltaVolume, deltaVolume);
                }
            }
        }
    }
}
