/*
 * Holds state for a piano screen, mostly integer fields named after drum notes and C3/C4 samples,
 * plus a click listener that flips the activity's loop flag and swaps the loop button's drawable
 * to match. The listener writes the enclosing activity's fields directly, so loopButton must be
 * non-null before any click arrives.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {

    public int counter;
    public File soundFile;
    public String instrumentName;
    public ImageView octaveButton4;
    public int currentSoundId;
    public int currentSampleIndex;
    public int keyIndex;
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
    public int c3LargeSample;
    public int c3SmallSample;
    public int c4LargeSample;
    public int c4SmallSample;

    /**
     * Declared as an inner class so it can reach loopEnabled and loopButton through
     * Single_Piano_Activity.this.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Looping on: turn it off, show the plain icon, and return so the enable branch below
            // doesn't re-enable it.
            if (Single_Piano_Activity.this.loopEnabled) {
                Single_Piano_Activity.this.loopEnabled = false;
                Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop);
                return;
            }

            // Reached only when looping was off, so each click leaves the icon matching the flag.
            Single_Piano_Activity.this.loopEnabled = true;
            Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
        }
    }
}
