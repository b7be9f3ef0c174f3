package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public boolean isLoaded;
    public int defaultPlaybackPosition;

    public MediaPlayer mediaPlayer;

    public int defaultSoundId, drumSoundId5, drumSoundV, pingExitCode, pressedCount;
    public int pressureEnabled = 1;

    public float masterVolume, balance, highVolume;

    public ArrayList<String> fileList;

    public final Handler callbackHandler = new Handler(new ProgressHandlerCallback());

    public Button c3Key, d3Key, e3Key, f3Key, g3Key, aKeyButton, b3Key, cKeyButton, dKeyButton, ebKeyButton,
            f4Key, g4Key, a4Key, b4Key;
    public Button b3fKey, blackKey1, blackKey2, blackKey3, blackKey5, b4fKey, blackKey6, blackKey7,
            blackKey8, blackKey9, blackKey11;

    @SuppressLint("RestrictedApi")
    public void setMainMenu(View v) {
        onBackPressed();
    }

    @SuppressLint("RestrictedApi")
    public void setMoreAppsMenu(View v) {
        onBackPressed();
    }

    public void setOctave3and4(View v) {
        // Order matters: sounds are unloaded before the keys and labels are refreshed, and
        // defaults are reset last.
        unloadSounds();
        refreshOctaveKeys();
        setKeyLabels();
        resetDefaultValues();
    }

    public void sendStopMessage() {
        // A stop is posted only when there is no player or loading has not finished. Otherwise
        // this does nothing.
        if (mediaPlayer == null || !isLoaded) {
            Message stopMessage = new Message();
            stopMessage.what = 0;
            callbackHandler.sendMessage(stopMessage);
        }
    }

    public void setKeyLabels() {
        c3Key.setText(R.string.C3_key_txt);
        blackKey1.setText(R.string.C3s_key_txt);
        d3Key.setText(R.string.D3_key_txt);
        blackKey2.setText(R.string.E3f_key_txt);
        e3Key.setText(R.string.E3_key_txt);
        f3Key.setText(R.string.F3_key_txt);
        blackKey3.setText(R.string.F3s_key_txt);
        g3Key.setText(R.string.G3_key_txt);
        blackKey5.setText(R.string.G3s_key_txt);
        aKeyButton.setText(R.string.A3_key_txt);
        b3fKey.setText(R.string.B3f_key_txt);
        b3Key.setText(R.string.B3_key_txt);
        cKeyButton.setText(R.string.C4_key_txt);
        blackKey7.setText(R.string.C4s_key_txt);
        dKeyButton.setText(R.string.D4_key_txt);
        blackKey8.setText(R.string.E4f_key_txt);
        ebKeyButton.setText(R.string.E4_key_txt);
        f4Key.setText(R.string.F4_key_txt);
        blackKey11.setText(R.string.F4s_key_txt);
        g4Key.setText(R.string.G4_key_txt);
        blackKey9.setText(R.string.G4s_key_txt);
        a4Key.setText(R.string.A4_key_txt);
        b4fKey.setText(R.string.B4f_key_txt);
        b4Key.setText(R.string.B4_key_txt);
        blackKey6.setText(R.string.C5_key_txt);
    }

    // Pings a public DNS server once; true when it answered
    public boolean pingHost() {
        Runtime runtime = Runtime.getRuntime();
        try {
            // waitFor blocks the calling thread until ping exits, and with -c 1 it sends one
            // packet. pingExitCode keeps the raw exit status for later reads.
            Process ipProcess = runtime.exec("/system/bin/ping -c 1 8.8.8.8");
            pingExitCode = ipProcess.waitFor();
            return pingExitCode == 0;
        } catch (IOException | InterruptedException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public void startPlaybackProgress() {
        if (mediaPlayer != null && isLoaded) {
            Thread progressThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop lasts as long as a player exists and isLoaded stays true. Clearing
                    // either one ends the thread after its current 200 ms sleep.
                    while (mediaPlayer != null && isLoaded) {
                        try {
                            Message progressMsg = new Message();
                            // Once playbackPosition passes defaultPlaybackPosition, only what = 0
                            // is posted, and the player is no longer queried.
                            if (playbackPosition > defaultPlaybackPosition) {
                                progressMsg.what = 0;
                            } else {
                                try {
                                    playbackPosition = mediaPlayer.getCurrentPosition();
                                    progressMsg.what = playbackPosition;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            // Each tick posts one message to callbackHandler, which handles it on
                            // the thread that built the activity. About five updates arrive per
                            // second.
                            callbackHandler.sendMessage(progressMsg);
                            Thread.sleep(200);
                        } catch (InterruptedException ex) {
                            Log.e("Playing", "getCurrentPosition() failed");
                        }
                    }
                }
            });
            progressThread.start();
        } else {
            Message stopMessage = new Message();
            stopMessage.what = 0;
            callbackHandler.sendMessage(stopMessage);
        }
    }

    /**
     * The divisor is 100, so 12345 becomes 123 units, shown as "2:03". Seconds are zero-padded to
     * two digits, so 5 units reads "0:05".
     */
    public String formatTime(int milliseconds) {
        int totalSeconds = milliseconds / 100;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        String formattedTime = minutes + ":";
        if (seconds < 10) {
            formattedTime = formattedTime + "0";
        }
        formattedTime = formattedTime + seconds;
        return formattedTime;
    }

    ///////Start background tasks
    public void startBackgroundTasks() {
        // The key release thread always starts. Sounds load on their own thread only when
        // sustainMode is 1.
        Thread keyStopperTask = new Thread(new KeyReleaseRunnable());
        keyStopperTask.start();
        if (sustainMode == 1) {
            Thread loadSoundsTask = new Thread(new LoadSoundsTask());
            loadSoundsTask.start();
        }
    }

    public void playA3Key() {
        if (instrumentType.equals("drums")) {
            drumVolume = 1.0f;
            currentSoundId = drumSoundA3;
        } else {
            drumVolume = baseKeyRatio;
            currentSoundId = defaultSoundId;
        }
        // SoundPool.play takes left and right volume, priority, loop count and playback rate.
        // drumVolume is passed as the rate: 1.0 for drums, the key ratio otherwise.
        noteStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);
    }

    public void releaseC5Key() {
        if (sustainMode == 1 && pedalState == 1) {
            // With sustain and the pedal both on, a release sample plays on the separate
            // releasePool.
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(highKeyStreamId, pressureVolume, pressureVolume);
            }
            blackKey6.setBackgroundResource(R.drawable.clast_background);
        }
        // The stream is stopped on every path, including after the release sample, so the
        // sustained note never keeps sounding.
        soundPool.stop(highKeyStreamId);
        blackKey6.setBackgroundResource(R.drawable.clast_background);
    }

    public void playA4Key() {
        if (instrumentType.equals("drums")) {
            drumVolume = 1.0f;
            currentSoundId = drumSoundR;
        } else {
            drumVolume = baseKeyRatio;
            currentSoundId = altNoteId;
        }
        // The stream id is kept in a4StreamId so a later stop or fade can target this note.
        a4StreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        a4Key.setBackgroundResource(R.drawable.a_key_pressed);
    }

    public void playD4Key() {
        if (instrumentType.equals("drums")) {
            drumVolume = 1.0f;
            currentSoundId = drumSoundO;
        } else {
            drumVolume = keyRatioX;
            currentSoundId = altNoteId;
        }
        bbStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        dKeyButton.setBackgroundResource(R.drawable.d_key_pressed);
    }

    public void playB3Key() {
        if (instrumentType.equals("drums")) {
            drumVolume = 1.0f;
            currentSoundId = drumSoundId5;
        } else {
            drumVolume = keyRatioW;
            currentSoundId = defaultSoundId;
        }
        bHighStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
    }

    public class FadeOutBbStreamTask implements Runnable {
        @Override
        public void run() {
            // new Handler() binds to the Looper of the thread running this task and needs one
            // there. The fade starts 80 ms later.
            Handler volumeHandler = new Handler();
            FadeStep fadeStep = new FadeStep();
            volumeHandler.postDelayed(fadeStep, 80);
        }

        // Lowers the stream volume in steps of 0.01 until it is silent
        public class FadeStep implements Runnable {
            public float currentVol = 1.0f;

            @Override
            public void run() {
                // All steps run inside one callback with no delay between them: about 100
                // setVolume calls from 1.0 downward. Float rounding can leave the last value
                // slightly below zero.
                while (currentVol > 0.0f) {
                    currentVol = (float) (currentVol - 0.01);
                    soundPool.setVolume(bbStreamId, currentVol, currentVol);
                }
            }
        }
    }

    public class FadeOutBStreamAltTask implements Runnable {
        @Override
        public void run() {
            Handler volumeHandler = new Handler();
            FadeStep fadeStep = new FadeStep();
            volumeHandler.postDelayed(fadeStep, 80);
        }

        public class FadeStep implements Runnable {
            public float currentVol = 1.0f;

            @Override
            public void run() {
                while (currentVol > 0.0f) {
                    currentVol = (float) (currentVol - 0.01);
                    soundPool.setVolume(bStreamIdAlt, currentVol, currentVol);
                }
            }
        }
    }

    public class FadeOutCHighStreamTask implements Runnable {
        @Override
        public void run() {
            Handler volumeHandler = new Handler();
            FadeStep fadeStep = new FadeStep();
            volumeHandler.postDelayed(fadeStep, 80);
        }

        public class FadeStep implements Runnable {
            public float currentVol = 1.0f;

            @Override
            public void run() {
                while (currentVol > 0.0f) {
                    currentVol = (float) (currentVol - 0.01);
                    soundPool.setVolume(cHighStreamId, currentVol, currentVol);
                }
            }
        }
    }

    public class FadeOutAStreamIdLowTask implements Runnable {
        @Override
        public void run() {
            Handler volumeHandler2 = new Handler();
            FadeStep fadeStep = new FadeStep();
            volumeHandler2.postDelayed(fadeStep, 80);
        }

        public class FadeStep implements Runnable {
            public float currentVol = 1.0f;

            @Override
            public void run() {
                while (currentVol > 0.0f) {
                    currentVol = (float) (currentVol - 0.01);
                    soundPool.setVolume(aStreamIdLow, currentVol, currentVol);
                }
            }
        }
    }

    public class FadeOutA4StreamTask implements Runnable {
        @Override
        public void run() {
            Handler volumeHandler = new Handler();
            FadeStep fadeStep = new FadeStep();
            volumeHandler.postDelayed(fadeStep, 80);
        }

        public class FadeStep implements Runnable {
            public float currentVol = 1.0f;

            @Override
            public void run() {
                while (currentVol > 0.0f) {
                    currentVol = (float) (currentVol - 0.01);
                    soundPool.setVolume(a4StreamId, currentVol, currentVol);
                }
            }
        }
    }

    public class FadeOutFStreamTask implements Runnable {
        @Override
        public void run() {
            Handler volumeHandler = new Handler();
            FadeStep fadeStep = new FadeStep();
            volumeHandler.postDelayed(fadeStep, 80);
        }

        public class FadeStep implements Runnable {
            public float currentVol = 1.0f;

            @Override
            public void run() {
                while (currentVol > 0.0f) {
                    currentVol = (float) (currentVol - 0.01);
                    soundPool.setVolume(fStreamId, currentVol, currentVol);
                }
            }
        }
    }

    public class FadeOutCHighAltTask implements Runnable {
        @Override
        public void run() {
            Handler volumeHandler = new Handler();
            FadeStep fadeStep = new FadeStep();
            volumeHandler.postDelayed(fadeStep, 80);
        }

        public class FadeStep implements Runnable {
            public float currentVol = 1.0f;

            @Override
            public void run() {
                while (currentVol > 0.0f) {
                    currentVol = (float) (currentVol - 0.01);
                    soundPool.setVolume(cHighStreamIdAlt, currentVol, currentVol);
                }
            }
        }
    }

    public class PressureTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            float touchedPressure = motionEvent.getPressure();
            int eventPressed = motionEvent.getAction();

            if (eventPressed == MotionEvent.ACTION_DOWN) {

                if (instrumentType.equals("drums")) {
                    drumVolume = 1.0f;
                    currentNoteSoundId = defaultSoundId;
                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;
                }

                if (pressureEnabled == 1) {
                    // Only light touches, below 0.04, rescale the volume, e.g. 0.03 gives 0.6.
                    // Firmer touches keep the previous pressureVolume.
                    if (touchedPressure < 0.04f) {
                        pressureVolume = 20.0f * touchedPressure;
                    }
                }

                // In sustain mode with the pedal on, earlier piano sounds are cut before the new
                // chord starts.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }
                // The chord is three simultaneous streams, each with its own rate, and their ids
                // are kept for stopping later.
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, middleVolume);
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, baseVolume);
                aKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);

                blackKey3.setBackgroundResource(R.drawable.black_key_focused);
                b3fKey.setBackgroundResource(R.drawable.black_key_focused);
                blackKey7.setBackgroundResource(R.drawable.black_key_focused);
            }

            if (eventPressed == MotionEvent.ACTION_UP) {
                // With sustain and the pedal, release samples replace the notes and a fade is
                // scheduled. With the pedal off, the notes stop at once. Other combinations leave
                // them playing.
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, middleVolume);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, baseVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                blackKey3.setBackgroundResource(R.drawable.black_keys_background);
                b3fKey.setBackgroundResource(R.drawable.black_keys_background);
                blackKey7.setBackgroundResource(R.drawable.black_keys_background);
            }

            // A cancel stops the sounds but does not reset the key backgrounds.
            if (eventPressed == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }
            // Returning false leaves the event unconsumed, so the view's own handling still runs.
            return false;
        }
    }
}
