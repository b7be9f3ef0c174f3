package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ToggleButton;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public int highC;
    public int octaveShift;
    public int pedalState;
    public int pressureEnabled = 1;
    public ToggleButton sustainButton;
    public SoundPool soundPool;
    public SoundPool releasePool;
    public b.b.h.o0 popupMenu;

    public class FadeBStreamAltTask implements Runnable {
        @Override
        public void run() {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one; the fade starts 80 ms later.
            new Handler().postDelayed(new FadeBStreamAltTask.FadeStep(), 80);
        }

        // Lowers the stream's volume step by step down to zero.
        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Each pass lowers the volume by 0.01 with no pause between passes, so about 100
                // setVolume calls happen at once in this run; the last value can end just below
                // zero.
                while (this.volume > 0.0f) {
                    float f = this.volume;
                    double d = (double) f;
                    Double.isNaN(d);
                    Double.isNaN(d);
                    // The step is subtracted in double and cast back to float, so the volume
                    // drifts slightly off exact hundredths.
                    f = (float) (d - 0.01d);
                    this.volume = f;
                    soundPool.setVolume(bStreamIdAlt, f, f);
                }
            }
        }
    }

    public class FadeAStreamLowTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeAStreamLowTask.FadeStep(), 80);
        }

        // Lowers the stream's volume step by step down to zero.
        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (this.volume > 0.0f) {
                    float f = this.volume;
                    double d = (double) f;
                    Double.isNaN(d);
                    Double.isNaN(d);
                    f = (float) (d - 0.01d);
                    this.volume = f;
                    soundPool.setVolume(aStreamIdLow, f, f);
                }
            }
        }
    }

    public class FadeAStreamAltTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeAStreamAltTask.FadeStep(), 80);
        }

        // Lowers the stream's volume step by step down to zero.
        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (this.volume > 0.0f) {
                    float f = this.volume;
                    double d = (double) f;
                    Double.isNaN(d);
                    Double.isNaN(d);
                    f = (float) (d - 0.01d);
                    this.volume = f;
                    soundPool.setVolume(aStreamIdAlt, f, f);
                }
            }
        }
    }

    public class FadeFStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeFStreamTask.FadeStep(), 80);
        }

        // Lowers the stream's volume step by step down to zero.
        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (this.volume > 0.0f) {
                    float f = this.volume;
                    double d = (double) f;
                    Double.isNaN(d);
                    Double.isNaN(d);
                    f = (float) (d - 0.01d);
                    this.volume = f;
                    soundPool.setVolume(fStreamId, f, f);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is cleared even when it was already null, so a later pause never acts on an
        // old menu.
        if (popupMenu != null) popupMenu.d.f();
        popupMenu = null;
    }


    public void onSusButtonClicked(View view) {
        ToggleButton toggleButton = (ToggleButton) view;
        //if susbutton is ON
        if (toggleButton.isChecked()) {
            // 1 means the sustain pedal is held; turning it off (0) also resets all sound below.
            pedalState = 1;
            sustainButton.setBackgroundResource(R.drawable.button_focused);
            Log.d("Sus", "sustainValue = " + pedalState);
        }
        //if susbutton is OFF
        else {
            sustainButton.setBackgroundResource(R.drawable.button_default);
            pedalState = 0;
            Log.d("Sus", "sustainValue = " + pedalState);
            // remove all sound from the piano immediately to avoid problem
            unloadSounds();
            soundPool.release();
            releasePool.release();
            // first null
            soundPool = null;
            releasePool = null;

            // then create again
            createSoundPools();
            // Background tasks are restarted only after createSoundPools, since they work on the
            // new pools.
            startBackgroundTasks();
        }
    }
}
