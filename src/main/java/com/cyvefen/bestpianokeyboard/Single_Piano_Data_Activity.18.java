/*
 * Holds the keyboard activity's sound and key state, plus runnables that act on its SoundPool
 * streams and a MediaPlayer. One task stops a fixed set of streams. A prepared listener starts
 * playback and sizes a seek bar to the track. Two tasks each fade one stream after a short delay,
 * sharing soundPool with the stop task.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import common.util.math.helpers.KeyMath;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
  public float attackVolume = 0.625F;
  
  public int blackKeyPressed7 = 0;
  
  public int currentNoteSoundId;
  
  public float defaultVolume = 0.75F;
  
  public int defaultSoundId;
  
  public int fKeyStreamId;

  public int altNoteId;
  
  public int aStreamIdLow;
  
  public Button blackKey7;
  
  public Button b3Key;
  
  public Button e3Key;
  
  public Button g3Key;
  
  public int octaveShift;
  
  public float keyRatioW = 0.9375F;
  
  public SoundPool soundPool;
  
  public SoundPool releasePool;
  
  public String instrumentName;
  
  public float pressureVolume = 1.0F;
  
  public float drumVolume = 1.0F;
  
  public int pressureEnabled = 1;
  
  public boolean isRecording = false;
  
  public int releaseSoundId2;
  
  public int pedalState;
  
  public int sustainMode;
  
  public float touchX;
  
  public float touchY;
  
  public class StopAllSoundsTask
    implements Runnable
  {
    @Override
    public void run()
    {
      // SoundPool.stop on a stream that is not playing has no effect, so this can run even if some
      // of these keys were never struck.
      soundPool.stop(playRateHalfSoft);
      soundPool.stop(aKeyStreamId);
      soundPool.stop(fKeyStreamId);
      soundPool.stop(lastKeyX0);
      soundPool.stop(octaveShift);
    }
  }
  
  public class MediaPreparedListener
    implements MediaPlayer.OnPreparedListener
  {
    @Override
    public void onPrepared(MediaPlayer paramMediaPlayer)
    {
      paramMediaPlayer.start();
      // The track is marked loaded only when start actually took effect; otherwise a stop message
      // is sent and the seek bar is left alone.
      if (paramMediaPlayer.isPlaying())
      {
        isLoaded = true;
        paramMediaPlayer.seekTo(0);
        playbackPosition = paramMediaPlayer.getCurrentPosition();
        defaultPlaybackPosition = paramMediaPlayer.getDuration();
        // The seek bar's maximum is the duration in milliseconds, so each progress step is one
        // millisecond of the track.
        playbackSeekBar.setMax(defaultPlaybackPosition);
        playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
        startPlaybackProgress();
        return;
      }
      sendStopMessage();
    }
  }
  
  public class FadeOutBbStreamTask
    implements Runnable
  {
    @Override
    public void run()
    {
      // Handler() binds to the calling thread's Looper, so run must be called on a thread that has
      // one; the fade begins 80 ms later.
      new Handler().postDelayed(new FadeStep(), 80L);
    }

    // Steps the stream volume down until it reaches silence
    public class FadeStep
      implements Runnable
    {
      public float volume = 1.0F;
      
      @Override
      public void run()
      {
        while (volume > 0.0F)
        {
          // Each pass subtracts 0.01 in double and narrows to float, so from 1.0 about 100 passes
          // run inside this one call, and the last may leave volume slightly below zero.
          volume = ((float)(volume - 0.01D));
          soundPool.setVolume(bbStreamId, volume, volume);
        }
      }
    }
  }
  
  public class FadeOutCHighStreamTask
    implements Runnable
  {
    @Override
    public void run()
    {
      // This is the same delayed start as the other fade task, but it acts on cHighStreamId.
      new Handler().postDelayed(new FadeStep(), 80L);
    }

    // Steps the stream volume down until it reaches silence
    public class FadeStep
      implements Runnable
    {
      public float volume = 1.0F;
      
      @Override
      public void run()
      {
        while (volume > 0.0F)
        {
          // This uses the same 0.01 step and float rounding as the other fade, so it ends at or
          // just under zero.
          volume = ((float)(volume - 0.01D));
          soundPool.setVolume(cHighStreamId, volume, volume);
        }
      }
    }
  }
}
