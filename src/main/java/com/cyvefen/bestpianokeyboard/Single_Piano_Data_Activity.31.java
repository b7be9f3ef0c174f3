/*
 * Holds the piano screen's state as public fields: volumes, ratios, SoundPool stream and sound
 * ids, key buttons, a seek bar and name lists. Three nested runnables share one pattern. Their
 * run() posts a FadeStep 80 ms later, and that step lowers one soundPool stream from full volume
 * to silence. MediaPreparedListener starts prepared media and sets up playback progress, and
 * DismissClickListener closes a dialog.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public float keyWidthD;
    public float defaultVolume = 0.75F;
    public float keyRatioW = 0.9375F;
    public float keyRatioX = 0.561F;
    public float halfRate = 0.5F;
    public float drumVolume = 1.0F;
    public float pressureVolume = 1.0F;
    public int fKeyStreamId;
    public int cKeyStreamId;
    public int aKeyStreamId;
    public int releaseSoundId;

    public int releaseSoundId2;
    public int currentSoundId;
    public int currentNoteSoundId;
    public int chordSoundId;
    public int altNoteId;
    public boolean keyHeld;
    public boolean backgroundPlayback;
    public int defaultSoundId;
    public SoundPool soundPool;
    public SoundPool releasePool;
    public int pressureEnabled = 1;
    public boolean isRecording = false;
    public int drumSoundQ;
    public String instrumentName;
    public int sustainMode;
    public int lockState;

    public int blackKeyPressed1 = 0;

    public int blackKeyPressed4 = 0;

    public int blackKeyPressed7 = 0;

    public int cStreamId;
    public int aStreamId;
    public int aStreamIdLow;
    public int indexF4;
    public int ebSoundId;
    public int pedalState;
    public int pressedCount;

    public Button g3Key;
    public Button b3Key;
    public Button dKeyButton;
    public Button blackKey7;
    public Button f4Key;
    public SeekBar controlSeekBar;
    public float volumeStepG0;
    public float touchX;
    public float touchY;
    public int touchState;
    /**
     * Messages sent here go to ProgressHandlerCallback on the Looper of the thread that builds the
     * activity.
     */
    public final Handler callbackHandler = new Handler(new ProgressHandlerCallback());
    /**
     * Read once when the instance is built.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;

    public ArrayList<String> currentFileList;
    public ArrayList<String> soundNames;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> chordNames;

    public class FadeJ0Sound implements Runnable {
        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            public void run() {
                // Lowers the volume by 0.01 from 1.0 with no pause between steps, so about a
                // hundred setVolume calls on the same stream run back to back in this one run.
                // Both channels get the same value.
                while (this.fadeVolume > 0.0F) {
                    this.fadeVolume = (float) (this.fadeVolume - 0.01D);
                    soundPool.setVolume(aStreamIdAlt, this.fadeVolume, this.fadeVolume);
                }
            }
        }

        /**
         * new Handler() uses the calling thread's Looper, so the fade runs on that thread after 80
         * ms. Each run() posts a fresh FadeStep whose volume starts again at 1.0.
         */
        public void run() {
            (new Handler()).postDelayed(new FadeStep(), 80L);
        }
    }

    public class FadeOutW0Task implements Runnable {
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            public void run() {
                // Same fade as in FadeJ0Sound, applied to the stream in cHighStreamId.
                while (this.volume > 0.0F) {
                    this.volume = (float) (this.volume - 0.01D);
                    soundPool.setVolume(cHighStreamId, this.volume, this.volume);
                }
            }
        }

        public void run() {
            (new Handler()).postDelayed(new FadeStep(), 80L);
        }
    }

    public class DelayedP0VolumeFadeStarter implements Runnable {
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            public void run() {
                // Same fade again, applied to the stream in aStreamIdLow.
                while (this.volume > 0.0F) {
                    this.volume = (float) (this.volume - 0.01D);
                    soundPool.setVolume(aStreamIdLow, this.volume, this.volume);
                }
            }
        }

        public void run() {
            (new Handler()).postDelayed(new FadeStep(), 80L);
        }
    }

    public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
        public void onPrepared(MediaPlayer mp) {
            mp.start();
            // isPlaying() is checked right after start(). When it is false, sendStopMessage() runs
            // and no progress tracking is set up.
            if (mp.isPlaying()) {
                isLoaded = true;
                // Rewinds to 0 so the position read next starts at the beginning. getDuration() in
                // milliseconds becomes the seek bar maximum before the listener and progress
                // updates start, so their values fall inside that range.
                mp.seekTo(0);
                playbackPosition = mp.getCurrentPosition();
                defaultPlaybackPosition = mp.getDuration();
                playbackSeekBar.setMax(defaultPlaybackPosition);
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
                startPlaybackProgress();
            } else {
                sendStopMessage();
            }
        }
    }

    public class DismissClickListener implements android.content.DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            // Every button, whatever which is, only dismisses the dialog.
            dialog.dismiss();
        }
    }
}
