package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public float keyWidthD;
    public float defaultVolume = 0.75F;
    public float keyRatioW = 0.9375F;
    public float keyRatioX = 0.561F;
    public float halfRate = 0.5F;
    public float halfVolume = 0.625F;
    public float drumVolume = 1.0F;
    public float pressureVolume = 1.0F;
    public int fKeyStreamId;
    public int cKeyStreamId;
    public int aKeyStreamId;
    public int releaseSoundId;

    public int releaseSoundId2;
    public int currentSoundId;
    public int currentNoteSoundId;
    public int chordSoundId;
    public int altNoteId;
    public boolean keyHeld;
    public boolean backgroundPlayback;
    public int defaultSoundId;
    public SoundPool soundPool;
    public SoundPool releasePool;
    public int pressureEnabled = 1;
    public boolean isRecording = false;
    public int drumSoundQ;
    public String instrumentName;
    public int sustainMode;
    public int lockState;

    public int blackKeyPressed1 = 0;

    public int blackKeyPressed4 = 0;

    public int blackKeyPressed7 = 0;

    public int cStreamId;
    public int aStreamId;
    public int aStreamIdLow;
    public int indexF4;
    public int keyStateG0;
    public int ebSoundId;
    public int pedalState;
    public int pressedCount;

    public Button g3Key;
    public Button b3Key;
    public Button dKeyButton;
    public Button blackKey7;
    public Button f4Key;
    public SeekBar controlSeekBar;
    public float volumeStepG0;
    public float touchX;
    public float touchY;
    public int touchState;
    public final Handler callbackHandler = new Handler(new ProgressHandlerCallback());
    public final int sdkVersion = Build.VERSION.SDK_INT;

    public ArrayList<String> currentFileList;
    public ArrayList<String> soundNames;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> chordNames;

    public class KeyDownTouchListener implements View.OnTouchListener {
        public boolean onTouch(View t, MotionEvent v) {
            float pressureValue = v.getPressure();
            // Action 0 is MotionEvent.ACTION_DOWN. This listener sounds three layered streams on
            // one press and highlights three keys, so one touch plays a chord.
            if (v.getAction() == 0) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0F;
                    currentNoteSoundId = defaultSoundId;
                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;
                }
                // Pressure is boosted only when the reading is below 0.04; readings at or above it
                // keep the previous pressureVolume. For example, a pressure of 0.03 gives a volume
                // of 0.6.
                if (pressureEnabled == 1 && pressureValue < 0.04F) {
                    pressureVolume = pressureValue * 20.0F;
                }
                // When sustain mode and the pedal are both on, earlier notes are cut before the
                // new chord starts, so sustained notes don't pile up across presses.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }

                // The last argument of SoundPool.play is the playback rate, so these three fields
                // set the pitch of each layer, not its loudness. SoundPool accepts rates from 0.5
                // to 2.0.
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, attackVolume);
                aKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);
                fKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
                blackKey3.setBackgroundResource(R.drawable.black_key_focused);
                aKeyButton.setBackgroundResource(R.drawable.a_key_background);
                blackKey7.setBackgroundResource(R.drawable.black_key_focused);
            }

            // Action 1 is ACTION_UP. With sustain on, release samples are played at the same three
            // rates as the press, and a fade is scheduled instead of a hard stop.
            if (v.getAction() == 1) {
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, attackVolume);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                blackKey3.setBackgroundResource(R.drawable.black_keys_background);

                aKeyButton.setBackgroundResource(R.drawable.a_key_background);
                blackKey7.setBackgroundResource(R.drawable.black_keys_background);
            }
            // Action 3 is ACTION_CANCEL, for example when a parent view takes over the gesture.
            // Sounds are stopped so a cancelled touch can't leave notes ringing.
            if (v.getAction() == 3) {
                stopPianoSounds();
            }
            // Returning false leaves the event unconsumed, so the Button's own click and press
            // handling still runs.
            return false;
        }
    }

    /**
     * Handles a key that can be slid across. keyWidthD is passed as the playback rate, and it is
     * reused later for the release sample.
     */
    public class SlideKeyTouchListener implements View.OnTouchListener {
        public boolean onTouch(View t, MotionEvent v) {
            int soundId = defaultSoundId;
            float pressureValue = v.getPressure();
            if (v.getAction() == 0) {
                if (instrumentName.equals("drums")) {
                    keyWidthD = 1.0F;
                    soundId = drumSoundQ;
                }
                // When not recording, the base sound plays at rate 0.625. The alternate note below
                // then always plays as well, so a press outside recording starts two streams and
                // only the second stream id is kept in aStreamId.
                if (!isRecording) {
                    currentSoundId = soundId;
                    keyWidthD = 0.625F;
                    // A factor of 37.5 means a pressure of 0.02 gives a volume of 0.75. Values
                    // above 1.0 fall outside SoundPool's volume range.
                    if (pressureEnabled == 1 && pressureValue < 0.04F) {
                        pressureVolume = pressureValue * 37.5F;
                    }
                    aStreamId = soundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, keyWidthD);
                    keyHeld = true;
                }
                keyWidthD = halfVolume;
                currentSoundId = altNoteId;
                if (pressureEnabled == 1 && pressureValue < 0.04F) {
                    pressureVolume = pressureValue * 37.5F;
                }
                aStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthD);
                keyHeld = true;
            }

            // Action 2 is ACTION_MOVE, and a lockState of 1 disables sliding. Each move resets any
            // earlier touch state before marking touchState as 1 and handling the touch.
            if (v.getAction() == 2 && lockState != 1) {
                touchX = v.getRawX();
                touchY = v.getY();
                // The key's left boundary is moved in by one eighth of the key's width. For a 160
                // px key at x = 400, this gives 420.
                double keyLeft = f4Key.getX() + (f4Key.getWidth() * 0.125D);
                if (touchX > keyLeft) {
                    // the right edge is measured but does not affect the slide
                    double keyRight = dKeyButton.getX() + (dKeyButton.getWidth() * 0.125D);
                }
                if (touchState != 0) {
                    resetTouchState();
                }
                touchState = 1;
                handleTouch();
            }

            // This branch runs for every action except ACTION_UP, including DOWN and MOVE. Each
            // nested path ends with keyHeld set to false and resetPlayback called, so
            // resetPlayback can run up to three times for one event.
            if (v.getAction() != 1) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            // The release sample plays at the rate last stored in keyWidthD. After
                            // a press, that is halfVolume, 0.625.
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthD);
                            if (keyHeld) {
                                runOnUiThread(new DelayedVolumeFadeStarter());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(aStreamId, pressureVolume, pressureVolume);
                                keyHeld = false;
                                resetPlayback();
                            }
                            keyHeld = false;
                            resetPlayback();
                        }
                        keyHeld = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(aStreamId, pressureVolume, pressureVolume);
                            keyHeld = false;
                            resetPlayback();
                        }
                        keyHeld = false;
                        resetPlayback();
                    }
                    keyHeld = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(aStreamId, pressureVolume, pressureVolume);
                        keyHeld = false;
                        resetPlayback();
                    }
                    keyHeld = false;
                    resetPlayback();
                }
                keyHeld = false;
                resetPlayback();
            }

            // On ACTION_CANCEL only the stream stored in aStreamId is stopped. A stream started
            // earlier in the same press is left playing.
            if (v.getAction() == 3) {
                soundPool.stop(aStreamId);
            }

            return false;
        }
    }

    /**
     * This has the same press and release flow as KeyDownTouchListener, but the layers play at
     * rates 0.75, 0.9375 and 0.561, and it highlights the G, Eb and D keys.
     */
    public class KeyTouchListener10 implements View.OnTouchListener {
        public boolean onTouch(View t, MotionEvent v) {
            float pressureValue = v.getPressure();
            if (v.getAction() == 0) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0F;
                    currentNoteSoundId = defaultSoundId;
                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;
                }
                if (pressureEnabled == 1 && pressureValue < 0.04F) {
                    pressureVolume = pressureValue * 20.0F;
                }
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }

                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, defaultVolume);
                aKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioW);
                fKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                g3Key.setBackgroundResource(R.drawable.g_key_pressed);
                b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
                dKeyButton.setBackgroundResource(R.drawable.d_key_pressed);
            }

            if (v.getAction() == 1) {
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, defaultVolume);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioW);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }

                g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
                b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
                dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
            }
            if (v.getAction() == 3) {
                stopPianoSounds();
            }
            return false;
        }
    }

    /**
     * This waits 80 ms and then steps the volume down by 0.01 until it reaches zero. The loop runs
     * with no delay between steps, so the fade is effectively instant. About 100 setVolume calls
     * are made on the thread that owns the Handler.
     */
    public class FadeK0Task implements Runnable {
        public class FadeStep implements Runnable {
            /**
             * The value starts at 1.0, not at the stream's current volume, so a quiet note first
             * jumps to full volume during the fade.
             */
            public float volume = 1.0F;

            public void run() {
                while (this.volume > 0.0F) {
                    // Subtracting in double and casting back to float leaves rounding drift. The
                    // last step usually ends slightly below zero, and the loop stops there.
                    this.volume = (float) (this.volume - 0.01D);
                    soundPool.setVolume(fStreamId, this.volume, this.volume);
                }
            }
        }

        /**
         * new Handler() with no argument binds to the calling thread's Looper. It must be called
         * on a thread that has one, such as the UI thread.
         */
        public void run() {
            (new Handler()).postDelayed(new FadeStep(), 80L);
        }
    }

    /**
     * This does the same 80 ms delayed fade, applied to aStreamIdAlt.
     */
    public class FadeJ0Sound implements Runnable {
        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            public void run() {
                while (this.fadeVolume > 0.0F) {
                    this.fadeVolume = (float) (this.fadeVolume - 0.01D);
                    soundPool.setVolume(aStreamIdAlt, this.fadeVolume, this.fadeVolume);
                }
            }
        }

        public void run() {
            (new Handler()).postDelayed(new FadeStep(), 80L);
        }
    }

    /**
     * This does the same 80 ms delayed fade, applied to cHighStreamId.
     */
    public class FadeOutW0Task implements Runnable {
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (this.volume - 0.01D);
                    soundPool.setVolume(cHighStreamId, this.volume, this.volume);
                }
            }
        }

        public void run() {
            (new Handler()).postDelayed(new FadeStep(), 80L);
        }
    }

    /**
     * This does the same delayed fade, applied to the stream id held in keyStateG0.
     */
    public class FadeOutG0Task implements Runnable {
        public class VolumeFader implements Runnable {
            public float volume = 1.0F;

            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (this.volume - 0.01D);
                    soundPool.setVolume(keyStateG0, this.volume, this.volume);
                }
            }
        }

        public void run() {
            (new Handler()).postDelayed(new VolumeFader(), 80L);
        }
    }

    /**
     * This does the same delayed fade, applied to cStreamId.
     */
    public class FadeCSoundTask implements Runnable {
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (this.volume - 0.01D);
                    soundPool.setVolume(cStreamId, this.volume, this.volume);
                }
            }
        }

        public void run() {
            (new Handler()).postDelayed(new FadeStep(), 80L);
        }
    }

    /**
     * This does the same delayed fade, applied to aStreamIdLow.
     */
    public class DelayedP0VolumeFadeStarter implements Runnable {
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (this.volume - 0.01D);
                    soundPool.setVolume(aStreamIdLow, this.volume, this.volume);
                }
            }
        }

        public void run() {
            (new Handler()).postDelayed(new FadeStep(), 80L);
        }
    }

    /**
     * Keeps the view that opened the menu, so the chosen playlist can be shown relative to it.
     */
    public class PlaylistMenuCallback implements MenuBuilder.Callback {
        public final View anchorView;

        public PlaylistMenuCallback(View anchor) {
            this.anchorView = anchor;
        }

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
            // Returning false for other items leaves them to the menu's default handling.
            return false;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }

    public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
        /**
         * Playback starts first. The rest of the setup runs only if the player actually reports
         * that it is playing, otherwise a stop message is sent.
         */
        public void onPrepared(MediaPlayer mp) {
            mp.start();
            if (mp.isPlaying()) {
                isLoaded = true;
                // Seeking back to 0 after start resets the position, so the progress bar starts at
                // the beginning. The seek bar's maximum is set to the duration in milliseconds.
                mp.seekTo(0);
                playbackPosition = mp.getCurrentPosition();
                defaultPlaybackPosition = mp.getDuration();
                playbackSeekBar.setMax(defaultPlaybackPosition);
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
                startPlaybackProgress();
            } else {
                sendStopMessage();
            }
        }
    }

    public class DismissClickListener implements android.content.DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
