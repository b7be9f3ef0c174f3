package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {


    public int pedalState;
    public int keyIndex;
    public int pressedCount;
    public int keyCount;
    public float pressureVolume = 1;
    public int pressureEnabled = 1;
    public boolean recordingFlag = false;
    public int defaultSoundId;
    public int altNoteId;
    public boolean notePlaying2;
    public float keyWidthM;
    public float volumeStep;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> currentFileList;
    public ArrayList<String> soundNames;
    public ArrayList<String> chordNames;
    public SeekBar volumeSeekBar;
    public int currentSoundId;
    public String instrumentName;
    public float keyRatioW = 0.9375f;
    public int lockState;
    public int blackKeyPressed4 = 0;
    public int blackKeyPressed7 = 0;
    public int drumSoundId;
    public int releaseSoundId;
    public int releaseSoundId2;
    public float blackKeyRate = 0.7916666f;
    public float touchX, touchY;
    public int ebStreamId;
    public int sustainMode;
    public int touchState;
    public Button blackKey6;
    public Button a4Key;
    public SoundPool soundPool;
    public SoundPool releasePool;

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // A progress of 0 to 100 maps to a volume of 0.0 to 1.0, so a progress of 50 gives
            // 0.5. Both channels get the same value, which keeps the balance centred.
            leftVolume = (float) i / 100;
            mediaPlayer.setVolume(leftVolume, leftVolume);
            // The stored value comes from the bar itself rather than from i, though the two match
            // for the bar's current progress.
            savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class DelayedLowVolumeFadeStarter implements Runnable {
        @Override
        public void run() {
            // Schedule the fade-out process
            Handler fadeHandler = new Handler();
            // The fade begins 80 ms after this runnable runs, on a Handler bound to the calling
            // thread's Looper, so that thread must own one.
            fadeHandler.postDelayed(new FadeStep(), 80); // Start after delay
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Each step lowers the gain by 0.01, so 1.0 reaches zero or just below in about
                // 100 passes with no delay between them; the fade therefore lands almost at once
                // rather than over time. The last value passed to setVolume may be slightly
                // negative because float subtraction does not hit zero exactly.
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

    public class AltKeyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();
            float pressureMeter = event.getPressure(); //pressure deecting (from 0 to 1)

//          DOWN EVENT DETECTION ===================================================================================================

            if (action == MotionEvent.ACTION_DOWN) {

                if (instrumentName.equals("drums")) {

                    balance = 1;
                    currentSoundId = drumSoundH;
                } else {
                    currentSoundId = defaultSoundId;
                }
                // This overwrites the drums value set above, so every sound from this key plays at
                // the blackKeyRate rate of about 0.79.
                balance = blackKeyRate;

                // The scaling only applies to a very light touch: with a pressure of 0.02, the
                // volume is 37.5 * 0.02 = 0.75. At 0.04 or above, the previous pressureVolume is
                // kept, starting from 1.
                if (pressureEnabled == 1 && pressureMeter < 0.04f) {
                    pressureVolume = 37.5f * pressureMeter;
                }

                // This stream id is the one that setVolume and stop act on later for ACTION_UP and
                // ACTION_CANCEL.
                blackKeySoundId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, balance);
                {
                    isAutoPlay = true; //state playing
                }


            }

//               MOVE PRESSURE DETECTION==== =========================================================================================

            if (action == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = event.getRawX();
                touchY = event.getY();

                double keyX = b3fKey.getX();
                double keyWidth = b3fKey.getWidth();
                // The threshold is computed from the key's own position and width. The result only
                // affects the nested block, whose outcome nothing reads.
                if (touchX > c.a.a.a.a_2.a(keyWidth, keyWidth, keyWidth, 0.16665999591350555, keyX, keyX, keyX)) {
                    double nextKeyX = blackKey3.getX();
                    double nextKeyWidth = blackKey3.getWidth();
                    // The result of this second check is not used
                    boolean beyondNextKey = touchX > c.a.a.a.a_2.a(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.16665999591350555, nextKeyX, nextKeyX, nextKeyX);
                }
                // A move that follows an earlier move first releases the previous key, so one drag
                // never holds two of these notes at once.
                if (touchState != 0) {
                    releaseBlackKey();
                }
                touchState = 1;
                handleTouch();
            }

//         UP PRESSURE DETECTION===============================================================================================
            if (action == MotionEvent.ACTION_UP) {

                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            // The release sample plays only with sustain off, the pedal up and a
                            // move already recorded. It uses the same volume and rate as the note,
                            // so the release matches the press.
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, balance);
                            if (isAutoPlay) {
                                // This posts to the UI thread only if the note is still marked as
                                // playing from ACTION_DOWN.
                                runOnUiThread(new ProgressTicker());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(blackKeySoundId, pressureVolume, pressureVolume);
                                isAutoPlay = false;//state off Play Sound
                                resetPlayback();//reset all state audio
                            }
                            isAutoPlay = false;
                            resetPlayback();
                        }
                        isAutoPlay = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(blackKeySoundId, pressureVolume, pressureVolume);
                            isAutoPlay = false;
                            resetPlayback();
                        }
                        isAutoPlay = false;
                        resetPlayback();
                    }
                    isAutoPlay = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(blackKeySoundId, pressureVolume, pressureVolume);
                        isAutoPlay = false;
                        resetPlayback();
                    }
                    isAutoPlay = false;
                    resetPlayback();
                }
                isAutoPlay = false;
                resetPlayback();
            }

            if (action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture stops the stream at once, with no release sound and no state
                // reset.
                soundPool.stop(blackKeySoundId);

            }

            // Returning false leaves the event unconsumed for the view's own handling.
            return false;
        }
    }

    public class ChordKeyTouchListener3 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();
            float pressureMeter = event.getPressure();

            if (action == MotionEvent.ACTION_DOWN) {


                if (instrumentName.equals("drums")) {

                    drumVolume = 1;
                    currentNoteSoundId = defaultSoundId;

                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;

                }


                if (pressureEnabled == 1 && pressureMeter < 0.04f) {
                    // 5.0f * 4 gives 20 per unit of pressure, so a light press of 0.02 gives a
                    // volume of 0.4. This differs from the 37.5 factor the other keys use.
                    pressureVolume = 5.0f * 4 * pressureMeter;
                }


                // With sustain and the pedal both on, earlier piano sounds are cut before the new
                // chord starts.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }

                // Three streams play at once, each with its own rate, and together they form the
                // chord. The second and third reuse the same sample at different rates.
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, baseVolume);

                aKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);

                fKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioS);

                // The highlight covers both the black keys and the f4Key that the chord sounds on.
                b3fKey.setBackgroundResource(R.drawable.black_key_focused);
                blackKey7.setBackgroundResource(R.drawable.black_key_focused);
                f4Key.setBackgroundResource(R.drawable.f_key_newbkg);


            }

            if (action == MotionEvent.ACTION_UP) {


                // With sustain and pedal on, release samples are layered at the same three rates
                // and a fade is posted. With sustain off and the pedal up, the sounds stop. Any
                // other combination lets them ring.
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, baseVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                    postFadeTask();
                } else {
                    if (pedalState == 0) {
                        stopPianoSounds();
                    }
                }

                b3fKey.setBackgroundResource(R.drawable.black_keys_background);
                blackKey7.setBackgroundResource(R.drawable.black_keys_background);
                f4Key.setBackgroundResource(R.drawable.f_key_newbkg);

            }
            if (action == MotionEvent.ACTION_CANCEL) {

                stopPianoSounds();

            }

            return false;
        }
    }

    public class BlackKeyTouchListener4 implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();
            float pressureMeter = event.getPressure();

            if (action == MotionEvent.ACTION_DOWN) {
                int originSound;

                if (instrumentName.equals("drums")) {

                    // On drums this value is replaced before it is used, at a later assignment in
                    // this same branch.
                    keyWidthM = 1;
                    originSound = drumSoundId;

                } else {

                    originSound = defaultSoundId;

                }

                // Outside recording, the origin sound plays first at a fixed rate of 0.9375. The
                // alternate note below then always plays as well, so two streams start, and
                // ebStreamId keeps only the second.
                if (!recordingFlag) {

                    currentSoundId = originSound;
                    keyWidthM = 0.9375f;
                    if (pressureEnabled == 1 && pressureMeter < 0.04f) {
                        pressureVolume = 37.5f * pressureMeter;
                    }
                    ebStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthM);

                    notePlaying2 = true;
                }

                // keyRatioW starts at the same 0.9375, so both streams share that rate unless
                // keyRatioW is changed.
                keyWidthM = keyRatioW;
                currentSoundId = altNoteId;

                if (pressureEnabled == 1 && pressureMeter < 0.04f) {
                    pressureVolume = 37.5f * pressureMeter;
                }
                ebStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthM);

                notePlaying2 = true;


            }

//          MOVE EVENT DETECTION ========================================================================================

            if (action == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = event.getRawX();
                touchY = event.getY();

                double keyX = blackKey6.getX();
                double keyWidth = blackKey6.getWidth();
                // The threshold here uses 0.125 of the key width, whereas AltKeyTouchListener uses
                // about a sixth.
                if (touchX > c.a.a.a.a_2.a(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX)) {
                    double nextKeyX = a4Key.getX();
                    double nextKeyWidth = a4Key.getWidth();
                    // The result of this second check is not used
                    boolean beyondNextKey = touchX > c.a.a.a.a_2.b(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.125, nextKeyX, nextKeyX, nextKeyX);
                }
                if (touchState != 0) {
                    releaseCKey();
                }
                touchState = 1;
                handleTouch();
            }

//           UP EVENT DETECTION ========================================================================================
            if (action == MotionEvent.ACTION_UP) {

                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            // releaseSoundId is played at keyWidthM, which by now holds the rate
                            // of the last note started.
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthM);
                            if (notePlaying2) {
                                runOnUiThread(new FadeC0Sound());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(ebStreamId, pressureVolume, pressureVolume);
                                notePlaying2 = false;
                                resetPlayback();
                            }
                            notePlaying2 = false;
                            resetPlayback();
                        }
                        notePlaying2 = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(ebStreamId, pressureVolume, pressureVolume);
                            notePlaying2 = false;
                            resetPlayback();
                        }
                        notePlaying2 = false;
                        resetPlayback();
                    }
                    notePlaying2 = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(ebStreamId, pressureVolume, pressureVolume);
                        notePlaying2 = false;
                        resetPlayback();
                    }
                    notePlaying2 = false;
                    resetPlayback();
                }
                notePlaying2 = false;
                resetPlayback();
            }

            if (action == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(ebStreamId);
            }

            return false;
        }
    }


    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {

                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(bHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeEbSound implements Runnable {
        @Override
        public void run() {

            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {

                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(ebSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeAltStream implements Runnable {
        @Override
        public void run() {

            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {

                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class AStreamFader implements Runnable {
        @Override
        public void run() {
            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float gain = 1.0f;

            @Override
            public void run() {

                while (gain > 0) {
                    gain -= 0.01;
                    soundPool.setVolume(highKeyStreamId, gain, gain);
                }
            }
        }
    }

}
