package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.tools.r8.GeneratedOutlineSupport;

import java.io.File;

/**
 * The lint suppression covers the whole activity, including the SoundPool and MotionEvent integer
 * constants used below.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int releaseSoundId;
    public int spareStreamId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int sustainSoundId;
    public boolean keyPressed;
    public Button buttonLeft;
    public int playMode;
    public Button buttonRight;
    public int sustainState;
    public boolean sustainPlaying;
    public boolean sustainActive;
    public int keyStreamId;
    public boolean notePlaying;
    public int drumSustainSoundId;
    public boolean fadeActive;
    public ImageView backgroundView1;
    public int soundIndex;
    public int noteIndex;
    public boolean slideActive;
    public ImageView backgroundView7;
    public int keySoundId;
    public boolean holdActive;
    public File soundFile;
    public int pianoSoundId;
    public int scrollDirection;
    public int drumSoundId;
    public float pitchRate;
    public float noteRate;
    public float slideRate;
    public int releaseMode;
    public float touchX;
    public int pianoSustainSoundId;
    public float keyRate;
    public String instrumentName;
    public float touchY;
    public int currentSoundId;
    public int keySustainStreamId;
    public int releaseNoteId;
    public int touchMode;
    /**
     * This is 2/3 of normal speed. SoundPool accepts playback rates from 0.5 to 2.0, so every rate
     * kept here must stay in that range.
     */
    public float pianoRate = 0.6666667F;
    /**
     * This is below pianoRate but still above SoundPool's 0.5 minimum rate.
     */
    public float lowPianoRate = 0.561F;
    /**
     * Starts at full volume. Once velocity scaling lowers it, it keeps that value for later
     * touches until a light touch scales it again.
     */
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    /**
     * When this is 1, light touches set pressureVolume from the touch pressure. Any other value
     * leaves the volume unchanged.
     */
    public int velocityMode = 1;
    public int touchState;

    /**
     * Loads the two release-note samples into drumSoundPool. The sleep blocks only the thread that
     * runs this task.
     */
    public class SoundLoader2 implements Runnable {

        @Override
        public void run() {
            // Priority 1 is passed to load(). The ids returned here are what the ACTION_UP
            // handlers later pass to drumSoundPool.play().
            releaseNoteId = drumSoundPool.load(getApplicationContext(), releaseNoteRes, 1);
            secondReleaseNoteId = drumSoundPool.load(getApplicationContext(), secondReleaseNoteRes, 1);
            try {
                // An interrupt during this pause is logged, and the task then ends normally.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public SoundLoader2() {
            Log.d("Enter Raw Music", "Enter Raw Music..8");
        }
    }

    /**
     * Each fader class has the same shape. It waits 80 ms on the current thread's Handler, then
     * lowers one stream's volume. The no-argument Handler needs a Looper on the calling thread.
     */
    public class AltSustainFader implements Runnable {

        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            /**
             * A new FadeStep is built for each fade, so every fade starts again from 1.0.
             */
            public float volume = 1.0F;

            @Override
            public void run() {
                // All steps run inside a single run() call, with no delay between them. The volume
                // moves from 1.0 down in steps of 0.01, about 100 steps, and ends at or just below
                // zero.
                while (volume > 0) {
                    // The compound assignment narrows the double result back to float.
                    volume -= .01;
                    secondarySoundPool.setVolume(altSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class BassFadeTask implements Runnable {

        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= .01;
                    primarySoundPool.setVolume(bassStreamId, volume, volume);
                }
            }
        }
    }

    public class NoteSustainFader implements Runnable {

        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= .01;
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }

    public class PendingStreamFader implements Runnable {

        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= .01;
                    primarySoundPool.setVolume(pendingStreamId, volume, volume);
                }
            }
        }
    }

    public class SecondKeyFader implements Runnable {

        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= .01;
                    primarySoundPool.setVolume(secondKeyStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Touch handler for the first key. It plays the attack on primarySoundPool and, when not
     * muted, a sustain layer on secondarySoundPool.
     */
    public class PadTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Pressure is read once per event and is used only when the event is ACTION_DOWN.
            float pressureVal = event.getPressure();
            // Only plain action codes are compared. ACTION_POINTER_DOWN and ACTION_POINTER_UP from
            // extra fingers match none of these branches.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    keyRate = 1.0F;
                    currentSoundId = drumSoundId;
                    if (!muted) {
                        sustainSoundId = drumSustainSoundId;
                    }
                    // Only touches lighter than 0.04 are scaled. For example, 0.02 * 37 = 0.74,
                    // and the upper bound is just under 0.04 * 37 = 1.48. Firmer touches keep the
                    // previous pressureVolume.
                    if (velocityMode == 1 && pressureVal < .04f) {
                        pressureVolume = pressureVal * 37.0F;
                    }
                    // SoundPool.play returns 0 when the sound cannot be played. That 0 is stored
                    // here as the stream id, and a later setVolume on it has no effect.
                    keyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    keyPressed = true;
                    if (!muted) {
                        // The sustain layer plays at secondaryVolume and is not scaled by
                        // pressure.
                        keySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, keyRate);
                        sustainPlaying = true;
                    }
                }

                keyRate = pianoRate;
                currentSoundId = pianoSoundId;
                if (!muted) {
                    int pianoSustain = pianoSustainSoundId;
                }
                if (velocityMode == 1 && pressureVal < .04f) {
                    pressureVolume = pressureVal * 37.0F;
                }
                keyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyRate);
                keyPressed = true;
                if (!muted) {
                    keySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, keyRate);
                    sustainPlaying = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Drag handling runs only when scrollDirection is 1.
                if (scrollDirection == 1) {
                    // The raw X is a screen coordinate, but getX() on the buttons is relative to
                    // their parent. The two match only when the parent starts at the screen's left
                    // edge.
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double rightX = buttonRight.getX();
                    double rightWidth = buttonRight.getWidth();
                    double rightEdge = GeneratedOutlineSupport.a(rightWidth, rightWidth, rightWidth, 1.05, rightX, rightX, rightX);
                    if (touchX > rightEdge) {
                        double leftX = buttonLeft.getX();
                        double leftWidth = buttonLeft.getWidth();
                        boolean pastLeftEdge = touchX > rightEdge - leftWidth * 1.05;
                    }
                    // A hold that is already in progress is stopped before a new one begins, so
                    // only one hold runs at a time.
                    if (touchState != 0) {
                        stopHeldNote();
                    }
                    touchState = 1;
                    beginKeyHold();
                }
            }

            // Which release steps run depends on releaseMode, touchState, playMode and
            // sustainState. resetPlayback() can run more than once during one ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (releaseMode == 1) {
                    if (touchState == 0) {
                        if (playMode == 1) {
                            // The release note plays at the same volume and rate as the attack, so
                            // it matches the key that was pressed.
                            drumSoundPool.play(releaseNoteId, pressureVolume, pressureVolume, 0, 0, keyRate);
                            startKeyFade();
                        }
                        if (sustainState == 1) {
                            if (!muted) {
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, keyRate);
                                startSustainFade();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (releaseMode == 0) {
                        startKeyFade();
                    }
                    resetPlayback();
                }
                if (releaseMode == 0) {
                    startKeyFade();
                }
                resetPlayback();
            }
            // On a cancelled gesture both the key and the sustain fade out, but resetPlayback() is
            // not called.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startKeyFade();
                startSustainFade();
            }

            // Returning false lets the view's own touch handling run as well. For a clickable view
            // such as a Button, that keeps the later events of the gesture arriving here.
            return false;
        }
    }

    public class DrumSustainFader implements Runnable {

        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= .01;
                    secondarySoundPool.setVolume(drumActiveStream, volume, volume);
                }
            }
        }
    }

    /**
     * Switches to the trumpet. The state is saved and reset before the octave range is chosen,
     * then the trumpet background is highlighted and the others are set back to the plain
     * background.
     */
    public class InstrumentSelectListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            instrumentName = "trumpet";
            playMode = 1;
            saveSoundState();
            resetInstrumentState();
            selectOctaveRange();

            trumpetBackground.setBackgroundResource(R.drawable.ic_bg1);

            backgroundView2.setBackgroundResource(R.drawable.ic_bg);
            drumsBgImage.setBackgroundResource(R.drawable.ic_bg);
            backgroundView3.setBackgroundResource(R.drawable.ic_bg);
            backgroundView4.setBackgroundResource(R.drawable.ic_bg);
            // instrumentLabel gets the focused button drawable, not ic_bg1.
            instrumentLabel.setBackgroundResource(R.drawable.button_focused);
            backgroundView1.setBackgroundResource(R.drawable.ic_bg);
            backgroundView7.setBackgroundResource(R.drawable.ic_bg);
        }
    }

    /**
     * Touch handler for the second key. It follows the same pattern as PadTouchListener but uses
     * the second-key stream ids, rates and release sounds.
     */
    public class KeyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pressureVal = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    secondKeyRate = 1.0F;
                    currentSoundId = secondDrumSoundId;
                    if (!muted) {
                        int drumSustain = secondDrumSustainSoundId;
                    }
                    if (velocityMode == 1 && pressureVal < .04f) {
                        // The scale factor here is 37.5, not 37. A touch just under 0.04 gives
                        // just under 1.5.
                        pressureVolume = pressureVal * 37.5F;
                    }
                    secondKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    secondKeyPressed = true;
                    if (!muted) {
                        secondKeySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                        secondSustainPlaying = true;
                    }
                }
                if (!octaveShifted) {
                    currentSoundId = pianoSoundId;
                    // A rate of 0.625 is within SoundPool's 0.5–2.0 range.
                    secondKeyRate = 0.625F;
                    if (!muted) {
                        sustainSoundId = pianoSustainSoundId;
                        if (velocityMode == 1 && pressureVal < .04f) {
                            pressureVolume = pressureVal * 37.5F;
                        }
                        // This call passes the literal 0.625F, which is the same value as
                        // secondKeyRate set just above.
                        secondKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 0.625F);
                        secondKeyPressed = true;
                        if (!muted) {
                            secondKeySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                            secondSustainPlaying = true;
                        }
                    }
                    if (velocityMode == 1 && pressureVal < .04f) {
                        pressureVolume = pressureVal * 37.5F;
                    }
                    secondKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, secondKeyRate);
                    secondKeyPressed = true;
                    if (!muted) {
                        secondKeySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                        secondSustainPlaying = true;
                    }
                }
                secondKeyRate = secondPianoRate;
                currentSoundId = secondPianoSoundId;
                if (!muted) {
                    sustainSoundId = secondPianoSustainSoundId;
                    if (velocityMode == 1 && pressureVal < .04f) {
                        pressureVolume = pressureVal * 37.5F;
                    }
                    secondKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, secondKeyRate);
                    secondKeyPressed = true;
                    if (!muted) {
                        secondKeySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                        secondSustainPlaying = true;
                    }
                }

                if (velocityMode == 1 && pressureVal < .04f) {
                    pressureVolume = pressureVal * 37.5F;
                }
                secondKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, secondKeyRate);
                secondKeyPressed = true;
                if (!muted) {
                    secondKeySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                    secondSustainPlaying = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (scrollDirection == 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double rightX = secondButtonRight.getX();
                    double rightWidth = secondButtonRight.getWidth();
                    // The edge is computed from secondButtonRight, not from the first key's
                    // buttons.
                    double rightEdge = GeneratedOutlineSupport.a(rightWidth, rightWidth, rightWidth, 1.05, rightX, rightX, rightX);
                    if (touchX > rightEdge) {
                        Log.d("Enter Click..", "Enter Click..9..");
                        double leftX = secondButtonLeft.getX();
                        double leftWidth = secondButtonLeft.getWidth();
                        boolean pastLeftEdge = touchX > rightEdge - leftWidth * 1.05;
                    }
                    if (touchState != 0) {
                        Log.d("Enter Click..", "Enter Click..10..");
                        stopSecondHeldNote();
                    }
                    touchState = 1;
                    beginKeyHold();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.d("Enter Click..", "Enter Click..11..");
                if (releaseMode == 1) {
                    Log.d("Enter Click..", "Enter Click..12..");
                    if (touchState == 0) {
                        Log.d("Enter Click..", "Enter Click..13..");
                        if (playMode == 1) {
                            Log.d("Enter Click..", "Enter Click..14..");
                            // The second key's release note uses secondReleaseNoteId, which
                            // SoundLoader2 loads.
                            drumSoundPool.play(secondReleaseNoteId, pressureVolume, pressureVolume, 0, 0, secondKeyRate);
                            startSecondKeyFade();
                        }
                        if (sustainState == 1) {
                            Log.d("Enter Click..", "Enter Click..15..");
                            if (!muted) {
                                releaseSoundPool.play(secondReleaseSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                                startSecondSustainFade();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (releaseMode == 0) {
                        Log.d("Enter Click..", "Enter Click..16..");
                        startSecondKeyFade();
                    }
                    resetPlayback();
                }
                if (releaseMode == 0) {
                    Log.d("Enter Click..", "Enter Click..17..");
                    startSecondKeyFade();
                }
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                Log.d("Enter Click..", "Enter Click..18..");
                startSecondKeyFade();
                startSecondSustainFade();
            }

            // As in PadTouchListener, returning false lets the button's own handling keep the
            // gesture's later events arriving.
            return false;
        }
    }

}
