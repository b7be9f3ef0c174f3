package com.cyvefen.bestpianokeyboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import app.ui.SinglePianoDataInstrumentsTask;
import c.b.b.a.a.AdRequest;
import common.app.util.helpers.AppUtils;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {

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
    public PopupMenu appCompatHelper;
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
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.fStreamId, this.volume, this.volume);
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
            Single_Piano_Data_Activity.this.currentTimeText.setText(Single_Piano_Data_Activity.this.formatTime(Single_Piano_Data_Activity.this.defaultPlaybackPosition));
            return true;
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
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.fStreamIdLow, this.fadeVolume, this.fadeVolume);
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
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.activeStreamId2, this.fadeVolume, this.fadeVolume);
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
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.ebSoundId, this.fadeVolume, this.fadeVolume);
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
                Single_Piano_Data_Activity.this.defaultPlaybackPosition = player.getDuration();
                // The seek bar's max is the duration in milliseconds, so its progress values are
                // the same millisecond positions sent to the progress handler.
                Single_Piano_Data_Activity.this.playbackSeekBar.setMax(Single_Piano_Data_Activity.this.defaultPlaybackPosition);
                Single_Piano_Data_Activity.this.playbackSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
                Single_Piano_Data_Activity.this.startPlaybackProgress();
                return;
            }
            Single_Piano_Data_Activity.this.sendStopMessage();
        }
    }


    public void resetPlayback() {
        resetKeyBackgrounds();

        this.touchX = 0.0f;
        this.touchY = 0.0f;

        // Key states are cleared only when touchState is 1; otherwise only the backgrounds and
        // touch coordinates are reset.
        if (this.touchState == 1) {
            this.counterM3 = 0;
            this.blackKeyPressed2 = 0;
            this.counterN3 = 0;
            this.blackKeyPressed3 = 0;
            this.counterO3 = 0;
            this.counterP3 = 0;
            this.blackKeyPressed4 = 0;
            this.counterQ3 = 0;
            this.blackKeyPressed5 = 0;
            this.counterR3 = 0;
            this.blackKeyPressed6 = 0;
            this.counterS3 = 0;
            this.counterT3 = 0;
            this.blackKeyPressed7 = 0;
            this.counterU3 = 0;
            this.blackKeyPressed8 = 0;
            this.counterV3 = 0;
            this.counterW3 = 0;
            this.blackKeyPressed9 = 0;
            this.counterX3 = 0;
            this.blackKeyPressed10 = 0;
            this.counterY3 = 0;
            this.blackKeyPressed11 = 0;
            this.counterZ3 = 0;
            this.blackKeyPressed1 = 0;

            // Streams are stopped only while keyMode is 1. touchState is cleared only inside
            // this branch, so with keyMode at any other value touchState stays 1 and the
            // next call clears the key states again.
            if (this.keyMode == 1) {
                // SoundPool.stop on an id that is not playing or was never set, including the
                // default 0, does nothing, so all 25 fields can be stopped without checking each
                // one.
                this.soundPool.stop(this.stopSoundId);
                this.soundPool.stop(this.dStreamId);
                this.soundPool.stop(this.drumSoundR);
                this.soundPool.stop(this.aStreamIdLow);
                this.soundPool.stop(this.bStreamIdAlt);
                this.soundPool.stop(this.ebSoundId);
                this.soundPool.stop(this.activeStreamId2);
                this.soundPool.stop(this.aStreamIdAlt);
                this.soundPool.stop(this.blackKeySoundId);
                this.soundPool.stop(this.noteStreamId);
                this.soundPool.stop(this.fStreamIdLow);
                this.soundPool.stop(this.bHighStreamId);
                this.soundPool.stop(this.activeStreamId);
                this.soundPool.stop(this.cHighStreamId);
                this.soundPool.stop(this.bbStreamId);
                this.soundPool.stop(this.streamId);
                this.soundPool.stop(this.aStreamId);
                this.soundPool.stop(this.cHighStreamIdAlt);
                this.soundPool.stop(this.altSoundId);
                this.soundPool.stop(this.cStreamId);
                this.soundPool.stop(this.fStreamId);
                this.soundPool.stop(this.gStreamId);
                this.soundPool.stop(this.bStreamId);
                this.soundPool.stop(this.ebStreamId);
                this.soundPool.stop(this.highKeyStreamId);

                this.touchState = 0;

            }
        }
    }

    public void showVolumeDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = View.inflate(this, R.layout.volumedialog, (ViewGroup) findViewById(R.id.layout_seekbar));
        builder.setTitle("Volume Control");
        builder.setView(customView);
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
        this.keyboardSeekBar.setOnSeekBarChangeListener(new PressureSeekListener());
        DismissClickListener dismissListener = new DismissClickListener();
        builder.setPositiveButton("OK", dismissListener);
        // The dialog is built and then shown; the OK button only dismisses it, and any volume
        // change takes effect through the slider listeners, not on confirm.
        builder.create();
        builder.show();
    }

    public void onBackPressed() {
        // The launch screen is started before the playback cleanup below, so cleanup runs while
        // the next activity is already starting.
        startActivity(new Intent(getApplicationContext(), Launch_Activity.class));
        ExitHelper.onExit();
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

    public Button c3Key, d3Key, e3Key, f3Key, g3Key, aKeyButton, b3fKey, b3Key, keyButtonC4, keyButtonD4;
    public Button keyButtonE4, octave3Button, octave5Button, octave6Button, octave2Button, cKeyButton, dKeyButton, f4Key, g4Key, a4Key, b4Key;
    public Button blackKey1, blackKey2, blackKey3, blackKey5, blackKey6, blackKey7, blackKey8, blackKey9, blackKey11, ebKeyButton, b4fKey;
    public boolean slideSecondActive;
    public Button chordFButton, chordEButton, loopButton, menuButton, playlistButton, webPlaylistButton, stopButton;
    public Button playButton, recordButton, prevButton, nextButton;
    public TextView statusTextView;
    public boolean drumLoopActive;
    public ArrayList<String> musicFiles, soundNames, songNames, chordNames, nameList2, nameList5, fileList, nameList9, activePlaylist;
    public ArrayList<Integer> idList;
    public String currentSongPath, selectedFileName, instrumentName;
    public File fileTwo, fileThree, fileFour, fileOne;
    public c.b.b.a.a.x.a_2 adHelper;
    public File[] fileArray2, audioFiles, fileArray3, fileArray4;
    public float posX, posY, posR, posZ;
    public int drumSoundA, drumSoundB, drumSoundD, drumSoundE, drumSoundF, drumSoundG, drumSoundId3, drumSoundId4, drumSoundH, drumSoundId5, drumSoundO;
    public int fKeyStreamId;
    public int lowKeyStreamId;
    public int defaultSoundId;
    public int aKeyStreamId;
    public float masterVolume = 1.0f, keyRate, playbackSpeed = 1.0f;

    public float defaultScale = 0.5f;

    public int pedalState, sustainMode, pressedCount, currentOctaveIndex = 0, instrumentCount;
    public int selectedFileIndex, octaveShift;
    public boolean isAutoPlay, isRecording = false, looping, pressActive, keyHeld, slideActive, isPlaying;

    public int savedVolume = 0;
    public ToggleButton swipeButton, touchToggle, sustainToggle;
    public ImageButton instrumentsButton;

    @SuppressLint({"WrongViewCast", "ClickableViewAccessibility", "RestrictedApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The permission prompt is gated only on CAMERA being denied (-1). If CAMERA is already
        // granted, the storage permissions are never requested here even when they are missing.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == -1) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            101);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_single_piano_data);
        currentSongPath = Locale.getDefault().getLanguage();
        Log.d("Lang", "Device Language: =" + currentSongPath);
        // Up to Android 9 an absolute path to the shared Music folder is built. On newer versions
        // only the relative name "Music" is used, so fileThree resolves against the process
        // working directory and listFiles() usually returns null.
        if (sdkVersion <= Build.VERSION_CODES.P) {
            selectedFileName = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MUSIC;
        } else {
            selectedFileName = "" + Environment.DIRECTORY_MUSIC;
        }
        // Environment starts
        fileTwo = new File(getExternalFilesDir(null), "/myRecords");
        fileThree = new File(selectedFileName);
        fileFour = new File("/storage/sdcard0/usbStorage/Music");
        fileOne = new File("/storage/extSdCard/Music");
        // Environment finishes

        // ListArray starts

        songNames = new ArrayList<String>();
        idList = new ArrayList<Integer>();
        activePlaylist = new ArrayList<String>();
        // fileArray4 is listed before the directory is created further down, so on the very first
        // launch it is null and musicFiles stays empty.
        fileArray4 = fileTwo.listFiles();
        musicFiles = new ArrayList<String>();
        fileArray2 = fileThree.listFiles();
        nameList2 = new ArrayList<String>();
        fileArray3 = fileFour.listFiles();
        nameList9 = new ArrayList<String>();
        soundNames = new ArrayList<String>();
        audioFiles = fileOne.listFiles();
        nameList5 = new ArrayList<String>();
        fileList = new ArrayList<String>();
        chordNames = new ArrayList<String>();
        Constant appConstants = (Constant) getApplication();
        instrumentCount = appConstants.instrumentIndex;

        selectedFileIndex = 0;

        // listFiles() returns null for a missing or unreadable directory; both null and empty skip
        // the loop.
        if (fileArray2 != null && fileArray2.length > 0) {

            // Names are added in reverse listing order, e.g. for listing [a, b, c] nameList2
            // becomes [c, b, a]. listFiles() itself gives no guaranteed order.
            for (int index = 0; index <= fileArray2.length - 1; index++) {
                String item = fileArray2[fileArray2.length - 1 - index].getName();
                nameList2.add(item);
                System.out.println("Index: " + index + " - Item: " + item);
                // This only exits when there is a single entry, which the loop bound already
                // handles, so it does not change the result.
                if (fileArray2.length - 1 == 0) break;
            }

        }

        if (fileArray3 != null && fileArray3.length > 0) {

            for (int index = 0; index <= fileArray3.length - 1; index++) {
                String item = fileArray3[fileArray3.length - 1 - index].getName();
                nameList9.add(item);
                System.out.println("Index: " + index + " - Item: " + item);
                if (fileArray3.length - 1 == 0) break;
            }

        }

        // The external-SD music list takes priority: the app's own recordings folder is listed
        // into musicFiles only when audioFiles is null or empty, so at most one of soundNames and
        // musicFiles is filled here.
        if (audioFiles != null && audioFiles.length > 0) {

            for (int index = 0; index <= audioFiles.length - 1; index++) {
                String item = audioFiles[audioFiles.length - 1 - index].getName();
                soundNames.add(item);
                System.out.println("Index: " + index + " - Item: " + item);
                if (audioFiles.length - 1 == 0) break;
            }

        } else if (fileArray4 != null && fileArray4.length > 0) {

            for (int index = 0; index <= fileArray4.length - 1; index++) {
                String item = fileArray4[fileArray4.length - 1 - index].getName();
                musicFiles.add(item);
                System.out.println("Index: " + index + " - Item: " + item);
                if (fileArray4.length - 1 == 0) break;
            }

        }
        //ListArray finishes

        //Key Buttons

        c3Key = findViewById(R.id.C_key);
        blackKey1 = findViewById(R.id.Cs_key);
        d3Key = findViewById(R.id.D_key);
        e3Key = findViewById(R.id.E_key);
        blackKey2 = findViewById(R.id.Ef_key);
        f3Key = findViewById(R.id.F_key);
        blackKey3 = findViewById(R.id.Fs_key);
        g3Key = findViewById(R.id.G_key);
        blackKey5 = findViewById(R.id.Gs_key);
        aKeyButton = findViewById(R.id.A_key);
        b3fKey = findViewById(R.id.Bf_key);
        b3Key = findViewById(R.id.B_key);
        cKeyButton = findViewById(R.id.Co_key);
        blackKey7 = findViewById(R.id.Cos_key);
        dKeyButton = findViewById(R.id.Do_key);
        ebKeyButton = findViewById(R.id.Eo_key);
        blackKey8 = findViewById(R.id.Eof_key);
        f4Key = findViewById(R.id.Fo_key);
        blackKey11 = findViewById(R.id.Fos_key);
        g4Key = findViewById(R.id.Go_key);
        blackKey9 = findViewById(R.id.Gos_key);
        a4Key = findViewById(R.id.Ao_key);
        b4fKey = findViewById(R.id.Bof_key);
        b4Key = findViewById(R.id.Bo_key);
        blackKey6 = findViewById(R.id.C2_key);

        //Octave buttons

        keyButtonC4 = findViewById(R.id.button_octave1);
        keyButtonD4 = findViewById(R.id.button_octave2);
        keyButtonE4 = findViewById(R.id.button_octave3);

        octave3Button = findViewById(R.id.button_octave4);

        octave5Button = findViewById(R.id.button_octave5);
        octave6Button = findViewById(R.id.button_octave6);
        octave2Button = findViewById(R.id.button_octave7);

        instrumentsButton = findViewById(R.id.button_InstrumentsMain);
        instrumentsButton.setBackgroundResource(R.drawable.button_focused);
        sustainToggle = findViewById(R.id.button_Sustain);
        touchToggle = findViewById(R.id.button_touch);
        swipeButton = findViewById(R.id.button_swipePlayOn);
        // pedalState is forced to 1 on every creation, while sustainMode comes from the
        // Application-wide Constant, so it survives across activities.
        pedalState = 1;
        Constant my_globals = (Constant) getApplication();
        sustainMode = my_globals.primaryFlag;
        Log.d("SOUNDSUS", "SoundSus: " + sustainMode);
        //Media button

        stopButton = findViewById(R.id.button_stop);
        recordButton = findViewById(R.id.button_record);
        prevButton = findViewById(R.id.button_skip_prev);
        playButton = findViewById(R.id.button_play);
        nextButton = findViewById(R.id.button_skip_next);
        loopButton = findViewById(R.id.button_loop);
        totalTimeText = findViewById(R.id.elapsedTimeLabel);
        statusTextView = findViewById(R.id.nowPlayingLabel);
        currentTimeText = findViewById(R.id.totalTimeLabel);
        menuButton = findViewById(R.id.button_menu);
        playbackSeekBar = findViewById(R.id.audio_seekBar);
        playlistButton = findViewById(R.id.button_playlist);
        webPlaylistButton = findViewById(R.id.button_webplaylist);
        // Finish media button
        Button volumeButton = findViewById(R.id.button_volume);
        volumeButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                showVolumeDialog(view);
            }});
        // The result of mkdir() is ignored; if it fails, recordings written into fileTwo later
        // will fail.
        if (!fileTwo.exists()) {
            fileTwo.mkdir();
        }

        // The sound pools must exist before the instrument and key listeners below can play
        // anything.
        createSoundPools();
        // Instruments

        if (((Constant)getApplication()).previous == 2) {
            instrumentName = ((Constant)getApplication()).primaryInstrument;
            Log.d("SOUNDSWITCH", "SoundSwitch = " + instrumentName);
        } else {
            instrumentName = "grandpiano";
        }

        Resources res = getResources();
        // Several groups (strings, orchestral, arcbass, and unknown names) reuse the piano icon;
        // only the icon changes here, not the loaded sound.
        if (instrumentName.equals("grandpiano") || instrumentName.equals("midigrand") ||
                instrumentName.equals("warmpiano") || instrumentName.equals("honkytonkpiano") ||
                instrumentName.equals("brightpiano") || instrumentName.equals("octavepiano")) {
            instrumentsButton.setImageResource(R.drawable.ic_gpiano);
        } else if (instrumentName.equals("epiano") || instrumentName.equals("epianophase") ||
                instrumentName.equals("epianogalaxy") || instrumentName.equals("epianojazzchorus") ||
                instrumentName.equals("epianovintage")) {
            instrumentsButton.setImageResource(R.drawable.ic_epiano);
        } else if (instrumentName.equals("strings") || instrumentName.equals("allegrostrings") ||
                instrumentName.equals("tremolostrings") || instrumentName.equals("synthstrings")) {
            instrumentsButton.setImageResource(R.drawable.ic_gpiano);
        } else if (instrumentName.equals("violin") || instrumentName.equals("violinsolo") ||
                instrumentName.equals("violinquartet")) {
            // The returned drawable is discarded; only the setImageResource call below changes the
            // button.
            ResourcesCompat.getDrawable(res, R.drawable.ic_violin, getTheme());
            instrumentsButton.setImageResource(R.drawable.ic_violin);
        } else if (instrumentName.equals("cello") || instrumentName.equals("pizzicato") ||
                instrumentName.equals("hitorchestra") || instrumentName.equals("orchestrahorn") ||
                instrumentName.equals("orchestraoboe") || instrumentName.equals("synthbrass") ||
                instrumentName.equals("synthsaw") || instrumentName.equals("choirahh") || instrumentName.equals("choirooh")) {
            instrumentsButton.setImageResource(R.drawable.ic_gpiano);
        } else if (instrumentName.equals("drums")) {
            instrumentsButton.setImageResource(R.drawable.ic_drumset);
        } else if (instrumentName.equals("brass")) {
            instrumentsButton.setImageResource(R.drawable.ic_horn);
        } else if (instrumentName.equals("trumpet")) {
            instrumentsButton.setImageResource(R.drawable.ic_trumpet);
        } else if (instrumentName.equals("folkguitar")) {
            instrumentsButton.setImageResource(R.drawable.ic_folkguitar);
        } else if (instrumentName.equals("nylonguitar")) {
            instrumentsButton.setImageResource(R.drawable.ic_nylonguitar);
        } else if (instrumentName.equals("cleanguitar")) {
            instrumentsButton.setImageResource(R.drawable.ic_clean_eguitar);
        } else if (instrumentName.equals("crunchguitar")) {
            instrumentsButton.setImageResource(R.drawable.ic_crunch_eguitar);
        } else if (instrumentName.equals("tremologuitar")) {
            instrumentsButton.setImageResource(R.drawable.ic_picktrem_aguitar);
        } else if (instrumentName.equals("tenorsax")) {
            instrumentsButton.setImageResource(R.drawable.ic_tenorsax);
        } else if (instrumentName.equals("tenorsaxduet")) {
            instrumentsButton.setImageResource(R.drawable.ic_tenorsax2);
        } else if (instrumentName.equals("flute")) {
            instrumentsButton.setImageResource(R.drawable.ic_flute);
        } else if (instrumentName.equals("rockorgan") || instrumentName.equals("rotaryorgan") ||
                instrumentName.equals("jazzorgan1") || instrumentName.equals("jazzorgan2") ||
                instrumentName.equals("churchorgan") || instrumentName.equals("danceorgan")) {
            instrumentsButton.setImageResource(R.drawable.ic_organ);
        } else if (instrumentName.equals("accordion")) {
            instrumentsButton.setImageResource(R.drawable.ic_accordion);
        } else if (instrumentName.equals("bandoneon")) {
            instrumentsButton.setImageResource(R.drawable.ic_bandoneon);
        } else if (instrumentName.equals("electricbass")) {
            instrumentsButton.setImageResource(R.drawable.ic_bassguitar);
        } else if (instrumentName.equals("arcbass")) {
            instrumentsButton.setImageResource(R.drawable.ic_gpiano);
        } else if (instrumentName.equals("harp")) {
            instrumentsButton.setImageResource(R.drawable.ic_harp);
        } else if (instrumentName.equals("xylophone")) {
            instrumentsButton.setImageResource(R.drawable.ic_xylophone);
        } else if (instrumentName.equals("vibraphone")) {
            instrumentsButton.setImageResource(R.drawable.ic_vibraphone);
        } else if (instrumentName.equals("musicbox")) {
            instrumentsButton.setImageResource(R.drawable.ic_musicbox);
        } else if (instrumentName.equals("steeldrums")) {
            instrumentsButton.setImageResource(R.drawable.ic_steel_drum);
        } else {
            instrumentsButton.setImageResource(R.drawable.ic_gpiano);
        }
        // Both setup calls come after instrumentName is resolved, in case they depend on it.
        loadInstrumentSamples();
        setupSoundControls();

        //Text color

        c3Key.setTextColor(Color.BLACK);
        d3Key.setTextColor(Color.BLACK);
        e3Key.setTextColor(Color.BLACK);
        f3Key.setTextColor(Color.BLACK);
        g3Key.setTextColor(Color.BLACK);
        aKeyButton.setTextColor(Color.BLACK);
        b3Key.setTextColor(Color.BLACK);
        cKeyButton.setTextColor(Color.BLACK);
        dKeyButton.setTextColor(Color.BLACK);
        ebKeyButton.setTextColor(Color.BLACK);
        f4Key.setTextColor(Color.BLACK);
        g4Key.setTextColor(Color.BLACK);
        a4Key.setTextColor(Color.BLACK);
        b4Key.setTextColor(Color.BLACK);
        blackKey6.setTextColor(Color.BLACK);
        // setKeyLabels runs after the black text colors are set, so any colors it applies take
        // precedence.
        setKeyLabels();

        //Listeners
        //Main
        c3Key.setOnTouchListener(new PlayTouchListener());
        blackKey1.setOnTouchListener(new PadTouchListener());
        d3Key.setOnTouchListener(new BlackKeyTouchListener5());
        blackKey2.setOnTouchListener(new SecondSlideTouchListener());
        e3Key.setOnTouchListener(new KeyTouchListener());
        f3Key.setOnTouchListener(new MainKeyTouchListener());
        blackKey3.setOnTouchListener(new KeyTouchListener9());
        g3Key.setOnTouchListener(new KeyReleaseTouchListener());
        blackKey5.setOnTouchListener(new AltKeyTouchListener());
        aKeyButton.setOnTouchListener(new BlackKeyTouchListener2());
        b3fKey.setOnTouchListener(new SlideTouchListener());
        b3Key.setOnTouchListener(new ChordKeyTouchListener2());
        //Right
        cKeyButton.setOnTouchListener(new RightKeyTouchListener());
        blackKey7.setOnTouchListener(new LeftKeyTouchListener());
        dKeyButton.setOnTouchListener(new TouchEventListener());
        blackKey8.setOnTouchListener(new KeyTouchListener11());
        ebKeyButton.setOnTouchListener(new gTouchListener());
        f4Key.setOnTouchListener(new G4KeyTouchListener());
        blackKey11.setOnTouchListener(new F4KeyTouchListener());
        g4Key.setOnTouchListener(new ModeKeyTouchListener());
        blackKey9.setOnTouchListener(new PressKeyTouchListener());
        a4Key.setOnTouchListener(new KeyTouchListener5());
        b4fKey.setOnTouchListener(new KeyTouchListener4());
        b4Key.setOnTouchListener(new BlackKeyTouchListener4());
        blackKey6.setOnTouchListener(new KeyTouchListener22());

        // Chord button listeners
        ((Button) findViewById(R.id.button_C)).setOnTouchListener(new TripleKeyTouchListener());
        ((Button) findViewById(R.id.button_Cm)).setOnTouchListener(new KeyChordTouchListener());
        ((Button) findViewById(R.id.button_Cs)).setOnTouchListener(new KeyTouchListener6());
        ((Button) findViewById(R.id.button_Csm)).setOnTouchListener(new KeyTouchListener8());
        ((Button) findViewById(R.id.button_D)).setOnTouchListener(new DoubleKeyTouchListener());
        ((Button) findViewById(R.id.button_Dm)).setOnTouchListener(new TripleKeyTouchListener2());
        ((Button) findViewById(R.id.button_Ef)).setOnTouchListener(new GKeyTouchListener());
        ((Button) findViewById(R.id.button_Efm)).setOnTouchListener(new BlackKeyTouchListener());
        chordEButton = findViewById(R.id.button_E);
        chordEButton.setOnTouchListener(new BlackKeyTouchListener3());
        ((Button) findViewById(R.id.button_Em)).setOnTouchListener(new PianoKeyTouchListener());
        chordFButton = findViewById(R.id.button_F);
        chordFButton.setOnTouchListener(new KeyPressListener());
        ((Button) findViewById(R.id.button_Fm)).setOnTouchListener(new ChordTouchListener());
        ((Button) findViewById(R.id.button_Fs)).setOnTouchListener(new PressureTouchListener());
        ((Button) findViewById(R.id.button_Fsm)).setOnTouchListener(new KeyDownTouchListener());
        ((Button) findViewById(R.id.button_G)).setOnTouchListener(new KeyTouchListener10());
        ((Button) findViewById(R.id.button_Gm)).setOnTouchListener(new KeyTouchListener2());
        ((Button) findViewById(R.id.button_Gs)).setOnTouchListener(new CChordTouchListener());
        ((Button) findViewById(R.id.button_Gsm)).setOnTouchListener(new EbChordTouchListener());
        ((Button) findViewById(R.id.button_A)).setOnTouchListener(new KeyPressTouchListener());
        ((Button) findViewById(R.id.button_Am)).setOnTouchListener(new KeyTouchListener7());
        ((Button) findViewById(R.id.button_Bf)).setOnTouchListener(new DrumKeyTouchListener());
        ((Button) findViewById(R.id.button_Bfm)).setOnTouchListener(new ChordKeyTouchListener3());
        ((Button) findViewById(R.id.button_B)).setOnTouchListener(new KeyTouchListener3());
        ((Button) findViewById(R.id.button_Bm)).setOnTouchListener(new ChordKeyTouchListener());

        //Media button

        recordButton.setOnClickListener(new InstrumentClickListener());
        playButton.setOnClickListener(new PlayButtonClickListener());
        stopButton.setOnClickListener(new PlaylistTabClickListener());
        // Looping starts enabled, and the focused background is set to match; the two must stay in
        // sync when changing the default.
        looping = true;
        loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
        loopButton.setOnClickListener(new LoopToggleClickListener());
        prevButton.setOnClickListener(new PreviousTrackClickListener());
        nextButton.setOnClickListener(new NextTrackClickListener());

                initAds();
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);


                // Loads an interstitial asynchronously. adHelper stays null until the load
                // callback runs, so any use before then must check for null.
                c.b.b.a.a.x.a_2.a(
                        Single_Piano_Data_Activity.this,
                        getString(R.string.InterstitialAd),
                        adRequest,
                        new SinglePianoDataStateHolder());

    }

    /**
     * Schedules a one-shot fade of bbStreamId on soundPool 80 ms after it runs; the stream id
     * is read when FadeStep runs, so a stream started after scheduling is the one that gets faded.
     */
    public class BbStreamFadeTask implements Runnable {

        @Override
        public void run() {
            // A new Handler is created on each run, so this must be called on a thread with a
            // Looper (normally the main thread), or the constructor throws.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        /**
         * volume starts at 1.0 for every new FadeStep, so the fade always begins from full volume
         * regardless of the stream's current level.
         */
        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            // Steps the stream volume down until it reaches zero
            @Override
            public void run() {
                // The loop runs synchronously with no delay between steps, so the volume drops
                // from 1.0 to at or below zero in about 100 setVolume calls within a single run;
                // the 80 ms postDelayed is the only pause, and there is no audible ramp between
                // steps.
                while (volume > 0.0f) {
                    // Subtracting the double 0.01 from a float accumulates rounding error, so the
                    // last value passed may be slightly negative rather than exactly 0.0; the loop
                    // still stops because the test is volume > 0.0f.
                    volume -= 0.01;
                    soundPool.setVolume(bbStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same pattern as BbStreamFadeTask, applied to cHighStreamId.
     */
    public class CHighStreamFadeTask implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float fVolume = 1.0f;

            @Override
            public void run() {
                // Same synchronous loop as the other fade steps: about 100 setVolume calls on
                // cHighStreamId in one pass, with no delay between them.
                while (fVolume > 0.0f) {
                    fVolume -= 0.01;
                    soundPool.setVolume(cHighStreamId, fVolume, fVolume);
                }
            }
        }
    }

    /**
     * Same pattern, applied to activeStreamId.
     */
    public class ActiveStreamFadeTask implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float fVolume = 1.0f;

            @Override
            public void run() {
                // Same synchronous loop: activeStreamId is faded to at or below zero in one pass,
                // 80 ms after ActiveStreamFadeTask runs.
                while (fVolume > 0.0f) {
                    fVolume -= 0.01;
                    soundPool.setVolume(activeStreamId, fVolume, fVolume);
                }
            }
        }
    }

    public int highC;
    public int pressureEnabled = 1;
    public SoundPool soundPool;
    public PopupMenu popupMenu;

    public class FadeBStreamAltTask implements Runnable {
        @Override
        public void run() {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one; the fade starts 80 ms later.
            new Handler().postDelayed(new FadeBStreamAltTask.FadeStep(), 80);
        }

        // Lowers the stream's volume step by step down to zero.
        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Each pass lowers the volume by 0.01 with no pause between passes, so about 100
                // setVolume calls happen at once in this run; the last value can end just below
                // zero.
                while (this.volume > 0.0f) {
                    float f = this.volume;
                    double d = (double) f;
                    Double.isNaN(d);
                    Double.isNaN(d);
                    // The step is subtracted in double and cast back to float, so the volume
                    // drifts slightly off exact hundredths.
                    f = (float) (d - 0.01d);
                    this.volume = f;
                    soundPool.setVolume(bStreamIdAlt, f, f);
                }
            }
        }
    }

    public class FadeAStreamLowTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeAStreamLowTask.FadeStep(), 80);
        }

        // Lowers the stream's volume step by step down to zero.
        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (this.volume > 0.0f) {
                    float f = this.volume;
                    double d = (double) f;
                    Double.isNaN(d);
                    Double.isNaN(d);
                    f = (float) (d - 0.01d);
                    this.volume = f;
                    soundPool.setVolume(aStreamIdLow, f, f);
                }
            }
        }
    }

    public class FadeAStreamAltTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeAStreamAltTask.FadeStep(), 80);
        }

        // Lowers the stream's volume step by step down to zero.
        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (this.volume > 0.0f) {
                    float f = this.volume;
                    double d = (double) f;
                    Double.isNaN(d);
                    Double.isNaN(d);
                    f = (float) (d - 0.01d);
                    this.volume = f;
                    soundPool.setVolume(aStreamIdAlt, f, f);
                }
            }
        }
    }

    public class FadeFStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeFStreamTask.FadeStep(), 80);
        }

        // Lowers the stream's volume step by step down to zero.
        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (this.volume > 0.0f) {
                    float f = this.volume;
                    double d = (double) f;
                    Double.isNaN(d);
                    Double.isNaN(d);
                    f = (float) (d - 0.01d);
                    this.volume = f;
                    soundPool.setVolume(fStreamId, f, f);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is cleared even when it was already null, so a later pause never acts on an
        // old menu.
        if (popupMenu != null) popupMenu.show();
        popupMenu = null;
    }


    public void onSusButtonClicked(View view) {
        ToggleButton toggleButton = (ToggleButton) view;
        //if susbutton is ON
        if (toggleButton.isChecked()) {
            // 1 means the sustain pedal is held; turning it off (0) also resets all sound below.
            pedalState = 1;
            sustainToggle.setBackgroundResource(R.drawable.button_focused);
            Log.d("Sus", "sustainValue = " + pedalState);
        }
        //if susbutton is OFF
        else {
            sustainToggle.setBackgroundResource(R.drawable.button_default);
            pedalState = 0;
            Log.d("Sus", "sustainValue = " + pedalState);
            // remove all sound from the piano immediately to avoid problem
            unloadSounds();
            soundPool.release();
            releasePool.release();
            // first null
            soundPool = null;
            releasePool = null;

            // then create again
            createSoundPools();
            // Background tasks are restarted only after createSoundPools, since they work on the
            // new pools.
            startBackgroundTasks();
        }
    }
    public int currentSoundId;
    public int eStreamId;
    public int iStreamId;
    public int jStreamId;
    public int kStreamId;
    public int lStreamId;
    public int mStreamId;
    public int nStreamId;
    public int oStreamId;
    public int higherKeyStreamId;
    public int lowerKeyStreamId;
    public int streamIdU1;

    public int cKeyId;
    public int altNoteId;
    public float fullVolume = 1;
    public float cKeyRate = 0.5f;
    public float keyWidthA;
    public float keyWidthB;
    public float keyWidthC;
    public float keyRatioS = 0.6666667f;
    public float keyWidthD;
    public float keyRatio1;
    public float keyWidthF;
    public float keyWidthH;
    public float keyWidthI;
    public float keyWidthJ;
    public float keyVolume;
    public float keyWidthL;
    public float keyWidthM;
    /**
     * Volumes and rates here are plain floats. SoundPool clamps volume to 0.0–1.0 and rate to
     * 0.5–2.0, so values outside those ranges have no further effect.
     */
    public float attackVolume = 0.625f;
    public float defaultVolume = 0.75f;
    public float keyRatioW = 0.9375f;
    public float keyRatioX = 0.561f;
    public float baseReleaseVolume = 0.528f;
    public float keyRatioA0 = 0.593f;
    public float blackKeyRate = 0.7916666f;
    public float baseVolume = 0.8854166f;
    public float pressureVolume = 1;
    public float drumVolume = 1;
    public float releaseVolume;
    public float fadeLevel;
    public float fadeLevel2;
    public int drumSoundC;

    /**
     * One flag per white key, in keyboard order from c3Key (counterM3) to b4Key (counterZ3). A
     * value of 1 means the key is currently sounding from a slide or touch.
     */
    public int counterM3 = 0;
    public int counterN3 = 0;
    public int counterO3 = 0;
    public int counterP3 = 0;
    public int counterQ3 = 0;
    public int counterR3 = 0;
    public int counterS3 = 0;
    public int counterT3 = 0;
    public int counterU3 = 0;
    public int counterV3 = 0;
    public int counterW3 = 0;
    public int counterX3 = 0;
    public int counterY3 = 0;
    public int counterZ3 = 0;

    /**
     * One flag per black key. blackKeyPressed2 belongs to blackKey1, blackKeyPressed3 to
     * blackKey2, and so on. blackKeyPressed1 is the flag for blackKey6, which handleTouch tests in
     * the white-key band.
     */
    public int blackKeyPressed1 = 0;
    public int blackKeyPressed2 = 0;
    public int blackKeyPressed3 = 0;
    public int blackKeyPressed4 = 0;
    public int blackKeyPressed5 = 0;
    public int blackKeyPressed6 = 0;
    public int blackKeyPressed7 = 0;
    public int blackKeyPressed8 = 0;
    public int blackKeyPressed9 = 0;
    public int blackKeyPressed10 = 0;
    public int blackKeyPressed11 = 0;

    public float blackKeyTop;
    public float blackKeyBottom;
    public float speedN3;

    // Hit-tests the current touch point against every key and presses the key under it,
    // releasing the neighbouring key as the finger slides across the keyboard.
    public void handleTouch() {
        // The vertical bands are measured from c3Key, so every key shares the same top, and the
        // black-key band uses blackKey1's height. Moving or resizing those two views moves the
        // bands for the whole keyboard.
        blackKeyTop = c3Key.getY();
        // White keys match only between blackKeyBottom and speedN3, below the black keys. Black
        // keys match only between blackKeyTop and blackKeyBottom. The two bands never overlap, so
        // a point in the upper strip can only hit a black key.
        blackKeyBottom = c3Key.getY() + blackKey1.getHeight();
        speedN3 = c3Key.getY() + c3Key.getHeight();
        // Checks run in keyboard order and the first key whose box contains the touch handles it
        // and returns, so a touch is never matched to two keys. Each horizontal bound comes from
        // AppUtils.keyBound/keyBoundNext with the key's width, x and a per-key factor: 0.25 here and
        // on blackKey6, 0.333333 on black keys, 0.16666 on the other white keys. Changing a factor
        // moves where one key ends and the next begins.
        if (touchX > AppUtils.keyBound(c3Key.getWidth(), c3Key.getWidth(), c3Key.getWidth(), 0.25, c3Key.getX(), c3Key.getX(), c3Key.getX())) {
            if (touchX < AppUtils.keyBoundNext(c3Key.getWidth(), c3Key.getWidth(), c3Key.getWidth(), 0.25, c3Key.getX(), c3Key.getX(), c3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {
                // Each white key has a counterXX3 flag and each black key a blackKeyPressedN flag,
                // holding 0 or 1. The sound plays only on a 0 to 1 change. A finger resting or
                // moving inside one key therefore triggers its note once instead of on every move
                // event.
                if (counterM3 == 0) {
                    // With "drums" each key plays its own sample at rate 1. Other instruments play
                    // the one defaultSoundId sample at a per-key playback rate, and that rate sets
                    // the pitch. SoundPool takes rates from 0.5 to 2.0, so cKeyRate = 0.5 is the
                    // lowest pitch it can play; a higher key needs a higher rate.
                    if (instrumentName.equals("drums")) {
                        drumVolume = 1f;
                        currentSoundId = drumSoundA;
                    } else {
                        drumVolume = cKeyRate;
                        currentSoundId = defaultSoundId;
                    }
                  // The returned stream id is kept so this note can be stopped or faded later.
                  // Overwriting it before release loses the handle to the playing stream.
                  stopSoundId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
                   c3Key.setBackgroundResource(R.drawable.c_key_pressed);
                   counterM3 = 1;
                   // When the finger slides in from the neighbouring key, that key is released and
                   // its flag cleared. Coming back to it later then counts as a new press and
                   // plays again.
                   if (counterN3 == 1) {
                       releaseKeyI();
                       counterN3 = 0;
                   }
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(blackKey1.getWidth(), blackKey1.getWidth(), blackKey1.getWidth(), 0.333333, blackKey1.getX(), blackKey1.getX(), blackKey1.getX())) {
            if (touchX < AppUtils.keyBoundNext(blackKey1.getWidth(), blackKey1.getWidth(), blackKey1.getWidth(), 0.333333, blackKey1.getX(), blackKey1.getX(), blackKey1.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {
                if (blackKeyPressed2 == 0) {
                    if (instrumentName.equals("drums")) {
                        drumVolume = 1f;
                        currentSoundId = drumSoundB;
                    } else {
                        drumVolume = baseReleaseVolume;
                        currentSoundId = defaultSoundId;
                    }
                    streamIdU1 = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
                    blackKey1.setBackgroundResource(R.drawable.black_key_focused);
                    blackKeyPressed2 = 1;
                    if (blackKeyPressed3 == 1) {
                        releaseAKey();
                        blackKeyPressed3 = 0;
                    }
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(d3Key.getWidth(), d3Key.getWidth(), d3Key.getWidth(), 0.16666, d3Key.getX(), d3Key.getX(), d3Key.getX())) {
            if (touchX < AppUtils.keyBoundNext(d3Key.getWidth(), d3Key.getWidth(), d3Key.getWidth(), 0.16666, d3Key.getX(), d3Key.getX(), d3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {
                if (counterN3 == 0) {
                    if (instrumentName.equals("drums")) {
                        drumVolume = 1f;
                        currentSoundId = drumSoundC;
                    } else {
                        drumVolume = keyRatioX;
                        currentSoundId = defaultSoundId;
                    }
                    drumSoundR = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
                    d3Key.setBackgroundResource(R.drawable.d_key_pressed);
                    counterN3 = 1;
                    // A white key has a neighbour on each side. If the left one was held, it is
                    // released and its flag cleared. Otherwise the right-side release runs. The
                    // flag of the key on the far side is then reset to 0.
                    if (counterM3 == 1) {
                        releaseKeyA();
                        counterM3 = 0;

                    } else {
                        releaseBKey();

                    }
                    // Resetting the next key's flag means a slide onward into that key always
                    // plays, even if an earlier gesture left its flag at 1.
                    counterO3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(blackKey2.getWidth(), blackKey2.getWidth(), blackKey2.getWidth(), 0.333333, blackKey2.getX(), blackKey2.getX(), blackKey2.getX())) {
            if (touchX < AppUtils.keyBoundNext(blackKey2.getWidth(), blackKey2.getWidth(), blackKey2.getWidth(), 0.333333, blackKey2.getX(), blackKey2.getX(), blackKey2.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                // Black keys follow the same pattern as white keys, using the blackKeyPressed
                // flags. The press routine plays and highlights the key, then the left black
                // neighbour is released if it was held, and the right neighbour's flag is reset.
                if (blackKeyPressed3 == 0) {
                    playKeyD();
                    blackKeyPressed3 = 1;
                    if (blackKeyPressed2 == 1) {
                        releaseKeyG();
                        blackKeyPressed2 = 0;
                    } else {
                        releaseCSharpHighKey();
                    }
                    blackKeyPressed4 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(e3Key.getWidth(), e3Key.getWidth(), e3Key.getWidth(), 0.16666, e3Key.getX(), e3Key.getX(), e3Key.getX())) {
            if (touchX < AppUtils.keyBoundNext(e3Key.getWidth(), e3Key.getWidth(), e3Key.getWidth(), 0.16666, e3Key.getX(), e3Key.getX(), e3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterO3 == 0) {
                    playKeyB();
                    counterO3 = 1;
                    if (counterN3 == 1) {
                        releaseKeyI();
                        counterN3 = 0;
                    } else {
                        releaseFKey();
                    }
                    counterP3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(f3Key.getWidth(), f3Key.getWidth(), f3Key.getWidth(), 0.16666, f3Key.getX(), f3Key.getX(), f3Key.getX())) {
            if (touchX < AppUtils.keyBoundNext(f3Key.getWidth(), f3Key.getWidth(), f3Key.getWidth(), 0.16666, f3Key.getX(), f3Key.getX(), f3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterP3 == 0) {
                    pressFKey();
                    counterP3 = 1;
                    if (counterO3 == 1) {
                        releaseBKey();
                        counterO3 = 0;
                    } else {
                        releaseG3Key();
                    }
                    counterQ3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(blackKey3.getWidth(), blackKey3.getWidth(), blackKey3.getWidth(), 0.333333, blackKey3.getX(), blackKey3.getX(), blackKey3.getX())) {
            if (touchX < AppUtils.keyBoundNext(blackKey3.getWidth(), blackKey3.getWidth(), blackKey3.getWidth(), 0.333333, blackKey3.getX(), blackKey3.getX(), blackKey3.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed4 == 0) {
                    pressEKey();
                    blackKeyPressed4 = 1;
                    if (blackKeyPressed3 == 1) {
                        releaseAKey();
                        blackKeyPressed3 = 0;
                    } else {
                        releaseBlackKey5();
                    }
                    blackKeyPressed5 = 0;
                }
                return;
            }
        }

        if (touchX > AppUtils.keyBound(g3Key.getWidth(), g3Key.getWidth(), g3Key.getWidth(), 0.16666, g3Key.getX(), g3Key.getX(), g3Key.getX())) {
            if (touchX < AppUtils.keyBoundNext(g3Key.getWidth(), g3Key.getWidth(), g3Key.getWidth(), 0.16666, g3Key.getX(), g3Key.getX(), g3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterQ3 == 0) {
                    pressAKey();
                    counterQ3 = 1;
                    if (counterP3 == 1) {
                        releaseFKey();
                        counterP3 = 0;
                    } else {
                        playKeyE0();
                    }
                    counterR3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(blackKey5.getWidth(), blackKey5.getWidth(), blackKey5.getWidth(), 0.333333, blackKey5.getX(), blackKey5.getX(), blackKey5.getX())) {
            if (touchX < AppUtils.keyBoundNext(blackKey5.getWidth(), blackKey5.getWidth(), blackKey5.getWidth(), 0.333333, blackKey5.getX(), blackKey5.getX(), blackKey5.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed5 == 0) {
                    pressBKey();
                    blackKeyPressed5 = 1;
                    if (blackKeyPressed4 == 1) {
                        releaseCSharpHighKey();
                        blackKeyPressed4 = 0;
                    } else {
                        releaseGKey();
                    }
                    blackKeyPressed6 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(aKeyButton.getWidth(), aKeyButton.getWidth(), aKeyButton.getWidth(), 0.16666, aKeyButton.getX(), aKeyButton.getX(), aKeyButton.getX())) {
            if (touchX < AppUtils.keyBoundNext(aKeyButton.getWidth(), aKeyButton.getWidth(), aKeyButton.getWidth(), 0.16666, aKeyButton.getX(), aKeyButton.getX(), aKeyButton.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterR3 == 0) {
                    playA3Key();
                    counterR3 = 1;
                    if (counterQ3 == 1) {
                        releaseG3Key();
                        counterQ3 = 0;
                    } else {
                        releaseBbKey();
                    }
                    counterS3 = 0;
                }
                return;
            }
        }

        if (touchX > AppUtils.keyBound(b3fKey.getWidth(), b3fKey.getWidth(), b3fKey.getWidth(), 0.333333, b3fKey.getX(), b3fKey.getX(), b3fKey.getX())) {
            if (touchX < AppUtils.keyBoundNext(b3fKey.getWidth(), b3fKey.getWidth(), b3fKey.getWidth(), 0.333333, b3fKey.getX(), b3fKey.getX(), b3fKey.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed6 == 0) {
                    playKeyA0();
                    blackKeyPressed6 = 1;
                    if (blackKeyPressed5 == 1) {
                        releaseBlackKey5();
                        blackKeyPressed5 = 0;
                    } else {
                        releaseKeyE();
                    }
                    blackKeyPressed7 = 0;
                }
                return;
            }
        }

        if (touchX > AppUtils.keyBound(b3Key.getWidth(), b3Key.getWidth(), b3Key.getWidth(), 0.16666, b3Key.getX(), b3Key.getX(), b3Key.getX())) {
            if (touchX < AppUtils.keyBoundNext(b3Key.getWidth(), b3Key.getWidth(), b3Key.getWidth(), 0.16666, b3Key.getX(), b3Key.getX(), b3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterS3 == 0) {
                    playB3Key();
                    counterS3 = 1;
                    if (counterR3 == 1) {
                        playKeyE0();
                        counterR3 = 0;
                    } else {
                        releaseKeyC();
                    }
                    counterT3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(cKeyButton.getWidth(), cKeyButton.getWidth(), cKeyButton.getWidth(), 0.16666, cKeyButton.getX(), cKeyButton.getX(), cKeyButton.getX())) {
            if (touchX < AppUtils.keyBoundNext(cKeyButton.getWidth(), cKeyButton.getWidth(), cKeyButton.getWidth(), 0.16666, cKeyButton.getX(), cKeyButton.getX(), cKeyButton.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterT3 == 0) {
                    pressCKey();
                    counterT3 = 1;
                    if (counterS3 == 1) {
                        releaseBbKey();
                        counterS3 = 0;
                    } else {
                        releaseDKey();
                    }
                    counterU3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(blackKey7.getWidth(), blackKey7.getWidth(), blackKey7.getWidth(), 0.333333, blackKey7.getX(), blackKey7.getX(), blackKey7.getX())) {
            if (touchX < AppUtils.keyBoundNext(blackKey7.getWidth(), blackKey7.getWidth(), blackKey7.getWidth(), 0.333333, blackKey7.getX(), blackKey7.getX(), blackKey7.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed7 == 0) {
                    pressDSharpKey();
                    blackKeyPressed7 = 1;
                    if (blackKeyPressed6 == 1) {
                        releaseGKey();
                        blackKeyPressed6 = 0;
                    } else {
                        releaseCSharpKey();
                    }
                    blackKeyPressed8 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(dKeyButton.getWidth(), dKeyButton.getWidth(), dKeyButton.getWidth(), 0.16666, dKeyButton.getX(), dKeyButton.getX(), dKeyButton.getX())) {
            if (touchX < AppUtils.keyBoundNext(dKeyButton.getWidth(), dKeyButton.getWidth(), dKeyButton.getWidth(), 0.16666, dKeyButton.getX(), dKeyButton.getX(), dKeyButton.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterU3 == 0) {
                    playD4Key();
                    counterU3 = 1;
                    if (counterT3 == 1) {
                        releaseKeyC();
                        counterT3 = 0;
                    } else {
                        releaseE4Key();
                    }
                    counterV3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(blackKey8.getWidth(), blackKey8.getWidth(), blackKey8.getWidth(), 0.333333, blackKey8.getX(), blackKey8.getX(), blackKey8.getX())) {
            if (touchX < AppUtils.keyBoundNext(blackKey8.getWidth(), blackKey8.getWidth(), blackKey8.getWidth(), 0.333333, blackKey8.getX(), blackKey8.getX(), blackKey8.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed8 == 0) {
                    playKeyH();
                    blackKeyPressed8 = 1;
                    if (blackKeyPressed7 == 1) {
                        releaseKeyE();
                        blackKeyPressed7 = 0;
                    } else {
                        releaseGSharpKey();
                    }

                    blackKeyPressed9 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(ebKeyButton.getWidth(), ebKeyButton.getWidth(), ebKeyButton.getWidth(), 0.16666, ebKeyButton.getX(), ebKeyButton.getX(), ebKeyButton.getX())) {
            if (touchX < AppUtils.keyBoundNext(ebKeyButton.getWidth(), ebKeyButton.getWidth(), ebKeyButton.getWidth(), 0.16666, ebKeyButton.getX(), ebKeyButton.getX(), ebKeyButton.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterV3 == 0) {
                    playKeyF();
                    counterV3 = 1;
                    if (counterU3 == 1) {
                        releaseDKey();
                        counterU3 = 0;
                    } else {
                        releaseDSharpLowKey();
                    }
                    counterW3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(f4Key.getWidth(), f4Key.getWidth(), f4Key.getWidth(), 0.16666, f4Key.getX(), f4Key.getX(), f4Key.getX())) {
            if (touchX < AppUtils.keyBoundNext(f4Key.getWidth(), f4Key.getWidth(), f4Key.getWidth(), 0.16666, f4Key.getX(), f4Key.getX(), f4Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterW3 == 0) {
                    pressDKey();
                    counterW3 = 1;
                    if (counterV3 == 1) {
                        releaseE4Key();
                        counterV3 = 0;
                    } else {
                        releaseLowGKey();
                    }
                    counterX3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(blackKey11.getWidth(), blackKey11.getWidth(), blackKey11.getWidth(), 0.333333, blackKey11.getX(), blackKey11.getX(), blackKey11.getX())) {
            if (touchX < AppUtils.keyBoundNext(blackKey11.getWidth(), blackKey11.getWidth(), blackKey11.getWidth(), 0.333333, blackKey11.getX(), blackKey11.getX(), blackKey11.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed9 == 0) {
                    pressGSharpKey();
                    blackKeyPressed9 = 1;
                    if (blackKeyPressed8 == 1) {
                        releaseCSharpKey();
                        blackKeyPressed8 = 0;
                    } else {
                        releaseBlackKey9();
                    }
                    blackKeyPressed10 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(g4Key.getWidth(), g4Key.getWidth(), g4Key.getWidth(), 0.16666, g4Key.getX(), g4Key.getX(), g4Key.getX())) {
            if (touchX < AppUtils.keyBoundNext(g4Key.getWidth(), g4Key.getWidth(), g4Key.getWidth(), 0.16666, g4Key.getX(), g4Key.getX(), g4Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterX3 == 0) {
                    pressGKey();
                    counterX3 = 1;
                    if (counterW3 == 1) {
                        releaseDSharpLowKey();
                        counterW3 = 0;
                    } else {
                        releaseKeyG0();
                    }
                    counterY3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(blackKey9.getWidth(), blackKey9.getWidth(), blackKey9.getWidth(), 0.333333, blackKey9.getX(), blackKey9.getX(), blackKey9.getX())) {
            if (touchX < AppUtils.keyBoundNext(blackKey9.getWidth(), blackKey9.getWidth(), blackKey9.getWidth(), 0.333333, blackKey9.getX(), blackKey9.getX(), blackKey9.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed10 == 0) {
                    pressBbKey();
                    blackKeyPressed10 = 1;
                    if (blackKeyPressed9 == 1) {
                        releaseGSharpKey();
                        blackKeyPressed9 = 0;
                    } else {
                        releaseDSharpKey();
                    }
                    blackKeyPressed11 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(a4Key.getWidth(), a4Key.getWidth(), a4Key.getWidth(), 0.16666, a4Key.getX(), a4Key.getX(), a4Key.getX())) {
            if (touchX < AppUtils.keyBoundNext(a4Key.getWidth(), a4Key.getWidth(), a4Key.getWidth(), 0.16666, a4Key.getX(), a4Key.getX(), a4Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterY3 == 0) {
                    playA4Key();
                    counterY3 = 1;
                    // Unlike the other keys, releaseCKey runs here whether or not the left
                    // neighbour was held, and counterZ3 is cleared on both paths.
                    if (counterX3 == 1) {
                        releaseLowGKey();
                        counterX3 = 0;
                        counterZ3 = 0;
                    }
                    releaseCKey();
                    counterZ3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(b4fKey.getWidth(), b4fKey.getWidth(), b4fKey.getWidth(), 0.333333, b4fKey.getX(), b4fKey.getX(), b4fKey.getX())) {
            if (touchX < AppUtils.keyBoundNext(b4fKey.getWidth(), b4fKey.getWidth(), b4fKey.getWidth(), 0.333333, b4fKey.getX(), b4fKey.getX(), b4fKey.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                // This black key has no else-branch, so only a held left neighbour is released,
                // and no flag on its right is reset.
                if (blackKeyPressed11 == 0) {
                    playKeyD0();
                    blackKeyPressed11 = 1;
                    if (blackKeyPressed10 == 1) {
                        releaseBlackKey9();
                        blackKeyPressed10 = 0;
                    }
                }
                return;
            }
        }
        if (touchX > AppUtils.keyBound(b4Key.getWidth(), b4Key.getWidth(), b4Key.getWidth(), 0.16666, b4Key.getX(), b4Key.getX(), b4Key.getX())) {
            if (touchX < AppUtils.keyBoundNext(b4Key.getWidth(), b4Key.getWidth(), b4Key.getWidth(), 0.16666, b4Key.getX(), b4Key.getX(), b4Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterZ3 == 0) {
                    playKeyB0();
                    counterZ3 = 1;
                    if (counterY3 == 1) {
                        releaseKeyG0();
                        counterY3 = 0;
                    } else {
                        releaseC5Key();
                    }
                    blackKeyPressed1 = 0;
                }
                return;
            }
        }
        // blackKey6 is tested in the white-key band with factor 0.25, like c3Key, and uses
        // blackKeyPressed1 as its flag. That flag is the one b4Key clears. It is the last key
        // checked, so a touch outside every box falls through and changes nothing.
        if (touchX > AppUtils.keyBound(blackKey6.getWidth(), blackKey6.getWidth(), blackKey6.getWidth(), 0.25, blackKey6.getX(), blackKey6.getX(), blackKey6.getX())) {
            if (touchX < AppUtils.keyBoundNext(blackKey6.getWidth(), blackKey6.getWidth(), blackKey6.getWidth(), 0.25, blackKey6.getX(), blackKey6.getX(), blackKey6.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                // Pressing this key releases the key to its left through releaseCKey and clears
                // counterZ3, so sliding back onto b4Key plays again.
                if (blackKeyPressed1 == 0) {
                    playHighCKey();
                    blackKeyPressed1 = 1;
                    releaseCKey();
                    counterZ3 = 0;
                }
                return;
            }
        }
    }

    // Fades the stream out after a short delay.
    public class FadeOutBbStreamTask implements Runnable {
        @Override
        public void run() {
            // new Handler() with no argument binds to the Looper of the current thread, so run()
            // must be called on a thread that has one, such as the main thread. Otherwise the
            // constructor throws.
            Handler handler = new Handler();
            Runnable r = new FadeStep();
            int mediumDelay = 80;
            // The step is posted instead of run directly, so the 80 ms wait does not block the
            // calling thread.
            handler.postDelayed(r, mediumDelay);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // The loop lowers the volume by 0.01 per pass without waiting between passes. It
                // makes about 100 setVolume calls in one run and stops once volume is no longer
                // positive. Float rounding can leave the last value slightly below zero.
                while (volume > 0) {
                    volume = (float) (volume - 0.01);
                    // setVolume is applied to the id stored in bbStreamId when the step runs, not
                    // when the task was created. A new note stored there in the meantime is the
                    // one that gets faded.
                    soundPool.setVolume(bbStreamId, volume, volume);
                }
            }
        }
    }

    // Fades the stream out after a short delay.
    public class FadeOutCHighStreamTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            Runnable r = new FadeStep();
            int mediumDelay = 80;
            handler.postDelayed(r, mediumDelay);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0) {
                    volume = (float) (volume - 0.01);
                    // The id is read when the step runs, so a stream started in between is the one
                    // that gets faded.
                    soundPool.setVolume(cHighStreamId, volume, volume);
                }
            }
        }
    }

    public int releaseSoundId;
    public int releaseSoundId2;
    public int altNoteSoundId;
    public float baseRatio;
    public int drumSoundId23;
    public int songId;
    public String songTitle;
    public int drumSoundId22;
    public int drumSoundId21;
    public int drumSoundId20;
    public int drumSoundId19;
    public int drumSoundId18;
    public int drumSoundId17;
    public int drumSoundId16;
    public int drumSoundId15;
    public float scaleRatio;
    public int drumSoundId14;
    public SeekBar keyVolumeSeekBar;
    public int drumSoundId13;
    public int noteSoundId;
    public int drumSoundId11;
    public int drumSoundId10;
    public int drumSoundId9;
    public int drumSoundId12;
    public int drumSoundId8;
    public int selectedPosition;
    public int drumSoundId7;
    public int drumSoundId6;
    public int drumSoundId1;
    public int pingExitCode;
    public int drumSoundId2;
    public boolean isChanging = false;
    public boolean drumPlaylistFilled = false;

    public class LoopToggleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Each click flips looping and shows the matching icon, so the flag and the button
            // background always agree.
            if (looping) {
                looping = false;

                //CHANGE LOOPING BUTTON STATUS
                loopButton.setBackgroundResource(R.drawable.ic_loop );

            } else {
                looping = true;

                loopButton.setBackgroundResource(R.drawable.ic_loop_focused );
            }
        }

    }

    public class PlaylistTabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            playlistButton.setBackgroundResource(R.drawable.ic_playlist );
            webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist );


            // Recording is stopped first. If nothing is loaded, stopRecording is called again
            // instead of stopPlayback.
            if(isRecording)
            {
                stopRecording();
            }

            if(isLoaded)
            {
                stopPlayback();
            }else{
                stopRecording();
            }
        }
    }

    public void unloadSounds()
    {

        // The drums instrument loads 23 drum samples plus noteSoundId, while other instruments
        // load only the two note samples. Unloading must match what was loaded.
        if (instrumentName.equals("drums"))
        {
            soundPool.unload(drumSoundId1);
            soundPool.unload(drumSoundId2);
            soundPool.unload(drumSoundId3);
            soundPool.unload(drumSoundId4);
            soundPool.unload(drumSoundId5);
            soundPool.unload(drumSoundId6);
            soundPool.unload(drumSoundId7);
            soundPool.unload(drumSoundId8);
            soundPool.unload(drumSoundId9);
            soundPool.unload(drumSoundId10);
            soundPool.unload(drumSoundId11);
            soundPool.unload(drumSoundId12);
            soundPool.unload(noteSoundId);
            soundPool.unload(drumSoundId13);
            soundPool.unload(drumSoundId14);
            soundPool.unload(drumSoundId15);
            soundPool.unload(drumSoundId16);
            soundPool.unload(drumSoundId17);
            soundPool.unload(drumSoundId18);
            soundPool.unload(drumSoundId19);
            soundPool.unload(drumSoundId20);
            soundPool.unload(drumSoundId21);
            soundPool.unload(drumSoundId22);
            soundPool.unload(drumSoundId23);

        }else {

            soundPool.unload(noteSoundId);
            soundPool.unload(altNoteSoundId);

        }
        // The release pool is used only when sustainMode is 1, so its samples are unloaded only in
        // that mode.
        if (sustainMode == 1)
        {
            releasePool.unload(releaseSoundId2);
            releasePool.unload(releaseSoundId);
        }

    }


    /**
     * Records the current instrument and sustain mode in the Constant application object before
     * leaving, so the selection screen can read them.
     */
    public void selectInstrument(View view) {

       ((Constant) getApplication()).playerMode = 1;
       ((Constant) getApplication()).instrumentName = instrumentName;
        ((Constant) getApplication()).primaryFlag = sustainMode;

        ((Constant) getApplication()).previous = 2;

        if (isLoaded) {

            stopPlayback();

        }

        // With no instruments counted, forceSelect is 1 only during this first hand-off. It is
        // reset to 0 before the second hand-off below.
        if (instrumentCount < 1) {

            ((Constant) getApplication()).forceSelect = 1;

            if(sdkVersion > 16) {

                // If adHelper exists, it is given the activity; otherwise the instrument list is
                // opened directly.
                if(adHelper != null) {

                    adHelper.d(this);

                }else{
                    //Display new instruments list for easy selection
                    Intent intent = new Intent(this, Activity_Select_Instruments.class);
                    startActivity(intent);
                }

            }

        }

        ((Constant) getApplication()).forceSelect = 0;

        if(adHelper != null)
        {
            adHelper.d(this);

        }else{
            //Display new instruments list for easy selection
            Intent intent = new Intent(this, Activity_Select_Instruments.class);
            startActivity(intent);
        }

    }

    public void setDrumLoopPlaylist(View v){

        playFromMediaStore = false;

        if(drumLoopActive == false) {
            // The host is pinged only while drum loops are inactive. Once a ping returns exit code
            // 0, drumLoopActive stays true and later calls skip the ping.
            pingHost();
        }

        if(this.pingExitCode == 0)
        {

            drumLoopActive= true;

        }

        if (drumLoopActive) {

            if(drumPlaylistFilled == false) {
                chordNames.add("Ballad_01");
                chordNames.add("Ballad_02");
                chordNames.add("Ballad_03");
                chordNames.add("Dance_01");
                chordNames.add("Dance_02");
                chordNames.add("LatinPop");
                chordNames.add("PopRock_01");
                chordNames.add("PopRock_02");
                chordNames.add("PopRock_03");
                chordNames.add("PopRock_04");
                chordNames.add("RockMetal_01");
                chordNames.add("SlowBossa");
                chordNames.add("SwingJazz_01");
                chordNames.add("SwingJazz_02");
            }
            int k = 0;
            popupMenu = new PopupMenu(this, v);
            popupMenu.inflate(R.menu.popup_main);

            String[] list = {};

            AssetManager mng = getAssets();
            try {
                list = mng.list("samplesong");
            } catch (IOException e1) {
                e1.printStackTrace();
            }


            // chordNames is replaced here by the names found under the "samplesong" assets folder.
            // If listing fails, list stays empty and the menu has no items. After this assignment
            // chordNames is never null.
            chordNames = new ArrayList<>(Arrays.asList(list));
            for (int n = 0; n < chordNames.size(); n++) chordNames.set(n, chordNames.get(n).replace(".mp3", ""));

            if (chordNames != null) {

                for (int i = 0; i <= chordNames.size() - 1; i++) {
                    /**
                     * Add items to the PopUp menu
                     * Param 1 = GROUPID
                     * Param 2 = ITEMID
                     * Param 3 = ORDER
                     * Param 4 = TITLE
                     */
                    String data = chordNames.get(i);
                    System.out.println("Index: " + i + " - Item: " + data);

                    popupMenu.getMenu().add(k, 1, i, chordNames.get(i));
                }

            } else
                try {
                    Toast.makeText(this, R.string.empty_playlist, Toast.LENGTH_SHORT).show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }


            popupMenu.setOnMenuItemClickListener(new FileMenuItemClickListener2());
            popupMenu.show();

            // Marks the playlist as built, so later calls skip the block of fixed names above.
            drumPlaylistFilled = true;

        }

    }

    public void setMusicPlaylist(View v){

        //Clear Previous Existing Record(s)
        songNames.clear();


        //QUERY MEDIA LIBRARY
        ContentResolver musicResolver = getContentResolver();
        // The query passes a null projection, so the cursor carries every column, and it has no
        // selection or sort order. A null cursor or an empty result adds nothing to songNames.
        Cursor musicCursor = musicResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

        if(musicCursor != null && musicCursor.moveToFirst())
        {
            //get Columns
            int idColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media._ID);
            int titleColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media.TITLE);

            //add songs to List
            do{
                //Get Song ID's
                songId = musicCursor.getInt(idColumn);

                //Get Song Titles
                songTitle = musicCursor.getString(titleColumn);

                Log.d("SONG", new StringBuilder("Song id: ").append(songId).toString());
                Log.d("SONG", "Song Title: " + songTitle);

                songNames.add(songTitle);

                idList.add(songId);
                Log.d("SONG", "songNames SIZE: " + songNames.size());
            }
            while (musicCursor.moveToNext());

        }
        // Playlist mode is set before playback stops, so the mode is already switched when the
        // menu listener runs.
        playFromMediaStore = true;


        //Immediately Stop Playback
        if (isLoaded) {

            stopPlayback();
        }

        popupMenu = new PopupMenu(this, v);
        popupMenu.inflate(R.menu.popup_main);

        // Every item gets the same group id: the songId of the last row the cursor read.
        for (int i = 0; i <= songNames.size() - 1; i++) {

            songTitle = songNames.get(i);

            /**
             * Add items to the PopUp menu
             * Param 1 = GROUPID
             * Param 2 = ITEMID
             * Param 3 = ORDER
             * Param 4 = TITLE
             */
            popupMenu.getMenu().add(songId, 1, i, songTitle);
            Log.d("SONG", "Song Index: " + i);

        }

        popupMenu.setOnMenuItemClickListener(new SongMenuItemClickListener());
        popupMenu.show();

        enterImmersiveMode();

    }


    public void setMyRecordsPlaylist(View v){

        playFromMediaStore = false;

        int k = 0;
        popupMenu = new PopupMenu(this, v);
        popupMenu.inflate(R.menu.popup_main);

        // listFiles returns null if fileTwo is missing or unreadable. In that case no items are
        // added and no toast is shown, but the empty popup is still displayed.
        File sentFiles[] = fileTwo.listFiles();
        // musicFiles is listed again, in the menu's order, so Next and Previous find recordings
        // made since the screen opened.
        musicFiles.clear();
        //DISPLAY IN LIST IF THEY EXIST
        if( sentFiles != null) {

            if (sentFiles.length > 0) {

                // Menu order i runs forward while the file index runs backward, so the menu shows
                // the files in reverse of the listFiles order. For example, with three files the
                // order is 2, 1, 0.
                for (int i = 0; i <= sentFiles.length - 1; i++) {
                    /**
                     * Add items to the PopUp menu
                     * Param 1 = GROUPID
                     * Param 2 = ITEMID
                     * Param 3 = ORDER
                     * Param 4 = TITLE
                     */

                    String data = sentFiles[sentFiles.length - 1 - i].getName();
                    System.out.println("Index: " + i + " - Item: " + data);
                    musicFiles.add(data);

                    popupMenu.getMenu().add(k, 1, i, data);
                }

            } else
                Toast.makeText(this, R.string.no_record_found, Toast.LENGTH_SHORT).show();
        }

        popupMenu.setOnMenuItemClickListener(new FileMenuItemClickListener4());
        popupMenu.show();

        enterImmersiveMode();


    }



    public void setOctave1and2(View view){

        // Samples are unloaded before loadInstrumentSamples reloads them for the new octave range,
        // so the pools do not keep ids from the previous range.
        unloadSounds();

        keyButtonC4.setBackgroundResource(R.drawable.octave_button_focused);
        keyButtonD4.setBackgroundResource(R.drawable.octave_button_focused);
        keyButtonE4.setBackgroundResource(R.drawable.octave_button_default);
        octave3Button.setBackgroundResource(R.drawable.octave_button_default);
        octave5Button.setBackgroundResource(R.drawable.octave_button_default);
        octave6Button.setBackgroundResource(R.drawable.octave_button_default);
        octave2Button.setBackgroundResource(R.drawable.octave_button_default);


        loadInstrumentSamples();
        startBackgroundTasks();

        //Set key pairs with octave values
        c3Key.setText(R.string.C1_key_txt);
        blackKey1.setText(R.string.C1s_key_txt);
        d3Key.setText(R.string.D1_key_txt);
        blackKey2.setText(R.string.E1f_key_txt);
        e3Key.setText(R.string.E1_key_txt);
        f3Key.setText(R.string.F1_key_txt);
        blackKey3.setText(R.string.F1s_key_txt);
        g3Key.setText(R.string.G1_key_txt);
        blackKey5.setText(R.string.G1s_key_txt);
        aKeyButton.setText(R.string.A1_key_txt);
        b3fKey.setText(R.string.B1f_key_txt);
        b3Key.setText(R.string.B1_key_txt);
        cKeyButton.setText(R.string.C2_key_txt);
        blackKey7.setText(R.string.C2s_key_txt);
        dKeyButton.setText(R.string.D2_key_txt);
        blackKey8.setText(R.string.E2f_key_txt);
        ebKeyButton.setText(R.string.E2_key_txt);
        f4Key.setText(R.string.F2_key_txt);
        blackKey11.setText(R.string.F2s_key_txt);
        g4Key.setText(R.string.G2_key_txt);
        blackKey9.setText(R.string.G2s_key_txt);
        a4Key.setText(R.string.A2_key_txt);
        b4fKey.setText(R.string.B2f_key_txt);
        b4Key.setText(R.string.B2_key_txt);
        blackKey6.setText(R.string.C3_key_txt);


        lowOctaveMode = true;
        // These rates are half of the ones set in setOctave2and3, so every key sounds one octave
        // lower. For example, G is 0.375 here against 0.75 there, and high C is 0.5 against 1.0.
        fullVolume = 0.5F;
        keyRatioR = 0.25F;
        attackVolume = 0.3125F;
        keyRatioS = 0.33333334F;
        defaultVolume = 0.375F;
        highVolume = 0.419F;
        keyRatioW = 0.46875F;
        keyRatioX = 0.2805F;
        baseReleaseVolume = 0.264F;
        keyRatioA0 = 0.2965F;
        middleVolume = 0.3541667F;
        blackKeyRate = 0.3958333F;
        baseVolume = 0.4427083F;


    }

    public void setOctave2and3(View view){


        // Free the current samples before reloading, as in setOctave1and2.
        unloadSounds();


        keyButtonC4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonD4.setBackgroundResource(R.drawable.octave_button_focused);
        keyButtonE4.setBackgroundResource(R.drawable.octave_button_focused);
        octave3Button.setBackgroundResource(R.drawable.octave_button_default);
        octave5Button.setBackgroundResource(R.drawable.octave_button_default);
        octave6Button.setBackgroundResource(R.drawable.octave_button_default);
        octave2Button.setBackgroundResource(R.drawable.octave_button_default);

        loadInstrumentSamples();
        startBackgroundTasks();

        //Set key pairs with octave values
        c3Key.setText(R.string.C2_key_txt);
        blackKey1.setText(R.string.C2s_key_txt);
        d3Key.setText(R.string.D2_key_txt);
        blackKey2.setText(R.string.E2f_key_txt);
        e3Key.setText(R.string.E2_key_txt);
        f3Key.setText(R.string.F2_key_txt);
        blackKey3.setText(R.string.F2s_key_txt);
        g3Key.setText(R.string.G2_key_txt);
        blackKey5.setText(R.string.G2s_key_txt);
        aKeyButton.setText(R.string.A2_key_txt);
        b3fKey.setText(R.string.B2f_key_txt);
        b3Key.setText(R.string.B2_key_txt);
        cKeyButton.setText(R.string.C3_key_txt);
        blackKey7.setText(R.string.C3s_key_txt);
        dKeyButton.setText(R.string.D3_key_txt);
        blackKey8.setText(R.string.E3f_key_txt);
        ebKeyButton.setText(R.string.E3_key_txt);
        f4Key.setText(R.string.F3_key_txt);
        blackKey11.setText(R.string.F3s_key_txt);
        g4Key.setText(R.string.G3_key_txt);
        blackKey9.setText(R.string.G3s_key_txt);
        a4Key.setText(R.string.A3_key_txt);
        b4fKey.setText(R.string.B3f_key_txt);
        b4Key.setText(R.string.B3_key_txt);
        blackKey6.setText(R.string.C4_key_txt);


        // This runs after the key labels are set and before the pitch rates are assigned, so these
        // rates are the final values.
        resetDefaultValues();

        // Rates are relative to the loaded sample, with high C at 1.0. The other notes follow
        // simple ratios of C = 0.5: E = 0.5 × 5/4 = 0.625, F = 0.5 × 4/3 ≈ 0.6667, G = 0.5 × 3/2 =
        // 0.75.
        fullVolume = 1.0F;
        keyRatioR = 0.5F;
        attackVolume = 0.625F;
        keyRatioS = 0.6666667F;
        defaultVolume = 0.75F;
        highVolume = 0.838F;
        keyRatioW = 0.9375F;
        keyRatioX = 0.561F;
        baseReleaseVolume = 0.528F;
        keyRatioA0 = 0.593F;
        middleVolume = 0.7083334F;
        blackKeyRate = 0.7916666F;
        baseVolume = 0.8854166F;



    }

    /**
     * Switches the keyboard to the C4–C6 range: releases loaded sounds, highlights octave3Button
     * and octave5Button, picks this instrument's samples, then relabels all keys. unloadSounds()
     * must run before the ids are replaced, or sounds loaded from the old ids stay in memory.
     */
    public void setOctave4and5(View view) {
        // Must come before the sample fields are reassigned below.
        unloadSounds();
        octave3Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave5Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave6Button.setBackgroundResource(R.drawable.octave_button_default);
        octave2Button.setBackgroundResource(R.drawable.octave_button_default);
        // The three C4/D4/E4 buttons go back to the default background together with the
        // unselected octave buttons.
        keyButtonD4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonE4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonC4.setBackgroundResource(R.drawable.octave_button_default);
        // Pick the sample resources for the selected instrument
        if (instrumentName.equals("strings")) {
            // Four-sample instruments fill indexF4, lowShortSample, highLongSample and
            // highShortSample; the _l and _s resources are the long and short variants of the c5
            // and c6 samples.
            indexF4 = R.raw.stc5_l;
            lowShortSample = R.raw.stc5_s;
            highLongSample = R.raw.stc6_l;
            highShortSample = R.raw.stc6_s;
        } else if (instrumentName.equals("allegrostrings")) {
            indexF4 = R.raw.strings_allegro_c5_l;
            lowShortSample = R.raw.strings_allegro_c5_s;
            highLongSample = R.raw.strings_allegro_c6_l;
            highShortSample = R.raw.strings_allegro_c6_s;
        } else if (instrumentName.equals("tremolostrings")) {
            indexF4 = R.raw.stringstremolo_c5_l;
            lowShortSample = R.raw.stringstremolo_c5_s;
            highLongSample = R.raw.stringstremolo_c6_l;
            highShortSample = R.raw.stringstremolo_c6_s;
        } else if (instrumentName.equals("synthstrings")) {
            indexF4 = R.raw.stringsynth_c5_l;
            lowShortSample = R.raw.stringsynth_c5_s;
            highLongSample = R.raw.stringsynth_c6_l;
            highShortSample = R.raw.stringsynth_c6_s;
        } else if (instrumentName.equals("violinquartet")) {
            indexF4 = R.raw.violinquartet_c5_l;
            lowShortSample = R.raw.violinquartet_c5_s;
            highLongSample = R.raw.violinquartet_c6_l;
            highShortSample = R.raw.violinquartet_c6_s;
        } else if (instrumentName.equals("violinsolo")) {
            indexF4 = R.raw.violinsolo_c5_l;
            lowShortSample = R.raw.violinsolo_c5_s;
            highLongSample = R.raw.violinsolo_c6_l;
            highShortSample = R.raw.violinsolo_c6_s;
        } else if (instrumentName.equals("orchestrahorn")) {
            indexF4 = R.raw.orchestrahorn_c5_l;
            lowShortSample = R.raw.orchestrahorn_c5_s;
            highLongSample = R.raw.orchestrahorn_c6_l;
            highShortSample = R.raw.orchestrahorn_c6_s;
        } else if (instrumentName.equals("orchestraoboe")) {
            indexF4 = R.raw.orchestraoboe_c5_l;
            lowShortSample = R.raw.orchestraoboe_c5_s;
            highLongSample = R.raw.orchestraoboe_c6_l;
            highShortSample = R.raw.orchestraoboe_c6_s;
        } else if (instrumentName.equals("violin")) {
            indexF4 = R.raw.vc5_l;
            lowShortSample = R.raw.vc5_s;
            highLongSample = R.raw.vc6_l;
            highShortSample = R.raw.vc6_s;
        } else if (instrumentName.equals("cello")) {
            indexF4 = R.raw.cc5_l;
            lowShortSample = R.raw.cc5_s;
            highLongSample = R.raw.cc6_l;
            highShortSample = R.raw.cc6_s;
        } else {
            // From here most branches set only indexF4 and highLongSample. For these,
            // lowShortSample and highShortSample keep the values from an earlier instrument, so
            // code that reads them must not assume they belong to the current one.
            if (instrumentName.equals("pizzicato")) {
                indexF4 = R.raw.pzc5;
                highLongSample = R.raw.pzc6;
            } else if (instrumentName.equals("hitorchestra")) {
                indexF4 = R.raw.hc5;
                highLongSample = R.raw.hc6;
            } else if (instrumentName.equals("grandpiano")) {
                indexF4 = R.raw.gpiano_c5;
                highLongSample = R.raw.gpiano_c6;
            } else if (instrumentName.equals("midigrand")) {
                indexF4 = R.raw.midigrand_c5;
                highLongSample = R.raw.midigrand_c6;
            } else if (instrumentName.equals("brightpiano")) {
                indexF4 = R.raw.pabr_c5_l;
                highLongSample = R.raw.pabr_c6_l;
            } else if (instrumentName.equals("warmpiano")) {
                indexF4 = R.raw.warmgrand_c5;
                highLongSample = R.raw.warmgrand_c6;
            } else if (instrumentName.equals("honkytonkpiano")) {
                indexF4 = R.raw.honkytonk_c5;
                highLongSample = R.raw.honkytonk_c6;
            } else if (instrumentName.equals("octavepiano")) {
                indexF4 = R.raw.octpiano1_c5;
                highLongSample = R.raw.octpiano1_c6;
            } else {
                // Drums use one resource per semitone instead of a sample per octave: 12 ids for
                // the dr*4 set (indexF4 plus the drum*2 fields) and 12 for the dr*5 set
                // (highLongSample plus the drum*3 fields and drumSampleG5).
                if (instrumentName.equals("drums")) {
                    indexF4 = R.raw.drc4;
                    drumC2Sharp = R.raw.drc4s;
                    drumD2 = R.raw.drd4;
                    drumE2Flat = R.raw.dre4f;
                    drumE2 = R.raw.dre4;
                    drumF2 = R.raw.drf4;
                    drumF2Sharp = R.raw.drf4s;
                    drumG2 = R.raw.drg4;
                    drumG2Sharp = R.raw.drg4s;
                    drumA2 = R.raw.dra4;
                    drumB2Flat = R.raw.drb4f;
                    drumB2 = R.raw.drb4;

                    // For drums, highLongSample holds the drc5 hit, not a long sustained note.
                    highLongSample = R.raw.drc5;
                    drumC3Sharp = R.raw.drc5s;
                    drumD3 = R.raw.drd5;
                    drumE3Flat = R.raw.dre5f;
                    drumE3 = R.raw.dre5;
                    drumF3 = R.raw.drf5;
                    drumF3Sharp = R.raw.drf5s;
                    // Takes the drg5 resource even though every other field in this set is named
                    // with a 3.
                    drumSampleG5 = R.raw.drg5;
                    drumG3Sharp = R.raw.drg5s;
                    drumA3 = R.raw.dra5;
                    drumB3Flat = R.raw.drb5f;
                    drumB3 = R.raw.drb5;
                } else if (instrumentName.equals("brass")) {
                    indexF4 = R.raw.brc5_l;
                    lowShortSample = R.raw.brc5_s;
                    highLongSample = R.raw.brc6_l;
                    highShortSample = R.raw.brc6_s;
                } else if (instrumentName.equals("trumpet")) {
                    indexF4 = R.raw.trc5_l;
                    lowShortSample = R.raw.trc5_s;
                    highLongSample = R.raw.trc6_l;
                    highShortSample = R.raw.trc6_s;
                } else if (instrumentName.equals("tenorsax")) {
                    indexF4 = R.raw.sxc5_l;
                    lowShortSample = R.raw.sxc5_s;
                    highLongSample = R.raw.sxc6_l;
                    highShortSample = R.raw.sxc6_s;
                } else if (instrumentName.equals("tenorsaxduet")) {
                    indexF4 = R.raw.sxt_c5_l;
                    lowShortSample = R.raw.sxt_c5_s;
                    highLongSample = R.raw.sxt_c6_l;
                    highShortSample = R.raw.sxt_c6_s;
                } else if (instrumentName.equals("flute")) {
                    indexF4 = R.raw.flc5_l;
                    lowShortSample = R.raw.flc5_s;
                    highLongSample = R.raw.flc6_l;
                    highShortSample = R.raw.flc6_s;
                } else if (instrumentName.equals("rotaryorgan")) {
                    indexF4 = R.raw.orgr_c5_l;
                    lowShortSample = R.raw.orgr_c5_s;
                    highLongSample = R.raw.orgr_c6_l;
                    highShortSample = R.raw.orgr_c6_s;
                } else if (instrumentName.equals("jazzorgan1")) {
                    indexF4 = R.raw.organ_jazz1_c5_l;
                    lowShortSample = R.raw.organ_jazz1_c5_s;
                    highLongSample = R.raw.organ_jazz1_c6_l;
                    highShortSample = R.raw.organ_jazz1_c6_s;
                } else if (instrumentName.equals("churchorgan")) {
                    indexF4 = R.raw.organ_church_c5_l;
                    lowShortSample = R.raw.organ_church_c5_s;
                    highLongSample = R.raw.organ_church_c6_l;
                    highShortSample = R.raw.organ_church_c6_s;
                } else if (instrumentName.equals("jazzorgan2")) {
                    indexF4 = R.raw.organ_jazz2_c5_l;
                    lowShortSample = R.raw.organ_jazz2_c5_s;
                    highLongSample = R.raw.organ_jazz2_c6_l;
                    highShortSample = R.raw.organ_jazz2_c6_s;
                } else if (instrumentName.equals("rockorgan")) {
                    indexF4 = R.raw.organ_rock_c5_l;
                    lowShortSample = R.raw.organ_rock_c5_s;
                    highLongSample = R.raw.organ_rock_c6_l;
                    highShortSample = R.raw.organ_rock_c6_s;
                } else if (instrumentName.equals("danceorgan")) {
                    indexF4 = R.raw.organ_dance_c5_l;
                    lowShortSample = R.raw.organ_dance_c5_s;
                    highLongSample = R.raw.organ_dance_c6_l;
                    highShortSample = R.raw.organ_dance_c6_s;
                } else if (instrumentName.equals("epiano")) {
                    indexF4 = R.raw.epiano_c5;
                    highLongSample = R.raw.epiano_c6;
                } else if (instrumentName.equals("epianofunk")) {
                    indexF4 = R.raw.ep_funk_c5;
                    highLongSample = R.raw.ep_funk_c6;
                } else if (instrumentName.equals("epianosparkle")) {
                    indexF4 = R.raw.ep_sparkle_c5;
                    highLongSample = R.raw.ep_sparkle_c6;
                } else if (instrumentName.equals("epianophase")) {
                    indexF4 = R.raw.ep_phase_c5;
                    highLongSample = R.raw.ep_phase_c6;
                } else if (instrumentName.equals("epianogalaxy")) {
                    indexF4 = R.raw.ep_galaxy_c5;
                    highLongSample = R.raw.ep_galaxy_c6;
                } else if (instrumentName.equals("epianojazzchorus")) {
                    indexF4 = R.raw.ep_jazzchorus_c5;
                    highLongSample = R.raw.ep_jazzchorus_c6;
                } else if (instrumentName.equals("epianovintage")) {
                    indexF4 = R.raw.ep_vintage_c5;
                    highLongSample = R.raw.ep_vintage_c6;
                } else if (instrumentName.equals("sitar")) {
                    indexF4 = R.raw.sitar_c5;
                    highLongSample = R.raw.sitar_c6;
                } else if (instrumentName.equals("folkguitar")) {
                    indexF4 = R.raw.gast1_c5_l;
                    highLongSample = R.raw.gast1_c6_l;
                } else if (instrumentName.equals("nylonguitar")) {
                    indexF4 = R.raw.gan1_c5_l;
                    highLongSample = R.raw.gan1_c6_l;
                } else if (instrumentName.equals("cleanguitar")) {
                    indexF4 = R.raw.gecl1_c5_l;
                    lowShortSample = R.raw.gecl1_c5_s;
                    highLongSample = R.raw.gecl1_c6_l;
                    highShortSample = R.raw.gecl1_c6_s;
                } else if (instrumentName.equals("crunchguitar")) {
                    indexF4 = R.raw.gecr1_c5_l;
                    lowShortSample = R.raw.gecr1_c5_s;
                    highLongSample = R.raw.gecr1_c6_l;
                    highShortSample = R.raw.gecr1_c6_s;
                } else if (instrumentName.equals("tremologuitar")) {
                    indexF4 = R.raw.gatrm1_c5_l;
                    lowShortSample = R.raw.gatrm1_c5_s;
                    highLongSample = R.raw.gatrm1_c6_l;
                    highShortSample = R.raw.gatrm1_c6_s;
                } else if (instrumentName.equals("accordion")) {
                    indexF4 = R.raw.acc1_c5_l;
                    lowShortSample = R.raw.acc1_c5_s;
                    highLongSample = R.raw.acc1_c6_l;
                    highShortSample = R.raw.acc1_c6_s;
                } else if (instrumentName.equals("bandoneon")) {
                    indexF4 = R.raw.acc2_c5_l;
                    lowShortSample = R.raw.acc2_c5_s;
                    highLongSample = R.raw.acc2_c6_l;
                    highShortSample = R.raw.acc2_c6_s;
                } else if (instrumentName.equals("synthbrass")) {
                    indexF4 = R.raw.sybr_c5_l;
                    lowShortSample = R.raw.sybr_c5_s;
                    highLongSample = R.raw.sybr_c6_l;
                    highShortSample = R.raw.sybr_c6_s;
                } else if (instrumentName.equals("synthsaw")) {
                    indexF4 = R.raw.sysw_c5_l;
                    lowShortSample = R.raw.sysw_c5_s;
                    highLongSample = R.raw.sysw_c6_l;
                    highShortSample = R.raw.sysw_c6_s;
                } else if (instrumentName.equals("choirahh") || instrumentName.equals("choirooh")) {
                    indexF4 = R.raw.vox1_c5_l;
                    lowShortSample = R.raw.vox1_c5_s;
                    highLongSample = R.raw.vox1_c6_l;
                    highShortSample = R.raw.vox1_c6_s;
                } else if (instrumentName.equals("electricbass")) {
                    indexF4 = R.raw.gelb_c5_l;
                    lowShortSample = R.raw.gelb_c5_s;
                    highLongSample = R.raw.gelb_c6_l;
                    highShortSample = R.raw.gelb_c6_s;
                } else if (instrumentName.equals("arcbass")) {
                    indexF4 = R.raw.garb_c5_l;
                    lowShortSample = R.raw.garb_c5_s;
                    highLongSample = R.raw.garb_c6_l;
                    highShortSample = R.raw.garb_c6_s;
                } else if (instrumentName.equals("harp")) {
                    indexF4 = R.raw.harp_c5_l;
                    highLongSample = R.raw.harp_c6_l;
                } else if (instrumentName.equals("xylophone")) {
                    indexF4 = R.raw.xylop_c5_l;
                    highLongSample = R.raw.xylop_c6_l;
                } else if (instrumentName.equals("vibraphone")) {
                    indexF4 = R.raw.vibrpn_c5_l;
                    highLongSample = R.raw.vibrpn_c6_l;
                } else if (instrumentName.equals("musicbox")) {
                    indexF4 = R.raw.musbox_c5;
                    highLongSample = R.raw.musbox_c6;
                } else if (instrumentName.equals("steeldrums")) {
                    indexF4 = R.raw.stldr_c5;
                    highLongSample = R.raw.stldr_c6;
                }
                startBackgroundTasks();
            }
            startBackgroundTasks();
        }
        startBackgroundTasks();
        // The labels run from C4 through C6 so they match the range this method selects. The field
        // names do not follow the labels: c3Key shows C4, cKeyButton shows C5 and blackKey6 shows
        // C6.
        c3Key.setText(R.string.C4_key_txt);
        blackKey1.setText(R.string.C4s_key_txt);
        d3Key.setText(R.string.D4_key_txt);
        blackKey2.setText(R.string.E4f_key_txt);
        e3Key.setText(R.string.E4_key_txt);
        f3Key.setText(R.string.F4_key_txt);
        blackKey3.setText(R.string.F4s_key_txt);
        g3Key.setText(R.string.G4_key_txt);
        blackKey5.setText(R.string.G4s_key_txt);
        aKeyButton.setText(R.string.A4_key_txt);
        b3fKey.setText(R.string.B4f_key_txt);
        b3Key.setText(R.string.B4_key_txt);
        cKeyButton.setText(R.string.C5_key_txt);
        blackKey7.setText(R.string.C5s_key_txt);
        dKeyButton.setText(R.string.D5_key_txt);
        blackKey8.setText(R.string.E5f_key_txt);
        ebKeyButton.setText(R.string.E5_key_txt);
        f4Key.setText(R.string.F5_key_txt);
        blackKey11.setText(R.string.F5s_key_txt);
        g4Key.setText(R.string.G5_key_txt);
        blackKey9.setText(R.string.G5s_key_txt);
        a4Key.setText(R.string.A5_key_txt);
        b4fKey.setText(R.string.B5f_key_txt);
        b4Key.setText(R.string.B5_key_txt);
        blackKey6.setText(R.string.C6_key_txt);
        // Runs last, after the samples and labels are set.
        resetDefaultValues();
    }

    /**
     * Drum sample resource ids; they are assigned only when instrumentName is "drums".
     */
    public int drumA2;
    public int drumA3;
    public int drumB2;
    public int drumB3;
    public int drumB3Flat;
    public int drumB2Flat;
    public int drumC3Sharp;
    public int drumC2Sharp;
    public int drumD2;
    public int drumD3;
    public int drumE2;
    public int drumE3;
    public int drumE2Flat;
    public int drumE3Flat;
    public int drumF2;
    public int drumF3;
    public int drumF2Sharp;
    public int drumF3Sharp;
    public int drumG2;
    public int drumG2Sharp;
    public int drumG3Sharp;
    public int drumSampleG5;

    /**
     * Long sample for the lower octave. For drums it holds the drc4 hit.
     */
    public int indexF4;

    /**
     * Long sample for the upper octave. For drums it holds the drc5 hit.
     */
    public int highLongSample;
    /**
     * Short sample for the upper octave; only four-sample instruments assign it.
     */
    public int highShortSample;
    /**
     * Short sample for the lower octave; only four-sample instruments assign it.
     */
    public int lowShortSample;

    /**
     * Fades aStreamIdLow out 80 ms after run() is called. new Handler() binds to the Looper of the
     * calling thread, so run() must be called on a thread that has a Looper, such as the main
     * thread.
     */
    public class LowAStreamFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            // Start the volume reduction after the delay
            new Handler().postDelayed(new VolumeFade(), 80L); // Delay for 80ms
        }

        /**
         * Each instance keeps its own volume, so every new fade starts at 1.0.
         */
        public class VolumeFade implements Runnable
        {
            public float volume = 1.0f; // Start with full volume

            @Override
            public void run()
            {
                // Drops the volume from 1.0 in steps of 0.01, about 100 calls to setVolume, and
                // stops once volume is no longer above zero.
                while (volume > 0.0f)
                {
                    // In compound assignment the double 0.01 is narrowed to float automatically;
                    // with a plain "volume = volume - 0.01" this would not compile.
                    volume -= 0.01; // Reduce volume by 0.01
                    // Left and right channels get the same value, so the stereo balance stays the
                    // same while it fades.
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

    /**
     * Same delayed fade, applied to bStreamIdAlt.
     */
    public class AltBStreamFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            // Start the volume reduction after the delay
            new Handler().postDelayed(new VolumeFade(), 80L); // Delay for 80ms
        }

        /**
         * Holds its own volume, so each new fade starts at 1.0.
         */
        public class VolumeFade implements Runnable
        {
            public float volume = 1.0f; // Start with full volume

            @Override
            public void run()
            {
                // About 100 steps of 0.01 from 1.0 before the loop ends.
                while (volume > 0.0f)
                {
                    volume -= 0.01; // Reduce volume by 0.01
                    soundPool.setVolume(bStreamIdAlt, volume, volume); // Set same volume for left and right channels
                }
            }
        }
    }

    /**
     * Same delayed fade, applied to cHighStreamId. new Handler() needs a Looper on the calling
     * thread.
     */
    public class HighCStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFade(), 80L); // Delay for 80ms
        }

        /**
         * Holds its own volume, so each new fade starts at 1.0.
         */
        public class VolumeFade implements Runnable
        {
            public float volume = 1.0f; // Start with full volume

            @Override
            public void run()
            {
                // About 100 steps of 0.01 from 1.0 before the loop ends.
                while (volume > 0.0f)
                {
                    volume -= 0.01; // Reduce volume by 0.01
                    soundPool.setVolume(cHighStreamId, volume, volume); // Set same volume for left and right channels
                }
            }
        }
    }

    /**
     * Starts at 0.
     */
    public int cycleAnimationCount = 0;

    public int transpose;


    /**
     * Handles the octave 5 and 6 selector: it releases the current sounds, marks the 5/6 buttons
     * as focused, picks the C6/C7 sample pair for the current instrument, and relabels the keys
     * from C5 to C7.
     */
    public void setOctave5and6(View view){
        // Unloading comes first so the previous octave's samples are not still held when the new
        // resource ids are chosen and loaded.
        unloadSounds();
        octave5Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave6Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave2Button.setBackgroundResource(R.drawable.octave_button_default);
        // keyButtonD4, keyButtonE4 and keyButtonC4 are reset with the octave drawable here, along
        // with octave2Button and octave3Button, so only the 5/6 pair stays highlighted.
        keyButtonD4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonE4.setBackgroundResource(R.drawable.octave_button_default);
        octave3Button.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonC4.setBackgroundResource(R.drawable.octave_button_default);


        // instrumentName is compared with equals(), so it must be non-null before this runs. An
        // unknown name matches no branch and leaves the sample fields as they were.
        if (instrumentName.equals("strings")) {
            // Instruments with separate long and short samples set all four fields. The low pair
            // is built on C6 and the high pair on C7.
            indexF4 = R.raw.stc6_l;
            lowShortSample = R.raw.stc6_s;
            highLongSample = R.raw.stc7_l;
            highShortSample = R.raw.stc7_s;
        } else if (instrumentName.equals("allegrostrings")) {
            indexF4 = R.raw.strings_allegro_c6_l;
            lowShortSample = R.raw.strings_allegro_c6_s;
            highLongSample = R.raw.strings_allegro_c7_l;
            highShortSample = R.raw.strings_allegro_c7_s;
        } else if (instrumentName.equals("tremolostrings")) {
            indexF4 = R.raw.stringstremolo_c6_l;
            lowShortSample = R.raw.stringstremolo_c6_s;
            highLongSample = R.raw.stringstremolo_c7_l;
            highShortSample = R.raw.stringstremolo_c7_s;
        } else if (instrumentName.equals("synthstrings")) {
            indexF4 = R.raw.stringsynth_c6_l;
            lowShortSample = R.raw.stringsynth_c6_s;
            highLongSample = R.raw.stringsynth_c7_l;
            highShortSample = R.raw.stringsynth_c7_s;
        } else if (instrumentName.equals("violinquartet")) {
            indexF4 = R.raw.violinquartet_c6_l;
            lowShortSample = R.raw.violinquartet_c6_s;
            highLongSample = R.raw.violinquartet_c7_l;
            highShortSample = R.raw.violinquartet_c7_s;
        } else if (instrumentName.equals("violinsolo")) {
            indexF4 = R.raw.violinsolo_c6_l;
            lowShortSample = R.raw.violinsolo_c6_s;
            highLongSample = R.raw.violinsolo_c7_l;
            highShortSample = R.raw.violinsolo_c7_s;
        } else if (instrumentName.equals("orchestrahorn")) {
            indexF4 = R.raw.orchestrahorn_c6_l;
            lowShortSample = R.raw.orchestrahorn_c6_s;
            highLongSample = R.raw.orchestrahorn_c7_l;
            highShortSample = R.raw.orchestrahorn_c7_s;
        } else if (instrumentName.equals("orchestraoboe")) {
            indexF4 = R.raw.orchestraoboe_c6_l;
            lowShortSample = R.raw.orchestraoboe_c6_s;
            highLongSample = R.raw.orchestraoboe_c7_l;
            highShortSample = R.raw.orchestraoboe_c7_s;
        } else if (instrumentName.equals("violin")) {
            indexF4 = R.raw.vc6_l;
            lowShortSample = R.raw.vc6_s;
            highLongSample = R.raw.vc7_l;
            highShortSample = R.raw.vc7_s;
        } else if (instrumentName.equals("cello")) {
            indexF4 = R.raw.cc6_l;
            lowShortSample = R.raw.cc6_s;
            highLongSample = R.raw.cc7_l;
            highShortSample = R.raw.cc7_s;
        } else {
            // The groups below run startBackgroundTasks() once more at each nesting level.
            if (instrumentName.equals("pizzicato")) {
                indexF4 = R.raw.pzc6;
                highLongSample = R.raw.pzc7;
            }

            else if(instrumentName.equals("hitorchestra"))
            {
                indexF4 = R.raw.hc6;
                highLongSample = R.raw.hc7;
            }
            else if(instrumentName.equals("grandpiano"))
            {

                indexF4 = R.raw.gpiano_c6;
                highLongSample = R.raw.gpiano_c7;
            }

            else if(instrumentName.equals("midigrand"))
            {
                indexF4 = R.raw.midigrand_c6;
                highLongSample = R.raw.midigrand_c7;
            }

            else if(instrumentName.equals("brightpiano"))
            {
                indexF4 = R.raw.pabr_c6_l;
                highLongSample = R.raw.pabr_c7_l;
            }

            else if(instrumentName.equals("warmpiano"))
            {
                indexF4 = R.raw.warmgrand_c6;
                highLongSample = R.raw.warmgrand_c7;
            }
            else if(instrumentName.equals("honkytonkpiano"))
            {
                indexF4 = R.raw.honkytonk_c6;
                highLongSample = R.raw.honkytonk_c7;
            }

            else if(instrumentName.equals("octavepiano"))
            {
                indexF4 = R.raw.octpiano1_c6;
                highLongSample = R.raw.octpiano1_c7;
            }

            else
            {
                // Drums use per-key samples instead of one pitched sample per octave. The C5 to B5
                // set fills indexF4 and the drumC2Sharp to drumB2 fields, and the C6 to B6
                // set fills highLongSample and the drumC3Sharp to drumB3 fields.
                if(instrumentName.equals("drums"))
                {
                    indexF4 = R.raw.drc5;
                    drumC2Sharp = R.raw.drc5s;
                    drumD2 = R.raw.drd5;
                    drumE2Flat = R.raw.dre5f;
                    drumE2 = R.raw.dre5;
                    drumF2 = R.raw.drf5;
                    drumF2Sharp = R.raw.drf5s;
                    drumG2 = R.raw.drg5;
                    drumG2Sharp = R.raw.drg5s;
                    drumA2 = R.raw.dra5;
                    drumB2Flat = R.raw.drb5f;
                    drumB2 = R.raw.drb5;

                    highLongSample = R.raw.drc6;
                    drumC3Sharp = R.raw.drc6s;
                    drumD3 = R.raw.drd6;
                    drumE3Flat = R.raw.dre6f;
                    drumE3 = R.raw.dre6;
                    drumF3 = R.raw.drf6;
                    drumF3Sharp = R.raw.drf6s;
                    // This field takes the G6 drum sample even though its name says G5. Keep the
                    // name unless every reader of the field is changed with it.
                    drumSampleG5 = R.raw.drg6;
                    drumG3Sharp = R.raw.drg6s;
                    drumA3 = R.raw.dra6;
                    drumB3Flat = R.raw.drb6f;
                    drumB3 = R.raw.drb6;
                }
                else if(instrumentName.equals("brass"))
                {
                    indexF4 = R.raw.brc6_l;
                    lowShortSample = R.raw.brc6_s;
                    highLongSample = R.raw.brc7_l;
                    highShortSample = R.raw.brc7_s;
                }
                else if(instrumentName.equals("trumpet"))
                {
                    indexF4 = R.raw.trc6_l;
                    lowShortSample = R.raw.trc6_s;
                    highLongSample = R.raw.trc7_l;
                    highShortSample = R.raw.trc7_s;
                }
                else if(instrumentName.equals("tenorsax"))
                {
                    indexF4 = R.raw.sxc6_l;
                    lowShortSample = R.raw.sxc6_s;
                    highLongSample = R.raw.sxc7_l;
                    highShortSample = R.raw.sxc7_s;
                }
                else if(instrumentName.equals("tenorsaxduet"))
                {
                    indexF4 = R.raw.sxt_c6_l;
                    lowShortSample = R.raw.sxt_c6_s;
                    highLongSample = R.raw.sxt_c7_l;
                    highShortSample = R.raw.sxt_c7_s;
                }
                else if(instrumentName.equals("flute"))
                {
                    indexF4 = R.raw.flc6_l;
                    lowShortSample = R.raw.flc6_s;
                    highLongSample = R.raw.flc7_l;
                    highShortSample = R.raw.flc7_s;
                }
                else if(instrumentName.equals("rotaryorgan"))
                {
                    indexF4 = R.raw.orgr_c6_l;
                    lowShortSample = R.raw.orgr_c6_s;
                    highLongSample = R.raw.orgr_c7_l;
                    highShortSample = R.raw.orgr_c7_s;
                }
                else if(instrumentName.equals("jazzorgan1"))
                {
                    indexF4 = R.raw.organ_jazz1_c6_l;
                    lowShortSample = R.raw.organ_jazz1_c6_s;
                    highLongSample = R.raw.organ_jazz1_c7_l;
                    highShortSample = R.raw.organ_jazz1_c7_s;
                }
                else if(instrumentName.equals("churchorgan"))
                {
                    indexF4 = R.raw.organ_church_c6_l;
                    lowShortSample = R.raw.organ_church_c6_s;
                    highLongSample = R.raw.organ_church_c7_l;
                    highShortSample = R.raw.organ_church_c7_s;
                }
                else if(instrumentName.equals("jazzorgan2"))
                {
                    indexF4 = R.raw.organ_jazz2_c6_l;
                    lowShortSample = R.raw.organ_jazz2_c6_s;
                    highLongSample = R.raw.organ_jazz2_c7_l;
                    highShortSample = R.raw.organ_jazz2_c7_s;
                }
                else if(instrumentName.equals("rockorgan"))
                {
                    indexF4 = R.raw.organ_rock_c6_l;
                    lowShortSample = R.raw.organ_rock_c6_s;
                    highLongSample = R.raw.organ_rock_c7_l;
                    highShortSample = R.raw.organ_rock_c7_s;
                }
                else if(instrumentName.equals("danceorgan"))
                {
                    indexF4 = R.raw.organ_dance_c6_l;
                    lowShortSample = R.raw.organ_dance_c6_s;
                    highLongSample = R.raw.organ_dance_c7_l;
                    highShortSample = R.raw.organ_dance_c7_s;
                }
                else if(instrumentName.equals("epiano"))
                {
                    // The electric pianos, sitar, guitars without short samples, harp, mallets,
                    // music box and steel drums set only the long samples, like the piano group
                    // above.
                    indexF4 = R.raw.epiano_c6;
                    highLongSample = R.raw.epiano_c7;
                }
                else if(instrumentName.equals("epianofunk"))
                {
                    indexF4 = R.raw.ep_funk_c6;
                    highLongSample = R.raw.ep_funk_c7;
                }

                else if(instrumentName.equals("epianosparkle"))
                {

                    indexF4 = R.raw.ep_sparkle_c6;
                    highLongSample = R.raw.ep_sparkle_c7;
                }

                else if(instrumentName.equals("epianophase"))
                {
                    indexF4 = R.raw.ep_phase_c6;
                    highLongSample = R.raw.ep_phase_c7;
                }

                else if(instrumentName.equals("epianogalaxy"))
                {
                    indexF4 = R.raw.ep_galaxy_c6;
                    highLongSample = R.raw.ep_galaxy_c7;
                }

                else if(instrumentName.equals("epianojazzchorus"))
                {
                    indexF4 = R.raw.ep_jazzchorus_c6;
                    highLongSample = R.raw.ep_jazzchorus_c7;
                }
                else if(instrumentName.equals("epianovintage"))
                {
                    indexF4 = R.raw.ep_vintage_c6;
                    highLongSample = R.raw.ep_vintage_c7;
                }

                else if(instrumentName.equals("sitar"))
                {
                    indexF4 = R.raw.sitar_c6;
                    highLongSample = R.raw.sitar_c7;
                }
                else if(instrumentName.equals("folkguitar"))
                {
                    indexF4 = R.raw.gast1_c6_l;
                    highLongSample = R.raw.gast1_c7_l;
                }
                else if(instrumentName.equals("nylonguitar"))
                {
                    indexF4 = R.raw.gan1_c6_l;
                    highLongSample = R.raw.gan1_c7_l;
                }

                else if(instrumentName.equals("cleanguitar"))
                {
                    indexF4 = R.raw.gecl1_c6_l;
                    lowShortSample = R.raw.gecl1_c6_s;
                    highLongSample = R.raw.gecl1_c7_l;
                    highShortSample = R.raw.gecl1_c7_s;
                }

                else if(instrumentName.equals("crunchguitar"))
                {
                    indexF4 = R.raw.gecr1_c6_l;
                    lowShortSample = R.raw.gecr1_c6_s;
                    highLongSample = R.raw.gecr1_c7_l;
                    highShortSample = R.raw.gecr1_c7_s;
                }

                else if(instrumentName.equals("tremologuitar"))
                {
                    indexF4 = R.raw.gatrm1_c6_l;
                    lowShortSample = R.raw.gatrm1_c6_s;
                    highLongSample = R.raw.gatrm1_c7_l;
                    highShortSample = R.raw.gatrm1_c7_s;
                }
                else if(instrumentName.equals("accordion"))
                {
                    indexF4 = R.raw.acc1_c6_l;
                    lowShortSample = R.raw.acc1_c6_s;
                    highLongSample = R.raw.acc1_c7_l;
                    highShortSample = R.raw.acc1_c7_s;
                }
                else if(instrumentName.equals("bandoneon"))
                {
                    indexF4 = R.raw.acc2_c6_l;
                    lowShortSample = R.raw.acc2_c6_s;
                    highLongSample = R.raw.acc2_c7_l;
                    highShortSample = R.raw.acc2_c7_s;
                }
                else if(instrumentName.equals("synthbrass"))
                {
                    indexF4 = R.raw.sybr_c6_l;
                    lowShortSample = R.raw.sybr_c6_s;
                    highLongSample = R.raw.sybr_c7_l;
                    highShortSample = R.raw.sybr_c7_s;
                }
                else if(instrumentName.equals("synthsaw"))
                {
                    indexF4 = R.raw.sysw_c6_l;
                    lowShortSample = R.raw.sysw_c6_s;
                    highLongSample = R.raw.sysw_c7_l;
                    highShortSample = R.raw.sysw_c7_s;
                }
                else if(instrumentName.equals("choirahh") || instrumentName.equals("choirooh"))
                {
                    indexF4 = R.raw.vox1_c6_l;
                    lowShortSample = R.raw.vox1_c6_s;
                    highLongSample = R.raw.vox1_c7_l;
                    highShortSample = R.raw.vox1_c7_s;
                }
                else if(instrumentName.equals("electricbass"))
                {
                    indexF4 = R.raw.gelb_c6_l;
                    lowShortSample = R.raw.gelb_c6_s;
                    highLongSample = R.raw.gelb_c7_l;
                    highShortSample = R.raw.gelb_c7_s;
                }
                else if(instrumentName.equals("arcbass"))
                {
                    indexF4 = R.raw.garb_c6_l;
                    lowShortSample = R.raw.garb_c6_s;
                    highLongSample = R.raw.garb_c7_l;
                    highShortSample = R.raw.garb_c7_s;
                }
                else if(instrumentName.equals("harp"))
                {
                    indexF4 = R.raw.harp_c6_l;
                    highLongSample = R.raw.harp_c7_l;
                }
                else if(instrumentName.equals("xylophone"))
                {
                    indexF4 = R.raw.xylop_c6_l;
                    highLongSample = R.raw.xylop_c7_l;
                }
                else if(instrumentName.equals("vibraphone"))
                {
                    indexF4 = R.raw.vibrpn_c6_l;
                    highLongSample = R.raw.vibrpn_c7_l;
                }
                else if(instrumentName.equals("musicbox"))
                {
                    indexF4 = R.raw.musbox_c6;
                    highLongSample = R.raw.musbox_c7;
                }
                else if(instrumentName.equals("steeldrums"))
                {
                    indexF4 = R.raw.stldr_c6;
                    highLongSample = R.raw.stldr_c7;
                }
                // Runs for every instrument in this innermost group, including a name that matched
                // nothing.
                startBackgroundTasks();
            }
            startBackgroundTasks();
        }

        // Runs on every path, so an instrument from the first group of branches triggers one call,
        // the middle group two, and the innermost group three.
        startBackgroundTasks();
        // The labels go from C5 through C7 across the white and black key buttons.
        c3Key.setText(R.string.C5_key_txt);
        blackKey1.setText(R.string.C5s_key_txt);
        d3Key.setText(R.string.D5_key_txt);
        blackKey2.setText(R.string.E5f_key_txt);
        e3Key.setText(R.string.E5_key_txt);
        f3Key.setText(R.string.F5_key_txt);
        blackKey3.setText(R.string.F5s_key_txt);
        g3Key.setText(R.string.G5_key_txt);
        blackKey5.setText(R.string.G5s_key_txt);
        aKeyButton.setText(R.string.A5_key_txt);
        b3fKey.setText(R.string.B5f_key_txt);
        b3Key.setText(R.string.B5_key_txt);
        cKeyButton.setText(R.string.C6_key_txt);
        blackKey7.setText(R.string.C6s_key_txt);
        dKeyButton.setText(R.string.D6_key_txt);
        blackKey8.setText(R.string.E6f_key_txt);
        ebKeyButton.setText(R.string.E6_key_txt);
        f4Key.setText(R.string.F6_key_txt);
        blackKey11.setText(R.string.F6s_key_txt);
        g4Key.setText(R.string.G6_key_txt);
        blackKey9.setText(R.string.G6s_key_txt);
        a4Key.setText(R.string.A6_key_txt);
        b4fKey.setText(R.string.B6f_key_txt);
        b4Key.setText(R.string.B6_key_txt);
        blackKey6.setText(R.string.C7_key_txt);
        // Called last, after the samples are chosen and the labels are set.
        resetDefaultValues();
    }



    /**
     * Same fade as BbStreamFadeTask, applied to the stream in cHighStreamId.
     */
    public  class HighStreamFadeTask implements Runnable {
        @Override
        public void run() {
            // Delay the start of the fade-out
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume -= 0.01;
                    soundPool.setVolume(cHighStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same fade as BbStreamFadeTask, applied to the stream in bStreamIdAlt.
     */
    public  class AltStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume -= 0.01;
                    soundPool.setVolume(bStreamIdAlt, volume, volume);
                }
            }
        }
    }

    /**
     * Same fade as BbStreamFadeTask, applied to the stream in aStreamIdLow.
     */
    public  class LowStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume -= 0.01;
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }
    public int b3FSAMPLEID;
    public int selectionIndex = 0;

    public void setOctave6and7(View view) {


        // Previously loaded samples are released before the sample fields are reassigned below, so
        // the old octave's sounds are not held alongside the new ones.
        unloadSounds();

        // UI Changes for Octaves
        octave6Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave2Button.setBackgroundResource(R.drawable.octave_button_focused);
        keyButtonD4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonE4.setBackgroundResource(R.drawable.octave_button_default);
        octave3Button.setBackgroundResource(R.drawable.octave_button_default);
        octave5Button.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonC4.setBackgroundResource(R.drawable.octave_button_default);

        // Sound Setup Based on Instrument
        if (instrumentName.equals("strings")) {
            // Sustained instruments get a long and a short sample for both the low and the high
            // half of the range. The low half uses the c7 files and the high half uses the c8
            // files.
            indexF4 = R.raw.stc7_l;
            lowShortSample = R.raw.stc7_s;
            highLongSample = R.raw.stc8_l;
            highShortSample = R.raw.stc8_s;
        } else if (instrumentName.equals("allegrostrings")) {
            indexF4 = R.raw.strings_allegro_c7_l;
            lowShortSample = R.raw.strings_allegro_c7_s;
            highLongSample = R.raw.strings_allegro_c8_l;
            highShortSample = R.raw.strings_allegro_c8_s;
        } else if (instrumentName.equals("tremolostrings")) {
            indexF4 = R.raw.stringstremolo_c7_l;
            lowShortSample = R.raw.stringstremolo_c7_s;
            highLongSample = R.raw.stringstremolo_c8_l;
            highShortSample = R.raw.stringstremolo_c8_s;
        } else if (instrumentName.equals("synthstrings")) {
            indexF4 = R.raw.stringsynth_c7_l;
            lowShortSample = R.raw.stringsynth_c7_s;
            highLongSample = R.raw.stringsynth_c8_l;
            highShortSample = R.raw.stringsynth_c8_s;
        } else if (instrumentName.equals("violinquartet")) {
            indexF4 = R.raw.violinquartet_c7_l;
            lowShortSample = R.raw.violinquartet_c7_s;
            highLongSample = R.raw.violinquartet_c8_l;
            highShortSample = R.raw.violinquartet_c8_s;
        } else if (instrumentName.equals("violinsolo")) {
            indexF4 = R.raw.violinsolo_c7_l;
            lowShortSample = R.raw.violinsolo_c7_s;
            highLongSample = R.raw.violinsolo_c8_l;
            highShortSample = R.raw.violinsolo_c8_s;
        } else if (instrumentName.equals("orchestrahorn")) {
            indexF4 = R.raw.orchestrahorn_c7_l;
            lowShortSample = R.raw.orchestrahorn_c7_s;
            highLongSample = R.raw.orchestrahorn_c8_l;
            highShortSample = R.raw.orchestrahorn_c8_s;
        } else if (instrumentName.equals("orchestraoboe")) {
            indexF4 = R.raw.orchestraoboe_c7_l;
            lowShortSample = R.raw.orchestraoboe_c7_s;
            highLongSample = R.raw.orchestraoboe_c8_l;
            highShortSample = R.raw.orchestraoboe_c8_s;
        } else if (instrumentName.equals("violin")) {
            indexF4 = R.raw.vc7_l;
            lowShortSample = R.raw.vc7_s;
            highLongSample = R.raw.vc8_l;
            highShortSample = R.raw.vc8_s;
        } else if (instrumentName.equals("cello")) {
            indexF4 = R.raw.cc7_l;
            lowShortSample = R.raw.cc7_s;
            highLongSample = R.raw.cc8_l;
            highShortSample = R.raw.cc8_s;
        } else {
            // These instruments set only indexF4 and highLongSample. lowShortSample and
            // highShortSample keep whatever values they held before this call.
            if (instrumentName.equals("pizzicato")) {
                indexF4 = R.raw.pzc7;
                highLongSample = R.raw.pzc8;
            } else if (instrumentName.equals("hitorchestra")) {
                indexF4 = R.raw.hc7;
                highLongSample = R.raw.hc8;
            } else if (instrumentName.equals("grandpiano")) {
                indexF4 = R.raw.gpiano_c7;
                highLongSample = R.raw.gpiano_c8;
            } else if (instrumentName.equals("midigrand")) {
                indexF4 = R.raw.midigrand_c7;
                highLongSample = R.raw.midigrand_c8;
            } else if (instrumentName.equals("brightpiano")) {
                indexF4 = R.raw.pabr_c7_l;
                highLongSample = R.raw.pabr_c8_l;
            } else if (instrumentName.equals("warmpiano")) {
                indexF4 = R.raw.warmgrand_c7;
                highLongSample = R.raw.warmgrand_c8;
            } else if (instrumentName.equals("honkytonkpiano")) {
                indexF4 = R.raw.honkytonk_c7;
                highLongSample = R.raw.honkytonk_c8;
            } else if (instrumentName.equals("octavepiano")) {
                indexF4 = R.raw.octpiano1_c7;
                highLongSample = R.raw.octpiano1_c8;
            } else {
                if (instrumentName.equals("drums")) {
                    // Drums do not use the low/high short pair. Instead every semitone has its own
                    // sample. The low half takes the octave-6 files, from drc6 through drb6. The
                    // high half starts at drc7 and takes the octave-7 files.
                    indexF4 = R.raw.drc6;
                    drumC2Sharp = R.raw.drc6s;
                    drumD2 = R.raw.drd6;
                    drumE2Flat = R.raw.dre6f;
                    drumE2 = R.raw.dre6;
                    drumF2 = R.raw.drf6;
                    drumF2Sharp = R.raw.drf6s;
                    drumG2 = R.raw.drg6;
                    drumG2Sharp = R.raw.drg6s;
                    drumA2 = R.raw.dra6;
                    drumB2Flat = R.raw.drb6f;
                    drumB2 = R.raw.drb6;
                    highLongSample = R.raw.drc7;
                    drumC3Sharp = R.raw.drc7s;
                    drumD3 = R.raw.drd7;
                    drumE3Flat = R.raw.dre7f;
                    drumE3 = R.raw.dre7;
                    drumF3 = R.raw.drf7;
                    drumF3Sharp = R.raw.drf7s;
                    // drumSampleG5 holds the octave-7 G sample here, despite its name.
                    drumSampleG5 = R.raw.drg7;
                    drumG3Sharp = R.raw.drg7s;
                    drumA3 = R.raw.dra7;
                    drumB3Flat = R.raw.drb7f;
                    drumB3 = R.raw.drb7;
                } else if (instrumentName.equals("brass")) {
                    indexF4 = R.raw.brc7_l;
                    lowShortSample = R.raw.brc7_s;
                    highLongSample = R.raw.brc8_l;
                    highShortSample = R.raw.brc8_s;
                } else if (instrumentName.equals("trumpet")) {
                    indexF4 = R.raw.trc7_l;
                    lowShortSample = R.raw.trc7_s;
                    highLongSample = R.raw.trc8_l;
                    highShortSample = R.raw.trc8_s;
                } else if (instrumentName.equals("tenorsax")) {
                    indexF4 = R.raw.sxc7_l;
                    lowShortSample = R.raw.sxc7_s;
                    highLongSample = R.raw.sxc8_l;
                    highShortSample = R.raw.sxc8_s;
                } else if (instrumentName.equals("tenorsaxduet")) {
                    indexF4 = R.raw.sxt_c7_l;
                    lowShortSample = R.raw.sxt_c7_s;
                    highLongSample = R.raw.sxt_c8_l;
                    highShortSample = R.raw.sxt_c8_s;
                } else if (instrumentName.equals("flute")) {
                    indexF4 = R.raw.flc7_l;
                    lowShortSample = R.raw.flc7_s;
                    highLongSample = R.raw.flc8_l;
                    highShortSample = R.raw.flc8_s;
                } else if (instrumentName.equals("rotaryorgan")) {
                    indexF4 = R.raw.orgr_c7_l;
                    lowShortSample = R.raw.orgr_c7_s;
                    highLongSample = R.raw.orgr_c8_l;
                    highShortSample = R.raw.orgr_c8_s;
                } else if (instrumentName.equals("jazzorgan1")) {
                    indexF4 = R.raw.organ_jazz1_c7_l;
                    lowShortSample = R.raw.organ_jazz1_c7_s;
                    highLongSample = R.raw.organ_jazz1_c8_l;
                    highShortSample = R.raw.organ_jazz1_c8_s;
                } else if (instrumentName.equals("churchorgan")) {
                    indexF4 = R.raw.organ_church_c7_l;
                    lowShortSample = R.raw.organ_church_c7_s;
                    highLongSample = R.raw.organ_church_c8_l;
                    highShortSample = R.raw.organ_church_c8_s;
                } else if (instrumentName.equals("jazzorgan2")) {
                    indexF4 = R.raw.organ_jazz2_c7_l;
                    lowShortSample = R.raw.organ_jazz2_c7_s;
                    highLongSample = R.raw.organ_jazz2_c8_l;
                    highShortSample = R.raw.organ_jazz2_c8_s;
                } else if (instrumentName.equals("rockorgan")) {
                    indexF4 = R.raw.organ_rock_c7_l;
                    lowShortSample = R.raw.organ_rock_c7_s;
                    highLongSample = R.raw.organ_rock_c8_l;
                    highShortSample = R.raw.organ_rock_c8_s;
                } else if (instrumentName.equals("danceorgan")) {
                    indexF4 = R.raw.organ_dance_c7_l;
                    lowShortSample = R.raw.organ_dance_c7_s;
                    highLongSample = R.raw.organ_dance_c8_l;
                    highShortSample = R.raw.organ_dance_c8_s;
                } else if (instrumentName.equals("epiano")) {
                    indexF4 = R.raw.epiano_c7;
                    highLongSample = R.raw.epiano_c8;
                } else if (instrumentName.equals("epianofunk")) {
                    indexF4 = R.raw.ep_funk_c7;
                    highLongSample = R.raw.ep_funk_c8;
                } else if (instrumentName.equals("epianosparkle")) {
                    indexF4 = R.raw.ep_sparkle_c7;
                    highLongSample = R.raw.ep_sparkle_c8;
                } else if (instrumentName.equals("epianophase")) {
                    indexF4 = R.raw.ep_phase_c7;
                    highLongSample = R.raw.ep_phase_c8;
                } else if (instrumentName.equals("epianogalaxy")) {
                    indexF4 = R.raw.ep_galaxy_c7;
                    highLongSample = R.raw.ep_galaxy_c8;
                } else if (instrumentName.equals("epianojazzchorus")) {
                    indexF4 = R.raw.ep_jazzchorus_c7;
                    highLongSample = R.raw.ep_jazzchorus_c8;
                } else if (instrumentName.equals("epianovintage")) {
                    indexF4 = R.raw.ep_vintage_c7;
                    highLongSample = R.raw.ep_vintage_c8;
                } else if (instrumentName.equals("sitar")) {
                    indexF4 = R.raw.sitar_c7;
                    highLongSample = R.raw.sitar_c8;
                } else if (instrumentName.equals("folkguitar")) {
                    indexF4 = R.raw.gast1_c7_l;
                    highLongSample = R.raw.gast1_c8_l;
                } else if (instrumentName.equals("nylonguitar")) {
                    indexF4 = R.raw.gan1_c7_l;
                    highLongSample = R.raw.gan1_c8_l;
                } else if (instrumentName.equals("cleanguitar")) {
                    indexF4 = R.raw.gecl1_c7_l;
                    lowShortSample = R.raw.gecl1_c7_s;
                    highLongSample = R.raw.gecl1_c8_l;
                    highShortSample = R.raw.gecl1_c8_s;
                } else if (instrumentName.equals("crunchguitar")) {
                    indexF4 = R.raw.gecr1_c7_l;
                    lowShortSample = R.raw.gecr1_c7_s;
                    highLongSample = R.raw.gecr1_c8_l;
                    highShortSample = R.raw.gecr1_c8_s;
                } else if (instrumentName.equals("tremologuitar")) {
                    indexF4 = R.raw.gatrm1_c7_l;
                    lowShortSample = R.raw.gatrm1_c7_s;
                    highLongSample = R.raw.gatrm1_c8_l;
                    highShortSample = R.raw.gatrm1_c8_s;
                } else if (instrumentName.equals("accordion")) {
                    indexF4 = R.raw.acc1_c7_l;
                    lowShortSample = R.raw.acc1_c7_s;
                    highLongSample = R.raw.acc1_c8_l;
                    highShortSample = R.raw.acc1_c8_s;
                } else if (instrumentName.equals("bandoneon")) {
                    indexF4 = R.raw.acc2_c7_l;
                    lowShortSample = R.raw.acc2_c7_s;
                    highLongSample = R.raw.acc2_c8_l;
                    highShortSample = R.raw.acc2_c8_s;
                } else if (instrumentName.equals("synthbrass")) {
                    indexF4 = R.raw.sybr_c7_l;
                    lowShortSample = R.raw.sybr_c7_s;
                    highLongSample = R.raw.sybr_c8_l;
                    highShortSample = R.raw.sybr_c8_s;
                } else if (instrumentName.equals("synthsaw")) {
                    indexF4 = R.raw.sysw_c7_l;
                    lowShortSample = R.raw.sysw_c7_s;
                    highLongSample = R.raw.sysw_c8_l;
                    highShortSample = R.raw.sysw_c8_s;
                } else if (instrumentName.equals("choirahh") || instrumentName.equals("choirooh")) {
                    indexF4 = R.raw.vox1_c7_l;
                    lowShortSample = R.raw.vox1_c7_s;
                    highLongSample = R.raw.vox1_c8_l;
                    highShortSample = R.raw.vox1_c8_s;
                } else if (instrumentName.equals("electricbass")) {
                    indexF4 = R.raw.gelb_c7_l;
                    lowShortSample = R.raw.gelb_c7_s;
                    highLongSample = R.raw.gelb_c8_l;
                    highShortSample = R.raw.gelb_c8_s;
                } else if (instrumentName.equals("arcbass")) {
                    indexF4 = R.raw.garb_c7_l;
                    lowShortSample = R.raw.garb_c7_s;
                    highLongSample = R.raw.garb_c8_l;
                    highShortSample = R.raw.garb_c8_s;
                } else if (instrumentName.equals("harp")) {
                    indexF4 = R.raw.harp_c7_l;
                    highLongSample = R.raw.harp_c8_l;
                } else if (instrumentName.equals("xylophone")) {
                    indexF4 = R.raw.xylop_c7_l;
                    highLongSample = R.raw.xylop_c8_l;
                } else if (instrumentName.equals("vibraphone")) {
                    indexF4 = R.raw.vibrpn_c7_l;
                    highLongSample = R.raw.vibrpn_c8_l;
                } else if (instrumentName.equals("musicbox")) {
                    indexF4 = R.raw.musbox_c7;
                    highLongSample = R.raw.musbox_c8;
                } else if (instrumentName.equals("steeldrums")) {
                    indexF4 = R.raw.stldr_c7;
                    highLongSample = R.raw.stldr_c8;
                }
                startBackgroundTasks();
            }
            startBackgroundTasks();
        }

        // This call is reached for every instrument name, including names that match no branch.
        startBackgroundTasks();

        // Key labels are shifted to match the new range. The first twelve keys read C6 through B6
        // and the next twelve read C7 through B7. blackKey6 shows the top C8.
        c3Key.setText(R.string.C6_key_txt);
        blackKey1.setText(R.string.C6s_key_txt);
        d3Key.setText(R.string.D6_key_txt);
        blackKey2.setText(R.string.E6f_key_txt);
        e3Key.setText(R.string.E6_key_txt);
        f3Key.setText(R.string.F6_key_txt);
        blackKey3.setText(R.string.F6s_key_txt);
        g3Key.setText(R.string.G6_key_txt);
        blackKey5.setText(R.string.G6s_key_txt);
        aKeyButton.setText(R.string.A6_key_txt);
        b3fKey.setText(R.string.B6f_key_txt);
        b3Key.setText(R.string.B6_key_txt);
        cKeyButton.setText(R.string.C7_key_txt);
        blackKey7.setText(R.string.C7s_key_txt);
        dKeyButton.setText(R.string.D7_key_txt);
        blackKey8.setText(R.string.E7f_key_txt);
        ebKeyButton.setText(R.string.E7_key_txt);
        f4Key.setText(R.string.F7_key_txt);
        blackKey11.setText(R.string.F7s_key_txt);
        g4Key.setText(R.string.G7_key_txt);
        blackKey9.setText(R.string.G7s_key_txt);
        a4Key.setText(R.string.A7_key_txt);
        b4fKey.setText(R.string.B7f_key_txt);
        b4Key.setText(R.string.B7_key_txt);
        blackKey6.setText(R.string.C8_key_txt);
        // Defaults are reset only after the samples and labels have been updated.
        resetDefaultValues();
    }

    /**
     * AStreamLowFadeTask is the same delayed fade applied to aStreamIdLow.
     */
    public class AStreamLowFadeTask implements Runnable {

        @Override
        public void run() {
            // The Handler binds to the calling thread's Looper, so the task must be run from a
            // thread that has one.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        /**
         * FadeStep lowers aStreamIdLow from full volume to silence in 0.01 steps during a single
         * run.
         */
        public class FadeStep implements Runnable {

            public float volume = 1.0F;
            @Override
            public void run() {
                // Roughly 100 iterations are needed, since 1.0 / 0.01 = 100. Float rounding can
                // add or drop one iteration.
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }
    /**
     * BStreamAltFadeTask is the same delayed fade applied to bStreamIdAlt.
     */
    public class BStreamAltFadeTask implements Runnable {

        @Override
        public void run() {
            // The Handler binds to the calling thread's Looper. The fade begins 80 ms after this
            // call.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        /**
         * FadeStep lowers bStreamIdAlt from full volume to silence in 0.01 steps during a single
         * run.
         */
        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                // Both channels receive the same value, so the stereo balance stays even
                // throughout the fade.
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(bStreamIdAlt, volume, volume);
                }
            }
        }
    }
    public String playbackPath;
    public long lastPlaybackTime;
    public ArrayList<String> currentFileList;
    public int drumSoundQ;
    public int playGesture;
    public int defaultPlaybackPosition;
    public float balance;
    public float halfPlayRate = 0.5f;
    public boolean rhythmListLoaded = false;
    /**
     * When true, startPlaying loads the song by MediaStore id (lastPlaybackTime) instead of by
     * playbackPath, and playNext looks that id up through songNames and idList.
     */
    public boolean playFromMediaStore = false;

    @SuppressLint("RestrictedApi")
    public void setPlayList (View v) {

        // Any running recording is stopped before the playlist menu opens, so a recording and a
        // song are never started from here together.
        if (backgroundPlayback) {
            stopRecording();
        }
        // A loaded song is fully released, and its position reset to 0, before a new list is
        // chosen, so the next startPlaying goes down the branch that creates a fresh MediaPlayer.
        if (isLoaded) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playbackPosition = 0;
            isLoaded = false;

            sendStopMessage();
        }

        MenuBuilder menu = new MenuBuilder(this);
        new MenuInflater(this).inflate(R.menu.popup_playlist, menu);

        MenuPopupHelper menuPopup = new MenuPopupHelper(this, menu, v);
        // Lets the popup show the icons declared in the menu resource.
        menuPopup.setForceShowIcon(true);

        // Set the Menu Item Click Handler
        menu.setCallback(new PlaylistMenuCallback(v));

        // Display the menu
        menuPopup.show();

    }

    public void setRhythmPlayList(View v) {

        // Rhythm loops come from fileList, not the media store, so the id-based loading in
        // startPlaying and playNext is turned off.
        playFromMediaStore = false;
        if (drumLoopActive) {
            // The rhythm names are added only once
            if (!(rhythmListLoaded)) {
                fileList.add("RnB_Magic_Amaj9");
                fileList.add("Bossanova_Fmaj7");
                fileList.add("Calypso_01_Cmaj7");
                fileList.add("Calypso_02_Gmaj");
                fileList.add("Reggae_01_Gmaj");
                fileList.add("Reggae_02_Am");
                fileList.add("Rhumbaflamenco_Am");
                fileList.add("Rhumbaflamenco_Am9");
                fileList.add("Samba_01_Emaj");
                fileList.add("Samba_02_Am");

                fileList.add("Bachata-D-G-A");

                fileList.add("Cuban-C-Am7-Dm7-G");
                fileList.add("Cuban-Am-G-C-E");
                fileList.add("Bolero-Dm7-G-CM7-A7");
                fileList.add("Cha-Cha-Am-G-F-E-Dm-E");
                fileList.add("FastBossa-CM7-Am7-FM9-Em7-Dm7-G");
                fileList.add("Country-C-Am-Dm-G");
                fileList.add("Country-G_Em-C-D");
                fileList.add("Soul-CM7-Am-Dm-G");
                fileList.add("SlowBlues-E7-A7-B7");
                fileList.add("PopRock-Am-G-F-Dm-E");
                fileList.add("8BeatPop-FM7-Em7-Dm7-G-CM7-C7");
                fileList.add("Pop-G-B7-Em7-Am7-D");
                fileList.add("Pop-Am-G-F-Dm-G");
                // Identical titles are allowed, but FileMenuItemClickListener resolves a title
                // with indexOf, so a pick of any copy maps to the first one's index.
                fileList.add("Pop-Am-G-F-Dm-G");
                fileList.add("Pop-Am-G-F-Dm-G");
                fileList.add("8BeatPop-Am7-FM7-Dm7-G");
                fileList.add("PopShuffle-Am7-FM7-Dm7-G");
                fileList.add("PopBallad-CM7-Am7-FM7-Em7-Dm7");
                fileList.add("OrchestralBallad-C-Am-F-G-Dm7");

                fileList.add("Dance-Am7+9-F9-Dm9-G-E");
                fileList.add("CHartRnB-Am-F-Dm-G-E");
                fileList.add("TechnoParty-Dm7-Em7-FM7-G-Am-G-E");

            }

            popupMenu = new PopupMenu(this, v);
            popupMenu.inflate(R.menu.popup_main); // Inflate menu

            if (fileList != null) {
                // The loop index is passed as the order argument, so the items keep the list
                // order; with an empty list the popup has only the inflated popup_main items.
                for (int i = 0; i <= fileList.size() - 1; i++) {
                    System.out.println("Index: " + i + " - Item: " + fileList.get(i));
                    popupMenu.getMenu().add(0, 1, i, fileList.get(i));
                }
            }

            popupMenu.setOnMenuItemClickListener(new FileMenuItemClickListener());
            popupMenu.show();

            // Set after the first pass even if the popup is never used, so the names above are
            // added at most once per activity instance.
            rhythmListLoaded = true;
        }
    }

    public class FileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Current playback is stopped before the selection changes, so the old player cannot
            // keep running under the new title.
            stopPlayback();

            recordingName = (String) item.getTitle();
            System.out.println("Selected File: " + recordingName);
            activePlaylist = fileList;
            // Both references point to fileList itself, not a copy; startPlaying compares lists by
            // identity (==), so this sharing picks the web playlist button styling.
            currentFileList = activePlaylist;
            selectedFileIndex = currentFileList.indexOf(recordingName);
            startPlaying();
            // Returning false leaves the click unconsumed for the popup's own handling.
            return false;
        }
    }

    // WEB POPUP PLAYLIST ONCLICK HANDLER
    public class WebPlaylistMenuCallback implements MenuBuilder.Callback {

        public final View anchorView;

        public WebPlaylistMenuCallback(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            int id = item.getItemId();

            // Handle menu item clicks
            if (id == R.id.drum_loops) {

                setDrumLoopPlaylist(anchorView);
                return true;

            } else {
                return true;
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public void setWebPlayList (View v) {

        if (backgroundPlayback) {
            stopRecording();
        }
        if (isLoaded) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playbackPosition = 0;
            isLoaded = false;
            sendStopMessage();
        }
        // The host check runs only until drum loops are enabled; once pingExitCode has been 0, the
        // flag stays true for later calls.
        if (!drumLoopActive) pingHost();
        if (pingExitCode == 0) drumLoopActive = true;

        // Create the menu instance
        MenuBuilder menu = new MenuBuilder(this);
        new MenuInflater(this).inflate(R.menu.popup_webplaylist, menu);

        // Create the popup menu
        MenuPopupHelper menuPopup = new MenuPopupHelper(this, menu, v);
        menuPopup.setForceShowIcon(true);

        // Set the Menu Item Click Handler
        menu.setCallback(new Single_Piano_Data_Activity.WebPlaylistMenuCallback(v));

        // Display the menu
        menuPopup.show();
    }

    /**
     * Acts as a toggle: with a song loaded it pauses and saves the position, with no player it
     * creates and prepares one, and with an existing but unloaded player it resumes from
     * playbackPosition.
     */
    public final void startPlaying() {

        System.out.println("Start of StartPlaying Method");
        System.out.println("Next Song: " + recordingName);

        if (recordingName != null) {
            playbackSeekBar.setEnabled(true);
            // The source of the song depends on the active list
            if (activePlaylist == musicFiles) {
                playbackPath = fileTwo + "/" + recordingName;
            } else if (activePlaylist == chordNames || activePlaylist == fileList) {
                playbackPath = "" + recordingName;
            }

            // Pausing stores getCurrentPosition so the resume branch below can seekTo the same
            // spot.
            if (isLoaded) {
                isLoaded = false;
                mediaPlayer.pause();
                playbackPosition = mediaPlayer.getCurrentPosition();
                playButton.setBackgroundResource(R.drawable.ic_pause);
            } else {
                playlistButton.setEnabled(false);

                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setVolume(leftVolume, leftVolume);

                    // A looping player never gets the completion listener below, so it repeats the
                    // same song instead of moving on.
                    if (looping) mediaPlayer.setLooping(true);

                    try {

                        if (playFromMediaStore) {
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(),
                                        ContentUris.withAppendedId(
                                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, lastPlaybackTime));
                            } catch (Exception e) {
                                Log.e("MUSIC SERVICE", "Error setting data source", e);
                            }
                        } else if (activePlaylist == chordNames || activePlaylist == fileList) {
                            AssetFileDescriptor afd;
                            // For a title "Samba_01_Emaj" this opens the asset
                            // "samplesong/Samba_01_Emaj.mp3".
                            String mp3FileName = "samplesong/" + playbackPath + ".mp3";
                            afd = getAssets().openFd(mp3FileName);
                            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            // The descriptor can be closed once setDataSource has taken the file
                            // descriptor, offset and length.
                            afd.close();
                        } else {
                            mediaPlayer.setDataSource(getApplicationContext(), Uri.parse(playbackPath));
                        }

                        mediaPlayer.setOnPreparedListener(new MediaPreparedListener());
                        // Preparation is asynchronous; playback starts from MediaPreparedListener,
                        // so the player is normally not playing yet when the isPlaying check below
                        // runs.
                        mediaPlayer.prepareAsync();

                    } catch (Exception e) {
                        Log.e("Playing", "Media Player onPrepared failed");
                    }

                    if (mediaPlayer.isPlaying()) {
                        playButton.setBackgroundResource(R.drawable.ic_play_focused);
                        statusTextView.setText(recordingName);
                    }

                    if (!(looping) && !(looping)) {
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                playNext();
                            }
                        });
                    }
                } else {
                    // Resume path: the player already exists, so it seeks to the saved position
                    // and starts at once without preparing again.
                    isLoaded = true;
                    mediaPlayer.seekTo(playbackPosition);
                    mediaPlayer.start();

                    // The seek bar range is set from defaultPlaybackPosition, so seek positions
                    // are in the same unit MediaPlayer.seekTo takes (milliseconds).
                    playbackSeekBar.setMax(defaultPlaybackPosition);
                    playbackSeekBar.setOnSeekBarChangeListener(new Single_Piano_Data_Activity.ProgressSeekListener());
                    startPlaybackProgress();

                    playButton.setBackgroundResource(R.drawable.ic_play_focused);


                }
                // Rhythm and sample-song lists light the web playlist button; every other list
                // lights the local playlist button.
                if (currentFileList == fileList || currentFileList == chordNames) {
                    webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist_focused);
                }
                else {
                    playlistButton.setBackgroundResource(R.drawable.ic_playlist_focused);
                }
                playButton.setBackgroundResource(R.drawable.ic_play_focused);
                statusTextView.setText(recordingName);
            }
        } else {
            // Shown when no title has been chosen yet or the list ran out.
            Toast.makeText(getApplicationContext(), R.string.no_record_found, Toast.LENGTH_LONG).show();
        }
    }

    public void playNext() {

        // Past the last entry, playback stops and nothing further is queued.
        if (selectedFileIndex > activePlaylist.size() -1) {
            Log.i("Completion Listener", " Completion Listener: End of Playlist");

            stopPlayback();
            return;
        }

        System.out.println("Start of PlayNext Method");

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer = null;

            playbackPosition = 0;
            isLoaded = false;
        }

        // The index advances before the bounds check below, so finishing the last song (index size
        // - 1) moves to size and starts nothing.
        selectedFileIndex = selectedFileIndex + 1;

        System.out.println("Playing Complete!");
        System.out.println("Playing Next Song");

        Log.i("NextPlay", "About to Play Next Song");
        Log.d("LIndex", "LastIndex: " + selectedFileIndex + "  ");

        if (selectedFileIndex <= activePlaylist.size() - 1) {
            recordingName = activePlaylist.get(selectedFileIndex);

            if (playFromMediaStore) {
                // The MediaStore id is found by matching the title in songNames; if two songs
                // share a title, the first one's id is used.
                songCount = songNames.indexOf(recordingName);
                lastPlaybackTime = idList.get(songCount);
            }

            startPlaying();
        }
    }

    public void releaseKeyA() {
        // With sustain and pedal both at 1, a release sample is played on the separate releasePool
        // at halfPlayRate; the key's own stream is stopped in every case.
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, halfPlayRate);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(stopSoundId, pressureVolume, pressureVolume);
            }
            c3Key.setBackgroundResource(R.drawable.c_key_newbkg);
        }
        soundPool.stop(stopSoundId);
        c3Key.setBackgroundResource(R.drawable.c_key_newbkg);
    }

    public void playKeyA0() {
        // Drums use their own sample at normal rate 1.0; other instruments reuse a shared note
        // sample with a different rate to give the key's pitch.
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundK;
            drumVolume = 1.0f;
        } else {
            currentSoundId = defaultSoundId;
            drumVolume = baseVolume;
        }
        // The stream id is kept so the matching release or fade can stop or adjust this exact
        // stream.
        fStreamIdLow = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        b3fKey.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void playKeyB() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundE;
            drumVolume = 1.0f;
        } else {
            currentSoundId = defaultSoundId;
            drumVolume = attackVolume;
        }
        bStreamIdAlt = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        e3Key.setBackgroundResource(R.drawable.eb_key_pressed);
    }

    public void playKeyB0() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundId;
            drumVolume = 1.0f;
        } else {
            currentSoundId = altNoteId;
            drumVolume = keyRatioW;
        }
        ebStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        b4Key.setBackgroundResource(R.drawable.eb_key_pressed);
    }   // Eb0

    public void releaseKeyC() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, halfPlayRate);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(cHighStreamId, pressureVolume, pressureVolume);
            }
            cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
        }
        soundPool.stop(cHighStreamId);
        cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
    }

    public void createSoundPools() {
        // SoundPool.Builder and AudioAttributes exist only from API 21; older devices use the
        // legacy constructor with STREAM_MUSIC.
        if(android.os.Build.VERSION.SDK_INT >= 21) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            SoundPool.Builder builder = new SoundPool.Builder();
            // Each pool allows at most 10 simultaneous streams; beyond that SoundPool drops
            // streams, so quick chords can cut earlier notes.
            builder.setAudioAttributes(audioAttrib).setMaxStreams(10);
            soundPool = builder.build();

            SoundPool.Builder builder2 = new SoundPool.Builder();
            builder2.setAudioAttributes(audioAttrib).setMaxStreams(10);
            // Release sounds get their own pool so they do not take stream slots from the notes
            // being held in soundPool.
            releasePool = builder2.build();
        }
        else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            releasePool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
    }

    public void playKeyD() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundD;
            drumVolume = 1.0f;
        } else {
            currentSoundId = defaultSoundId;
            drumVolume = keyRatioA0;
        }
        aStreamIdLow = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey2.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void playKeyD0() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundId2;
            drumVolume = 1.0f;
        } else {
            currentSoundId = altNoteId;
            drumVolume = baseVolume;
        }
        bStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        b4fKey.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void releaseKeyE() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume,0, 0, baseReleaseVolume);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(activeStreamId, pressureVolume, pressureVolume);
            }
            blackKey7.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(activeStreamId);
        blackKey7.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void playKeyE0() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(noteStreamId, pressureVolume, pressureVolume);
            }
            aKeyButton.setBackgroundResource(R.drawable.a_key_background);
        }
        soundPool.stop(noteStreamId);
        aKeyButton.setBackgroundResource(R.drawable.a_key_background);
    }

    public void playKeyF() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundQ;
            drumVolume = 1.0f;
        } else {
            currentSoundId = altNoteId;
            drumVolume = attackVolume;
        }
        aStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        ebKeyButton.setBackgroundResource(R.drawable.eb_key_pressed);
    }

    public void startFadeOut() {
        // Only posted while a note is marked as playing; the fade itself runs on the UI thread.
        if (isNotePlaying2) {
            runOnUiThread(new FadeNoteStream());
        }
    }

    public void releaseKeyG() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(streamIdU1, pressureVolume, pressureVolume);
            }
            blackKey1.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(streamIdU1);
        blackKey1.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void releaseKeyG0() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(gStreamId, pressureVolume, pressureVolume);
            }
            a4Key.setBackgroundResource(R.drawable.a_key_background);
        }
        soundPool.stop(gStreamId);
        a4Key.setBackgroundResource(R.drawable.a_key_background);
    }

    public void playKeyH() {
        if (instrumentName.equals("drums")) {
            currentSoundId = drumSoundId3;
            drumVolume = 1.0f;
        } else {
            currentSoundId = altNoteId;
            drumVolume = keyRatioA0;
        }
        streamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey8.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void startFadeIn() {
        if (isNotePlaying2) {
            runOnUiThread(new FadeOutA4StreamTask());
        }
    }

    public void releaseKeyI() {
        if ((sustainMode == 1) && (pedalState == 1)) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioX);
        } else {
            if ((sustainMode == 0) && (pedalState == 1)) {
                soundPool.setVolume(drumSoundR, pressureVolume, pressureVolume);
            }
            d3Key.setBackgroundResource(R.drawable.d_key_newbkg);
        }
        soundPool.stop(drumSoundR);
        d3Key.setBackgroundResource(R.drawable.d_key_newbkg);
    }

    public class DelayedStreamFadeStarter implements Runnable {

        @Override
        public void run() {

            // The fade starts 80 ms after this runs; a Handler made here attaches to the calling
            // thread's Looper, so that thread must have one.
            new Handler().postDelayed(new StreamFadeLoop(), 80);
        }

        public class StreamFadeLoop implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Steps the stream volume down to zero
                while (volume > 0) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(fStreamId, volume, volume);
                }
            }
        }
    }

    public class DelayedVolumeFadeStarter implements Runnable {

        @Override
        public void run() {

            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }
        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Steps the stream volume down to zero
                while (volume > 0) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamId, volume, volume);
                }
            }
        }


    }

    public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek the player; progress set in code does not call seekTo again.
            if (fromUser) {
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
    public float keyWidth;
    public float keyHeight;
    public float blackKeyWidth;
    public float blackKeyHeight;
    public float keyboardWidth;
    public int auxStreamId;
    public float keyboardHeight;
    public float keyboardOffset;

    // Playback rates that shift the sampled note down to each key's pitch
    public float rateHighC = 1.0F;
    /**
     * A rate of 0.5 plays the sample at half speed, one octave below the 1.0 of rateHighC.
     * SoundPool accepts rates from 0.5 to 2.0, so no key can go lower than this.
     */
    public float rateC = 0.5F;
    /**
     * 0.6666667 is 2/3, the ratio from C up to F written as a slowdown from the upper C sample.
     */
    public float rateF = 0.6666667F;
    /**
     * 0.625 is 5/8, that is 5/4 of a C at rate 0.5.
     */
    public float rateE = 0.625F;
    /**
     * 0.9375 is 15/16, that is 15/8 of the 0.5 base.
     */
    public float rateB = 0.9375F;
    public float rateD = 0.561F;
    public float rateCSharp = 0.528F;
    /**
     * 0.7083334 is 17/24.
     */
    public float rateFSharp = 0.7083334F;
    public float rateDSharp = 0.593F;
    /**
     * 0.8854166 is 85/96.
     */
    public float rateASharp = 0.8854166F;

    /**
     * Fades the upper C stream: waits 80 ms on a Handler, then steps its volume from 1.0 down to
     * zero.
     */
    public class FadeUpperCTask implements Runnable {
        @Override
        public void run() {
            // The Handler is created on the calling thread, so this task must run on a thread that
            // has a Looper.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // Lowers the stream volume in 0.01 steps until it reaches zero
                while (fadeVolume > 0.0F) {
                    // Each pass takes 0.01 off, so a full fade is about 100 setVolume calls. They
                    // all run in one go inside this single run(), with no delay between steps.
                    fadeVolume = (float) ((double) fadeVolume - 0.01);
                    // Uses the stream id stored by the last upper C press. If the key was pressed
                    // again since then, the newer stream is the one that fades.
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.cHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Same fade as the upper C task, applied to bHighStreamId.
     */
    public class FadeLowerBTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) ((double) fadeVolume - 0.01);
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.bHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Same fade as the upper C task, applied to aStreamIdAlt.
     */
    public class FadeLowerGTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) ((double) fadeVolume - 0.01);
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.aStreamIdAlt, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Same fade as the upper C task, applied to activeStreamId2.
     */
    public class FadeLowerFTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) ((double) fadeVolume - 0.01);
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.activeStreamId2, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Same fade as the upper C task, applied to fStreamId.
     */
    public class FadeUpperGTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) ((double) fadeVolume - 0.01);
                    Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.fStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public void playHighCKey() {
        // Throws if instrumentName has not been set before the first key press.
        boolean isDrums = instrumentName.equals("drums");
        drumVolume = 1.0F;
        // In drum mode the lower sample plays. For every other instrument the upper sample plays
        // at its recorded pitch (rate 1.0).
        currentSoundId = isDrums ? defaultSoundId : altNoteId;
        // Priority 0 and loop 0 play the sound once. The returned stream id is kept so the release
        // handler can stop it later. SoundPool returns 0 when play fails.
        highKeyStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
        blackKey6.setBackgroundResource(R.drawable.c_last_pressed);
    }

    /**
     * Each press method picks a sample and a rate, then plays it. In drum mode a key-specific
     * sound plays at rate 1.0. Otherwise the shared lower or upper note sample plays, slowed by
     * the key's rate.
     */
    public void pressFKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumSoundF;
        } else {
            // drumVolume holds the playback rate passed to play(), not a volume.
            drumVolume = rateF;
            currentSoundId = defaultSoundId;
        }
        activeStreamId2 = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        // Pressed keys get a pressed drawable. The matching release method, or
        // resetKeyBackgrounds, must put the idle one back.
        f3Key.setBackgroundResource(R.drawable.f_key_pressed);
    }

    /**
     * Each release method handles one key. With sustainMode and pedalState both 1, a release sound
     * plays at the key's rate. In every case the held stream is stopped afterwards and the key
     * face is restored.
     */
    public void releaseBbKey() {
        // With both modes on a release sound is played, otherwise the note is stopped
        if (sustainMode == 1 && pedalState == 1) {
            // The release sample goes to the separate releasePool. It is not tracked by a stream
            // id, so nothing here can stop it.
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, rateB);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                // This setVolume is followed at once by stop() below, so it has no lasting effect
                // on the stream.
                soundPool.setVolume(bHighStreamId, pressureVolume, pressureVolume);
            }
            // The same background is set again after stop(), so this branch-only call does not
            // change the final look.
            b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        }
        // Runs in both branches. Even with sustain on, the original note is cut off and only the
        // release sample continues.
        soundPool.stop(bHighStreamId);
        b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void releaseDKey() {
        if (sustainMode == 1 && pedalState == 1) {
            // Upper keys use releaseSoundId and lower keys use releaseSoundId2, each
            // played at the same rate as the pressed note.
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, rateD);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(bbStreamId, pressureVolume, pressureVolume);
            }
            dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
        }
        soundPool.stop(bbStreamId);
        dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
    }

    public void pressCKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = defaultSoundId;
        } else {
            drumVolume = rateC;
            currentSoundId = altNoteId;
        }
        cHighStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        cKeyButton.setBackgroundResource(R.drawable.c_key_pressed);
    }

    public void pressDKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = aSharpStreamId;
        } else {
            drumVolume = rateF;
            currentSoundId = altNoteId;
        }
        altSoundId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        f4Key.setBackgroundResource(R.drawable.f_key_pressed);
    }

    public void releaseGKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, rateASharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(fStreamIdLow, pressureVolume, pressureVolume);
            }
            b3fKey.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(fStreamIdLow);
        b3fKey.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void releaseBKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, rateE);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(bStreamIdAlt, pressureVolume, pressureVolume);
            }
            e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        }
        soundPool.stop(bStreamIdAlt);
        e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void pressDSharpKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumSoundId4;
        } else {
            drumVolume = rateCSharp;
            currentSoundId = altNoteId;
        }
        // The stream id replaces any previous one for this key. An earlier, still sounding stream
        // can no longer be stopped through this field.
        activeStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey7.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void enterImmersiveMode() {
        // Below API 19 the system UI visibility is left untouched.
        if (Build.VERSION.SDK_INT >= 19) {
            // Immersive sticky full screen with hidden navigation bar
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    public void releaseCKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, rateB);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(ebStreamId, pressureVolume, pressureVolume);
            }
            b4Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        }
        soundPool.stop(ebStreamId);
        b4Key.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void pressGSharpKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumSoundS;
        } else {
            drumVolume = rateFSharp;
            currentSoundId = altNoteId;
        }
        cHighStreamIdAlt = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey11.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void releaseDSharpKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, rateASharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(bStreamId, pressureVolume, pressureVolume);
            }
            b4fKey.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(bStreamId);
        b4fKey.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void releaseAKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, rateDSharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(aStreamIdLow, pressureVolume, pressureVolume);
            }
            blackKey2.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(aStreamIdLow);
        blackKey2.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void pressEKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumSoundG;
        } else {
            drumVolume = rateFSharp;
            currentSoundId = defaultSoundId;
        }
        ebSoundId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey3.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void releaseE4Key() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, rateE);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(aStreamId, pressureVolume, pressureVolume);
            }
            ebKeyButton.setBackgroundResource(R.drawable.eb_key_newbkg);
        }
        soundPool.stop(aStreamId);
        ebKeyButton.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void pressAKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = cStreamIdAlt;
        } else {
            drumVolume = defaultVolume;
            currentSoundId = defaultSoundId;
        }
        aStreamIdAlt = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        g3Key.setBackgroundResource(R.drawable.g_key_pressed);
    }

    public void releaseCSharpKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, rateDSharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(streamId, pressureVolume, pressureVolume);
            }
            blackKey8.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(streamId);
        blackKey8.setBackgroundResource(R.drawable.black_keys_background);
    }

    /**
     * Only posts the fade when the flag is set. runOnUiThread runs it inline if already on the UI
     * thread, so the task's Handler gets the main Looper.
     */
    public void startFadeCheck() {
        if (notePlaying2) {
            runOnUiThread(new MiddleStreamFadeTask());
        }
    }

    public void pressGKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumSoundIdSecondary;
        } else {
            drumVolume = defaultVolume;
            currentSoundId = altNoteId;
        }
        fStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        g4Key.setBackgroundResource(R.drawable.g_key_pressed);
    }

    public void releaseFKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, rateF);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(activeStreamId2, pressureVolume, pressureVolume);
            }
            f3Key.setBackgroundResource(R.drawable.f_key_newbkg);
        }
        soundPool.stop(activeStreamId2);
        f3Key.setBackgroundResource(R.drawable.f_key_newbkg);
    }

    public void pressBbKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumSoundU;
        } else {
            drumVolume = blackKeyRate;
            currentSoundId = altNoteId;
        }
        cStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey9.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void releaseDSharpLowKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, rateF);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(altSoundId, pressureVolume, pressureVolume);
            }
            f4Key.setBackgroundResource(R.drawable.f_key_newbkg);
        }
        soundPool.stop(altSoundId);
        f4Key.setBackgroundResource(R.drawable.f_key_newbkg);
    }

    public void pressBKey() {
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0F;
            currentSoundId = drumSoundH;
        } else {
            drumVolume = blackKeyRate;
            currentSoundId = defaultSoundId;
        }
        blackKeySoundId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        blackKey5.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void releaseGSharpKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, rateFSharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(cHighStreamIdAlt, pressureVolume, pressureVolume);
            }
            blackKey11.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(cHighStreamIdAlt);
        blackKey11.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void releaseCSharpHighKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, rateFSharp);
        } else {
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(ebSoundId, pressureVolume, pressureVolume);
            }
            blackKey3.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(ebSoundId);
        blackKey3.setBackgroundResource(R.drawable.black_keys_background);
    }

    /**
     * Restores every key to its idle drawable. It does not stop any streams, so sound keeps
     * playing after a reset.
     */
    public void resetKeyBackgrounds() {
        c3Key.setBackgroundResource(R.drawable.c_key_newbkg);
        blackKey1.setBackgroundResource(R.drawable.black_keys_background);
        d3Key.setBackgroundResource(R.drawable.d_key_newbkg);
        blackKey2.setBackgroundResource(R.drawable.black_keys_background);
        e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        blackKey3.setBackgroundResource(R.drawable.black_keys_background);
        f3Key.setBackgroundResource(R.drawable.f_key_newbkg);
        g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
        blackKey5.setBackgroundResource(R.drawable.black_keys_background);
        // A keys use a_key_background as their idle face.
        aKeyButton.setBackgroundResource(R.drawable.a_key_background);
        b3fKey.setBackgroundResource(R.drawable.black_keys_background);
        b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        blackKey7.setBackgroundResource(R.drawable.black_keys_background);
        cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
        dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
        blackKey8.setBackgroundResource(R.drawable.black_keys_background);
        ebKeyButton.setBackgroundResource(R.drawable.eb_key_newbkg);
        blackKey11.setBackgroundResource(R.drawable.black_keys_background);
        f4Key.setBackgroundResource(R.drawable.f_key_newbkg);
        blackKey9.setBackgroundResource(R.drawable.black_keys_background);
        g4Key.setBackgroundResource(R.drawable.g_key_newbkg);
        a4Key.setBackgroundResource(R.drawable.a_key_background);
        b4fKey.setBackgroundResource(R.drawable.black_keys_background);
        b4Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        // The top C has its own idle drawable, separate from the other C keys.
        blackKey6.setBackgroundResource(R.drawable.clast_background);
    }
    public boolean fadeOutOnRelease;
    public SeekBar extraSeekBar;
    public int chordSoundId;
    // The B-flat chord's (DrumKeyTouchListener) sound for its upper two notes, and its drum rate.
    public int aStreamId2;
    public float drumRate;
    // The c3 key's (PlayTouchListener) rate, and the F4 key's (F4KeyTouchListener) release rate and sound.
    public float leftVolume2, releaseRate;
    public int heldSoundId;
    public int drumSoundId;

    public float playbackRate;

    // With sustain and pedal on, the release sound is played; otherwise the key's stream is stopped.
    public void releaseG3Key() {
        // Sustain mode 1 with the pedal down plays a release sound on the separate releasePool at
        // pressureVolume, using defaultVolume as the playback rate.
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, defaultVolume);
        } else {
            int f3Stream = aStreamIdAlt;
            // With sustain off but the pedal down, the stream's volume is set to pressureVolume
            // before it is stopped.
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(f3Stream, pressureVolume, pressureVolume);
            }
            g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
        }
        // The stream is stopped on every path, including after the release sound starts on
        // releasePool, so sustain does not keep the key's own note ringing.
        soundPool.stop(aStreamIdAlt);
        g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
    }

    public void fadeOutSounds() {
        if (fadeOutOnRelease) {
            // Runs only when fadeOutOnRelease is set; the fade itself is delayed a further 80 ms
            // inside the task.
            runOnUiThread(new Single_Piano_Data_Activity.FadeAStreamTask());
        }
    }

    public void releaseLowGKey() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, defaultVolume);
        } else {
            int f4Stream = fStreamId;
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(f4Stream, pressureVolume, pressureVolume);
            }
            g4Key.setBackgroundResource(R.drawable.g_key_newbkg);
        }
        soundPool.stop(fStreamId);
        g4Key.setBackgroundResource(R.drawable.g_key_newbkg);
    }

    public void releaseBlackKey9() {
        if (sustainMode == 1 && pedalState == 1) {
            // Black keys play the release sound at blackKeyRate (about 0.79) instead of
            // defaultVolume (0.75), so their release pitch differs from the white keys'.
            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
        } else {
            int cStream = cStreamId;
            if (this.sustainMode == 0 && this.pedalState == 1) {
                soundPool.setVolume(cStream, pressureVolume, pressureVolume);
            }
            blackKey9.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(cStreamId);
        blackKey9.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void releaseBlackKey5() {
        if (sustainMode == 1 && pedalState == 1) {
            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
        } else {
            // This passes blackKeySoundId as a stream ID to setVolume and stop, unlike the other
            // keys, which use a stored stream ID.
            int c3Stream = blackKeySoundId;
            if (sustainMode == 0 && pedalState == 1) {
                soundPool.setVolume(c3Stream, pressureVolume, pressureVolume);
            }
            blackKey5.setBackgroundResource(R.drawable.black_keys_background);
        }
        soundPool.stop(blackKeySoundId);
        blackKey5.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void stopPlayback() {
        // Nothing is reset unless the player exists and is playing; a paused or finished player is
        // left as it is.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            // After release the player cannot be reused, so the field is nulled and the next
            // playback must create a new one.
            mediaPlayer.release();
            mediaPlayer = null;
            playbackPosition = 0;
            isLoaded = false;
            // This overwrites the zero assigned just above, so playbackPosition ends up at
            // defaultPlaybackPosition.
            playbackPosition = defaultPlaybackPosition;
            sendStopMessage();

            recordButton.setEnabled(true);
            // Seeking is disabled while nothing is playing; the other controls are enabled again.
            playbackSeekBar.setEnabled(false);

            playlistButton.setEnabled(true);
            playButton.setEnabled(true);
            webPlaylistButton.setEnabled(true);

            playButton.setBackgroundResource(R.drawable.ic_play); // Play icon
        }
    }

    public void postFadeTask() {
        android.os.Handler handler = new android.os.Handler();
        // The task runs 120 ms later on the Looper of the thread calling this method.
        handler.postDelayed(new Single_Piano_Data_Activity.StopAllSoundsTask(), 120);
    }

    /**
     * Restores the rate and volume constants to their starting values and clears the recording
     * flag.
     */
    public void resetDefaultValues() {
        fullVolume = 1f;
        keyRatioR = 0.5f;
        attackVolume = 0.625f;
        keyRatioS = 0.6666667f;
        defaultVolume = 0.75f;
        highVolume = 0.838f;
        keyRatioW = 0.9375f;
        keyRatioX = 0.561f;
        baseReleaseVolume = 0.528f;
        keyRatioA0 = 0.593f;
        middleVolume = 0.7083334f;
        blackKeyRate = 0.7916666f;
        baseVolume = 0.8854166f;

        isRecording = false;
    }

    public void stopRecording() {
        // The recorder is stopped only while backgroundPlayback is true; otherwise the recorder
        // and the buttons are left untouched.
        if (mediaRecorder != null && backgroundPlayback) {
            mediaRecorder.stop();
            mediaRecorder.release();
            // A released MediaRecorder cannot be restarted, so the field is nulled and the next
            // recording needs a new instance.
            mediaRecorder = null;
            backgroundPlayback = false;
            recordButton.setBackgroundResource(R.drawable.ic_record);
            // The value 1 is Toast.LENGTH_LONG.
            Toast.makeText(getApplicationContext(), "Recording Stopped", Toast.LENGTH_LONG).show();
            recordButton.setEnabled(true);
            playbackSeekBar.setEnabled(false);
            playlistButton.setEnabled(true);
            playButton.setEnabled(true);
            webPlaylistButton.setEnabled(true);

            playButton.setBackgroundResource(R.drawable.ic_play); // Play icon
        }
    }

    public class FadeEbStreamTask implements Runnable {
        @Override
        public void run() {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Single_Piano_Data_Activity.FadeEbStreamTask.FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float level = 1f;

            @Override
            public void run() {
                while (true) {
                    if (!(level > 0)) {
                        return;
                    }
                    level -= 0.01;
                    soundPool.setVolume(ebStreamId, level, level);
                }
            }
        }
    }

    public class FadeAStreamTask implements Runnable {
        @Override
        public void run() {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Single_Piano_Data_Activity.FadeAStreamTask.FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float level = 1f;

            @Override
            public void run() {
                while (true) {
                    if (!(level > 0)) {
                        return;
                    }
                    level -= 0.01;
                    soundPool.setVolume(aStreamIdAlt, level, level);
                }
            }
        }
    }

    public class FadeCHighStreamTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new Single_Piano_Data_Activity.FadeCHighStreamTask.VolumeFader(), 80);
        }

        public class VolumeFader implements Runnable {
            public float level = 1f;

            @Override
            public void run() {
                while (true) {
                    if (!(level > 0)) {
                        return;
                    }
                    level -= 0.01;
                    soundPool.setVolume(cHighStreamIdAlt, level, level);
                }
            }
        }
    }

    public class ChordFileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            recordingName = (String) item.getTitle();
            System.out.println("Selected File: " + recordingName);
            // The chord list becomes both the current and the active playlist, so later next or
            // previous moves stay within the chord files.
            currentFileList = activePlaylist = chordNames;
            // If the title is not in chordNames, indexOf returns -1.
            selectedFileIndex = activePlaylist.indexOf(recordingName);
            startPlaying();
            // Returning false reports that the click was not consumed.
            return false;
        }
    }
    public int drumG3;
    public int blackKeyPressCount = 0;

    // Maps instrumentName to raw resource ids for a low sample and a high sample. Many instruments
    // also get long and short variants. After the mapping it starts the background tasks. A null
    // instrumentName throws NullPointerException on the first equals. Any name not listed falls
    // through to the rotary organ samples.
    public void loadInstrumentSamples() {
        // The order of checks only matters for speed, since each name appears once. Exact,
        // case-sensitive matching is used, so "Strings" would get the fallback samples.
        if (this.instrumentName.equals("strings")) {
            this.indexF4 = R.raw.stc3_l;
            this.lowShortSample = R.raw.stc3_s;
            this.highLongSample = R.raw.stc4_l;
            this.highShortSample = R.raw.stc4_s;
        } else if (this.instrumentName.equals("allegrostrings")) {
            this.indexF4 = R.raw.strings_allegro_c3_l;
            this.lowShortSample = R.raw.strings_allegro_c3_s;
            this.highLongSample = R.raw.strings_allegro_c4_l;
            this.highShortSample = R.raw.strings_allegro_c4_s;
        } else if (this.instrumentName.equals("tremolostrings")) {
            this.indexF4 = R.raw.stringstremolo_c3_l;
            this.lowShortSample = R.raw.stringstremolo_c3_s;
            this.highLongSample = R.raw.stringstremolo_c4_l;
            this.highShortSample = R.raw.stringstremolo_c4_s;
        } else if (this.instrumentName.equals("synthstrings")) {
            this.indexF4 = R.raw.stringsynth_c3_l;
            this.lowShortSample = R.raw.stringsynth_c3_s;
            this.highLongSample = R.raw.stringsynth_c4_l;
            this.highShortSample = R.raw.stringsynth_c4_s;
        } else if (this.instrumentName.equals("violinquartet")) {
            this.indexF4 = R.raw.violinquartet_c3_l;
            this.lowShortSample = R.raw.violinquartet_c3_s;
            this.highLongSample = R.raw.violinquartet_c4_l;
            this.highShortSample = R.raw.violinquartet_c4_s;
        } else if (this.instrumentName.equals("violinsolo")) {
            this.indexF4 = R.raw.violinsolo_c3_l;
            this.lowShortSample = R.raw.violinsolo_c3_s;
            this.highLongSample = R.raw.violinsolo_c4_l;
            this.highShortSample = R.raw.violinsolo_c4_s;
        } else if (this.instrumentName.equals("orchestrahorn")) {
            this.indexF4 = R.raw.orchestrahorn_c3_l;
            this.lowShortSample = R.raw.orchestrahorn_c3_s;
            this.highLongSample = R.raw.orchestrahorn_c4_l;
            this.highShortSample = R.raw.orchestrahorn_c4_s;
        } else if (this.instrumentName.equals("orchestraoboe")) {
            this.indexF4 = R.raw.orchestraoboe_c3_l;
            this.lowShortSample = R.raw.orchestraoboe_c3_s;
            this.highLongSample = R.raw.orchestraoboe_c4_l;
            this.highShortSample = R.raw.orchestraoboe_c4_s;
        } else if (this.instrumentName.equals("violin")) {
            this.indexF4 = R.raw.vc3_l;
            this.lowShortSample = R.raw.vc3_s;
            this.highLongSample = R.raw.vc4_l;
            this.highShortSample = R.raw.vc4_s;
        } else {
            // Names in this group land on the two startBackgroundTasks calls after the inner
            // chain. So choosing any of them runs startBackgroundTasks twice.
            if (this.instrumentName.equals("hitorchestra")) {
                // Sets long samples only. lowShortSample and highShortSample keep whatever an
                // earlier call stored, or 0 on the first load.
                this.indexF4 = R.raw.hc3;
                this.highLongSample = R.raw.hc4;
            } else if (this.instrumentName.equals("cello")) {
                this.indexF4 = R.raw.cc3_l;
                this.lowShortSample = R.raw.cc3_s;
                this.highLongSample = R.raw.cc4_l;
                this.highShortSample = R.raw.cc4_s;
            } else if (this.instrumentName.equals("pizzicato")) {
                // Long samples only. The short fields are left untouched, as with hitorchestra.
                this.indexF4 = R.raw.pzc3;
                this.highLongSample = R.raw.pzc4;
            } else if (this.instrumentName.equals("grandpiano")) {
                // The piano variants from here to octavepiano set only long samples.
                this.indexF4 = R.raw.gpiano_c3;
                this.highLongSample = R.raw.gpiano_c4;
            } else if (this.instrumentName.equals("midigrand")) {
                this.indexF4 = R.raw.midigrand_c3;
                this.highLongSample = R.raw.midigrand_c4;
            } else if (this.instrumentName.equals("brightpiano")) {
                this.indexF4 = R.raw.pabr_c3_l;
                this.highLongSample = R.raw.pabr_c4_l;
            } else if (this.instrumentName.equals("warmpiano")) {
                this.indexF4 = R.raw.warmgrand_c3;
                this.highLongSample = R.raw.warmgrand_c4;
            } else if (this.instrumentName.equals("honkytonkpiano")) {
                this.indexF4 = R.raw.honkytonk_c3;
                this.highLongSample = R.raw.honkytonk_c4;
            } else if (this.instrumentName.equals("octavepiano")) {
                this.indexF4 = R.raw.octpiano1_c3;
                this.highLongSample = R.raw.octpiano1_c4;
            } else {
                // Drums and every later name, including the fallback, run startBackgroundTasks
                // once inside this block and twice after it. That makes three calls per load.
                if (this.instrumentName.equals("drums")) {
                    // The drum kit spans C2 to B3 with one sample per semitone. The C pads of each
                    // octave go into the shared low and high long fields.
                    this.indexF4 = R.raw.drc2;
                    this.drumC2Sharp = R.raw.drc2s;
                    this.drumD2 = R.raw.drd2;
                    this.drumE2Flat = R.raw.dre2f;
                    this.drumE2 = R.raw.dre2;
                    this.drumF2 = R.raw.drf2;
                    this.drumF2Sharp = R.raw.drf2s;
                    this.drumG2 = R.raw.drg2;
                    this.drumG2Sharp = R.raw.drg2s;
                    this.drumA2 = R.raw.dra2;
                    this.drumB2Flat = R.raw.drb2f;
                    this.drumB2 = R.raw.drb2;

                    // C3 sits in highLongSample, mirroring how C2 uses indexF4. Code that
                    // reads the high sample for other instruments therefore gets the drum C3 here.
                    this.highLongSample = R.raw.drc3;
                    this.drumC3Sharp = R.raw.drc3s;
                    this.drumD3 = R.raw.drd3;
                    this.drumE3Flat = R.raw.dre3f;
                    this.drumE3 = R.raw.dre3;
                    this.drumF3 = R.raw.drf3;
                    this.drumF3Sharp = R.raw.drf3s;
                    this.drumG3 = R.raw.drg3;
                    this.drumG3Sharp = R.raw.drg3s;
                    this.drumA3 = R.raw.dra3;
                    this.drumB3Flat = R.raw.drb3f;
                    this.drumB3 = R.raw.drb3;

                } else if (this.instrumentName.equals("brass")) {
                    this.indexF4 = R.raw.brc3_l;
                    this.lowShortSample = R.raw.brc3_s;
                    this.highLongSample = R.raw.brc4_l;
                    this.highShortSample = R.raw.brc4_s;
                } else if (this.instrumentName.equals("trumpet")) {
                    this.indexF4 = R.raw.trc3_l;
                    this.lowShortSample = R.raw.trc3_s;
                    this.highLongSample = R.raw.trc4_l;
                    this.highShortSample = R.raw.trc4_s;
                } else if (this.instrumentName.equals("tenorsax")) {
                    this.indexF4 = R.raw.sxc3_l;
                    this.lowShortSample = R.raw.sxc3_s;
                    this.highLongSample = R.raw.sxc4_l;
                    this.highShortSample = R.raw.sxc4_s;
                } else if (this.instrumentName.equals("tenorsaxduet")) {
                    this.indexF4 = R.raw.sxt_c3_l;
                    this.lowShortSample = R.raw.sxt_c3_s;
                    this.highLongSample = R.raw.sxt_c4_l;
                    this.highShortSample = R.raw.sxt_c4_s;
                } else if (this.instrumentName.equals("flute")) {
                    this.indexF4 = R.raw.flc3_l;
                    this.lowShortSample = R.raw.flc3_s;
                    this.highLongSample = R.raw.flc4_l;
                    this.highShortSample = R.raw.flc4_s;
                } else if (this.instrumentName.equals("rotaryorgan") || this.instrumentName.equals("jazzorgan1")) {
                    this.indexF4 = R.raw.orgr_c3_l;
                    this.lowShortSample = R.raw.orgr_c3_s;
                    this.highLongSample = R.raw.orgr_c4_l;
                    this.highShortSample = R.raw.orgr_c4_s;
                } else if (this.instrumentName.equals("jazzorgan2")) {
                    this.indexF4 = R.raw.organ_jazz2_c3_l;
                    this.lowShortSample = R.raw.organ_jazz2_c3_s;
                    this.highLongSample = R.raw.organ_jazz2_c4_l;
                    this.highShortSample = R.raw.organ_jazz2_c4_s;
                } else if (this.instrumentName.equals("churchorgan")) {
                    this.indexF4 = R.raw.organ_church_c3_l;
                    this.lowShortSample = R.raw.organ_church_c3_s;
                    this.highLongSample = R.raw.organ_church_c4_l;
                    this.highShortSample = R.raw.organ_church_c4_s;
                } else if (this.instrumentName.equals("rockorgan")) {
                    this.indexF4 = R.raw.organ_rock_c3_l;
                    this.lowShortSample = R.raw.organ_rock_c3_s;
                    this.highLongSample = R.raw.organ_rock_c4_l;
                    this.highShortSample = R.raw.organ_rock_c4_s;
                } else if (this.instrumentName.equals("danceorgan")) {
                    this.indexF4 = R.raw.organ_dance_c3_l;
                    this.lowShortSample = R.raw.organ_dance_c3_s;
                    this.highLongSample = R.raw.organ_dance_c4_l;
                    this.highShortSample = R.raw.organ_dance_c4_s;
                } else if (this.instrumentName.equals("epiano")) {
                    // Electric piano variants provide long samples only. Short fields stay at
                    // their previous values.
                    this.indexF4 = R.raw.epiano_c3;
                    this.highLongSample = R.raw.epiano_c4;
                } else if (this.instrumentName.equals("epianofunk")) {
                    this.indexF4 = R.raw.ep_funk_c3;
                    this.highLongSample = R.raw.ep_funk_c4;
                } else if (this.instrumentName.equals("epianosparkle")) {
                    this.indexF4 = R.raw.ep_sparkle_c3;
                    this.highLongSample = R.raw.ep_sparkle_c4;
                } else if (this.instrumentName.equals("epianophase")) {
                    this.indexF4 = R.raw.ep_phase_c3;
                    this.highLongSample = R.raw.ep_phase_c4;
                } else if (this.instrumentName.equals("epianogalaxy")) {
                    this.indexF4 = R.raw.ep_galaxy_c3;
                    this.highLongSample = R.raw.ep_galaxy_c4;
                } else if (this.instrumentName.equals("epianojazzchorus")) {
                    this.indexF4 = R.raw.ep_jazzchorus_c3;
                    this.highLongSample = R.raw.ep_jazzchorus_c4;
                } else if (this.instrumentName.equals("epianovintage")) {
                    this.indexF4 = R.raw.ep_vintage_c3;
                    this.highLongSample = R.raw.ep_vintage_c4;
                } else if (this.instrumentName.equals("sitar")) {
                    // Sitar is the only instrument mapped to C4 and C5 instead of C3 and C4. The
                    // low sample is one octave higher than for the others.
                    this.indexF4 = R.raw.sitar_c4;
                    this.highLongSample = R.raw.sitar_c5;
                } else if (this.instrumentName.equals("folkguitar")) {
                    // Acoustic guitars here have long samples only. The electric guitars below
                    // have all four.
                    this.indexF4 = R.raw.gast1_c3_l;
                    this.highLongSample = R.raw.gast1_c4_l;
                } else if (this.instrumentName.equals("nylonguitar")) {
                    this.indexF4 = R.raw.gan1_c3_l;
                    this.highLongSample = R.raw.gan1_c4_l;
                } else if (this.instrumentName.equals("cleanguitar")) {
                    this.indexF4 = R.raw.gecl1_c3_l;
                    this.lowShortSample = R.raw.gecl1_c3_s;
                    this.highLongSample = R.raw.gecl1_c4_l;
                    this.highShortSample = R.raw.gecl1_c4_s;
                } else if (this.instrumentName.equals("crunchguitar")) {
                    this.indexF4 = R.raw.gecr1_c3_l;
                    this.lowShortSample = R.raw.gecr1_c3_s;
                    this.highLongSample = R.raw.gecr1_c4_l;
                    this.highShortSample = R.raw.gecr1_c4_s;
                } else if (this.instrumentName.equals("tremologuitar")) {
                    this.indexF4 = R.raw.gatrm1_c3_l;
                    this.lowShortSample = R.raw.gatrm1_c3_s;
                    this.highLongSample = R.raw.gatrm1_c4_l;
                    this.highShortSample = R.raw.gatrm1_c4_s;
                } else if (this.instrumentName.equals("accordion")) {
                    this.indexF4 = R.raw.acc1_c3_l;
                    this.lowShortSample = R.raw.acc1_c3_s;
                    this.highLongSample = R.raw.acc1_c4_l;
                    this.highShortSample = R.raw.acc1_c4_s;
                } else if (this.instrumentName.equals("bandoneon")) {
                    this.indexF4 = R.raw.acc2_c3_l;
                    this.lowShortSample = R.raw.acc2_c3_s;
                    this.highLongSample = R.raw.acc2_c4_l;
                    this.highShortSample = R.raw.acc2_c4_s;
                } else if (this.instrumentName.equals("synthbrass")) {
                    this.indexF4 = R.raw.sybr_c3_l;
                    this.lowShortSample = R.raw.sybr_c3_s;
                    this.highLongSample = R.raw.sybr_c4_l;
                    this.highShortSample = R.raw.sybr_c4_s;
                } else if (this.instrumentName.equals("synthsaw")) {
                    this.indexF4 = R.raw.sysw_c3_l;
                    this.lowShortSample = R.raw.sysw_c3_s;
                    this.highLongSample = R.raw.sysw_c4_l;
                    this.highShortSample = R.raw.sysw_c4_s;
                } else if (this.instrumentName.equals("choirahh") || this.instrumentName.equals("choirooh")) {
                    this.indexF4 = R.raw.vox1_c3_l;
                    this.lowShortSample = R.raw.vox1_c3_s;
                    this.highLongSample = R.raw.vox1_c4_l;
                    this.highShortSample = R.raw.vox1_c4_s;
                } else if (this.instrumentName.equals("electricbass")) {
                    this.indexF4 = R.raw.gelb_c3_l;
                    this.lowShortSample = R.raw.gelb_c3_s;
                    this.highLongSample = R.raw.gelb_c4_l;
                    this.highShortSample = R.raw.gelb_c4_s;
                } else if (this.instrumentName.equals("arcbass")) {
                    this.indexF4 = R.raw.garb_c3_l;
                    this.lowShortSample = R.raw.garb_c3_s;
                    this.highLongSample = R.raw.garb_c4_l;
                    this.highShortSample = R.raw.garb_c4_s;
                } else if (this.instrumentName.equals("harp")) {
                    this.indexF4 = R.raw.harp_c3_l;
                    this.highLongSample = R.raw.harp_c4_l;
                } else if (this.instrumentName.equals("xylophone")) {
                    this.indexF4 = R.raw.xylop_c3_l;
                    this.highLongSample = R.raw.xylop_c4_l;
                } else if (this.instrumentName.equals("vibraphone")) {
                    this.indexF4 = R.raw.vibrpn_c3_l;
                    this.highLongSample = R.raw.vibrpn_c4_l;
                } else if (this.instrumentName.equals("musicbox")) {
                    this.indexF4 = R.raw.musbox_c3;
                    this.highLongSample = R.raw.musbox_c4;
                } else if (this.instrumentName.equals("steeldrums")) {
                    this.indexF4 = R.raw.stldr_c3;
                    this.highLongSample = R.raw.stldr_c4;
                } else {
                    // Unknown instruments fall back to the rotary organ samples
                    this.indexF4 = R.raw.orgr_c3_l;
                    this.lowShortSample = R.raw.orgr_c3_s;
                    this.highLongSample = R.raw.orgr_c4_l;
                    this.highShortSample = R.raw.orgr_c4_s;
                }
                // The first of three startBackgroundTasks calls for the drums-onward group.
                startBackgroundTasks();
            }
            // Reached by both the drums-onward group and the hitorchestra through octavepiano
            // group.
            startBackgroundTasks();
            startBackgroundTasks();
            // Returns early so the final call below runs only for the first group of instruments.
            return;
        }
        // The only startBackgroundTasks call for the names from strings through violin.
        startBackgroundTasks();
    }

    /**
     * These hold SoundPool stream IDs returned by play; a stop or setVolume on an ID that is no
     * longer playing has no effect.
     */
    public int cKeyStreamId;
    public int blackKeyPressed = 0;
    public int lastKeyStreamId;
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
            touchToggle.setBackgroundResource(R.drawable.button_focused);
            Toast.makeText(this, R.string.touchOn, Toast.LENGTH_SHORT).show();
            Log.d("Sus", "Touch Response = 1");
        } else {
            touchToggle.setBackgroundResource(R.drawable.button_default);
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
    public int currentST;
    public int pressedKeyState;



    //This method picks the sample resources for the selected instrument and loads them
    public void loadInstrumentSounds() {

        //We set the button images for the focused octave
        octave5Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave3Button.setBackgroundResource(R.drawable.octave_button_focused);

        //The other octave buttons go back to the default image
        octave2Button.setBackgroundResource(R.drawable.octave_button_default);
        octave6Button.setBackgroundResource(R.drawable.octave_button_default);
        // The C4, D4 and E4 key buttons are given the octave default image here, the same image as
        // the unfocused octave buttons.
        keyButtonE4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonD4.setBackgroundResource(R.drawable.octave_button_default);

        keyButtonC4.setBackgroundResource(R.drawable.octave_button_default);

        //Below code does the sound selection, as appropriate

        //The instrument name is matched against each known instrument; the number of load passes depends on the instrument group
        if (instrumentName.equals("strings")) {

            // Each sustained instrument fills four fields: a long and a short sample for the C4
            // range, and a long and a short sample for the C5 range.
            indexF4 = R.raw.stc4_l;
            lowShortSample = R.raw.stc4_s;
            highLongSample = R.raw.stc5_l;
            highShortSample = R.raw.stc5_s;


        } else if (instrumentName.equals("allegrostrings")) {

            indexF4 = R.raw.strings_allegro_c4_l;
            lowShortSample = R.raw.strings_allegro_c4_s;
            highLongSample = R.raw.strings_allegro_c5_l;
            highShortSample = R.raw.strings_allegro_c5_s;

        } else if (instrumentName.equals("tremolostrings")) {

            indexF4 = R.raw.stringstremolo_c4_l;
            lowShortSample = R.raw.stringstremolo_c4_s;
            highLongSample = R.raw.stringstremolo_c5_l;
            highShortSample = R.raw.stringstremolo_c5_s;

        } else if (instrumentName.equals("synthstrings")) {

            indexF4 = R.raw.stringsynth_c4_l;
            lowShortSample = R.raw.stringsynth_c4_s;
            highLongSample = R.raw.stringsynth_c5_l;
            highShortSample = R.raw.stringsynth_c5_s;

        } else if (instrumentName.equals("violin")) {

            indexF4 = R.raw.vc4_l;
            lowShortSample = R.raw.vc4_s;
            highLongSample = R.raw.vc5_l;
            highShortSample = R.raw.vc5_s;

        } else if (instrumentName.equals("violinquartet")) {

            indexF4 = R.raw.violinquartet_c4_l;
            lowShortSample = R.raw.violinquartet_c4_s;
            highLongSample = R.raw.violinquartet_c5_l;
            highShortSample = R.raw.violinquartet_c5_s;

        } else if (instrumentName.equals("violinsolo")) {

            indexF4 = R.raw.violinsolo_c4_l;
            lowShortSample = R.raw.violinsolo_c4_s;
            highLongSample = R.raw.violinsolo_c5_l;
            highShortSample = R.raw.violinsolo_c5_s;

        } else if (instrumentName.equals("orchestrahorn")) {

            indexF4 = R.raw.orchestrahorn_c4_l;
            lowShortSample = R.raw.orchestrahorn_c4_s;
            highLongSample = R.raw.orchestrahorn_c5_l;
            highShortSample = R.raw.orchestrahorn_c5_s;

        } else if (instrumentName.equals("orchestraoboe")) {

            indexF4 = R.raw.orchestraoboe_c4_l;
            lowShortSample = R.raw.orchestraoboe_c4_s;
            highLongSample = R.raw.orchestraoboe_c5_l;
            highShortSample = R.raw.orchestraoboe_c5_s;

        } else if (instrumentName.equals("cello")) {

            indexF4 = R.raw.cc4_l;
            lowShortSample = R.raw.cc4_s;
            highLongSample = R.raw.cc5_l;
            highShortSample = R.raw.cc5_s;

        } else {

            // From here on, an instrument sets only indexF4 and highLongSample. lowShortSample and
            // highShortSample keep whatever values an earlier instrument left in them.
            if (instrumentName.equals("pizzicato")) {

                // Pizzicato has only one sample per octave, so only indexF4 and highLongSample are
                // set.
                indexF4 = R.raw.pzc4;
                highLongSample = R.raw.pzc5;

            } else if (instrumentName.equals("hitorchestra")) {

                indexF4 = R.raw.hc4;
                highLongSample = R.raw.hc5;

            } else if (instrumentName.equals("grandpiano")) {

                indexF4 = R.raw.gpiano_c4;
                highLongSample = R.raw.gpiano_c5;

            } else if (instrumentName.equals("midigrand")) {

                indexF4 = R.raw.midigrand_c4;
                highLongSample = R.raw.midigrand_c5;

            } else if (instrumentName.equals("brightpiano")) {

                indexF4 = R.raw.pabr_c4_l;
                highLongSample = R.raw.pabr_c5_l;

            } else if (instrumentName.equals("warmpiano")) {

                indexF4 = R.raw.warmgrand_c4;
                highLongSample = R.raw.warmgrand_c5;

            } else if (instrumentName.equals("honkytonkpiano")) {

                indexF4 = R.raw.honkytonk_c4;
                highLongSample = R.raw.honkytonk_c5;

            } else if (instrumentName.equals("octavepiano")) {

                indexF4 = R.raw.octpiano1_c4;
                highLongSample = R.raw.octpiano1_c5;

            } else {

                // The drums are the only group that fills the drum fields. Other instruments do
                // not clear them, so they keep the last drum kit values.
                if (instrumentName.equals("drums")) {

                    // The drum kit covers two octaves with one sample per key. indexF4 and
                    // highLongSample take the C of each octave, and the other fields take the keys
                    // in between.
                    indexF4 = R.raw.drc3;
                    drumC2Sharp = R.raw.drc3s;
                    drumD2 = R.raw.drd3;
                    drumE2Flat = R.raw.dre3f;
                    drumE2 = R.raw.dre3;
                    drumF2 = R.raw.drf3;
                    drumF2Sharp = R.raw.drf3s;
                    drumG2 = R.raw.drg3;
                    drumG2Sharp = R.raw.drg3s;
                    drumA2 = R.raw.dra3;
                    drumB2Flat = R.raw.drb3f;
                    drumB2 = R.raw.drb3;
                    // highLongSample holds the upper octave's C for the drums, just as it holds
                    // the C5 sample for melodic instruments.
                    highLongSample = R.raw.drc4;
                    drumC3Sharp = R.raw.drc4s;
                    drumD3 = R.raw.drd4;
                    drumE3Flat = R.raw.dre4f;
                    drumE3 = R.raw.dre4;
                    drumF3 = R.raw.drf4;
                    drumF3Sharp = R.raw.drf4s;
                    // This field gets the G of the upper drum octave, in the same slot order as
                    // the other drum keys.
                    drumSampleG5 = R.raw.drg4;
                    drumG3Sharp = R.raw.drg4s;
                    drumA3 = R.raw.dra4;
                    drumB3Flat = R.raw.drb4f;
                    drumB3 = R.raw.drb4;

                } else if (instrumentName.equals("brass")) {

                    indexF4 = R.raw.brc4_l;
                    lowShortSample = R.raw.brc4_s;
                    highLongSample = R.raw.brc5_l;
                    highShortSample = R.raw.brc5_s;

                } else if (instrumentName.equals("trumpet")) {

                    indexF4 = R.raw.trc4_l;
                    lowShortSample = R.raw.trc4_s;
                    highLongSample = R.raw.trc5_l;
                    highShortSample = R.raw.trc5_s;

                } else if (instrumentName.equals("tenorsax")) {

                    indexF4 = R.raw.sxc4_l;
                    lowShortSample = R.raw.sxc4_s;
                    highLongSample = R.raw.sxc5_l;
                    highShortSample = R.raw.sxc5_s;

                } else if (instrumentName.equals("tenorsaxduet")) {

                    indexF4 = R.raw.sxt_c4_l;
                    lowShortSample = R.raw.sxt_c4_s;
                    highLongSample = R.raw.sxt_c5_l;
                    highShortSample = R.raw.sxt_c5_s;

                } else if (instrumentName.equals("flute")) {

                    indexF4 = R.raw.flc4_l;
                    lowShortSample = R.raw.flc4_s;
                    highLongSample = R.raw.flc5_l;
                    highShortSample = R.raw.flc5_s;

                } else if (instrumentName.equals("rotaryorgan")) {

                    indexF4 = R.raw.orgr_c4_l;
                    lowShortSample = R.raw.orgr_c4_s;
                    highLongSample = R.raw.orgr_c5_l;
                    highShortSample = R.raw.orgr_c5_s;

                } else if (instrumentName.equals("jazzorgan1")) {

                    indexF4 = R.raw.organ_jazz1_c4_l;
                    lowShortSample = R.raw.organ_jazz1_c4_s;
                    highLongSample = R.raw.organ_jazz1_c5_l;
                    highShortSample = R.raw.organ_jazz1_c5_s;

                } else if (instrumentName.equals("churchorgan")) {

                    indexF4 = R.raw.organ_church_c4_l;
                    lowShortSample = R.raw.organ_church_c4_s;
                    highLongSample = R.raw.organ_church_c5_l;
                    highShortSample = R.raw.organ_church_c5_s;

                } else if (instrumentName.equals("jazzorgan2")) {


                    indexF4 = R.raw.organ_jazz2_c4_l;
                    lowShortSample = R.raw.organ_jazz2_c4_s;
                    highLongSample = R.raw.organ_jazz2_c5_l;
                    highShortSample = R.raw.organ_jazz2_c5_s;


                } else if (instrumentName.equals("rockorgan")) {

                    indexF4 = R.raw.organ_rock_c4_l;
                    lowShortSample = R.raw.organ_rock_c4_s;
                    highLongSample = R.raw.organ_rock_c5_l;
                    highShortSample = R.raw.organ_rock_c5_s;


                } else if (instrumentName.equals("danceorgan")) {

                    indexF4 = R.raw.organ_dance_c4_l;
                    lowShortSample = R.raw.organ_dance_c4_s;
                    highLongSample = R.raw.organ_dance_c5_l;
                    highShortSample = R.raw.organ_dance_c5_s;



                } else if (instrumentName.equals("epiano")) {

                    // The electric pianos have a single sample per octave, so the short-sample
                    // fields are left unchanged.
                    indexF4 = R.raw.epiano_c4;
                    highLongSample = R.raw.epiano_c5;

                } else if (instrumentName.equals("epianofunk")) {

                    indexF4 = R.raw.ep_funk_c4;
                    highLongSample = R.raw.ep_funk_c5;

                } else if (instrumentName.equals("epianosparkle")) {

                    indexF4 = R.raw.ep_sparkle_c4;
                    highLongSample = R.raw.ep_sparkle_c5;

                } else if (instrumentName.equals("epianophase")) {

                    indexF4 = R.raw.ep_phase_c4;
                    highLongSample = R.raw.ep_phase_c5;

                } else if (instrumentName.equals("epianogalaxy")) {

                    indexF4 = R.raw.ep_galaxy_c4;
                    highLongSample = R.raw.ep_galaxy_c5;

                } else if (instrumentName.equals("epianojazzchorus")) {

                    indexF4 = R.raw.ep_jazzchorus_c4;
                    highLongSample = R.raw.ep_jazzchorus_c5;

                } else if (instrumentName.equals("epianovintage")) {

                    indexF4 = R.raw.ep_vintage_c4;
                    highLongSample = R.raw.ep_vintage_c5;

                } else if (instrumentName.equals("sitar")) {

                    indexF4 = R.raw.sitar_c4;
                    highLongSample = R.raw.sitar_c5;

                } else if (instrumentName.equals("folkguitar"))  {

                    // The folk and nylon guitars set only the long samples. The clean, crunch and
                    // tremolo guitars below set all four fields.
                    indexF4 = R.raw.gast1_c4_l;
                    highLongSample = R.raw.gast1_c5_l;

                } else if (instrumentName.equals("nylonguitar")) {

                    indexF4 = R.raw.gan1_c4_l;
                    highLongSample = R.raw.gan1_c5_l;

                } else if (instrumentName.equals("cleanguitar")) {

                    indexF4 = R.raw.gecl1_c4_l;
                    lowShortSample = R.raw.gecl1_c4_s;
                    highLongSample = R.raw.gecl1_c5_l;
                    highShortSample = R.raw.gecl1_c5_s;

                } else if (instrumentName.equals("crunchguitar")) {

                    indexF4 = R.raw.gecr1_c4_l;
                    lowShortSample = R.raw.gecr1_c4_s;
                    highLongSample = R.raw.gecr1_c5_l;
                    highShortSample = R.raw.gecr1_c5_s;

                } else if (instrumentName.equals("tremologuitar")) {

                    indexF4 = R.raw.gatrm1_c4_l;
                    lowShortSample = R.raw.gatrm1_c4_s;
                    highLongSample = R.raw.gatrm1_c5_l;
                    highShortSample = R.raw.gatrm1_c5_s;

                } else if (instrumentName.equals("accordion")) {

                    indexF4 = R.raw.acc1_c4_l;
                    lowShortSample = R.raw.acc1_c4_s;
                    highLongSample = R.raw.acc1_c5_l;
                    highShortSample = R.raw.acc1_c5_s;

                } else if (instrumentName.equals("bandoneon")) {

                    indexF4 = R.raw.acc2_c4_l;
                    lowShortSample = R.raw.acc2_c4_s;
                    highLongSample = R.raw.acc2_c5_l;
                    highShortSample = R.raw.acc2_c5_s;

                } else if (instrumentName.equals("synthbrass")) {

                    indexF4 = R.raw.sybr_c4_l;
                    lowShortSample = R.raw.sybr_c4_s;
                    highLongSample = R.raw.sybr_c5_l;
                    highShortSample = R.raw.sybr_c5_s;

                } else if (instrumentName.equals("synthsaw")) {

                    indexF4 = R.raw.sysw_c4_l;
                    lowShortSample = R.raw.sysw_c4_s;
                    highLongSample = R.raw.sysw_c5_l;
                    highShortSample = R.raw.sysw_c5_s;

                } else if (instrumentName.equals("choirahh")) {

                    // Choir ahh and choir ooh use the same four resources, so both names load
                    // identical sounds.
                    indexF4 = R.raw.vox1_c4_l;
                    lowShortSample = R.raw.vox1_c4_s;
                    highLongSample = R.raw.vox1_c5_l;
                    highShortSample = R.raw.vox1_c5_s;

                } else if (instrumentName.equals("choirooh")) {

                    // These ids are the same as the choirahh branch above.
                    indexF4 = R.raw.vox1_c4_l;
                    lowShortSample = R.raw.vox1_c4_s;
                    highLongSample = R.raw.vox1_c5_l;
                    highShortSample = R.raw.vox1_c5_s;

                } else if (instrumentName.equals("electricbass")) {

                    indexF4 = R.raw.gelb_c4_l;
                    lowShortSample = R.raw.gelb_c4_s;
                    highLongSample = R.raw.gelb_c5_l;
                    highShortSample = R.raw.gelb_c5_s;
                } else if (instrumentName.equals("arcbass")) {

                    indexF4 = R.raw.garb_c4_l;
                    lowShortSample = R.raw.garb_c4_s;
                    highLongSample = R.raw.garb_c5_l;
                    highShortSample = R.raw.garb_c5_s;


                } else if (instrumentName.equals("harp")) {

                    // Harp, xylophone and vibraphone set only the long samples for C4 and C5.
                    indexF4 = R.raw.harp_c4_l;
                    highLongSample = R.raw.harp_c5_l;


                } else if (instrumentName.equals("xylophone")) {

                    indexF4 = R.raw.xylop_c4_l;
                    highLongSample = R.raw.xylop_c5_l;

                } else if (instrumentName.equals("vibraphone")) {

                    indexF4 = R.raw.vibrpn_c4_l;
                    highLongSample = R.raw.vibrpn_c5_l;

                } else if (instrumentName.equals("musicbox")) {

                    indexF4 = R.raw.musbox_c4;
                    highLongSample = R.raw.musbox_c5;

                } else if (instrumentName.equals("steeldrums")) {

                    indexF4 = R.raw.stldr_c4;
                    highLongSample = R.raw.stldr_c5;

                }

                // For instruments in this innermost group, loadSoundData runs here and again in
                // the two outer calls below, three times in all.
                startBackgroundTasks();
            }

            // For the one-pair instruments above and for the innermost group, loadSoundData also
            // runs here, before the final call.
            startBackgroundTasks();
        }


        // This call runs for every instrument name, including one that matches none of the
        // branches. In that case no sample field changes, and the previous instrument's ids are
        // loaded again.
        startBackgroundTasks();
    }


    /**
     * Starts the fade of the stream held in fStreamId. The fade itself runs 80 ms later on the
     * looper of the thread that builds the Handler, so run() must be called on a thread that has a
     * Looper.
     */
    public class DelayedFStreamFadeStarter implements Runnable{
        @Override
        public void run() {

            new Handler().postDelayed(new Single_Piano_Data_Activity.DelayedFStreamFadeStarter.FadeStep(), 80);

        }

        //Lowers the stream volume in steps of 0.01 until it reaches zero
        public class FadeStep implements Runnable {
            /**
             * The volume starts at full for each new FadeStep, so every posted fade begins at 1.0
             * whatever an earlier fade left behind.
             */
            public float volume = 1.0f;
            @Override
            public void run() {
                // The whole fade happens inside this single run() call, with no pause between
                // steps. About 100 passes take the volume from 1.0 down to zero within one
                // message.
                while (volume > 0.0f){
                    // The volume is a float, and 0.01 is a double, so each step is rounded back to
                    // float. Because of that, the count of passes is close to 100 but not exactly
                    // fixed.
                    volume -= 0.01;
                    soundPool.setVolume(fStreamId, volume, volume);
                }

            }
        }
    }
    /**
     * This is the same delayed fade as DelayedFStreamFadeStarter, but it acts on bStreamIdAlt
     * instead of fStreamId.
     */
    public class DelayedBStreamFadeStarter implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new Single_Piano_Data_Activity.DelayedBStreamFadeStarter.FadeStep(), 80);

        }

        //Lowers the stream volume in steps of 0.01 until it reaches zero
        public class FadeStep implements Runnable {

            /**
             * The volume starts at full for each new FadeStep instance.
             */
            public float volume = 1.0f;
            @Override
            public void run() {
                // As in the other fade, all steps run in this one call.
                while (volume > 0.0f) {
                    volume -= 0.01;
                    // Left and right are always given the same volume, so the stereo balance never
                    // changes during the fade.
                    soundPool.setVolume(bStreamIdAlt, volume, volume);
                }

            }

        }
    }

    public int drumSoundV;

    public final Handler callbackHandler = new Handler(new ProgressHandlerCallback());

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
     * 12345 milliseconds are 12 seconds, shown as "0:12". Seconds are zero-padded to two
     * digits.
     */
    public String formatTime(int milliseconds) {
        int totalSeconds = milliseconds / 1000;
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
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0f;
            currentSoundId = pressedCount;
        } else {
            drumVolume = highVolume;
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
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0f;
            currentSoundId = drumSoundR;
        } else {
            drumVolume = highVolume;
            currentSoundId = altNoteId;
        }
        // The stream id is kept in gStreamId so a later stop or fade can target this note.
        gStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        a4Key.setBackgroundResource(R.drawable.a_key_pressed);
    }

    public void playD4Key() {
        if (instrumentName.equals("drums")) {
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
        if (instrumentName.equals("drums")) {
            drumVolume = 1.0f;
            currentSoundId = drumSoundId5;
        } else {
            drumVolume = keyRatioW;
            currentSoundId = defaultSoundId;
        }
        bHighStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
        b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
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
                    soundPool.setVolume(gStreamId, currentVol, currentVol);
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

                if (instrumentName.equals("drums")) {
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
    public boolean leftKeyHeld;
    public boolean notePlaying3;
    public float posB;

    public float volumeStep;


    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class DelayedNoteRunnable implements Runnable {
        @Override
        public void run() {
            // A Handler built with no arguments binds to the calling thread's Looper, so this must
            // run on a thread that has one, such as the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // Starting from 1.0 in 0.01 steps takes about 100 iterations. Float rounding means
                // the last value can be slightly below zero.
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(bHighStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class EbStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(ebSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    // Fades the stream out to silence in steps of 0.01, starting after 80 ms.
    public class MiddleStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(altSoundId, volume, volume);
                }
            }
        }
    }

    /**
     * Plays three streams of the same sample at once, at rates keyRatioS, blackKeyRate and
     * keyRatioR, and lights the three matching keys.
     */
    public class ChordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            float touchPressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // Raising drumVolume does not change the sample id; currentNoteSoundId is still
                // set from defaultSoundId below.
                if (instrumentName.equals("drums"))
                    drumVolume = 1.0f;
                currentNoteSoundId = defaultSoundId;

                // Only touches lighter than 0.04 change the volume. For example, pressure 0.03
                // gives 0.6, and at the 0.04 boundary it would be 0.8. Heavier touches keep the
                // previous pressureVolume.
                if (pressureEnabled == 1 && touchPressure < 0.04F)
                    pressureVolume = touchPressure * 20;

                // With sustain and pedal both on, earlier ringing notes are cut before this chord
                // starts.
                if (sustainMode == 1 && pedalState == 1)
                    stopPianoSounds();
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                aKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioR);
                f3Key.setBackgroundResource(R.drawable.f_key_pressed);
                blackKey5.setBackgroundResource(R.drawable.black_key_focused);
                cKeyButton.setBackgroundResource(R.drawable.c_key_pressed);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {

                // With sustain and pedal on, the release sample plays at the same three rates
                // before the fade is queued. With the pedal off, the sound stops at once. Any
                // other pedal value leaves the streams playing.
                if (sustainMode == 1 && pedalState == 1) {

                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioR);
                    postFadeTask();

                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                f3Key.setBackgroundResource(R.drawable.f_key_newbkg);
                blackKey5.setBackgroundResource(R.drawable.black_keys_background);
                cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }

            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }

    /**
     * The two plays on key-down share activeStreamId, so only the second stream's id is kept for
     * the later fade, setVolume and stop calls.
     */
    public class LeftKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            float touchPressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int soundId;
                // For drums the rate is set to 1.0, but it is overwritten before any play call
                // uses it.
                if (instrumentName.equals("drums")) {
                    posB = 1.0f;
                    soundId = drumSoundId4;
                } else
                    soundId = defaultSoundId;

                // While recording, the first play is skipped; the altNoteId play below runs either
                // way.
                if (isRecording) {
                } else {
                    currentSoundId = soundId;
                    posB = 0.528F;
                    // The factor here is 37.5. For example, pressure 0.02 gives 0.75, and values
                    // near 0.04 give about 1.5.
                    if (pressureEnabled == 1 && touchPressure < 0.04F)
                        pressureVolume = touchPressure * 37.5f;
                    activeStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, posB);
                    notePlaying3 = true;
                }
                posB = baseReleaseVolume;
                currentSoundId = altNoteId;

                if (pressureEnabled == 1 && touchPressure < 0.04F)
                    pressureVolume = touchPressure * 37.5f;
                activeStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, posB);
                notePlaying3 = true;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // A lockState of 1 ignores drags, so sliding across keys does not retrigger notes.
                if (lockState == 1) {
                } else {

                    touchX = event.getRawX();
                    touchY = event.getY();
                    if (touchX > AppUtils.keyBound(blackKey8.getWidth(), blackKey8.getWidth(), blackKey8.getWidth(), 0.16665999591350555d, (double) blackKey8.getX(), (double) blackKey8.getX(), (double) blackKey8.getX()) && (touchX > AppUtils.keyBoundNext(blackKey2.getWidth(), blackKey2.getWidth(), blackKey2.getWidth(), 0.16665999591350555d, (double) blackKey2.getX(), (double) blackKey2.getX(), (double) blackKey2.getX()))) {
                    } else {
                    }

                    // Releases the key that was previously under the finger before handleTouch
                    // takes the new position.
                    if (touchState != 0) {
                        releaseKeyE();
                    }
                    touchState = 1;
                    handleTouch();

                }
            }

            // The nesting can call resetPlayback and clear notePlaying3 several times per release,
            // so both must tolerate repeated calls. The last pair always runs.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        // touchState is set to 1 only by a drag, so a plain tap-and-lift skips the
                        // release sample and fade.
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, posB);

                            // The fade is posted to the UI thread because the fade task creates a
                            // Handler, which needs a Looper.
                            if (notePlaying3)
                                runOnUiThread(new ActiveStreamFadeTask());
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                // Resets the held stream to the touch volume rather than silencing
                                // it.
                                soundPool.setVolume(activeStreamId, pressureVolume, pressureVolume);
                                notePlaying3 = false;
                                resetPlayback();
                            }
                            notePlaying3 = false;
                            resetPlayback();
                        }
                        notePlaying3 = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(activeStreamId, pressureVolume, pressureVolume);
                            notePlaying3 = false;
                            resetPlayback();
                        }
                        notePlaying3 = false;
                        resetPlayback();
                    }
                    notePlaying3 = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(activeStreamId, pressureVolume, pressureVolume);
                        notePlaying3 = false;
                        resetPlayback();
                    }
                    notePlaying3 = false;
                    resetPlayback();
                }
                notePlaying3 = false;
                resetPlayback();
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                // A cancelled gesture stops the stream at once, without the release sample or
                // fade.
                soundPool.stop(activeStreamId);
            }

            return false;
        }
    }

    public class RightKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            float touchPressure = event.getPressure();

            // The drum rate of 1.0 is overwritten by keyRatioR, so both branches play at
            // keyRatioR.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    posZ = 1.0f;
                    currentSoundId = drumSoundId2;
                } else
                    currentSoundId = altNoteId;
                posZ = keyRatioR;

                if (pressureEnabled == 1 && touchPressure < 0.04F)
                    pressureVolume = touchPressure * 37.5f;
                cHighStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, posZ);
                notePlaying2 = true;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (lockState == 1) {

                } else {

                    touchX = event.getRawX();
                    touchY = event.getY();
                    // The 0.125 factor differs from the 0.16666 used for the left key. Both
                    // branches of this test are empty, so the outcome has no effect.
                    if (touchX > AppUtils.keyBound(dKeyButton.getWidth(), dKeyButton.getWidth(), dKeyButton.getWidth(), 0.125d, (double) dKeyButton.getX(), (double) dKeyButton.getX(), (double) dKeyButton.getX()) && (touchX > AppUtils.keyBoundNext(b3Key.getWidth(), b3Key.getWidth(), b3Key.getWidth(), 0.125d, (double) b3Key.getX(), (double) b3Key.getX(), (double) b3Key.getX()))) {
                    } else {
                    }

                    if (touchState != 0) {
                        releaseKeyC();
                    }
                    touchState = 1;
                    handleTouch();

                }
            }

            // Unlike the left key, there is no unconditional reset at the end. When sustainMode is
            // 0 and the pedal is 1, notePlaying2 stays set.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, posZ);

                            if (notePlaying2)
                                runOnUiThread(new HighStreamFadeTask());
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(cHighStreamId, pressureVolume, pressureVolume);
                                notePlaying2 = false;
                                resetPlayback();
                            }
                            notePlaying2 = false;
                            resetPlayback();
                        }
                        notePlaying2 = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(cHighStreamId, pressureVolume, pressureVolume);
                            notePlaying2 = false;
                            resetPlayback();
                        }
                        notePlaying2 = false;
                        resetPlayback();
                    }
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(cHighStreamId, pressureVolume, pressureVolume);
                        notePlaying2 = false;
                        resetPlayback();
                    }
                    notePlaying2 = false;
                    resetPlayback();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                // Stops only the last stream recorded in cHighStreamId.
                soundPool.stop(cHighStreamId);
            }

            return false;
        }
    }
    public int currentNoteSoundId;
    public ArrayList<String> keyNames;
    public ArrayList<String> playbackList;
    public int listIndex;
    public boolean keyReleased;
    public boolean mediaPlaying;
    public boolean keyReleased2;
    public float keyRate2;
    public int extraSampleId;
    public boolean keyHeld2;
    public float keyRatioHalf = 0.5F;
    public float keyRatioTwoThirds = 0.6666667F;
    public float highVolume = 0.838F;
    public float keyRatioHigh = 0.9375F;
    public float keyRatioLow = 0.593F;
    public int modeIndex = 0;
    public int stepIndex = 0;

    /**
     * Fades the stream in aStreamIdAlt after an 80 ms delay on a Handler bound to the looper of
     * the thread that runs this task.
     */
    public class FadeAltKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        // Steps the stream volume down to silence
        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // The loop runs to completion inside one callback with no delay between steps.
                // Starting from 1.0 in 0.01 steps, it makes about a hundred setVolume calls and
                // ends at or just below zero.
                while (fadeVolume > 0f) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Fades aStreamIdLow, the stream started by ChordKeyTouchListener, after an 80 ms delay.
     */
    public class FadeLowKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        // Steps the stream volume down to silence
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

    /**
     * Stops every stream id this class tracks. SoundPool ignores ids that are no longer playing,
     * so stale ids are harmless.
     */
    public class StopAllSoundsTask implements Runnable {
        @Override
        public void run() {
            soundPool.stop(cKeyStreamId);
            soundPool.stop(aKeyStreamId);
            soundPool.stop(fKeyStreamId);
            soundPool.stop(lastKeyStreamId);
            soundPool.stop(octaveShift);
        }
    }

    /**
     * Fades fStreamId after an 80 ms delay.
     */
    public class FadeFKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        // Steps the stream volume down to silence
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(fStreamId, volume, volume);
                }
            }
        }
    }

    // ---------------- Key press handlers ----------------
    public class KeyPressListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums"))
                    drumVolume = 1.0f;
                currentNoteSoundId = defaultSoundId;
                // Light touches below 0.04 pressure are scaled up rather than used directly. For
                // example, 0.02 × 20 gives 0.4. Firmer touches keep the last pressureVolume.
                if (pressureEnabled == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 20f;
                }
                // With sustain and pedal both on, earlier notes are cut before new ones start, so
                // the chord does not stack on held streams.
                if (sustainMode == 1 && pedalState == 1)
                    stopPianoSounds();
                // The last argument is the playback rate, not a volume. 0.5 is an octave down and
                // 0.6666667 is a fifth down, both within SoundPool's 0.5 to 2.0 range. highVolume
                // (0.838) is also passed here as a rate.
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioTwoThirds);
                aKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioHalf);
                f3Key.setBackgroundResource(R.drawable.f_key_pressed);
                aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);
                cKeyButton.setBackgroundResource(R.drawable.c_key_pressed);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Under sustain with the pedal on, release samples are played at the same three
                // rates and a delayed fade is queued instead of a hard stop.
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioTwoThirds);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioHalf);
                    postFadeTask();
                } else {
                    // Without the pedal, notes stop on lift. With the pedal on but sustain off,
                    // they keep ringing.
                    if (pedalState == 0) {
                        stopPianoSounds();
                    }
                }
                f3Key.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.f_key_newbkg);
                aKeyButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.a_key_background);
                cKeyButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.c_key_newbkg);
            }

            // A cancelled gesture, for example when a parent takes over the touch, always silences
            // the chord and restores the highlighted button.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                chordFButton.setBackgroundResource(R.drawable.button_default);
                stopPianoSounds();
            }

            // Returning false lets the Button's own touch handling run as well. Because Buttons
            // are clickable, that handling still claims the gesture, so MOVE and UP keep arriving
            // here.
            return false;
        }
    }

    /**
     * Single-note key played at rate keyRatioHigh (0.9375, close to a semitone down). Under drums
     * it uses the drumSoundId5 sample instead of defaultSoundId.
     */
    public class ChordKeyTouchListener2 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int chordSound;
                if (instrumentName.equals("drums")) {
                    keyRate = 1.0f;
                    chordSound = drumSoundId5;
                } else {
                    chordSound = defaultSoundId;
                }
                currentSoundId = chordSound;
                // This overwrites the 1.0 set for drums just above, so drums also play at
                // keyRatioHigh.
                keyRate = keyRatioHigh;
                // Soft-touch scaling is steeper here than on the chord key. For example, 0.02 ×
                // 37.5 gives 0.75, and 0.039 gives about 1.46.
                if (pressureEnabled == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 37.5f;
                }
                bHighStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyRate);
                keyHeld2 = true;
            }

            // When sliding is not locked, moving across keys releases the previous note before
            // touchState is set to 1 and the touch is handled as a new one.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (lockState != 1) {
                    touchX = motionEvent.getRawX();
                    touchY = motionEvent.getY();
                    // Both geometry checks have empty bodies, so only the release and the
                    // handleTouch call below affect behaviour.
                    if (touchX > AppUtils.keyBound(cKeyButton.getWidth(), cKeyButton.getWidth(), cKeyButton.getWidth(), 0.125, cKeyButton.getX(), cKeyButton.getX(), cKeyButton.getX())) {
                        if (touchX > AppUtils.keyBoundNext(aKeyButton.getWidth(), aKeyButton.getWidth(), aKeyButton.getWidth(), 0.125, aKeyButton.getX(), aKeyButton.getX(), aKeyButton.getX())) {
                        }
                    }
                    if (touchState != 0) {
                        releaseBbKey();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // With either sustain or the pedal on, lifting the finger leaves the note ringing.
                // Only ACTION_CANCEL or another handler stops it.
                if (sustainMode == 1 || pedalState == 1) {
                } else {
                    if (touchState != 0) {
                        releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRate);
                        if (keyHeld2) {
                            // The note is only handed off if this key still holds it, since
                            // keyHeld2 is cleared on every release.
                            runOnUiThread(new DelayedNoteRunnable());
                        }
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            // Restores the stream's volume to the touch level before clearing
                            // state.
                            soundPool.setVolume(bHighStreamId, pressureVolume, pressureVolume);
                            keyHeld2 = false;
                            resetPlayback();
                        }
                        keyHeld2 = false;
                        resetPlayback();
                    }
                    // Whichever branch ran above, the key always ends up released and playback is
                    // reset.
                    keyHeld2 = false;
                    resetPlayback();
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(bHighStreamId);
            }
            return false;
        }
    }

    public class FadeStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        // Steps the stream volume down to silence
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(streamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same flow as ChordKeyTouchListener2, but at rate keyRatioLow (0.593). Under drums it uses
     * drumSoundD, and the note is tracked in aStreamIdLow and slideSecondActive.
     */
    public class SecondSlideTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int chordSound;
                if (instrumentName.equals("drums")) {
                    keyRate2 = 1.0f;
                    chordSound = drumSoundD;
                } else {
                    chordSound = defaultSoundId;
                }
                currentSoundId = chordSound;
                // Like the other chord key, this replaces the drum rate of 1.0 set above.
                keyRate2 = keyRatioLow;
                if (pressureEnabled == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 37.5f;
                }
                aStreamIdLow = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyRate2);
                slideSecondActive = true;
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (lockState != 1) {
                    touchX = motionEvent.getRawX();
                    touchY = motionEvent.getY();
                    if (touchX > AppUtils.keyBound(blackKey3.getWidth(), blackKey3.getWidth(), blackKey3.getWidth(), 0.16666, blackKey3.getX(), blackKey3.getX(), blackKey3.getX())) {
                        if (touchX > AppUtils.keyBoundNext(blackKey1.getWidth(), blackKey1.getWidth(), blackKey1.getWidth(), 0.16666, blackKey1.getX(), blackKey1.getX(), blackKey1.getX())) {
                        }
                    }
                    if (touchState != 0) {
                        releaseAKey();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // The release sample and fade only happen with both sustain and pedal off. The
                // state reset below runs on every lift regardless.
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRate2);
                            if (slideSecondActive) {
                                runOnUiThread(new FadeLowKeyTask());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(aStreamIdLow, pressureVolume, pressureVolume);
                                slideSecondActive = false;
                                resetPlayback();
                            }
                            slideSecondActive = false;
                            resetPlayback();
                        }
                        slideSecondActive = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(aStreamIdLow, pressureVolume, pressureVolume);
                            slideSecondActive = false;
                            resetPlayback();
                        }
                        slideSecondActive = false;
                        resetPlayback();
                    }
                    slideSecondActive = false;
                    resetPlayback();
                }
                // These final steps run on every ACTION_UP, so slideSecondActive is always false
                // afterwards.
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(aStreamIdLow, pressureVolume, pressureVolume);
                        slideSecondActive = false;
                        resetPlayback();
                    }
                    slideSecondActive = false;
                    resetPlayback();
                }
                slideSecondActive = false;
                resetPlayback();
            }

            // A cancel stops the stream outright, without the release sample or fade.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(aStreamIdLow);
            }
            return false;
        }
    }
  
  public int spareSoundId;
  
  public SeekBar controlSeekBar;
  
  public int lastKeyX0;
  
  public float keyRatioR = 0.5F;
  
  public class DelayedBAltVolumeFadeStarter
    implements Runnable
  {
    @Override
    public void run()
    {
      new Handler().postDelayed(new FadeStep(), 80L);
    }
    
    // Steps the stream volume down until it reaches silence
    public class FadeStep
      implements Runnable
    {
      public float volume = 1.0F;
      
      @Override
      public void run()
      {
        while (volume > 0.0F)
        {
          volume = ((float)(volume - 0.01D));
          soundPool.setVolume(bStreamIdAlt, volume, volume);
        }
      }
    }
  }
  
  public class DelayedALowVolumeFadeStarter
    implements Runnable
  {
    @Override
    public void run()
    {
      new Handler().postDelayed(new FadeStep(), 80L);
    }
    
    // Steps the stream volume down until it reaches silence
    public class FadeStep
      implements Runnable
    {
      public float volume = 1.0F;
      
      @Override
      public void run()
      {
        while (volume > 0.0F)
        {
          volume = ((float)(volume - 0.01D));
          soundPool.setVolume(aStreamIdLow, volume, volume);
        }
      }
    }
  }
  
  public class BlackKeyTouchListener3
    implements View.OnTouchListener
  {
    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
      float f = paramMotionEvent.getPressure();
      // On a press the listener starts three streams of the same sample.
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
      {
        if (instrumentName.equals("drums")) {
          drumVolume = 1.0F;
        }
        currentNoteSoundId = defaultSoundId;
        // Light touches scale the volume, for example a pressure of 0.03 becomes 0.6. Pressures of
        // 0.04 or more keep the previous pressureVolume, so one light tap can lower the volume of
        // later presses too.
        if ((pressureEnabled == 1) && (f < 0.04F)) {
          pressureVolume = (f * 20.0F);
        }
        // With sustain and pedal both on, ringing notes are cut before new streams start, so
        // streams do not pile up on repeated presses.
        if ((sustainMode == 1) && (pedalState == 1)) {
          stopPianoSounds();
        }
        // The last play() argument is the SoundPool playback rate. The three rates (attackVolume
        // 0.625, blackKeyRate, keyRatioW 0.9375) layer the sample at three pitches.
        fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, attackVolume);
        lastKeyX0 = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
        octaveShift = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioW);
        e3Key.setBackgroundResource(R.drawable.eb_key_pressed);
        blackKey5.setBackgroundResource(R.drawable.black_key_focused);
        b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
      }
      // With sustain and pedal on, release samples play at the same three
      // rates and a fade is posted. With the pedal off, the notes stop at once.
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
      {
        if ((sustainMode == 1) && (pedalState == 1))
        {
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, attackVolume);
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, blackKeyRate);
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioW);
          postFadeTask();
        }
        else if (pedalState == 0)
        {
          stopPianoSounds();
        }
        e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        blackKey5.setBackgroundResource(R.drawable.black_keys_background);
        b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
      }
      // ACTION_CANCEL is sent when the gesture is taken away. Sounds stop so nothing
      // keeps ringing without a matching release.
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL)
      {
        chordEButton.setBackgroundResource(R.drawable.button_default);
        stopPianoSounds();
      }
      // Returning false leaves the event unconsumed, so the Button's own touch handling still
      // runs.
      return false;
    }
  }
  
  public class PianoKeyTouchListener
    implements View.OnTouchListener
  {
    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
      float f = paramMotionEvent.getPressure();
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
      {
        if (instrumentName.equals("drums")) {
          drumVolume = 1.0F;
        }
        currentNoteSoundId = defaultSoundId;
        // The threshold is the same as in the other listeners, but the scale is 37.5. For example,
        // 0.02 becomes 0.75, and values just under 0.04 reach close to 1.5.
        if ((pressureEnabled == 1) && (f < 0.04F)) {
          pressureVolume = (f * 20.0F);
        }
        if ((sustainMode == 1) && (pedalState == 1)) {
          stopPianoSounds();
        }
        // The same three-stream layering as the black key, with defaultVolume 0.75 as the middle
        // rate.
        fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, attackVolume);
        lastKeyX0 = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, defaultVolume);
        octaveShift = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioW);
        e3Key.setBackgroundResource(R.drawable.eb_key_pressed);
        g3Key.setBackgroundResource(R.drawable.g_key_pressed);
        b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
      }
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
      {
        if ((sustainMode == 1) && (pedalState == 1))
        {
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, attackVolume);
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, defaultVolume);
          releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioW);
          postFadeTask();
        }
        else if (pedalState == 0)
        {
          stopPianoSounds();
        }
        e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
        g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
        b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
      }
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
        stopPianoSounds();
      }
      return false;
    }
  }
  
  public class FadeAAltSound
    implements Runnable
  {
    @Override
    public void run()
    {
      new Handler().postDelayed(new FadeStep(), 80L);
    }
    
    // Steps the stream volume down until it reaches silence
    public class FadeStep
      implements Runnable
    {
      public float fadeVolume = 1.0F;
      
      @Override
      public void run()
      {
        while (fadeVolume > 0.0F)
        {
          fadeVolume = ((float)(fadeVolume - 0.01D));
          soundPool.setVolume(aStreamIdAlt, fadeVolume, fadeVolume);
        }
      }
    }
  }
  
  public class SlideTouchListener
    implements View.OnTouchListener
  {
    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
      float f = paramMotionEvent.getPressure();
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
      {
        // For drums the sample is drumSoundK; every other instrument uses defaultSoundId.
        int i;
        if (instrumentName.equals("drums"))
        {
          i = drumSoundK;
          posX = 1.0F;
        }
        else
        {
          i = defaultSoundId;
        }
        currentSoundId = i;
        posX = baseVolume;
        if ((pressureEnabled == 1) && (f < 0.04F)) {
          pressureVolume = (f * 37.5F);
        }
        fStreamIdLow = soundPool.play(i, pressureVolume, pressureVolume, 0, 0, posX);
        // Marks that a stream is sounding, so the release path knows whether a fade-out is needed.
        isKeyHeld = true;
      }
      // Slide tracking is skipped while lockState is 1.
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE)
      {
        if (lockState != 1)
        {
          // Raw X is in screen coordinates and is compared with key positions from getX().
          touchX = paramMotionEvent.getRawX();
          touchY = paramMotionEvent.getY();
          // 0.16666 is about one sixth of the key width, used as the offset into blackKey7.
          if (touchX > AppUtils.keyBound(blackKey7.getWidth(), blackKey7.getWidth(), blackKey7.getWidth(), 0.16665999591350555D, blackKey7.getX(), blackKey7.getX(), blackKey7.getX())) {
            AppUtils.keyBoundNext(blackKey5.getWidth(), blackKey5.getWidth(), blackKey5.getWidth(), 0.16665999591350555D, blackKey5.getX(), blackKey5.getX(), blackKey5.getX());
          }
          // A held key from an earlier slide step is released before this step is marked as
          // active.
          if (touchState != 0) {
            releaseGKey();
          }
          // touchState 1 records that a slide is in progress. It is checked again on release.
          touchState = 1;
          handleTouch();
        }
      }
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
      {
        // The release steps below run once per enclosing branch, so they may repeat
        if (sustainMode != 1)
        {
          if (pedalState != 1)
          {
            if (touchState != 0)
            {
              // The release sample plays at posX, the same rate the note started with.
              releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, posX);
              if (isKeyHeld) {
                runOnUiThread(new FadeOutScheduler());
              }
            }
            if (sustainMode != 0)
            {
              if (pedalState != 1)
              {
                soundPool.setVolume(bHighStreamId, pressureVolume, pressureVolume);
                isKeyHeld = false;
                resetPlayback();
              }
              isKeyHeld = false;
              resetPlayback();
            }
            isKeyHeld = false;
            resetPlayback();
          }
          if (sustainMode != 0)
          {
            if (pedalState != 1)
            {
              soundPool.setVolume(bHighStreamId, pressureVolume, pressureVolume);
              isKeyHeld = false;
              resetPlayback();
            }
            isKeyHeld = false;
            resetPlayback();
          }
          isKeyHeld = false;
          resetPlayback();
        }
        if (sustainMode != 0)
        {
          if (pedalState != 1)
          {
            soundPool.setVolume(bHighStreamId, pressureVolume, pressureVolume);
            isKeyHeld = false;
            resetPlayback();
          }
          isKeyHeld = false;
          resetPlayback();
        }
        isKeyHeld = false;
        resetPlayback();
      }
      // On cancel, only the slide stream is stopped; no release sample plays.
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
        soundPool.stop(fStreamIdLow);
      }
      return false;
    }
  }
    public boolean isNotePlaying2;
    /**
     * These float fields are passed as the playback-rate argument of SoundPool.play, not as
     * volumes. SoundPool accepts rates from 0.5 to 2.0.
     */
    public float shordVolume = 0.8854166F;
    public float middleVolume = 0.7083334F;
    public float fadeVolume;
    public float volumeStepG0;

    public class GKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float maxPressure = event.getPressure();
            // getAction() is compared whole, so a secondary-pointer down or up
            // carries an index in the high bits and matches none of these branches.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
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
                // keyRatioA0, defaultVolume and shordVolume, to sound a chord from one sound. The
                // returned stream IDs are stored so stopPianoSounds and the fades can reach them.
                Single_Piano_Data_Activity.this.fKeyStreamId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.keyRatioA0);
                Single_Piano_Data_Activity.this.lastKeyX0 = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.defaultVolume);
                Single_Piano_Data_Activity.this.octaveShift = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.shordVolume);
                Single_Piano_Data_Activity.this.blackKey2.setBackgroundResource(R.drawable.black_key_focused);
                Single_Piano_Data_Activity.this.g3Key.setBackgroundResource(R.drawable.g_key_pressed);
                Single_Piano_Data_Activity.this.b3fKey.setBackgroundResource(R.drawable.black_key_focused);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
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
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.defaultVolume);
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.shordVolume);
                    Single_Piano_Data_Activity.this.postFadeTask();
                }
                Single_Piano_Data_Activity.this.blackKey2.setBackgroundResource(R.drawable.black_keys_background);
                Single_Piano_Data_Activity.this.g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
                Single_Piano_Data_Activity.this.b3fKey.setBackgroundResource(R.drawable.black_keys_background);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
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
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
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
            if (event.getAction() == MotionEvent.ACTION_UP) {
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
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                Single_Piano_Data_Activity.this.stopPianoSounds();
            }
            return false;
        }
    }

    public class BlackKeyTouchListener2 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float maxPressure = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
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
            if (event.getAction() == MotionEvent.ACTION_MOVE && Single_Piano_Data_Activity.this.lockState != 1) {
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
            if (event.getAction() == MotionEvent.ACTION_UP) {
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
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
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
    public int songCount;
    public int activeKeyStreamId;
    public float lastTouchX;

    public float defaultVolume2;

    public class FadeOutN0Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeOutN0Task.FadeOutThirdStep(), 80);
        }

        public class FadeOutThirdStep implements Runnable {
            public float fadeVolume = 1;

            @Override
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    soundPool.setVolume(activeStreamId2, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class DelayedP0VolumeFadeStarter implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new DelayedP0VolumeFadeStarter.FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1;

            @Override
            public void run() {
                while (volume > 0) {
                    volume = (float) (volume - 0.01);

                    soundPool.setVolume(aStreamIdLow, volume, volume);

                }

            }
        }
    }

    /**
     * This listener handles one key sounding a single sample. MotionEvent action 0 is DOWN, 1 is
     * UP, 2 is MOVE and 3 is CANCEL.
     */
    public class MainKeyTouchListener implements View.OnTouchListener {
        public MainKeyTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressureValue = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int playSoundId2;
                if (instrumentName.equals("drums")) {
                    playbackSpeed = 1.0f;
                    playSoundId2 = drumSoundF;
                } else {
                    playSoundId2 = defaultSoundId;
                }
                currentSoundId = playSoundId2;
                playbackSpeed = keyRatioS;
                // Only very light presses below 0.04 rescale the volume. For example, 0.02 × 37.5
                // gives 0.75, and the ceiling is just under 1.5. A harder press leaves
                // pressureVolume at whatever the previous touch set.
                if (pressureEnabled == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 37.5f;
                }
                // keyRatioS is 2/3, so the sample plays at two thirds of its recorded rate.
                // SoundPool accepts rates from 0.5 to 2.0. The stream id is kept so the UP and
                // CANCEL branches can change or stop this exact stream.
                activeStreamId2 = soundPool.play(playSoundId2, pressureVolume, pressureVolume, 0, 0, playbackSpeed);

                keyHeld = true;
            }
            // MOVE events are ignored while lockState is 1. Otherwise a sliding finger releases
            // the F key if a touch was already active, marks the touch active and re-runs the
            // touch handling.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = motionEvent.getRawX();
                touchY = motionEvent.getY();

                double e3X = (double) e3Key.getX();
                double e3Width = (double) e3Key.getWidth();
                if (((double) touchX) > AppUtils.keyBound(e3Width, e3Width, e3Width, 0.125d, e3X, e3X, e3X)) {
                    double g3X = (double) g3Key.getX();
                    double g3Width = (double) g3Key.getWidth();
                    double g3Bound = AppUtils.keyBoundNext(g3Width, g3Width, g3Width, 0.125d, g3X, g3X, g3X);
                    boolean beyondG3 = ((double) touchX) > g3Bound;
                }
                if (touchState != 0) {
                    releaseFKey();
                }
                touchState = 1;
                handleTouch();
            }
            // On UP, when neither sustain nor the pedal is engaged and a touch is active, the
            // release sample plays at the same volume and rate as the attack. The held stream is
            // then faded out on the UI thread.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            SoundPool soundPool2 = releasePool;
                            int i = releaseSoundId2;
                            float volumeAfterEvent = pressureVolume;
                            soundPool2.play(i, volumeAfterEvent, volumeAfterEvent, 0, 0, playbackSpeed);
                            if (keyHeld) {
                                runOnUiThread(new FadeOutN0Task());
                            }
                        }
                        // Every path through this block ends with keyHeld cleared and
                        // resetPlayback called. This runs more than once per UP depending on
                        // sustainMode and pedalState.
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(activeStreamId2, pressureVolume, pressureVolume);
                                keyHeld = false;
                                resetPlayback();
                            }
                            keyHeld = false;
                            resetPlayback();
                        }
                        keyHeld = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(activeStreamId2, pressureVolume, pressureVolume);
                            keyHeld = false;
                            resetPlayback();
                        }
                        keyHeld = false;
                        resetPlayback();
                    }
                    keyHeld = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(activeStreamId2, pressureVolume, pressureVolume);
                        keyHeld = false;
                        resetPlayback();
                    }
                    keyHeld = false;
                    resetPlayback();
                }
                keyHeld = false;
                resetPlayback();
            }
            // CANCEL arrives when the gesture is taken away, for example by a parent view. The
            // stream is stopped outright, with no release sample.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(activeStreamId2);
            }
            // Returning false leaves the event unconsumed, so the Button's own touch handling
            // still runs and keeps delivering the rest of the gesture.
            return false;
        }
    }

    /**
     * This listener plays a three-note chord from one sample by starting it three times at
     * different rates, and it highlights the three matching key backgrounds.
     */
    public class TripleKeyTouchListener2 implements View.OnTouchListener {
        public TripleKeyTouchListener2() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressureValue = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0f;
                }
                currentNoteSoundId = defaultSoundId;

                // The scale here is 20 rather than 37.5. For example, 0.02 gives 0.4, and the
                // ceiling is under 0.8.
                if (pressureEnabled == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 20.0f;
                }
                // With sustain on and the pedal down, sounds already ringing are stopped first, so
                // the new chord does not pile onto earlier ones.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                lastKeyX0 = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                octaveShift = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);

                d3Key.setBackgroundResource(R.drawable.d_key_pressed);
                f3Key.setBackgroundResource(R.drawable.f_key_pressed);
                aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);


            }
            // With sustain and pedal engaged, each of the three rates gets its own release sample
            // before releaseBbKey. With the pedal up, the chord is simply stopped. Any other
            // combination leaves the streams sounding.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioS);

                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
                    releaseBbKey();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                d3Key.setBackgroundResource(R.drawable.d_key_newbkg);
                f3Key.setBackgroundResource(R.drawable.f_key_newbkg);
                aKeyButton.setBackgroundResource(R.drawable.a_key_background);

            }
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }
            return false;
        }
    }

    /**
     * This behaves the same as the triple-key listener, but its middle note uses middleVolume as
     * its rate and it highlights a black key.
     */
    public class DoubleKeyTouchListener implements View.OnTouchListener {
        public DoubleKeyTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressureValue = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0f;
                }
                currentNoteSoundId = defaultSoundId;
                if (pressureEnabled == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 20.0f;
                }

                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                lastKeyX0 = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, middleVolume);
                octaveShift = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);

                d3Key.setBackgroundResource(R.drawable.d_key_pressed);
                blackKey3.setBackgroundResource(R.drawable.black_key_focused);
                aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, middleVolume);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
                    releaseBbKey();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                d3Key.setBackgroundResource(R.drawable.d_key_newbkg);
                blackKey3.setBackgroundResource(R.drawable.black_keys_background);
                aKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }
            return false;
        }
    }

    public class NextTrackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isLoaded) {
                stopPlayback();
                // Advancing from the last entry wraps to index 0. An empty playlist makes get
                // throw, because the index becomes 0 while the list has no entries.
                if (selectedFileIndex == activePlaylist.size() - 1) {
                    selectedFileIndex = 0;
                } else {
                    selectedFileIndex++;
                }


                recordingName = activePlaylist.get(selectedFileIndex);
                // indexOf returns -1 when the name is not in songNames, and idList.get(-1) then
                // throws. The two lists are expected to stay in matching order.
                if (playFromMediaStore) {
                    songCount = songNames.indexOf(recordingName);
                    lastPlaybackTime = idList.get(songCount);
                }
                // Playback restarts 1000 ms after stopPlayback rather than immediately. The
                // Handler is created on the click's UI thread.
                new Handler().postDelayed(new NextTrackClickListener.ReloadTrackTask(), 1000);
            }
            // Immersive mode is re-entered on every click, even when nothing is loaded.
            enterImmersiveMode();
        }

        public class ReloadTrackTask implements Runnable {
            @Override
            public void run() {
                startPlaying();
            }
        }
    }

    public class PreviousTrackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isLoaded) {
                stopPlayback();
                // Stepping back from index 0 wraps to size − 1. For example, with 5 entries, 0
                // becomes 4 and 3 becomes 2.
                selectedFileIndex = (selectedFileIndex == 0 ?
                        activePlaylist.size() : selectedFileIndex) - 1;
                recordingName = activePlaylist.get(selectedFileIndex);
                if (playFromMediaStore) {
                    songCount = songNames.indexOf(recordingName);
                    lastPlaybackTime = idList.get(songCount);
                }
                new Handler().postDelayed(new PreviousTrackClickListener.ReloadTrackTask(), 1000);
            }
            enterImmersiveMode();
        }

        public class ReloadTrackTask implements Runnable {
            @Override
            public void run() {
                startPlaying();
            }
        }
    }

    public ArrayList<String> playlistNames;

    public int lingeringStreamId, keyState, ringingStreamId;
    public int sampleIndex = 0;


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
                    blackKey5.setBackgroundResource(R.drawable.black_key_focused);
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
                    blackKey5.setBackgroundResource(R.drawable.black_keys_background);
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
                            if( sustainMode != 0 )  { if(pedalState !=1 )  {  soundPool.setVolume(stopSoundId, pressureVolume, pressureVolume);    slideActive = false;    resetPlayback(); }
                                slideActive = false;    resetPlayback();  }
                            slideActive = false;    resetPlayback();
                        }
                        if( sustainMode != 0 )  { if(pedalState !=1 )  {  soundPool.setVolume(stopSoundId, pressureVolume, pressureVolume);    slideActive = false;    resetPlayback(); }
                            slideActive = false;    resetPlayback();  }
                        slideActive = false;    resetPlayback();
                    }
                    if( sustainMode != 0 )  { if(pedalState !=1 )  {  soundPool.setVolume(stopSoundId, pressureVolume, pressureVolume);    slideActive = false;    resetPlayback(); }
                        slideActive = false;    resetPlayback();  }
                    slideActive = false;    resetPlayback();
                }
                // On cancel, only the stream from this key's press is stopped. No release sample
                // plays.
                if (arg1.getAction() == MotionEvent.ACTION_CANCEL)    soundPool.stop(stopSoundId);
            return false;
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
                    blackKey5.setBackgroundResource(R.drawable.black_key_focused);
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
                    blackKey5.setBackgroundResource(R.drawable.black_keys_background);
                }
                if (arg1.getAction() == MotionEvent.ACTION_CANCEL)  stopPianoSounds();
            return false;
        }
    }
    public int storedIndex;

    // Plays one key from a touch. A press starts a stream, a move ends the previous key and
    // handles the new position, a release plays the release sound and resets, and a cancel stops
    // the stream.
    public class KeyReleaseTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent touch) {
            // The pressure is read once per event and only changes the volume on ACTION_DOWN.
            float pressure = touch.getPressure();
            if (touch.getAction() == MotionEvent.ACTION_DOWN) {
                int currentSound;
                if (instrumentName.equals("drums")) {
                    defaultVolume2 = 1.0f;
                    currentSound = drumSoundB;
                } else {
                    currentSound = defaultSoundId;
                }
                currentSoundId = currentSound;

                // This assignment comes after the drums branch, so the rate given to play() is
                // always defaultVolume (0.75 by default), including for drums.
                defaultVolume2 = defaultVolume;
                // Pressure only sets the volume when it is below 0.04. For example, 0.02 × 37.5
                // gives 0.75, and the top of the range comes just under 1.5. Any higher pressure
                // leaves pressureVolume at whatever value it held before.
                if (pressureEnabled == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 37.5f;
                }
                // The stream id is kept so that a later release or cancel can change the volume of
                // this stream or stop it.
                aStreamIdAlt = soundPool.play(currentSound, pressureVolume, pressureVolume, 0, 0, defaultVolume2);
                fadeOutOnRelease = true;
            }
            // Moves are ignored while lockState is 1.
            if (touch.getAction() == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = touch.getRawX();
                touchY = touch.getY();
                double aKeyX = aKeyButton.getX();
                double aKeyWidth = aKeyButton.getWidth();
                // Only the result for the A key decides whether the F3 key's threshold is computed
                // as well.
                double aKeyThreshold = AppUtils.keyBound(aKeyWidth, aKeyWidth, aKeyWidth, 0.125, aKeyX, aKeyX, aKeyX);
                if (touchX > aKeyThreshold) {
                    double f3KeyX = f3Key.getX();
                    double f3KeyWidth = f3Key.getWidth();
                    AppUtils.keyBoundNext(f3KeyWidth, f3KeyWidth, f3KeyWidth, 0.125, f3KeyX, f3KeyX, f3KeyX);
                }

                // Any move after the first one releases the key played before, so that a slide
                // never leaves two keys held down.
                if (touchState != 0) {
                    releaseG3Key();
                }
                touchState = 1;
                handleTouch();
            }
            // With sustainMode 0, this block handles the release. With any other value, the next
            // block handles it. Both blocks finish with resetPlayback(), whatever pedalState is.
            if (touch.getAction() == MotionEvent.ACTION_UP && sustainMode != 1) {
                if (pedalState != 1) {
                    // The release sound is skipped while the pedal is held (pedalState 1).
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, defaultVolume2);
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(aStreamIdAlt, pressureVolume, pressureVolume);
                        fadeOutOnRelease = false;
                        resetPlayback();
                    }
                    if (pedalState != 0) {
                        fadeOutSounds();
                        fadeOutOnRelease = false;
                        resetPlayback();
                    }
                    fadeOutOnRelease = false;
                    resetPlayback();
                }
                if (pedalState != 0) {
                    fadeOutSounds();
                    fadeOutOnRelease = false;
                    resetPlayback();
                }
                fadeOutOnRelease = false;
                resetPlayback();
            }
            if (touch.getAction() == MotionEvent.ACTION_UP && sustainMode != 0) {
                if (pedalState != 1) {
                    soundPool.setVolume(aStreamIdAlt, pressureVolume, pressureVolume);
                    fadeOutOnRelease = false;
                    resetPlayback();
                }
                if (pedalState != 0) {
                    fadeOutSounds();
                    fadeOutOnRelease = false;
                    resetPlayback();
                }
                fadeOutOnRelease = false;
                resetPlayback();
            }
            // A cancel stops the stream outright, with no release sound and no fade.
            if (touch.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(aStreamIdAlt);
            }
            // Returning false does not consume the event, so the view's own touch handling still
            // runs after this listener.
            return false;
        }
    }

    public class FadeOutEbStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        /**
         * This class works like VolumeFader but targets ebSoundId.
         */
        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    this.fadeVolume = (float) (((double) this.fadeVolume) - 0.01d);
                    soundPool.setVolume(ebSoundId, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    public class FadeAltStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        /**
         * This class works like VolumeFader but targets aStreamIdAlt, the stream that
         * KeyReleaseTouchListener started.
         */
        public class FadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    this.fadeVolume = (float) (((double) this.fadeVolume) - 0.01d);
                    soundPool.setVolume(aStreamIdAlt, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    public class FadeNoteStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new NoteFadeLoop(), 80);
        }

        /**
         * This class works like VolumeFader but targets noteStreamId.
         */
        public class NoteFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (this.fadeVolume > 0.0f) {
                    this.fadeVolume = (float) (((double) this.fadeVolume) - 0.01d);
                    soundPool.setVolume(noteStreamId, this.fadeVolume, this.fadeVolume);
                }
            }
        }
    }

    // Plays a three-note chord from one sound by starting it three times at the rates keyRatioR,
    // keyRatioA0 and defaultVolume, and highlights the C3, black and G3 keys.
    public class KeyChordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent touch) {
            float pressure = touch.getPressure();
            if (touch.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0f;
                    Single_Piano_Data_Activity.this.currentNoteSoundId = drumSoundA;
                } else {
                    currentNoteSoundId = defaultSoundId;
                }
                // This scale is lower than the single-key scale. For example, a pressure of 0.02
                // gives a volume of 0.4.
                if (pressureEnabled == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 20.0f;
                }
                // When sustain and pedal are both on, the sounds already ringing are stopped
                // before the new chord starts, so held chords do not pile up.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }
                fKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioR);
                aKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioA0);
                octaveShift = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, defaultVolume);
                c3Key.setBackgroundResource(R.drawable.c_key_pressed);
                blackKey2.setBackgroundResource(R.drawable.black_key_focused);
                g3Key.setBackgroundResource(R.drawable.g_key_pressed);
            }
            if (touch.getAction() == MotionEvent.ACTION_UP) {
                // With sustain and pedal on, each chord note gets a release sound at the same rate
                // as that note, and then a fade is posted. With the pedal off (pedalState 0), the
                // sounds stop at once. Any other state leaves them playing.
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioR);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioA0);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, defaultVolume);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                // The key images are restored on every release, whichever sound branch ran.
                c3Key.setBackgroundResource(R.drawable.c_key_newbkg);
                blackKey2.setBackgroundResource(R.drawable.black_keys_background);
                g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
            }
            if (touch.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }
            return false;
        }
    }

    // The record button works as a toggle. While recording, it pauses (API 24 and up) or stops
    // (below 24). With no recorder, it creates one and starts it. With a paused recorder, it
    // resumes it.
    public class InstrumentClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (fileTwo.exists()) {
                // The file name is built from the date and time, for example
                // Rec_20240101153000.aac. The two Date objects are created separately, so a call
                // that crosses midnight can pair one day's date with the next day's time.
                String date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
                String currentTime = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date());
                String dateTime = AppUtils.concat(date, currentTime);
                Log.d("DATE", "Today's date is:" + dateTime);
                recordingName = fileTwo + "/Rec_" + dateTime + ".aac";
            }
            // The selected file index is reset on every click, whichever branch runs.
            selectedFileIndex = 0;
            if (backgroundPlayback) {
                // MediaRecorder.pause() and resume() need API 24, so older devices stop the
                // recording instead.
                if (sdkVersion < 24) {
                    stopRecording();
                    if (isLoaded) {
                        stopPlayback();
                    }
                    Toast.makeText(getApplicationContext(), R.string.recordpause_notsupported, Toast.LENGTH_LONG).show();

                } else {
                    mediaRecorder.pause();
                    backgroundPlayback = false;
                    recordButton.setBackgroundResource(R.drawable.ic_pause);
                }
            } else if (mediaRecorder == null) {
                boolean hasStoragePermission = true;
                // A value of 0 means PERMISSION_GRANTED. Both permissions must be granted before
                // the recorder is built.
                if (!(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) == 0)) {
                    hasStoragePermission = false;
                }
                if (!hasStoragePermission) {
                    // Request code 1 identifies this request in the permission result. The click
                    // returns without recording, so the user has to tap again after granting.
                    ActivityCompat.requestPermissions(Single_Piano_Data_Activity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                    return;
                }

                Single_Piano_Data_Activity.this.mediaRecorder = new MediaRecorder();
                // The recorder is set up with source 0 (DEFAULT), 2 channels, 44.1 kHz and 128
                // kbps. The setters are called in the order MediaRecorder requires: source, then
                // format, then encoder, then the output file.
                Single_Piano_Data_Activity.this.mediaRecorder.setAudioSource(0);
                Single_Piano_Data_Activity.this.mediaRecorder.setAudioChannels(2);
                Single_Piano_Data_Activity.this.mediaRecorder.setAudioSamplingRate(44100);
                Single_Piano_Data_Activity.this.mediaRecorder.setAudioEncodingBitRate(128000);
                // Format 8 (MPEG_2_TS) is used on API 26 and up, and format 2 (MPEG_4) on older
                // devices. Encoder 3 is AAC.
                Single_Piano_Data_Activity.this.mediaRecorder.setOutputFormat(sdkVersion >= 26 ? 8 : 2);
                Single_Piano_Data_Activity.this.mediaRecorder.setAudioEncoder(3);
                Single_Piano_Data_Activity.this.mediaRecorder.setOutputFile(recordingName);
                try {
                    Single_Piano_Data_Activity.this.mediaRecorder.prepare();
                } catch (IOException e) {
                    Single_Piano_Data_Activity.this.backgroundPlayback = false;
                    Log.e("AudioRecording", "prepare() failed");
                    Toast.makeText(Single_Piano_Data_Activity.this.getApplicationContext(), R.string.recording_notready, Toast.LENGTH_LONG).show();
                    Single_Piano_Data_Activity.this.mediaRecorder.release();
                    Single_Piano_Data_Activity.this.mediaRecorder = null;
                }
                if (Single_Piano_Data_Activity.this.mediaRecorder != null) {
                    // start() is delayed by 2 s. The toast appears at once, but backgroundPlayback
                    // only becomes true when recording actually begins.
                    new Handler().postDelayed(new DelayedRecordStart(), 2000);
                    Toast.makeText(getApplicationContext(), R.string.recording_started, Toast.LENGTH_LONG).show();

                    return;
                }
                return;
            } else if (sdkVersion >= 24) {
                mediaRecorder.resume();
                backgroundPlayback = true;
                recordButton.setBackgroundResource(R.drawable.ic_record_focused);
            }
        }

        /**
         * Starts the prepared recorder and marks the recording as active. This runs on the
         * handler's thread once the 2 s delay has passed.
         */
        public class DelayedRecordStart implements Runnable {
            @Override
            public void run() {
                Single_Piano_Data_Activity.this.mediaRecorder.start();
                backgroundPlayback = true;
                recordButton.setBackgroundResource(R.drawable.ic_record_focused);
            }
        }
    }
    public int blackKeyPressure = 0;
    public int effectSoundId1;
    public int effectSoundId2;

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
                    Button key8 = e3Key;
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
                // false and resetPlayback() on every path. That means resetPlayback() can run several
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

                                resetPlayback();
                            }


                            pressActive = false;

                            resetPlayback();
                        }

                        pressActive = false;

                        resetPlayback();
                    }

                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(drumSoundR, pressureVolume, pressureVolume);

                            pressActive = false;

                            resetPlayback();
                        }
                        pressActive = false;

                        resetPlayback();
                    }

                    pressActive = false;

                    resetPlayback();
                }

                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(drumSoundR, pressureVolume, pressureVolume);

                        pressActive = false;

                        resetPlayback();
                    }
                    pressActive = false;

                    resetPlayback();
                }


                pressActive = false; resetPlayback();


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
                e3Key.setBackgroundResource(R.drawable.eb_key_pressed);
                g3Key.setBackgroundResource(R.drawable.g_key_pressed);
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
                e3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
                g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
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
    public boolean noteHeld;

    public class FadeOutAltStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // This uses the same stepping as the other faders: 0.01 per pass, about 100
                // passes, all in a single run with no delay between them.
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);           // Decreasing volume gradually
                    soundPool.setVolume(aStreamIdAlt, volume, volume);  // Setting it on the original sound stream
                }
            }
        }
    }

    public class FadeOutLowStream implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Each pass lowers the gain on the stream by 0.01 until it is no longer above
                // zero.
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

    public class AStreamFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float gain = 1.0f;

            @Override
            public void run() {
                // This fades the stream started on ACTION_DOWN in KeyTouchListener22, which stores
                // its id in highKeyStreamId.
                while (gain > 0.0f) {
                    gain = (float) (gain - 0.01);
                    soundPool.setVolume(highKeyStreamId, gain, gain);
                }
            }
        }
    }

    /**
     * This plays the key on ACTION_DOWN, slides to the next key on ACTION_MOVE, handles release
     * and fading on ACTION_UP, and stops the stream on ACTION_CANCEL.
     */
    public class KeyTouchListener22 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                // When the instrument is drums, the alternate note id is used instead of the
                // default one.
                int altNote = defaultSoundId;
                if (instrumentName.equals("drums")) {
                    altNote = altNoteId;
                    lastTouchX = 1f;
                }

                if (!isRecording) {
                    currentSoundId = defaultSoundId;
                    lastTouchX = altNote;
                    if (pressureEnabled == 1) {
                        // Volume follows pressure only for light touches below 0.04; for example,
                        // 0.02 * 37.5 = 0.75. Heavier touches keep the previous pressureVolume
                        // unchanged.
                        if (pressure < 0.04f) {
                            pressureVolume = pressure * 37.5F;
                        }
                    }

                    //soundPool stops the sound by stream_id
                    highKeyStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, lastTouchX);
                    noteHeld = true;
                }

                // The rate is set to 1.0, which plays the sample at its normal pitch.
                lastTouchX = fullVolume;
                currentSoundId = altNoteId;
                if (pressureEnabled == 1) {
                    if (pressure < 0.04f) {
                        pressureVolume = pressure * 37.5F;
                    }
                }
                //soundPool stops the sound by stream_id
                highKeyStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, lastTouchX);
                noteHeld = true;
            }

            // Sliding is ignored while lockState is 1.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = motionEvent.getRawX();
                touchY = motionEvent.getY();

                // Once the finger moves to or past b4Key's x position, the previously active key
                // is released before the touch is handed on.
                if (touchX >= b4Key.getX()) {
                    if (touchState != 0) {
                        releaseC5Key();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // The release step runs once more for each nesting level that is entered
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) { //gets value 1
                            //it will play releaseId's sound
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, lastTouchX);
                            if (noteHeld) {
                                // The fader is started only if the note is still marked as held,
                                // so a stream that was already reset is not faded.
                                runOnUiThread(new AStreamFader());
                            }
                        }

                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(highKeyStreamId, pressureVolume, pressureVolume);
                                noteHeld = false;
                                resetPlayback();
                            }
                            noteHeld = false;
                            resetPlayback();
                        }
                        // Whichever branches run, every ACTION_UP ends with noteHeld false and
                        // resetPlayback called at least once.
                        noteHeld = false;
                        resetPlayback();
                    }

                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(highKeyStreamId, pressureVolume, pressureVolume);
                            noteHeld = false;
                            resetPlayback();
                        }
                        noteHeld = false;
                        resetPlayback();
                    }
                    noteHeld = false;
                    resetPlayback();
                }

                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(highKeyStreamId, pressureVolume, pressureVolume);
                        noteHeld = false;
                        resetPlayback();
                    }
                    noteHeld = false;
                    resetPlayback();
                }
                noteHeld = false;
                resetPlayback();
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture stops the stream at once without playing the release sample.
                soundPool.stop(highKeyStreamId);
            }
            // Returning false leaves the event to the view's own touch handling as well.
            return false;
        }
    }

    /**
     * This loads every sample this screen needs into soundPool and keeps the returned sound ids.
     */
    public class KeyReleaseRunnable implements Runnable {
        @Override
        public void run() {
            // In drums mode, each drum resource gets its own sound id, and defaultSoundId comes
            // from highLongSample. Otherwise only indexF4 is loaded as the default.
            if (instrumentName.equals("drums")) {
                drumSoundA = soundPool.load(getApplicationContext(), indexF4, 1);
                drumSoundB = soundPool.load(getApplicationContext(), drumC2Sharp, 1);
                drumSoundC = soundPool.load(getApplicationContext(), drumD2, 1);
                drumSoundD = soundPool.load(getApplicationContext(), drumE2Flat, 1);
                drumSoundE = soundPool.load(getApplicationContext(), drumE2, 1);
                drumSoundF = soundPool.load(getApplicationContext(), drumF2, 1);
                drumSoundG = soundPool.load(getApplicationContext(), drumF2Sharp, 1);
                cStreamIdAlt = soundPool.load(getApplicationContext(), drumG2, 1);
                drumSoundH = soundPool.load(getApplicationContext(), drumG2Sharp, 1);
                pressedCount = soundPool.load(getApplicationContext(), drumA2, 1);
                drumSoundK = soundPool.load(getApplicationContext(), drumB2Flat, 1);
                drumSoundId5 = soundPool.load(getApplicationContext(), drumB2, 1);
                defaultSoundId = soundPool.load(getApplicationContext(), highLongSample, 1);
                drumSoundId4 = soundPool.load(getApplicationContext(), drumC3Sharp, 1);
                drumSoundO = soundPool.load(getApplicationContext(), drumD3, 1);
                drumSoundId3 = soundPool.load(getApplicationContext(), drumE3Flat, 1);
                drumSoundQ = soundPool.load(getApplicationContext(), drumE3, 1);
                aSharpStreamId = soundPool.load(getApplicationContext(), drumF3, 1);
                drumSoundS = soundPool.load(getApplicationContext(), drumF3Sharp, 1);
                drumSoundIdSecondary = soundPool.load(getApplicationContext(), drumSampleG5, 1);
                drumSoundU = soundPool.load(getApplicationContext(), drumG3Sharp, 1);
                drumSoundV = soundPool.load(getApplicationContext(), drumA3, 1);
                drumSoundId2 = soundPool.load(getApplicationContext(), drumB3Flat, 1);
                drumSoundId = soundPool.load(getApplicationContext(), drumB3, 1);
            } else {
                defaultSoundId = soundPool.load(getApplicationContext(), indexF4, 1);
            }
            // altNoteId is loaded in both modes, so the alternate note always has a sound id.
            altNoteId = soundPool.load(getApplicationContext(), highLongSample, 1);
            try {
                // Loading finishes asynchronously. This sleep holds the calling thread for 500 ms
                // to give the loads time before playback.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public class FadeOutBStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(bStreamIdAlt, volume, volume);
                }
            }
        }
    }

    /**
     * A single key press here sounds three streams at different rates and highlights three key
     * backgrounds.
     */
    public class KeyTouchListener3 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0f;
                    currentNoteSoundId = defaultSoundId;
                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;
                }

                if (pressureEnabled == 1) {
                    if (pressure < 0.04f) {
                        // This listener scales pressure by 20 instead of 37.5; for example, 0.03
                        // becomes 0.6. Touches at 0.04 or above keep the previous volume.
                        pressureVolume = (float) (pressure * 20);
                    }
                }


                // With sustain and pedal both on, sounds still ringing are stopped before the new
                // ones start.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }

                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioW);
                // The same chord sample is played twice at different rates to give two pitches.
                aKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioA0);
                fKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, middleVolume);

                b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
                blackKey8.setBackgroundResource(R.drawable.black_key_focused);
                blackKey11.setBackgroundResource(R.drawable.black_key_focused);
            }


            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // With sustain and pedal on, release samples are played and a fade task is posted.
                // With the pedal off, the sounds are cut immediately.
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioW);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioA0);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, middleVolume);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }

                // The key backgrounds are reset on every ACTION_UP, whichever sound branch ran.
                b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
                blackKey8.setBackgroundResource(R.drawable.black_keys_background);
                blackKey11.setBackgroundResource(R.drawable.black_keys_background);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture stops the sounds but leaves the pressed backgrounds as they
                // are.
                stopPianoSounds();
            }
            return false;
        }

    }
    public int keyIndex;
    public int keyCount;
    public boolean recordingFlag = false;
    public boolean notePlaying2;

    public class DelayedLowVolumeFadeStarter implements Runnable {
        @Override
        public void run() {
            // Schedule the fade-out process
            Handler fadeHandler = new Handler();
            // The fade begins 80 ms after this runnable runs, on a Handler bound to the calling
            // thread's Looper, so that thread must own one.
            fadeHandler.postDelayed(new FadeStep(), 80); // Start after delay
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Each step lowers the gain by 0.01, so 1.0 reaches zero or just below in about
                // 100 passes with no delay between them; the fade therefore lands almost at once
                // rather than over time. The last value passed to setVolume may be slightly
                // negative because float subtraction does not hit zero exactly.
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

    public class AltKeyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();
            float pressureMeter = event.getPressure(); //pressure deecting (from 0 to 1)

//          DOWN EVENT DETECTION ===================================================================================================

            if (action == MotionEvent.ACTION_DOWN) {

                if (instrumentName.equals("drums")) {

                    balance = 1;
                    currentSoundId = drumSoundH;
                } else {
                    currentSoundId = defaultSoundId;
                }
                // This overwrites the drums value set above, so every sound from this key plays at
                // the blackKeyRate rate of about 0.79.
                balance = blackKeyRate;

                // The scaling only applies to a very light touch: with a pressure of 0.02, the
                // volume is 37.5 * 0.02 = 0.75. At 0.04 or above, the previous pressureVolume is
                // kept, starting from 1.
                if (pressureEnabled == 1 && pressureMeter < 0.04f) {
                    pressureVolume = 37.5f * pressureMeter;
                }

                // This stream id is the one that setVolume and stop act on later for ACTION_UP and
                // ACTION_CANCEL.
                blackKeySoundId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, balance);
                {
                    isAutoPlay = true; //state playing
                }


            }

//               MOVE PRESSURE DETECTION==== =========================================================================================

            if (action == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = event.getRawX();
                touchY = event.getY();

                double keyX = b3fKey.getX();
                double keyWidth = b3fKey.getWidth();
                // The threshold is computed from the key's own position and width. The result only
                // affects the nested block, whose outcome nothing reads.
                if (touchX > AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.16665999591350555, keyX, keyX, keyX)) {
                    double nextKeyX = blackKey3.getX();
                    double nextKeyWidth = blackKey3.getWidth();
                    // The result of this second check is not used
                    boolean beyondNextKey = touchX > AppUtils.keyBound(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.16665999591350555, nextKeyX, nextKeyX, nextKeyX);
                }
                // A move that follows an earlier move first releases the previous key, so one drag
                // never holds two of these notes at once.
                if (touchState != 0) {
                    releaseBlackKey5();
                }
                touchState = 1;
                handleTouch();
            }

//         UP PRESSURE DETECTION===============================================================================================
            if (action == MotionEvent.ACTION_UP) {

                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            // The release sample plays only with sustain off, the pedal up and a
                            // move already recorded. It uses the same volume and rate as the note,
                            // so the release matches the press.
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, balance);
                            if (isAutoPlay) {
                                // This posts to the UI thread only if the note is still marked as
                                // playing from ACTION_DOWN.
                                runOnUiThread(new ProgressTicker());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(blackKeySoundId, pressureVolume, pressureVolume);
                                isAutoPlay = false;//state off Play Sound
                                resetPlayback();//reset all state audio
                            }
                            isAutoPlay = false;
                            resetPlayback();
                        }
                        isAutoPlay = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(blackKeySoundId, pressureVolume, pressureVolume);
                            isAutoPlay = false;
                            resetPlayback();
                        }
                        isAutoPlay = false;
                        resetPlayback();
                    }
                    isAutoPlay = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(blackKeySoundId, pressureVolume, pressureVolume);
                        isAutoPlay = false;
                        resetPlayback();
                    }
                    isAutoPlay = false;
                    resetPlayback();
                }
                isAutoPlay = false;
                resetPlayback();
            }

            if (action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture stops the stream at once, with no release sound and no state
                // reset.
                soundPool.stop(blackKeySoundId);

            }

            // Returning false leaves the event unconsumed for the view's own handling.
            return false;
        }
    }

    public class ChordKeyTouchListener3 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();
            float pressureMeter = event.getPressure();

            if (action == MotionEvent.ACTION_DOWN) {


                if (instrumentName.equals("drums")) {

                    drumVolume = 1;
                    currentNoteSoundId = defaultSoundId;

                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;

                }


                if (pressureEnabled == 1 && pressureMeter < 0.04f) {
                    // 5.0f * 4 gives 20 per unit of pressure, so a light press of 0.02 gives a
                    // volume of 0.4. This differs from the 37.5 factor the other keys use.
                    pressureVolume = 5.0f * 4 * pressureMeter;
                }


                // With sustain and the pedal both on, earlier piano sounds are cut before the new
                // chord starts.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }

                // Three streams play at once, each with its own rate, and together they form the
                // chord. The second and third reuse the same sample at different rates.
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, baseVolume);

                aKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);

                fKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioS);

                // The highlight covers both the black keys and the f4Key that the chord sounds on.
                b3fKey.setBackgroundResource(R.drawable.black_key_focused);
                blackKey7.setBackgroundResource(R.drawable.black_key_focused);
                f4Key.setBackgroundResource(R.drawable.f_key_pressed);


            }

            if (action == MotionEvent.ACTION_UP) {


                // With sustain and pedal on, release samples are layered at the same three rates
                // and a fade is posted. With sustain off and the pedal up, the sounds stop. Any
                // other combination lets them ring.
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, baseVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                    postFadeTask();
                } else {
                    if (pedalState == 0) {
                        stopPianoSounds();
                    }
                }

                b3fKey.setBackgroundResource(R.drawable.black_keys_background);
                blackKey7.setBackgroundResource(R.drawable.black_keys_background);
                f4Key.setBackgroundResource(R.drawable.f_key_newbkg);

            }
            if (action == MotionEvent.ACTION_CANCEL) {

                stopPianoSounds();

            }

            return false;
        }
    }

    public class BlackKeyTouchListener4 implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();
            float pressureMeter = event.getPressure();

            if (action == MotionEvent.ACTION_DOWN) {
                int originSound;

                if (instrumentName.equals("drums")) {

                    // On drums this value is replaced before it is used, at a later assignment in
                    // this same branch.
                    keyWidthM = 1;
                    originSound = drumSoundId;

                } else {

                    originSound = defaultSoundId;

                }

                // Outside recording, the origin sound plays first at a fixed rate of 0.9375. The
                // alternate note below then always plays as well, so two streams start, and
                // ebStreamId keeps only the second.
                if (!recordingFlag) {

                    currentSoundId = originSound;
                    keyWidthM = 0.9375f;
                    if (pressureEnabled == 1 && pressureMeter < 0.04f) {
                        pressureVolume = 37.5f * pressureMeter;
                    }
                    ebStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthM);

                    notePlaying2 = true;
                }

                // keyRatioW starts at the same 0.9375, so both streams share that rate unless
                // keyRatioW is changed.
                keyWidthM = keyRatioW;
                currentSoundId = altNoteId;

                if (pressureEnabled == 1 && pressureMeter < 0.04f) {
                    pressureVolume = 37.5f * pressureMeter;
                }
                ebStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthM);

                notePlaying2 = true;


            }

//          MOVE EVENT DETECTION ========================================================================================

            if (action == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = event.getRawX();
                touchY = event.getY();

                double keyX = blackKey6.getX();
                double keyWidth = blackKey6.getWidth();
                // The threshold here uses 0.125 of the key width, whereas AltKeyTouchListener uses
                // about a sixth.
                if (touchX > AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX)) {
                    double nextKeyX = a4Key.getX();
                    double nextKeyWidth = a4Key.getWidth();
                    // The result of this second check is not used
                    boolean beyondNextKey = touchX > AppUtils.keyBoundNext(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.125, nextKeyX, nextKeyX, nextKeyX);
                }
                if (touchState != 0) {
                    releaseCKey();
                }
                touchState = 1;
                handleTouch();
            }

//           UP EVENT DETECTION ========================================================================================
            if (action == MotionEvent.ACTION_UP) {

                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            // releaseSoundId is played at keyWidthM, which by now holds the rate
                            // of the last note started.
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthM);
                            if (notePlaying2) {
                                runOnUiThread(new FadeEbStreamTask());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(ebStreamId, pressureVolume, pressureVolume);
                                notePlaying2 = false;
                                resetPlayback();
                            }
                            notePlaying2 = false;
                            resetPlayback();
                        }
                        notePlaying2 = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(ebStreamId, pressureVolume, pressureVolume);
                            notePlaying2 = false;
                            resetPlayback();
                        }
                        notePlaying2 = false;
                        resetPlayback();
                    }
                    notePlaying2 = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(ebStreamId, pressureVolume, pressureVolume);
                        notePlaying2 = false;
                        resetPlayback();
                    }
                    notePlaying2 = false;
                    resetPlayback();
                }
                notePlaying2 = false;
                resetPlayback();
            }

            if (action == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(ebStreamId);
            }

            return false;
        }
    }

    public class FadeEbSound implements Runnable {
        @Override
        public void run() {

            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {

                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    soundPool.setVolume(ebSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }
    public boolean isNotePlaying;
    public int spareStreamId;
    public int spareKeyState;
    public float spareRate;
    public int spareTouchState;
    public float lowNoteRate;
    public float midNoteRate;
    public float highNoteRate;
    public boolean spareKeyHeld;

    /**
     * Fades the C key stream. Each run waits 80 ms on the Handler, then hands the work to a fresh
     * CKeyFadeStep starting at full volume.
     */
    public class CKeyFader implements Runnable {
        @Override
        public void run() {
            // new Handler() binds to the Looper of the calling thread, so this must run on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new CKeyFadeStep(), 80L);
        }

        /**
         * Walks the volume from 1.0 down in steps of 0.01 and applies each step to cKeyStreamId.
         * That is about 100 setVolume calls, all made within this single run.
         */
        public class CKeyFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    // The loop ends once volume is no longer above zero. Float rounding of the
                    // 0.01 steps means the last value sent can sit just below or just above 0.
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    soundPool.setVolume(cKeyStreamId, next, next);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, applied to highKeyStreamId.
     */
    public class HighKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new HighKeyFadeStep(), 80L);
        }

        public class HighKeyFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    soundPool.setVolume(highKeyStreamId, next, next);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, applied to lowKeyStreamId.
     */
    public class LowKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new LowKeyFadeStep(), 80L);
        }

        public class LowKeyFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // steps the stream volume down to silence
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    soundPool.setVolume(lowKeyStreamId, next, next);
                }
            }
        }
    }

    /**
     * Touch handling for one key. DOWN starts the note streams, MOVE handles sliding across keys,
     * UP releases the note, and CANCEL stops the stream.
     */
    public class KeyTouchListener4 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Pressure only changes the volume when it reads below 0.04. Otherwise the previous
            // pressureVolume is kept, starting from 1.0.
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    keyWidthL = 1.0F;
                    int drumSound = drumSoundId2;
                }
                if (!isRecording) {
                    int soundToPlay = currentSoundId = defaultSoundId;
                    keyWidthL = 0.8854166F;
                    // Scales low pressure up. For example, 0.02 × 37.5 = 0.75, and any value under
                    // 0.04 stays below 1.5.
                    if (pressureEnabled == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    // Priority 0, loop 0 (play once), and a playback rate of 0.8854166, which
                    // falls inside SoundPool's 0.5 to 2.0 range. The returned stream ID is 0 if
                    // play fails.
                    bStreamId = soundPool.play(soundToPlay, pressureVolume, pressureVolume, 0, 0, 0.8854166F);
                    isNotePlaying = true;
                }
                // The same constant serves here as the playback rate, and it is kept in keyWidthL
                // so the release sound on UP uses the same rate.
                float rate = keyWidthL = baseVolume;
                int soundToPlay = currentSoundId = altNoteId;
                if (pressureEnabled == 1 && pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }
                // Overwrites bStreamId, so later setVolume and stop calls act only on this second
                // stream.
                bStreamId = soundPool.play(soundToPlay, pressureVolume, pressureVolume, 0, 0, rate);
                isNotePlaying = true;
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // Sliding is ignored while lockState is 1.
                if (lockState != 1) {
                    touchX = motionEvent.getRawX();
                    touchY = motionEvent.getY();
                    // Once the finger reaches blackKey9's x position, the previous key is released
                    // if one was active. touchState is then set to 1 before handleTouch runs.
                    if (touchX >= blackKey9.getX()) {
                        if (touchState != 0) {
                            releaseDSharpKey();
                        }
                        touchState = 1;
                        handleTouch();
                    }
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            // The release sound plays on its own pool at the note's rate, so it
                            // does not take a stream from soundPool.
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthL);
                            if (isNotePlaying) {
                                // Posted to the UI thread so it runs after this event is handled.
                                runOnUiThread(new NoteReleaseTask());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(bStreamId, pressureVolume, pressureVolume);
                                isNotePlaying = false;
                                resetPlayback();
                            }
                            int currentPedal = pedalState;
                            isNotePlaying = false;
                            resetPlayback();
                        }
                        int currentPedal = pedalState;
                        isNotePlaying = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(bStreamId, pressureVolume, pressureVolume);
                            isNotePlaying = false;
                            resetPlayback();
                        }
                        int currentPedal = pedalState;
                        isNotePlaying = false;
                        resetPlayback();
                    }
                    int currentPedal = pedalState;
                    isNotePlaying = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(bStreamId, pressureVolume, pressureVolume);
                        isNotePlaying = false;
                        resetPlayback();
                    }
                    int currentPedal = pedalState;
                    isNotePlaying = false;
                    resetPlayback();
                }
                int currentPedal = pedalState;
                isNotePlaying = false;
                resetPlayback();
            }

            // Stops the stream when the gesture is cancelled, so the note does not keep sounding
            // without an UP event.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(bStreamId);
            }
            // Returning false leaves the event unconsumed, so the Button's own touch handling
            // still runs. That handling is what keeps later MOVE and UP events coming to this
            // view.
            return false;
        }
    }

    /**
     * Plays three streams together on DOWN and swaps the three keys to their pressed backgrounds.
     * UP restores the normal backgrounds.
     */
    public class DrumKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumRate = 1.0F;
                    chordSoundId = defaultSoundId;
                } else {
                    chordSoundId = defaultSoundId;
                    aStreamId2 = altNoteId;
                }
                if (pressureEnabled == 1 && pressure < 0.04F) {
                    // Uses a lower factor than the other keys. For example, 0.02 × 20 = 0.4, and
                    // values stay below 0.8.
                    pressureVolume = pressure * 20.0F;
                }
                // With sustain and pedal both set to 1, the sounds still ringing are stopped
                // before the new ones start.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }
                aStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, baseVolume);
                // The second and third streams use the same sound at the rates keyRatioX and
                // keyRatioS. Both use the same sound ID, and only the rate differs between them.
                aKeyStreamId = soundPool.play(aStreamId2, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                fKeyStreamId = soundPool.play(aStreamId2, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                b3fKey.setBackgroundResource(R.drawable.black_key_focused);
                dKeyButton.setBackgroundResource(R.drawable.d_key_pressed);
                f4Key.setBackgroundResource(R.drawable.f_key_pressed);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // With sustain and pedal on, the release sounds play at the matching rates and a
                // fade is posted. With the pedal at 0, the sounds stop at once. Any other state
                // leaves them ringing.
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, baseVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioS);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                b3fKey.setBackgroundResource(R.drawable.black_keys_background);
                dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
                f4Key.setBackgroundResource(R.drawable.f_key_newbkg);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }
            return false;
        }
    }

    /**
     * The same scheme as KeyTouchListener4, for a second key. Its streams and flags are tracked in
     * gStreamId and isNotePlaying2.
     */
    public class KeyTouchListener5 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int soundId;
                if (instrumentName.equals("drums")) {
                    keyVolume = 1.0F;
                    soundId = drumSoundV;
                } else {
                    soundId = defaultSoundId;
                }
                if (!isRecording) {
                    currentSoundId = soundId;
                    // 0.838 is used both as keyVolume and as the playback rate, so the release
                    // sound on UP replays at this rate.
                    keyVolume = 0.838F;
                    if (pressureEnabled == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    gStreamId = soundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, 0.838F);
                    isNotePlaying2 = true;
                }
                float rate = keyVolume = highVolume;
                int altSound = currentSoundId = altNoteId;
                if (pressureEnabled == 1 && pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }
                gStreamId = soundPool.play(altSound, pressureVolume, pressureVolume, 0, 0, rate);
                isNotePlaying2 = true;
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (lockState != 1) {
                    touchX = motionEvent.getRawX();
                    touchY = motionEvent.getY();
                    double x = touchX;
                    double keyX = b4Key.getX();
                    double keyWidth = b4Key.getWidth();
                    // Boundaries are derived from b4Key and g4Key using a 0.125 factor of key
                    // width and position through AppUtils.
                    double leftBound = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX);
                    if (x > leftBound) {
                        double nextX = touchX;
                        double nextKeyX = g4Key.getX();
                        double nextKeyWidth = g4Key.getWidth();
                        double rightBound = AppUtils.keyBoundNext(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.125, nextKeyX, nextKeyX, nextKeyX);
                        boolean pastNextKey = nextX > rightBound;
                    }
                    // The previously active key is released before touchState is set, so only one
                    // key is marked as held at a time.
                    if (touchState != 0) {
                        releaseKeyG0();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        // Release sound is skipped while the pedal is held.
                        releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyVolume);
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(gStreamId, pressureVolume, pressureVolume);
                            isNotePlaying2 = false;
                            resetPlayback();
                        }
                        if (pedalState != 0) {
                            // With the pedal not at 0, startFadeIn runs before the playing flag is
                            // cleared.
                            startFadeIn();
                            isNotePlaying2 = false;
                            resetPlayback();
                        }
                        isNotePlaying2 = false;
                        resetPlayback();
                    }
                    if (pedalState != 0) {
                        startFadeIn();
                        isNotePlaying2 = false;
                        resetPlayback();
                    }
                    isNotePlaying2 = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(gStreamId, pressureVolume, pressureVolume);
                        isNotePlaying2 = false;
                        resetPlayback();
                    }
                    if (pedalState != 0) {
                        startFadeIn();
                        isNotePlaying2 = false;
                        resetPlayback();
                    }
                    isNotePlaying2 = false;
                    resetPlayback();
                }
                if (pedalState != 0) {
                    startFadeIn();
                    isNotePlaying2 = false;
                    resetPlayback();
                }
                isNotePlaying2 = false;
                resetPlayback();
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(gStreamId);
            }
            return false;
        }
    }  // Variable to hold currently playing file name list.
    public int fileIndex;
    public int playIndex = 0;
    public int recordIndex = 0;
    public int fSoundId, cSoundId, noteSoundId4, noteSoundId5, noteSoundId6, noteSoundId7;

    //Instrument Sounds- Drums - SoundIds
    public int keyDrumSoundId, pressDrumSoundId;

    // Playback rates
    public float lowRate = 0.5F;

    public boolean drumTouchActive;

    public float pressKeyRate;

    public float volumeLevel;

    public class KeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Pressure only sets the volume when it is below this cap; at or above it,
            // pressureVolume keeps its last value, which starts at 1.0.
            float pressureMax = 0.04f;
            float pressureVolumeMultiplier = 37.5f;
            final float pressure = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    posR = 1f;
                    currentSoundId = keyDrumSoundId;
                } else {
                    currentSoundId = defaultSoundId;

                }

                // The drums branch sets posR to 1 first, but this line always overwrites it, so
                // every press plays at attackVolume (0.625).
                posR = attackVolume;
                if (pressureEnabled == 1) {
                    if (pressure < pressureMax) {
                        // Worked number: a pressure of 0.02 gives 37.5 * 0.02 = 0.75, and
                        // pressures just under 0.04 approach 1.5.
                        pressureVolume = (pressureVolumeMultiplier * pressure);
                    }
                }
                // Keep this stream id, because the UP, CANCEL and fade handling all act on
                // bStreamIdAlt.
                bStreamIdAlt = soundPool.play(currentSoundId,
                        pressureVolume,
                        pressureVolume,
                        0,
                        0,
                        posR);
                leftKeyHeld = true;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                if (lockState != 1) {
                    // Determine the exact co-ordinates of the touched location
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double b4fKeyXValue = b4fKey.getX();
                    double b4fKeyXWidth = b4fKey.getWidth();
                    double leftEdge = AppUtils.keyBound(b4fKeyXWidth, b4fKeyXWidth, b4fKeyXWidth,
                            0.125, b4fKeyXValue, b4fKeyXValue, b4fKeyXValue);

                    // The key bounds are measured, but the release and touch handling below
                    // runs wherever the finger is.
                    if (touchX > leftEdge) {
                        double dKeyXValue = d3Key.getX();
                        double dKeyXWidth = d3Key.getWidth();
                        double rightEdge = AppUtils.keyBoundNext(dKeyXWidth, dKeyXWidth, dKeyXWidth,
                                0.125, dKeyXValue, dKeyXValue, dKeyXValue);
                    }
                    //Try to release old sound if moved to new key.
                    if (touchState != 0) {
                        releaseBKey();
                    }
                    // touchState has to be set before handleTouch runs, and UP only plays the
                    // release sound while it is nonzero.
                    touchState = 1;
                    handleTouch();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {

                // The same release steps repeat in several nested branches, so with sustain on
                // resetPlayback can run more than once for one UP event.
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            // The release sample plays on releasePool, so it does not replace or
                            // stop the key stream in soundPool.
                            releasePool.play(releaseSoundId2,
                                    pressureVolume,
                                    pressureVolume,
                                    0,
                                    0,
                                    posR);
                            if (leftKeyHeld) {
                                // The fade starts only if the key was still marked held, and
                                // leftKeyHeld is cleared below so a second UP cannot start it
                                // again.
                                runOnUiThread(new LeftKeyFadeTask());
                            }
                        }

                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(bStreamIdAlt,
                                        pressureVolume, pressureVolume);
                                leftKeyHeld = false;
                                resetPlayback();
                            }
                            leftKeyHeld = false;
                            resetPlayback();
                        }
                        leftKeyHeld = false;
                        resetPlayback();
                    }

                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(bStreamIdAlt,
                                    pressureVolume, pressureVolume);
                            leftKeyHeld = false;
                            resetPlayback();
                        }
                        leftKeyHeld = false;
                        resetPlayback();
                    }
                }

                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(bStreamIdAlt,
                                pressureVolume, pressureVolume);
                        leftKeyHeld = false;
                        resetPlayback();
                    }
                    leftKeyHeld = false;
                    resetPlayback();
                }
            }

            if ((event.getAction() == MotionEvent.ACTION_CANCEL)) {
                soundPool.stop(bStreamIdAlt);
            }
            // Returning false reports the event as not consumed.
            return false;
        }
    }

    public class PressKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressureMax = 0.04f;
            float pressureVolumeMultiplier = 37.5f;
            final float pressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                if (instrumentName.equals("drums")) {

                    pressKeyRate = 1f;
                    currentSoundId = pressDrumSoundId;
                } else {
                    currentSoundId = defaultSoundId;

                }

                // The play below runs only when no recording is in progress, and it uses the fixed
                // rate 0.7916666, the same value as blackKeyRate.
                if (!isRecording) {
                    pressKeyRate = 0.7916666f;
                    if (pressureEnabled == 1) {
                        if (pressure < pressureMax) {
                            pressureVolume = (pressureVolumeMultiplier * pressure);
                        }
                    }
                    cStreamId = soundPool.play(currentSoundId,
                            pressureVolume,
                            pressureVolume,
                            0,
                            0,
                            0.7916666f);
                    drumTouchActive = true;
                }

                // This second play always happens after the drum or default sound, replacing
                // currentSoundId with altNoteId, so when not recording two streams start and
                // cStreamId keeps only the later one.
                pressKeyRate = blackKeyRate;
                currentSoundId = altNoteId;
                if (pressureEnabled == 1) {
                    if (pressure < pressureMax) {
                        pressureVolume = (pressureVolumeMultiplier * pressure);

                    }
                }
                // Keep this stream id, because UP, CANCEL and DelayedReleaseTask all act on
                // cStreamId.
                cStreamId = soundPool.play(currentSoundId,
                        pressureVolume,
                        pressureVolume,
                        0,
                        0,
                        pressKeyRate);
                drumTouchActive = true;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (lockState != 1) {
                    // Determine the exact co-ordinates of the touched location
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double f3KeyXValue = f3Key.getX();
                    double f3KeyXWidth = f3Key.getWidth();
                    // The fraction passed here is 0.16666, while KeyTouchListener uses 0.125 for
                    // its keys.
                    double leftEdge = AppUtils.keyBound(f3KeyXWidth, f3KeyXWidth, f3KeyXWidth,
                            0.16666, f3KeyXValue, f3KeyXValue, f3KeyXValue);

                    // The key bounds are measured, but the release and touch handling below
                    // runs wherever the finger is.
                    if (touchX > leftEdge) {
                        double blackKeyXValue = blackKey11.getX();
                        double blackKeyXWidth = blackKey11.getWidth();
                        double rightEdge = AppUtils.keyBoundNext(blackKeyXWidth, blackKeyXWidth, blackKeyXWidth,
                                0.16666, blackKeyXValue, blackKeyXValue, blackKeyXValue);
                    }
                    //Try to release old sound if moved to new key.
                    if (touchState != 0) {
                        releaseBlackKey9();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId,
                                    pressureVolume,
                                    pressureVolume,
                                    0,
                                    0,
                                    pressKeyRate);
                            // drumTouchActive is set on every DOWN, so this fade runs after any
                            // release that reaches this point.
                            if (drumTouchActive) {
                                runOnUiThread(new FadeCSoundTask());
                            }
                        }

                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(cStreamId,
                                        pressureVolume,
                                        pressureVolume);
                                drumTouchActive = false;
                                resetPlayback();
                            }
                            drumTouchActive = false;
                            resetPlayback();
                        }
                        drumTouchActive = false;
                        resetPlayback();
                    }

                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(cStreamId, pressureVolume, pressureVolume);
                            drumTouchActive = false;
                            resetPlayback();
                        }
                        drumTouchActive = false;
                        resetPlayback();
                    }
                    drumTouchActive = false;
                    resetPlayback();
                }

                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(cStreamId, pressureVolume, pressureVolume);
                        drumTouchActive = false;
                        resetPlayback();
                    }
                    drumTouchActive = false;
                    resetPlayback();
                }
                // This final reset runs on every UP, whatever the sustain and pedal state.
                drumTouchActive = false;
                resetPlayback();
            }


            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(cStreamId);

            }
            return false;
        }
    }

    /* This class handles the touch of the chord key: it plays three sounds at once and
     * highlights the A, C and Eb keys.
     * */
    public class KeyTouchListener7 implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressureMax = 0.04f;
            // This multiplier is lower than the 37.5 used for single keys, so each of the three
            // chord voices plays quieter. For example, a pressure of 0.02 gives 20 * 0.02 = 0.4.
            float pressureVolumeMultiplier = 20.0f;
            final float pressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // In the drums branch chordSoundId is not assigned, so the chord voices reuse
                // whatever value it held before.
                if (instrumentName.equals("drums")) {
                    drumVolume = 1f;
                    currentNoteSoundId = defaultSoundId;
                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;
                }

                if (pressureEnabled == 1) {
                    if (pressure < pressureMax) {
                        pressureVolume = (pressureVolumeMultiplier * pressure);
                    }
                }
                // With both sustain and pedal on, the earlier chord streams are stopped first so
                // held chords do not pile up.
                if (sustainMode == 1) {
                    if (pedalState == 1) {
                        // Clear the streams still sounding from a previous press
                        stopPianoSounds();
                    }
                }

                // All three voices share one pressure volume but use different rates: highVolume
                // 0.838, lowRate 0.5 and attackVolume 0.625, with the two chord voices playing the
                // same sample.
                cKeyStreamId = soundPool.play(currentNoteSoundId,
                        pressureVolume,
                        pressureVolume,
                        0,
                        0,
                        highVolume);
                aKeyStreamId = soundPool.play(chordSoundId,
                        pressureVolume,
                        pressureVolume,
                        0,
                        0,
                        lowRate);
                fKeyStreamId = soundPool.play(chordSoundId,
                        pressureVolume,
                        pressureVolume,
                        0,
                        0,
                        attackVolume);
                aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);
                cKeyButton.setBackgroundResource(R.drawable.c_key_pressed);
                ebKeyButton.setBackgroundResource(R.drawable.eb_key_pressed);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {

                // With sustain and pedal both on, the release samples mirror the three voices'
                // rates and a fade is posted. With the pedal off (0) the streams stop at once, and
                // in any other combination they keep sounding.
                if (sustainMode == 1 && pedalState == 1) {

                    releasePool.play(releaseSoundId2,
                            pressureVolume,
                            pressureVolume,
                            0,
                            0,
                            highVolume);

                    releasePool.play(releaseSoundId,
                            pressureVolume,
                            pressureVolume,
                            0,
                            0,
                            lowRate);

                    releasePool.play(releaseSoundId,
                            pressureVolume,
                            pressureVolume,
                            0,
                            0,
                            attackVolume);
                    postFadeTask();

                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                // The key backgrounds are restored on every UP, whichever release path ran.
                aKeyButton.setBackgroundResource(R.drawable.a_key_background);
                cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
                ebKeyButton.setBackgroundResource(R.drawable.eb_key_newbkg);
            }

            if ((event.getAction() == MotionEvent.ACTION_CANCEL)) {
                stopPianoSounds();
            }

            return false;
        }
    }

    public class FileMenuItemClickListener2 implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The menu title is used as the recording name and must match an entry in chordNames
            // exactly. If it does not, indexOf returns -1 and startPlaying receives that index.
            recordingName = (String) menuItem.getTitle();
            PrintStream out = System.out;
            AppUtils.appendAndPrint(new StringBuilder("Selected File: "), recordingName, out);
            //Assign the requested file index
            activePlaylist = chordNames;
            currentFileList = chordNames;
            selectedFileIndex = chordNames.indexOf(recordingName);
            startPlaying();
            return false;
        }//end of onMenuItemClick
    } //end of FileMenuItemClickListener2

    // Fades the stream out after a short delay.
    public class FStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volumeLevelPress = 1f;

            @Override
            public void run() {
                while (volumeLevelPress > 0) {
                    volumeLevelPress -= (double) (0.01);
                    soundPool.setVolume(fStreamId, volumeLevelPress, volumeLevelPress);
                }
            }
        }
    }

    /* This class fades out the stream started by KeyTouchListener after a short delay.
     * */
    public class LeftKeyFadeTask implements Runnable {

        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new VolumeFadeStarter(), 80L);
        }

        public class VolumeFadeStarter implements Runnable {
            public float volumeLevelPress = 1f;

            @Override
            public void run() {
                while (volumeLevelPress > 0) {
                    volumeLevelPress -= (double) (0.01);
                    soundPool.setVolume(bStreamIdAlt, volumeLevelPress, volumeLevelPress);
                }
            }
        }  // end of class VolumeFadeStarter
    }
    public boolean isTouchPlaying;
    public int drumSoundIdSecondary;
    public ArrayList<String> nameList;
    public float lowPitch;
    public ArrayList<String> itemList;
    public int trackCount;
    public float midPitch;
    public float highPitch;
    public int firstSoundId;
    public int secondSoundId;
    public int thirdSoundId;
    public int fourthSoundId;
    public float keyPitch;
    public int fadeStreamId;
    public float halfRate = 0.5F;
    /**
     * noteRate is one of the fixed playback rates used for pitching samples.
     */
    public float noteRate = 0.8854166F;
    public int playCount = 0;
    public int loopCount = 0;

    public class FadeAltSound implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(aStreamIdAlt, volume, volume);
                }
            }
        }
    }

    public class FadeOutSound6 implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(fadeStreamId, volume, volume);
                }
            }
        }
    }

    public class FadeKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // The whole loop runs inside one callback with no delay between steps, so
                // fStreamId goes from 1 to about 0 immediately once the 80 ms delay has passed.
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(fStreamId, volume, volume);
                }
            }
        }
    }

    public class FadeOutSound8 implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                // Lower the volume in steps until it reaches zero
                while (volume > 0) {
                    volume -= 0.01;
                    soundPool.setVolume(stopSoundId, volume, volume);
                }
            }
        }
    }

    public class KeyPressTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float evt = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1f;
                    currentNoteSoundId = defaultSoundId;
                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;
                }
                // Scale the volume by touch pressure when pressure sensing is on
                if (pressureEnabled == 1) {
                    // Pressure is only rescaled below 0.04, so the largest result is 0.04 * 20 =
                    // 0.8. At 0.04 or above, pressureVolume keeps whatever value it last had,
                    // which starts at 1.0.
                    if (evt < 0.04f) {
                        pressureVolume = (evt * 20);
                    }
                }
                // With sustain and the pedal both active, the notes already ringing are stopped
                // before the new note starts.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }
                // The last argument to play is the playback rate, not a volume. highVolume,
                // baseReleaseVolume and attackVolume therefore set the pitch of each layer.
                // SoundPool limits the rate to 0.5..2.0.
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);
                // Both layers play chordSoundId at different rates. The stream IDs are saved so
                // that stopPianoSounds and the fade tasks can address them later.
                aKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
                fKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, attackVolume);
                aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);
                blackKey7.setBackgroundResource(R.drawable.black_key2rows_focused);
                ebKeyButton.setBackgroundResource(R.drawable.eb_key_pressed);
            }

            // When sustain and the pedal are on, release samples play on releasePool and a fade is
            // queued. When the pedal is off, sounds stop at once. Any other combination leaves the
            // streams ringing.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, attackVolume);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                aKeyButton.setBackgroundResource(R.drawable.a_key_background);
                blackKey7.setBackgroundResource(R.drawable.black_keys_background);
                ebKeyButton.setBackgroundResource(R.drawable.eb_key_newbkg);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }
            // Returning false does not consume the event. Later events in the gesture may still
            // reach this listener because of ACTION_DOWN handling elsewhere in the view chain.
            return false;
        }
    }

    public class ModeKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float evt = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int currentSoundId2;
                // keyWidthH is used as the playback rate in the play calls below. For drums it is
                // set to 1 here, then overwritten with 0.75 when not recording.
                if (instrumentName.equals("drums")) {
                    keyWidthH = 1f;
                    currentSoundId2 = drumSoundIdSecondary;
                } else {
                    currentSoundId2 = defaultSoundId;
                }
                // When not recording, the primary sound plays first. The alt note below always
                // plays as well and replaces fStreamId, so the fades and stops that follow only
                // reach the second stream.
                if (!isRecording) {
                    currentSoundId = currentSoundId2;
                    keyWidthH = 0.75f;
                    if (pressureEnabled == 1) {
                        // 0.04 * 37.5 = 1.5, so a light touch can give a value above the 0..1
                        // range that SoundPool accepts for volume. Pressures of 0.04 or more leave
                        // the previous value in place.
                        if (evt < 0.04f) {
                            pressureVolume = (evt * 37.5F);
                        }
                    }
                    fStreamId = soundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, keyWidthH);
                    isTouchPlaying = true;
                }
                // defaultVolume, which is 0.75, is used as the playback rate for the alt note.
                keyWidthH = defaultVolume;
                currentSoundId = altNoteId;
                if (pressureEnabled == 1) {
                    if (evt < 0.04f) {
                        pressureVolume = (evt * 37.5F);
                    }
                }
                fStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthH);
                isTouchPlaying = true;
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // While lockState is 1, moving the finger does not re-evaluate the key. The
                // boundary checks below fall at 1/8 of each key's width past its left edge.
                if (lockState != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double leftBoundary = a4Key.getX() + 0.125 * a4Key.getWidth();
                    if (touchX > leftBoundary) {
                        double rightBoundary = f4Key.getX() + 0.125 * f4Key.getWidth();
                        if (touchX > rightBoundary) {
                        }
                    }
                    // Once touchState has been set by an earlier move, each further move calls
                    // onKeyDownE1 before handleTouch.
                    if (touchState != 0) {
                        releaseLowGKey();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }
            // Every branch ends by clearing isTouchPlaying and calling resetPlayback, so release
            // always resets playback, and may do so more than once for a single ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        // The release sample only plays when sustain is not 1, the pedal is not 1,
                        // and a move has set touchState.
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthH);
                            if (isTouchPlaying) {
                                runOnUiThread(new FadeKeyTask());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(fStreamId, pressureVolume, pressureVolume);
                                isTouchPlaying = false;
                                resetPlayback();
                            }
                            pedalState = pedalState;
                            isTouchPlaying = false;
                            resetPlayback();
                        }
                        pedalState = pedalState;
                        isTouchPlaying = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(fStreamId, pressureVolume, pressureVolume);
                            isTouchPlaying = false;
                            resetPlayback();
                        }
                        pedalState = pedalState;
                        isTouchPlaying = false;
                        resetPlayback();
                    }
                    pedalState = pedalState;
                    isTouchPlaying = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(fStreamId, pressureVolume, pressureVolume);
                        isTouchPlaying = false;
                        resetPlayback();
                    }
                    pedalState = pedalState;
                    isTouchPlaying = false;
                    resetPlayback();
                }
                pedalState = pedalState;
                isTouchPlaying = false;
                resetPlayback();
            }
            // A cancelled gesture stops only the most recent fStreamId. The first stream started
            // on ACTION_DOWN is left playing.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(fStreamId);
            }
            return false;
        }
    }
    public int chordThirdSoundId;
    public boolean isNoteSounding;
    public int chordRootSoundId;
    public SeekBar auxSeekBar;
    public int auxSoundId;
    public int fadeStreamIdD;
    public float auxRate;
    public float lowSecondRate = 0.5F;
    public float highSecondRate = 0.9375F;
    public float chordThirdRate = 0.593F;
    public float chordRootRate = 0.7916666F;
    public int auxCounter = 0;

    // Plays a three-note chord while the Eb key is held.
    public class EbChordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            // ACTION_DOWN: pick the sounds, set the volume, start the three chord
            // streams and show the pressed key images.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // instrumentName must be non-null here, or equals throws. With drums only the root
                // sound is refreshed, so chordThirdSoundId keeps whatever the last non-drum press
                // set.
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.drumVolume = 1.0F;
                    activity.chordRootSoundId = activity.defaultSoundId;
                } else {
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.chordRootSoundId = activity.defaultSoundId;
                    activity.chordThirdSoundId = activity.altNoteId;
                }
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                // Pressure is only scaled when it is below 0.04, so the volume tops out under 0.8
                // (0.03 gives 0.6). A firmer press leaves pressureVolume at its previous value rather
                // than resetting it to 1.0.
                if (activity.pressureEnabled == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 20.0F;
                }
                // With release mode and chord mode both on, the previous chord is stopped first.
                // Otherwise its streams would keep sounding under the new chord, and their ids
                // would be overwritten and lost.
                if (activity.sustainMode == 1 && activity.pedalState == 1) {
                    activity.stopPianoSounds();
                }
                Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                SoundPool pool = activity1.soundPool;
                int rootSound = activity1.chordRootSoundId;
                float volume1 = activity1.pressureVolume;
                // Priority 0 and loop 0 play each stream once. The stream id returned is kept so
                // StopChordTask can stop it later, and an id of 0 means play failed.
                activity1.cKeyStreamId = pool.play(rootSound, volume1, volume1, 0, 0, activity1.chordRootRate);
                Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                SoundPool pool1 = activity2.soundPool;
                int secondSound = activity2.chordRootSoundId;
                float volume2 = activity2.pressureVolume;
                // The second voice reuses the root sample at highSecondRate, 0.9375, so the Eb
                // chord differs from the C chord only in this rate.
                activity2.aKeyStreamId = pool1.play(secondSound, volume2, volume2, 0, 0, activity2.highSecondRate);
                Single_Piano_Data_Activity activity3 = Single_Piano_Data_Activity.this;
                SoundPool pool2 = activity3.soundPool;
                int thirdSound = activity3.chordThirdSoundId;
                float volume3 = activity3.pressureVolume;
                activity3.fKeyStreamId = pool2.play(thirdSound, volume3, volume3, 0, 0, activity3.chordThirdRate);
                Single_Piano_Data_Activity.this.blackKey5.setBackgroundResource(R.drawable.black_key_focused);
                Single_Piano_Data_Activity.this.b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
                Single_Piano_Data_Activity.this.blackKey8.setBackgroundResource(R.drawable.black_key_focused);
            }
            // In release mode the release samples sound at the same three
            // rates as the held chord, and scheduleChordStop ends the held streams. In chord mode
            // 0 the chord is cut at once. Any other combination leaves the chord sounding.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                if (activity.sustainMode == 1 && activity.pedalState == 1) {
                    SoundPool pool = activity.releasePool;
                    int rootSound = activity.releaseSoundId2;
                    float volume1 = activity.pressureVolume;
                    // These plays go to releasePool and their stream ids are not kept, so
                    // only the samples' own length ends them.
                    pool.play(rootSound, volume1, volume1, 0, 0, activity.chordRootRate);
                    Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                    SoundPool pool1 = activity1.releasePool;
                    int secondSound = activity1.releaseSoundId2;
                    float volume2 = activity1.pressureVolume;
                    pool1.play(secondSound, volume2, volume2, 0, 0, activity1.highSecondRate);
                    Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                    SoundPool pool2 = activity2.releasePool;
                    int thirdSound = activity2.releaseSoundId;
                    float volume3 = activity2.pressureVolume;
                    pool2.play(thirdSound, volume3, volume3, 0, 0, activity2.chordThirdRate);
                    Single_Piano_Data_Activity.this.postFadeTask();
                } else if (activity.pedalState == 0) {
                    activity.stopPianoSounds();
                }
                Single_Piano_Data_Activity.this.blackKey5.setBackgroundResource(R.drawable.black_keys_background);
                Single_Piano_Data_Activity.this.b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
                Single_Piano_Data_Activity.this.blackKey8.setBackgroundResource(R.drawable.black_keys_background);
            }
            // ACTION_CANCEL is sent when the gesture is taken away. The chord is
            // stopped, but the key images are not reset here.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                Single_Piano_Data_Activity.this.stopPianoSounds();
            }
            // Returning false leaves the event to the Button's own touch handling as well.
            return false;
        }
    }

    // Plays a held note and switches to the slide sound while the finger moves over the keys.
    public class F4KeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The pressure scale here is 37.5, not the chord listeners' 20, so a reading of 0.02
            // gives a volume of 0.75.
            float pressure = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int soundId;
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.releaseRate = 1.0F;
                    soundId = activity.drumSoundId;
                } else {
                    soundId = Single_Piano_Data_Activity.this.defaultSoundId;
                }
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                // Unless skipBaseNote is set, the base note starts at rate 0.7083334 before the
                // slide sound. Both plays store into cHighStreamIdAlt, so afterwards it always points
                // at the slide stream.
                if (!activity.skipBaseNote) {
                    activity.heldSoundId = soundId;
                    activity.releaseRate = 0.7083334F;
                    if (activity.pressureEnabled == 1 && pressure < 0.04F) {
                        activity.pressureVolume = pressure * 37.5F;
                    }
                    SoundPool pool = activity.soundPool;
                    float leftVolume;
                    float rightVolume = leftVolume = activity.pressureVolume;
                    activity.cHighStreamIdAlt = pool.play(soundId, leftVolume, rightVolume, 0, 0, 0.7083334F);
                    Single_Piano_Data_Activity.this.isNoteSounding = true;
                }
                Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                // releaseRate takes middleVolume here, so the release sample on ACTION_UP plays at
                // the slide's rate, not the base note's.
                float rate = activity1.releaseRate = activity1.middleVolume;
                int slideSoundId = activity1.heldSoundId = activity1.altNoteId;
                if (activity1.pressureEnabled == 1 && pressure < 0.04F) {
                    activity1.pressureVolume = pressure * 37.5F;
                }
                SoundPool pool = activity1.soundPool;
                float leftVolume;
                float rightVolume = leftVolume = activity1.pressureVolume;
                activity1.cHighStreamIdAlt = pool.play(slideSoundId, leftVolume, rightVolume, 0, 0, rate);
                Single_Piano_Data_Activity.this.isNoteSounding = true;
            }
            // The slide runs on every move event unless lockState is 1,
            // and a slide already running is stopped first so that only one is active.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                if (activity.lockState != 1) {
                    // touchX uses raw screen coordinates and is compared against the keys' getX
                    // positions, while touchY stays relative to the view.
                    activity.touchX = event.getRawX();
                    Single_Piano_Data_Activity.this.touchY = event.getY();
                    Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                    double touchPosition = activity1.touchX;
                    double keyX = activity1.f4Key.getX();
                    double keyWidth = Single_Piano_Data_Activity.this.f4Key.getWidth();
                    // Both edges take 0.16666 of the key's width as the margin from the key's x
                    // position. beyondRightEdge is only computed here and does not decide whether
                    // the slide restarts.
                    double leftEdge = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.16665999591350555,
                            keyX, keyX, keyX);
                    if (touchPosition > leftEdge) {
                        Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                        double otherTouchPosition = activity2.touchX;
                        double otherKeyX = activity2.blackKey8.getX();
                        double otherKeyWidth = Single_Piano_Data_Activity.this.blackKey8.getWidth();
                        double rightEdge = AppUtils.keyBoundNext(otherKeyWidth, otherKeyWidth, otherKeyWidth,
                                0.16665999591350555, otherKeyX, otherKeyX, otherKeyX);
                        boolean beyondRightEdge = otherTouchPosition > rightEdge;
                    }
                    Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                    if (activity2.touchState != 0) {
                        activity2.releaseGSharpKey();
                    }
                    Single_Piano_Data_Activity activity3 = Single_Piano_Data_Activity.this;
                    activity3.touchState = 1;
                    activity3.handleTouch();
                }
            }
            // On ACTION_UP, endHeldNote can run several times in one release as each nested block
            // falls through to the next. It has to tolerate being called again.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                if (activity.sustainMode != 1) {
                    if (activity.pedalState != 1) {
                        // The release sample and the fade of the held sound only happen when a
                        // slide is active and neither release mode nor chord mode is 1.
                        if (activity.touchState != 0) {
                            SoundPool pool = activity.releasePool;
                            int releaseSound = activity.releaseSoundId;
                            float volume = activity.pressureVolume;
                            pool.play(releaseSound, volume, volume, 0, 0, activity.releaseRate);
                            Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                            if (activity1.isNoteSounding) {
                                // The fade goes through runOnUiThread because it touches the same
                                // soundPool streams as the touch handlers.
                                activity1.runOnUiThread(activity1.new FadeCHighStreamTask());
                            }
                        }
                        Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                        if (activity1.sustainMode != 0) {
                            if (activity1.pedalState != 1) {
                                SoundPool pool = activity1.soundPool;
                                int streamId = activity1.cHighStreamIdAlt;
                                float volume = activity1.pressureVolume;
                                // This resets the held stream to pressureVolume before the note is
                                // ended.
                                pool.setVolume(streamId, volume, volume);
                                Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                                activity2.isNoteSounding = false;
                                activity2.resetPlayback();
                            }
                            Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                            activity2.isNoteSounding = false;
                            activity2.resetPlayback();
                        }
                        Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                        activity2.isNoteSounding = false;
                        activity2.resetPlayback();
                    }
                    Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                    if (activity1.sustainMode != 0) {
                        if (activity1.pedalState != 1) {
                            SoundPool pool = activity1.soundPool;
                            int streamId = activity1.cHighStreamIdAlt;
                            float volume = activity1.pressureVolume;
                            pool.setVolume(streamId, volume, volume);
                            Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                            activity2.isNoteSounding = false;
                            activity2.resetPlayback();
                        }
                        Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                        activity2.isNoteSounding = false;
                        activity2.resetPlayback();
                    }
                    Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                    activity2.isNoteSounding = false;
                    activity2.resetPlayback();
                }
                Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                if (activity1.sustainMode != 0) {
                    if (activity1.pedalState != 1) {
                        SoundPool pool = activity1.soundPool;
                        int streamId = activity1.cHighStreamIdAlt;
                        float volume = activity1.pressureVolume;
                        pool.setVolume(streamId, volume, volume);
                        Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                        activity2.isNoteSounding = false;
                        activity2.resetPlayback();
                    }
                    Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                    activity2.isNoteSounding = false;
                    activity2.resetPlayback();
                }
                Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                activity2.isNoteSounding = false;
                activity2.resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                // Cancel only stops the stream now in cHighStreamIdAlt, which is the slide stream. A
                // base note started on the same press is not stopped here.
                activity.soundPool.stop(activity.cHighStreamIdAlt);
            }
            return false;
        }
    }

    public class KeyMenuCallback implements MenuBuilder.Callback {
        public final View anchorView;

        public KeyMenuCallback(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            if (item.getItemId() == R.id.drum_loops) {
                Single_Piano_Data_Activity.this.setDrumLoopPlaylist(anchorView);
            }
            // Returning true marks every item as handled, including ones other than drum_loops,
            // which do nothing.
            return true;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {}
    }

    // Plays a three-note chord while the C key is held.
    public class CChordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.drumVolume = 1.0F;
                    activity.chordRootSoundId = activity.defaultSoundId;
                } else {
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.chordRootSoundId = activity.defaultSoundId;
                    activity.chordThirdSoundId = activity.altNoteId;
                }
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                if (activity.pressureEnabled == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 20.0F;
                }
                if (activity.sustainMode == 1 && activity.pedalState == 1) {
                    activity.stopPianoSounds();
                }
                Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                SoundPool pool = activity1.soundPool;
                int rootSound = activity1.chordRootSoundId;
                float volume1 = activity1.pressureVolume;
                activity1.cKeyStreamId = pool.play(rootSound, volume1, volume1, 0, 0, activity1.chordRootRate);
                Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                SoundPool pool1 = activity2.soundPool;
                int secondSound = activity2.chordRootSoundId;
                float volume2 = activity2.pressureVolume;
                // The second voice plays the root sample at lowSecondRate, 0.5, which is the
                // lowest rate SoundPool accepts and plays the sample an octave down.
                activity2.aKeyStreamId = pool1.play(secondSound, volume2, volume2, 0, 0, activity2.lowSecondRate);
                Single_Piano_Data_Activity activity3 = Single_Piano_Data_Activity.this;
                SoundPool pool2 = activity3.soundPool;
                int thirdSound = activity3.chordThirdSoundId;
                float volume3 = activity3.pressureVolume;
                activity3.fKeyStreamId = pool2.play(thirdSound, volume3, volume3, 0, 0, activity3.chordThirdRate);
                Single_Piano_Data_Activity.this.blackKey5.setBackgroundResource(R.drawable.black_key_focused);
                Single_Piano_Data_Activity.this.cKeyButton.setBackgroundResource(R.drawable.c_key_pressed);
                Single_Piano_Data_Activity.this.blackKey8.setBackgroundResource(R.drawable.black_key_focused);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                if (activity.sustainMode == 1 && activity.pedalState == 1) {
                    SoundPool pool = activity.releasePool;
                    int rootSound = activity.releaseSoundId2;
                    float volume1 = activity.pressureVolume;
                    pool.play(rootSound, volume1, volume1, 0, 0, activity.chordRootRate);
                    Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                    SoundPool pool1 = activity1.releasePool;
                    int secondSound = activity1.releaseSoundId2;
                    float volume2 = activity1.pressureVolume;
                    pool1.play(secondSound, volume2, volume2, 0, 0, activity1.lowSecondRate);
                    Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                    SoundPool pool2 = activity2.releasePool;
                    int thirdSound = activity2.releaseSoundId;
                    float volume3 = activity2.pressureVolume;
                    pool2.play(thirdSound, volume3, volume3, 0, 0, activity2.chordThirdRate);
                    Single_Piano_Data_Activity.this.postFadeTask();
                } else if (activity.pedalState == 0) {
                    activity.stopPianoSounds();
                }
                Single_Piano_Data_Activity.this.blackKey5.setBackgroundResource(R.drawable.black_keys_background);
                Single_Piano_Data_Activity.this.cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
                Single_Piano_Data_Activity.this.blackKey8.setBackgroundResource(R.drawable.black_keys_background);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                Single_Piano_Data_Activity.this.stopPianoSounds();
            }
            return false;
        }
    }

    // Selects the song picked from the popup menu and starts it.
    public class SongMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // getTitle returns a CharSequence, and the cast needs the title to be a String. Titles
            // must match songNames exactly.
            Single_Piano_Data_Activity.this.recordingName = (String) item.getTitle();
            Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
            // If the title is not found, indexOf gives -1 and the following idList.get throws.
            // songNames and idList must stay in the same order.
            activity.selectedFileIndex = activity.songNames.indexOf(activity.recordingName);
            Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
            activity1.lastPlaybackTime = activity1.idList.get(activity1.selectedFileIndex).intValue();
            AppUtils.appendAndPrint(new StringBuilder("Selected File: "),
                    Single_Piano_Data_Activity.this.recordingName, System.out);
            Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
            // activePlaylist becomes the current file list before playSelectedSong reads it.
            activity2.currentFileList = activity2.activePlaylist;
            // selectedFileIndex equals selectedFileIndex, since both are looked up with the same name in
            // songNames.
            activity2.selectedFileIndex = activity2.songNames.indexOf(activity2.recordingName);
            Single_Piano_Data_Activity activity3 = Single_Piano_Data_Activity.this;
            activity3.currentFileList = activity3.songNames;
            Log.d("SONG",
                    new StringBuilder("SONG ID: ").append(Single_Piano_Data_Activity.this.lastPlaybackTime).toString());
            Single_Piano_Data_Activity.this.startPlaying();
            // Returning false tells PopupMenu the click was not consumed here.
            return false;
        }
    }

    public boolean notePlaying1;
    public int itemIndex;
    public int chordIndex;

    /**
     * Touch handler for a key that plays three layered streams at once and highlights three key
     * backgrounds together while pressed.
     */
    public class KeyTouchListener2 implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            // ACTION_MOVE is
            // ignored by this listener.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity.this.drumVolume = 1.0f;
                    Single_Piano_Data_Activity.this.currentNoteSoundId = Single_Piano_Data_Activity.this.defaultSoundId;
                } else {
                    Single_Piano_Data_Activity.this.currentNoteSoundId = Single_Piano_Data_Activity.this.defaultSoundId;
                    Single_Piano_Data_Activity.this.chordSoundId = Single_Piano_Data_Activity.this.altNoteId;
                }
                // Pressure is only trusted when it is very small: below 0.04 it is scaled by 20,
                // so 0.03 becomes 0.6. At or above 0.04 the previous pressureVolume is kept
                // unchanged, including the initial 1.0.
                if (Single_Piano_Data_Activity.this.pressureEnabled == 1 && pressure < 0.04f) {
                    Single_Piano_Data_Activity.this.pressureVolume = pressure * 20.0f;
                }
                // With sustain mode on and the pedal down, earlier notes are silenced before the
                // new ones start so stacked sustained notes do not pile up.
                if (Single_Piano_Data_Activity.this.sustainMode == 1 && Single_Piano_Data_Activity.this.pedalState == 1) {
                    Single_Piano_Data_Activity.this.stopPianoSounds();
                }
                // SoundPool.play takes sound id, left volume, right volume, priority, loop and
                // rate; the last argument here is the playback rate, not a volume, so the three
                // calls layer the same or related samples at three different pitches.
                Single_Piano_Data_Activity.this.cKeyStreamId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.defaultVolume);
                Single_Piano_Data_Activity.this.aKeyStreamId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentNoteSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.baseVolume);
                Single_Piano_Data_Activity.this.fKeyStreamId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.chordSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.keyRatioX);
                Single_Piano_Data_Activity.this.g3Key.setBackgroundResource(R.drawable.g_key_pressed);
                Single_Piano_Data_Activity.this.b3fKey.setBackgroundResource(R.drawable.black_key_focused);
                Single_Piano_Data_Activity.this.dKeyButton.setBackgroundResource(R.drawable.d_key_pressed);
            }
            // On release with sustain and pedal both set, a release sample is layered at the same
            // three rates used on press, then a delayed fade is queued; with the pedal up the
            // notes are cut immediately.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (Single_Piano_Data_Activity.this.sustainMode == 1 && Single_Piano_Data_Activity.this.pedalState == 1) {
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.defaultVolume);
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.baseVolume);
                    Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.keyRatioX);
                    Single_Piano_Data_Activity.this.postFadeTask();
                } else if (Single_Piano_Data_Activity.this.pedalState == 0) {
                    Single_Piano_Data_Activity.this.stopPianoSounds();
                }
                Single_Piano_Data_Activity.this.g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
                Single_Piano_Data_Activity.this.b3fKey.setBackgroundResource(R.drawable.black_keys_background);
                Single_Piano_Data_Activity.this.dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                Single_Piano_Data_Activity.this.stopPianoSounds();
            }
            // Returning false leaves the event unconsumed, so the button's own click and press
            // handling still runs.
            return false;
        }
    }


    /**
     * Touch handler for a key that supports sliding onto neighbouring keys while the finger moves,
     * unless lockState is 1.
     */
    public class KeyTouchListener9 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float balanceFactor = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity.this.masterVolume = 1.0f;
                    Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.drumSoundG;
                } else {
                    Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.defaultSoundId;
                }
                // This overwrites the 1.0 set for drums just above, so drums and other instruments
                // both play at middleVolume's rate.
                Single_Piano_Data_Activity.this.masterVolume = Single_Piano_Data_Activity.this.middleVolume;
                // Same small-pressure rule as the other keys but with factor 37.5, so 0.02 maps to
                // 0.75 and anything under 0.04 stays below 1.5.
                if (Single_Piano_Data_Activity.this.pressureEnabled == 1 && balanceFactor < 0.04f) {
                    Single_Piano_Data_Activity.this.pressureVolume = balanceFactor * 37.5f;
                }
                // The stream id is kept in ebSoundId so later setVolume, fade and stop calls
                // address this exact playback.
                Single_Piano_Data_Activity.this.ebSoundId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.masterVolume);
                Single_Piano_Data_Activity.this.notePlaying1 = true;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && Single_Piano_Data_Activity.this.lockState != 1) {
                Single_Piano_Data_Activity.this.touchX = motionEvent.getRawX();
                Single_Piano_Data_Activity.this.touchY = motionEvent.getY();
                double rawX = Single_Piano_Data_Activity.this.touchX;
                double x = Single_Piano_Data_Activity.this.blackKey5.getX();
                double width = Single_Piano_Data_Activity.this.blackKey5.getWidth();
                // The zone start uses one sixth of the key width as a margin; the result of
                // computeZoneEnd for the neighbouring key is discarded, so only the side effect of
                // the call, if any, matters here.
                double leftBoundary = AppUtils.keyBound(width, width, width, 0.16665999591350555, x, x, x);
                if (rawX > leftBoundary) {
                    double otherX = Single_Piano_Data_Activity.this.blackKey2.getX();
                    double otherWidth = Single_Piano_Data_Activity.this.blackKey2.getWidth();
                    AppUtils.keyBoundNext(otherWidth, otherWidth, otherWidth, 0.16665999591350555, otherX, otherX, otherX);
                }
                // A non-zero touchState means a previous move already started a slide, so that
                // earlier note is released before handleTouch takes over.
                if (Single_Piano_Data_Activity.this.touchState != 0) {
                    Single_Piano_Data_Activity.this.releaseCSharpHighKey();
                }
                Single_Piano_Data_Activity.this.touchState = 1;
                Single_Piano_Data_Activity.this.handleTouch();
            }

            // Every path through the release handling ends with notePlaying1 false and
            // resetPlayback called, often several times; callers can rely on that state after
            // ACTION_UP regardless of sustain or pedal settings.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (Single_Piano_Data_Activity.this.sustainMode != 1) {
                    if (Single_Piano_Data_Activity.this.pedalState != 1) {
                        if (Single_Piano_Data_Activity.this.touchState != 0) {
                            // The release sample and the fade only happen when the finger had slid
                            // (touchState non-zero) and neither sustain nor pedal is active.
                            Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId2, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.masterVolume);
                            if (Single_Piano_Data_Activity.this.notePlaying1) {
                                Single_Piano_Data_Activity.this.runOnUiThread(Single_Piano_Data_Activity.this.new FadeOutEbStream());
                            }
                        }
                        if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                            if (Single_Piano_Data_Activity.this.pedalState != 1) {
                                Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.ebSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                                Single_Piano_Data_Activity.this.notePlaying1 = false;
                                Single_Piano_Data_Activity.this.resetPlayback();
                            }
                            Single_Piano_Data_Activity.this.notePlaying1 = false;
                            Single_Piano_Data_Activity.this.resetPlayback();
                        }
                        Single_Piano_Data_Activity.this.notePlaying1 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                        if (Single_Piano_Data_Activity.this.pedalState != 1) {
                            Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.ebSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                            Single_Piano_Data_Activity.this.notePlaying1 = false;
                            Single_Piano_Data_Activity.this.resetPlayback();
                        }
                        Single_Piano_Data_Activity.this.notePlaying1 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    Single_Piano_Data_Activity.this.notePlaying1 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
                if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                    if (Single_Piano_Data_Activity.this.pedalState != 1) {
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.ebSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                        Single_Piano_Data_Activity.this.notePlaying1 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    Single_Piano_Data_Activity.this.notePlaying1 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
                Single_Piano_Data_Activity.this.notePlaying1 = false;
                Single_Piano_Data_Activity.this.resetPlayback();
            }
            // On cancel the main stream is stopped outright with no release sample or fade.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                Single_Piano_Data_Activity.this.soundPool.stop(Single_Piano_Data_Activity.this.ebSoundId);
            }
            return false;
        }
    }

    /**
     * Touch handler for the G4 key; on press it may start two streams, and on move it checks the
     * slide zone against the E flat key button.
     */
    public class G4KeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float balanceFactor = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Data_Activity.this.instrumentName.equals("drums")) {
                    Single_Piano_Data_Activity.this.fadeLevel = 1.0f;
                    Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.aSharpStreamId;
                } else {
                    Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.defaultSoundId;
                }
                // When not recording the default sample is played first at rate 2/3, and the
                // alternate note is always layered on top at keyRatioS, so outside recording this
                // key starts two streams but only the second id is kept in altSoundId.
                if (!Single_Piano_Data_Activity.this.isRecording) {
                    Single_Piano_Data_Activity.this.fadeLevel = 0.6666667f;
                    if (Single_Piano_Data_Activity.this.pressureEnabled == 1 && balanceFactor < 0.04f) {
                        Single_Piano_Data_Activity.this.pressureVolume = balanceFactor * 37.5f;
                    }
                    Single_Piano_Data_Activity.this.altSoundId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.fadeLevel);
                    Single_Piano_Data_Activity.this.notePlaying2 = true;
                }
                // altSoundId is overwritten here, so a later stop or setVolume only reaches the
                // alternate-note stream, not the one started above.
                Single_Piano_Data_Activity.this.fadeLevel = Single_Piano_Data_Activity.this.keyRatioS;
                Single_Piano_Data_Activity.this.currentSoundId = Single_Piano_Data_Activity.this.altNoteId;
                if (Single_Piano_Data_Activity.this.pressureEnabled == 1 && balanceFactor < 0.04f) {
                    Single_Piano_Data_Activity.this.pressureVolume = balanceFactor * 37.5f;
                }
                Single_Piano_Data_Activity.this.altSoundId = Single_Piano_Data_Activity.this.soundPool.play(Single_Piano_Data_Activity.this.currentSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.fadeLevel);
                Single_Piano_Data_Activity.this.notePlaying2 = true;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && Single_Piano_Data_Activity.this.lockState != 1) {
                Single_Piano_Data_Activity.this.touchX = motionEvent.getRawX();
                Single_Piano_Data_Activity.this.touchY = motionEvent.getY();
                double rawX = Single_Piano_Data_Activity.this.touchX;
                double x = Single_Piano_Data_Activity.this.g4Key.getX();
                double width = Single_Piano_Data_Activity.this.g4Key.getWidth();
                // The margin here is 3/24, one eighth of the key width, narrower than the one
                // sixth used for the black key listener.
                double leftBoundary = AppUtils.keyBound(width, width, width, (double) (3.0f / 24.0f), x, x, x);
                if (rawX > leftBoundary) {
                    double otherX = Single_Piano_Data_Activity.this.ebKeyButton.getX();
                    double otherWidth = Single_Piano_Data_Activity.this.ebKeyButton.getWidth();
                    AppUtils.keyBoundNext(otherWidth, otherWidth, otherWidth, (double) (3.0f / 24.0f), otherX, otherX, otherX);
                }
                if (Single_Piano_Data_Activity.this.touchState != 0) {
                    Single_Piano_Data_Activity.this.startFadeCheck();
                }
                Single_Piano_Data_Activity.this.touchState = 1;
                Single_Piano_Data_Activity.this.handleTouch();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (Single_Piano_Data_Activity.this.sustainMode != 1) {
                    if (Single_Piano_Data_Activity.this.pedalState != 1) {
                        Single_Piano_Data_Activity.this.releasePool.play(Single_Piano_Data_Activity.this.releaseSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume, 0, 0, Single_Piano_Data_Activity.this.fadeLevel);
                    }
                    if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                        if (Single_Piano_Data_Activity.this.pedalState != 1) {
                            Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.altSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                            Single_Piano_Data_Activity.this.notePlaying2 = false;
                            Single_Piano_Data_Activity.this.resetPlayback();
                        }
                        // When the pedal is down the low D sharp key is released through
                        // releaseDSharpLowKey instead of adjusting the stream volume.
                        if (Single_Piano_Data_Activity.this.pedalState != 0) {
                            Single_Piano_Data_Activity.this.releaseDSharpLowKey();
                            Single_Piano_Data_Activity.this.notePlaying2 = false;
                            Single_Piano_Data_Activity.this.resetPlayback();
                        }
                        Single_Piano_Data_Activity.this.notePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    if (Single_Piano_Data_Activity.this.pedalState != 0) {
                        Single_Piano_Data_Activity.this.releaseDSharpLowKey();
                        Single_Piano_Data_Activity.this.notePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    Single_Piano_Data_Activity.this.notePlaying2 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
                if (Single_Piano_Data_Activity.this.sustainMode != 0) {
                    if (Single_Piano_Data_Activity.this.pedalState != 1) {
                        Single_Piano_Data_Activity.this.soundPool.setVolume(Single_Piano_Data_Activity.this.altSoundId, Single_Piano_Data_Activity.this.pressureVolume, Single_Piano_Data_Activity.this.pressureVolume);
                        Single_Piano_Data_Activity.this.notePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    if (Single_Piano_Data_Activity.this.pedalState != 0) {
                        Single_Piano_Data_Activity.this.releaseDSharpLowKey();
                        Single_Piano_Data_Activity.this.notePlaying2 = false;
                        Single_Piano_Data_Activity.this.resetPlayback();
                    }
                    Single_Piano_Data_Activity.this.notePlaying2 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
                if (Single_Piano_Data_Activity.this.pedalState != 0) {
                    Single_Piano_Data_Activity.this.releaseDSharpLowKey();
                    Single_Piano_Data_Activity.this.notePlaying2 = false;
                    Single_Piano_Data_Activity.this.resetPlayback();
                }
                Single_Piano_Data_Activity.this.notePlaying2 = false;
                Single_Piano_Data_Activity.this.resetPlayback();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                Single_Piano_Data_Activity.this.soundPool.stop(Single_Piano_Data_Activity.this.altSoundId);
            }
            return false;
        }
    }

    public class FileMenuItemClickListener4 implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Single_Piano_Data_Activity.this.recordingName = (String) item.getTitle();
            item.getGroupId();
            // The playlist and file list are replaced before the index lookup so selectedFileIndex
            // refers to positions in the newly chosen lists; indexOf gives -1 when the title is
            // not in musicFiles.
            activePlaylist = musicFiles;
            File file = fileTwo;
            AppUtils.appendAndPrint(new StringBuilder("Selected File: "), Single_Piano_Data_Activity.this.recordingName, System.out);

            currentFileList = nameList5;
            selectedFileIndex = activePlaylist.indexOf(recordingName);
            // Playback starts only after recordingName and selectedFileIndex are both set, since
            // startPlaying reads the new selection.
            Single_Piano_Data_Activity.this.startPlaying();
            // Returning false lets other handlers also see the menu click.
            return false;
        }
    }


    /**
     * Same 80 ms delayed fade as the other fade tasks, applied to bbStreamId.
     */
    public class FadeOutBbStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1f;

            @Override
            public void run() {
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(bbStreamId, volume, volume);
                }
            }
        }
    }
    public float halfVolume = 0.625F;
    public int keyStateG0;

    public class KeyDownTouchListener implements View.OnTouchListener {
        public boolean onTouch(View t, MotionEvent v) {
            float pressureValue = v.getPressure();
            // This listener sounds three layered streams on
            // one press and highlights three keys, so one touch plays a chord.
            if (v.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0F;
                    currentNoteSoundId = defaultSoundId;
                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;
                }
                // Pressure is boosted only when the reading is below 0.04; readings at or above it
                // keep the previous pressureVolume. For example, a pressure of 0.03 gives a volume
                // of 0.6.
                if (pressureEnabled == 1 && pressureValue < 0.04F) {
                    pressureVolume = pressureValue * 20.0F;
                }
                // When sustain mode and the pedal are both on, earlier notes are cut before the
                // new chord starts, so sustained notes don't pile up across presses.
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }

                // The last argument of SoundPool.play is the playback rate, so these three fields
                // set the pitch of each layer, not its loudness. SoundPool accepts rates from 0.5
                // to 2.0.
                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, middleVolume);
                aKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, highVolume);
                fKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
                blackKey3.setBackgroundResource(R.drawable.black_key_focused);
                aKeyButton.setBackgroundResource(R.drawable.a_key_pressed);
                blackKey7.setBackgroundResource(R.drawable.black_key_focused);
            }

            // With sustain on, release samples are played at the same three
            // rates as the press, and a fade is scheduled instead of a hard stop.
            if (v.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, middleVolume);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, highVolume);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, baseReleaseVolume);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }
                blackKey3.setBackgroundResource(R.drawable.black_keys_background);

                aKeyButton.setBackgroundResource(R.drawable.a_key_background);
                blackKey7.setBackgroundResource(R.drawable.black_keys_background);
            }
            // ACTION_CANCEL comes, for example, when a parent view takes over the gesture.
            // Sounds are stopped so a cancelled touch can't leave notes ringing.
            if (v.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }
            // Returning false leaves the event unconsumed, so the Button's own click and press
            // handling still runs.
            return false;
        }
    }

    /**
     * Handles a key that can be slid across. keyWidthD is passed as the playback rate, and it is
     * reused later for the release sample.
     */
    public class gTouchListener implements View.OnTouchListener {
        public boolean onTouch(View t, MotionEvent v) {
            int soundId = defaultSoundId;
            float pressureValue = v.getPressure();
            if (v.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    keyWidthD = 1.0F;
                    soundId = drumSoundQ;
                }
                // When not recording, the base sound plays at rate 0.625. The alternate note below
                // then always plays as well, so a press outside recording starts two streams and
                // only the second stream id is kept in aStreamId.
                if (!isRecording) {
                    currentSoundId = soundId;
                    keyWidthD = 0.625F;
                    // A factor of 37.5 means a pressure of 0.02 gives a volume of 0.75. Values
                    // above 1.0 fall outside SoundPool's volume range.
                    if (pressureEnabled == 1 && pressureValue < 0.04F) {
                        pressureVolume = pressureValue * 37.5F;
                    }
                    aStreamId = soundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, keyWidthD);
                    keyHeld = true;
                }
                keyWidthD = halfVolume;
                currentSoundId = altNoteId;
                if (pressureEnabled == 1 && pressureValue < 0.04F) {
                    pressureVolume = pressureValue * 37.5F;
                }
                aStreamId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthD);
                keyHeld = true;
            }

            // On ACTION_MOVE, a lockState of 1 disables sliding. Each move resets any
            // earlier touch state before marking touchState as 1 and handling the touch.
            if (v.getAction() == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = v.getRawX();
                touchY = v.getY();
                // The key's left boundary is moved in by one eighth of the key's width. For a 160
                // px key at x = 400, this gives 420.
                double keyLeft = f4Key.getX() + (f4Key.getWidth() * 0.125D);
                if (touchX > keyLeft) {
                    // the right edge is measured but does not affect the slide
                    double keyRight = dKeyButton.getX() + (dKeyButton.getWidth() * 0.125D);
                }
                if (touchState != 0) {
                    releaseE4Key();
                }
                touchState = 1;
                handleTouch();
            }

            // This branch runs for every action except ACTION_UP, including DOWN and MOVE. Each
            // nested path ends with keyHeld set to false and resetPlayback called, so
            // resetPlayback can run up to three times for one event.
            if (v.getAction() != 1) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        if (touchState != 0) {
                            // The release sample plays at the rate last stored in keyWidthD. After
                            // a press, that is halfVolume, 0.625.
                            releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthD);
                            if (keyHeld) {
                                runOnUiThread(new DelayedVolumeFadeStarter());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(aStreamId, pressureVolume, pressureVolume);
                                keyHeld = false;
                                resetPlayback();
                            }
                            keyHeld = false;
                            resetPlayback();
                        }
                        keyHeld = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(aStreamId, pressureVolume, pressureVolume);
                            keyHeld = false;
                            resetPlayback();
                        }
                        keyHeld = false;
                        resetPlayback();
                    }
                    keyHeld = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(aStreamId, pressureVolume, pressureVolume);
                        keyHeld = false;
                        resetPlayback();
                    }
                    keyHeld = false;
                    resetPlayback();
                }
                keyHeld = false;
                resetPlayback();
            }

            // On ACTION_CANCEL only the stream stored in aStreamId is stopped. A stream started
            // earlier in the same press is left playing.
            if (v.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(aStreamId);
            }

            return false;
        }
    }

    /**
     * This has the same press and release flow as KeyDownTouchListener, but the layers play at
     * rates 0.75, 0.9375 and 0.561, and it highlights the G, Eb and D keys.
     */
    public class KeyTouchListener10 implements View.OnTouchListener {
        public boolean onTouch(View t, MotionEvent v) {
            float pressureValue = v.getPressure();
            if (v.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumVolume = 1.0F;
                    currentNoteSoundId = defaultSoundId;
                } else {
                    currentNoteSoundId = defaultSoundId;
                    chordSoundId = altNoteId;
                }
                if (pressureEnabled == 1 && pressureValue < 0.04F) {
                    pressureVolume = pressureValue * 20.0F;
                }
                if (sustainMode == 1 && pedalState == 1) {
                    stopPianoSounds();
                }

                cKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, defaultVolume);
                aKeyStreamId = soundPool.play(currentNoteSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioW);
                fKeyStreamId = soundPool.play(chordSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                g3Key.setBackgroundResource(R.drawable.g_key_pressed);
                b3Key.setBackgroundResource(R.drawable.eb_key_pressed);
                dKeyButton.setBackgroundResource(R.drawable.d_key_pressed);
            }

            if (v.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode == 1 && pedalState == 1) {
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, defaultVolume);
                    releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, keyRatioW);
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyRatioX);
                    postFadeTask();
                } else if (pedalState == 0) {
                    stopPianoSounds();
                }

                g3Key.setBackgroundResource(R.drawable.g_key_newbkg);
                b3Key.setBackgroundResource(R.drawable.eb_key_newbkg);
                dKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
            }
            if (v.getAction() == MotionEvent.ACTION_CANCEL) {
                stopPianoSounds();
            }
            return false;
        }
    }

    /**
     * This waits 80 ms and then steps the volume down by 0.01 until it reaches zero. The loop runs
     * with no delay between steps, so the fade is effectively instant. About 100 setVolume calls
     * are made on the thread that owns the Handler.
     */
    public class FadeK0Task implements Runnable {
        public class FadeStep implements Runnable {
            /**
             * The value starts at 1.0, not at the stream's current volume, so a quiet note first
             * jumps to full volume during the fade.
             */
            public float volume = 1.0F;

            public void run() {
                while (this.volume > 0.0F) {
                    // Subtracting in double and casting back to float leaves rounding drift. The
                    // last step usually ends slightly below zero, and the loop stops there.
                    this.volume = (float) (this.volume - 0.01D);
                    soundPool.setVolume(fStreamId, this.volume, this.volume);
                }
            }
        }

        /**
         * new Handler() with no argument binds to the calling thread's Looper. It must be called
         * on a thread that has one, such as the UI thread.
         */
        public void run() {
            (new Handler()).postDelayed(new FadeStep(), 80L);
        }
    }

    /**
     * This does the same delayed fade, applied to the stream id held in keyStateG0.
     */
    public class FadeOutG0Task implements Runnable {
        public class VolumeFader implements Runnable {
            public float volume = 1.0F;

            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (this.volume - 0.01D);
                    soundPool.setVolume(keyStateG0, this.volume, this.volume);
                }
            }
        }

        public void run() {
            (new Handler()).postDelayed(new VolumeFader(), 80L);
        }
    }

    /**
     * This does the same delayed fade, applied to cStreamId.
     */
    public class FadeCSoundTask implements Runnable {
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (this.volume - 0.01D);
                    soundPool.setVolume(cStreamId, this.volume, this.volume);
                }
            }
        }

        public void run() {
            (new Handler()).postDelayed(new FadeStep(), 80L);
        }
    }

    /**
     * Keeps the view that opened the menu, so the chosen playlist can be shown relative to it.
     */
    public class PlaylistMenuCallback implements MenuBuilder.Callback {
        public final View anchorView;

        public PlaylistMenuCallback(View anchor) {
            this.anchorView = anchor;
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.music_dir:
                    setMusicPlaylist(anchorView);
                    return true;
                case R.id.my_records:
                    setMyRecordsPlaylist(anchorView);
                    return true;
            }
            // Returning false for other items leaves them to the menu's default handling.
            return false;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }
    /**
     * Set true when a down event starts a stream and false on every release path.
     */
    public boolean notePlaying;
    public ArrayList<String> valueList;
    public ArrayList<String> entryList;
    public int selectedMode;
    public int activeKeyIndex;
    /**
     * Playback rates passed to SoundPool.play, which accepts 0.5 to 2.0; below 1.0 the sample
     * plays slower and lower.
     */
    public float rateLow = 0.625F;
    public float rateMid = 0.838F;
    public float altNoteRate = 0.593F;
    public int tapCount = 0;

    /**
     * Touch handler for this key. MotionEvent action codes are 0 down, 1 up, 2 move and 3 cancel.
     */
    public class KeyTouchListener11 implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float size = event.getPressure();
            // On down, when not recording, the instrument sample is played first, and the
            // alternate note is then always played as well.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int tempSoundIdF;
                if (instrumentName.equals("drums")) {
                    keyWidthC = 1.0f;
                    tempSoundIdF = drumSoundId3;
                } else {
                    tempSoundIdF = defaultSoundId;
                }
                if (!isRecording) {
                    currentSoundId = tempSoundIdF;
                    keyWidthC = 0.593f;
                    // Only very light pressure rescales the volume. For example, 0.02 gives 0.75
                    // and 0.04 approaches 1.5. At 0.04 or more the previous pressureVolume is
                    // kept.
                    if (pressureEnabled == 1 && size < 0.04f) {
                        pressureVolume = size * 37.5f;
                    }
                    // Priority 0 and loop 0, so the sample plays once.
                    streamId = soundPool.play(tempSoundIdF, pressureVolume, pressureVolume, 0, 0, 0.593f);
                    notePlaying = true;
                }

                // streamId is overwritten here, so later setVolume and stop calls reach only the
                // alternate note's stream, not the one started above.
                keyWidthC = altNoteRate;
                currentSoundId = altNoteId;
                if (pressureEnabled == 1 && size < 0.04f) {
                    pressureVolume = size * 37.5f;
                }
                streamId = soundPool.play(altNoteId, pressureVolume, pressureVolume, 0, 0, keyWidthC);
                notePlaying = true;
            }
            // A move is ignored while lockState is 1. Any key already held is released before this
            // one is marked as touched, so one key at a time is held.
            if (event.getAction() == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = event.getRawX();
                touchY = event.getY();
                double touch = touchX;
                double keyX = blackKey11.getX();
                double keyWidth = blackKey11.getWidth();
                double bound = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.16665999591350555, keyX, keyX, keyX);
                if (touch > bound) {
                    // The second key's bounds are read, but the result is never used
                    double otherTouch = touchX;
                    double otherKeyX = blackKey7.getX();
                    double otherKeyWidth = blackKey7.getWidth();
                    int comparison = otherTouch > keyX ? 1 : otherTouch == keyX ? 0 : -1;
                }
                // touchState 0 means no key is held, so there is nothing to release.
                if (touchState != 0) {
                    releaseCSharpKey();
                }
                touchState = 1;
                handleTouch();
            }
            // On release, every block below whose condition holds runs its own reset. One up event
            // can therefore call resetPlayback several times, and it must tolerate repeated calls.
            if (event.getAction() == MotionEvent.ACTION_UP && sustainMode != 1) {
                if (pedalState != 1) {
                    // The release sample plays only while the pedal is up, at the same rate as the
                    // note.
                    releasePool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, keyWidthC);
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(streamId, pressureVolume, pressureVolume);
                        notePlaying = false;
                        resetPlayback();
                    }
                    if (pedalState != 0) {
                        applyPedalRelease();
                        notePlaying = false;
                        resetPlayback();
                    }
                    notePlaying = false;
                    resetPlayback();
                }
                if (pedalState != 0) {
                    applyPedalRelease();
                    notePlaying = false;
                    resetPlayback();
                }
                notePlaying = false;
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_UP && sustainMode != 0) {
                if (pedalState != 1) {
                    soundPool.setVolume(streamId, pressureVolume, pressureVolume);
                    notePlaying = false;
                    resetPlayback();
                }
                if (pedalState != 0) {
                    applyPedalRelease();
                    notePlaying = false;
                    resetPlayback();
                }
                notePlaying = false;
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_UP && pedalState != 0) {
                applyPedalRelease();
                notePlaying = false;
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                notePlaying = false;
                resetPlayback();
            }
            // A cancelled gesture stops the note's stream without playing the release sample.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(streamId);
            }
            // Returning false lets the button's own touch handling run. Because a clickable Button
            // consumes the down event, the move and up events still reach this listener.
            return false;
        }
    }

    /**
     * Touch handler for a pad. Unlike the key above, it plays a single stream on down.
     */
    public class PadTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float size = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int tempSoundIdF;
                if (instrumentName.equals("drums")) {
                    volumeStepG0 = 1.0f;
                    tempSoundIdF = drumSoundB;
                } else {
                    tempSoundIdF = defaultSoundId;
                }
                currentSoundId = tempSoundIdF;
                // This value is passed to play as the rate argument.
                volumeStepG0 = baseReleaseVolume;
                if (pressureEnabled == 1 && size < 0.04f) {
                    pressureVolume = size * 37.5f;
                }
                streamIdU1 = soundPool.play(tempSoundIdF, pressureVolume, pressureVolume, 0, 0, volumeStepG0);
                fadeActive = true;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE && lockState != 1) {
                touchX = event.getRawX();
                touchY = event.getY();
                // Sliding is handled only while the touch is at or left of blackKey2's x position.
                if (!(touchX > blackKey2.getX())) {
                    if (touchState != 0) {
                        releaseKeyG();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        // The release sample and fade run only if a key is currently marked as
                        // touched.
                        if (touchState != 0) {
                            releasePool.play(releaseSoundId2, pressureVolume, pressureVolume, 0, 0, volumeStepG0);
                            if (fadeActive) {
                                // The fade is posted to the UI thread because FadeOutSound6 builds
                                // its Handler from the current thread's Looper.
                                runOnUiThread(new FadeOutSound6());
                            }
                        }
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(streamIdU1, pressureVolume, pressureVolume);
                                fadeActive = false;
                                resetPlayback();
                            }
                            fadeActive = false;
                            resetPlayback();
                        }
                        fadeActive = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(streamIdU1, pressureVolume, pressureVolume);
                            fadeActive = false;
                            resetPlayback();
                        }
                        fadeActive = false;
                        resetPlayback();
                    }
                    fadeActive = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(streamIdU1, pressureVolume, pressureVolume);
                        fadeActive = false;
                        resetPlayback();
                    }
                    fadeActive = false;
                    resetPlayback();
                }
                fadeActive = false;
                resetPlayback();
            }
            // Stops only streamIdU1, the stream started on this pad's down event.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                soundPool.stop(streamIdU1);
            }
            return false;
        }
    }
    public boolean notePressed;
    public int releaseSound;
    public float keyScale;
    public ArrayList<String> noteList;
    public ArrayList<String> soundList;
    public ArrayList<String> pathList;
    public float keyOffset;
    public int selectedSound;
    public int playCounter = 0;

    public class FadeOutNoteTask implements Runnable {

        @Override
        public void run() {
            // Handler() binds to the looper of the calling thread, so the task must run on the UI
            // thread (it is posted via runOnUiThread) or this constructor throws.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // Lower the stream volume in small steps until it is silent.
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    // Only the stream in bbStreamId at run time is faded. A later ACTION_DOWN that
                    // replaces the id redirects the fade to the newer stream.
                    soundPool.setVolume(bbStreamId, volume, volume);
                }
            }
        }
    }

    public class FadeAltStreamTask implements Runnable {

        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // Same single-pass fade, applied to aStreamIdAlt.
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamIdAlt, volume, volume);
                }
            }
        }
    }

    public class TouchEventListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float touchPressure = motionEvent.getPressure();
            ///////////////////////ACTION DOWN TOUCH KEYBOARD PATTERN///////////////////////////////////////////////////////////
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int soundIdEbKey;
                if (instrumentName.equals("drums")) {
                    // This rate is overwritten below before any play call uses it.
                    playbackRate = 1.0F;
                    soundIdEbKey = drumSoundId;
                } else {
                    soundIdEbKey = defaultSoundId;
                }

                // When not recording, this branch starts a first stream. The unconditional play
                // below then starts a second stream, so a press sounds two notes.
                if (!isRecording) {
                    currentSoundId = soundIdEbKey;

                    // SoundPool accepts rates from 0.5 to 2.0. A rate of 0.561 plays the sample at
                    // roughly half speed and pitch.
                    playbackRate = 0.561F;

                    if (pressureEnabled == 1) {
                        // Only light touches rescale the volume, for example pressure 0.02 gives
                        // 0.75. At 0.04 or above, the previous pressureVolume is kept, whether set
                        // by the slider or by an earlier touch.
                        if (touchPressure < 0.04F) {
                            pressureVolume = touchPressure * 37.5F;
                        }
                    }

                    bbStreamId = soundPool.play(soundIdEbKey, pressureVolume, pressureVolume, 0, 0, 0.561F);

                    notePressed = true;
                }
                // After this point bbStreamId holds only the second stream's id, so later fades,
                // setVolume and stop calls reach only that stream.
                playbackRate = keyRatioX;
                soundIdEbKey = altNoteId;
                currentSoundId = soundIdEbKey;

                if (pressureEnabled == 1) {

                    if (touchPressure < 0.04F) {

                        pressureVolume = touchPressure * 37.5F;
                    }

                }

                bbStreamId = soundPool.play(soundIdEbKey, pressureVolume, pressureVolume, 0, 0, playbackRate);

                notePressed = true;
            }
            //
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

                if (lockState == 1) {
                } else {
                    touchX = motionEvent.getRawX();
                    touchY = motionEvent.getY();

                    double ebKeyX = ebKeyButton.getX();
                    double ebKeyWidth = ebKeyButton.getWidth();
                    // Both bound checks have empty bodies, so the touch position does not change
                    // what happens next.
                    if (touchX > AppUtils.keyBoundNext(ebKeyWidth, ebKeyWidth, ebKeyWidth, 0.125, ebKeyX, ebKeyX, ebKeyX)) {
                        double cKeyX = cKeyButton.getX();
                        double cKeyWidth = cKeyButton.getWidth();
                        if (touchX > AppUtils.keyBound(cKeyWidth, cKeyWidth, cKeyWidth, 0.125, cKeyX, cKeyX, cKeyX)) {
                        }
                    }
                    // Any previously touched key is released before the touch is marked active
                    // again.
                    if (touchState != 0) {
                        releaseDKey();
                    }
                    touchState = 1;
                    handleTouch();
                }

            }
            //
            ///////////ACTION UP or TOUCH CANCEL///
            ///
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (sustainMode != 1) {
                    if (pedalState != 1) {
                        // The release sample and the fade run only when a MOVE has set touchState.
                        // A plain tap plays no release sound.
                        if (touchState != 0) {
                            releasePool.play(releaseSound, pressureVolume, pressureVolume, 0, 0, playbackRate);
                            if (notePressed) {
                                runOnUiThread(new FadeOutNoteTask());
                            }
                        }
                        // In every branch of this block the note is cleared and resetPlayback is
                        // called, sometimes several times for one ACTION_UP. Code added to
                        // resetPlayback must tolerate repeated calls.
                        if (sustainMode != 0) {
                            if (pedalState != 1) {
                                soundPool.setVolume(bbStreamId, pressureVolume, pressureVolume);
                                notePressed = false;
                                resetPlayback();
                            }
                            notePressed = false;
                            resetPlayback();
                        }
                        notePressed = false;
                        resetPlayback();
                    }
                    if (sustainMode != 0) {
                        if (pedalState != 1) {
                            soundPool.setVolume(bbStreamId, pressureVolume, pressureVolume);
                            notePressed = false;
                            resetPlayback();
                        }
                        notePressed = false;
                        resetPlayback();
                    }
                    notePressed = false;
                    resetPlayback();
                }
                if (sustainMode != 0) {
                    if (pedalState != 1) {
                        soundPool.setVolume(bbStreamId, pressureVolume, pressureVolume);
                        notePressed = false;
                        resetPlayback();
                    }
                    notePressed = false;
                    resetPlayback();
                }
                // Whatever the sustain and pedal state, ACTION_UP always ends with notePressed
                // false.
                notePressed = false;
                resetPlayback();
            }
            //////////////////////////////////////////////////////////
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // Cancel stops only the stream in bbStreamId. Any other stream started on the same
                // press keeps playing.
                soundPool.stop(bbStreamId);
            }
            // Returning false means the view's own touch handling still runs after this listener.
            return false;
        }

    }

    public class PressureSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

            // The slider sets both the touch volume and keyVolume, 0–100 mapped to 0.0–1.0. A
            // later light touch replaces pressureVolume but not keyVolume.
            pressureVolume = keyVolume = (float) progress / 100;

            // The octave index comes from the keyboard slider, not from the slider that raised
            // this event.
            currentOctaveIndex = keyboardSeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
    // Members the pieces use and no piece declares, written from their callers.

    // Drum samples loaded by KeyReleaseRunnable for the F♯4 and G♯4 keys, the G3 and F4 keys (played by
    // their press methods and chord listeners) and the B♭3 key
    public int drumSoundS, drumSoundU, cStreamIdAlt, aSharpStreamId, drumSoundK;
    // Set while the B♭3 (SlideTouchListener) and E♭4 (KeyTouchListener11) keys sound
    public boolean isKeyHeld, fadeActive;
    // When set, the F♯4 key (F4KeyTouchListener) plays only its slide sound
    public boolean skipBaseNote;
    // Set by setOctave1and2, the octave below the others
    public boolean lowOctaveMode;

    /**
     * The interstitial load callback: keeps the loaded ad in adHelper and hands it the task that opens
     * the instrument picker when the ad is dismissed.
     */
    public class SinglePianoDataStateHolder extends c.b.b.a.a.x.b_2 {
        public final Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;

        @Override
        public void b(Object o) {
            adHelper = (c.b.b.a.a.x.a_2) o;
            adHelper.b(new SinglePianoDataInstrumentsTask(this));
        }
    }

    /** Starts the ads service before the first request; the stand-in for the service needs no start. */
    public void initAds() {
    }

    /** Shows the sustain, touch and swipe toggles in the state the screen starts with. */
    public void setupSoundControls() {
        sustainToggle.setChecked(pedalState == 1);
        sustainToggle.setBackgroundResource(pedalState == 1 ? R.drawable.button_focused : R.drawable.button_default);
        touchToggle.setChecked(pressureEnabled == 1);
        touchToggle.setBackgroundResource(pressureEnabled == 1 ? R.drawable.button_focused : R.drawable.button_default);
        swipeButton.setChecked(lockState == 1);
        swipeButton.setBackgroundResource(lockState == 1 ? R.drawable.button_focused : R.drawable.button_default);
    }

    /** Highlights the octave 3 and 4 buttons and loads the C3/C4 samples, as the other setOctave methods do. */
    public void refreshOctaveKeys() {
        keyButtonE4.setBackgroundResource(R.drawable.octave_button_focused);
        octave3Button.setBackgroundResource(R.drawable.octave_button_focused);
        keyButtonC4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonD4.setBackgroundResource(R.drawable.octave_button_default);
        octave5Button.setBackgroundResource(R.drawable.octave_button_default);
        octave6Button.setBackgroundResource(R.drawable.octave_button_default);
        octave2Button.setBackgroundResource(R.drawable.octave_button_default);
        loadInstrumentSamples();
    }

    /** The E♭4 key's release with the pedal down: fades its stream while the note still sounds. */
    public void applyPedalRelease() {
        if (notePlaying) {
            runOnUiThread(new FadeStreamTask());
        }
    }

    /** Fades drumSoundR, the D3 key's stream, 80 ms after it runs. */
    public class DelayedUiRunnable implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(drumSoundR, volume, volume);
                }
            }
        }
    }

    /** Fades blackKeySoundId, the G♯3 key's stream, 80 ms after it runs. */
    public class ProgressTicker implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(blackKeySoundId, volume, volume);
                }
            }
        }
    }

    /** Fades bStreamId, the B♭4 key's stream, 80 ms after it runs. */
    public class NoteReleaseTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(bStreamId, volume, volume);
                }
            }
        }
    }

}
