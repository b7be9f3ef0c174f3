/*
 * Holds the piano screen's state as public fields: sample identifiers, per-key drum values, the
 * selected octave and its octave buttons. It also has a click listener that flips the activity's
 * looping flag and swaps the loop button's drawable to match.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Turns off lint's WrongConstant check for the whole class, so integer values passed where
 * annotated constants are expected are not flagged.
 */
@SuppressLint({"WrongConstant"})
public class Single_Piano_Activity extends b.b.c.h {
    // Declare public variables
    public int counter;
    public int drumCSharp6, drumD6, drumDSharp6, drumE6, drumF6, drumFSharp6, drumG6, drumGSharp6, drumA6, drumBFlat6, drumB6, drumCSharp7, drumD7, drumDSharp7, drumE7, drumF7, drumFSharp7, drumG7, drumGSharp7, drumA7, drumBFlat7, drumB7;
    public int highLongSample;
    public int highShortSample;
    public int lowLongSample;
    public int lowShortSample;
    public int sampleSetIndex;
    public int keyIndex;
    public String instrumentName2;
    public File soundFile;

    // Main UI elements
    public ImageView octaveButton1, octaveButton2, octaveButton3, octaveButton4, octaveButton5, octaveButton6, octaveButton7;
    public int octave;

    // Toggles looping and updates the loop button
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The listener reads and writes the outer activity's loopEnabled, so each tap
            // alternates the state, and the focused icon shows that looping is on.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }
}
