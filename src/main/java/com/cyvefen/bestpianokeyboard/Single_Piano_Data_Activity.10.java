package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * WrongConstant is suppressed because setSystemUiVisibility is passed a raw int flag value.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public int highCStreamId;
    public Button cKeyButton;
    public Button dKeyButton;
    public int upperBStreamId;
    public Button ebKeyButton;
    public Button f4Key;
    public int upperASharpStreamId;
    public Button b4Key;
    public int upperReleaseSoundId;
    public Button highCKey;
    public int upperGSharpStreamId;
    public Button blackKey7;
    public float keyWidth;
    public int lowerReleaseSoundId;
    public float keyHeight;
    public int upperGStreamId;
    public float blackKeyWidth;
    public int upperNoteSoundId;
    public Button b4fKey;
    public float blackKeyHeight;
    public int upperFStreamId;
    public Button blackKey11;
    public float keyboardWidth;
    public int auxStreamId;
    public SoundPool releasePool;
    public float keyboardHeight;
    public int upperEStreamId;
    public SoundPool soundPool;
    public String instrumentName;
    public float keyboardOffset;
    public int upperDStreamId;
    public int upperCSharpStreamId;
    public int upperCStreamId;
    public int drumUpperFSharpSoundId;
    public Button e3Key;
    public int lowerBStreamId;
    public Button f3Key;
    public int drumUpperFSoundId;
    public Button g3Key;
    public int lowerASharpStreamId;
    public Button b3Key;
    public Button blackKey2;
    public Button blackKey3;
    public Button b3fKey;
    public int upperFSharpStreamId;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int lowerGStreamId;
    public int pedalState;
    public int drumUpperCSharpSoundId;
    public int lowerFSharpStreamId;
    public int lowerNoteSoundId;
    public int lowerFStreamId;
    public int lowerDSharpStreamId;
    public int drumLowerGSoundId;
    public int lowerEStreamId;
    public int drumLowerFSharpSoundId;
    public int drumLowerFSoundId;
    public int currentSoundId;

    // Playback rates that shift the sampled note down to each key's pitch
    public float rateHighC = 1.0F;
    /**
     * A rate of 0.5 plays the sample at half speed, one octave below the 1.0 of rateHighC.
     * SoundPool accepts rates from 0.5 to 2.0, so no key can go lower than this.
     */
    public float rateC = 0.5F;
    /**
     * 0.6666667 is 2/3, the ratio from C up to F written as a slowdown from the upper C sample.
     */
    public float rateF = 0.6666667F;
    /**
     * 0.625 is 5/8, that is 5/4 of a C at rate 0.5.
     */
    public float rateE = 0.625F;
    /**
     * 0.9375 is 15/16, that is 15/8 of the 0.5 base.
     */
    public float rateB = 0.9375F;
    public float rateD = 0.561F;
    public float rateCSharp = 0.528F;
    /**
     * 0.7083334 is 17/24.
     */
    public float rateFSharp = 0.7083334F;
    public float rateDSharp = 0.593F;
    /**
     * 0.8854166 is 85/96.
     */
    public float rateASharp = 0.8854166F;
    public float pressureVolume = 1.0F;
    public float drumVolume = 1.0F;

    /**
     * Fades the upper C stream: waits 80 ms on a Handler, then steps its volume from 1.0 down to
     * zero.
     */
    public class FadeUpperCTask implements Runnable {
        @Override
        public void run() {
            // The Handler is created on the calling thread, so this task must run on a thread that
            // has a Looper.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // Lowers the stream volume in 0.01 steps until it reaches zero
                while (fadeVolume > 0.0F) {
                    // Each pass takes 0.01 off, so a full fade is about 100 setVolume calls. They
                    // all run in one go inside this single run(), with no delay between steps.
                    fadeVolume = (float) ((double) fadeVolume - 0.01);
                    // Uses the stream id stored by the last upper C press. If the key was pressed
                    // again since then, the newer stream is the one that fades.
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.upperCStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Same fade as the upper C task, applied to lowerBStreamId.
     */
    public class FadeLowerBTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) ((double) fadeVolume - 0.01);
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.lowerBStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Same fade as the upper C task, applied to lowerGStreamId.
     */
    public class FadeLowerGTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) ((double) fadeVolume - 0.01);
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.lowerGStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Same fade as the upper C task, applied to lowerFStreamId.
     */
    public class FadeLowerFTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) ((double) fadeVolume - 0.01);
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.lowerFStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Same fade as the upper C task, applied to upperGStreamId.
     */
    public class FadeUpperGTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) ((double) fadeVolume - 0.01);
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.upperGStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public void playHighCKey() {
        // Throws if instrumentName has not been set before the first key press.
        boolean isDrums = instrumentName.equals("drums");
        drumVolume = 1.0F;
        // In drum mode the lower sample plays. For every other instrument the upper sample plays
        // at its recorded pitch (rate 1.0).
        currentSoundId = isDrums ? lowerNoteSoundId : upperNoteSoundId;
        // Priority 0 and loop 0 play the sound once. The returned stream id is kept so the release
        // handler can stop it later. SoundPool returns 0 when play fails.
        highCStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
        highCKey.setBackgroundResource(R.drawable.c_last_pressed);
    }

    /**
     * Each press method picks a sample and a rate, then plays it. In drum mode a key-specific
     * sound plays at rate 1.0. Otherwise the shared lower or upper note sample plays, slowed by
     * the key's rate.
     */
    public void pressLowerFKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumLowerFSoundId;
        } else {
            // drumVolume holds the playback rate passed to play(), not a volume.
            drumVolume = rateF;
            currentSoundId = lowerNoteSoundId;
        }
        lowerFStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        // Pressed keys get a pressed drawable. The matching release method, or
        // resetKeyBackgrounds, must put the idle one back.
        f3Key.setBackgroundResource(R.drawable.f_key_pressed);
    }

    /**
     * Each release method handles one key. With sustainMode and pedalState both 1, a release sound
     * plays at the key's rate. In every case the held stream is stopped afterwards and the key
     * face is restored.
     */
    public void releaseLowerBKey() {
        // With both modes on a release sound is played, otherwise the note is stopped
        if (sustainMode == 1 && pedalState == 1) {
            // The release sample goes to the separate releasePool. It is not tracked by a stream
            // id, so nothing here can stop it.
            releasePool.play(lowerReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateB);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                // This setVolume is followed at once by stop() below, so it has no lasting effect
                // on the stream.
                soundPool.setVolume(lowerBStreamId, pressureVolume, pressureVolume);
            }
            // The same background is set again after stop(), so this branch-only call does not
            // change the final look.
            b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        }
        // Runs in both branches. Even with sustain on, the original note is cut off and only the
        // release sample continues.
        soundPool.stop(lowerBStreamId);
        b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void releaseUpperDKey() {
        if (sustainMode == 1 && pedalState == 1) {
            // Upper keys use upperReleaseSoundId and lower keys use lowerReleaseSoundId, each
            // played at the same rate as the pressed note.
            releasePool.play(upperReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateD);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(upperDStreamId, pressureVolume, pressureVolume);
            }
            dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
        }
        soundPool.stop(upperDStreamId);
        dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
    }

    public void pressUpperCKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = lowerNoteSoundId;
        } else {
            drumVolume = rateC;
            currentSoundId = upperNoteSoundId;
        }
        upperCStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        // The pressed face for C uses c_key_newbkg, the same drawable that resetKeyBackgrounds
        // uses for the idle state.
        cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
    }

    public void pressUpperFKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumUpperFSoundId;
        } else {
            drumVolume = rateF;
            currentSoundId = upperNoteSoundId;
        }
        upperFStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        f4Key.setBackgroundResource(R.drawable.f_key_pressed);
    }

    public void releaseLowerASharpKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(lowerReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateASharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(lowerASharpStreamId, pressureVolume, pressureVolume);
            }
            b3fKey.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(lowerASharpStreamId);
        b3fKey.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void releaseLowerEKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(lowerReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateE);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(lowerEStreamId, pressureVolume, pressureVolume);
            }
            e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        }
        soundPool.stop(lowerEStreamId);
        e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void pressUpperCSharpKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumUpperCSharpSoundId;
        } else {
            drumVolume = rateCSharp;
            currentSoundId = upperNoteSoundId;
        }
        // The stream id replaces any previous one for this key. An earlier, still sounding stream
        // can no longer be stopped through this field.
        upperCSharpStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey7.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void enterImmersiveMode() {
        // Below API 19 the system UI visibility is left untouched.
        if (Build.VERSION.SDK_INT >= 19) {
            // Immersive sticky full screen with hidden navigation bar
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    public void releaseUpperBKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(upperReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateB);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(upperBStreamId, pressureVolume, pressureVolume);
            }
            b4Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        }
        soundPool.stop(upperBStreamId);
        b4Key.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void pressUpperFSharpKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumUpperFSharpSoundId;
        } else {
            drumVolume = rateFSharp;
            currentSoundId = upperNoteSoundId;
        }
        upperFSharpStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey11.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void releaseUpperASharpKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(upperReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateASharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(upperASharpStreamId, pressureVolume, pressureVolume);
            }
            b4fKey.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(upperASharpStreamId);
        b4fKey.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void releaseLowerDSharpKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(lowerReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateDSharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(lowerDSharpStreamId, pressureVolume, pressureVolume);
            }
            blackKey2.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(lowerDSharpStreamId);
        blackKey2.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void pressLowerFSharpKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumLowerFSharpSoundId;
        } else {
            drumVolume = rateFSharp;
            currentSoundId = lowerNoteSoundId;
        }
        lowerFSharpStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey3.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void releaseUpperEKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(upperReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateE);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(upperEStreamId, pressureVolume, pressureVolume);
            }
            ebKeyButton.setBackgroundResource(R.drawable.eb_key_newbkg);
        }
        soundPool.stop(upperEStreamId);
        ebKeyButton.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void pressLowerGKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumLowerGSoundId;
        } else {
            drumVolume = rateG;
            currentSoundId = lowerNoteSoundId;
        }
        lowerGStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        g3Key.setBackgroundResource(R.drawable.g_key_pressed);
    }

    public void releaseUpperDSharpKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(upperReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateDSharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(upperDSharpStreamId, pressureVolume, pressureVolume);
            }
            blackKey8.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(upperDSharpStreamId);
        blackKey8.setBackgroundResource(R.drawable.black_keys_background);
    }

    /**
     * Only posts the fade when the flag is set. runOnUiThread runs it inline if already on the UI
     * thread, so the task's Handler gets the main Looper.
     */
    public void startFadeCheck() {
        if (startFadeRequested) {
            runOnUiThread(new MiddleStreamFadeTask());
        }
    }

    public void pressUpperGKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumUpperGSoundId;
        } else {
            drumVolume = rateG;
            currentSoundId = upperNoteSoundId;
        }
        upperGStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        g4Key.setBackgroundResource(R.drawable.g_key_pressed);
    }

    public void releaseLowerFKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(lowerReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateF);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(lowerFStreamId, pressureVolume, pressureVolume);
            }
            f3Key.setBackgroundResource(R.drawable.f_key_newbkg);
        }
        soundPool.stop(lowerFStreamId);
        f3Key.setBackgroundResource(R.drawable.f_key_newbkg);
    }

    public void pressUpperGSharpKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumUpperGSharpSoundId;
        } else {
            drumVolume = rateGSharp;
            currentSoundId = upperNoteSoundId;
        }
        upperGSharpStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey9.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void releaseUpperFKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(upperReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateF);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(upperFStreamId, pressureVolume, pressureVolume);
            }
            f4Key.setBackgroundResource(R.drawable.f_key_newbkg);
        }
        soundPool.stop(upperFStreamId);
        f4Key.setBackgroundResource(R.drawable.f_key_newbkg);
    }

    /**
     * Same gate as startFadeCheck, for the delayed fade task.
     */
    public void startDelayedFadeCheck() {
        if (delayedFadeRequested) {
            runOnUiThread(new DelayedFadeTask());
        }
    }

    public void pressLowerGSharpKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumLowerGSharpSoundId;
        } else {
            drumVolume = rateGSharp;
            currentSoundId = lowerNoteSoundId;
        }
        lowerGSharpStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey5.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void releaseUpperFSharpKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(upperReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateFSharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(upperFSharpStreamId, pressureVolume, pressureVolume);
            }
            blackKey11.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(upperFSharpStreamId);
        blackKey11.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void releaseLowerFSharpKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(lowerReleaseSoundId, pressureVolume, pressureVolume, 0, 0, rateFSharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(lowerFSharpStreamId, pressureVolume, pressureVolume);
            }
            blackKey3.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(lowerFSharpStreamId);
        blackKey3.setBackgroundResource(R.drawable.black_keys_background);
    }

    /**
     * Restores every key to its idle drawable. It does not stop any streams, so sound keeps
     * playing after a reset.
     */
    public void resetKeyBackgrounds() {
        c3Key.setBackgroundResource(R.drawable.c_key_newbkg);
        blackKey1.setBackgroundResource(R.drawable.black_keys_background);
        d3Key.setBackgroundResource(R.drawable.d_key_newbkg);
        blackKey2.setBackgroundResource(R.drawable.black_keys_background);
        e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        blackKey3.setBackgroundResource(R.drawable.black_keys_background);
        f3Key.setBackgroundResource(R.drawable.f_key_newbkg);
        g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
        blackKey5.setBackgroundResource(R.drawable.black_keys_background);
        // A keys use a_key_background as their idle face.
        aKeyButton.setBackgroundResource(R.drawable.a_key_background);
        b3fKey.setBackgroundResource(R.drawable.black_keys_background);
        b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        blackKey7.setBackgroundResource(R.drawable.black_keys_background);
        cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
        dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
        blackKey8.setBackgroundResource(R.drawable.black_keys_background);
        ebKeyButton.setBackgroundResource(R.drawable.eb_key_newbkg);
        blackKey11.setBackgroundResource(R.drawable.black_keys_background);
        f4Key.setBackgroundResource(R.drawable.f_key_newbkg);
        blackKey9.setBackgroundResource(R.drawable.black_keys_background);
        g4Key.setBackgroundResource(R.drawable.g_key_newbkg);
        a4Key.setBackgroundResource(R.drawable.a_key_background);
        b4fKey.setBackgroundResource(R.drawable.black_keys_background);
        b4Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        // The top C has its own idle drawable, separate from the other C keys.
        highCKey.setBackgroundResource(R.drawable.clast_background);
    }
}
