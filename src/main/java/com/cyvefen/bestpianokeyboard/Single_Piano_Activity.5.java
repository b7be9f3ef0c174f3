/*
 * Holds the state of a single-piano screen (three sound pools, the sound and stream ids they hand
 * out, key buttons and volume levels) along with a click listener that turns looping on or off and
 * keeps the loop button's icon in step with that flag.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public boolean muted;
    public int drumPlayedStream;
    public int lastStreamId2;
    public int pianoStreamId;
    public SoundPool drumSoundPool;
    public SoundPool primarySoundPool;
    public int currentSoundId2;
    public String instrumentName2;
    public int activeStreamId2;
    public int pendingSoundIdB;
    public int pendingSoundIdC;
    public Button buttonRight;
    public Button dKeyButton;
    public Button blackKeyButtonA;
    public Button blackKeyButtonB;
    public int playMode;
    public int altSoundId;
    public int cKeySoundId;
    public int pendingStreamId;
    public int pianoSoundId;
    public File soundFile;
    public SoundPool releaseSoundPool;
    public int altPressMode;
    public int sustainState;

    /**
     * Volumes are fractions of full level, in the 0.0 to 1.0 range that SoundPool playback uses.
     * The drum level starts lowest.
     */
    public float defaultVolume = 0.75F;
    public float drumVolume = 0.528F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public float currentVolume = 1.0F;

    /**
     * Reads and writes the enclosing activity's loop flag, so each click inverts it.
     */
    public class LoopToggleListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The return stops the enabling branch below from undoing the switch-off in the same
            // click.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
                return;
            }

            loopEnabled = true;
            loopButton.setBackgroundResource(R.drawable.ic_loop_focused);

        }
    }
}
