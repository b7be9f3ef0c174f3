package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {

    // ===================== FIELDS =====================
    public float pressureVolume = 1.0f;
    public float currentVolume = 1.0f;

    // ===================== UI =====================

    public Button keyButton29;
    public Button blackKeyButton;
    public Button blackKeysButton;
    public Button dKeyButton;
    public Button keyButton30;
    public Button blackKeyButton2;
    public Button cKeyButton;
    public Button keyButton3;
    public Button buttonLeft;
    public Button keyButton6;
    public Button buttonRight;
    public Button highKeyButton;
    public Button blackKeyButtonA;
    public Button keyButton7;
    public Button keyButton9;
    public Button keyButton4;
    public Button keyB;
    public Button keyButton15;
    public Button keyButton17;
    public Button keyButton18;
    public Button gKeyButton;
    public Button keyBFlat;
    public Button keyButton13;
    public Button keyButton22;
    public Button keyButton24;
    public Button keyButton25;
    public Button blackKeyButton3;
    public Button keyButton16;
    public Button keyButton19;
    public Button keyButton21;
    public Button keyButton23;


    // ===================== SOUND POOLS =====================

    public SoundPool primarySoundPool;

    public int drumSoundId;

    public int pianoSoundId;

    public int drumSoundAlt;

    public int currentSoundId;

    public int fSharp2StreamId;

    public int altNoteTrack;

    public int secondaryNoteTrack;


    public class DrumFadeStarter implements Runnable {

        @Override
        public void run() {
            // The fade starts 80 ms after this runs, on a Handler bound to the thread that runs
            // this, which is the UI thread when posted through runOnUiThread.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        // Lowers the stream volume to silence in steps of 0.01.
        public class FadeStep implements Runnable {

            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // The whole loop runs in one call with no delay between steps, so all the volume
                // changes happen at once rather than as an audible ramp.
                while (fadeVolume > 0.0f) {
                    // The subtraction is done in double and narrowed back to float, so the value
                    // reaches about 0 or just below after roughly 100 passes; the last setVolume
                    // call can get a slightly negative value.
                    fadeVolume -= 0.01;
                    primarySoundPool.setVolume(activeStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Only starts a fade when drumStarted is set; unlike postHeldKeyFade, this does not clear the
     * flag afterwards.
     */
    public void startDrumFadeIfStarted() {
        if (drumStarted) {
            runOnUiThread(new DrumFadeStarter());
        }
    }


    // ===================== FLAGS / STATE =====================


    public boolean drumFadeRequested;

    public boolean drumStarted;



    public String instrumentName2;




    // ===================== FADE LOGIC =====================

    public class DrumFadeTask implements Runnable {

        @Override
        public void run() {
            // Same 80 ms delay as the other fade tasks, on the thread that runs this task.
            new Handler().postDelayed(new DrumFadeStep(), 80);
        }

        public class DrumFadeStep implements Runnable {

            public float volume = 1.0f;

            @Override
            public void run() {
                // Runs about 100 steps of 0.01 within a single call, so the volume drops to
                // silence without any pause between steps.
                while (volume > 0.0f) {
                    volume -= 0.01;
                    // The stream to fade is taken from currentOctave at the moment the step runs,
                    // not when the task was posted.
                    primarySoundPool.setVolume(currentOctave, volume, volume);
                }
            }
        }
    }


    public float baseVolume3;

    public class SecondaryKeyFadeTask implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80);
        }

        public class FadeLoop implements Runnable {

            public float currentVolume = 1.0f;

            @Override
            public void run() {
                // All steps run inside one call; the stream goes quiet at once instead of over
                // time.
                while (currentVolume > 0.0f) {
                    currentVolume -= 0.01;
                    // This fades a stream in secondarySoundPool, not in primarySoundPool like the
                    // drum fades.
                    secondarySoundPool.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }
    }


    /**
     * Used as a SoundPool playback rate, which the platform limits to 0.5 to 2.0; 0.7083334 plays
     * the sample at about 71% speed and so lower in pitch.
     */
    public float defaultPlayRate = 0.7083334f;


    public void playFSharp2KeyFocus() {

        // Throws a NullPointerException if instrumentName2 has not been set before a key is
        // played.
        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0f;
            currentSoundId = drumSoundAlt;
        } else {
            // For non-drum instruments this field holds a playback rate, not a volume, despite its
            // name.
            currentVolume = defaultPlayRate;
            currentSoundId = pianoSoundId;
        }

        // The stream id is kept so a later fade can target this note.
        fSharp2StreamId = primarySoundPool.play(
                currentSoundId, pressureVolume, pressureVolume, 0, 0, currentVolume
        );
        keyButton19
                .setBackgroundResource(R.drawable.black_key_focused);
    }

    public class SecondaryStreamFadeTask implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80);
        }

        public class FadeLoop implements Runnable {

            public float currentVolume = 1.0f;

            @Override
            public void run() {
                while (currentVolume > 0.0f) {
                    currentVolume -= 0.01;
                    // keySoundAlt2 and secondaryStreamId are read when the loop runs, so a newer
                    // stream id stored in the meantime is the one faded.
                    secondarySoundPool.setVolume(secondaryStreamId, currentVolume, currentVolume);
                }
            }
        }
    }


    // ===================== PLAYLIST =====================

    public class FileMenuItemListener implements b.b.h.o0.a_2 {

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Stops the current track before switching so two tracks never play at once.
            stopPlayback();

            currentTrackName = (String) item.getTitle();
            System.out.println("Selected File: " + currentTrackName);

            activePlaylist = fileList;
            // Both fields point to the same list object as fileList, not to copies.
            activeSongTitles = activePlaylist;

            // Gives -1 when the title is not in fileList; refreshPlaylist then runs with that
            // position.
            playlistPosition = fileList.indexOf(currentTrackName);
            refreshPlaylist();

            // Returning false lets the menu process the click further.
            return false;
        }
    }


    public class LoopToggleListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each click flips loopEnabled and swaps the icon to match.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton
                        .setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton
                        .setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }



    /**
     * Labels the keys for the lowest range: C1 on cKeyButton up to F3 sharp on blackKeyButton2, 31
     * keys in order.
     */
    public void setOctaveOneKeyLabels() {
        cKeyButton.setText(R.string.C1_key_txt);
        blackKeyButtonA.setText(R.string.C1s_key_txt);
        keyButton3.setText(R.string.D1_key_txt);
        keyButton4.setText(R.string.E1f_key_txt);
        buttonLeft.setText(R.string.E1_key_txt);
        keyButton6.setText(R.string.F1_key_txt);
        keyButton7.setText(R.string.F1s_key_txt);
        buttonRight.setText(R.string.G1_key_txt);
        keyButton9.setText(R.string.G1s_key_txt);
        highKeyButton.setText(R.string.A1_key_txt);
        keyBFlat.setText(R.string.B1f_key_txt);
        keyB.setText(R.string.B1_key_txt);
        keyButton13.setText(R.string.C2_key_txt);
        blackKeyButton3.setText(R.string.C2s_key_txt);
        keyButton15.setText(R.string.D2_key_txt);
        keyButton16.setText(R.string.E2f_key_txt);
        keyButton17.setText(R.string.E2_key_txt);
        keyButton18.setText(R.string.F2_key_txt);
        keyButton19.setText(R.string.F2s_key_txt);
        gKeyButton.setText(R.string.G2_key_txt);
        keyButton21.setText(R.string.G2s_key_txt);
        keyButton22.setText(R.string.A2_key_txt);
        keyButton23.setText(R.string.B2f_key_txt);
        keyButton24.setText(R.string.B2_key_txt);
        keyButton25.setText(R.string.C3_key_txt);
        blackKeysButton.setText(R.string.C3s_key_txt);
        dKeyButton.setText(R.string.D3_key_txt);
        blackKeyButton.setText(R.string.E3f_key_txt);
        keyButton29.setText(R.string.E3_key_txt);
        keyButton30.setText(R.string.F3_key_txt);
        blackKeyButton2.setText(R.string.F3s_key_txt);
    }



    public void selectOctaveTwo() {

        // Set before the labels are refreshed so refreshKeyLabels reads the new octave.
        octave = 2;

        octaveButton5.setBackgroundResource(
                R.drawable.octave_button_default
        );
        // Two octave buttons, 4 and 3, are both shown as focused for this octave.
        octaveButton4.setBackgroundResource(
                R.drawable.octave_button_focused
        );
        octaveButton3.setBackgroundResource(
                R.drawable.octave_button_focused
        );
        octaveButton2.setBackgroundResource(
                R.drawable.octave_button_default
        );
        octaveButton1.setBackgroundResource(
                R.drawable.octave_button_default
        );
        octaveButton6.setBackgroundResource(
                R.drawable.octave_button_default
        );
        octaveButton7.setBackgroundResource(
                R.drawable.octave_button_default
        );

        refreshKeyLabels();

        // Samples are reloaded only when muted is set.
        if (muted) {
            loadInstrumentSamples2();
        }
    }


    public void playFSharp1Key() {

        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0f;
            currentSoundId = keyboardState;
        } else {
            currentVolume = defaultPlayRate;
            currentSoundId = altSoundId;
        }

        volumeLevel = primarySoundPool.play(
                currentSoundId, pressureVolume, pressureVolume, 0, 0, currentVolume
        );
        keyButton7
                .setBackgroundResource(R.drawable.black_key_focused);
    }


    public void playFSharp2KeyRelease() {

        // Sounds play only when playMode and altPressMode are both not 1; otherwise at most a fade
        // runs.
        int mode = playMode;
        if (mode != 1) {
            int pressMode = altPressMode;
            if (pressMode != 1) {
                drumSoundPool.play(
                        drumSoundId, pressureVolume, pressureVolume,
                        0, 0, defaultPlayRate
                );
                fadeOutKeysPool();

                // The release sample plays only when sustain is off and sound is not muted.
                if (sustainState != 1 && !muted) {
                    releaseSoundPool.play(
                            releaseSoundId, secondaryVolume, secondaryVolume,
                            0, 0, defaultPlayRate
                    );
                    fadeOutKeyLoop();
                }
            } else if (mode == 1 && mode == 0 ? sustainState != 1 && pressMode != 0 : pressMode != 0) {
                fadeOutKeysPool();
            }
        } else if (mode == 1 && mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0) {
            fadeOutKeysPool();
        }

        keyButton19
                .setBackgroundResource(R.drawable.black_keys_background);
    }


    public void playC1Key() {

        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0f;
            currentSoundId = instrumentCode;
        } else {
            currentVolume = defaultVolumeScale;
            currentSoundId = altSoundId;
        }

        c1StreamId = primarySoundPool.play(
                currentSoundId, pressureVolume, pressureVolume, 0, 0, currentVolume
        );
        cKeyButton.setBackgroundResource(R.drawable.c_key_pressed);
    }


    public void playC2Key() {

        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0f;
            currentSoundId = altSoundId;
        } else {
            currentVolume = defaultVolumeScale;
            currentSoundId = pianoSoundId;
        }

        c2StreamId = primarySoundPool.play(
                currentSoundId, pressureVolume, pressureVolume, 0, 0, currentVolume
        );
        keyButton13.setBackgroundResource(R.drawable.c_key_background);
    }


    @SuppressLint("ResourceType")
    public void playC3Key() {

        int mode = playMode;
        if (mode != 1) {
            int pressMode = altPressMode;
            if (pressMode != 1) {
                drumSoundPool.play(
                        drumSoundId, pressureVolume, pressureVolume,
                        0, 0, currentVolume
                );
                fadeOutPrimaryKey();

                if (sustainState != 1 && !muted) {
                    releaseSoundPool.play(
                            releaseSoundId, secondaryVolume, secondaryVolume,
                            0, 0, currentVolume
                    );
                    startPendingFade();
                }
            } else if (mode == 1 ? (mode == 0) ? sustainState != 1 && pressMode != 0 : pressMode != 0 : pressMode != 0) {
                fadeOutPrimaryKey();
            }
        } else if (mode == 1 ? (mode == 0) ? sustainState != 1 && altPressMode != 0 : altPressMode != 0 : altPressMode != 0) {
            fadeOutPrimaryKey();
        }

        keyButton25
                .setBackgroundResource(R.drawable.c_key_newbkg);
    }


    // ===================== UTILITY =====================

    public void startProgressTracking() {

        // With no player or when paused, sends one message with what = 0 to the handler and starts
        // no thread.
        if (mediaPlayer == null || (!isPlaying)) {
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Polls about every 200 ms until the player is gone or isPlaying turns false; both
                // fields are read from a worker thread.
                while (mediaPlayer != null && isPlaying) {
                    try {
                        Message message = new Message();

                        // Once the position passes savedPlaybackPosition, messages carry 0 instead
                        // of the position.
                        if (playbackPosition > savedPlaybackPosition) {
                            message.what = 0;
                        } else {
                            try {
                                // The position in ms is sent in message.what and also stored in
                                // playbackPosition.
                                message.what = playbackPosition = mediaPlayer.getCurrentPosition();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        handler.sendMessage(message);
                        Thread.sleep(200);

                    } catch (InterruptedException e) {
                        Log.e("Playing", "getCurrentPosition() failed");
                    }
                }
            }
        }).start();
    }

    // ===================== TIME FORMATTING =====================

    public String formatTimeMs(int timeMs) {
        // Divides by 2, not 1000, so the input is treated as half-seconds; e.g. 250 gives 125
        // seconds and returns "2:05".
        int totalSeconds = timeMs / 2;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        String formatted = minutes + ":";

        // Pads seconds to two digits; minutes are not padded, so 65 gives "0:32".
        if (seconds < 10) {
            formatted += "0";
        }

        formatted += seconds;
        return formatted;
    }

    public void sendProgressReset() {
        if (mediaPlayer == null || !isPlaying) {
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    public class DrumStreamFadeTask implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume -= 0.01;
                    primarySoundPool.setVolume(drumStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }


    public void enableImmersiveMode() {

        // The immersive sticky flag exists only from API 19, so older versions keep the normal
        // system bars.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
        }
    }


    /**
     * Same key order as setOctaveOneKeyLabels, shifted up one octave: C2 to F4 sharp.
     */
    public void setOctaveTwoKeyLabels() {
        cKeyButton.setText(R.string.C2_key_txt);
        blackKeyButtonA.setText(R.string.C2s_key_txt);
        keyButton3.setText(R.string.D2_key_txt);
        keyButton4.setText(R.string.E2f_key_txt);
        buttonLeft.setText(R.string.E2_key_txt);
        keyButton6.setText(R.string.F2_key_txt);
        keyButton7.setText(R.string.F2s_key_txt);
        buttonRight.setText(R.string.G2_key_txt);
        keyButton9.setText(R.string.G2s_key_txt);
        highKeyButton.setText(R.string.A2_key_txt);
        keyBFlat.setText(R.string.B2f_key_txt);
        keyB.setText(R.string.B2_key_txt);
        keyButton13.setText(R.string.C3_key_txt);
        blackKeyButton3.setText(R.string.C3s_key_txt);
        keyButton15.setText(R.string.D3_key_txt);
        keyButton16.setText(R.string.E3f_key_txt);
        keyButton17.setText(R.string.E3_key_txt);
        keyButton18.setText(R.string.F3_key_txt);
        keyButton19.setText(R.string.F3s_key_txt);
        gKeyButton.setText(R.string.G3_key_txt);
        keyButton21.setText(R.string.G3s_key_txt);
        keyButton22.setText(R.string.A3_key_txt);
        keyButton23.setText(R.string.B3f_key_txt);
        keyButton24.setText(R.string.B3_key_txt);
        keyButton25.setText(R.string.C4_key_txt);
        blackKeysButton.setText(R.string.C4s_key_txt);
        dKeyButton.setText(R.string.D4_key_txt);
        blackKeyButton.setText(R.string.E4f_key_txt);
        keyButton29.setText(R.string.E4_key_txt);
        keyButton30.setText(R.string.F4_key_txt);
        blackKeyButton2.setText(R.string.F4s_key_txt);
    }

    @SuppressLint("ResourceType")
    public void playBFlat2Key() {

        int mode = playMode;
        if (mode != 1) {
            int pressMode = altPressMode;
            if (pressMode != 1) {
                drumSoundPool.play(
                        drumSoundId, pressureVolume, pressureVolume,
                        0, 0, blackKeyPlaybackRate
                );
                postReleaseFade();

                if (sustainState != 1 && !muted) {
                    // This release sample plays through drumSoundPool, unlike the other keys,
                    // which use releaseSoundPool.
                    drumSoundPool.play(
                            releaseSoundId, secondaryVolume, secondaryVolume,
                            0, 0, blackKeyPlaybackRate
                    );
                    postHarmonyFade();
                }
            } else if (mode == 1 ? (mode == 0) ? sustainState != 1 && pressMode != 0 : pressMode != 0 : pressMode != 0) {
                postReleaseFade();
            }
        } else if (mode == 1 ? (mode == 0) ? sustainState != 1 && altPressMode != 0 : altPressMode != 0 : altPressMode != 0) {
            postReleaseFade();
        }

        keyButton23
                .setBackgroundResource(R.drawable.black_keys_background);
    }


    public void playF2Key() {

        int mode = playMode;
        if (mode != 1) {
            int pressMode = altPressMode;
            if (pressMode != 1) {
                drumSoundPool.play(
                        drumSoundId, pressureVolume, pressureVolume,
                        0, 0, baseVolume
                );
                startKeyFadeOut();

                if (sustainState != 1 && !muted) {
                    releaseSoundPool.play(
                            releaseSoundId, secondaryVolume, secondaryVolume,
                            0, 0, baseVolume
                    );
                    fadeOutReleaseKeys();
                }
            } else if (mode == 1 ? (mode == 0) ? sustainState != 1 && pressMode != 0 : pressMode != 0 : pressMode != 0) {
                startKeyFadeOut();
            }
        } else if (mode == 1 ? (mode == 0) ? sustainState != 1 && altPressMode != 0 : altPressMode != 0 : altPressMode != 0) {
            startKeyFadeOut();
        }

        keyButton18
                .setBackgroundResource(R.drawable.f_key_newbkg);
    }

    public void postHeldKeyFade() {
        // The held-key fade runs only once per press because keyHeld is cleared straight after.
        if (keyHeld) {
            runOnUiThread(new HeldKeyFadeTask());
        }
        keyHeld = false;
    }

    public void postReleaseFade() {
        // releaseFadePending is left set here, so each call while it is true posts another fade.
        if (releaseFadePending) {
            runOnUiThread(new ReleaseFadeTask());
        }
    }

    public void postLoopFlagFade() {
        if (loopFlag) {
            runOnUiThread(new LoopFlagFadeTask());
        }
        // Cleared even when no fade was posted.
        loopFlag = false;
    }

    public void postKeyPressFade() {
        if (keyPressed) {
            runOnUiThread(new KeyPressFadeTask());
        }
    }

    public void postPlayingFade() {
        if (playingFlag) {
            runOnUiThread(new PlayingFadeTask());
        }
    }

    public void playG1Key() {

        // Drum mode plays closedHatSoundId at normal rate; other instruments play altSoundId at
        // defaultVolume as the rate.
        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0f;
            currentSoundId = closedHatSoundId;
        } else {
            currentVolume = defaultVolume;
            currentSoundId = altSoundId;
        }

        bellSoundId = primarySoundPool.play(
                currentSoundId, pressureVolume, pressureVolume, 0, 0, currentVolume
        );
        buttonRight.setBackgroundResource(R.drawable.g_key_pressed);
    }

    public void postHarmonyFade() {
        // The flag is cleared after posting, so the same harmony start fades only once.
        if (harmonyStarted) {
            runOnUiThread(new HarmonyFadeTask());
        }
        harmonyStarted = false;
    }

}
