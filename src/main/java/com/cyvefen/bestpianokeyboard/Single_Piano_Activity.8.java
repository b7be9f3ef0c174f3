package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {

    public int altSoundId;
    public Button blackKeyButton;
    public int drumSoundId;
    public Button dKeyButton;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public boolean loopFlag;
    public int idleSoundId;
    public int keyIndex;
    public int noteIndex;
    public int bellSoundId;
    public int playMode;
    public int sustainState;
    public Button altBlackKeyButton;
    public boolean secondaryFadePending;
    public int keyStreamId;
    public int pressedStreamId;
    public float volumeLevel2;
    public boolean keyFadePending;
    public File soundFile;
    public float touchSlop;
    public boolean drumsFadePending;
    public boolean keyHeld;
    public int altStreamId;
    public int pressCount;
    public int altPressMode;
    public int drumsSoundId;
    public String instrumentName;
    public int currentSoundId;
    public int cKeySoundId;
    /**
     * Playback-rate multipliers for SoundPool.play, which must stay within 0.5 to 2.0; for
     * example, 0.9375 is 15/16 and 1.125 is 9/8 of the sample's own pitch.
     */
    public float highKeyRate = 0.838F;
    public float pitchFifteenSixteenths = 0.9375F;
    public float keyVolumeHigh = 0.7916666F;
    public float pitchNineEighths = 1.125F;
    public float highRate = 1.1875F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int instrumentIndex = 0;
    public float currentVolume = 1.0F;
    public int loopStreamId;
    public final Handler handler;

    /**
     * Waits 80 ms on a new Handler, then lowers the effect stream's volume to zero.
     */
    public class FadeOutEffectStream implements Runnable {
        @Override
        public void run() {
            (new Handler()).postDelayed(new VolumeFadeLoop(), 80L);
        }

        // Steps the stream volume down to zero in 0.01 increments.
        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    // Stops once volume reaches zero or below; starting from 1.0 and stepping by
                    // 0.01 takes about 100 steps, and float rounding may leave a tiny negative
                    // last value.
                    if (!(volume > 0.0F)) return;
                    volume = (float) (volume - 0.01D);
                    // Left and right channels get the same value, so the stereo balance is kept
                    // during the fade.
                    primarySoundPool.setVolume(effectStreamId, volume, volume);
                }
            }
        }
    }

    public class FadeOutSecondStream implements Runnable {
        @Override
        public void run() {
            (new Handler()).postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(volume > 0.0F)) return;
                    volume = (float) (volume - 0.01D);
                    primarySoundPool.setVolume(volumeLevel, volume, volume);
                }
            }
        }
    }

    public class FadeOutPianoStream2Task implements Runnable {
        @Override
        public void run() {
            (new Handler()).postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(volume > 0.0F)) return;
                    volume = (float) (volume - 0.01D);
                    secondarySoundPool.setVolume(pianoStreamId2, volume, volume);
                }
            }
        }
    }

    public class FadeOutBellStream implements Runnable {
        @Override
        public void run() {
            (new Handler()).postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(volume > 0.0F)) return;
                    volume = (float) (volume - 0.01D);
                    primarySoundPool.setVolume(bellSoundId, volume, volume);
                }
            }
        }
    }

    public class FadeOutSecondaryStream implements Runnable {
        @Override
        public void run() {
            (new Handler()).postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(volume > 0.0F)) return;
                    volume = (float) (volume - 0.01D);
                    secondarySoundPool.setVolume(secondaryStreamId, volume, volume);
                }
            }
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Toggles looping and swaps the button icon to match the new state.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }

    public void fadeSecondStreamIfLooping() {
        if (loopFlag) {
            runOnUiThread(new FadeOutSecondStream());
        }
    }

    // Plays the key only when neither press mode is active; otherwise only fades the held stream.
    public void playDrumKeyPress() {
        // A press only sounds when both playMode and altPressMode differ from 1; otherwise the
        // branches below just fade the held stream, and the key background is reset either way.
        if (playMode == 1 || altPressMode == 1) {
            if (playMode == 1 && playMode == 0 && sustainState != 1) {
                if (altPressMode != 0) {
                    fadeOutKeyStream();
                }
            } else if (altPressMode != 0) {
                fadeOutKeyStream();
            }
        } else {
            // SoundPool accepts a playback rate from 0.5 to 2.0, so pitchNineEighths (1.125)
            // raises the sample by a whole tone over its recorded pitch.
            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, pitchNineEighths);
            fadeOutKeyStream();
            // The release sample is layered on top only when sustain is off and the activity is
            // not muted.
            if (sustainState != 1 && !muted) {
                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, pitchNineEighths);
                runPendingFlushIfSet();
            }
        }

        dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
    }

    public void playAltKeyPress() {
        // Same gating as playDrumKeyPress, but this key uses cKeySoundId and altSoundId at rate
        // keyVolumeHigh (about 0.79), which lowers the pitch.
        if (playMode == 1 || altPressMode == 1) {
            if (playMode == 1 && playMode == 0 && sustainState != 1) {
                if (altPressMode != 0) {
                    fadeStream1IfPending();
                }
            } else if (altPressMode != 0) {
                fadeStream1IfPending();
            }
        } else {
            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, keyVolumeHigh);
            fadeStream1IfPending();
            if (sustainState != 1 && !muted) {
                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, keyVolumeHigh);
                fadeStream8IfPending();
            }
        }

        altBlackKeyButton.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void playInstrumentKey() {
        // Any instrumentName other than exactly "drums" uses the piano sample at highRate
        // (1.1875), which is 19/16 of the recorded speed.
        if (instrumentName.equals("drums")) {
            currentVolume = 1.0F;
            currentSoundId = drumsSoundId;
        } else {
            currentVolume = highRate;
            currentSoundId = pianoSoundId;
        }

        // The returned stream id is kept in keyStreamId so a later fade or stop can target this
        // exact playback; a failed play gives 0.
        keyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, currentVolume);
        blackKeyButton.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void fadeSlowIfPressed() {
        if (keyFadePending) {
            runOnUiThread(new SlowFadeOut());
        }

        // The flag is cleared whether or not a fade was posted, so each pending request is handled
        // once.
        keyFadePending = false;
    }

    public void fadeSecondaryIfPending() {
        if (secondaryFadePending) {
            runOnUiThread(new SecondaryFadeTask());
        }

        secondaryFadePending = false;
    }

    public void fadeDrumsIfPending() {
        if (drumsFadePending) {
            runOnUiThread(new DrumsFadeTask());
        }

        drumsFadePending = false;
    }

    public void startDrumLoaders() {
        (new Thread(new DrumSoundLoadTask())).start();
        // The second loader thread is started only when sustain mode is 1.
        if (sustainState == 1) {
            (new Thread(new Single_Piano_Activity.SoundLoader())).start();
        }
    }

    public void fadeReleaseIfRequested() {
        if (releaseFadePending) {
            runOnUiThread(new ReleaseFadeTask());
        }

        releaseFadePending = false;
    }

    public void releaseKeyGroup() {
        // altPressMode is read once, so both checks below see the same value even if the field
        // changes during the call.
        int pressMode = altPressMode;
        if (pressMode == 1) {
            if (playMode == 1) {
                drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, playRate);
                runPendingStop();
            }

            // The release sample here needs sustain on and muted set, which is the opposite of the
            // press methods.
            if (sustainState == 1 && muted) {
                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, playRate);
            }

            sharpKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
        }

        if (pressMode == 0) {
            runPendingStop();
        }

        sharpKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
        fadeStream4IfPending();
        sharpKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
    }
}
