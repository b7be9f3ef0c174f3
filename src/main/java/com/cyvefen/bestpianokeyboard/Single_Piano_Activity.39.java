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
 * The class-level lint suppression covers the numeric MotionEvent action codes and SoundPool
 * arguments used below.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int firstKeyReleaseSoundId;
    public SoundPool primarySoundPool;
    public int firstKeySecondaryStream;
    public boolean firstKeyPlaying;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int cKeySoundId;
    public int sustainSoundId;
    public int layerSoundId;
    public int pianoStreamId;
    public int playMode;
    public int sampleStreamId;
    public Button firstKeyNextButton;
    public int sustainState;
    public Button firstKeyButton;
    public int firstKeyDrumHit;
    public int auxSoundId;
    public boolean drumsEnabled;
    public boolean autoPlay;
    public boolean keyHeld;
    public ImageView instrumentTab6;
    public int activeNoteCount;
    public int currentOctave;
    public boolean drumTouched;
    public ImageView instrumentTab7;
    public int pedalSoundId;
    public boolean fadeOutDrumPending;
    public File soundFile;
    public float touchSlop;
    public int highKeySoundId;
    public float volumeLevel;
    public int firstKeyPrimaryStream;
    public boolean firstKeySustainPlaying;
    public float panPosition;
    public int touchState2;
    public int firstKeyDrumSustainId;
    public int altPressMode;
    public float lastTouchX;
    public int altNoteTrack;
    public String instrumentName;
    public float lastTouchY;
    public int currentSoundId;
    public int firstKeyDrumSoundId;
    public float pitchOffset;
    /**
     * This is the playback rate for the first key's high note. SoundPool accepts rates from 0.5 to
     * 2.0, so 0.838 plays the sample below its recorded pitch.
     */
    public float highKeyRate = 0.838F;
    public float baseRate = 0.561F;
    /**
     * This is the shared volume for primary plays. It is overwritten by the seek bar and by soft
     * touches, and the new value carries over to later notes until one of those changes it again.
     */
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public int touchState;

    /**
     * Each fade task waits 80 ms on a Handler bound to the calling thread's Looper. It then runs a
     * FadeLoop that lowers one stream's volume from 1.0 toward 0.
     */
    public class KeyAltFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                // All of the roughly 100 steps of 0.01 run inside this one call, with no delay
                // between them. The stream ends at or just under zero volume.
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(keyAltStreamId, volume, volume);
                }
            }
        }
    }

    public class DrumFadeTask implements Runnable {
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
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }

    public class SustainFadeTask implements Runnable {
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
                    secondarySoundPool.setVolume(sustainStreamId, volume, volume);
                }
            }
        }
    }

    public class CurrentStreamFadeTask implements Runnable {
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
                    primarySoundPool.setVolume(currentStreamId, volume, volume);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Seek bar progress maps linearly to volume, so 50 becomes 0.5 and 100 becomes 1.0.
            // The same value goes to both pressureVolume and pitchVolume.
            pressureVolume = pitchVolume = progress / 100.0F;
            volumeProgress = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * This listener handles the first key. The action codes are the MotionEvent constants: 0 down,
     * 1 up, 2 move, 3 cancel.
     */
    public class FirstKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            // On a press, the drum branch plays its hit. Because there is no else, the high-key
            // note below is then also played with the same touch.
            if (event.getAction() == 0) {
                if (instrumentName.equals("drums")) {
                    pitchOffset = 1.0F;
                    currentSoundId = firstKeyDrumHit;
                    if (!muted) {
                        sustainSoundId = firstKeyDrumSustainId;
                    }
                    // Soft touches scale the volume by pressure
                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    // The drum hit plays at a fixed rate of 1.0. Its stream ID is overwritten by
                    // the high-key play that follows.
                    firstKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    firstKeyPlaying = true;
                    if (!muted) {
                        // The secondary layer uses its own fixed secondaryVolume and ignores touch
                        // pressure.
                        firstKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, pitchOffset);
                        firstKeySustainPlaying = true;
                    }
                }
                // From this point the key's rate is highKeyRate, which is also used for the
                // secondary layer and for the release sounds on lift.
                pitchOffset = highKeyRate;
                currentSoundId = highKeySoundId;
                if (!muted) {
                    int highKeySustain = altNoteTrack;
                }
                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }
                // pitchOffset is passed as the playback rate argument of SoundPool.play. Priority
                // is 0 and the loop count is 0, so the note plays once.
                firstKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, pitchOffset);
                firstKeyPlaying = true;
                if (!muted) {
                    firstKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, pitchOffset);
                    firstKeySustainPlaying = true;
                }
            }

            // Moves are only tracked while touchState2 is 1.
            if (event.getAction() == 2) {
                if (touchState2 == 1) {
                    // The X coordinate is screen-relative (raw), while the key positions come from
                    // getX, which is relative to the parent. The Y coordinate is view-relative.
                    lastTouchX = event.getRawX();
                    lastTouchY = event.getY();
                    double touchX = lastTouchX;
                    double keyX = firstKeyButton.getX();
                    double keyWidth = firstKeyButton.getWidth();
                    // The bounds use an eighth (0.125) of the key width as the fraction.
                    double leftEdge = KeyBounds.leftEdge(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX);
                    if (touchX > leftEdge) {
                        double nextTouchX = lastTouchX;
                        double nextKeyX = firstKeyNextButton.getX();
                        double nextKeyWidth = firstKeyNextButton.getWidth();
                        double rightEdge = KeyBounds.rightEdge(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.125, nextKeyX, nextKeyX, nextKeyX);
                        int position = nextTouchX > rightEdge ? 1 : nextTouchX == rightEdge ? 0 : -1;
                    }
                    // The high key plays only on the first move after touchState was 0. Setting
                    // touchState to 1 afterwards prevents retriggering on later moves.
                    if (touchState == 0) {
                        playHighKey();
                    }
                    touchState = 1;
                    updateTouchState();
                }
            }

            // On lift, resetPlayback can run more than once for a single event, depending on which
            // nested branches match, so it must tolerate repeated calls.
            if (event.getAction() == 1) {
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        if (playMode == 1) {
                            // In playMode 1, the lift plays the key's drum sound through
                            // drumSoundPool and then fades the right-hand keys.
                            drumSoundPool.play(firstKeyDrumSoundId, pressureVolume, pressureVolume, 0, 0, pitchOffset);
                            fadeOutRightKeys();
                        }
                        if (sustainState == 1) {
                            if (!muted) {
                                // The release sample plays only when sustainState is 1 and the key
                                // is not muted.
                                releaseSoundPool.play(firstKeyReleaseSoundId, secondaryVolume, secondaryVolume, 0, 0, pitchOffset);
                                fadeOutLeftKeys();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode == 0) {
                        fadeOutRightKeys();
                    }
                    resetPlayback();
                }
                if (altPressMode == 0) {
                    fadeOutRightKeys();
                }
                resetPlayback();
            }

            // On cancel, both key groups fade, but resetPlayback is not called.
            if (event.getAction() == 3) {
                fadeOutRightKeys();
                fadeOutLeftKeys();
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }

    public class SampleFadeTask implements Runnable {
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
                    secondarySoundPool.setVolume(sampleStreamId, volume, volume);
                }
            }
        }
    }

    public class PianoFadeTask implements Runnable {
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
                    secondarySoundPool.setVolume(pianoStreamId, volume, volume);
                }
            }
        }
    }

    public class DrumPlayedFadeTask implements Runnable {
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
                    primarySoundPool.setVolume(drumPlayedStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Selecting tenor sax saves and refreshes the sound state before the octave range is chosen.
     * After that, only this tab gets the highlighted background.
     */
    public class TenorSaxClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            instrumentName = "tenorsax";
            playMode = 1;
            saveSoundState();
            refreshSoundViews();
            selectOctaveRange();
            tenorSaxTab.setBackgroundResource(R.drawable.ic_bg1);
            drumsTab.setBackgroundResource(R.drawable.ic_bg);
            instrumentTab3.setBackgroundResource(R.drawable.ic_bg);
            instrumentTab4.setBackgroundResource(R.drawable.ic_bg);
            instrumentTab5.setBackgroundResource(R.drawable.ic_bg);
            instrumentLabel.setBackgroundResource(R.drawable.button_focused);
            instrumentTab6.setBackgroundResource(R.drawable.ic_bg);
            instrumentTab7.setBackgroundResource(R.drawable.ic_bg);
        }
    }

    /**
     * This is the second key's listener. It uses the same action codes as the first, but several
     * of its conditions are negated.
     */
    public class SecondKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            if (event.getAction() == 0) {
                // The drum hit plays first. Without an else, the later blocks can play further
                // notes over the same stream fields on the same touch.
                if (instrumentName.equals("drums")) {
                    panPosition = 1.0F;
                    currentSoundId = secondKeyDrumHit;
                    if (!muted) {
                        int drumSustain = secondKeyDrumSustainId;
                    }
                    // Soft touches scale the volume by pressure
                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    secondKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    secondKeyPlaying = true;
                    if (!muted) {
                        secondKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                        secondKeySustainPlaying = true;
                    }
                }
                // When skipHighKey is false, the high note can be played twice: once inside the
                // not-muted block and once after it. Each play replaces the stored stream ID.
                if (!skipHighKey) {
                    currentSoundId = highKeySoundId;
                    panPosition = 0.593F;
                    if (!muted) {
                        sustainSoundId = altNoteTrack;
                        if (pressureMode == 1 && pressure < 0.04F) {
                            pressureVolume = pressure * 37.5F;
                        }
                        // The rate 0.593 is passed directly here, and it matches the value just
                        // stored in panPosition.
                        secondKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 0.593F);
                        secondKeyPlaying = true;
                        if (!muted) {
                            secondKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                            secondKeySustainPlaying = true;
                        }
                    }
                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    secondKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, panPosition);
                    secondKeyPlaying = true;
                    if (!muted) {
                        secondKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                        secondKeySustainPlaying = true;
                    }
                }
                // Finally, the C key note plays at cKeyRate. Its stream IDs are the ones left in
                // secondKeyPrimaryStream and secondKeySecondaryStream.
                panPosition = cKeyRate;
                currentSoundId = cKeySoundId;
                if (!muted) {
                    sustainSoundId = cKeySustainId;
                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    secondKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, panPosition);
                    secondKeyPlaying = true;
                    if (!muted) {
                        secondKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                        secondKeySustainPlaying = true;
                    }
                }
                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }
                secondKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, panPosition);
                secondKeyPlaying = true;
                if (!muted) {
                    secondKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                    secondKeySustainPlaying = true;
                }
            }

            if (event.getAction() == 2) {
                // Unlike the first key, moves are tracked here whenever touchState2 is not 1.
                if (touchState2 != 1) {
                    lastTouchX = event.getRawX();
                    lastTouchY = event.getY();
                    double touchX = lastTouchX;
                    double keyX = secondKeyButton.getX();
                    double keyWidth = secondKeyButton.getWidth();
                    // The bounds fraction for this key is about one sixth of its width.
                    double leftEdge = KeyBounds.leftEdge(keyWidth, keyWidth, keyWidth, 0.16665999591350555, keyX, keyX, keyX);
                    if (touchX > leftEdge) {
                        double nextTouchX = lastTouchX;
                        double nextKeyX = secondKeyNextButton.getX();
                        double nextKeyWidth = secondKeyNextButton.getWidth();
                        // The right-edge calculation passes this key's X as its first position
                        // argument, not the next key's X.
                        double rightEdge = KeyBounds.rightEdge(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.16665999591350555, keyX, nextKeyX, nextKeyX);
                        int position = nextTouchX > rightEdge ? 1 : nextTouchX == rightEdge ? 0 : -1;
                    }
                    // The press sound plays on a move only while touchState is already nonzero.
                    if (touchState != 0) {
                        playBlackKeyPress();
                    }
                    touchState = 1;
                    updateTouchState();
                }
            }

            if (event.getAction() == 1) {
                // These lift branches are the inverse of the first key's: drum and release sounds
                // play when the mode flags are not 1.
                if (altPressMode != 1) {
                    if (touchState != 0) {
                        if (playMode != 1) {
                            drumSoundPool.play(secondKeyDrumSoundId, pressureVolume, pressureVolume, 0, 0, panPosition);
                            runDeferredStopIfSet();
                        }
                        if (sustainState != 1) {
                            if (!muted) {
                                releaseSoundPool.play(secondKeyReleaseSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                                fadeOutDrum();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        runDeferredStopIfSet();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    runDeferredStopIfSet();
                }
                resetPlayback();
            }

            // On cancel, any deferred stop runs and the drum fades out.
            if (event.getAction() == 3) {
                runDeferredStopIfSet();
                fadeOutDrum();
            }
            return false;
        }
    }
}
