/*
 * Starts playback once an asynchronously prepared MediaPlayer is ready, and holds the piano
 * screen's sound and key state as public fields. When preparation ends, the inner listener starts
 * the player and checks that it is playing. If it is, the listener rewinds to the start, records
 * position and duration in outer fields, sizes the seek bar and begins progress updates. Otherwise
 * it resets the player.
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
import common.util.math.helper.KeyGeometry;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {

    public Button cKeyButton;
    public int cKeyStreamId;
    public int releaseSoundId2;
    public Button highlightedButton;
    public SoundPool releasePool;
    public float touchX;
    public SoundPool soundPool;
    public String instrumentName;
    public float touchY;
    public int streamId;
    public int ebSoundId;
    public Button f3Key;
    public Button aKeyButton;
    public Button blackKey1;
    public ArrayList<String> currentFileList;
    public Button blackKey3;
    public int touchState;
    public ArrayList<String> soundNames;
    public float volumeStep;
    public int lockState;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pedalState;
    public boolean keyHeld;
    public int secondarySoundId;
    public int defaultSoundId;
    public boolean slideSecondActive;
    public int aStreamIdLow;
    public int drumSoundD;
    public int bHighStreamId;
    public int currentSoundId;
    public float keyRate;
    public int fKeyStreamId;
    public int aKeyStreamId;
    /**
     * These volume fields start at full scale, 1.0F, instead of the 0.0F a float field would get
     * by default.
     */
    public float fullVolume = 1.0F;
    public float pressureVolume = 1.0F;
    public float drumVolume = 1.0F;
    public int pressureEnabled = 1;

    /**
     * Inner (non-static) class, so it can write the enclosing activity's playback fields and call
     * its methods.
     */
    public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer player) {
            player.start();
            // Checking isPlaying after start keeps the seek bar and progress updates from being
            // wired to a player that did not start.
            if (player.isPlaying()) {
                mediaPlaying = true;
                // Rewinding first means the position read next and the progress shown begin at 0.
                player.seekTo(0);
                playbackPosition = player.getCurrentPosition();
                trackDuration = player.getDuration();
                // Duration is in milliseconds, so the bar's units match getCurrentPosition; a
                // 180000 ms track gives a max of 180000.
                playbackSeekBar.setMax(trackDuration);
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
                startProgressUpdates();
                // Returning here keeps a player that did start from being reset.
                return;
            }
            resetPlayer();
        }
    }
}
