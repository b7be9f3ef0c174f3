/*
 * Holds the playback state for a single-keyboard piano screen as public fields: two sound pools,
 * sound and stream ids, volume and rate values, and references to individual key buttons. It also
 * defines a click listener that flips the activity's loop flag and swaps the loop button's icon so
 * the two always match.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {

    // Audio engine
    public int drumSoundId;
    public SoundPool keySoundPool;
    public Button keyButton30;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int pianoSoundId;
    public int blackKeyStreamId;
    public int playMode;
    public Button keyButton6;
    public int sustainState;
    public int effectStreamId;
    public File soundFile;
    public int lastStreamId;
    public float playRate;
    public float sustainVolume;
    public int altPressMode;
    public String instrumentName2;
    public int currentSoundId;
    public Button blackKeyButton4;
    public float baseVolume = 0.6666667f;
    public float blackKeyPlaybackRate = 0.8854166f;
    public float pressureVolume = 1.0f;
    public float defaultRate = 1.3333f;
    public float currentVolume = 1.0f;

    /**
     * Non-static inner class, so it reads and writes the enclosing activity's loopEnabled and
     * loopButton directly. Each click inverts the flag: the focused icon shows while looping is
     * on, and the plain icon shows while it is off.
     */
    public class LoopToggleListener implements View.OnClickListener {
        public void onClick(View v) {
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
