/*
 * Holds a piano keyboard activity's sound state, made up of SoundPool sample and stream IDs and
 * default volume ratios, along with listener and Runnable classes that act on those pools and on a
 * media player. When the player is prepared, playback starts, the seek bar is sized to the track's
 * duration, and ProgressSeekListener is attached so user drags seek the player. The fade tasks
 * each post one FadeStep that lowers a single stream's volume from 1 to 0. LoadSoundsTask loads
 * two short samples into releasePool, while StopAllSoundsTask stops a fixed set of soundPool
 * streams.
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

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity
{
    public String instrumentName;
    public Button c3Key;
    public Button b3Key;
    public Button dKeyButton;
    public Button blackKey11;
    public int defaultSoundId;
    public int altNoteId;
    /**
     * Stream IDs such as these are what SoundPool.stop and setVolume act on; a stream ID names one
     * playing instance, unlike the sample IDs that load returns.
     */
    public int cKeyStreamId;
    public int aKeyStreamId;
    public int fKeyStreamId;
    public int aStreamIdLow;
    public int currentNoteSoundId;
    public int chordSoundId;
    public SoundPool soundPool;
    public SoundPool releasePool;
    /**
     * Sample IDs from releasePool.load, filled in by LoadSoundsTask.
     */
    public int releaseSoundId;
    public int releaseSoundId2;
    public float middleVolume = 0.7083334F;
    public float keyRatioX = 0.561F;
    public float pressureVolume = 1.0F;
    public float drumVolume = 1.0F;
    public int blackKeySoundId;
    public int pressureEnabled = 1;
    public SeekBar volumeSeekBar;
    public float keyRatioR = 0.5F;
    public float keyRatioW = 0.9375F;
    public int sustainMode;
    public int pedalState;

    public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
    {
        @Override
        public void onProgressChanged(SeekBar seekBar2, int progress, boolean fromUser) {
            // Only drags by the user seek the player, so progress the code sets itself does not
            // loop back into seekTo.
            if(fromUser)
            {
                mediaPlayer.seekTo(progress);
                playbackSeekBar.setProgress(progress);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }


    public class DelayedALowVolumeFadeStarter implements Runnable
    {
        @Override
        public void run() {

            // The no-argument Handler binds to the calling thread's Looper, so FadeStep runs on
            // the thread that ran this task.
            Handler handler = new Handler();

            handler.postDelayed(new FadeStep(),80);
        }
        public class FadeStep implements Runnable
        {
            public float fadeVolume = 1.0f;
            // Lowers the stream volume step by step until it is silent
            @Override
            public void run() {
                // The whole ramp runs inside one call with no pause between steps: 1.0 minus 0.01
                // per pass gives about a hundred setVolume calls on the same stream.
                while(fadeVolume > 0)
                {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(aStreamIdLow, fadeVolume, fadeVolume);
                }

            }
        }

    }

    public class FadeAAltSound implements Runnable
    {
        @Override
        public void run()
        {
            Handler handler = new Handler();
            handler.postDelayed(new FadeStep(),80);
        }
        public class FadeStep implements Runnable
        {
            public float fadeVolume = 1.0f;
            // Lowers the stream volume step by step until it is silent
            @Override
            public void run()
            {
                while(fadeVolume > 0)
                {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutAHighTask implements Runnable
    {
        @Override
        public void run() {

            Handler handler = new Handler();

            handler.postDelayed(new FadeStep(),80);
        }
        public class FadeStep implements Runnable
        {
            public float fadeVolume = 1.0f;
            // Lowers the stream volume step by step until it is silent
            @Override
            public void run() {
                while(fadeVolume > 0)
                {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(aHighStreamId, fadeVolume, fadeVolume);
                }

            }
        }

    }

    public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer player) {
            // The player is started first so that isPlaying can tell whether playback really
            // began; if it did not, a stop message is sent instead.
            player.start();
            if (player.isPlaying()) {
                isLoaded = true;

                // After the rewind to 0, the current position is read as the starting point and
                // the duration becomes the seek bar's maximum, so progress and position share
                // millisecond units.
                player.seekTo(0);

                playbackPosition = player.getCurrentPosition();

                defaultPlaybackPosition = player.getDuration();

                playbackSeekBar.setMax(defaultPlaybackPosition);
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());

                startPlaybackProgress();
            } else {
                sendStopMessage();
            }
        }
    }

    public class LoadSoundsTask implements Runnable
    {
        @Override
        public void run() {
            // SoundPool.load returns a sample ID at once with priority 1, and the actual loading
            // finishes in the background.
            releaseSoundId2 = releasePool.load(
                    getApplicationContext(), lowShortSample,  1);

            releaseSoundId = releasePool.load(
                    getApplicationContext(), highShortSample,  1);
            try
            {
                // The half-second sleep holds this thread while the loads complete; if it is
                // interrupted, the stack trace is printed and the task ends.
                Thread.sleep(500);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }

    }


    public class StopAllSoundsTask implements Runnable
    {
        @Override
        public void run() {
            // Each of these IDs is passed to stop as a stream ID.
            soundPool.stop(cKeyStreamId);
            soundPool.stop(aKeyStreamId);
            soundPool.stop(fKeyStreamId);
            soundPool.stop(lastKeyStreamId);
            soundPool.stop(octaveShift);

        }
    }
}
