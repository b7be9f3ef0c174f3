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
    public int drumSoundAlt;
    public int keySoundAlt2;
    public float drumVolumeTmp;
    public int checkNum;
    public int bassSoundId;
    public float currentVolume;
    public Button blackKeysButton;
    public int drumSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public float currentPitch;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public int lastStreamId;
    public boolean fadeOutPending;
    public int pianoSoundId;
    public Button cKeyButton;
    public int playMode;
    public int sustainState;
    public boolean fadeOutPendingB;
    public int activeNoteCount;
    public boolean loopEnabled;
    public File soundFile;
    public int chimeSoundId;
    public Button gKeyButton;
    public int altPressMode;
    public String instrumentName;
    public Button blackKeyButton3;
    public int currentSoundId2;
    public int activeStreamId2;
    public int cKeySoundId;
    public float defaultVolumeScale = 0.5F;
    public float baseVolume = 0.6666667F;
    public float defaultVolume = 0.75F;
    public float pitchFifteenSixteenths = 0.9375F;
    public float drumVolume = 0.528F;
    public float keyVolumeHigh2 = 1.0625F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public float currentRate = 1.0F;
    public int outerCounter;

    // Fades the primary pool's pendingSoundIdC stream out after a short delay.
    public class DrumFadeOutThird implements Runnable {

        public class DrumFadeLoopThird implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Starting from 1.0 and stepping by 0.01, this makes about 100 setVolume calls
                // inside a single run once the 80 ms delay has passed.
                while (volume > 0) {
                    volume -= 0.01;
                    primarySoundPool.setVolume(pendingSoundIdC, volume, volume);
                }
            }
        }

        @Override
        public void run() {

            // Handler() with no arguments binds to the current thread's Looper. This is why the
            // outer task is run through runOnUiThread.
            Handler handler = new Handler();
            handler.postDelayed(new DrumFadeLoopThird(), 80);
        }
    }

    // Fades the secondary pool's secondaryFadeStreamId stream out after a short delay.
    public class SecondaryFadeTask implements Runnable {

        public class SecondaryFadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(secondaryFadeStreamId, volume, volume);
                }
            }
        }

        @Override
        public void run() {

            Handler handler = new Handler();
            handler.postDelayed(new SecondaryFadeStep(), 80);
        }
    }

    // Fades the primary pool's primaryFadeStreamId stream out after a short delay.
    public class PrimaryFadeTask implements Runnable {

        public class PrimaryFadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= 0.01;
                    primarySoundPool.setVolume(primaryFadeStreamId, volume, volume);
                }
            }
        }

        @Override
        public void run() {

            Handler handler = new Handler();
            handler.postDelayed(new PrimaryFadeStep(), 80);
        }
    }

    // Fades the secondary pool's noteOffset stream out after a short delay.
    public class NoteOffsetFadeTask implements Runnable {

        public class NoteOffsetFadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(noteOffset, volume, volume);
                }
            }
        }

        @Override
        public void run() {

            Handler handler = new Handler();
            handler.postDelayed(new NoteOffsetFadeStep(), 80);
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Each click toggles loopEnabled and swaps the button icon to match. The focused icon
            // means looping is on.
            if (Single_Piano_Activity.this.loopEnabled) {
                Single_Piano_Activity.this.loopEnabled = false;
                Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop);
                return;
            }
            Single_Piano_Activity.this.loopEnabled = true;
            Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
        }

    }

    public void playDrumKeyPress() {
        if (instrumentName.equals("drums")) {
            currentRate = 1.0f;
            currentSoundId2 = chimeSoundId;
        } else {
            // drumVolume (0.528) is the playback rate here, so the piano sample plays at about
            // half speed and lower pitch. The drums instrument uses rate 1.0 instead.
            currentRate = drumVolume;
            currentSoundId2 = pianoSoundId;
        }
        // The stream id is kept so a later fade or stop can target this exact stream.
        activeStreamId2 = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentRate);
        blackKeyButton3.setBackgroundResource(R.drawable.black_key_focused);
    }

    @SuppressLint("ResourceType")
    public void releasePrimaryKeys() {
        // Normal press mode: plays the key sound on the drum pool, then the release sound only
        // when sustain is off and the keyboard is not muted. Any other mode only cuts the voices.
        if (playMode != 1 && altPressMode != 1) {
            // keyVolumeHigh2 is passed as the SoundPool playback rate, so 1.0625 raises the pitch
            // slightly. SoundPool accepts rates from 0.5 to 2.0.
            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, keyVolumeHigh2);
            releaseDrumVoices();
            if (sustainState != 1 && !muted) {
                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, keyVolumeHigh2);
                fadeOutAmbience();
            }
        } else if (playMode == 1 ? playMode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0 : altPressMode != 0) {
            releaseDrumVoices();
        }
        // The key background is restored in every mode, even when no sound was played.
        blackKeysButton.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void playGKeyPress() {
        if (instrumentName.equals("drums")) {
            currentRate = 1.0f;
            currentSoundId2 = bassSoundId;
        } else {
            // defaultVolume (0.75) is used as the rate, pitching the piano sample down a
            // fourth-like ratio below normal.
            currentRate = defaultVolume;
            currentSoundId2 = pianoSoundId;
        }
        lastStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentRate);
        gKeyButton.setBackgroundResource(R.drawable.g_key_pressed);
    }

    // Fades the secondary pool's lastNoteIndex stream out after a short delay.
    public class LastNoteFadeTask implements Runnable {
        public class LastNoteFadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(lastNoteIndex, volume, volume);
                }
            }
        }

        @Override
        public void run() {

            Handler handler = new Handler();
            handler.postDelayed(new LastNoteFadeStep(), 80);
        }
    }

    public void startLastNoteFadeOut() {
        // The flag is cleared whether or not a fade was posted, so each set of fadeOutPending
        // triggers at most one fade.
        if (fadeOutPending) {
            runOnUiThread(new LastNoteFadeTask());
        }
        fadeOutPending = false;
    }

    public void startSecondFadeOut() {
        // The flag is cleared unconditionally, so at most one fade runs per set of
        // fadeOutPendingB.
        if (fadeOutPendingB) {
            runOnUiThread(new SecondFadeOutTask());
        }
        fadeOutPendingB = false;
    }

    @SuppressLint("ResourceType")
    public void releaseCKeys() {
        if (playMode != 1 && altPressMode != 1) {
            // defaultVolumeScale (0.5) is used as the rate here, which is the lowest rate
            // SoundPool allows and plays the sample an octave down.
            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, defaultVolumeScale);
            fadeOutAll();
            if (sustainState != 1 && !muted) {
                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, defaultVolumeScale);
                releaseSecondaryVoices();
            }
        } else if (playMode == 1 ? playMode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0 : altPressMode != 0) {
            fadeOutAll();
        }
        // The key background is restored regardless of which branch above ran.
        cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
    }

}
