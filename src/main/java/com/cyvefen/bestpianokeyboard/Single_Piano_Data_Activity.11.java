package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public Button recordButton;
    public Button playButton;

    public Button controlButton;
    public Button optionButton;

    public float fadeLevel;
    public int cStreamId;
    public int fStreamId;
    public boolean fadeOutOnRelease;
    public SoundPool soundPool;
    public SeekBar seekBar;
    public SeekBar extraSeekBar;
    public MediaPlayer mediaPlayer;
    public int aStreamIdAlt;
    public boolean isLoaded;

    public int sustainMode;
    public int pedalState;
    public int defaultSoundId;
    public int noteSoundId;
    public int chordSoundId;
    public int drumSoundId;

    public float playbackRate;
    public float keyVolume;

    public int blackKeySoundId;

    public int defaultPlaybackPosition;
    public int playbackPosition = 0;

    public int releaseSoundId;
    public int releaseSoundId2;

    public SoundPool releasePool;

    public float defaultVolume = 0.75f;
    public float blackKeyRate = 0.7916666f;
    public float pressureVolume = 1f;
    public float drumVolume = 1f;

    public Button lowGKey;
    public Button g3Key;
    public Button blackKey9;
    public Button blackKey5;

    // With sustain and pedal on, the release sound is played; otherwise the key's stream is stopped.
    public void releaseG3Key() {
        // Sustain mode 1 with the pedal down plays a release sound on the separate releasePool at
        // pressureVolume, using defaultVolume as the playback rate.
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, defaultVolume);
        } else {
            int f3Stream = aStreamIdAlt;
            // With sustain off but the pedal down, the stream's volume is set to pressureVolume
            // before it is stopped.
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(f3Stream, pressureVolume, pressureVolume);
            }
            g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
        }
        // The stream is stopped on every path, including after the release sound starts on
        // releasePool, so sustain does not keep the key's own note ringing.
        soundPool.stop(aStreamIdAlt);
        g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
    }

    public void fadeOutSounds() {
        if (fadeOutOnRelease) {
            // Runs only when fadeOutOnRelease is set; the fade itself is delayed a further 80 ms
            // inside the task.
            runOnUiThread(new Single_Piano_Data_Activity.FadeAStreamTask());
        }
    }

    public void releaseLowGKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, defaultVolume);
        } else {
            int f4Stream = fStreamId;
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(f4Stream, pressureVolume, pressureVolume);
            }
            lowGKey.setBackgroundResource(R.drawable.g_key_newbkg);
        }
        soundPool.stop(fStreamId);
        lowGKey.setBackgroundResource(R.drawable.g_key_newbkg);
    }

    public void releaseBlackKey9() {
        if (sustainMode == 1 && pedalState == 1) {
            // Black keys play the release sound at blackKeyRate (about 0.79) instead of
            // defaultVolume (0.75), so their release pitch differs from the white keys'.
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
        } else {
            int cStream = cStreamId;
            if (this.sustainMode == 0 && this.pedalState == 1) {
                soundPool.setVolume(cStream, pressureVolume, pressureVolume);
            }
            blackKey9.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(cStreamId);
        blackKey9.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void releaseBlackKey5() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
        } else {
            // This passes blackKeySoundId as a stream ID to setVolume and stop, unlike the other
            // keys, which use a stored stream ID.
            int c3Stream = blackKeySoundId;
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(c3Stream, pressureVolume, pressureVolume);
            }
            blackKey5.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(blackKeySoundId);
        blackKey5.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void stopPlayback() {
        // Nothing is reset unless the player exists and is playing; a paused or finished player is
        // left as it is.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            // After release the player cannot be reused, so the field is nulled and the next
            // playback must create a new one.
            mediaPlayer.release();
            mediaPlayer = null;
            playbackPosition = 0;
            isLoaded = false;
            // This overwrites the zero assigned just above, so playbackPosition ends up at
            // defaultPlaybackPosition.
            playbackPosition = defaultPlaybackPosition;
            sendStopMessage();

            recordButton.setEnabled(true);
            // Seeking is disabled while nothing is playing; the other controls are enabled again.
            seekBar.setEnabled(false);

            controlButton.setEnabled(true);
            playButton.setEnabled(true);
            optionButton.setEnabled(true);

            playButton.setBackgroundResource(R.drawable.ic_play); // Play icon
        }
    }

    public void postFadeTask() {
        android.os.Handler handler = new android.os.Handler();
        // The task runs 120 ms later on the Looper of the thread calling this method.
        handler.postDelayed(new Single_Piano_Data_Activity.StopAllSoundsTask(), 120);
    }

    /**
     * Restores the rate and volume constants to their starting values and clears the recording
     * flag.
     */
    public void resetDefaultValues() {
        fullVolume = 1f;
        octaveDownRate = 0.5f;
        attackVolume = 0.625f;
        fifthDownRate = 0.6666667f;
        defaultVolume = 0.75f;
        highVolume = 0.838f;
        semitoneDownRate = 0.9375f;
        minorSeventhDownRate = 0.561f;
        baseReleaseVolume = 0.528f;
        majorSixthDownRate = 0.593f;
        middleVolume = 0.7083334f;
        blackKeyRate = 0.7916666f;
        baseVolume = 0.8854166f;

        isRecording = false;
    }

    public void stopRecording() {
        // The recorder is stopped only while backgroundPlayback is true; otherwise the recorder
        // and the buttons are left untouched.
        if (mediaRecorder != null && backgroundPlayback) {
            mediaRecorder.stop();
            mediaRecorder.release();
            // A released MediaRecorder cannot be restarted, so the field is nulled and the next
            // recording needs a new instance.
            mediaRecorder = null;
            backgroundPlayback = false;
            recordButton.setBackgroundResource(R.drawable.ic_record);
            // The value 1 is Toast.LENGTH_LONG.
            Toast.makeText(getApplicationContext(), "Recording Stopped", 1).show();
            recordButton.setEnabled(true);
            seekBar.setEnabled(false);
            controlButton.setEnabled(true);
            playButton.setEnabled(true);
            optionButton.setEnabled(true);

            playButton.setBackgroundResource(R.drawable.ic_play); // Play icon
        }
    }

    public class FadeFStreamTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            // The fade starts 80 ms after this task runs, on a Handler bound to the current
            // thread's Looper.
            handler.postDelayed(new FadeStep(), 80);
        }

        // Lowers the stream volume in steps of 0.01 until it reaches zero.
        public class FadeStep implements Runnable {
            public float level = 1f;

            @Override
            public void run() {
                // All steps run back to back in one call, so the fade happens at once after the 80
                // ms delay rather than gradually over time.
                while (true) {
                    // The loop ends once level is zero or below; after 100 steps of 0.01 float
                    // rounding may leave it slightly above or below zero, so the last volume sent
                    // can be a small negative or positive number.
                    if (!(level > 0)) {
                        return;
                    }
                    level -= 0.01;
                    soundPool.setVolume(fStreamId, level, level);
                }
            }
        }
    }

    public class FadeEbStreamTask implements Runnable {
        @Override
        public void run() {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Single_Piano_Data_Activity.FadeEbStreamTask.FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float level = 1f;

            @Override
            public void run() {
                while (true) {
                    if (!(level > 0)) {
                        return;
                    }
                    level -= 0.01;
                    soundPool.setVolume(ebStreamId, level, level);
                }
            }
        }
    }

    public class FadeStreamTask implements Runnable {
        @Override
        public void run() {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Single_Piano_Data_Activity.FadeStreamTask.FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float level = 1f;

            @Override
            public void run() {
                while (true) {
                    if (!(level > 0)) {
                        return;
                    }
                    level -= 0.01;
                    soundPool.setVolume(fadeStreamId, level, level);
                }
            }
        }
    }

    public class FadeAStreamTask implements Runnable {
        @Override
        public void run() {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Single_Piano_Data_Activity.FadeAStreamTask.FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float level = 1f;

            @Override
            public void run() {
                while (true) {
                    if (!(level > 0)) {
                        return;
                    }
                    level -= 0.01;
                    soundPool.setVolume(aStreamIdAlt, level, level);
                }
            }
        }
    }

    public class FadeCHighStreamTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new Single_Piano_Data_Activity.FadeCHighStreamTask.VolumeFader(), 80);
        }

        public class VolumeFader implements Runnable {
            public float level = 1f;

            @Override
            public void run() {
                while (true) {
                    if (!(level > 0)) {
                        return;
                    }
                    level -= 0.01;
                    soundPool.setVolume(cHighStreamIdAlt, level, level);
                }
            }
        }
    }

    public class ChordFileMenuItemClickListener implements b.b.h.o0.a_2 {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            recordingName = (String) item.getTitle();
            System.out.println("Selected File: " + recordingName);
            // The chord list becomes both the current and the active playlist, so later next or
            // previous moves stay within the chord files.
            currentFileList = activePlaylist = chordNames;
            // If the title is not in chordNames, indexOf returns -1.
            selectedFileIndex = activePlaylist.indexOf(recordingName);
            startPlaying();
            // Returning false reports that the click was not consumed.
            return false;
        }
    }
}
