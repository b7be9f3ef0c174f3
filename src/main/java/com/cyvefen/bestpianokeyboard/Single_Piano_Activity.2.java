package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import c.b.b.a.a.e;
import app.ui.SinglePianoResetTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {
    /**
     * Read by the banner setup when it runs; its value is not used there.
     */
    public static final int ACTIVITY_CODE;
    public Button e2Key;
    public c.b.b.a.a.h adView;
    public Button e2fKey;
    public c.b.b.a.a.x.a_2 interstitialAd;
    public int keyStream;
    public Button c2sKey;
    public Button d2Key;
    public SoundPool bank1Pool;
    public Button f2Key;
    public SoundPool bank2PoolB;
    public Button f2sKey;
    public SoundPool bank2Pool;
    public ArrayList<String> extraTitles;
    public Button playButton;
    public SoundPool bank1PoolB;
    public ArrayList<Integer> extraValues;
    public Button recordButton;
    public boolean bank2On;
    public int sustainStream;
    public Button loopButton;
    public String deviceLanguage;
    public Button menuButton;
    public Button playlistButton;
    public Button webPlaylistButton;
    public Button cKey;
    public String musicDirPath;
    public Button dKey;
    public String soundSwitch2;
    public Button eKey;
    public Button skipNextButton;
    public int soundSus;
    public Button fKey;
    public Button skipPrevButton;
    public Button gKey;
    public Button stopButton;
    public Button aKey;
    public Button sustainButton;
    public int soundSus2;
    public Button csKey;
    public Button volumeButton;
    public int octaveIndex;
    public Button fsKey;
    public int playlistIndex;
    public Button gsKey;
    public Button efKey;
    public Button bKey;
    public TextView elapsedTimeLabel;
    public TextView totalTimeLabel;
    public int savedSetting;
    public TextView instrumentsMainLabel;
    public float playRate;
    public boolean loopEnabled;
    public ImageView preset4Button;
    public ImageView preset1Button;
    public boolean isRecording;
    public ImageView preset3Button;
    public int noteStream;
    public ImageView preset5Button;
    public int bankStream;
    public int bank2Stream;
    public boolean isPlaying;
    public ImageView preset2Button;
    public int playStream;
    public boolean isPaused;
    public ImageView preset6Button;
    public ImageView octave5Button;
    public float secondRate;
    public boolean sustainOn;
    public File recordsDir;
    public ImageView octave4Button;
    public float sustainRate;
    public File musicFolder;
    public ImageView octave3Button;
    public int loopStream;
    public int recordStream;
    public boolean touchOn;
    public File usbMusicDir;
    public ImageView octave2Button;
    public boolean swipeOn;
    public File extSdMusicDir;
    public ImageView octave1Button;
    public int previewStream;
    public boolean octaveShifted;
    public ImageView instruments2Button;
    public ImageView octave6Button;
    public float fadeStep;
    public int touchStream;
    public ArrayList<String> recordNames;
    public ImageView octave7Button;
    public float fadeVolume;
    public boolean presetChanged;
    public Button doKey;
    public File[] extSdMusicFiles;
    public float releaseVolume;
    public int swipeStream;
    public Button eoKey;
    public ArrayList<String> moreNames;
    public File[] usbMusicFiles;
    public Button foKey;
    public ArrayList<String> otherNames;
    public File[] recordFiles;
    public float touchVolume;
    public int chordStream;
    public boolean volumeShown;
    public Button goKey;
    public ArrayList<String> playlist;
    public File[] musicFiles;
    public Button bfKey;
    public ArrayList<String> spareNames;
    public int presetIndex;
    public Button coKey;
    public ArrayList<String> usbMusicNames;
    public ToggleButton swipePlayToggle;
    public float swipeVolume;
    public int touchMode;
    public boolean menuShown;
    public Button aoKey;
    public ArrayList<String> musicNames;
    public ToggleButton touchToggle;
    public float volumeLeft;
    public float masterVolume;
    public Button boKey;
    public ArrayList<String> extSdMusicNames;
    public float volumeRight;
    public int instrumentIndex;
    public int instrument2Index;
    public Button c2Key;
    public String soundSwitch;
    public float volumeMain;
    public boolean playlistShown;
    public Button cosKey;
    public boolean webPlaylistShown;
    public Button eofKey;
    public float volumeSecond;
    public int recordIndex;
    public Button fosKey;
    public TextView nowPlayingLabel;
    public int trackPosition;
    public boolean recordSaved;
    public Button gosKey;
    public int trackDuration;
    public int loopCount;
    public boolean keysLocked;
    public Button bofKey;
    public SeekBar audioSeekBar;
    public FrameLayout adViewContainer;
    /**
     * Captured once per instance. The permission and sound pool checks read Build.VERSION.SDK_INT
     * directly, while the music path choice reads this field.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * The pitch rates are SoundPool playback rates relative to 1.0, the normal rate. 1.25 plays a
     * quarter faster and 0.75 a quarter slower.
     */
    public float pitchRateLow = 0.75F;
    public float pitchRateLowest = 0.593F;
    public float pitchRateHigh = 1.1875F;
    public float pitchRateHigher = 1.25F;
    public float pitchRateNormal = 1.0F;
    public int clickCount = 0;
    public int bankMode;
    public boolean soundsLoaded;

    /**
     * Resets both playlist button icons on every press, then stops whichever playlist is currently
     * playing. Both checks run, so both playlists are stopped if both flags are set.
     */
    public class StopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Single_Piano_Activity.this.playlistButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_playlist);
            Single_Piano_Activity.this.webPlaylistButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_webplaylist);
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            if (activity.playlistPlaying) {
                activity.stopPlaylist();
            }
            Single_Piano_Activity owner = Single_Piano_Activity.this;
            if (owner.webPlaylistPlaying) {
                owner.stopWebPlaylist();
            }
        }
    }

    /**
     * Plays the playlist entry at playlistIndex. The menu button is disabled before the index is
     * checked, so it stays disabled even when the empty-playlist toast is shown.
     */
    public class PlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Single_Piano_Activity.this.menuButton.setEnabled(false);
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            int index = activity.playlistIndex;
            // Index 0 is treated as no selection, so the entry at position 0 of the playlist is
            // never played from here.
            if (index != 0) {
                activity.currentTrack = activity.playlist.get(index);
                Single_Piano_Activity.this.playTrack();
                return;
            }
            // Duration 1 is the long toast length.
            Toast.makeText(activity.getApplicationContext(),
                    com.cyvefen.bestpianokeyboard.R.string.empty_playlist, 1).show();
        }
    }

    @Override
    @SuppressLint({"WrongViewCast", "ClickableViewAccessibility", "RestrictedApi"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The prompt is shown only when the camera permission comes back as -1, the denied value.
        // Code 101 is the request code returned in the permission callback. Below API 23
        // permissions are granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= 23 && b.i.c.a_2.a(this, "android.permission.CAMERA") == -1) {
            requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
        }
        // 1024 is the full-screen window flag. Passing it as both value and mask sets that one
        // flag and leaves the others unchanged.
        getWindow().setFlags(1024, 1024);
        setContentView(com.cyvefen.bestpianokeyboard.R.layout.activity_single_piano);
        Log.d("1ROW", "Main Activity Started");
        deviceLanguage = Locale.getDefault().getLanguage();
        Log.d("Lang", c.a.a.a.a_2.j("Device Language: =").append(deviceLanguage).toString());
        // Up to API 28 the music path is absolute under shared external storage. From API 29 it
        // holds only the directory name, so the File built from it later resolves against the
        // process working directory.
        if (sdkVersion <= 28) {
            musicDirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MUSIC;
        } else {
            musicDirPath = String.valueOf(Environment.DIRECTORY_MUSIC);
            Log.d("MUSICDIR", c.a.a.a.a_2.j("Music Directory Read as: ").append(musicDirPath).toString());
        }
        // The recordings folder lives in the app-specific external files directory. File(parent,
        // child) joins the two parts, so the leading slash does not make it absolute.
        recordsDir = new File(getExternalFilesDir(null), "/myRecords");
        Log.d("RECPATH", c.a.a.a.a_2.j("recpath Directory Read as: ").append(recordsDir).toString());
        extraTitles = new ArrayList<>();
        extraValues = new ArrayList<>();
        musicFolder = new File(musicDirPath);
        this.usbMusicDir = new File("/storage/sdcard0/usbStorage/Music");
        extSdMusicDir = new File("/storage/extSdCard/Music");
        playlist = new ArrayList<>();
        // These listings are taken once, here. Files added later do not show up until the activity
        // is created again.
        this.recordFiles = recordsDir.listFiles();
        recordNames = new ArrayList<>();
        this.musicFiles = musicFolder.listFiles();
        musicNames = new ArrayList<>();
        this.usbMusicFiles = this.usbMusicDir.listFiles();
        usbMusicNames = new ArrayList<>();
        extSdMusicNames = new ArrayList<>();
        this.extSdMusicFiles = extSdMusicDir.listFiles();
        otherNames = new ArrayList<>();
        moreNames = new ArrayList<>();
        spareNames = new ArrayList<>();
        savedSetting = ((Constant) getApplication()).savedSetting;
        // Index 0 means nothing is selected. The play handler treats 0 as an empty playlist.
        playlistIndex = 0;
        // Collect file names, newest (last listed) first
        File[] musicList = this.musicFiles;
        // listFiles() gives null when the folder is missing or unreadable. The null and empty
        // checks keep the loop from indexing into nothing.
        if (musicList != null && musicList.length > 0) {
            int index = 0;
            while (true) {
                File[] files = this.musicFiles;
                // Walks the array from its last entry to its first, so names are stored in reverse
                // of the order listFiles() returned. With 3 files the reads are files[2],
                // files[1], files[0], and index stops once it passes length - 1.
                if (index > files.length - 1) {
                    break;
                }
                String name = files[files.length - 1 - index].getName();
                musicNames.add(name);
                c.a.a.a.a_2.n("Index: ", index, " - Item: ", name, System.out);
                // A single-entry array ends the loop after its only name. Without this check,
                // index 0 would be compared against length - 1 = 0 again on the next pass.
                if (this.musicFiles.length - 1 == 0) {
                    break;
                }
                index++;
            }
        }
        File[] usbList = this.usbMusicFiles;
        // Same reverse walk as the music folder, for the fixed USB storage path. A missing path
        // leaves usbMusicNames empty.
        if (usbList != null && usbList.length > 0) {
            int index = 0;
            while (true) {
                File[] files = this.usbMusicFiles;
                if (index > files.length - 1) {
                    break;
                }
                String name = files[files.length - 1 - index].getName();
                usbMusicNames.add(name);
                c.a.a.a.a_2.n("Index: ", index, " - Item: ", name, System.out);
                if (this.usbMusicFiles.length - 1 == 0) {
                    break;
                }
                index++;
            }
        }
        File[] extSdList = this.extSdMusicFiles;
        // Same reverse walk for the fixed external card path.
        if (extSdList != null && extSdList.length > 0) {
            int index = 0;
            while (true) {
                File[] files = this.extSdMusicFiles;
                if (index > files.length - 1) {
                    break;
                }
                String name = files[files.length - 1 - index].getName();
                extSdMusicNames.add(name);
                c.a.a.a.a_2.n("Index: ", index, " - Item: ", name, System.out);
                if (this.extSdMusicFiles.length - 1 == 0) {
                    break;
                }
                index++;
            }
        } else {
            // Recording names are collected only on this branch, so recordNames stays empty
            // whenever the external card list has entries.
            File[] recordList = this.recordFiles;
            if (recordList != null && recordList.length > 0) {
                int index = 0;
                while (true) {
                    File[] files = this.recordFiles;
                    if (index > files.length - 1) {
                        break;
                    }
                    String name = files[files.length - 1 - index].getName();
                    recordNames.add(name);
                    c.a.a.a.a_2.n("Index: ", index, " - Item: ", name, System.out);
                    if (this.recordFiles.length - 1 == 0) {
                        break;
                    }
                    index++;
                }
            }
        }
        cKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.C_key);
        csKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Cs_key);
        dKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.D_key);
        eKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.E_key);
        efKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Ef_key);
        fKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.F_key);
        fsKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Fs_key);
        gKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.G_key);
        gsKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Gs_key);
        aKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.A_key);
        bfKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Bf_key);
        bKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.B_key);
        coKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Co_key);
        cosKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Cos_key);
        this.doKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Do_key);
        eoKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Eo_key);
        eofKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Eof_key);
        foKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Fo_key);
        fosKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Fos_key);
        goKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Go_key);
        gosKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Gos_key);
        aoKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Ao_key);
        bofKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Bof_key);
        boKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.Bo_key);
        c2Key = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.C2_key);
        c2sKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.C2s_key);
        d2Key = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.D2_key);
        e2fKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.E2f_key);
        e2Key = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.E2_key);
        f2Key = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.F2_key);
        f2sKey = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.F2s_key);
        octave1Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave1);
        octave2Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave2);
        octave3Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave3);
        octave4Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave4);
        octave5Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave5);
        octave6Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave6);
        octave7Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave7);
        sustainButton = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_Sustain);
        touchToggle = (ToggleButton) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_touch);
        swipePlayToggle = (ToggleButton) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_swipePlayOn);
        // The touch mode starts at 1 on every create. It is not restored from the application
        // state.
        touchMode = 1;
        instrumentsMainLabel = (TextView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_InstrumentsMain);
        instruments2Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_Instruments2);
        preset1Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset01);
        preset2Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset02);
        preset3Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset03);
        preset4Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset04);
        this.preset5Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset05);
        preset6Button = (ImageView) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset06);
        stopButton = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_stop);
        recordButton = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_record);
        skipPrevButton = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_skip_prev);
        playButton = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_play);
        skipNextButton = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_skip_next);
        loopButton = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_loop);
        menuButton = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_menu);
        playlistButton = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_playlist);
        webPlaylistButton = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_webplaylist);
        volumeButton = (Button) findViewById(com.cyvefen.bestpianokeyboard.R.id.button_volume);
        elapsedTimeLabel = (TextView) findViewById(com.cyvefen.bestpianokeyboard.R.id.elapsedTimeLabel);
        nowPlayingLabel = (TextView) findViewById(com.cyvefen.bestpianokeyboard.R.id.nowPlayingLabel);
        totalTimeLabel = (TextView) findViewById(com.cyvefen.bestpianokeyboard.R.id.totalTimeLabel);
        audioSeekBar = (SeekBar) findViewById(com.cyvefen.bestpianokeyboard.R.id.audio_seekBar);
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Single_Piano_Activity.this.onVolumeButtonClick(view);
            }
        });
        // mkdir creates one level only. It relies on getExternalFilesDir having already created
        // the parent.
        if (!recordsDir.exists()) {
            recordsDir.mkdir();
        }
        int sdkInt = Build.VERSION.SDK_INT;
        SoundPool pool;
        // On API 21 and above each pool is built with usage 1 (media) and content type 4
        // (sonification). On older releases the legacy constructor takes max streams 10, stream
        // type 3 (music) and quality 0.
        if (sdkInt >= 21) {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(4).build();
            // Each bank gets two pools of 10 streams each. That allows up to 20 overlapping sounds
            // per bank before the oldest streams are stolen.
            bank1Pool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(10).build();
            pool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(10).build();
        } else {
            bank1Pool = new SoundPool(10, 3, 0);
            pool = new SoundPool(10, 3, 0);
        }
        // The second pool of bank one is assigned after the branch so both API paths set it the
        // same way.
        bank1PoolB = pool;
        SoundPool secondPool;
        if (sdkInt >= 21) {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(4).build();
            bank2Pool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(10).build();
            secondPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(10).build();
        } else {
            bank2Pool = new SoundPool(10, 3, 0);
            secondPool = new SoundPool(10, 3, 0);
        }
        bank2PoolB = secondPool;
        // Defaults are the grand piano on bank one and strings on bank two. They are loaded first,
        // so the keys have sounds even when no saved state exists.
        soundSwitch = "grandpiano";
        soundSus = 0;
        soundSwitch2 = "strings";
        soundSus2 = 1;
        // Loading order is the main samples, then the remaining sounds, then the main sustain. The
        // restore block below reloads over these defaults.
        loadMainSounds();
        initSounds();
        loadMainSustain();
        bankMode = ((Constant) getApplication()).bankMode;
        // Restore the instruments saved in the application state
        if (((Constant) getApplication()).soundsSaved == 1) {
            boolean savedBank2On = ((Constant) getApplication()).bank2On;
            bank2On = savedBank2On;
            int mode = bankMode;
            // Bank mode 1 with bank two off restores only the main instrument and its sustain.
            if (mode == 1 && !savedBank2On) {
                soundSwitch = ((Constant) getApplication()).soundSwitch;
                soundSus = ((Constant) getApplication()).soundSus;
                loadMainSounds();
                loadMainSustain();
            } else if (mode == 2 && !savedBank2On) {
                soundSwitch = ((Constant) getApplication()).soundSwitch;
                soundSus = ((Constant) getApplication()).soundSus;
                soundSwitch2 = ((Constant) getApplication()).soundSwitch2;
                soundSus2 = ((Constant) getApplication()).soundSus2;
                loadMainSounds();
                loadMainSustain();
                loadSecondSounds();
                bank2On = true;
                instruments2Button.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
                showBankTwo();
            } else if (mode == 1 || mode == 2) {
                soundSwitch = ((Constant) getApplication()).soundSwitch;
                soundSus = ((Constant) getApplication()).soundSus;
                soundSwitch2 = ((Constant) getApplication()).soundSwitch2;
                soundSus2 = ((Constant) getApplication()).soundSus2;
                loadMainSounds();
                loadMainSustain();
                loadSecondSounds();
                instruments2Button.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
                showBankTwo();
                Log.d("SOUNDSWITCHBank2IsOn", "soundSwitch = " + soundSwitch);
                Log.d("SOUNDSSWITCH2Bank2IsOn", "soundSwitch2 = " + soundSwitch2);
                Log.d("SOUNDSUSBank2IsOn", "SoundSus = " + soundSus);
                Log.d("SOUNDSUS2Bank2IsOn", "SoundSus2 = " + soundSus2);
            }
        }
        Log.d("SOUNDSWITCH", c.a.a.a.a_2.j("soundSwitch = ").append(soundSwitch).toString());
        Log.d("SOUNDSSWITCH2", "soundSwitch2 = " + soundSwitch2);
        Log.d("SOUNDSUS", "SoundSus = " + soundSus);
        Log.d("SOUNDSUS2", "SoundSus2 = " + soundSus2);
        // The keyboard always opens on octave index 3, whatever octave was in use before.
        octaveIndex = 3;
        // -16777216 is 0xFF000000, fully opaque black. Only the natural keys get it; the sharp and
        // flat keys keep their layout color.
        cKey.setTextColor(-16777216);
        dKey.setTextColor(-16777216);
        eKey.setTextColor(-16777216);
        fKey.setTextColor(-16777216);
        gKey.setTextColor(-16777216);
        aKey.setTextColor(-16777216);
        bKey.setTextColor(-16777216);
        coKey.setTextColor(-16777216);
        this.doKey.setTextColor(-16777216);
        eoKey.setTextColor(-16777216);
        foKey.setTextColor(-16777216);
        goKey.setTextColor(-16777216);
        aoKey.setTextColor(-16777216);
        boKey.setTextColor(-16777216);
        c2Key.setTextColor(-16777216);
        d2Key.setTextColor(-16777216);
        e2Key.setTextColor(-16777216);
        f2Key.setTextColor(-16777216);
        // The long-click and click listeners for the second-instrument button are set separately.
        // A long press is handled by its own listener rather than the click one.
        instruments2Button.setOnLongClickListener(new InstrumentsLongClickListener());
        instruments2Button.setOnClickListener(new InstrumentsClickListener());
        cKey.setOnTouchListener(new CKeyTouchListener());
        csKey.setOnTouchListener(new CsKeyTouchListener());
        dKey.setOnTouchListener(new DKeyTouchListener());
        efKey.setOnTouchListener(new EfKeyTouchListener());
        eKey.setOnTouchListener(new EKeyTouchListener());
        fKey.setOnTouchListener(new FKeyTouchListener());
        fsKey.setOnTouchListener(new FsKeyTouchListener());
        gKey.setOnTouchListener(new GKeyTouchListener());
        gsKey.setOnTouchListener(new GsKeyTouchListener());
        aKey.setOnTouchListener(new AKeyTouchListener());
        bfKey.setOnTouchListener(new BfKeyTouchListener());
        bKey.setOnTouchListener(new BKeyTouchListener());
        coKey.setOnTouchListener(new CoKeyTouchListener());
        cosKey.setOnTouchListener(new CosKeyTouchListener());
        this.doKey.setOnTouchListener(new DoKeyTouchListener());
        eofKey.setOnTouchListener(new EofKeyTouchListener());
        eoKey.setOnTouchListener(new EoKeyTouchListener());
        foKey.setOnTouchListener(new FoKeyTouchListener());
        fosKey.setOnTouchListener(new FosKeyTouchListener());
        goKey.setOnTouchListener(new GoKeyTouchListener());
        gosKey.setOnTouchListener(new GosKeyTouchListener());
        aoKey.setOnTouchListener(new AoKeyTouchListener());
        bofKey.setOnTouchListener(new BofKeyTouchListener());
        boKey.setOnTouchListener(new BoKeyTouchListener());
        c2Key.setOnTouchListener(new C2KeyTouchListener());
        c2sKey.setOnTouchListener(new C2sKeyTouchListener());
        d2Key.setOnTouchListener(new D2KeyTouchListener());
        e2fKey.setOnTouchListener(new E2fKeyTouchListener());
        e2Key.setOnTouchListener(new E2KeyTouchListener());
        f2Key.setOnTouchListener(new F2KeyTouchListener());
        f2sKey.setOnTouchListener(new F2sKeyTouchListener());
        recordButton.setOnClickListener(new RecordClickListener());
        playButton.setOnClickListener(new PlayClickListener());
        stopButton.setOnClickListener(new StopClickListener());
        // Looping starts enabled. The button background is set to the focused icon so the display
        // matches the flag.
        loopEnabled = true;
        loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop_focused);
        loopButton.setOnClickListener(new LoopClickListener());
        skipPrevButton.setOnClickListener(new SkipPrevClickListener());
        skipNextButton.setOnClickListener(new SkipNextClickListener());
        // Controls are initialized after every key and transport listener is attached and before
        // the preset buttons get theirs.
        initControls();
        preset1Button.setOnClickListener(new Preset1ClickListener());
        preset2Button.setOnClickListener(new Preset2ClickListener());
        preset3Button.setOnClickListener(new Preset3ClickListener());
        preset4Button.setOnClickListener(new Preset4ClickListener());
        this.preset5Button.setOnClickListener(new Preset5ClickListener());
        preset6Button.setOnClickListener(new Preset6ClickListener());
        // The banner is sized once the container has been laid out
        (adViewContainer = (FrameLayout) findViewById(com.cyvefen.bestpianokeyboard.R.id.ad_view_container))
                .post(new Runnable() {
            @Override
            public void run() {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                int code = Single_Piano_Activity.ACTIVITY_CODE;
                (activity.adView = new c.b.b.a.a.h(activity))
                        .setAdUnitId(activity.getString(com.cyvefen.bestpianokeyboard.R.string.BannerAd));
                // The container is cleared first so a repeated run never stacks two banners.
                activity.adViewContainer.removeAllViews();
                activity.adViewContainer.addView(activity.adView);
                DisplayMetrics metrics = c.a.a.a.a_2.t(activity.getWindowManager().getDefaultDisplay());
                float density = metrics.density;
                float width = activity.adViewContainer.getWidth();
                // The container width is converted from pixels to density-independent units. If
                // layout has not yet given a width, the screen width is used instead. For example,
                // 1080 px at density 2.75 gives 392.
                c.b.b.a.a.f adSize = c.b.b.a.a.f.a(activity, (int) ((width == 0.0F ? metrics.widthPixels : width) / density));
                activity.adView.setAdSize(adSize);
                e.a_2 builder = new e.a_2();
                e request = new e(builder);
                activity.adView.b(request);
            }
        });
        e.a_2 builder = new e.a_2();
        e request = new e(builder);
        // The interstitial is requested once per create. The loaded ad is kept in interstitialAd
        // only when the load callback fires, so the field stays null until then.
        c.b.b.a.a.x.a_2.a(this, getString(com.cyvefen.bestpianokeyboard.R.string.InterstitialAd), request,
                new c.b.b.a.a.x.b_2() {
            @Override
            public void b(Object loadedAd) {
                c.b.b.a.a.x.a_2 ad = (c.b.b.a.a.x.a_2) loadedAd;
                Single_Piano_Activity.this.interstitialAd = ad;
                // The loaded ad receives a SinglePianoResetTask built on this callback object, not
                // on the activity.
                ad.b(new SinglePianoResetTask(this));
            }
        });
    }
}
