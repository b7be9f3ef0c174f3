/*
 * Holds the state of a one-keyboard piano screen: separate SoundPool instances with their sound
 * and stream ids, fixed playback-rate factors, volume values, and a click listener that flips the
 * loop flag and restyles the loop button.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int drumSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public Button blackKeyButton2;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public int pianoSoundId;
    public int playMode;
    public int sustainState;
    public int activeStreamB;
    public int drumKeySoundId;
    public int drumStreamId;
    public int activeStreamId;
    public File soundFile;
    public int releaseStreamId;
    public String instrumentName2;
    public int currentSoundId2;
    public int drumSoundId4;
    /**
     * As playback rates, 0.5 halves the speed, one octave down, and is the lowest rate SoundPool
     * accepts; several are plain fractions, such as 0.625 for 5/8 and 0.6666667 for 2/3.
     */
    public float pitchDown12 = 0.5F;
    public float pitchDown8 = 0.625F;
    public float pitchDown7 = 0.6666667F;
    public float pitchDown5 = 0.75F;
    public float pitchDown3 = 0.838F;
    public float pitchFifteenSixteenths = 0.9375F;
    public float pitchDown10 = 0.561F;
    public float pitchDown11 = 0.528F;
    public float pitchDown6 = 0.7083334F;
    public float pitchDown4 = 0.7916666F;
    /**
     * These go up in sixteenths: 1.0625 is 17/16, 1.125 is 18/16 and 1.1875 is 19/16, mirroring
     * 0.9375 (15/16) just below unity.
     */
    public float pitchUp1 = 1.0625F;
    public float pitchUp2 = 1.125F;
    public float pitchUp3 = 1.1875F;
    public float pressureVolume = 1.0F;
    public float pitchUp5 = 1.3333F;
    /* rate used for the next key sound */
    public float currentVolume = 1.0F;

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Button button;
            int background;
            // The flag and the drawable change in the same branch, so the button shows the focused
            // icon exactly while looping is on.
            if (loopEnabled) {
                loopEnabled = false;
                button = loopButton;
                background = R.drawable.ic_loop;
            } else {
                loopEnabled = true;
                button = loopButton;
                background = R.drawable.ic_loop_focused;
            }
            button.setBackgroundResource(background);
        }
    }
}
