/*
 * Holds the shared fields of an Android piano activity and three inner helpers. A seek-bar
 * listener turns slider progress into a 0–1 volume, applies it to a media player and records the
 * raw progress. Two runnable pairs each post a second runnable 80 ms later on a Handler. That
 * second runnable steps a SoundPool stream's volume down from 1.0 in 0.01 decrements until it is
 * no longer positive. One pair acts on bHighStreamId and the other on activeStreamId, using
 * whatever ID the field holds when the step runs.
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
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public float highVolume = 0.838F;
    public float halfVolume = 0.5F;
    public float keyRatioA0 = 0.593F;
    public float touchX;
    public float touchY;
    public String instrumentName;
    public int fKeyStreamId;
    public int noteStreamId;
    public int aStreamIdLow;
    public int bStreamId;
    public int activeStreamId;
    public int indexF4;
    public int defaultSoundId;
    public int currentNoteSoundId;
    public int ebSoundId;
    public int lastKeyX0;
    public int octaveShift;
    public int currentSoundId;
    public int pressedCount;
    public int blackKeyPressed4 = 0;
    public int blackKeyPressed7 = 0;
    public int sustainMode;
    public int pedalState;
    public int pressureEnabled = 1;
    public float pressureVolume = 1.0F;
    public int touchState;
    public int lockState;
    public Button b3Key;
    public Button g3Key;
    public Button b3fKey;
    public Button blackKey1;
    public Button blackKey2;
    public Button blackKey3;
    public SeekBar volumeSeekBar;
    public SoundPool soundPool;
    public SoundPool releasePool;
    public int releaseSoundId2;
    public ArrayList<String> currentFileList;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> chordNames;
    public ArrayList<String> soundNames;

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is divided by 100, so the usual 0–100 slider range maps to 0.0–1.0; for
            // example, 50 gives 0.5, which the next line applies to both left and right channels.
            Single_Piano_Data_Activity.this.leftVolume = ((float) progress) / 100.0f;
            Single_Piano_Data_Activity.this.mediaPlayer.setVolume(Single_Piano_Data_Activity.this.leftVolume, Single_Piano_Data_Activity.this.leftVolume);
            // savedVolume keeps the raw slider progress as an int, not the scaled float sent to
            // the player.
            Single_Piano_Data_Activity.this.savedVolume = Single_Piano_Data_Activity.this.volumeSeekBar.getProgress();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            // The no-argument Handler binds to the calling thread's Looper, so run must be called
            // on a thread that has one; the fade step then starts there 80 ms later.
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // All steps run inside this one callback with no pause between them: starting from
                // 1.0 it makes about 100 setVolume calls, and the last volume sent is the first
                // value at or below zero.
                while (true) {
                    float f = this.fadeVolume;
                    if (f > 0.0f) {
                        double d = (double) f;
                        Double.isNaN(d);
                        Double.isNaN(d);
                        this.fadeVolume = (float) (d - 0.01d);
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.bHighStreamId, this.fadeVolume, this.fadeVolume);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public class ActiveStreamFadeTask implements Runnable {
        @Override
        public void run() {
            // Same 80 ms deferral as DelayedNoteRunnable, but the step below reads activeStreamId
            // at the time it runs.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Each pass lowers volume by 0.01 in double arithmetic, casts back to float and
                // applies it to both channels; float rounding means the final value sent may be
                // slightly below zero rather than exactly zero.
                while (true) {
                    float f = this.volume;
                    if (f > 0.0f) {
                        double d = (double) f;
                        Double.isNaN(d);
                        Double.isNaN(d);
                        this.volume = (float) (d - 0.01d);
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.activeStreamId, this.volume, this.volume);
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
