/*
 * Holds the playback state of a piano screen (sound pools for primary, release and drum sounds,
 * their sound and stream ids, and volume and pitch factors) plus a click listener that flips a
 * loop flag and swaps the loop button's icon to match.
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

    public int altSoundId;
    public Button blackKeyButton;
    public int drumSoundId;
    public Button dKeyButton;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public int idleSoundId;
    public int bellSoundId;
    public int playMode;
    public int sustainState;
    public int keyStreamId;
    public File soundFile;
    public int altPressMode;
    public String instrumentName;
    public int currentSoundId;
    public int cKeySoundId;
    /**
     * As a SoundPool rate, 15/16 plays slightly below the recorded pitch, since 1.0 plays it
     * unchanged.
     */
    public float pitchFifteenSixteenths = 0.9375F;
    public float keyVolumeHigh = 0.7916666F;
    /**
     * As a SoundPool rate, 9/8 plays above the recorded pitch.
     */
    public float pitchNineEighths = 1.125F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int instrumentIndex = 0;
    public float currentVolume = 1.0F;
    public int loopStreamId;
    public final Handler handler;

    /**
     * Each click inverts loopEnabled and sets ic_loop_focused when it turns true and ic_loop when
     * it turns false, so the icon tracks the flag.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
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
