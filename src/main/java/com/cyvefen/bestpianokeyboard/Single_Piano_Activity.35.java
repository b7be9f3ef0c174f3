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
    public ArrayList<Integer> playlistIds;
    public ArrayList<String> activeSongTitles;
    public ArrayList<String> activePlaylist;
    public int playlistPosition;
    public boolean fadeFlag;
    public boolean muted;
    public float defaultVolume = 0.75f;
    public float touchX;
    public float touchY;
    public float primaryPlaybackRate;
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
    public boolean drumsMuted;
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
}
