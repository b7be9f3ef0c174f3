/*
 * Holds the public state of an Android activity: SoundPool instances with their sound and stream
 * IDs, volume and rate settings, touch coordinates and flags, views, a MediaPlayer and playlist
 * lists, with no methods.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.support.math.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Turns off Android lint's WrongConstant check for every member of the class.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
	
	/**
	 * Being final with no initializer, this field must be assigned exactly once in each
	 * constructor.
	 */
	public final Handler handler;
	public int touchState;
	public int touchState2;
	public float touchX;
	public float touchY;
	public SoundPool secondarySoundPool;
	public float primaryPlaybackRate;
	public SoundPool releaseSoundPool;
	public float fullVolume = 1.0F;
	public int releaseSoundId;
	public int drumSoundId;
	public boolean drumTouched;
	public boolean muted;
	public ImageView backgroundView1;
	public ImageView backgroundView7;
	public boolean keyHeld;
	public int altNoteTrack;
	public String instrumentName2;
	public float drumVolume = 0.528F;
	public float keyVolumeHigh2 = 1.0625F;
	public float baseRate = 0.561F;
	public Button keyButton16;
	public float mainVolume = 1.0F;
	public SeekBar mediaSeekBar;
	public float pressureVolume = 1.0F;
	public float secondaryVolume = 0.8F;
	public int instrumentIndex = 0;
	public SoundPool primarySoundPool;
	public int pressureMode = 1;
	public int keySoundId;
	/**
	 * SoundPool.load returns sound IDs, while play returns stream IDs, which stop, pause and
	 * setRate take, so SoundId and StreamId fields are not interchangeable.
	 */
	public int primaryStreamId;
	/**
	 * Created while the activity object is constructed, before any lifecycle callback runs.
	 */
	public MediaPlayer mediaPlayer = new MediaPlayer();
	public boolean drumsMuted;
	public boolean autoPlay;
	public boolean drumsEnabled;
	public int altSoundId;
	public Button keyBFlat;
	public File soundFile;
	/**
	 * Starts as null, as does playlistIds, since neither has an initializer.
	 */
	public ArrayList<String> activePlaylist;
	public ArrayList<Integer> playlistIds;
	public int playlistPosition;
	public int playMode;
	public boolean isPlaying;
	public boolean loopFlag;
	public boolean keyPlaying;
	public SoundPool secondaryReleasePool;
	public int secondaryStreamId;
	public int secondarySoundId;
	public int noteIndex;
	public int currentSoundId;
}
