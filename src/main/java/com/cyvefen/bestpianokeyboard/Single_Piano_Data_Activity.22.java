/*
 * Holds the public state of a piano screen, including volumes, touch coordinates, sound pools,
 * buttons, name lists, a recorder and a volume seek bar. Two runnables each post an inner runnable
 * 80 ms later, and that inner runnable lowers one SoundPool stream's volume from 1.0 toward zero
 * within a single call. A seek-bar listener turns progress into a player volume.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import common.app.shared.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@SuppressLint({"WrongConstant"})
/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
public class Single_Piano_Data_Activity extends AppCompatActivity {

    public float defaultVolume = 0.75F, pressureVolume = 1, drumVolume = 1;

    public float touchX, touchY;

    public String instrumentName;
    public Button aKeyButton, f3Key;
    public SoundPool releasePool, soundPool;
    public File fileTwo;
    public ArrayList<String> currentFileList;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> chordNames;
    public ArrayList<String> soundNames;

    public int defaultSoundId, drumSoundB, releaseSoundId2;
    public int touchState, pressureEnabled = 1, savedVolume = 0;
    public int currentSoundId, aStreamIdAlt;
    public int blackKeyPressed4 = 0, sustainMode, pedalState;
    public boolean fadeOutOnRelease;

    public float volumeStep, defaultVolume2, leftVolume;
    public MediaRecorder mediaRecorder;
    public Button recordButton;
    public SeekBar volumeSeekBar;

    public class FadeOctaveOffsetStream implements Runnable {
        @Override
        public void run() {
            // new Handler() binds to the calling thread's Looper, so run must be called on a
            // thread that has one, and the fade then runs on that same thread.
            new Handler().postDelayed(new VolumeFader(), 80);
        }

        public class VolumeFader implements Runnable {
            public float volume = 1.0f;

            // Steps the stream's volume down to zero in 0.01 decrements
            @Override
            public void run() {
                while (this.volume > 0.0f) {
                    // Starting at 1.0, about 100 subtractions bring the value to zero or just
                    // under it, which ends the loop. Each step is sent to the stream at once, with
                    // no wait between steps.
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    soundPool.setVolume(octaveOffset, this.volume, this.volume);
                }
            }
        }
    }

    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            // Same scheduling as FadeOctaveOffsetStream, but the fade targets a different stream
            // ID.
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = this.fadeVolume;
                    // Each pass applies the lowered value before it is tested, so the stream
                    // receives the first value at or below zero, and the next pass returns.
                    if (f > 0.0f) {
                        this.fadeVolume = (float) (((double) f) - 0.01d);
                        soundPool.setVolume(bHighStreamId, this.fadeVolume, this.fadeVolume);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Progress is read as a percentage, so on a bar whose maximum is 100, a progress of 75
            // gives 0.75 on both channels.
            float volume = progress / 100.0F;
            playerVolume = volume;
            mediaPlayer.setVolume(volume, volume);
            // Stores the raw progress, not the 0.0 to 1.0 volume, in savedVolume.
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    }
}
