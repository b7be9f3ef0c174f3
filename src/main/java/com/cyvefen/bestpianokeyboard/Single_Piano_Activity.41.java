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

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
	
	public final Handler handler;
	public int touchState;
	public int touchState2;
	public float touchX;
	public float touchY;
	public SoundPool secondarySoundPool;
	public float primaryPlaybackRate;
	public int drumSoundFallback;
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
	public int primaryStreamId;
	public MediaPlayer mediaPlayer = new MediaPlayer();
	public boolean drumsMuted;
	public boolean autoPlay;
	public boolean drumsEnabled;
	public int altSoundId;
	public Button keyBFlat;
	public File soundFile;
	public ArrayList<String> activePlaylist;
	public long duration;
	public ArrayList<Integer> playlistIds;
	public int playlistPosition;
	public int currentIndex;
	public ArrayList<String> fileNameList;
	public int playMode;
	public boolean isPlaying;
	public boolean loopFlag;
	public boolean keyPlaying;
	public SoundPool secondaryReleasePool;
	public int secondaryReleaseSoundId;
	public int pianoStreamFourth;
	public int lowSoundId;
	public int secondaryStreamId;
	public int secondarySoundId;
	public int primaryReleaseMode;
	public int selectedKey;
	public int lowSecondarySoundId;
	public int secondaryReleaseMode;
	public float keyOffset;
	public boolean secondaryPlaying;
	public int noteIndex;
	public int slowFadeStreamId;
	public int moveMode;
	public float downX;
	public float downY;
	public int altSecondarySoundId;
	public float lastX;
	public int currentSoundId;
	public float lastY;
	public boolean alternateKeys;
	
	public class KeyTouchListener2 implements View.OnTouchListener
	{
		public KeyTouchListener2()
		{
		}
		
		/**
		 * Returning false at the end leaves the event unconsumed, so the view's own touch handling
		 * still runs after this listener.
		 */
		public boolean onTouch(View view, MotionEvent motionEvent)
		{
			float pressure = motionEvent.getPressure();
			// Action 0 is ACTION_DOWN. The drum, alternate-key and low-sound blocks below are not
			// exclusive: the low-sound block always runs, so one press can start several streams.
			if (motionEvent.getAction() == 0)
			{
				if (instrumentName2.equals("drums"))
				{
					primaryPlaybackRate = 1.0F;
					currentSoundId = drumSoundId;
					if (!muted)
					{
						// read but not used
						int fallbackSoundId = drumSoundFallback;
					}
					// very light touches scale the key volume by their pressure
					if (pressureMode == 1 && pressure < 0.04F)
					{
						// Example: pressure 0.02 gives 0.02 * 37.5 = 0.75, and values approaching
						// 0.04 approach 1.5.
						pressureVolume = pressure * 37.5F;
					}
					// Priority 0, loop 0 (play once) at normal rate; the returned stream id is
					// kept so later volume and fade calls can target this note.
					primaryStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
					keyPlaying = true;
					if (!muted)
					{
						// The secondary layer is played at primaryPlaybackRate, so the two layers
						// stay at the same pitch.
						secondaryStreamId = secondarySoundPool.play(secondarySoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
						secondaryPlaying = true;
					}
				}
				if (!alternateKeys)
				{
					currentSoundId = altSoundId;
					// Both the primary and the secondary layer in this block use this rate.
					primaryPlaybackRate = 0.528F;
					if (!muted)
					{
						secondarySoundId = altSecondarySoundId;
						if (pressureMode == 1 && pressure < 0.04F)
						{
							pressureVolume = pressure * 37.5F;
						}
						primaryStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
						keyPlaying = true;
						if (!muted)
						{
							secondaryStreamId = secondarySoundPool.play(secondarySoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
							secondaryPlaying = true;
						}
					}
					if (pressureMode == 1 && pressure < 0.04F)
					{
						pressureVolume = pressure * 37.5F;
					}
					primaryStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
					keyPlaying = true;
					if (!muted)
					{
						secondaryStreamId = secondarySoundPool.play(secondarySoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
						secondaryPlaying = true;
					}
				}
				// drumVolume is used here as a playback rate, not as a volume.
				primaryPlaybackRate = drumVolume;
				currentSoundId = lowSoundId;
				if (!muted)
				{
					secondarySoundId = lowSecondarySoundId;
					if (pressureMode == 1 && pressure < 0.04F)
					{
						pressureVolume = pressure * 37.5F;
					}
					primaryStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
					keyPlaying = true;
					if (!muted)
					{
						secondaryStreamId = secondarySoundPool.play(secondarySoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
						secondaryPlaying = true;
					}
				}
				if (pressureMode == 1 && pressure < 0.04F)
				{
					pressureVolume = pressure * 37.5F;
				}
				primaryStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
				keyPlaying = true;
				if (!muted)
				{
					secondaryStreamId = secondarySoundPool.play(secondarySoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
					secondaryPlaying = true;
				}
			}
			// Action 2 is ACTION_MOVE; moveMode 1 turns off sliding between keys.
			if (motionEvent.getAction() == 2 && moveMode != 1)
			{
				touchX = motionEvent.getRawX();
				touchY = motionEvent.getY();
				double rawX = touchX;
				double buttonX = keyButton16.getX();
				double buttonWidth = keyButton16.getWidth();
				if (rawX > AppUtils.evaluateX(buttonWidth, buttonWidth, buttonWidth, 0.16665999591350555D, buttonX, buttonX, buttonX))
				{
					double flatX = keyBFlat.getX();
					double flatWidth = keyBFlat.getWidth();
					// the result of this comparison is not used
					if (touchX > AppUtils.evaluateY(flatWidth, flatWidth, flatWidth, 0.16665999591350555D, flatX, flatX, flatX))
					{
					}
				}
				// A key that is already held (touchState not 0) is replayed before touchState is
				// set and the new note begins.
				if (touchState != 0)
				{
					playKeyC4s();
				}
				touchState = 1;
				beginTouchNote();
			}
			// Action 1 is ACTION_UP. Release sounds play only while a touch is active, and only
			// for the layers whose release mode is not 1.
			if (motionEvent.getAction() == 1)
			{
				if (touchState2 != 1)
				{
					if (touchState != 0)
					{
						if (primaryReleaseMode != 1)
						{
							// The release sample reuses the press volume and rate so it matches
							// the note it ends.
							releaseSoundPool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
							startFadeOne();
						}
						if (secondaryReleaseMode != 1)
						{
							if (!muted)
							{
								secondaryReleasePool.play(secondaryReleaseSoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
								startFadeFourteen();
							}
							resetPlayback();
						}
						resetPlayback();
					}
					if (primaryReleaseMode != 0)
					{
						if (touchState2 != 1)
						{
							// Restores the held stream to the press volume before playback is
							// reset.
							primarySoundPool.setVolume(primaryStreamId, pressureVolume, pressureVolume);
							resetPlayback();
						}
						if (touchState2 != 0)
						{
							startFadeOne();
						}
						resetPlayback();
					}
					if (touchState2 != 0)
					{
						startFadeOne();
					}
					resetPlayback();
				}
				if (primaryReleaseMode != 0)
				{
					if (touchState2 != 1)
					{
						primarySoundPool.setVolume(primaryStreamId, pressureVolume, pressureVolume);
						resetPlayback();
					}
					if (touchState2 != 0)
					{
						startFadeOne();
					}
					resetPlayback();
				}
				if (touchState2 != 0)
				{
					startFadeOne();
				}
				resetPlayback();
			}
			// Action 3 is ACTION_CANCEL. Both layers are faded because no ACTION_UP will follow.
			if (motionEvent.getAction() == 3)
			{
				startFadeOne();
				startFadeFourteen();
			}
			return false;
		}
	}
	
	public class PianoFadeOutSecond implements Runnable
	{
		public PianoFadeOutSecond()
		{
		}
		
		/**
		 * Waits 80 ms, then runs the whole fade in one pass.
		 */
		public void run()
		{
			new Handler().postDelayed(new VolumeFadeStep(), 80L);
		}
		
		public class VolumeFadeStep implements Runnable
		{
			public float volume = 1.0F;
			
			public VolumeFadeStep()
			{
			}
			
			public void run()
			{
				// Steps down 0.01 from 1.0, which takes about 100 setVolume calls. The loop ends
				// at the first value at or below zero, which may be slightly negative.
				while (volume > 0.0F)
				{
					double d = volume;
					// These calls only read the value and have no effect on it.
					Double.isNaN(d);
					Double.isNaN(d);
					volume = (float)(d - 0.01D);
					secondarySoundPool.setVolume(pianoStreamSecond, volume, volume);
				}
			}
		}
	}
	
	public class PianoFadeOutFirst implements Runnable
	{
		public PianoFadeOutFirst()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new FadeLoop(), 80L);
		}
		
		public class FadeLoop implements Runnable
		{
			public float currentVolume = 1.0F;
			
			public FadeLoop()
			{
			}
			
			public void run()
			{
				while (currentVolume > 0.0F)
				{
					double d = currentVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					currentVolume = (float)(d - 0.01D);
					secondarySoundPool.setVolume(pianoStreamFirst, currentVolume, currentVolume);
				}
			}
		}
	}
	
	public class DrumFadeOutThird implements Runnable
	{
		public DrumFadeOutThird()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new DrumFadeLoopThird(), 80L);
		}
		
		public class DrumFadeLoopThird implements Runnable
		{
			public float currentVolume = 1.0F;
			
			public DrumFadeLoopThird()
			{
			}
			
			public void run()
			{
				while (currentVolume > 0.0F)
				{
					double d = currentVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					currentVolume = (float)(d - 0.01D);
					primarySoundPool.setVolume(drumStreamThird, currentVolume, currentVolume);
				}
			}
		}
	}
	
	public class SlowFadeOut implements Runnable
	{
		public SlowFadeOut()
		{
		}
		
		public void run()
		{
			// Starts 120 ms later, with a finer step than the other fades.
			new Handler().postDelayed(new SlowFadeLoop(), 120L);
		}
		
		public class SlowFadeLoop implements Runnable
		{
			public float fadeVolume = 1.0F;
			
			public SlowFadeLoop()
			{
			}
			
			public void run()
			{
				// A step of 0.001 needs about 1000 setVolume calls to reach zero.
				while (fadeVolume > 0.0F)
				{
					double d = fadeVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					fadeVolume = (float)(d - 0.001D);
					secondarySoundPool.setVolume(slowFadeStreamId, fadeVolume, fadeVolume);
				}
			}
		}
	}
	
	public class NextSongClickListener implements View.OnClickListener
	{
		public NextSongClickListener()
		{
		}
		
		public void onClick(View view)
		{
			// Skipping only happens while a track is playing, but immersive mode is re-applied on
			// every click.
			if (isPlaying)
			{
				stopPlayback();
				// Moving past the last entry wraps around to 0, so the playlist loops.
				if (playlistPosition == activePlaylist.size() - 1)
				{
					playlistPosition = 0;
				} else
				{
					playlistPosition += 1;
				}
				currentTrackName = activePlaylist.get(playlistPosition);
				if (playlistModeEnabled)
				{
					// Maps the playlist entry back to its index in fileNameList, and uses that
					// index to read from playlistIds.
					currentIndex = fileNameList.indexOf(currentTrackName);
					duration = playlistIds.get(currentIndex);
				}
				
				(new Handler()).postDelayed(new DelayedPlayTask(), 1000L);
			}
			enableImmersiveMode();
		}
		
		public class DelayedPlayTask implements Runnable
		{
			public DelayedPlayTask()
			{
			}
			
			public void run()
			{
				playTrack();
			}
		}
	}
	
	public class DrumFadeOutFourth implements Runnable
	{
		public DrumFadeOutFourth()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new DrumFadeLoopFourth(), 80L);
		}
		
		public class DrumFadeLoopFourth implements Runnable
		{
			public float fadeVolume = 1.0F;
			
			public DrumFadeLoopFourth()
			{
			}
			
			public void run()
			{
				while (fadeVolume > 0.0F)
				{
					double d = fadeVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					fadeVolume = (float)(d - 0.01D);
					primarySoundPool.setVolume(drumStreamFourth, fadeVolume, fadeVolume);
				}
			}
		}
	}
	
	public class PianoFadeOutFourth implements Runnable
	{
		public PianoFadeOutFourth()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new PianoFadeLoopFourth(), 80L);
		}
		
		public class PianoFadeLoopFourth implements Runnable
		{
			public float fadeVolume = 1.0F;
			
			public PianoFadeLoopFourth()
			{
			}
			
			public void run()
			{
				while (fadeVolume > 0.0F)
				{
					double d = fadeVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					fadeVolume = (float)(d - 0.01D);
					secondarySoundPool.setVolume(pianoStreamFourth, fadeVolume, fadeVolume);
				}
			}
		}
	}
	
	public class BassFadeTask implements Runnable
	{
		public BassFadeTask()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new VolumeFadeStep(), 80L);
		}
		
		public class VolumeFadeStep implements Runnable
		{
			public float fadeVolume = 1.0F;
			
			public VolumeFadeStep()
			{
			}
			
			/**
			 * This fade targets keySoundId on primarySoundPool, using it as the stream id.
			 */
			public void run()
			{
				while (fadeVolume > 0.0F)
				{
					double d = fadeVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					fadeVolume = (float)(d - 0.01D);
					primarySoundPool.setVolume(keySoundId, fadeVolume, fadeVolume);
				}
			}
		}
	}
	
	public class DrumFadeOutFirst implements Runnable
	{
		public DrumFadeOutFirst()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new DrumFadeLoop(), 80L);
		}
		
		public class DrumFadeLoop implements Runnable
		{
			public float currentVolume = 1.0F;
			
			public DrumFadeLoop()
			{
			}
			
			public void run()
			{
				while (currentVolume > 0.0F)
				{
					double d = currentVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					currentVolume = (float)(d - 0.01D);
					primarySoundPool.setVolume(drumStreamFirst, currentVolume, currentVolume);
				}
			}
		}
	}
	
	public class VolumeSeekListener2 implements SeekBar.OnSeekBarChangeListener
	{
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			// Converts a 0..100 progress value to 0.0..1.0; for example, 50 becomes 0.5.
			mainVolume = (float)progress / 100.0F;
			mediaPlayer.setVolume(mainVolume, mainVolume);
			// Reads from mediaSeekBar, not from the seekBar passed to this callback.
			instrumentIndex = mediaSeekBar.getProgress();
		}
		
		public void onStartTrackingTouch(SeekBar seekBar)
		{
		}
		
		public void onStopTrackingTouch(SeekBar seekBar)
		{
		}
		
		public VolumeSeekListener2()
		{
		}
	}
}
