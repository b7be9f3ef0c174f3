/*
 * Holds the state of a single-keyboard piano screen: sound pools, stream and sound ids, key
 * buttons, volume and mode fields, and a loop flag. The inner click listener flips that loop flag
 * and swaps the loop button's background to show the new state.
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
    public int drumSoundAlt;
    public int keySoundAlt2;
    public float currentVolume;
    public Button blackKeysButton;
    public int drumSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int lastStreamId;
    public Button cKeyButton;
    public int playMode;
    public int sustainState;
    public boolean loopEnabled;
    public File soundFile;
    public Button gKeyButton;
    public String instrumentName;
    public Button blackKeyButton3;
    public int activeStreamId2;
    public int cKeySoundId;
    /**
     * 0.9375 is exactly 15/16, so the float stores it without rounding.
     */
    public float pitchFifteenSixteenths = 0.9375F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The early return keeps the two branches apart; without it, turning loop off would
            // fall through and switch it straight back on.
            if (Single_Piano_Activity.this.loopEnabled) {
                Single_Piano_Activity.this.loopEnabled = false;
                Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop);
                return;
            }
            Single_Piano_Activity.this.loopEnabled = true;
            Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
        }

    }
}
