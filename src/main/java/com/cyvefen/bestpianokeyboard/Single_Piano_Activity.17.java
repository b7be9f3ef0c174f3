/*
 * Declares the state of a keyboard activity and one click listener. Each click flips the shared
 * loop flag and switches the loop button's background between a plain and a focused loop icon, so
 * the icon matches the flag.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {

    /**
     * One field for each of seven octave image views; they stay null until assigned.
     */
    public ImageView octaveButton1;
    public ImageView octaveButton2;
    public ImageView octaveButton3;
    public ImageView octaveButton4;
    public ImageView octaveButton5;
    public ImageView octaveButton6;
    public ImageView octaveButton7;
    /**
     * Integer fields start at 0 until assigned.
     */
    public int highShortSample;
    public int lowShortSample;
    public int highLongSample;
    public int lowLongSample;
    public int counter;
    public boolean fadeOutPending;
    public int sampleSetIndex;
    public int currentSoundId;
    public int altSoundId;
    public int touchState;
    public int octave;
    public String instrumentName;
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
    public File soundFile;

    /**
     * This is a non-static inner class, so it can read and write the enclosing activity's loop
     * flag and button, and it must be created from an activity instance.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each branch sets the flag and the icon together.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop_focused);
            }
        }
    }
}
