/*
 * Holds the sound, touch and volume state of a single-piano screen as public fields, and defines
 * two listeners. The loop listener flips a loop flag and swaps the loop button's icon to match.
 * The prepared listener starts a MediaPlayer and, if it is then playing, rewinds it, sizes the
 * progress seek bar to the track and begins progress updates; otherwise it hands off to a
 * not-started handler.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import shared.code.util.helper.AppUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int releaseSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public int drumSoundId;
    public SoundPool keyReleaseSoundPool;
    public boolean muted;
    public Button cKeyButton;
    public int sustainSoundId;
    public Button buttonLeft;
    public boolean autoPlay;
    public boolean keyHeld;
    public int lastStreamId;
    public int idleSoundId;
    public int altStreamId;
    public float playRate;
    public boolean fadeOutPending;
    public File soundFile;
    public int touchState2;
    public float sustainVolume;
    public int keyStreamId;
    public float pressureScale;
    public int sustainStreamId;
    public int altPressMode;
    public float touchX;
    public String instrumentName;
    public float touchY;
    public int currentSoundId;
    public float baseRate = 0.561F;
    public float drumVolume = 0.528F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public int touchState;

    /**
     * Each click inverts loopEnabled, and the icon shows the new state: the focused icon when
     * looping is on, the plain one when it is off.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Button button;
            int background;
            if (loopEnabled) {
                loopEnabled = false;
                button = loopButton;
                background = R.drawable.ic_loop;
            } else {
                loopEnabled = true;
                button = loopButton;
                background = R.drawable.ic_loop_focused;
            }
            // Both branches pick the same button, so only the background resource differs between
            // the two states.
            button.setBackgroundResource(background);
        }
    }

    public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer player) {
            player.start();
            // Checked right after start() so a player that did not begin playing goes to
            // onPlaybackNotStarted instead of setting up the seek bar.
            if (player.isPlaying()) {
                isPlaying = true;
                player.seekTo(0);
                playbackPosition = player.getCurrentPosition();
                playbackDuration = player.getDuration();
                // MediaPlayer reports duration in milliseconds, so seek bar positions map
                // one-to-one to playback time.
                progressSeekBar.setMax(playbackDuration);
                // A fresh seek listener is attached on every prepare.
                progressSeekBar.setOnSeekBarChangeListener(new MediaSeekListener());
                startProgressUpdates();
                return;
            }
            onPlaybackNotStarted();
        }
    }
}
