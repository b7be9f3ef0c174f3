/*
 * Holds the activity's state, including instrument data, two SoundPools, playlist and file lists,
 * recording folders and touch position, and defines its helper callbacks. Two fade tasks each wait
 * 80 ms on a Handler and then step either the primary or the secondary stream's volume in
 * mSoundPool down from 1.0 in 0.01 steps. A Handler callback copies a playback position from each
 * message onto the seek bar and the time labels. A seek listener passes the user's drags on that
 * bar to the playback player.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/*SINGLE PIANO ACTIVITY*/
 @SuppressLint("WrongConstant")
/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public int instrumentCount;
    public PopupMenu popupMenu;
    public c.b.b.a.a.x.a_2 adHelper;
    public SoundPool releaseSoundPool;
    public SoundPool mSoundPool;
    public String instrumentName;
    public ArrayList<String> musicList;
    public ArrayList<Integer> idList;
    public File recordsDir;
    public ArrayList<String> chordLists;
    public ArrayList<String> fileList;
    public boolean drumLoopActive;
    public int sustainMode;
    public boolean isLoaded;
    public int drumSoundId3;
    public File[] audioFiles;
    public int drumSoundId4;
    public int drumSoundId5;
    public float posX;
    public float posY;
    /**
     * Read once, when the activity object is constructed, from the device it runs on.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public int pressureEnabled = 1;
    public boolean musicPlaylistMode = false;

    public class SecondaryFadeTask implements Runnable {
        @Override
        public void run() {
            // Handler() with no argument binds to the calling thread's Looper, so run must be
            // called on a thread that has one; FadeStep then runs on that thread 80 ms later.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;
            @Override
            public void run() {
                // All steps run back to back in one call with no wait between them; starting at
                // 1.0 this takes about 100 decrements, and the loop exits once volume is no longer
                // positive, so the last setVolume may get a value at or just below zero because of
                // float rounding.
                while (volume > 0) {
                    // Step the stream volume down to silence
                    volume -= 0.01;
                    mSoundPool.setVolume(secondaryStreamId, volume, volume);
                }
            }
        }
    }


    /**
     * Background TASKS HANDLER
     */
    public class ProgressHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {

            // The sender packs the position into msg.what, so it must fit an int; the same value
            // drives both the bar and the current-time text.
            int mCurrentPosition = msg.what;
            playbackSeekBar.setProgress(mCurrentPosition);
            currentTimeText.setText(formatTime(mCurrentPosition));
            totalTimeText.setText(formatTime(totalTime));

            // Returning true marks the message as handled.
            return true;
        }
    }

    //PLAYBACK SEEKBAR SEEK LISTENER
    public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // setProgress calls from the progress callback also arrive here, with fromUser false;
            // skipping them keeps those updates from seeking the player back.
            if (fromUser) {
                playbackPlayer.seekTo(progress);
                playbackSeekBar.setProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class PrimaryFadeTask implements Runnable {
        @Override
        public void run() {
            // Works like the secondary task, but fades primaryStreamId.
            new Handler().postDelayed(new FadeStep(), 80);
        }
        public class FadeStep implements Runnable {
            public float volume = 1.0f;
            @Override
            public void run() {
                while (volume > 0) {
                    // Step the stream volume down to silence
                    volume -= 0.01;
                    mSoundPool.setVolume(primaryStreamId, volume, volume);
                }
            }
        }
    }
}
