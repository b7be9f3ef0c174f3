/*
 * Keeps the playing state for a piano screen: several SoundPool instances with their sound and
 * stream ids, a playback rate and volume, octave, key and note indices, sustain and auto-play
 * flags, and the last touch coordinates. The nested click listener sets both playlist tab icons to
 * their plain drawables, then ends any active recording and any active playback.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import common.helper.util.math.AppUtils;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int releaseSoundId;
    public SoundPool pool;
    public int secondaryStreamId;
    public SoundPool releasePool2;
    public SoundPool pool2;
    public int primaryStreamId;
    public SoundPool releasePool;
    public int lastStreamId2;
    public int noteIndex;
    public boolean autoPlay;
    public int octaveIndex;
    public boolean sustainOn;
    public ImageView synthBrassBg;
    public int keyIndex;
    public ImageView lastOptionBg;
    public File recordingFile;
    public int keySoundId;
    public float playbackRate;
    public int releaseMode;
    public float touchRawX;
    public String instrumentName;
    public float touchY;
    public boolean keyPlaying;
    public int currentSoundId;
    public float touchX;
    public int drumSoundId;
    public int drumStreamIdB;
    /**
     * Passed as a SoundPool rate, which the library accepts between 0.5 and 2.0.
     */
    public float keyRate = 0.7083334F;
    public float keyVolume = 1.0F;
    public int pressureMode = 1;
    public int slideState;

    /**
     * Stops recording before playback, and checks each flag on its own, so one click can end both.
     */
    public class PlaylistTabListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            playlistButton.setBackgroundResource(R.drawable.ic_playlist);
            webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist);
            if (isRecording) {
                stopRecording();
            }
            if (isPlaying) {
                stopPlayback();
            }
        }
    }
}
