/*
 * Holds the playback state of a piano keyboard activity: sound pools, stream and sample ids, touch
 * and pedal values, and volume levels. Three nested handlers act on that shared state. Two
 * runnables each wait 80 ms through a Handler and then ramp one stream's volume from 1.0 down to
 * zero. A seek-bar listener turns the bar's position into a player volume and keeps the raw
 * position.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public SoundPool releasePool;
    public float touchX;
    public float touchY;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pressedCount;
    public int indexF4;
    public ArrayList<String> soundNames;
    public SoundPool soundPool;
    public boolean keyHeld2;
    public String instrumentName;
    public float volumeStep;
    public float fullVolume = 1.0F;
    public float keyRate;
    public int touchState;
    public int releaseSoundId;
    public int defaultSoundId;
    public int drumE3Flat, drumE3, drumF3;
    public int drumF3Sharp, drumSampleG5, drumG3Sharp, drumA3, drumB3Flat, drumB3;
    public int lockState;
    public Button b4Key;
    public int pedalState;
    public float lastTouchX;
    public int currentSoundId;
    public int highKeyStreamId;
    public int altNoteId;
    public int fKeyStreamId;
    public int pressureEnabled = 1;
    public float pressureVolume = 1.0F;
    public int drumSoundId;
    public int drumSoundId2;
    public boolean isRecording = false;
    public int blackKeyPressed7 = 0;

    public class DelayedNoteRunnable implements Runnable {

        /**
         * The no-argument Handler binds to the calling thread's Looper, so this must run on a
         * thread that has one; the fade then starts 80 ms later on that thread.
         */
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {

            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // Each pass subtracts 0.01 and applies the result to both channels, so starting
                // from 1.0 the loop ends after about 100 passes, once fadeVolume is no longer
                // above zero.
                while (fadeVolume > 0.0f) {

                    // Decrease volume gradually
                    fadeVolume = (float) (fadeVolume - 0.01);

                    // Set decreased volume on the original piano sound stream
                    soundPool.setVolume(bHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Scales progress to a fraction, so progress 50 gives 0.5, which is then applied to
            // the left and right channels alike.
            leftVolume = progress / 100f;
            mediaPlayer.setVolume(leftVolume, leftVolume);
            // Keeps the bar's unscaled integer position, not the fraction computed above.
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class FadeOutEbStream implements Runnable {
        @Override
        public void run() {
            // Same 80 ms delayed ramp as DelayedNoteRunnable, applied here to ebSoundId.
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(ebSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }
}
