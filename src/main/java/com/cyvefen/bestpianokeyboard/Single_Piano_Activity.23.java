/*
 * Holds an activity's public playback state: sample and drum note handles, instrument name, an
 * octave image button and a mute flag. Its inner click listener toggles the activity's loop flag
 * and swaps the loop button's background to match.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("WrongConstant") public class Single_Piano_Activity extends AppCompatActivity {
    public File soundFile;

    public int soundId;
    public int counter;

    /**
     * Four sample handles share one declaration; like every int field here, each starts at zero
     * until assigned.
     */
    public int c3LargeSample,c3SmallSample,c4LargeSample, c4SmallSample;

    public int drumCSharp6;
    public int drumD6;
    public int drumDSharp6;
    public int drumE6;
    public int drumF6;
    public int drumFSharp6;
    public int drumG6;
    public int drumGSharp6;
    public int drumA6;
    public int drumBFlat6;
    public int drumB6;

    public int drumCSharp7;
    public int drumD7;
    public int drumDSharp7;
    public int drumE7;
    public int drumF7;
    public int drumFSharp7;
    public int drumG7;
    public int drumGSharp7;
    public int drumA7;
    public int drumBFlat7;
    public int drumB7;

    public String instrumentName;

    public ImageView octaveButton4;

    public boolean muted;

    /**
     * Being a non-static inner class, the listener must be created from an activity instance and
     * reaches its fields through Single_Piano_Activity.this.
     */
    public class LoopToggleListener
            implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            // Each branch flips the flag and sets the matching drawable together, so after any
            // click the button image reflects the new flag value.
            if (Single_Piano_Activity.this.loopEnabled) {
                Single_Piano_Activity.this.loopEnabled = false;
                Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                Single_Piano_Activity.this.loopEnabled = true;
                Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }
}
