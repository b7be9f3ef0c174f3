package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import common.app.util.math.KeyBounds;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public float playbackRate;
    public Button cKeyButton;
    public boolean notePressed;
    public Button ebKeyButton;
    public int releaseSound;
    public float keyVolume;
    public float keyScale;
    public int altNoteId;
    public SoundPool releasePool;
    public float touchX;
    public SoundPool soundPool;
    public String instrumentName;
    public float touchY;
    public int bbStreamId;
    public ArrayList<String> noteList;
    public ArrayList<String> soundList;
    public ArrayList<String> nameList;
    public int touchState;
    public ArrayList<String> pathList;
    public int recordIndex;
    public float keyOffset;
    public int lockState;
    public Button recordButton;
    public SeekBar keyboardSeekBar;
    public int drumSoundId;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int pedalState;
    public int defaultSoundId;
    public int selectedSound;
    public int currentSoundId;
    //try 0.5 as touch initial X & 0.562 as multiplication
    public float keyRatioX = 0.561F;
    public float pressureVolume = 1.0F;
    public int pressureEnabled = 1;
    public int currentOctaveIndex = 0;
    public boolean isRecording = false;
    public int playCounter = 0;

    public class FadeOutNoteTask implements Runnable {

        @Override
        public void run() {
            // Handler() binds to the looper of the calling thread, so the task must run on the UI
            // thread (it is posted via runOnUiThread) or this constructor throws.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // Lower the stream volume in small steps until it is silent.
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    // Only the stream in bbStreamId at run time is faded. A later ACTION_DOWN that
                    // replaces the id redirects the fade to the newer stream.
                    soundPool.setVolume(bbStreamId, volume, volume);
                }
            }
        }
    }

    public class DelayedNoteRunnable implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float deltaVolume = 1.0F;

            @Override
            public void run() {
                // Same single-pass fade as FadeStep, applied to bHighStreamId.
                while (deltaVolume > 0.0F) {
                    deltaVolume = (float) (deltaVolume - 0.01);
                    soundPool.setVolume(bHighStreamId, deltaVolume, deltaVolume);
                }
            }
        }
    }

    public class FadeAltStreamTask implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // Same single-pass fade, applied to aStreamIdAlt.
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamIdAlt, volume, volume);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            // Progress 0–100 maps to 0.0–1.0, for example 50 gives 0.5 on both channels.
            leftVolume = progress / 100.0F;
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

    public class FadeOutEbStream implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float deltaVolume = 1.0F;

            @Override
            public void run() {
                // Same single-pass fade, applied to ebStreamId.
                while (deltaVolume > 0.0F) {
                    deltaVolume = (float) (deltaVolume - 0.01);
                    soundPool.setVolume(ebStreamId, deltaVolume, deltaVolume);
                }
            }
        }
    }

    public class FadeOutExtraStream implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float deltaVolume = 1.0F;

            @Override
            public void run() {
                // Same single-pass fade, applied to extraStreamId.
                while (deltaVolume > 0.0F) {
                    deltaVolume = (float) (deltaVolume - 0.01);
                    soundPool.setVolume(extraStreamId, deltaVolume, deltaVolume);
                }
            }
        }
    }

    public class TouchEventListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float touchPressure = motionEvent.getPressure();
            ///////////////////////ACTION DOWN TOUCH KEYBOARD PATTERN///////////////////////////////////////////////////////////
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int soundIdEbKey;
                if (instrumentName.equals("drums")) {
                    // This rate is overwritten below before any play call uses it.
                    playbackRate = 1.0F;
                    soundIdEbKey = drumSoundId;
                } else {
                    soundIdEbKey = defaultSoundId;
                }

                // When not recording, this branch starts a first stream. The unconditional play
                // below then starts a second stream, so a press sounds two notes.
                if (!isRecording) {
                    currentSoundId = soundIdEbKey;

                    // SoundPool accepts rates from 0.5 to 2.0. A rate of 0.561 plays the sample at
                    // roughly half speed and pitch.
                    playbackRate = 0.561F;

                    if (pressureEnabled == 1) {
                        // Only light touches rescale the volume, for example pressure 0.02 gives
                        // 0.75. At 0.04 or above, the previous pressureVolume is kept, whether set
                        // by the slider or by an earlier touch.
                        if (touchPressure < 0.04F) {
                            pressureVolume = touchPressure * 37.5F;
                        }
                    }

                    bbStreamId = soundPool.play(soundIdEbKey, pressureVolume, pressureVolume, 0, 0, 0.561F);

                    notePressed = true;
                }
                // After this point bbStreamId holds only the second stream's id, so later fades,
                // setVolume and stop calls reach only that stream.
                playbackRate = keyRatioX;
                soundIdEbKey = altNoteId;
                currentSoundId = soundIdEbKey;

                if (pressureEnabled == 1) {

                    if (touchPressure < 0.04F) {

                        pressureVolume = touchPressure * 37.5F;
                    }

                }

                bbStreamId = soundPool.play(soundIdEbKey, pressureVolume, pressureVolume, 0, 0, playbackRate);

                notePressed = true;
            }
            //
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

                if (lockState == 1) {
                } else {
                    touchX = motionEvent.getRawX();
                    touchY = motionEvent.getY();

                    double ebKeyX = ebKeyButton.getX();
                    double ebKeyWidth = ebKeyButton.getWidth();
                    // Both bound checks have empty bodies, so the touch position does not change
                    // what happens next.
                    if (touchX > KeyBounds.rightEdge(ebKeyWidth, ebKeyWidth, ebKeyWidth, 0.125, ebKeyX, ebKeyX, ebKeyX)) {
                        double cKeyX = cKeyButton.getX();
                        double cKeyWidth = cKeyButton.getWidth();
                        if (touchX > KeyBounds.outerEdge(cKeyWidth, cKeyWidth, cKeyWidth, 0.125, cKeyX, cKeyX, cKeyX)) {
                        }
                    }
                    // Any previously touched key is released before the touch is marked active
                    // again.
                    if (touchState != 0) {
                        releaseDKey();
                    }
                    touchState = 1;
                    handleTouch();
                }

            }
            //
            ///////////ACTION UP or TOUCH CANCEL///
            ///
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        // The release sample and the fade run only when a MOVE has set touchState.
                        // A plain tap plays no release sound.
                        if (touchState != 0) {
                            releasePool.play(releaseSound, pressureVolume, pressureVolume, 0, 0, playbackRate);
                            if (notePressed) {
                                runOnUiThread(new FadeOutNoteTask());
                            }
                        }
                        // In every branch of this block the note is cleared and resetPlayback is
                        // called, sometimes several times for one ACTION_UP. Code added to
                        // resetPlayback must tolerate repeated calls.
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(bbStreamId, pressureVolume, pressureVolume);
                                notePressed = false;
                                resetPlayback();
                            }
                            notePressed = false;
                            resetPlayback();
                        }
                        notePressed = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(bbStreamId, pressureVolume, pressureVolume);
                            notePressed = false;
                            resetPlayback();
                        }
                        notePressed = false;
                        resetPlayback();
                    }
                    notePressed = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(bbStreamId, pressureVolume, pressureVolume);
                        notePressed = false;
                        resetPlayback();
                    }
                    notePressed = false;
                    resetPlayback();
                }
                // Whatever the sustain and pedal state, ACTION_UP always ends with notePressed
                // false.
                notePressed = false;
                resetPlayback();
            }
            //////////////////////////////////////////////////////////
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // Cancel stops only the stream in bbStreamId. Any other stream started on the same
                // press keeps playing.
                soundPool.stop(bbStreamId);
            }
            // Returning false means the view's own touch handling still runs after this listener.
            return false;
        }

    }

    public class PressureSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

            // The slider sets both the touch volume and keyVolume, 0–100 mapped to 0.0–1.0. A
            // later light touch replaces pressureVolume but not keyVolume.
            pressureVolume = keyVolume = (float) progress / 100;

            // The octave index comes from the keyboard slider, not from the slider that raised
            // this event.
            currentOctaveIndex = keyboardSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
