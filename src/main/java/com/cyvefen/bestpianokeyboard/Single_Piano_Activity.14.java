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
    public int primaryStreamId;
    public int sustainState;
    public int secondaryStreamId;
    public Button keyButton4;
    public int altStreamId;
    public boolean drumTouched;
    public int cKeyPrimaryStreamId;
    public boolean fadeF5S2Pending;
    public int cymbalSoundId2;
    public int cKeyReleaseStreamId;
    public int drumStreamId;
    public int drumAltStreamId;
    public int effectStreamId;
    public boolean pressedFlagF3;
    public File selectedFile;
    public int altSoundIdJ;
    public int idleSoundId;
    public Button keyBFlat;
    public int keyF7StreamId;
    public int altPressMode;
    public Button blackKeyButtonA;
    public String instrumentName;
    public int currentSoundId2;
    public int cKeyDrumSoundId;
    public int pendingNoteId;
    public float highKeyRate = 0.838f;
    public float mediumKeyRate = 0.593f;
    public float blackKeyPlaybackRate = 0.8854166f;
    public float pressureVolume = 1f;
    public float defaultRate = 1.3333f;
    public float secondaryVolume = 0.8f;
    public float currentVolume = 1f;


        /**
         * Posted through runOnUiThread by startDrumAltFadeIfPending; it only schedules the delayed
         * fade step.
         */
        public class FadeDrumAltOutTask implements Runnable {
            @Override
            public void run() {
                // The fade starts 80 ms after this task runs on the UI thread, through a Handler
                // bound to the current thread's looper.
                new Handler().postDelayed(new FadeOutStreamZ1Step(), 80L); // 80ms
            }

            public class FadeOutStreamZ1Step implements Runnable {
                public float fadeVolume = 1f;

                // Steps the stream volume down to silence.
                @Override
                public void run() {
                    // Fades from 1.0 in steps of 0.01, about 100 calls, all inside this one run;
                    // the loop stops once the volume is no longer above 0.
                    while (fadeVolume > 0f) {
                        fadeVolume = (float) (fadeVolume - 0.01);
                        primarySoundPool.setVolume(pendingStreamId2, fadeVolume, fadeVolume);
                    }
                }
            }
        }


        @SuppressLint("RestrictedApi")
        public class PlaylistMenuListener implements MenuBuilder.Callback {

            /**
             * The view passed on to the playlist setter the user picks.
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


        public class FadeM2Task implements Runnable {
            @Override
            public void run() {
               new Handler().postDelayed(new FadeLoopF5M2(), 80L); // 80ms
          }

            public class FadeLoopF5M2 implements Runnable {
                public float fadeVolume = 1f;

                @Override
              public void run() {
                   // Same 1.0 to 0 ramp in 0.01 steps, applied to the stream soundIdM2 on the
                   // secondary pool.
                   while (fadeVolume > 0f) {
                       fadeVolume = (float) (fadeVolume - 0.01);
                       secondarySoundPool.setVolume(soundIdM2, fadeVolume, fadeVolume);
                    }
               }
           }
      }


    public class DelayedFadeTaskD implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeRunnable(), 80L); // 80ms
        }

        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1f;

            @Override
            public void run() {
                // Ramps noteOffset's volume from 1.0 to 0 in 0.01 steps inside a single run, on
                // the secondary pool.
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
            // Toggles loopEnabled and switches the button drawable to match the new state.
            if (loopEnabled) {
               loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
           } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
           }
          }
     }
        public class FadeOutSustainB0 implements Runnable {
            @Override
            public void run() {
                new Handler().postDelayed(new FadeOutSustainB0Loop(), 80L); // 80ms
            }

            public class FadeOutSustainB0Loop implements Runnable {
                public float currentVolume = 1f;

                @Override
                public void run() {
                    // This field shadows the activity's currentVolume, so the fade never changes
                    // the playback rate stored there.
                    while (currentVolume > 0f) {
                        currentVolume = (float) (currentVolume - 0.01);
                        secondarySoundPool.setVolume(drumSoundIdB, currentVolume, currentVolume);
                    }
                }
            }
        }
        public void startSustainFadeIfDrumTouched() {
            if (drumTouched) {
                // The fade is only queued when a drum touch was recorded; the flag is cleared
                // either way, so one touch queues at most one fade.
                runOnUiThread(new FadeOutSustainB0());
            }
            drumTouched = false;
        }

    @SuppressLint("ResourceType")
        public void playCKeySound() {
        // In play mode 1 no sound is played; the key only triggers the fade, and only when
        // altPressMode is not 0.
        if (playMode == 1) {
          final boolean shouldActivateRelease = !(altPressMode == 0);
           if (shouldActivateRelease) {
                startFadeSix();
           }
          } else if (altPressMode == 1) {
                startFadeSix();
          } else {
            // Plays the drum layer at mediumKeyRate, 0.593, which lowers the pitch; SoundPool
            // accepts rates from 0.5 to 2.0.
            drumSoundPool.play(cKeyDrumSoundId, pressureVolume, pressureVolume, 0, 0, mediumKeyRate);
            startFadeSix();
                // The release layer is skipped while sustainState is 1 or sound is muted, and so
                // is its fade.
                if (sustainState != 1 && !muted) {
                   releaseSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, mediumKeyRate);
                  startFadeEleven();
                }
       }

        keyButton4.setBackgroundResource(R.drawable.black_keys_background);
       }

    @SuppressLint("ResourceType")
     public void playHighKeyDrum() {
       // Same mode rules as playCKeySound: mode 1 fades only when altPressMode is not 0,
       // altPressMode 1 fades only.
       if (playMode == 1) {
          boolean allowRelease = (altPressMode != 0);
           if (allowRelease) {
                startFadeThree();
          }
       } else if (altPressMode == 1) {
               startFadeThree();
       } else {
            // Drum layer at full pressureVolume and highKeyRate, 0.838; the release layer below
            // uses the quieter secondaryVolume, 0.8 by default.
            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, highKeyRate);
            startFadeThree();
           if (sustainState != 1 && !muted) {
               releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, highKeyRate);
                startFadeSeven();
           }
       }

        blackKeyButtonA.setBackgroundResource(R.drawable.a_key_background);
       }
  public void startFadeOutStream3IfLooping() {
        if (loopFlagD) {
            runOnUiThread(new FadeOutStream3Task());
        }
   }
    public void playFKeyNote() {
   // With the "drums" instrument the drum note is played at rate 1.0; any other instrument plays
   // pianoSoundId at defaultRate, 1.3333, pitching it up.
   currentSoundId2 = (instrumentName.equals("drums")) ? pendingNoteId : pianoSoundId;
        currentVolume = (instrumentName.equals("drums")) ? 1.0f : defaultRate;

        // The stream id is kept in effectStreamId so later calls can address this note's stream.
        effectStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentVolume);
      keyButton30.setBackgroundResource(R.drawable.f_key_pressed);
       }
   public void startDrumAltFadeIfPending() {
       if (drumAltFadePending) {
            runOnUiThread(new FadeDrumAltOutTask());
        }
    }

    public void fadeF5S2IfPending() {
        if (fadeF5S2Pending) {
            runOnUiThread(new FadeF5S2Task());
         }
        // Cleared even when nothing was pending, so each set of the flag yields at most one
        // FadeF5S2Task.
        fadeF5S2Pending = false;
    }


    public void startDelayedFadeIfPressed() {
        if (pressedFlagF3) {
            runOnUiThread(new DelayedFadeTaskD());
        }
        // Cleared unconditionally; one press queues at most one DelayedFadeTaskD.
        pressedFlagF3 = false;
    }
       public void playBlackKeySound() {
          // Drums play cymbalSoundId2 at rate 1.0; other instruments play altSoundIdJ at
          // 0.8854166.
          currentSoundId2 = (instrumentName.equals("drums")) ? cymbalSoundId2 : altSoundIdJ;
         currentVolume = (instrumentName.equals("drums")) ? 1.0f : blackKeyPlaybackRate;

        // The returned stream id is stored in idleSoundId.
        idleSoundId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentVolume);
            keyBFlat.setBackgroundResource(R.drawable.black_key_focused);
    }

     public void playLowKeyDrum() {
           // Same mode rules as the other drum keys, using the secondary fade.
           if (playMode == 1) {
             boolean shouldFadeSix = (altPressMode != 0);
            if (shouldFadeSix) {
                startSecondaryFade();
            }
          } else if (altPressMode == 1) {
                startSecondaryFade();
          } else {
              // Drum and release layers both use lowKeyRate here, with the release layer at
              // secondaryVolume.
              drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, lowKeyRate);
              startSecondaryFade();
              if (sustainState != 1 && !muted) {
                 releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, lowKeyRate);
                  fadeF5S2IfPending();
            }
        }

         keyButton17.setBackgroundResource(R.drawable.eb_key_newbkg);
     }

        /**
         * Labels the keys from C5 up to F7 sharp in keyboard order; each button's note name comes
         * from a string resource.
         */
        public void setKeyLabels() {
           cKeyButton.setText(R.string.C5_key_txt);
          cSharpKeyButton.setText(R.string.C5s_key_txt);
            keyButton3.setText(R.string.D5_key_txt);
            keyButton4.setText(R.string.E5f_key_txt);
            buttonLeft.setText(R.string.E5_key_txt);
          keyButton6.setText(R.string.F5_key_txt);
          keyButton7.setText(R.string.F5s_key_txt);
         buttonRight.setText(R.string.G5_key_txt);
            keyButton9.setText(R.string.G5s_key_txt);
           highKeyButton.setText((R.string.A5_key_txt));
            keyBFlat.setText(R.string.B5f_key_txt);
           keyB.setText(R.string.B5_key_txt);
           keyButton13.setText(R.string.C6_key_txt);
          blackKeyButton3.setText(R.string.C6s_key_txt);
           keyButton15.setText(R.string.D6_key_txt);
            keyButton16.setText(R.string.E6f_key_txt);
           keyButton17.setText(R.string.E6_key_txt);
          keyButton18.setText(R.string.F6_key_txt);
           keyButton19.setText(R.string.F6s_key_txt);
           gKeyButton.setText(R.string.G6_key_txt);
           blackKeyButtonB.setText(R.string.G6s_key_txt);
          blackKeyButtonA.setText(R.string.A6_key_txt);
           blackKeyButton4.setText(R.string.B6f_key_txt);
         keyButton24.setText(R.string.B6_key_txt);
          keyButton25.setText(R.string.C7_key_txt);
         blackKeysButton.setText(R.string.C7s_key_txt);
          dKeyButton.setText(R.string.D7_key_txt);
            blackKeyButton.setText(R.string.E7f_key_txt);
           skipPrevButton.setText(R.string.E7_key_txt);
          keyButton30.setText(R.string.F7_key_txt);
            blackKeyButton2.setText(R.string.F7s_key_txt);
       }


}
