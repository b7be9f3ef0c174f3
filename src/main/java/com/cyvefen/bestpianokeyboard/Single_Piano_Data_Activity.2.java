package com.cyvefen.bestpianokeyboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.ui.SinglePianoDataInstrumentsTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {

    public Button c3Key, d3Key, e3Key, f3Key, g3Key, aKeyButton, b3fKey, b3Key, keyButtonC4, keyButtonD4;
    public Button keyButtonE4, octave3Button, octave5Button, octave6Button, octave2Button, cKeyButton, dKeyButton, f4Key, g4Key, a4Key, b4Key;
    public Button blackKey1, blackKey2, blackKey3, blackKey5, blackKey6, blackKey7, blackKey8, blackKey9, blackKey11, ebKeyButton, b4fKey;
    public boolean slideSecondActive;
    public Button chordFButton, chordEButton, loopButton, menuButton, playlistButton, webPlaylistButton, stopButton;
    public Button playButton, recordButton, prevButton, nextButton;
    public TextView totalTimeText, currentTimeText, statusTextView;
    public boolean drumLoopActive;
    public SeekBar playbackSeekBar;
    public ArrayList<String> musicFiles, soundNames, songNames, chordNames, nameList2, nameList5, fileList, nameList9, activePlaylist;
    public ArrayList<Integer> idList;
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public String currentSongPath, selectedFileName, instrumentName;
    public File fileTwo, fileThree, fileFour, fileOne;
    public c.b.b.a.a.x.a_2 adHelper;
    public File[] fileArray2, audioFiles, fileArray3, fileArray4;
    public int stopSoundId;
    public float posX, posY, posR, posZ;
    public int drumSoundA, drumSoundB, drumSoundD, drumSoundE, drumSoundF, drumSoundG, drumSoundId3, drumSoundId4, drumSoundH, drumSoundId5, drumSoundO, drumSoundR;
    public int cHighStreamIdAlt;
    public int fKeyStreamId;
    public int aStreamIdAlt;
    public int lowKeyStreamId;
    public int ebStreamId;
    public int defaultSoundId;
    public int blackKeySoundId;
    public int aKeyStreamId;
    public int bStreamIdAlt;
    public float masterVolume = 1.0f, keyRate, pressureVolume, drumVolume, playbackSpeed = 1.0f;

    public float defaultScale = 0.5f;

    public int pedalState, sustainMode, pressedCount, currentOctaveIndex = 0, instrumentCount;
    public int selectedFileIndex, octaveShift, activeStreamId2;
    public boolean isLoaded, isAutoPlay, isRecording = false, looping, pressActive, keyHeld, slideActive, isPlaying;

    public int savedVolume = 0;
    public ToggleButton swipeButton, touchToggle, sustainToggle;
    public ImageButton instrumentsButton;

    @SuppressLint({"WrongViewCast", "ClickableViewAccessibility", "RestrictedApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The permission prompt is gated only on CAMERA being denied (-1). If CAMERA is already
        // granted, the storage permissions are never requested here even when they are missing.
        if (Build.VERSION.SDK_INT >= 23 && b.i.c.a_2.a(this, Manifest.permission.CAMERA) == -1) {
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
        instrumentCount = appConstants.instrumentCount;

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

        c3Key = (Button) findViewById(R.id.C_key);
        blackKey1 = (Button) findViewById(R.id.Cs_key);
        d3Key = (Button) findViewById(R.id.D_key);
        e3Key = (Button) findViewById(R.id.E_key);
        blackKey2 = (Button) findViewById(R.id.Ef_key);
        f3Key = (Button) findViewById(R.id.F_key);
        blackKey3 = (Button) findViewById(R.id.Fs_key);
        g3Key = (Button) findViewById(R.id.G_key);
        blackKey5 = (Button) findViewById(R.id.Gs_key);
        aKeyButton = (Button) findViewById(R.id.A_key);
        b3fKey = (Button) findViewById(R.id.Bf_key);
        b3Key = (Button) findViewById(R.id.B_key);
        cKeyButton = (Button) findViewById(R.id.Co_key);
        blackKey7 = (Button) findViewById(R.id.Cos_key);
        dKeyButton = (Button) findViewById(R.id.Do_key);
        ebKeyButton = (Button) findViewById(R.id.Eo_key);
        blackKey8 = (Button) findViewById(R.id.Eof_key);
        f4Key = (Button) findViewById(R.id.Fo_key);
        blackKey11 = (Button) findViewById(R.id.Fos_key);
        g4Key = (Button) findViewById(R.id.Go_key);
        blackKey9 = (Button) findViewById(R.id.Gos_key);
        a4Key = (Button) findViewById(R.id.Ao_key);
        b4fKey = (Button) findViewById(R.id.Bof_key);
        b4Key = (Button) findViewById(R.id.Bo_key);
        blackKey6 = (Button) findViewById(R.id.C2_key);

        //Octave buttons

        keyButtonC4 = (Button) findViewById(R.id.button_octave1);
        keyButtonD4 = (Button) findViewById(R.id.button_octave2);
        keyButtonE4 = (Button) findViewById(R.id.button_octave3);

        octave3Button = (Button) findViewById(R.id.button_octave4);

        octave5Button = (Button) findViewById(R.id.button_octave5);
        octave6Button = (Button) findViewById(R.id.button_octave6);
        octave2Button = (Button) findViewById(R.id.button_octave7);

        instrumentsButton = (ImageButton) findViewById(R.id.button_InstrumentsMain);
        instrumentsButton.setBackgroundResource(R.drawable.button_focused);
        sustainToggle = (ToggleButton) findViewById(R.id.button_Sustain);
        touchToggle = (ToggleButton) findViewById(R.id.button_touch);
        swipeButton = (ToggleButton) findViewById(R.id.button_swipePlayOn);
        // pedalState is forced to 1 on every creation, while sustainMode comes from the
        // Application-wide Constant, so it survives across activities.
        pedalState = 1;
        Constant my_globals = (Constant) getApplication();
        sustainMode = my_globals.soundSus;
        Log.d("SOUNDSUS", "SoundSus: " + sustainMode);
        //Media button

        stopButton = (Button) findViewById(R.id.button_stop);
        recordButton = (Button) findViewById(R.id.button_record);
        prevButton = (Button) findViewById(R.id.button_skip_prev);
        playButton = (Button) findViewById(R.id.button_play);
        nextButton = (Button) findViewById(R.id.button_skip_next);
        loopButton = (Button) findViewById(R.id.button_loop);
        totalTimeText = (TextView) findViewById(R.id.elapsedTimeLabel);
        statusTextView = (TextView) findViewById(R.id.nowPlayingLabel);
        currentTimeText = (TextView) findViewById(R.id.totalTimeLabel);
        menuButton = (Button) findViewById(R.id.button_menu);
        playbackSeekBar = (SeekBar) findViewById(R.id.audio_seekBar);
        playlistButton = (Button) findViewById(R.id.button_playlist);
        webPlaylistButton = (Button) findViewById(R.id.button_webplaylist);
        // Finish media button
        Button volumeButton = (Button) findViewById(R.id.button_volume);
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

        if (((Constant)getApplication()).soundSwitchState == 2) {
            instrumentName = ((Constant)getApplication()).soundSwitch;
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
            b.i.c.b.h.a(res, R.drawable.ic_violin, getTheme());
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
        setupInstrumentControls();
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
        // setupKeyLabels runs after the black text colors are set, so any colors it applies take
        // precedence.
        setupKeyLabels();

        //Listeners
        //Main
        c3Key.setOnTouchListener(new C5KeyTouchListener());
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
        dKeyButton.setOnTouchListener(new E2FlatKeyTouchListener());
        blackKey8.setOnTouchListener(new KeyTouchListener11());
        ebKeyButton.setOnTouchListener(new gTouchListener());
        f4Key.setOnTouchListener(new e4KeyTouchListener());
        blackKey11.setOnTouchListener(new F4KeyTouchListener());
        g4Key.setOnTouchListener(new ModeKeyTouchListener());
        blackKey9.setOnTouchListener(new G2SharpKeyTouchListener());
        a4Key.setOnTouchListener(new KeyTouchListener5());
        b4fKey.setOnTouchListener(new KeyTouchListener4());
        b4Key.setOnTouchListener(new BlackKeyTouchListener4());
        blackKey6.setOnTouchListener(new KeyTouchListener22());

        // Chord button listeners
        ((Button) findViewById(R.id.button_C)).setOnTouchListener(new TripleKeyTouchListener());
        ((Button) findViewById(R.id.button_Cm)).setOnTouchListener(new KeyChordTouchListener());
        ((Button) findViewById(R.id.button_Cs)).setOnTouchListener(new bFlatMinorTouchListener());
        ((Button) findViewById(R.id.button_Csm)).setOnTouchListener(new StopNoteRunnable());
        ((Button) findViewById(R.id.button_D)).setOnTouchListener(new DoubleKeyTouchListener());
        ((Button) findViewById(R.id.button_Dm)).setOnTouchListener(new TripleKeyTouchListener2());
        ((Button) findViewById(R.id.button_Ef)).setOnTouchListener(new GKeyTouchListener());
        ((Button) findViewById(R.id.button_Efm)).setOnTouchListener(new BlackKeyTouchListener());
        chordEButton = (Button) findViewById(R.id.button_E);
        chordEButton.setOnTouchListener(new BlackKeyTouchListener3());
        ((Button) findViewById(R.id.button_Em)).setOnTouchListener(new PianoKeyTouchListener());
        chordFButton = (Button) findViewById(R.id.button_F);
        chordFButton.setOnTouchListener(new KeyPressListener());
        ((Button) findViewById(R.id.button_Fm)).setOnTouchListener(new ChordTouchListener());
        ((Button) findViewById(R.id.button_Fs)).setOnTouchListener(new PressureTouchListener());
        ((Button) findViewById(R.id.button_Fsm)).setOnTouchListener(new fSharpMinorTouchListener());
        ((Button) findViewById(R.id.button_G)).setOnTouchListener(new KeyTouchListener10());
        ((Button) findViewById(R.id.button_Gm)).setOnTouchListener(new KeyTouchListener2());
        ((Button) findViewById(R.id.button_Gs)).setOnTouchListener(new KeyTouchListener8());
        ((Button) findViewById(R.id.button_Gsm)).setOnTouchListener(new gSharpMinorTouchListener());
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
                c.b.b.a.a.e.a_2 adRequestBuilder = new c.b.b.a.a.e.a_2();
                c.b.b.a.a.e adRequest = new c.b.b.a.a.e(adRequestBuilder);


                // Loads an interstitial asynchronously. adHelper stays null until the load
                // callback runs, so any use before then must check for null.
                c.b.b.a.a.x.a_2.a(
                        Single_Piano_Data_Activity.this,
                        getString(R.string.InterstitialAd),
                        adRequest,
                        new c.b.b.a.a.x.b_2() {
                            @Override
                            public void b(Object o) {
                                adHelper = (c.b.b.a.a.x.a_2) o;
                                adHelper.b(new SinglePianoDataInstrumentsTask(this));
                            }
                        });

    }

    /**
     * Schedules a one-shot fade of bbStreamId on drumSoundPool 80 ms after it runs; the stream id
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
                    drumSoundPool.setVolume(bbStreamId, volume, volume);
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
                    drumSoundPool.setVolume(cHighStreamId, fVolume, fVolume);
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
                    drumSoundPool.setVolume(activeStreamId, fVolume, fVolume);
                }
            }
        }
    }

}
