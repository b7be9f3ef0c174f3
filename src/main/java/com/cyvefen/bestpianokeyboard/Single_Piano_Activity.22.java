/*
 * Holds the piano screen's sound, volume and key state in public fields, plus two listeners. One
 * routes a popup menu's two playlist choices to the activity's playlist setters, passing the view
 * it was built with. The other flips the loop flag and swaps the loop button's icon to match.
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
    public int altSoundId;
    public SoundPool releaseSoundPool;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int playMode;
    public int sustainState;
    public int noteOffset;
    public File soundFile;
    public int volumeLevel;
    public Button keyBFlat;
    public int altPressMode;
    public int cKeySoundId;
    public float blackKeyPlaybackRate = 0.8854166F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int touchState;

    @SuppressLint("RestrictedApi")
    public class PlaylistMenuListener implements MenuBuilder.Callback {
        /**
         * Kept so each playlist setter receives the same view this menu listener was created for.
         */
        public final View anchorView;

        public PlaylistMenuListener(View view) {
            anchorView = view;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.music_dir:
                    setMusicPlaylist(anchorView);
                    return true;
                case R.id.my_records:
                    setMyRecordsPlaylist(anchorView);
                    return true;
            }

            // Any other item id falls through here, and returning false reports the selection as
            // not handled.
            return false;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {}
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each click inverts the flag and sets the icon in the same branch, so button and flag
            // stay in step; for example, true becomes false with ic_loop shown.
            if (isLoopEnabled) {
                isLoopEnabled = false;
                loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop);
            } else {
                isLoopEnabled = true;
                loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop_focused);
            }
        }
    }
}
