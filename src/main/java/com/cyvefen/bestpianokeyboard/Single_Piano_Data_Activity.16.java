package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import com.android.tools.r8.GeneratedOutlineSupport;
import java.util.ArrayList;

/**
 * Applies to the whole class, so lint's WrongConstant check is silenced for every constant passed
 * here.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public float drumSoundE;
    /**
     * Base value copied into posB on key-down and passed to SoundPool.play as the playback rate.
     */
    public float baseReleaseVolume = 0.528F;
    /**
     * Shared by every key. Low-pressure touches overwrite it, and other touches leave the last
     * value in place.
     */
    public float pressureVolume = 1.0F;
    public Button b3fKey;
    /**
     * 1 turns on pressure-scaled volume for light touches; any other value keeps pressureVolume
     * unchanged.
     */
    public int pressureEnabled = 1;
    public int sustainMode;
    public boolean isRecording = false;
    public int bHighStreamId;
    public int altNoteId;
    public SoundPool soundPool, releasePool;
    public int drumSoundId4;
    public int defaultSoundId;
    public int currentSoundId;
    public boolean leftKeyHeld;
    public String instrumentName;
    public boolean keyHeld;
    public Button blackKey8;
    public Button blackKey2;
    public boolean notePlaying3;
    public int activeStreamId;
    public float posB;

    public ArrayList<String> soundNames;
    public ArrayList<String> chordNames;
    public ArrayList<String> currentFileList, activePlaylist;
    public int blackKeyPressed4 = 0;
    public SeekBar volumeSeekBar;

    public int indexF4;

    public float volumeStep;

    public int pressedCount;
    public int pedalState;
    public int lockState;
    public float touchX;
    public float touchY;
    public int touchState;
    public int releaseSoundId;


    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            // A Handler built with no arguments binds to the calling thread's Looper, so this must
            // run on a thread that has one, such as the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // Starting from 1.0 in 0.01 steps takes about 100 iterations. Float rounding means
                // the last value can be slightly below zero.
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(bHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class DelayedVolumeFadeStarter implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamId, volume, volume);
                }
            }
        }
    }

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class EbStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(ebSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class MiddleStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(altSoundId, volume, volume);
                }
            }
        }
    }

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class AltStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
                }
            }
        }
    }

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class ActiveStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(activeStreamId, volume, volume);
                }
            }
        }
    }

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class LowStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

    /**
     * Plays three streams of the same sample at once, at rates keyRatioS, blackKeyRate and
     * keyRatioR, and lights the three matching keys.
     */
    public class ChordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            float touchPressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // Raising drumVolume does not change the sample id; currentNoteSoundId is still
                // set from defaultSoundId below.
                if (instrumentName.equals("drums"))
                    drumVolume = 1.0f;
                currentNoteSoundId = defaultSoundId;

                // Only touches lighter than 0.04 change the volume. For example, pressure 0.03
                // gives 0.6, and at the 0.04 boundary it would be 0.8. Heavier touches keep the
                // previous pressureVolume.
                if (pressureEnabled == 1 && touchPressure < 0.04F)
                    pressureVolume = touchPressure * 20;

                // With sustain and pedal both on, earlier ringing notes are cut before this chord
                // starts.
                if (sustainMode == 1 && pedalState == 1)
                    stopPianoSounds();
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                aKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioR);
                f3Key.setBackgroundResource(R.drawable.f_key_pressed);
                blackKey5.setBackgroundResource(R.drawable.black_key_focused);
                cKeyButton.setBackgroundResource(R.drawable.c_key_pressed);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {

                // With sustain and pedal on, the release sample plays at the same three rates
                // before the fade is queued. With the pedal off, the sound stops at once. Any
                // other pedal value leaves the streams playing.
                if (sustainMode == 1 && pedalState == 1) {

                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioR);
                    postFadeTask();

                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                f3Key.setBackgroundResource(R.drawable.f_key_newbkg);
                blackKey5.setBackgroundResource(R.drawable.black_keys_background);
                cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }

            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }

    /**
     * The two plays on key-down share activeStreamId, so only the second stream's id is kept for
     * the later fade, setVolume and stop calls.
     */
    public class LeftKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            float touchPressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int soundId;
                // For drums the rate is set to 1.0, but it is overwritten before any play call
                // uses it.
                if (instrumentName.equals("drums")) {
                    posB = 1.0f;
                    soundId = drumSoundId4;
                } else
                    soundId = defaultSoundId;

                // While recording, the first play is skipped; the altNoteId play below runs either
                // way.
                if (isRecording) {
                } else {
                    currentSoundId = soundId;
                    posB = 0.528F;
                    // The factor here is 37.5. For example, pressure 0.02 gives 0.75, and values
                    // near 0.04 give about 1.5.
                    if (pressureEnabled == 1 && touchPressure < 0.04F)
                        pressureVolume = touchPressure * 37.5f;
                    activeStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, posB);
                    notePlaying3 = true;
                }
                posB = baseReleaseVolume;
                currentSoundId = altNoteId;

                if (pressureEnabled == 1 && touchPressure < 0.04F)
                    pressureVolume = touchPressure * 37.5f;
                activeStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, posB);
                notePlaying3 = true;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // A lockState of 1 ignores drags, so sliding across keys does not retrigger notes.
                if (lockState == 1) {
                } else {

                    touchX = event.getRawX();
                    touchY = event.getY();
                    if (touchX > GeneratedOutlineSupport.a(blackKey8.getWidth(), blackKey8.getWidth(), blackKey8.getWidth(), 0.16665999591350555d, (double) blackKey8.getX(), (double) blackKey8.getX(), (double) blackKey8.getX()) && (touchX > GeneratedOutlineSupport.b(blackKey2.getWidth(), blackKey2.getWidth(), blackKey2.getWidth(), 0.16665999591350555d, (double) blackKey2.getX(), (double) blackKey2.getX(), (double) blackKey2.getX()))) {
                    } else {
                    }

                    // Releases the key that was previously under the finger before handleTouch
                    // takes the new position.
                    if (touchState != 0) {
                        releaseKeyE();
                    }
                    touchState = 1;
                    handleTouch();

                }
            }

            // The nesting can call resetPlayback and clear notePlaying3 several times per release,
            // so both must tolerate repeated calls. The last pair always runs.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        // touchState is set to 1 only by a drag, so a plain tap-and-lift skips the
                        // release sample and fade.
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, posB);

                            // The fade is posted to the UI thread because the fade task creates a
                            // Handler, which needs a Looper.
                            if (notePlaying3)
                                runOnUiThread(new ActiveStreamFadeTask());
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                // Resets the held stream to the touch volume rather than silencing
                                // it.
                                soundPool.setVolume(activeStreamId, pressureVolume, pressureVolume);
                                notePlaying3 = false;
                                resetPlayback();
                            }
                            notePlaying3 = false;
                            resetPlayback();
                        }
                        notePlaying3 = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(activeStreamId, pressureVolume, pressureVolume);
                            notePlaying3 = false;
                            resetPlayback();
                        }
                        notePlaying3 = false;
                        resetPlayback();
                    }
                    notePlaying3 = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(activeStreamId, pressureVolume, pressureVolume);
                        notePlaying3 = false;
                        resetPlayback();
                    }
                    notePlaying3 = false;
                    resetPlayback();
                }
                notePlaying3 = false;
                resetPlayback();
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                // A cancelled gesture stops the stream at once, without the release sample or
                // fade.
                soundPool.stop(activeStreamId);
            }

            return false;
        }
    }

    public class RightKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            float touchPressure = event.getPressure();

            // The drum rate of 1.0 is overwritten by keyRatioR, so both branches play at
            // keyRatioR.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    posZ = 1.0f;
                    currentSoundId = drumSoundId2;
                } else
                    currentSoundId = defaultSoundId;
                posZ = keyRatioR;

                if (pressureEnabled == 1 && touchPressure < 0.04F)
                    pressureVolume = touchPressure * 37.5f;
                cHighStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, posZ);
                notePlaying2 = true;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (lockState == 1) {

                } else {

                    touchX = event.getRawX();
                    touchY = event.getY();
                    // The 0.125 factor differs from the 0.16666 used for the left key. Both
                    // branches of this test are empty, so the outcome has no effect.
                    if (touchX > GeneratedOutlineSupport.a(dKeyButton.getWidth(), dKeyButton.getWidth(), dKeyButton.getWidth(), 0.125d, (double) dKeyButton.getX(), (double) dKeyButton.getX(), (double) dKeyButton.getX()) && (touchX > GeneratedOutlineSupport.b(b3Key.getWidth(), b3Key.getWidth(), b3Key.getWidth(), 0.125d, (double) b3Key.getX(), (double) b3Key.getX(), (double) b3Key.getX()))) {
                    } else {
                    }

                    if (touchState != 0) {
                        releaseKeyC();
                    }
                    touchState = 1;
                    handleTouch();

                }
            }

            // Unlike the left key, there is no unconditional reset at the end. When sustainMode is
            // 0 and the pedal is 1, notePlaying2 stays set.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, posZ);

                            if (notePlaying2)
                                runOnUiThread(new HighStreamFadeTask());
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(cHighStreamId, pressureVolume, pressureVolume);
                                notePlaying2 = false;
                                resetPlayback();
                            }
                            notePlaying2 = false;
                            resetPlayback();
                        }
                        notePlaying2 = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(cHighStreamId, pressureVolume, pressureVolume);
                            notePlaying2 = false;
                            resetPlayback();
                        }
                        notePlaying2 = false;
                        resetPlayback();
                    }
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(cHighStreamId, pressureVolume, pressureVolume);
                        notePlaying2 = false;
                        resetPlayback();
                    }
                    notePlaying2 = false;
                    resetPlayback();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                // Stops only the last stream recorded in cHighStreamId.
                soundPool.stop(cHighStreamId);
            }

            return false;
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean boolFromUser) {
            int v = progress;
            // Maps progress to a 0–1 player volume; for example, progress 50 gives 0.5. The same
            // value is used for both channels.
            leftVolume = ((float) v) / 100.0f;
            mediaPlayer.setVolume(leftVolume, leftVolume);
            // Reads the bar itself rather than the progress argument. The result is the same
            // inside this callback.
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
