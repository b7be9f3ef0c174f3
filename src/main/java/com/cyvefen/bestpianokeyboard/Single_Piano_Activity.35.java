package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import common.util.outline.helper.AppUtils;

import java.io.File;
import java.util.ArrayList;

// This part of the activity covers the playback-ready callback, the delayed volume
// fade runnables, the keyboard and drum-pad touch handlers, the playlist menu
// handler and the rock organ button. It uses these members declared in other parts:
//   public int fourthStreamId
//   public int keyStreamId
//   public int playbackDuration
//   public int playbackPosition
//   public int pendingStreamId2
//   public TextView instrumentLabel
//   public ImageView extraBgImage
//   public int drumStreamIdB
//   public ImageView drumsBgImage
//   public ImageView instrumentBgImage
//   public boolean isPlaying
//   public ImageView instrumentIconView
//   public ImageView backgroundView7
//   public ImageView optionBgImage
//   public int cKeySoundId
//   public int noteStreamId
//   public SeekBar progressSeekBar
//   public void resetPlayback()
//   public void saveSoundState()
//   public void updateInstrumentViews()
//   public final void loadSelectedSong()
//   public static StringBuilder newMessageBuilder(String text)
//   public void clearTouchHold()
//   public void clearTouchHoldAlt()
//   public void stopDrumRelease()
//   public void stopFadeRelease()
//   public void updateTouchState()
//   public void selectOctaveRange()
//   public void sendProgressReset()
//   public void startProgressTracking()
//   public void startPrimaryFade()
//   public void stopSecondaryFade()
//   public class MediaSeekListener implements SeekBar.OnSeekBarChangeListener
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {

    public static final int REQUEST_CODE;
    public File fileDirectory;
    public ArrayList<String> songFileNames;
    public ArrayList<Integer> playlistIds;
    public ArrayList<String> songNames;
    public ArrayList<String> activeSongTitles;
    public ArrayList<String> activePlaylist;
    public int playlistPosition;
    public boolean fadeFlag;
    public boolean muted;
    public float defaultVolume = 0.75f;
    public float volumeLevel = 0.561f;
    public float lastTouchX;
    public float touchX;
    public float touchY;
    public float primaryPlaybackRate;
    public float baseRate2;
    public float baseVolume2;
    public boolean autoPlay;
    public float pressureVolume = 1.0f;
    public float secondaryVolume = 0.8f;
    public int pressureMode = 1;
    public int touchState;
    public int touchState2;
    public int pianoSoundId, keySoundAlt2, bassSoundId, drumSoundId, sustainSoundId, altSoundBase, closedHatSoundId, mainNoteSoundId, altNoteTrack, drumSecondaryId;
    public int currentSoundId2;
    public int octaveIndex;
    public boolean primaryFadeEnabled;
    public boolean noteSustained;
    public boolean drumsMuted;
    public boolean drumFadeEnabled;
    public boolean drumTouched;
    public int currentOctave;
    public int activeKeyCount;
    public boolean drumsEnabled;
    public String instrumentName2;
    public SoundPool secondarySoundPool;
    public SoundPool primarySoundPool;
    public SoundPool drumSoundPool;
    public SoundPool releaseSoundPool;
    public int drumSoundIdB;
    public Button keyButton6, keyButton18, keyButton22;

    public Button highKeyButton;

    public int lastPressure;
    public int lastStreamId;
    public int lastStreamId2;
    public int bellSoundId;
    public int drumSoundId3, drumSoundId2;
    public int sustainState, selectedSongIndex;
    public int altPressMode;
    public int altSoundId, touchState3;
    public int releaseSoundId;
    public boolean keyHeld;
    public int playMode;
    public long selectedSongId;
    public int padSoundId;
    public int cachedSoundId;
    public String currentTrackName = null;
    public ImageView backgroundView1;

    // Lowers the volume of the stream step by step after a short delay
    public class KeySoundAltFadeTask implements Runnable {
        public void run() {
            // The Handler binds to the looper of the calling thread, so this task must be run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            // The 80 ms delay lets the note sound briefly before its volume is ramped down.
            handler.postDelayed(new FadeLoop(), 80);
        }

        public class FadeLoop implements Runnable {
            public float currentVolume = 1f;
            public void run() {
                // Steps 1.0 to about 0.0 in 0.01 decrements inside a single run, so the stream
                // ends silent as soon as this callback returns.
                while (currentVolume > 0) {
                    currentVolume -= 0.01;
                    secondarySoundPool.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }
    }

    /**
     * Fades the secondary-pool stream held in noteStreamId after an 80 ms delay.
     */
    public class NoteFadeTask implements Runnable {
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeStep(), 80);
        }

        public class VolumeFadeStep implements Runnable {
            public float volume = 1f;
            public void run() {
                while (volume > 0) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Fades the primary-pool stream held in drumStreamIdB after an 80 ms delay.
     */
    public class BassFadeTask implements Runnable {
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeStep(), 80);
        }

        public class VolumeFadeStep implements Runnable {
            public float fadeVolume = 1f;
            public void run() {
                // The whole ramp runs in one pass with no pause between steps: from 1.0 down by
                // 0.01, about 100 setVolume calls, finishing at or just below zero.
                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    primarySoundPool.setVolume(drumStreamIdB, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Fades the primary-pool stream held in keyStreamId after an 80 ms delay.
     */
    public class KeyFadeTask implements Runnable {
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new FadeLoop(), 80);
        }

        public class FadeLoop implements Runnable {
            public float fadeVolume = 1f;
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    primarySoundPool.setVolume(keyStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Fades the primary-pool stream held in pendingStreamId2 after an 80 ms delay.
     */
    public class FadeDrumAltOutTask implements Runnable {
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new StreamFadeStep(), 80);
        }

        public class StreamFadeStep implements Runnable {
            public float fadeVolume = 1f;
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    primarySoundPool.setVolume(pendingStreamId2, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Fades the secondary-pool stream held in fourthStreamId after an 80 ms delay.
     */
    public class FadeOutFourthStream implements Runnable {
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new FourthStreamFadeStep(), 80);
        }

        public class FourthStreamFadeStep implements Runnable {
            public float fadeVolume = 1f;
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    secondarySoundPool.setVolume(fourthStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }
    /**
     * Plays a key sound on the primary pool and, unless muted, a companion sound on the secondary
     * pool, scaling volume by touch pressure.
     */
    public class PressureKeyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pressuref = event.getPressure();

            // Handle initial touch
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName2.equals("drums")) {
                    baseRate2 = 1.0f;
                    currentSoundId2 = bassSoundId;

                    if (!muted) {
                        int padId = padSoundId;
                    }

                    // Light touches below 0.04 pressure scale volume linearly; for example 0.02
                    // gives 0.75 and 0.04 would give 1.5, so the top of this range reaches just
                    // under 1.5.
                    if (pressureMode == 1 && pressuref < 0.04f) {
                        pressureVolume = 37.5f * pressuref;
                    }

                    lastStreamId = primarySoundPool.play(
                            currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1.0f);
                    primaryFadeEnabled = true;

                    if (!muted) {
                        drumSoundIdB = secondarySoundPool.play(
                                sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, baseRate2);
                        drumTouched = true;
                    }
                }

                // defaultVolume (0.75) is used here as the playback rate, not as a volume.
                baseRate2 = defaultVolume;
                currentSoundId2 = pianoSoundId;

                if (!muted) {
                    // sustainSoundId is overwritten here, so the companion sound for later plays
                    // depends on the last branch taken.
                    sustainSoundId = altSoundBase;

                    if (pressureMode == 1 && pressuref < 0.04f) {
                        pressureVolume = 37.5f * pressuref;
                    }
                }

                if (pressureMode == 1 && pressuref < 0.04f) {
                    pressureVolume = 37.5f * pressuref;
                }
            }

            // Handle drums muted case
            if (!drumsMuted) {
                currentSoundId2 = mainNoteSoundId;
                baseRate2 = 0.75f;

                if (!muted) {
                    sustainSoundId = altNoteTrack;

                    if (pressureMode == 1 && pressuref < 0.04f) {
                        pressureVolume = 37.5f * pressuref;
                    }
                }
            }

            // Play current note
            lastStreamId = primarySoundPool.play(
                    currentSoundId2, pressureVolume, pressureVolume, 0, 0, baseRate2);
            primaryFadeEnabled = true;

            if (!muted) {
                drumSoundIdB = secondarySoundPool.play(
                        sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, baseRate2);
                drumTouched = true;
            }

            // Handle slide/hold logic
            if (event.getAction() == MotionEvent.ACTION_MOVE && touchState2 == 1) {
                touchX = event.getRawX();
                touchY = event.getY();

                // Compare the touch position with the key edges
                double buttonX = keyButton22.getX();
                double buttonWidth = keyButton22.getWidth();
                // leftEdge is derived from the key's x position and width with a 0.125 factor;
                // touchX is a raw screen coordinate while getX is relative to the parent.
                double leftEdge = AppUtils.subtractScaled(buttonWidth, buttonWidth, buttonWidth, 0.125, buttonX, buttonX, buttonX);
                if (touchX > leftEdge) {
                    double nextX = keyButton18.getX();
                    double nextWidth = keyButton18.getWidth();
                    // The result of this call is not stored, so it does not affect the state set
                    // below.
                    AppUtils.addScaled(nextWidth, nextWidth, nextWidth, 0.125, nextX, nextX, nextX);
                }

                // Clear previous touch state if needed
                if (touchState == 0) {
                    clearTouchHoldAlt();
                }
                touchState = 1;
                updateTouchState();
            }

            // Handle touch release
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Release sounds are played only in alternate press mode when no slide has
                // happened (touchState still 0).
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        // playMode 1 is set by the rock organ button, so that instrument gets a
                        // release sample on the drum pool.
                        if (playMode == 1) {
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, baseRate2);
                            startPrimaryFade();
                        }

                        if (sustainState == 1) {
                            if (!muted) {
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, baseRate2);
                                stopSecondaryFade();
                            }
                            resetPlayback();
                        }

                        resetPlayback();
                    }

                    if (altPressMode == 0) {
                        startPrimaryFade();
                    }

                    resetPlayback();
                }

                if (altPressMode == 0) {
                    startPrimaryFade();
                }
                // resetPlayback can run several times for one release, so it must tolerate
                // repeated calls.
                resetPlayback();
            }

            // Cleanup on cancel
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startPrimaryFade();
                stopSecondaryFade();
            }

            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }

    }

    /**
     * Same flow as the key listener, using the closed hat and drum secondary sounds; actions are
     * compared as raw codes (0 down, 1 up, 2 move, 3 cancel).
     */
    public class PressureDrumTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == 0) {
                if (instrumentName2.equals("drums")) {
                    primaryPlaybackRate = 1.0f;
                    currentSoundId2 = closedHatSoundId;
                    if (!muted) {
                        sustainSoundId = drumSecondaryId;
                    }
                    if (pressureMode == 1 && pressure < 0.04f) {
                        pressureVolume = 37.5f * pressure;
                    }
                }
                // The stream id is kept in bellSoundId so the matching fade can target it later.
                bellSoundId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
                drumFadeEnabled = true;
                if (!muted) {
                    keySoundAlt2 = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
                    noteSustained = true;
                }
                // Values set here apply to later plays in this gesture, such as the release sound
                // on up.
                primaryPlaybackRate = defaultVolume;
                currentSoundId2 = mainNoteSoundId;
                if (!muted) {
                    int noteTrack = altNoteTrack;
                }
                if (pressureMode == 1 && pressure < 0.04f) {
                    pressureVolume = 37.5f * pressure;
                }
            }

            if (motionEvent.getAction() == 2 && touchState2 == 1) {
                touchX = motionEvent.getRawX();
                touchY = motionEvent.getY();
                double buttonX = highKeyButton.getX();
                double buttonWidth = highKeyButton.getWidth();
                double leftEdge = AppUtils.subtractScaled(buttonWidth, buttonWidth, buttonWidth, 0.125, buttonX, buttonX, buttonX);
                if (touchX > leftEdge) {
                    double nextX = keyButton6.getX();
                    double nextWidth = keyButton6.getWidth();
                    AppUtils.addScaled(nextWidth, nextWidth, nextWidth, 0.125, nextX, nextX, nextX);
                }
                if (touchState == 0) {
                    clearTouchHold();
                }
                touchState = 1;
                updateTouchState();
            }

            if (motionEvent.getAction() == 1) {
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        if (playMode == 1) {
                            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
                            stopDrumRelease();
                        }
                        if (sustainState == 1) {
                            if (!muted) {
                                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
                                stopFadeRelease();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode == 0) {
                        stopDrumRelease();
                    }
                    resetPlayback();
                }
                if (altPressMode == 0) {
                    stopDrumRelease();
                }
                resetPlayback();
            }

            if (motionEvent.getAction() == 3) {
                stopDrumRelease();
                stopFadeRelease();
            }
            return false;
        }

    }
    /**
     * Starts playback as soon as the player is prepared and wires the seek bar to the track
     * length.
     */
    public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            mediaPlayer.start();
            // If start did not take effect, the progress display is reset instead of being
            // tracked.
            if (mediaPlayer.isPlaying()) {
                isPlaying = true;
                // Seeking to 0 makes the reported position and seek bar start at the track
                // beginning.
                mediaPlayer.seekTo(0);
                playbackPosition = mediaPlayer.getCurrentPosition();
                playbackDuration = mediaPlayer.getDuration();
                // The seek bar range is in milliseconds, matching getDuration.
                progressSeekBar.setMax(playbackDuration);
                progressSeekBar.setOnSeekBarChangeListener(new MediaSeekListener());
                startProgressTracking();
            } else {
                sendProgressReset();
            }
        }
    }


    /**
     * Selects a song by its menu title and loads it.
     */
    public class PlaylistListener implements b.b.h.o0.a_2 {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            currentTrackName = (String) menuItem.getTitle();
            // indexOf returns -1 for a title not in songNames, and get(-1) then throws, so menu
            // titles must match songNames entries exactly.
            selectedSongIndex = songNames.indexOf(currentTrackName);
            selectedSongId = playlistIds.get(selectedSongIndex);
            AppUtils.printMessage(newMessageBuilder("Selected File: "), currentTrackName, System.out);
            // The active lists refer to the same list objects, not copies, so later changes to
            // either are shared.
            activeSongTitles = songFileNames;
            playlistPosition = songNames.indexOf(currentTrackName);
            activePlaylist = songNames;
            Log.d("SONG",newMessageBuilder("SONG ID: ").append(selectedSongId).toString());
            loadSelectedSong();
            // Returning false reports the click as not handled.
            return false;
        }

    }

    /**
     * Switches the instrument to rock organ, refreshes state and views, and highlights only the
     * label among the option backgrounds.
     */
    public class RockOrganClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            instrumentName2 = "rockorgan";
            playMode = 1;
            // The new instrument name and play mode are set before saving so the saved state
            // reflects the selection.
            saveSoundState();
            updateInstrumentViews();
            selectOctaveRange();
            backgroundView7.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg1);
            instrumentIconView.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
            instrumentBgImage.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
            drumsBgImage.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
            optionBgImage.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
            instrumentLabel.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.button_focused);
            extraBgImage.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
            backgroundView1.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
        }
    }
}
