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
    public int hiHatSoundId;
    public boolean loopFlagH;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public float drumVolumeTmp;
    public int releaseSoundId;
    public boolean muted;
    public int extraSoundId;
    public int pianoSoundId;
    public boolean drumPlaying;
    public int sustainSoundId;
    public Button keyButton3;
    public int playMode;
    public int altSoundBase;
    public int sustainState;
    public boolean keyHeld;
    public boolean drumsEnabled;
    public ImageView backgroundView1;
    public int bankIndex;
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
    public boolean noteLatched;
    public float baseVolume;
    public int altPressMode;
    public float touchX;
    public int lowKeyPlayMode;
    public String instrumentName2;
    public float touchY;
    public int currentSoundId2;
    public int selectedInstrumentMode;
    public int pendingNoteId;
    public float baseRate = 0.561F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public float drumRate = 1.4166F;
    public int pressureMode = 1;
    public int touchState;

    /* плавное затухание потока основного пула */
    public class BassFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    // SoundPool.setVolume takes a stream id, not a sound id, and does nothing if
                    // that stream has already stopped.
                    primarySoundPool.setVolume(bassStreamId, volume, volume);
                }
            }
        }
    }

    public class DrumFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    primarySoundPool.setVolume(drumStreamId, volume, volume);
                }
            }
        }
    }

    /* плавное затухание потоков второго пула */
    public class NoteFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }

    public class ChordFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(chordStreamId, volume, volume);
                }
            }
        }
    }

    public class HarmonyFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(harmonyStreamId, volume, volume);
                }
            }
        }
    }

    /* обработчик ползунка громкости второго пула */
    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress maps linearly to volume, so 80 gives 0.8; the value goes to secondaryVolume
            // and noteVolumeLow together, so layered notes started after this use it.
            secondaryVolume = noteVolumeLow = (float) progress / 100;
            bank2VolumeProgress = bank2SeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /* обработчики касаний клавиш */
    public class SingleKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Read once so every branch below scales volume from the same pressure sample.
            final float pressureValue = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The "drums" match is exact and case-sensitive; instrumentName2 must be non-null
                // before any touch arrives, or equals throws.
                if (instrumentName2.equals("drums")) {
                    drumVolumeTmp = 1.0f;
                    currentSoundId2 = pendingNoteId;
                    if (!muted) {
                        sustainSoundId = hiHatSoundId;
                    }
                    // Only very light touches below 0.04 rescale the volume, for example 0.02 *
                    // 37.5 = 0.75. Heavier touches keep whatever pressureVolume was set before,
                    // which starts at 1.0.
                    if (pressureMode == 1 && pressureValue < 0.04f) {
                        pressureVolume = pressureValue * 37.5f;
                    }
                    // Drums always play at rate 1.0; SoundPool accepts rates between 0.5 and 2.0.
                    effectStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1.0f);
                    fadeStream2Flag = true;
                    if (!muted) {
                        // The stream id is stored in octaveIndex and later used to fade this
                        // layered stream.
                        octaveIndex = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, drumVolumeTmp);
                        loopFlagH = true;
                    }
                }
                // Piano notes play at drumRate, 1.4166 by default, which raises the pitch of the
                // sample; the same rate is reused for the release sound on UP.
                drumVolumeTmp = drumRate;
                currentSoundId2 = pianoSoundId;
                if (!muted) {
                    int altSustainId = altSoundBase;
                }
                if (pressureMode == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 37.5f;
                }
                effectStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, drumVolumeTmp);
                fadeStream2Flag = true;
                if (!muted) {
                    octaveIndex = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, drumVolumeTmp);
                    loopFlagH = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Sliding is followed only while touchState2 is not 1.
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyLeft = blackKeyButton.getX();
                    double keyWidth = blackKeyButton.getWidth();
                    // The edge is computed from the key's x position and width with a ratio of
                    // 0.16666.
                    double edge = KeyBounds.limit(keyWidth, keyWidth, keyWidth, 0.16665999591350555, keyLeft, keyLeft, keyLeft);
                    boolean pastEdge = touchX > edge;
                }
                // While a slide is already active, touchState is non-zero, so the next key is
                // sounded before the slide state is set again.
                if (touchState != 0) {
                    playKeyAndRelease();
                }
                touchState = 1;
                startSlideNote();
            }
            // A release with touchState set plays the release sample from drumSoundPool unless
            // playMode is 1, and plays a release layer from releaseSoundPool unless sustainState
            // is 1 or the app is muted.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode != 1) {
                    if (touchState != 0) {
                        if (playMode != 1) {
                            // Reuses the touch's pressure volume and rate so the release sample
                            // matches the note that was struck.
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, drumVolumeTmp);
                            startKeyFade();
                        }
                        if (sustainState != 1) {
                            if (!muted) {
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, drumVolumeTmp);
                                startSustainFade();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        startKeyFade();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    startKeyFade();
                }
                resetPlayback();
            }
            // A cancelled gesture only fades. It plays no release sample and does not reset
            // playback.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startKeyFade();
                startSustainFade();
            }
            // Returning false leaves the event unconsumed, so the Button's own touch handling
            // still runs.
            return false;
        }
    }

    /**
     * Fades the secondary-pool stream whose id is kept in currentSoundId; despite the field name,
     * that value holds a stream id returned by play.
     */
    public class CurrentSoundFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(currentSoundId, volume, volume);
                }
            }
        }
    }

    public class TwoKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final float pressureValue = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName2.equals("drums")) {
                    // The layered drum sound plays at rate 1.0, the same as the main drum hit.
                    fadeEnd = 1.0f;
                    currentSoundId2 = drumIdE4;
                    if (!muted) {
                        sustainSoundId = activeNoteCount;
                    }
                    if (pressureMode == 1 && pressureValue < 0.04f) {
                        pressureVolume = pressureValue * 37.5f;
                    }
                    keyE4StreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1.0f);
                    drumPlaying = true;
                    if (!muted) {
                        harmonyFadeStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, fadeEnd);
                        musicNames = true;
                    }
                }
                // This key uses lowKeyRate as its pitch rate for the note, the layer and the
                // release sound.
                fadeEnd = lowKeyRate;
                currentSoundId2 = altKeySoundId;
                if (!muted) {
                    int altSustainId = altNoteTrack;
                }
                if (pressureMode == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 37.5f;
                }
                keyE4StreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, fadeEnd);
                drumPlaying = true;
                if (!muted) {
                    harmonyFadeStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, fadeEnd);
                    musicNames = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyLeft = keyButton6.getX();
                    double keyWidth = keyButton6.getWidth();
                    // This key's edge uses threshold with a ratio of 0.125. The neighbouring key's
                    // edge below is checked only when the touch is past this one.
                    double edge = KeyBounds.threshold(keyWidth, keyWidth, keyWidth, 0.125, keyLeft, keyLeft, keyLeft);
                    if (touchX > edge) {
                        double nextLeft = keyButton3.getX();
                        double nextWidth = keyButton3.getWidth();
                        double nextEdge = KeyBounds.limit(nextWidth, nextWidth, nextWidth, 0.125, nextLeft, nextLeft, nextLeft);
                        boolean pastNextEdge = touchX > nextEdge;
                    }
                    // Unlike the first key, the slide handling here happens only while touchState2
                    // is not 1.
                    if (touchState != 0) {
                        playLowKey();
                    }
                    touchState = 1;
                    startSlideNote();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode != 1) {
                    if (touchState != 0) {
                        if (playMode != 1) {
                            // The release sample is cKeySoundId at the rate fadeEnd, which was set
                            // on DOWN.
                            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, fadeEnd);
                            fadeOutKeysAlt();
                        }
                        if (sustainState != 1) {
                            if (!muted) {
                                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, fadeEnd);
                                startLowKeySustainFade();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        fadeOutKeysAlt();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    fadeOutKeysAlt();
                }
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeOutKeysAlt();
                startLowKeySustainFade();
            }
            return false;
        }
    }

    public class DrumTouchListener2 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final float pressureValue = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName2.equals("drums")) {
                    // The drum layer here plays at rate 1.0; piano presses switch to highKeyRate.
                    keyVolumeTmp = 1.0f;
                    currentSoundId2 = drumKitSoundId;
                    if (!muted) {
                        sustainSoundId = altSoundId2;
                    }
                    if (pressureMode == 1 && pressureValue < 0.04f) {
                        pressureVolume = pressureValue * 37.5f;
                    }
                    activeStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1.0f);
                    drumStarted = true;
                    if (!muted) {
                        // The stream id lands in currentSoundId, which CurrentSoundFadeTask later
                        // fades.
                        currentSoundId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, keyVolumeTmp);
                        loopFlagF = true;
                    }
                }
                keyVolumeTmp = highKeyRate;
                currentSoundId2 = pianoSoundId;
                if (!muted) {
                    int altSustainId = altSoundBase;
                }
                if (pressureMode == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 37.5f;
                }
                activeStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, keyVolumeTmp);
                drumStarted = true;
                if (!muted) {
                    currentSoundId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, keyVolumeTmp);
                    loopFlagF = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyLeft = keyButton5.getX();
                    double keyWidth = keyButton5.getWidth();
                    double edge = KeyBounds.limit(keyWidth, keyWidth, keyWidth, 0.125, keyLeft, keyLeft, keyLeft);
                    // Inclusive comparison: a touch exactly on the edge counts as crossing onto
                    // the next key, and only a crossing triggers the slide.
                    if (touchX >= edge) {
                        if (touchState != 0) {
                            playKeyAndRelease2();
                        }
                        touchState = 1;
                        startSlideNote();
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode != 1) {
                    if (touchState != 0) {
                        if (playMode != 1) {
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, keyVolumeTmp);
                            startHighKeyFade();
                        }
                        // The release layer needs both sustain off and sound unmuted, and playback
                        // is reset whether or not it plays.
                        if (sustainState != 1 && !muted) {
                            releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, keyVolumeTmp);
                            startHighKeySustainFade();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        startHighKeyFade();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    startHighKeyFade();
                }
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startHighKeyFade();
                startHighKeySustainFade();
            }
            return false;
        }
    }
}
