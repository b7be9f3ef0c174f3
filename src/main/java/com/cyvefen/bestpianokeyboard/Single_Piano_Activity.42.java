/*
 * Holds the state of a piano screen: several sound pools, stream and sound ids, touch and volume
 * values, and a MediaPlayer with a seek bar for playlist playback. It also defines the listeners
 * for the playback controls. The menu listener sends two menu choices to playlist loaders, passing
 * the view it was built with. The seek listener moves the MediaPlayer only when the user drags the
 * bar. The loop listener flips a loop flag and swaps the button icon to match.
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
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import java.util.ArrayList;
import outline.support.common.util.OutlineMath;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int altSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public float noteRate;
    public SoundPool secondarySoundPool;
    public ArrayList<String> fileNameList;
    public SoundPool drumSoundPool;
    public ArrayList<Integer> playlistIds;
    public boolean muted;
    public int fadeStreamIdA;
    public int secondaryStreamId2;
    public int fadeStreamIdB;
    public int pianoFadeSoundId;
    public int sustainSoundId;
    public int playMode;
    public int extraStreamId;
    public Button highKeyButton;
    public int sustainState;
    public int playlistPosition;
    public Button keyB;
    public ImageView backgroundView1;
    public boolean isPlaying;
    public int cachedSoundId;
    public boolean keyHeld;
    public int keySoundId;
    public int touchState2;
    public Button keyButton15;
    public float baseVolume2;
    public ArrayList<String> activePlaylist;
    public int altPressMode;
    public float touchX;
    public int altNoteTrack;
    public int lastStreamId3;
    public String instrumentName2;
    public float touchY;
    public int currentSoundId2;
    public int cKeySoundId;
    public float pitchOffset;
    public float keyVolumeHigh;
    public boolean drumTouched;
    public Button blackKeyButton;
    public SeekBar progressSeekBar;
    // SDK version
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public float baseRate = 0.561F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public String currentTrackName = null;
    /**
     * Created with the activity and shared with the seek listener, which seeks this same player.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Starts false, so playlist mode is off until something enables it.
     */
    public boolean playlistModeEnabled = false;
    public int touchState;
    public boolean drumsMuted;

    // Listener for menu item click events
    @SuppressLint("RestrictedApi")
    public class PlaylistMenuListener implements MenuBuilder.Callback {
        public final View anchorView;

        /**
         * Whichever loader a menu choice triggers receives this same view.
         */
        public PlaylistMenuListener(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.music_dir) {
                setMusicPlaylist(anchorView);
                return true;
            } else if (itemId == R.id.my_records) {
                setMyRecordsPlaylist(anchorView);
                return true;
            }
            // Returning false reports the item as unhandled, so the menu system can still process
            // ids other than the two playlist entries.
            return false; // Handle unrecognized item IDs
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }

    public class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek the player. The setProgress call below fires this callback
            // again with fromUser false, and this guard keeps that second call from seeking a
            // second time.
            if (fromUser) {
                mediaPlayer.seekTo(progress);
                progressSeekBar.setProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            // Each click inverts loopEnabled and sets the matching icon, so the flag and the
            // button image stay in step.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }
}
