/*
 * An Android screen that holds public integer fields named for piano and drum notes, plus a file,
 * a name and a counter, and lets a button click switch a loop mode on or off. The outer class owns
 * the loopEnabled flag and loopButton view that the inner listener reads and writes.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;

import support.compat.app.CompatActivity;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends CompatActivity {
    public int c3SmallSample;
    public int c4SmallSample;
    public int drumCSharp6;
    public int drumD6;
    public String instrumentName;
    public int drumDSharp6;
    public int drumE6;
    public int drumF6;
    public int drumCSharp7;
    public int drumD7;
    public int drumFSharp6;
    public int drumDSharp7;
    public int drumE7;
    public int drumG6;
    public int drumF7;
    public int drumGSharp6;
    public int drumFSharp7;
    public int drumA6;
    public int drumG7;
    public int drumGSharp7;
    public int drumBFlat6;
    public int drumA7;
    public int drumB6;
    public int drumBFlat7;
    public int drumB7;
    public int c3LargeSample;
    public File soundFile;
    public int c4LargeSample;
    public int counter;

    /**
     * Each click flips the shared loopEnabled flag and swaps loopButton's background so the icon
     * shows the new state.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Without this return, the code below would switch looping back on right after turning
            // it off, so the toggle could never disable it.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
                return;
            }
            // Reached only when looping was off, so off becomes on and the focused icon is shown.
            loopEnabled = true;
            loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
        }
    }
}
