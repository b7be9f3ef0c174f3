package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import common.app.shared.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Lint's WrongConstant check is suppressed because MediaRecorder is configured with raw integers
 * instead of its named constants.
 */
@SuppressLint({"WrongConstant"})
public class Single_Piano_Data_Activity extends AppCompatActivity {

    public float defaultVolume = 0.75F, pressureVolume = 1, drumVolume = 1;

    public float touchX, touchY;

    public String instrumentName;
    public Button aKeyButton, f3Key;
    public SoundPool releasePool, soundPool;
    public File fileTwo;
    public ArrayList<String> currentFileList;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> chordNames;
    public ArrayList<String> soundNames;

    public int defaultSoundId, drumSoundB, releaseSoundId2;
    public int touchState, pressureEnabled = 1, savedVolume = 0;
    public int currentSoundId, aStreamIdAlt;
    public int blackKeyPressed4 = 0, sustainMode, pedalState;
    public int lockState, pressedCount, storedIndex;
    public boolean fadeOutOnRelease;

    public float volumeStep, defaultVolume2, leftVolume;
    public MediaRecorder mediaRecorder;
    public Button recordButton;
    public SeekBar volumeSeekBar;

    // Plays one key from a touch. A press starts a stream, a move ends the previous key and
    // handles the new position, a release plays the release sound and resets, and a cancel stops
    // the stream.
    public class KeyReleaseTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent touch) {
            // The pressure is read once per event and only changes the volume on ACTION_DOWN.
            float pressure = touch.getPressure();
            if (touch.getAction() == MotionEvent.ACTION_DOWN) {
                int currentSound;
                if (instrumentName.equals("drums")) {
                    defaultVolume2 = 1.0f;
                    currentSound = drumSoundB;
                } else {
                    currentSound = defaultSoundId;
                }
                currentSoundId = currentSound;

                // This assignment comes after the drums branch, so the rate given to play() is
                // always defaultVolume (0.75 by default), including for drums.
                defaultVolume2 = defaultVolume;
                // Pressure only sets the volume when it is below 0.04. For example, 0.02 × 37.5
                // gives 0.75, and the top of the range comes just under 1.5. Any higher pressure
                // leaves pressureVolume at whatever value it held before.
                if (pressureEnabled == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 37.5f;
                }
                // The stream id is kept so that a later release or cancel can change the volume of
                // this stream or stop it.
                aStreamIdAlt = soundPool.play(currentSound, pressureVolume, pressureVolume, 0, 0, defaultVolume2);
                fadeOutOnRelease = true;
            }
            // Moves are ignored while lockState is 1.
            if (touch.getAction() == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = touch.getRawX();
                touchY = touch.getY();
                double aKeyX = aKeyButton.getX();
                double aKeyWidth = aKeyButton.getWidth();
                // Only the result for the A key decides whether the F3 key's threshold is computed
                // as well.
                double aKeyThreshold = AppUtils.edgeThreshold(aKeyWidth, aKeyWidth, aKeyWidth, 0.125, aKeyX, aKeyX, aKeyX);
                if (touchX > aKeyThreshold) {
                    double f3KeyX = f3Key.getX();
                    double f3KeyWidth = f3Key.getWidth();
                    AppUtils.innerEdgeThreshold(f3KeyWidth, f3KeyWidth, f3KeyWidth, 0.125, f3KeyX, f3KeyX, f3KeyX);
                }

                // Any move after the first one releases the key played before, so that a slide
                // never leaves two keys held down.
                if (touchState != 0) {
                    onPreviousKeyUp();
                }
                touchState = 1;
                handleTouch();
            }
            // With sustainMode 0, this block handles the release. With any other value, the next
            // block handles it. Both blocks finish with resetPlayback(), whatever pedalState is.
            if (touch.getAction() == MotionEvent.ACTION_UP && sustainMode != 1) {
                if (pedalState != 1) {
                    // The release sound is skipped while the pedal is held (pedalState 1).
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, defaultVolume2);
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(aStreamIdAlt, pressureVolume, pressureVolume);
                        fadeOutOnRelease = false;
                        resetPlayback();
                    }
                    if (pedalState != 0) {
                        fadeOutSounds();
                        fadeOutOnRelease = false;
                        resetPlayback();
                    }
                    fadeOutOnRelease = false;
                    resetPlayback();
                }
                if (pedalState != 0) {
                    fadeOutSounds();
                    fadeOutOnRelease = false;
                    resetPlayback();
                }
                fadeOutOnRelease = false;
                resetPlayback();
            }
            if (touch.getAction() == MotionEvent.ACTION_UP && sustainMode != 0) {
                if (pedalState != 1) {
                    soundPool.setVolume(aStreamIdAlt, pressureVolume, pressureVolume);
                    fadeOutOnRelease = false;
                    resetPlayback();
                }
                if (pedalState != 0) {
                    fadeOutSounds();
                    fadeOutOnRelease = false;
                    resetPlayback();
                }
                fadeOutOnRelease = false;
                resetPlayback();
            }
            // A cancel stops the stream outright, with no release sound and no fade.
            if (touch.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(aStreamIdAlt);
            }
            // Returning false does not consume the event, so the view's own touch handling still
            // runs after this listener.
            return false;
        }
    }

    // Each Fade* class waits 80 ms and then ramps one stream's volume from 1.0 down to 0.
    public class FadeOctaveOffsetStream implements Runnable {
        @Override
        public void run() {
            // The Handler is created on the calling thread, so the fade runs on that thread's
            // looper.
            new Handler().postDelayed(new VolumeFader(), 80);
        }

        public class VolumeFader implements Runnable {
            public float volume = 1.0f;

            // Steps the stream's volume down to zero in 0.01 decrements
            @Override
            public void run() {
                // The loop has no delay between steps, so the whole ramp of about 100 steps runs
                // in a single pass.
                while (this.volume > 0.0f) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    soundPool.setVolume(octaveOffset, this.volume, this.volume);
                }
            }
        }
    }

    public class FadeOutEbStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        /**
         * This class works like VolumeFader but targets ebSoundId.
         */
        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    this.fadeVolume = (float) (((double) this.fadeVolume) - 0.01d);
                    soundPool.setVolume(ebSoundId, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    public class FadeAltStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        /**
         * This class works like VolumeFader but targets aStreamIdAlt, the stream that
         * KeyReleaseTouchListener started.
         */
        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    this.fadeVolume = (float) (((double) this.fadeVolume) - 0.01d);
                    soundPool.setVolume(aStreamIdAlt, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    public class FadeNoteStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new NoteFadeLoop(), 80);
        }

        /**
         * This class works like VolumeFader but targets noteStreamId.
         */
        public class NoteFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    this.fadeVolume = (float) (((double) this.fadeVolume) - 0.01d);
                    soundPool.setVolume(noteStreamId, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // The loop ends once the volume is no longer above 0. The last step can take it
                // slightly below 0 because of float rounding.
                while (true) {
                    float f = this.fadeVolume;
                    if (f > 0.0f) {
                        this.fadeVolume = (float) (((double) f) - 0.01d);
                        soundPool.setVolume(bHighStreamId, this.fadeVolume, this.fadeVolume);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    // Plays a three-note chord from one sound by starting it three times at the rates chordRate,
    // keyRatio and defaultVolume, and highlights the C3, black and G3 keys.
    public class KeyChordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent touch) {
            float pressure = touch.getPressure();
            if (touch.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0f;
                    Single_Piano_Data_Activity.this.currentNoteSoundId = drumSoundA;
                } else {
                    currentNoteSoundId = defaultSoundId;
                }
                // This scale is lower than the single-key scale. For example, a pressure of 0.02
                // gives a volume of 0.4.
                if (pressureEnabled == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 20.0f;
                }
                // When sustain and pedal are both on, the sounds already ringing are stopped
                // before the new chord starts, so held chords do not pile up.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, chordRate);
                middleStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatio);
                octaveShift = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, defaultVolume);
                c3Key.setBackgroundResource(R.drawable.c_key_pressed);
                blackKey2.setBackgroundResource(R.drawable.black_key_focused);
                g3Key.setBackgroundResource(R.drawable.g_key_pressed);
            }
            if (touch.getAction() == MotionEvent.ACTION_UP) {
                // With sustain and pedal on, each chord note gets a release sound at the same rate
                // as that note, and then a fade is posted. With the pedal off (pedalState 0), the
                // sounds stop at once. Any other state leaves them playing.
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, chordRate);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatio);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, defaultVolume);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                // The key images are restored on every release, whichever sound branch ran.
                c3Key.setBackgroundResource(R.drawable.c_key_newbkg);
                blackKey2.setBackgroundResource(R.drawable.black_keys_background);
                g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
            }
            if (touch.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }
            return false;
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Progress maps linearly to volume. For example, a progress of 50 gives 0.5 on both
            // channels.
            float volume = progress / 100.0F;
            playerVolume = volume;
            mediaPlayer.setVolume(volume, volume);
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    }

    // The record button works as a toggle. While recording, it pauses (API 24 and up) or stops
    // (below 24). With no recorder, it creates one and starts it. With a paused recorder, it
    // resumes it.
    public class InstrumentClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (fileArray4 != null) {
                // The file name is built from the date and time, for example
                // Rec_20240101153000.aac. The two Date objects are created separately, so a call
                // that crosses midnight can pair one day's date with the next day's time.
                String date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
                String currentTime = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date());
                String dateTime = AppUtils.concat(date, "", currentTime);
                Log.d("DATE", "Today's date is:" + dateTime);
                recordingName = fileTwo + "/Rec_" + dateTime + ".aac";
            }
            // The selected file index is reset on every click, whichever branch runs.
            selectedFileIndex = 0;
            if (backgroundPlayback) {
                // MediaRecorder.pause() and resume() need API 24, so older devices stop the
                // recording instead.
                if (sdkVersion < 24) {
                    stopRecording();
                    if (isLoaded) {
                        stopPlayback();
                    }
                    Toast.makeText(getApplicationContext(), R.string.recordpause_notsupported, Toast.LENGTH_LONG).show();

                } else {
                    mediaRecorder.pause();
                    backgroundPlayback = false;
                    recordButton.setBackgroundResource(R.drawable.ic_pause);
                }
            } else if (mediaRecorder == null) {
                boolean hasStoragePermission = true;
                // A value of 0 means PERMISSION_GRANTED. Both permissions must be granted before
                // the recorder is built.
                if (!(ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO") == 0)) {
                    hasStoragePermission = false;
                }
                if (!hasStoragePermission) {
                    // Request code 1 identifies this request in the permission result. The click
                    // returns without recording, so the user has to tap again after granting.
                    ActivityCompat.requestPermissions(Single_Piano_Data_Activity.this,
                            new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"},
                            1);
                    return;
                }

                Single_Piano_Data_Activity.this.mediaRecorder = new MediaRecorder();
                // The recorder is set up with source 0 (DEFAULT), 2 channels, 44.1 kHz and 128
                // kbps. The setters are called in the order MediaRecorder requires: source, then
                // format, then encoder, then the output file.
                Single_Piano_Data_Activity.this.mediaRecorder.setAudioSource(0);
                Single_Piano_Data_Activity.this.mediaRecorder.setAudioChannels(2);
                Single_Piano_Data_Activity.this.mediaRecorder.setAudioSamplingRate(44100);
                Single_Piano_Data_Activity.this.mediaRecorder.setAudioEncodingBitRate(128000);
                // Format 8 (MPEG_2_TS) is used on API 26 and up, and format 2 (MPEG_4) on older
                // devices. Encoder 3 is AAC.
                Single_Piano_Data_Activity.this.mediaRecorder.setOutputFormat(sdkVersion >= 26 ? 8 : 2);
                Single_Piano_Data_Activity.this.mediaRecorder.setAudioEncoder(3);
                Single_Piano_Data_Activity.this.mediaRecorder.setOutputFile(recordingName);
                try {
                    Single_Piano_Data_Activity.this.mediaRecorder.prepare();
                } catch (IOException e) {
                    Single_Piano_Data_Activity.this.backgroundPlayback = false;
                    Log.e("AudioRecording", "prepare() failed");
                    Toast.makeText(Single_Piano_Data_Activity.this.getApplicationContext(), R.string.recording_notready, Toast.LENGTH_LONG).show();
                    Single_Piano_Data_Activity.this.mediaRecorder.release();
                    Single_Piano_Data_Activity.this.mediaRecorder = null;
                }
                if (Single_Piano_Data_Activity.this.mediaRecorder != null) {
                    // start() is delayed by 2 s. The toast appears at once, but backgroundPlayback
                    // only becomes true when recording actually begins.
                    new Handler().postDelayed(new DelayedRecordStart(), 2000);
                    Toast.makeText(getApplicationContext(), R.string.recording_started, Toast.LENGTH_LONG).show();

                    return;
                }
                return;
            } else if (sdkVersion >= 24) {
                mediaRecorder.resume();
                backgroundPlayback = true;
                recordButton.setBackgroundResource(R.drawable.ic_record_focused);
            }
        }

        /**
         * Starts the prepared recorder and marks the recording as active. This runs on the
         * handler's thread once the 2 s delay has passed.
         */
        public class DelayedRecordStart implements Runnable {
            @Override
            public void run() {
                Single_Piano_Data_Activity.this.mediaRecorder.start();
                backgroundPlayback = true;
                recordButton.setBackgroundResource(R.drawable.ic_record_focused);
            }
        }
    }
}
