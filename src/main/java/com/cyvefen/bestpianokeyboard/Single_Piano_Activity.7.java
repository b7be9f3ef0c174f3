/*
 * Holds an activity's state as public fields: integers for short and long low and high samples,
 * two runs of drum notes, a sample set index, an octave number with seven octave button views, and
 * a sound file. A nested click listener flips the enclosing instance's loop flag on each click and
 * swaps the loop button's background to match.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Suppresses Android lint's check on int values passed where annotated constants are expected,
 * across the whole class.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {
     /**
      * Int fields without an initializer start at 0 until assigned.
      */
     public int lowShortSample;
     public int lowLongSample;
     public int highShortSample;
     public int highLongSample;
     public int drumCSharp6 ;
     public int drumD6 ;
     public int drumDSharp6 ;
     public int drumE6 ;
     public int drumF6 ;
     public int drumFSharp6 ;
     public int drumG6 ;
     public int drumGSharp6 ;
     public int drumA6 ;
     public int drumBFlat6 ;
     public int drumB6 ;

     public int drumCSharp7 ;
     public int drumD7 ;
     public int drumDSharp7 ;
     public int drumE7 ;
     public int drumF7 ;
     public int drumFSharp7 ;
     public int drumG7 ;
     public int drumGSharp7 ;
     public int drumA7 ;
     public int drumBFlat7 ;
     public int drumB7 ;

    public File soundFile;
     public int sampleSetIndex;

    public int octave;
    public ImageView octaveButton1;
    public ImageView octaveButton2;
    public ImageView octaveButton3;
    public ImageView octaveButton4;
    public ImageView octaveButton5;
    public ImageView octaveButton6;
    public ImageView octaveButton7;

    /**
     * The explicit 0 is the same as the default.
     */
    public int bank2VolumeProgress = 0;

    public String instrumentName2 ;

     public int counter ;

     public int currentSoundId ;

    /**
     * Inner, not static, so it reads and writes the enclosing activity's loopEnabled and
     * loopButton.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Flag and background change together, so after each click ic_loop shows the off state
            // and ic_loop_focused shows the on state.
            if(loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }
}
