package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public int fStreamIdLow;
    public int cKeyStreamId;
    public int ebStreamId;
    public Button ebKeyButton;
    public int chordSoundId;
    public Button f4Key;
    public int currentNoteSoundId;
    public Button a4Key;
    public boolean isTouchPlaying;
    public float keyWidthH;
    public int releaseSoundId;
    public Button blackKey7;
    public int releaseSoundId2;
    public int fStreamId;
    public int altNoteId;
    public SoundPool releasePool;
    public float touchX;
    public SoundPool soundPool;
    public String instrumentName;
    public float touchY;
    public int drumSoundIdSecondary;
    public Button aKeyButton;
    public ArrayList<String> currentFileList;
    public ArrayList<String> nameList;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> fileList;
    public float lowPitch;
    public int touchState;
    public ArrayList<String> itemList;
    public int trackCount;
    public float midPitch;
    public int lockState;
    public float highPitch;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pedalState;
    public int firstSoundId;
    public int secondSoundId;
    public int defaultSoundId;
    public int selectedFileIndex;
    public int thirdSoundId;
    public int aStreamIdLow;
    public int fourthSoundId;
    public int stopSoundId;
    public float keyPitch;
    public int fadeStreamId;
    public int currentSoundId;
    public int fKeyStreamId;
    public int aKeyStreamId;
    /**
     * Captured once per instance, so it reflects the device the activity runs on.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public float halfRate = 0.5F;
    public float attackVolume = 0.625F;
    public float highVolume = 0.838F;
    public float defaultVolume = 0.75F;
    public float baseReleaseVolume = 0.528F;
    /**
     * noteRate is one of the fixed playback rates used for pitching samples.
     */
    public float noteRate = 0.8854166F;
    public float pressureVolume = 1.0F;
    public float drumVolume = 1.0F;
    public int pressureEnabled = 1;
    public boolean isRecording = false;
    public String recordingName = null;
    public int playCount = 0;
    public int loopCount = 0;

    public class FadeEbSound implements Runnable {
        @Override
        public void run() {
            // The Handler has no Looper argument, so it binds to the calling thread's Looper. The
            // fade begins 80 ms after this runnable runs.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (volume > 0) {
                    // Subtracting a double literal widens to double and narrows back to float, so
                    // after about 100 steps volume is at or just below zero and the loop ends. All
                    // steps run at once in one callback, so the stream drops to near silence right
                    // away rather than fading over time.
                    volume -= 0.01;
                    soundPool.setVolume(ebStreamId, volume, volume);
                }
            }
        }
    }

    public class FadeAltSound implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(aStreamIdAlt, volume, volume);
                }
            }
        }
    }

    public class FadeOutSound6 implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(fadeStreamId, volume, volume);
                }
            }
        }
    }

    public class FadeKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // The whole loop runs inside one callback with no delay between steps, so
                // fStreamId goes from 1 to about 0 immediately once the 80 ms delay has passed.
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(fStreamId, volume, volume);
                }
            }
        }
    }

    public class AStreamFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float gain = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (gain > 0) {
                    gain -= 0.01;
                    soundPool.setVolume(highKeyStreamId, gain, gain);
                }
            }
        }
    }

    public class FadeOutScheduler implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeOutStep(), 80);
        }

        public class FadeOutStep implements Runnable {
            public float fadeVolume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(fStreamIdLow, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutSound8 implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(stopSoundId, volume, volume);
                }
            }
        }
    }

    public class DelayedLowVolumeFadeStarter implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

    public class FileMenuItemClickListener implements b.b.h.o0.a_2 {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Playback stops before the selection changes, so the previous file is never left
            // playing while the new index is set up.
            stopPlayback();
            recordingName = (String) item.getTitle();
            System.out.println("Selected File: " + recordingName);
            activePlaylist = fileList;
            currentFileList = activePlaylist;
            // indexOf returns -1 if the title is not in fileList. startPlaying would then receive
            // that index.
            selectedFileIndex = currentFileList.indexOf(recordingName);
            startPlaying();
            // Returning false reports the click as not handled by this listener.
            return false;
        }
    }

    public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer player) {
            player.start();
            // If start did not put the player into the playing state, a stop message is sent
            // instead of setting up progress.
            if (player.isPlaying()) {
                isLoaded = true;
                // Seeking to 0 after start makes progress tracking begin at the start of the file.
                // The seek bar maximum is the duration in milliseconds.
                player.seekTo(0);
                playbackPosition = player.getCurrentPosition();
                defaultPlaybackPosition = player.getDuration();
                playbackSeekBar.setMax(defaultPlaybackPosition);
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
                startPlaybackProgress();
            } else {
                sendStopMessage();
            }
        }
    }

    public class KeyPressTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float evt = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1f;
                    currentNoteSoundId = defaultSoundId;
                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;
                }
                // Scale the volume by touch pressure when pressure sensing is on
                if (pressureEnabled == 1) {
                    // Pressure is only rescaled below 0.04, so the largest result is 0.04 * 20 =
                    // 0.8. At 0.04 or above, pressureVolume keeps whatever value it last had,
                    // which starts at 1.0.
                    if (evt < 0.04f) {
                        pressureVolume = (evt * 20);
                    }
                }
                // With sustain and the pedal both active, the notes already ringing are stopped
                // before the new note starts.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }
                // The last argument to play is the playback rate, not a volume. highVolume,
                // baseReleaseVolume and attackVolume therefore set the pitch of each layer.
                // SoundPool limits the rate to 0.5..2.0.
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);
                // Both layers play chordSoundId at different rates. The stream IDs are saved so
                // that stopPianoSounds and the fade tasks can address them later.
                aKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
                fKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, attackVolume);
                aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);
                blackKey7.setBackgroundResource(R.drawable.black_key2rows_focused);
                ebKeyButton.setBackgroundResource(R.drawable.eb_key_pressed);
            }

            // When sustain and the pedal are on, release samples play on releasePool and a fade is
            // queued. When the pedal is off, sounds stop at once. Any other combination leaves the
            // streams ringing.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, attackVolume);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                aKeyButton.setBackgroundResource(R.drawable.a_key_background);
                blackKey7.setBackgroundResource(R.drawable.black_keys_background);
                ebKeyButton.setBackgroundResource(R.drawable.eb_key_newbkg);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }
            // Returning false does not consume the event. Later events in the gesture may still
            // reach this listener because of ACTION_DOWN handling elsewhere in the view chain.
            return false;
        }
    }

    public class ModeKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float evt = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int currentSoundId2;
                // keyWidthH is used as the playback rate in the play calls below. For drums it is
                // set to 1 here, then overwritten with 0.75 when not recording.
                if (instrumentName.equals("drums")) {
                    keyWidthH = 1f;
                    currentSoundId2 = drumSoundIdSecondary;
                } else {
                    currentSoundId2 = defaultSoundId;
                }
                // When not recording, the primary sound plays first. The alt note below always
                // plays as well and replaces fStreamId, so the fades and stops that follow only
                // reach the second stream.
                if (!isRecording) {
                    currentSoundId = currentSoundId2;
                    keyWidthH = 0.75f;
                    if (pressureEnabled == 1) {
                        // 0.04 * 37.5 = 1.5, so a light touch can give a value above the 0..1
                        // range that SoundPool accepts for volume. Pressures of 0.04 or more leave
                        // the previous value in place.
                        if (evt < 0.04f) {
                            pressureVolume = (evt * 37.5F);
                        }
                    }
                    fStreamId = soundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, keyWidthH);
                    isTouchPlaying = true;
                }
                // defaultVolume, which is 0.75, is used as the playback rate for the alt note.
                keyWidthH = defaultVolume;
                currentSoundId = altNoteId;
                if (pressureEnabled == 1) {
                    if (evt < 0.04f) {
                        pressureVolume = (evt * 37.5F);
                    }
                }
                fStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthH);
                isTouchPlaying = true;
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // While lockState is 1, moving the finger does not re-evaluate the key. The
                // boundary checks below fall at 1/8 of each key's width past its left edge.
                if (lockState != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double leftBoundary = a4Key.getX() + 0.125 * a4Key.getWidth();
                    if (touchX > leftBoundary) {
                        double rightBoundary = f4Key.getX() + 0.125 * f4Key.getWidth();
                        if (touchX > rightBoundary) {
                        }
                    }
                    // Once touchState has been set by an earlier move, each further move calls
                    // onKeyDownE1 before handleTouch.
                    if (touchState != 0) {
                        onKeyDownE1();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }
            // Every branch ends by clearing isTouchPlaying and calling resetPlayback, so release
            // always resets playback, and may do so more than once for a single ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        // The release sample only plays when sustain is not 1, the pedal is not 1,
                        // and a move has set touchState.
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthH);
                            if (isTouchPlaying) {
                                runOnUiThread(new FadeKeyTask());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(fStreamId, pressureVolume, pressureVolume);
                                isTouchPlaying = false;
                                resetPlayback();
                            }
                            pedalState = pedalState;
                            isTouchPlaying = false;
                            resetPlayback();
                        }
                        pedalState = pedalState;
                        isTouchPlaying = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(fStreamId, pressureVolume, pressureVolume);
                            isTouchPlaying = false;
                            resetPlayback();
                        }
                        pedalState = pedalState;
                        isTouchPlaying = false;
                        resetPlayback();
                    }
                    pedalState = pedalState;
                    isTouchPlaying = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(fStreamId, pressureVolume, pressureVolume);
                        isTouchPlaying = false;
                        resetPlayback();
                    }
                    pedalState = pedalState;
                    isTouchPlaying = false;
                    resetPlayback();
                }
                pedalState = pedalState;
                isTouchPlaying = false;
                resetPlayback();
            }
            // A cancelled gesture stops only the most recent fStreamId. The first stream started
            // on ACTION_DOWN is left playing.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(fStreamId);
            }
            return false;
        }
    }

}
