package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvefen.bestpianokeyboard.mycreation.MyCreationActivity;

import java.io.File;

/**
 * Suppresses lint for the int constants passed to Android APIs in this class.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {

    public int drumSoundId;
    public SoundPool primarySoundPool;
    public Button blackKeyButton2;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int pianoSoundId;
    public int playMode;
    public int sustainState;
    public int lastStreamId2;
    public boolean isPlaying;
    public int activeStreamId;
    public File soundFile;
    public boolean fadeStream1Flag;
    public int playCountSound;
    public int playCountStream;
    public float baseVolume2;
    public float pendingRate;
    public boolean fadeStream2Flag;
    public int altPressMode;
    public int settingsStreamId;
    public int activeStreamId2;
    /**
     * pressureVolume is used as both left and right volume for key presses. It starts at full
     * volume, 1.0.
     */
    public float pressureVolume = 1.0F;
    /**
     * Default drum rate. setOctave1and2 halves it to 0.7083.
     */
    public float drumRate = 1.4166F;


    public void setKeyLabels2() {
        cKeyButton.setText(R.string.C6_key_txt);
        blackKeyButtonA.setText(R.string.C6s_key_txt);
        keyButton3.setText(R.string.D6_key_txt);
        keyButton4.setText(R.string.E6f_key_txt);
        buttonLeft.setText(R.string.E6_key_txt);
        keyButton6.setText(R.string.F6_key_txt);
        keyButton7.setText(R.string.F6s_key_txt);
        buttonRight.setText(R.string.G6_key_txt);
        keyButton9.setText(R.string.G6s_key_txt);
        highKeyButton.setText(R.string.A6_key_txt);
        keyBFlat.setText(R.string.B6f_key_txt);
        keyB.setText(R.string.B6_key_txt);

        keyButton13.setText(R.string.C7_key_txt);
        blackKeyButton3.setText(R.string.C7s_key_txt);
        keyButton15.setText(R.string.D7_key_txt);
        keyButton16.setText(R.string.E7f_key_txt);
        keyButton17.setText(R.string.E7_key_txt);
        keyButton18.setText(R.string.F7_key_txt);
        keyButton19.setText(R.string.F7s_key_txt);
        gKeyButton.setText(R.string.G7_key_txt);
        blackKeyButtonB.setText(R.string.G7s_key_txt);
        keyButton22.setText(R.string.A7_key_txt);
        blackKeyButton4.setText(R.string.B7f_key_txt);
        keyButton24.setText(R.string.B7_key_txt);
        keyButton25.setText(R.string.C8_key_txt);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.layout_volume_control, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (adView != null) adView.a();
        super.onDestroy();
        stopPrimaryStreams();
        primarySoundPool.release();
        drumSoundPool.release();
        primarySoundPool = null;
        drumSoundPool = null;
        // The secondary and release pools are only released when muted is true, the same condition
        // under which their samples are loaded.
        if(muted) {
            stopSecondaryStreams();
            secondarySoundPool.release();
            releaseSoundPool.release();
            secondarySoundPool = null;
            releaseSoundPool = null;
        }
        // If pressedFlagD is set, playback stops (when not already playing) and stopRecording is
        // skipped. Otherwise recording is stopped.
        if (pressedFlagD) {
            if (!isPlaying)
                stopPlayback();
            return;
        }
        stopRecording();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Request code 1 expects the write result at index 0 and the read result at index
                // 1. An empty result array shows no toast.
                if (grantResults.length > 0) {
                    boolean PermissionToWrite = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean PermissionToRead = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (PermissionToWrite && PermissionToRead)
                        Toast.makeText(getApplicationContext(), R.string.permission_granted, Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getApplicationContext(), R.string.permission_denied, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.d();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * If pressedFlagD is false, this only stops playback when it is active and returns.
     * stopRecording runs only when pressedFlagD is true.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isPlaying && pressedFlagD)
            stopPlayback();
        else if (!pressedFlagD)
        {
            if (isPlaying)
                stopPlayback();
            return;
        }
        stopRecording();
    }

    /**
     * Toggles sustain. altPressMode mirrors shuffleEnabled as 0 or 1, and that is what the play
     * methods check.
     */
    public void onSusButtonClicked(View view)
    {
        String sustainMsg;
        if(shuffleEnabled)
        {
            shuffleEnabled = false;
            altPressMode = 0;
            sustainMsg = "sustainValue = 0";
            previousButton.setBackgroundResource(R.drawable.button_default);
        }

        else
        {
            shuffleEnabled = true;
            altPressMode = 1;
            sustainMsg = "sustainValue = 1";
            previousButton.setBackgroundResource(R.drawable.button_focused);
        }
        Log.d("Sus",sustainMsg);
    }

    public void onTouchButtonClicked(View view)
    {
        String touchValueMgs;
        // The toggle's checked state decides pressureMode, so the field always matches the button
        // after a click.
        boolean on = ((ToggleButton) view).isChecked();
        if (on)
        {
            pressureMode = 1;
            touchValueMgs = "Touch Response = 1";
            repeatToggle.setBackgroundResource(R.drawable.button_focused);
            Toast.makeText(this, R.string.touchOn, Toast.LENGTH_SHORT).show();
        }
        else
        {
            touchValueMgs = "Touch Response = 0";
            repeatToggle.setBackgroundResource(R.drawable.button_default);
            pressureMode = 0;
        }
        Log.d("Sus",touchValueMgs);
    }

    public void onSwipeButtonClicked(View view)
    {
        boolean on = ((ToggleButton) view).isChecked();
        // touchState2 follows the toggle state as 1 or 0. A toast appears only when it is switched
        // on.
        if (on)
        {
            touchState2 = 1;
            shuffleToggle.setBackgroundResource(R.drawable.button_focused);
            Toast.makeText(this, R.string.swipeOn, Toast.LENGTH_SHORT).show();
        }
        else
        {
            shuffleToggle.setBackgroundResource(R.drawable.button_default);
            touchState2 = 0;
        }
    }

    /**
     * Both menu entries simply act like the back button.
     */
    @SuppressLint("RestrictedApi")
    public void setMainMenu(View view)
    {
        onBackPressed();
    }

    @SuppressLint("RestrictedApi")
    public void setMoreAppsMenu(View view)
    {
        onBackPressed();
    }

    public class LoopToggleListener implements Button.OnClickListener {
        @Override
        public void onClick(View view) {
            // Flips loopEnabled and swaps the icon so it shows the new state.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }

    /**
     * Posts the fade loop 80 ms after the task runs. Because the loop is posted, the Handler is
     * created on whichever thread runs this task; the fadeStreamNIfPending methods run it on the
     * UI thread.
     */
    public class FadeOutStream1Task implements Runnable {
        @Override
        public void run() {
            Handler h = new Handler();
            FadeLoopStream1 fadeLoop = new FadeLoopStream1();
            h.postDelayed(fadeLoop, 80);
        }

        // Lowers the stream volume step by step down to silence.
        public class FadeLoopStream1 implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // Steps the volume down by 0.01 per pass, about 100 passes from 1.0. All passes
                // happen inside one run() call, so nothing between steps is spaced in time. The
                // float steps can leave a value slightly below zero on the last pass.
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    primarySoundPool.setVolume(recordSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutSecondaryStream1Task implements Runnable {
        @Override
        public void run() {
            Handler h = new Handler();
            FadeLoopSecondary1 fadeLoop = new FadeLoopSecondary1();
            h.postDelayed(fadeLoop, 80);
        }

        public class FadeLoopSecondary1 implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    secondarySoundPool.setVolume(selectedInstrumentMode, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class DelayedFadeTaskA implements Runnable {
        @Override
        public void run() {
            Handler h = new Handler();
            FadeLoopSecondary2 fadeLoop = new FadeLoopSecondary2();
            h.postDelayed(fadeLoop, 80);
        }

        public class FadeLoopSecondary2 implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    secondarySoundPool.setVolume(secondarySoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekbar, int arg1, boolean arg2) {
            // Progress is divided by 100 to get a volume, for example 50 becomes 0.5f. Both
            // secondaryVolume and noteVolumeLow get the same value.
            secondaryVolume = noteVolumeLow = (float) arg1 / 100;
            // The raw progress is read from bank2SeekBar itself, not from the seekbar passed in.
            bank2VolumeProgress = bank2SeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekbar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekbar) {
        }
    }

    public class FadeOutStream3Task implements Runnable {
        @Override
        public void run() {
            Handler h = new Handler();
            FadeLoopStream3 fadeLoop = new FadeLoopStream3();
            h.postDelayed(fadeLoop, 80);
        }

        public class FadeLoopStream3 implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    primarySoundPool.setVolume(idleSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class DelayedStopTask implements Runnable {
        @Override
        public void run() {
            Handler h = new Handler();
            FadeLoopStream2 fadeLoop = new FadeLoopStream2();
            h.postDelayed(fadeLoop, 80);
        }

        public class FadeLoopStream2 implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    primarySoundPool.setVolume(effectStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Unlike fadeStream4IfPending through fadeStream8IfPending, the first three do not clear their
     * flag. Each later call while the flag is still set schedules another fade.
     */
    public void fadeStream1IfPending() {
        if (fadeStream1Flag) {
            runOnUiThread(new FadeOutStream3Task());
        }
    }

    public void fadeStream2IfPending() {
        if (fadeStream2Flag) {
            runOnUiThread(new DelayedStopTask());
        }
    }

    public void fadeStream3IfPending() {
        if (fadeStream3Flag) {
            runOnUiThread(new DelayedFadeTaskC());
        }
    }

    /**
     * Drums play their own black-key sample at rate 1.0. Other instruments play pianoSoundId at
     * keyVolumeHigh2, which is passed as the SoundPool rate.
     */
    public void playBlackKeyNote() {
        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0f;
            currentSoundId2 = drumBlackKeySoundId;
        } else {
            currentVolume = keyVolumeHigh2;
            currentSoundId2 = pianoSoundId;
        }
        drumPlayId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentVolume);
        blackKeyButton.setBackgroundResource(R.drawable.black_key_focused);
    }

    /**
     * The drum layer plays only when playMode is not 1 and altPressMode is not 1. The extra layer
     * also needs sustainState not 1 and muted false. In every other case only the fade check runs.
     * The key background is always reset at the end.
     */
    public void playKeyAndRelease() {
        int mode = playMode;
        if (mode != 1) {
            int sustain = altPressMode;
            if (sustain != 1) {
                drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, drumRate);
                fadeBlackKeyStream();
                if (sustainState != 1 && !muted) {
                    primarySoundPool.setVolume(activeStreamId, pressureVolume, pressureVolume);
                    fadeBlackKeyLayerStream();
                }
            } else if (mode == 1 ? mode == 0 ? sustainState != 1 && sustain != 0 : sustain != 0 : sustain != 0) {
                fadeBlackKeyStream();
            }
        } else if (mode == 1 ? mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0 : altPressMode != 0) {
            fadeBlackKeyStream();
        }
        blackKeyButton2.setBackgroundResource(R.drawable.black_keys_background);
    }

    /**
     * The flag is cleared whether or not a fade was scheduled, so one pending request gives at
     * most one fade.
     */
    public void fadeStream4IfPending() {
        if (fadeStream4Flag) {
            runOnUiThread(new SustainFaderTask());
        }
        fadeStream4Flag = false;
    }

    public void fadeStream5IfPending() {
        if (fadeStream5Flag) {
            runOnUiThread(new ChordFadeTask());
        }
        fadeStream5Flag = false;
    }

    public void fadeStream6IfPending() {
        if (fadeStream6Flag) {
            runOnUiThread(new DelayedFadeTaskB());
        }
        fadeStream6Flag = false;
    }

    public void fadeStream7IfPending() {
        if (fadeStream7Flag) {
            runOnUiThread(new FadeOutLoopTask());
        }
        fadeStream7Flag = false;
    }

    public void fadeStream8IfPending() {
        if (fadeStream8Flag) {
            runOnUiThread(new SecondaryPoolFadeOutTask());
        }
        fadeStream8Flag = false;
    }

    @SuppressLint("ResourceType")
    public void playKeyWithSustain() {
        int mode = playMode;
        if (mode != 1) {
            int sustain = altPressMode;
            if (sustain != 1) {
                drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, pitchFifteenSixteenths);
                fadeStream2IfPending();
                if (sustainState != 1 && !muted) {
                    releaseSoundPool.play(releaseSoundId2, secondaryVolume, secondaryVolume, 0, 0, pitchFifteenSixteenths);
                    fadeStream6IfPending();
                }
            } else if (mode == 1 ? mode == 0 ? sustainState != 1 && sustain != 0 : sustain != 0 : sustain != 0) {
                fadeStream2IfPending();
            }
        } else if (mode == 1 ? mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0 : altPressMode != 0) {
            fadeStream2IfPending();
        }
        keyButton24.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    @SuppressLint("ResourceType")
    public void playSecondaryKeyNote() {
        int mode = playMode;
        if (mode != 1) {
            int sustain = altPressMode;
            if (sustain != 1) {
                drumSoundPool.play(fKeySoundId, pressureVolume, pressureVolume, 0, 0, baseVolume);
                fadeFKeyStream();
                if (sustainState != 1 && !muted) {
                    releaseSoundPool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, baseVolume);
                    fadeFKeyLayerStream();
                }
            } else if (mode == 1 && mode == 0 ? sustainState != 1 && sustain != 0 : sustain != 0) {
                fadeFKeyStream();
            }
        } else if (mode == 1 && mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0) {
            fadeFKeyStream();
        }
        keyButton6.setBackgroundResource(R.drawable.f_key_newbkg);
    }

    /**
     * Maps octave 1 to 6 to its loader and key labels. Any other value changes nothing. For
     * octaves 3 to 6 the second sample set loads only when muted is true.
     */
    public void selectOctaveRange() {
        if (octave == 1) {
            selectOctaveOne();
            setOctaveOneKeyLabels();
        } else if (octave == 2) {
            selectOctaveTwo();
            setOctaveTwoKeyLabels();
        } else if (octave == 3) {
            loadInstrument();
            if (muted) {
                selectSoundSet();
            }
            setKeyLabels();
        } else if (octave == 4) {
            loadInstrument2();
            if (muted) {
                selectInstrumentSamples();
            }
            applyKeyLabels();
        } else if (octave == 5) {
            loadInstrument3();
            if (muted) {
                handleKeyPress();
            }
            setOctaveFiveKeyLabels();
        } else if (octave == 6) {
            loadSamples();
            if (muted) {
                loadInstrumentSamples();
            }
            setKeyLabels2();
        }
    }

    public void playCKeyNote() {
        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0f;
            currentSoundId2 = drumCSoundId;
        } else {
            currentVolume = 1.0f;
            currentSoundId2 = pianoSoundId;
        }
        // The C key always plays at rate 1.0. currentVolume is set to 1.0 but is not used in this
        // call.
        lastStreamId2 = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1.0f);
        keyButton25.setBackgroundResource(R.drawable.c_key_pressed);
    }

    public void playFKeyNote() {
        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0f;
            currentSoundId2 = drumFSoundId;
        } else {
            currentVolume = baseVolume;
            currentSoundId2 = pianoSoundId;
        }
        fKeyStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentVolume);
        keyButton18.setBackgroundResource(R.drawable.f_key_pressed);
    }

    /**
     * The octave 1-2 range halves the usual rates. For example, drumRate 0.7083 is half the
     * default 1.4166. pitchFifteenSixteenths is 15/16 of 0.5, which gives 0.46875.
     * pitchNineEighths is 9/8 of 0.5, which gives 0.5625.
     */
    public void setOctave1and2(View view) {
        // Streams from the previous octave are stopped before new samples load, so no old notes
        // keep sounding.
        stopPrimaryStreams();
        stopSecondaryStreams();
        selectOctaveOne();
        setOctaveOneKeyLabels();
        drumsMuted = true;
        // These values are used as SoundPool playback rates or volumes when keys are pressed. Each
        // other octave button instead restores them through resetPitchDefaults.
        fullVolume = 0.5f;
        defaultVolumeScale = 0.25f;
        lowKeyRate = 0.3125f;
        baseVolume = 0.33333334f;
        defaultVolume = 0.375f;
        highKeyRate = 0.419f;
        pitchFifteenSixteenths = 0.46875f;
        baseRate = 0.2805f;
        drumVolume = 0.264f;
        keyRate = 0.2965f;
        defaultPlayRate = 0.3541667f;
        keyVolumeHigh = 0.3958333f;
        blackKeyPlaybackRate = 0.4427083f;
        keyVolumeHigh2 = 0.53125f;
        pitchNineEighths = 0.5625f;
        highRate = 0.59375f;
        drumVolumeBoost = 0.625f;
        defaultRate = 0.66665f;
        drumRate = 0.7083f;
    }

    /**
     * Octave buttons 4 and 5 are both highlighted because this range spans two octaves. The
     * secondary samples load only when muted is true.
     */
    public void selectOctaveOne() {
        octave = 1;
        octaveButton5.setBackgroundResource(R.drawable.octave_button_focused);
        octaveButton4.setBackgroundResource(R.drawable.octave_button_focused);
        octaveButton3.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton2.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton1.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton6.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton7.setBackgroundResource(R.drawable.octave_button_default);
        loadPrimaryInstrumentSamples();
        if (muted) {
            loadInstrumentSamples2();
        }
    }

    public void setOctave2and3(View view) {
        stopPrimaryStreams();
        stopSecondaryStreams();
        selectOctaveTwo();
        setOctaveTwoKeyLabels();
        resetPitchDefaults();
    }

    public void setOctave3and4(View view) {
        stopPrimaryStreams();
        stopSecondaryStreams();
        loadInstrument();
        if (muted) {
            selectSoundSet();
        }
        setKeyLabels();
        resetPitchDefaults();
    }

    public void setOctave4and5(View view) {
        stopPrimaryStreams();
        stopSecondaryStreams();
        loadInstrument2();
        if (muted) {
            selectInstrumentSamples();
        }
        applyKeyLabels();
        resetPitchDefaults();
    }

    public void setOctave5and6(View view) {
        stopPrimaryStreams();
        stopSecondaryStreams();
        loadInstrument3();
        if (muted) {
            handleKeyPress();
        }
        setOctaveFiveKeyLabels();
        resetPitchDefaults();
    }

    public void setOctave6and7(View view) {
        stopPrimaryStreams();
        stopSecondaryStreams();
        loadSamples();
        if (muted) {
            loadInstrumentSamples();
        }
        setKeyLabels2();
        resetPitchDefaults();
    }

    /**
     * Opens the screen chosen in nextScreen: 1 opens the instrument picker and 2 opens
     * MyCreationActivity. Any other value returns without starting anything.
     */
    public final void openNextScreen() {
        int screen = this.nextScreen;
        Intent intent;
        if (screen == 1) {
            // isInMultiWindowMode() only exists from API 24, so the version check has to come
            // before that call.
            if (sdkVersion >= 24) {
                intent = new Intent(this, Activity_Select_Instruments.class);
                if (isInMultiWindowMode()) {
                    // In multi-window mode the picker is started as a new task. Below API 24, or
                    // outside multi-window mode, the intent has no flags.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else {
                intent = new Intent(this, Activity_Select_Instruments.class);
            }
        } else {
            if (screen != 2) {
                return;
            }
            intent = new Intent(getApplicationContext(), MyCreationActivity.class);
        }
        startActivity(intent);
    }

}
