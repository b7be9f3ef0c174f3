package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.math.helper.AppUtils;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int altSoundId;
    public int altSoundBase;
    public int drumSoundIdB2;
    public int c3SmallSample;
    public int secondaryStreamId;
    public int drumSoundId;
    public Button dKeyButton;
    public SoundPool primarySoundPool;
    public Button keyButton30;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public int c4SmallSample;
    public boolean notePlaying;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public boolean fadeOutPending;
    public int pianoSoundId;
    public int sustainSoundId;
    public int playMode;
    public int pianoSustainSoundId;
    public int sustainState;
    public Button keyButton7;
    public int clapPadSoundId;
    public boolean autoPlay;
    public ImageView backgroundView1;
    public boolean drumsEnabled;
    public int primaryStreamId;
    public boolean pressedFlagD;
    public boolean drumsMuted;
    public ImageView backgroundView7;
    public int bankSelection;
    public int instrumentIndex;
    public boolean drumStarted;
    public boolean drumTouched;
    public int lastNoteIndex;
    public int effectStreamId;
    public boolean pressedFlagF3;
    public boolean fadeFlag;
    public ImageView overlayView;
    public int cachedSoundId;
    public boolean pressedFlagG;
    public int drumKeySoundId;
    public boolean keyHeld;
    public int drumSustainSoundId;
    public boolean isPlaying;
    public File soundFile;
    public int keySoundId;
    public boolean sustainPlaying;
    public int currentOctave;
    public boolean keyPlaying;
    public int touchState2;
    public int altState;
    public Button keyBFlat;
    public int altPressMode;
    public float touchX;
    public int keySustainSoundId;
    public String instrumentName;
    public float touchY;
    public float drumVolume2;
    public int drumPadSoundId;
    public int currentSoundId2;
    public int cKeySoundId;
    public float keyVolume;
    public int touchSoundId;
    public float baseRate = 0.561F;
    public float keyVolumeHigh = 0.7916666F;
    public float blackKeyPlaybackRate = 0.8854166F;
    public float drumVolumeBoost = 1.25F;
    public float pressureVolume = 1.0F;
    public float secondaryPressureVolume = 0.8F;
    public int touchStateInit = 0;
    public int pressureMode = 1;
    public int touchState;
    public boolean fadeOutDrumPending;

    public class SecondaryStreamFadeTask implements Runnable {
        @Override
        public void run() {
            // Runs the fade 80 ms after this task is posted. new Handler() binds to the calling
            // thread's Looper, so this must run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new FadeLoop(), 80);
        }

        public class FadeLoop implements Runnable {
            /**
             * Each FadeLoop instance starts at full volume and counts down once. A new instance is
             * needed for every fade, because a finished loop stays at or below zero.
             */
            public float currentVolume = 1.0F;

            @Override
            public void run() {
                // The whole ramp from 1.0 down to zero runs in one pass without yielding, so the
                // stream drops to silence almost at once rather than fading over time. Subtracting
                // 0.01 in float gives about 100 setVolume calls, and the last value can land
                // slightly below zero.
                while (currentVolume > 0.0) {
                    currentVolume = (float) (currentVolume - 0.01);
                    secondarySoundPool.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }
    }

    public class PoolFadeOutStarter2 implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    // Fades whichever stream id bellSoundId holds when the delayed step runs, not
                    // when it was scheduled. A newer play call made within the 80 ms is the one
                    // that gets faded.
                    primarySoundPool.setVolume(bellSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class BassFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80);
        }

        public class VolumeFadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    // The stream id is read when the step runs, so a key pressed again within 80
                    // ms has its new stream faded.
                    primarySoundPool.setVolume(drumStreamIdB, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class NoteStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80);
        }

        public class VolumeFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }

    public class FadeOutFourthStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeOutStreamStep(), 80);
        }

        public class FadeOutStreamStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    secondarySoundPool.setVolume(sustainStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class PianoTouchListener3 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View key, MotionEvent event) {
            // Pressure is read for every action, but it only affects volume on ACTION_DOWN.
            float pressure = event.getPressure();

            //Key pressed
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // For the "drums" instrument, the pad sample plays first at rate 1.0. The code
                // then falls through and also plays the key sample, so one drums press starts two
                // primary streams. Each play overwrites drumKeySoundId, leaving only the second
                // stream reachable by that field. instrumentName must not be null here, or equals
                // throws.
                if (instrumentName.equals("drums")) {
                    keyVolume = 1.0F;
                    currentSoundId2 = clapPadSoundId;
                    if (!muted) {
                        sustainSoundId = drumSustainSoundId;
                    }

                    // Light touches scale the volume by the pressure
                    if (pressureMode == 1) if (pressure < 0.04F) {
                        // Scales light touches linearly. A pressure of 0.02 gives a volume of
                        // 0.75, and the ceiling 0.04 gives 1.5. Pressures at or above 0.04 leave
                        // pressureVolume at its last value, which is 1.0 before any light touch.
                        pressureVolume = pressure * 37.5F;
                    }
                    drumKeySoundId = primarySoundPool.play(currentSoundId2, pressureVolume,
                            pressureVolume, 0, 0, 1.0F);
                    notePlaying = true;
                    if (!muted) {
                        // The secondary stream plays whatever sustainSoundId currently holds. On
                        // the non-drums path nothing assigns it, so the last drums value, or 0, is
                        // used.
                        secondaryStreamId = secondarySoundPool.play(sustainSoundId, secondaryPressureVolume,
                                secondaryPressureVolume, 0, 0, keyVolume);
                        sustainPlaying = true;
                    }
                }
                keyVolume = keyVolumeHigh;
                currentSoundId2 = keySoundId;

                if (!muted) {
                    // Stored only in a local and then discarded, so sustainSoundId is not changed
                    // by this branch.
                    int sustainCandidate = keySustainSoundId;
                }

                if (pressureMode == 1) if (pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }

                drumKeySoundId = primarySoundPool.play(currentSoundId2, pressureVolume,
                        pressureVolume, 0, 0, keyVolume);
                notePlaying = true;
                if (!muted) {
                    secondaryStreamId = secondarySoundPool.play(sustainSoundId, secondaryPressureVolume,
                            secondaryPressureVolume, 0, 0, keyVolume);
                    sustainPlaying = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();

                    // Both comparisons end in an empty statement, so they have no effect on the
                    // code that follows. The 0.16665999591350555 factor is passed as the
                    // interpolation weight.
                    if (touchX > AppUtils.lerp(keyBFlat.getWidth(),
                            keyBFlat.getWidth(), keyBFlat.getWidth(),
                            0.16665999591350555, keyBFlat.getX(),
                            keyBFlat.getX(), keyBFlat.getX()))
                        if (touchX > AppUtils.lerp(keyButton7.getWidth(),
                                keyButton7.getWidth(), keyButton7.getWidth(),
                                0.16665999591350555, keyButton7.getX(),
                                keyButton7.getX(), keyButton7.getX()));


                    // Only a slide that follows an earlier move (touchState already 1) triggers
                    // slideFromKey. The first move just marks the state.
                    if (touchState != 0) {

                        slideFromKey();

                    }
                    touchState = 1;
                    onKeySlide();

                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // These ACTION_UP branches fall through into one another, so resetPlayback can run
                // up to four times for a single release. It must tolerate being called repeatedly.
                if (altPressMode != 1) {

                    {
                        if (touchState != 0) {

                            if (playMode != 1) {
                                // When playMode is not 1, the release sample plays on
                                // drumSoundPool using the current pressure volume and keyVolume as
                                // its rate.
                                drumSoundPool.play(cKeySoundId, pressureVolume,
                                        pressureVolume, 0, 0, keyVolume);
                                fadeStream1IfPending();
                            }

                            // With sustainState not equal to 1 and sound not muted, the release
                            // tail also plays on releaseSoundPool.
                            if (sustainState != 1) {

                                if (!muted) {
                                    releaseSoundPool.play(altSoundId, secondaryPressureVolume,
                                            secondaryPressureVolume, 0, 0, keyVolume);
                                    fadeStream8IfPending();

                                }
                                resetPlayback();

                            }
                            resetPlayback();

                        }
                        if (altPressMode != 0) {

                            fadeStream1IfPending();
                        }
                        resetPlayback();

                    }

                }
                if (altPressMode != 0) {
                    fadeStream1IfPending();
                }
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // On cancel, both pending fades run without a reset.
                fadeStream1IfPending();

                fadeStream8IfPending();

            }
            // Returning false means the listener does not consume the event, so the view's own
            // handling still runs.
            return false;
        }
    }

    public class PianoTouchListener2 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View key, MotionEvent event) {
            float pressure = event.getPressure();

            //Key pressed
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumVolume2 = 1.0F;
                    currentSoundId2 = drumPadSoundId;
                    if (!muted) {
                        sustainSoundId = drumSoundIdB2;
                    }

                    // Light touches scale the volume by the pressure
                    if (pressureMode == 1) if (pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    primaryStreamId = primarySoundPool.play(currentSoundId2, pressureVolume,
                            pressureVolume, 0, 0, 1.0F);
                    keyPlaying = true;
                    if (!muted) {
                        lastNoteIndex = secondarySoundPool.play(sustainSoundId, secondaryPressureVolume,
                                secondaryPressureVolume, 0, 0, drumVolume2);
                        fadeOutPending = true;
                    }
                }
                // drumVolume2 is passed as the playback rate on the piano path. Here it is 1.25,
                // so the piano sample plays pitched up.
                drumVolume2 = drumVolumeBoost;
                currentSoundId2 = pianoSoundId;

                if (!muted) {
                    int sustainCandidate = pianoSustainSoundId;
                }

                if (pressureMode == 1) if (pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }

                primaryStreamId = primarySoundPool.play(currentSoundId2, pressureVolume,
                        pressureVolume, 0, 0, drumVolume2);
                keyPlaying = true;
                if (!muted) {
                    lastNoteIndex = secondarySoundPool.play(sustainSoundId, secondaryPressureVolume,
                            secondaryPressureVolume, 0, 0, drumVolume2);
                    fadeOutPending = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();


                    // Here 0.125 is passed as the interpolation weight. As in the other listener,
                    // the result of these comparisons is not used.
                    if (touchX > AppUtils.lerp(keyButton30.getWidth(),
                            keyButton30.getWidth(), keyButton30.getWidth(),
                            0.125, keyButton30.getX(),
                            keyButton30.getX(), keyButton30.getX()))
                        if (touchX > AppUtils.lerp(dKeyButton.getWidth(),
                                dKeyButton.getWidth(), dKeyButton.getWidth(),
                                0.125, dKeyButton.getX(),
                                dKeyButton.getX(), dKeyButton.getX()));


                    if (touchState != 0) {

                        playKeyE6();
                    }
                    touchState = 1;
                    onKeySlide();

                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode != 1) {

                    {
                        if (touchState != 0) {

                            if (playMode != 1) {
                                drumSoundPool.play(drumSoundId, pressureVolume,
                                        pressureVolume, 0, 0, drumVolume2);
                                fadeKeyStream();
                            }

                            if (sustainState != 1) {

                                if (!muted) {
                                    releaseSoundPool.play(releaseSoundId, secondaryPressureVolume,
                                            secondaryPressureVolume, 0, 0, drumVolume2);
                                    fadeReleaseStream();

                                }
                                resetPlayback();

                            }
                            resetPlayback();

                        }
                        // When playMode is not 0 and altPressMode is not 1, the primary stream is
                        // reset to pressureVolume instead of being faded. This branch is repeated
                        // outside the altPressMode check, so it can run twice per release.
                        if (playMode != 0) {

                            if (altPressMode != 1) {
                                primarySoundPool.setVolume(primaryStreamId, pressureVolume,
                                        pressureVolume);
                                resetPlayback();

                            }
                            if (altPressMode != 0) {
                                fadeKeyStream();
                            }
                            resetPlayback();

                        }
                        if (altPressMode != 0) {
                            fadeKeyStream();
                        }
                        resetPlayback();

                    }

                }
                if (playMode != 0) {

                    if (altPressMode != 1) {
                        primarySoundPool.setVolume(primaryStreamId, pressureVolume,
                                pressureVolume);
                        resetPlayback();

                    }
                    if (altPressMode != 0) {
                        fadeKeyStream();
                    }
                    resetPlayback();

                }
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeKeyStream();

                fadeReleaseStream();

            }
            return false;
        }
    }


    public class DrumFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new DrumFadeStep(), 80);
        }

        public class DrumFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0) {
                    volume = (float) (volume - 0.01);
                    // currentOctave is used here as a SoundPool stream id.
                    primarySoundPool.setVolume(currentOctave, volume, volume);
                }
            }
        }
    }

    public class SoundLoader implements Runnable {
        @Override
        public void run() {
            // The resource ids in c3SmallSample and c4SmallSample must be set before this runs.
            // load returns sound ids at once, but playback needs the asynchronous load to finish.
            // The 200 ms sleep only delays this thread and does not wait for loading to finish.
            altSoundId = releaseSoundPool.load(getApplicationContext(), c3SmallSample, 1);
            releaseSoundId = releaseSoundPool.load(getApplicationContext(), c4SmallSample, 1);

            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    public class SecondaryPoolFadeOutTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    // secondaryStreamId is read when the loop runs, so it fades the latest
                    // secondary stream started by PianoTouchListener3.
                    secondarySoundPool.setVolume(secondaryStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class DelayedStopTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoopStream2(), 80);
        }

        public class FadeLoopStream2 implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    primarySoundPool.setVolume(effectStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }
}
