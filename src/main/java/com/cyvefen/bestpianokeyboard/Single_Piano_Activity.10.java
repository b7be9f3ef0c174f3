package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

// Activity that drives a virtual piano: key presses, sound pools, fades, recording and playback.
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public boolean heldFadePending;
    public int releaseSoundId;
    public SoundPool soundPool;
    public SoundPool secondarySoundPool;
    public Button playButton;
    public SoundPool releaseSoundPool;
    public int secondarySoundId;
    public Button recordButton;
    public boolean echoMuted;
    public Button loopButton;
    public Button controlButton;
    public int drumE4SoundId;
    public Button keyE4;
    public int pedalState;
    public int pendingStreamId;
    public int releaseStreamId;
    public boolean tenorFadePending;
    public int pendingSoundId;
    public int eb4StreamId;
    public int echoState;
    public int e4StreamId;
    public int progressStart;
    public int playbackProgress;
    public boolean isPlaying;
    public File recordingFile;
    public int lowPianoSoundId;
    public Button keyD5;
    public float touchStartX;
    public float touchLastX;
    public int fadeMode;
    public boolean bassFadePending;
    public String instrumentName;
    public float touchLastY;
    public float touchStartY;
    public int currentSoundId;
    public SeekBar progressSeekBar;
    public float lowKeyRate = 0.625F;
    public float baseRate = 0.561F;
    public float middleRate = 0.593F;
    public float defaultPlayRate = 0.7083334F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public float notePlayRate = 1.0F;
    public int loadedSoundCount;

    /**
     * Fades the stream in sustainedStreamId on soundPool; run() is posted with runOnUiThread, so
     * the no-argument Handler binds to the main looper and the ramp runs there about 80 ms later.
     */
    public class SustainedStreamFade implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeRamp(), 80L);
        }

        // Lowers the stream volume step by step until it reaches zero.
        public class VolumeRamp implements Runnable {
            /**
             * Starts at full volume; each step subtracts 0.01, so about 100 steps take it from 1.0
             * down to zero.
             */
            public float volume = 1.0F;

            @Override
            public void run() {
                // All steps run inside this single run() call with no delay between them, so the
                // 80 ms post delay is the only pause before the stream is silent.
                while (volume > 0.0F) {
                    // Computed in double and cast back to float, so the value can end slightly
                    // below zero; the loop stops at the first value that is not above zero.
                    volume = (float) (volume - 0.01);
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.soundPool.setVolume(activity.sustainedStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed ramp as SustainedStreamFade, applied to layerStreamId on layerSoundPool.
     */
    public class LayerStreamFade implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeRamp(), 80L);
        }

        // Lowers the stream volume step by step until it reaches zero.
        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.layerSoundPool.setVolume(activity.layerStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same ramp for the echo stream of the layer pool, layerEchoStreamId.
     */
    public class LayerEchoStreamFade implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeRamp(), 80L);
        }

        // Lowers the stream volume step by step until it reaches zero.
        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.layerSoundPool.setVolume(activity.layerEchoStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same ramp for chordStreamId on the main soundPool.
     */
    public class ChordStreamFade implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeRamp(), 80L);
        }

        // Lowers the stream volume step by step until it reaches zero.
        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.soundPool.setVolume(activity.chordStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same ramp for heldStreamId on the main soundPool; started only through fadeHeldStream.
     */
    public class HeldStreamFade implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeRamp(), 80L);
        }

        // Lowers the stream volume step by step until it reaches zero.
        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.soundPool.setVolume(activity.heldStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Flips loopEnabled on each click and shows the icon that matches the new state:
     * ic_loop_focused when on, ic_loop when off.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            Button button;
            int iconRes;
            if (activity.loopEnabled) {
                activity.loopEnabled = false;
                button = activity.loopButton;
                iconRes = R.drawable.ic_loop;
            } else {
                activity.loopEnabled = true;
                button = activity.loopButton;
                iconRes = R.drawable.ic_loop_focused;
            }
            button.setBackgroundResource(iconRes);
        }
    }

    /**
     * Drums use their own sample at rate 1.0; any other instrument reuses lowPianoSoundId, pitched
     * by lowKeyRate (0.625).
     */
    public void playKeyE4() {
        int soundId;
        if (instrumentName.equals("drums")) {
            notePlayRate = 1.0F;
            soundId = drumE4SoundId;
        } else {
            notePlayRate = lowKeyRate;
            soundId = lowPianoSoundId;
        }
        // currentSoundId and notePlayRate keep the last note played, so later code sees whichever
        // key sounded most recently.
        currentSoundId = soundId;
        // The stream id is kept in e4StreamId so the note can be faded or stopped later;
        // soundPool.play returns 0 when it cannot start a stream.
        e4StreamId = soundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, notePlayRate);
        keyE4.setBackgroundResource(R.drawable.eb_key_pressed);
    }

    /**
     * Fades only while heldFadePending is set; the flag is not cleared here, so every call while
     * it stays true starts another fade.
     */
    public void fadeHeldStream() {
        if (heldFadePending) {
            runOnUiThread(new HeldStreamFade());
        }
    }

    /**
     * Does nothing unless a player exists and is playing; afterwards mediaPlayer is null, so the
     * next playback needs a new MediaPlayer.
     */
    public void stopPlayback() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null && player.isPlaying()) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            playbackProgress = 0;
            isPlaying = false;
            // The 0 written just above is replaced here, so playback always restarts from
            // progressStart.
            playbackProgress = progressStart;
            sendProgressReset();
            // Re-enables the record, loop, play and control buttons and locks the seek bar, the
            // same end state stopRecording leaves.
            recordButton.setEnabled(true);
            progressSeekBar.setEnabled(false);
            loopButton.setEnabled(true);
            playButton.setEnabled(true);
            controlButton.setEnabled(true);
            playButton.setBackgroundResource(R.drawable.ic_play);
        }
    }

    public void fadeBass() {
        if (bassFadePending) {
            runOnUiThread(new BassFade());
        }
    }

    /**
     * Release path for D5. With pedalState and fadeMode both not 1 it plays the release sample at
     * baseRate (0.561) and fades the note, plus an echo at secondaryVolume unless echoState is 1
     * or echoMuted is set.
     */
    public void playKeyD5() {
        int pedal = pedalState;
        if (pedal != 1) {
            int mode = fadeMode;
            if (mode != 1) {
                releaseSoundPool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, baseRate);
                fadeD5Note();
                if (echoState != 1 && !echoMuted) {
                    secondarySoundPool.play(secondarySoundId, secondaryVolume, secondaryVolume, 0, 0, baseRate);
                    fadeD5Echo();
                }
            } else if (pedal == 1 ? pedal == 0 ? echoState != 1 && mode != 0 : mode != 0 : mode != 0) {
                fadeD5Note();
            }
        } else if (pedal == 1 ? pedal == 0 ? echoState != 1 && fadeMode != 0 : fadeMode != 0 : fadeMode != 0) {
            fadeD5Note();
        }
        // The key background is reset on every path, even when nothing is played or faded.
        keyD5.setBackgroundResource(R.drawable.d_key_newbkg);
    }

    public void fadeTenor() {
        if (tenorFadePending) {
            runOnUiThread(new TenorFade());
        }
    }

    public void fadeAlto() {
        if (altoFadePending) {
            runOnUiThread(new AltoFade());
        }
    }

    /**
     * Hides the five lowest keys, C4 to E4, so the keyboard shows higher notes; ScrollRight shows
     * them again.
     */
    public void ScrollLeft(View view) {
        keyC4.setVisibility(View.GONE);
        keyCs4.setVisibility(View.GONE);
        keyD4.setVisibility(View.GONE);
        keyEb4.setVisibility(View.GONE);
        keyE4.setVisibility(View.GONE);
    }

    public void ScrollRight(View view) {
        keyC4.setVisibility(View.VISIBLE);
        keyCs4.setVisibility(View.VISIBLE);
        keyD4.setVisibility(View.VISIBLE);
        keyEb4.setVisibility(View.VISIBLE);
        keyE4.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike fadeHeldStream, this clears its flag after the check, so one pending request starts
     * at most one fade.
     */
    public void fadeTreble() {
        if (trebleFadePending) {
            runOnUiThread(new TrebleFade());
        }
        trebleFadePending = false;
    }

    /**
     * A4 shares lowPianoSoundId with E4 and differs only in aKeyRate; the drum kit uses a separate
     * sample at rate 1.0.
     */
    public void playKeyA4() {
        int soundId;
        if (instrumentName.equals("drums")) {
            notePlayRate = 1.0F;
            soundId = drumA4SoundId;
        } else {
            notePlayRate = aKeyRate;
            soundId = lowPianoSoundId;
        }
        currentSoundId = soundId;
        a4StreamId = soundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, notePlayRate);
        keyA4.setBackgroundResource(R.drawable.a_key_pressed);
    }

    /**
     * The E-flat key uses middleRate (0.593) on the same low piano sample.
     */
    public void playKeyE4Flat() {
        int soundId;
        if (instrumentName.equals("drums")) {
            notePlayRate = 1.0F;
            soundId = drumEb4SoundId;
        } else {
            notePlayRate = middleRate;
            soundId = lowPianoSoundId;
        }
        currentSoundId = soundId;
        eb4StreamId = soundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, notePlayRate);
        keyEb4.setBackgroundResource(R.drawable.black_key_focused);
    }

    /**
     * Same release logic as playKeyD5, at e6KeyRate; the echo branch here only resets the volume
     * of e6StreamId on soundPool instead of playing a second sample.
     */
    @SuppressLint("ResourceType")
    public void playKeyE6() {
        int pedal = pedalState;
        if (pedal != 1) {
            int mode = fadeMode;
            if (mode != 1) {
                releaseSoundPool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, e6KeyRate);
                fadeE6Note();
                if (echoState != 1 && !echoMuted) {
                    soundPool.setVolume(e6StreamId, pressureVolume, pressureVolume);
                    fadeE6Echo();
                }
            } else if (pedal == 1 ? pedal == 0 ? echoState != 1 && mode != 0 : mode != 0 : mode != 0) {
                fadeE6Note();
            }
        } else if (pedal == 1 ? pedal == 0 ? echoState != 1 && fadeMode != 0 : fadeMode != 0 : fadeMode != 0) {
            fadeE6Note();
        }
        keyE6.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    /**
     * Sets the label of every key from C4 to F#6 in one pass; each key must already be bound to
     * its view before this runs.
     */
    public void applyKeyLabels() {
        keyC4.setText(R.string.C4_key_txt);
        keyCs4.setText(R.string.C4s_key_txt);
        keyD4.setText(R.string.D4_key_txt);
        keyEb4.setText(R.string.E4f_key_txt);
        keyE4.setText(R.string.E4_key_txt);
        keyF4.setText(R.string.F4_key_txt);
        keyFs4.setText(R.string.F4s_key_txt);
        keyG4.setText(R.string.G4_key_txt);
        keyGs4.setText(R.string.G4s_key_txt);
        keyA4.setText(R.string.A4_key_txt);
        keyBb4.setText(R.string.B4f_key_txt);
        keyB4.setText(R.string.B4_key_txt);
        keyC5.setText(R.string.C5_key_txt);
        keyCs5.setText(R.string.C5s_key_txt);
        keyD5.setText(R.string.D5_key_txt);
        keyEb5.setText(R.string.E5f_key_txt);
        keyE5.setText(R.string.E5_key_txt);
        keyF5.setText(R.string.F5_key_txt);
        keyFs5.setText(R.string.F5s_key_txt);
        keyG5.setText(R.string.G5_key_txt);
        keyGs5.setText(R.string.G5s_key_txt);
        keyA5.setText(R.string.A5_key_txt);
        keyBb5.setText(R.string.B5f_key_txt);
        keyB5.setText(R.string.B5_key_txt);
        keyC6.setText(R.string.C6_key_txt);
        keyCs6.setText(R.string.C6s_key_txt);
        keyD6.setText(R.string.D6_key_txt);
        keyEb6.setText(R.string.E6f_key_txt);
        keyE6.setText(R.string.E6_key_txt);
        keyF6.setText(R.string.F6_key_txt);
        keyFs6.setText(R.string.F6s_key_txt);
    }

    public void fadeLower() {
        if (lowerFadePending) {
            runOnUiThread(new LowerFade());
        }
        lowerFadePending = false;
    }

    public void fadeUpper() {
        if (upperFadePending) {
            runOnUiThread(new UpperFade());
        }
    }

    /**
     * Acts only when a recorder exists and isRecording is true; after this mediaRecorder is null,
     * so a new recording needs a new MediaRecorder.
     */
    public void stopRecording() {
        MediaRecorder recorder = this.mediaRecorder;
        if (recorder != null && isRecording) {
            recorder.stop();
            this.mediaRecorder.release();
            this.mediaRecorder = null;
            isRecording = false;
            recordButton.setBackgroundResource(R.drawable.ic_record);
            Toast.makeText(getApplicationContext(), "Recording Stopped", Toast.LENGTH_LONG).show();
            recordButton.setEnabled(true);
            progressSeekBar.setEnabled(false);
            loopButton.setEnabled(true);
            playButton.setEnabled(true);
            controlButton.setEnabled(true);
            playButton.setBackgroundResource(R.drawable.ic_play);
        }
    }

    public void fadeInner() {
        if (innerFadePending) {
            runOnUiThread(new InnerFade());
        }
        innerFadePending = false;
    }

    public void fadeOuter() {
        if (outerFadePending) {
            runOnUiThread(new OuterFade());
        }
        outerFadePending = false;
    }

    /**
     * E5 uses highPianoSoundId at lowKeyRate, the same ratio E4 uses on the low sample, so the two
     * keys stay an octave apart in sample choice only.
     */
    public void playKeyE5() {
        int soundId;
        if (instrumentName.equals("drums")) {
            notePlayRate = 1.0F;
            soundId = drumE5SoundId;
        } else {
            notePlayRate = lowKeyRate;
            soundId = highPianoSoundId;
        }
        currentSoundId = soundId;
        e5StreamId = soundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, notePlayRate);
        keyE5.setBackgroundResource(R.drawable.eb_key_pressed);
    }

    /**
     * Same release pattern at eb6KeyRate for the E-flat 6 key, with the echo handled by resetting
     * the volume of eb6StreamId.
     */
    public void playKeyBlackKeyB() {
        int pedal = pedalState;
        if (pedal != 1) {
            int mode = fadeMode;
            if (mode != 1) {
                releaseSoundPool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, eb6KeyRate);
                fadeEb6Note();
                if (echoState != 1 && !echoMuted) {
                    soundPool.setVolume(eb6StreamId, pressureVolume, pressureVolume);
                    fadeEb6Echo();
                }
            } else if (pedal == 1 ? pedal == 0 ? echoState != 1 && mode != 0 : mode != 0 : mode != 0) {
                fadeEb6Note();
            }
        } else if (pedal == 1 ? pedal == 0 ? echoState != 1 && fadeMode != 0 : fadeMode != 0 : fadeMode != 0) {
            fadeEb6Note();
        }
        keyEb6.setBackgroundResource(R.drawable.black_keys_background);
    }

    /**
     * Mirrors playKeyA4 on the high sample: aKeyRate for piano, drumA5SoundId at 1.0 for drums.
     */
    public void playKeyA5() {
        int soundId;
        if (instrumentName.equals("drums")) {
            notePlayRate = 1.0F;
            soundId = drumA5SoundId;
        } else {
            notePlayRate = aKeyRate;
            soundId = highPianoSoundId;
        }
        currentSoundId = soundId;
        a5StreamId = soundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, notePlayRate);
        keyA5.setBackgroundResource(R.drawable.a_key_pressed);
    }

    public void fadeLeftHand() {
        if (leftHandFadePending) {
            runOnUiThread(new LeftHandFade());
        }
    }

    public void fadeRightHand() {
        if (rightHandFadePending) {
            runOnUiThread(new RightHandFade());
        }
        rightHandFadePending = false;
    }
}
