/*
 * Holds the state of a piano screen: SoundPool stream and sound ids, key buttons, volume levels
 * and the recording selected for playback. Nested runnables fade one stored stream to silence,
 * each reading the stream id field that a play call stored earlier. A menu listener picks a
 * recording from fileList and restarts playback. When the MediaPlayer is prepared, a second
 * listener starts it, sizes the playback seek bar and begins progress updates.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    /**
     * Stream ids from SoundPool plays are kept so the fade runnables can lower those same streams
     * later; fStreamIdLow, ebStreamId and aStreamIdLow are each read by one fader.
     */
    public int fStreamIdLow;
    public int cKeyStreamId;
    public int ebStreamId;
    public Button ebKeyButton;
    public int chordSoundId;
    public Button f4Key;
    public int currentNoteSoundId;
    public Button a4Key;
    public float keyWidthH;
    public int releaseSoundId;
    public Button blackKey7;
    public int releaseSoundId2;
    public int fStreamId;
    public int altNoteId;
    public SoundPool releasePool;
    public float touchX;
    public SoundPool soundPool;
    public String instrumentName;
    public float touchY;
    public Button aKeyButton;
    public ArrayList<String> currentFileList;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> fileList;
    public int touchState;
    public int lockState;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pedalState;
    public int defaultSoundId;
    public int selectedFileIndex;
    public int aStreamIdLow;
    public int stopSoundId;
    public int currentSoundId;
    public int fKeyStreamId;
    public int aKeyStreamId;
    /**
     * Read once when the activity object is built, so it holds the device's API level for the life
     * of the instance.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Default gains in the 0 to 1 range that SoundPool volumes use; pressureVolume and drumVolume
     * start at full gain.
     */
    public float attackVolume = 0.625F;
    public float highVolume = 0.838F;
    public float defaultVolume = 0.75F;
    public float baseReleaseVolume = 0.528F;
    public float pressureVolume = 1.0F;
    public float drumVolume = 1.0F;
    public int pressureEnabled = 1;
    public boolean isRecording = false;
    /**
     * Stays null until a file is picked from the menu, which sets it to the item title.
     */
    public String recordingName = null;

    public class FadeEbSound implements Runnable {
        @Override
        public void run() {
            // The Handler binds to the calling thread's Looper, so the fade step runs on that
            // thread about 80 ms after this call.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(ebStreamId, volume, volume);
                }
            }
        }
    }

    public class AStreamFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float gain = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (gain > 0) {
                    gain -= 0.01;
                    // Same stepped fade, applied to highKeyStreamId.
                    soundPool.setVolume(highKeyStreamId, gain, gain);
                }
            }
        }
    }

    public class FadeOutScheduler implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeOutStep(), 80);
        }

        public class FadeOutStep implements Runnable {
            public float fadeVolume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    // Same fade, applied to the low F stream.
                    soundPool.setVolume(fStreamIdLow, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class DelayedLowVolumeFadeStarter implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (volume > 0) {
                    volume -= 0.01;
                    // Same fade, applied to the low A stream.
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

    public class FileMenuItemClickListener implements b.b.h.o0.a_2 {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Stopping first keeps a new pick from overlapping the recording already playing.
            stopPlayback();
            recordingName = (String) item.getTitle();
            System.out.println("Selected File: " + recordingName);
            // Both playlist fields end up referring to fileList itself, so a change made through
            // any of the three is seen by all.
            activePlaylist = fileList;
            currentFileList = activePlaylist;
            // indexOf gives -1 when the title is not in the list.
            selectedFileIndex = currentFileList.indexOf(recordingName);
            startPlaying();
            // Returning false reports the click as not consumed.
            return false;
        }
    }

    public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer player) {
            // Playback is started before isPlaying is checked; if it did not start, the stop
            // message is sent instead.
            player.start();
            if (player.isPlaying()) {
                isLoaded = true;
                player.seekTo(0);
                playbackPosition = player.getCurrentPosition();
                // The duration in milliseconds becomes the seek bar maximum, so progress maps
                // straight to position; a 90-second file gives a max of 90000.
                defaultPlaybackPosition = player.getDuration();
                playbackSeekBar.setMax(defaultPlaybackPosition);
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
                startPlaybackProgress();
            } else {
                sendStopMessage();
            }
        }
    }
}
