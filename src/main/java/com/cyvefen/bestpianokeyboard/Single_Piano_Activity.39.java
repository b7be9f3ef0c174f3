/*
 * Holds the sound and touch state of a piano screen, plus two tasks that fade a stream's volume.
 * Most fields are public and hold sound pools, sound and stream ids, and playback settings. The
 * fade tasks reach into the enclosing activity for its sound pools. Each task waits 80 ms through
 * a Handler, then steps one stream's left and right volume down from 1.0 toward zero.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import common.helper.view.layout.KeyBounds;

import java.io.File;

/**
 * Silences the lint check that flags int values passed where a specific annotated constant set is
 * expected.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int cKeySoundId;
    public int sustainSoundId;
    public int layerSoundId;
    public int pianoStreamId;
    public int playMode;
    public int sustainState;
    public Button firstKeyButton;
    public int auxSoundId;
    public boolean drumsEnabled;
    public boolean autoPlay;
    public boolean keyHeld;
    public ImageView instrumentTab6;
    public int activeNoteCount;
    public int currentOctave;
    public boolean drumTouched;
    public ImageView instrumentTab7;
    public boolean fadeOutDrumPending;
    public File soundFile;
    public float touchSlop;
    public int highKeySoundId;
    public float volumeLevel;
    public float panPosition;
    public int touchState2;
    public int altPressMode;
    public float lastTouchX;
    public int altNoteTrack;
    public String instrumentName;
    public int currentSoundId;
    public float pitchOffset;
    public float highKeyRate = 0.838F;
    public float baseRate = 0.561F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public int touchState;

    /**
     * Must be run on a thread with a Looper, because new Handler() without arguments binds to the
     * calling thread's looper and posts the fade loop there.
     */
    public class DrumFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // All steps run in one pass without pausing; about 100 decrements of 0.01 bring
                // volume from 1.0 to zero or just below, and then the loop ends.
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    // Passing the same value for both channels keeps the sound centred while it
                    // fades.
                    primarySoundPool.setVolume(drumStreamId, volume, volume);
                }
            }
        }
    }

    public class NoteFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    // Works on the secondary pool's stream, while the drum fade works on the
                    // primary pool.
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }
}
