package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public boolean isNotePlaying2;
    /**
     * These float fields are passed as the playback-rate argument of SoundPool.play, not as
     * volumes. SoundPool accepts rates from 0.5 to 2.0.
     */
    public float shordVolume = 0.8854166F;
    public float middleVolume = 0.7083334F;
    public float highVolume = 0.838F;
    public float halfVolume = 0.5F;
    public float keyRatioA0 = 0.593F;
    public float touchX;
    public float touchY;
    public String instrumentName;
    public int fKeyStreamId;
    public int noteStreamId;
    public int aStreamIdLow;
    public int bStreamId;
    public int activeStreamId;
    public int indexF4;
    public int defaultSoundId;
    public int currentNoteSoundId;
    public int ebSoundId;
    public int lastKeyX0;
    public int octaveShift;
    public int currentSoundId;
    public int pressedCount;
    public float fadeVolume;
    public int blackKeyPressed4 = 0;
    public int blackKeyPressed7 = 0;
    public float volumeStepG0;
    public int sustainMode;
    public int pedalState;
    /**
     * 1 enables the pressure-to-volume mapping in the touch listeners.
     */
    public int pressureEnabled = 1;
    public float pressureVolume = 1.0F;
    public int touchState;
    public int lockState;
    public Button b3Key;
    public Button g3Key;
    public Button b3fKey;
    public Button blackKey1;
    public Button blackKey2;
    public Button blackKey3;
    public SeekBar volumeSeekBar;
    public SoundPool soundPool;
    public SoundPool releasePool;
    public int releaseSoundId2;
    public ArrayList<String> currentFileList;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> chordNames;
    public ArrayList<String> soundNames;

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Seek bar progress becomes a 0.0 to 1.0 volume, e.g. 75 gives 0.75. The same value is
            // applied to both channels of the media player, and the raw progress is saved for
            // later restoration.
            Single_Piano_Data_Activity.this.leftVolume = ((float) progress) / 100.0f;
            Single_Piano_Data_Activity.this.mediaPlayer.setVolume(Single_Piano_Data_Activity.this.leftVolume, Single_Piano_Data_Activity.this.leftVolume);
            Single_Piano_Data_Activity.this.savedVolume = Single_Piano_Data_Activity.this.volumeSeekBar.getProgress();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class GKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float maxPressure = event.getPressure();
            // MotionEvent action codes: 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE, 3 is
            // ACTION_CANCEL. getAction() is compared whole, so a secondary-pointer down or up
            // carries an index in the high bits and matches none of these branches.
            if (event.getAction() == 0) {
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity.this.drumVolume = 1.0f;
                }
                Single_Piano_Data_Activity.this.currentNoteSoundId = Single_Piano_Data_Activity.this.defaultSoundId;
                // Pressure below 0.04 is scaled up into a play volume, e.g. 0.03 * 20 = 0.6. At or
                // above 0.04 pressureVolume keeps its previous value, which starts at 1.0, so one
                // soft touch lowers the volume of later hard touches too.
                if (Single_Piano_Data_Activity.this.pressureEnabled == 1 && maxPressure < 0.04f) {
                    Single_Piano_Data_Activity.this.pressureVolume = maxPressure * 20.0f;
                }
                // With sustain and pedal both on, earlier sounds are stopped before the new chord
                // starts, so held notes do not pile up across presses.
                if (Single_Piano_Data_Activity.this.sustainMode == 1 && Single_Piano_Data_Activity.this.pedalState == 1) {
                    Single_Piano_Data_Activity.this.stopPianoSounds();
                }
                // Three streams of the same sample are started at different playback rates,
                // keyRatioA0, gKeyRate and shordVolume, to sound a chord from one sound. The
                // returned stream IDs are stored so stopPianoSounds and the fades can reach them.
                Single_Piano_Data_Activity.this.fKeyStreamId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.keyRatioA0);
                Single_Piano_Data_Activity.this.lastKeyX0 = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.gKeyRate);
                Single_Piano_Data_Activity.this.octaveShift = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.shordVolume);
                Single_Piano_Data_Activity.this.blackKey2.setBackgroundResource(R.drawable.black_key_focused);
                Single_Piano_Data_Activity.this.g3Key.setBackgroundResource(R.drawable.g_key_pressed);
                Single_Piano_Data_Activity.this.b3fKey.setBackgroundResource(R.drawable.black_key_focused);
            }
            if (event.getAction() == 1) {
                // On release, sounds stop at once only when the pedal is off. The else branch runs
                // only when sustain and pedal are both 1: it plays the release sample at the same
                // three rates, then schedules a fade.
                if (Single_Piano_Data_Activity.this.sustainMode != 1 || Single_Piano_Data_Activity.this.pedalState != 1) {
                    if (Single_Piano_Data_Activity.this.pedalState == 0) {
                        Single_Piano_Data_Activity.this.stopPianoSounds();
                    }
                } else {
                    // The release sample is loaded into releasePool by LoadSoundsTask. If that
                    // task has not run yet, releaseSoundId2 is still 0 and nothing plays.
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.keyRatioA0);
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.gKeyRate);
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.shordVolume);
                    Single_Piano_Data_Activity.this.postFadeTask();
                }
                Single_Piano_Data_Activity.this.blackKey2.setBackgroundResource(R.drawable.black_keys_background);
                Single_Piano_Data_Activity.this.g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
                Single_Piano_Data_Activity.this.b3fKey.setBackgroundResource(R.drawable.black_keys_background);
            }
            if (event.getAction() == 3) {
                Single_Piano_Data_Activity.this.stopPianoSounds();
            }
            // Returning false leaves the event unconsumed. Other handlers on the view still
            // receive it, and the view may get no later MOVE or UP events for this gesture.
            return false;
        }
    }

    public class BlackKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float maxPressure = event.getPressure();
            if (event.getAction() == 0) {
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity.this.drumVolume = 1.0f;
                }
                Single_Piano_Data_Activity.this.currentNoteSoundId = Single_Piano_Data_Activity.this.defaultSoundId;
                // Same pressure rule as the other key: 0.02 * 20 = 0.4. The stored pressureVolume
                // persists across touches.
                if (Single_Piano_Data_Activity.this.pressureEnabled == 1 && maxPressure < 0.04f) {
                    Single_Piano_Data_Activity.this.pressureVolume = maxPressure * 20.0f;
                }
                if (Single_Piano_Data_Activity.this.sustainMode == 1 && Single_Piano_Data_Activity.this.pedalState == 1) {
                    Single_Piano_Data_Activity.this.stopPianoSounds();
                }
                // Same three-stream chord as the G key, but the middle voice uses middleVolume as
                // its rate, which gives a different chord shape.
                Single_Piano_Data_Activity.this.fKeyStreamId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.keyRatioA0);
                Single_Piano_Data_Activity.this.lastKeyX0 = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.middleVolume);
                Single_Piano_Data_Activity.this.octaveShift = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.shordVolume);
                Single_Piano_Data_Activity.this.blackKey2.setBackgroundResource(R.drawable.black_key_focused);
                Single_Piano_Data_Activity.this.blackKey3.setBackgroundResource(R.drawable.black_key_focused);
                Single_Piano_Data_Activity.this.b3fKey.setBackgroundResource(R.drawable.black_key_focused);
            }
            if (event.getAction() == 1) {
                if (Single_Piano_Data_Activity.this.sustainMode != 1 || Single_Piano_Data_Activity.this.pedalState != 1) {
                    if (Single_Piano_Data_Activity.this.pedalState == 0) {
                        Single_Piano_Data_Activity.this.stopPianoSounds();
                    }
                } else {
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.keyRatioA0);
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.middleVolume);
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.shordVolume);
                    Single_Piano_Data_Activity.this.postFadeTask();
                }
                Single_Piano_Data_Activity.this.blackKey2.setBackgroundResource(R.drawable.black_keys_background);
                Single_Piano_Data_Activity.this.blackKey3.setBackgroundResource(R.drawable.black_keys_background);
                Single_Piano_Data_Activity.this.b3fKey.setBackgroundResource(R.drawable.black_keys_background);
            }
            if (event.getAction() == 3) {
                Single_Piano_Data_Activity.this.stopPianoSounds();
            }
            return false;
        }
    }

    public class BlackKeyTouchListener2 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float maxPressure = event.getPressure();
            if (event.getAction() == 0) {
                // This assignment is always overwritten by the next line, so for drums fadeVolume
                // also ends up as highVolume. fadeVolume is used here as the playback rate, not as
                // a volume.
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity.this.fadeVolume = 1.0f;
                }
                Single_Piano_Data_Activity.this.fadeVolume = Single_Piano_Data_Activity.this.highVolume;
                Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.defaultSoundId;
                // For drums the sound ID comes from pressedCount instead of defaultSoundId.
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.pressedCount;
                }
                if (Single_Piano_Data_Activity.this.pressureEnabled == 1 && maxPressure < 0.04f) {
                    // This key scales pressure by 37.5 instead of 20, so 0.02 gives 0.75. A
                    // reading just under 0.04 gives 1.5, which is above the 0.0 to 1.0 volume
                    // range SoundPool expects.
                    Single_Piano_Data_Activity.this.pressureVolume = maxPressure * 37.5f;
                }
                Single_Piano_Data_Activity.this.noteStreamId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.fadeVolume);
                Single_Piano_Data_Activity.this.isNotePlaying2 = true;
            }
            // Move events are handled only while lockState is not 1. touchX is a raw screen
            // coordinate, but it is compared with getX() of the key views, which is relative to
            // their parent. The two agree only when the parent sits at the screen's left edge.
            if (event.getAction() == 2 && Single_Piano_Data_Activity.this.lockState != 1) {
                Single_Piano_Data_Activity.this.touchX = event.getRawX();
                Single_Piano_Data_Activity.this.touchY = event.getY();
                // The threshold is 1/8 of the key width from the left edge. For example, with x =
                // 100 and width = 80 the threshold is 110. The pastGKey result computed inside
                // this branch is never read.
                if (((double) Single_Piano_Data_Activity.this.touchX) > ((double) Single_Piano_Data_Activity.this.b3Key.getX()) + (((double) Single_Piano_Data_Activity.this.b3Key.getWidth()) * 0.125d)) {
                    double d = (double) Single_Piano_Data_Activity.this.touchX;
                    double x = (double) Single_Piano_Data_Activity.this.g3Key.getX();
                    double width = (double) Single_Piano_Data_Activity.this.g3Key.getWidth();
                    Double.isNaN(width);
                    Double.isNaN(width);
                    Double.isNaN(width);
                    Double.isNaN(x);
                    Double.isNaN(x);
                    Double.isNaN(x);
                    boolean pastGKey = d > (width * 0.875d) + x;
                }
                // playKeyE0 runs only from the second move event on. The first move sets
                // touchState to 1 first.
                if (Single_Piano_Data_Activity.this.touchState != 0) {
                    Single_Piano_Data_Activity.this.playKeyE0();
                }
                Single_Piano_Data_Activity.this.touchState = 1;
                Single_Piano_Data_Activity.this.handleTouch();
            }
            if (event.getAction() == 1) {
                // On release, sustainMode and pedalState choose between playing the release
                // sample, setting the stream volume, or starting a fade. In every path that
                // sustainMode selects, isNotePlaying2 ends false and resetPlayback runs, and it
                // can run more than once per release.
                if (Single_Piano_Data_Activity.this.sustainMode != 1) {
                    if (Single_Piano_Data_Activity.this.pedalState != 1) {
                        Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.fadeVolume);
                    }
                    if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                        if (Single_Piano_Data_Activity.this.pedalState != 1) {
                            Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.noteStreamId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                            Single_Piano_Data_Activity.this.isNotePlaying2 = false;
                            Single_Piano_Data_Activity.this.resetPlayback();
                        }
                        if (Single_Piano_Data_Activity.this.pedalState != 0) {
                            Single_Piano_Data_Activity.this.startFadeOut();
                            Single_Piano_Data_Activity.this.isNotePlaying2 = false;
                            Single_Piano_Data_Activity.this.resetPlayback();
                        }
                        Single_Piano_Data_Activity.this.isNotePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    if (Single_Piano_Data_Activity.this.pedalState != 0) {
                        Single_Piano_Data_Activity.this.startFadeOut();
                        Single_Piano_Data_Activity.this.isNotePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    Single_Piano_Data_Activity.this.isNotePlaying2 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
                if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                    if (Single_Piano_Data_Activity.this.pedalState != 1) {
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.noteStreamId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                        Single_Piano_Data_Activity.this.isNotePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    if (Single_Piano_Data_Activity.this.pedalState != 0) {
                        Single_Piano_Data_Activity.this.startFadeOut();
                        Single_Piano_Data_Activity.this.isNotePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    Single_Piano_Data_Activity.this.isNotePlaying2 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
            }
            if (event.getAction() == 3) {
                // Cancel stops only the stream started by this key's last down event.
                Single_Piano_Data_Activity.this.soundPool.stop(Single_Piano_Data_Activity.this.noteStreamId);
            }
            return false;
        }
    }

    /**
     * This task loads the two short release samples into releasePool with priority 1.
     * SoundPool.load returns before decoding finishes, so the IDs can be stored before the sounds
     * are ready to play.
     */
    public class LoadSoundsTask implements Runnable {
        @Override
        public void run() {
            Single_Piano_Data_Activity.this.releaseSoundId2 = Single_Piano_Data_Activity.this.releasePool.load(Single_Piano_Data_Activity.this.getApplicationContext(), Single_Piano_Data_Activity.this.lowShortSample, 1);
            Single_Piano_Data_Activity.this.releaseSoundId = Single_Piano_Data_Activity.this.releasePool.load(Single_Piano_Data_Activity.this.getApplicationContext(), Single_Piano_Data_Activity.this.highShortSample, 1);
            try {
                // The 500 ms sleep blocks whichever thread runs this task. On the main thread it
                // would freeze the UI for that time.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. The fade loop then starts 80 ms later.
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // The loop lowers the volume by 0.01 per step until it reaches 0, about 100 steps
                // from 1.0. There is no delay between steps, so the fade finishes almost at once
                // rather than being spread out over time. Floating-point rounding may add one
                // extra step that ends slightly below zero.
                while (true) {
                    float f = this.fadeVolume;
                    if (f > 0.0f) {
                        double d = (double) f;
                        Double.isNaN(d);
                        Double.isNaN(d);
                        this.fadeVolume = (float) (d - 0.01d);
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.bHighStreamId, this.fadeVolume, this.fadeVolume);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public class FadeOutW0Task implements Runnable {
        @Override
        public void run() {
            // Same fade pattern: an 80 ms delay, then steps of 0.01 applied to cHighStreamId.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = this.volume;
                    if (f > 0.0f) {
                        double d = (double) f;
                        Double.isNaN(d);
                        Double.isNaN(d);
                        this.volume = (float) (d - 0.01d);
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.cHighStreamId, this.volume, this.volume);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public class ActiveStreamFadeTask implements Runnable {
        @Override
        public void run() {
            // Fades activeStreamId. If another play call has replaced that ID in the meantime, the
            // new stream is the one faded.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = this.volume;
                    if (f > 0.0f) {
                        double d = (double) f;
                        Double.isNaN(d);
                        Double.isNaN(d);
                        this.volume = (float) (d - 0.01d);
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.activeStreamId, this.volume, this.volume);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public class FadeJ0Sound implements Runnable {
        @Override
        public void run() {
            // Fades aStreamIdAlt with the same 0.01-per-step loop.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = this.volume;
                    if (f > 0.0f) {
                        double d = (double) f;
                        Double.isNaN(d);
                        Double.isNaN(d);
                        this.volume = (float) (d - 0.01d);
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.aStreamIdAlt, this.volume, this.volume);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public class FadeOutLStream implements Runnable {
        @Override
        public void run() {
            // ebSoundId is passed as a stream ID to setVolume. SoundPool only acts on stream IDs
            // returned by play, so this fade only has an effect if ebSoundId holds one of those.
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = this.fadeVolume;
                    if (f > 0.0f) {
                        double d = (double) f;
                        Double.isNaN(d);
                        Double.isNaN(d);
                        this.fadeVolume = (float) (d - 0.01d);
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.ebSoundId, this.fadeVolume, this.fadeVolume);
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
