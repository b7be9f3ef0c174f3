package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.support.touch.math.TouchMath;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int altSoundId;
    public int drumSoundAlt;
    public SeekBar bank1SeekBar;
    public float scaleFactor;
    public int keyPressSoundId2;
    public SeekBar bank2SeekBar;
    public int drumSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public int sampleSetIndex;
    public int pianoSoundId;
    public int soundIdM2;
    public int sustainSoundId;
    public int soundIdO1;
    public int pianoStreamId2;
    public int soundIdP0;
    public int playMode;
    public int altSoundBase;
    public int sustainState;
    public float noteVolumeLow;
    public TextView instrumentLabel;
    public float currentPitchVolume;
    public boolean keyActive;
    public ImageView bgImageA5;
    public boolean keyPressed;
    public ImageView drumsBgImage;
    public ImageView bgImageC5;
    public boolean keyReleased;
    public ImageView backgroundView1;
    public int recordIndex;
    public int playbackIndex;
    public ImageView iconViewE5;
    public boolean keyHeld;
    public ImageView backgroundView7;
    public int octaveIndex;
    public boolean keyFading;
    public File recordFile;
    public ImageView bgImageK5;
    public int touchState2;
    public float sustainVolume;
    public int noteOffset;
    public Button keyButton17;
    public int drumSoundC;
    public Button keyButton13;
    public float pressRateAlt;
    public int noteIndex;
    public int altPressMode;
    public float touchX;
    public String instrumentName2;
    public float touchY;
    public float releaseRate;
    public int pressCount;
    public float lastTouchX;
    public int currentSoundId2;
    public int activeStreamId2;
    public float lastTouchY;
    public int shuffleIndex;
    public float startX;
    public float startY;
    public boolean isLooping;
    public float pressRate = 0.561F;
    public float pitchRate2 = 0.593F;
    public float pitchRate3 = 0.7083334F;
    public float pitchRate4 = 1.0F;
    public float pitchRate5 = 1.25F;
    public float pressureVolume = 1.0F;
    public float pitchRate6 = 1.3333F;
    public float secondaryVolume = 0.8F;
    public float pitchRate7 = 1.4166F;
    public int bank2VolumeProgress = 0;
    public int bank1VolumeProgress = 0;
    public int pressureMode = 1;
    public int touchState;

    /**
     * Each fade task waits 80 ms on a Handler made on the calling thread, then runs its FadeStep.
     * That thread therefore needs a Looper, such as the main thread.
     */
    public class BassFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        // Lowers the stream volume step by step until it reaches zero.
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // Within one run the volume drops by 0.01 per pass until it is no longer above
                // zero, about a hundred setVolume calls with no pause between them. The last value
                // set can be slightly below zero because of float rounding.
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    // The subtraction is done in double and narrowed back to float, so the steps
                    // are not exactly 0.01 apart.
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // The fade targets whatever id drumStreamIdB holds when each step runs, not
                    // the id at the time the task was posted.
                    activity.primarySoundPool.setVolume(activity.drumStreamIdB, next, next);
                }
            }
        }
    }

    public class FadeB1Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // The stream id is read from the field on every pass, so a new play() that
                    // overwrites activeStreamB redirects the rest of this fade.
                    activity.primarySoundPool.setVolume(activity.activeStreamB, next, next);
                }
            }
        }
    }

    public class FadeD5X1Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.drumPlayId, next, next);
                }
            }
        }
    }

    /**
     * The click toggles loopEnabled and sets the button image to match the new state.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (Single_Piano_Activity.this.loopEnabled) {
                Single_Piano_Activity.this.loopEnabled = false;
                Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop);
                return;
            }
            Single_Piano_Activity.this.loopEnabled = true;
            Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
        }
    }

    /**
     * The slider progress is divided by 100, so progress 80 gives 0.8. That value becomes both
     * secondaryVolume and currentPitchVolume.
     */
    public class ReverbSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            activity.secondaryVolume = activity.currentPitchVolume = progress / 100.0F;
            // The progress is read back from bank1SeekBar, not from the seekBar argument, so this
            // listener assumes it is attached to that bar.
            activity.bank1VolumeProgress = activity.bank1SeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class DelayedFadeTaskC implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.soundIdO1, next, next);
                }
            }
        }
    }

    public class FadeM2Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // This fade works on secondarySoundPool. An id from primarySoundPool would
                    // address a different stream here.
                    activity.secondarySoundPool.setVolume(activity.soundIdM2, next, next);
                }
            }
        }
    }

    public class DelayedFadeTaskD implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // noteOffset is passed as a stream id to secondarySoundPool.setVolume.
                    activity.secondarySoundPool.setVolume(activity.noteOffset, next, next);
                }
            }
        }
    }

    public class StringsModeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Single_Piano_Activity.this.instrumentName2 = "strings";
            Single_Piano_Activity.this.playMode = 1;
            // The state is saved before the levels are reset and the octave range is chosen.
            // Selecting strings also sets playMode to 1, which skips the drum pool sound on key
            // release.
            Single_Piano_Activity.this.saveSoundState();
            Single_Piano_Activity.this.resetSoundLevels();
            Single_Piano_Activity.this.selectOctaveRange();
            // Only drumsBgImage gets ic_bg1. The other tiles are set back to ic_bg and the label
            // gets the focused style.
            Single_Piano_Activity.this.drumsBgImage.setBackgroundResource(R.drawable.ic_bg1);
            Single_Piano_Activity.this.iconViewE5.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity.this.bgImageK5.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity.this.bgImageC5.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity.this.bgImageA5.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity.this.instrumentLabel.setBackgroundResource(R.drawable.button_focused);
            Single_Piano_Activity.this.backgroundView1.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity.this.backgroundView7.setBackgroundResource(R.drawable.ic_bg);
        }
    }

    public class DrumTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            float pressure = event.getPressure();
            // Action 0 is ACTION_DOWN, 2 is ACTION_MOVE, 1 is ACTION_UP and 3 is ACTION_CANCEL,
            // compared as raw ints. getAction() is not masked, so pointer index bits on
            // multi-touch actions make those events match none of these.
            if (event.getAction() == 0) {
                // The drums branch does not return. After its own play calls, the piano steps
                // below also run on the same ACTION_DOWN.
                if (activity.instrumentName2.equals("drums")) {
                    activity.sustainVolume = 1.0F;
                    int soundId = activity.currentSoundId2 = activity.drumSoundC;
                    if (!activity.muted) {
                        int unused = activity.shuffleIndex;
                    }
                    // Light touches scale the volume with the pressure.
                    if (activity.pressureMode == 1 && pressure < 0.04F) {
                        activity.pressureVolume = pressure * 37.5F;
                    }
                    float volume = activity.pressureVolume;
                    // The play arguments are left volume, right volume, priority 0, loop 0 (play
                    // once) and rate. The returned stream id overwrites drumSoundAlt, so only the
                    // latest stream stays reachable through that field.
                    activity.drumSoundAlt = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, 1.0F);
                    activity.isLooping = true;
                    if (!activity.muted) {
                        float secondary = activity.secondaryVolume;
                        // The secondary layer plays at the reverb slider level, with sustainVolume
                        // passed as the playback rate.
                        activity.pianoStreamId2 = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.sustainVolume);
                        activity.keyHeld = true;
                    }
                }
                // pressRate (0.561) is stored in sustainVolume and then used as the rate of every
                // later play call in this touch.
                float rate = activity.sustainVolume = activity.pressRate;
                int soundId = activity.currentSoundId2 = activity.pianoSoundId;
                if (!activity.muted) {
                    activity.sustainSoundId = activity.altSoundBase;
                    if (activity.pressureMode == 1 && pressure < 0.04F) {
                        activity.pressureVolume = pressure * 37.5F;
                    }
                    float volume = activity.pressureVolume;
                    activity.drumSoundAlt = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, rate);
                    activity.isLooping = true;
                    if (!activity.muted) {
                        float secondary = activity.secondaryVolume;
                        activity.pianoStreamId2 = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.sustainVolume);
                        activity.keyHeld = true;
                    }
                }
                if (activity.pressureMode == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 37.5F;
                }
                float volume = activity.pressureVolume;
                // This play uses currentSoundId2 as it was last set above, which is pianoSoundId
                // on every path through this block.
                activity.drumSoundAlt = activity.primarySoundPool.play(activity.currentSoundId2, volume, volume, 0, 0, activity.sustainVolume);
                activity.isLooping = true;
                if (!activity.muted) {
                    float secondary = activity.secondaryVolume;
                    activity.pianoStreamId2 = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.sustainVolume);
                    activity.keyHeld = true;
                }
            }
            if (event.getAction() == 2) {
                // When touchState2 is 1, move events are ignored.
                if (activity.touchState2 != 1) {
                    activity.touchX = event.getRawX();
                    activity.touchY = event.getY();
                    double touchX = activity.touchX;
                    double keyX = activity.keyButton17.getX();
                    double keyWidth = activity.keyButton17.getWidth();
                    // The computed edges do not affect anything after them. Only the touchState
                    // check below changes state on a move.
                    double leftEdge = TouchMath.keyLeftEdge(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX);
                    if (touchX > leftEdge) {
                        double innerX = activity.keyButton13.getX();
                        double innerWidth = activity.keyButton13.getWidth();
                        double innerEdge = TouchMath.keyInnerEdge(innerWidth, innerWidth, innerWidth, 0.125, innerX, innerX, innerX);
                    }
                    // A move plays D5 only if an earlier move already set touchState, so the first
                    // move after a fresh state only marks the hold.
                    if (activity.touchState != 0) {
                        activity.playKeyD5();
                    }
                    activity.touchState = 1;
                    activity.beginTouchHold();
                }
            }
            if (event.getAction() == 1) {
                // The nested blocks do not return, so resetPlayback can run up to four times on
                // one ACTION_UP. Any code added to it must tolerate repeated calls.
                if (activity.altPressMode != 1) {
                    if (activity.touchState != 0) {
                        if (activity.playMode != 1) {
                            // In any mode other than 1, releasing a key plays the drum pool sound
                            // at the current pressure volume and rate.
                            float volume = activity.pressureVolume;
                            activity.drumSoundPool.play(activity.drumSoundId, volume, volume, 0, 0, activity.sustainVolume);
                            activity.fadeStream7IfPending();
                        }
                        // The release sample plays only while sustainState is not 1 and sound is
                        // not muted.
                        if (activity.sustainState != 1) {
                            if (!activity.muted) {
                                float secondary = activity.secondaryVolume;
                                activity.releaseSoundPool.play(activity.releaseSoundId, secondary, secondary, 0, 0, activity.sustainVolume);
                                activity.postPendingF4Task();
                            }
                            activity.resetPlayback();
                        }
                        activity.resetPlayback();
                    }
                    if (activity.altPressMode != 0) {
                        activity.fadeStream7IfPending();
                    }
                    activity.resetPlayback();
                }
                if (activity.altPressMode != 0) {
                    activity.fadeStream7IfPending();
                }
                activity.resetPlayback();
            }
            // On ACTION_CANCEL only the fades are started and no release sample plays.
            if (event.getAction() == 3) {
                activity.fadeStream7IfPending();
                activity.postPendingF4Task();
            }
            // Returning false leaves the event to the view's own touch handling.
            return false;
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            // The volume slider overwrites pressureVolume, and light touches overwrite it again on
            // the next ACTION_DOWN while pressureMode is 1.
            activity.pressureVolume = activity.noteVolumeLow = progress / 100.0F;
            activity.bank2VolumeProgress = activity.bank2SeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class FadeL0Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // sampleSetIndex is passed as a stream id to secondarySoundPool.
                    activity.secondarySoundPool.setVolume(activity.sampleSetIndex, next, next);
                }
            }
        }
    }

    public class FadeW1Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.activeStreamId2, next, next);
                }
            }
        }
    }

    public class FadeOutVoiceFourTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.soundIdP0, next, next);
                }
            }
        }
    }

    public class PianoTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            float pressure = event.getPressure();
            if (event.getAction() == 0) {
                if (activity.instrumentName2.equals("drums")) {
                    activity.volumeLevel2 = 1.0F;
                    activity.currentSoundId2 = activity.keyPressSoundId2;
                }
                boolean muted = activity.muted;
                if (!muted) {
                    activity.sustainSoundId = activity.pianoSustainSoundId;
                }
                if (activity.pressureMode == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 37.5F;
                }
                // defaultVolumeScale becomes the rate for both play calls below, replacing the 1.0
                // set for drums.
                float rate = activity.volumeLevel2 = activity.defaultVolumeScale;
                // On ACTION_DOWN the sound id is always replaced by altSoundIdJ here, so the drums
                // assignment above does not decide which sound plays.
                int soundId = activity.currentSoundId2 = activity.altSoundIdJ;
                if (!muted) {
                    int unused = activity.altNoteTrack;
                }
                float volume = activity.pressureVolume;
                activity.fadeStreamIdB = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, rate);
                activity.fadeLoopPending = true;
                if (!activity.muted) {
                    // sustainSoundId is reassigned to altNoteTrack, replacing pianoSustainSoundId
                    // set a few lines earlier.
                    int trackId = activity.sustainSoundId = activity.altNoteTrack;
                    float secondary = activity.secondaryVolume;
                    activity.loopStreamId = activity.secondarySoundPool.play(trackId, secondary, secondary, 0, 0, activity.volumeLevel2);
                    activity.pressedFlagG = true;
                }
            }
            if (event.getAction() == 2) {
                if (activity.touchState2 != 1) {
                    activity.touchX = event.getRawX();
                    activity.touchY = event.getY();
                    // C keys are released only when the raw x is at or left of keyButton3's x.
                    // getRawX is in screen coordinates while getX is relative to the parent view,
                    // so the two match only when the parent sits at the screen origin.
                    if (!(activity.touchX > activity.keyButton3.getX())) {
                        if (activity.touchState != 0) {
                            activity.releaseCKeys();
                        }
                        activity.touchState = 1;
                        activity.beginTouchHold();
                    }
                }
            }
            // As in the drum listener, resetPlayback may run several times for a single ACTION_UP.
            if (event.getAction() == 1) {
                if (activity.altPressMode != 1) {
                    if (activity.touchState != 0) {
                        if (activity.playMode != 1) {
                            float volume = activity.pressureVolume;
                            // cKeySoundId plays on release in any mode other than 1, after which
                            // all fades start.
                            activity.drumSoundPool.play(activity.cKeySoundId, volume, volume, 0, 0, activity.volumeLevel2);
                            activity.fadeOutAll();
                        }
                        if (activity.sustainState != 1) {
                            if (!activity.muted) {
                                float secondary = activity.secondaryVolume;
                                activity.releaseSoundPool.play(activity.altSoundId, secondary, secondary, 0, 0, activity.volumeLevel2);
                                activity.releaseSecondaryKey();
                            }
                            activity.resetPlayback();
                        }
                        activity.resetPlayback();
                    }
                    if (activity.altPressMode != 0) {
                        activity.fadeOutAll();
                    }
                    activity.resetPlayback();
                }
                if (activity.altPressMode != 0) {
                    activity.fadeOutAll();
                }
                activity.resetPlayback();
            }
            if (event.getAction() == 3) {
                activity.fadeOutAll();
                activity.releaseSecondaryKey();
            }
            return false;
        }
    }
}
