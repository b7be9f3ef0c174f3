package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public SoundPool releasePool;
    public float touchX;
    public float touchY;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pressedCount;
    public int indexF4;
    public ArrayList<String> soundNames;
    public SoundPool soundPool;
    public boolean keyHeld2;
    public boolean noteHeld;
    public String instrumentName;
    public float volumeStep;
    public float fullVolume = 1.0F;
    public float keyRate;
    public int touchState;
    public int releaseSoundId;
    public int defaultSoundId;
    public int drumE3Flat, drumE3, drumF3;
    public int drumF3Sharp, drumSampleG5, drumG3Sharp, drumA3, drumB3Flat, drumB3;
    public int lockState;
    public Button b4Key;
    public int pedalState;
    public float lastTouchX;
    public int currentSoundId;
    public int highKeyStreamId;
    public int altNoteId;
    public int fKeyStreamId;
    public int pressureEnabled = 1;
    public float pressureVolume = 1.0F;
    public int drumSoundId;
    public int drumSoundId2;
    public boolean isRecording = false;
    public int blackKeyPressed7 = 0;

    public class DelayedNoteRunnable implements Runnable {

        @Override
        public void run() {
            // Handler() with no arguments binds to the looper of the calling thread, so this must
            // run on a thread that has one. The UI thread does, which is how runOnUiThread starts
            // these faders. The fade begins 80 ms after posting.
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {

            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // The whole fade runs inside one callback with no waits between steps. The volume
                // goes 1.0, 0.99, 0.98 and so on, reaching zero or just below after about 100
                // setVolume calls.
                while (fadeVolume > 0.0f) {

                    // Decrease volume gradually
                    fadeVolume = (float) (fadeVolume - 0.01);

                    // Set decreased volume on the original piano sound stream
                    soundPool.setVolume(bHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutAltStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // This uses the same stepping as the other faders: 0.01 per pass, about 100
                // passes, all in a single run with no delay between them.
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);           // Decreasing volume gradually
                    soundPool.setVolume(aStreamIdAlt, volume, volume);  // Setting it on the original sound stream
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // With the SeekBar's default range of 0 to 100, progress maps to a 0.0 to 1.0 volume;
            // for example, 45 becomes 0.45.
            leftVolume = progress / 100f;
            mediaPlayer.setVolume(leftVolume, leftVolume);
            // This stores the raw progress value, not the scaled float, so it can be restored
            // later.
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class FadeOutEbStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(ebSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutLowStream implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Each pass lowers the gain on the stream by 0.01 until it is no longer above
                // zero.
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamIdLow, volume, volume);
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
            public float gain = 1.0f;

            @Override
            public void run() {
                // This fades the stream started on ACTION_DOWN in KeyTouchListener22, which stores
                // its id in highKeyStreamId.
                while (gain > 0.0f) {
                    gain = (float) (gain - 0.01);
                    soundPool.setVolume(highKeyStreamId, gain, gain);
                }
            }
        }
    }

    /**
     * This plays the key on ACTION_DOWN, slides to the next key on ACTION_MOVE, handles release
     * and fading on ACTION_UP, and stops the stream on ACTION_CANCEL.
     */
    public class KeyTouchListener22 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                // When the instrument is drums, the alternate note id is used instead of the
                // default one.
                int altNote = defaultSoundId;
                if (instrumentName.equals("drums")) {
                    altNote = altNoteId;
                    lastTouchX = 1f;
                }

                if (!isRecording) {
                    currentSoundId = defaultSoundId;
                    lastTouchX = altNote;
                    if (pressureEnabled == 1) {
                        // Volume follows pressure only for light touches below 0.04; for example,
                        // 0.02 * 37.5 = 0.75. Heavier touches keep the previous pressureVolume
                        // unchanged.
                        if (pressure < 0.04f) {
                            pressureVolume = pressure * 37.5F;
                        }
                    }

                    //soundPool stops the sound by stream_id
                    highKeyStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, lastTouchX);
                    noteHeld = true;
                }

                // The rate is set to 1.0, which plays the sample at its normal pitch.
                lastTouchX = fullVolume;
                currentSoundId = altNoteId;
                if (pressureEnabled == 1) {
                    if (pressure < 0.04f) {
                        pressureVolume = pressure * 37.5F;
                    }
                }
                //soundPool stops the sound by stream_id
                highKeyStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, lastTouchX);
                noteHeld = true;
            }

            // Sliding is ignored while lockState is 1.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = motionEvent.getRawX();
                touchY = motionEvent.getY();

                // Once the finger moves to or past b4Key's x position, the previously active key
                // is released before the touch is handed on.
                if (touchX >= b4Key.getX()) {
                    if (touchState != 0) {
                        releaseC5Key();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // The release step runs once more for each nesting level that is entered
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) { //gets value 1
                            //it will play releaseId's sound
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, lastTouchX);
                            if (noteHeld) {
                                // The fader is started only if the note is still marked as held,
                                // so a stream that was already reset is not faded.
                                runOnUiThread(new AStreamFader());
                            }
                        }

                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(highKeyStreamId, pressureVolume, pressureVolume);
                                noteHeld = false;
                                resetPlayback();
                            }
                            noteHeld = false;
                            resetPlayback();
                        }
                        // Whichever branches run, every ACTION_UP ends with noteHeld false and
                        // resetPlayback called at least once.
                        noteHeld = false;
                        resetPlayback();
                    }

                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(highKeyStreamId, pressureVolume, pressureVolume);
                            noteHeld = false;
                            resetPlayback();
                        }
                        noteHeld = false;
                        resetPlayback();
                    }
                    noteHeld = false;
                    resetPlayback();
                }

                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(highKeyStreamId, pressureVolume, pressureVolume);
                        noteHeld = false;
                        resetPlayback();
                    }
                    noteHeld = false;
                    resetPlayback();
                }
                noteHeld = false;
                resetPlayback();
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture stops the stream at once without playing the release sample.
                soundPool.stop(highKeyStreamId);
            }
            // Returning false leaves the event to the view's own touch handling as well.
            return false;
        }
    }

    /**
     * This loads every sample this screen needs into soundPool and keeps the returned sound ids.
     */
    public class KeyReleaseRunnable implements Runnable {
        @Override
        public void run() {
            // In drums mode, each drum resource gets its own sound id, and defaultSoundId comes
            // from highLongSample. Otherwise only indexF4 is loaded as the default.
            if (instrumentName.equals("drums")) {
                drumSoundA = soundPool.load(getApplicationContext(), indexF4, 1);
                drumSoundB = soundPool.load(getApplicationContext(), drumC2Sharp, 1);
                drumSoundC = soundPool.load(getApplicationContext(), drumD2, 1);
                drumSoundD = soundPool.load(getApplicationContext(), drumE2Flat, 1);
                drumSoundE = soundPool.load(getApplicationContext(), drumE2, 1);
                drumSoundF = soundPool.load(getApplicationContext(), drumF2, 1);
                drumSoundG = soundPool.load(getApplicationContext(), drumF2Sharp, 1);
                cStreamIdAlt = soundPool.load(getApplicationContext(), drumG2, 1);
                drumSoundH = soundPool.load(getApplicationContext(), drumG2Sharp, 1);
                pressedCount = soundPool.load(getApplicationContext(), drumA2, 1);
                drumSoundK = soundPool.load(getApplicationContext(), drumB2Flat, 1);
                drumSoundId5 = soundPool.load(getApplicationContext(), drumB2, 1);
                defaultSoundId = soundPool.load(getApplicationContext(), highLongSample, 1);
                drumSoundId4 = soundPool.load(getApplicationContext(), drumC3Sharp, 1);
                drumSoundO = soundPool.load(getApplicationContext(), drumD3, 1);
                drumSoundId3 = soundPool.load(getApplicationContext(), drumE3Flat, 1);
                drumSoundQ = soundPool.load(getApplicationContext(), drumE3, 1);
                aSharpStreamId = soundPool.load(getApplicationContext(), drumF3, 1);
                drumSoundS = soundPool.load(getApplicationContext(), drumF3Sharp, 1);
                drumSoundIdSecondary = soundPool.load(getApplicationContext(), drumSampleG5, 1);
                drumSoundU = soundPool.load(getApplicationContext(), drumG3Sharp, 1);
                drumSoundV = soundPool.load(getApplicationContext(), drumA3, 1);
                drumSoundId2 = soundPool.load(getApplicationContext(), drumB3Flat, 1);
                drumSoundId = soundPool.load(getApplicationContext(), drumB3, 1);
            } else {
                defaultSoundId = soundPool.load(getApplicationContext(), indexF4, 1);
            }
            // altNoteId is loaded in both modes, so the alternate note always has a sound id.
            altNoteId = soundPool.load(getApplicationContext(), highLongSample, 1);
            try {
                // Loading finishes asynchronously. This sleep holds the calling thread for 500 ms
                // to give the loads time before playback.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public class FadeOutBStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(bStreamIdAlt, volume, volume);
                }
            }
        }
    }

    /**
     * A single key press here sounds three streams at different rates and highlights three key
     * backgrounds.
     */
    public class KeyTouchListener3 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0f;
                    currentNoteSoundId = defaultSoundId;
                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;
                }

                if (pressureEnabled == 1) {
                    if (pressure < 0.04f) {
                        // This listener scales pressure by 20 instead of 37.5; for example, 0.03
                        // becomes 0.6. Touches at 0.04 or above keep the previous volume.
                        pressureVolume = (float) (pressure * 20);
                    }
                }


                // With sustain and pedal both on, sounds still ringing are stopped before the new
                // ones start.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }

                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioNote);
                // The same chord sample is played twice at different rates to give two pitches.
                aKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioChord);
                fKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, middleVolume);

                b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
                blackKey8.setBackgroundResource(R.drawable.black_key_focused);
                blackKey11.setBackgroundResource(R.drawable.black_key_focused);
            }


            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // With sustain and pedal on, release samples are played and a fade task is posted.
                // With the pedal off, the sounds are cut immediately.
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioNote);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioChord);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, middleVolume);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }

                // The key backgrounds are reset on every ACTION_UP, whichever sound branch ran.
                b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
                blackKey8.setBackgroundResource(R.drawable.black_keys_background);
                blackKey11.setBackgroundResource(R.drawable.black_keys_background);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture stops the sounds but leaves the pressed backgrounds as they
                // are.
                stopPianoSounds();
            }
            return false;
        }

    }
}
