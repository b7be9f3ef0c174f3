/*
 * Holds the state of a piano keyboard screen (sound pools, stream and sound ids, key size ratios,
 * playlists) along with small runnables and listeners that act on that state. Each of the four
 * fade classes has the same shape: its run posts an inner step 80 ms later, and that step lowers
 * one SoundPool stream's volume to zero. A seek bar listener turns progress into a playback
 * volume, and a click listener toggles looping and swaps the button icon to match.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import common.app.util.helpers.AppUtils;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {

    public Button g3Key;

    public Button e3Key;

    public SoundPool soundPool;

    public int defaultSoundId;

    public SoundPool releasePool;
    public int bHighStreamId;
    public int activeStreamId2, indexF4;

    public int releaseSoundId2;

    public int pedalState;
    public int sustainMode;
    public int currentSoundId;

    public ArrayList<String> chordNames, currentFileList, soundNames, songNames, activePlaylist;

    public String instrumentName;

    public boolean keyHeld;

    public int lockState;
    public float volumeStepG0;
    public float pressureVolume = 1.0f;
    public float playbackSpeed;

    public int touchState;

    public int pressureEnabled = 1;
    public int drumSoundG, drumSoundF;

    public float keyRatioS = 0.6666667f;
    public float keyRatioW = 0.9375f;

    public SeekBar volumeSeekBar;

    public int blackKeyPressed4 = 0;

    public class FadeJ0Sound implements Runnable {
        @Override
        public void run() {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread. Each call creates a new FadeStep, so
            // every fade starts again from full volume.
            new Handler().postDelayed(new FadeJ0Sound.FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            /**
             * Starts at 1, the top of SoundPool's 0 to 1 volume range.
             */
            public float fadeVolume = 1;

            @Override
            public void run() {
                // Each pass lowers the volume by 0.01 and applies it to both channels, about a
                // hundred setVolume calls from 1 down to zero or just below. All of the steps
                // happen inside this single run call.
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class VolumeSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar PlaybackEnabled, int progress,
                                      boolean fromUser) {

            // Maps the 0 to 100 progress onto a 0 to 1 volume, for example 40 becomes 0.4f. The
            // same value goes to left and right, so the balance stays centered.
            leftVolume = progress / 100f;
            mediaPlayer.setVolume(leftVolume, leftVolume);
            // Stores the raw integer progress read from volumeSeekBar, not the scaled float.
            savedVolume = volumeSeekBar.getProgress();


        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class FadeOutLStream implements Runnable {
        @Override
        public void run() {
            // Same 80 ms delayed fade as FadeJ0Sound, but aimed at the ebSoundId stream.
            new Handler().postDelayed(new FadeOutLStream.VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1;

            @Override
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(ebSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutScheduler implements Runnable {
        @Override
        public void run() {
            // Same delayed fade, targeting fStreamIdLow.
            new Handler().postDelayed(new FadeOutScheduler.FadeOutStep(), 80);
        }

        public class FadeOutStep implements Runnable {
            public float fadeVolume = 1;

            @Override
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume = (float) (fadeVolume - 0.01);

                    soundPool.setVolume(fStreamIdLow, fadeVolume, fadeVolume);
                }

            }
        }
    }

    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            // Same delayed fade, targeting bHighStreamId.
            new Handler().postDelayed(new DelayedNoteRunnable.VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1;

            @Override
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume = (float) (fadeVolume - 0.01);

                    soundPool.setVolume(bHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class LoopToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Flipping the flag and setting the background in the same branch keeps the icon
            // matching the looping state, ic_loop when off and ic_loop_focused when on.
            if (looping) {
                looping = false;
                keyButtonR1.setBackgroundResource(R.drawable.ic_loop);


            } else {
                looping = true;
                keyButtonR1.setBackgroundResource(R.drawable.ic_loop_focused);


            }

        }
    }
}
