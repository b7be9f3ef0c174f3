/*
 * Holds a piano screen's sound and playback state and defines its callbacks. Three faders wait 80
 * ms on a Handler and then ramp one SoundPool stream's volume from 1.0 down to zero. A seek-bar
 * listener turns progress into media-player volume. A prepared listener starts playback and sets
 * up the progress bar. All callbacks read and write the activity's shared fields, so a stream id
 * or player must be set before the callback that uses it runs.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import common.util.layout.math.AppUtils;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public int bStreamId;
    public int releaseSoundId;
    public float keyVolume;
    public Button blackKey9;
    public float keyWidthL;
    public int altNoteId;
    public SoundPool releasePool;
    public float touchX;
    public int spareSoundId;
    public SoundPool soundPool;
    public int drumSoundId2;
    public String instrumentName;
    public float touchY;
    public ArrayList<String> chordNames;
    public int touchState;
    public ArrayList<String> soundNames;
    public int lockState;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pedalState;
    public SeekBar playbackSeekBar;
    public boolean isLoaded;
    public int defaultSoundId;
    public int defaultPlaybackPosition;
    public int lowKeyStreamId;
    public int playbackPosition;
    public int currentSoundId;
    public float baseVolume = 0.8854166F;
    public float pressureVolume = 1.0F;
    public int pressureEnabled = 1;
    public boolean isRecording = false;

    public class BackStreamFader implements Runnable {
        @Override
        public void run() {
            // The no-argument Handler binds to the calling thread's Looper, so run must be called
            // on a thread that has one; the step then runs on that thread 80 ms later.
            new Handler().postDelayed(new BackStreamFadeStep(), 80L);
        }

        public class BackStreamFadeStep implements Runnable {
            /**
             * Starts at full volume and is kept as a field so the value carries from one loop pass
             * to the next.
             */
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    // Each pass takes 0.01 off (1.0, 0.99, 0.98 and so on) until the value is no
                    // longer above zero, about a hundred passes, all inside this one run with no
                    // wait between them.
                    float next = (float) (current - 0.01);
                    volume = next;
                    soundPool.setVolume(backStreamId, next, next);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is read as a percentage: 50 gives 0.5 on both channels.
            float volume = progress / 100.0F;
            leftVolume = volume;
            mediaPlayer.setVolume(volume, volume);
            // Keeps the bar's progress as an int alongside the float volume.
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
    }

    public class E4Fader implements Runnable {
        @Override
        public void run() {
            // Same 80 ms delayed start as the back-stream fader, but on its own step object with
            // its own volume.
            new Handler().postDelayed(new E4FadeStep(), 80L);
        }

        public class E4FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    // Same ramp as the back-stream step, applied to the stream held in e4StreamId.
                    soundPool.setVolume(e4StreamId, next, next);
                }
            }
        }
    }

    public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Playback starts first; the isPlaying check then decides between finishing setup and
            // sending a stop message.
            mediaPlayer.start();
            if (mediaPlayer.isPlaying()) {
                isLoaded = true;
                // Rewinds to the start, so the recorded position is 0 and the bar begins at its
                // left end.
                mediaPlayer.seekTo(0);
                playbackPosition = mediaPlayer.getCurrentPosition();
                defaultPlaybackPosition = mediaPlayer.getDuration();
                // getDuration is in milliseconds, so bar progress matches playback position one to
                // one.
                playbackSeekBar.setMax(defaultPlaybackPosition);
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
                // The bar's range and listener are both in place before the progress updates
                // begin.
                startPlaybackProgress();
                return;
            }
            sendStopMessage();
        }
    }

    public class SKeyFader implements Runnable {
        @Override
        public void run() {
            // Same 80 ms delayed start as the other faders, here for the stream in sKeyStreamId.
            new Handler().postDelayed(new SKeyFadeStep(), 80L);
        }

        public class SKeyFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    // Same ramp as the other steps, applied to the stream held in sKeyStreamId.
                    soundPool.setVolume(sKeyStreamId, next, next);
                }
            }
        }
    }
}
