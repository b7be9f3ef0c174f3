package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import common.util.helper.outline.AppUtils;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {
    public int cKeyStreamId;

    public ArrayList<String> chordNames;

    public int defaultSoundId;
    public Button dKeyButton;

    public boolean notePlaying1;

    public ArrayList<String> soundNames;

    public SoundPool soundPool;
    public SoundPool releasePool;
    public int currentSoundId;
    public int currentNoteSoundId;
    public int chordSoundId;
    public int releaseSoundId;
    public int releaseSoundId2;
    public int altNoteId;
    public int ebSoundId;

    public float touchX;
    public float touchY;
    public int pedalState;
    public int sustainMode;
    public int pressureEnabled = 1;
    public float masterVolume;
    public int touchState;
    public float volumeStep;

    public float middleVolume = 0.7083334f;
    public float baseVolume = 0.8854166f;

    public ArrayList<String> activePlaylist;
    public ArrayList<String> currentFileList;
    public int itemIndex;
    public int chordIndex;
    public int lockState;
    public float pressureVolume = 1.0f;
    public int drumSoundG;
    public SeekBar volumeSeekBar;
    public String instrumentName;

    public Button blackKey5;
    public Button blackKey2;

    public int blackKeyPressed4 = 0;

    /**
     * Touch handler for a key that plays three layered streams at once and highlights three key
     * backgrounds together while pressed.
     */
    public class KeyTouchListener2 implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; ACTION_MOVE is
            // ignored by this listener.
            if (motionEvent.getAction() == 0) {
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity.this.drumVolume = 1.0f;
                    Single_Piano_Data_Activity.this.currentNoteSoundId = Single_Piano_Data_Activity.this.defaultSoundId;
                } else {
                    Single_Piano_Data_Activity.this.currentNoteSoundId = Single_Piano_Data_Activity.this.defaultSoundId;
                    Single_Piano_Data_Activity.this.chordSoundId = Single_Piano_Data_Activity.this.altNoteId;
                }
                // Pressure is only trusted when it is very small: below 0.04 it is scaled by 20,
                // so 0.03 becomes 0.6. At or above 0.04 the previous pressureVolume is kept
                // unchanged, including the initial 1.0.
                if (Single_Piano_Data_Activity.this.pressureEnabled == 1 && pressure < 0.04f) {
                    Single_Piano_Data_Activity.this.pressureVolume = pressure * 20.0f;
                }
                // With sustain mode on and the pedal down, earlier notes are silenced before the
                // new ones start so stacked sustained notes do not pile up.
                if (Single_Piano_Data_Activity.this.sustainMode == 1 && Single_Piano_Data_Activity.this.pedalState == 1) {
                    Single_Piano_Data_Activity.this.stopPianoSounds();
                }
                // SoundPool.play takes sound id, left volume, right volume, priority, loop and
                // rate; the last argument here is the playback rate, not a volume, so the three
                // calls layer the same or related samples at three different pitches.
                Single_Piano_Data_Activity.this.cKeyStreamId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.defaultVolume);
                Single_Piano_Data_Activity.this.aKeyStreamId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.baseVolume);
                Single_Piano_Data_Activity.this.fKeyStreamId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.chordSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.keyRatioX);
                Single_Piano_Data_Activity.this.g3Key.setBackgroundResource(R.drawable.g_key_pressed);
                Single_Piano_Data_Activity.this.b3fKey.setBackgroundResource(R.drawable.black_key_focused);
                Single_Piano_Data_Activity.this.dKeyButton.setBackgroundResource(R.drawable.d_key_pressed);
            }
            // On release with sustain and pedal both set, a release sample is layered at the same
            // three rates used on press, then a delayed fade is queued; with the pedal up the
            // notes are cut immediately.
            if (motionEvent.getAction() == 1) {
                if (Single_Piano_Data_Activity.this.sustainMode == 1 && Single_Piano_Data_Activity.this.pedalState == 1) {
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.defaultVolume);
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.baseVolume);
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.keyRatioX);
                    Single_Piano_Data_Activity.this.postFadeTask();
                } else if (Single_Piano_Data_Activity.this.pedalState == 0) {
                    Single_Piano_Data_Activity.this.stopPianoSounds();
                }
                Single_Piano_Data_Activity.this.g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
                Single_Piano_Data_Activity.this.b3fKey.setBackgroundResource(R.drawable.black_keys_background);
                Single_Piano_Data_Activity.this.dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
            }
            if (motionEvent.getAction() == 3) {
                Single_Piano_Data_Activity.this.stopPianoSounds();
            }
            // Returning false leaves the event unconsumed, so the button's own click and press
            // handling still runs.
            return false;
        }
    }


    /**
     * Touch handler for a key that supports sliding onto neighbouring keys while the finger moves,
     * unless lockState is 1.
     */
    public class KeyTouchListener9 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float balanceFactor = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity.this.masterVolume = 1.0f;
                    Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.drumSoundG;
                } else {
                    Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.defaultSoundId;
                }
                // This overwrites the 1.0 set for drums just above, so drums and other instruments
                // both play at middleVolume's rate.
                Single_Piano_Data_Activity.this.masterVolume = Single_Piano_Data_Activity.this.middleVolume;
                // Same small-pressure rule as the other keys but with factor 37.5, so 0.02 maps to
                // 0.75 and anything under 0.04 stays below 1.5.
                if (Single_Piano_Data_Activity.this.pressureEnabled == 1 && balanceFactor < 0.04f) {
                    Single_Piano_Data_Activity.this.pressureVolume = balanceFactor * 37.5f;
                }
                // The stream id is kept in ebSoundId so later setVolume, fade and stop calls
                // address this exact playback.
                Single_Piano_Data_Activity.this.ebSoundId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.masterVolume);
                Single_Piano_Data_Activity.this.notePlaying1 = true;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && Single_Piano_Data_Activity.this.lockState != 1) {
                Single_Piano_Data_Activity.this.touchX = motionEvent.getRawX();
                Single_Piano_Data_Activity.this.touchY = motionEvent.getY();
                double rawX = Single_Piano_Data_Activity.this.touchX;
                double x = Single_Piano_Data_Activity.this.blackKey5.getX();
                double width = Single_Piano_Data_Activity.this.blackKey5.getWidth();
                // The zone start uses one sixth of the key width as a margin; the result of
                // computeZoneEnd for the neighbouring key is discarded, so only the side effect of
                // the call, if any, matters here.
                double leftBoundary = AppUtils.computeZoneStart(width, width, width, 0.16665999591350555, x, x, x);
                if (rawX > leftBoundary) {
                    double otherX = Single_Piano_Data_Activity.this.blackKey2.getX();
                    double otherWidth = Single_Piano_Data_Activity.this.blackKey2.getWidth();
                    AppUtils.computeZoneEnd(otherWidth, otherWidth, otherWidth, 0.16665999591350555, otherX, otherX, otherX);
                }
                // A non-zero touchState means a previous move already started a slide, so that
                // earlier note is released before handleTouch takes over.
                if (Single_Piano_Data_Activity.this.touchState != 0) {
                    Single_Piano_Data_Activity.this.releaseCSharpHighKey();
                }
                Single_Piano_Data_Activity.this.touchState = 1;
                Single_Piano_Data_Activity.this.handleTouch();
            }

            // Every path through the release handling ends with notePlaying1 false and
            // resetPlayback called, often several times; callers can rely on that state after
            // ACTION_UP regardless of sustain or pedal settings.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (Single_Piano_Data_Activity.this.sustainMode != 1) {
                    if (Single_Piano_Data_Activity.this.pedalState != 1) {
                        if (Single_Piano_Data_Activity.this.touchState != 0) {
                            // The release sample and the fade only happen when the finger had slid
                            // (touchState non-zero) and neither sustain nor pedal is active.
                            Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.masterVolume);
                            if (Single_Piano_Data_Activity.this.notePlaying1) {
                                Single_Piano_Data_Activity.this.runOnUiThread(Single_Piano_Data_Activity.this.new FadeOutEbStream());
                            }
                        }
                        if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                            if (Single_Piano_Data_Activity.this.pedalState != 1) {
                                Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.ebSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                                Single_Piano_Data_Activity.this.notePlaying1 = false;
                                Single_Piano_Data_Activity.this.resetPlayback();
                            }
                            Single_Piano_Data_Activity.this.notePlaying1 = false;
                            Single_Piano_Data_Activity.this.resetPlayback();
                        }
                        Single_Piano_Data_Activity.this.notePlaying1 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                        if (Single_Piano_Data_Activity.this.pedalState != 1) {
                            Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.ebSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                            Single_Piano_Data_Activity.this.notePlaying1 = false;
                            Single_Piano_Data_Activity.this.resetPlayback();
                        }
                        Single_Piano_Data_Activity.this.notePlaying1 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    Single_Piano_Data_Activity.this.notePlaying1 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
                if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                    if (Single_Piano_Data_Activity.this.pedalState != 1) {
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.ebSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                        Single_Piano_Data_Activity.this.notePlaying1 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    Single_Piano_Data_Activity.this.notePlaying1 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
                Single_Piano_Data_Activity.this.notePlaying1 = false;
                Single_Piano_Data_Activity.this.resetPlayback();
            }
            // On cancel the main stream is stopped outright with no release sample or fade.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                Single_Piano_Data_Activity.this.soundPool.stop(Single_Piano_Data_Activity.this.ebSoundId);
            }
            return false;
        }
    }

    /**
     * Touch handler for the G4 key; on press it may start two streams, and on move it checks the
     * slide zone against the E flat key button.
     */
    public class G4KeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float balanceFactor = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity.this.fadeLevel = 1.0f;
                    Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.aSharpStreamId;
                } else {
                    Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.defaultSoundId;
                }
                // When not recording the default sample is played first at rate 2/3, and the
                // alternate note is always layered on top at keyRatioS, so outside recording this
                // key starts two streams but only the second id is kept in altSoundId.
                if (!Single_Piano_Data_Activity.this.isRecording) {
                    Single_Piano_Data_Activity.this.fadeLevel = 0.6666667f;
                    if (Single_Piano_Data_Activity.this.pressureEnabled == 1 && balanceFactor < 0.04f) {
                        Single_Piano_Data_Activity.this.pressureVolume = balanceFactor * 37.5f;
                    }
                    Single_Piano_Data_Activity.this.altSoundId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.fadeLevel);
                    Single_Piano_Data_Activity.this.notePlaying2 = true;
                }
                // altSoundId is overwritten here, so a later stop or setVolume only reaches the
                // alternate-note stream, not the one started above.
                Single_Piano_Data_Activity.this.fadeLevel = Single_Piano_Data_Activity.this.keyRatioS;
                Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.altNoteId;
                if (Single_Piano_Data_Activity.this.pressureEnabled == 1 && balanceFactor < 0.04f) {
                    Single_Piano_Data_Activity.this.pressureVolume = balanceFactor * 37.5f;
                }
                Single_Piano_Data_Activity.this.altSoundId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.fadeLevel);
                Single_Piano_Data_Activity.this.notePlaying2 = true;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && Single_Piano_Data_Activity.this.lockState != 1) {
                Single_Piano_Data_Activity.this.touchX = motionEvent.getRawX();
                Single_Piano_Data_Activity.this.touchY = motionEvent.getY();
                double rawX = Single_Piano_Data_Activity.this.touchX;
                double x = Single_Piano_Data_Activity.this.g4Key.getX();
                double width = Single_Piano_Data_Activity.this.g4Key.getWidth();
                // The margin here is 3/24, one eighth of the key width, narrower than the one
                // sixth used for the black key listener.
                double leftBoundary = AppUtils.computeZoneStart(width, width, width, (double) (3.0f / 24.0f), x, x, x);
                if (rawX > leftBoundary) {
                    double otherX = Single_Piano_Data_Activity.this.ebKeyButton.getX();
                    double otherWidth = Single_Piano_Data_Activity.this.ebKeyButton.getWidth();
                    AppUtils.computeZoneEnd(otherWidth, otherWidth, otherWidth, (double) (3.0f / 24.0f), otherX, otherX, otherX);
                }
                if (Single_Piano_Data_Activity.this.touchState != 0) {
                    Single_Piano_Data_Activity.this.startFadeCheck();
                }
                Single_Piano_Data_Activity.this.touchState = 1;
                Single_Piano_Data_Activity.this.handleTouch();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (Single_Piano_Data_Activity.this.sustainMode != 1) {
                    if (Single_Piano_Data_Activity.this.pedalState != 1) {
                        Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.fadeLevel);
                    }
                    if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                        if (Single_Piano_Data_Activity.this.pedalState != 1) {
                            Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.altSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                            Single_Piano_Data_Activity.this.notePlaying2 = false;
                            Single_Piano_Data_Activity.this.resetPlayback();
                        }
                        // When the pedal is down the low D sharp key is released through
                        // releaseDSharpLowKey instead of adjusting the stream volume.
                        if (Single_Piano_Data_Activity.this.pedalState != 0) {
                            Single_Piano_Data_Activity.this.releaseDSharpLowKey();
                            Single_Piano_Data_Activity.this.notePlaying2 = false;
                            Single_Piano_Data_Activity.this.resetPlayback();
                        }
                        Single_Piano_Data_Activity.this.notePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    if (Single_Piano_Data_Activity.this.pedalState != 0) {
                        Single_Piano_Data_Activity.this.releaseDSharpLowKey();
                        Single_Piano_Data_Activity.this.notePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    Single_Piano_Data_Activity.this.notePlaying2 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
                if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                    if (Single_Piano_Data_Activity.this.pedalState != 1) {
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.altSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                        Single_Piano_Data_Activity.this.notePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    if (Single_Piano_Data_Activity.this.pedalState != 0) {
                        Single_Piano_Data_Activity.this.releaseDSharpLowKey();
                        Single_Piano_Data_Activity.this.notePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    Single_Piano_Data_Activity.this.notePlaying2 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
                if (Single_Piano_Data_Activity.this.pedalState != 0) {
                    Single_Piano_Data_Activity.this.releaseDSharpLowKey();
                    Single_Piano_Data_Activity.this.notePlaying2 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
                Single_Piano_Data_Activity.this.notePlaying2 = false;
                Single_Piano_Data_Activity.this.resetPlayback();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                Single_Piano_Data_Activity.this.soundPool.stop(Single_Piano_Data_Activity.this.altSoundId);
            }
            return false;
        }
    }

    public class FileMenuItemClickListener4 implements b.b.h.o0.a_2 {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Single_Piano_Data_Activity.this.recordingName = (String) item.getTitle();
            item.getGroupId();
            // The playlist and file list are replaced before the index lookup so selectedFileIndex
            // refers to positions in the newly chosen lists; indexOf gives -1 when the title is
            // not in musicFiles.
            activePlaylist = musicFiles;
            File file = fileTwo;
            AppUtils.printLabeled(Single_Piano_Data_Activity.labelBuilder("Selected File: "), Single_Piano_Data_Activity.this.recordingName, System.out);

            currentFileList = nameList5;
            selectedFileIndex = activePlaylist.indexOf(recordingName);
            // Playback starts only after recordingName and selectedFileIndex are both set, since
            // startPlaying reads the new selection.
            Single_Piano_Data_Activity.this.startPlaying();
            // Returning false lets other handlers also see the menu click.
            return false;
        }
    }

    /**
     * Fades aStreamIdAlt after 80 ms; the id is read at fade time, not when this task is created.
     */
    public class FadeAltSound implements Runnable {
        @Override
        public void run() {
            // A new Handler with no Looper argument binds to the current thread's Looper, so this
            // must run on a thread that has one; runOnUiThread callers satisfy that.
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0f;

            // Lowers the stream volume in steps of 0.01 until it is no longer above zero.
            @Override
            public void run() {
                // The loop runs to completion in one call with no delay between steps, so all
                // about 100 setVolume calls happen at once on the posting thread; the fade is
                // effectively instantaneous after the 80 ms wait. Starting at 1.0 and subtracting
                // 0.01 in float lands slightly off zero, so the last value passed can be a tiny
                // negative or positive number rather than exactly 0.
                while (this.volume > 0.0f) {
                    this.volume = (float) (this.volume - 0.01);
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.aStreamIdAlt, this.volume, this.volume);
                }
            }
        }
    }

    /**
     * Fades the stream in ebSoundId 80 ms after being run; used after releasing the key handled by
     * KeyTouchListener9.
     */
    public class FadeOutEbStream implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(ebSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }


    /**
     * Same 80 ms delayed fade as the other fade tasks, applied to bbStreamId.
     */
    public class FadeOutBbStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(bbStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, applied to activeStreamId; the id is read when the loop runs, so a
     * new note started within the delay is the one faded.
     */
    public class ActiveStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(activeStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Despite its name this only runs the 80 ms delayed fade on bHighStreamId; it starts no note.
     */
    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1f;

            @Override
            public void run() {
                while (fadeVolume > 0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(bHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is mapped linearly, so a bar with max 100 gives 0.0 to 1.0 and progress 50
            // gives 0.5; a larger max would pass values above 1.0 to setVolume.
            float volume = ((float) progress) / 100.0f;
            Single_Piano_Data_Activity.this.mediaVolume = volume;
            Single_Piano_Data_Activity.this.mediaPlayer.setVolume(volume, volume);
            // The raw progress, not the scaled float, is stored so the bar can be restored to the
            // same position.
            Single_Piano_Data_Activity.this.savedVolume = volumeSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
