package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import outline.code.shared.math.ArithmeticOutline;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int altSoundId;
    public int keySoundAlt2;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public boolean muted;
    public boolean loopFlagK;
    public int heldStreamId;
    public int sustainSoundId;
    public int playMode;
    public int keyboardState;
    public int sustainState;
    public Button keyButton9;
    public Button keyButton4;
    public boolean usbMusicDir;
    public int volumeLevel;
    public boolean loopFlagQ;
    public boolean loopFlagR;
    public boolean loopFlagO;
    public ImageView backgroundView1;
    public int drumFadeSoundId;
    public int drumBaseId;
    public int activeNoteCount2;
    public boolean fadeFlag;
    public ImageView backgroundView7;
    public int instrumentMode;
    public boolean autoPlay;
    public File soundFile;
    public int altSoundIdJ;
    public int touchState2;
    public int altPressMode;
    public float touchX;
    public int altNoteTrack;
    public int selectedMode2;
    public String instrumentName2;
    public float touchY;
    public float pressVolume;
    public int currentSoundId2;
    public int cKeySoundId;
    public int noteStreamId;
    public float baseRate = 0.561F;
    public float defaultPlayRate = 0.7083334F;
    /**
     * This is the starting volume for every press until a press lighter than 0.04 replaces it.
     */
    public float pressureVolume = 1.0F;
    /**
     * This volume is used for every secondary layer and release sound, and is independent of touch
     * pressure.
     */
    public float secondaryVolume = 0.8F;
    /**
     * The value 1 enables light-press volume scaling in the touch listeners.
     */
    public int pressureMode = 1;
    public int touchState;

    public class FadeF5H1Task implements Runnable {
        @Override
        public void run() {
            // The no-argument Handler binds to the Looper of the thread running this task, so it
            // must run on a thread that has one, such as the main thread. The fade starts 80 ms
            // after this task runs.
            new Handler().postDelayed(new FadeD5H1Step(), 80L);
        }

        public class FadeD5H1Step implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                // The loop ends only through the return below. A volume at or below zero, or NaN,
                // stops it before any call.
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.drumKeySoundId, next, next);
                }
            }
        }
    }

    public class BassFadeTask implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this task runs, on the Looper of the calling thread.
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }

        public class VolumeFadeStep implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.drumStreamIdB, next, next);
                }
            }
        }
    }

    public class FadeF5YTask implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this task runs, on the Looper of the calling thread.
            new Handler().postDelayed(new FadeF5YC(), 80L);
        }

        public class FadeF5YC implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.secondarySoundPool.setVolume(activity.noteStreamId, next, next);
                }
            }
        }
    }

    public class FadePianoFirst implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this task runs, on the Looper of the calling thread.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.lastStreamId, next, next);
                }
            }
        }
    }

    /**
     * Toggles loopEnabled. The button background always shows the state after the click, not
     * before it.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            Button button;
            int background;
            if (activity.loopEnabled) {
                activity.loopEnabled = false;
                button = activity.loopButton;
                background = R.drawable.ic_loop;
            } else {
                activity.loopEnabled = true;
                button = activity.loopButton;
                background = R.drawable.ic_loop_focused;
            }
            button.setBackgroundResource(background);
        }
    }

    /**
     * Touch handling for one key. DOWN starts the sounds, MOVE tracks the finger, UP plays the
     * release sounds, and CANCEL stops the notes without release sounds.
     */
    public class DrumTouchListener4 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Pressure is read once per event and used only on DOWN.
            float pressure = event.getPressure();
            // getAction is compared whole, so pointer-down and pointer-up events from extra
            // fingers never match these branches.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Activity.this.instrumentName2.equals("drums")) {
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.pressVolume = 1.0F;
                    int soundId = activity.currentSoundId2 = activity.keyboardState;
                    if (!activity.muted) {
                        activity.sustainSoundId = activity.activeNoteCount2;
                    }
                    // Only presses lighter than 0.04 rescale the volume, for example 0.02 * 37.5 =
                    // 0.75. The result stays just under 1.5. A firmer press leaves pressureVolume
                    // at its last value, so a firm touch reuses the volume of the last light one.
                    if (activity.pressureMode == 1 && pressure < 0.04F) {
                        activity.pressureVolume = pressure * 37.5F;
                    }
                    float volume = activity.pressureVolume;
                    // The arguments are loop 0, which plays once, and priority 0. The stream ID is
                    // kept in volumeLevel.
                    activity.volumeLevel = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, 1.0F);
                    activity.loopFlagK = true;
                    if (!activity.muted) {
                        float secondary = activity.secondaryVolume;
                        // pressVolume is passed as the playback rate of the secondary sound, not
                        // its volume. The secondary layer only plays when not muted.
                        activity.noteStreamId = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.pressVolume);
                        activity.usbMusicDir = true;
                    }
                }
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                // The value stored in pressVolume here also becomes the primary playback rate, and
                // later the rate of the release sounds on UP.
                float rate = activity.pressVolume = activity.defaultPlayRate;
                int soundId = activity.currentSoundId2 = activity.altSoundIdJ;
                if (!activity.muted) {
                    // The sustain track is read here but not applied.
                    int unusedTrack = activity.altNoteTrack;
                }
                if (activity.pressureMode == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 37.5F;
                }
                float volume = activity.pressureVolume;
                activity.volumeLevel = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, rate);
                activity.loopFlagK = true;
                if (!activity.muted) {
                    float secondary = activity.secondaryVolume;
                    activity.noteStreamId = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.pressVolume);
                    activity.usbMusicDir = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                if (activity.touchState2 != 1) {
                    // touchX is in screen coordinates from getRawX, while touchY comes from getY,
                    // which is relative to this view.
                    activity.touchX = event.getRawX();
                    activity.touchY = event.getY();
                    double x = activity.touchX;
                    double keyX = activity.keyButton9.getX();
                    double keyWidth = activity.keyButton9.getWidth();
                    double leftBound = ArithmeticOutline.offsetStart(keyWidth, keyWidth, keyWidth, 0.16666, keyX, keyX, keyX);
                    if (x > leftBound) {
                        double nextX = activity.keyButton4.getX();
                        double nextWidth = activity.keyButton4.getWidth();
                        double rightBound = ArithmeticOutline.offsetEnd(keyWidth, nextWidth, nextWidth, 0.16666, nextX, nextX, nextX);
                        boolean pastNextKey = activity.touchX > rightBound;
                    }
                    // Any previously touched key is stopped before touch tracking restarts, so
                    // only one tracked key is active at a time.
                    if (activity.touchState != 0) {
                        activity.stopTouchedKeyB();
                    }
                    activity.touchState = 1;
                    activity.startTouchTracking();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                // When altPressMode is 1, the release sounds are skipped and only the note release
                // and reset below run.
                if (activity.altPressMode != 1) {
                    if (activity.touchState != 0) {
                        if (activity.playMode != 1) {
                            float volume = activity.pressureVolume;
                            // The release click plays on drumSoundPool with the same volume as the
                            // press and pressVolume as its rate, then the held note is released.
                            activity.drumSoundPool.play(activity.cKeySoundId, volume, volume, 0, 0, activity.pressVolume);
                            activity.releaseActiveNote();
                        }
                        // The secondary release sound needs sustainState other than 1 and the
                        // activity not being muted.
                        if (activity.sustainState != 1) {
                            if (!activity.muted) {
                                float secondary = activity.secondaryVolume;
                                activity.releaseSoundPool.play(activity.altSoundId, secondary, secondary, 0, 0, activity.pressVolume);
                                activity.stopAltNote();
                            }
                            activity.resetPlayback();
                        }
                        activity.resetPlayback();
                    }
                    if (activity.altPressMode != 0) {
                        activity.releaseActiveNote();
                    }
                    activity.resetPlayback();
                }
                if (activity.altPressMode != 0) {
                    activity.releaseActiveNote();
                }
                activity.resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture stops both notes without playing any release sound.
                Single_Piano_Activity.this.releaseActiveNote();
                Single_Piano_Activity.this.stopAltNote();
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs. A Button consumes DOWN, which keeps the later MOVE and UP events coming to
            // this listener.
            return false;
        }
    }

    public class FadeF5A2Task implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this task runs, on the Looper of the calling thread.
            new Handler().postDelayed(new FadeF5A2C2(), 80L);
        }

        public class FadeF5A2C2 implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.secondarySoundPool.setVolume(activity.keySoundAlt2, next, next);
                }
            }
        }
    }

    /**
     * Same flow as DrumTouchListener4, but with its own sound IDs, rate field noteRateE, and the
     * keyButton29/keyButton30 pair.
     */
    public class DrumTouchListener3 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Activity.this.instrumentName2.equals("drums")) {
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.noteRateE = 1.0F;
                    int soundId = activity.currentSoundId2 = activity.drumSoundC;
                    if (!activity.muted) {
                        activity.sustainSoundId = activity.shuffleIndex;
                    }
                    // Only presses lighter than 0.04 rescale the volume, giving pressure * 37.5,
                    // which stays under 1.5. Firmer presses keep the previous value.
                    if (activity.pressureMode == 1 && pressure < 0.04F) {
                        activity.pressureVolume = pressure * 37.5F;
                    }
                    float volume = activity.pressureVolume;
                    activity.pendingStreamId2 = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, 1.0F);
                    activity.noteActive = true;
                    if (!activity.muted) {
                        float secondary = activity.secondaryVolume;
                        activity.selectedInstrumentMode = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.noteRateE);
                        activity.loopFlagP = true;
                    }
                }
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                // The rate also stays in noteRateE, which is used for the release sounds on UP.
                float rate = activity.noteRateE = activity.pitchNineEighths;
                int soundId = activity.currentSoundId2 = activity.pianoSoundId;
                if (!activity.muted) {
                    // The sustain track is read here but not applied.
                    int unusedTrack = activity.altSoundBase;
                }
                if (activity.pressureMode == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 37.5F;
                }
                float volume = activity.pressureVolume;
                activity.pendingStreamId2 = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, rate);
                activity.noteActive = true;
                if (!activity.muted) {
                    float secondary = activity.secondaryVolume;
                    activity.selectedInstrumentMode = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.noteRateE);
                    activity.loopFlagP = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                if (activity.touchState2 != 1) {
                    activity.touchX = event.getRawX();
                    activity.touchY = event.getY();
                    double x = activity.touchX;
                    double keyX = activity.keyButton29.getX();
                    double keyWidth = activity.keyButton29.getWidth();
                    // The left bound is one eighth of the key width in from the key's x position.
                    // For example, a key at x 200 with width 80 gives 210.
                    double leftBound = keyWidth * 0.125 + keyX;
                    if (x > leftBound) {
                        double nextX = activity.keyButton30.getX();
                        double nextWidth = activity.keyButton30.getWidth();
                        double rightBound = ArithmeticOutline.offsetEnd(nextWidth, nextWidth, nextWidth, 0.125, nextX, nextX, nextX);
                        boolean pastNextKey = activity.touchX > rightBound;
                    }
                    if (activity.touchState != 0) {
                        activity.stopTouchedKeyA();
                    }
                    activity.touchState = 1;
                    activity.startTouchTracking();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                if (activity.altPressMode != 1) {
                    if (activity.touchState != 0) {
                        if (activity.playMode != 1) {
                            float volume = activity.pressureVolume;
                            // The release uses drumSoundId with the rate stored at press time.
                            activity.drumSoundPool.play(activity.drumSoundId, volume, volume, 0, 0, activity.noteRateE);
                            activity.releaseDrumNote();
                        }
                        if (activity.sustainState != 1) {
                            if (!activity.muted) {
                                float secondary = activity.secondaryVolume;
                                activity.releaseSoundPool.play(activity.releaseSoundId, secondary, secondary, 0, 0, activity.noteRateE);
                                activity.runPendingFlushIfSet();
                            }
                            activity.resetPlayback();
                        }
                        activity.resetPlayback();
                    }
                    if (activity.altPressMode != 0) {
                        activity.releaseDrumNote();
                    }
                    activity.resetPlayback();
                }
                if (activity.altPressMode != 0) {
                    activity.releaseDrumNote();
                }
                activity.resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture releases the drum note and runs the pending flush, with no
                // release sounds.
                Single_Piano_Activity.this.releaseDrumNote();
                Single_Piano_Activity.this.runPendingFlushIfSet();
            }
            return false;
        }
    }

    /**
     * Same flow as the other key listeners, with pendingRate as the shared rate and
     * blackKeyButton3/keyButton9 as the bounding keys.
     */
    public class CymbalTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Activity.this.instrumentName2.equals("drums")) {
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.pendingRate = 1.0F;
                    int soundId = activity.currentSoundId2 = activity.cymbalSoundId2;
                    if (!activity.muted) {
                        activity.sustainSoundId = activity.stateO;
                    }
                    // Only presses lighter than 0.04 rescale the volume, for example 0.01 * 37.5 =
                    // 0.375. Otherwise the previous pressureVolume stays.
                    if (activity.pressureMode == 1 && pressure < 0.04F) {
                        activity.pressureVolume = pressure * 37.5F;
                    }
                    float volume = activity.pressureVolume;
                    activity.idleSoundId = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, 1.0F);
                    activity.loopFlagD = true;
                    if (!activity.muted) {
                        float secondary = activity.secondaryVolume;
                        activity.soundIdG2 = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.pendingRate);
                        activity.autoPlay = true;
                    }
                }
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                // blackKeyPlaybackRate becomes both the primary rate here and the release rate on
                // UP, through pendingRate.
                float rate = activity.pendingRate = activity.blackKeyPlaybackRate;
                int soundId = activity.currentSoundId2 = activity.altSoundIdJ;
                if (!activity.muted) {
                    // The sustain track is read here but not applied.
                    int unusedTrack = activity.altNoteTrack;
                }
                if (activity.pressureMode == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 37.5F;
                }
                float volume = activity.pressureVolume;
                activity.idleSoundId = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, rate);
                activity.loopFlagD = true;
                if (!activity.muted) {
                    float secondary = activity.secondaryVolume;
                    activity.soundIdG2 = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.pendingRate);
                    activity.autoPlay = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                if (activity.touchState2 != 1) {
                    activity.touchX = event.getRawX();
                    activity.touchY = event.getY();
                    double x = activity.touchX;
                    double keyX = activity.blackKeyButton3.getX();
                    double keyWidth = activity.blackKeyButton3.getWidth();
                    double leftBound = ArithmeticOutline.offsetStart(keyWidth, keyWidth, keyWidth, 0.16666, keyX, keyX, keyX);
                    if (x > leftBound) {
                        double nextX = activity.keyButton9.getX();
                        double nextWidth = activity.keyButton9.getWidth();
                        double rightBound = ArithmeticOutline.offsetEnd(nextWidth, nextWidth, nextWidth, 0.16666, nextX, nextX, nextX);
                        boolean pastNextKey = activity.touchX > rightBound;
                    }
                    if (activity.touchState != 0) {
                        activity.stopTouchedKeyC();
                    }
                    activity.touchState = 1;
                    activity.startTouchTracking();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                if (activity.altPressMode != 1) {
                    if (activity.touchState != 0) {
                        if (activity.playMode != 1) {
                            float volume = activity.pressureVolume;
                            // The release plays cKeySoundId on drumSoundPool at the press-time
                            // rate before the active note is released.
                            activity.drumSoundPool.play(activity.cKeySoundId, volume, volume, 0, 0, activity.pendingRate);
                            activity.releaseActiveNote2();
                        }
                        if (activity.sustainState != 1) {
                            if (!activity.muted) {
                                float secondary = activity.secondaryVolume;
                                activity.releaseSoundPool.play(activity.altSoundId, secondary, secondary, 0, 0, activity.pendingRate);
                                activity.fadeOutG2Stream();
                            }
                            activity.resetPlayback();
                        }
                        activity.resetPlayback();
                    }
                    if (activity.altPressMode != 0) {
                        activity.releaseActiveNote2();
                    }
                    activity.resetPlayback();
                }
                if (activity.altPressMode != 0) {
                    activity.releaseActiveNote2();
                }
                activity.resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture stops the note and fades the secondary stream, with no
                // release sounds.
                Single_Piano_Activity.this.releaseActiveNote2();
                Single_Piano_Activity.this.fadeOutG2Stream();
            }
            return false;
        }
    }

    public class FadeF5SomeTask implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this task runs, on the Looper of the calling thread.
            new Handler().postDelayed(new RightVolumeFader(), 80L);
        }

        public class RightVolumeFader implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.secondarySoundPool.setVolume(activity.pianoStreamId3, next, next);
                }
            }
        }
    }

    public class FadeOutDrumV implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this task runs, on the Looper of the calling thread.
            new Handler().postDelayed(new FadeOutDrumVLoop(), 80L);
        }

        public class FadeOutDrumVLoop implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.keyE4StreamId, next, next);
                }
            }
        }
    }
}
