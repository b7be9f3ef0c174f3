package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity
{
    public String instrumentName;
    public Button c3Key;
    public Button b3Key;
    public Button dKeyButton;
    public Button blackKey11;
    public int defaultSoundId;
    public int altNoteId;
    public int cKeyStreamId;
    public int aKeyStreamId;
    public int fKeyStreamId;
    public int aStreamIdLow;
    public int currentNoteSoundId;
    public int chordSoundId;
    public SoundPool soundPool;
    public SoundPool releasePool;
    public int releaseSoundId;
    public int releaseSoundId2;
    public float middleVolume = 0.7083334F;
    public float keyRatioX = 0.561F;
    public float pressureVolume = 1.0F;
    public float drumVolume = 1.0F;
    public int blackKeySoundId;
    public int pressureEnabled = 1;
    public SeekBar volumeSeekBar;
    public int blackKeyPressure = 0;
    public float keyRatioR = 0.5F;
    public float keyRatioW = 0.9375F;
    public int effectSoundId1;
    public int effectSoundId2;
    public int sustainMode;
    public int pedalState;

    public class BlackKeyTouchListener5 implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {


            float computedPressure = motionEvent.getPressure();

            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            {

                int drumA; if(instrumentName.equals("drums"))
                {
                    fadeLevel2 = 1.0F;

                    currentSoundId = drumA = drumSoundC;
                }
                else
                {

                    drumA = defaultSoundId;

                    currentSoundId = drumA;
                }

                // This overwrites the 1.0 set for drums, so the playback rate is always keyRatioX
                // (0.561) whichever branch ran.
                fadeLevel2 = keyRatioX;

                if(pressureEnabled == 1)
                {
                    if(computedPressure < 0.04F)
                    {
                        // Pressure is scaled only when it is below 0.04, so 0.02 becomes 0.75
                        // volume and the cap of 0.04 maps to 1.5, which SoundPool limits to full
                        // volume. At 0.04 or above, pressureVolume keeps its last value.
                        pressureVolume = computedPressure * 37.5F;
                    }
                }

                // The stream id is kept in drumSoundR so that ACTION_UP can change its volume and
                // ACTION_CANCEL can stop it. The rate argument is fadeLevel2, not a volume.
                drumSoundR = soundPool.play(drumA, pressureVolume, pressureVolume, 0, 0, fadeLevel2);

                pressActive = true;
            }
            if(motionEvent.getAction() == MotionEvent.ACTION_MOVE)
            {
                if(lockState != 1)
                {
                    touchX = motionEvent.getRawX();

                    touchY = motionEvent.getY();

                    // Checks whether the finger slid past the right edge of the keys; the result is not used
                    Button key8 = eKey;
                    double eKeyX = key8.getX();
                    int eKeyWidth = key8.getWidth();

                    // A touch counts as past a key when it lies within the last eighth of that
                    // key's width. For a key at x=100 with width 80, the threshold is 100 + 80 -
                    // 10 = 170.
                    if(touchX > eKeyX + eKeyWidth - 0.125 * (double) eKeyWidth)
                    {
                        Button key4 = c3Key;
                        double c3KeyX = key4.getX();
                        int c3KeyWidth = key4.getWidth();

                        if(touchX > c3KeyX + c3KeyWidth - 0.125 * (double) c3KeyWidth)
                        {
                        }
                    }

                    // Any earlier touch state is cleared before the move is handled again, so a
                    // slide never stacks playback from the previous position.
                    if(touchState != 0)
                    {
                        resetPlayback();
                    }

                    touchState = 1;

                    handleTouch();

                }
            }
            if(motionEvent.getAction() == MotionEvent.ACTION_UP)
            {
                // When sustain or the pedal is off, the nested branches still end in pressActive =
                // false and endKeyPress() on every path. That means endKeyPress() can run several
                // times for a single ACTION_UP, and its callee must allow repeated calls.
                if(sustainMode !=1) {
                    if (pedalState != 1) {

                        if (touchState != 0) {
                            // The release sample plays at the rate of the note that was pressed,
                            // so the release sound matches its pitch.
                            releasePool.play(
                                    releaseSoundId2,
                                    pressureVolume,
                                    pressureVolume,
                                    0,
                                    0,
                                    fadeLevel2);


                            if (pressActive) {
                                // The delayed runnable is posted only while a press is active, so
                                // a release that has already ended does not schedule it again.
                                runOnUiThread(new DelayedUiRunnable());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(drumSoundR, pressureVolume, pressureVolume);

                                pressActive = false;

                                endKeyPress();
                            }


                            pressActive = false;

                            endKeyPress();
                        }

                        pressActive = false;

                        endKeyPress();
                    }

                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(drumSoundR, pressureVolume, pressureVolume);

                            pressActive = false;

                            endKeyPress();
                        }
                        pressActive = false;

                        endKeyPress();
                    }

                    pressActive = false;

                    endKeyPress();
                }

                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(drumSoundR, pressureVolume, pressureVolume);

                        pressActive = false;

                        endKeyPress();
                    }
                    pressActive = false;

                    endKeyPress();
                }


                pressActive = false; endKeyPress();


            }
            // Cancel only stops the stream and does not reset pressActive, unlike ACTION_UP.
            if(motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
            {
                soundPool.stop(drumSoundR);

            }
            // Returning false leaves the event unconsumed, so the view's own handling still runs.
            return false;
        }
    }

    public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
    {
        @Override
        public void onProgressChanged(SeekBar seekBar2, int progress, boolean fromUser) {
            // Only changes made by the user seek the player. Changes made in code, such as the
            // progress updates, must not trigger a seek, or they would loop back into the player.
            if(fromUser)
            {
                mediaPlayer.seekTo(progress);
                playbackSeekBar.setProgress(progress);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    public class FadeOutActiveStreamTask implements Runnable
    {
        @Override
        public void run() {

            // Handler() binds to the current thread's Looper, so this runnable must run on a
            // thread that has one, such as the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new FadeOutThirdStep(),80);


        }
        public class FadeOutThirdStep implements Runnable
        {
            /**
             * Each FadeOutThirdStep instance starts at full volume and can only fade once.
             */
            public float fadeVolume2 = 1.0f;
            // Lowers the stream volume step by step until it is silent
            @Override
            public void run() {
                // The whole fade runs inside one loop with no delay, so the volume falls from 1.0
                // to about 0 within a single call instead of over time. After about 100 steps of
                // 0.01 the float may end just below zero.
                while(fadeVolume2 > 0)
                {
                    fadeVolume2 -= 0.01;
                    soundPool.setVolume(activeStreamId2, fadeVolume2, fadeVolume2);
                }

            }
        }

    }


    public class DelayedALowVolumeFadeStarter implements Runnable
    {
        @Override
        public void run() {

            Handler handler = new Handler();

            handler.postDelayed(new FadeStep(),80);
        }
        public class FadeStep implements Runnable
        {
            public float fadeVolume = 1.0f;
            // Lowers the stream volume step by step until it is silent
            @Override
            public void run() {
                while(fadeVolume > 0)
                {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(aStreamIdLow, fadeVolume, fadeVolume);
                }

            }
        }

    }

    public class FadeOutCHighTask implements Runnable
    {
        @Override
        public void run() {

            Handler handler = new Handler();

            handler.postDelayed(new FadeStep(),80);
        }
        public class FadeStep implements Runnable
        {
            public float fadeVolume = 1.0f;
            // Lowers the stream volume step by step until it is silent
            @Override
            public void run() {
                while(fadeVolume > 0)
                {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(cHighStreamId, fadeVolume, fadeVolume);
                }

            }
        }

    }

    public class FadeAAltSound implements Runnable
    {
        @Override
        public void run()
        {
            Handler handler = new Handler();
            handler.postDelayed(new FadeStep(),80);
        }
        public class FadeStep implements Runnable
        {
            public float fadeVolume = 1.0f;
            // Lowers the stream volume step by step until it is silent
            @Override
            public void run()
            {
                while(fadeVolume > 0)
                {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutAHighTask implements Runnable
    {
        @Override
        public void run() {

            Handler handler = new Handler();

            handler.postDelayed(new FadeStep(),80);
        }
        public class FadeStep implements Runnable
        {
            public float fadeVolume = 1.0f;
            // Lowers the stream volume step by step until it is silent
            @Override
            public void run() {
                while(fadeVolume > 0)
                {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(aHighStreamId, fadeVolume, fadeVolume);
                }

            }
        }

    }

    public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer player) {
            // The player is started before isPlaying is checked, so a player that fails to start
            // takes the stop path instead of setting up the seek bar.
            player.start();
            if (player.isPlaying()) {
                isLoaded = true;

                player.seekTo(0);

                playbackPosition = player.getCurrentPosition();

                // The seek bar range is set to the duration in milliseconds, so seek positions map
                // one to one onto player positions.
                defaultPlaybackPosition = player.getDuration();

                playbackSeekBar.setMax(defaultPlaybackPosition);
                // The listener is attached only after setMax, so no user seek can go past the
                // duration.
                playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());

                startPlaybackProgress();
            } else {
                sendStopMessage();
            }
        }
    }

    public class LoadSoundsTask implements Runnable
    {
        @Override
        public void run() {
            // Both release samples load into the separate releasePool. This keeps release sounds
            // from using streams in the main soundPool.
            releaseSoundId2 = releasePool.load(
                    getApplicationContext(), lowShortSample,  1);

            releaseSoundId = releasePool.load(
                    getApplicationContext(), highShortSample,  1);
            try
            {
                // The 500 ms sleep blocks whichever thread runs this task, giving the asynchronous
                // loads time to finish before the task returns.
                Thread.sleep(500);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }

    }

    public class TripleKeyTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event) {


            float pressure = event.getPressure();

            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {

                if(instrumentName.equals("drums"))
                {
                    drumVolume = 1.0F;
                    currentNoteSoundId = drumSoundA;
                }
                else
                {
                    currentNoteSoundId = defaultSoundId;
                }

                if(pressureEnabled == 1)
                {
                    if(pressure < 0.04F)
                    {
                        // This key uses a factor of 20 instead of 37.5, so 0.02 pressure gives 0.4
                        // volume and the cap of 0.04 gives 0.8.
                        pressureVolume = pressure * 20.0F;
                    }
                }

                // With sustain and pedal both on, the old chord is stopped before the new one
                // starts, so sustained notes do not pile up.
                if(sustainMode == 1)
                {
                    if(pedalState == 1)
                    {
                        stopPianoSounds();
                    }
                }

                // Three streams of the same sample play at different rates to form the chord. Each
                // id is kept so that StopAllSoundsTask can stop it.
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioR);

                lastKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, attackVolume);

                octaveShift = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, defaultVolume);
                c3Key.setBackgroundResource(R.drawable.c_key_pressed);
                eKey.setBackgroundResource(R.drawable.eb_key_pressed);
                gKey.setBackgroundResource(R.drawable.g_key_pressed);
            }
            if(event.getAction() == MotionEvent.ACTION_UP)
            {
                // The release samples and fade are used only when sustain and pedal are both on.
                // With the pedal off, the chord stops at once. In any other state, the notes keep
                // ringing.
                if(sustainMode == 1 && pedalState == 1)
                {
                    releasePool.play(releaseSoundId2,
                            pressureVolume,
                            pressureVolume,
                            0, 0, keyRatioR);

                    releasePool.play(releaseSoundId2,
                            pressureVolume,
                            pressureVolume,
                            0, 0, attackVolume);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, defaultVolume);

                    postFadeTask();
                }
                else
                if(pedalState == 0)
                {
                    stopPianoSounds();
                }
                // Key images are reset on every ACTION_UP, whatever happened to the sound.
                c3Key.setBackgroundResource(R.drawable.c_key_newbkg);
                eKey.setBackgroundResource(R.drawable.eb_key_newbkg);
                gKey.setBackgroundResource(R.drawable.g_key_newbkg);
            }
            if(event.getAction() == MotionEvent.ACTION_CANCEL)
            {
                stopPianoSounds();
            }


            return false;
        }


    }

    public class ChordKeyTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float computedPressure = event.getPressure();

            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                if(instrumentName.equals("drums"))
                {
                    // For drums, chordSoundId is left unchanged, so the second and third streams
                    // play whatever sample was last assigned.
                    drumVolume = 1.0F;currentNoteSoundId = defaultSoundId;
                }
                else
                {
                    currentNoteSoundId = defaultSoundId;chordSoundId = altNoteId;
                }
                if(pressureEnabled == 1)
                {
                    if(computedPressure < 0.04F)
                    {
                        // The factor of 20 matches the triple key, so 0.03 pressure gives 0.6
                        // volume.
                        pressureVolume = computedPressure * 20.0F;
                    }
                }
                if(sustainMode == 1)
                {
                    if(pedalState == 1)
                    {
                        stopPianoSounds();
                    }
                }
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume,
                        pressureVolume, 0, 0, keyRatioW);

                // aKeyStreamId and fKeyStreamId use the alternate note. fKeyStreamId is shared
                // with TripleKeyTouchListener, so a later press of either key replaces the other's
                // stored id.
                aKeyStreamId = soundPool.play(chordSoundId, pressureVolume,
                        pressureVolume, 0, 0, keyRatioX);



                fKeyStreamId = soundPool.play(chordSoundId, pressureVolume,
                        pressureVolume, 0, 0, middleVolume);
                b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
                dKeyButton.setBackgroundResource(R.drawable.d_key_pressed);
                blackKey11.setBackgroundResource(R.drawable.black_key_focused);
            }

            if(event.getAction() == MotionEvent.ACTION_UP)
            {
                if(sustainMode == 1 && pedalState == 1)
                {
                    // The first release uses releaseSoundId2 and the other two use releaseSoundId,
                    // each at the rate of its matching note.
                    releasePool.play(releaseSoundId2, pressureVolume,
                            pressureVolume, 0, 0, keyRatioW);


                    releasePool.play(releaseSoundId, pressureVolume,
                            pressureVolume, 0, 0, keyRatioX);

                    releasePool.play(releaseSoundId, pressureVolume,
                            pressureVolume, 0, 0, middleVolume);


                    postFadeTask();
                }
                else
                if(pedalState == 0)
                {
                    stopPianoSounds();
                }
                b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
                dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
                blackKey11.setBackgroundResource(R.drawable.black_keys_background);
            }
            if(event.getAction() == MotionEvent.ACTION_CANCEL)
            {
                stopPianoSounds();
            }
            return false;
        }


    }


    public class StopAllSoundsTask implements Runnable
    {
        @Override
        public void run() {
            // These are the stream ids stored by the chord listeners. Stopping an id that has
            // already ended or was never set has no effect in SoundPool.
            soundPool.stop(cKeyStreamId);
            soundPool.stop(aKeyStreamId);
            soundPool.stop(fKeyStreamId);
            soundPool.stop(lastKeyStreamId);
            soundPool.stop(octaveShift);

        }
    }
}
