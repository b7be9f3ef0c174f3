package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;
import java.util.ArrayList;

/**
 * Piano screen for a single instrument. Key touches play a note sample through soundPool. When
 * sustain and pedal are on, release samples go through releasePool, so a key's tail can sound
 * after it is lifted.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h
{

    public SoundPool releasePool, soundPool;

    public String instrumentName;

    public Button e3Key, blackKey1, gSharpKey;

    public ArrayList<String> playlistNames;

    public SeekBar volumeSeekBar;

    public int currentNoteSoundId, releaseSoundId2, lingeringStreamId, sustainMode, pedalState, keyState, defaultSoundId, ringingStreamId,
            stopSoundId, octaveShift, lastKeyX0, aKeyStreamId, drumSoundA;

    /**
     * The default playback rates for the chord voices fall inside the 0.5 to 2.0 range that
     * SoundPool.play accepts. Volumes run from 0 to 1.
     */
    public float keyRatioR = 0.5f, attackVolume = 0.625f, baseReleaseVolume = 0.528f, blackKeyRate = 0.7916666f, pressureVolume = 1f, drumVolume = 1f;
    public int pressureEnabled = 1;
    public int sampleIndex = 0;


    public class FadeOutPressedStream implements Runnable {
        @Override
        public void run() {
            // The Handler binds to the looper of the calling thread. This runs via runOnUiThread,
            // so the step runs on the main thread 80 ms later.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0) { fadeVolume -= 0.01; soundPool.setVolume(pressedStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }


    public class FadeOutHeldStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0) { fadeVolume -= 0.01; soundPool.setVolume(heldStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }


    public class FadeOutSustainedStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0) { fadeVolume -= 0.01; soundPool.setVolume(sustainedStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }


    public class FadeOutRingingStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0) { fadeVolume -= 0.01; soundPool.setVolume(ringingStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }


    public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback is started before isPlaying is checked. If the player does not report
            // playing, the stop message is sent instead and no progress tracking starts.
            mp.start();
            if (mp.isPlaying()) {
                isLoaded = true;
                // After rewinding to 0, the seek bar maximum becomes the full duration, so seek
                // bar progress and player position share the same units.
                mp.seekTo(0);
                playbackPosition = mp.getCurrentPosition();
                defaultPlaybackPosition = mp.getDuration();
                playbackSeekBar.setMax(defaultPlaybackPosition);
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
                startPlaybackProgress();
                return;
            }
            sendStopMessage();
        }
    }


    /**
     * Stops the chord streams started by the key listeners, using the most recent ids stored in
     * the shared fields.
     */
    public class StopAllSoundsTask implements Runnable { @Override public void run () {
            soundPool.stop(  cKeyStreamId   );
            soundPool.stop(fKeyStreamId );
            soundPool.stop(aKeyStreamId);
            soundPool.stop(lastKeyX0);
            soundPool.stop(octaveShift);
    }}


    @SuppressLint("ClickableViewAccessibility")
    public class KeyTouchListener8 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent arg1) {
                float p0 = arg1.getPressure()  ;
                if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
                    if( instrumentName.equals("drums") ) {
                        drumVolume = 1.0f;
                        currentNoteSoundId = drumSoundA;
                    }
                    else { currentNoteSoundId = defaultSoundId; }
                    // Touch pressure is used as volume only when pressure mode is on and the
                    // reading is below 0.04, scaled by 20 (0.03 gives 0.6). At 0.04 or more,
                    // pressureVolume keeps whatever value it last had.
                    if( pressureEnabled == 1 && p0 < 0.04f ) {  pressureVolume = p0 * 20 ; }
                    // With sustain and pedal both on, earlier notes are cut before the new chord
                    // starts, so held chords do not pile up.
                    if( sustainMode == 1 && pedalState == 1 ) { stopPianoSounds(); }
                    // The same sample plays three times at rates 0.528, 0.625 and 0.7916666,
                    // giving a chord from one sound. SoundPool accepts rates from 0.5 to 2.0. The
                    // three stream ids are kept so StopAllSoundsTask can stop exactly these
                    // streams.
                    aKeyStreamId = soundPool.play(
                             currentNoteSoundId , pressureVolume, pressureVolume,0,0, baseReleaseVolume);
                    lastKeyX0 = soundPool.play(
                             currentNoteSoundId , pressureVolume, pressureVolume,0,0, attackVolume);
                    octaveShift = soundPool.play(
                             currentNoteSoundId , pressureVolume, pressureVolume,0,0, blackKeyRate);
                    blackKey1.setBackgroundResource(R.drawable.black_key_focused);
                    e3Key.setBackgroundResource(R.drawable.eb_key_pressed);
                    gSharpKey.setBackgroundResource(R.drawable.black_key_focused);
                }
                if (arg1.getAction() == MotionEvent.ACTION_UP) {
                    if( sustainMode == 1 && pedalState == 1 ) {
                            // On release with sustain and pedal on, the release sample plays at
                            // the same three rates as the press, so the release tail matches the
                            // chord.
                            releasePool.play( releaseSoundId2 , pressureVolume, pressureVolume,0,0, baseReleaseVolume);
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, attackVolume);
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
                            releaseGKey();
                    }
                    else if(pedalState == 0) stopPianoSounds();
                    blackKey1.setBackgroundResource(R.drawable.black_keys_background);
                    e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
                    gSharpKey.setBackgroundResource(R.drawable.black_keys_background);
                }
                if (arg1.getAction() == MotionEvent.ACTION_CANCEL)  stopPianoSounds();
            // Returning false leaves the event to the Button's own handling, which still gets
            // press state and clicks.
            return false;
        }
    }


    public class FadeOutLingeringStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0) { fadeVolume -= 0.01; soundPool.setVolume(lingeringStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }


    public class PlaylistTabClickListener implements View.OnClickListener {
        @Override
        public void onClick (View v){
            localPlaylistButton.setBackgroundResource(R.drawable.ic_playlist);
            webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist);
            // In background playback mode, recording is stopped first. The loaded state then picks
            // between stopping playback and stopping recording.
            if(backgroundPlayback){ stopRecording(); }
            if(isLoaded) stopPlayback();
            else stopRecording();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public class PlayTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent arg1){
               float p0 = arg1.getPressure();
                if(arg1.getAction() == MotionEvent.ACTION_DOWN){
                    int soundId;
                    if( instrumentName.equals("drums") ) {
                        leftVolume2 = 1.0f;
                        soundId = drumSoundA;
                    }
                    else { soundId = defaultSoundId; }
                    currentSoundId = soundId;
                    leftVolume2 = keyRatioR;
                    // This key scales pressure by 37.5 instead of 20 (0.02 gives 0.75), with the
                    // same 0.04 cutoff.
                    if( pressureEnabled == 1 && p0 < 0.04f ) {  pressureVolume = p0 * 37.5f;   }
                    // Only this one stream id is kept. The cancel branch below stops just this
                    // stream.
                    stopSoundId = soundPool.play(soundId, pressureVolume, pressureVolume,0,0, leftVolume2);
                    slideActive = true;
                }
                if (arg1.getAction() == MotionEvent.ACTION_MOVE) {
                    if( lockState !=1) {
                        touchX = arg1.getRawX();
                        touchY = arg1.getY();
                        // The raw screen X of the finger is compared with d3Key's X position. Any
                        // previous key is released only when touchState is already set.
                        if (touchX <= d3Key.getX()  ){
                             if( touchState != 0 ) { releaseKeyA();  }
                            touchState = 1;
                            handleTouch();
                        }
                    }
                }
                if( arg1.getAction() == MotionEvent.ACTION_UP ) {
                    // the slide reset below runs once per level that is left
                    if( sustainMode != 1 ) {
                        if(pedalState !=1 ) {
                            if( touchState != 0 ) {
                                // The release sample plays at leftVolume2, the same rate as the
                                // pressed note, and only while a key is tracked as touched.
                                releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, leftVolume2);
                                if (slideActive) runOnUiThread(new FadeOutSound8());
                            }
                            if( sustainMode != 0 )  { if(pedalState !=1 )  {  soundPool.setVolume(stopSoundId, pressureVolume, pressureVolume);    slideActive = false;    finishSlide(); }
                                slideActive = false;    finishSlide();  }
                            slideActive = false;    finishSlide();
                        }
                        if( sustainMode != 0 )  { if(pedalState !=1 )  {  soundPool.setVolume(stopSoundId, pressureVolume, pressureVolume);    slideActive = false;    finishSlide(); }
                            slideActive = false;    finishSlide();  }
                        slideActive = false;    finishSlide();
                    }
                    if( sustainMode != 0 )  { if(pedalState !=1 )  {  soundPool.setVolume(stopSoundId, pressureVolume, pressureVolume);    slideActive = false;    finishSlide(); }
                        slideActive = false;    finishSlide();  }
                    slideActive = false;    finishSlide();
                }
                // On cancel, only the stream from this key's press is stopped. No release sample
                // plays.
                if (arg1.getAction() == MotionEvent.ACTION_CANCEL)    soundPool.stop(stopSoundId);
            return false;
        }
    }


    public class ProgressHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // The message's what field carries the playback position. The total time is redrawn
            // each tick from the stored duration.
            int messageWhat = msg.what;
            playbackSeekBar.setProgress(messageWhat);
            currentTimeText.setText(formatTime(messageWhat));
            totalTimeText.setText(formatTime(defaultPlaybackPosition));
            return true;
        }
    }


    public class FadeOutDecayingStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0) { fadeVolume -= 0.01; soundPool.setVolume(decayingStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }


    public class PlayButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick (View v) {  playButton.setEnabled(false);
            // Index 0 counts as no selection. Any other index must lie within activePlaylist, or
            // get will throw.
            if ( selectedFileIndex != 0 ) { recordingName = activePlaylist.get(selectedFileIndex);  startPlaying(); return; }
            Toast.makeText(getApplicationContext(), R.string.empty_playlist, Toast.LENGTH_LONG).show();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public class KeyTouchListener6 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent arg1) {
                float p0 = arg1.getPressure()  ;
                if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
                    if( instrumentName.equals("drums") ) {
                        drumVolume = 1.0f;
                        currentNoteSoundId = drumSoundA;
                    }
                    else { currentNoteSoundId = defaultSoundId;
                        // On the non-drum path this key also sets chordSoundId from altNoteId. The
                        // drum path leaves it unchanged.
                        chordSoundId = altNoteId;
                    }
                    if( pressureEnabled == 1 && p0 < 0.04f ) {  pressureVolume = p0 * 20 ; }
                    if( sustainMode == 1 && pedalState == 1 ) { stopPianoSounds(); }
                    aKeyStreamId = soundPool.play(
                             currentNoteSoundId , pressureVolume, pressureVolume,0,0, baseReleaseVolume);
                    // The second chord voice uses keyRatioS here, where the E key uses
                    // attackVolume, so this key's chord differs in its middle voice.
                    lastKeyX0 = soundPool.play(
                             currentNoteSoundId , pressureVolume, pressureVolume,0,0, keyRatioS);
                    octaveShift = soundPool.play(
                             currentNoteSoundId , pressureVolume, pressureVolume,0,0, blackKeyRate);
                    blackKey1.setBackgroundResource(R.drawable.black_key_focused);
                    f3Key.setBackgroundResource(R.drawable.f_key_pressed);
                    gSharpKey.setBackgroundResource(R.drawable.black_key_focused);
                }
                if (arg1.getAction() == MotionEvent.ACTION_UP) {
                    if( sustainMode == 1 && pedalState == 1 ) {
                            releasePool.play( releaseSoundId2 , pressureVolume, pressureVolume,0,0, baseReleaseVolume);
                            // The middle release voice uses keyRatioS to match this key's press
                            // chord.
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
                            releaseGKey();
                    }
                    else if(pedalState == 0) stopPianoSounds();
                    blackKey1.setBackgroundResource(R.drawable.black_keys_background);
                    f3Key.setBackgroundResource(R.drawable.f_key_newbkg);
                    gSharpKey.setBackgroundResource(R.drawable.black_keys_background);
                }
                if (arg1.getAction() == MotionEvent.ACTION_CANCEL)  stopPianoSounds();
            return false;
        }
    }

}
