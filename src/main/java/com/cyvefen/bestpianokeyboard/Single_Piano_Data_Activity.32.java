package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import core.app.outline.math.DoubleOutline;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {
    /**
     * Set true when a down event starts a stream and false on every release path.
     */
    public boolean notePlaying;
    public float keyWidthC;
    public int releaseSoundId;
    public Button blackKey7;
    public int releaseSoundId2;
    public int fStreamId;
    public int altNoteId;
    public Button blackKey11;
    public SoundPool releasePool;
    public float touchX;
    public SoundPool soundPool;
    public String instrumentName;
    public float touchY;
    public int streamId;
    public ArrayList<String> nameList;
    public ArrayList<String> valueList;
    public int drumSoundId3;
    public ArrayList<String> entryList;
    public int touchState;
    public ArrayList<String> itemList;
    public int selectedMode;
    public float volumeStepG0;
    public int lockState;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pedalState;
    public int defaultSoundId;
    public int activeKeyIndex;
    public int currentSoundId;
    /**
     * Playback rates passed to SoundPool.play, which accepts 0.5 to 2.0; below 1.0 the sample
     * plays slower and lower.
     */
    public float rateLow = 0.625F;
    public float rateMid = 0.838F;
    public float altNoteRate = 0.593F;
    public float pressureVolume = 1.0F;
    /**
     * 1 scales volume from touch pressure on down; any other value leaves pressureVolume
     * unchanged.
     */
    public int pressureEnabled = 1;
    public boolean isRecording = false;
    public int tapCount = 0;

    /**
     * Touch handler for this key. MotionEvent action codes are 0 down, 1 up, 2 move and 3 cancel.
     */
    public class KeyTouchListener11 implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float size = event.getPressure();
            // On down, when not recording, the instrument sample is played first, and the
            // alternate note is then always played as well.
            if (event.getAction() == 0) {
                int tempSoundIdF;
                if (instrumentName.equals("drums")) {
                    keyWidthC = 1.0f;
                    tempSoundIdF = drumSoundId3;
                } else {
                    tempSoundIdF = defaultSoundId;
                }
                if (!isRecording) {
                    currentSoundId = tempSoundIdF;
                    keyWidthC = 0.593f;
                    // Only very light pressure rescales the volume. For example, 0.02 gives 0.75
                    // and 0.04 approaches 1.5. At 0.04 or more the previous pressureVolume is
                    // kept.
                    if (pressureEnabled == 1 && size < 0.04f) {
                        pressureVolume = size * 37.5f;
                    }
                    // Priority 0 and loop 0, so the sample plays once.
                    streamId = soundPool.play(tempSoundIdF, pressureVolume, pressureVolume, 0, 0, 0.593f);
                    notePlaying = true;
                }

                // streamId is overwritten here, so later setVolume and stop calls reach only the
                // alternate note's stream, not the one started above.
                keyWidthC = altNoteRate;
                currentSoundId = altNoteId;
                if (pressureEnabled == 1 && size < 0.04f) {
                    pressureVolume = size * 37.5f;
                }
                streamId = soundPool.play(altNoteId, pressureVolume, pressureVolume, 0, 0, keyWidthC);
                notePlaying = true;
            }
            // A move is ignored while lockState is 1. Any key already held is released before this
            // one is marked as touched, so one key at a time is held.
            if (event.getAction() == 2 && lockState != 1) {
                touchX = event.getRawX();
                touchY = event.getY();
                double touch = touchX;
                double keyX = blackKey11.getX();
                double keyWidth = blackKey11.getWidth();
                double bound = DoubleOutline.computeBound(keyWidth, keyWidth, keyWidth, 0.16665999591350555, keyX, keyX, keyX);
                if (touch > bound) {
                    // The second key's bounds are read, but the result is never used
                    double otherTouch = touchX;
                    double otherKeyX = blackKey7.getX();
                    double otherKeyWidth = blackKey7.getWidth();
                    int comparison = otherTouch > keyX ? 1 : otherTouch == keyX ? 0 : -1;
                }
                // touchState 0 means no key is held, so there is nothing to release.
                if (touchState != 0) {
                    releaseCSharpKey();
                }
                touchState = 1;
                handleTouch();
            }
            // On release, every block below whose condition holds runs its own reset. One up event
            // can therefore call resetPlayback several times, and it must tolerate repeated calls.
            if (event.getAction() == 1 && sustainMode != 1) {
                if (pedalState != 1) {
                    // The release sample plays only while the pedal is up, at the same rate as the
                    // note.
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthC);
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(streamId, pressureVolume, pressureVolume);
                        notePlaying = false;
                        resetPlayback();
                    }
                    if (pedalState != 0) {
                        applyPedalRelease();
                        notePlaying = false;
                        resetPlayback();
                    }
                    notePlaying = false;
                    resetPlayback();
                }
                if (pedalState != 0) {
                    applyPedalRelease();
                    notePlaying = false;
                    resetPlayback();
                }
                notePlaying = false;
                resetPlayback();
            }
            if (event.getAction() == 1 && sustainMode != 0) {
                if (pedalState != 1) {
                    soundPool.setVolume(streamId, pressureVolume, pressureVolume);
                    notePlaying = false;
                    resetPlayback();
                }
                if (pedalState != 0) {
                    applyPedalRelease();
                    notePlaying = false;
                    resetPlayback();
                }
                notePlaying = false;
                resetPlayback();
            }
            if (event.getAction() == 1 && pedalState != 0) {
                applyPedalRelease();
                notePlaying = false;
                resetPlayback();
            }
            if (event.getAction() == 1) {
                notePlaying = false;
                resetPlayback();
            }
            // A cancelled gesture stops the note's stream without playing the release sample.
            if (event.getAction() == 3) {
                soundPool.stop(streamId);
            }
            // Returning false lets the button's own touch handling run. Because a clickable Button
            // consumes the down event, the move and up events still reach this listener.
            return false;
        }
    }

    public class DismissClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
            // Maps progress to a 0 to 1 volume, assuming the bar's max is 100. For example, 50
            // gives 0.5.
            leftVolume = ((float) progress) / 100.0f;
            mediaPlayer.setVolume(leftVolume, leftVolume);
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar s) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar s) {
        }
    }

    /**
     * Touch handler for a pad. Unlike the key above, it plays a single stream on down.
     */
    public class PadTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float size = event.getPressure();
            if (event.getAction() == 0) {
                int tempSoundIdF;
                if (instrumentName.equals("drums")) {
                    volumeStepG0 = 1.0f;
                    tempSoundIdF = drumSoundB;
                } else {
                    tempSoundIdF = defaultSoundId;
                }
                currentSoundId = tempSoundIdF;
                // This value is passed to play as the rate argument.
                volumeStepG0 = baseReleaseVolume;
                if (pressureEnabled == 1 && size < 0.04f) {
                    pressureVolume = size * 37.5f;
                }
                streamIdU1 = soundPool.play(tempSoundIdF, pressureVolume, pressureVolume, 0, 0, volumeStepG0);
                fadeActive = true;
            }

            if (event.getAction() == 2 && lockState != 1) {
                touchX = event.getRawX();
                touchY = event.getY();
                // Sliding is handled only while the touch is at or left of blackKey2's x position.
                if (!(touchX > blackKey2.getX())) {
                    if (touchState != 0) {
                        releaseKeyG();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }
            if (event.getAction() == 1) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        // The release sample and fade run only if a key is currently marked as
                        // touched.
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, volumeStepG0);
                            if (fadeActive) {
                                // The fade is posted to the UI thread because FadeOutSound6 builds
                                // its Handler from the current thread's Looper.
                                runOnUiThread(new FadeOutSound6());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(streamIdU1, pressureVolume, pressureVolume);
                                fadeActive = false;
                                resetPlayback();
                            }
                            fadeActive = false;
                            resetPlayback();
                        }
                        fadeActive = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(streamIdU1, pressureVolume, pressureVolume);
                            fadeActive = false;
                            resetPlayback();
                        }
                        fadeActive = false;
                        resetPlayback();
                    }
                    fadeActive = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(streamIdU1, pressureVolume, pressureVolume);
                        fadeActive = false;
                        resetPlayback();
                    }
                    fadeActive = false;
                    resetPlayback();
                }
                fadeActive = false;
                resetPlayback();
            }
            // Stops only streamIdU1, the stream started on this pad's down event.
            if (event.getAction() == 3) {
                soundPool.stop(streamIdU1);
            }
            return false;
        }
    }

    /**
     * Each fader below waits 80 ms, then steps one stream's volume from 1.0 down to zero in 0.01
     * steps. The no-argument Handler binds to the calling thread's Looper, so run must be called
     * on a thread that has one, such as the UI thread.
     */
    public class FadeJ0Sound implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // All steps run in one pass without pausing, about 100 setVolume calls. Float
                // rounding can leave the last value slightly below zero, and this is what ends the
                // loop.
                while (this.fadeVolume > 0.0f) {
                    double d = (double) this.fadeVolume;
                    this.fadeVolume = (float) (d - 0.01d);
                    soundPool.setVolume(aStreamIdAlt, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    public class FadeK0Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    double d = (double) this.fadeVolume;
                    this.fadeVolume = (float) (d - 0.01d);
                    // The stream id is read on every step, so changing fStreamId during the fade
                    // redirects the remaining steps.
                    soundPool.setVolume(fStreamId, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    public class FadeOutLStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    double d = (double) this.fadeVolume;
                    this.fadeVolume = (float) (d - 0.01d);
                    soundPool.setVolume(ebSoundId, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    public class DelayedNoteRunnable implements Runnable {

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    double d = (double) this.fadeVolume;
                    this.fadeVolume = (float) (d - 0.01d);
                    soundPool.setVolume(bHighStreamId, this.fadeVolume, this.fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }
    }

    public class AStreamFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    double d = (double) this.fadeVolume;
                    this.fadeVolume = (float) (d - 0.01d);
                    soundPool.setVolume(highKeyStreamId, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, applied to aStreamIdLow.
     */
    public class DelayedP0VolumeFadeStarter implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (this.volume > 0.0f) {
                    double d = (double) this.volume;
                    this.volume = (float) (d - 0.01d);
                    soundPool.setVolume(aStreamIdLow, this.volume, this.volume);
                }
            }
        }
    }
}
