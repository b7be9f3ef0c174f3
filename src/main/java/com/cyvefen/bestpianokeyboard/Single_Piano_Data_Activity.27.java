package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import java.io.PrintStream;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    //sdk version
    public final int sdkVersion = Build.VERSION.SDK_INT;

    //Sound
    public ArrayList<String> soundNames;
    public int currentSoundId, bStreamIdAlt;
    public SoundPool soundPool, releasePool;

    //Sound -Recordings
    public int selectedFileIndex;
    public ArrayList<String> chordNames;
    public String recordingName = null; // Name of the recording.

    public ArrayList<String> activePlaylist;  // Variable to hold currently playing playlist.
    public ArrayList<String> currentFileList;  // Variable to hold currently playing file name list.
    public int fileIndex;
    public int playIndex = 0;
    public int recordIndex = 0;

    public boolean isRecording = false;   // boolean to check recording state

    //Instrument Sounds
    public int fKeyStreamId;
    public int cKeyStreamId;
    public int aKeyStreamId, lastKeyStreamId, octaveShift;
    public int ebSoundId, fSoundId, cSoundId, noteSoundId4, noteSoundId5, noteSoundId6, noteSoundId7;
    public int defaultSoundId;
    public int currentNoteSoundId, chordSoundId, altNoteId;

    //Instrument Sounds- Drums - SoundIds
    public int keyDrumSoundId, pressDrumSoundId;

    public int sustainMode;
    public int lockState;
    public int pedalState;
    public boolean leftKeyHeld;

    // Playback rates
    public float lowRate = 0.5F;
    public float attackVolume = 0.625F;
    public float highVolume = 0.838F;
    public float blackKeyRate = 0.7916666F;
    public float posR;

    // Release sounds
    public int releaseSoundId, releaseSoundId2;

    public boolean drumTouchActive;

    //GetPressure
    public float pressureVolume = 1.0F; // volume controlled by key pressure
    public float volumeStep;
    public int pressureEnabled = 1;

    public String instrumentName;

    public float drumVolume = 1.0F;

    public float touchX, pressKeyRate;

    public float fadeLevel, keyWidth;

    public int cStreamId;

    public float volumeLevel, touchY;
    public int touchState;  //touchState =1-touched ; 0-nottouched

    public SeekBar volumeSeekBar;
    public Button b4fKey, aKeyButton, cKeyButton, ebKeyButton;
    public Button d3Key, f3Key, blackKey11;

    public class KeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Pressure only sets the volume when it is below this cap; at or above it,
            // pressureVolume keeps its last value, which starts at 1.0.
            float pressureMax = 0.04f;
            float pressureVolumeMultiplier = 37.5f;
            final float pressure = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    posR = 1f;
                    currentSoundId = keyDrumSoundId;
                } else {
                    currentSoundId = defaultSoundId;

                }

                // The drums branch sets posR to 1 first, but this line always overwrites it, so
                // every press plays at attackVolume (0.625).
                posR = attackVolume;
                if (pressureEnabled == 1) {
                    if (pressure < pressureMax) {
                        // Worked number: a pressure of 0.02 gives 37.5 * 0.02 = 0.75, and
                        // pressures just under 0.04 approach 1.5.
                        pressureVolume = (pressureVolumeMultiplier * pressure);
                    }
                }
                // Keep this stream id, because the UP, CANCEL and fade handling all act on
                // bStreamIdAlt.
                bStreamIdAlt = soundPool.play(currentSoundId,
                        pressureVolume,
                        pressureVolume,
                        0,
                        0,
                        posR);
                leftKeyHeld = true;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                if (lockState != 1) {
                    // Determine the exact co-ordinates of the touched location
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double b4fKeyXValue = b4fKey.getX();
                    double b4fKeyXWidth = b4fKey.getWidth();
                    double leftEdge = c.a.a.a.a_2.a(b4fKeyXWidth, b4fKeyXWidth, b4fKeyXWidth,
                            0.125, b4fKeyXValue, b4fKeyXValue, b4fKeyXValue);

                    // The key bounds are measured, but the release and touch handling below
                    // runs wherever the finger is.
                    if (touchX > leftEdge) {
                        double dKeyXValue = d3Key.getX();
                        double dKeyXWidth = d3Key.getWidth();
                        double rightEdge = c.a.a.a.a_2.b(dKeyXWidth, dKeyXWidth, dKeyXWidth,
                                0.125, dKeyXValue, dKeyXValue, dKeyXValue);
                    }
                    //Try to release old sound if moved to new key.
                    if (touchState != 0) {
                        releaseBKey();
                    }
                    // touchState has to be set before handleTouch runs, and UP only plays the
                    // release sound while it is nonzero.
                    touchState = 1;
                    handleTouch();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {

                // The same release steps repeat in several nested branches, so with sustain on
                // resetPlayback can run more than once for one UP event.
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            // The release sample plays on releasePool, so it does not replace or
                            // stop the key stream in soundPool.
                            releasePool.play(releaseSoundId2,
                                    pressureVolume,
                                    pressureVolume,
                                    0,
                                    0,
                                    posR);
                            if (leftKeyHeld) {
                                // The fade starts only if the key was still marked held, and
                                // leftKeyHeld is cleared below so a second UP cannot start it
                                // again.
                                runOnUiThread(new LeftKeyFadeTask());
                            }
                        }

                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(bStreamIdAlt,
                                        pressureVolume, pressureVolume);
                                leftKeyHeld = false;
                                resetPlayback();
                            }
                            leftKeyHeld = false;
                            resetPlayback();
                        }
                        leftKeyHeld = false;
                        resetPlayback();
                    }

                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(bStreamIdAlt,
                                    pressureVolume, pressureVolume);
                            leftKeyHeld = false;
                            resetPlayback();
                        }
                        leftKeyHeld = false;
                        resetPlayback();
                    }
                }

                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(bStreamIdAlt,
                                pressureVolume, pressureVolume);
                        leftKeyHeld = false;
                        resetPlayback();
                    }
                    leftKeyHeld = false;
                    resetPlayback();
                }
            }

            if ((event.getAction() == MotionEvent.ACTION_CANCEL)) {
                soundPool.stop(bStreamIdAlt);
            }
            // Returning false reports the event as not consumed.
            return false;
        }
    }

    public class PressKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressureMax = 0.04f;
            float pressureVolumeMultiplier = 37.5f;
            final float pressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                if (instrumentName.equals("drums")) {

                    pressKeyRate = 1f;
                    currentSoundId = pressDrumSoundId;
                } else {
                    currentSoundId = defaultSoundId;

                }

                // The play below runs only when no recording is in progress, and it uses the fixed
                // rate 0.7916666, the same value as blackKeyRate.
                if (!isRecording) {
                    pressKeyRate = 0.7916666f;
                    if (pressureEnabled == 1) {
                        if (pressure < pressureMax) {
                            pressureVolume = (pressureVolumeMultiplier * pressure);
                        }
                    }
                    cStreamId = soundPool.play(currentSoundId,
                            pressureVolume,
                            pressureVolume,
                            0,
                            0,
                            0.7916666f);
                    drumTouchActive = true;
                }

                // This second play always happens after the drum or default sound, replacing
                // currentSoundId with altNoteId, so when not recording two streams start and
                // cStreamId keeps only the later one.
                pressKeyRate = blackKeyRate;
                currentSoundId = altNoteId;
                if (pressureEnabled == 1) {
                    if (pressure < pressureMax) {
                        pressureVolume = (pressureVolumeMultiplier * pressure);

                    }
                }
                // Keep this stream id, because UP, CANCEL and DelayedReleaseTask all act on
                // cStreamId.
                cStreamId = soundPool.play(currentSoundId,
                        pressureVolume,
                        pressureVolume,
                        0,
                        0,
                        pressKeyRate);
                drumTouchActive = true;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (lockState != 1) {
                    // Determine the exact co-ordinates of the touched location
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double f3KeyXValue = f3Key.getX();
                    double f3KeyXWidth = f3Key.getWidth();
                    // The fraction passed here is 0.16666, while KeyTouchListener uses 0.125 for
                    // its keys.
                    double leftEdge = c.a.a.a.a_2.a(f3KeyXWidth, f3KeyXWidth, f3KeyXWidth,
                            0.16666, f3KeyXValue, f3KeyXValue, f3KeyXValue);

                    // The key bounds are measured, but the release and touch handling below
                    // runs wherever the finger is.
                    if (touchX > leftEdge) {
                        double blackKeyXValue = blackKey11.getX();
                        double blackKeyXWidth = blackKey11.getWidth();
                        double rightEdge = c.a.a.a.a_2.b(blackKeyXWidth, blackKeyXWidth, blackKeyXWidth,
                                0.16666, blackKeyXValue, blackKeyXValue, blackKeyXValue);
                    }
                    //Try to release old sound if moved to new key.
                    if (touchState != 0) {
                        releasePressKey();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId,
                                    pressureVolume,
                                    pressureVolume,
                                    0,
                                    0,
                                    pressKeyRate);
                            // drumTouchActive is set on every DOWN, so this fade runs after any
                            // release that reaches this point.
                            if (drumTouchActive) {
                                runOnUiThread(new DelayedReleaseTask());
                            }
                        }

                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(cStreamId,
                                        pressureVolume,
                                        pressureVolume);
                                drumTouchActive = false;
                                resetPlayback();
                            }
                            drumTouchActive = false;
                            resetPlayback();
                        }
                        drumTouchActive = false;
                        resetPlayback();
                    }

                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(cStreamId, pressureVolume, pressureVolume);
                            drumTouchActive = false;
                            resetPlayback();
                        }
                        drumTouchActive = false;
                        resetPlayback();
                    }
                    drumTouchActive = false;
                    resetPlayback();
                }

                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(cStreamId, pressureVolume, pressureVolume);
                        drumTouchActive = false;
                        resetPlayback();
                    }
                    drumTouchActive = false;
                    resetPlayback();
                }
                // This final reset runs on every UP, whatever the sustain and pedal state.
                drumTouchActive = false;
                resetPlayback();
            }


            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(cStreamId);

            }
            return false;
        }
    }

    /* This class handles the touch of the chord key: it plays three sounds at once and
     * highlights the A, C and Eb keys.
     * */
    public class KeyTouchListener7 implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressureMax = 0.04f;
            // This multiplier is lower than the 37.5 used for single keys, so each of the three
            // chord voices plays quieter. For example, a pressure of 0.02 gives 20 * 0.02 = 0.4.
            float pressureVolumeMultiplier = 20.0f;
            final float pressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // In the drums branch chordSoundId is not assigned, so the chord voices reuse
                // whatever value it held before.
                if (instrumentName.equals("drums")) {
                    drumVolume = 1f;
                    currentNoteSoundId = defaultSoundId;
                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;
                }

                if (pressureEnabled == 1) {
                    if (pressure < pressureMax) {
                        pressureVolume = (pressureVolumeMultiplier * pressure);
                    }
                }
                // With both sustain and pedal on, the earlier chord streams are stopped first so
                // held chords do not pile up.
                if (sustainMode == 1) {
                    if (pedalState == 1) {
                        // Clear the streams still sounding from a previous press
                        stopPianoSounds();
                    }
                }

                // All three voices share one pressure volume but use different rates: highVolume
                // 0.838, lowRate 0.5 and attackVolume 0.625, with the two chord voices playing the
                // same sample.
                cKeyStreamId = soundPool.play(currentNoteSoundId,
                        pressureVolume,
                        pressureVolume,
                        0,
                        0,
                        highVolume);
                aKeyStreamId = soundPool.play(chordSoundId,
                        pressureVolume,
                        pressureVolume,
                        0,
                        0,
                        lowRate);
                fKeyStreamId = soundPool.play(chordSoundId,
                        pressureVolume,
                        pressureVolume,
                        0,
                        0,
                        attackVolume);
                aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);
                cKeyButton.setBackgroundResource(R.drawable.c_key_pressed);
                ebKeyButton.setBackgroundResource(R.drawable.eb_key_pressed);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {

                // With sustain and pedal both on, the release samples mirror the three voices'
                // rates and a fade is posted. With the pedal off (0) the streams stop at once, and
                // in any other combination they keep sounding.
                if (sustainMode == 1 && pedalState == 1) {

                    releasePool.play(releaseSoundId2,
                            pressureVolume,
                            pressureVolume,
                            0,
                            0,
                            highVolume);

                    releasePool.play(releaseSoundId,
                            pressureVolume,
                            pressureVolume,
                            0,
                            0,
                            lowRate);

                    releasePool.play(releaseSoundId,
                            pressureVolume,
                            pressureVolume,
                            0,
                            0,
                            attackVolume);
                    postFadeTask();

                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                // The key backgrounds are restored on every UP, whichever release path ran.
                aKeyButton.setBackgroundResource(R.drawable.a_key_background);
                cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
                ebKeyButton.setBackgroundResource(R.drawable.eb_key_newbkg);
            }

            if ((event.getAction() == MotionEvent.ACTION_CANCEL)) {
                stopPianoSounds();
            }

            return false;
        }
    }

    // Fades the stream out after a short delay.
    public class DelayedNoteRunnable implements Runnable {

        @Override
        public void run() {
            Handler handler = new Handler();
            // The fade begins 80 ms after this runnable runs, and it is posted to the Handler of
            // the current thread's Looper.
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float floatedvolume2 = 1f;

            @Override
            public void run() {
                // The loop does not wait between steps, so about 100 volume steps of 0.01 are
                // applied in one pass, from 1.0 down to just below 0, before the loop ends.
                while (floatedvolume2 > 0.0) {
                    floatedvolume2 -= (double) (0.01);
                    soundPool.setVolume(bHighStreamId, floatedvolume2, floatedvolume2);
                }
            }
        }


    }

    /**
     * This stops the chord's three streams plus lastKeyStreamId and octaveShift, the last one
     * being passed as a stream id.
     */
    public class StopAllSoundsTask implements Runnable {
        @Override
        public void run() {
            soundPool.stop(cKeyStreamId);
            soundPool.stop(aKeyStreamId);
            soundPool.stop(fKeyStreamId);
            soundPool.stop(lastKeyStreamId);
            soundPool.stop(octaveShift);
        }
    }


    // Fades the stream out after a short delay.
    public class MiddleStreamFadeTask implements Runnable {

        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= (double) (0.01);
                    soundPool.setVolume(altSoundId, volume, volume);
                }
            }
        }


    }

    public class FileMenuItemClickListener2 implements b.b.h.o0.a_2 {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The menu title is used as the recording name and must match an entry in chordNames
            // exactly. If it does not, indexOf returns -1 and startPlaying receives that index.
            recordingName = (String) menuItem.getTitle();
            PrintStream out = System.out;
            c.a.a.a.a_2.o(c.a.a.a.a_2.j("Selected File: "), recordingName, out);
            //Assign the requested file index
            activePlaylist = chordNames;
            currentFileList = chordNames;
            selectedFileIndex = chordNames.indexOf(recordingName);
            startPlaying();
            return false;
        }//end of onMenuItemClick
    } //end of FileMenuItemClickListener2

    // Fades the stream out after a short delay.
    public class FStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volumeLevelPress = 1f;

            @Override
            public void run() {
                while (volumeLevelPress > 0) {
                    volumeLevelPress -= (double) (0.01);
                    soundPool.setVolume(fStreamId, volumeLevelPress, volumeLevelPress);
                }
            }
        }
    }

    /* This class fades out the stream started by KeyTouchListener after a short delay.
     * */
    public class LeftKeyFadeTask implements Runnable {

        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeStarter(), 80L);
        }

        public class VolumeFadeStarter implements Runnable {
            public float volumeLevelPress = 1f;

            @Override
            public void run() {
                while (volumeLevelPress > 0) {
                    volumeLevelPress -= (double) (0.01);
                    soundPool.setVolume(bStreamIdAlt, volumeLevelPress, volumeLevelPress);
                }
            }
        }  // end of class VolumeFadeStarter
    }// end of class LeftKeyFadeTask

    public class PlaylistTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The tab icons are reset before any stop logic runs.
            playlistButton.setBackgroundResource(R.drawable.ic_playlist);
            webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist);

            // When backgroundPlayback is true, stopRecording runs here, and it can run a second
            // time below if isLoaded is false.
            if (backgroundPlayback) {
                stopRecording();
            }
            if (isLoaded) {
                stopPlayback();
            } else {
                stopRecording();
            }
        }
    }

}
