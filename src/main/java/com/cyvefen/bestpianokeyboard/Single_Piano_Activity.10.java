/*
 * Holds the state of a piano screen (sound pools with their sound and stream ids, control and key
 * buttons, a seek bar, a recording file and a media player) and a click listener that toggles loop
 * mode. The listener flips the activity's loopEnabled flag and swaps the loop button's background,
 * so the icon always mirrors the flag.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

// Activity that drives a virtual piano: key presses, sound pools, fades, recording and playback.
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int releaseSoundId;
    public SoundPool soundPool;
    public SoundPool secondarySoundPool;
    public Button playButton;
    public SoundPool releaseSoundPool;
    public Button recordButton;
    public Button loopButton;
    public Button controlButton;
    public Button keyE4;
    public int pendingStreamId;
    public int releaseStreamId;
    public boolean isPlaying;
    public File recordingFile;
    public int lowPianoSoundId;
    public Button keyD5;
    public String instrumentName;
    public int currentSoundId;
    public SeekBar progressSeekBar;
    /**
     * SoundPool volumes run from 0.0 to 1.0, so this starts at full volume and the secondary pool
     * at 0.8.
     */
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    /**
     * Created with the activity, so it is never null before first use.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Inner class, so it reads and writes the enclosing activity's fields directly.
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            Button button;
            int iconRes;
            if (activity.loopEnabled) {
                activity.loopEnabled = false;
                button = activity.loopButton;
                iconRes = R.drawable.ic_loop;
            } else {
                activity.loopEnabled = true;
                button = activity.loopButton;
                iconRes = R.drawable.ic_loop_focused;
            }
            // Both branches choose only the icon, so one call applies it: on gives
            // ic_loop_focused, off gives ic_loop.
            button.setBackgroundResource(iconRes);
        }
    }
}
