/*
 * Holds the state of a single-keyboard piano screen: four SoundPool fields for primary, secondary,
 * release and drum sounds, the sound IDs kept for them, and the volume and rate values with their
 * defaults. The inner VolumeSeekListener copies a slider's position into the shared volume fields
 * on every progress change, not just when a drag ends.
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

import java.io.File;

import common.support.util.math.KeyBounds;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {
    public int altSoundId;
    public Button blackKeyButton;
    public int drumSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public float drumVolumeTmp;
    public int releaseSoundId;
    public boolean muted;
    public int extraSoundId;
    public int pianoSoundId;
    public int sustainSoundId;
    public Button keyButton3;
    public int playMode;
    public int sustainState;
    public boolean keyHeld;
    public boolean drumsEnabled;
    public ImageView backgroundView1;
    public boolean autoPlay;
    public ImageView backgroundView2;
    public int cachedSoundId;
    public int effectStreamId;
    public boolean fadeStream2Flag;
    public int currentSoundId;
    public boolean sustainEnabled;
    public File soundFile;
    public int octaveIndex;
    public int touchState2;
    public boolean loopEnabled;
    public float baseVolume;
    public int altPressMode;
    public float touchX;
    public String instrumentName2;
    public float touchY;
    public int currentSoundId2;
    public int selectedInstrumentMode;
    public int pendingNoteId;
    /**
     * Lies inside the 0.5 to 2.0 range that SoundPool accepts for playback rate.
     */
    public float baseRate = 0.561F;
    public float pressureVolume = 1.0F;
    /**
     * Default matches the value a secondary slider at position 80 would write.
     */
    public float secondaryVolume = 0.8F;
    public float drumRate = 1.4166F;
    public int pressureMode = 1;
    public int touchState;

    /* обработчик ползунка громкости второго пула */
    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The float cast comes before the division, so progress 55 gives 0.55 rather than the
            // integer result 0; with the usual 0 to 100 bar this maps onto SoundPool's 0.0 to 1.0
            // volume scale.
            secondaryVolume = noteVolumeLow = (float) progress / 100;
            // Keeps the integer position of bank2SeekBar alongside the scaled value.
            bank2VolumeProgress = bank2SeekBar.getProgress();
        }

        /**
         * Left empty because the volume is already applied in onProgressChanged.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
