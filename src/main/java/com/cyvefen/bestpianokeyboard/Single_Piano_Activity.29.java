package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
   public int layerSound17;
   public Button rightButton;
   public int releaseSoundId;
   public int layerSound18;
   public SoundPool keyPool;
   public int keyIndex;
   public SoundPool layerReleasePool;
   public float playbackRate;
   public int layerSound19;
   public Button leftButton;
   public SoundPool layerPool;
   public SoundPool releasePool;
   public int layerReleaseSoundId;
   public int layerSound20;
   public boolean muted;
   public int layerSound21;
   public int keySoundId;
   public boolean layerPlaying;
   public int layerSoundId;
   public int releaseSoundOff;
   public int altLayerSound;
   public int layerReleaseOff;
   public int layerStream1;
   public int keyStream1;
   public boolean recording;
   public boolean playingBack;
   public boolean looping;
   public ImageView optionIcon5;
   public int startNote;
   public int endNote;
   public boolean paused;
   public ImageView optionIcon6;
   public int octave;
   public float lastRawX;
   public boolean sustainOn;
   public File audioFile;
   public int slideLocked;
   public boolean keyPlaying;
   public int sustainMode;
   public float touchRawX;
   public int drumSoundId;
   public String keyInstrumentName;
   public float touchY;
   public int currentSoundId;
   public int layerSound16;
   public float scaleFactor = 0.561F;
   public float keyRate = 1.1875F;
   public float keyVolume = 1.0F;
   public float layerVolume = 0.8F;
   public int pressureMode = 1;
   public int slideState;

   /**
    * Fades layer stream 2 to silence. The step is posted 80 ms later on the Handler of the thread
    * that runs this task, so that thread needs a Looper, normally the UI thread.
    */
   public class LayerFade2Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      /**
       * Lowers the volume from 1.0 by 0.01 per pass, about 100 setVolume calls. All of them run
       * inside one run() with no delay between them, so the stream goes silent all at once rather
       * than over time.
       */
      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            // Ends once volume is at or below zero. The subtraction is done in double and then
            // cast back to float, so the last value may be a tiny negative number instead of
            // exactly 0.
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               layerPool.setVolume(layerStream2, volume, volume);
            }
         }
      }
   }

   /**
    * Same fade as the layer tasks, but applied to key stream 1 in keyPool.
    */
   public class KeyFade1Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               keyPool.setVolume(keyStream1, volume, volume);
            }
         }
      }
   }

   public class LayerFade3Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               layerPool.setVolume(layerStream3, volume, volume);
            }
         }
      }
   }

   public class LayerFade4Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               layerPool.setVolume(layerStream4, volume, volume);
            }
         }
      }
   }

   /**
    * Handles a pick from the file popup. Playback is stopped before the selection changes, so the
    * old track is not left playing under the new one.
    */
   public class FileMenuItemListener implements PopupMenu.OnMenuItemClickListener {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
         Single_Piano_Activity.this.stopPlayback();
         Single_Piano_Activity.this.currentTrackName = (String) item.getTitle();
         System.out.println("Selected File: " + Single_Piano_Activity.this.currentTrackName);
         Single_Piano_Activity activity = Single_Piano_Activity.this;
         // Both the playlist and the title list become the same ArrayList instance, so a change
         // made through one is seen through the other.
         ArrayList<String> files = activity.fileList;
         activity.activePlaylist = files;
         activity.activeSongTitles = files;
         // indexOf returns -1 when the menu title is not in fileList, and that -1 is stored as the
         // track index.
         activity.currentTrackIndex = files.indexOf(activity.currentTrackName);
         Single_Piano_Activity.this.refreshFileList();
         // Returning false tells the popup the click was not consumed here.
         return false;
      }
   }

   /**
    * Drives key sounds from touch events. Each press plays the key sound on keyPool and, when not
    * muted, the layer sound on layerPool, then records the returned stream ids so later fades can
    * target them.
    */
   public class PianoTouchListener implements View.OnTouchListener {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
         // Pressure is read once and used by both play paths below.
         float pressure = event.getPressure();
         if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // For drums the playback rate is forced to 1.0 and the drum sound id is used. Once
            // this block finishes, the code below still runs for the same touch.
            if (Single_Piano_Activity.this.keyInstrumentName.equals("drums")) {
               Single_Piano_Activity activity = Single_Piano_Activity.this;
               activity.playbackRate = 1.0F;
               int soundId = activity.currentSoundId = activity.drumSoundId;
               if (!activity.muted) {
                  activity.layerSoundId = activity.layerSound16;
               }
               // Light touches scale the key volume by pressure
               if (activity.pressureMode == 1 && pressure < 0.04F) {
                  // Maps pressure just below 0.04 to about 1.5. For example, 0.02 * 37.5 = 0.75.
                  activity.keyVolume = pressure * 37.5F;
               }
               float volume = activity.keyVolume;
               // play arguments: left/right volume, priority 0, loop 0 (play once), and rate. The
               // returned stream id is needed to fade this note later.
               activity.keyStream1 = activity.keyPool.play(soundId, volume, volume, 0, 0, 1.0F);
               Single_Piano_Activity activity1 = Single_Piano_Activity.this;
               activity1.keyPlaying = true;
               if (!activity1.muted) {
                  float layerVolume1 = activity1.layerVolume;
                  activity1.layerStream1 = activity1.layerPool.play(activity1.layerSoundId, layerVolume1, layerVolume1, 0, 0, activity1.playbackRate);
                  Single_Piano_Activity.this.layerPlaying = true;
               }
            }
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            // keyRate starts at 1.1875, so keys play about 19% faster than the recorded sample
            // unless it is changed elsewhere.
            float rate = activity.playbackRate = activity.keyRate;
            int soundId = activity.currentSoundId = activity.keySoundId;
            if (!activity.muted) {
               int layerSound = activity.altLayerSound;
            }
            if (activity.pressureMode == 1 && pressure < 0.04F) {
               activity.keyVolume = pressure * 37.5F;
            }
            float volume = activity.keyVolume;
            activity.keyStream1 = activity.keyPool.play(soundId, volume, volume, 0, 0, rate);
            Single_Piano_Activity activity1 = Single_Piano_Activity.this;
            activity1.keyPlaying = true;
            if (!activity1.muted) {
               float layerVolume1 = activity1.layerVolume;
               activity1.layerStream1 = activity1.layerPool.play(activity1.layerSoundId, layerVolume1, layerVolume1, 0, 0, activity1.playbackRate);
               Single_Piano_Activity.this.layerPlaying = true;
            }
         }
         if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            // A slideLocked value of 1 turns off slide handling for move events.
            if (activity.slideLocked != 1) {
               activity.touchRawX = event.getRawX();
               Single_Piano_Activity.this.touchY = event.getY();
               Single_Piano_Activity activity1 = Single_Piano_Activity.this;
               double rawX = activity1.touchRawX;
               // 0.16666 is about one sixth, so this edge lies one sixth of the button's width to
               // the right of the button's X position.
               double leftEdge = activity1.leftButton.getWidth() * 0.16665999591350555 + activity1.leftButton.getX();
               if (rawX > leftEdge) {
                  Single_Piano_Activity activity2 = Single_Piano_Activity.this;
                  double rawX1 = activity2.touchRawX;
                  double rightEdge = activity2.rightButton.getWidth() * 0.16665999591350555 + activity2.rightButton.getX();
                  boolean pastRightEdge = rawX1 > rightEdge;
               }
               Single_Piano_Activity activity2 = Single_Piano_Activity.this;
               // Any earlier slide is reset before slideState is set to 1, so handleSlide always
               // starts from a fresh state.
               if (activity2.slideState != 0) {
                  activity2.resetSlide();
               }
               Single_Piano_Activity activity3 = Single_Piano_Activity.this;
               activity3.slideState = 1;
               activity3.handleSlide();
            }
         }
         if (event.getAction() == MotionEvent.ACTION_UP) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            // A sustainMode of 1 skips the release sounds. The later block still fades the key
            // whenever sustainMode is not 0.
            if (activity.sustainMode != 1) {
               if (activity.slideState != 0) {
                  // A releaseSoundOff or layerReleaseOff value of 1 suppresses the matching
                  // release sample.
                  if (activity.releaseSoundOff != 1) {
                     float volume = activity.keyVolume;
                     activity.releasePool.play(activity.releaseSoundId, volume, volume, 0, 0, activity.playbackRate);
                     Single_Piano_Activity.this.fadeOutKey();
                  }
                  Single_Piano_Activity activity1 = Single_Piano_Activity.this;
                  if (activity1.layerReleaseOff != 1) {
                     if (!activity1.muted) {
                        float layerVolume1 = activity1.layerVolume;
                        activity1.layerReleasePool.play(activity1.layerReleaseSoundId, layerVolume1, layerVolume1, 0, 0, activity1.playbackRate);
                        Single_Piano_Activity.this.fadeOutLayer();
                     }
                     Single_Piano_Activity.this.releaseKey();
                  }
                  Single_Piano_Activity.this.releaseKey();
               }
               Single_Piano_Activity activity1 = Single_Piano_Activity.this;
               if (activity1.sustainMode != 0) {
                  activity1.fadeOutKey();
               }
               Single_Piano_Activity.this.releaseKey();
            }
            Single_Piano_Activity activity1 = Single_Piano_Activity.this;
            if (activity1.sustainMode != 0) {
               activity1.fadeOutKey();
            }
            Single_Piano_Activity.this.releaseKey();
         }
         // A cancelled gesture fades out both key and layer, with no release sample.
         if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            Single_Piano_Activity.this.fadeOutKey();
            Single_Piano_Activity.this.fadeOutLayer();
         }
         // Returning false leaves the touch event unconsumed by this listener.
         return false;
      }
   }

   /**
    * Loads the layer samples. SoundPool.load returns an id right away while decoding continues in
    * the background, so an id may not be playable yet.
    */
   public class DrumSoundLoadTask implements Runnable {
      @Override
      public void run() {
         Single_Piano_Activity activity = Single_Piano_Activity.this;
         // Drums fill all 24 layer slots. Only slots 1 and 13 receive the instrument resource ids.
         if (activity.instrumentName.equals("drums")) {
            activity.layerSound1 = activity.layerPool.load(activity.getApplicationContext(), activity.layerResId, 1);
            activity.layerSound2 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound3 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound4 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound5 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound6 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound7 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound8 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound9 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound10 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound11 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound12 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound13 = activity.layerPool.load(activity.getApplicationContext(), activity.altLayerResId, 1);
            activity.layerSound14 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound15 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound16 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound17 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound18 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound19 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound20 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound21 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound22 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound23 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound24 = activity.layerPool.load(activity.getApplicationContext(), 0, 1);
         } else {
            // Other instruments use only slot 13 and altLayerSound.
            activity.layerSound13 = activity.layerPool.load(activity.getApplicationContext(), activity.layerResId, 1);
            activity.altLayerSound = activity.layerPool.load(activity.getApplicationContext(), activity.altLayerResId, 1);
         }

         // Pauses the calling thread for 200 ms after the loads are queued. An interrupt is only
         // printed, and the interrupt flag is not restored.
         try {
            Thread.sleep(200L);
         } catch (InterruptedException ex) {
            ex.printStackTrace();
         }
      }
   }

   public class LayerFade5Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               layerPool.setVolume(layerStream5, volume, volume);
            }
         }
      }
   }

   /**
    * msg.what carries the playback position in milliseconds. It drives both the progress bar and
    * the elapsed time label.
    */
   public class ProgressCallback implements Handler.Callback {
      @Override
      public boolean handleMessage(Message msg) {
         int currentPosition = msg.what;
         Single_Piano_Activity.this.progressBar.setProgress(currentPosition);
         Single_Piano_Activity activity = Single_Piano_Activity.this;
         activity.currentTimeText.setText(activity.formatTimeMs(currentPosition));
         Single_Piano_Activity activity1 = Single_Piano_Activity.this;
         // The total time label is rewritten on every progress message, from the duration field.
         activity1.totalTimeText.setText(activity1.formatTimeMs(activity1.duration));
         return true;
      }
   }

   public class KeyFade2Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               keyPool.setVolume(keyStream2, volume, volume);
            }
         }
      }
   }

   /**
    * Toggles mute. Every option icon is reset to its unselected background first, so only the
    * icons set here stand out afterwards.
    */
   public class InstrumentToggleListener implements View.OnClickListener {
      @Override
      public void onClick(View view) {
         Single_Piano_Activity activity = Single_Piano_Activity.this;
         boolean muteState = activity.muted;
         ImageView instrumentImage = activity.muteIcon;
         activity.optionIcon1.setBackgroundResource(R.drawable.ic_bg);
         Single_Piano_Activity.this.optionIcon2.setBackgroundResource(R.drawable.ic_bg);
         Single_Piano_Activity.this.muteIcon.setBackgroundResource(R.drawable.ic_bg1);
         Single_Piano_Activity.this.optionIcon3.setBackgroundResource(R.drawable.ic_bg);
         Single_Piano_Activity.this.optionIcon4.setBackgroundResource(R.drawable.ic_bg);
         Single_Piano_Activity.this.optionLabel.setBackgroundResource(R.drawable.button_focused);
         Single_Piano_Activity.this.optionIcon5.setBackgroundResource(R.drawable.ic_bg);
         Single_Piano_Activity.this.optionIcon6.setBackgroundResource(R.drawable.ic_bg);
         // Muting sets instrumentMode to 2 and switches the sound set. Unmuting restores the
         // default mode.
         if (!muteState) {
            instrumentImage.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity activity1 = Single_Piano_Activity.this;
            activity1.muted = true;
            activity1.instrumentMode = 2;
            ((Constant) activity1.getApplication()).muted = activity1.muted;
            Single_Piano_Activity.this.selectSoundSet();
         } else {
            instrumentImage.setBackgroundResource(R.drawable.ic_bg1);
            Single_Piano_Activity activity1 = Single_Piano_Activity.this;
            activity1.muted = false;
            ((Constant) activity1.getApplication()).muted = activity1.muted;
            Single_Piano_Activity.this.restoreDefaultMode();
         }
         Single_Piano_Activity.this.updateInstrumentImage();
      }
   }

   /**
    * Loads both release samples into releasePool. Like the layer loader, it sleeps 200 ms after
    * queuing the loads.
    */
   public class ReleaseSoundLoader implements Runnable {
      @Override
      public void run() {
         Single_Piano_Activity activity = Single_Piano_Activity.this;
         activity.secondaryReleaseSoundId = activity.releasePool.load(activity.getApplicationContext(), activity.secondaryReleaseResId, 1);
         activity.releaseSoundId = activity.releasePool.load(activity.getApplicationContext(), activity.releaseResId, 1);
         try {
            Thread.sleep(200L);
         } catch (InterruptedException ex) {
            ex.printStackTrace();
         }
      }

      /**
       * The constructor only writes a debug log line.
       */
      public ReleaseSoundLoader() {
         Log.d("Enter Raw Music", "Enter Raw Music..8");
      }
   }

   public class KeyFade3Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               keyPool.setVolume(keyStream3, volume, volume);
            }
         }
      }
   }
}
