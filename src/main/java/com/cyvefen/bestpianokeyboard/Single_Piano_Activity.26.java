package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import shared.code.util.helper.AppUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int releaseSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public int drumSoundId;
    public SoundPool keyReleaseSoundPool;
    public boolean muted;
    public Button cKeyButton;
    public int sustainSoundId;
    public Button buttonLeft;
    public int keyReleaseMode;
    public int releaseMode;
    public boolean keyPlaying;
    public int drumSustainSoundId;
    public boolean autoPlay;
    public boolean drumsEnabled;
    public boolean sustainPlaying;
    public boolean keyHeld;
    public ImageView backgroundView;
    public int lastStreamId;
    public int idleSoundId;
    public boolean fadeFlag;
    public ImageView overlayView;
    public int altStreamId;
    public float playRate;
    public boolean fadeOutPending;
    public File soundFile;
    public int keySoundId;
    public int touchState2;
    public float sustainVolume;
    public int keyStreamId;
    public float pressureScale;
    public int sustainStreamId;
    public int altPressMode;
    public float touchX;
    public int keySustainSoundId;
    public String instrumentName;
    public float touchY;
    public int currentSoundId;
    public boolean recordToggled;
    public int keyReleaseSoundId;
    public float baseRate = 0.561F;
    public float drumVolume = 0.528F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public int touchState;

    public class FirstSustainFader implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this runnable runs, on a Handler bound to the calling
            // thread's looper. That means this must be called from a thread that has a looper.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        /**
         * Each FadeStep starts at full volume. It does not read the stream's current volume, so a
         * stream already played quieter will jump to 1.0 on the first step.
         */
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // Lowers the stream volume step by step until it is silent
                while (volume > 0.0F) {
                    // Each pass lowers the volume by 0.01 with no delay between steps, so the loop
                    // reaches zero in about a hundred calls within one run on the handler thread.
                    // The listener hears the stream cut off rather than fade. The value ends at or
                    // just below zero because of float rounding, which ends the loop.
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(firstSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class FirstKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    primarySoundPool.setVolume(firstKeyStreamId, volume, volume);
                }
            }
        }
    }

    public class SecondKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    primarySoundPool.setVolume(secondKeyStreamId, volume, volume);
                }
            }
        }
    }

    public class SecondSustainFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(secondSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class ThirdSustainFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(thirdSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Button button;
            int background;
            // Each click flips the loop flag, and the button background shows the new state.
            if (loopEnabled) {
                loopEnabled = false;
                button = loopButton;
                background = R.drawable.ic_loop;
            } else {
                loopEnabled = true;
                button = loopButton;
                background = R.drawable.ic_loop_focused;
            }
            button.setBackgroundResource(background);
        }
    }

    public class PianoTouchListener6 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            // Press
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The drum branch plays its sample, then falls through into the key-sound block
                // below. A drum press therefore starts two primary streams, and keyStreamId keeps
                // only the second.
                if (instrumentName.equals("drums")) {
                    playRate = 1.0F;
                    currentSoundId = drumSoundId;
                    if (!muted) {
                        sustainSoundId = drumSustainSoundId;
                    }
                    if (pressureMode == 1 && pressure < 0.04F) {
                        // This scaling applies only to light presses below 0.04. For example, a
                        // pressure of 0.02 gives a volume of 0.75, and 0.04 would give 1.5, which
                        // is never reached. At or above 0.04 the previous pressureVolume is kept,
                        // so a light touch can lower the volume of every later firm touch.
                        pressureVolume = pressure * 37.5F;
                    }
                    keyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    keyPlaying = true;
                    if (!muted) {
                        sustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playRate);
                        sustainPlaying = true;
                    }
                }
                playRate = baseRate;
                currentSoundId = keySoundId;
                if (!muted) {
                    // The local is never used, so sustainSoundId keeps whatever value was set
                    // before. After a drum press it is still the drum sustain sound.
                    int keySustain = keySustainSoundId;
                }
                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }
                // The key sound plays at baseRate (0.561 by default) instead of 1.0. The sustain
                // stream below uses the same playRate, so both sounds stay at the same pitch.
                keyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, playRate);
                keyPlaying = true;
                if (!muted) {
                    sustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playRate);
                    sustainPlaying = true;
                }
            }

            // Continue play on move
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // A move is ignored entirely while touchState2 is 1.
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double leftX = buttonLeft.getX();
                    double leftWidth = buttonLeft.getWidth();
                    // The result is only compared with the raw X. beyondKey is computed and
                    // discarded, so neither threshold changes what happens next.
                    double leftThreshold = AppUtils.edgeThreshold(leftWidth, leftWidth, leftWidth, 0.125, leftX, leftX, leftX);
                    if (touchX > leftThreshold) {
                        double keyX = cKeyButton.getX();
                        double keyWidth = cKeyButton.getWidth();
                        double keyThreshold = AppUtils.innerThreshold(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX);
                        boolean beyondKey = touchX > keyThreshold;
                    }
                    // If a slide is already in progress, the previous slid-to sound is released
                    // before touchState is set to 1 and the next slide is handled.
                    if (touchState != 0) {
                        handleSlideRelease();
                    }
                    touchState = 1;
                    handleKeySlide();
                }
            }
            // Touch up
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The release sounds play only when altPressMode is not 1 and a slide took place.
                // Each release sound plays on its own pool before the held stream is stopped, so
                // the release overlaps the tail of the held stream.
                if (altPressMode != 1) {
                    if (touchState != 0) {
                        if (keyReleaseMode != 1) {
                            keyReleaseSoundPool.play(keyReleaseSoundId, pressureVolume, pressureVolume, 0, 0, playRate);
                            stopKeySound();
                        }
                        if (releaseMode != 1) {
                            releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, playRate);
                            stopSustainSound();
                        }
                        resetTouchState();
                    }
                    if (altPressMode != 0) {
                        stopKeySound();
                    }
                    resetTouchState();
                }
                // This runs no matter which branch was taken above, so stopKeySound and
                // resetTouchState may run two or three times for a single release.
                if (altPressMode != 0) {
                    stopKeySound();
                }
                resetTouchState();
            }
            // Cancel
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopKeySound();
                stopSustainSound();
            }
            // Returning false tells the framework the touch was not consumed here, so other
            // listeners and the view's own handling still receive it.
            return false;
        }
    }

    public class PlaylistTabListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            playlistButton.setBackgroundResource(R.drawable.ic_playlist);
            webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist);
            // Switching tabs stops any recording in progress and any playback, and the tab icons
            // are reset to their unfocused versions.
            if (isRecording) {
                stopRecording();
            }
            if (isPlaying) {
                stopPlayback();
            }
        }
    }

    public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer player) {
            // The player is started before isPlaying is checked. When playback is running, it then
            // rewinds to 0, so the seek bar and the progress updates start from the beginning.
            player.start();
            if (player.isPlaying()) {
                isPlaying = true;
                player.seekTo(0);
                playbackPosition = player.getCurrentPosition();
                playbackDuration = player.getDuration();
                progressSeekBar.setMax(playbackDuration);
                progressSeekBar.setOnSeekBarChangeListener(new MediaSeekListener());
                startProgressUpdates();
                return;
            }
            onPlaybackNotStarted();
        }
    }

    public class FourthSustainFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(fourthSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class PlayPlaylistListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            playlistPlayButton.setEnabled(false);
            int index = selectedTrackIndex;
            // Index 0 is treated as "nothing selected". That index is also what a new recording
            // resets to, so the first playlist entry cannot be played from here.
            if (index != 0) {
                currentFilePath = playlistPaths.get(index);
                playSelectedRecording();
                return;
            }
            Toast.makeText(getApplicationContext(), R.string.empty_playlist, Toast.LENGTH_LONG).show();
        }
    }

    public class FifthSustainFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(fifthSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class ThirdKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    primarySoundPool.setVolume(thirdKeyStreamId, volume, volume);
                }
            }
        }
    }

    public class RecordButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (recordingFiles != null) {
                // The result is "yyyyMMdd" and "HHmmss" joined with an empty separator, for
                // example 20240101 and 093000 become 20240101093000. Two Date objects are created,
                // so a call made just as the second rolls over can mix two moments.
                String timestamp = AppUtils.concat(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()), "",
                        new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date()));
                Log.d("DATE", "Today's date is:" + timestamp);
                currentFilePath = recordingsFolder + "/Rec_" + timestamp + ".aac";
            }
            // Any new record action clears the playlist selection, which makes a later play
            // request show the empty-playlist message.
            selectedTrackIndex = 0;
            Button button;
            int background;
            if (isRecording) {
                // Pausing a recording needs API 24
                if (sdkVersion < 24) {
                    stopRecording();
                    if (isPlaying) {
                        stopPlayback();
                    }
                    Toast.makeText(getApplicationContext(), R.string.recordpause_notsupported, Toast.LENGTH_LONG).show();
                    return;
                }
                // Pausing needs API 24 or later. Below that, the recording is stopped outright and
                // the user is told pausing is not supported.
                mediaRecorder.pause();
                isRecording = false;
                button = recordButton;
                background = R.drawable.ic_pause;
            } else {
                MediaRecorder recorder = mediaRecorder;
                if (recorder == null) {
                    // A value of 0 is PackageManager.PERMISSION_GRANTED. Both permissions must be
                    // granted before a recorder is built. Otherwise they are requested with
                    // request code 1, and the user has to tap again once the result comes back.
                    boolean permissionsGranted =
                            ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                                    && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO") == 0;
                    if (!permissionsGranted) {
                        ActivityCompat.requestPermissions(Single_Piano_Activity.this,
                                new String[]{"android.permission.RECORD_AUDIO",
                                        "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        return;
                    }
                    mediaRecorder = new MediaRecorder();
                    // The setters follow the order MediaRecorder requires: first the source, then
                    // the output format, then the encoder and output file, and finally prepare().
                    // Changing this order makes the recorder throw IllegalStateException.
                    mediaRecorder.setAudioSource(0);
                    mediaRecorder.setAudioChannels(2);
                    mediaRecorder.setAudioSamplingRate(44100);
                    mediaRecorder.setAudioEncodingBitRate(128000);
                    // Which numeric format is chosen depends on the SDK level, switching at API
                    // 26. The file name always ends in ".aac" either way.
                    mediaRecorder.setOutputFormat(sdkVersion >= 26 ? 8 : 2);
                    mediaRecorder.setAudioEncoder(3);
                    mediaRecorder.setOutputFile(currentFilePath);
                    try {
                        mediaRecorder.prepare();
                    } catch (IOException e) {
                        isRecording = false;
                        Log.e("AudioRecording", "prepare() failed");
                        Toast.makeText(getApplicationContext(), R.string.recording_notready, Toast.LENGTH_LONG).show();
                    }
                    if (mediaRecorder == null) {
                        return;
                    }
                    // Recording starts 2 seconds after the tap. isRecording and the focused icon
                    // are set only when the recording actually starts.
                    new Handler().postDelayed(new DelayedRecordStart(), 2000L);
                    Toast.makeText(getApplicationContext(), R.string.recording_started, Toast.LENGTH_LONG).show();
                    return;
                }
                // Resume from pause
                if (sdkVersion < 24) {
                    return;
                }
                recorder.resume();
                isRecording = true;
                button = recordButton;
                background = R.drawable.ic_record_focused;
            }
            button.setBackgroundResource(background);
        }

        public class DelayedRecordStart implements Runnable {
            @Override
            public void run() {
                // This runs on the main looper 2 seconds after preparing. It relies on
                // mediaRecorder still being the prepared instance at that point.
                mediaRecorder.start();
                isRecording = true;
                recordButton.setBackgroundResource(R.drawable.ic_record_focused);
            }
        }
    }

    public class FourthKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    primarySoundPool.setVolume(fourthKeyStreamId, volume, volume);
                }
            }
        }
    }

    public class SixthSustainFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(sixthSustainStreamId, volume, volume);
                }
            }
        }
    }
}
