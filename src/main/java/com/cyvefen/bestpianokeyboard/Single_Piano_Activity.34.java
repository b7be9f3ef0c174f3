package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import com.android.tools.r8.GeneratedOutlineSupport;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int drumKeySustainReleaseSoundId;
    public c.b.b.a.a.x.a_2 adlistener;
    public int drumStreamIdB;
    public int keyReleaseSoundId;
    public int drumSoundB;
    public SoundPool primarySoundPool;
    public SoundPool secondaryReleaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool releaseSoundPool;
    public int keySustainReleaseSoundId;
    public boolean muted;
    public int fadeStreamIdA;
    public int crashSoundId;
    public int cymbalSoundId;
    public int pianoStreamId;
    public int defaultKeySoundId;
    public int sustainSoundId;
    public int playMode;
    public boolean fadeSixQueued;
    public int defaultSustainSoundId;
    public int blackKeyStreamId;
    public int sustainState;
    public Button keyButton8;
    public int delayedFadeStreamId;
    public Button keyButton7;
    public int keyboardMode;
    public int activeKeyCount;
    public boolean fadeOutKeyPending;
    public boolean drumsEnabled;
    public boolean secondaryStarted;
    public boolean loopFading;
    public boolean metronomeOn;
    public ImageView iconView;
    public int drumTapCount;
    public int drumStreamPrimary;
    public boolean voiceModeEnabled;
    public ImageView badgeView;
    public int drumStreamSecondary;
    public int pendingStreamId;
    public boolean loopStarted;
    public File storageFile;
    public int keySoundId;
    public int primarySoundId;
    public int streamIdHigh;
    public int touchState2;
    public int chimeStreamId;
    public int upperNoteStreamId;
    public int lowerNoteStreamId;
    public int keyTouchState;
    public float fadeStartVolume;
    public int tapCount;
    public int altPressMode;
    public float touchX11;
    public int songBeat;
    public boolean fadeOutEnabled;
    public float currentRate;
    public String instrumentName2;
    public float touchY12;
    public int currentSoundId2;
    public float keyLocationX;
    public int drumKeyReleaseSoundId;
    public Button keyButton19;
    public int menuSelection;
    public Button keyButton20;
    public float baseRate = 0.561F;
    public float keyVolumeLow = 0.593F;
    public float keyVolumeHigh = 0.7916666F;
    public float pressureVolume = 1.0F;
    public float defaultRate = 1.3333F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public int touchState;
    public boolean drumsMuted;

    public class FadeOutDrumsFourth implements Runnable {
        @Override
        public void run() {
            // The Handler binds to the looper of the calling thread, so this must run on a thread
            // that has one, such as the main thread. The fade then starts 80 ms later.
            new Handler().postDelayed(new DrumsFadeLoop(), 80L);
        }

        public class DrumsFadeLoop implements Runnable {

            public float remainingVolume = 1.0F;

            @Override
            public void run() {

                // The whole fade runs as one loop with no delay between steps, so the stream
                // reaches zero within a single call rather than over time. It takes about 100
                // steps of 0.01, and the last step takes the volume slightly below zero before the
                // loop stops.
                while (
                        remainingVolume > 0F) {
                    // The float volume is widened to double for the subtraction and narrowed back,
                    // so rounding builds up over the roughly 100 steps.
                    remainingVolume -= 0.01;
                    secondarySoundPool.setVolume(drumFourthStreamId, remainingVolume, remainingVolume);
                }
            }
        }
    }

    public class FadeAltKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {

            public float currentVolume = 1.0F;

            @Override
            public void run() {

                while (
                        currentVolume > 0F) {
                    currentVolume -= 0.01;
                    secondarySoundPool.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }
    }

    public class PrimaryFaderD implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {

                while (
                        volume > 0F) {
                    volume -= 0.01;
                    primarySoundPool.setVolume(cachedSoundId, volume, volume);
                }
            }
        }
    }

    public class FadeOutFirstStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FirstStreamFader(), 80L);
        }

        public class FirstStreamFader implements Runnable {

            public float fadeVolume = 1.0F;

            @Override
            public void run() {

                while (
                        fadeVolume > 0F) {
                    fadeVolume -= 0.01;
                    secondarySoundPool.setVolume(pendingSoundIdB, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeNoteStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }

        public class VolumeFadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {

                while (
                        volume > 0F) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }

    public class KeyPressListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            float p;

            p = event.getPressure();

            // One ACTION_DOWN can start up to four primary streams plus their secondary streams,
            // because the blocks that follow are not exclusive. Only the last stream ID started is
            // kept in pianoStreamId and fadeStreamIdA, so only that one can be faded later.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // The comparison throws if instrumentName2 is still null when the first touch
                // arrives.
                if (instrumentName2.equals("drums")) {
                    currentRate = 1.0F;
                    currentSoundId2 = drumSoundB;
                    if (!muted) {
                        int cymbal = cymbalSoundId;
                    }

                    // Light touches scale the key volume by pressure
                    if (pressureMode == 1 && p < 0.04f)
                        pressureVolume = 37.5f * p;

                    pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                            0, 0, 1.0F);
                    fadeOutEnabled = true;
                    if (!muted) {
                        fadeStreamIdA = secondarySoundPool.play(sustainSoundId,
                                secondaryVolume, secondaryVolume, 0, 0, currentRate);
                        fadeOutKeyPending = true;
                    }
                }
                // This block runs for every instrument, drums included, unless drumsMuted is set.
                // It replaces the sound and rate chosen in the drums block.
                if (!drumsMuted) {
                    currentSoundId2 = keySoundId;
                    currentRate = 0.7916666F;
                    if (!muted) {
                        // sustainSoundId is given the value of songBeat here, so the secondary
                        // pool plays whatever ID that field holds.
                        sustainSoundId = songBeat;
                        if (pressureMode == 1 && p < 0.04f)
                            pressureVolume = 37.5f * p;
                        pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                                0, 0, 0.7916666F);
                        fadeOutEnabled = true;
                        if (!muted) {

                            fadeStreamIdA = secondarySoundPool.play(sustainSoundId,
                                    secondaryVolume, secondaryVolume, 0, 0, currentRate);
                            fadeOutKeyPending = true;
                        }
                    }
                    if (pressureMode == 1 && p < 0.04f)
                        pressureVolume = 37.5f * p;
                    pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                            0, 0, currentRate);
                    fadeOutEnabled = true;
                    if (!muted) {
                        fadeStreamIdA = secondarySoundPool.play(sustainSoundId,
                                secondaryVolume, secondaryVolume, 0, 0, currentRate);
                        fadeOutKeyPending = true;
                    }
                }
                // keyVolumeHigh is used as the playback rate here. At 0.7916666 it matches the
                // literal rate used in the block above.
                currentRate = keyVolumeHigh;
                currentSoundId2 = defaultKeySoundId;
                if (!muted) {
                    sustainSoundId = defaultSustainSoundId;
                    if (pressureMode == 1 && p < 0.04f)
                        pressureVolume = 37.5f * p;
                    pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                            0, 0, currentRate);
                    fadeOutEnabled = true;
                    if (!muted) {
                        fadeStreamIdA = secondarySoundPool.play(sustainSoundId,
                                secondaryVolume, secondaryVolume, 0, 0, currentRate);
                        fadeOutKeyPending = true;
                    }
                }
                if (pressureMode == 1 && p < 0.04f)
                    pressureVolume = 37.5f * p;
                pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                        0, 0, currentRate);
                fadeOutEnabled = true;
                if (!muted) {
                    fadeStreamIdA = secondarySoundPool.play(sustainSoundId,
                            secondaryVolume, secondaryVolume, 0, 0, currentRate);
                    fadeOutKeyPending = true;
                }
            }

            // Sliding only counts while touchState2 is not 1. The bounds computed below feed
            // nothing, so each move event just triggers playKeyG4s once touchState is set, and
            // onKeySlide on every move.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                if (touchState2 != 1) {

                    touchX11 = event.getRawX();
                    touchY12 = event.getY();
                    double buttonX = keyButton19.getX();
                    double buttonWidth = keyButton19.getWidth();
                    double slideLimit = GeneratedOutlineSupport.a(buttonWidth, buttonWidth, buttonWidth,
                            0.16665999591350555, buttonX, buttonX, buttonX);
                    if (touchX11 > slideLimit) {
                        double nextX = keyButton20.getX();
                        double nextWidth = keyButton20.getWidth();
                        double nextSlideLimit = GeneratedOutlineSupport.b(nextWidth, nextWidth, nextWidth,
                                0.16665999591350555, nextX, nextX, nextX);
                        boolean beyondNextKey = touchX11 > nextSlideLimit;
                    }

                    if (touchState != 0) {
                        playKeyG4s();
                    }
                    // touchState is set after the check, so the first move after a press plays
                    // nothing. Each later move plays again.
                    touchState = 1;

                    onKeySlide();
                }
            }
            // resetPlayback can run up to four times on a single release, because the nested
            // branches each call it and then fall through to the outer calls. Any change to
            // resetPlayback has to tolerate being called repeatedly.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode != 1) {
                    if (touchState != 0) {

                        // playMode other than 1 plays the release sample and starts the primary
                        // fade. sustainState other than 1 adds the secondary release and its fade.
                        if (playMode != 1) {
                            releaseSoundPool.play(keyReleaseSoundId, pressureVolume, pressureVolume,
                                    0, 0, currentRate);
                            fadeOutIfEnabled();
                        }
                        if (sustainState != 1) {
                            if (!muted) {
                                secondaryReleaseSoundPool.play(keySustainReleaseSoundId,
                                        secondaryVolume, secondaryVolume, 0, 0, currentRate);
                                fadeOutKey();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }

                    // altPressMode is not 1 on this path, so this check is true for any value
                    // other than 0.
                    if (altPressMode != 0) {
                        fadeOutIfEnabled();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    fadeOutIfEnabled();
                }
                resetPlayback();
            }
            // A cancelled gesture fades both streams but leaves touchState and the other playback
            // fields unreset.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeOutIfEnabled();
                fadeOutKey();
            }
            // Returning false means the listener does not consume the event. This leaves the
            // view's own touch handling in place.
            return false;
        }

    }

    /**
     * Only the drum loops and my records items are handled. Every other item returns false, so the
     * menu processes it as usual.
     */
    @SuppressLint("RestrictedApi")
    public class OptionsMenuCallback implements MenuBuilder.Callback {
        public final View anchorView;

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId != R.id.drum_loops) {
                if (itemId != R.id.my_records) {
                    return false;
                }
                // menuSelection is stored before the branch, whichever path then runs. When
                // adlistener is null, the activities start directly.
                menuSelection = 2;
                if (adlistener != null) {
                    adlistener.d(Single_Piano_Activity.this);
                } else {
                    startPlayPauseActivities();
                }
                return true;
            }
            setDrumLoopPlaylist(anchorView);
            return true;
        }

        public OptionsMenuCallback(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }

    public class DelayedFadeTaskA implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoopSecondary2(), 80L);
        }

        public class FadeLoopSecondary2 implements Runnable {

            public float fadeVolume = 1.0F;

            @Override
            public void run() {

                while (
                        fadeVolume > 0F) {
                    fadeVolume -= 0.01;
                    secondarySoundPool.setVolume(delayedFadeStreamId, fadeVolume, fadeVolume);
                }
            }
        }

    }

    public class BassFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new BassFadeStep(), 80L);
        }

        public class BassFadeStep implements Runnable {

            public float fadeVolume = 1.0F;

            @Override
            public void run() {

                while (
                        fadeVolume > 0F) {
                    fadeVolume -= 0.01;
                    primarySoundPool.setVolume(drumStreamIdB, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class DrumKeyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            float p;

            p = event.getPressure();

            // The drums branch's choices are always overwritten by the assignments below it. Only
            // sustainSoundId, which is set to activeKeyCount, can carry through.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                if (instrumentName2.equals("drums")) {
                    fadeStartVolume = 1.0f;
                    currentSoundId2 = crashSoundId;
                    if (!muted) {
                        sustainSoundId = activeKeyCount;
                    }
                }
                // fadeStartVolume is passed to play as the rate, not as a volume. Its 0.593 sits
                // inside SoundPool's allowed rate range of 0.5 to 2.0.
                fadeStartVolume = keyVolumeLow;
                currentSoundId2 = keySoundId;
                if (!muted) {
                    int beat = songBeat;
                }


                if (pressureMode == 1 && p < 0.04f)
                    pressureVolume = 37.5f * p;
                blackKeyStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                        0, 0, fadeStartVolume);
                // The flags set here mark that the streams were started. They are the ones the
                // release and cancel paths rely on when fading.
                fadeSixQueued = true;
                if (!muted) {
                    // tapCount receives a stream ID here despite its name. Other code reading it
                    // as a counter would get the stream ID.
                    tapCount = secondarySoundPool.play(sustainSoundId,
                            secondaryVolume, secondaryVolume, 0, 0, fadeStartVolume);
                    secondaryStarted = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchState2 != 1) {
                    touchX11 = event.getRawX();
                    touchY12 = event.getY();
                    double buttonX = keyButton7.getX();
                    double buttonWidth = keyButton7.getWidth();
                    double slideLimit = GeneratedOutlineSupport.a(buttonWidth, buttonWidth, buttonWidth,
                            0.16665999591350555, buttonX, buttonX, buttonX);
                    if (touchX11 > slideLimit) {
                        double nextX = keyButton8.getX();
                        double nextWidth = keyButton8.getWidth();
                        double nextSlideLimit = GeneratedOutlineSupport.b(nextWidth, nextWidth, nextWidth,
                                0.16665999591350555, nextX, nextX, nextX);
                        boolean beyondNextKey = touchX11 > nextSlideLimit;
                    }
                    // As in the white-key listener, playback starts from the second move event
                    // onward.
                    if (touchState != 0) {
                        playGKey();
                    }
                    touchState = 1;

                    onKeySlide();
                }
            }
            // Release mirrors the white-key listener but uses the drum-key release sounds,
            // startFadeSix and startFadeEleven. resetPlayback again runs several times per
            // release.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode != 1) {
                    if (touchState != 0) {
                        if (playMode != 1) {
                            releaseSoundPool.play(drumKeyReleaseSoundId, pressureVolume, pressureVolume,
                                    0, 0, fadeStartVolume);
                            startFadeSix();
                        }
                        if (sustainState != 1) {
                            if (!muted) {
                                secondaryReleaseSoundPool.play(drumKeySustainReleaseSoundId,
                                        secondaryVolume, secondaryVolume, 0, 0, fadeStartVolume);
                                startFadeEleven();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }

                    if (altPressMode != 0) {
                        startFadeSix();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    startFadeSix();
                }
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startFadeSix();
                startFadeEleven();
            }
            return false;
        }

    }


}
