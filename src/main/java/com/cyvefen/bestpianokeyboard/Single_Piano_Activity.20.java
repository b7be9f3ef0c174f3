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

    // Audio engine
    public int drumSoundId;
    public SoundPool keySoundPool;
    public Button keyButton30;
    public SoundPool drumSoundPool;
    public int clapSoundId;
    public boolean muted;
    public int pianoSoundId;
    public int blackKeyStreamId;
    public int playMode;
    public Button keyButton6;
    public int sustainState;
    public boolean drumPlaying2;
    public boolean fadeOutKeyPending;
    public int whiteKeyStreamId;
    public boolean fadeOutDrumPending;
    public int effectStreamId;
    public int lastSoundId;
    public float panPosition;
    public File soundFile;
    public int whiteKeySoundId;
    public int lastStreamId;
    public int nextSoundId;
    public float playRate;
    public int nextStreamId;
    public int queuedSoundId;
    public float sustainVolume;
    public int drumKickSoundId;
    public int queuedStreamId;
    public int spareSoundId;
    public int altPressMode;
    public String instrumentName2;
    public int currentSoundId;
    public Button blackKeyButton4;
    public float baseVolume = 0.6666667f;
    public float blackKeyPlaybackRate = 0.8854166f;
    public float pressureVolume = 1.0f;
    public float defaultRate = 1.3333f;
    public float currentVolume = 1.0f;

    // Tasks that wait briefly, then step a stream's volume down to silence
    public class FadeOutFirstStream implements Runnable {
        public class FirstStreamFader implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                // Steps the volume from 1.0 toward zero by 0.01, about 100 steps, all in one pass
                // with no pause between them. The last value set can be slightly below zero
                // because of float rounding.
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (((double) fadeVolume) - 0.01d);
                    primarySoundPool.setVolume(pendingSoundId, fadeVolume, fadeVolume);
                }
            }
        }

        public void run() {
            // Handler() binds to the calling thread's looper, so this must run on a thread with
            // one; the callers post it through runOnUiThread, which supplies the main looper.
            new Handler().postDelayed(new FirstStreamFader(), 80);
        }
    }

    public class FadeOutSecondStream implements Runnable {
        public class SecondStreamFader implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (((double) fadeVolume) - 0.01d);
                    keySoundPool.setVolume(volumeLevel, fadeVolume, fadeVolume);
                }
            }
        }

        public void run() {
            new Handler().postDelayed(new SecondStreamFader(), 80);
        }
    }

    public class FadeOutThirdStream implements Runnable {
        public class ThirdStreamFader implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (((double) fadeVolume) - 0.01d);
                    primarySoundPool.setVolume(harmonyFadeStreamId, fadeVolume, fadeVolume);
                }
            }
        }

        public void run() {
            new Handler().postDelayed(new ThirdStreamFader(), 80);
        }
    }

    public class FadeOutFourthStream implements Runnable {
        public class FourthStreamFader implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (((double) fadeVolume) - 0.01d);
                    primarySoundPool.setVolume(sustainStreamId, fadeVolume, fadeVolume);
                }
            }
        }

        public void run() {
            new Handler().postDelayed(new FourthStreamFader(), 80);
        }
    }

    public class FadeOutFifthStream implements Runnable {
        public class FifthStreamFader implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (((double) fadeVolume) - 0.01d);
                    primarySoundPool.setVolume(fadeStreamId, fadeVolume, fadeVolume);
                }
            }
        }

        public void run() {
            new Handler().postDelayed(new FifthStreamFader(), 80);
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        public void onClick(View v) {
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }

    /**
     * One-shot: the pending flag is cleared whether or not a fade was posted, so a second call
     * does nothing until the flag is set again.
     */
    public void fadeOutDrum() {
        if (this.fadeOutDrumPending) {
            runOnUiThread(new FadeOutFourthStream());
        }
        this.fadeOutDrumPending = false;
    }

    /**
     * One-shot: the pending flag is cleared whether or not a fade was posted, so a second call
     * does nothing until the flag is set again.
     */
    public void fadeOutKey() {
        if (this.fadeOutKeyPending) {
            runOnUiThread(new FadeOutFifthStream());
        }
        this.fadeOutKeyPending = false;
    }

    @SuppressLint("ResourceType")
    public void playKey() {
        // Drum playback runs only when neither playMode nor altPressMode is 1.
        if (this.playMode != 1 && this.altPressMode != 1) {
            // Priority 0 and loop 0, so the sample plays once at defaultRate (1.3333, about a
            // third faster than recorded).
            this.drumSoundPool.play(this.drumSoundId, this.pressureVolume, this.pressureVolume, 0, 0, this.defaultRate);
            fadeStream2IfPending();
            // The effect stream's volume is reset to pressureVolume only when sustain is off
            // (sustainState not 1) and the activity is not muted.
            if (!(this.sustainState == 1 || this.muted)) {
                SoundPool soundPool = this.keySoundPool;
                int i = this.effectStreamId;
                float f = this.pressureVolume;
                soundPool.setVolume(i, f, f);
                fadeStream5IfPending();
            }
        } else if (this.playMode == 1 ? this.playMode == 0 ? this.sustainState != 1 && this.altPressMode != 0 : this.altPressMode != 0 : this.altPressMode != 0) {
            fadeStream2IfPending();
        }
        // The key background changes on every call, whichever branch ran.
        this.keyButton30.setBackgroundResource(R.drawable.f_key_newbkg);
    }

    public void playBlackKey() {
        // Throws NullPointerException if instrumentName2 has not been set.
        if (instrumentName2.equals("drums")) {
            this.currentSoundId = this.clapSoundId;
            this.currentVolume = 1.0f;
        } else {
            this.currentSoundId = this.pianoSoundId;
            // currentVolume goes into play()'s rate argument. For piano, 0.8854 plays the sample
            // slower and lower than recorded; drums use 1.0, the recorded pitch.
            this.currentVolume = this.blackKeyPlaybackRate;
        }
        // The stream id is kept so a later call can change or fade this note.
        this.blackKeyStreamId = this.keySoundPool.play(this.currentSoundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
        this.blackKeyButton4.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void playWhiteKey() {
        if (instrumentName2.equals("drums")) {
            this.currentSoundId = this.drumKickSoundId;
            this.currentVolume = 1.0f;
        } else {
            this.currentSoundId = this.whiteKeySoundId;
            // baseVolume (0.6667) also goes in as the playback rate, which lowers the white-key
            // sample's pitch.
            this.currentVolume = this.baseVolume;
        }
        this.whiteKeyStreamId = this.keySoundPool.play(this.currentSoundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
        this.keyButton6.setBackgroundResource(R.drawable.f_key_pressed);
    }

    public void runPendingStop() {
        // The stop is posted to the UI thread only while a drum is playing; otherwise nothing
        // happens.
        if (drumPlaying2) {
            this.runOnUiThread(new DrumPendingStopTask());
        }
    }

}
