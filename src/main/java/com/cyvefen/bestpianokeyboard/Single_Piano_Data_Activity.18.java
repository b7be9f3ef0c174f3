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

/**
 * Suppresses lint's constant check because the touch listeners compare getAction() with raw
 * integers instead of the MotionEvent constants.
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
  
  public int spareSoundId;
  
  public int aStreamIdLow;
  
  public Button blackKey7;
  
  public Button b3Key;
  
  public Button e3Key;
  
  public Button g3Key;
  
  public SeekBar controlSeekBar;
  
  public int lastKeyX0;
  
  public int octaveShift;
  
  public float keyRatioW = 0.9375F;
  
  public float keyRatioR = 0.5F;
  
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
      // Stops every stream id saved by the last key press. Each play() overwrites these ids, so
      // only the latest set can be stopped here.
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
      // Playback starts before the check. The seek bar is set up only if the player actually
      // reports that it is playing; otherwise a stop message is sent.
      paramMediaPlayer.start();
      if (paramMediaPlayer.isPlaying())
      {
        isLoaded = true;
        // Rewinds to the start after starting, so the progress display begins at position 0.
        paramMediaPlayer.seekTo(0);
        playbackPosition = paramMediaPlayer.getCurrentPosition();
        defaultPlaybackPosition = paramMediaPlayer.getDuration();
        // The seek bar's range is the duration in milliseconds, so progress values map directly to
        // seek positions.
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
      // The fade begins 80 ms after this runs, which lets the release sample start first.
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
        // All steps, about 100 of 0.01, run inside this single call with no delay between them.
        // The subtraction is done in double and cast back to float.
        while (volume > 0.0F)
        {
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
          volume = ((float)(volume - 0.01D));
          soundPool.setVolume(cHighStreamId, volume, volume);
        }
      }
    }
  }
  
  public class DelayedBAltVolumeFadeStarter
    implements Runnable
  {
    @Override
    public void run()
    {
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
          volume = ((float)(volume - 0.01D));
          soundPool.setVolume(bStreamIdAlt, volume, volume);
        }
      }
    }
  }
  
  public class DelayedALowVolumeFadeStarter
    implements Runnable
  {
    @Override
    public void run()
    {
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
          volume = ((float)(volume - 0.01D));
          soundPool.setVolume(aStreamIdLow, volume, volume);
        }
      }
    }
  }
  
  public class BlackKeyTouchListener3
    implements View.OnTouchListener
  {
    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
      float f = paramMotionEvent.getPressure();
      // Action 0 is ACTION_DOWN. On a press the listener starts three streams of the same sample.
      if (paramMotionEvent.getAction() == 0)
      {
        if (instrumentName.equals("drums")) {
          drumVolume = 1.0F;
        }
        currentNoteSoundId = defaultSoundId;
        // Light touches scale the volume, for example a pressure of 0.03 becomes 0.6. Pressures of
        // 0.04 or more keep the previous pressureVolume, so one light tap can lower the volume of
        // later presses too.
        if ((pressureEnabled == 1) && (f < 0.04F)) {
          pressureVolume = (f * 20.0F);
        }
        // With sustain and pedal both on, ringing notes are cut before new streams start, so
        // streams do not pile up on repeated presses.
        if ((sustainMode == 1) && (pedalState == 1)) {
          stopPianoSounds();
        }
        // The last play() argument is the SoundPool playback rate. The three rates (attackVolume
        // 0.625, blackKeyRate, keyRatioW 0.9375) layer the sample at three pitches.
        fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, attackVolume);
        lastKeyX0 = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
        octaveShift = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioW);
        e3Key.setBackgroundResource(R.drawable.eb_key_pressed);
        blackKey5.setBackgroundResource(R.drawable.black_key_focused);
        b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
      }
      // Action 1 is ACTION_UP. With sustain and pedal on, release samples play at the same three
      // rates and a fade is posted. With the pedal off, the notes stop at once.
      if (paramMotionEvent.getAction() == 1)
      {
        if ((sustainMode == 1) && (pedalState == 1))
        {
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, attackVolume);
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioW);
          postFadeTask();
        }
        else if (pedalState == 0)
        {
          stopPianoSounds();
        }
        e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        blackKey5.setBackgroundResource(R.drawable.black_keys_background);
        b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
      }
      // Action 3 is ACTION_CANCEL, sent when the gesture is taken away. Sounds stop so nothing
      // keeps ringing without a matching release.
      if (paramMotionEvent.getAction() == 3)
      {
        controlButton.setBackgroundResource(R.drawable.button_default);
        stopPianoSounds();
      }
      // Returning false leaves the event unconsumed, so the Button's own touch handling still
      // runs.
      return false;
    }
  }
  
  public class PianoKeyTouchListener
    implements View.OnTouchListener
  {
    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
      float f = paramMotionEvent.getPressure();
      if (paramMotionEvent.getAction() == 0)
      {
        if (instrumentName.equals("drums")) {
          drumVolume = 1.0F;
        }
        currentNoteSoundId = defaultSoundId;
        // The threshold is the same as in the other listeners, but the scale is 37.5. For example,
        // 0.02 becomes 0.75, and values just under 0.04 reach close to 1.5.
        if ((pressureEnabled == 1) && (f < 0.04F)) {
          pressureVolume = (f * 20.0F);
        }
        if ((sustainMode == 1) && (pedalState == 1)) {
          stopPianoSounds();
        }
        // The same three-stream layering as the black key, with defaultVolume 0.75 as the middle
        // rate.
        fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, attackVolume);
        lastKeyX0 = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, defaultVolume);
        octaveShift = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioW);
        e3Key.setBackgroundResource(R.drawable.eb_key_pressed);
        g3Key.setBackgroundResource(R.drawable.g_key_pressed);
        b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
      }
      if (paramMotionEvent.getAction() == 1)
      {
        if ((sustainMode == 1) && (pedalState == 1))
        {
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, attackVolume);
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, defaultVolume);
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioW);
          postFadeTask();
        }
        else if (pedalState == 0)
        {
          stopPianoSounds();
        }
        e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
        b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
      }
      if (paramMotionEvent.getAction() == 3) {
        stopPianoSounds();
      }
      return false;
    }
  }
  
  public class FadeAAltSound
    implements Runnable
  {
    @Override
    public void run()
    {
      new Handler().postDelayed(new FadeStep(), 80L);
    }
    
    // Steps the stream volume down until it reaches silence
    public class FadeStep
      implements Runnable
    {
      public float fadeVolume = 1.0F;
      
      @Override
      public void run()
      {
        while (fadeVolume > 0.0F)
        {
          fadeVolume = ((float)(fadeVolume - 0.01D));
          soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
        }
      }
    }
  }
  
  public class SlideTouchListener
    implements View.OnTouchListener
  {
    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
      float f = paramMotionEvent.getPressure();
      if (paramMotionEvent.getAction() == 0)
      {
        // For drums the sample is drumSoundK; every other instrument uses defaultSoundId.
        int i;
        if (instrumentName.equals("drums"))
        {
          i = drumSoundK;
          posX = 1.0F;
        }
        else
        {
          i = defaultSoundId;
        }
        currentSoundId = i;
        posX = baseVolume;
        if ((pressureEnabled == 1) && (f < 0.04F)) {
          pressureVolume = (f * 37.5F);
        }
        fStreamIdLow = soundPool.play(i, pressureVolume, pressureVolume, 0, 0, posX);
        // Marks that a stream is sounding, so the release path knows whether a fade-out is needed.
        isKeyHeld = true;
      }
      // Action 2 is ACTION_MOVE. Slide tracking is skipped while lockState is 1.
      if (paramMotionEvent.getAction() == 2)
      {
        if (lockState != 1)
        {
          // Raw X is in screen coordinates and is compared with key positions from getX().
          touchX = paramMotionEvent.getRawX();
          touchY = paramMotionEvent.getY();
          // 0.16666 is about one sixth of the key width, used as the offset into blackKey7.
          if (touchX > KeyMath.fractionOffset(blackKey7.getWidth(), blackKey7.getWidth(), blackKey7.getWidth(), 0.16665999591350555D, blackKey7.getX(), blackKey7.getX(), blackKey7.getX())) {
            KeyMath.fractionOffsetFrom(blackKey5.getWidth(), blackKey5.getWidth(), blackKey5.getWidth(), 0.16665999591350555D, blackKey5.getX(), blackKey5.getX(), blackKey5.getX());
          }
          // A held key from an earlier slide step is released before this step is marked as
          // active.
          if (touchState != 0) {
            releaseGKey();
          }
          // touchState 1 records that a slide is in progress. It is checked again on release.
          touchState = 1;
          handleTouch();
        }
      }
      if (paramMotionEvent.getAction() == 1)
      {
        // The release steps below run once per enclosing branch, so they may repeat
        if (sustainMode != 1)
        {
          if (pedalState != 1)
          {
            if (touchState != 0)
            {
              // The release sample plays at posX, the same rate the note started with.
              releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, posX);
              if (isKeyHeld) {
                runOnUiThread(new FadeOutScheduler());
              }
            }
            if (sustainMode != 0)
            {
              if (pedalState != 1)
              {
                soundPool.setVolume(bHighStreamId, pressureVolume, pressureVolume);
                isKeyHeld = false;
                resetPlayback();
              }
              isKeyHeld = false;
              resetPlayback();
            }
            isKeyHeld = false;
            resetPlayback();
          }
          if (sustainMode != 0)
          {
            if (pedalState != 1)
            {
              soundPool.setVolume(bHighStreamId, pressureVolume, pressureVolume);
              isKeyHeld = false;
              resetPlayback();
            }
            isKeyHeld = false;
            resetPlayback();
          }
          isKeyHeld = false;
          resetPlayback();
        }
        if (sustainMode != 0)
        {
          if (pedalState != 1)
          {
            soundPool.setVolume(bHighStreamId, pressureVolume, pressureVolume);
            isKeyHeld = false;
            resetPlayback();
          }
          isKeyHeld = false;
          resetPlayback();
        }
        isKeyHeld = false;
        resetPlayback();
      }
      // On cancel, only the slide stream is stopped; no release sample plays.
      if (paramMotionEvent.getAction() == 3) {
        soundPool.stop(fStreamIdLow);
      }
      return false;
    }
  }
}
