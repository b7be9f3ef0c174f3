/*
 * Holds the playback state of a single-piano screen: four SoundPool instances, sound and stream
 * ids, touch and mode flags, and per-note volume and rate values. Three nested fade tasks share
 * one pattern. Each task's run posts its VolumeRamp to a Handler with an 80 ms delay, and the ramp
 * then lowers one stream's volume on one pool. The ramps read the pool and stream id from the
 * activity's fields when they fire, so those must be set before the delay ends.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import common.app.shared.util.AppUtils;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {

    public boolean muted;
    public boolean drumsMuted;
    public int pianoStreamId, playMode, altPressMode, sustainState, playlistPosition;
    public float touchX, touchY;
    public int touchState, touchState2;
    public boolean pianoNoteActive, harmonyStarted, keyHeld, secondaryKeyHeld;

    /**
     * Starts at 1.0, the top of SoundPool's 0.0 to 1.0 volume range.
     */
    public float pressureVolume = 1.0F;
    public float noteRateA, lowKeyRate = 0.561F, blackKeyPlaybackRate = 0.8854166F;
    public float secondaryVolume = 0.8F;

    //sound pool variable
    public SoundPool primarySoundPool, releaseSoundPool, secondarySoundPool, drumSoundPool;
    public String instrumentName2;
    public int pressureMode = 1;
    public int sustainSoundId, drumSoundId, pianoSoundId, clapSoundId, altSoundBase, drumHarmonyId, altSoundIdJ,
            cachedSoundId, currentSoundId2, releaseSoundId, altNoteTrack, currentSampleIndex;
    public int noteStreamId, harmonyFadeStreamId, drumStreamId, fallbackSoundId;
    public Button keyButton24, blackKeyButtonB, extraKeyButton;

    public File soundFile;

    /**
     * Fades the stream keySoundAlt2 on secondarySoundPool.
     */
    public class KeySoundAltFadeTask implements Runnable {

        public KeySoundAltFadeTask() {
        }

        @Override
        public void run() {
            // A no-argument Handler binds to the Looper of the thread calling run, so that thread
            // must have one.
            new Handler().postDelayed(new KeySoundAltFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0f;

            public VolumeRamp() {
            }

            @Override
            public void run() {
                // Lowers the volume by 0.01 per pass from 1.0, about 100 setVolume calls, and
                // returns once the value is no longer positive.
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float)((double) this.volume - 0.01);
                    secondarySoundPool.setVolume(keySoundAlt2, this.volume, this.volume);
                }
            }
        }
    }

    /**
     * Fades primaryStreamId on primarySoundPool; here triggerProgress plays the role of the volume
     * level.
     */
    public class PrimaryStreamFadeTask implements Runnable {

        public PrimaryStreamFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new PrimaryStreamFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float triggerProgress;

            public VolumeRamp() {
                // Each ramp object keeps its own level, so every new task starts again from full
                // volume.
                this.triggerProgress = 1.0f;
            }

            @Override
            public void run() {
                while (true) {
                    if (!(this.triggerProgress > 0)) {
                        return;
                    }
                    this.triggerProgress = (float)((double) this.triggerProgress - 0.01);
                    // Left and right get the same value, so the fade keeps the stream's balance.
                    primarySoundPool.setVolume(primaryStreamId, this.triggerProgress, this.triggerProgress);
                }
            }
        }
    }

    /**
     * Uses the same pool as KeySoundAltFadeTask but fades currentSoundId instead of keySoundAlt2.
     */
    public class CurrentSoundFadeTask implements Runnable {
        public CurrentSoundFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new CurrentSoundFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float) ((double) this.volume - 0.01);
                    // The loop has the same shape as the other two ramps; only the pool and stream
                    // id differ.
                    secondarySoundPool.setVolume(currentSoundId, this.volume, this.volume);
                }
            }
        }
    }
}
