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
import common.util.layout.math.AppUtils;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public int bStreamId;
    public int releaseSoundId;
    public boolean isNotePlaying;
    public float keyVolume;
    public Button blackKey9;
    public float keyWidthL;
    public int altNoteId;
    public SoundPool releasePool;
    public float touchX;
    public int spareSoundId;
    public SoundPool soundPool;
    public int drumSoundId2;
    public String instrumentName;
    public float touchY;
    public int spareStreamId;
    public ArrayList<String> chordNames;
    public int touchState;
    public ArrayList<String> soundNames;
    public int spareKeyState;
    public float spareRate;
    public int lockState;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pedalState;
    public SeekBar playbackSeekBar;
    public boolean isLoaded;
    public int defaultSoundId;
    public int defaultPlaybackPosition;
    public int lowKeyStreamId;
    public int spareTouchState;
    public float lowNoteRate;
    public float midNoteRate;
    public int playbackPosition;
    public float highNoteRate;
    public int currentSoundId;
    public boolean spareKeyHeld;
    public float baseVolume = 0.8854166F;
    public float pressureVolume = 1.0F;
    public int pressureEnabled = 1;
    public boolean isRecording = false;

    /**
     * Fades the C key stream. Each run waits 80 ms on the Handler, then hands the work to a fresh
     * CKeyFadeStep starting at full volume.
     */
    public class CKeyFader implements Runnable {
        @Override
        public void run() {
            // new Handler() binds to the Looper of the calling thread, so this must run on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new CKeyFadeStep(), 80L);
        }

        /**
         * Walks the volume from 1.0 down in steps of 0.01 and applies each step to cKeyStreamId.
         * That is about 100 setVolume calls, all made within this single run.
         */
        public class CKeyFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    // The loop ends once volume is no longer above zero. Float rounding of the
                    // 0.01 steps means the last value sent can sit just below or just above 0.
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    soundPool.setVolume(cKeyStreamId, next, next);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade as CKeyFader, applied to backStreamId.
     */
    public class BackStreamFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new BackStreamFadeStep(), 80L);
        }

        public class BackStreamFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    soundPool.setVolume(backStreamId, next, next);
                }
            }
        }
    }

    /**
     * Maps seek bar progress to MediaPlayer volume by dividing by 100. For example, 50 gives 0.5.
     * Volumes are meant to stay within 0 to 1, so a max above 100 would give values past full.
     */
    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            float volume = progress / 100.0F;
            leftVolume = volume;
            mediaPlayer.setVolume(volume, volume);
            // Stores the raw progress, not the 0 to 1 volume, so a saved 50 means 0.5.
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
    }

    /**
     * Same 80 ms delayed fade, applied to highKeyStreamId.
     */
    public class HighKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new HighKeyFadeStep(), 80L);
        }

        public class HighKeyFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    soundPool.setVolume(highKeyStreamId, next, next);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, applied to lowKeyStreamId.
     */
    public class LowKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new LowKeyFadeStep(), 80L);
        }

        public class LowKeyFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    soundPool.setVolume(lowKeyStreamId, next, next);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, applied to e4StreamId.
     */
    public class E4Fader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new E4FadeStep(), 80L);
        }

        public class E4FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    soundPool.setVolume(e4StreamId, next, next);
                }
            }
        }
    }

    /**
     * Touch handling for one key. DOWN starts the note streams, MOVE handles sliding across keys,
     * UP releases the note, and CANCEL stops the stream.
     */
    public class KeyTouchListener4 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Pressure only changes the volume when it reads below 0.04. Otherwise the previous
            // pressureVolume is kept, starting from 1.0.
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    keyWidthL = 1.0F;
                    int drumSound = drumSoundId2;
                }
                if (!isRecording) {
                    int soundToPlay = currentSoundId = defaultSoundId;
                    keyWidthL = 0.8854166F;
                    // Scales low pressure up. For example, 0.02 × 37.5 = 0.75, and any value under
                    // 0.04 stays below 1.5.
                    if (pressureEnabled == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    // Priority 0, loop 0 (play once), and a playback rate of 0.8854166, which
                    // falls inside SoundPool's 0.5 to 2.0 range. The returned stream ID is 0 if
                    // play fails.
                    bStreamId = soundPool.play(soundToPlay, pressureVolume, pressureVolume, 0, 0, 0.8854166F);
                    isNotePlaying = true;
                }
                // The same constant serves here as the playback rate, and it is kept in keyWidthL
                // so the release sound on UP uses the same rate.
                float rate = keyWidthL = baseVolume;
                int soundToPlay = currentSoundId = altNoteId;
                if (pressureEnabled == 1 && pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }
                // Overwrites bStreamId, so later setVolume and stop calls act only on this second
                // stream.
                bStreamId = soundPool.play(soundToPlay, pressureVolume, pressureVolume, 0, 0, rate);
                isNotePlaying = true;
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // Sliding is ignored while lockState is 1.
                if (lockState != 1) {
                    touchX = motionEvent.getRawX();
                    touchY = motionEvent.getY();
                    // Once the finger reaches blackKey9's x position, the previous key is released
                    // if one was active. touchState is then set to 1 before handleTouch runs.
                    if (touchX >= blackKey9.getX()) {
                        if (touchState != 0) {
                            releaseDSharpKey();
                        }
                        touchState = 1;
                        handleTouch();
                    }
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            // The release sound plays on its own pool at the note's rate, so it
                            // does not take a stream from soundPool.
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthL);
                            if (isNotePlaying) {
                                // Posted to the UI thread so it runs after this event is handled.
                                runOnUiThread(new NoteReleaseTask());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(bStreamId, pressureVolume, pressureVolume);
                                isNotePlaying = false;
                                resetPlayback();
                            }
                            int currentPedal = pedalState;
                            isNotePlaying = false;
                            resetPlayback();
                        }
                        int currentPedal = pedalState;
                        isNotePlaying = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(bStreamId, pressureVolume, pressureVolume);
                            isNotePlaying = false;
                            resetPlayback();
                        }
                        int currentPedal = pedalState;
                        isNotePlaying = false;
                        resetPlayback();
                    }
                    int currentPedal = pedalState;
                    isNotePlaying = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(bStreamId, pressureVolume, pressureVolume);
                        isNotePlaying = false;
                        resetPlayback();
                    }
                    int currentPedal = pedalState;
                    isNotePlaying = false;
                    resetPlayback();
                }
                int currentPedal = pedalState;
                isNotePlaying = false;
                resetPlayback();
            }

            // Stops the stream when the gesture is cancelled, so the note does not keep sounding
            // without an UP event.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(bStreamId);
            }
            // Returning false leaves the event unconsumed, so the Button's own touch handling
            // still runs. That handling is what keeps later MOVE and UP events coming to this
            // view.
            return false;
        }
    }

    /**
     * Starts playback as soon as the media is prepared. Setup of the progress bar happens only if
     * playback actually started; otherwise a stop message is sent.
     */
    public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            mediaPlayer.start();
            if (mediaPlayer.isPlaying()) {
                isLoaded = true;
                // Rewinds to the start after starting, so the reported position begins at 0.
                mediaPlayer.seekTo(0);
                playbackPosition = mediaPlayer.getCurrentPosition();
                defaultPlaybackPosition = mediaPlayer.getDuration();
                // The seek bar's range is the track duration in milliseconds.
                playbackSeekBar.setMax(defaultPlaybackPosition);
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
                startPlaybackProgress();
                return;
            }
            sendStopMessage();
        }
    }

    /**
     * Same 80 ms delayed fade, applied to sKeyStreamId.
     */
    public class SKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new SKeyFadeStep(), 80L);
        }

        public class SKeyFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    soundPool.setVolume(sKeyStreamId, next, next);
                }
            }
        }
    }

    /**
     * Plays three streams together on DOWN and swaps the three keys to their pressed backgrounds.
     * UP restores the normal backgrounds.
     */
    public class DrumKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumRate = 1.0F;
                    chordSoundId = defaultSoundId;
                } else {
                    chordSoundId = defaultSoundId;
                    aStreamId2 = altNoteId;
                }
                if (pressureEnabled == 1 && pressure < 0.04F) {
                    // Uses a lower factor than the other keys. For example, 0.02 × 20 = 0.4, and
                    // values stay below 0.8.
                    pressureVolume = pressure * 20.0F;
                }
                // With sustain and pedal both set to 1, the sounds still ringing are stopped
                // before the new ones start.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }
                aStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, baseVolume);
                // The second and third streams use the same sound at the rates keyRatioX and
                // keyRatioS. Both use the same sound ID, and only the rate differs between them.
                keyHeld2 = soundPool.play(aStreamId2, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                fKeyStreamId = soundPool.play(aStreamId2, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                b3fKey.setBackgroundResource(R.drawable.black_key_focused);
                dKeyButton.setBackgroundResource(R.drawable.d_key_pressed);
                f4Key.setBackgroundResource(R.drawable.f_key_pressed);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // With sustain and pedal on, the release sounds play at the matching rates and a
                // fade is posted. With the pedal at 0, the sounds stop at once. Any other state
                // leaves them ringing.
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, baseVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                b3fKey.setBackgroundResource(R.drawable.black_keys_background);
                dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
                f4Key.setBackgroundResource(R.drawable.f_key_newbkg);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }
            return false;
        }
    }

    /**
     * The same scheme as KeyTouchListener4, for a second key. Its streams and flags are tracked in
     * secondKeyStreamId and isNotePlaying2.
     */
    public class KeyTouchListener5 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int soundId;
                if (instrumentName.equals("drums")) {
                    keyVolume = 1.0F;
                    soundId = drumSoundV;
                } else {
                    soundId = defaultSoundId;
                }
                if (!isRecording) {
                    currentSoundId = soundId;
                    // 0.838 is used both as keyVolume and as the playback rate, so the release
                    // sound on UP replays at this rate.
                    keyVolume = 0.838F;
                    if (pressureEnabled == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    secondKeyStreamId = soundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, 0.838F);
                    isNotePlaying2 = true;
                }
                float rate = keyVolume = highVolume;
                int altSound = currentSoundId = altNoteId;
                if (pressureEnabled == 1 && pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }
                secondKeyStreamId = soundPool.play(altSound, pressureVolume, pressureVolume, 0, 0, rate);
                isNotePlaying2 = true;
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (lockState != 1) {
                    touchX = motionEvent.getRawX();
                    touchY = motionEvent.getY();
                    double x = touchX;
                    double keyX = b4Key.getX();
                    double keyWidth = b4Key.getWidth();
                    // Boundaries are derived from b4Key and g4Key using a 0.125 factor of key
                    // width and position through AppUtils.
                    double leftBound = AppUtils.interpolate(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX);
                    if (x > leftBound) {
                        double nextX = touchX;
                        double nextKeyX = g4Key.getX();
                        double nextKeyWidth = g4Key.getWidth();
                        double rightBound = AppUtils.interpolateAlt(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.125, nextKeyX, nextKeyX, nextKeyX);
                        boolean pastNextKey = nextX > rightBound;
                    }
                    // The previously active key is released before touchState is set, so only one
                    // key is marked as held at a time.
                    if (touchState != 0) {
                        releaseSecondKey();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        // Release sound is skipped while the pedal is held.
                        releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyVolume);
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(secondKeyStreamId, pressureVolume, pressureVolume);
                            isNotePlaying2 = false;
                            resetPlayback();
                        }
                        if (pedalState != 0) {
                            // With the pedal not at 0, startFadeIn runs before the playing flag is
                            // cleared.
                            startFadeIn();
                            isNotePlaying2 = false;
                            resetPlayback();
                        }
                        isNotePlaying2 = false;
                        resetPlayback();
                    }
                    if (pedalState != 0) {
                        startFadeIn();
                        isNotePlaying2 = false;
                        resetPlayback();
                    }
                    isNotePlaying2 = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(secondKeyStreamId, pressureVolume, pressureVolume);
                        isNotePlaying2 = false;
                        resetPlayback();
                    }
                    if (pedalState != 0) {
                        startFadeIn();
                        isNotePlaying2 = false;
                        resetPlayback();
                    }
                    isNotePlaying2 = false;
                    resetPlayback();
                }
                if (pedalState != 0) {
                    startFadeIn();
                    isNotePlaying2 = false;
                    resetPlayback();
                }
                isNotePlaying2 = false;
                resetPlayback();
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(secondKeyStreamId);
            }
            return false;
        }
    }
}
