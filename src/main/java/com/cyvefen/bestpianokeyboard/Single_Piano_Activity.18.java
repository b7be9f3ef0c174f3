package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {

    public int touchState;
    public boolean autoPlay, fadeOutEnabled;

    public void fadeOutG2Stream() {
        // The fade is posted only while autoPlay is set. Clearing the flag afterwards means
        // repeated calls post nothing more until it is set again.
        if (autoPlay) {
            runOnUiThread(new FadeOutDrumsFourth());
        }
        autoPlay = false;
    }

    public class FadeOutDrumsFourth implements Runnable {
        @Override
        public void run() {
            // The no-argument Handler binds to the current thread's looper. This task is started
            // through runOnUiThread, so the fade runs on the main thread 80 ms later.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            // Lowers the stream volume in 0.01 steps until it reaches zero.
            @Override
            public void run() {
                // All steps run inside this one call with no delay between them, so the volume
                // goes from 1.0 to zero at once. That takes about 100 passes; float rounding can
                // leave the last value slightly below zero.
                while (this.volume > 0.0f) {
                    float f = (float) (((double) this.volume) - 0.01d);
                    this.volume = f;
                    Single_Piano_Activity single_Piano_Activity = Single_Piano_Activity.this;
                    single_Piano_Activity.secondarySoundPool.setVolume(single_Piano_Activity.soundIdG2, f, f);
                }
            }
        }
    }

    public class FadeNoteStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80);
        }

        public class VolumeFadeStep implements Runnable {
            public float volume = 1.0f;

            // Lowers the stream volume in 0.01 steps until it reaches zero.
            @Override
            public void run() {
                // Same single-call fade as the G2 stream, applied to noteStreamId.
                while (this.volume > 0.0f) {
                    float f = (float) (((double) this.volume) - 0.01d);
                    this.volume = f;
                    Single_Piano_Activity single_Piano_Activity = Single_Piano_Activity.this;
                    single_Piano_Activity.secondarySoundPool.setVolume(single_Piano_Activity.noteStreamId, f, f);
                }
            }
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The button's background always tracks loopEnabled: ic_loop when off, ic_loop_focused
            // when on.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop);
                return;
            }
            loopEnabled = true;
            loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop_focused);
        }
    }

}
