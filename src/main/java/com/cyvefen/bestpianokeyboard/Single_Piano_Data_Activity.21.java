/*
 * Holds sound and playback helpers for a piano activity. Fade runnables lower one SoundPool
 * stream's volume to silence after an 80 ms delay, and a stop task halts several streams at once.
 * A MediaPlayer prepared listener starts playback and sets up the progress bar, and a handler
 * callback turns each message into the bar position and time labels. The progress callback shows
 * the duration that the prepared listener stored, so preparation has to finish before progress
 * messages mean anything.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h
{

    public SoundPool releasePool, soundPool;

    public String instrumentName;

    public Button e3Key, blackKey1, gSharpKey;

    public SeekBar volumeSeekBar;

    public float keyRatioR = 0.5f, attackVolume = 0.625f, baseReleaseVolume = 0.528f, blackKeyRate = 0.7916666f, pressureVolume = 1f, drumVolume = 1f;
    public int pressureEnabled = 1;


    /**
     * The fade starts 80 ms after run is called, on whichever thread's looper creates the Handler.
     */
    public class FadeOutPressedStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0) { fadeVolume -= 0.01; soundPool.setVolume(pressedStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }


    /**
     * Works like FadeOutPressedStream but targets heldStreamId.
     */
    public class FadeOutHeldStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0) { fadeVolume -= 0.01; soundPool.setVolume(heldStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }


    /**
     * Works like FadeOutPressedStream but targets sustainedStreamId.
     */
    public class FadeOutSustainedStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0) { fadeVolume -= 0.01; soundPool.setVolume(sustainedStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }


    public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback starts before the check, so isPlaying tells whether start actually began
            // playing; if it did not, a stop message is sent and none of the state below is set.
            mp.start();
            if (mp.isPlaying()) {
                isLoaded = true;
                mp.seekTo(0);
                playbackPosition = mp.getCurrentPosition();
                // The duration becomes the seek bar's maximum, so progress values from
                // ProgressHandlerCallback have to use the same units.
                defaultPlaybackPosition = mp.getDuration();
                playbackSeekBar.setMax(defaultPlaybackPosition);
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
                startPlaybackProgress();
                return;
            }
            sendStopMessage();
        }
    }


    /**
     * Each field is passed to stop as a stream id, including lastKeyX0 and octaveShift.
     */
    public class StopAllSoundsTask implements Runnable { @Override public void run () {
            soundPool.stop(  cKeyStreamId   );
            soundPool.stop(fKeyStreamId );
            soundPool.stop(aKeyStreamId);
            soundPool.stop(lastKeyX0);
            soundPool.stop(octaveShift);
    }}


    public class PlaylistTabClickListener implements View.OnClickListener {
        @Override
        public void onClick (View v){
            // Both tab buttons go back to their plain icons before playback or recording is
            // stopped.
            localPlaylistButton.setBackgroundResource(R.drawable.ic_playlist);
            webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist);
            if(backgroundPlayback){ stopRecording(); }
            if(isLoaded) stopPlayback();
            else stopRecording();
        }
    }


    public class ProgressHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what carries the current playback position, which is used both as the bar
            // progress and for the elapsed-time text.
            int messageWhat = msg.what;
            playbackSeekBar.setProgress(messageWhat);
            currentTimeText.setText(formatTime(messageWhat));
            totalTimeText.setText(formatTime(defaultPlaybackPosition));
            // Returning true marks the message as handled.
            return true;
        }
    }


    /**
     * Works like FadeOutPressedStream but targets decayingStreamId.
     */
    public class FadeOutDecayingStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0) { fadeVolume -= 0.01; soundPool.setVolume(decayingStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }
}
