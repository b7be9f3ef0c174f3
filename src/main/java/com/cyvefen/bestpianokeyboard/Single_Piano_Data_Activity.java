package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertController;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public float pitchFactor01;
    public int highKeyStreamId;
    public Button keyButton01;
    public boolean keyHeld01;
    public int sampleResId01;
    public Button keyButton02;
    public float pitchFactor02;
    public int soundId01;
    public Button keyButton03;
    public boolean keyHeld02;
    public int sampleResId02;
    public Button keyButton04;
    public float pitchFactor03;
    public int ebStreamId;
    public Button keyButton05;
    public boolean keyHeld03;
    public int sampleResId03;
    public Button keyButton06;
    public float pitchFactor04;
    public int soundId02;
    public Button keyButton07;
    public boolean keyHeld04;
    public int sampleResId04;
    public Button keyButton08;
    public float pitchFactor05;
    public int bStreamId;
    public Button keyButton09;
    public boolean keyHeld05;
    public int sampleResId05;
    public Button keyButton10;
    public float pitchFactor06;
    public int soundId03;
    public Button keyButton11;
    public boolean keyHeld06;
    public int sampleResId06;
    public TextView labelText;
    public int gStreamId;
    public Button keyButton12;
    public boolean keyHeld07;
    public int sampleResId07;
    public ToggleButton modeToggle1;
    public float pitchFactor07;
    public int lowPressureSample;
    public Button keyButton13;
    public boolean keyHeld08;
    public int sampleResId08;
    public ToggleButton modeToggle2;
    public float pitchFactor08;
    public int cStreamId;
    public Button keyButton14;
    public boolean keyHeld09;
    public int sampleResId09;
    public ToggleButton modeToggle3;
    public float pitchFactor09;
    public int sampleSoundId;
    public Button keyButton15;
    public boolean keyHeld10;
    public int sampleResId10;
    public ImageButton menuImageButton;
    public float pitchFactor10;
    public int fStreamId;
    public Button keyButton16;
    public boolean keyHeld11;
    public int highPressureSample;
    public String selectedName;
    public float pitchFactor11;
    public int soundId04;
    public Button keyButton17;
    public MediaRecorder mediaRecorder;
    public int sampleResId11;
    public b.b.h.o0 appCompatHelper;
    public float pitchFactor12;
    public int altSoundId;
    public Button keyButton18;
    public MediaPlayer mediaPlayer;
    public c.b.b.a.a.x.a_2 interstitialAd;
    public float pitchFactor13;
    public int soundId05;
    public Button keyButton19;
    public SoundPool releasePool;
    public int keyValue01;
    public float touchX;
    public int aStreamId;
    public Button keyButton20;
    public SoundPool keySoundPool;
    public String extraName;
    public int soundId06;
    public Button keyButton21;
    public String recordingPath;
    public float touchY;
    public int streamId;
    public Button keyButton22;
    public ArrayList<String> itemNames;
    public int soundId07;
    public Button keyButton23;
    public String recordingName;
    public ArrayList<Integer> itemValues;
    public int bbStreamId;
    public Button keyButton24;
    public TextView currentTimeText;
    public int keyValue02;
    public int soundId08;
    public Button keyButton25;
    public TextView totalTimeText;
    public long lastClickTime;
    public int activeStreamId;
    public Button keyButton26;
    public File baseDirectory;
    public int soundId09;
    public Button keyButton27;
    public File recordDirectory;
    public int cHighStreamId;
    public Button keyButton28;
    public File outputFile;
    public int soundId10;
    public Button keyButton29;
    public File playbackFile;
    public int bHighStreamId;
    public Button keyButton30;
    public ArrayList<String> fileNames01;
    public int soundId11;
    public Button keyButton31;
    public ArrayList<String> fileNames02;
    public int fStreamIdLow;
    public Button keyButton32;
    public ArrayList<String> fileNames03;
    public int soundId12;
    public Button keyButton33;
    public ArrayList<String> fileNames04;
    public int noteStreamId;
    public Button keyButton34;
    public ArrayList<String> fileNames05;
    public int soundId13;
    public Button keyButton35;
    public ArrayList<String> fileNames06;
    public int blackKeySoundId;
    public Button keyButton36;
    public ArrayList<String> fileNames07;
    public float pitchFactor14;
    public int touchState;
    public Button keyButton37;
    public ArrayList<String> fileNames08;
    public int keyValue03;
    public float pitchFactor15;
    public int soundId14;
    public Button keyButton38;
    public ArrayList<String> fileNames09;
    public float pitchFactor16;
    public int cHighStreamIdAlt;
    public boolean keyHeld12;
    public SeekBar keyboardSeekBar;
    public int keyValue04;
    public int soundId15;
    public int streamsActive;
    public SeekBar volumeSeekBar;
    public int aStreamIdAlt;
    public int keyValue05;
    public boolean keyHeld13;
    public SeekBar playbackSeekBar;
    public int keyValue06;
    public int soundId16;
    public boolean keyHeld14;
    public String fileName;
    public int ebSoundId;
    public boolean isLoaded;
    public float pitchFactor17;
    public int keyValue07;
    public int soundId17;
    public int keyValue08;
    public boolean keyHeld15;
    public float pitchFactor18;
    public int activeStreamId2;
    public int playbackDuration;
    public boolean backgroundPlayback;
    public float pitchFactor19;
    public int keyValue09;
    public int soundId18;
    public int keyValue10;
    public boolean keyHeld16;
    public File[] listedFiles1;
    public int aStreamIdLow;
    public int keyValue11;
    public boolean keyHeld17;
    public File[] listedFiles2;
    public int keyValue12;
    public float pitchFactor20;
    public int soundId19;
    public int keyValue13;
    public boolean keyHeld18;
    public File[] listedFiles3;
    public float pitchFactor21;
    public int drumSoundR;
    public int keyValue14;
    public boolean keyHeld19;
    public File[] listedFiles4;
    public int keyValue15;
    public float pitchFactor22;
    public int stopSoundId;
    public boolean keyHeld20;
    public int keyValue16;
    public float pitchFactor23;
    public int soundId20;
    public int keyValue17;
    public boolean keyHeld21;
    public int keyValue18;
    public float pitchFactor24;
    public int bStreamIdAlt;
    public int dStreamId;
    public boolean keyHeld22;
    public int keyValue19;
    public int keyValue20;
    public float pitchFactor25;
    public int playbackPosition;
    public int keyValue21;
    public boolean keyHeld23;
    public int keyValue22;
    public Button keyButton39;
    public float pitchFactor26;
    public int keyValue23;
    public int keyValue24;
    public boolean keyHeld24;
    public int keyValue25;
    public Button keyButton40;
    public float pitchFactor27;
    public int keyValue26;
    public int keyValue27;
    public boolean keyHeld25;
    public int keyValue28;
    public Button keyButton41;
    public float pitchFactor28;
    public int keyValue29;
    public int keyValue30;
    public boolean keyHeld26;
    public int keyValue31;
    public Button keyButton42;
    public float pitchFactor29;
    public int keyValue32;
    public int keyValue33;
    public boolean keyHeld27;
    public int keyValue34;
    public Button keyButton43;

    public final int sdkVersion = Build.VERSION.SDK_INT;
    public final Handler progressHandler = new Handler(new ProgressHandlerCallback());
    public float leftVolume = 1.0F;
    public float baseRate = 1.0F;

    // Sample playback rates for notes below the sampled pitch, by semitone distance
    public float rateMinus12 = 0.5F;
    /**
     * Each rate is the playback multiplier SoundPool applies to lower a sample by that many
     * semitones; -12 is 0.5, one octave down, and -7 at 0.6666667 (2/3) gives a fifth below.
     * SoundPool accepts rates from 0.5 to 2.0, so -12 is the lowest shift these values can give.
     */
    public float rateMinus7 = 0.6666667F;
    public float rateMinus8 = 0.625F;
    public float rateMinus3 = 0.838F;
    public float rateMinus5 = 0.75F;
    public float rateMinus1 = 0.9375F;
    public float rateMinus10 = 0.561F;
    public float rateMinus11 = 0.528F;
    public float rateMinus6 = 0.7083334F;
    public float rateMinus9 = 0.593F;
    public float rateMinus4 = 0.7916666F;
    public float rateMinus2 = 0.8854166F;

    public float keyboardVolume = 1.0F;
    public float unisonRate = 1.0F;
    public int keyMode = 1;
    public int mediaVolumeProgress = 0;
    public int current_index = 0;
    public boolean keyHeld28 = false;
    public String pendingFilePath = null;
    public boolean keyHeld29 = false;
    public boolean keyHeld30 = false;
    public int keyState01 = 0;
    public int keyState02 = 0;
    public int keyState03 = 0;
    public int keyState04 = 0;
    public int keyState05 = 0;
    public int keyState06 = 0;
    public int keyState07 = 0;
    public int keyState08 = 0;
    public int keyState09 = 0;
    public int keyState10 = 0;
    public int keyState11 = 0;
    public int keyState12 = 0;
    public int keyState13 = 0;
    public int keyState14 = 0;
    public int keyState15 = 0;
    public int keyState16 = 0;
    public int keyState17 = 0;
    public int keyState18 = 0;
    public int keyState19 = 0;
    public int keyState20 = 0;
    public int keyState21 = 0;
    public int keyState22 = 0;
    public int keyState23 = 0;
    public int keyState24 = 0;
    public int keyState25 = 0;
    public boolean keyHeld31 = false;

    // Fades the fStreamId stream down to silence
    public class FadeOutFStreamTask implements Runnable {
        public void run() {
            // new Handler() binds to the calling thread's Looper, so this task must run on a
            // thread that has one, such as the main thread, or the constructor throws.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            public void run() {
                // The whole fade runs in one pass of this loop with no delay between steps, so the
                // volume drops from 1.0 to at or below zero in about a hundred setVolume calls at
                // once; the 80 ms delay above is the only pause before the stream goes silent.
                while (this.volume > 0.0f) {
                    // The step is done in double and cast back to float, so the volume does not
                    // land exactly on zero; the loop stops on the first value at or below zero,
                    // which may be a small negative number passed to setVolume.
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    // Reads fStreamId when the step runs, not when the fade was scheduled, so if a
                    // new note overwrote the field within the 80 ms delay the new stream is the
                    // one faded.
                    Single_Piano_Data_Activity.this.keySoundPool.setVolume(Single_Piano_Data_Activity.this.fStreamId, this.volume, this.volume);
                }
            }
        }
    }



    public class ProgressHandlerCallback implements Handler.Callback {
        public boolean handleMessage(Message message) {
            // The progress value travels in message.what, so senders must put the current position
            // in milliseconds there rather than in arg1 or obj.
            int progress = message.what;
            Single_Piano_Data_Activity.this.playbackSeekBar.setProgress(progress);
            // totalTimeText shows the current position and currentTimeText shows the duration; the
            // field names are swapped against what each displays, so renaming either view changes
            // what the user sees.
            Single_Piano_Data_Activity.this.totalTimeText.setText(Single_Piano_Data_Activity.this.formatTime(progress));
            Single_Piano_Data_Activity.this.currentTimeText.setText(Single_Piano_Data_Activity.this.formatTime(Single_Piano_Data_Activity.this.playbackDuration));
            return true;
        }
    }


    public class LoadSoundsTask implements Runnable {
        public void run() {
            // Both loads are asynchronous; the returned ids can be used with play only after
            // SoundPool reports the load complete, and the half-second sleep below only gives
            // loading time on this thread.
            Single_Piano_Data_Activity.this.sampleSoundId = releasePool.load(getApplicationContext(), Single_Piano_Data_Activity.this.sampleResId10, 1);
            // highPressureSample holds the resource id to load and lowPressureSample receives the
            // resulting sound id.
            Single_Piano_Data_Activity.this.lowPressureSample = releasePool.load(getApplicationContext(), Single_Piano_Data_Activity.this.highPressureSample, 1);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    public class DismissClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }


    // Fades the fStreamIdLow stream down to silence
    public class FadeOutScheduler implements Runnable {
        public void run() {
            new Handler().postDelayed(new FadeOutStep(), 80);
        }

        public class FadeOutStep implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                while (this.fadeVolume > 0.0f) {
                    this.fadeVolume = (float) (((double) this.fadeVolume) - 0.01d);
                    Single_Piano_Data_Activity.this.keySoundPool.setVolume(Single_Piano_Data_Activity.this.fStreamIdLow, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }


    // Fades the activeStreamId2 stream down to silence
    public class FadeOutActiveTask implements Runnable {
        public void run() {
            new Handler().postDelayed(new FadeOutThirdStep(), 80);
        }

        public class FadeOutThirdStep implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                while (this.fadeVolume > 0.0f) {
                    this.fadeVolume = (float) (((double) this.fadeVolume) - 0.01d);
                    Single_Piano_Data_Activity.this.keySoundPool.setVolume(Single_Piano_Data_Activity.this.activeStreamId2, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }


    // Fades the ebSoundId stream down to silence
    public class FadeOutEbTask implements Runnable {
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                while (this.fadeVolume > 0.0f) {
                    this.fadeVolume = (float) (((double) this.fadeVolume) - 0.01d);
                    Single_Piano_Data_Activity.this.keySoundPool.setVolume(Single_Piano_Data_Activity.this.ebSoundId, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }


    public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
        public void onPrepared(MediaPlayer player) {
            player.start();
            // If start did not leave the player playing, no seek bar or progress updates are set
            // up and the failure path runs instead.
            if (player.isPlaying()) {
                Single_Piano_Data_Activity.this.isLoaded = true;
                // Seeks back to the start after start(), so the position read next is expected to
                // be at or near zero.
                player.seekTo(0);
                Single_Piano_Data_Activity.this.playbackPosition = player.getCurrentPosition();
                Single_Piano_Data_Activity.this.playbackDuration = player.getDuration();
                // The seek bar's max is the duration in milliseconds, so its progress values are
                // the same millisecond positions sent to the progress handler.
                Single_Piano_Data_Activity.this.playbackSeekBar.setMax(Single_Piano_Data_Activity.this.playbackDuration);
                Single_Piano_Data_Activity.this.playbackSeekBar.setOnSeekBarChangeListener(new PlaybackSeekListener());
                Single_Piano_Data_Activity.this.startProgressUpdates();
                return;
            }
            Single_Piano_Data_Activity.this.handlePlaybackFailure();
        }
    }


    public void resetPlayback() {
        resetKeyBackgrounds();

        this.touchX = 0.0f;
        this.touchY = 0.0f;

        // Key states are cleared only when touchState is 1; otherwise only the backgrounds and
        // touch coordinates are reset.
        if (this.touchState == 1) {
            this.keyState01 = 0;
            this.keyState16 = 0;
            this.keyState02 = 0;
            this.keyState17 = 0;
            this.keyState03 = 0;
            this.keyState04 = 0;
            this.keyState18 = 0;
            this.keyState05 = 0;
            this.keyState19 = 0;
            this.keyState06 = 0;
            this.keyState20 = 0;
            this.keyState07 = 0;
            this.keyState08 = 0;
            this.keyState21 = 0;
            this.keyState09 = 0;
            this.keyState22 = 0;
            this.keyState10 = 0;
            this.keyState11 = 0;
            this.keyState23 = 0;
            this.keyState12 = 0;
            this.keyState24 = 0;
            this.keyState13 = 0;
            this.keyState25 = 0;
            this.keyState14 = 0;
            this.keyState15 = 0;

            // Streams are stopped only while streamsActive is 1. touchState is cleared only inside
            // this branch, so with streamsActive at any other value touchState stays 1 and the
            // next call clears the key states again.
            if (this.streamsActive == 1) {
                // SoundPool.stop on an id that is not playing or was never set, including the
                // default 0, does nothing, so all 25 fields can be stopped without checking each
                // one.
                this.keySoundPool.stop(this.stopSoundId);
                this.keySoundPool.stop(this.dStreamId);
                this.keySoundPool.stop(this.drumSoundR);
                this.keySoundPool.stop(this.aStreamIdLow);
                this.keySoundPool.stop(this.bStreamIdAlt);
                this.keySoundPool.stop(this.ebSoundId);
                this.keySoundPool.stop(this.activeStreamId2);
                this.keySoundPool.stop(this.aStreamIdAlt);
                this.keySoundPool.stop(this.blackKeySoundId);
                this.keySoundPool.stop(this.noteStreamId);
                this.keySoundPool.stop(this.fStreamIdLow);
                this.keySoundPool.stop(this.bHighStreamId);
                this.keySoundPool.stop(this.activeStreamId);
                this.keySoundPool.stop(this.cHighStreamId);
                this.keySoundPool.stop(this.bbStreamId);
                this.keySoundPool.stop(this.streamId);
                this.keySoundPool.stop(this.aStreamId);
                this.keySoundPool.stop(this.cHighStreamIdAlt);
                this.keySoundPool.stop(this.altSoundId);
                this.keySoundPool.stop(this.cStreamId);
                this.keySoundPool.stop(this.fStreamId);
                this.keySoundPool.stop(this.gStreamId);
                this.keySoundPool.stop(this.bStreamId);
                this.keySoundPool.stop(this.ebStreamId);
                this.keySoundPool.stop(this.highKeyStreamId);

                this.touchState = 0;

            }
        }
    }

    public void showVolumeDialog(View view) {
        b.b.c.g.a_2 builder = new b.b.c.g.a_2(this);
        View customView = View.inflate(this, R.layout.volumedialog, (ViewGroup) findViewById(R.id.layout_seekbar));
        builder.a.d = "Volume Control";
        builder.b(customView);
        this.volumeSeekBar = (SeekBar) customView.findViewById(R.id.media_seekBar);
        // The media volume slider is wired only after a recording has been loaded, because its
        // listener and setVolume use mediaPlayer.
        if (this.isLoaded) {
            // A saved progress of 0 is treated as unset, so the slider and volume keep their
            // defaults; a deliberate zero volume is not restored the next time the dialog opens.
            if (this.mediaVolumeProgress != 0) {
                this.volumeSeekBar.setProgress(this.mediaVolumeProgress);
                // Slider progress maps to volume as progress / 100, so 50 gives 0.5; the same
                // value goes to both channels.
                this.leftVolume = ((float) this.mediaVolumeProgress) / 100.0f;
                this.mediaPlayer.setVolume(this.leftVolume, this.leftVolume);
            }
            this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener());
        }
        this.keyboardSeekBar = (SeekBar) customView.findViewById(R.id.keyboard_seekBar);
        // current_index is the saved keyboard slider position; 0 again means unset and
        // keyboardVolume stays at its default of 1.0.
        if (this.current_index != 0) {
            this.keyboardSeekBar.setProgress(this.current_index);
            this.keyboardVolume = ((float) this.current_index) / 100.0f;
        }
        this.keyboardSeekBar.setOnSeekBarChangeListener(new KeyboardSeekListener());
        DismissClickListener dismissListener = new DismissClickListener();
        AlertController.b_2 alertParams = builder.a;
        alertParams.f = "OK";
        alertParams.g = dismissListener;
        // The dialog is built and then shown; the OK button only dismisses it, and any volume
        // change takes effect through the slider listeners, not on confirm.
        builder.a();
        builder.c();
    }

    public void onBackPressed() {
        // The launch screen is started before the playback cleanup below, so cleanup runs while
        // the next activity is already starting.
        startActivity(new Intent(getApplicationContext(), Launch_Activity.class));
        AppExitHelper.onExit();
        // When a recording is loaded with background playback on, playback stops and recording
        // stops. With background playback off, playback stops only if a recording is loaded and
        // the method returns early without calling stopRecording. With background playback on and
        // nothing loaded, only stopRecording runs.
        if (this.isLoaded && this.backgroundPlayback) {
            stopPlayback();
        } else if (!this.backgroundPlayback) {
            if (this.isLoaded) {
                stopPlayback();
            }
            return;
        }
        stopRecording();
    }

}
