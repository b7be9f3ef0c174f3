/*
 * Holds playback state for a piano screen, including two SoundPool instances and sound, stream and
 * volume fields, and defines two listeners that change that state. The loop listener flips a
 * shared loop flag and swaps the loop button's icon to match. The volume listener turns seek bar
 * progress into a volume written to two fields.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvefen.bestpianokeyboard.mycreation.MyCreationActivity;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {

    public int drumSoundId;
    public SoundPool primarySoundPool;
    public Button blackKeyButton2;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int pianoSoundId;
    public int playMode;
    public int sustainState;
    public int lastStreamId2;
    public boolean isPlaying;
    public int activeStreamId;
    public File soundFile;
    public float baseVolume2;
    public float pendingRate;
    public int altPressMode;
    public int activeStreamId2;
    /**
     * Starts at 1.0, the top of the 0.0 to 1.0 volume scale SoundPool playback uses.
     */
    public float pressureVolume = 1.0F;
    public float drumRate = 1.4166F;

    public class LoopToggleListener implements Button.OnClickListener {
        @Override
        public void onClick(View view) {
            // Each click inverts the flag, and the icon set afterwards matches the new state:
            // ic_loop_focused when looping is on.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekbar, int arg1, boolean arg2) {
            // The cast binds before the division, so it divides in float: progress 37 gives 0.37.
            secondaryVolume = noteVolumeLow = (float) arg1 / 100;
            // Progress is read from bank2SeekBar, not from the seekbar passed to this callback.
            bank2VolumeProgress = bank2SeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekbar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekbar) {
        }
    }
}
