package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import common.util.math.helper.KeyGeometry;
import java.util.ArrayList;

/**
 * Lint's WrongConstant check is silenced for the whole class, so misuse of int constants anywhere
 * in it is not flagged.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {

    public Button cKeyButton;
    public int cKeyStreamId;
    public int currentNoteSoundId;
    public int releaseSoundId2;
    public Button highlightedButton;
    public SoundPool releasePool;
    public float touchX;
    public SoundPool soundPool;
    public String instrumentName;
    public float touchY;
    public int streamId;
    public int ebSoundId;
    public Button f3Key;
    public Button aKeyButton;
    public ArrayList<String> keyNames;
    public ArrayList<String> playbackList;
    public Button blackKey1;
    public ArrayList<String> currentFileList;
    public Button blackKey3;
    public int touchState;
    public ArrayList<String> soundNames;
    public int listIndex;
    public float volumeStep;
    public int lockState;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pedalState;
    public boolean keyHeld;
    public boolean keyReleased;
    public int secondarySoundId;
    public boolean mediaPlaying;
    public int defaultSoundId;
    public boolean keyReleased2;
    public boolean slideSecondActive;
    public int aStreamIdLow;
    public int drumSoundD;
    public float keyRate2;
    public int extraSampleId;
    public int bHighStreamId;
    public int currentSoundId;
    public boolean keyHeld2;
    public float keyRate;
    public int fKeyStreamId;
    public int aKeyStreamId;
    public float fullVolume = 1.0F;
    public float keyRatioHalf = 0.5F;
    public float keyRatioTwoThirds = 0.6666667F;
    public float highVolume = 0.838F;
    public float keyRatioHigh = 0.9375F;
    public float keyRatioLow = 0.593F;
    public float pressureVolume = 1.0F;
    public float drumVolume = 1.0F;
    public int pressureEnabled = 1;
    public int modeIndex = 0;
    public int stepIndex = 0;

    /**
     * Fades the stream in aStreamIdAlt after an 80 ms delay on a Handler bound to the looper of
     * the thread that runs this task.
     */
    public class FadeAltKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        // Steps the stream volume down to silence
        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // The loop runs to completion inside one callback with no delay between steps.
                // Starting from 1.0 in 0.01 steps, it makes about a hundred setVolume calls and
                // ends at or just below zero.
                while (fadeVolume > 0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Fades aStreamIdLow, the stream started by ChordKeyTouchListener, after an 80 ms delay.
     */
    public class FadeLowKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        // Steps the stream volume down to silence
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

    /**
     * The track only counts as playing if start() actually took effect. Otherwise the player is
     * reset and no progress updates are started.
     */
    public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer player) {
            player.start();
            if (player.isPlaying()) {
                mediaPlaying = true;
                // Rewinds to the start before reading the position, so the progress bar begins at
                // the first frame.
                player.seekTo(0);
                playbackPosition = player.getCurrentPosition();
                trackDuration = player.getDuration();
                // The seek bar's range is the track length in milliseconds, so progress values map
                // one to one onto positions.
                playbackSeekBar.setMax(trackDuration);
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
                startProgressUpdates();
                return;
            }
            resetPlayer();
        }
    }

    /**
     * Stops every stream id this class tracks. SoundPool ignores ids that are no longer playing,
     * so stale ids are harmless.
     */
    public class StopAllSoundsTask implements Runnable {
        @Override
        public void run() {
            soundPool.stop(cKeyStreamId);
            soundPool.stop(aKeyStreamId);
            soundPool.stop(fKeyStreamId);
            soundPool.stop(lastKeyStreamId);
            soundPool.stop(octaveShift);
        }
    }

    /**
     * Fades fStreamId after an 80 ms delay.
     */
    public class FadeFKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        // Steps the stream volume down to silence
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(fStreamId, volume, volume);
                }
            }
        }
    }

    // ---------------- Key press handlers ----------------
    public class KeyPressListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums"))
                    drumVolume = 1.0f;
                currentNoteSoundId = defaultSoundId;
                // Light touches below 0.04 pressure are scaled up rather than used directly. For
                // example, 0.02 × 20 gives 0.4. Firmer touches keep the last pressureVolume.
                if (pressureEnabled == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 20f;
                }
                // With sustain and pedal both on, earlier notes are cut before new ones start, so
                // the chord does not stack on held streams.
                if (sustainMode == 1 && pedalState == 1)
                    stopPianoSounds();
                // The last argument is the playback rate, not a volume. 0.5 is an octave down and
                // 0.6666667 is a fifth down, both within SoundPool's 0.5 to 2.0 range. highVolume
                // (0.838) is also passed here as a rate.
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioTwoThirds);
                aKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioHalf);
                f3Key.setBackgroundResource(R.drawable.f_key_pressed);
                aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);
                cKeyButton.setBackgroundResource(R.drawable.c_key_pressed);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Under sustain with the pedal on, release samples are played at the same three
                // rates and a delayed fade is queued instead of a hard stop.
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioTwoThirds);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioHalf);
                    postFadeTask();
                } else {
                    // Without the pedal, notes stop on lift. With the pedal on but sustain off,
                    // they keep ringing.
                    if (pedalState == 0) {
                        stopPianoSounds();
                    }
                }
                f3Key.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.f_key_newbkg);
                aKeyButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.a_key_background);
                cKeyButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.c_key_newbkg);
            }

            // A cancelled gesture, for example when a parent takes over the touch, always silences
            // the chord and restores the highlighted button.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                highlightedButton.setBackgroundResource(R.drawable.button_default);
                stopPianoSounds();
            }

            // Returning false lets the Button's own touch handling run as well. Because Buttons
            // are clickable, that handling still claims the gesture, so MOVE and UP keep arriving
            // here.
            return false;
        }
    }

    /**
     * Single-note key played at rate keyRatioHigh (0.9375, close to a semitone down). Under drums
     * it uses the bHighStreamId sample instead of defaultSoundId.
     */
    public class ChordKeyTouchListener2 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int chordSound;
                if (instrumentName.equals("drums")) {
                    keyRate = 1.0f;
                    chordSound = bHighStreamId;
                } else {
                    chordSound = defaultSoundId;
                }
                currentSoundId = chordSound;
                // This overwrites the 1.0 set for drums just above, so drums also play at
                // keyRatioHigh.
                keyRate = keyRatioHigh;
                // Soft-touch scaling is steeper here than on the chord key. For example, 0.02 ×
                // 37.5 gives 0.75, and 0.039 gives about 1.46.
                if (pressureEnabled == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 37.5f;
                }
                ebSoundId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyRate);
                keyHeld2 = true;
            }

            // When sliding is not locked, moving across keys releases the previous note before
            // touchState is set to 1 and the touch is handled as a new one.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (lockState != 1) {
                    touchX = motionEvent.getRawX();
                    touchY = motionEvent.getY();
                    // Both geometry checks have empty bodies, so only the release and the
                    // handleTouch call below affect behaviour.
                    if (touchX > KeyGeometry.outerEdge(cKeyButton.getWidth(), cKeyButton.getWidth(), cKeyButton.getWidth(), 0.125, cKeyButton.getX(), cKeyButton.getX(), cKeyButton.getX())) {
                        if (touchX > KeyGeometry.innerEdge(aKeyButton.getWidth(), aKeyButton.getWidth(), aKeyButton.getWidth(), 0.125, aKeyButton.getX(), aKeyButton.getX(), aKeyButton.getX())) {
                        }
                    }
                    if (touchState != 0) {
                        releaseBbKey();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // With either sustain or the pedal on, lifting the finger leaves the note ringing.
                // Only ACTION_CANCEL or another handler stops it.
                if (sustainMode == 1 || pedalState == 1) {
                } else {
                    if (touchState != 0) {
                        releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRate);
                        if (keyHeld2) {
                            // The note is only handed off if this key still holds it, since
                            // keyHeld2 is cleared on every release.
                            runOnUiThread(new DelayedNoteRunnable());
                        }
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            // Restores the stream's volume to the touch level before clearing
                            // state.
                            soundPool.setVolume(ebSoundId, pressureVolume, pressureVolume);
                            keyHeld2 = false;
                            resetPlayback();
                        }
                        keyHeld2 = false;
                        resetPlayback();
                    }
                    // Whichever branch ran above, the key always ends up released and playback is
                    // reset.
                    keyHeld2 = false;
                    resetPlayback();
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(ebSoundId);
            }
            return false;
        }
    }

    public class FadeStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        // Steps the stream volume down to silence
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(streamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same flow as ChordKeyTouchListener2, but at rate keyRatioLow (0.593). Under drums it uses
     * drumSoundD, and the note is tracked in aStreamIdLow and slideSecondActive.
     */
    public class ChordKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int chordSound;
                if (instrumentName.equals("drums")) {
                    keyRate2 = 1.0f;
                    chordSound = drumSoundD;
                } else {
                    chordSound = defaultSoundId;
                }
                currentSoundId = chordSound;
                // Like the other chord key, this replaces the drum rate of 1.0 set above.
                keyRate2 = keyRatioLow;
                if (pressureEnabled == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 37.5f;
                }
                aStreamIdLow = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyRate2);
                slideSecondActive = true;
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (lockState != 1) {
                    touchX = motionEvent.getRawX();
                    touchY = motionEvent.getY();
                    if (touchX > KeyGeometry.outerEdge(blackKey3.getWidth(), blackKey3.getWidth(), blackKey3.getWidth(), 0.16666, blackKey3.getX(), blackKey3.getX(), blackKey3.getX())) {
                        if (touchX > KeyGeometry.innerEdge(blackKey1.getWidth(), blackKey1.getWidth(), blackKey1.getWidth(), 0.16666, blackKey1.getX(), blackKey1.getX(), blackKey1.getX())) {
                        }
                    }
                    if (touchState != 0) {
                        releaseAKey();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // The release sample and fade only happen with both sustain and pedal off. The
                // state reset below runs on every lift regardless.
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRate2);
                            if (slideSecondActive) {
                                runOnUiThread(new FadeLowKeyTask());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(aStreamIdLow, pressureVolume, pressureVolume);
                                slideSecondActive = false;
                                resetPlayback();
                            }
                            slideSecondActive = false;
                            resetPlayback();
                        }
                        slideSecondActive = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(aStreamIdLow, pressureVolume, pressureVolume);
                            slideSecondActive = false;
                            resetPlayback();
                        }
                        slideSecondActive = false;
                        resetPlayback();
                    }
                    slideSecondActive = false;
                    resetPlayback();
                }
                // These final steps run on every ACTION_UP, so slideSecondActive is always false
                // afterwards.
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(aStreamIdLow, pressureVolume, pressureVolume);
                        slideSecondActive = false;
                        resetPlayback();
                    }
                    slideSecondActive = false;
                    resetPlayback();
                }
                slideSecondActive = false;
                resetPlayback();
            }

            // A cancel stops the stream outright, without the release sample or fade.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(aStreamIdLow);
            }
            return false;
        }
    }
}
