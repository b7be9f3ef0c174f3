/*
 * Holds state for a piano screen: sound ids, drum note ids, a sound file, an octave image and an
 * instrument name. A click listener flips the activity's loop setting.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {
    public int touchState2;
    public int lowLongSample, lowShortSample, highLongSample, highShortSample ;

    public int currentSoundId;

    /**
     * Drum note ids run from C-sharp 6 to B 7, one field per semitone, with neither C present.
     */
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

    public  ImageView octaveButton4;

    public String instrumentName2;


    /**
     * Non-static so it can reach the enclosing activity's loop flag and button directly.
     */
    public class LoopToggleListener implements View.OnClickListener{

        public void onClick(View v) {

            // The flag and the icon change in the same branch, so after each click the focused
            // icon shows exactly when looping is on.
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
