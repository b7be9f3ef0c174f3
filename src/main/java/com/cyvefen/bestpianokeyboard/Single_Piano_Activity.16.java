package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int drumSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public Button blackKeyButton2;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public int pianoSoundId;
    public int playMode;
    public int sustainState;
    public int activeStreamB;
    public int drumKeySoundId;
    public float savedVolume;
    public int drumStreamId;
    public int activeStreamId;
    public float savedRate;
    public File soundFile;
    public int releaseStreamId;
    public boolean fadeOutEnabled;
    public String instrumentName2;
    public int currentSoundId2;
    public int drumSoundId4;
    public boolean autoPlayEnabled;

    /* playback rates, each roughly one equal-tempered semitone from the next */
    public float pitchBase = 1.0F;
    /**
     * 0.5 halves the playback rate, which is one octave (12 semitones) below the base.
     */
    public float pitchDown12 = 0.5F;
    public float pitchDown8 = 0.625F;
    public float pitchDown7 = 0.6666667F;
    public float pitchDown5 = 0.75F;
    public float pitchDown3 = 0.838F;
    public float pitchFifteenSixteenths = 0.9375F;
    public float pitchDown10 = 0.561F;
    public float pitchDown11 = 0.528F;
    public float drumPitchRate = 0.593F;
    public float pitchDown6 = 0.7083334F;
    public float pitchDown4 = 0.7916666F;
    public float pitchDown2 = 0.8854166F;
    public float pitchUp1 = 1.0625F;
    public float pitchUp2 = 1.125F;
    public float pitchUp3 = 1.1875F;
    /**
     * 1.25 is a 5:4 ratio, about four semitones above the base.
     */
    public float pitchUp4 = 1.25F;
    public float pressureVolume = 1.0F;
    public float pitchUp5 = 1.3333F;
    public float drumRate = 1.4166F;
    /* rate used for the next key sound */
    public float currentVolume = 1.0F;
    public boolean drumsMuted;

    public class FadeOutSecondaryStream1Task implements Runnable {
        @Override
        public void run() {
            // This waits 80 ms on a Handler tied to the calling thread's Looper. Callers post this
            // task through runOnUiThread, so that Looper is the main one.
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // The whole fade runs inside this one call: the volume steps down by 0.01 per pass
                // and each step is applied at once, with no delay between steps.
                while (fadeVolume > 0.0F) {
                    // The subtraction is done in double and cast back, so float rounding decides
                    // whether the last pass lands just above or just below zero.
                    fadeVolume = (float) (fadeVolume - 0.01);
                    secondarySoundPool.setVolume(secondaryStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutDrumStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // This uses the same immediate 0.01-step fade as the other fade loops, but it
                // targets the drum stream on the primary pool.
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    primarySoundPool.setVolume(drumStreamIdE, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // SeekBar progress maps linearly to volume, so progress 50 gives 0.5. The low note
            // volume and the secondary volume always stay equal after a change.
            float newVolume = progress / 100.0F;
            noteVolumeLow = newVolume;
            secondaryVolume = newVolume;
            // This stores the progress of bank2SeekBar, not the bar that fired the event, so both
            // must share the same range.
            bank2VolumeProgress = bank2SeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class FadeOutSecondaryStream2Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    secondarySoundPool.setVolume(secondaryAltStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutPianoStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    primarySoundPool.setVolume(pianoStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Button button;
            int background;
            if (loopEnabled) {
                // Only the icon and the flag change here. Nothing starts or stops playback.
                loopEnabled = false;
                button = loopButton;
                background = R.drawable.ic_loop;
            } else {
                loopEnabled = true;
                button = loopButton;
                background = R.drawable.ic_loop_focused;
            }
            button.setBackgroundResource(background);
        }
    }

    public void fadeOutIfEnabled() {
        if (fadeOutEnabled) {
            runOnUiThread(new FadeOutPianoStreamTask());
        }
    }

    /**
     * This restores every rate to its field initialiser and unmutes the drums. Any new pitch field
     * must be added here too, or it keeps its changed value.
     */
    public void resetPitchDefaults() {
        pitchBase = 1.0F;
        pitchDown12 = 0.5F;
        pitchDown8 = 0.625F;
        pitchDown7 = 0.6666667F;
        pitchDown5 = 0.75F;
        pitchDown3 = 0.838F;
        pitchFifteenSixteenths = 0.9375F;
        pitchDown10 = 0.561F;
        pitchDown11 = 0.528F;
        drumPitchRate = 0.593F;
        pitchDown6 = 0.7083334F;
        pitchDown4 = 0.7916666F;
        pitchDown2 = 0.8854166F;
        pitchUp1 = 1.0625F;
        pitchUp2 = 1.125F;
        pitchUp3 = 1.1875F;
        pitchUp4 = 1.25F;
        pitchUp5 = 1.3333F;
        drumRate = 1.4166F;
        drumsMuted = false;
    }

    public void runDeferredStopIfSet() {
        if (autoPlayEnabled) {
            runOnUiThread(new DeferredStopTask());
        }
    }

    public void playBlackKeySound() {
        int soundId;
        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0F;
            soundId = drumSoundId4;
        } else {
            // drumRate (1.4166) raises the piano sample by about six semitones. The name does not
            // match its use on this non-drum path.
            currentVolume = drumRate;
            soundId = pianoSoundId;
        }
        currentSoundId2 = soundId;
        // The same pressureVolume is used for both channels, so the key plays centred.
        // currentVolume is passed as the playback rate, not as a volume.
        activeStreamId = primarySoundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, currentVolume);
        blackKeyButton2.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void playBlackKeyPress() {
        // A playMode of 1 skips the drum and release sounds and only handles the deferred stop.
        int mode = playMode;
        if (mode != 1) {
            int altMode = altPressMode;
            if (altMode != 1) {
                drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, drumPitchRate);
                runDeferredStopIfSet();
                // The release layer sounds only when sustain is not in state 1 and the keyboard is
                // not muted. It uses secondaryVolume, not pressureVolume.
                if (sustainState != 1 && !muted) {
                    releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, drumPitchRate);
                    runPendingReleaseFade();
                }
            } else if (mode == 1 && mode == 0 ? sustainState != 1 && altMode != 0 : altMode != 0) {
                runDeferredStopIfSet();
            }
        } else if (mode == 1 && mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0) {
            runDeferredStopIfSet();
        }
        keyButton16.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void playEbKeySound() {
        int soundId;
        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0F;
            soundId = cowbellSoundId;
        } else {
            // 0.9375 = 15/16, which sets the piano sample roughly one semitone below the base rate
            // of 1.0.
            currentVolume = pitchFifteenSixteenths;
            soundId = pianoSoundId;
        }
        currentSoundId2 = soundId;
        recordSoundId = primarySoundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, currentVolume);
        keyButton24.setBackgroundResource(R.drawable.eb_key_pressed);
    }

    public void playEbKeyPress() {
        int mode = playMode;
        if (mode != 1) {
            // This repeats the outer check on the same local value, so the else branch below is
            // never reached.
            if (mode != 1) {
                drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, pitchFifteenSixteenths);
                startFadeTwelve();
                if (sustainState != 1 && !muted) {
                    releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, pitchFifteenSixteenths);
                    runPendingFade();
                }
            } else if (mode == 1 && mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0) {
                startFadeTwelve();
            }
        } else if (mode == 1 && mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0) {
            startFadeTwelve();
        }
        keyB.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void runPendingFlushIfSet() {
        if (loopFlagP) {
            runOnUiThread(new PendingFlushTask());
        }
        // The flag is cleared even when it was not set, so each call triggers at most one flush.
        loopFlagP = false;
    }
}
