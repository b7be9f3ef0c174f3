package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import common.app.shared.util.AppUtils;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {

    public boolean muted;
    public boolean drumsMuted;
    public int pianoStreamId, playMode, altPressMode, sustainState, playlistPosition;
    public float touchX, touchY;
    public int touchState, touchState2;
    public boolean pianoNoteActive, harmonyStarted, keyHeld, secondaryKeyHeld;

    public float pressureVolume = 1.0F;
    public float noteRateA, lowKeyRate = 0.561F, blackKeyPlaybackRate = 0.8854166F;
    public float secondaryVolume = 0.8F;

    //sound pool variable
    public SoundPool primarySoundPool, releaseSoundPool, secondarySoundPool, drumSoundPool;
    public String instrumentName2;
    public int pressureMode = 1;
    public int sustainSoundId, drumSoundId, pianoSoundId, clapSoundId, altSoundBase, drumHarmonyId, altSoundIdJ,
            cachedSoundId, currentSoundId2, releaseSoundId, altNoteTrack, currentSampleIndex;
    public int noteStreamId, harmonyFadeStreamId, drumStreamId, fallbackSoundId;
    public Button keyButton24, blackKeyButtonB, extraKeyButton;

    public File soundFile;

    public class DrumPlayFadeTask implements Runnable {
        public DrumPlayFadeTask() {
        }

        @Override
        public void run() {
            // The ramp starts 80 ms after this task runs, on a Handler bound to the looper of the
            // calling thread, so this must run on a thread that has a Looper, such as the main
            // thread.
            new Handler().postDelayed(new DrumPlayFadeTask.VolumeRamp(), 80L);
        }

        // Steps the stream volume down until it is silent.
        public class VolumeRamp implements Runnable {
            public float triggerProgress = 1.0F;

            @Override
            public void run() {
                // The loop runs to zero with no delay between steps, so the volume drops in about
                // a hundred setVolume calls back to back rather than over time; 1.0 minus 0.01 per
                // step ends at a value at or just below zero because of rounding.
                while (true) {
                    if (!(this.triggerProgress > 0)) {
                        return;
                    }
                    // The subtraction is done in double and cast back to float, so the steps are
                    // not exactly 0.01 and the final volume may be a small negative number; the
                    // loop stops once the value is no longer above zero.
                    this.triggerProgress = (float) ((double) this.triggerProgress - 0.01);
                    primarySoundPool.setVolume(drumPlayId, this.triggerProgress, this.triggerProgress);
                }
            }
        }
    }

    public class SustainStreamFadeTask implements Runnable {
        public SustainStreamFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new SustainStreamFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float) ((double) this.volume - 0.01);
                    secondarySoundPool.setVolume(sustainStreamId, this.volume, this.volume);
                }
            }
        }
    }

    public class ActiveStreamFadeTask implements Runnable {
        public ActiveStreamFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new ActiveStreamFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float) ((double) this.volume - 0.01);
                    primarySoundPool.setVolume(activeStreamB, this.volume, this.volume);
                }
            }
        }
    }

    public class DrumKeyFadeTask implements Runnable {

        public DrumKeyFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new DrumKeyFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0f;

            public VolumeRamp() {
            }

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float)((double) this.volume - 0.01);
                    primarySoundPool.setVolume(drumKeySoundId, this.volume, this.volume);
                }
            }
        }
    }

    public class HarmonyFadeTask implements Runnable {

        public HarmonyFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new HarmonyFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0f;

            public VolumeRamp() {
            }

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float)((double) this.volume - 0.01);
                    secondarySoundPool.setVolume(harmonyFadeStreamId, this.volume, this.volume);
                }
            }
        }
    }

    public class ChordStreamFadeTask implements Runnable {

        public ChordStreamFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new ChordStreamFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0f;

            public VolumeRamp() {
            }

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float)((double) this.volume - 0.01);
                    secondarySoundPool.setVolume(chordStreamId, this.volume, this.volume);
                }
            }
        }
    }

    public class KeySoundAltFadeTask implements Runnable {

        public KeySoundAltFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new KeySoundAltFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0f;

            public VolumeRamp() {
            }

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float)((double) this.volume - 0.01);
                    secondarySoundPool.setVolume(keySoundAlt2, this.volume, this.volume);
                }
            }
        }
    }

    public class PrimaryStreamFadeTask implements Runnable {

        public PrimaryStreamFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new PrimaryStreamFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float triggerProgress;

            public VolumeRamp() {
                this.triggerProgress = 1.0f;
            }

            @Override
            public void run() {
                while (true) {
                    if (!(this.triggerProgress > 0)) {
                        return;
                    }
                    this.triggerProgress = (float)((double) this.triggerProgress - 0.01);
                    primarySoundPool.setVolume(primaryStreamId, this.triggerProgress, this.triggerProgress);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // SeekBar progress is mapped linearly to a 0.0 to 1.0 volume, so a bar with max 100
            // gives 50 -> 0.5; a larger max would push the volume above 1.0.
            float volume = ((float) progress) / 100.0f;
            mainVolume = volume;
            mediaPlayer.setVolume(volume, volume);
            // The index is read back from mediaSeekBar, not from the bar that fired, so it only
            // matches progress when this listener is attached to mediaSeekBar.
            instrumentIndex = mediaSeekBar.getProgress();
        }
    }

    public class KeyboardTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();

            // On ACTION_DOWN the rate and sound ids are always overwritten by the piano branch
            // after the drums branch, so the drums values set first never reach the play call
            // below.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName2.equals("drums")) {
                    baseVolume3 = 1.0F;
                    currentSoundId2 = fadeOutRightPool;

                    if (!muted) {
                        int drumAltSound = drumAltSoundId;
                    }
                    // Light touches scale the volume with the pressure.
                    if (pressureMode == 1 && pressure < 0.04F) {
                        // With pressureMode 1 the volume follows pressure only under 0.04; 0.04 *
                        // 37.5 = 1.5, so values near the cutoff pass full scale and SoundPool
                        // limits them to its 0.0 to 1.0 range.
                        pressureVolume = (pressure * 37.5F);
                    }
                }
                baseVolume3 = highKeyRate;
                currentSoundId2 = pianoSoundId;

                if (!muted) {
                    sustainSoundId = altSoundBase;

                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = (pressure * 37.5F);
                    }
                }

                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = (pressure * 37.5F);
                }

            }
            // This block runs for every action, not only ACTION_DOWN, so when drums are not muted
            // it replaces the sound ids and sets the rate to 0.838 on every move and up event too.
            if (!drumsMuted) {
                currentSoundId2 = altSoundIdJ;
                baseVolume3 = 0.838F;

                if (!muted) {
                    sustainSoundId = altNoteTrack;

                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = (pressure * 37.5F);
                    }
                }
                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = (pressure * 37.5F);
                }
            }

            // Play is called for every touch event the listener receives, including moves and ups,
            // so each event starts a new stream and the stored stream id only tracks the latest
            // one.
            drumFadeSoundId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, baseVolume3);
            dragActive = true;

            // The secondary layer plays only when not muted, at secondaryVolume (0.8 by default),
            // at the same playback rate as the main note so the two stay in tune.
            if (!muted) {
                sampleSetIndex = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, baseVolume3);

                f3sKeyButton = true;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                // Sliding is handled only when touchState2 is 1; the first move that crosses the
                // key edge calls startKeyboardSlide once, and later moves only call handleSlide
                // because touchState is then 1.
                if (touchState2 == 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();

                    double buttonX = keyButton24.getX();
                    double buttonWidth = keyButton24.getWidth();
                    // Light touches (pressure below 0.04) scale the volume by 37.5, so 0.02 gives
                    // 0.75 and anything at 0.0267 or above would exceed 1.0; firmer touches keep
                    // the previous pressureVolume.
                    double threshold = AppUtils.edgeOffset(buttonWidth, buttonWidth, buttonWidth, 0.125, buttonX, buttonX, buttonX);
                    if (touchX > threshold) {
                        double nextX = gKeyButton.getX();
                        double nextWidth = gKeyButton.getWidth();
                        double nextThreshold = AppUtils.nextEdgeOffset(nextWidth, nextWidth, nextWidth, 0.125, nextX, nextX, nextX);
                        boolean pastNextKey = touchX > nextThreshold;
                    }

                    // touchState 0 means no slide has started yet; setting it to 1 below keeps the
                    // slide start from repeating on later move events.
                    if (touchState == 0) {
                        startKeyboardSlide();
                    }

                    touchState = 1;
                    handleSlide();
                }
            }

            // On release with altPressMode 1 and no slide, playMode 1 plays the drum tail and
            // sustainState 1 plays the release sample; resetPlayback is then called again by each
            // enclosing block, so it must tolerate repeated calls.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode == 1) {

                    if (touchState == 0) {

                        if (playMode == 1) {
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, baseVolume3);

                            fadeKeyboardMain();
                        }

                        if (sustainState == 1) {
                            if (!muted) {
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, baseVolume3);

                                fadeKeyboardSecondary();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }

                    if (altPressMode == 0) {
                        fadeKeyboardMain();
                    }
                    resetPlayback();
                }

                if (altPressMode == 0) {
                    fadeKeyboardMain();
                }
                resetPlayback();
            }
            // A cancelled gesture fades both the main and the secondary layers, because no
            // ACTION_UP will follow to stop them.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeKeyboardMain();
                fadeKeyboardSecondary();

            }
            // Returning false leaves the event unconsumed, so later events in the gesture may not
            // be delivered to this listener.
            return false;
        }
    }

    /**
     * Same flow as KeyboardTouchListener, but the move check compares against blackKeyButtonB's
     * left edge and plays the neighbouring key once when the slide starts.
     */
    public class DrumPadTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName2.equals("drums")) {
                    noteRateA = 1.0f;
                    currentSoundId2 = clapSoundId;
                    if (!muted) {
                        int harmonySound = drumHarmonyId;
                    }

                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = (pressure * 37.5F);
                    }
                    // In drums mode the clap plays at rate 1 right away, and then the code below
                    // still plays a second note with the piano settings.
                    pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1);
                    pianoNoteActive = true;

                    if (!muted) {
                        currentSampleIndex = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, noteRateA);
                        harmonyStarted = true;
                    }

                }
                noteRateA = blackKeyPlaybackRate;
                currentSoundId2 = pianoSoundId;

                if (!muted) {
                    sustainSoundId = altSoundBase;

                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = (pressure * 37.5F);
                    }
                }
                if (pressureMode == 1 && pressure < 0.04F) {

                    pressureVolume = (pressure * 37.5F);
                }
            }

            if (!drumsMuted) {
                currentSoundId2 = altSoundIdJ;
                // The same value as blackKeyPlaybackRate's default, written here as a literal, so
                // changing that field does not change this rate.
                noteRateA = 0.8854166F;
                if (!muted) {
                    sustainSoundId = altNoteTrack;

                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = (pressure * 37.5F);
                    }
                }

                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = (pressure * 37.5F);
                }
            }

            pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, noteRateA);
            pianoNoteActive = true;
            if (!muted) {
                currentSampleIndex = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, noteRateA);
                harmonyStarted = true;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                if (touchState2 == 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();

                    // The finger counts as on the next key once its raw screen X reaches the key's
                    // left edge; getRawX is in screen coordinates while getX is relative to the
                    // parent, so the two match only when the parent starts at the screen's left
                    // edge.
                    if (touchX >= blackKeyButtonB.getX()) {

                        if (touchState == 0) {
                            playBFlat2Key();
                        }
                        touchState = 1;
                        handleSlide();

                    }
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {

                if (altPressMode == 1) {

                    if (touchState == 0) {

                        if (playMode == 1) {
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, noteRateA);
                            fadeDrumPadMain();
                        }


                        if (sustainState == 1) {

                            if (!muted) {
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, noteRateA);
                                fadeDrumPadSecondary();
                            }
                            resetPlayback();
                        }

                        resetPlayback();
                    }
                    if (altPressMode == 0) {
                        fadeDrumPadMain();
                    }
                    resetPlayback();
                }

                if (altPressMode == 0) {
                    fadeDrumPadMain();
                }
                resetPlayback();
            }


            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeDrumPadMain();
                fadeDrumPadSecondary();

            }
            return false;
        }
    }


    public class ExtraDrumFadeTask implements Runnable {

        public ExtraDrumFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new ExtraDrumFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            public VolumeRamp() {
            }

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }

                    this.volume = (float) ((double) this.volume - 0.01);
                    primarySoundPool.setVolume(extraDrumStreamId, this.volume, this.volume);
                }
            }
        }
    }

    public class DrumFadeOutThird implements Runnable {
        public DrumFadeOutThird() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new DrumFadeOutThird.DrumFadeLoopThird(), 80L);
        }

        public class DrumFadeLoopThird implements Runnable {
            public float triggeredProgress = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(this.triggeredProgress > 0)) {
                        return;
                    }
                    this.triggeredProgress = (float) ((double) this.triggeredProgress - 0.01);
                    primarySoundPool.setVolume(thirdDrumStreamId, this.triggeredProgress, this.triggeredProgress);
                }
            }
        }
    }

    public class CurrentSoundFadeTask implements Runnable {
        public CurrentSoundFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new CurrentSoundFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float) ((double) this.volume - 0.01);
                    secondarySoundPool.setVolume(currentSoundId, this.volume, this.volume);
                }
            }
        }
    }

    public class FileMenuListener2 implements b.b.h.o0.a_2 {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu title is used as the track key, so indexOf returns -1 when the title is not
            // in the list, and only the first match is found when names repeat.
            currentTrackName = (String) item.getTitle();
            AppUtils.appendAndPrint(Single_Piano_Activity.startBuilder("Selected File: "), currentTrackName, System.out);

            // Both the playlist and the title list point to the same list object, so changes made
            // through one are seen through the other.
            activePlaylist = playlistFiles;
            activeSongTitles = playlistFiles;

            playlistPosition = activePlaylist.indexOf(currentTrackName);
            playSelectedTrack();
            return false;
        }
    }

    public class FileMenuListener implements b.b.h.o0.a_2 {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Playback is stopped before the new selection here; FileMenuListener2 calls
            // playSelectedTrack without stopping first.
            stopPlayback();
            currentTrackName = (String) item.getTitle();
            AppUtils.appendAndPrint(AppUtils.newBuilder("Selected File: "), currentTrackName, System.out);
            activePlaylist = localFileList;
            activeSongTitles = localFileList;
            playlistPosition = activePlaylist.indexOf(currentTrackName);
            playSelectedTrack();

            return false;
        }
    }
}
