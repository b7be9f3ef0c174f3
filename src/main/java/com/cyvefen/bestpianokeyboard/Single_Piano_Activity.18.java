/*
 * Holds piano activity callbacks that fade a sound-pool stream to silence after a short delay and
 * toggle looping with a matching button icon.
 */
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

    public class FadeNoteStreamTask implements Runnable {
        @Override
        public void run() {
            // The Handler is created here, so the fade starts 80 ms later on the calling thread's
            // Looper.
            new Handler().postDelayed(new VolumeFadeStep(), 80);
        }

        public class VolumeFadeStep implements Runnable {
            public float volume = 1.0f;

            // Lowers the stream volume in 0.01 steps until it reaches zero.
            @Override
            public void run() {
                // Every step runs in one pass with no pause between them, so from 1.0 the stream
                // gets about 100 volume settings at once.
                while (this.volume > 0.0f) {
                    float f = (float) (((double) this.volume) - 0.01d);
                    this.volume = f;
                    Single_Piano_Activity single_Piano_Activity = Single_Piano_Activity.this;
                    // Left and right channels get the same value, keeping the fade centred.
                    single_Piano_Activity.secondarySoundPool.setVolume(single_Piano_Activity.noteStreamId, f, f);
                }
            }
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The return keeps the off branch from falling through and turning looping back on.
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
