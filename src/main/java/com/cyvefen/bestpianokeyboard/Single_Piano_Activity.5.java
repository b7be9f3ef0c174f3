package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import java.io.File;

/**
 * Covers the whole class, so lint will not flag any constant passed here.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public boolean muted;
    public int drumPlayedStream;
    public int lastStreamId2;
    public int pianoStreamId;
    public SoundPool drumSoundPool;
    public SoundPool primarySoundPool;
    public int blackKeyAStreamId;
    public boolean fadeOutPendingB2;
    public boolean fadeOutPending2;
    public boolean fadeOutPendingC;
    public int currentSoundId2;
    public String instrumentName2;
    public int activeStreamId2;
    public int pendingSoundIdB;
    public int pendingSoundIdC;
    public int pendingStreamId2;
    public Button buttonRight;
    public Button dKeyButton;
    public Button blackKeyButtonA;
    public Button blackKeyButtonB;
    public int playMode;
    public int altSoundId;
    public int cKeySoundId;
    public int gKeySoundId;
    public int pendingStreamId;
    public int pianoSoundId;
    public int lowPianoSoundId;
    public File soundFile;
    public SoundPool releaseSoundPool;
    public int drumSoundA;
    public int drumSoundB;
    public int drumSoundC;
    public float noteRateD;
    public float noteRateE;
    public float noteRateF;
    public int altPressMode;
    public int sustainState;
    public int touchState2;

    public float defaultVolume = 0.75F;
    public float drumVolume = 0.528F;
    public float keyVolumeHigh = 0.7916666F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public float currentVolume = 1.0F;


    /**
     * Plays the first black key. The drums instrument picks its own sample at normal speed. Any
     * other instrument reuses the low piano sample at a different rate.
     */
    public void playBlackKeyA() {
        int soundId;
        float volume;
        if (this.instrumentName2.equals("drums")) {
            this.currentVolume = 1.0F;
            soundId = this.drumSoundA;
        } else {
            volume = this.drumVolume;
            this.currentVolume = volume;
            soundId = this.lowPianoSoundId;
        }

        this.currentSoundId2 = soundId;
        // SoundPool.play takes (sound, left, right, priority, loop, rate). So currentVolume is the
        // playback rate, not a loudness. With loop 0 the sample plays once. The stream id is kept
        // so a later fade can reach this stream.
        this.blackKeyAStreamId = this.primarySoundPool.play(soundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
        this.blackKeyButtonA.setBackgroundResource(R.drawable.black_key_focused);
    }


    /**
     * The flag is cleared whether or not a fade was posted, so one request starts at most one
     * fade.
     */
    public void startPendingFade() {
        if (this.fadeOutPending2) {
            // Posting through runOnUiThread means DelayedFadeTaskA builds its Handler on the main
            // looper.
            this.runOnUiThread(new DelayedFadeTaskA());
        }

        this.fadeOutPending2 = false;
    }

    /**
     * Three paths exist. If neither mode is 1, play the note and, when sustain is off and not
     * muted, a second sample on the release pool. If altPressMode is 1, only the fade starts. If
     * playMode is 1 and altPressMode is 0, nothing sounds and only the key image changes.
     */
    public void playGKey() {

        int playMode = this.playMode;

        if (playMode != 1) {
            int pressMode = this.altPressMode;
            if (pressMode != 1) {

                this.drumSoundPool.play(this.gKeySoundId, this.pressureVolume, this.pressureVolume, 0, 0, this.defaultVolume);
                this.startFadeTwo();

                // The release sample is skipped while sustain is held (sustainState 1) or while
                // muted.
                if (this.sustainState != 1 && !this.muted) {

                    this.releaseSoundPool.play(this.altSoundId, this.secondaryVolume, this.secondaryVolume, 0, 0, this.defaultVolume);
                    this.startFadeTen();
                }
            } else {
                this.startFadeTwo();
            }
        } else if (this.altPressMode != 0) {
            this.startFadeTwo();
        }
        // The key image is reset on every path, even when no sound was played.
        this.buttonRight.setBackgroundResource(R.drawable.g_key_newbkg);
    }

    public void startFadeOutC() {

        if (this.fadeOutPendingC) {
            this.runOnUiThread(new DrumFadeOutThird());

        }
    }

    /**
     * Same pattern as playBlackKeyA. The non-drum path plays pianoSoundId at rate keyVolumeHigh,
     * and the stream id goes to pianoStreamId.
     */
    public void playBlackKeyB() {
        int soundId;
        float volume;
        if (this.instrumentName2.equals("drums")) {

            this.currentVolume = 1.0F;
            soundId = this.drumSoundB;

        } else {

            volume = this.keyVolumeHigh;
            this.currentVolume =volume;
            soundId = this.pianoSoundId;

        }

        this.currentSoundId2 = soundId;
        this.pianoStreamId = this.primarySoundPool.play(soundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
        this.blackKeyButtonB.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void startFadeOutB() {

        if (this.fadeOutPendingB2) {
            this.runOnUiThread(new BassFadeTask());

        }
    }

    /**
     * Same pattern as the other black keys. The stream id is stored in pendingStreamId2.
     */
    public void playDKey() {
        int soundId;
        float volume;
        if (this.instrumentName2.equals("drums")) {

            this.currentVolume = 1.0F;
            soundId = this.drumSoundC;

        } else {

            volume = this.pitchNineEighths;
            this.currentVolume =volume;

            soundId = this.pianoSoundId;

        }

        this.currentSoundId2 = soundId;
        this.pendingStreamId2 = this.primarySoundPool.play(soundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
        this.dKeyButton.setBackgroundResource(R.drawable.d_key_pressed);
    }

    /**
     * Same three-way branching as playGKey, with startFadeThree for the note and startFadeFour for
     * the release sample. Unlike playGKey, the rate passed here is currentVolume, the value left
     * by the last black key played.
     */
    public void playCKey() {
        int playMode = this.playMode;

        if (playMode != 1) {
            int pressMode = this.altPressMode;
            if (pressMode != 1) {

                this.drumSoundPool.play(this.cKeySoundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
                this.startFadeThree();

                if (this.sustainState != 1 && !this.muted) {

                    this.releaseSoundPool.play(this.releaseSoundId, this.secondaryVolume, this.secondaryVolume, 0, 0, this.currentVolume);
                    startFadeFour();
                }
            } else {
                this.startFadeThree();
            }
        } else if (this.altPressMode != 0) {
            this.startFadeThree();
        }
        this.keyButton13.setBackgroundResource(R.drawable.c_key_newbkg);
    }


    @SuppressLint("RestrictedApi")
    public class PlaylistMenuListener implements MenuBuilder.Callback {
        public final View anchorView;

        public PlaylistMenuListener(View viewFromSettings) {
            this.anchorView = viewFromSettings;
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
            switch(menuItem.getItemId()) {
                case R.id.music_dir:
                    Single_Piano_Activity.this.setMusicPlaylist(this.anchorView);
                    // Returning true marks the item as handled. Unknown ids return false so
                    // default handling can run.
                    return true;
                case R.id.my_records:

                    Single_Piano_Activity.this.setMyRecordsPlaylist(this.anchorView);
                    return true;


                default:
                    return false;
            }
        }

        @Override
        public void onMenuModeChange(MenuBuilder menuBuilder) {
        }
    }


    public class DelayedFadeTaskA implements Runnable {

        @Override
        public void run() {
            (new Handler()).postDelayed(new FadeLoopSecondary2(), 80L);
        }

        // Steps the stream volume down to zero.
        public class FadeLoopSecondary2 implements Runnable {

            public float fadeVolume = 1.0F;

            @Override
            public void run() {


                // Every step runs inside this one call with no pause between steps, so the stream
                // drops to zero all at once. 1.0 minus 0.01 about 100 times ends at or just below
                // zero because of float rounding, and the loop stops there.
                while (this.fadeVolume > 0.0F) {

                    double alpha = (double) fadeVolume;
                    alpha -= 0.01D;
                    fadeVolume = (float) alpha;


                    Single_Piano_Activity.this.secondarySoundPool.setVolume(fadeStreamIdA, fadeVolume, fadeVolume);


                }
            }
        }
    }

    public class DelayedFadeTaskB implements Runnable {

        @Override
        public void run() {
            (new Handler()).postDelayed(new FadeStepB(), 80L);
        }

        // Steps the stream volume down to zero.
        public class FadeStepB implements Runnable {

            public float fadeVolume = 1.0F;

            @Override
            public void run() {


                while (this.fadeVolume > 0.0F) {

                    double alpha = (double) fadeVolume;
                    alpha -= 0.01D;
                    fadeVolume = (float) alpha;


                    Single_Piano_Activity.this.secondarySoundPool.setVolume(fadeStreamIdB, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class DelayedFadeTaskC implements Runnable {

        @Override
        public void run() {
            (new Handler()).postDelayed(new FadeRunnable(), 80L);
        }

        // Steps the stream volume down to zero.
        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {


                while (this.fadeVolume > 0.0F) {
                        double alpha = (double) fadeVolume;
                        alpha -= 0.01D;
                        fadeVolume = (float) alpha;


                        // This fade targets the primary pool. The sibling fades target the
                        // secondary pool.
                        Single_Piano_Activity.this.primarySoundPool.setVolume(fadeStreamIdC, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class DelayedFadeTaskD implements Runnable {

        @Override
        public void run() {
            (new Handler()).postDelayed(new FadeRunnable(), 80L);
        }

        // Steps the stream volume down to zero.
        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {


                while (this.fadeVolume > 0.0F) {
                    double alpha = (double) fadeVolume;
                    alpha -= 0.01D;
                    fadeVolume = (float) alpha;


                    Single_Piano_Activity.this.secondarySoundPool.setVolume(noteOffset, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Flips loopEnabled and shows the matching icon. The early return keeps the disabled branch
     * from falling through and re-enabling.
     */
    public class LoopToggleListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
                return;
            }

            loopEnabled = true;
            loopButton.setBackgroundResource(R.drawable.ic_loop_focused);

        }
    }
}
