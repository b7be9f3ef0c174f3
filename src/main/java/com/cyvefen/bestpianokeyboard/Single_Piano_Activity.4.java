/*
 * Holds the piano screen's sample resource ids, a sound file and seven octave image views, and
 * switches looping on or off through a click listener.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int sampleSetIndex;
 // c4short raw resource
    public int lowShortSample;
 // c5short raw resource
    public int highShortSample;
    public File soundFile;
    public android.widget.ImageView octaveButton1;
    public android.widget.ImageView octaveButton2;
    public android.widget.ImageView octaveButton3;
    public android.widget.ImageView octaveButton4;
    public android.widget.ImageView octaveButton5;
    public android.widget.ImageView octaveButton6;
    public android.widget.ImageView octaveButton7;
    
    /**
     * Each click flips the outer activity's loopEnabled flag and sets the loop button's background
     * to match, so the focused icon shows exactly when looping is on.
     */
    public class LoopToggleListener implements View.OnClickListener {
        
        @Override
        public void onClick(View v) {

            // Two clicks bring both the flag and the icon back to where they started.
            if(loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            }

            else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }
}
