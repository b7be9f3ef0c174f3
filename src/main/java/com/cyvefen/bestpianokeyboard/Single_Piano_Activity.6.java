/*
 * Holds state for a piano screen, including an instrument name, integer fields for drum sounds, a
 * sound file, a volume progress value and an octave button, plus a click listener that switches
 * looping on and off while keeping the loop button's icon in step with that flag.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {

    public String instrumentName;

    //Sound for drums
    public int drumDSharp6, drumFSharp6, drumGSharp6, drumBFlat6,
            drumCSharp6, drumD6, drumE6, drumF6, drumG6, drumA6, drumB6,
            drumCSharp7, drumD7, drumDSharp7, drumE7, drumF7, drumFSharp7,
            drumG7, drumGSharp7, drumA7, drumBFlat7, drumB7;

    public int currentSoundId;

    public File soundFile;

    public int bank1VolumeProgress = 0;

    public ImageView octaveButton4;

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each click flips the flag, so the focused icon always means looping is on and the
            // plain icon means it is off.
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
