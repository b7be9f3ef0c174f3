/*
 * Keeps integer fields for piano samples and a set of drum notes, plus a click listener that
 * toggles loop mode on the enclosing activity by flipping its loop flag and changing the loop
 * button's background to match.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {
    public String instrumentName;

    public File soundFile;
    public int soundId, counter = 0;
    public int c4LargeSample, c3LargeSample, c4SmallSample, c3SmallSample;
    public int drumCSharp6, drumCSharp7, drumD6, drumD7;
    public int drumDSharp6, drumDSharp7, drumE6, drumE7;
    public int drumF6, drumF7, drumFSharp6, drumFSharp7;
    public int drumG6, drumG7, drumGSharp6, drumGSharp7;
    public int drumA6, drumA7, drumBFlat6, drumBFlat7;
    public int drumB6, drumB7;

    /**
     * Reads and writes the outer activity's loopEnabled and loopButton, so the flag and the icon
     * always change together.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The early return keeps the off branch from falling through and setting the focused
            // icon again.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
                return;
            }
            loopEnabled = true;
            loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
        }
    }
}
