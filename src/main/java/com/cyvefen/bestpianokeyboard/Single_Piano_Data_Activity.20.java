package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import common.app.util.helpers.AppUtils;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {

    public Button g3Key;

    public Button e3Key;

    public SoundPool soundPool;

    public int defaultSoundId;

    public SoundPool releasePool;
    public int bHighStreamId;
    public int activeStreamId2, indexF4;
    public int songCount;

    public int releaseSoundId2;

    public int pedalState;
    public int sustainMode;
    public int currentSoundId;

    public ArrayList<String> chordNames, currentFileList, soundNames, songNames, activePlaylist;

    public String instrumentName;

    public boolean keyHeld;
    public int activeKeyStreamId;

    public int lockState;
    public float volumeStepG0;
    public float pressureVolume = 1.0f;
    public float playbackSpeed;

    public int touchState;
    public float touchX, lastTouchX, touchY;

    public int pressureEnabled = 1;

    public float defaultVolume2;
    public int drumSoundG, drumSoundF;

    public float keyRatioS = 0.6666667f;
    public float keyRatioW = 0.9375f;

    public SeekBar volumeSeekBar;

    public int blackKeyPressed4 = 0;

    /**
     * Each fade helper waits 80 ms and then lowers one stream from full volume toward zero in
     * steps of 0.01. New Handler() binds to the calling thread's looper, so this must run on a
     * looper thread; the touch listeners post it through runOnUiThread for that reason.
     */
    public class FadeJ0Sound implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeJ0Sound.FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1;

            @Override
            public void run() {
                // The loop never yields between steps, so all roughly 100 setVolume calls happen
                // in a single pass. The stream reaches zero as soon as the delayed step runs, not
                // gradually.
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class VolumeSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar PlaybackEnabled, int progress,
                                      boolean fromUser) {

            // Progress 0..100 maps to a MediaPlayer volume of 0.0..1.0. For example, progress 50
            // gives 0.5 on both channels.
            leftVolume = progress / 100f;
            mediaPlayer.setVolume(leftVolume, leftVolume);
            savedVolume = volumeSeekBar.getProgress();


        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class FadeOutLStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeOutLStream.VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1;

            @Override
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(ebSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutN0Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeOutN0Task.FadeOutThirdStep(), 80);
        }

        public class FadeOutThirdStep implements Runnable {
            public float fadeVolume = 1;

            @Override
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(activeStreamId2, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class DelayedP0VolumeFadeStarter implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new DelayedP0VolumeFadeStarter.FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1;

            @Override
            public void run() {
                while (volume > 0) {
                    volume = (float) (volume - 0.01);

                    soundPool.setVolume(aStreamIdLow, volume, volume);

                }

            }
        }
    }

    public class FadeOutScheduler implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeOutScheduler.FadeOutStep(), 80);
        }

        public class FadeOutStep implements Runnable {
            public float fadeVolume = 1;

            @Override
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume = (float) (fadeVolume - 0.01);

                    soundPool.setVolume(fStreamIdLow, fadeVolume, fadeVolume);
                }

            }
        }
    }

    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new DelayedNoteRunnable.VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1;

            @Override
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume = (float) (fadeVolume - 0.01);

                    soundPool.setVolume(bHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * This listener handles one key sounding a single sample. MotionEvent action 0 is DOWN, 1 is
     * UP, 2 is MOVE and 3 is CANCEL.
     */
    public class MainKeyTouchListener implements View.OnTouchListener {
        public MainKeyTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressureValue = motionEvent.getPressure();
            if (motionEvent.getAction() == 0) {
                int playSoundId2;
                if (instrumentName.equals("drums")) {
                    playbackSpeed = 1.0f;
                    playSoundId2 = drumSoundF;
                } else {
                    playSoundId2 = defaultSoundId;
                }
                currentSoundId = playSoundId2;
                playbackSpeed = keyRatioS;
                // Only very light presses below 0.04 rescale the volume. For example, 0.02 × 37.5
                // gives 0.75, and the ceiling is just under 1.5. A harder press leaves
                // pressureVolume at whatever the previous touch set.
                if (pressureEnabled == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 37.5f;
                }
                // keyRatioS is 2/3, so the sample plays at two thirds of its recorded rate.
                // SoundPool accepts rates from 0.5 to 2.0. The stream id is kept so the UP and
                // CANCEL branches can change or stop this exact stream.
                activeStreamId2 = soundPool.play(playSoundId2, pressureVolume, pressureVolume, 0, 0, playbackSpeed);

                keyHeld = true;
            }
            // MOVE events are ignored while lockState is 1. Otherwise a sliding finger releases
            // the F key if a touch was already active, marks the touch active and re-runs the
            // touch handling.
            if (motionEvent.getAction() == 2 && lockState != 1) {
                touchX = motionEvent.getRawX();
                touchY = motionEvent.getY();

                double e3X = (double) e3Key.getX();
                double e3Width = (double) e3Key.getWidth();
                if (((double) touchX) > AppUtils.keyBound(e3Width, e3Width, e3Width, 0.125d, e3X, e3X, e3X)) {
                    double g3X = (double) g3Key.getX();
                    double g3Width = (double) g3Key.getWidth();
                    double g3Bound = AppUtils.keyBoundNext(g3Width, g3Width, g3Width, 0.125d, g3X, g3X, g3X);
                    boolean beyondG3 = ((double) touchX) > g3Bound;
                }
                if (touchState != 0) {
                    releaseFKey();
                }
                touchState = 1;
                handleTouch();
            }
            // On UP, when neither sustain nor the pedal is engaged and a touch is active, the
            // release sample plays at the same volume and rate as the attack. The held stream is
            // then faded out on the UI thread.
            if (motionEvent.getAction() == 1) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            SoundPool soundPool2 = releasePool;
                            int i = releaseSoundId2;
                            float volumeAfterEvent = pressureVolume;
                            soundPool2.play(i, volumeAfterEvent, volumeAfterEvent, 0, 0, playbackSpeed);
                            if (keyHeld) {
                                runOnUiThread(new FadeOutN0Task());
                            }
                        }
                        // Every path through this block ends with keyHeld cleared and
                        // resetPlayback called. This runs more than once per UP depending on
                        // sustainMode and pedalState.
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(activeStreamId2, pressureVolume, pressureVolume);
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
                            soundPool.setVolume(activeStreamId2, pressureVolume, pressureVolume);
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
                        soundPool.setVolume(activeStreamId2, pressureVolume, pressureVolume);
                        keyHeld = false;
                        resetPlayback();
                    }
                    keyHeld = false;
                    resetPlayback();
                }
                keyHeld = false;
                resetPlayback();
            }
            // CANCEL arrives when the gesture is taken away, for example by a parent view. The
            // stream is stopped outright, with no release sample.
            if (motionEvent.getAction() == 3) {
                soundPool.stop(activeStreamId2);
            }
            // Returning false leaves the event unconsumed, so the Button's own touch handling
            // still runs and keeps delivering the rest of the gesture.
            return false;
        }
    }

    /**
     * This listener plays a three-note chord from one sample by starting it three times at
     * different rates, and it highlights the three matching key backgrounds.
     */
    public class TripleKeyTouchListener2 implements View.OnTouchListener {
        public TripleKeyTouchListener2() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressureValue = motionEvent.getPressure();
            if (motionEvent.getAction() == 0) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0f;
                }
                currentNoteSoundId = defaultSoundId;

                // The scale here is 20 rather than 37.5. For example, 0.02 gives 0.4, and the
                // ceiling is under 0.8.
                if (pressureEnabled == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 20.0f;
                }
                // With sustain on and the pedal down, sounds already ringing are stopped first, so
                // the new chord does not pile onto earlier ones.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                lastKeyX0 = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                octaveShift = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);

                d3Key.setBackgroundResource(R.drawable.d_key_pressed);
                f3Key.setBackgroundResource(R.drawable.f_key_pressed);
                aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);


            }
            // With sustain and pedal engaged, each of the three rates gets its own release sample
            // before releaseBbKey. With the pedal up, the chord is simply stopped. Any other
            // combination leaves the streams sounding.
            if (motionEvent.getAction() == 1) {
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioS);

                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
                    releaseBbKey();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                d3Key.setBackgroundResource(R.drawable.d_key_newbkg);
                f3Key.setBackgroundResource(R.drawable.f_key_newbkg);
                aKeyButton.setBackgroundResource(R.drawable.a_key_background);

            }
            if (motionEvent.getAction() == 3) {
                stopPianoSounds();
            }
            return false;
        }
    }

    /**
     * This behaves the same as the triple-key listener, but its middle note uses middleVolume as
     * its rate and it highlights a black key.
     */
    public class DoubleKeyTouchListener implements View.OnTouchListener {
        public DoubleKeyTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressureValue = motionEvent.getPressure();
            if (motionEvent.getAction() == 0) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0f;
                }
                currentNoteSoundId = defaultSoundId;
                if (pressureEnabled == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 20.0f;
                }

                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                lastKeyX0 = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, middleVolume);
                octaveShift = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);

                d3Key.setBackgroundResource(R.drawable.d_key_pressed);
                blackKey3.setBackgroundResource(R.drawable.black_key_focused);
                aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);
            }
            if (motionEvent.getAction() == 1) {
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, middleVolume);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
                    releaseBbKey();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                d3Key.setBackgroundResource(R.drawable.d_key_newbkg);
                blackKey3.setBackgroundResource(R.drawable.black_keys_background);
                aKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
            }
            if (motionEvent.getAction() == 3) {
                stopPianoSounds();
            }
            return false;
        }
    }

    public class NextTrackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isLoaded) {
                stopPlayback();
                // Advancing from the last entry wraps to index 0. An empty playlist makes get
                // throw, because the index becomes 0 while the list has no entries.
                if (selectedFileIndex == activePlaylist.size() - 1) {
                    selectedFileIndex = 0;
                } else {
                    selectedFileIndex++;
                }


                recordingName = activePlaylist.get(selectedFileIndex);
                // indexOf returns -1 when the name is not in songNames, and idList.get(-1) then
                // throws. The two lists are expected to stay in matching order.
                if (flagP4) {
                    songCount = songNames.indexOf(recordingName);
                    lastPlaybackTime = idList.get(songCount);
                }
                // Playback restarts 1000 ms after stopPlayback rather than immediately. The
                // Handler is created on the click's UI thread.
                new Handler().postDelayed(new NextTrackClickListener.ReloadTrackTask(), 1000);
            }
            // Immersive mode is re-entered on every click, even when nothing is loaded.
            enterImmersiveMode();
        }

        public class ReloadTrackTask implements Runnable {
            @Override
            public void run() {
                startPlaying();
            }
        }
    }

    public class PreviousTrackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isLoaded) {
                stopPlayback();
                // Stepping back from index 0 wraps to size − 1. For example, with 5 entries, 0
                // becomes 4 and 3 becomes 2.
                selectedFileIndex = (selectedFileIndex == 0 ?
                        activePlaylist.size() : selectedFileIndex) - 1;
                recordingName = activePlaylist.get(selectedFileIndex);
                if (flagP4) {
                    songCount = songNames.indexOf(recordingName);
                    lastPlaybackTime = idList.get(songCount);
                }
                new Handler().postDelayed(new PreviousTrackClickListener.ReloadTrackTask(), 1000);
            }
            enterImmersiveMode();
        }

        public class ReloadTrackTask implements Runnable {
            @Override
            public void run() {
                startPlaying();
            }
        }
    }

    public class LoopToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // This flips the looping flag and switches the icon to match, so the drawable always
            // shows the current state.
            if (looping) {
                looping = false;
                keyButtonR1.setBackgroundResource(R.drawable.ic_loop);


            } else {
                looping = true;
                keyButtonR1.setBackgroundResource(R.drawable.ic_loop_focused);


            }

        }
    }
}
