package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import java.util.ArrayList;
import outline.support.common.util.OutlineMath;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {

    public static final int MAX_VOICES;
    public int altSoundId;
    public boolean drumPressed;
    public boolean drumHeld;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public float noteRate;
    public SoundPool secondarySoundPool;
    public ArrayList<String> fileNameList;
    public SoundPool drumSoundPool;
    public ArrayList<Integer> playlistIds;
    public boolean muted;
    public int currentTrackIndex;
    public int fadeStreamIdA;
    public int secondaryStreamId2;
    public long trackDuration;
    public int fadeStreamIdB;
    public int pianoFadeSoundId;
    public int sustainSoundId;
    public int playMode;
    public int extraStreamId;
    public Button highKeyButton;
    public int sustainState;
    public int playlistPosition;
    public Button keyB;
    public boolean muted1;
    public boolean muted2;
    public boolean muted3;
    public ImageView backgroundView1;
    public int startTime;
    public int finalTime;
    public boolean isPlaying;
    public boolean muted4;
    public int cachedSoundId;
    public boolean secondaryPlaying2;
    public boolean keyHeld;
    public int keySoundId;
    public int touchState2;
    public Button keyButton15;
    public float baseVolume2;
    public ArrayList<String> activePlaylist;
    public int altPressMode;
    public float touchX;
    public int altNoteTrack;
    public int lastStreamId3;
    public String instrumentName2;
    public float touchY;
    public int currentSoundId2;
    public int cKeySoundId;
    public float pitchOffset;
    public float keyVolumeHigh;
    public boolean drumTouched;
    public Button blackKeyButton;
    public SeekBar progressSeekBar;
    // SDK version
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public float baseRate = 0.561F;
    public float secondRate = 0.593F;
    public float thirdRate = 0.7916666F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public String currentTrackName = null;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public boolean playlistModeEnabled = false;
    public int touchState;
    public boolean drumsMuted;

    /**
     * Runs on the thread that posts it. The Handler it creates binds to that thread's Looper, so
     * the fade loop runs there 80 ms later.
     */
    public class FadeOutKeySoundAltTask implements Runnable {
        @Override
        public void run() {
            Handler keySoundAltFadeHandler = new Handler();
            keySoundAltFadeHandler.postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float keySoundAltVolume = 1.0F;

            @Override
            public void run() {
                // All 100 volume steps (1.0 down to about 0.0, 0.01 each) happen inside this one
                // run, with no delay between them. The stream is left silent as soon as the loop
                // ends. Float rounding can leave the value slightly below zero on the last step.
                while (keySoundAltVolume > 0.0F) {
                    keySoundAltVolume = (float) ((double) keySoundAltVolume - 0.01D);
                    secondarySoundPool.setVolume(keySoundAlt2, keySoundAltVolume, keySoundAltVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade as FadeOutKeySoundAltTask, but it acts on fadeStreamIdE in
     * primarySoundPool.
     */
    public class FadeOutStreamETask implements Runnable {
        @Override
        public void run() {
            Handler streamEFadeHandler = new Handler();
            streamEFadeHandler.postDelayed(new FadeOutStreamELoop(), 80L);
        }

        public class FadeOutStreamELoop implements Runnable {
            public float streamEVolume = 1.0F;

            @Override
            public void run() {
                while (streamEVolume > 0.0F) {
                    streamEVolume = (float) ((double) streamEVolume - 0.01D);
                    primarySoundPool.setVolume(fadeStreamIdE, streamEVolume, streamEVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, acting on noteStreamId in secondarySoundPool.
     */
    public class FadeOutNoteStreamTask implements Runnable {
        @Override
        public void run() {
            Handler noteStreamFadeHandler = new Handler();
            noteStreamFadeHandler.postDelayed(new VolumeFadeStep(), 80L);
        }

        public class VolumeFadeStep implements Runnable {
            public float noteStreamVolume = 1.0F;

            @Override
            public void run() {
                while (noteStreamVolume > 0.0F) {
                    noteStreamVolume = (float) ((double) noteStreamVolume - 0.01D);
                    secondarySoundPool.setVolume(noteStreamId, noteStreamVolume, noteStreamVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, acting on fadeStreamIdD in primarySoundPool.
     */
    public class FadeOutStreamDTask implements Runnable {
        @Override
        public void run() {
            Handler streamDFadeHandler = new Handler();
            streamDFadeHandler.postDelayed(new FadeOutStreamDLoop(), 80L);
        }

        public class FadeOutStreamDLoop implements Runnable {
            public float streamDVolume = 1.0F;

            @Override
            public void run() {
                while (streamDVolume > 0.0F) {
                    streamDVolume = (float) ((double) streamDVolume - 0.01D);
                    primarySoundPool.setVolume(fadeStreamIdD, streamDVolume, streamDVolume);
                }
            }
        }
    }

    // Listener for menu item click events
    @SuppressLint("RestrictedApi")
    public class PlaylistMenuListener implements MenuBuilder.Callback {
        /**
         * This is the view the popup was opened from. It is handed on to the playlist setters so
         * they know which view to act on.
         */
        public final View anchorView;

        public PlaylistMenuListener(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.music_dir) {
                setMusicPlaylist(anchorView);
                return true;
            } else if (itemId == R.id.my_records) {
                setMyRecordsPlaylist(anchorView);
                return true;
            }
            // Returning false lets other handlers in the menu chain process the item.
            return false; // Handle unrecognized item IDs
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }

    /**
     * Plays one key on touch down and a release sound on touch up. The playback rate is given as
     * baseVolume2 and the volume as pressureVolume.
     */
    public class PianoTouchListener4 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) { // Touch down
                // The two checks run in order, so when drums are not muted, 0.5 overrides the 1
                // set for "drums". instrumentName2 must be non-null here.
                if (instrumentName2.equals("drums")) {
                    baseVolume2 = 1;
                    currentSoundId2 = keySoundId;
                }
                if (!drumsMuted) {
                    baseVolume2 = 0.5F;
                    currentSoundId2 = keySoundId;
                }
                if (!muted) {
                    sustainSoundId = altNoteTrack;
                }

                // Light touches are scaled up. For example, a pressure of 0.02 gives 0.02 * 37.5 =
                // 0.75. Values just under 0.04 reach about 1.5. Harder touches keep the previous
                // pressureVolume.
                if (pressureMode == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 37.5f;
                }

                // The stream id is kept so FadeOutLastStreamTask can fade this stream later.
                lastStreamId3 = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, baseVolume2);
                drumPressed = true;

                if (!muted) {
                    // The sustain layer is only started when not muted. It uses the same rate as
                    // the main note.
                    pianoFadeSoundId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, baseVolume2);
                    secondaryPlaying2 = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) { // Touch move
                // Glide tracking only runs while touchState2 is not 1. touchState becomes 1 after
                // the first move, so later moves can trigger playGlideKeyPress.
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyX = keyButton15.getX();
                    double keyWidth = keyButton15.getWidth();
                    if (touchX > OutlineMath.leftInnerEdge(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX)) {
                        double currentX = touchX;
                        double nextKeyX = keyB.getX();
                        double nextKeyWidth = keyB.getWidth();
                        int comparison = currentX > keyX ? 1 : currentX == keyX ? 0 : -1;
                    }
                    if (touchState != 0) {
                        playGlideKeyPress();
                    }
                    touchState = 1;
                    startKeyHold();
                }
            }

            // With altPressMode 0, resetPlayback can run several times for one release. Each call
            // follows the sounds and fades for that path, so its effects must tolerate being
            // repeated.
            if (event.getAction() == MotionEvent.ACTION_UP) { // Touch up
                if (altPressMode != 1) {
                    if (touchState != 0) {
                        if (playMode != 1) {
                            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, baseVolume2);
                            startFadeThree();
                        }
                        if (sustainState != 1) {
                            if (!muted) {
                                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, baseVolume2);
                                startFadeFour();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        startFadeThree();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    startFadeThree();
                }
                resetPlayback();
            }

            // A cancelled gesture gets no ACTION_UP. Both fades are started here so held sounds
            // still stop.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startFadeThree();
                startFadeFour();
            }

            // Returning false leaves the event to the Button's own touch handling, which keeps the
            // gesture's later events coming.
            return false;
        }
    }

    public class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek the player. A programmatic setProgress reports fromUser false,
            // so updating the bar here cannot loop back into another seek.
            if (fromUser) {
                mediaPlayer.seekTo(progress);
                progressSeekBar.setProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Same 80 ms delayed fade, acting on fadeStreamIdA in secondarySoundPool.
     */
    public class FadeOutFifthStream implements Runnable {
        @Override
        public void run() {
            Handler fifthStreamFadeHandler = new Handler();
            fifthStreamFadeHandler.postDelayed(new FadeOutFifthStreamLoop(), 80L);
        }

        public class FadeOutFifthStreamLoop implements Runnable {
            public float fifthStreamVolume = 1.0F;

            @Override
            public void run() {
                while (fifthStreamVolume > 0.0F) {
                    fifthStreamVolume = (float) ((double) fifthStreamVolume - 0.01D);
                    secondarySoundPool.setVolume(fadeStreamIdA, fifthStreamVolume, fifthStreamVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, acting on lastStreamId3, the stream started on touch down in
     * PianoTouchListener4.
     */
    public class FadeOutLastStreamTask implements Runnable {
        @Override
        public void run() {
            Handler lastStreamFadeHandler = new Handler();
            lastStreamFadeHandler.postDelayed(new FadeOutLastStreamLoop(), 80L);
        }

        public class FadeOutLastStreamLoop implements Runnable {
            public float lastStreamVolume = 1.0F;

            @Override
            public void run() {
                while (lastStreamVolume > 0.0F) {
                    lastStreamVolume = (float) ((double) lastStreamVolume - 0.01D);
                    primarySoundPool.setVolume(lastStreamId3, lastStreamVolume, lastStreamVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, acting on fadeStreamIdB in primarySoundPool.
     */
    public class FadeOutStreamBTask implements Runnable {
        @Override
        public void run() {
            Handler streamBFadeHandler = new Handler();
            streamBFadeHandler.postDelayed(new FadeOutStreamBLoop(), 80L);
        }

        public class FadeOutStreamBLoop implements Runnable {
            public float streamBVolume = 1.0F;

            @Override
            public void run() {
                while (streamBVolume > 0.0F) {
                    streamBVolume = (float) ((double) streamBVolume - 0.01D);
                    primarySoundPool.setVolume(fadeStreamIdB, streamBVolume, streamBVolume);
                }
            }
        }
    }

    public class PreviousTrackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            // Skipping back only happens while playing. Otherwise the click just restores
            // immersive mode.
            if (isPlaying) {
                stopPlayback();
                // Wraps around, so position 0 goes to the last entry. activePlaylist must be
                // non-empty.
                playlistPosition = (playlistPosition == 0) ? activePlaylist.size() - 1 : playlistPosition - 1;
                currentTrackName = activePlaylist.get(playlistPosition);
                if (playlistModeEnabled) {
                    // currentTrackName must be present in fileNameList. indexOf returns -1 for an
                    // absent name, which playlistIds.get would reject.
                    currentTrackIndex = fileNameList.indexOf(currentTrackName);
                    trackDuration = playlistIds.get(currentTrackIndex);
                }
                // The refresh runs 1 s after stopPlayback, not immediately.
                new Handler().postDelayed(new DelayedPlaylistRefresh(), 1_000L);
            }
            enableImmersiveMode();
        }

        public class DelayedPlaylistRefresh implements Runnable {
            @Override
            public void run() {
                refreshPlaylist();
            }
        }
    }

    /**
     * Variant of PianoTouchListener4 with the opposite checks on touchState2, touchState,
     * altPressMode and playMode. Its rate comes from pressureScale.
     */
    public class PianoTouchListenerAlt implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) { // Touch down
                // For drums, a first note plays at rate 1. The code below then runs
                // unconditionally, so a second note also plays and drumStreamIdD and
                // secondaryStreamId2 end up holding the later streams.
                if (instrumentName2.equals("drums")) {
                    pressureScale = 1;
                    currentSoundId2 = cachedSoundId;
                    if (!muted) {
                        sustainSoundId = drumSustainSoundId;
                    }
                    // Same light-touch scaling as in PianoTouchListener4. For example, 0.02 * 37.5
                    // = 0.75.
                    if (pressureMode == 1 && pressure < 0.04f) {
                        pressureVolume = pressure * 37.5f;
                    }
                    drumStreamIdD = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1);
                    drumHeld = true;
                    if (!muted) {
                        secondaryStreamId2 = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, pressureScale);
                        altKeyPlaying = true;
                    }
                }
                pressureScale = pitchFifteenSixteenths;
                currentSoundId2 = keySoundId;

                if (!muted) {
                    int unusedNoteTrack = altNoteTrack;
                }
                if (pressureMode == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 37.5f;
                }
                drumStreamIdD = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, pressureScale);
                drumHeld = true;
                if (!muted) {
                    // For non-drum instruments, sustainSoundId still holds whatever an earlier
                    // touch left in it.
                    secondaryStreamId2 = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, pressureScale);
                    altKeyPlaying = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) { // Move
                // Glide tracking only runs while touchState2 is 1. playEbKeyPress fires only on
                // the first move, before touchState is set to 1.
                if (touchState2 == 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyX = keyButton13.getX();
                    double keyWidth = keyButton13.getWidth();
                    if (touchX > OutlineMath.leftInnerEdge(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX)) {
                        double currentX = touchX;
                        double nextKeyX = highKeyButton.getX();
                        double nextKeyWidth = highKeyButton.getWidth();
                        double nextKeyEdge = OutlineMath.rightInnerEdge(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.125, nextKeyX, nextKeyX, nextKeyX);
                        int comparison = currentX > nextKeyEdge ? 1 : currentX == nextKeyEdge ? 0 : -1;
                    }
                    if (touchState == 0) {
                        playEbKeyPress();
                    }
                    touchState = 1;
                    startKeyHold();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) { // Up
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        if (playMode == 1) {
                            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, pressureScale);
                            startFadeTwelve();
                        }
                        if (sustainState == 1) {
                            if (!muted) {
                                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, pressureScale);
                                runPendingFade();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode == 0) {
                        startFadeTwelve();
                    }
                    resetPlayback();
                }
                if (altPressMode == 0) {
                    startFadeTwelve();
                }
                resetPlayback();
            }

            // A cancelled gesture gets no ACTION_UP, so both fades are started here.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startFadeTwelve();
                runPendingFade();
            }

            return false;
        }
    }

    /**
     * Same 80 ms delayed fade, acting on fadeStreamIdC in primarySoundPool.
     */
    public class FadeOutStreamCTask implements Runnable {
        @Override
        public void run() {
            Handler streamCFadeHandler = new Handler();
            streamCFadeHandler.postDelayed(new FadeOutStreamCLoop(), 80L);
        }

        public class FadeOutStreamCLoop implements Runnable {
            public float streamCVolume = 1.0F;

            @Override
            public void run() {
                while (streamCVolume > 0.0F) {
                    streamCVolume = (float) ((double) streamCVolume - 0.01D);
                    primarySoundPool.setVolume(fadeStreamIdC, streamCVolume, streamCVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, acting on secondaryStreamId2, the sustain stream from
     * PianoTouchListenerAlt.
     */
    public class FadeOutSecondaryStreamTask implements Runnable {
        @Override
        public void run() {
            Handler secondaryStreamFadeHandler = new Handler();
            secondaryStreamFadeHandler.postDelayed(new FadeOutSecondaryStreamLoop(), 80L);
        }

        public class FadeOutSecondaryStreamLoop implements Runnable {
            public float secondaryStreamVolume = 1.0F;

            @Override
            public void run() {
                while (secondaryStreamVolume > 0.0F) {
                    secondaryStreamVolume = (float) ((double) secondaryStreamVolume - 0.01D);
                    secondarySoundPool.setVolume(secondaryStreamId2, secondaryStreamVolume, secondaryStreamVolume);
                }
            }
        }
    }

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            // Flips loopEnabled and swaps the icon so the button shows the new state.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }

    public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer m, int what, int extra) {
            // Only MEDIA_ERROR_UNKNOWN releases the player. Both extra branches do the same reset.
            // Other error codes leave the player and the UI as they are.
            if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                if (extra != MediaPlayer.MEDIA_ERROR_IO) {
                    mediaPlayer.reset();
                    isPlaying = false;
                    // After this the field is null. Any later playback must create a new
                    // MediaPlayer before use.
                    mediaPlayer = null;
                    playButton.setBackgroundResource(R.drawable.ic_play_focused);
                    playlistButton.setBackgroundResource(R.drawable.ic_webplaylist);
                } else {
                    getApplicationContext();
                    mediaPlayer.reset();
                    isPlaying = false;
                    mediaPlayer = null;
                    playButton.setBackgroundResource(R.drawable.ic_play_focused);
                    playlistButton.setBackgroundResource(R.drawable.ic_webplaylist);
                }
            }
            // Return true to indicate that the error has been handled
            return true;
        }
    }

    /**
     * Same 80 ms delayed fade, acting on drumSoundIdB in secondarySoundPool.
     */
    public class FadeOutDrumSoundTask implements Runnable {
        @Override
        public void run() {
            Handler drumSoundFadeHandler = new Handler();
            drumSoundFadeHandler.postDelayed(new FadeOutDrumSoundLoop(), 80L);
        }

        public class FadeOutDrumSoundLoop implements Runnable {
            public float drumSoundVolume = 1.0F;

            @Override
            public void run() {
                while (drumSoundVolume > 0.0F) {
                    drumSoundVolume = (float) ((double) drumSoundVolume - 0.01D);
                    secondarySoundPool.setVolume(drumSoundIdB, drumSoundVolume, drumSoundVolume);
                }
            }
        }
    }
}
