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

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int altSoundId;
    public SoundPool releaseSoundPool;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int playMode;
    public int sustainState;
    public int noteOffset;
    public File soundFile;
    public int volumeLevel;
    public Button keyBFlat;
    public int altPressMode;
    public int cKeySoundId;
    /**
     * SoundPool accepts a playback rate from 0.5 to 2.0, and a value below 1 plays the sample
     * slower and lower in pitch. This rate is also passed to the release sample.
     */
    public float blackKeyPlaybackRate = 0.8854166F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int touchState;

    // Fades the effect stream of the secondary pool out after a short delay
    public class DelayedFadeTaskE implements Runnable {
        @Override
        public void run() {
            // Handler() binds to the current thread's Looper, so run() must be called on a thread
            // that has one. The fade starts 80 ms after posting.
            new Handler().postDelayed(new FadeRunnable(), 80L);
        }

        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // Each pass lowers the volume by 0.01 with no pause in between, so about 100
                // setVolume calls run back to back. The last call may pass a value at or just
                // below zero.
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01D);
                    secondarySoundPool.setVolume(effectStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    // Fades the main stream of the primary pool out after a short delay
    public class DelayedFadeTaskD implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeRunnable(), 80L);
        }

        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01D);
                    primarySoundPool.setVolume(primaryStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public class PlaylistMenuListener implements MenuBuilder.Callback {
        public final View anchorView;

        public PlaylistMenuListener(View view) {
            anchorView = view;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // Returns true only for the two playlist items so the menu treats them as handled, and
            // returns false for any other item.
            switch (item.getItemId()) {
                case R.id.music_dir:
                    setMusicPlaylist(anchorView);
                    return true;
                case R.id.my_records:
                    setMyRecordsPlaylist(anchorView);
                    return true;
            }

            return false;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {}
    }

    // Fades the second stream of the primary pool out after a short delay
    public class DelayedFadeTaskC implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeRunnable(), 80L);
        }

        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01D);
                    primarySoundPool.setVolume(primaryAltStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    // Fades the main stream of the secondary pool out after a short delay
    public class DelayedFadeTaskF implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeRunnable(), 80L);
        }

        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01D);
                    secondarySoundPool.setVolume(secondaryStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Flips the loop flag and changes the button drawable to match, so the icon always
            // shows the current loop state.
            if (isLoopEnabled) {
                isLoopEnabled = false;
                loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop);
            } else {
                isLoopEnabled = true;
                loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop_focused);
            }
        }
    }

    /**
     * Plays the C key sound and updates the B-flat key, unless play mode or the alternate press
     * mode is 1. The release sample plays only when sustain is off and sound is not muted. The key
     * background is reset on every path.
     */
    public void playCKeyPress() {
        int mode = playMode;
        if (mode != 1) {
            int pressMode = altPressMode;
            if (pressMode != 1) {
                drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, blackKeyPlaybackRate);
                bFlatKey();
                if (sustainState != 1 && !muted) {
                    releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, blackKeyPlaybackRate);
                    // Fades the release sample after it starts so that it does not ring on.
                    fadeOutG2Stream();
                }
            } else if (mode == 1 && mode == 0 ? sustainState != 1 && pressMode != 0 : pressMode != 0) {
                bFlatKey();
            }
        } else if (mode == 1 && mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0) {
            bFlatKey();
        }
        keyBFlat.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.black_keys_background);
    }
}
