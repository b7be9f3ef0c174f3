package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    /**
     * These hold SoundPool stream IDs returned by play; a stop or setVolume on an ID that is no
     * longer playing has no effect.
     */
    public int cKeyStreamId;
    public SoundPool releasePool;
    public SoundPool soundPool;

    public ToggleButton touchButton, swipeButton;
    public int activeStreamId;
    public int drumSoundId;
    public boolean isLoaded;
    public int blackKeyPressed = 0;
    public int octaveShift, aStreamIdLow, aKeyStreamId;
    public int fKeyStreamId, lastKeyStreamId;
    public int pressureEnabled = 1;
    public boolean backgroundPlayback;
    public int lockState;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.layout_volume_control, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unloadSounds();
        // Both pools are released after unloading their sounds and then nulled, so any fade task
        // or stop call that runs later would throw on the null pool.
        soundPool.release();
        releasePool.release();
        soundPool = null;
        releasePool = null;
        // The branch mirrors onStop but inverted: recording is stopped only when
        // backgroundPlayback is off.
        if (backgroundPlayback) {
            if (isLoaded)
                stopPlayback();
        } else
            stopRecording();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Only the length is checked against zero, yet index 1 is read, so this assumes
                // both permissions were requested together in this order.
                boolean permissionToStore = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                // Both record and store must be granted for the success message; either one denied
                // shows the denial message.
                if (permissionToRecord && permissionToStore)
                    Toast.makeText(getApplicationContext(), R.string.permission_granted, Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getApplicationContext(), R.string.permission_denied, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // With backgroundPlayback off, loaded playback is stopped and recording is left running;
        // with it on, playback stops if loaded and recording always stops.
        if (isLoaded && backgroundPlayback)
            stopPlayback();
        else if (!backgroundPlayback) {
            if (isLoaded)
                stopPlayback();
            return;
        }
        stopRecording();
    }

    public void onSwipeButtonClicked(View view) {
        boolean isChecked = ((ToggleButton) view).isChecked();
        if (isChecked) {
            // lockState 1 marks swipe mode on and 0 marks it off; the button background follows
            // the same state.
            lockState = 1;
            swipeButton.setBackgroundResource(R.drawable.button_focused);
            Toast.makeText(this, R.string.swipeOn, Toast.LENGTH_SHORT).show();
        } else {
            swipeButton.setBackgroundResource(R.drawable.button_default);
            lockState = 0;
        }
    }

    public void onTouchButtonClicked(View view) {
        boolean isChecked = ((ToggleButton) view).isChecked();
        if (isChecked) {
            // pressureEnabled starts at 1, so touch response is on until the button is unchecked.
            pressureEnabled = 1;
            touchButton.setBackgroundResource(R.drawable.button_focused);
            Toast.makeText(this, R.string.touchOn, Toast.LENGTH_SHORT).show();
            Log.d("Sus", "Touch Response = 1");
        } else {
            touchButton.setBackgroundResource(R.drawable.button_default);
            pressureEnabled = 0;
            Log.d("Sus", "Touch Response = 0");
        }
    }

    public void stopPianoSounds() {
        soundPool.stop(cKeyStreamId);
        soundPool.stop(aKeyStreamId);
        soundPool.stop(fKeyStreamId);
        soundPool.stop(lastKeyStreamId);
        // octaveShift is passed as a stream ID here alongside the key streams.
        soundPool.stop(octaveShift);
    }

    public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {@Override
                                                                                   public void onPrepared(MediaPlayer mp) {
        mp.start();
        // The player started successfully, so the seek bar is sized to the full duration in
        // milliseconds and progress tracking begins from position 0; otherwise a stop message is
        // sent.
        if (mp.isPlaying()) {
            isLoaded = true;
            mp.seekTo(0);
            playbackPosition = mp.getCurrentPosition();
            defaultPlaybackPosition = mp.getDuration();
            playbackSeekBar.setMax(defaultPlaybackPosition);
            playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
            startPlaybackProgress();
        } else
            sendStopMessage();
    }


    }


    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {@Override
                                                                                  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek progress 0 to 100 maps to a volume of 0.0 to 1.0, applied equally to both channels;
        // for example progress 40 gives 0.4.
        leftVolume = (float) progress / 100;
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

    // Each fade task waits 80 ms, then lowers one stream's volume step by step to silence.
    public class FStreamFadeStarter implements Runnable {

        @Override
        public void run() {
            // The Handler binds to the calling thread's looper, so this must run on a thread that
            // has one, normally the main thread.
            new Handler().postDelayed(new FStreamFadeStarter.VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                float toggle = volume;
                // The loop never yields, so every step runs in one pass on the main thread and the
                // stream goes silent almost at once; about 100 steps of 0.01 take volume from 1.0
                // to just at or below zero, and the last setVolume may pass a slightly negative
                // value.
                while (toggle > 0.0F) {
                    volume = (float) ((double) volume - 0.01);
                    soundPool.setVolume(fStreamId, volume, volume);
                    toggle = volume;
                }
            }
        }
    }

    public class AStreamFadeStarter implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                float toggle = volume;
                while (toggle > 0.0F) {
                    volume = (float) ((double) volume - 0.01);
                    soundPool.setVolume(aStreamId, volume, volume);
                    toggle = volume;
                }
            }


        }
    }

    public class BStreamAltFadeStarter implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new BStreamAltFadeStarter.FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                float toggle = volume;
                while (toggle > 0.0F) {
                    volume = (float) ((double) volume - 0.01);
                    soundPool.setVolume(bStreamIdAlt, volume, volume);
                    toggle = volume;
                }
            }


        }
    }

    public class AStreamLowFadeStarter implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                float toggle = volume;
                while (toggle > 0.0F) {
                    volume = (float) ((double) volume - 0.01);
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                    toggle = volume;
                }
            }


        }
    }
}
