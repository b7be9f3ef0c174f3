/*
 * Activity state for a piano keyboard screen: sound pools, loaded sound and stream ids, key
 * buttons, and playback rate and volume values that the nested listeners and tasks read and
 * change. A menu callback sends two menu choices to playlist setup, passing along the view it was
 * built with. A delayed task waits 80 ms, then steps a secondary pool stream's volume down to
 * zero. A click listener flips the loop flag and swaps the loop button's icon to match.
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
    public int cKeySoundId;
    public int drumSoundId;
    public SoundPool primarySoundPool;
    public Button keyButton30;
    public SoundPool releaseSoundPool;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public int pianoSoundId;
    public int playMode;
    public int releaseStreamId;
    public int sustainState;
    public int secondaryStreamId;
    public Button keyButton4;
    public int altStreamId;
    public int idleSoundId;
    public Button keyBFlat;
    public int altPressMode;
    public Button blackKeyButtonA;
    public String instrumentName;
    public int currentSoundId2;
    /**
     * SoundPool playback rates run from 0.5 to 2.0, and values below 1 lower the pitch.
     */
    public float highKeyRate = 0.838f;
    public float blackKeyPlaybackRate = 0.8854166f;
    /**
     * SoundPool volumes run from 0 to 1.
     */
    public float pressureVolume = 1f;
    public float secondaryVolume = 0.8f;
    public float currentVolume = 1f;


        @SuppressLint("RestrictedApi")
        public class PlaylistMenuListener implements MenuBuilder.Callback {

            /**
             * Handed to whichever playlist setter handles the chosen item.
             */
            public final View anchorView;

          public PlaylistMenuListener(View anchorView) {
                this.anchorView = anchorView;
           }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }

            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
               // Returning true marks the item as handled, and any other id returns false.
               int id = item.getItemId();
               if(id == R.id.my_records){
                setMyRecordsPlaylist(anchorView);
                 return true;
                  }
                 else if(id == R.id.music_dir){
                  setMusicPlaylist(anchorView);
              return true;
                 }
               return false;
           }
        }


    public class DelayedFadeTaskD implements Runnable {
        @Override
        public void run() {
            // new Handler() binds to the calling thread's Looper, so run needs a thread that has
            // one, such as the main thread.
            new Handler().postDelayed(new FadeRunnable(), 80L); // 80ms
        }

        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1f;

            @Override
            public void run() {
                // Each pass subtracts 0.01 and applies the new level to both channels of stream
                // noteOffset, so from 1.0 it takes about 100 passes, all inside one run call.
                while (fadeVolume > 0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    secondarySoundPool.setVolume(noteOffset, fadeVolume, fadeVolume);
                }
            }
        }
    }

 public class LoopToggleListener implements View.OnClickListener {
         @Override
         public void onClick(View v) {
            // The icon is set in each branch so the button always shows the new state.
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
