/*
 * Holds the state of a single piano screen: sound pools, sound and stream ids, volumes and key
 * buttons, plus two nested helpers. FadePianoFirst waits 80 ms and then lowers the primary pool's
 * last stream to zero volume. LoopToggleListener flips the loop flag and swaps the loop button's
 * icon to match.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {
    public int altSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int pianoSoundId;
    public int activeNoteCount;
    public Button buttonLeft;
    public int playMode;
    public Button highKeyButton;
    public int sustainState;
    public Button keyB;
    public int pianoStreamId;
    public TextView instrumentLabel;
    public float drumVolume;
    public int secondarySoundId;
    public File soundFile;
    public int pendingSoundId;
    public int pendingStreamId;
    public int altPressMode;
    public String instrumentName2;
    public int currentSoundId2;
    public Button keyButton16;
    public int cKeySoundId;
    public int primaryStreamIdCopy;
    public float lowKeyRate = 0.625F;
    public float highKeyRate = 0.838F;
    public float highRate = 1.1875F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public float currentVolume = 1.0F;

    public class FadePianoFirst implements Runnable
    {
        public FadePianoFirst() {  }
        public void run() {
            // A Handler built with no arguments posts to the looper of the thread that calls run,
            // so that thread needs a looper.
            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new FadePianoFirst2(), 80);
        }
        public class FadePianoFirst2 implements Runnable {
            /**
             * Starts at full volume and is only counted down, so one instance fades once.
             */
            public float pianoFadeValue = 1f;
            public FadePianoFirst2() {}
            public void run() {
                // Takes about a hundred steps of 0.01 within a single run call, with no pause
                // between them, setting left and right channels alike.
                while (pianoFadeValue > 0f) {
                    pianoFadeValue = (float) (pianoFadeValue - 0.01);
                    primarySoundPool.setVolume(lastStreamId, pianoFadeValue, pianoFadeValue);
                }
            }
        }
    }

    public class LoopToggleListener implements View.OnClickListener
    {
        public LoopToggleListener() {
        }

        public void onClick(View v) {

            // The icon changes in the same branch as the flag, so the button shows the current
            // loop state after each click.
            if (loopEnabled) {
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
