package com.cyvefen.bestpianokeyboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import app.ui.SinglePianoResetTask;
import c.b.b.a.a.AdRequest;
import com.cyvefen.bestpianokeyboard.mycreation.MyCreationActivity;
import common.app.util.helpers.AppUtils;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public static final int PLAYSTATE_IDLE = 0;
    public float primaryPlaybackRate;
    public int soundId1;
    public int drumSoundAlt;
    public int keySoundAlt2;
    public boolean keyPressed1;
    public Button keyButton1;
    public SeekBar mediaSeekBar;
    public c.b.b.a.a.AdView adHolder;
    public float secondaryPlaybackRate;
    public int drumSoundIdB;
    public int soundId2;
    public int soundId3;
    public boolean keyPressed2;
    public Button keyButton2;
    public SeekBar bank2SeekBar;
    public int rawSound1;
    public c.b.b.a.a.x.a_2 adListener;
    public float pendingRate;
    public int soundId4;
    public int pendingStreamId;
    public int secondaryStreamId;
    public boolean keyPressed3;
    public Button keyButton3;
    public SeekBar bank1SeekBar;
    public int rawSound2;
    public float pressureScale;
    public int drumSoundId;
    public int soundId5;
    public int soundId6;
    public boolean keyPressed4;
    public Button keyButton4;
    public SoundPool primarySoundPool;
    public int highShortSample;
    public String soundEffectName;
    public float sixthVolume;
    public int pendingSoundIdB;
    public int pendingSoundIdC;
    public int echoStreamId;
    public boolean keyPressed5;
    public Button keyButton5;
    public SoundPool releaseSoundPool;
    public float seventhVolume;
    public int soundId7;
    public int soundId8;
    public boolean keyPressed6;
    public Button keyButton6;
    public SoundPool secondarySoundPool;
    public int rawSound3;
    public ArrayList<String> playlistFileNames;
    public float eighthVolume;
    public int soundId9;
    public int drumStreamIdE;
    public int harmonyStreamId;
    public boolean keyPressed7;
    public Button keyButton7;
    public SoundPool drumSoundPool;
    public ArrayList<Integer> playlistIds;
    public float releaseVolume;
    public int soundId10;
    public int soundId11;
    public int soundId12;
    public boolean keyPressed8;
    public Button keyButton8;
    public boolean keyPressed9;
    public int rawSound4;
    public int playlistIndex;
    public int fadeStreamIdA;
    public int lastStreamId;
    public int secondaryStreamId2;
    public boolean keyPressed10;
    public Button loopButton;
    public String deviceLanguage;
    public long currentTrackId;
    public int soundId13;
    public int soundId14;
    public int soundId15;
    public boolean keyPressed11;
    public Button keyButton9;
    public float leftVolume;
    public int rawSound5;
    public int fadeStreamIdB;
    public int pianoStreamId;
    public int pianoFadeSoundId;
    public boolean keyPressed12;
    public Button keyButton10;
    public float rightVolume;
    public int sampleSetIndex;
    public int soundId16;
    public int soundId17;
    public boolean keyPressed13;
    public Button keyButton11;
    public float playbackRate;
    public int rawSound6;
    public int drumFadeSoundId;
    public int bassStreamId;
    public boolean keyPressed14;
    public Button keyButton12;
    public String recordingName;
    public int soundId18;
    public int soundId19;
    public boolean keyPressed15;
    public Button keyButton13;
    public String recordingPath;
    public int rawSound7;
    public int soundId20;
    public int soundStreamId;
    public int pianoStreamId2;
    public boolean keyPressed16;
    public Button keyButton14;
    public Button keyButton15;
    public int chordStreamId;
    public int playMode;
    public int soundId21;
    public boolean keyPressed17;
    public Button keyButton16;
    public Button keyButton17;
    public int rawSound8;
    public int currentSampleIndex;
    public int soundId22;
    public int trebleStreamId;
    public boolean keyPressed18;
    public Button keyButton18;
    public Button keyButton19;
    public int soundId23;
    public int recordSoundId;
    public int soundId24;
    public boolean keyPressed19;
    public Button keyButton20;
    public Button keyButton21;
    public int rawSound9;
    public int blackKeyStreamId;
    public int sustainState;
    public int melodyStreamId;
    public boolean keyPressed20;
    public Button keyButton22;
    public Button keyButton23;
    public int rawSound10;
    public int tailStreamId;
    public boolean keyPressed21;
    public Button keyButton24;
    public int rawSound11;
    public int soundId25;
    public int soundId26;
    public int playlistPosition;
    public boolean keyPressed22;
    public Button keyButton25;
    public int rawSound12;
    public int rawSound13;
    public int keyStreamId;
    public int lastStreamId2;
    public int soundId27;
    public boolean keyPressed23;
    public Button keyButton26;
    public int rawSound14;
    public int soundId28;
    public int soundId29;
    public int playbackPosition;
    public boolean keyPressed24;
    public Button keyButton27;
    public int rawSound15;
    public int rawSound16;
    public int soundId30;
    public int soundId31;
    public boolean keyPressed25;
    public boolean keyPressed26;
    public TextView instrumentsMainLabel;
    public int rawSound17;
    public float noteRate1;
    public int volumeLevel;
    public int soundId32;
    public boolean keyPressed27;
    public boolean keyPressed28;
    public TextView statusLabel;
    public int rawSound18;
    public int rawSound19;
    public int soundId33;
    public int soundId34;
    public boolean keyPressed29;
    public boolean keyPressed30;
    public TextView nowPlayingLabel;
    public int rawSound20;
    public float noteRate2;
    public int soundId35;
    public int soundId36;
    public boolean loopEnabled;
    public boolean keyPressed31;
    public ImageView keyImage1;
    public int rawSound21;
    public int rawSound22;
    public int activeStreamB;
    public int soundId37;
    public boolean keyPressed32;
    public boolean keyPressed33;
    public ImageView keyImage2;
    public int rawSound23;
    public int soundId38;
    public int soundId39;
    public boolean keyPressed34;
    public boolean keyPressed35;
    public ImageView keyImage3;
    public int rawSound24;
    public int rawSound25;
    public int soundId40;
    public int soundId41;
    public boolean isRecording;
    public boolean keyPressed36;
    public ImageView keyImage4;
    public int rawSound26;
    public int rawSound27;
    public int bellSoundId;
    public int soundId42;
    public boolean isPlaying;
    public boolean keyPressed37;
    public ImageView keyImage5;
    public int rawSound28;
    public int rawSound29;
    public int soundId43;
    public int soundId44;
    public boolean keyPressed38;
    public boolean keyPressed39;
    public ImageView keyImage6;
    public int rawSound30;
    public ImageView keyImage7;
    public float noteRate3;
    public int soundId45;
    public int soundId46;
    public boolean keyPressed40;
    public boolean keyPressed41;
    public File externalMusicDir;
    public int rawSound31;
    public ImageView keyImage8;
    public float noteRate4;
    public int drumKeySoundId;
    public int soundId47;
    public boolean keyPressed42;
    public boolean keyPressed43;
    public File recordingsDir;
    public ImageView keyImage9;
    public float noteRate5;
    public int soundId48;
    public int soundId49;
    public boolean keyPressed44;
    public File recordingFile;
    public ImageView keyImage10;
    public float noteRate6;
    public int soundId50;
    public boolean keyPressed45;
    public boolean keyPressed46;
    public File soundFile;
    public ImageView keyImage11;
    public float noteRate7;
    public int currentOctave;
    public int loopStreamId;
    public boolean keyPressed47;
    public boolean keyPressed48;
    public ImageView keyImage12;
    public ImageView keyImage13;
    public float noteRate8;
    public int soundId51;
    public int soundId52;
    public boolean keyPressed49;
    public boolean keyPressed50;
    public ArrayList<String> externalFileNames;
    public ImageView keyImage14;
    public float noteRate9;
    public int soundId53;
    public int soundId54;
    public boolean keyPressed51;
    public Button keyButton28;
    public ArrayList<String> activeSongTitles;
    public int rawSound32;
    public File[] musicFiles;
    public float noteRate10;
    public int drumPlayedStream;
    public int noteOffset;
    public boolean keyPressed52;
    public Button keyButton29;
    public ArrayList<String> trackNames;
    public File[] recordFiles;
    public float noteRate11;
    public int releaseStreamId;
    public int soundId55;
    public boolean keyPressed53;
    public Button keyButton30;
    public ArrayList<String> trackPaths;
    public File[] savedFiles;
    public float noteRate12;
    public int soundId56;
    public int drumActiveStream;
    public boolean keyPressed54;
    public Button keyButton31;
    public ArrayList<String> activePlaylist;
    public File[] sharedFiles;
    public float noteRate13;
    public int idleSoundId;
    public int soundId57;
    public boolean keyPressed55;
    public Button keyButton32;
    public ArrayList<String> playlistFiles;
    public PopupMenu popupMenu;
    public float playRate;
    public float noteRate14;
    public int soundId58;
    public int tapCount;
    public boolean keyPressed56;
    public Button keyButton33;
    public ArrayList<String> recordingNames;
    public ToggleButton touchToggle;
    public float noteRate15;
    public int drumStreamIdD;
    public int soundId59;
    public boolean keyPressed57;
    public Button keyButton34;
    public ArrayList<String> recordingPaths;
    public ToggleButton swipePlayToggle;
    public float touchX;
    public float noteRate16;
    public int soundId60;
    public int soundId61;
    public boolean keyPressed58;
    public Button keyButton35;
    public ArrayList<String> queueNames;
    public float sustainVolume;
    public float noteRate17;
    public int lastStreamId3;
    public int harmonyFadeStreamId;
    public boolean keyPressed59;
    public Button keyButton36;
    public String instrumentName;
    public float touchY;
    public float noteRate18;
    public int soundId62;
    public int soundId63;
    public boolean keyPressed60;
    public Button keyButton37;
    public String soundName;
    public float volumeHigh;
    public int soundId64;
    public int activeStreamId2;
    public int sustainStreamId;
    public boolean keyPressed61;
    public Button keyButton38;
    public float fadeStartVolume;
    public int cKeySoundId;
    public int soundId65;
    public int soundId66;
    public boolean keyPressed62;
    public Button keyButton39;
    public MediaRecorder mediaRecorder;
    public TextView elapsedTimeLabel;
    public float fadeEndVolume;
    public int bankSelection;
    public int primaryStreamIdCopy;
    public int noteStreamId;
    public boolean keyPressed63;
    public Button keyButton40;
    public int rawSound33;
    public float currentPlayRate;
    public int soundId67;
    public int soundId68;
    public int soundId69;
    public boolean keyPressed64;
    public Button keyButton41;
    public SeekBar audioSeekBar;
    public int lowShortSample;
    public FrameLayout adContainer;
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public float pitchOne = 1.0F;
    public float pitchHalf = 0.5F;
    public float pitchFiveEighths = 0.625F;
    public float pitchTwoThirds = 0.6666667F;
    public float pitchThreeQuarters = 0.75F;
    public float pitch0838 = 0.838F;
    public float pitchFifteenSixteenths = 0.9375F;
    public float pitch0561 = 0.561F;
    public float pitch0528 = 0.528F;
    public float pitch0593 = 0.593F;
    public float pitchSeventeenTwentyFourths = 0.7083334F;
    public float pitchNineteenTwentyFourths = 0.7916666F;
    public float pitchEightyFiveNinetySixths = 0.8854166F;
    public float pitchSeventeenSixteenths = 1.0625F;
    public float mainVolume = 1.0F;
    public float pitchNineEighths = 1.125F;
    public float pitchNineteenSixteenths = 1.1875F;
    public float pitchFiveFourths = 1.25F;
    public float pressureVolume = 1.0F;
    public float pitchFourThirds = 1.3333F;
    public float secondaryVolume = 0.8F;
    public float pitchSeventeenTwelfths = 1.4166F;
    public int bank1VolumeProgress = 0;
    public int bank2VolumeProgress = 0;
    public int instrumentIndex = 0;
    public int pressureMode = 1;
    public String currentTrackName = null;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public boolean shuffleEnabled = false;
    public float currentVolume = 1.0F;
    public boolean playlistModeEnabled = false;
    public int touchState;
    public int soundId70;
    public int touchCount1;
    public int touchCount3;
    public int touchCount5;
    public int touchCount6;
    public int touchCount8;
    public int touchCount10;
    public int touchCount12;
    public int touchCount13;
    public int touchCount15;
    public int touchCount17;
    public int touchCount18;
    public int touchCount20;
    public int touchCount22;
    public int touchCount24;
    public int touchCount25;
    public int touchCount27;
    public int touchCount29;
    public int touchCount30;
    public int touchCount2;
    public int touchCount4;
    public int touchCount7;
    public int touchCount9;
    public int touchCount11;
    public int touchCount14;
    public int touchCount16;
    public int touchCount19;
    public int touchCount21;
    public int touchCount23;
    public int touchCount26;
    public int touchCount28;
    public int touchCount31;
    public boolean sustainEnabled;
    public boolean labelsEnabled;
    public final Handler handler = new Handler(android.os.Looper.getMainLooper(), new ProgressCallback());
    public boolean keyPressed65;
    /**
     * Read by the banner setup when it runs; its value is not used there.
     */
    public static final int ACTIVITY_CODE = 1;
    public c.b.b.a.a.AdView adView;
    public int keyStream;
    public ArrayList<String> extraTitles;
    public Button playButton;
    public ArrayList<Integer> extraValues;
    public Button recordButton;
    public boolean bank2On;
    public int sustainStream;
    public Button menuButton;
    public Button playlistButton;
    public Button webPlaylistButton;
    public String musicDirPath;
    public String soundSwitch2;
    public Button skipNextButton;
    public int soundSus;
    public Button skipPrevButton;
    public Button stopButton;
    public Button sustainButton;
    public int soundSus2;
    public Button volumeButton;
    public int octaveIndex;
    public TextView totalTimeLabel;
    public int savedSetting;
    public ImageView preset4Button;
    public ImageView preset1Button;
    public ImageView preset3Button;
    public int noteStream;
    public ImageView preset5Button;
    public int bankStream;
    public int bank2Stream;
    public ImageView preset2Button;
    public int playStream;
    public boolean isPaused;
    public ImageView preset6Button;
    public ImageView octaveButton5;
    public boolean sustainOn;
    public File recordsDir;
    public ImageView octaveButton4;
    public float sustainRate;
    public File musicFolder;
    public ImageView octaveButton3;
    public int loopStream;
    public int recordStream;
    public boolean touchOn;
    public File usbMusicDir;
    public ImageView octaveButton2;
    public boolean swipeOn;
    public File extSdMusicDir;
    public ImageView octaveButton1;
    public int previewStream;
    public boolean octaveShifted;
    public ImageView instruments2Button;
    public ImageView octaveButton6;
    public float fadeStep;
    public int touchStream;
    public ArrayList<String> recordNames;
    public ImageView octaveButton7;
    public float fadeVolume;
    public boolean presetChanged;
    public File[] extSdMusicFiles;
    public int swipeStream;
    public ArrayList<String> moreNames;
    public File[] usbMusicFiles;
    public ArrayList<String> otherNames;
    public float touchVolume;
    public int chordStream;
    public boolean volumeShown;
    public ArrayList<String> playlist;
    public ArrayList<String> spareNames;
    public int presetIndex;
    public ArrayList<String> usbMusicNames;
    public float swipeVolume;
    public int touchMode;
    public boolean menuShown;
    public ArrayList<String> musicNames;
    public float volumeLeft;
    public float masterVolume;
    public ArrayList<String> extSdMusicNames;
    public float volumeRight;
    public int instrument2Index;
    public String soundSwitch;
    public float volumeMain;
    public boolean playlistShown;
    public boolean webPlaylistShown;
    public float volumeSecond;
    public int recordIndex;
    public int trackPosition;
    public boolean recordSaved;
    public int trackDuration;
    public int loopCount;
    public boolean keysLocked;
    public FrameLayout adViewContainer;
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

    public int altSoundId;
    public float drumVolumeTmp;
    public int checkNum;
    public int bassSoundId;
    public float currentPitch;
    public int releaseSoundId;
    public boolean fadeOutPending;
    public int pianoSoundId;
    public boolean fadeOutPendingB;
    public int activeNoteCount;
    public int chimeSoundId;
    public int altPressMode;
    public int currentSoundId2;
    public float defaultVolumeScale = 0.5F;
    public float baseVolume = 0.6666667F;
    public float defaultVolume = 0.75F;
    public float drumVolume = 0.528F;
    public float keyVolumeHigh2 = 1.0625F;
    public float currentRate = 1.0F;
    public int outerCounter;

    public int currentSoundId;

 // c4long raw resource
    public int lowLongSample;
 // c5long raw resource
    public int highLongSample;

    public String instrumentName2;

    public int octave;

    public int activeCount;
    public int instrumentCode;
    public int drumCSharp6;
    public int drumD6;
    public int drumDSharp6;
    public int drumF6;
    public int drumGSharp6;
    public int drumBFlat6;
    public int drumE6;
    public int drumFSharp6;
    public int drumG6;
    public int drumA6;
    public int drumB6;
    public int drumCSharp7;
    public int drumD7;
    public int drumDSharp7;
    public int drumF7;
    public int drumGSharp7;
    public int drumBFlat7;
    public int drumE7;
    public int drumFSharp7;
    public int drumG7;
    public int drumA7;
    public int drumB7;
    public int blackKeyAStreamId;
    public boolean fadeOutPendingB2;
    public boolean fadeOutPending2;
    public boolean fadeOutPendingC;
    public int pendingStreamId2;
    public int gKeySoundId;
    public int lowPianoSoundId;
    public int drumSoundA;
    public int drumSoundB;
    public int drumSoundC;
    public float noteRateD;
    public float noteRateE;
    public float noteRateF;
    public int touchState2;
    public float keyVolumeHigh = 0.7916666F;

    public int soundId;

    //Sounds
    public int c3SmallSample;
    /**
     * Every branch of selectSoundSet assigns this, but only when the name matches. An unknown name
     * leaves the value from the previous selection, or 0 if none.
     */
    public int c3LargeSample;
    /**
     * Only branches that list a small sample assign this. Instruments with only large samples
     * leave whatever an earlier selection stored here.
     */
    public int c4SmallSample;
    public int c4LargeSample;

    /**
     * Not touched by the code here.
     */
    public int counter;
    public boolean loopFlag;
    public int keyIndex;
    public int noteIndex;
    public Button altBlackKeyButton;
    public boolean secondaryFadePending;
    public int pressedStreamId;
    public float volumeLevel2;
    public boolean keyFadePending;
    public float touchSlop;
    public boolean drumsFadePending;
    public boolean keyHeld;
    public int altStreamId;
    public int pressCount;
    public int drumsSoundId;
    /**
     * Playback-rate multipliers for SoundPool.play, which must stay within 0.5 to 2.0; for
     * example, 0.9375 is 15/16 and 1.125 is 9/8 of the sample's own pitch.
     */
    public float highKeyRate = 0.838F;
    public float highRate = 1.1875F;
    public boolean heldFadePending;
    public int secondarySoundId;
    public boolean echoMuted;
    public int drumE4SoundId;
    public int pedalState;
    public boolean tenorFadePending;
    public int pendingSoundId;
    public int eb4StreamId;
    public int echoState;
    public int e4StreamId;
    public int progressStart;
    public int playbackProgress;
    public float touchStartX;
    public float touchLastX;
    public int fadeMode;
    public boolean bassFadePending;
    public float touchLastY;
    public float touchStartY;
    public float lowKeyRate = 0.625F;
    public float baseRate = 0.561F;
    public float middleRate = 0.593F;
    public float defaultPlayRate = 0.7083334F;
    public float notePlayRate = 1.0F;
    public int loadedSoundCount;
    public int selectionIndex;
    public int activeStreamId;
    public int activeKeyCount;
    public boolean tertiaryFadeEnabled;
    public int sustainedStreamId;
    public int lowKeySoundId;
    public int highKeySoundId;
    public int cachedSoundId;
    public int repeatMode;
    public boolean pianoFadeEnabled;
    public float primaryVolume;
    public boolean voiceFadeEnabled;
    public float midKeyRate = 0.593F;
    public float topRate = 1.25F;
    public int selectedInstrumentMode;
    public int primaryStreamId;
    public boolean drumTouched;
    public int cKeyPrimaryStreamId;
    public boolean fadeF5S2Pending;
    public int cymbalSoundId2;
    public int cKeyReleaseStreamId;
    public int drumStreamId;
    public int drumAltStreamId;
    public int effectStreamId;
    public boolean pressedFlagF3;
    public File selectedFile;
    public int altSoundIdJ;
    public int keyF7StreamId;
    public int cKeyDrumSoundId;
    public int pendingNoteId;
    public float mediumKeyRate = 0.593f;
    public float defaultRate = 1.3333f;
    public int pressedKeyId;
    public float keyTouchSlop;
    public int drumSoundId2;
    public int recordingState;
    public float noteVolumeLow;
    public float keyTopY;
    public float keyBottomY;
    public float blackKeyBottomY;
    public int sustainSoundId2;
    public float baseVolume2;
    public int rimSoundId;
    public int activeNoteCount2;
    public int drumStreamIdAlt;
    public int crashSoundId;
    public int drumSoundId4;
    public int altNoteTrack2;
    public float keyVolumeTmp;
    public int extraStreamId;
    public int sustainSoundId;
    public float altNoteTrackRate;
    public int shuffleIndex;
    public int extraSoundId;
    public float noteRate;
    public int drumStreamIdAlt2;
    public int drumStreamId2Alt;
    public float pitchRate;
    public int fadeStreamId;
    public int echoSoundId;
    public float midLowKeyRate = 0.7083334f;
    public float midHighKeyRate = 0.8854166f;
    public int keyC1Down;
    public int keyD1Down;
    public int keyE1Down;
    public int keyF1Down;
    public int keyG1Down;
    public int keyA1Down;
    public int keyB1Down;
    public int keyC2Down;
    public int keyD2Down;
    public int keyE2Down;
    public int keyF2Down;
    public int keyG2Down;
    public int keyA2Down;
    public int keyB2Down;
    public int keyC3Down;
    public int keyD3Down;
    public int keyE3Down;
    public int keyF3Down;
    public int keyCSharp1Down;
    public int keyDSharp1Down;
    public int keyFSharp1Down;
    public int keyGSharp1Down;
    public int keyASharp1Down;
    public int keyCSharp2Down;
    public int keyDSharp2Down;
    public int keyFSharp2Down;
    public int keyGSharp2Down;
    public int keyASharp2Down;
    public int keyCSharp3Down;
    public int keyDSharp3Down;
    public int keyFSharp3Down;
    public float savedVolume;
    public float savedRate;
    public boolean fadeOutEnabled;
    public boolean autoPlayEnabled;

    /* playback rates, each roughly one equal-tempered semitone from the next */
    public float fullVolume = 1.0F;
    public float keyRate = 0.593F;
    public float blackKeyPlaybackRate = 0.8854166F;
    /**
     * 1.25 is a 5:4 ratio, about four semitones above the base.
     */
    public float drumVolumeBoost = 1.25F;
    public float drumRate = 1.4166F;
    public boolean drumsMuted;
    public boolean autoPlay;


    public int touchState1;

    public float cVolumeLevel ;
    public int counterI6;
    public int clapSoundId;
    public boolean drumPlaying2;
    public boolean fadeOutKeyPending;
    public int whiteKeyStreamId;
    public boolean fadeOutDrumPending;
    public int lastSoundId;
    public float panPosition;
    public int whiteKeySoundId;
    public int nextSoundId;
    public int nextStreamId;
    public int queuedSoundId;
    public int drumKickSoundId;
    public int queuedStreamId;
    public int spareSoundId;
    public int loadedSoundId;
    public int activeSoundId;

    /**
     * fadeLevel is a float, so fractional levels are possible. Nothing in this method reads or
     * writes it.
     */
    public float fadeLevel;
    public boolean fadeStream1Flag;
    public int playCountSound;
    public int playCountStream;
    public boolean fadeStream2Flag;
    public int settingsStreamId;

    public int fSharp2StreamId;

    public int altNoteTrack;

    public int secondaryNoteTrack;


    // ===================== FLAGS / STATE =====================


    public boolean drumFadeRequested;

    public boolean drumStarted;


    public float baseVolume3;
    public int keyReleaseMode;
    public int releaseMode;
    public boolean keyPlaying;
    public int drumSustainSoundId;
    public boolean drumsEnabled;
    public boolean sustainPlaying;
    public ImageView backgroundView;
    public boolean fadeFlag;
    public ImageView overlayView;
    public int keySoundId;
    public int keySustainSoundId;
    public boolean recordToggled;
    public int keyReleaseSoundId;
    public int hiHatSoundId;
    public boolean loopFlagH;
    public boolean drumPlaying;
    public int altSoundBase;
    public int bankIndex;
    public boolean noteLatched;
    public int lowKeyPlayMode;
    public int drumSoundIdB2;
    public boolean notePlaying;
    public int pianoSustainSoundId;
    public int clapPadSoundId;
    public boolean pressedFlagD;
    public int lastNoteIndex;
    public boolean pressedFlagG;
    public int altState;
    public float drumVolume2;
    public int drumPadSoundId;
    public int touchSoundId;
    public float secondaryPressureVolume = 0.8F;
    public int touchStateInit = 0;
   public int layerSound17;
   public Button rightButton;
   public int layerSound18;
   public int layerSound19;
   public Button leftButton;
   public int layerReleaseSoundId;
   public int layerSound20;
   public int layerSound21;
   public boolean layerPlaying;
   public int layerSoundId;
   public int releaseSoundOff;
   public int altLayerSound;
   public int layerReleaseOff;
   public int layerStream1;
   public int keyStream1;
   public boolean recording;
   public boolean playingBack;
   public boolean looping;
   public int startNote;
   public int endNote;
   public boolean paused;
   public float lastRawX;
   public File audioFile;
   public int slideLocked;
   public int sustainMode;
   public float touchRawX;
   public String keyInstrumentName;
   public int layerSound16;
   public float scaleFactor = 0.561F;
   public float keyVolume = 1.0F;
   public float layerVolume = 0.8F;
   public int slideState;
    public boolean loopFlagK;
    public int heldStreamId;
    public int keyboardState;
    public boolean usbMusicDirFlag;
    public boolean loopFlagQ;
    public boolean loopFlagR;
    public boolean loopFlagO;
    public int drumBaseId;
    public int instrumentMode;
    public int selectedMode2;
    public float pressVolume;
	public int cowbellSoundId;
	public int drumB7SoundId;
	public int drumPlayId;
	public int drumIdE4;
	public float drumStreamVolume;
	public int fadeOutRightPool;
	public int closedHatSoundId;
	public int drumSecondaryStreamId;
	public boolean fadeAmbiencePending;
	public int drumReleaseMode;
    public float keyRateA;
    public int padStreamId;
    public int padSustainSoundId;
    public boolean padPlaying;
    public int keyState;
    public boolean padSustainPlaying;
    public boolean fadeStream6Flag;
    public int altKeySoundId;
    public boolean pianoNoteActive, harmonyStarted, secondaryKeyHeld;
    public float noteRateA;
    public int drumHarmonyId;
    public int fallbackSoundId;
    public Button extraKeyButton;
    public int drumKeySustainReleaseSoundId;
    public int drumStreamIdB;
    public int keySustainReleaseSoundId;
    public int cymbalSoundId;
    public int defaultKeySoundId;
    public boolean fadeSixQueued;
    public int defaultSustainSoundId;
    public int delayedFadeStreamId;
    public int keyboardMode;
    public boolean secondaryStarted;
    public boolean loopFading;
    public boolean metronomeOn;
    public ImageView iconView;
    public int drumTapCount;
    public int drumStreamPrimary;
    public boolean voiceModeEnabled;
    public ImageView badgeView;
    public int drumStreamSecondary;
    public boolean loopStarted;
    public File storageFile;
    public int primarySoundId;
    public int streamIdHigh;
    public int chimeStreamId;
    public int upperNoteStreamId;
    public int lowerNoteStreamId;
    public int keyTouchState;
    public float touchX11;
    public int songBeat;
    public float touchY12;
    public float keyLocationX;
    public int drumKeyReleaseSoundId;
    public int nextScreen;
    public float keyVolumeLow = 0.593F;

    public static final int REQUEST_CODE = 101;
    public File fileDirectory;
    public ArrayList<String> songFileNames;
    public ArrayList<String> songNames;
    public float volumeLevelScale = 0.561f;
    public float lastTouchX;
    public float baseRate2;
    public int mainNoteSoundId, drumSecondaryId;
    public boolean primaryFadeEnabled;
    public boolean noteSustained;
    public boolean drumFadeEnabled;

    public int lastPressure;
    public int drumSoundId3;
    public int selectedSongIndex;
    public int touchState3;
    public long selectedSongId;
    public int padSoundId;
    public int drumLayerSoundId;
    public int releaseSoundId2;
    public int holdState;
    public boolean backingDisabled;
    public int loopState;
    public int keySoundId2;
    public int currentBackingSoundId;
    public int releaseSoundFlag;
    public int backingSoundId2;
    public int releaseSoundFlag2;
    public int selectedPlaylistIndex;
    public boolean backingPlaying;
    public int chordIndex;
    public int patternIndex;
    public int recordStep;
    public int playStep;
    public boolean labelsShown;
    public int layoutIndex;
    public File playlistFile;
    public boolean firstLaunch;
    public int slideMode;
    public ArrayList<String> savedTitles;
    public ArrayList<String> currentEntries;
    public float pitchOffset;
    public ArrayList<String> savedEntries;
    public ArrayList<String> currentTitles;
    public int backingSoundId;
    public Button upperKeyButton;
    public int scrollOffset;
    public Button lowerKeyButton;
    public float lowRate = 0.561F;
    public float backingVolume = 0.8F;
    public String selectedTitle = null;
    public boolean altLayout;

    public int mainKeyStream;
    public int auxSoundId;
    public int mainStreamId;
    public int auxStreamId;
    public int baseSoundId;
    public int recordFlag;
    public int mainChordStream;
    public int adCounter;
    public boolean labelsVisible;
    public int scrollPosition;
    public boolean menuOpen;
    public int gestureState;
    public boolean dialogShown;
    public Button lastKeyButton;
    public int layerKeyStream;
    public Button firstKeyButton;
    public float scaleStart;
    public float scaleEnd;
    public int selectionState;
    public float lastRawY;
    public float dragDistance;
    public int savedPosition;
    public int layerStreamId;
    public float minRate = 0.561F;
    public float midRate = 0.593F;
    public int spareStreamId;
    public boolean keyPressed;
    public boolean sustainActive;
    public boolean fadeActive;
    public int soundIndex;
    public boolean slideActive;
    public boolean holdActive;
    public int scrollDirection;
    public float slideRate;
    public int keySustainStreamId;
    public int releaseNoteId;
    /**
     * This is 2/3 of normal speed. SoundPool accepts playback rates from 0.5 to 2.0, so every rate
     * kept here must stay in that range.
     */
    public float pianoRate = 0.6666667F;
    /**
     * This is below pianoRate but still above SoundPool's 0.5 minimum rate.
     */
    public float lowPianoRate = 0.561F;
    /**
     * When this is 1, light touches set pressureVolume from the touch pressure. Any other value
     * leaves the volume unchanged.
     */
    public int velocityMode = 1;
    public int firstKeyReleaseSoundId;
    public int firstKeySecondaryStream;
    public boolean firstKeyPlaying;
    public int sampleStreamId;
    public Button firstKeyNextButton;
    public int firstKeyDrumHit;
    public int pedalSoundId;
    public int firstKeyPrimaryStream;
    public boolean firstKeySustainPlaying;
    public int firstKeyDrumSustainId;
    public float lastTouchY;
    public int firstKeyDrumSoundId;
    public int keyPressSoundId2;
    public int soundIdM2;
    public int soundIdO1;
    public int soundIdP0;
    public float currentPitchVolume;
    public boolean keyActive;
    public boolean keyReleased;
    public int playbackIndex;
    public boolean keyFading;
    public File recordFile;
    public float pressRateAlt;
    public float releaseRate;
    public float startX;
    public float startY;
    public boolean isLooping;
    public float pressRate = 0.561F;
    public float pitchRate2 = 0.593F;
    public float pitchRate3 = 0.7083334F;
    public float pitchRate4 = 1.0F;
    public float pitchRate5 = 1.25F;
    public float pitchRate6 = 1.3333F;
    public float pitchRate7 = 1.4166F;
	public int drumSoundFallback;
	public long duration;
	public int currentIndex;
	public ArrayList<String> fileNameList;
	public int secondaryReleaseSoundId;
	public int pianoStreamFourth;
	public int lowSoundId;
	public int primaryReleaseMode;
	public int selectedKey;
	public int lowSecondarySoundId;
	public int secondaryReleaseMode;
	public float keyOffset;
	public boolean secondaryPlaying;
	public int slowFadeStreamId;
	public int moveMode;
	public float downX;
	public float downY;
	public int altSecondarySoundId;
	public float lastX;
	public float lastY;
	public boolean alternateKeys;

    public static final int MAX_VOICES = 10;
    public boolean drumPressed;
    public boolean drumHeld;
    public int currentTrackIndex;
    public long trackId;
    public boolean muted1;
    public boolean muted2;
    public boolean muted3;
    public int startTime;
    public int finalTime;
    public boolean muted4;
    public boolean secondaryPlaying2;
    public float secondRate = 0.593F;
    public float thirdRate = 0.7916666F;


    /**
     * Silences every sounding key at once. Nothing happens unless touchState is 1, so calling this
     * twice in a row is harmless: the first call sets touchState back to 0 and the second only
     * clears the key backgrounds and touch position.
     */
    public void resetPlayback() {
        resetKeyBackgrounds();
        touchX = 0.0F;
        touchY = 0.0F;

        // All touch counters go back to zero before any stream is stopped, so a new press after a
        // reset starts counting from scratch even when neither pool branch below runs.
        if (touchState == 1) {
            touchCount1 = touchCount2 = touchCount3 = touchCount4 = touchCount5 = touchCount6 = touchCount7 = touchCount8 = 0;
            touchCount9 = touchCount10 = touchCount11 = touchCount12 = touchCount13 = touchCount14 = touchCount15 = touchCount16 = 0;
            touchCount17 = touchCount18 = touchCount19 = touchCount20 = touchCount21 = touchCount22 = touchCount23 = touchCount24 = 0;
            touchCount25 = touchCount26 = touchCount27 = touchCount28 = touchCount29 = touchCount30 = touchCount31 = 0;
            // Stream IDs here belong to primarySoundPool and are stopped only when playMode is 1.
            // Moving an ID into this list from the secondary list, or the reverse, stops it on the
            // wrong pool, and the note keeps sounding.
            if (playMode == 1) {
                primarySoundPool.stop(fadeStreamIdB);
                primarySoundPool.stop(chordStreamId);
                primarySoundPool.stop(drumPlayedStream);
                primarySoundPool.stop(blackKeyStreamId);
                primarySoundPool.stop(keyStreamId);
                primarySoundPool.stop(volumeLevel);
                primarySoundPool.stop(activeStreamB);
                primarySoundPool.stop(bellSoundId);
                primarySoundPool.stop(drumKeySoundId);
                primarySoundPool.stop(currentOctave);
                primarySoundPool.stop(idleSoundId);
                primarySoundPool.stop(drumStreamIdD);
                primarySoundPool.stop(activeStreamId2);
                primarySoundPool.stop(lastStreamId3);
                primarySoundPool.stop(drumSoundAlt);
                primarySoundPool.stop(primaryStreamIdCopy);
                primarySoundPool.stop(pendingStreamId);
                primarySoundPool.stop(drumStreamIdE);
                primarySoundPool.stop(pendingSoundIdC);
                primarySoundPool.stop(pianoStreamId);
                primarySoundPool.stop(lastStreamId);
                primarySoundPool.stop(drumFadeSoundId);
                primarySoundPool.stop(soundStreamId);
                primarySoundPool.stop(recordSoundId);
                primarySoundPool.stop(lastStreamId2);
                // touchState is cleared in each pool branch rather than once after both. When
                // playMode and sustainState are both other than 1, touchState stays 1 and the next
                // reset runs again.
                touchState = 0;
            }
            // The secondarySoundPool streams are tied to sustainState, not playMode, so the two
            // pools can be silenced independently of each other.
            if (sustainState == 1) {
                secondarySoundPool.stop(loopStreamId);
                secondarySoundPool.stop(noteOffset);
                secondarySoundPool.stop(drumActiveStream);
                secondarySoundPool.stop(tapCount);
                secondarySoundPool.stop(harmonyFadeStreamId);
                secondarySoundPool.stop(noteStreamId);
                secondarySoundPool.stop(sustainStreamId);
                secondarySoundPool.stop(keySoundAlt2);
                secondarySoundPool.stop(secondaryStreamId);
                secondarySoundPool.stop(echoStreamId);
                secondarySoundPool.stop(harmonyStreamId);
                secondarySoundPool.stop(secondaryStreamId2);
                secondarySoundPool.stop(bassStreamId);
                secondarySoundPool.stop(pianoFadeSoundId);
                secondarySoundPool.stop(pianoStreamId2);
                secondarySoundPool.stop(trebleStreamId);
                secondarySoundPool.stop(melodyStreamId);
                secondarySoundPool.stop(pendingSoundIdB);
                secondarySoundPool.stop(bankSelection);
                secondarySoundPool.stop(fadeStreamIdA);
                secondarySoundPool.stop(drumSoundIdB);
                secondarySoundPool.stop(sampleSetIndex);
                secondarySoundPool.stop(currentSampleIndex);
                secondarySoundPool.stop(releaseStreamId);
                secondarySoundPool.stop(tailStreamId);
                touchState = 0;
            }
        }
    }

    /**
     * The modes are copied into the Application object so they outlive this activity and can be
     * read back when it or another screen is created again.
     */
    public void saveSoundState() {
        ((Constant) getApplication()).playMode = playMode;
        ((Constant) getApplication()).sustainState = sustainState;
    }

    /**
     * Advances to the next entry of activePlaylist. The first check stops playback when the
     * position is already past the end. With an empty playlist, size() - 1 is -1, so any position
     * of 0 or more stops at once.
     */
    public void playNext() {

        if (playlistPosition > activePlaylist.size() - 1) {
            Log.i("Completion Listener", " Completion Listener: End of Playlist");
            stopPlayback();

        } else {

            System.out.println("Start of PlayNext Method");
            // The current player is stopped and dropped before the position moves, and its saved
            // position and playing flag are reset with it. The next track therefore always begins
            // at zero.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer = null;
                playbackPosition = 0;
                isPlaying = false;
            }
            playlistPosition = playlistPosition + 1;
            System.out.println("Playing Complete!");
            System.out.println("Playing Next Song");
            Log.i("NextPlay", "About to Play Next Song");

            Log.d("LIndex", "LastIndex: " +
                    playlistPosition + "  ");
            // The bound is checked a second time after the increment. From the last track the
            // position moves one past the end and nothing plays; the next call then takes the stop
            // branch above.
            if (playlistPosition <= activePlaylist.size() - 1) {


                currentTrackName = activePlaylist.get(playlistPosition);

                // In playlist mode the track ID is looked up by file name. The name must appear in
                // playlistFileNames, because indexOf gives -1 otherwise and playlistIds.get(-1)
                // throws. The Integer is widened into the long currentTrackId.
                if (playlistModeEnabled) {
                    playlistIndex = playlistFileNames.indexOf(currentTrackName);
                    currentTrackId = playlistIds.get(playlistIndex).intValue();
                }
                playSelectedTrack();
            }
        }


    }

    /**
     * Each click flips loopEnabled and swaps the icon to match, so the flag and the icon stay in
     * step as long as nothing else changes either one.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop);
                return;
            }
            loopEnabled = true;
            loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop_focused);
        }
    }

    public class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags made by the user seek the player. Progress set from code comes back with
            // fromUser false and is ignored, which keeps programmatic updates from seeking again
            // in a loop. The value goes to MediaPlayer.seekTo, which takes milliseconds.
            if (fromUser) {
                mediaPlayer.seekTo(progress);
                audioSeekBar.setProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Fades lastStreamId on primarySoundPool, starting 80 ms after this runs. new Handler() binds
     * to the looper of the thread that calls run, so run must be called on a thread that has one,
     * such as the main thread.
     */
    public class FadePianoFirst implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            /**
             * Starts at full volume. With steps of 0.01, about 100 setVolume calls are made;
             * because of float rounding the last value passed can land just at or just below zero.
             */
            public float volume = 1.0F;

            @Override
            public void run() {
                // Lowers the volume to zero in one pass, without delays between steps
                while (volume > 0.0F) {
                    float next = (float) (((double) volume) - 0.01d);
                    volume = next;
                    primarySoundPool.setVolume(lastStreamId, next, next);
                }
            }
        }
    }

    public class FileMenuListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            currentTrackName = (String) menuItem.getTitle();
            System.out.println(new StringBuilder("Selected File: ").append(currentTrackName).toString());
            activePlaylist = playlistFiles;
            activeSongTitles = activePlaylist;
            playlistPosition = activePlaylist.indexOf(currentTrackName);
            playSelectedTrack();
            return false;
        }
    }

    /**
     * Same 80 ms delayed fade as FadePianoFirst, applied to noteStreamId on secondarySoundPool.
     */
    public class FadeNoteStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }

        public class VolumeFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // Lowers the volume to zero in one pass, without delays between steps
                while (volume > 0.0F) {
                    float next = (float) (((double) volume) - 0.01d);
                    volume = next;
                    secondarySoundPool.setVolume(noteStreamId, next, next);
                }
            }
        }
    }

    /**
     * Same delayed fade, applied to drumKeySoundId on primarySoundPool.
     */
    public class FadeDrumKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeDrumKeyStep(), 80L);
        }

        public class FadeDrumKeyStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // Lowers the volume to zero in one pass, without delays between steps
                while (volume > 0.0F) {
                    float next = (float) (((double) volume) - 0.01d);
                    volume = next;
                    primarySoundPool.setVolume(drumKeySoundId, next, next);
                }
            }
        }
    }

    /**
     * Same delayed fade, applied to pendingSoundIdB on secondarySoundPool.
     */
    public class FadeOutFirstStream implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FirstStreamFader(), 80L);
        }

        public class FirstStreamFader implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // Lowers the volume to zero in one pass, without delays between steps
                while (fadeVolume > 0.0F) {
                    float next = (float) (((double) fadeVolume) - 0.01d);
                    fadeVolume = next;
                    secondarySoundPool.setVolume(pendingSoundIdB, next, next);
                }
            }
        }
    }

    /**
     * Loads the two short samples into drumSoundPool at priority 1 and keeps their sound IDs.
     * SoundPool loads in the background, so an ID may not be playable until its load finishes.
     */
    public class SoundLoader2 implements Runnable {
        @Override
        public void run() {
            cKeySoundId = drumSoundPool.load(getApplicationContext(), lowShortSample, 1);
            drumSoundId = drumSoundPool.load(getApplicationContext(), highShortSample, 1);
            try {
                // Blocks whichever thread runs this for 200 ms after the loads are queued. Run on
                // the main thread, this freezes the interface for that time.
                Thread.sleep(200L);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        }

        public SoundLoader2() {
            Log.d("Enter Raw Music", "Enter Raw Music..8");
        }
    }

    /**
     * Builds the volume dialog. Each slider position from 0 to 100 maps to a volume of position /
     * 100, so 50 gives 0.5 and 100 gives 1.0.
     */
    public void showVolumeDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View seekViewInflated = View.inflate(this, com.cyvefen.bestpianokeyboard.R.layout.kb_volumedialog, (ViewGroup) findViewById(com.cyvefen.bestpianokeyboard.R.id.layout_seekbar));
        builder.setTitle(com.cyvefen.bestpianokeyboard.R.string.volume_control);
        builder.setView(seekViewInflated);
        mediaSeekBar = (SeekBar) seekViewInflated.findViewById(com.cyvefen.bestpianokeyboard.R.id.media_seekBar);
        // The media slider gets a listener only while a track is playing. When nothing plays, it
        // can still be dragged but changes nothing.
        if (isPlaying) {
            // A stored value of 0 is read as "never set". The slider keeps its layout default and
            // mainVolume keeps 1.0, so a user choice of zero is not restored here.
            if (instrumentIndex != 0) {
                mediaSeekBar.setProgress(instrumentIndex);
                float volume = ((float) instrumentIndex) / 100.0f;
                mainVolume = volume;
                mediaPlayer.setVolume(volume, volume);
            }
            mediaSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener2());
        }

        bank1SeekBar = (SeekBar) seekViewInflated.findViewById(com.cyvefen.bestpianokeyboard.R.id.bank1_seekBar);
        // As with the media slider, 0 means unset. pressureVolume then keeps its default of 1.0.
        if (bank1VolumeProgress != 0) {
            bank1SeekBar.setProgress(bank1VolumeProgress);
            pressureVolume = ((float) bank1VolumeProgress) / 100.0f;
        }
        bank1SeekBar.setOnSeekBarChangeListener(new PitchVolumeSeekListener());

        bank2SeekBar = (SeekBar) seekViewInflated.findViewById(com.cyvefen.bestpianokeyboard.R.id.bank2_seekBar);
        // With 0 stored, secondaryVolume keeps its default of 0.8.
        if (bank2VolumeProgress != 0) {
            bank2SeekBar.setProgress(bank2VolumeProgress);
            secondaryVolume = ((float) bank2VolumeProgress) / 100.0f;
        }
        bank2SeekBar.setOnSeekBarChangeListener(new VolumeSeekListener());
        DismissDialogListener dialogListener = new DismissDialogListener();

        // The OK button uses dialogListener as its click handler, and the dialog is shown only
        // after both the title and the button are set.
        builder.setPositiveButton("OK", dialogListener);
        builder.create();
        builder.show();
    }

    // Returns to Launch_Activity and stops media playback and recording
    @Override
    public void onBackPressed() {

        // Launch_Activity is started before the player and recorder are stopped, so stopping them
        // does not hold up the screen change.
        startActivity(new Intent(getApplicationContext(), Launch_Activity.class));
        ExitHelper.onExit();

        // When both are active, both are stopped: playback first, then recording. Each single case
        // stops only the one that is active.
        if (isPlaying && isRecording) {
            stopPlayback();
            stopRecording();
        } else if (isRecording) {
            stopRecording();
        } else if (isPlaying) {
            stopPlayback();
        }
    }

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
            if (activity.isPlaying) {
                activity.stopPlayback();
            }
            Single_Piano_Activity owner = Single_Piano_Activity.this;
            if (owner.isRecording) {
                owner.stopRecording();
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
                Single_Piano_Activity.this.playSelectedTrack();
                return;
            }
            // Duration 1 is the long toast length.
            Toast.makeText(activity.getApplicationContext(),
                    com.cyvefen.bestpianokeyboard.R.string.empty_playlist, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    @SuppressLint({"WrongViewCast", "ClickableViewAccessibility", "RestrictedApi"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The prompt is shown only when the camera permission comes back as -1, the denied value.
        // Code 101 is the request code returned in the permission callback. Below API 23
        // permissions are granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == -1) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
        // Passing the full-screen flag as both value and mask sets that one
        // flag and leaves the others unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(com.cyvefen.bestpianokeyboard.R.layout.activity_single_piano);
        Log.d("1ROW", "Main Activity Started");
        deviceLanguage = Locale.getDefault().getLanguage();
        Log.d("Lang", new StringBuilder("Device Language: =").append(deviceLanguage).toString());
        // Up to API 28 the music path is absolute under shared external storage. From API 29 it
        // holds only the directory name, so the File built from it later resolves against the
        // process working directory.
        if (sdkVersion <= 28) {
            musicDirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MUSIC;
        } else {
            musicDirPath = String.valueOf(Environment.DIRECTORY_MUSIC);
            Log.d("MUSICDIR", new StringBuilder("Music Directory Read as: ").append(musicDirPath).toString());
        }
        // The recordings folder lives in the app-specific external files directory. File(parent,
        // child) joins the two parts, so the leading slash does not make it absolute.
        recordsDir = new File(getExternalFilesDir(null), "/myRecords");
        Log.d("RECPATH", new StringBuilder("recpath Directory Read as: ").append(recordsDir).toString());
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
                AppUtils.appendAndPrint(new StringBuilder("Index: ").append(index).append(" - Item: "), name, System.out);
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
                AppUtils.appendAndPrint(new StringBuilder("Index: ").append(index).append(" - Item: "), name, System.out);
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
                AppUtils.appendAndPrint(new StringBuilder("Index: ").append(index).append(" - Item: "), name, System.out);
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
                    AppUtils.appendAndPrint(new StringBuilder("Index: ").append(index).append(" - Item: "), name, System.out);
                    if (this.recordFiles.length - 1 == 0) {
                        break;
                    }
                    index++;
                }
            }
        }
        keyButton1 = findViewById(com.cyvefen.bestpianokeyboard.R.id.C_key);
        keyButton2 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Cs_key);
        keyButton3 = findViewById(com.cyvefen.bestpianokeyboard.R.id.D_key);
        keyButton5 = findViewById(com.cyvefen.bestpianokeyboard.R.id.E_key);
        keyButton4 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Ef_key);
        keyButton6 = findViewById(com.cyvefen.bestpianokeyboard.R.id.F_key);
        keyButton7 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Fs_key);
        keyButton8 = findViewById(com.cyvefen.bestpianokeyboard.R.id.G_key);
        keyButton9 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Gs_key);
        keyButton10 = findViewById(com.cyvefen.bestpianokeyboard.R.id.A_key);
        keyButton11 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Bf_key);
        keyButton12 = findViewById(com.cyvefen.bestpianokeyboard.R.id.B_key);
        keyButton13 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Co_key);
        keyButton14 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Cos_key);
        this.keyButton15 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Do_key);
        keyButton17 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Eo_key);
        keyButton16 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Eof_key);
        keyButton18 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Fo_key);
        keyButton19 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Fos_key);
        keyButton20 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Go_key);
        keyButton21 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Gos_key);
        keyButton22 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Ao_key);
        keyButton23 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Bof_key);
        keyButton24 = findViewById(com.cyvefen.bestpianokeyboard.R.id.Bo_key);
        keyButton25 = findViewById(com.cyvefen.bestpianokeyboard.R.id.C2_key);
        keyButton26 = findViewById(com.cyvefen.bestpianokeyboard.R.id.C2s_key);
        keyButton27 = findViewById(com.cyvefen.bestpianokeyboard.R.id.D2_key);
        keyButton28 = findViewById(com.cyvefen.bestpianokeyboard.R.id.E2f_key);
        keyButton29 = findViewById(com.cyvefen.bestpianokeyboard.R.id.E2_key);
        keyButton30 = findViewById(com.cyvefen.bestpianokeyboard.R.id.F2_key);
        keyButton31 = findViewById(com.cyvefen.bestpianokeyboard.R.id.F2s_key);
        octaveButton1 = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave1);
        octaveButton2 = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave2);
        octaveButton3 = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave3);
        octaveButton4 = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave4);
        octaveButton5 = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave5);
        octaveButton6 = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave6);
        octaveButton7 = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_octave7);
        sustainButton = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_Sustain);
        touchToggle = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_touch);
        swipePlayToggle = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_swipePlayOn);
        // The touch mode starts at 1 on every create. It is not restored from the application
        // state.
        touchMode = 1;
        instrumentsMainLabel = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_InstrumentsMain);
        instruments2Button = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_Instruments2);
        preset1Button = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset01);
        preset2Button = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset02);
        preset3Button = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset03);
        preset4Button = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset04);
        this.preset5Button = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset05);
        preset6Button = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_instrumentpreset06);
        stopButton = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_stop);
        recordButton = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_record);
        skipPrevButton = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_skip_prev);
        playButton = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_play);
        skipNextButton = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_skip_next);
        loopButton = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_loop);
        menuButton = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_menu);
        playlistButton = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_playlist);
        webPlaylistButton = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_webplaylist);
        volumeButton = findViewById(com.cyvefen.bestpianokeyboard.R.id.button_volume);
        elapsedTimeLabel = findViewById(com.cyvefen.bestpianokeyboard.R.id.elapsedTimeLabel);
        nowPlayingLabel = findViewById(com.cyvefen.bestpianokeyboard.R.id.nowPlayingLabel);
        totalTimeLabel = findViewById(com.cyvefen.bestpianokeyboard.R.id.totalTimeLabel);
        audioSeekBar = findViewById(com.cyvefen.bestpianokeyboard.R.id.audio_seekBar);
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Single_Piano_Activity.this.showVolumeDialog(view);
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
            primarySoundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(10).build();
            pool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(10).build();
        } else {
            primarySoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            pool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
        // The second pool of bank one is assigned after the branch so both API paths set it the
        // same way.
        drumSoundPool = pool;
        SoundPool secondPool;
        if (sdkInt >= 21) {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(4).build();
            secondarySoundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(10).build();
            secondPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(10).build();
        } else {
            secondarySoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            secondPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
        releaseSoundPool = secondPool;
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
        bankMode = ((Constant) getApplication()).playerMode;
        // Restore the instruments saved in the application state
        if (((Constant) getApplication()).previous == 1) {
            boolean savedBank2On = ((Constant) getApplication()).extraFlag;
            bank2On = savedBank2On;
            int mode = bankMode;
            // Bank mode 1 with bank two off restores only the main instrument and its sustain.
            if (mode == 1 && !savedBank2On) {
                soundSwitch = ((Constant) getApplication()).primaryInstrument;
                soundSus = ((Constant) getApplication()).primaryFlag;
                loadMainSounds();
                loadMainSustain();
            } else if (mode == 2 && !savedBank2On) {
                soundSwitch = ((Constant) getApplication()).primaryInstrument;
                soundSus = ((Constant) getApplication()).primaryFlag;
                soundSwitch2 = ((Constant) getApplication()).secondaryInstrument;
                soundSus2 = ((Constant) getApplication()).secondaryFlag;
                loadMainSounds();
                loadMainSustain();
                loadSecondSounds();
                bank2On = true;
                instruments2Button.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
                showBankTwo();
            } else if (mode == 1 || mode == 2) {
                soundSwitch = ((Constant) getApplication()).primaryInstrument;
                soundSus = ((Constant) getApplication()).primaryFlag;
                soundSwitch2 = ((Constant) getApplication()).secondaryInstrument;
                soundSus2 = ((Constant) getApplication()).secondaryFlag;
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
        Log.d("SOUNDSWITCH", new StringBuilder("soundSwitch = ").append(soundSwitch).toString());
        Log.d("SOUNDSSWITCH2", "soundSwitch2 = " + soundSwitch2);
        Log.d("SOUNDSUS", "SoundSus = " + soundSus);
        Log.d("SOUNDSUS2", "SoundSus2 = " + soundSus2);
        // The keyboard always opens on octave index 3, whatever octave was in use before.
        octaveIndex = 3;
        // Only the natural keys get black text; the sharp and
        // flat keys keep their layout color.
        keyButton1.setTextColor(Color.BLACK);
        keyButton3.setTextColor(Color.BLACK);
        keyButton5.setTextColor(Color.BLACK);
        keyButton6.setTextColor(Color.BLACK);
        keyButton8.setTextColor(Color.BLACK);
        keyButton10.setTextColor(Color.BLACK);
        keyButton12.setTextColor(Color.BLACK);
        keyButton13.setTextColor(Color.BLACK);
        this.keyButton15.setTextColor(Color.BLACK);
        keyButton17.setTextColor(Color.BLACK);
        keyButton18.setTextColor(Color.BLACK);
        keyButton20.setTextColor(Color.BLACK);
        keyButton22.setTextColor(Color.BLACK);
        keyButton24.setTextColor(Color.BLACK);
        keyButton25.setTextColor(Color.BLACK);
        keyButton27.setTextColor(Color.BLACK);
        keyButton29.setTextColor(Color.BLACK);
        keyButton30.setTextColor(Color.BLACK);
        // The long-click and click listeners for the second-instrument button are set separately.
        // A long press is handled by its own listener rather than the click one.
        instruments2Button.setOnLongClickListener(new ShareStateLongClickListener());
        instruments2Button.setOnClickListener(new InstrumentToggleListener());
        keyButton1.setOnTouchListener(new CKeyTouchListener());
        keyButton2.setOnTouchListener(new CsKeyTouchListener());
        keyButton3.setOnTouchListener(new DKeyTouchListener());
        keyButton4.setOnTouchListener(new EfKeyTouchListener());
        keyButton5.setOnTouchListener(new EKeyTouchListener());
        keyButton6.setOnTouchListener(new FKeyTouchListener());
        keyButton7.setOnTouchListener(new FsKeyTouchListener());
        keyButton8.setOnTouchListener(new GKeyTouchListener());
        keyButton9.setOnTouchListener(new GsKeyTouchListener());
        keyButton10.setOnTouchListener(new AKeyTouchListener());
        keyButton11.setOnTouchListener(new BfKeyTouchListener());
        keyButton12.setOnTouchListener(new BKeyTouchListener());
        keyButton13.setOnTouchListener(new CoKeyTouchListener());
        keyButton14.setOnTouchListener(new CosKeyTouchListener());
        this.keyButton15.setOnTouchListener(new DoKeyTouchListener());
        keyButton16.setOnTouchListener(new EofKeyTouchListener());
        keyButton17.setOnTouchListener(new EoKeyTouchListener());
        keyButton18.setOnTouchListener(new FoKeyTouchListener());
        keyButton19.setOnTouchListener(new FosKeyTouchListener());
        keyButton20.setOnTouchListener(new GoKeyTouchListener());
        keyButton21.setOnTouchListener(new GosKeyTouchListener());
        keyButton22.setOnTouchListener(new AoKeyTouchListener());
        keyButton23.setOnTouchListener(new BofKeyTouchListener());
        keyButton24.setOnTouchListener(new BoKeyTouchListener());
        keyButton25.setOnTouchListener(new C2KeyTouchListener());
        keyButton26.setOnTouchListener(new C2sKeyTouchListener());
        keyButton27.setOnTouchListener(new D2KeyTouchListener());
        keyButton28.setOnTouchListener(new E2fKeyTouchListener());
        keyButton29.setOnTouchListener(new E2KeyTouchListener());
        keyButton30.setOnTouchListener(new F2KeyTouchListener());
        keyButton31.setOnTouchListener(new F2sKeyTouchListener());
        recordButton.setOnClickListener(new RecordButtonListener());
        playButton.setOnClickListener(new PlayClickListener());
        stopButton.setOnClickListener(new StopClickListener());
        // Looping starts enabled. The button background is set to the focused icon so the display
        // matches the flag.
        loopEnabled = true;
        loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop_focused);
        loopButton.setOnClickListener(new LoopToggleListener());
        skipPrevButton.setOnClickListener(new PreviousTrackClickListener());
        skipNextButton.setOnClickListener(new NextSongClickListener());
        playlistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPlaylistChoices(view, R.menu.popup_playlist, new PlaylistMenuListener(view));
            }
        });
        webPlaylistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPlaylistChoices(view, R.menu.popup_webplaylist, new OptionsMenuCallback(view));
            }
        });
        // Controls are initialized after every key and transport listener is attached and before
        // the preset buttons get theirs.
        initControls();
        preset1Button.setOnClickListener(new AccordionClickListener());
        preset2Button.setOnClickListener(new RockOrganClickListener());
        preset3Button.setOnClickListener(new SynthBrassSelectListener());
        preset4Button.setOnClickListener(new TenorSaxClickListener());
        this.preset5Button.setOnClickListener(new InstrumentSelectListener());
        preset6Button.setOnClickListener(new StringsModeListener());
        // The banner is sized once the container has been laid out
        (adViewContainer = findViewById(com.cyvefen.bestpianokeyboard.R.id.ad_view_container))
                .post(new Runnable() {
            @Override
            public void run() {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                int code = Single_Piano_Activity.ACTIVITY_CODE;
                (activity.adView = new c.b.b.a.a.AdView(activity))
                        .setAdUnitId(activity.getString(com.cyvefen.bestpianokeyboard.R.string.BannerAd));
                // The container is cleared first so a repeated run never stacks two banners.
                activity.adViewContainer.removeAllViews();
                activity.adViewContainer.addView(activity.adView);
                DisplayMetrics metrics = AppUtils.getDisplayMetrics(activity.getWindowManager().getDefaultDisplay());
                float density = metrics.density;
                float width = activity.adViewContainer.getWidth();
                // The container width is converted from pixels to density-independent units. If
                // layout has not yet given a width, the screen width is used instead. For example,
                // 1080 px at density 2.75 gives 392.
                c.b.b.a.a.AdSize adSize = c.b.b.a.a.AdSize.a(activity, (int) ((width == 0.0F ? metrics.widthPixels : width) / density));
                activity.adView.setAdSize(adSize);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = new AdRequest(builder);
                activity.adView.loadAd(request);
            }
        });
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        // The interstitial is requested once per create. The loaded ad is kept in adListener
        // only when the load callback fires, so the field stays null until then.
        c.b.b.a.a.x.a_2.a(this, getString(com.cyvefen.bestpianokeyboard.R.string.InterstitialAd), request,
                new SinglePianoStateHolder());
    }

    public class SinglePianoStateHolder extends c.b.b.a.a.x.b_2 {
        public final Single_Piano_Activity activity = Single_Piano_Activity.this;

        @Override
        public void b(Object loadedAd) {
            c.b.b.a.a.x.a_2 ad = (c.b.b.a.a.x.a_2) loadedAd;
            Single_Piano_Activity.this.adListener = ad;
            // The loaded ad receives a SinglePianoResetTask built on this callback object, not
            // on the activity.
            ad.b(new SinglePianoResetTask(this));
        }
    }

    // Fades the primary pool's pendingSoundIdC stream out after a short delay.
    public class DrumFadeOutThird implements Runnable {

        public class DrumFadeLoopThird implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Starting from 1.0 and stepping by 0.01, this makes about 100 setVolume calls
                // inside a single run once the 80 ms delay has passed.
                while (volume > 0) {
                    volume -= 0.01;
                    primarySoundPool.setVolume(pendingSoundIdC, volume, volume);
                }
            }
        }

        @Override
        public void run() {

            // Handler() with no arguments binds to the current thread's Looper. This is why the
            // outer task is run through runOnUiThread.
            Handler handler = new Handler();
            handler.postDelayed(new DrumFadeLoopThird(), 80);
        }
    }

    // Fades the secondary pool's secondaryFadeStreamId stream out after a short delay.
    public class SecondaryFadeTask implements Runnable {

        public class SecondaryFadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(secondaryFadeStreamId, volume, volume);
                }
            }
        }

        @Override
        public void run() {

            Handler handler = new Handler();
            handler.postDelayed(new SecondaryFadeStep(), 80);
        }
    }

    // Fades the primary pool's primaryFadeStreamId stream out after a short delay.
    public class PrimaryFadeTask implements Runnable {

        public class PrimaryFadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= 0.01;
                    primarySoundPool.setVolume(primaryFadeStreamId, volume, volume);
                }
            }
        }

        @Override
        public void run() {

            Handler handler = new Handler();
            handler.postDelayed(new PrimaryFadeStep(), 80);
        }
    }

    // Fades the secondary pool's noteOffset stream out after a short delay.
    public class NoteOffsetFadeTask implements Runnable {

        public class NoteOffsetFadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(noteOffset, volume, volume);
                }
            }
        }

        @Override
        public void run() {

            Handler handler = new Handler();
            handler.postDelayed(new NoteOffsetFadeStep(), 80);
        }
    }

    public void playDrumKeyPress() {
        if (instrumentName.equals("drums")) {
            currentRate = 1.0f;
            currentSoundId2 = chimeSoundId;
        } else {
            // drumVolume (0.528) is the playback rate here, so the piano sample plays at about
            // half speed and lower pitch. The drums instrument uses rate 1.0 instead.
            currentRate = drumVolume;
            currentSoundId2 = pianoSoundId;
        }
        // The stream id is kept so a later fade or stop can target this exact stream.
        activeStreamId2 = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentRate);
        keyButton14.setBackgroundResource(R.drawable.black_key_focused);
    }

    @SuppressLint("ResourceType")
    public void releasePrimaryKeys() {
        // Normal press mode: plays the key sound on the drum pool, then the release sound only
        // when sustain is off and bank two is on. Any other mode only cuts the voices.
        if (playMode != 1 && altPressMode != 1) {
            // keyVolumeHigh2 is passed as the SoundPool playback rate, so 1.0625 raises the pitch
            // slightly. SoundPool accepts rates from 0.5 to 2.0.
            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, keyVolumeHigh2);
            releaseDrumVoices();
            if (sustainState != 1 && bank2On) {
                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, keyVolumeHigh2);
                fadeOutAmbience();
            }
        } else if (playMode == 1 ? playMode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0 : altPressMode != 0) {
            releaseDrumVoices();
        }
        // The key background is restored in every mode, even when no sound was played.
        keyButton26.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void playGKeyPress() {
        if (instrumentName.equals("drums")) {
            currentRate = 1.0f;
            currentSoundId2 = bassSoundId;
        } else {
            // defaultVolume (0.75) is used as the rate, pitching the piano sample down a
            // fourth-like ratio below normal.
            currentRate = defaultVolume;
            currentSoundId2 = pianoSoundId;
        }
        lastStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentRate);
        keyButton20.setBackgroundResource(R.drawable.g_key_pressed);
    }

    // Fades the secondary pool's lastNoteIndex stream out after a short delay.
    public class LastNoteFadeTask implements Runnable {
        public class LastNoteFadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(lastNoteIndex, volume, volume);
                }
            }
        }

        @Override
        public void run() {

            Handler handler = new Handler();
            handler.postDelayed(new LastNoteFadeStep(), 80);
        }
    }

    public void startLastNoteFadeOut() {
        // The flag is cleared whether or not a fade was posted, so each set of fadeOutPending
        // triggers at most one fade.
        if (fadeOutPending) {
            runOnUiThread(new LastNoteFadeTask());
        }
        fadeOutPending = false;
    }

    public void startSecondFadeOut() {
        // The flag is cleared unconditionally, so at most one fade runs per set of
        // fadeOutPendingB.
        if (fadeOutPendingB) {
            runOnUiThread(new NoteOffsetFadeTask());
        }
        fadeOutPendingB = false;
    }

    @SuppressLint("ResourceType")
    public void releaseCKeys() {
        if (playMode != 1 && altPressMode != 1) {
            // defaultVolumeScale (0.5) is used as the rate here, which is the lowest rate
            // SoundPool allows and plays the sample an octave down.
            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, defaultVolumeScale);
            fadeOutAll();
            if (sustainState != 1 && bank2On) {
                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, defaultVolumeScale);
                releaseSecondaryVoices();
            }
        } else if (playMode == 1 ? playMode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0 : altPressMode != 0) {
            fadeOutAll();
        }
        // The key background is restored regardless of which branch above ran.
        keyButton1.setBackgroundResource(R.drawable.c_key_newbkg);
    }

    /**
     * Resets the keyboard to octave 3 and picks the four C4/C5 sample resources for the name held
     * in instrumentName2. It then starts the key threads. instrumentName2 must not be null,
     * because the first equals call would throw a NullPointerException. A name that matches no
     * branch leaves every sample field as it was and still reaches the calls at the end.
     */
    public void loadInstrument() {        
        // The octave goes back to 3 on every instrument change, so the button highlights below
        // have to agree with it.
        octave = 3;
        // Buttons 2 and 3 both get the focused drawable and the other five get the default one.
        // Setting all seven clears any highlight left from an earlier octave choice.
        octaveButton3.setBackgroundResource(R.drawable.octave_button_focused);
        octaveButton2.setBackgroundResource(R.drawable.octave_button_focused);
        octaveButton1.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton6.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton7.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton4.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton5.setBackgroundResource(R.drawable.octave_button_default);
              
        // The branches that end in return start the key threads themselves, so they skip the calls
        // at the bottom of the method. The branches with no return fall through to those shared
        // calls.
        if (instrumentName2.equals("strings")) {
                    lowLongSample = R.raw.stc4_l;
                         lowShortSample = R.raw.stc4_s;
                    highLongSample = R.raw.stc5_l;
                         highShortSample = R.raw.stc5_s;
            // Returning here keeps this branch from also running the calls at the end of the
            // method.
            startKeyThreads();
            return;
        }

        else if (instrumentName2.equals("allegrostrings")) {
                    lowLongSample = R.raw.strings_allegro_c4_l;
                         lowShortSample = R.raw.strings_allegro_c4_s;
                    highLongSample = R.raw.strings_allegro_c5_l;
                         highShortSample = R.raw.strings_allegro_c5_s; 
            startKeyThreads();
            return;
        }

        else if (instrumentName2.equals("tremolostrings")) {
                    lowLongSample = R.raw.stringstremolo_c4_l;
                         lowShortSample = R.raw.stringstremolo_c4_s;
                    highLongSample = R.raw.stringstremolo_c5_l;
                         highShortSample = R.raw.stringstremolo_c5_s;     
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("synthstrings")) {
            lowLongSample = R.raw.stringsynth_c4_l;
                 lowShortSample = R.raw.stringsynth_c4_s;
            highLongSample = R.raw.stringsynth_c5_l;
                 highShortSample = R.raw.stringsynth_c5_s;     
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("violin")) {
                    lowLongSample = R.raw.vc4_l;
                         lowShortSample = R.raw.vc4_s;
                    highLongSample = R.raw.vc5_l;
                         highShortSample = R.raw.vc5_s;
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("violinquartet")) {
            lowLongSample = R.raw.violinquartet_c4_l;
                 lowShortSample = R.raw.violinquartet_c4_s;
            highLongSample = R.raw.violinquartet_c5_l;
                 highShortSample = R.raw.violinquartet_c5_s;
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("violinsolo")) {
            lowLongSample = R.raw.violinsolo_c4_l;
                 lowShortSample = R.raw.violinsolo_c4_s;
            highLongSample = R.raw.violinsolo_c5_l;
                 highShortSample = R.raw.violinsolo_c5_s;
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("orchestrahorn")) {
            lowLongSample = R.raw.orchestrahorn_c4_l;
                 lowShortSample = R.raw.orchestrahorn_c4_s;
            highLongSample = R.raw.orchestrahorn_c5_l;
                 highShortSample = R.raw.orchestrahorn_c5_s;
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("orchestraoboe")) {
            lowLongSample = R.raw.orchestraoboe_c4_l;
                 lowShortSample = R.raw.orchestraoboe_c4_s;
            highLongSample = R.raw.orchestraoboe_c5_l;
                 highShortSample = R.raw.orchestraoboe_c5_s;
            startKeyThreads();
            return;
        }
        
                        
        else if (instrumentName2.equals("cello")) {
                    lowLongSample = R.raw.cc4_l;
                    lowShortSample = R.raw.cc4_s;
                    highLongSample = R.raw.cc5_l;
                    highShortSample = R.raw.cc5_s;
            startKeyThreads();
            return;
        }


        else if (instrumentName2.equals("pizzicato")) {
                    // Only the long samples are set for this instrument. lowShortSample and
                    // highShortSample keep whatever an earlier instrument left in them.
                    lowLongSample = R.raw.pzc4;
                    highLongSample = R.raw.pzc5;
            startKeyThreads();
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("hitorchestra")) {
            lowLongSample = R.raw.hc4;
            highLongSample = R.raw.hc5;
            startKeyThreads();
            startKeyThreads();
            return;
}

        else if (instrumentName2.equals("grandpiano")){
            // The piano-style voices here set only one sample per C, so the short-sample fields
            // are not touched.
            lowLongSample = R.raw.gpiano_c4;
                 highLongSample = R.raw.gpiano_c5;
            startKeyThreads();
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("midigrand")){
            lowLongSample = R.raw.midigrand_c4;
                 highLongSample = R.raw.midigrand_c5;
            startKeyThreads();
            startKeyThreads();
            return;
        }

        else if (instrumentName2.equals("brightpiano")) {
                    lowLongSample = R.raw.pabr_c4_l;
                    highLongSample = R.raw.pabr_c5_l;
            startKeyThreads();
            startKeyThreads();
            return;
        }

        else if (instrumentName2.equals("warmpiano")) {
                    lowLongSample = R.raw.warmgrand_c4;
                    highLongSample = R.raw.warmgrand_c5;
            startKeyThreads();
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("honkytonkpiano")) {
            lowLongSample = R.raw.honkytonk_c4;
            highLongSample = R.raw.honkytonk_c5;
            startKeyThreads();
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("octavepiano")) {
            lowLongSample = R.raw.octpiano1_c4;
            highLongSample = R.raw.octpiano1_c5;
            startKeyThreads();
            startKeyThreads();
            return;
        }

        else if (instrumentName2.equals("trumpet")) {
                    // This branch and all the later ones have no return. They rely on the calls at
                    // the end of the method to start the key threads.
                    lowLongSample = R.raw.trc4_l;
                    lowShortSample = R.raw.trc4_s;
                    highLongSample = R.raw.trc5_l;
                    highShortSample = R.raw.trc5_s;
        }

        else if (instrumentName2.equals("brass")) {
                    lowLongSample = R.raw.brc4_l;
                    lowShortSample = R.raw.brc4_s;
                    highLongSample = R.raw.brc5_l;
                    highShortSample = R.raw.brc5_s;
        }

        else if (instrumentName2.equals("flute")) {
                    lowLongSample = R.raw.flc4_l;
                    lowShortSample = R.raw.flc4_s;
                    highLongSample = R.raw.flc5_l;
                    highShortSample = R.raw.flc5_s;
        }


        else if (instrumentName2.equals("tenorsax")) {
                    lowLongSample = R.raw.sxc4_l;
                    lowShortSample = R.raw.sxc4_s;
                    highLongSample = R.raw.sxc5_l;
                    highShortSample = R.raw.sxc5_s;
        }

        else if (instrumentName2.equals("tenorsaxduet")) {
            lowLongSample = R.raw.sxt_c4_l;
            lowShortSample = R.raw.sxt_c4_s;
            highLongSample = R.raw.sxt_c5_l;
            highShortSample = R.raw.sxt_c5_s;
        }
        
        else if (instrumentName2.equals("rotaryorgan")) {
            lowLongSample = R.raw.orgr_c4_l;
            lowShortSample = R.raw.orgr_c4_s;
            highLongSample = R.raw.orgr_c5_l;
            highShortSample = R.raw.orgr_c5_s;
        }
               
        else if (instrumentName2.equals("jazzorgan1")) {
            lowLongSample = R.raw.organ_jazz1_c4_l;
            lowShortSample = R.raw.organ_jazz1_c4_s;
            highLongSample = R.raw.organ_jazz1_c5_l;
            highShortSample = R.raw.organ_jazz1_c5_s;
                    
        }
        
        else if (instrumentName2.equals("churchorgan")) {
            lowLongSample = R.raw.organ_church_c4_l;
            lowShortSample = R.raw.organ_church_c4_s;
            highLongSample = R.raw.organ_church_c5_l;
            highShortSample = R.raw.organ_church_c5_s;
        }
        
        else if (instrumentName2.equals("jazzorgan2")) {
            lowLongSample = R.raw.organ_jazz2_c4_l;
            lowShortSample = R.raw.organ_jazz2_c4_s;
            highLongSample = R.raw.organ_jazz2_c5_l;
            highShortSample = R.raw.organ_jazz2_c5_s;
                    
        }
        
        else if (instrumentName2.equals("rockorgan")) {
            lowLongSample = R.raw.organ_rock_c4_l;
            lowShortSample = R.raw.organ_rock_c4_s;
            highLongSample = R.raw.organ_rock_c5_l;
            highShortSample = R.raw.organ_rock_c5_s;
        }
        
        else if (instrumentName2.equals("danceorgan")) {
            lowLongSample = R.raw.organ_dance_c4_l;
            lowShortSample = R.raw.organ_dance_c4_s;
            highLongSample = R.raw.organ_dance_c5_l;
            highShortSample = R.raw.organ_dance_c5_s;
            
        }

        else if (instrumentName2.equals("epiano")) {
            // The electric piano, guitar-without-short-sample and mallet voices set only the long
            // C4 and C5 samples, so the short fields keep their earlier values.
            lowLongSample = R.raw.epiano_c4;
            highLongSample = R.raw.epiano_c5;
        }
        
        else if (instrumentName2.equals("epianofunk")) {
            lowLongSample = R.raw.ep_funk_c4;
            highLongSample = R.raw.ep_funk_c5;
        }

        else if (instrumentName2.equals("epianosparkle")) {
            lowLongSample = R.raw.ep_sparkle_c4;
            highLongSample = R.raw.ep_sparkle_c5;
        }

        else if (instrumentName2.equals("epianophase")) {
            lowLongSample = R.raw.ep_phase_c4;
            highLongSample = R.raw.ep_phase_c5;
        }

        else if (instrumentName2.equals("epianogalaxy")) {
            lowLongSample = R.raw.ep_galaxy_c4;
            highLongSample = R.raw.ep_galaxy_c5;
        }

        else if (instrumentName2.equals("epianojazzchorus")) {
            lowLongSample = R.raw.ep_jazzchorus_c4;
            highLongSample = R.raw.ep_jazzchorus_c5;
        }
        
        else if (instrumentName2.equals("epianovintage")) {
            lowLongSample = R.raw.ep_vintage_c4;
            highLongSample = R.raw.ep_vintage_c5;
        }
        
        else if (instrumentName2.equals("sitar")) {
            lowLongSample = R.raw.sitar_c4;
            highLongSample = R.raw.sitar_c5;
        }
        
        else if (instrumentName2.equals("folkguitar")) {
            lowLongSample = R.raw.gast1_c4_l;
            highLongSample = R.raw.gast1_c5_l;
        }
        
        else if (instrumentName2.equals("nylonguitar")) {
            lowLongSample = R.raw.gan1_c4_l;
            highLongSample = R.raw.gan1_c5_l;
        }
        
        else if (instrumentName2.equals("cleanguitar")) {
            lowLongSample = R.raw.gecl1_c4_l;
            lowShortSample = R.raw.gecl1_c4_s;
            highLongSample = R.raw.gecl1_c5_l;
            highShortSample = R.raw.gecl1_c5_s;
        }
        
        else if (instrumentName2.equals("crunchguitar")) {
            lowLongSample = R.raw.gecr1_c4_l;
            lowShortSample = R.raw.gecr1_c4_s;
            highLongSample = R.raw.gecr1_c5_l;
            highShortSample = R.raw.gecr1_c5_s;
        }
                
        else if (instrumentName2.equals("tremologuitar")) {
            lowLongSample = R.raw.gatrm1_c4_l;
            lowShortSample = R.raw.gatrm1_c4_s;
            highLongSample = R.raw.gatrm1_c5_l;
            highShortSample = R.raw.gatrm1_c5_s;
        }
        
        else if (instrumentName2.equals("accordion")) {
            lowLongSample = R.raw.acc1_c4_l;
            lowShortSample = R.raw.acc1_c4_s;
            highLongSample = R.raw.acc1_c5_l;
            highShortSample = R.raw.acc1_c5_s;
        }
        
        else if (instrumentName2.equals("bandoneon")) {
            lowLongSample = R.raw.acc2_c4_l;
            lowShortSample = R.raw.acc2_c4_s;
            highLongSample = R.raw.acc2_c5_l;
            highShortSample = R.raw.acc2_c5_s;
        }
        
        else if (instrumentName2.equals("synthbrass")){
            lowLongSample = R.raw.sybr_c4_l;
            lowShortSample = R.raw.sybr_c4_s;
            highLongSample = R.raw.sybr_c5_l;
            highShortSample = R.raw.sybr_c5_s;
        }
        
        else if (instrumentName2.equals("synthsaw")){
            lowLongSample = R.raw.sysw_c4_l;
            lowShortSample = R.raw.sysw_c4_s;
            highLongSample = R.raw.sysw_c5_l;
            highShortSample = R.raw.sysw_c5_s;
        }
        
        else if (instrumentName2.equals("choirahh") || instrumentName2.equals("choirooh")) {
            lowLongSample = R.raw.vox1_c4_l;
            lowShortSample = R.raw.vox1_c4_s;
            highLongSample = R.raw.vox1_c5_l;
            highShortSample = R.raw.vox1_c5_s;
        }
        
        else if (instrumentName2.equals("electricbass")) {
            lowLongSample = R.raw.gelb_c4_l;
            lowShortSample = R.raw.gelb_c4_s;
            highLongSample = R.raw.gelb_c5_l;
            highShortSample = R.raw.gelb_c5_s;
        }
        
        else if (instrumentName2.equals("arcbass")) {
            lowLongSample = R.raw.garb_c4_l;
            lowShortSample = R.raw.garb_c4_s;
            highLongSample = R.raw.garb_c5_l;
            highShortSample = R.raw.garb_c5_s;
        }
        
        else if (instrumentName2.equals("harp")) {
            lowLongSample = R.raw.harp_c4_l;
            highLongSample = R.raw.harp_c5_l;
        }
        
        else if (instrumentName2.equals("xylophone")) {
            lowLongSample = R.raw.xylop_c4_l;
            highLongSample = R.raw.xylop_c5_l;
        }
        
        else if (instrumentName2.equals("vibraphone")) {
            lowLongSample = R.raw.vibrpn_c4_l;
            highLongSample = R.raw.vibrpn_c5_l;
        }
        
        else if (instrumentName2.equals("musicbox")) {
            lowLongSample = R.raw.musbox_c4;
            highLongSample = R.raw.musbox_c5;
        }
        
        else if (instrumentName2.equals("steeldrums")) {
            lowLongSample = R.raw.stldr_c4;
            highLongSample = R.raw.stldr_c5;
        }
        
                        
        else if (instrumentName2.equals("drums")) {
            // Drums use a separate sample for every semitone instead of pitch-shifting two C
            // samples. lowLongSample and highLongSample hold the two C hits, and the drum fields
            // fill in the twelve notes of each of the two octaves.
            lowLongSample = R.raw.drc3;
             // The resource names end in 3 and 4, but the fields are named for octaves 6 and 7.
             // The code pairs them one to one, for example drc3s goes to drumCSharp6.
             drumCSharp6 = R.raw.drc3s;
            drumD6 = R.raw.drd3;
            // The "e3f" resources (E flat) are stored in the DSharp fields because the two are the
            // same pitch. Likewise "b3f" is stored in the BFlat field.
            drumDSharp6 = R.raw.dre3f;
            drumE6 = R.raw.dre3;
            drumF6 = R.raw.drf3;
            drumFSharp6 = R.raw.drf3s;
            drumG6 = R.raw.drg3;
            drumGSharp6 = R.raw.drg3s;
            drumA6 = R.raw.dra3;
            drumBFlat6 = R.raw.drb3f;
            drumB6 = R.raw.drb3;
            // The higher drum octave starts at drc4. It lives in highLongSample, so code that
            // reads that field plays this hit for the top C.
            highLongSample = R.raw.drc4;
            drumCSharp7 = R.raw.drc4s;
            drumD7 = R.raw.drd4;
            drumDSharp7 = R.raw.dre4f;
            drumE7 = R.raw.dre4;
            drumF7 = R.raw.drf4;
            drumFSharp7 = R.raw.drf4s;
            drumG7 = R.raw.drg4;
            drumGSharp7 = R.raw.drg4s;
            drumA7 = R.raw.dra4;
            drumBFlat7 = R.raw.drb4f;
            drumB7 = R.raw.drb4;
        }

        // Every branch without its own return ends up here, including a name that matched nothing.
        startKeyThreads();
        startKeyThreads();
        startKeyThreads();

    }


    /**
     * Plays the first black key. The drums instrument picks its own sample at normal speed. Any
     * other instrument reuses the low piano sample at a different rate.
     */
    public void playBlackKeyA() {
        int soundId;
        float volume;
        if (this.instrumentName2.equals("drums")) {
            this.currentVolume = 1.0F;
            soundId = this.drumSoundA;
        } else {
            volume = this.drumVolume;
            this.currentVolume = volume;
            soundId = this.lowPianoSoundId;
        }

        this.currentSoundId2 = soundId;
        // SoundPool.play takes (sound, left, right, priority, loop, rate). So currentVolume is the
        // playback rate, not a loudness. With loop 0 the sample plays once. The stream id is kept
        // so a later fade can reach this stream.
        this.blackKeyAStreamId = this.primarySoundPool.play(soundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
        this.keyButton2.setBackgroundResource(R.drawable.black_key_focused);
    }


    /**
     * The flag is cleared whether or not a fade was posted, so one request starts at most one
     * fade.
     */
    public void startPendingFade() {
        if (this.fadeOutPending2) {
            // Posting through runOnUiThread means DelayedFadeTaskA builds its Handler on the main
            // looper.
            this.runOnUiThread(new DelayedFadeTaskA());
        }

        this.fadeOutPending2 = false;
    }

    /**
     * Three paths exist. If neither mode is 1, play the note and, when sustain is off and bank
     * two on, a second sample on the release pool. If altPressMode is 1, only the fade starts. If
     * playMode is 1 and altPressMode is 0, nothing sounds and only the key image changes.
     */
    public void playGKey() {

        int playMode = this.playMode;

        if (playMode != 1) {
            int pressMode = this.altPressMode;
            if (pressMode != 1) {

                this.drumSoundPool.play(this.gKeySoundId, this.pressureVolume, this.pressureVolume, 0, 0, this.defaultVolume);
                this.startFadeTwo();

                // The release sample is skipped while sustain is held (sustainState 1) or while
                // bank two is off.
                if (this.sustainState != 1 && this.bank2On) {

                    this.releaseSoundPool.play(this.altSoundId, this.secondaryVolume, this.secondaryVolume, 0, 0, this.defaultVolume);
                    this.startFadeTen();
                }
            } else {
                this.startFadeTwo();
            }
        } else if (this.altPressMode != 0) {
            this.startFadeTwo();
        }
        // The key image is reset on every path, even when no sound was played.
        this.keyButton8.setBackgroundResource(R.drawable.g_key_newbkg);
    }

    public void startFadeOutC() {

        if (this.fadeOutPendingC) {
            this.runOnUiThread(new DrumFadeOutThird());

        }
    }

    /**
     * Same pattern as playBlackKeyA. The non-drum path plays pianoSoundId at rate keyVolumeHigh,
     * and the stream id goes to pianoStreamId.
     */
    public void playBlackKeyB() {
        int soundId;
        float volume;
        if (this.instrumentName2.equals("drums")) {

            this.currentVolume = 1.0F;
            soundId = this.drumSoundB;

        } else {

            volume = this.keyVolumeHigh;
            this.currentVolume =volume;
            soundId = this.pianoSoundId;

        }

        this.currentSoundId2 = soundId;
        this.pianoStreamId = this.primarySoundPool.play(soundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
        this.keyButton21.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void startFadeOutB() {

        if (this.fadeOutPendingB2) {
            this.runOnUiThread(new BassFadeTask());

        }
    }

    /**
     * Same pattern as the other black keys. The stream id is stored in pendingStreamId2.
     */
    public void playDKey() {
        int soundId;
        float volume;
        if (this.instrumentName2.equals("drums")) {

            this.currentVolume = 1.0F;
            soundId = this.drumSoundC;

        } else {

            volume = this.pitchNineEighths;
            this.currentVolume =volume;

            soundId = this.pianoSoundId;

        }

        this.currentSoundId2 = soundId;
        this.pendingStreamId2 = this.primarySoundPool.play(soundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
        this.keyButton27.setBackgroundResource(R.drawable.d_key_pressed);
    }

    /**
     * Same three-way branching as playGKey, with startFadeThree for the note and startFadeFour for
     * the release sample. Unlike playGKey, the rate passed here is currentVolume, the value left
     * by the last black key played.
     */
    public void playCKey() {
        int playMode = this.playMode;

        if (playMode != 1) {
            int pressMode = this.altPressMode;
            if (pressMode != 1) {

                this.drumSoundPool.play(this.cKeySoundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
                this.startFadeThree();

                if (this.sustainState != 1 && this.bank2On) {

                    this.releaseSoundPool.play(this.releaseSoundId, this.secondaryVolume, this.secondaryVolume, 0, 0, this.currentVolume);
                    startFadeFour();
                }
            } else {
                this.startFadeThree();
            }
        } else if (this.altPressMode != 0) {
            this.startFadeThree();
        }
        this.keyButton13.setBackgroundResource(R.drawable.c_key_newbkg);
    }


    @SuppressLint("RestrictedApi")
    public class PlaylistMenuListener implements MenuBuilder.Callback {
        public final View anchorView;

        public PlaylistMenuListener(View viewFromSettings) {
            this.anchorView = viewFromSettings;
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
            switch(menuItem.getItemId()) {
                case R.id.music_dir:
                    Single_Piano_Activity.this.setMusicPlaylist(this.anchorView);
                    // Returning true marks the item as handled. Unknown ids return false so
                    // default handling can run.
                    return true;
                case R.id.my_records:

                    Single_Piano_Activity.this.setMyRecordsPlaylist(this.anchorView);
                    return true;


                default:
                    return false;
            }
        }

        @Override
        public void onMenuModeChange(MenuBuilder menuBuilder) {
        }
    }


    public class DelayedFadeTaskA implements Runnable {

        @Override
        public void run() {
            (new Handler()).postDelayed(new FadeLoopSecondary2(), 80L);
        }

        // Steps the stream volume down to zero.
        public class FadeLoopSecondary2 implements Runnable {

            public float fadeVolume = 1.0F;

            @Override
            public void run() {


                // Every step runs inside this one call with no pause between steps, so the stream
                // drops to zero all at once. 1.0 minus 0.01 about 100 times ends at or just below
                // zero because of float rounding, and the loop stops there.
                while (this.fadeVolume > 0.0F) {

                    double alpha = (double) fadeVolume;
                    alpha -= 0.01D;
                    fadeVolume = (float) alpha;


                    Single_Piano_Activity.this.secondarySoundPool.setVolume(fadeStreamIdA, fadeVolume, fadeVolume);


                }
            }
        }
    }

    public class DelayedFadeTaskB implements Runnable {

        @Override
        public void run() {
            (new Handler()).postDelayed(new FadeStepB(), 80L);
        }

        // Steps the stream volume down to zero.
        public class FadeStepB implements Runnable {

            public float fadeVolume = 1.0F;

            @Override
            public void run() {


                while (this.fadeVolume > 0.0F) {

                    double alpha = (double) fadeVolume;
                    alpha -= 0.01D;
                    fadeVolume = (float) alpha;


                    Single_Piano_Activity.this.secondarySoundPool.setVolume(fadeStreamIdB, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class DelayedFadeTaskC implements Runnable {

        @Override
        public void run() {
            (new Handler()).postDelayed(new FadeRunnable(), 80L);
        }

        // Steps the stream volume down to zero.
        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {


                while (this.fadeVolume > 0.0F) {
                        double alpha = (double) fadeVolume;
                        alpha -= 0.01D;
                        fadeVolume = (float) alpha;


                        // This fade targets the primary pool. The sibling fades target the
                        // secondary pool.
                        Single_Piano_Activity.this.primarySoundPool.setVolume(fadeStreamIdC, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class DelayedFadeTaskD implements Runnable {

        @Override
        public void run() {
            (new Handler()).postDelayed(new FadeRunnable(), 80L);
        }

        // Steps the stream volume down to zero.
        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {


                while (this.fadeVolume > 0.0F) {
                    double alpha = (double) fadeVolume;
                    alpha -= 0.01D;
                    fadeVolume = (float) alpha;


                    Single_Piano_Activity.this.secondarySoundPool.setVolume(noteOffset, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Maps instrumentName to raw sample resources, then calls loadSoundSamples loadPasses times.
     * Fields are only ever assigned, never cleared. Switching from "flute" to "epiano" keeps
     * flute's small-sample ids in c3SmallSample and c4SmallSample.
     */
    public void selectSoundSet() {
        // Number of times the samples are loaded for the selected instrument
        int loadPasses = 3;
        //Select sound set (both small and large samples)
        if (instrumentName.equals("strings")) {
            c3SmallSample = R.raw.stc4_s;
            c3LargeSample = R.raw.stc4_l;
            c4SmallSample = R.raw.stc5_s;
            c4LargeSample = R.raw.stc5_l;
            // Every string, violin, cello, horn and oboe set uses one pass. These all supply both
            // small and large samples.
            loadPasses = 1;
        } else if (instrumentName.equals("allegrostrings")) {
            c3SmallSample = R.raw.strings_allegro_c4_s;
            c3LargeSample = R.raw.strings_allegro_c4_l;
            c4SmallSample = R.raw.strings_allegro_c5_s;
            c4LargeSample = R.raw.strings_allegro_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("tremolostrings")) {
            c3SmallSample = R.raw.stringstremolo_c4_s;
            c3LargeSample = R.raw.stringstremolo_c4_l;
            c4SmallSample = R.raw.stringstremolo_c5_s;
            c4LargeSample = R.raw.stringstremolo_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("synthstrings")) {
            c3SmallSample = R.raw.stringsynth_c4_s;
            c3LargeSample = R.raw.stringsynth_c4_l;
            c4SmallSample = R.raw.stringsynth_c5_s;
            c4LargeSample = R.raw.stringsynth_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("violin")) {
            c3SmallSample = R.raw.vc4_s;
            c3LargeSample = R.raw.vc4_l;
            c4SmallSample = R.raw.vc5_s;
            c4LargeSample = R.raw.vc5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("violinquartet")) {
            c3SmallSample = R.raw.violinquartet_c4_s;
            c3LargeSample = R.raw.violinquartet_c4_l;
            c4SmallSample = R.raw.violinquartet_c5_s;
            c4LargeSample = R.raw.violinquartet_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("violinsolo")) {
            c3SmallSample = R.raw.violinsolo_c4_s;
            c3LargeSample = R.raw.violinsolo_c4_l;
            c4SmallSample = R.raw.violinsolo_c5_s;
            c4LargeSample = R.raw.violinsolo_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("orchestrahorn")) {
            c3SmallSample = R.raw.orchestrahorn_c4_s;
            c3LargeSample = R.raw.orchestrahorn_c4_l;
            c4SmallSample = R.raw.orchestrahorn_c5_s;
            c4LargeSample = R.raw.orchestrahorn_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("orchestraoboe")) {
            c3SmallSample = R.raw.orchestraoboe_c4_s;
            c3LargeSample = R.raw.orchestraoboe_c4_l;
            c4SmallSample = R.raw.orchestraoboe_c5_s;
            c4LargeSample = R.raw.orchestraoboe_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("cello")) {
            c3SmallSample = R.raw.cc4_s;
            c3LargeSample = R.raw.cc4_l;
            c4SmallSample = R.raw.cc5_s;
            c4LargeSample = R.raw.cc5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("pizzicato")) {
            // Large samples only here and in the next seven piano-type branches, each with 2
            // passes. The small-sample fields keep their previous values.
            c3LargeSample = R.raw.pzc4;
            c4LargeSample = R.raw.pzc5;
            loadPasses = 2;
        } else if (instrumentName.equals("hitorchestra")) {
            c3LargeSample = R.raw.hc4;
            c4LargeSample = R.raw.hc5;
            loadPasses = 2;
        } else if (instrumentName.equals("grandpiano")) {
            c3LargeSample = R.raw.gpiano_c4;
            c4LargeSample = R.raw.gpiano_c5;
            loadPasses = 2;
        } else if (instrumentName.equals("midigrand")) {
            c3LargeSample = R.raw.midigrand_c4;
            c4LargeSample = R.raw.midigrand_c5;
            loadPasses = 2;
        } else if (instrumentName.equals("brightpiano")) {
            c3LargeSample = R.raw.pabr_c4_l;
            c4LargeSample = R.raw.pabr_c5_l;
            loadPasses = 2;
        } else if (instrumentName.equals("warmpiano")) {
            c3LargeSample = R.raw.warmgrand_c4;
            c4LargeSample = R.raw.warmgrand_c5;
            loadPasses = 2;
        } else if (instrumentName.equals("honkytonkpiano")) {
            c3LargeSample = R.raw.honkytonk_c4;
            c4LargeSample = R.raw.honkytonk_c5;
            loadPasses = 2;
        } else if (instrumentName.equals("octavepiano")) {
            c3LargeSample = R.raw.octpiano1_c4;
            c4LargeSample = R.raw.octpiano1_c5;
            loadPasses = 2;
        } else if (instrumentName.equals("drums")) {
            // Drums fill c3LargeSample, c4LargeSample and the 22 drum fields, but no small
            // samples. No loadPasses is set, so the default of 3 passes runs. The two-octave
            // mapping reads as C3 to B3 files for the "6" fields and C4 to B4 files for the "7"
            // fields.
            c3LargeSample = R.raw.drc3;
            drumCSharp6 = R.raw.drc3s;
            drumD6 = R.raw.drd3;
            drumDSharp6 = R.raw.dre3f;
            drumE6 = R.raw.dre3;
            drumF6 = R.raw.drf3;
            drumFSharp6 = R.raw.drf3s;
            drumG6 = R.raw.drg3;
            drumGSharp6 = R.raw.drg3s;
            drumA6 = R.raw.dra3;
            drumBFlat6 = R.raw.drb3f;
            drumB6 = R.raw.drb3;
            c4LargeSample = R.raw.drc4;
            drumCSharp7 = R.raw.drc4s;
            drumD7 = R.raw.drd4;
            drumDSharp7 = R.raw.dre4f;
            drumE7 = R.raw.dre4;
            drumF7 = R.raw.drf4;
            drumFSharp7 = R.raw.drf4s;
            drumG7 = R.raw.drg4;
            drumGSharp7 = R.raw.drg4s;
            drumA7 = R.raw.dra4;
            drumBFlat7 = R.raw.drb4f;
            drumB7 = R.raw.drb4;
        } else if (instrumentName.equals("brass")) {
            // From here on, no branch sets loadPasses, so brass, woodwinds, organs, guitars,
            // synths and mallets all run the default 3 passes. That is three times the single pass
            // of the string sets with the same four samples.
            c3SmallSample = R.raw.brc4_s;
            c3LargeSample = R.raw.brc4_l;
            c4SmallSample = R.raw.brc5_s;
            c4LargeSample = R.raw.brc5_l;
        } else if (instrumentName.equals("trumpet")) {
            c3SmallSample = R.raw.trc4_s;
            c3LargeSample = R.raw.trc4_l;
            c4SmallSample = R.raw.trc5_s;
            c4LargeSample = R.raw.trc5_l;
        } else if (instrumentName.equals("tenorsax")) {
            c3SmallSample = R.raw.sxc4_s;
            c3LargeSample = R.raw.sxc4_l;
            c4SmallSample = R.raw.sxc5_s;
            c4LargeSample = R.raw.sxc5_l;
        } else if (instrumentName.equals("tenorsaxduet")) {
            c3SmallSample = R.raw.sxt_c4_s;
            c3LargeSample = R.raw.sxt_c4_l;
            c4SmallSample = R.raw.sxt_c5_s;
            c4LargeSample = R.raw.sxt_c5_l;
        } else if (instrumentName.equals("flute")) {
            c3SmallSample = R.raw.flc4_s;
            c3LargeSample = R.raw.flc4_l;
            c4SmallSample = R.raw.flc5_s;
            c4LargeSample = R.raw.flc5_l;
        } else if (instrumentName.equals("rockorgan")) {
            c3SmallSample = R.raw.organ_rock_c4_s;
            c3LargeSample = R.raw.organ_rock_c4_l;
            c4SmallSample = R.raw.organ_rock_c5_s;
            c4LargeSample = R.raw.organ_rock_c5_l;
        } else if (instrumentName.equals("rotaryorgan")) {
            c3SmallSample = R.raw.orgr_c4_s;
            c3LargeSample = R.raw.orgr_c4_l;
            c4SmallSample = R.raw.orgr_c5_s;
            c4LargeSample = R.raw.orgr_c5_l;
        } else if (instrumentName.equals("epiano")) {
            // Large samples only, with 3 passes. The small fields are left as they were.
            c3LargeSample = R.raw.epiano_c4;
            c4LargeSample = R.raw.epiano_c5;
        } else if (instrumentName.equals("epianofunk")) {
            c3LargeSample = R.raw.ep_funk_c4;
            c4LargeSample = R.raw.ep_funk_c5;
        } else if (instrumentName.equals("epianosparkle")) {
            c3LargeSample = R.raw.ep_sparkle_c4;
            c4LargeSample = R.raw.ep_sparkle_c5;
        } else if (instrumentName.equals("epianophase")) {
            c3LargeSample = R.raw.ep_phase_c4;
            c4LargeSample = R.raw.ep_phase_c5;
        } else if (instrumentName.equals("epianogalaxy")) {
            c3LargeSample = R.raw.ep_galaxy_c4;
            c4LargeSample = R.raw.ep_galaxy_c5;
        } else if (instrumentName.equals("epianojazzchorus")) {
            c3LargeSample = R.raw.ep_jazzchorus_c4;
            c4LargeSample = R.raw.ep_jazzchorus_c5;
        } else if (instrumentName.equals("epianovintage")) {
            c3LargeSample = R.raw.ep_vintage_c4;
            c4LargeSample = R.raw.ep_vintage_c5;
        } else if (instrumentName.equals("sitar")) {
            c3LargeSample = R.raw.sitar_c4;
            c4LargeSample = R.raw.sitar_c5;
        } else if (instrumentName.equals("folkguitar")) {
            c3LargeSample = R.raw.gast1_c4_l;
            c4LargeSample = R.raw.gast1_c5_l;
        } else if (instrumentName.equals("nylonguitar")) {
            c3LargeSample = R.raw.gan1_c4_l;
            c4LargeSample = R.raw.gan1_c5_l;
        } else if (instrumentName.equals("cleanguitar")) {
            c3SmallSample = R.raw.gecl1_c4_s;
            c3LargeSample = R.raw.gecl1_c4_l;
            c4SmallSample = R.raw.gecl1_c5_s;
            c4LargeSample = R.raw.gecl1_c5_l;
        } else if (instrumentName.equals("crunchguitar")) {
            c3SmallSample = R.raw.gecr1_c4_s;
            c3LargeSample = R.raw.gecr1_c4_l;
            c4SmallSample = R.raw.gecr1_c5_s;
            c4LargeSample = R.raw.gecr1_c5_l;
        } else if (instrumentName.equals("tremologuitar")) {
            c3SmallSample = R.raw.gatrm1_c4_s;
            c3LargeSample = R.raw.gatrm1_c4_l;
            c4SmallSample = R.raw.gatrm1_c5_s;
            c4LargeSample = R.raw.gatrm1_c5_l;
        } else if (instrumentName.equals("accordion")) {
            c3SmallSample = R.raw.acc1_c4_s;
            c3LargeSample = R.raw.acc1_c4_l;
            c4SmallSample = R.raw.acc1_c5_s;
            c4LargeSample = R.raw.acc1_c5_l;
        } else if (instrumentName.equals("bandoneon")) {
            c3SmallSample = R.raw.acc2_c4_s;
            c3LargeSample = R.raw.acc2_c4_l;
            c4SmallSample = R.raw.acc2_c5_s;
            c4LargeSample = R.raw.acc2_c5_l;
        } else if (instrumentName.equals("synthbrass")) {
            c3SmallSample = R.raw.sybr_c4_s;
            c3LargeSample = R.raw.sybr_c4_l;
            c4SmallSample = R.raw.sybr_c5_s;
            c4LargeSample = R.raw.sybr_c5_l;
        } else if (instrumentName.equals("synthsaw")) {
            c3SmallSample = R.raw.sysw_c4_s;
            c3LargeSample = R.raw.sysw_c4_l;
            c4SmallSample = R.raw.sysw_c5_s;
            c4LargeSample = R.raw.sysw_c5_l;
        } else if (instrumentName.equals("choirahh") || instrumentName.equals("choirooh")) {
            c3SmallSample = R.raw.vox1_c4_s;
            c3LargeSample = R.raw.vox1_c4_l;
            c4SmallSample = R.raw.vox1_c5_s;
            c4LargeSample = R.raw.vox1_c5_l;
        } else if (instrumentName.equals("electricbass")) {
            c3SmallSample = R.raw.gelb_c4_s;
            c3LargeSample = R.raw.gelb_c4_l;
            c4SmallSample = R.raw.gelb_c5_s;
            c4LargeSample = R.raw.gelb_c5_l;
        } else if (instrumentName.equals("arcbass")) {
            c3SmallSample = R.raw.garb_c4_s;
            c3LargeSample = R.raw.garb_c4_l;
            c4SmallSample = R.raw.garb_c5_s;
            c4LargeSample = R.raw.garb_c5_l;
        } else if (instrumentName.equals("harp")) {
            c3LargeSample = R.raw.harp_c4_l;
            c4LargeSample = R.raw.harp_c5_l;
        } else if (instrumentName.equals("xylophone")) {
            c3LargeSample = R.raw.xylop_c4_l;
            c4LargeSample = R.raw.xylop_c5_l;
        } else if (instrumentName.equals("vibraphone")) {
            c3LargeSample = R.raw.vibrpn_c4_l;
            c4LargeSample = R.raw.vibrpn_c5_l;
        } else if (instrumentName.equals("musicbox")) {
            c3LargeSample = R.raw.musbox_c4;
            c4LargeSample = R.raw.musbox_c5;
        } else if (instrumentName.equals("steeldrums")) {
            c3LargeSample = R.raw.stldr_c4;
            c4LargeSample = R.raw.stldr_c5;
        }

        // If no branch matches, including an empty name, no field changes but loadSoundSamples
        // still runs 3 times on the previous ids. Lowering loadPasses for an instrument changes
        // how often that call repeats for it.
        for (int i = 0; i < loadPasses; i++) {
            loadSoundSamples();
        }
    }



    /**
     * Resets the octave to 4 and its buttons, assigns the sample resource ids for instrumentName2,
     * then calls startKeyThreads() startCount times. instrumentName2 must be non-null here,
     * because the first equals() call is made on it and a null value throws before any sample is
     * assigned.
     */
    public void loadInstrument2() {

        octave = 4;

        // Buttons 1 and 2 are drawn focused and buttons 3 to 7 are drawn default. This runs before
        // the sample lookup, so the buttons change even when the name matches no branch.
        octaveButton2 .setBackgroundResource(R.drawable.octave_button_focused);
        octaveButton1 .setBackgroundResource(R.drawable.octave_button_focused);
        octaveButton6 .setBackgroundResource(R.drawable.octave_button_default);
        octaveButton7 .setBackgroundResource(R.drawable.octave_button_default);
        octaveButton4.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton3 .setBackgroundResource(R.drawable.octave_button_default);
        octaveButton5 .setBackgroundResource(R.drawable.octave_button_default);

        // How many times startKeyThreads() runs depends on the sound set
        int startCount = 3;

        // Names are compared exactly and case-sensitively. A name that matches no branch assigns
        // no sample, so the ids from the previous instrument stay in place while startKeyThreads()
        // still runs three times.
        if(instrumentName2.equals("strings")) {

            lowLongSample = R.raw.stc5_l;
            lowShortSample = R.raw.stc5_s;
            highLongSample = R.raw.stc6_l;
            highShortSample = R.raw.stc6_s;
            startCount = 1;

        } else if(instrumentName2.equals("allegrostrings")) {

            lowLongSample = R.raw.strings_allegro_c5_l;
            lowShortSample = R.raw.strings_allegro_c5_s;
            highLongSample = R.raw.strings_allegro_c6_l;
            highShortSample = R.raw.strings_allegro_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("tremolostrings")) {

            lowLongSample = R.raw.stringstremolo_c5_l;
            lowShortSample = R.raw.stringstremolo_c5_s;
            highLongSample = R.raw.stringstremolo_c6_l;
            highShortSample = R.raw.stringstremolo_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("synthstrings")) {

            lowLongSample = R.raw.stringsynth_c5_l;
            lowShortSample = R.raw.stringsynth_c5_s;
            highLongSample = R.raw.stringsynth_c6_l;
            highShortSample = R.raw.stringsynth_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("violinquartet")) {

            lowLongSample = R.raw.violinquartet_c5_l;
            lowShortSample = R.raw.violinquartet_c5_s;
            highLongSample = R.raw.violinquartet_c6_l;
            highShortSample = R.raw.violinquartet_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("violinsolo")) {

            lowLongSample = R.raw.violinsolo_c5_l;
            lowShortSample = R.raw.violinsolo_c5_s;
            highLongSample = R.raw.violinsolo_c6_l;
            highShortSample = R.raw.violinsolo_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("orchestrahorn")) {

            lowLongSample = R.raw.orchestrahorn_c5_l;
            lowShortSample = R.raw.orchestrahorn_c5_s;
            highLongSample = R.raw.orchestrahorn_c6_l;
            highShortSample = R.raw.orchestrahorn_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("orchestraoboe")) {

            lowLongSample = R.raw.orchestraoboe_c5_l;
            lowShortSample = R.raw.orchestraoboe_c5_s;
            highLongSample = R.raw.orchestraoboe_c6_l;
            highShortSample = R.raw.orchestraoboe_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("violin")) {

            lowLongSample = R.raw.vc5_l;
            lowShortSample = R.raw.vc5_s;
            highLongSample = R.raw.vc6_l;
            highShortSample = R.raw.vc6_s;
            startCount = 1;

        } else if (instrumentName2.equals("cello")) {
            lowLongSample = R.raw.cc5_l;
            lowShortSample = R.raw.cc5_s;
            highLongSample = R.raw.cc6_l;
            highShortSample = R.raw.cc6_s;
            startCount = 1;
        } else if (instrumentName2.equals("pizzicato")) {
            // Only the long fields are set here. lowShortSample and highShortSample keep the
            // values from whichever instrument last assigned them.
            lowLongSample = R.raw.pzc5;
            highLongSample = R.raw.pzc6;
            startCount = 2;
        } else if (instrumentName2.equals("hitorchestra")) {
            lowLongSample = R.raw.hc5;
            highLongSample = R.raw.hc6;
            startCount = 2;

        } else if (instrumentName2.equals("grandpiano")) {
            // The piano sets starting here assign only the long fields and use two start calls.
            // The electric pianos further down also assign only the long fields but keep the
            // default of three.
            lowLongSample = R.raw.gpiano_c5;
            highLongSample = R.raw.gpiano_c6;
            startCount = 2;
        } else if (instrumentName2.equals("midigrand")) {
            lowLongSample = R.raw.midigrand_c5;
            highLongSample = R.raw.midigrand_c6;
            startCount = 2;
        } else if (instrumentName2.equals("brightpiano")) {
            lowLongSample = R.raw.pabr_c5_l;
            highLongSample = R.raw.pabr_c6_l;
            startCount = 2;
        } else if (instrumentName2.equals("warmpiano")) {
            lowLongSample = R.raw.warmgrand_c5;
            highLongSample = R.raw.warmgrand_c6;
            startCount = 2;
        } else if (instrumentName2.equals("honkytonkpiano")) {
            lowLongSample = R.raw.honkytonk_c5;
            highLongSample = R.raw.honkytonk_c6;
            startCount = 2;
        } else if (instrumentName2.equals("octavepiano")) {
            lowLongSample = R.raw.octpiano1_c5;
            highLongSample = R.raw.octpiano1_c6;
            startCount = 2;
        } else if (instrumentName2.equals("drums")) {
            // The drums set maps each chromatic note to its own sample. Low C goes into
            // lowLongSample, and C# to B go into the drum...6 fields. High C goes into
            // highLongSample, and C# to B go into the drum...7 fields. The short fields are left
            // unchanged.
            lowLongSample = R.raw.drc4;
            drumCSharp6 = R.raw.drc4s;
            drumD6 = R.raw.drd4;
            // The dre4f resource fills the D# slot and drb4f fills the B-flat slot, so the flat
            // and sharp spellings of the same note share one field.
            drumDSharp6 = R.raw.dre4f;
            drumE6 = R.raw.dre4;
            drumF6 = R.raw.drf4;
            drumFSharp6 = R.raw.drf4s;
            drumG6 = R.raw.drg4;
            drumGSharp6 = R.raw.drg4s;

            drumA6 = R.raw.dra4;
            drumBFlat6 = R.raw.drb4f;
            drumB6 = R.raw.drb4;

            // The high drum octave uses the c5-named resources, while the low octave uses the
            // c4-named ones.
            highLongSample = R.raw.drc5;
            drumCSharp7 = R.raw.drc5s;
            drumD7 = R.raw.drd5;
            drumDSharp7 = R.raw.dre5f;
            drumE7 = R.raw.dre5;
            drumF7 = R.raw.drf5;
            drumFSharp7 = R.raw.drf5s;
            drumG7 = R.raw.drg5;
            drumGSharp7 = R.raw.drg5s;

            drumA7 = R.raw.dra5;
            drumBFlat7 = R.raw.drb5f;
            drumB7 = R.raw.drb5;
        } else if (instrumentName2.equals("brass")) {
            // This set and the others that assign all four long and short fields keep the default
            // of three startKeyThreads() calls.
            lowLongSample = R.raw.brc5_l;
            lowShortSample = R.raw.brc5_s;
            highLongSample = R.raw.brc6_l;
            highShortSample = R.raw.brc6_s;
        } else if (instrumentName2.equals("trumpet")) {
            lowLongSample = R.raw.trc5_l;
            lowShortSample = R.raw.trc5_s;
            highLongSample = R.raw.trc6_l;
            highShortSample = R.raw.trc6_s;
        } else if (instrumentName2.equals("tenorsax")) {
            lowLongSample = R.raw.sxc5_l;
            lowShortSample = R.raw.sxc5_s;
            highLongSample = R.raw.sxc6_l;
            highShortSample = R.raw.sxc6_s;
        } else if (instrumentName2.equals("tenorsaxduet")) {
            lowLongSample = R.raw.sxt_c5_l;
            lowShortSample = R.raw.sxt_c5_s;
            highLongSample = R.raw.sxt_c6_l;
            highShortSample = R.raw.sxt_c6_s;
        } else if (instrumentName2.equals("flute")) {
            lowLongSample = R.raw.flc5_l;
            lowShortSample = R.raw.flc5_s;
            highLongSample = R.raw.flc6_l;
            highShortSample = R.raw.flc6_s;
        } else if (instrumentName2.equals("rotaryorgan")) {
            lowLongSample = R.raw.orgr_c5_l;
            lowShortSample = R.raw.orgr_c5_s;
            highLongSample = R.raw.orgr_c6_l;
            highShortSample = R.raw.orgr_c6_s;
        } else if (instrumentName2.equals("jazzorgan1")) {
            lowLongSample = R.raw.organ_jazz1_c5_l;
            lowShortSample = R.raw.organ_jazz1_c5_s;
            highLongSample = R.raw.organ_jazz1_c6_l;
            highShortSample = R.raw.organ_jazz1_c6_s;
        } else if (instrumentName2.equals("churchorgan")) {
            lowLongSample = R.raw.organ_church_c5_l;
            lowShortSample = R.raw.organ_church_c5_s;
            highLongSample = R.raw.organ_church_c6_l;
            highShortSample = R.raw.organ_church_c6_s;
        } else if (instrumentName2.equals("jazzorgan2")) {
            lowLongSample = R.raw.organ_jazz2_c5_l;
            lowShortSample = R.raw.organ_jazz2_c5_s;
            highLongSample = R.raw.organ_jazz2_c6_l;
            highShortSample = R.raw.organ_jazz2_c6_s;
        } else if (instrumentName2.equals("rockorgan")) {
            lowLongSample = R.raw.organ_rock_c5_l;
            lowShortSample = R.raw.organ_rock_c5_s;
            highLongSample = R.raw.organ_rock_c6_l;
            highShortSample = R.raw.organ_rock_c6_s;
        } else if (instrumentName2.equals("danceorgan")) {
            lowLongSample = R.raw.organ_dance_c5_l;
            lowShortSample = R.raw.organ_dance_c5_s;
            highLongSample = R.raw.organ_dance_c6_l;
            highShortSample = R.raw.organ_dance_c6_s;
        } else if (instrumentName2.equals("epiano")) {
            // The electric piano sets assign only the long fields, so the short fields keep the
            // values from the previous instrument.
            lowLongSample = R.raw.epiano_c5;
            highLongSample = R.raw.epiano_c6;
        } else if (instrumentName2.equals("epianofunk")) {
            lowLongSample = R.raw.ep_funk_c5;
            highLongSample = R.raw.ep_funk_c6;
        } else if (instrumentName2.equals("epianosparkle")) {
            lowLongSample = R.raw.ep_sparkle_c5;
            highLongSample = R.raw.ep_sparkle_c6;
        } else if (instrumentName2.equals("epianophase")) {
            lowLongSample = R.raw.ep_phase_c5;
            highLongSample = R.raw.ep_phase_c6;
        } else if (instrumentName2.equals("epianogalaxy")) {
            lowLongSample = R.raw.ep_galaxy_c5;
            highLongSample = R.raw.ep_galaxy_c6;
        } else if (instrumentName2.equals("epianojazzchorus")) {
            lowLongSample = R.raw.ep_jazzchorus_c5;
            highLongSample = R.raw.ep_jazzchorus_c6;
        } else if (instrumentName2.equals("epianovintage")) {
            lowLongSample = R.raw.ep_vintage_c5;
            highLongSample = R.raw.ep_vintage_c6;
        } else if (instrumentName2.equals("sitar")) {
            lowLongSample = R.raw.sitar_c5;
            highLongSample = R.raw.sitar_c6;
        } else if (instrumentName2.equals("folkguitar")) {
            lowLongSample = R.raw.gast1_c5_l;
            highLongSample = R.raw.gast1_c6_l;
        } else if (instrumentName2.equals("nylonguitar")) {
            lowLongSample = R.raw.gan1_c5_l;
            highLongSample = R.raw.gan1_c6_l;
        } else if (instrumentName2.equals("cleanguitar")) {
            lowLongSample = R.raw.gecl1_c5_l;
            lowShortSample = R.raw.gecl1_c5_s;
            highLongSample = R.raw.gecl1_c6_l;
            highShortSample = R.raw.gecl1_c6_s;
        } else if (instrumentName2.equals("crunchguitar")) {
            lowLongSample = R.raw.gecr1_c5_l;
            lowShortSample = R.raw.gecr1_c5_s;
            highLongSample = R.raw.gecr1_c6_l;
            highShortSample = R.raw.gecr1_c6_s;
        } else if (instrumentName2.equals("tremologuitar")) {
            lowLongSample = R.raw.gatrm1_c5_l;
            lowShortSample = R.raw.gatrm1_c5_s;
            highLongSample = R.raw.gatrm1_c6_l;
            highShortSample = R.raw.gatrm1_c6_s;
        } else if (instrumentName2.equals("accordion")) {
            lowLongSample = R.raw.acc1_c5_l;
            lowShortSample = R.raw.acc1_c5_s;
            highLongSample = R.raw.acc1_c6_l;
            highShortSample = R.raw.acc1_c6_s;
        } else if (instrumentName2.equals("bandoneon")) {
            lowLongSample = R.raw.acc2_c5_l;
            lowShortSample = R.raw.acc2_c5_s;
            highLongSample = R.raw.acc2_c6_l;
            highShortSample = R.raw.acc2_c6_s;
        } else if (instrumentName2.equals("synthbrass")) {
            lowLongSample = R.raw.sybr_c5_l;
            lowShortSample = R.raw.sybr_c5_s;
            highLongSample = R.raw.sybr_c6_l;
            highShortSample = R.raw.sybr_c6_s;
        } else if (instrumentName2.equals("synthsaw")) {
            lowLongSample = R.raw.sysw_c5_l;
            lowShortSample = R.raw.sysw_c5_s;
            highLongSample = R.raw.sysw_c6_l;
            highShortSample = R.raw.sysw_c6_s;
        } else if (instrumentName2.equals("choirahh")) {
            lowLongSample = R.raw.vox1_c5_l;
            lowShortSample = R.raw.vox1_c5_s;
            highLongSample = R.raw.vox1_c6_l;
            highShortSample = R.raw.vox1_c6_s;
        } else if (instrumentName2.equals("choirooh")) {
            // "choirooh" assigns the same four resources as "choirahh", so the two names sound the
            // same.
            lowLongSample = R.raw.vox1_c5_l;
            lowShortSample = R.raw.vox1_c5_s;
            highLongSample = R.raw.vox1_c6_l;
            highShortSample = R.raw.vox1_c6_s;
        } else if (instrumentName2.equals("electricbass"))
        {
            lowLongSample = R.raw.gelb_c5_l;
            lowShortSample = R.raw.gelb_c5_s;
            highLongSample = R.raw.gelb_c6_l;
            highShortSample = R.raw.gelb_c6_s;
        } else if (instrumentName2.equals("arcbass"))
        {
            lowLongSample = R.raw.garb_c5_l;
            lowShortSample = R.raw.garb_c5_s;
            highLongSample = R.raw.garb_c6_l;
            highShortSample = R.raw.garb_c6_s;
        } else if (instrumentName2.equals("harp")) {
            lowLongSample = R.raw.harp_c5_l;
            highLongSample = R.raw.harp_c6_l;
        } else if (instrumentName2.equals("xylophone")) {
            lowLongSample = R.raw.xylop_c5_l;
            highLongSample = R.raw.xylop_c6_l;
        }else if (instrumentName2.equals("vibraphone")) {
            lowLongSample = R.raw.vibrpn_c5_l;
            highLongSample = R.raw.vibrpn_c6_l;
        } else if (instrumentName2.equals("musicbox")) {
            // The music box and steel drum sets assign only the long fields.
            lowLongSample = R.raw.musbox_c5 ;

            highLongSample = R.raw.musbox_c6 ;
        } else if (instrumentName2.equals("steeldrums")) {
            lowLongSample = R.raw.stldr_c5 ;
            highLongSample = R.raw.stldr_c6 ;
        }

        // The count comes from the branch taken: 1 for the strings, violin, cello, horn and oboe
        // sets, 2 for pizzicato, hitorchestra and the acoustic piano sets, and 3 for every other
        // set and for unmatched names. For example, "grandpiano" gives two calls and "flute" gives
        // three.
        for (int i = 0; i < startCount; i++) {
            startKeyThreads();
        }
    }

    /**
     * Waits 80 ms on a new Handler, then lowers the effect stream's volume to zero.
     */
    public class FadeOutEffectStream implements Runnable {
        @Override
        public void run() {
            (new Handler()).postDelayed(new VolumeFadeLoop(), 80L);
        }

        // Steps the stream volume down to zero in 0.01 increments.
        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    // Stops once volume reaches zero or below; starting from 1.0 and stepping by
                    // 0.01 takes about 100 steps, and float rounding may leave a tiny negative
                    // last value.
                    if (!(volume > 0.0F)) return;
                    volume = (float) (volume - 0.01D);
                    // Left and right channels get the same value, so the stereo balance is kept
                    // during the fade.
                    primarySoundPool.setVolume(effectStreamId, volume, volume);
                }
            }
        }
    }

    public class FadeOutSecondStream implements Runnable {
        @Override
        public void run() {
            (new Handler()).postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(volume > 0.0F)) return;
                    volume = (float) (volume - 0.01D);
                    primarySoundPool.setVolume(volumeLevel, volume, volume);
                }
            }
        }
    }

    public class FadeOutPianoStream2Task implements Runnable {
        @Override
        public void run() {
            (new Handler()).postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(volume > 0.0F)) return;
                    volume = (float) (volume - 0.01D);
                    secondarySoundPool.setVolume(pianoStreamId2, volume, volume);
                }
            }
        }
    }

    public class FadeOutBellStream implements Runnable {
        @Override
        public void run() {
            (new Handler()).postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(volume > 0.0F)) return;
                    volume = (float) (volume - 0.01D);
                    primarySoundPool.setVolume(bellSoundId, volume, volume);
                }
            }
        }
    }

    public class FadeOutSecondaryStream implements Runnable {
        @Override
        public void run() {
            (new Handler()).postDelayed(new VolumeFadeLoop(), 80L);
        }

        public class VolumeFadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(volume > 0.0F)) return;
                    volume = (float) (volume - 0.01D);
                    secondarySoundPool.setVolume(secondaryStreamId, volume, volume);
                }
            }
        }
    }

    public void fadeSecondStreamIfLooping() {
        if (loopFlag) {
            runOnUiThread(new FadeOutSecondStream());
        }
    }

    // Plays the key only when neither press mode is active; otherwise only fades the held stream.
    public void releaseDKeyPress() {
        // A press only sounds when both playMode and altPressMode differ from 1; otherwise the
        // branches below just fade the held stream, and the key background is reset either way.
        if (playMode == 1 || altPressMode == 1) {
            if (playMode == 1 && playMode == 0 && sustainState != 1) {
                if (altPressMode != 0) {
                    fadeOutKeyStream();
                }
            } else if (altPressMode != 0) {
                fadeOutKeyStream();
            }
        } else {
            // SoundPool accepts a playback rate from 0.5 to 2.0, so pitchNineEighths (1.125)
            // raises the sample by a whole tone over its recorded pitch.
            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, pitchNineEighths);
            fadeOutKeyStream();
            // The release sample is layered on top only when sustain is off and bank two is
            // on.
            if (sustainState != 1 && bank2On) {
                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, pitchNineEighths);
                runPendingFlushIfSet();
            }
        }

        keyButton27.setBackgroundResource(R.drawable.d_key_newbkg);
    }

    public void playAltKeyPress() {
        // Same gating as releaseDKeyPress, but this key uses cKeySoundId and altSoundId at rate
        // keyVolumeHigh (about 0.79), which lowers the pitch.
        if (playMode == 1 || altPressMode == 1) {
            if (playMode == 1 && playMode == 0 && sustainState != 1) {
                if (altPressMode != 0) {
                    fadeStream1IfPending();
                }
            } else if (altPressMode != 0) {
                fadeStream1IfPending();
            }
        } else {
            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, keyVolumeHigh);
            fadeStream1IfPending();
            if (sustainState != 1 && bank2On) {
                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, keyVolumeHigh);
                fadeStream8IfPending();
            }
        }

        altBlackKeyButton.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void playInstrumentKey() {
        // Any instrumentName other than exactly "drums" uses the piano sample at highRate
        // (1.1875), which is 19/16 of the recorded speed.
        if (instrumentName.equals("drums")) {
            currentVolume = 1.0F;
            currentSoundId = drumsSoundId;
        } else {
            currentVolume = highRate;
            currentSoundId = pianoSoundId;
        }

        // The returned stream id is kept in keyStreamId so a later fade or stop can target this
        // exact playback; a failed play gives 0.
        keyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, currentVolume);
        keyButton28.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void fadeSlowIfPressed() {
        if (keyFadePending) {
            runOnUiThread(new SlowFadeOut());
        }

        // The flag is cleared whether or not a fade was posted, so each pending request is handled
        // once.
        keyFadePending = false;
    }

    public void fadeSecondaryIfPending() {
        if (secondaryFadePending) {
            runOnUiThread(new SecondaryFadeTask());
        }

        secondaryFadePending = false;
    }

    public void fadeDrumsIfPending() {
        if (drumsFadePending) {
            runOnUiThread(new FadeOutEffectStream());
        }

        drumsFadePending = false;
    }

    public void startDrumLoaders() {
        (new Thread(new DrumSoundLoadTask())).start();
        // The second loader thread is started only when sustain mode is 1.
        if (sustainState == 1) {
            (new Thread(new Single_Piano_Activity.SoundLoader())).start();
        }
    }

    public void fadeReleaseIfRequested() {
        if (releaseFadePending) {
            runOnUiThread(new FadeOutSecondaryStream());
        }

        releaseFadePending = false;
    }

    public void releaseKeyGroup() {
        // altPressMode is read once, so both checks below see the same value even if the field
        // changes during the call.
        int pressMode = altPressMode;
        if (pressMode == 1) {
            if (playMode == 1) {
                drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, playRate);
                runPendingStop();
            }

            // The release sample here needs sustain on, which is the opposite of the press methods,
            // and bank two on.
            if (sustainState == 1 && bank2On) {
                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, playRate);
            }

            sharpKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
        }

        if (pressMode == 0) {
            runPendingStop();
        }

        sharpKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
        fadeStream4IfPending();
        sharpKeyButton.setBackgroundResource(R.drawable.d_key_newbkg);
    }

    /**
     * Maps instrumentName to raw resource ids for the keyboard samples, then loads them. The
     * branches are checked in order, and only the first match applies.
     */
    public void selectInstrumentSamples() {
        // Each group of instruments runs the sample loader a different number of times
        int loadCount;
        // instrumentName must be set before this runs. A null name throws a NullPointerException
        // at this first equals() call, before any field is assigned. Matching is exact and
        // case-sensitive, so "Strings" falls through to the final else.
        if (this.instrumentName.equals("strings")) {
            // The C3 fields take c5 resources and the C4 fields take c6 resources throughout this
            // method. The field names give the key position the sample is mapped to, not the pitch
            // in the resource name.
            this.c3LargeSample = R.raw.stc5_l;
            this.c3SmallSample = R.raw.stc5_s;
            this.c4LargeSample = R.raw.stc6_l;
            this.c4SmallSample = R.raw.stc6_s;
            // Instruments in this first group set all four sample fields and run a single loader
            // pass.
            loadCount = 1;

        } else if (this.instrumentName.equals("allegrostrings")) {
            this.c3LargeSample = R.raw.strings_allegro_c5_l;
            this.c3SmallSample = R.raw.strings_allegro_c5_s;
            this.c4LargeSample = R.raw.strings_allegro_c6_l;
            this.c4SmallSample = R.raw.strings_allegro_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("tremolostrings")) {
            this.c3LargeSample = R.raw.stringstremolo_c5_l;
            this.c3SmallSample = R.raw.stringstremolo_c5_s;
            this.c4LargeSample = R.raw.stringstremolo_c6_l;
            this.c4SmallSample = R.raw.stringstremolo_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("synthstrings")) {
            this.c3LargeSample = R.raw.stringsynth_c5_l;
            this.c3SmallSample = R.raw.stringsynth_c5_s;
            this.c4LargeSample = R.raw.stringsynth_c6_l;
            this.c4SmallSample = R.raw.stringsynth_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("violinquartet")) {
            this.c3LargeSample = R.raw.violinquartet_c5_l;
            this.c3SmallSample = R.raw.violinquartet_c5_s;
            this.c4LargeSample = R.raw.violinquartet_c6_l;
            this.c4SmallSample = R.raw.violinquartet_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("violinsolo")) {
            this.c3LargeSample = R.raw.violinsolo_c5_l;
            this.c3SmallSample = R.raw.violinsolo_c5_s;
            this.c4LargeSample = R.raw.violinsolo_c6_l;
            this.c4SmallSample = R.raw.violinsolo_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("orchestrahorn")) {
            this.c3LargeSample = R.raw.orchestrahorn_c5_l;
            this.c3SmallSample = R.raw.orchestrahorn_c5_s;
            this.c4LargeSample = R.raw.orchestrahorn_c6_l;
            this.c4SmallSample = R.raw.orchestrahorn_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("orchestraoboe")) {
            this.c3LargeSample = R.raw.orchestraoboe_c5_l;
            this.c3SmallSample = R.raw.orchestraoboe_c5_s;
            this.c4LargeSample = R.raw.orchestraoboe_c6_l;
            this.c4SmallSample = R.raw.orchestraoboe_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("violin")) {
            this.c3LargeSample = R.raw.vc5_l;
            this.c3SmallSample = R.raw.vc5_s;
            this.c4LargeSample = R.raw.vc6_l;
            this.c4SmallSample = R.raw.vc6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("cello")) {
            this.c3LargeSample = R.raw.cc5_l;
            this.c3SmallSample = R.raw.cc5_s;
            this.c4LargeSample = R.raw.cc6_l;
            this.c4SmallSample = R.raw.cc6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("pizzicato")) {
            // Two-sample instruments assign only the two large-sample fields. c3SmallSample and
            // c4SmallSample are not touched, so they keep the values from any earlier selection,
            // or 0 if none.
            this.c3LargeSample = R.raw.pzc5;
            this.c4LargeSample = R.raw.pzc6;
            loadCount = 2;

        } else if (this.instrumentName.equals("hitorchestra")) {
            this.c3LargeSample = R.raw.hc5;
            this.c4LargeSample = R.raw.hc6;
            loadCount = 2;

        } else if (this.instrumentName.equals("grandpiano")) {
            // Piano variants are grouped with pizzicato and hit orchestra at two passes. Each one
            // supplies only the C5 and C6 resources.
            this.c3LargeSample = R.raw.gpiano_c5;
            this.c4LargeSample = R.raw.gpiano_c6;
            loadCount = 2;

        } else if (this.instrumentName.equals("midigrand")) {
            this.c3LargeSample = R.raw.midigrand_c5;
            this.c4LargeSample = R.raw.midigrand_c6;
            loadCount = 2;

        } else if (this.instrumentName.equals("brightpiano")) {
            this.c3LargeSample = R.raw.pabr_c5_l;
            this.c4LargeSample = R.raw.pabr_c6_l;
            loadCount = 2;

        } else if (this.instrumentName.equals("warmpiano")) {
            this.c3LargeSample = R.raw.warmgrand_c5;
            this.c4LargeSample = R.raw.warmgrand_c6;
            loadCount = 2;

        } else if (this.instrumentName.equals("honkytonkpiano")) {
            this.c3LargeSample = R.raw.honkytonk_c5;
            this.c4LargeSample = R.raw.honkytonk_c6;
            loadCount = 2;

        } else if (this.instrumentName.equals("octavepiano")) {
            this.c3LargeSample = R.raw.octpiano1_c5;
            this.c4LargeSample = R.raw.octpiano1_c6;
            loadCount = 2;

        } else if (this.instrumentName.equals("drums")) {
            // Drums are the only instrument that fills the per-note drum fields. The large-sample
            // fields take the two C notes, and each drum field takes one chromatic step after
            // them, so the 24 resource ids together cover two octaves.
            this.c3LargeSample = R.raw.drc4;
            // The drum fields are assigned only in this branch. Choosing another instrument
            // afterwards leaves them holding the drum resource ids.
            this.drumCSharp6 = R.raw.drc4s;
            this.drumD6 = R.raw.drd4;
            this.drumDSharp6 = R.raw.dre4f;
            this.drumE6 = R.raw.dre4;
            this.drumF6 = R.raw.drf4;
            this.drumFSharp6 = R.raw.drf4s;
            this.drumG6 = R.raw.drg4;
            this.drumGSharp6 = R.raw.drg4s;
            this.drumA6 = R.raw.dra4;
            this.drumBFlat6 = R.raw.drb4f;
            this.drumB6 = R.raw.drb4;
            this.c4LargeSample = R.raw.drc5;
            this.drumCSharp7 = R.raw.drc5s;
            this.drumD7 = R.raw.drd5;
            this.drumDSharp7 = R.raw.dre5f;
            this.drumE7 = R.raw.dre5;
            this.drumF7 = R.raw.drf5;
            this.drumFSharp7 = R.raw.drf5s;
            this.drumG7 = R.raw.drg5;
            this.drumGSharp7 = R.raw.drg5s;
            this.drumA7 = R.raw.dra5;
            this.drumBFlat7 = R.raw.drb5f;
            // Every drum field is assigned before loadCount is set, so the loader always sees a
            // complete drum set.
            this.drumB7 = R.raw.drb5;
            loadCount = 3;

        } else if (this.instrumentName.equals("brass")) {
            // Four-sample instruments from this branch onward use three loader passes, the same
            // count as the two-sample instruments that follow them.
            this.c3LargeSample = R.raw.brc5_l;
            this.c3SmallSample = R.raw.brc5_s;
            this.c4LargeSample = R.raw.brc6_l;
            this.c4SmallSample = R.raw.brc6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("trumpet")) {
            this.c3LargeSample = R.raw.trc5_l;
            this.c3SmallSample = R.raw.trc5_s;
            this.c4LargeSample = R.raw.trc6_l;
            this.c4SmallSample = R.raw.trc6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("tenorsax")) {
            this.c3LargeSample = R.raw.sxc5_l;
            this.c3SmallSample = R.raw.sxc5_s;
            this.c4LargeSample = R.raw.sxc6_l;
            this.c4SmallSample = R.raw.sxc6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("tenorsaxduet")) {
            this.c3LargeSample = R.raw.sxt_c5_l;
            this.c3SmallSample = R.raw.sxt_c5_s;
            this.c4LargeSample = R.raw.sxt_c6_l;
            this.c4SmallSample = R.raw.sxt_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("flute")) {
            this.c3LargeSample = R.raw.flc5_l;
            this.c3SmallSample = R.raw.flc5_s;
            this.c4LargeSample = R.raw.flc6_l;
            this.c4SmallSample = R.raw.flc6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("rockorgan")) {
            this.c3LargeSample = R.raw.organ_rock_c5_l;
            this.c3SmallSample = R.raw.organ_rock_c5_s;
            this.c4LargeSample = R.raw.organ_rock_c6_l;
            this.c4SmallSample = R.raw.organ_rock_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("rotaryorgan")) {
            this.c3LargeSample = R.raw.orgr_c5_l;
            this.c3SmallSample = R.raw.orgr_c5_s;
            this.c4LargeSample = R.raw.orgr_c6_l;
            this.c4SmallSample = R.raw.orgr_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("epiano")) {
            // The electric piano variants assign only large samples, like the other two-sample
            // instruments, but they share the three-pass load count.
            this.c3LargeSample = R.raw.epiano_c5;
            this.c4LargeSample = R.raw.epiano_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianofunk")) {
            this.c3LargeSample = R.raw.ep_funk_c5;
            this.c4LargeSample = R.raw.ep_funk_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianosparkle")) {
            this.c3LargeSample = R.raw.ep_sparkle_c5;
            this.c4LargeSample = R.raw.ep_sparkle_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianophase")) {
            this.c3LargeSample = R.raw.ep_phase_c5;
            this.c4LargeSample = R.raw.ep_phase_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianogalaxy")) {
            this.c3LargeSample = R.raw.ep_galaxy_c5;
            this.c4LargeSample = R.raw.ep_galaxy_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianojazzchorus")) {
            this.c3LargeSample = R.raw.ep_jazzchorus_c5;
            this.c4LargeSample = R.raw.ep_jazzchorus_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianovintage")) {
            this.c3LargeSample = R.raw.ep_vintage_c5;
            this.c4LargeSample = R.raw.ep_vintage_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("sitar")) {
            this.c3LargeSample = R.raw.sitar_c5;
            this.c4LargeSample = R.raw.sitar_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("folkguitar")) {
            this.c3LargeSample = R.raw.gast1_c5_l;
            this.c4LargeSample = R.raw.gast1_c6_l;
            loadCount = 3;

        } else if (this.instrumentName.equals("nylonguitar")) {
            this.c3LargeSample = R.raw.gan1_c5_l;
            this.c4LargeSample = R.raw.gan1_c6_l;
            loadCount = 3;

        } else if (this.instrumentName.equals("cleanguitar")) {
            this.c3LargeSample = R.raw.gecl1_c5_l;
            this.c3SmallSample = R.raw.gecl1_c5_s;
            this.c4LargeSample = R.raw.gecl1_c6_l;
            this.c4SmallSample = R.raw.gecl1_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("crunchguitar")) {
            this.c3LargeSample = R.raw.gecr1_c5_l;
            this.c3SmallSample = R.raw.gecr1_c5_s;
            this.c4LargeSample = R.raw.gecr1_c6_l;
            this.c4SmallSample = R.raw.gecr1_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("tremologuitar")) {
            this.c3LargeSample = R.raw.gatrm1_c5_l;
            this.c3SmallSample = R.raw.gatrm1_c5_s;
            this.c4LargeSample = R.raw.gatrm1_c6_l;
            this.c4SmallSample = R.raw.gatrm1_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("accordion")) {
            this.c3LargeSample = R.raw.acc1_c5_l;
            this.c3SmallSample = R.raw.acc1_c5_s;
            this.c4LargeSample = R.raw.acc1_c6_l;
            this.c4SmallSample = R.raw.acc1_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("bandoneon")) {
            this.c3LargeSample = R.raw.acc2_c5_l;
            this.c3SmallSample = R.raw.acc2_c5_s;
            this.c4LargeSample = R.raw.acc2_c6_l;
            this.c4SmallSample = R.raw.acc2_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("synthbrass")) {
            this.c3LargeSample = R.raw.sybr_c5_l;
            this.c3SmallSample = R.raw.sybr_c5_s;
            this.c4LargeSample = R.raw.sybr_c6_l;
            this.c4SmallSample = R.raw.sybr_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("synthsaw")) {
            this.c3LargeSample = R.raw.sysw_c5_l;
            this.c3SmallSample = R.raw.sysw_c5_s;
            this.c4LargeSample = R.raw.sysw_c6_l;
            this.c4SmallSample = R.raw.sysw_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("choirahh") || this.instrumentName.equals("choirooh")) {
            this.c3LargeSample = R.raw.vox1_c5_l;
            this.c3SmallSample = R.raw.vox1_c5_s;
            this.c4LargeSample = R.raw.vox1_c6_l;
            this.c4SmallSample = R.raw.vox1_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("electricbass")) {
            this.c3LargeSample = R.raw.gelb_c5_l;
            this.c3SmallSample = R.raw.gelb_c5_s;
            this.c4LargeSample = R.raw.gelb_c6_l;
            this.c4SmallSample = R.raw.gelb_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("arcbass")) {
            this.c3LargeSample = R.raw.garb_c5_l;
            this.c3SmallSample = R.raw.garb_c5_s;
            this.c4LargeSample = R.raw.garb_c6_l;
            this.c4SmallSample = R.raw.garb_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("harp")) {
            this.c3LargeSample = R.raw.harp_c5_l;
            this.c4LargeSample = R.raw.harp_c6_l;
            loadCount = 3;

        } else if (this.instrumentName.equals("xylophone")) {
            this.c3LargeSample = R.raw.xylop_c5_l;
            this.c4LargeSample = R.raw.xylop_c6_l;
            loadCount = 3;

        } else if (this.instrumentName.equals("vibraphone")) {
            this.c3LargeSample = R.raw.vibrpn_c5_l;
            this.c4LargeSample = R.raw.vibrpn_c6_l;
            loadCount = 3;

        } else if (this.instrumentName.equals("musicbox")) {
            this.c3LargeSample = R.raw.musbox_c5;
            this.c4LargeSample = R.raw.musbox_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("steeldrums")) {
            this.c3LargeSample = R.raw.stldr_c5;
            this.c4LargeSample = R.raw.stldr_c6;
            loadCount = 3;

        } else {
            // A name that matches no branch still runs the loader three times, but assigns no
            // sample fields. Whatever the fields held before, from an earlier call or their
            // default of 0, is used unchanged.
            loadCount = 3;
        }
        // loadSoundSamples() is called loadCount times, so its effect is repeated one, two or three
        // times. Any state it changes on each call builds up across these calls rather than being
        // set once.
        for (int i = 0; i < loadCount; i++) {
            loadSoundSamples();
        }
    }

    /**
     * Fades the stream in sustainedStreamId on primarySoundPool; run() is posted with runOnUiThread, so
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
                    activity.primarySoundPool.setVolume(activity.sustainedStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed ramp as SustainedStreamFade, applied to layerStreamId on secondarySoundPool.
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
                    activity.secondarySoundPool.setVolume(activity.layerStreamId, volume, volume);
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
                    activity.secondarySoundPool.setVolume(activity.layerEchoStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same ramp for chordStreamId on the main primarySoundPool.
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
                    activity.primarySoundPool.setVolume(activity.chordStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same ramp for heldStreamId on the main primarySoundPool; started only through fadeHeldStream.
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
                    activity.primarySoundPool.setVolume(activity.heldStreamId, volume, volume);
                }
            }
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
        // primarySoundPool.play returns 0 when it cannot start a stream.
        e4StreamId = primarySoundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, notePlayRate);
        keyButton5.setBackgroundResource(R.drawable.eb_key_pressed);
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
            audioSeekBar.setEnabled(false);
            loopButton.setEnabled(true);
            playButton.setEnabled(true);
            menuButton.setEnabled(true);
            playButton.setBackgroundResource(R.drawable.ic_play);
        }
    }

    public void fadeBass() {
        if (bassFadePending) {
            runOnUiThread(new ChordStreamFade());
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
        keyButton15.setBackgroundResource(R.drawable.d_key_newbkg);
    }

    public void fadeTenor() {
        if (tenorFadePending) {
            runOnUiThread(new ChordStreamFade());
        }
    }

    public void fadeAlto() {
        if (altoFadePending) {
            runOnUiThread(new SustainedStreamFade());
        }
    }

    /**
     * Hides the five lowest keys, C4 to E4, so the keyboard shows higher notes; ScrollRight shows
     * them again.
     */
    public void ScrollLeft(View view) {
        keyButton1.setVisibility(View.GONE);
        keyButton2.setVisibility(View.GONE);
        keyButton3.setVisibility(View.GONE);
        keyButton4.setVisibility(View.GONE);
        keyButton5.setVisibility(View.GONE);
    }

    public void ScrollRight(View view) {
        keyButton1.setVisibility(View.VISIBLE);
        keyButton2.setVisibility(View.VISIBLE);
        keyButton3.setVisibility(View.VISIBLE);
        keyButton4.setVisibility(View.VISIBLE);
        keyButton5.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike fadeHeldStream, this clears its flag after the check, so one pending request starts
     * at most one fade.
     */
    public void fadeTreble() {
        if (trebleFadePending) {
            runOnUiThread(new SustainedStreamFade());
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
        a4StreamId = primarySoundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, notePlayRate);
        keyButton10.setBackgroundResource(R.drawable.a_key_pressed);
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
        eb4StreamId = primarySoundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, notePlayRate);
        keyButton4.setBackgroundResource(R.drawable.black_key_focused);
    }

    /**
     * Same release logic as playKeyD5, at e6KeyRate; the echo branch here only resets the volume
     * of e6StreamId on primarySoundPool instead of playing a second sample.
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
                    primarySoundPool.setVolume(e6StreamId, pressureVolume, pressureVolume);
                    fadeE6Echo();
                }
            } else if (pedal == 1 ? pedal == 0 ? echoState != 1 && mode != 0 : mode != 0 : mode != 0) {
                fadeE6Note();
            }
        } else if (pedal == 1 ? pedal == 0 ? echoState != 1 && fadeMode != 0 : fadeMode != 0 : fadeMode != 0) {
            fadeE6Note();
        }
        keyButton29.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    /**
     * Sets the label of every key from C4 to F#6 in one pass; each key must already be bound to
     * its view before this runs.
     */
    public void applyKeyLabels() {
        keyButton1.setText(R.string.C4_key_txt);
        keyButton2.setText(R.string.C4s_key_txt);
        keyButton3.setText(R.string.D4_key_txt);
        keyButton4.setText(R.string.E4f_key_txt);
        keyButton5.setText(R.string.E4_key_txt);
        keyButton6.setText(R.string.F4_key_txt);
        keyButton7.setText(R.string.F4s_key_txt);
        keyButton8.setText(R.string.G4_key_txt);
        keyButton9.setText(R.string.G4s_key_txt);
        keyButton10.setText(R.string.A4_key_txt);
        keyButton11.setText(R.string.B4f_key_txt);
        keyButton12.setText(R.string.B4_key_txt);
        keyButton13.setText(R.string.C5_key_txt);
        keyButton14.setText(R.string.C5s_key_txt);
        keyButton15.setText(R.string.D5_key_txt);
        keyButton16.setText(R.string.E5f_key_txt);
        keyButton17.setText(R.string.E5_key_txt);
        keyButton18.setText(R.string.F5_key_txt);
        keyButton19.setText(R.string.F5s_key_txt);
        keyButton20.setText(R.string.G5_key_txt);
        keyButton21.setText(R.string.G5s_key_txt);
        keyButton22.setText(R.string.A5_key_txt);
        keyButton23.setText(R.string.B5f_key_txt);
        keyButton24.setText(R.string.B5_key_txt);
        keyButton25.setText(R.string.C6_key_txt);
        keyButton26.setText(R.string.C6s_key_txt);
        keyButton27.setText(R.string.D6_key_txt);
        keyButton28.setText(R.string.E6f_key_txt);
        keyButton29.setText(R.string.E6_key_txt);
        keyButton30.setText(R.string.F6_key_txt);
        keyButton31.setText(R.string.F6s_key_txt);
    }

    public void fadeLower() {
        if (lowerFadePending) {
            runOnUiThread(new LayerStreamFade());
        }
        lowerFadePending = false;
    }

    public void fadeUpper() {
        if (upperFadePending) {
            runOnUiThread(new LayerEchoStreamFade());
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
            audioSeekBar.setEnabled(false);
            loopButton.setEnabled(true);
            playButton.setEnabled(true);
            menuButton.setEnabled(true);
            playButton.setBackgroundResource(R.drawable.ic_play);
        }
    }

    public void fadeInner() {
        if (innerFadePending) {
            runOnUiThread(new LayerStreamFade());
        }
        innerFadePending = false;
    }

    public void fadeOuter() {
        if (outerFadePending) {
            runOnUiThread(new LayerEchoStreamFade());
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
        e5StreamId = primarySoundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, notePlayRate);
        keyButton17.setBackgroundResource(R.drawable.eb_key_pressed);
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
                    primarySoundPool.setVolume(eb6StreamId, pressureVolume, pressureVolume);
                    fadeEb6Echo();
                }
            } else if (pedal == 1 ? pedal == 0 ? echoState != 1 && mode != 0 : mode != 0 : mode != 0) {
                fadeEb6Note();
            }
        } else if (pedal == 1 ? pedal == 0 ? echoState != 1 && fadeMode != 0 : fadeMode != 0 : fadeMode != 0) {
            fadeEb6Note();
        }
        keyButton28.setBackgroundResource(R.drawable.black_keys_background);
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
        a5StreamId = primarySoundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, notePlayRate);
        keyButton22.setBackgroundResource(R.drawable.a_key_pressed);
    }

    public void fadeLeftHand() {
        if (leftHandFadePending) {
            runOnUiThread(new SustainedStreamFade());
        }
    }

    public void fadeRightHand() {
        if (rightHandFadePending) {
            runOnUiThread(new ChordStreamFade());
        }
        rightHandFadePending = false;
    }

    // Selects octave 5 and loads the C6/C7 samples of the current instrument
    public void loadInstrument3() {
        // Only the first group of instruments assigns this local. It is copied into
        // highShortSample after the chain, which is why that group returns through the final line
        // instead of an early return.
        int sampleId;
        octave = 5;
        // Buttons 1 and 6 get the focused drawable and all others the default one, whatever octave
        // value was active before the call.
        octaveButton1.setBackgroundResource(R.drawable.octave_button_focused);
        this.octaveButton6.setBackgroundResource(R.drawable.octave_button_focused);
        this.octaveButton7.setBackgroundResource(R.drawable.octave_button_default);
        this.octaveButton4.setBackgroundResource(R.drawable.octave_button_default);
        this.octaveButton3.setBackgroundResource(R.drawable.octave_button_default);
        this.octaveButton2.setBackgroundResource(R.drawable.octave_button_default);
        this.octaveButton5.setBackgroundResource(R.drawable.octave_button_default);
        // First group: instruments with long and short samples at both C6 and C7. Every path
        // through this group assigns sampleId, so the final assignment sees a defined value.
        if (instrumentName2.equals("strings")) {
            lowLongSample = R.raw.stc6_l;
            lowShortSample = R.raw.stc6_s;
            highLongSample = R.raw.stc7_l;
            sampleId = R.raw.stc7_s;
        } else if (instrumentName2.equals("allegrostrings")) {
            lowLongSample = R.raw.strings_allegro_c6_l;
            lowShortSample = R.raw.strings_allegro_c6_s;
            highLongSample = R.raw.strings_allegro_c7_l;
            sampleId = R.raw.strings_allegro_c7_s;
        } else if (instrumentName2.equals("tremolostrings")) {
            lowLongSample = R.raw.stringstremolo_c6_l;
            lowShortSample = R.raw.stringstremolo_c6_s;
            highLongSample = R.raw.stringstremolo_c7_l;
            sampleId = R.raw.stringstremolo_c7_s;
        } else if (instrumentName2.equals("synthstrings")) {
            lowLongSample = R.raw.stringsynth_c6_l;
            lowShortSample = R.raw.stringsynth_c6_s;
            highLongSample = R.raw.stringsynth_c7_l;
            sampleId = R.raw.stringsynth_c7_s;
        } else if (instrumentName2.equals("violinquartet")) {
            lowLongSample = R.raw.violinquartet_c6_l;
            lowShortSample = R.raw.violinquartet_c6_s;
            highLongSample = R.raw.violinquartet_c7_l;
            sampleId = R.raw.violinquartet_c7_s;
        } else if (instrumentName2.equals("violinsolo")) {
            lowLongSample = R.raw.violinsolo_c6_l;
            lowShortSample = R.raw.violinsolo_c6_s;
            highLongSample = R.raw.violinsolo_c7_l;
            sampleId = R.raw.violinsolo_c7_s;
        } else if (instrumentName2.equals("orchestrahorn")) {
            lowLongSample = R.raw.orchestrahorn_c6_l;
            lowShortSample = R.raw.orchestrahorn_c6_s;
            highLongSample = R.raw.orchestrahorn_c7_l;
            sampleId = R.raw.orchestrahorn_c7_s;
        } else if (instrumentName2.equals("orchestraoboe")) {
            lowLongSample = R.raw.orchestraoboe_c6_l;
            lowShortSample = R.raw.orchestraoboe_c6_s;
            highLongSample = R.raw.orchestraoboe_c7_l;
            sampleId = R.raw.orchestraoboe_c7_s;
        } else if (instrumentName2.equals("violin")) {
            lowLongSample = R.raw.vc6_l;
            lowShortSample = R.raw.vc6_s;
            highLongSample = R.raw.vc7_l;
            sampleId = R.raw.vc7_s;
        } else if (instrumentName2.equals("cello")) {
            lowLongSample = R.raw.cc6_l;
            lowShortSample = R.raw.cc6_s;
            highLongSample = R.raw.cc7_l;
            sampleId = R.raw.cc7_s;
        } else {
            // Second group: single-sample pianos and plucked sounds that set only the long fields.
            // The short fields keep the previous instrument's ids.
            if (instrumentName2.equals("pizzicato")) {
                lowLongSample = R.raw.pzc6;
                highLongSample = R.raw.pzc7;
            } else if (instrumentName2.equals("hitorchestra")) {
                lowLongSample = R.raw.hc6;
                highLongSample = R.raw.hc7;
            } else if (instrumentName2.equals("grandpiano")) {
                lowLongSample = R.raw.gpiano_c6;
                highLongSample = R.raw.gpiano_c7;
            } else if (instrumentName2.equals("midigrand")) {
                lowLongSample = R.raw.midigrand_c6;
                highLongSample = R.raw.midigrand_c7;
            } else if (instrumentName2.equals("brightpiano")) {
                // Only the long variant of this piano's samples is loaded here.
                lowLongSample = R.raw.pabr_c6_l;
                highLongSample = R.raw.pabr_c7_l;
            } else if (instrumentName2.equals("warmpiano")) {
                lowLongSample = R.raw.warmgrand_c6;
                highLongSample = R.raw.warmgrand_c7;
            } else if (instrumentName2.equals("honkytonkpiano")) {
                lowLongSample = R.raw.honkytonk_c6;
                highLongSample = R.raw.honkytonk_c7;
            } else if (instrumentName2.equals("octavepiano")) {
                lowLongSample = R.raw.octpiano1_c6;
                highLongSample = R.raw.octpiano1_c7;
            } else {
                // Third group: drums, wind, organ, guitar and other instruments. An unmatched name
                // also falls through to this group and only starts the threads.
                if (instrumentName2.equals("drums")) {
                    // Drums map one sample to each key across two octaves, C5 to B6, instead of
                    // pitching a single C sample. The low and high C fields take the C5 and C6
                    // hits.
                    lowLongSample = R.raw.drc5;
                    drumCSharp6 = R.raw.drc5s;
                    drumD6 = R.raw.drd5;
                    // The "e5f" sample serves as D sharp, its enharmonic equivalent. drumBFlat6
                    // below follows the same pattern with "b5f".
                    drumDSharp6 = R.raw.dre5f;
                    drumE6 = R.raw.dre5;
                    drumF6 = R.raw.drf5;
                    drumFSharp6 = R.raw.drf5s;
                    drumG6 = R.raw.drg5;
                    drumGSharp6 = R.raw.drg5s;
                    drumA6 = R.raw.dra5;
                    drumBFlat6 = R.raw.drb5f;
                    drumB6 = R.raw.drb5;
                    highLongSample = R.raw.drc6;
                    drumCSharp7 = R.raw.drc6s;
                    drumD7 = R.raw.drd6;
                    drumDSharp7 = R.raw.dre6f;
                    drumE7 = R.raw.dre6;
                    drumF7 = R.raw.drf6;
                    drumFSharp7 = R.raw.drf6s;
                    drumG7 = R.raw.drg6;
                    drumGSharp7 = R.raw.drg6s;
                    drumA7 = R.raw.dra6;
                    drumBFlat7 = R.raw.drb6f;
                    drumB7 = R.raw.drb6;
                } else if (instrumentName2.equals("brass")) {
                    lowLongSample = R.raw.brc6_l;
                    lowShortSample = R.raw.brc6_s;
                    highLongSample = R.raw.brc7_l;
                    highShortSample = R.raw.brc7_s;
                } else if (instrumentName2.equals("trumpet")) {
                    lowLongSample = R.raw.trc6_l;
                    lowShortSample = R.raw.trc6_s;
                    highLongSample = R.raw.trc7_l;
                    highShortSample = R.raw.trc7_s;
                } else if (instrumentName2.equals("tenorsax")) {
                    lowLongSample = R.raw.sxc6_l;
                    lowShortSample = R.raw.sxc6_s;
                    highLongSample = R.raw.sxc7_l;
                    highShortSample = R.raw.sxc7_s;
                } else if (instrumentName2.equals("tenorsaxduet")) {
                    lowLongSample = R.raw.sxt_c6_l;
                    lowShortSample = R.raw.sxt_c6_s;
                    highLongSample = R.raw.sxt_c7_l;
                    highShortSample = R.raw.sxt_c7_s;
                } else if (instrumentName2.equals("flute")) {
                    lowLongSample = R.raw.flc6_l;
                    lowShortSample = R.raw.flc6_s;
                    highLongSample = R.raw.flc7_l;
                    highShortSample = R.raw.flc7_s;
                } else if (instrumentName2.equals("rotaryorgan")) {
                    lowLongSample = R.raw.orgr_c6_l;
                    lowShortSample = R.raw.orgr_c6_s;
                    highLongSample = R.raw.orgr_c7_l;
                    highShortSample = R.raw.orgr_c7_s;
                } else if (instrumentName2.equals("jazzorgan1")) {
                    lowLongSample = R.raw.organ_jazz1_c6_l;
                    lowShortSample = R.raw.organ_jazz1_c6_s;
                    highLongSample = R.raw.organ_jazz1_c7_l;
                    highShortSample = R.raw.organ_jazz1_c7_s;
                } else if (instrumentName2.equals("churchorgan")) {
                    lowLongSample = R.raw.organ_church_c6_l;
                    lowShortSample = R.raw.organ_church_c6_s;
                    highLongSample = R.raw.organ_church_c7_l;
                    highShortSample = R.raw.organ_church_c7_s;
                } else if (instrumentName2.equals("jazzorgan2")) {
                    lowLongSample = R.raw.organ_jazz2_c6_l;
                    lowShortSample = R.raw.organ_jazz2_c6_s;
                    highLongSample = R.raw.organ_jazz2_c7_l;
                    highShortSample = R.raw.organ_jazz2_c7_s;
                } else if (instrumentName2.equals("rockorgan")) {
                    lowLongSample = R.raw.organ_rock_c6_l;
                    lowShortSample = R.raw.organ_rock_c6_s;
                    highLongSample = R.raw.organ_rock_c7_l;
                    highShortSample = R.raw.organ_rock_c7_s;
                } else if (instrumentName2.equals("danceorgan")) {
                    lowLongSample = R.raw.organ_dance_c6_l;
                    lowShortSample = R.raw.organ_dance_c6_s;
                    highLongSample = R.raw.organ_dance_c7_l;
                    highShortSample = R.raw.organ_dance_c7_s;
                } else if (instrumentName2.equals("epiano")) {
                    // The electric pianos from here down, and the later harp, mallet and plucked
                    // entries, set only the long fields, like the second group.
                    lowLongSample = R.raw.epiano_c6;
                    highLongSample = R.raw.epiano_c7;
                } else if (instrumentName2.equals("epianofunk")) {
                    lowLongSample = R.raw.ep_funk_c6;
                    highLongSample = R.raw.ep_funk_c7;
                } else if (instrumentName2.equals("epianosparkle")) {
                    lowLongSample = R.raw.ep_sparkle_c6;
                    highLongSample = R.raw.ep_sparkle_c7;
                } else if (instrumentName2.equals("epianophase")) {
                    lowLongSample = R.raw.ep_phase_c6;
                    highLongSample = R.raw.ep_phase_c7;
                } else if (instrumentName2.equals("epianogalaxy")) {
                    lowLongSample = R.raw.ep_galaxy_c6;
                    highLongSample = R.raw.ep_galaxy_c7;
                } else if (instrumentName2.equals("epianojazzchorus")) {
                    lowLongSample = R.raw.ep_jazzchorus_c6;
                    highLongSample = R.raw.ep_jazzchorus_c7;
                } else if (instrumentName2.equals("epianovintage")) {
                    lowLongSample = R.raw.ep_vintage_c6;
                    highLongSample = R.raw.ep_vintage_c7;
                } else if (instrumentName2.equals("sitar")) {
                    lowLongSample = R.raw.sitar_c6;
                    highLongSample = R.raw.sitar_c7;
                } else if (instrumentName2.equals("folkguitar")) {
                    lowLongSample = R.raw.gast1_c6_l;
                    highLongSample = R.raw.gast1_c7_l;
                } else if (instrumentName2.equals("nylonguitar")) {
                    lowLongSample = R.raw.gan1_c6_l;
                    highLongSample = R.raw.gan1_c7_l;
                } else if (instrumentName2.equals("cleanguitar")) {
                    lowLongSample = R.raw.gecl1_c6_l;
                    lowShortSample = R.raw.gecl1_c6_s;
                    highLongSample = R.raw.gecl1_c7_l;
                    highShortSample = R.raw.gecl1_c7_s;
                } else if (instrumentName2.equals("crunchguitar")) {
                    lowLongSample = R.raw.gecr1_c6_l;
                    lowShortSample = R.raw.gecr1_c6_s;
                    highLongSample = R.raw.gecr1_c7_l;
                    highShortSample = R.raw.gecr1_c7_s;
                } else if (instrumentName2.equals("tremologuitar")) {
                    lowLongSample = R.raw.gatrm1_c6_l;
                    lowShortSample = R.raw.gatrm1_c6_s;
                    highLongSample = R.raw.gatrm1_c7_l;
                    highShortSample = R.raw.gatrm1_c7_s;
                } else if (instrumentName2.equals("accordion")) {
                    lowLongSample = R.raw.acc1_c6_l;
                    lowShortSample = R.raw.acc1_c6_s;
                    highLongSample = R.raw.acc1_c7_l;
                    highShortSample = R.raw.acc1_c7_s;
                } else if (instrumentName2.equals("bandoneon")) {
                    lowLongSample = R.raw.acc2_c6_l;
                    lowShortSample = R.raw.acc2_c6_s;
                    highLongSample = R.raw.acc2_c7_l;
                    highShortSample = R.raw.acc2_c7_s;
                } else if (instrumentName2.equals("synthbrass")) {
                    lowLongSample = R.raw.sybr_c6_l;
                    lowShortSample = R.raw.sybr_c6_s;
                    highLongSample = R.raw.sybr_c7_l;
                    highShortSample = R.raw.sybr_c7_s;
                } else if (instrumentName2.equals("synthsaw")) {
                    lowLongSample = R.raw.sysw_c6_l;
                    lowShortSample = R.raw.sysw_c6_s;
                    highLongSample = R.raw.sysw_c7_l;
                    highShortSample = R.raw.sysw_c7_s;
                } else if (instrumentName2.equals("choirahh") || instrumentName2.equals("choirooh")) {
                    lowLongSample = R.raw.vox1_c6_l;
                    lowShortSample = R.raw.vox1_c6_s;
                    highLongSample = R.raw.vox1_c7_l;
                    highShortSample = R.raw.vox1_c7_s;
                } else if (instrumentName2.equals("electricbass")) {
                    lowLongSample = R.raw.gelb_c6_l;
                    lowShortSample = R.raw.gelb_c6_s;
                    highLongSample = R.raw.gelb_c7_l;
                    highShortSample = R.raw.gelb_c7_s;
                } else if (instrumentName2.equals("arcbass")) {
                    lowLongSample = R.raw.garb_c6_l;
                    lowShortSample = R.raw.garb_c6_s;
                    highLongSample = R.raw.garb_c7_l;
                    highShortSample = R.raw.garb_c7_s;
                } else if (instrumentName2.equals("harp")) {
                    lowLongSample = R.raw.harp_c6_l;
                    highLongSample = R.raw.harp_c7_l;
                } else if (instrumentName2.equals("xylophone")) {
                    lowLongSample = R.raw.xylop_c6_l;
                    highLongSample = R.raw.xylop_c7_l;
                } else if (instrumentName2.equals("vibraphone")) {
                    lowLongSample = R.raw.vibrpn_c6_l;
                    highLongSample = R.raw.vibrpn_c7_l;
                } else if (instrumentName2.equals("musicbox")) {
                    lowLongSample = R.raw.musbox_c6;
                    highLongSample = R.raw.musbox_c7;
                } else if (instrumentName2.equals("steeldrums")) {
                    lowLongSample = R.raw.stldr_c6;
                    highLongSample = R.raw.stldr_c7;
                }
                // This group calls startKeyThreads three times, the second group twice and the
                // first group once. Any change to the number of calls changes behaviour only for
                // the instruments in that group.
                startKeyThreads();
                startKeyThreads();
                startKeyThreads();
                return;
            }
            startKeyThreads();
            startKeyThreads();
            return;
        }
        // Finishes the first group: its C7 short sample was held in sampleId until this point.
        highShortSample = sampleId;
        startKeyThreads();
    }

    public class DelayedFadeTask implements Runnable
    {
        public DelayedFadeTask() {  }
        public void run() {
            // new Handler() binds to the looper of the calling thread. This task is posted through
            // runOnUiThread, so the delayed fade also runs on the main thread.
            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new DelayedFadeTask2(), 80);
        }
        /**
         * Runs once, 80 ms after DelayedFadeTask fires. The whole fade happens inside this one
         * call, with no delay between steps.
         */
        public class DelayedFadeTask2 implements Runnable {
            public float fadeValue = 1f;
            public DelayedFadeTask2() {}
            public void run() {
                // Steps the volume from 1.0 down by 0.01 per pass, about 100 setVolume calls.
                // Float rounding means the last value can be a little below zero; the loop stops
                // as soon as the value is no longer above 0.
                while (fadeValue > 0f) {
                    fadeValue = (float) (fadeValue - 0.01);
                    secondarySoundPool.setVolume(fadeStreamId, fadeValue, fadeValue);
                }
            }
        }
    }

    public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener
    {
        public PlaybackPreparedListener() {

        }
        /**
         * Playback starts first. The UI is wired up only if isPlaying then reports true; otherwise
         * the progress is reset.
         */
        public void onPrepared(MediaPlayer mp){
            mp.start();
            if (mp.isPlaying()) {
                isPlaying = true;
                // Rewinds to the start after start(), so the tracked position begins at 0.
                mp.seekTo(0);
                playbackPosition = mp.getCurrentPosition();
                playbackDuration = mp.getDuration();
                // The seek bar maximum is the track duration in milliseconds, so seek bar progress
                // maps directly to seekTo positions.
                audioSeekBar.setMax(playbackDuration);
                audioSeekBar.setOnSeekBarChangeListener(new MediaSeekListener());
                startProgressTracking();
            }else{
                sendProgressReset();}
        }}

    public class FileMenuSelectionListener implements PopupMenu.OnMenuItemClickListener
    {
        public FileMenuSelectionListener() {
        }

        /**
         * The menu title is used as the track name. It must match an entry in playlistFiles
         * exactly, or indexOf gives -1 as the position.
         */
        public boolean onMenuItemClick(MenuItem item){
            currentTrackName = (String) item.getTitle();
            System.out.println(new StringBuilder("Selected File: ").append(currentTrackName).toString());
            // Both fields are set to the same list object, so a change through either one is seen
            // through the other.
            activePlaylist = playlistFiles;
            activeSongTitles = playlistFiles;
            playlistPosition = playlistFiles.indexOf(currentTrackName);
            playSelectedTrack();
            return false;
        }
    }

    public class FileMenuItemListener implements PopupMenu.OnMenuItemClickListener
    {
        public FileMenuItemListener() {
        }

        /**
         * Stops current playback before switching lists, unlike FileMenuSelectionListener.
         */
        public boolean onMenuItemClick(MenuItem item){
            stopPlayback();
            currentTrackName = (String) item.getTitle();
            System.out.println("Selected File: " + currentTrackName);
            activePlaylist = playlistFiles;
            activeSongTitles = playlistFiles;
            // Returns -1 when the title is not in playlistFiles; playSelectedTrack then receives
            // that value.
            playlistPosition = playlistFiles.indexOf(currentTrackName);
            playSelectedTrack();
            return false;
        }
    }

    /**
     * Each start*Fade method is gated by its own flag. When the flag is false, nothing is
     * scheduled and the stream keeps its volume.
     */
    public void startPrimaryFade()
    {
        if (pianoFadeEnabled)
        {
            runOnUiThread(new FadePianoFirst());
        }
    }

    public void updateInstrumentIcon() {
        getResources();
        // Default icon. Names in the piano group skip every branch below and end on ic_gpiano.
        int resourceId = R.drawable.ic_gpiano;
        Drawable drawable;

        // Matching uses equals on instrumentName2, so the check is case-sensitive. A null name
        // throws here.
        if (!(instrumentName2.equals("grandpiano") || instrumentName2.equals("midigrand") || instrumentName2.equals("warmpiano") || instrumentName2.equals("honkytonkpiano") || instrumentName2.equals("brightpiano") || instrumentName2.equals("octavepiano"))) {
            if (instrumentName2.equals("epiano") || instrumentName2.equals("epianophase") || instrumentName2.equals("epianogalaxy") || instrumentName2.equals("epianojazzchorus") || instrumentName2.equals("epianovintage")) {
                drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_epiano, getTheme());

                resourceId = R.drawable.ic_epiano;
                instrumentsMainLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);

            }
            if (!(instrumentName2.equals("strings") || instrumentName2.equals("allegrostrings") || instrumentName2.equals("tremolostrings") || instrumentName2.equals("synthstrings"))) {
                if (instrumentName2.equals("violin") || instrumentName2.equals("violinsolo") || instrumentName2.equals("violinquartet")) {
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_violin, getTheme());

                    resourceId = R.drawable.ic_violin;
                    instrumentsMainLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);

                }
                if (!(instrumentName2.equals("cello") || instrumentName2.equals("pizzicato") || instrumentName2.equals("hitorchestra") || instrumentName2.equals("orchestrahorn") || instrumentName2.equals("orchestraoboe") || instrumentName2.equals("synthbrass") || instrumentName2.equals("synthsaw") || instrumentName2.equals("choirahh") || instrumentName2.equals("choirooh"))) {
                    if (instrumentName2.equals("drums")) {
                        resourceId = R.drawable.ic_drumset;
                    }
                    else if (instrumentName2.equals("brass")) {
                        resourceId = R.drawable.ic_horn;
                    }
                    else if (instrumentName2.equals("trumpet")) {
                        resourceId = R.drawable.ic_trumpet;
                    }

                    else if (instrumentName2.equals("folkguitar")) {
                        resourceId = R.drawable.ic_folkguitar;
                    }
                    else if (instrumentName2.equals("nylonguitar")) {
                        resourceId = R.drawable.ic_nylonguitar;
                    }
                    else if (instrumentName2.equals("cleanguitar")) {
                        resourceId = R.drawable.ic_clean_eguitar;
                    }
                    else if (instrumentName2.equals("crunchguitar")) {
                        resourceId = R.drawable.ic_crunch_eguitar;
                    }
                    else if (instrumentName2.equals("tremologuitar")) {
                        resourceId = R.drawable.ic_picktrem_aguitar;
                    }

                    else if (instrumentName2.equals("tenorsax")) {
                        resourceId = R.drawable.ic_tenorsax;
                    }
                    else if (instrumentName2.equals("tenorsaxduet")) {
                        resourceId = R.drawable.ic_tenorsax2;
                    }
                    else if (instrumentName2.equals("flute")) {
                        resourceId = R.drawable.ic_flute;
                    }
                    else if (instrumentName2.equals("rockorgan") || instrumentName2.equals("rotaryorgan") || instrumentName2.equals("jazzorgan1") || instrumentName2.equals("jazzorgan2") || instrumentName2.equals("churchorgan") || instrumentName2.equals("danceorgan")) {
                        resourceId = R.drawable.ic_organ;
                    }
                    else if (instrumentName2.equals("accordion")) {
                        resourceId = R.drawable.ic_accordion;
                    }
                    else if (instrumentName2.equals("bandoneon")) {
                        resourceId = R.drawable.ic_bandoneon;
                    }
                    else if (instrumentName2.equals("electricbass")) {
                        resourceId = R.drawable.ic_bassguitar;
                    }
                    else if (instrumentName2.equals("arcbass")) {
                        // arcbass keeps the icon chosen so far
                    }
                    else if (instrumentName2.equals("harp")) {
                        resourceId = R.drawable.ic_harp;
                    }
                    else if (instrumentName2.equals("xylophone")) {
                        resourceId = R.drawable.ic_xylophone;
                    }
                    else if (instrumentName2.equals("vibraphone")) {
                        resourceId = R.drawable.ic_vibraphone;
                    }
                    else if (instrumentName2.equals("musicbox")) {
                        resourceId = R.drawable.ic_musicbox;
                    }
                    else {
                        if (instrumentName2.equals("steeldrums")) {
                            resourceId = R.drawable.ic_steel_drum;
                        }
                        instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);
                    }
                    drawable = ResourcesCompat.getDrawable(getResources(), resourceId, getTheme());
                    instrumentsMainLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);
                }
                drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_cello, getTheme());
                instrumentsMainLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);
            }
        }
        // Every path in this method reaches these lines, so this drawable is the one left on
        // instrumentsMainLabel. Any drawable set earlier is overwritten here by resourceId.
        drawable = ResourcesCompat.getDrawable(getResources(), resourceId, getTheme());
        instrumentsMainLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);
    }

    public void playPrimaryNote(){
        // Drums play their sample at rate 1.0, unpitched. Other instruments play pianoSoundId at
        // midKeyRate (0.593), slower and therefore lower than the recorded sample.
        if (instrumentName2.equals("drums")){
            currentVolume = 1f;
            currentSoundId2 = repeatMode;}
        else{currentVolume = midKeyRate;
            currentSoundId2 = pianoSoundId;}
        // The returned stream id is kept so later calls can change or fade this note. SoundPool
        // returns 0 if the sound could not be played.
        primaryStreamIdCopy = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentVolume);
        keyButton16.setBackgroundResource(R.drawable.black_key_focused);
    }

    /**
     * With playMode 1, this only fades the alt keys, and only when altPressMode is non-zero. No
     * sound starts on that path.
     */
    public void playLowKey() {
        if (playMode == 1){
            if (altPressMode != 0) {
                if (playMode == 0) {
                    if (sustainState != 1 && altPressMode != 0) {
                        fadeOutKeysAlt();
                    }
                } else {
                    if (altPressMode != 0) {
                        fadeOutKeysAlt();
                    }
                }
            }} else if (altPressMode != 1) {
            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, lowKeyRate);
            fadeOutKeysAlt();
            // The release sample is skipped while sustainState is 1 or bank two is off.
            if (sustainState != 1 && bank2On) {
                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, lowKeyRate);
                stopDrumKeys();

            }
        } else {
            if (altPressMode != 0) {
                fadeOutKeysAlt();
            }
        }
        // The key background is set on every path, including the paths that play no sound.
        keyButton5.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void startSecondaryFade()
    {
        if (tertiaryFadeEnabled)
        {
            runOnUiThread(new PrimaryFadeTask());
        }
    }

    /**
     * Mirrors playLowKey, but uses highKeyRate (0.838) and fades the right-hand keys.
     */
    public void playHighKey() {
        if (playMode == 1){
            if (altPressMode != 0) {
                if (playMode == 0) {
                    if (sustainState != 1 && altPressMode != 0) {
                        fadeOutRightKeys();
                    }
                } else {
                    if (altPressMode != 0) {
                        fadeOutRightKeys();
                    }
                }
            }
        }
        else if (altPressMode != 1) {
            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, highKeyRate);
            fadeOutRightKeys();
            // As in playLowKey, the release sample is skipped while sustained or bank two off. Here
            // fadeOutStartKeys follows it instead of stopDrumKeys.
            if (sustainState != 1 && bank2On) {
                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, highKeyRate);
                fadeOutStartKeys();
            }
        }
        else {
            if (altPressMode != 0) {
                fadeOutRightKeys();
            }
        }
        keyButton10.setBackgroundResource(R.drawable.a_key_background);
    }

    public void startTertiaryFade()
    {
        if (voiceFadeEnabled)
        {
            runOnUiThread(new FadeOutVoiceFourTask());
        }
    }

    public void playSecondaryNote(){
        // Drums play cachedSoundId at rate 1.0. Other instruments use pitchFifteenSixteenths with
        // currentOctave as the sound id.
        if (instrumentName2.equals("drums")){
            currentVolume = 1f;
            currentSoundId2 = cachedSoundId;}
        else{currentVolume = pitchFifteenSixteenths;
            currentSoundId2 = currentOctave;}
        // The stream id lands in drumStreamId even though it plays on primarySoundPool.
        drumStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentVolume);
        keyButton12.setBackgroundResource(R.drawable.eb_key_pressed);
    }

    /**
     * The flag is cleared whether or not a fade was posted. Calling this twice schedules at most
     * one FadeOutSustainTask per time fadePending is set.
     */
    public void runPendingFade() {
        if(fadePending){
            runOnUiThread(new DelayedFadeTask());}
        fadePending = false;
    }

    public void updateInstrumentImage() {
        Drawable drawable ;
        int resourceId;
        if (!(instrumentName.equals("grandpiano") || instrumentName.equals("midigrand") || instrumentName.equals("warmpiano") || instrumentName.equals("honkytonkpiano") || instrumentName.equals("brightpiano") || instrumentName.equals("octavepiano"))) {
            Resources res;
            if (instrumentName.equals("epiano") || instrumentName.equals("epianophase") || instrumentName.equals("epianogalaxy") || instrumentName.equals("epianojazzchorus") || instrumentName.equals("epianovintage")) {
                res = instruments2Button.getContext().getResources();
                drawable = res.getDrawable(R.drawable.ic_epiano);
                instruments2Button.setImageResource(R.drawable.ic_epiano);
            }
            else {
                res = null;
            }
            // Default for the strings group. Names matching it skip the nested checks and reach
            // the shared update with ic_strings.
            resourceId = R.drawable.ic_strings;
            if (!(instrumentName.equals("strings") || instrumentName.equals("allegrostrings") || instrumentName.equals("tremolostrings") || instrumentName.equals("synthstrings"))) {
                if (instrumentName.equals("violin") || instrumentName.equals("violinsolo") || instrumentName.equals("violinquartet")) {
                    res = instruments2Button.getContext().getResources();
                    drawable = res.getDrawable(R.drawable.ic_violin);
                    instruments2Button.setImageResource(R.drawable.ic_violin);
                    resourceId = R.drawable.ic_violin;
                }
                if (!(instrumentName.equals("cello") || instrumentName.equals("pizzicato") || instrumentName.equals("hitorchestra") || instrumentName.equals("orchestrahorn") || instrumentName.equals("orchestraoboe") || instrumentName.equals("synthbrass") || instrumentName.equals("synthsaw") || instrumentName.equals("choirahh") || instrumentName.equals("choirooh"))) {
                    if (instrumentName.equals("drums")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_drumset;
                    }
                    else if (instrumentName.equals("brass")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_horn;
                    }
                    else if (instrumentName.equals("trumpet")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_trumpet;
                    }
                    else if (instrumentName.equals("folkguitar")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_folkguitar;
                    }
                    else if (instrumentName.equals("nylonguitar")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_nylonguitar;
                    }
                    else if (instrumentName.equals("cleanguitar")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_clean_eguitar;
                    }
                    else if (instrumentName.equals("crunchguitar")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_crunch_eguitar;
                    }
                    else if (instrumentName.equals("tremologuitar")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_picktrem_aguitar;
                    }
                    else if (instrumentName.equals("tenorsax")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_tenorsax;
                    }
                    else if (instrumentName.equals("tenorsaxduet")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_tenorsax2;
                    }
                    else if (instrumentName.equals("flute")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_flute;
                    }
                    else if (instrumentName2.equals("rockorgan") || instrumentName2.equals("rotaryorgan") || instrumentName2.equals("jazzorgan1") || instrumentName2.equals("jazzorgan2") || instrumentName2.equals("churchorgan") || instrumentName2.equals("danceorgan")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_organ;
                    }
                    else if (instrumentName.equals("accordion")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_accordion;
                    }
                    else if (instrumentName.equals("bandoneon")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_bandoneon;
                    }
                    else if (instrumentName.equals("electricbass")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_bassguitar;
                    }
                    else if (instrumentName.equals("arcbass")) {
                        // arcbass keeps the image chosen so far
                        res = instruments2Button.getContext().getResources();
                    }
                    else if (instrumentName.equals("harp")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_harp;
                    }
                    else if (instrumentName.equals("xylophone")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_xylophone;
                    }
                    else if (instrumentName.equals("vibraphone")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_vibraphone;
                    }
                    else if (instrumentName.equals("musicbox")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_musicbox;
                    }
                    else if (instrumentName.equals("steeldrums")) {
                        res = instruments2Button.getContext().getResources();
                        resourceId = R.drawable.ic_steel_drum;
                    }
                    else {
                        // An unrecognised instrument returns without touching instruments2Button, so
                        // the previous image stays.
                        return;
                    }
                    drawable = res.getDrawable(resourceId);
                    instruments2Button.setImageDrawable(drawable);
                }
                drawable = instruments2Button.getContext().getResources().getDrawable(R.drawable.ic_cello);
                instruments2Button.setImageDrawable(drawable);
            }
        }
        else {
            // Piano-group names skip all nested checks and fall through to the shared update below
            // with ic_gpiano.
            resourceId = R.drawable.ic_gpiano;
        }
        // Reached by the piano and strings paths and after the nested blocks, so the last
        // setImageDrawable call decides the visible image.
        drawable = instruments2Button.getContext().getResources().getDrawable(resourceId);
        instruments2Button.setImageDrawable(drawable);
    }

    /**
     * Schedules a fade of the stream in lastStreamId2 on the primary SoundPool, starting 80 ms
     * after run is called.
     */
    public class FadeOutVolumeTask implements Runnable {
        public class VolumeFadeStep implements Runnable {
            /**
             * The fade starts from full volume whatever level the stream had before.
             */
            public float volume = 1.0f;

            @Override
            public void run() {
                // All steps run in one pass with no pause between them, so the whole fade happens
                // at once after the initial delay. From 1.0 in steps of 0.01 that is about 100
                // setVolume calls.
                while (true) {
                    float f = this.volume;
                    if (f > 0.0f) {
                        // The step is taken in double and cast back, so the float may not land
                        // exactly on 0.0. The loop ends on the first value at or below zero.
                        this.volume = (float) ((double) f - 0.01d);
                        // The same value goes to both left and right, so the stereo balance stays
                        // the same.
                        primarySoundPool.setVolume(lastStreamId2, this.volume, this.volume);
                    } else {
                        return;
                    }
                }
            }
        }

        @Override
        public void run() {
            // new Handler() binds to the calling thread's Looper, so this run must be called on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new VolumeFadeStep(), 80);
        }
    }

    // Picks the C6/C7 sample resources of the current instrument and reloads the sounds.
    public void handleKeyPress() {
        // For the first group of instruments this holds the C7 small sample. It is copied to
        // c4SmallSample at the end.
        int smallSample;
        // Each of these branches sets all four C6/C7 large and small samples. These paths reload
        // the sounds exactly once, at the end.
        if (instrumentName.equals("strings")) {
            c3LargeSample = R.raw.stc6_l;
            c3SmallSample = R.raw.stc6_s;
            c4LargeSample = R.raw.stc7_l;
            smallSample = R.raw.stc7_s;
        } else if (instrumentName.equals("allegrostrings")) {
            c3LargeSample = R.raw.strings_allegro_c6_l;
            c3SmallSample = R.raw.strings_allegro_c6_s;
            c4LargeSample = R.raw.strings_allegro_c7_l;
            smallSample = R.raw.strings_allegro_c7_s;
        } else if (instrumentName.equals("tremolostrings")) {
            c3LargeSample = R.raw.stringstremolo_c6_l;
            c3SmallSample = R.raw.stringstremolo_c6_s;
            c4LargeSample = R.raw.stringstremolo_c7_l;
            smallSample = R.raw.stringstremolo_c7_s;
        } else if (instrumentName.equals("synthstrings")) {
            c3LargeSample = R.raw.stringsynth_c6_l;
            c3SmallSample = R.raw.stringsynth_c6_s;
            c4LargeSample = R.raw.stringsynth_c7_l;
            smallSample = R.raw.stringsynth_c7_s;
        } else if (instrumentName.equals("violinquartet")) {
            c3LargeSample = R.raw.violinquartet_c6_l;
            c3SmallSample = R.raw.violinquartet_c6_s;
            c4LargeSample = R.raw.violinquartet_c7_l;
            smallSample = R.raw.violinquartet_c7_s;
        } else if (instrumentName.equals("violinsolo")) {
            c3LargeSample = R.raw.violinsolo_c6_l;
            c3SmallSample = R.raw.violinsolo_c6_s;
            c4LargeSample = R.raw.violinsolo_c7_l;
            smallSample = R.raw.violinsolo_c7_s;
        } else if (instrumentName.equals("orchestrahorn")) {
            c3LargeSample = R.raw.orchestrahorn_c6_l;
            c3SmallSample = R.raw.orchestrahorn_c6_s;
            c4LargeSample = R.raw.orchestrahorn_c7_l;
            smallSample = R.raw.orchestrahorn_c7_s;
        } else if (instrumentName.equals("orchestraoboe")) {
            c3LargeSample = R.raw.orchestraoboe_c6_l;
            c3SmallSample = R.raw.orchestraoboe_c6_s;
            c4LargeSample = R.raw.orchestraoboe_c7_l;
            smallSample = R.raw.orchestraoboe_c7_s;
        } else if (instrumentName.equals("violin")) {
            c3LargeSample = R.raw.vc6_l;
            c3SmallSample = R.raw.vc6_s;
            c4LargeSample = R.raw.vc7_l;
            smallSample = R.raw.vc7_s;
        } else if (instrumentName.equals("cello")) {
            c3LargeSample = R.raw.cc6_l;
            c3SmallSample = R.raw.cc6_s;
            c4LargeSample = R.raw.cc7_l;
            smallSample = R.raw.cc7_s;
        } else {
            // The instruments from here on have no C7 small sample in this path, so c4SmallSample
            // ends up 0 unless it is reassigned below.
            smallSample = 0;
            int largeSample;
            // These single-sample instruments set only the C6 sample here. Their C7 sample goes
            // through largeSample into c4LargeSample, and the sounds are then loaded twice.
            if (instrumentName.equals("pizzicato")) {
                c3LargeSample = R.raw.pzc6;
                largeSample = R.raw.pzc7;
            } else if (instrumentName.equals("hitorchestra")) {
                c3LargeSample = R.raw.hc6;
                largeSample = R.raw.hc7;
            } else if (instrumentName.equals("grandpiano")) {
                c3LargeSample = R.raw.gpiano_c6;
                largeSample = R.raw.gpiano_c7;
            } else if (instrumentName.equals("midigrand")) {
                c3LargeSample = R.raw.midigrand_c6;
                largeSample = R.raw.midigrand_c7;
            } else if (instrumentName.equals("brightpiano")) {
                c3LargeSample = R.raw.pabr_c6_l;
                largeSample = R.raw.pabr_c7_l;
            } else if (instrumentName.equals("warmpiano")) {
                c3LargeSample = R.raw.warmgrand_c6;
                largeSample = R.raw.warmgrand_c7;
            } else if (instrumentName.equals("honkytonkpiano")) {
                c3LargeSample = R.raw.honkytonk_c6;
                largeSample = R.raw.honkytonk_c7;
            } else if (instrumentName.equals("octavepiano")) {
                c3LargeSample = R.raw.octpiano1_c6;
                largeSample = R.raw.octpiano1_c7;
            } else {
                // In this group, smallSample temporarily holds the C7 large sample of the
                // one-sample instruments. pendingSmallSample holds the C7 small sample that
                // becomes smallSample after the first reload.
                int pendingSmallSample;
                // Only "drums" fills the drumXxx fields, one per semitone across two octaves. Its
                // C and high C notes reuse c3LargeSample and c4LargeSample.
                if (instrumentName.equals("drums")) {
                    c3LargeSample = R.raw.drc5;
                    drumCSharp6 = R.raw.drc5s;
                    drumD6 = R.raw.drd5;
                    drumDSharp6 = R.raw.dre5f;
                    drumE6 = R.raw.dre5;
                    drumF6 = R.raw.drf5;
                    drumFSharp6 = R.raw.drf5s;
                    drumG6 = R.raw.drg5;
                    drumGSharp6 = R.raw.drg5s;
                    drumA6 = R.raw.dra5;
                    drumBFlat6 = R.raw.drb5f;
                    drumB6 = R.raw.drb5;
                    c4LargeSample = R.raw.drc6;
                    drumCSharp7 = R.raw.drc6s;
                    drumD7 = R.raw.drd6;
                    drumDSharp7 = R.raw.dre6f;
                    drumE7 = R.raw.dre6;
                    drumF7 = R.raw.drf6;
                    drumFSharp7 = R.raw.drf6s;
                    drumG7 = R.raw.drg6;
                    drumGSharp7 = R.raw.drg6s;
                    drumA7 = R.raw.dra6;
                    drumBFlat7 = R.raw.drb6f;
                    drumB7 = R.raw.drb6;
                    // Drums set no small samples, so the later assignments write 0 into
                    // c4SmallSample.
                    pendingSmallSample = 0;
                } else if (instrumentName.equals("brass")) {
                    c3LargeSample = R.raw.brc6_l;
                    c3SmallSample = R.raw.brc6_s;
                    c4LargeSample = R.raw.brc7_l;
                    pendingSmallSample = R.raw.brc7_s;
                } else if (instrumentName.equals("trumpet")) {
                    c3LargeSample = R.raw.trc6_l;
                    c3SmallSample = R.raw.trc6_s;
                    c4LargeSample = R.raw.trc7_l;
                    pendingSmallSample = R.raw.trc7_s;
                } else if (instrumentName.equals("tenorsax")) {
                    c3LargeSample = R.raw.sxc6_l;
                    c3SmallSample = R.raw.sxc6_s;
                    c4LargeSample = R.raw.sxc7_l;
                    pendingSmallSample = R.raw.sxc7_s;
                } else if (instrumentName.equals("tenorsaxduet")) {
                    c3LargeSample = R.raw.sxt_c6_l;
                    c3SmallSample = R.raw.sxt_c6_s;
                    c4LargeSample = R.raw.sxt_c7_l;
                    pendingSmallSample = R.raw.sxt_c7_s;
                } else if (instrumentName.equals("flute")) {
                    c3LargeSample = R.raw.flc6_l;
                    c3SmallSample = R.raw.flc6_s;
                    c4LargeSample = R.raw.flc7_l;
                    pendingSmallSample = R.raw.flc7_s;
                } else if (instrumentName.equals("rockorgan")) {
                    c3LargeSample = R.raw.organ_rock_c6_l;
                    c3SmallSample = R.raw.organ_rock_c6_s;
                    c4LargeSample = R.raw.organ_rock_c7_l;
                    pendingSmallSample = R.raw.organ_rock_c7_s;
                } else if (instrumentName.equals("rotaryorgan")) {
                    c3LargeSample = R.raw.orgr_c6_l;
                    c3SmallSample = R.raw.orgr_c6_s;
                    c4LargeSample = R.raw.orgr_c7_l;
                    pendingSmallSample = R.raw.orgr_c7_s;
                } else if (instrumentName.equals("epiano")) {
                    // The electric pianos and the other one-sample instruments set only a C6 file.
                    // Their C7 file is routed through smallSample and largeSample into
                    // c4LargeSample.
                    c3LargeSample = R.raw.epiano_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.epiano_c7;
                } else if (instrumentName.equals("epianofunk")) {
                    c3LargeSample = R.raw.ep_funk_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_funk_c7;
                } else if (instrumentName.equals("epianosparkle")) {
                    c3LargeSample = R.raw.ep_sparkle_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_sparkle_c7;
                } else if (instrumentName.equals("epianophase")) {
                    c3LargeSample = R.raw.ep_phase_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_phase_c7;
                } else if (instrumentName.equals("epianogalaxy")) {
                    c3LargeSample = R.raw.ep_galaxy_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_galaxy_c7;
                } else if (instrumentName.equals("epianojazzchorus")) {
                    c3LargeSample = R.raw.ep_jazzchorus_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_jazzchorus_c7;
                } else if (instrumentName.equals("epianovintage")) {
                    c3LargeSample = R.raw.ep_vintage_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_vintage_c7;
                } else if (instrumentName.equals("sitar")) {
                    c3LargeSample = R.raw.sitar_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.sitar_c7;
                } else if (instrumentName.equals("folkguitar")) {
                    c3LargeSample = R.raw.gast1_c6_l;
                    pendingSmallSample = 0;
                    smallSample = R.raw.gast1_c7_l;
                } else if (instrumentName.equals("nylonguitar")) {
                    c3LargeSample = R.raw.gan1_c6_l;
                    pendingSmallSample = 0;
                    smallSample = R.raw.gan1_c7_l;
                } else if (instrumentName.equals("cleanguitar")) {
                    c3LargeSample = R.raw.gecl1_c6_l;
                    c3SmallSample = R.raw.gecl1_c6_s;
                    c4LargeSample = R.raw.gecl1_c7_l;
                    pendingSmallSample = R.raw.gecl1_c7_s;
                } else if (instrumentName.equals("crunchguitar")) {
                    c3LargeSample = R.raw.gecr1_c6_l;
                    c3SmallSample = R.raw.gecr1_c6_s;
                    c4LargeSample = R.raw.gecr1_c7_l;
                    pendingSmallSample = R.raw.gecr1_c7_s;
                } else if (instrumentName.equals("tremologuitar")) {
                    c3LargeSample = R.raw.gatrm1_c6_l;
                    c3SmallSample = R.raw.gatrm1_c6_s;
                    c4LargeSample = R.raw.gatrm1_c7_l;
                    pendingSmallSample = R.raw.gatrm1_c7_s;
                } else if (instrumentName.equals("accordion")) {
                    c3LargeSample = R.raw.acc1_c6_l;
                    c3SmallSample = R.raw.acc1_c6_s;
                    c4LargeSample = R.raw.acc1_c7_l;
                    pendingSmallSample = R.raw.acc1_c7_s;
                } else if (instrumentName.equals("bandoneon")) {
                    c3LargeSample = R.raw.acc2_c6_l;
                    c3SmallSample = R.raw.acc2_c6_s;
                    c4LargeSample = R.raw.acc2_c7_l;
                    pendingSmallSample = R.raw.acc2_c7_s;
                } else if (instrumentName.equals("synthbrass")) {
                    c3LargeSample = R.raw.sybr_c6_l;
                    c3SmallSample = R.raw.sybr_c6_s;
                    c4LargeSample = R.raw.sybr_c7_l;
                    pendingSmallSample = R.raw.sybr_c7_s;
                } else if (instrumentName.equals("synthsaw")) {
                    c3LargeSample = R.raw.sysw_c6_l;
                    c3SmallSample = R.raw.sysw_c6_s;
                    c4LargeSample = R.raw.sysw_c7_l;
                    pendingSmallSample = R.raw.sysw_c7_s;
                } else if (instrumentName.equals("choirahh") || instrumentName.equals("choirooh")) {
                    c3LargeSample = R.raw.vox1_c6_l;
                    c3SmallSample = R.raw.vox1_c6_s;
                    c4LargeSample = R.raw.vox1_c7_l;
                    c4SmallSample = R.raw.vox1_c7_s;
                    pendingSmallSample = 0;
                } else if (instrumentName.equals("electricbass")) {
                    c3LargeSample = R.raw.gelb_c6_l;
                    c3SmallSample = R.raw.gelb_c6_s;
                    c4LargeSample = R.raw.gelb_c7_l;
                    pendingSmallSample = R.raw.gelb_c7_s;
                } else if (instrumentName.equals("arcbass")) {
                    c3LargeSample = R.raw.garb_c6_l;
                    c3SmallSample = R.raw.garb_c6_s;
                    c4LargeSample = R.raw.garb_c7_l;
                    pendingSmallSample = R.raw.garb_c7_s;
                } else if (instrumentName.equals("harp")) {
                    c3LargeSample = R.raw.harp_c6_l;
                    pendingSmallSample = 0;
                    smallSample = R.raw.harp_c7_l;
                } else if (instrumentName.equals("xylophone")) {
                    c3LargeSample = R.raw.xylop_c6_l;
                    pendingSmallSample = 0;
                    smallSample = R.raw.xylop_c7_l;
                } else if (instrumentName.equals("vibraphone")) {
                    c3LargeSample = R.raw.vibrpn_c6_l;
                    pendingSmallSample = 0;
                    smallSample = R.raw.vibrpn_c7_l;
                } else if (instrumentName.equals("musicbox")) {
                    c3LargeSample = R.raw.musbox_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.musbox_c7;
                } else if (instrumentName.equals("steeldrums")) {
                    c3LargeSample = R.raw.stldr_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.stldr_c7;
                } else {
                    // For an unmatched name, pendingSmallSample and smallSample stay 0. As a
                    // result, c4LargeSample and c4SmallSample are both set to 0 below.
                    pendingSmallSample = 0;
                }
                // This first reload reads whatever c4LargeSample and c4SmallSample held before the
                // reassignments that follow.
                loadSoundSamples();
                // This hands the C7 file from the one-sample branches on to c4LargeSample. For
                // branches that did not set smallSample, the value passed on is 0.
                largeSample = smallSample;
                smallSample = pendingSmallSample;
            }
            // This overwrites any c4LargeSample assigned in the branches above with largeSample.
            c4LargeSample = largeSample;
            // This is the second reload in the single-sample and nested paths, made after
            // c4LargeSample is updated but before c4SmallSample is.
            loadSoundSamples();
        }
        // In every path this is the last field written before the final reload. Each path
        // therefore ends with loadSoundSamples seeing all four C6/C7 fields as they were left.
        c4SmallSample = smallSample;
        loadSoundSamples();
    }


        /**
         * Posted through runOnUiThread by startDrumAltFadeIfPending; it only schedules the delayed
         * fade step.
         */
        public class FadeDrumAltOutTask implements Runnable {
            @Override
            public void run() {
                // The fade starts 80 ms after this task runs on the UI thread, through a Handler
                // bound to the current thread's looper.
                new Handler().postDelayed(new FadeOutStreamZ1Step(), 80L); // 80ms
            }

            public class FadeOutStreamZ1Step implements Runnable {
                public float fadeVolume = 1f;

                // Steps the stream volume down to silence.
                @Override
                public void run() {
                    // Fades from 1.0 in steps of 0.01, about 100 calls, all inside this one run;
                    // the loop stops once the volume is no longer above 0.
                    while (fadeVolume > 0f) {
                        fadeVolume = (float) (fadeVolume - 0.01);
                        primarySoundPool.setVolume(pendingStreamId2, fadeVolume, fadeVolume);
                    }
                }
            }
        }


        public class FadeM2Task implements Runnable {
            @Override
            public void run() {
               new Handler().postDelayed(new FadeLoopF5M2(), 80L); // 80ms
          }

            public class FadeLoopF5M2 implements Runnable {
                public float fadeVolume = 1f;

                @Override
              public void run() {
                   // Same 1.0 to 0 ramp in 0.01 steps, applied to the stream soundIdM2 on the
                   // secondary pool.
                   while (fadeVolume > 0f) {
                       fadeVolume = (float) (fadeVolume - 0.01);
                       secondarySoundPool.setVolume(soundIdM2, fadeVolume, fadeVolume);
                    }
               }
           }
      }
        public class FadeOutSustainB0 implements Runnable {
            @Override
            public void run() {
                new Handler().postDelayed(new FadeOutSustainB0Loop(), 80L); // 80ms
            }

            public class FadeOutSustainB0Loop implements Runnable {
                public float currentVolume = 1f;

                @Override
                public void run() {
                    // This field shadows the activity's currentVolume, so the fade never changes
                    // the playback rate stored there.
                    while (currentVolume > 0f) {
                        currentVolume = (float) (currentVolume - 0.01);
                        secondarySoundPool.setVolume(drumSoundIdB, currentVolume, currentVolume);
                    }
                }
            }
        }
        public void startSustainFadeIfDrumTouched() {
            if (drumTouched) {
                // The fade is only queued when a drum touch was recorded; the flag is cleared
                // either way, so one touch queues at most one fade.
                runOnUiThread(new FadeOutSustainB0());
            }
            drumTouched = false;
        }

    @SuppressLint("ResourceType")
        public void playCKeySound() {
        // In play mode 1 no sound is played; the key only triggers the fade, and only when
        // altPressMode is not 0.
        if (playMode == 1) {
          final boolean shouldActivateRelease = !(altPressMode == 0);
           if (shouldActivateRelease) {
                startFadeSix();
           }
          } else if (altPressMode == 1) {
                startFadeSix();
          } else {
            // Plays the drum layer at mediumKeyRate, 0.593, which lowers the pitch; SoundPool
            // accepts rates from 0.5 to 2.0.
            drumSoundPool.play(cKeyDrumSoundId, pressureVolume, pressureVolume, 0, 0, mediumKeyRate);
            startFadeSix();
                // The release layer is skipped while sustainState is 1 or bank two is off, and so
                // is its fade.
                if (sustainState != 1 && bank2On) {
                   releaseSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, mediumKeyRate);
                  startFadeEleven();
                }
       }

        keyButton4.setBackgroundResource(R.drawable.black_keys_background);
       }

    @SuppressLint("ResourceType")
     public void playHighKeyDrum() {
       // Same mode rules as playCKeySound: mode 1 fades only when altPressMode is not 0,
       // altPressMode 1 fades only.
       if (playMode == 1) {
          boolean allowRelease = (altPressMode != 0);
           if (allowRelease) {
                startFadeThree();
          }
       } else if (altPressMode == 1) {
               startFadeThree();
       } else {
            // Drum layer at full pressureVolume and highKeyRate, 0.838; the release layer below
            // uses the quieter secondaryVolume, 0.8 by default.
            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, highKeyRate);
            startFadeThree();
           if (sustainState != 1 && bank2On) {
               releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, highKeyRate);
                startFadeSeven();
           }
       }

        keyButton2.setBackgroundResource(R.drawable.a_key_background);
       }
  public void startFadeOutStream3IfLooping() {
        if (loopFlagD) {
            runOnUiThread(new FadeOutStream3Task());
        }
   }
    public void playFKeyNote() {
   // With the "drums" instrument the drum note is played at rate 1.0; any other instrument plays
   // pianoSoundId at defaultRate, 1.3333, pitching it up.
   currentSoundId2 = (instrumentName.equals("drums")) ? pendingNoteId : pianoSoundId;
        currentVolume = (instrumentName.equals("drums")) ? 1.0f : defaultRate;

        // The stream id is kept in effectStreamId so later calls can address this note's stream.
        effectStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentVolume);
      keyButton30.setBackgroundResource(R.drawable.f_key_pressed);
       }
   public void startDrumAltFadeIfPending() {
       if (drumAltFadePending) {
            runOnUiThread(new FadeDrumAltOutTask());
        }
    }

    public void fadeF5S2IfPending() {
        if (fadeF5S2Pending) {
            runOnUiThread(new FadeM2Task());
         }
        // Cleared even when nothing was pending, so each set of the flag yields at most one
        // FadeF5S2Task.
        fadeF5S2Pending = false;
    }


    public void startDelayedFadeIfPressed() {
        if (pressedFlagF3) {
            runOnUiThread(new DelayedFadeTaskD());
        }
        // Cleared unconditionally; one press queues at most one DelayedFadeTaskD.
        pressedFlagF3 = false;
    }
       public void playBlackKeySound() {
          // Drums play cymbalSoundId2 at rate 1.0; other instruments play altSoundIdJ at
          // 0.8854166.
          currentSoundId2 = (instrumentName.equals("drums")) ? cymbalSoundId2 : altSoundIdJ;
         currentVolume = (instrumentName.equals("drums")) ? 1.0f : blackKeyPlaybackRate;

        // The returned stream id is stored in idleSoundId.
        idleSoundId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentVolume);
            keyButton11.setBackgroundResource(R.drawable.black_key_focused);
    }

     public void playLowKeyDrum() {
           // Same mode rules as the other drum keys, using the secondary fade.
           if (playMode == 1) {
             boolean shouldFadeSix = (altPressMode != 0);
            if (shouldFadeSix) {
                startSecondaryFade();
            }
          } else if (altPressMode == 1) {
                startSecondaryFade();
          } else {
              // Drum and release layers both use lowKeyRate here, with the release layer at
              // secondaryVolume.
              drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, lowKeyRate);
              startSecondaryFade();
              if (sustainState != 1 && bank2On) {
                 releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, lowKeyRate);
                  fadeF5S2IfPending();
            }
        }

         keyButton17.setBackgroundResource(R.drawable.eb_key_newbkg);
     }

        /**
         * Labels the keys from C5 up to F7 sharp in keyboard order; each button's note name comes
         * from a string resource.
         */
        public void setKeyLabels() {
           keyButton1.setText(R.string.C5_key_txt);
          keyButton2.setText(R.string.C5s_key_txt);
            keyButton3.setText(R.string.D5_key_txt);
            keyButton4.setText(R.string.E5f_key_txt);
            keyButton5.setText(R.string.E5_key_txt);
          keyButton6.setText(R.string.F5_key_txt);
          keyButton7.setText(R.string.F5s_key_txt);
         keyButton8.setText(R.string.G5_key_txt);
            keyButton9.setText(R.string.G5s_key_txt);
           keyButton10.setText((R.string.A5_key_txt));
            keyButton11.setText(R.string.B5f_key_txt);
           keyButton12.setText(R.string.B5_key_txt);
           keyButton13.setText(R.string.C6_key_txt);
          keyButton14.setText(R.string.C6s_key_txt);
           keyButton15.setText(R.string.D6_key_txt);
            keyButton16.setText(R.string.E6f_key_txt);
           keyButton17.setText(R.string.E6_key_txt);
          keyButton18.setText(R.string.F6_key_txt);
           keyButton19.setText(R.string.F6s_key_txt);
           keyButton20.setText(R.string.G6_key_txt);
           keyButton21.setText(R.string.G6s_key_txt);
          keyButton22.setText(R.string.A6_key_txt);
           keyButton23.setText(R.string.B6f_key_txt);
         keyButton24.setText(R.string.B6_key_txt);
          keyButton25.setText(R.string.C7_key_txt);
         keyButton26.setText(R.string.C7s_key_txt);
          keyButton27.setText(R.string.D7_key_txt);
            keyButton28.setText(R.string.E7f_key_txt);
           keyButton29.setText(R.string.E7_key_txt);
          keyButton30.setText(R.string.F7_key_txt);
            keyButton31.setText(R.string.F7s_key_txt);
       }

    // Runs on the Handler's thread, so the widget updates are legal only when that Handler is
    // bound to the main looper. msg.what carries the playback position in milliseconds. The second
    // label shows playbackDuration, not the position from the message.
    public class ProgressCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            int pos = msg.what;
            Single_Piano_Activity.this.audioSeekBar.setProgress(pos);
            Single_Piano_Activity.this.elapsedTimeLabel.setText(Single_Piano_Activity.this.formatTimeMs(pos));
            Single_Piano_Activity.this.totalTimeLabel.setText(Single_Piano_Activity.this.formatTimeMs(Single_Piano_Activity.this.playbackDuration));
            // Returning true marks the message as handled, so the Handler's own handleMessage is
            // not called.
            return true;
        }
    }

    // Plays the key under the touch point; the neighbouring key that was held is released,
    // so sliding a finger across the keyboard plays the keys one after another.
    public void handleTouch() {
        // Row bounds are re-read from the views on every touch, so they follow layout changes.
        // Every key is tested against C1's top and height and C#1's height, so all white keys must
        // share C1's vertical span and all black keys must share C#1's height.
        keyTopY = keyButton1.getY();
        // Black keys are hit only between keyTopY and this line; white keys only between this line
        // and keyBottomY. A touch on the upper part of a white key, beside a black key, therefore
        // plays nothing.
        blackKeyBottomY = keyButton2.getHeight() + keyButton1.getY();
        keyBottomY = keyButton1.getY() + keyButton1.getHeight();
        // This is an else-if chain, so only the first key whose rectangle contains the touch
        // sounds. Reordering the branches changes which key wins where two bounds overlap.
        // Comparisons are strict, so a touch exactly on a bound matches no key. C1 passes 0.25 to
        // the bound helpers, other white keys pass 0.16666 and black keys pass 0.333333.
        if (touchX > AppUtils.keyBound(keyButton1.getWidth(), keyButton1.getWidth(), keyButton1.getWidth(), 0.25d, keyButton1.getX(), keyButton1.getX(), keyButton1.getX()) && touchX < AppUtils.keyBoundNext(keyButton1.getWidth(), keyButton1.getWidth(), keyButton1.getWidth(), 0.25d, keyButton1.getX(), keyButton1.getX(), keyButton1.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            // The Down flags hold 0 or 1. A key plays only on the 0 to 1 change, so repeated move
            // events over the same key do not retrigger it. A flag returns to 0 only when a
            // neighbouring key is played, never in this method.
            if (keyC1Down == 0) {
                playPianoKey(1);
                keyC1Down = 1;
                // C1 has no lower neighbour, so only D1 is released here.
                if (keyD1Down == 1) {
                    stopPianoKey(3);
                    keyD1Down = 0;
                }
            }
        } else if (touchX > AppUtils.keyBound(keyButton2.getWidth(), keyButton2.getWidth(), keyButton2.getWidth(), 0.333333d, keyButton2.getX(), keyButton2.getX(), keyButton2.getX()) && touchX < AppUtils.keyBoundNext(keyButton2.getWidth(), keyButton2.getWidth(), keyButton2.getWidth(), 0.333333d, keyButton2.getX(), keyButton2.getX(), keyButton2.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            // Black keys release other black keys, not the white keys around them.
            if (keyCSharp1Down == 0) {
                playPianoKey(2);
                keyCSharp1Down = 1;
                if (keyDSharp1Down == 1) {
                    stopPianoKey(4);
                    keyDSharp1Down = 0;
                }
            }
        } else if (touchX > AppUtils.keyBound(keyButton3.getWidth(), keyButton3.getWidth(), keyButton3.getWidth(), 0.16666d, keyButton3.getX(), keyButton3.getX(), keyButton3.getX()) && touchX < AppUtils.keyBoundNext(keyButton3.getWidth(), keyButton3.getWidth(), keyButton3.getWidth(), 0.16666d, keyButton3.getX(), keyButton3.getX(), keyButton3.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyD1Down == 0) {
                playPianoKey(3);
                keyD1Down = 1;
                // This pattern repeats for most keys. If the lower neighbour is held, it is
                // stopped and its flag cleared. Otherwise the upper neighbour is stopped without
                // checking its flag. The upper neighbour's flag is cleared in both cases.
                if (keyC1Down == 1) {
                    stopPianoKey(1);
                    keyC1Down = 0;
                } else {
                    stopPianoKey(5);
                }
                keyE1Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton4.getWidth(), keyButton4.getWidth(), keyButton4.getWidth(), 0.333333d, keyButton4.getX(), keyButton4.getX(), keyButton4.getX()) && touchX < AppUtils.keyBoundNext(keyButton4.getWidth(), keyButton4.getWidth(), keyButton4.getWidth(), 0.333333d, keyButton4.getX(), keyButton4.getX(), keyButton4.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyDSharp1Down == 0) {
                playPianoKey(4);
                keyDSharp1Down = 1;
                if (keyCSharp1Down == 1) {
                    stopPianoKey(2);
                    keyCSharp1Down = 0;
                } else {
                    stopPianoKey(7);
                }
                keyFSharp1Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton5.getWidth(), keyButton5.getWidth(), keyButton5.getWidth(), 0.16666d, keyButton5.getX(), keyButton5.getX(), keyButton5.getX()) && touchX < AppUtils.keyBoundNext(keyButton5.getWidth(), keyButton5.getWidth(), keyButton5.getWidth(), 0.16666d, keyButton5.getX(), keyButton5.getX(), keyButton5.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyE1Down == 0) {
                playPianoKey(5);
                keyE1Down = 1;
                if (keyD1Down == 1) {
                    stopPianoKey(3);
                    keyD1Down = 0;
                } else {
                    stopPianoKey(6);
                }
                keyF1Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton6.getWidth(), keyButton6.getWidth(), keyButton6.getWidth(), 0.16666d, keyButton6.getX(), keyButton6.getX(), keyButton6.getX()) && touchX < AppUtils.keyBoundNext(keyButton6.getWidth(), keyButton6.getWidth(), keyButton6.getWidth(), 0.16666d, keyButton6.getX(), keyButton6.getX(), keyButton6.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyF1Down == 0) {
                playPianoKey(6);
                keyF1Down = 1;
                if (keyE1Down == 1) {
                    stopPianoKey(5);
                    keyE1Down = 0;
                } else {
                    stopPianoKey(8);
                }
                keyG1Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton7.getWidth(), keyButton7.getWidth(), keyButton7.getWidth(), 0.333333d, keyButton7.getX(), keyButton7.getX(), keyButton7.getX()) && touchX < AppUtils.keyBoundNext(keyButton7.getWidth(), keyButton7.getWidth(), keyButton7.getWidth(), 0.333333d, keyButton7.getX(), keyButton7.getX(), keyButton7.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyFSharp1Down == 0) {
                playPianoKey(7);
                keyFSharp1Down = 1;
                if (keyDSharp1Down == 1) {
                    stopPianoKey(4);
                    keyDSharp1Down = 0;
                } else {
                    stopPianoKey(9);
                }
                keyGSharp1Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton8.getWidth(), keyButton8.getWidth(), keyButton8.getWidth(), 0.16666d, keyButton8.getX(), keyButton8.getX(), keyButton8.getX()) && touchX < AppUtils.keyBoundNext(keyButton8.getWidth(), keyButton8.getWidth(), keyButton8.getWidth(), 0.16666d, keyButton8.getX(), keyButton8.getX(), keyButton8.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyG1Down == 0) {
                playPianoKey(8);
                keyG1Down = 1;
                if (keyF1Down == 1) {
                    stopPianoKey(6);
                    keyF1Down = 0;
                } else {
                    stopPianoKey(10);
                }
                keyA1Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton9.getWidth(), keyButton9.getWidth(), keyButton9.getWidth(), 0.333333d, keyButton9.getX(), keyButton9.getX(), keyButton9.getX()) && touchX < AppUtils.keyBoundNext(keyButton9.getWidth(), keyButton9.getWidth(), keyButton9.getWidth(), 0.333333d, keyButton9.getX(), keyButton9.getX(), keyButton9.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyGSharp1Down == 0) {
                playPianoKey(9);
                keyGSharp1Down = 1;
                if (keyFSharp1Down == 1) {
                    stopPianoKey(7);
                    keyFSharp1Down = 0;
                } else {
                    stopPianoKey(11);
                }
                keyASharp1Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton10.getWidth(), keyButton10.getWidth(), keyButton10.getWidth(), 0.16666d, keyButton10.getX(), keyButton10.getX(), keyButton10.getX()) && touchX < AppUtils.keyBoundNext(keyButton10.getWidth(), keyButton10.getWidth(), keyButton10.getWidth(), 0.16666d, keyButton10.getX(), keyButton10.getX(), keyButton10.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyA1Down == 0) {
                playPianoKey(10);
                keyA1Down = 1;
                if (keyG1Down == 1) {
                    stopPianoKey(8);
                    keyG1Down = 0;
                } else {
                    stopPianoKey(12);
                }
                keyB1Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton11.getWidth(), keyButton11.getWidth(), keyButton11.getWidth(), 0.333333d, keyButton11.getX(), keyButton11.getX(), keyButton11.getX()) && touchX < AppUtils.keyBoundNext(keyButton11.getWidth(), keyButton11.getWidth(), keyButton11.getWidth(), 0.333333d, keyButton11.getX(), keyButton11.getX(), keyButton11.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyASharp1Down == 0) {
                playPianoKey(11);
                keyASharp1Down = 1;
                if (keyGSharp1Down == 1) {
                    stopPianoKey(9);
                    keyGSharp1Down = 0;
                } else {
                    // A#1 uses C#2 as its upper neighbour, since it is the next black key.
                    stopPianoKey(14);
                }
                keyCSharp2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton12.getWidth(), keyButton12.getWidth(), keyButton12.getWidth(), 0.16666d, keyButton12.getX(), keyButton12.getX(), keyButton12.getX()) && touchX < AppUtils.keyBoundNext(keyButton12.getWidth(), keyButton12.getWidth(), keyButton12.getWidth(), 0.16666d, keyButton12.getX(), keyButton12.getX(), keyButton12.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyB1Down == 0) {
                playPianoKey(12);
                keyB1Down = 1;
                if (keyA1Down == 1) {
                    stopPianoKey(10);
                    keyA1Down = 0;
                } else {
                    stopPianoKey(13);
                }
                keyC2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton13.getWidth(), keyButton13.getWidth(), keyButton13.getWidth(), 0.16666d, keyButton13.getX(), keyButton13.getX(), keyButton13.getX()) && touchX < AppUtils.keyBoundNext(keyButton13.getWidth(), keyButton13.getWidth(), keyButton13.getWidth(), 0.16666d, keyButton13.getX(), keyButton13.getX(), keyButton13.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyC2Down == 0) {
                playPianoKey(13);
                keyC2Down = 1;
                if (keyB1Down == 1) {
                    stopPianoKey(12);
                    keyB1Down = 0;
                } else {
                    stopPianoKey(15);
                }
                keyD2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton14.getWidth(), keyButton14.getWidth(), keyButton14.getWidth(), 0.333333d, keyButton14.getX(), keyButton14.getX(), keyButton14.getX()) && touchX < AppUtils.keyBoundNext(keyButton14.getWidth(), keyButton14.getWidth(), keyButton14.getWidth(), 0.333333d, keyButton14.getX(), keyButton14.getX(), keyButton14.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyCSharp2Down == 0) {
                playPianoKey(14);
                keyCSharp2Down = 1;
                // C#2 releases A#1, the previous black key, when that key is held.
                if (keyASharp1Down == 1) {
                    stopPianoKey(11);
                    keyASharp1Down = 0;
                } else {
                    stopPianoKey(16);
                }
                keyDSharp2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton15.getWidth(), keyButton15.getWidth(), keyButton15.getWidth(), 0.16666d, keyButton15.getX(), keyButton15.getX(), keyButton15.getX()) && touchX < AppUtils.keyBoundNext(keyButton15.getWidth(), keyButton15.getWidth(), keyButton15.getWidth(), 0.16666d, keyButton15.getX(), keyButton15.getX(), keyButton15.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyD2Down == 0) {
                playPianoKey(15);
                keyD2Down = 1;
                if (keyC2Down == 1) {
                    stopPianoKey(13);
                    keyC2Down = 0;
                } else {
                    stopPianoKey(17);
                }
                keyE2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton16.getWidth(), keyButton16.getWidth(), keyButton16.getWidth(), 0.333333d, keyButton16.getX(), keyButton16.getX(), keyButton16.getX()) && touchX < AppUtils.keyBoundNext(keyButton16.getWidth(), keyButton16.getWidth(), keyButton16.getWidth(), 0.333333d, keyButton16.getX(), keyButton16.getX(), keyButton16.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyDSharp2Down == 0) {
                playPianoKey(16);
                keyDSharp2Down = 1;
                if (keyCSharp2Down == 1) {
                    stopPianoKey(14);
                    keyCSharp2Down = 0;
                } else {
                    stopPianoKey(19);
                }
                keyFSharp2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton17.getWidth(), keyButton17.getWidth(), keyButton17.getWidth(), 0.16666d, keyButton17.getX(), keyButton17.getX(), keyButton17.getX()) && touchX < AppUtils.keyBoundNext(keyButton17.getWidth(), keyButton17.getWidth(), keyButton17.getWidth(), 0.16666d, keyButton17.getX(), keyButton17.getX(), keyButton17.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyE2Down == 0) {
                playPianoKey(17);
                keyE2Down = 1;
                if (keyD2Down == 1) {
                    stopPianoKey(15);
                    keyD2Down = 0;
                } else {
                    stopPianoKey(18);
                }
                keyF2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton18.getWidth(), keyButton18.getWidth(), keyButton18.getWidth(), 0.16666d, keyButton18.getX(), keyButton18.getX(), keyButton18.getX()) && touchX < AppUtils.keyBoundNext(keyButton18.getWidth(), keyButton18.getWidth(), keyButton18.getWidth(), 0.16666d, keyButton18.getX(), keyButton18.getX(), keyButton18.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyF2Down == 0) {
                playPianoKey(18);
                keyF2Down = 1;
                if (keyE2Down == 1) {
                    stopPianoKey(17);
                    keyE2Down = 0;
                } else {
                    stopPianoKey(20);
                }
                keyG2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton19.getWidth(), keyButton19.getWidth(), keyButton19.getWidth(), 0.333333d, keyButton19.getX(), keyButton19.getX(), keyButton19.getX()) && touchX < AppUtils.keyBoundNext(keyButton19.getWidth(), keyButton19.getWidth(), keyButton19.getWidth(), 0.333333d, keyButton19.getX(), keyButton19.getX(), keyButton19.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyFSharp2Down == 0) {
                playPianoKey(19);
                keyFSharp2Down = 1;
                if (keyDSharp2Down == 1) {
                    stopPianoKey(16);
                    keyDSharp2Down = 0;
                } else {
                    stopPianoKey(21);
                }
                keyGSharp2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton20.getWidth(), keyButton20.getWidth(), keyButton20.getWidth(), 0.16666d, keyButton20.getX(), keyButton20.getX(), keyButton20.getX()) && touchX < AppUtils.keyBoundNext(keyButton20.getWidth(), keyButton20.getWidth(), keyButton20.getWidth(), 0.16666d, keyButton20.getX(), keyButton20.getX(), keyButton20.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyG2Down == 0) {
                playPianoKey(20);
                keyG2Down = 1;
                if (keyF2Down == 1) {
                    stopPianoKey(18);
                    keyF2Down = 0;
                } else {
                    stopPianoKey(22);
                }
                keyA2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton21.getWidth(), keyButton21.getWidth(), keyButton21.getWidth(), 0.333333d, keyButton21.getX(), keyButton21.getX(), keyButton21.getX()) && touchX < AppUtils.keyBoundNext(keyButton21.getWidth(), keyButton21.getWidth(), keyButton21.getWidth(), 0.333333d, keyButton21.getX(), keyButton21.getX(), keyButton21.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyGSharp2Down == 0) {
                playPianoKey(21);
                keyGSharp2Down = 1;
                if (keyFSharp2Down == 1) {
                    stopPianoKey(19);
                    keyFSharp2Down = 0;
                } else {
                    stopPianoKey(23);
                }
                keyASharp2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton22.getWidth(), keyButton22.getWidth(), keyButton22.getWidth(), 0.16666d, keyButton22.getX(), keyButton22.getX(), keyButton22.getX()) && touchX < AppUtils.keyBoundNext(keyButton22.getWidth(), keyButton22.getWidth(), keyButton22.getWidth(), 0.16666d, keyButton22.getX(), keyButton22.getX(), keyButton22.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyA2Down == 0) {
                playPianoKey(22);
                keyA2Down = 1;
                if (keyG2Down == 1) {
                    stopPianoKey(20);
                    keyG2Down = 0;
                } else {
                    stopPianoKey(24);
                }
                keyB2Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton23.getWidth(), keyButton23.getWidth(), keyButton23.getWidth(), 0.333333d, keyButton23.getX(), keyButton23.getX(), keyButton23.getX()) && touchX < AppUtils.keyBoundNext(keyButton23.getWidth(), keyButton23.getWidth(), keyButton23.getWidth(), 0.333333d, keyButton23.getX(), keyButton23.getX(), keyButton23.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            // A#2 only releases G#2; its upper neighbour C#3 is left sounding.
            if (keyASharp2Down == 0) {
                playPianoKey(23);
                keyASharp2Down = 1;
                if (keyGSharp2Down == 1) {
                    stopPianoKey(21);
                    keyGSharp2Down = 0;
                }
            }
        } else if (touchX > AppUtils.keyBound(keyButton24.getWidth(), keyButton24.getWidth(), keyButton24.getWidth(), 0.16666d, keyButton24.getX(), keyButton24.getX(), keyButton24.getX()) && touchX < AppUtils.keyBoundNext(keyButton24.getWidth(), keyButton24.getWidth(), keyButton24.getWidth(), 0.16666d, keyButton24.getX(), keyButton24.getX(), keyButton24.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyB2Down == 0) {
                playPianoKey(24);
                keyB2Down = 1;
                if (keyA2Down == 1) {
                    stopPianoKey(22);
                    keyA2Down = 0;
                } else {
                    stopPianoKey(25);
                }
                keyC3Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton25.getWidth(), keyButton25.getWidth(), keyButton25.getWidth(), 0.16666d, keyButton25.getX(), keyButton25.getX(), keyButton25.getX()) && touchX < AppUtils.keyBoundNext(keyButton25.getWidth(), keyButton25.getWidth(), keyButton25.getWidth(), 0.16666d, keyButton25.getX(), keyButton25.getX(), keyButton25.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyC3Down == 0) {
                playPianoKey(25);
                keyC3Down = 1;
                if (keyB2Down == 1) {
                    stopPianoKey(24);
                    keyB2Down = 0;
                } else {
                    stopPianoKey(27);
                }
                keyD3Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton26.getWidth(), keyButton26.getWidth(), keyButton26.getWidth(), 0.333333d, keyButton26.getX(), keyButton26.getX(), keyButton26.getX()) && touchX < AppUtils.keyBoundNext(keyButton26.getWidth(), keyButton26.getWidth(), keyButton26.getWidth(), 0.333333d, keyButton26.getX(), keyButton26.getX(), keyButton26.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyCSharp3Down == 0) {
                playPianoKey(26);
                keyCSharp3Down = 1;
                // C#3 always stops D#3 and clears its flag. The held A#2 is released in addition,
                // not instead.
                if (keyASharp2Down == 1) {
                    stopPianoKey(23);
                    keyASharp2Down = 0;
                }
                stopPianoKey(28);
                keyDSharp3Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton27.getWidth(), keyButton27.getWidth(), keyButton27.getWidth(), 0.16666d, keyButton27.getX(), keyButton27.getX(), keyButton27.getX()) && touchX < AppUtils.keyBoundNext(keyButton27.getWidth(), keyButton27.getWidth(), keyButton27.getWidth(), 0.16666d, keyButton27.getX(), keyButton27.getX(), keyButton27.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyD3Down == 0) {
                playPianoKey(27);
                keyD3Down = 1;
                if (keyC3Down == 1) {
                    stopPianoKey(25);
                    keyC3Down = 0;
                } else {
                    stopPianoKey(29);
                }
                keyE3Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton28.getWidth(), keyButton28.getWidth(), keyButton28.getWidth(), 0.333333d, keyButton28.getX(), keyButton28.getX(), keyButton28.getX()) && touchX < AppUtils.keyBoundNext(keyButton28.getWidth(), keyButton28.getWidth(), keyButton28.getWidth(), 0.333333d, keyButton28.getX(), keyButton28.getX(), keyButton28.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyDSharp3Down == 0) {
                playPianoKey(28);
                keyDSharp3Down = 1;
                if (keyCSharp3Down == 1) {
                    stopPianoKey(26);
                    keyCSharp3Down = 0;
                } else {
                    stopPianoKey(31);
                }
                keyFSharp3Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton29.getWidth(), keyButton29.getWidth(), keyButton29.getWidth(), 0.16666d, keyButton29.getX(), keyButton29.getX(), keyButton29.getX()) && touchX < AppUtils.keyBoundNext(keyButton29.getWidth(), keyButton29.getWidth(), keyButton29.getWidth(), 0.16666d, keyButton29.getX(), keyButton29.getX(), keyButton29.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyE3Down == 0) {
                playPianoKey(29);
                keyE3Down = 1;
                if (keyD3Down == 1) {
                    stopPianoKey(27);
                    keyD3Down = 0;
                } else {
                    stopPianoKey(30);
                }
                keyF3Down = 0;
            }
        } else if (touchX > AppUtils.keyBound(keyButton30.getWidth(), keyButton30.getWidth(), keyButton30.getWidth(), 0.16666d, keyButton30.getX(), keyButton30.getX(), keyButton30.getX()) && touchX < AppUtils.keyBoundNext(keyButton30.getWidth(), keyButton30.getWidth(), keyButton30.getWidth(), 0.16666d, keyButton30.getX(), keyButton30.getX(), keyButton30.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            // F3 only releases E3; nothing above it is handled.
            if (keyF3Down == 0) {
                playPianoKey(30);
                keyF3Down = 1;
                if (keyE3Down == 1) {
                    stopPianoKey(29);
                    keyE3Down = 0;
                }
            }
        } else if (touchX > AppUtils.keyBound(keyButton31.getWidth(), keyButton31.getWidth(), keyButton31.getWidth(), 0.333333d, keyButton31.getX(), keyButton31.getX(), keyButton31.getX()) && touchX < AppUtils.keyBoundNext(keyButton31.getWidth(), keyButton31.getWidth(), keyButton31.getWidth(), 0.333333d, keyButton31.getX(), keyButton31.getX(), keyButton31.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            // F#3 only releases D#3, the previous black key in this range.
            if (keyFSharp3Down == 0) {
                playPianoKey(31);
                keyFSharp3Down = 1;
                if (keyDSharp3Down == 1) {
                    stopPianoKey(28);
                    keyDSharp3Down = 0;
                }
            }
        }
    }

    // After 80 ms, ramps the volume of stream keySoundAlt2 in secondarySoundPool from 1.0 down to
    // zero.
    public class SecondaryFadeOut implements Runnable {

        public class FadeLoop implements Runnable {
            public float currentVolume = 1.0f;

            @Override
            public void run() {
                // There is no delay between steps: about 100 setVolume calls of 0.01 each run back
                // to back, so the fade lasts only as long as the loop takes. Float rounding means
                // the final value passed may fall slightly below 0.
                while (currentVolume > 0.0f) {
                    float f = currentVolume;
                    currentVolume = (float) (((double) f) - 0.01d);
                    secondarySoundPool.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }

        @Override
        public void run() {
            // new Handler() binds to the calling thread's Looper. This run must therefore execute
            // on a thread that has one, such as the main thread, or the constructor throws.
            // FadeLoop later runs on that same thread.
            Handler handler = new Handler();
            handler.postDelayed(new FadeLoop(), 80L);
        }
    }

    // Same 80 ms delayed fade as SecondaryFadeOut, applied to stream pianoStreamId3 in
    // secondarySoundPool.
    public class RightFadeOut implements Runnable {

        public class RightVolumeFader implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // Steps of 0.01 from 1.0 give about 100 iterations with no pause between them. The
                // loop ends once fadeVolume is no longer above 0.
                while (fadeVolume > 0.0f) {
                    float f = fadeVolume;
                    fadeVolume = (float) (((double) f) - 0.01d);
                    secondarySoundPool.setVolume(pianoStreamId3, fadeVolume, fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            // Needs a Looper on the current thread, as in SecondaryFadeOut.
            Handler handler = new Handler();
            handler.postDelayed(new RightVolumeFader(), 80L);
        }
    }

    public class FadeOutSecondaryStream1Task implements Runnable {
        @Override
        public void run() {
            // This waits 80 ms on a Handler tied to the calling thread's Looper. Callers post this
            // task through runOnUiThread, so that Looper is the main one.
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // The whole fade runs inside this one call: the volume steps down by 0.01 per pass
                // and each step is applied at once, with no delay between steps.
                while (fadeVolume > 0.0F) {
                    // The subtraction is done in double and cast back, so float rounding decides
                    // whether the last pass lands just above or just below zero.
                    fadeVolume = (float) (fadeVolume - 0.01);
                    secondarySoundPool.setVolume(secondaryStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutDrumStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // This uses the same immediate 0.01-step fade as the other fade loops, but it
                // targets the drum stream on the primary pool.
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    primarySoundPool.setVolume(drumStreamIdE, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // SeekBar progress maps linearly to volume, so progress 50 gives 0.5. The low note
            // volume and the secondary volume always stay equal after a change.
            float newVolume = progress / 100.0F;
            noteVolumeLow = newVolume;
            secondaryVolume = newVolume;
            // This stores the progress of bank2SeekBar, not the bar that fired the event, so both
            // must share the same range.
            bank2VolumeProgress = bank2SeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class FadeOutSecondaryStream2Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    secondarySoundPool.setVolume(secondaryAltStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeOutPianoStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    primarySoundPool.setVolume(pianoStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public void fadeOutIfEnabled() {
        if (fadeOutEnabled) {
            runOnUiThread(new FadeOutPianoStreamTask());
        }
    }

    /**
     * This restores every rate to its field initialiser and unmutes the drums. Any new pitch field
     * must be added here too, or it keeps its changed value.
     */
    public void resetPitchDefaults() {
        fullVolume = 1.0F;
        defaultVolumeScale = 0.5F;
        lowKeyRate = 0.625F;
        baseVolume = 0.6666667F;
        defaultVolume = 0.75F;
        highKeyRate = 0.838F;
        pitchFifteenSixteenths = 0.9375F;
        baseRate = 0.561F;
        drumVolume = 0.528F;
        keyRate = 0.593F;
        defaultPlayRate = 0.7083334F;
        keyVolumeHigh = 0.7916666F;
        blackKeyPlaybackRate = 0.8854166F;
        keyVolumeHigh2 = 1.0625F;
        pitchNineEighths = 1.125F;
        highRate = 1.1875F;
        drumVolumeBoost = 1.25F;
        defaultRate = 1.3333F;
        drumRate = 1.4166F;
        drumsMuted = false;
    }

    public void runDeferredStopIfSet() {
        if (autoPlayEnabled) {
            runOnUiThread(new DeferredStopTask());
        }
    }

    public void playTopBlackKeySound() {
        int soundId;
        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0F;
            soundId = drumSoundId4;
        } else {
            // drumRate (1.4166) raises the piano sample by about six semitones. The name does not
            // match its use on this non-drum path.
            currentVolume = drumRate;
            soundId = pianoSoundId;
        }
        currentSoundId2 = soundId;
        // The same pressureVolume is used for both channels, so the key plays centred.
        // currentVolume is passed as the playback rate, not as a volume.
        activeStreamId = primarySoundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, currentVolume);
        keyButton31.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void playBlackKeyPress() {
        // A playMode of 1 skips the drum and release sounds and only handles the deferred stop.
        int mode = playMode;
        if (mode != 1) {
            int altMode = altPressMode;
            if (altMode != 1) {
                drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, keyRate);
                runDeferredStopIfSet();
                // The release layer sounds only when sustain is not in state 1 and bank two is
                // on. It uses secondaryVolume, not pressureVolume.
                if (sustainState != 1 && bank2On) {
                    releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, keyRate);
                    runPendingReleaseFade();
                }
            } else if (mode == 1 && mode == 0 ? sustainState != 1 && altMode != 0 : altMode != 0) {
                runDeferredStopIfSet();
            }
        } else if (mode == 1 && mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0) {
            runDeferredStopIfSet();
        }
        keyButton16.setBackgroundResource(R.drawable.black_keys_background);
    }

    public void playEbKeySound() {
        int soundId;
        if (instrumentName2.equals("drums")) {
            currentVolume = 1.0F;
            soundId = cowbellSoundId;
        } else {
            // 0.9375 = 15/16, which sets the piano sample roughly one semitone below the base rate
            // of 1.0.
            currentVolume = pitchFifteenSixteenths;
            soundId = pianoSoundId;
        }
        currentSoundId2 = soundId;
        recordSoundId = primarySoundPool.play(soundId, pressureVolume, pressureVolume, 0, 0, currentVolume);
        keyButton24.setBackgroundResource(R.drawable.eb_key_pressed);
    }

    public void playEbKeyPress() {
        int mode = playMode;
        if (mode != 1) {
            // This repeats the outer check on the same local value, so the else branch below is
            // never reached.
            if (mode != 1) {
                drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, pitchFifteenSixteenths);
                startFadeTwelve();
                if (sustainState != 1 && bank2On) {
                    releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, pitchFifteenSixteenths);
                    runPendingFade();
                }
            } else if (mode == 1 && mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0) {
                startFadeTwelve();
            }
        } else if (mode == 1 && mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0) {
            startFadeTwelve();
        }
        keyButton12.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void runPendingFlushIfSet() {
        if (loopFlagP) {
            runOnUiThread(new FadeOutDrumStreamTask());
        }
        // The flag is cleared even when it was not set, so each call triggers at most one flush.
        loopFlagP = false;
    }

    /**
     * Fades the stream chosen by octaveIndex on secondarySoundPool. It does this by posting a
     * delayed step, not by fading inline.
     */
    public class ChordFadeTask implements Runnable {
        @Override
        public void run() {
            // A Handler created with no Looper argument binds to the calling thread's Looper. This
            // run must therefore happen on a thread that has one, such as the main thread, or the
            // constructor throws.
            Handler h1 = new Handler();
            // Waits 80 ms before the fade starts, so the note keeps sounding briefly at its
            // current volume.
            h1.postDelayed(new ChordFadeStep(), 80L);
        }

        /**
         * Ramps the volume of a single stream from 1.0 down to 0 in steps of 0.01. The same level
         * goes to both the left and right channels.
         */
        public class ChordFadeStep implements Runnable {
            /**
             * Starts at full volume. A new ChordFadeStep is built for every fade, so each fade
             * begins from 1.0 no matter how far an earlier one got.
             */
            public float volume = 1.0F;

            @Override
            public void run() {
                // Each pass lowers the volume by 0.01 and stops once it reaches zero or below, so
                // a start of 1.0 takes about 100 steps. The float-to-double-to-float round trip
                // means the last value may land slightly below zero rather than exactly on it.
                while (volume > 0.0F) {
                    double v = volume;
                    volume = (float) (v - 0.01);
                    secondarySoundPool.setVolume(octaveIndex, volume, volume);
                }
            }
        }
    }

    /**
     * Fades the drumStreamId stream on primarySoundPool, using the same delayed ramp that
     * ChordFadeTask uses.
     */
    public class BassFadeTask implements Runnable {
        @Override
        public void run() {
            // Needs a Looper on the calling thread for the same reason as in ChordFadeTask.
            Handler h = new Handler();
            // The 80 ms delay matches the chord fade, so both fades begin after the same pause.
            h.postDelayed(new VolumeFadeStep(), 80L);
        }

        /**
         * Ramps one primarySoundPool stream to silence. It reads drumStreamId on every pass, so a
         * change to that field during the ramp redirects the remaining steps.
         */
        public class VolumeFadeStep implements Runnable {
            /**
             * Fresh at 1.0 for each VolumeFadeStep instance, so repeated fades never carry a
             * partly faded level over.
             */
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // Same ramp as the chord fade: steps of 0.01 from 1.0 down to zero or just below.
                // Both channels get the same level.
                while (fadeVolume > 0.0F) {
                    double v = fadeVolume;
                    fadeVolume = (float) (v - 0.01);
                    primarySoundPool.setVolume(drumStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Resets the octave to 6 and the octave buttons to their starting look. It then picks raw
     * sample resource ids for the current instrumentName2 and starts the key threads.
     */
    public void loadSamples() {
        // The octave is set before the branches, so every instrument, including one with an
        // unknown name, starts at octave 6.
        octave = 6;
        // Buttons 2 and 3 are shown focused and the rest default. This matches the two-octave span
        // that the C7/C8 or C6/C7 samples cover.
        octaveButton1.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.octave_button_default);
        octaveButton2.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.octave_button_focused);
        octaveButton3.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.octave_button_focused);
        octaveButton4.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.octave_button_default);
        octaveButton5.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.octave_button_default);
        octaveButton6.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.octave_button_default);
        octaveButton7.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.octave_button_default);

        // Load samples for each instrument
        if (instrumentName2.equals("strings")) {
            // For the four-sample instruments, as for the other octaves, the low pair comes from
            // C7 and the high pair from C8, the long sample from the _l file and the short from _s.
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.stc7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.stc7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.stc8_l;
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.stc8_s;
        } else if (instrumentName2.equals("allegrostrings")) {
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.strings_allegro_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.strings_allegro_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.strings_allegro_c8_l;
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.strings_allegro_c8_s;
        } else if (instrumentName2.equals("tremolostrings")) {
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.stringstremolo_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.stringstremolo_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.stringstremolo_c8_l;
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.stringstremolo_c8_s;
        } else if (instrumentName2.equals("synthstrings")) {
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.stringsynth_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.stringsynth_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.stringsynth_c8_l;
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.stringsynth_c8_s;
        } else if (instrumentName2.equals("violinquartet")) {
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.violinquartet_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.violinquartet_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.violinquartet_c8_l;
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.violinquartet_c8_s;
        } else if (instrumentName2.equals("violinsolo")) {
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.violinsolo_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.violinsolo_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.violinsolo_c8_l;
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.violinsolo_c8_s;
        } else if (instrumentName2.equals("orchestrahorn")) {
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.orchestrahorn_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.orchestrahorn_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.orchestrahorn_c8_l;
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.orchestrahorn_c8_s;
        } else if (instrumentName2.equals("orchestraoboe")) {
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.orchestraoboe_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.orchestraoboe_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.orchestraoboe_c8_l;
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.orchestraoboe_c8_s;
        } else if (instrumentName2.equals("violin")) {
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.vc7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.vc7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.vc8_l;
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.vc8_s;
        } else if (instrumentName2.equals("cello")) {
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.cc7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.cc7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.cc8_l;
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.cc8_s;
        } else {
            // Instruments in this group set only lowLongSample and highLongSample.
            // lowShortSample and highShortSample keep whatever an earlier load left in them, or zero
            // on the first load.
            if (instrumentName2.equals("pizzicato")) {
                lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.pzc7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.pzc8;
            } else if (instrumentName2.equals("hitorchestra")) {
                lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.hc7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.hc8;
            } else if (instrumentName2.equals("grandpiano")) {
                lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.gpiano_c7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gpiano_c8;
            } else if (instrumentName2.equals("midigrand")) {
                lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.midigrand_c7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.midigrand_c8;
            } else if (instrumentName2.equals("brightpiano")) {
                // The only _l files are used for both slots here. No _s counterpart is loaded for
                // this instrument.
                lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.pabr_c7_l;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.pabr_c8_l;
            } else if (instrumentName2.equals("warmpiano")) {
                lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.warmgrand_c7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.warmgrand_c8;
            } else if (instrumentName2.equals("honkytonkpiano")) {
                lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.honkytonk_c7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.honkytonk_c8;
            } else if (instrumentName2.equals("octavepiano")) {
                lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.octpiano1_c7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.octpiano1_c8;
            } else {
                // Drums fill one field per semitone across two octaves, 24 samples in all. C6 goes
                // in lowLongSample and C7 in highLongSample, so the shared key code can reach
                // the two Cs.
                if (instrumentName2.equals("drums")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.drc6;
                    drumCSharp6 = com.cyvefen.bestpianokeyboard.R.raw.drc6s;
                    drumD6 = com.cyvefen.bestpianokeyboard.R.raw.drd6;
                    // The E-flat file stands in for D-sharp, its enharmonic equal. Likewise,
                    // further down, the B-flat file fills the slot between A and B.
                    drumDSharp6 = com.cyvefen.bestpianokeyboard.R.raw.dre6f;
                    drumE6 = com.cyvefen.bestpianokeyboard.R.raw.dre6;
                    drumF6 = com.cyvefen.bestpianokeyboard.R.raw.drf6;
                    drumFSharp6 = com.cyvefen.bestpianokeyboard.R.raw.drf6s;
                    drumG6 = com.cyvefen.bestpianokeyboard.R.raw.drg6;
                    drumGSharp6 = com.cyvefen.bestpianokeyboard.R.raw.drg6s;
                    drumA6 = com.cyvefen.bestpianokeyboard.R.raw.dra6;
                    drumBFlat6 = com.cyvefen.bestpianokeyboard.R.raw.drb6f;
                    drumB6 = com.cyvefen.bestpianokeyboard.R.raw.drb6;
                    // The C7 drum sample shares the field that other instruments use for their C8
                    // long sample.
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.drc7;
                    drumCSharp7 = com.cyvefen.bestpianokeyboard.R.raw.drc7s;
                    drumD7 = com.cyvefen.bestpianokeyboard.R.raw.drd7;
                    drumDSharp7 = com.cyvefen.bestpianokeyboard.R.raw.dre7f;
                    drumE7 = com.cyvefen.bestpianokeyboard.R.raw.dre7;
                    drumF7 = com.cyvefen.bestpianokeyboard.R.raw.drf7;
                    drumFSharp7 = com.cyvefen.bestpianokeyboard.R.raw.drf7s;
                    drumG7 = com.cyvefen.bestpianokeyboard.R.raw.drg7;
                    drumGSharp7 = com.cyvefen.bestpianokeyboard.R.raw.drg7s;
                    drumA7 = com.cyvefen.bestpianokeyboard.R.raw.dra7;
                    drumBFlat7 = com.cyvefen.bestpianokeyboard.R.raw.drb7f;
                    drumB7 = com.cyvefen.bestpianokeyboard.R.raw.drb7;
                } else if (instrumentName2.equals("brass")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.brc7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.brc7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.brc8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.brc8_s;
                } else if (instrumentName2.equals("trumpet")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.trc7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.trc7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.trc8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.trc8_s;
                } else if (instrumentName2.equals("tenorsax")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.sxc7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.sxc7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.sxc8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.sxc8_s;
                } else if (instrumentName2.equals("tenorsaxduet")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.sxt_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.sxt_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.sxt_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.sxt_c8_s;
                } else if (instrumentName2.equals("flute")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.flc7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.flc7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.flc8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.flc8_s;
                } else if (instrumentName2.equals("rotaryorgan")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.orgr_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.orgr_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.orgr_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.orgr_c8_s;
                } else if (instrumentName2.equals("jazzorgan1")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz1_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz1_c8_s;
                } else if (instrumentName2.equals("churchorgan")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_church_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_church_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_church_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_church_c8_s;
                } else if (instrumentName2.equals("jazzorgan2")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz2_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz2_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz2_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz2_c8_s;
                } else if (instrumentName2.equals("rockorgan")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_rock_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_rock_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_rock_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_rock_c8_s;
                } else if (instrumentName2.equals("danceorgan")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_dance_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_dance_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_dance_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_dance_c8_s;
                } else if (instrumentName2.equals("epiano")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.epiano_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.epiano_c8;
                } else if (instrumentName2.equals("epianofunk")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_funk_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_funk_c8;
                } else if (instrumentName2.equals("epianosparkle")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_sparkle_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_sparkle_c8;
                } else if (instrumentName2.equals("epianophase")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_phase_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_phase_c8;
                } else if (instrumentName2.equals("epianogalaxy")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_galaxy_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_galaxy_c8;
                } else if (instrumentName2.equals("epianojazzchorus")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_jazzchorus_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_jazzchorus_c8;
                } else if (instrumentName2.equals("epianovintage")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_vintage_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_vintage_c8;
                } else if (instrumentName2.equals("sitar")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.sitar_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.sitar_c8;
                } else if (instrumentName2.equals("folkguitar")) {
                    // The guitars with only _l files leave the short samples unset, like the piano
                    // group.
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.gast1_c7_l;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gast1_c8_l;
                } else if (instrumentName2.equals("nylonguitar")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.gan1_c7_l;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gan1_c8_l;
                } else if (instrumentName2.equals("cleanguitar")) {
                    // The electric guitars, unlike the acoustic ones, supply all four samples.
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.gecl1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.gecl1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gecl1_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.gecl1_c8_s;
                } else if (instrumentName2.equals("crunchguitar")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.gecr1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.gecr1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gecr1_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.gecr1_c8_s;
                } else if (instrumentName2.equals("tremologuitar")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.gatrm1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.gatrm1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gatrm1_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.gatrm1_c8_s;
                } else if (instrumentName2.equals("accordion")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.acc1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.acc1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.acc1_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.acc1_c8_s;
                } else if (instrumentName2.equals("bandoneon")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.acc2_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.acc2_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.acc2_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.acc2_c8_s;
                } else if (instrumentName2.equals("synthbrass")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.sybr_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.sybr_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.sybr_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.sybr_c8_s;
                } else if (instrumentName2.equals("synthsaw")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.sysw_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.sysw_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.sysw_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.sysw_c8_s;
                } else if (instrumentName2.equals("choirahh") || instrumentName2.equals("choirooh")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.vox1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.vox1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.vox1_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.vox1_c8_s;
                } else if (instrumentName2.equals("electricbass")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.gelb_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.gelb_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gelb_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.gelb_c8_s;
                } else if (instrumentName2.equals("arcbass")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.garb_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.garb_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.garb_c8_l;
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.garb_c8_s;
                } else if (instrumentName2.equals("harp")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.harp_c7_l;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.harp_c8_l;
                } else if (instrumentName2.equals("xylophone")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.xylop_c7_l;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.xylop_c8_l;
                } else if (instrumentName2.equals("vibraphone")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.vibrpn_c7_l;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.vibrpn_c8_l;
                } else if (instrumentName2.equals("musicbox")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.musbox_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.musbox_c8;
                } else if (instrumentName2.equals("steeldrums")) {
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.stldr_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.stldr_c8;
                }
                // These log tags mark which branch level was reached, so a trace shows whether a
                // name fell into the innermost group.
                Log.d("Enter Raw Music", "Enter Raw Music..11");
                // Runs only after every sample field for this instrument has been assigned, so the
                // key threads read the new ids.
                startKeyThreads();
            }
            // Reached for every name in the piano group and for any name that falls through the
            // inner chain.
            Log.d("Enter Raw Music", "Enter Raw Music..12");
            // Runs only after the sample fields for this branch are set.
            startKeyThreads();
        }
        // Reached for every instrumentName2, including the first group of branches that set all
        // four samples.
        Log.d("Enter Raw Music", "Enter Raw Music..13");
        // Runs only after the sample fields are set, so the threads never start before the new ids
        // are in place.
        startKeyThreads();
    }

    public void fadeOutG2Stream() {
        // The fade is posted only while autoPlay is set. Clearing the flag afterwards means
        // repeated calls post nothing more until it is set again.
        if (autoPlay) {
            runOnUiThread(new FadeOutDrumsFourth());
        }
        autoPlay = false;
    }

    public class FadeOutDrumsFourth implements Runnable {
        @Override
        public void run() {
            // The no-argument Handler binds to the current thread's looper. This task is started
            // through runOnUiThread, so the fade runs on the main thread 80 ms later.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            // Lowers the stream volume in 0.01 steps until it reaches zero.
            @Override
            public void run() {
                // All steps run inside this one call with no delay between them, so the volume
                // goes from 1.0 to zero at once. That takes about 100 passes; float rounding can
                // leave the last value slightly below zero.
                while (this.volume > 0.0f) {
                    float f = (float) (((double) this.volume) - 0.01d);
                    this.volume = f;
                    Single_Piano_Activity single_Piano_Activity = Single_Piano_Activity.this;
                    single_Piano_Activity.secondarySoundPool.setVolume(single_Piano_Activity.soundIdG2, f, f);
                }
            }
        }
    }






    /**
     * Schedules a fade of the secondary pool stream for currentSampleIndex. new Handler() binds to
     * the calling thread's looper, so run must be called on a thread that has one, such as the
     * main thread.
     */
    public class FadeOutSecondaryPoolTask implements Runnable {
        public void run() {

            // The 80 ms delay lets the note sound briefly before the volume drop begins.
            new Handler().postDelayed(new SecondaryFadeStep(),80);

        }
        /**
         * Starts at full volume and lowers it in 0.01 steps. About 100 setVolume calls happen back
         * to back with no wait between them, so the drop is effectively immediate after the delay.
         */
        public class SecondaryFadeStep implements Runnable {

            public float fadeVolume = 1.0f;
            public void run() {

                // Steps the stream volume down to silence in one pass.
                while(fadeVolume > 0.0f) {

                    // Float steps of 0.01 from 1.0 do not land exactly on 0. The final value
                    // passed to setVolume can be slightly below zero.
                    fadeVolume -= 0.01;
                    // currentSampleIndex is used as the stream id here, so it must hold the id
                    // that play returned for the note being faded.
                    secondarySoundPool.setVolume(currentSampleIndex,fadeVolume,fadeVolume);


                }

            }
        }
    }

    /**
     * Same delayed fade as FadeOutSecondaryPoolTask, but applied to the primary pool stream
     * drumStreamIdB. The same looper requirement applies.
     */
    public class BassFadeTaskDrumStreamIdB implements Runnable {
        public void run() {

            // Uses the same 80 ms delay as the secondary fade, so both pools start fading at the
            // same offset.
            new Handler().postDelayed(new VolumeFadeStep(),80);

        }
        public class VolumeFadeStep implements Runnable {

            /**
             * A fresh step object is created per scheduled fade, so each fade starts again from
             * 1.0.
             */
            public float fadeVolume = 1.0f;
            public void run() {

                while(fadeVolume > 0.0f) {

                    fadeVolume -= 0.01;
                    // drumStreamIdB must still hold the id of the stream to silence when this
                    // runs, 80 ms after scheduling. A newer stream stored there in the meantime
                    // would be faded instead.
                    primarySoundPool.setVolume(drumStreamIdB,fadeVolume,fadeVolume);

                }

            }
        }
    }



    /**
     * Picks the four sample resource ids for the current instrumentName2 and then calls
     * startKeyThreads. instrumentName2 must be non-null, or the first equals call throws. Branches
     * that set only the long samples leave the short-sample fields at whatever they held before,
     * so a switch from a four-sample instrument keeps its old short ids.
     */
    public void loadSampleSet() {

        if (instrumentName2.equals("strings")) {

            lowLongSample = (R.raw.stc3_l);
            lowShortSample = (R.raw.stc3_s);
            highLongSample = (R.raw.stc4_l);
            highShortSample = (R.raw.stc4_s);
        }

            else if (instrumentName2.equals("allegrostrings")) {

            lowLongSample = (R.raw.strings_allegro_c3_l);
            lowShortSample = (R.raw.strings_allegro_c3_s);
            highLongSample = (R.raw.strings_allegro_c4_l);
            highShortSample = (R.raw.strings_allegro_c4_s);
        }

            else if (instrumentName2.equals("tremolostrings")) {

            lowLongSample = (R.raw.stringstremolo_c3_l);
            lowShortSample = (R.raw.stringstremolo_c3_s);
            highLongSample = (R.raw.stringstremolo_c4_l);
            highShortSample = (R.raw.stringstremolo_c4_s);
        }

            else if (instrumentName2.equals("synthstrings")) {

            lowLongSample = (R.raw.stringsynth_c3_l);
            lowShortSample = (R.raw.stringsynth_c3_s);
            highLongSample = (R.raw.stringsynth_c4_l);
            highShortSample = (R.raw.stringsynth_c4_s);
        }

            else if (instrumentName2.equals("violinquartet")) {

            lowLongSample = (R.raw.violinquartet_c3_l);
            lowShortSample = (R.raw.violinquartet_c3_s);
            highLongSample = (R.raw.violinquartet_c4_l);
            highShortSample = (R.raw.violinquartet_c4_s);
        }

            else if (instrumentName2.equals("violinsolo")) {

            lowLongSample = (R.raw.violinsolo_c3_l);
            lowShortSample = (R.raw.violinsolo_c3_s);
            highLongSample = (R.raw.violinsolo_c4_l);
            highShortSample = (R.raw.violinsolo_c4_s);
        }

            else if (instrumentName2.equals("orchestrahorn")) {

            lowLongSample = (R.raw.orchestrahorn_c3_l);
            lowShortSample = (R.raw.orchestrahorn_c3_s);
            highLongSample = (R.raw.orchestrahorn_c4_l);
            highShortSample = (R.raw.orchestrahorn_c4_s);
        }

            else if (instrumentName2.equals("orchestraoboe")) {

            lowLongSample = (R.raw.orchestraoboe_c3_l);
            lowShortSample = (R.raw.orchestraoboe_c3_s);
            highLongSample = (R.raw.orchestraoboe_c4_l);
            highShortSample = (R.raw.orchestraoboe_c4_s);
        }

            else if (instrumentName2.equals("violin")) {

            lowLongSample = (R.raw.vc3_l);
            lowShortSample = (R.raw.vc3_s);
            highLongSample = (R.raw.vc4_l);
            highShortSample = (R.raw.vc4_s);

        } else {

            // This nested chain, unlike the first one, counts toward the extra startKeyThreads
            // calls at 516 and 517.
            if (instrumentName2.equals("hitorchestra")) {

                // Hit orchestra and the pianos below have no short variant, so only the long ids
                // are set here.
                lowLongSample = (R.raw.hc3);
                highLongSample = (R.raw.hc4);


            } else if (instrumentName2.equals("cello")) {

                lowLongSample = (R.raw.cc3_l);
                lowShortSample = (R.raw.cc3_s);
                highLongSample = (R.raw.cc4_l);
                highShortSample = (R.raw.cc4_s);

            } else if (instrumentName2.equals("pizzicato")) {

                lowLongSample = (R.raw.pzc3);
                highLongSample = (R.raw.pzc4);

            } else if (instrumentName2.equals("grandpiano")) {

                lowLongSample = (R.raw.gpiano_c3);
                highLongSample = (R.raw.gpiano_c4);

            } else if (instrumentName2.equals("midigrand")) {

                lowLongSample = (R.raw.midigrand_c3);
                highLongSample = (R.raw.midigrand_c4);

            } else if (instrumentName2.equals("brightpiano")) {

                lowLongSample = (R.raw.pabr_c3_l);
                highLongSample = (R.raw.pabr_c4_l);

            } else if (instrumentName2.equals("warmpiano")) {

                lowLongSample = (R.raw.warmgrand_c3);
                highLongSample = (R.raw.warmgrand_c4);

            } else if (instrumentName2.equals("honkytonkpiano")) {

                lowLongSample = (R.raw.honkytonk_c3);
                highLongSample = (R.raw.honkytonk_c4);

            } else if (instrumentName2.equals("octavepiano")) {

                lowLongSample = (R.raw.octpiano1_c3);
                highLongSample = (R.raw.octpiano1_c4);

            } else {

                // Drums is the only set that fills the per-note drum fields. Other instruments
                // leave them at their previous values.
                if (instrumentName2.equals("drums")) {


                    // The C of each octave reuses the low and high long-sample slots, so drums
                    // need no separate C fields.
                    lowLongSample = (R.raw.drc2);

                    drumCSharp6 = (R.raw.drc2s);
                    drumD6 = (R.raw.drd2);
                    drumDSharp6 = (R.raw.dre2f);
                    drumE6 = (R.raw.dre2);
                    drumF6 = (R.raw.drf2);
                    drumFSharp6 = (R.raw.drf2s);
                    drumG6 = (R.raw.drg2);
                    drumGSharp6 = (R.raw.drg2s);
                    drumA6 = (R.raw.dra2);
                    drumBFlat6 = (R.raw.drb2f);
                    drumB6 = (R.raw.drb2);

                    // Same pattern as 250 for the upper octave.
                    highLongSample = (R.raw.drc3);

                    drumCSharp7 = (R.raw.drc3s);
                    drumD7 = (R.raw.drd3);
                    drumDSharp7 = (R.raw.dre3f);
                    drumE7 = (R.raw.dre3);
                    drumF7 = (R.raw.drf3);
                    drumFSharp7 = (R.raw.drf3s);
                    drumG7 = (R.raw.drg3);
                    drumGSharp7 = (R.raw.drg3s);
                    drumA7 = (R.raw.dra3);
                    drumBFlat7 = (R.raw.drb3f);
                    drumB7 = (R.raw.drb3);

                } else if (instrumentName2.equals("brass")) {

                    lowLongSample = (R.raw.brc3_l);
                    lowShortSample = (R.raw.brc3_s);
                    highLongSample = (R.raw.brc4_l);
                    highShortSample = (R.raw.brc4_s);
                } else if (instrumentName2.equals("trumpet")) {

                    lowLongSample = (R.raw.trc3_l);
                    lowShortSample = (R.raw.trc3_s);
                    highLongSample = (R.raw.trc4_l);
                    highShortSample = (R.raw.trc4_s);
                } else if (instrumentName2.equals("tenorsax")) {

                    lowLongSample = (R.raw.sxc3_l);
                    lowShortSample = (R.raw.sxc3_s);
                    highLongSample = (R.raw.sxc4_l);
                    highShortSample = (R.raw.sxc4_s);
                } else if (instrumentName2.equals("tenorsaxduet")) {

                    lowLongSample = (R.raw.sxt_c3_l);
                    lowShortSample = (R.raw.sxt_c3_s);
                    highLongSample = (R.raw.sxt_c4_l);
                    highShortSample = (R.raw.sxt_c4_s);
                } else if (instrumentName2.equals("flute")) {

                    lowLongSample = (R.raw.flc3_l);
                    lowShortSample = (R.raw.flc3_s);
                    highLongSample = (R.raw.flc4_l);
                    highShortSample = (R.raw.flc4_s);

                } else if (instrumentName2.equals("epiano")) {

                    lowLongSample = (R.raw.epiano_c3);
                    highLongSample = (R.raw.epiano_c4);

                } else if (instrumentName2.equals("epianofunk")) {

                    lowLongSample = (R.raw.ep_funk_c3);
                    highLongSample = (R.raw.ep_funk_c4);

                } else if (instrumentName2.equals("epianosparkle")) {

                    lowLongSample = (R.raw.ep_sparkle_c3);
                    highLongSample = (R.raw.ep_sparkle_c4);

                } else if (instrumentName2.equals("epianophase")) {

                    lowLongSample = (R.raw.ep_phase_c3);
                    highLongSample = (R.raw.ep_phase_c4);

                } else if (instrumentName2.equals("epianogalaxy")) {

                    lowLongSample = (R.raw.ep_galaxy_c3);
                    highLongSample = (R.raw.ep_galaxy_c4);

                } else if (instrumentName2.equals("epianojazzchorus")) {

                    lowLongSample = (R.raw.ep_jazzchorus_c3);
                    highLongSample = (R.raw.ep_jazzchorus_c4);

                } else if (instrumentName2.equals("epianovintage")) {

                    lowLongSample = (R.raw.ep_vintage_c3);
                    highLongSample = (R.raw.ep_vintage_c4);

                } else if (instrumentName2.equals("sitar")) {

                    // Sitar is mapped one octave higher than the others, c4 and c5 instead of c3
                    // and c4.
                    lowLongSample = (R.raw.sitar_c4);
                    highLongSample = (R.raw.sitar_c5);

                } else if (instrumentName2.equals("folkguitar")) {

                    lowLongSample = (R.raw.gast1_c3_l);
                    highLongSample = (R.raw.gast1_c4_l);

                } else if (instrumentName2.equals("nylonguitar")) {

                    lowLongSample = (R.raw.gan1_c3_l);
                    highLongSample = (R.raw.gan1_c4_l);

                } else if (instrumentName2.equals("cleanguitar")) {

                    lowLongSample = (R.raw.gecl1_c3_l);
                    lowShortSample = (R.raw.gecl1_c3_s);
                    highLongSample = (R.raw.gecl1_c4_l);
                    highShortSample = (R.raw.gecl1_c4_s);
                } else if (instrumentName2.equals("crunchguitar")) {

                    lowLongSample = (R.raw.gecr1_c3_l);
                    lowShortSample = (R.raw.gecr1_c3_s);
                    highLongSample = (R.raw.gecr1_c4_l);
                    highShortSample = (R.raw.gecr1_c4_s);
                } else if (instrumentName2.equals("tremologuitar")) {

                    lowLongSample = (R.raw.gatrm1_c3_l);
                    lowShortSample = (R.raw.gatrm1_c3_s);
                    highLongSample = (R.raw.gatrm1_c4_l);
                    highShortSample = (R.raw.gatrm1_c4_s);
                } else if (instrumentName2.equals("electricbass")) {

                    lowLongSample = (R.raw.gelb_c3_l);
                    lowShortSample = (R.raw.gelb_c3_s);
                    highLongSample = (R.raw.gelb_c4_l);
                    highShortSample = (R.raw.gelb_c4_s);
                } else if (instrumentName2.equals("arcbass")) {

                    lowLongSample = (R.raw.garb_c3_l);
                    lowShortSample = (R.raw.garb_c3_s);
                    highLongSample = (R.raw.garb_c4_l);
                    highShortSample = (R.raw.garb_c4_s);
                }


                else if (instrumentName2.equals("harp")) {

                    lowLongSample = (R.raw.harp_c3_l);
                    highLongSample = (R.raw.harp_c4_l);

                }
                else if (instrumentName2.equals("xylophone")) {

                    lowLongSample = (R.raw.xylop_c3_l);
                    highLongSample = (R.raw.xylop_c4_l);

                }
                else if (instrumentName2.equals("vibraphone")) {

                    lowLongSample = (R.raw.vibrpn_c3_l);
                    highLongSample = (R.raw.vibrpn_c4_l);

                }
                else if (instrumentName2.equals("musicbox")) {

                    lowLongSample = (R.raw.musbox_c3);
                    highLongSample = (R.raw.musbox_c4);

                }
                else if (instrumentName2.equals("steeldrums")) {

                    lowLongSample = (R.raw.stldr_c3);
                    highLongSample = (R.raw.stldr_c4);

                }
                else if (instrumentName2.equals("accordion")) {

                    lowLongSample = (R.raw.acc1_c3_l);
                    lowShortSample = (R.raw.acc1_c3_s);
                    highLongSample = (R.raw.acc1_c4_l);
                    highShortSample = (R.raw.acc1_c4_s);
                }
                else if (instrumentName2.equals("bandoneon")) {

                    lowLongSample = (R.raw.acc2_c3_l);
                    lowShortSample = (R.raw.acc2_c3_s);
                    highLongSample = (R.raw.acc2_c4_l);
                    highShortSample = (R.raw.acc2_c4_s);
                }
                else if (instrumentName2.equals("synthbrass")) {

                    lowLongSample = (R.raw.sybr_c3_l);
                    lowShortSample = (R.raw.sybr_c3_s);
                    highLongSample = (R.raw.sybr_c4_l);
                    highShortSample = (R.raw.sybr_c4_s);
                }
                else if (instrumentName2.equals("synthsaw")) {

                    lowLongSample = (R.raw.sysw_c3_l);
                    lowShortSample = (R.raw.sysw_c3_s);
                    highLongSample = (R.raw.sysw_c4_l);
                    highShortSample = (R.raw.sysw_c4_s);
                }
                else if (instrumentName2.equals("choirahh")) {

                    lowLongSample = (R.raw.vox1_c3_l);
                    lowShortSample = (R.raw.vox1_c3_s);
                    highLongSample = (R.raw.vox1_c4_l);
                    highShortSample = (R.raw.vox1_c4_s);
                }
                else if (instrumentName2.equals("choirooh")) {

                    // Choir "ooh" loads the same resources as choir "ahh", so the two sound alike.
                    lowLongSample = (R.raw.vox1_c3_l);
                    lowShortSample = (R.raw.vox1_c3_s);
                    highLongSample = (R.raw.vox1_c4_l);
                    highShortSample = (R.raw.vox1_c4_s);
                }
                else if (instrumentName2.equals("churchorgan")) {

                    lowLongSample = (R.raw.organ_church_c3_l);
                    lowShortSample = (R.raw.organ_church_c3_s);
                    highLongSample = (R.raw.organ_church_c4_l);
                    highShortSample = (R.raw.organ_church_c4_s);
                }
                else if (instrumentName2.equals("rockorgan")) {

                    lowLongSample = (R.raw.organ_rock_c3_l);
                    lowShortSample = (R.raw.organ_rock_c3_s);
                    highLongSample = (R.raw.organ_rock_c4_l);
                    highShortSample = (R.raw.organ_rock_c4_s);
                }
                else if (instrumentName2.equals("jazzorgan1")) {

                    lowLongSample = (R.raw.orgr_c3_l);
                    lowShortSample = (R.raw.orgr_c3_s);
                    highLongSample = (R.raw.orgr_c4_l);
                    highShortSample = (R.raw.orgr_c4_s);
                }
                else if (instrumentName2.equals("rotaryorgan")) {

                    // Same resources as jazzorgan1.
                    lowLongSample = (R.raw.orgr_c3_l);
                    lowShortSample = (R.raw.orgr_c3_s);
                    highLongSample = (R.raw.orgr_c4_l);
                    highShortSample = (R.raw.orgr_c4_s);
                }
                else if (instrumentName2.equals("danceorgan")) {

                    lowLongSample = (R.raw.organ_dance_c3_l);
                    lowShortSample = (R.raw.organ_dance_c3_s);
                    highLongSample = (R.raw.organ_dance_c4_l);
                    highShortSample = (R.raw.organ_dance_c4_s);
                }
                else if (instrumentName2.equals("jazzorgan2")) {

                    lowLongSample = (R.raw.organ_jazz2_c3_l);
                    lowShortSample = (R.raw.organ_jazz2_c3_s);
                    highLongSample = (R.raw.organ_jazz2_c4_l);
                    highShortSample = (R.raw.organ_jazz2_c4_s);
                }
                else {

                    // Any other instrument name falls back to the choir samples.
                    lowLongSample = (R.raw.vox1_c3_l);
                    // Any unmatched name, including an empty string, ends up here and still
                    // reaches the start calls at 514, 516 and 517.
                    lowShortSample = (R.raw.vox1_c3_s);
                    highLongSample = (R.raw.vox1_c4_l);
                    highShortSample = (R.raw.vox1_c4_s);
                }
                // Runs only for names from "drums" onwards, before the two calls at 516 and 517.
                startKeyThreads();
            }
            // Reached by every name from "hitorchestra" onwards, so this pair runs on top of the
            // call at 514. Names in the block starting at 247 get three startKeyThreads calls,
            // hitorchestra to octavepiano get two, and the first group gets one at 520. Changing
            // this count changes how often the keys are started per load.
            startKeyThreads();
            startKeyThreads();
            // Keeps the later names from also reaching the call at 520.
            return;
        }
        // Only the strings to violin names reach this call; every later name returns at 518 first.
        startKeyThreads();
    }

    // Tasks that wait briefly, then step a stream's volume down to silence
    public class FadeOutFirstStreamPendingSoundId implements Runnable {
        public class FirstStreamFader implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                // Steps the volume from 1.0 toward zero by 0.01, about 100 steps, all in one pass
                // with no pause between them. The last value set can be slightly below zero
                // because of float rounding.
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (((double) fadeVolume) - 0.01d);
                    primarySoundPool.setVolume(pendingSoundId, fadeVolume, fadeVolume);
                }
            }
        }

        public void run() {
            // Handler() binds to the calling thread's looper, so this must run on a thread with
            // one; the callers post it through runOnUiThread, which supplies the main looper.
            new Handler().postDelayed(new FirstStreamFader(), 80);
        }
    }

    public class FadeOutSecondStreamVolumeLevel implements Runnable {
        public class SecondStreamFader implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (((double) fadeVolume) - 0.01d);
                    primarySoundPool.setVolume(volumeLevel, fadeVolume, fadeVolume);
                }
            }
        }

        public void run() {
            new Handler().postDelayed(new SecondStreamFader(), 80);
        }
    }

    public class FadeOutThirdStream implements Runnable {
        public class ThirdStreamFader implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (((double) fadeVolume) - 0.01d);
                    primarySoundPool.setVolume(harmonyFadeStreamId, fadeVolume, fadeVolume);
                }
            }
        }

        public void run() {
            new Handler().postDelayed(new ThirdStreamFader(), 80);
        }
    }

    public class FadeOutFourthStream implements Runnable {
        public class FourthStreamFader implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (((double) fadeVolume) - 0.01d);
                    primarySoundPool.setVolume(sustainStreamId, fadeVolume, fadeVolume);
                }
            }
        }

        public void run() {
            new Handler().postDelayed(new FourthStreamFader(), 80);
        }
    }

    public class FadeOutFifthStream implements Runnable {
        public class FifthStreamFader implements Runnable {
            public float fadeVolume = 1.0f;

            public void run() {
                while (fadeVolume > 0.0f) {
                    fadeVolume = (float) (((double) fadeVolume) - 0.01d);
                    primarySoundPool.setVolume(fadeStreamId, fadeVolume, fadeVolume);
                }
            }
        }

        public void run() {
            new Handler().postDelayed(new FifthStreamFader(), 80);
        }
    }

    /**
     * One-shot: the pending flag is cleared whether or not a fade was posted, so a second call
     * does nothing until the flag is set again.
     */
    public void fadeOutDrum() {
        if (this.fadeOutDrumPending) {
            runOnUiThread(new FadeOutFourthStream());
        }
        this.fadeOutDrumPending = false;
    }

    /**
     * One-shot: the pending flag is cleared whether or not a fade was posted, so a second call
     * does nothing until the flag is set again.
     */
    public void fadeOutKey() {
        if (this.fadeOutKeyPending) {
            runOnUiThread(new FadeOutFifthStream());
        }
        this.fadeOutKeyPending = false;
    }

    @SuppressLint("ResourceType")
    public void playKey() {
        // Drum playback runs only when neither playMode nor altPressMode is 1.
        if (this.playMode != 1 && this.altPressMode != 1) {
            // Priority 0 and loop 0, so the sample plays once at defaultRate (1.3333, about a
            // third faster than recorded).
            this.drumSoundPool.play(this.drumSoundId, this.pressureVolume, this.pressureVolume, 0, 0, this.defaultRate);
            fadeStream2IfPending();
            // The effect stream's volume is reset to pressureVolume only when sustain is off
            // (sustainState not 1) and bank two is on.
            if (!(this.sustainState == 1 || !this.bank2On)) {
                SoundPool primarySoundPool = this.primarySoundPool;
                int i = this.effectStreamId;
                float f = this.pressureVolume;
                primarySoundPool.setVolume(i, f, f);
                fadeStream5IfPending();
            }
        } else if (this.playMode == 1 ? this.playMode == 0 ? this.sustainState != 1 && this.altPressMode != 0 : this.altPressMode != 0 : this.altPressMode != 0) {
            fadeStream2IfPending();
        }
        // The key background changes on every call, whichever branch ran.
        this.keyButton30.setBackgroundResource(R.drawable.f_key_newbkg);
    }

    public void playBlackKey() {
        // Throws NullPointerException if instrumentName2 has not been set.
        if (instrumentName2.equals("drums")) {
            this.currentSoundId = this.clapSoundId;
            this.currentVolume = 1.0f;
        } else {
            this.currentSoundId = this.pianoSoundId;
            // currentVolume goes into play()'s rate argument. For piano, 0.8854 plays the sample
            // slower and lower than recorded; drums use 1.0, the recorded pitch.
            this.currentVolume = this.blackKeyPlaybackRate;
        }
        // The stream id is kept so a later call can change or fade this note.
        this.blackKeyStreamId = this.primarySoundPool.play(this.currentSoundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
        this.keyButton23.setBackgroundResource(R.drawable.black_key_focused);
    }

    public void playWhiteKey() {
        if (instrumentName2.equals("drums")) {
            this.currentSoundId = this.drumKickSoundId;
            this.currentVolume = 1.0f;
        } else {
            this.currentSoundId = this.whiteKeySoundId;
            // baseVolume (0.6667) also goes in as the playback rate, which lowers the white-key
            // sample's pitch.
            this.currentVolume = this.baseVolume;
        }
        this.whiteKeyStreamId = this.primarySoundPool.play(this.currentSoundId, this.pressureVolume, this.pressureVolume, 0, 0, this.currentVolume);
        this.keyButton6.setBackgroundResource(R.drawable.f_key_pressed);
    }

    public void runPendingStop() {
        // The stop is posted to the UI thread only while a drum is playing; otherwise nothing
        // happens.
        if (drumPlaying2) {
            this.runOnUiThread(new FadeOutFirstStreamPendingSoundId());
        }
    }

    /**
     * Runnable that waits 80 ms on a new Handler before starting the fade. A Handler created with
     * no Looper binds to the calling thread's Looper, so run() must be called on a thread that has
     * one.
     */
    public class PrimaryFader implements Runnable {
        @Override
        public void run() {
            // The 80 ms wait applies once, before the whole fade, not between volume steps.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        /**
         * Holds the current volume for one fade. It starts at 1.0 on each new instance, so every
         * fade begins at full volume.
         */
        public class FadeStep implements Runnable {
            public float primaryVolumeStep = 1.0f;

            @Override
            public void run() {
                // Lowers the stream volume in steps of 0.01 until it reaches zero
                while (true) {
                    // The loop has no delay between iterations. All steps of about 0.01 run back
                    // to back on this thread, roughly 100 setVolume calls for 1.0 down to zero.
                    float f = this.primaryVolumeStep;
                    if (f > 0.0f) {
                        // The subtraction is done in double and then narrowed to float, so the
                        // running value drifts slightly from exact hundredths.
                        this.primaryVolumeStep = (float) (((double) f) - 0.01d);
                        // The same value is used for the left and right channels, so the fade
                        // stays centred.
                        primarySoundPool.setVolume(pendingStreamId, this.primaryVolumeStep, this.primaryVolumeStep);
                    } else {
                        // The loop ends only once the stored volume is zero or below. The last
                        // value sent to setVolume is the first one at or below zero.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Picks the raw sample resources for the current instrumentName and calls loadSoundSamples after
     * assigning them. instrumentName must be non-null, or the first equals call throws. Names are
     * matched exactly and are case-sensitive.
     */
    public void loadInstrumentSamples() {
        // Zero is the value stored when an instrument has no small C4 sample. It is written to
        // c4SmallSample at the end of the method.
        int c4SmallLocal = 0;
        // These string instruments set all four sample fields. They take the outermost path, so
        // loadSoundSamples runs once.
        if (this.instrumentName.equals("strings")) {
            this.c3LargeSample = R.raw.stc7_l;
            this.c3SmallSample = R.raw.stc7_s;
            this.c4LargeSample = R.raw.stc8_l;
            c4SmallLocal = R.raw.stc8_s;
        } else if (this.instrumentName.equals("allegrostrings")) {
            this.c3LargeSample = R.raw.strings_allegro_c7_l;
            this.c3SmallSample = R.raw.strings_allegro_c7_s;
            this.c4LargeSample = R.raw.strings_allegro_c8_l;
            c4SmallLocal = R.raw.strings_allegro_c8_s;
        } else if (this.instrumentName.equals("tremolostrings")) {
            this.c3LargeSample = R.raw.stringstremolo_c7_l;
            this.c3SmallSample = R.raw.stringstremolo_c7_s;
            this.c4LargeSample = R.raw.stringstremolo_c8_l;
            c4SmallLocal = R.raw.stringstremolo_c8_s;
        } else if (this.instrumentName.equals("synthstrings")) {
            this.c3LargeSample = R.raw.stringsynth_c7_l;
            this.c3SmallSample = R.raw.stringsynth_c7_s;
            this.c4LargeSample = R.raw.stringsynth_c8_l;
            c4SmallLocal = R.raw.stringsynth_c8_s;
        } else if (this.instrumentName.equals("violinquartet")) {
            this.c3LargeSample = R.raw.violinquartet_c7_l;
            this.c3SmallSample = R.raw.violinquartet_c7_s;
            this.c4LargeSample = R.raw.violinquartet_c8_l;
            c4SmallLocal = R.raw.violinquartet_c8_s;
        } else if (this.instrumentName.equals("violinsolo")) {
            this.c3LargeSample = R.raw.violinsolo_c7_l;
            this.c3SmallSample = R.raw.violinsolo_c7_s;
            this.c4LargeSample = R.raw.violinsolo_c8_l;
            c4SmallLocal = R.raw.violinsolo_c8_s;
        } else if (this.instrumentName.equals("orchestrahorn")) {
            this.c3LargeSample = R.raw.orchestrahorn_c7_l;
            this.c3SmallSample = R.raw.orchestrahorn_c7_s;
            this.c4LargeSample = R.raw.orchestrahorn_c8_l;
            c4SmallLocal = R.raw.orchestrahorn_c8_s;
        } else if (this.instrumentName.equals("orchestraoboe")) {
            this.c3LargeSample = R.raw.orchestraoboe_c7_l;
            this.c3SmallSample = R.raw.orchestraoboe_c7_s;
            this.c4LargeSample = R.raw.orchestraoboe_c8_l;
            c4SmallLocal = R.raw.orchestraoboe_c8_s;
        } else if (this.instrumentName.equals("violin")) {
            this.c3LargeSample = R.raw.vc7_l;
            this.c3SmallSample = R.raw.vc7_s;
            this.c4LargeSample = R.raw.vc8_l;
            c4SmallLocal = R.raw.vc8_s;
        } else if (this.instrumentName.equals("cello")) {
            this.c3LargeSample = R.raw.cc7_l;
            this.c3SmallSample = R.raw.cc7_s;
            this.c4LargeSample = R.raw.cc8_l;
            c4SmallLocal = R.raw.cc8_s;
        } else {
            // Holds the large C4 sample for single-sample instruments. It stays zero for branches
            // that set c4LargeSample directly, and it is written to c4LargeSample after the inner
            // chain.
            int c4LargeLocal = 0;
            // These piano-like instruments use one sample per octave. They set only c3LargeSample
            // and c4LargeLocal. c3SmallSample is left as it was from the previous instrument, and
            // c4SmallSample ends up zero.
            if (this.instrumentName.equals("pizzicato")) {
                this.c3LargeSample = R.raw.pzc7;
                c4LargeLocal = R.raw.pzc8;
            } else if (this.instrumentName.equals("hitorchestra")) {
                this.c3LargeSample = R.raw.hc7;
                c4LargeLocal = R.raw.hc8;
            } else if (this.instrumentName.equals("grandpiano")) {
                this.c3LargeSample = R.raw.gpiano_c7;
                c4LargeLocal = R.raw.gpiano_c8;
            } else if (this.instrumentName.equals("midigrand")) {
                this.c3LargeSample = R.raw.midigrand_c7;
                c4LargeLocal = R.raw.midigrand_c8;
            } else if (this.instrumentName.equals("brightpiano")) {
                this.c3LargeSample = R.raw.pabr_c7_l;
                c4LargeLocal = R.raw.pabr_c8_l;
            } else if (this.instrumentName.equals("warmpiano")) {
                this.c3LargeSample = R.raw.warmgrand_c7;
                c4LargeLocal = R.raw.warmgrand_c8;
            } else if (this.instrumentName.equals("honkytonkpiano")) {
                this.c3LargeSample = R.raw.honkytonk_c7;
                c4LargeLocal = R.raw.honkytonk_c8;
            } else if (this.instrumentName.equals("octavepiano")) {
                this.c3LargeSample = R.raw.octpiano1_c7;
                c4LargeLocal = R.raw.octpiano1_c8;
            } else {
                // Holds the small C4 sample for the inner group of instruments. It is copied to
                // c4SmallLocal after the inner chain.
                int pendingSmallLocal = 0;
                if (this.instrumentName.equals("drums")) {
                    // Drums map each semitone of two octaves to its own sample, from drc6 through
                    // drb7. They use the per-note drum fields instead of a small/large pair.
                    this.c3LargeSample = R.raw.drc6;
                    this.drumCSharp6 = R.raw.drc6s;
                    this.drumD6 = R.raw.drd6;
                    this.drumDSharp6 = R.raw.dre6f;
                    this.drumE6 = R.raw.dre6;
                    this.drumF6 = R.raw.drf6;
                    this.drumFSharp6 = R.raw.drf6s;
                    this.drumG6 = R.raw.drg6;
                    this.drumGSharp6 = R.raw.drg6s;
                    this.drumA6 = R.raw.dra6;
                    this.drumBFlat6 = R.raw.drb6f;
                    this.drumB6 = R.raw.drb6;
                    this.c4LargeSample = R.raw.drc7;
                    this.drumCSharp7 = R.raw.drc7s;
                    this.drumD7 = R.raw.drd7;
                    this.drumDSharp7 = R.raw.dre7f;
                    this.drumE7 = R.raw.dre7;
                    this.drumF7 = R.raw.drf7;
                    this.drumFSharp7 = R.raw.drf7s;
                    this.drumG7 = R.raw.drg7;
                    this.drumGSharp7 = R.raw.drg7s;
                    this.drumA7 = R.raw.dra7;
                    this.drumBFlat7 = R.raw.drb7f;
                    this.drumB7 = R.raw.drb7;
                } else if (this.instrumentName.equals("brass")) {
                    this.c3LargeSample = R.raw.brc7_l;
                    this.c3SmallSample = R.raw.brc7_s;
                    this.c4LargeSample = R.raw.brc8_l;
                    pendingSmallLocal = R.raw.brc8_s;
                } else if (this.instrumentName.equals("trumpet")) {
                    this.c3LargeSample = R.raw.trc7_l;
                    this.c3SmallSample = R.raw.trc7_s;
                    this.c4LargeSample = R.raw.trc8_l;
                    pendingSmallLocal = R.raw.trc8_s;
                } else if (this.instrumentName.equals("tenorsax")) {
                    this.c3LargeSample = R.raw.sxc7_l;
                    this.c3SmallSample = R.raw.sxc7_s;
                    this.c4LargeSample = R.raw.sxc8_l;
                    pendingSmallLocal = R.raw.sxc8_s;
                } else if (this.instrumentName.equals("tenorsaxduet")) {
                    this.c3LargeSample = R.raw.sxt_c7_l;
                    this.c3SmallSample = R.raw.sxt_c7_s;
                    this.c4LargeSample = R.raw.sxt_c8_l;
                    pendingSmallLocal = R.raw.sxt_c8_s;
                } else if (this.instrumentName.equals("flute")) {
                    this.c3LargeSample = R.raw.flc7_l;
                    this.c3SmallSample = R.raw.flc7_s;
                    this.c4LargeSample = R.raw.flc8_l;
                    pendingSmallLocal = R.raw.flc8_s;
                } else if (this.instrumentName.equals("rockorgan")) {
                    this.c3LargeSample = R.raw.organ_rock_c7_l;
                    this.c3SmallSample = R.raw.organ_rock_c7_s;
                    this.c4LargeSample = R.raw.organ_rock_c8_l;
                    pendingSmallLocal = R.raw.organ_rock_c8_s;
                } else if (this.instrumentName.equals("rotaryorgan")) {
                    this.c3LargeSample = R.raw.orgr_c7_l;
                    this.c3SmallSample = R.raw.orgr_c7_s;
                    this.c4LargeSample = R.raw.orgr_c8_l;
                    pendingSmallLocal = R.raw.orgr_c8_s;
                } else if (this.instrumentName.equals("epiano")) {
                    this.c3LargeSample = R.raw.epiano_c7;
                    c4LargeLocal = R.raw.epiano_c8;
                } else if (this.instrumentName.equals("epianofunk")) {
                    this.c3LargeSample = R.raw.ep_funk_c7;
                    c4LargeLocal = R.raw.ep_funk_c8;
                } else if (this.instrumentName.equals("epianosparkle")) {
                    this.c3LargeSample = R.raw.ep_sparkle_c7;
                    c4LargeLocal = R.raw.ep_sparkle_c8;
                } else if (this.instrumentName.equals("epianophase")) {
                    this.c3LargeSample = R.raw.ep_phase_c7;
                    c4LargeLocal = R.raw.ep_phase_c8;
                } else if (this.instrumentName.equals("epianogalaxy")) {
                    this.c3LargeSample = R.raw.ep_galaxy_c7;
                    c4LargeLocal = R.raw.ep_galaxy_c8;
                } else if (this.instrumentName.equals("epianojazzchorus")) {
                    this.c3LargeSample = R.raw.ep_jazzchorus_c7;
                    c4LargeLocal = R.raw.ep_jazzchorus_c8;
                } else if (this.instrumentName.equals("epianovintage")) {
                    this.c3LargeSample = R.raw.ep_vintage_c7;
                    c4LargeLocal = R.raw.ep_vintage_c8;
                } else if (this.instrumentName.equals("sitar")) {
                    this.c3LargeSample = R.raw.sitar_c7;
                    c4LargeLocal = R.raw.sitar_c8;
                } else if (this.instrumentName.equals("folkguitar")) {
                    this.c3LargeSample = R.raw.gast1_c7_l;
                    c4LargeLocal = R.raw.gast1_c8_l;
                } else if (this.instrumentName.equals("nylonguitar")) {
                    this.c3LargeSample = R.raw.gan1_c7_l;
                    c4LargeLocal = R.raw.gan1_c8_l;
                } else if (this.instrumentName.equals("cleanguitar")) {
                    this.c3LargeSample = R.raw.gecl1_c7_l;
                    this.c3SmallSample = R.raw.gecl1_c7_s;
                    this.c4LargeSample = R.raw.gecl1_c8_l;
                    pendingSmallLocal = R.raw.gecl1_c8_s;
                } else if (this.instrumentName.equals("crunchguitar")) {
                    this.c3LargeSample = R.raw.gecr1_c7_l;
                    this.c3SmallSample = R.raw.gecr1_c7_s;
                    this.c4LargeSample = R.raw.gecr1_c8_l;
                    pendingSmallLocal = R.raw.gecr1_c8_s;
                } else if (this.instrumentName.equals("tremologuitar")) {
                    this.c3LargeSample = R.raw.gatrm1_c7_l;
                    this.c3SmallSample = R.raw.gatrm1_c7_s;
                    this.c4LargeSample = R.raw.gatrm1_c8_l;
                    pendingSmallLocal = R.raw.gatrm1_c8_s;
                } else if (this.instrumentName.equals("accordion")) {
                    this.c3LargeSample = R.raw.acc1_c7_l;
                    this.c3SmallSample = R.raw.acc1_c7_s;
                    this.c4LargeSample = R.raw.acc1_c8_l;
                    pendingSmallLocal = R.raw.acc1_c8_s;
                } else if (this.instrumentName.equals("bandoneon")) {
                    this.c3LargeSample = R.raw.acc2_c7_l;
                    this.c3SmallSample = R.raw.acc2_c7_s;
                    this.c4LargeSample = R.raw.acc2_c8_l;
                    pendingSmallLocal = R.raw.acc2_c8_s;
                } else if (this.instrumentName.equals("synthbrass")) {
                    this.c3LargeSample = R.raw.sybr_c7_l;
                    this.c3SmallSample = R.raw.sybr_c7_s;
                    this.c4LargeSample = R.raw.sybr_c8_l;
                    pendingSmallLocal = R.raw.sybr_c8_s;
                } else if (this.instrumentName.equals("synthsaw")) {
                    this.c3LargeSample = R.raw.sysw_c7_l;
                    this.c3SmallSample = R.raw.sysw_c7_s;
                    this.c4LargeSample = R.raw.sysw_c8_l;
                    pendingSmallLocal = R.raw.sysw_c8_s;
                } else if (this.instrumentName.equals("choirahh") || this.instrumentName.equals("choirooh")) {
                    this.c3LargeSample = R.raw.vox1_c7_l;
                    this.c3SmallSample = R.raw.vox1_c7_s;
                    this.c4LargeSample = R.raw.vox1_c8_l;
                    this.c4SmallSample = R.raw.vox1_c8_s;
                } else if (this.instrumentName.equals("electricbass")) {
                    this.c3LargeSample = R.raw.gelb_c7_l;
                    this.c3SmallSample = R.raw.gelb_c7_s;
                    this.c4LargeSample = R.raw.gelb_c8_l;
                    pendingSmallLocal = R.raw.gelb_c8_s;
                } else if (this.instrumentName.equals("arcbass")) {
                    this.c3LargeSample = R.raw.garb_c7_l;
                    this.c3SmallSample = R.raw.garb_c7_s;
                    this.c4LargeSample = R.raw.garb_c8_l;
                    pendingSmallLocal = R.raw.garb_c8_s;
                } else if (this.instrumentName.equals("harp")) {
                    this.c3LargeSample = R.raw.harp_c7_l;
                    c4LargeLocal = R.raw.harp_c8_l;
                } else if (this.instrumentName.equals("xylophone")) {
                    this.c3LargeSample = R.raw.xylop_c7_l;
                    c4LargeLocal = R.raw.xylop_c8_l;
                } else if (this.instrumentName.equals("vibraphone")) {
                    this.c3LargeSample = R.raw.vibrpn_c7_l;
                    c4LargeLocal = R.raw.vibrpn_c8_l;
                } else if (this.instrumentName.equals("musicbox")) {
                    this.c3LargeSample = R.raw.musbox_c7;
                    c4LargeLocal = R.raw.musbox_c8;
                } else if (this.instrumentName.equals("steeldrums")) {
                    this.c3LargeSample = R.raw.stldr_c7;
                    c4LargeLocal = R.raw.stldr_c8;
                }
                // This is the first of up to three loadSoundSamples calls for instruments in this
                // inner group. Each call sees the fields as assigned so far.
                loadSoundSamples();
                c4SmallLocal = pendingSmallLocal;
            }
            // This runs for every instrument outside the first string group. Any branch that did
            // not set c4LargeLocal leaves c4LargeSample at zero here.
            this.c4LargeSample = c4LargeLocal;
            loadSoundSamples();
        }
        // This runs on every path. It assigns zero unless a branch set c4SmallLocal or
        // pendingSmallLocal.
        this.c4SmallSample = c4SmallLocal;
        // Final refresh, made after all fields for the selected instrument are assigned.
        loadSoundSamples();
    }

    // Fades the effect stream of the secondary pool out after a short delay
    public class DelayedFadeTaskE implements Runnable {
        @Override
        public void run() {
            // Handler() binds to the current thread's Looper, so run() must be called on a thread
            // that has one. The fade starts 80 ms after posting.
            new Handler().postDelayed(new FadeRunnable(), 80L);
        }

        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // Each pass lowers the volume by 0.01 with no pause in between, so about 100
                // setVolume calls run back to back. The last call may pass a value at or just
                // below zero.
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01D);
                    secondarySoundPool.setVolume(effectStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    // Fades the main stream of the primary pool out after a short delay
    public class DelayedFadeTaskDPrimaryStreamId implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeRunnable(), 80L);
        }

        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01D);
                    primarySoundPool.setVolume(primaryStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    // Fades the second stream of the primary pool out after a short delay
    public class DelayedFadeTaskCPrimaryAltStreamId implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeRunnable(), 80L);
        }

        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01D);
                    primarySoundPool.setVolume(primaryAltStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    // Fades the main stream of the secondary pool out after a short delay
    public class DelayedFadeTaskF implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeRunnable(), 80L);
        }

        public class FadeRunnable implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0F) {
                    fadeVolume = (float) (fadeVolume - 0.01D);
                    secondarySoundPool.setVolume(secondaryStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Plays the C key sound and updates the B-flat key, unless play mode or the alternate press
     * mode is 1. The release sample plays only when sustain is off and bank two is on. The key
     * background is reset on every path.
     */
    public void playCKeyPress() {
        int mode = playMode;
        if (mode != 1) {
            int pressMode = altPressMode;
            if (pressMode != 1) {
                drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, blackKeyPlaybackRate);
                bFlatKey();
                if (sustainState != 1 && bank2On) {
                    releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, blackKeyPlaybackRate);
                    // Fades the release sample after it starts so that it does not ring on.
                    fadeOutG2Stream();
                }
            } else if (mode == 1 && mode == 0 ? sustainState != 1 && pressMode != 0 : pressMode != 0) {
                bFlatKey();
            }
        } else if (mode == 1 && mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0) {
            bFlatKey();
        }
        keyButton11.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.black_keys_background);
    }

    // Picks the raw sample resources for the selected instrument, reloads them with bank two on.
    public void loadInstrumentSamplesLow() {
        // instrumentName must be set before this runs, since equals is called on it and a null
        // name throws before any field changes. Each branch compares against a fixed lowercase
        // key, so a name matching no branch leaves every sample field as it was, and the reload
        // below still runs while bank two is on.
        if (this.instrumentName.equals("strings")) {
            this.c3LargeSample = R.raw.stc3_l;
            this.c3SmallSample = R.raw.stc3_s;

            this.c4LargeSample = R.raw.stc4_l;
            this.c4SmallSample = R.raw.stc4_s;

        } else if (this.instrumentName.equals("allegrostrings")) {
            this.c3LargeSample = R.raw.strings_allegro_c3_l;
            this.c3SmallSample = R.raw.strings_allegro_c3_s;

            this.c4LargeSample = R.raw.strings_allegro_c4_l;
            this.c4SmallSample = R.raw.strings_allegro_c4_s;

        } else if (this.instrumentName.equals("tremolostrings")) {
            this.c3LargeSample = R.raw.stringstremolo_c3_l;
            this.c3SmallSample = R.raw.stringstremolo_c3_s;

            this.c4LargeSample = R.raw.stringstremolo_c4_l;
            this.c4SmallSample = R.raw.stringstremolo_c4_s;

        } else if (this.instrumentName.equals("synthstrings")) {
            this.c3LargeSample = R.raw.stringsynth_c3_l;
            this.c3SmallSample = R.raw.stringsynth_c3_s;

            this.c4LargeSample = R.raw.stringsynth_c4_l;
            this.c4SmallSample = R.raw.stringsynth_c4_s;

        } else if (this.instrumentName.equals("violinquartet")) {
            this.c3LargeSample = R.raw.violinquartet_c3_l;
            this.c3SmallSample = R.raw.violinquartet_c3_s;

            this.c4LargeSample = R.raw.violinquartet_c4_l;
            this.c4SmallSample = R.raw.violinquartet_c4_s;

        } else if (this.instrumentName.equals("violinsolo")) {
            this.c3LargeSample = R.raw.violinsolo_c3_l;
            this.c3SmallSample = R.raw.violinsolo_c3_s;

            this.c4LargeSample = R.raw.violinsolo_c4_l;
            this.c4SmallSample = R.raw.violinsolo_c4_s;

        } else if (this.instrumentName.equals("orchestrahorn")) {
            this.c3LargeSample = R.raw.orchestrahorn_c3_l;
            this.c3SmallSample = R.raw.orchestrahorn_c3_s;

            this.c4LargeSample = R.raw.orchestrahorn_c4_l;
            this.c4SmallSample = R.raw.orchestrahorn_c4_s;

        } else if (this.instrumentName.equals("orchestraoboe")) {
            this.c3LargeSample = R.raw.orchestraoboe_c3_l;
            this.c3SmallSample = R.raw.orchestraoboe_c3_s;

            this.c4LargeSample = R.raw.orchestraoboe_c4_l;
            this.c4SmallSample = R.raw.orchestraoboe_c4_s;

        } else if (this.instrumentName.equals("violin")) {
            // The key "violin" is matched exactly and does not overlap "violinsolo" or
            // "violinquartet", because equals compares the whole string rather than a prefix.
            this.c3LargeSample = R.raw.vc3_l;
            this.c3SmallSample = R.raw.vc3_s;

            this.c4LargeSample = R.raw.vc4_l;
            this.c4SmallSample = R.raw.vc4_s;

        } else if (this.instrumentName.equals("hitorchestra")) {
            // Only the two large slots are set for this instrument. c3SmallSample and
            // c4SmallSample keep whatever the previously selected instrument left in them.
            this.c3LargeSample = R.raw.hc3;
            this.c4LargeSample = R.raw.hc4;

        } else if (this.instrumentName.equals("cello")) {
            this.c3LargeSample = R.raw.cc3_l;
            this.c3SmallSample = R.raw.cc3_s;

            this.c4LargeSample = R.raw.cc4_l;
            this.c4SmallSample = R.raw.cc4_s;

        } else if (this.instrumentName.equals("pizzicato")) {
            // Like the other single-sample instruments, this assigns the large slots only and
            // leaves the small slots untouched.
            this.c3LargeSample = R.raw.pzc3;
            this.c4LargeSample = R.raw.pzc4;

        } else if (this.instrumentName.equals("grandpiano")) {
            // The piano family from here down fills only the large slots. The small slots still
            // hold values from an earlier instrument that had them.
            this.c3LargeSample = R.raw.gpiano_c3;
            this.c4LargeSample = R.raw.gpiano_c4;

        } else if (this.instrumentName.equals("midigrand")) {
            this.c3LargeSample = R.raw.midigrand_c3;
            this.c4LargeSample = R.raw.midigrand_c4;

        } else if (this.instrumentName.equals("brightpiano")) {
            this.c3LargeSample = R.raw.pabr_c3_l;
            this.c4LargeSample = R.raw.pabr_c4_l;

        } else if (this.instrumentName.equals("warmpiano")) {
            this.c3LargeSample = R.raw.warmgrand_c3;
            this.c4LargeSample = R.raw.warmgrand_c4;

        } else if (this.instrumentName.equals("honkytonkpiano")) {
            this.c3LargeSample = R.raw.honkytonk_c3;
            this.c4LargeSample = R.raw.honkytonk_c4;

        } else if (this.instrumentName.equals("octavepiano")) {
            this.c3LargeSample = R.raw.octpiano1_c3;
            this.c4LargeSample = R.raw.octpiano1_c4;

        } else if (this.instrumentName.equals("drums")) {
            // Drums are the only branch that fills the per-note fields. The C of each octave goes
            // into the shared large slot, and the other eleven semitones get their own field,
            // giving twelve resources per octave.
            this.c3LargeSample = R.raw.drc2;
            // The semitones run C sharp through B in chromatic order. The drum field names carry
            // octave 6 while the resource names carry octave 2, so the two numbering schemes
            // differ by four.
            this.drumCSharp6 = R.raw.drc2s;
            this.drumD6 = R.raw.drd2;
            this.drumDSharp6 = R.raw.dre2f;
            this.drumE6 = R.raw.dre2;
            this.drumF6 = R.raw.drf2;
            this.drumFSharp6 = R.raw.drf2s;
            this.drumG6 = R.raw.drg2;
            this.drumGSharp6 = R.raw.drg2s;
            this.drumA6 = R.raw.dra2;
            this.drumBFlat6 = R.raw.drb2f;
            this.drumB6 = R.raw.drb2;

            // This is the second drum octave, matching the block above one octave higher:
            // c4LargeSample plus the eleven drum...7 fields.
            this.c4LargeSample = R.raw.drc3;
            this.drumCSharp7 = R.raw.drc3s;
            this.drumD7 = R.raw.drd3;
            this.drumDSharp7 = R.raw.dre3f;
            this.drumE7 = R.raw.dre3;
            this.drumF7 = R.raw.drf3;
            this.drumFSharp7 = R.raw.drf3s;
            this.drumG7 = R.raw.drg3;
            this.drumGSharp7 = R.raw.drg3s;
            this.drumA7 = R.raw.dra3;
            this.drumBFlat7 = R.raw.drb3f;
            this.drumB7 = R.raw.drb3;

        } else if (this.instrumentName.equals("brass")) {
            this.c3LargeSample = R.raw.brc3_l;
            this.c3SmallSample = R.raw.brc3_s;

            this.c4LargeSample = R.raw.brc4_l;
            this.c4SmallSample = R.raw.brc4_s;

        } else if (this.instrumentName.equals("trumpet")) {
            this.c3LargeSample = R.raw.trc3_l;
            this.c3SmallSample = R.raw.trc3_s;

            this.c4LargeSample = R.raw.trc4_l;
            this.c4SmallSample = R.raw.trc4_s;

        } else if (this.instrumentName.equals("tenorsax")) {
            this.c3LargeSample = R.raw.sxc3_l;
            this.c3SmallSample = R.raw.sxc3_s;

            this.c4LargeSample = R.raw.sxc4_l;
            this.c4SmallSample = R.raw.sxc4_s;

        } else if (this.instrumentName.equals("tenorsaxduet")) {
            this.c3LargeSample = R.raw.sxt_c3_l;
            this.c3SmallSample = R.raw.sxt_c3_s;

            this.c4LargeSample = R.raw.sxt_c4_l;
            this.c4SmallSample = R.raw.sxt_c4_s;

        } else if (this.instrumentName.equals("flute")) {
            this.c3LargeSample = R.raw.flc3_l;
            this.c3SmallSample = R.raw.flc3_s;

            this.c4LargeSample = R.raw.flc4_l;
            this.c4SmallSample = R.raw.flc4_s;

        } else if ((this.instrumentName.equals("rotaryorgan")) || (this.instrumentName.equals("jazzorgan1"))) {
            this.c3LargeSample = R.raw.orgr_c3_l;
            this.c3SmallSample = R.raw.orgr_c3_s;

            this.c4LargeSample = R.raw.orgr_c4_l;
            this.c4SmallSample = R.raw.orgr_c4_s;

        } else if (this.instrumentName.equals("churchorgan")) {
            this.c3LargeSample = R.raw.organ_church_c3_l;
            this.c3SmallSample = R.raw.organ_church_c3_s;

            this.c4LargeSample = R.raw.organ_church_c4_l;
            this.c4SmallSample = R.raw.organ_church_c4_s;

        } else if (this.instrumentName.equals("jazzorgan2")) {
            this.c3LargeSample = R.raw.organ_jazz2_c3_l;
            this.c3SmallSample = R.raw.organ_jazz2_c3_s;

            this.c4LargeSample = R.raw.organ_jazz2_c4_l;
            this.c4SmallSample = R.raw.organ_jazz2_c4_s;

        } else if (this.instrumentName.equals("rockorgan")) {
            this.c3LargeSample = R.raw.organ_rock_c3_l;
            this.c3SmallSample = R.raw.organ_rock_c3_s;

            this.c4LargeSample = R.raw.organ_rock_c4_l;
            this.c4SmallSample = R.raw.organ_rock_c4_s;

        } else if (this.instrumentName.equals("danceorgan")) {
            this.c3LargeSample = R.raw.organ_dance_c3_l;
            this.c3SmallSample = R.raw.organ_dance_c3_s;

            this.c4LargeSample = R.raw.organ_dance_c4_l;
            this.c4SmallSample = R.raw.organ_dance_c4_s;

        } else if (this.instrumentName.equals("epiano")) {
            this.c3LargeSample = R.raw.epiano_c3;
            this.c4LargeSample = R.raw.epiano_c4;

        } else if (this.instrumentName.equals("epianofunk")) {
            this.c3LargeSample = R.raw.ep_funk_c3;
            this.c4LargeSample = R.raw.ep_funk_c4;

        } else if (this.instrumentName.equals("epianosparkle")) {
            this.c3LargeSample = R.raw.ep_sparkle_c3;
            this.c4LargeSample = R.raw.ep_sparkle_c4;

        } else if (this.instrumentName.equals("epianophase")) {
            this.c3LargeSample = R.raw.ep_phase_c3;
            this.c4LargeSample = R.raw.ep_phase_c4;

        } else if (this.instrumentName.equals("epianogalaxy")) {
            this.c3LargeSample = R.raw.ep_galaxy_c3;
            this.c4LargeSample = R.raw.ep_galaxy_c4;

        } else if (this.instrumentName.equals("epianojazzchorus")) {
            this.c3LargeSample = R.raw.ep_jazzchorus_c3;
            this.c4LargeSample = R.raw.ep_jazzchorus_c4;

        } else if (this.instrumentName.equals("epianovintage")) {
            this.c3LargeSample = R.raw.ep_vintage_c3;
            this.c4LargeSample = R.raw.ep_vintage_c4;

        } else if (this.instrumentName.equals("sitar")) {
            // For sitar the slots named c3 and c4 receive resources named c4 and c5. The slot
            // names mark the lower and upper octave position, not the pitch in the file name.
            this.c3LargeSample = R.raw.sitar_c4;
            this.c4LargeSample = R.raw.sitar_c5;

        } else if (this.instrumentName.equals("folkguitar")) {
            // The guitars split into two groups. Folk and nylon set only the large slots, while
            // clean, crunch and tremolo set all four.
            this.c3LargeSample = R.raw.gast1_c3_l;
            this.c4LargeSample = R.raw.gast1_c4_l;

        } else if (this.instrumentName.equals("nylonguitar")) {
            this.c3LargeSample = R.raw.gan1_c3_l;
            this.c4LargeSample = R.raw.gan1_c4_l;

        } else if (this.instrumentName.equals("cleanguitar")) {
            this.c3LargeSample = R.raw.gecl1_c3_l;
            this.c3SmallSample = R.raw.gecl1_c3_s;

            this.c4LargeSample = R.raw.gecl1_c4_l;
            this.c4SmallSample = R.raw.gecl1_c4_s;

        } else if (this.instrumentName.equals("crunchguitar")) {
            this.c3LargeSample = R.raw.gecr1_c3_l;
            this.c3SmallSample = R.raw.gecr1_c3_s;

            this.c4LargeSample = R.raw.gecr1_c4_l;
            this.c4SmallSample = R.raw.gecr1_c4_s;

        } else if (this.instrumentName.equals("tremologuitar")) {
            this.c3LargeSample = R.raw.gatrm1_c3_l;
            this.c3SmallSample = R.raw.gatrm1_c3_s;

            this.c4LargeSample = R.raw.gatrm1_c4_l;
            this.c4SmallSample = R.raw.gatrm1_c4_s;

        } else if (this.instrumentName.equals("accordion")) {
            this.c3LargeSample = R.raw.acc1_c3_l;
            this.c3SmallSample = R.raw.acc1_c3_s;

            this.c4LargeSample = R.raw.acc1_c4_l;
            this.c4SmallSample = R.raw.acc1_c4_s;

        } else if (this.instrumentName.equals("bandoneon")) {
            this.c3LargeSample = R.raw.acc2_c3_l;
            this.c3SmallSample = R.raw.acc2_c3_s;

            this.c4LargeSample = R.raw.acc2_c4_l;
            this.c4SmallSample = R.raw.acc2_c4_s;

        } else if (this.instrumentName.equals("synthbrass")) {
            this.c3LargeSample = R.raw.sybr_c3_l;
            this.c3SmallSample = R.raw.sybr_c3_s;

            this.c4LargeSample = R.raw.sybr_c4_l;
            this.c4SmallSample = R.raw.sybr_c4_s;

        } else if (this.instrumentName.equals("synthsaw")) {
            this.c3LargeSample = R.raw.sysw_c3_l;
            this.c3SmallSample = R.raw.sysw_c3_s;

            this.c4LargeSample = R.raw.sysw_c4_l;
            this.c4SmallSample = R.raw.sysw_c4_s;

        } else if ((this.instrumentName.equals("choirahh")) || (this.instrumentName.equals("choirooh"))) {
            this.c3LargeSample = R.raw.vox1_c3_l;
            this.c3SmallSample = R.raw.vox1_c3_s;

            this.c4LargeSample = R.raw.vox1_c4_l;
            this.c4SmallSample = R.raw.vox1_c4_s;

        } else if (this.instrumentName.equals("electricbass")) {
            this.c3LargeSample = R.raw.gelb_c3_l;
            this.c3SmallSample = R.raw.gelb_c3_s;

            this.c4LargeSample = R.raw.gelb_c4_l;
            this.c4SmallSample = R.raw.gelb_c4_s;

        } else if (this.instrumentName.equals("arcbass")) {
            this.c3LargeSample = R.raw.garb_c3_l;
            this.c3SmallSample = R.raw.garb_c3_s;

            this.c4LargeSample = R.raw.garb_c4_l;
            this.c4SmallSample = R.raw.garb_c4_s;

        } else if (this.instrumentName.equals("harp")) {
            this.c3LargeSample = R.raw.harp_c3_l;
            this.c4LargeSample = R.raw.harp_c4_l;

        } else if (this.instrumentName.equals("xylophone")) {
            this.c3LargeSample = R.raw.xylop_c3_l;
            this.c4LargeSample = R.raw.xylop_c4_l;

        } else if (this.instrumentName.equals("vibraphone")) {
            this.c3LargeSample = R.raw.vibrpn_c3_l;
            this.c4LargeSample = R.raw.vibrpn_c4_l;

        } else if (this.instrumentName.equals("musicbox")) {
            this.c3LargeSample = R.raw.musbox_c3;
            this.c4LargeSample = R.raw.musbox_c4;

        } else if (this.instrumentName.equals("steeldrums")) {
            this.c3LargeSample = R.raw.stldr_c3;
            this.c4LargeSample = R.raw.stldr_c4;
        }

        // The reload runs only while bank two is on, so when it is off the new
        // resource ids are stored but not loaded here.
        if (this.bank2On) {
            loadSoundSamples();
        }
    }


    public void setKeyLabels2() {
        keyButton1.setText(R.string.C6_key_txt);
        keyButton2.setText(R.string.C6s_key_txt);
        keyButton3.setText(R.string.D6_key_txt);
        keyButton4.setText(R.string.E6f_key_txt);
        keyButton5.setText(R.string.E6_key_txt);
        keyButton6.setText(R.string.F6_key_txt);
        keyButton7.setText(R.string.F6s_key_txt);
        keyButton8.setText(R.string.G6_key_txt);
        keyButton9.setText(R.string.G6s_key_txt);
        keyButton10.setText(R.string.A6_key_txt);
        keyButton11.setText(R.string.B6f_key_txt);
        keyButton12.setText(R.string.B6_key_txt);

        keyButton13.setText(R.string.C7_key_txt);
        keyButton14.setText(R.string.C7s_key_txt);
        keyButton15.setText(R.string.D7_key_txt);
        keyButton16.setText(R.string.E7f_key_txt);
        keyButton17.setText(R.string.E7_key_txt);
        keyButton18.setText(R.string.F7_key_txt);
        keyButton19.setText(R.string.F7s_key_txt);
        keyButton20.setText(R.string.G7_key_txt);
        keyButton21.setText(R.string.G7s_key_txt);
        keyButton22.setText(R.string.A7_key_txt);
        keyButton23.setText(R.string.B7f_key_txt);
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
        if (adView != null) adView.destroy();
        super.onDestroy();
        stopPrimaryStreams();
        primarySoundPool.release();
        drumSoundPool.release();
        primarySoundPool = null;
        drumSoundPool = null;
        // The secondary and release pools are only released when bank two is on, the same condition
        // under which their samples are loaded.
        if(bank2On) {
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
        if (adView != null) adView.resume();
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
            sustainButton.setBackgroundResource(R.drawable.button_default);
        }

        else
        {
            shuffleEnabled = true;
            altPressMode = 1;
            sustainMsg = "sustainValue = 1";
            sustainButton.setBackgroundResource(R.drawable.button_focused);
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
            touchToggle.setBackgroundResource(R.drawable.button_focused);
            Toast.makeText(this, R.string.touchOn, Toast.LENGTH_SHORT).show();
        }
        else
        {
            touchValueMgs = "Touch Response = 0";
            touchToggle.setBackgroundResource(R.drawable.button_default);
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
            swipePlayToggle.setBackgroundResource(R.drawable.button_focused);
            Toast.makeText(this, R.string.swipeOn, Toast.LENGTH_SHORT).show();
        }
        else
        {
            swipePlayToggle.setBackgroundResource(R.drawable.button_default);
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

    public class FadeOutSecondaryStream1TaskSelectedInstrumentMode implements Runnable {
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

    public class DelayedFadeTaskASecondarySoundId implements Runnable {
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
        keyButton28.setBackgroundResource(R.drawable.black_key_focused);
    }

    /**
     * The drum layer plays only when playMode is not 1 and altPressMode is not 1. The extra layer
     * also needs sustainState not 1 and bank two on. In every other case only the fade check runs.
     * The key background is always reset at the end.
     */
    public void playKeyAndRelease() {
        int mode = playMode;
        if (mode != 1) {
            int sustain = altPressMode;
            if (sustain != 1) {
                drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, drumRate);
                fadeBlackKeyStream();
                if (sustainState != 1 && bank2On) {
                    primarySoundPool.setVolume(activeStreamId, pressureVolume, pressureVolume);
                    fadeBlackKeyLayerStream();
                }
            } else if (mode == 1 ? mode == 0 ? sustainState != 1 && sustain != 0 : sustain != 0 : sustain != 0) {
                fadeBlackKeyStream();
            }
        } else if (mode == 1 ? mode == 0 ? sustainState != 1 && altPressMode != 0 : altPressMode != 0 : altPressMode != 0) {
            fadeBlackKeyStream();
        }
        keyButton31.setBackgroundResource(R.drawable.black_keys_background);
    }

    /**
     * The flag is cleared whether or not a fade was scheduled, so one pending request gives at
     * most one fade.
     */
    public void fadeStream4IfPending() {
        if (fadeStream4Flag) {
            runOnUiThread(new FadeOutSecondaryStream1TaskSelectedInstrumentMode());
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
            runOnUiThread(new FadeOutStream1Task());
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
                if (sustainState != 1 && bank2On) {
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
                if (sustainState != 1 && bank2On) {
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
     * octaves 3 to 6 the second sample set loads only when bank two is on.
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
            if (bank2On) {
                selectSoundSet();
            }
            setOctaveThreeKeyLabels();
        } else if (octave == 4) {
            loadInstrument2();
            if (bank2On) {
                selectInstrumentSamples();
            }
            applyKeyLabels();
        } else if (octave == 5) {
            loadInstrument3();
            if (bank2On) {
                handleKeyPress();
            }
            setKeyLabels();
        } else if (octave == 6) {
            loadSamples();
            if (bank2On) {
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

    public void playMiddleFKeyNote() {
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
     * secondary samples load only when bank two is on.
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
        loadSampleSet();
        if (bank2On) {
            loadInstrumentSamplesLow();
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
        if (bank2On) {
            selectSoundSet();
        }
        setOctaveThreeKeyLabels();
        resetPitchDefaults();
    }

    public void setOctave4and5(View view) {
        stopPrimaryStreams();
        stopSecondaryStreams();
        loadInstrument2();
        if (bank2On) {
            selectInstrumentSamples();
        }
        applyKeyLabels();
        resetPitchDefaults();
    }

    public void setOctave5and6(View view) {
        stopPrimaryStreams();
        stopSecondaryStreams();
        loadInstrument3();
        if (bank2On) {
            handleKeyPress();
        }
        setKeyLabels();
        resetPitchDefaults();
    }

    public void setOctave6and7(View view) {
        stopPrimaryStreams();
        stopSecondaryStreams();
        loadSamples();
        if (bank2On) {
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



    /**
     * Labels the keys for the lowest range: C1 on keyButton1 up to F3 sharp on keyButton31, 31
     * keys in order.
     */
    public void setOctaveOneKeyLabels() {
        keyButton1.setText(R.string.C1_key_txt);
        keyButton2.setText(R.string.C1s_key_txt);
        keyButton3.setText(R.string.D1_key_txt);
        keyButton4.setText(R.string.E1f_key_txt);
        keyButton5.setText(R.string.E1_key_txt);
        keyButton6.setText(R.string.F1_key_txt);
        keyButton7.setText(R.string.F1s_key_txt);
        keyButton8.setText(R.string.G1_key_txt);
        keyButton9.setText(R.string.G1s_key_txt);
        keyButton10.setText(R.string.A1_key_txt);
        keyButton11.setText(R.string.B1f_key_txt);
        keyButton12.setText(R.string.B1_key_txt);
        keyButton13.setText(R.string.C2_key_txt);
        keyButton14.setText(R.string.C2s_key_txt);
        keyButton15.setText(R.string.D2_key_txt);
        keyButton16.setText(R.string.E2f_key_txt);
        keyButton17.setText(R.string.E2_key_txt);
        keyButton18.setText(R.string.F2_key_txt);
        keyButton19.setText(R.string.F2s_key_txt);
        keyButton20.setText(R.string.G2_key_txt);
        keyButton21.setText(R.string.G2s_key_txt);
        keyButton22.setText(R.string.A2_key_txt);
        keyButton23.setText(R.string.B2f_key_txt);
        keyButton24.setText(R.string.B2_key_txt);
        keyButton25.setText(R.string.C3_key_txt);
        keyButton26.setText(R.string.C3s_key_txt);
        keyButton27.setText(R.string.D3_key_txt);
        keyButton28.setText(R.string.E3f_key_txt);
        keyButton29.setText(R.string.E3_key_txt);
        keyButton30.setText(R.string.F3_key_txt);
        keyButton31.setText(R.string.F3s_key_txt);
    }



    public void selectOctaveTwo() {

        // Set before the labels are refreshed so loadSampleSet reads the new octave.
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

        loadSampleSet();

        // Samples are reloaded only when bank two is on.
        if (bank2On) {
            loadInstrumentSamplesLow();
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

                // The release sample plays only when sustain is off and bank two is on.
                if (sustainState != 1 && bank2On) {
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
        keyButton1.setBackgroundResource(R.drawable.c_key_pressed);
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

                if (sustainState != 1 && bank2On) {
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

                        // Once the position passes playbackDuration, messages carry 0 instead
                        // of the position.
                        if (playbackPosition > playbackDuration) {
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
        // Milliseconds to whole seconds; e.g. 125000 gives 125 seconds and returns "2:05".
        int totalSeconds = timeMs / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        String formatted = minutes + ":";

        // Pads seconds to two digits; minutes are not padded, so 65000 gives "1:05".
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
        keyButton1.setText(R.string.C2_key_txt);
        keyButton2.setText(R.string.C2s_key_txt);
        keyButton3.setText(R.string.D2_key_txt);
        keyButton4.setText(R.string.E2f_key_txt);
        keyButton5.setText(R.string.E2_key_txt);
        keyButton6.setText(R.string.F2_key_txt);
        keyButton7.setText(R.string.F2s_key_txt);
        keyButton8.setText(R.string.G2_key_txt);
        keyButton9.setText(R.string.G2s_key_txt);
        keyButton10.setText(R.string.A2_key_txt);
        keyButton11.setText(R.string.B2f_key_txt);
        keyButton12.setText(R.string.B2_key_txt);
        keyButton13.setText(R.string.C3_key_txt);
        keyButton14.setText(R.string.C3s_key_txt);
        keyButton15.setText(R.string.D3_key_txt);
        keyButton16.setText(R.string.E3f_key_txt);
        keyButton17.setText(R.string.E3_key_txt);
        keyButton18.setText(R.string.F3_key_txt);
        keyButton19.setText(R.string.F3s_key_txt);
        keyButton20.setText(R.string.G3_key_txt);
        keyButton21.setText(R.string.G3s_key_txt);
        keyButton22.setText(R.string.A3_key_txt);
        keyButton23.setText(R.string.B3f_key_txt);
        keyButton24.setText(R.string.B3_key_txt);
        keyButton25.setText(R.string.C4_key_txt);
        keyButton26.setText(R.string.C4s_key_txt);
        keyButton27.setText(R.string.D4_key_txt);
        keyButton28.setText(R.string.E4f_key_txt);
        keyButton29.setText(R.string.E4_key_txt);
        keyButton30.setText(R.string.F4_key_txt);
        keyButton31.setText(R.string.F4s_key_txt);
    }

    /**
     * Same key order as setOctaveTwoKeyLabels, shifted up one octave: C3 to F5 sharp.
     */
    public void setOctaveThreeKeyLabels() {
        keyButton1.setText(R.string.C3_key_txt);
        keyButton2.setText(R.string.C3s_key_txt);
        keyButton3.setText(R.string.D3_key_txt);
        keyButton4.setText(R.string.E3f_key_txt);
        keyButton5.setText(R.string.E3_key_txt);
        keyButton6.setText(R.string.F3_key_txt);
        keyButton7.setText(R.string.F3s_key_txt);
        keyButton8.setText(R.string.G3_key_txt);
        keyButton9.setText(R.string.G3s_key_txt);
        keyButton10.setText(R.string.A3_key_txt);
        keyButton11.setText(R.string.B3f_key_txt);
        keyButton12.setText(R.string.B3_key_txt);
        keyButton13.setText(R.string.C4_key_txt);
        keyButton14.setText(R.string.C4s_key_txt);
        keyButton15.setText(R.string.D4_key_txt);
        keyButton16.setText(R.string.E4f_key_txt);
        keyButton17.setText(R.string.E4_key_txt);
        keyButton18.setText(R.string.F4_key_txt);
        keyButton19.setText(R.string.F4s_key_txt);
        keyButton20.setText(R.string.G4_key_txt);
        keyButton21.setText(R.string.G4s_key_txt);
        keyButton22.setText(R.string.A4_key_txt);
        keyButton23.setText(R.string.B4f_key_txt);
        keyButton24.setText(R.string.B4_key_txt);
        keyButton25.setText(R.string.C5_key_txt);
        keyButton26.setText(R.string.C5s_key_txt);
        keyButton27.setText(R.string.D5_key_txt);
        keyButton28.setText(R.string.E5f_key_txt);
        keyButton29.setText(R.string.E5_key_txt);
        keyButton30.setText(R.string.F5_key_txt);
        keyButton31.setText(R.string.F5s_key_txt);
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

                if (sustainState != 1 && bank2On) {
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

                if (sustainState != 1 && bank2On) {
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
            runOnUiThread(new DrumFadeTask());
        }
        keyHeld = false;
    }

    public void postReleaseFade() {
        // releaseFadePending is left set here, so each call while it is true posts another fade.
        if (releaseFadePending) {
            runOnUiThread(new FadeOutSecondaryStream());
        }
    }

    public void postLoopFlagFade() {
        if (loopFlag) {
            runOnUiThread(new SecondaryStreamFadeTask());
        }
        // Cleared even when no fade was posted.
        loopFlag = false;
    }

    public void postKeyPressFade() {
        if (keyPressed) {
            runOnUiThread(new SecondaryKeyFadeTask());
        }
    }

    public void postPlayingFade() {
        if (playingFlag) {
            runOnUiThread(new DrumStreamFadeTask());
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
        keyButton8.setBackgroundResource(R.drawable.g_key_pressed);
    }

    public void postHarmonyFade() {
        // The flag is cleared after posting, so the same harmony start fades only once.
        if (harmonyStarted) {
            runOnUiThread(new HarmonyFadeTask());
        }
        harmonyStarted = false;
    }

    public class FirstSustainFader implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this runnable runs, on a Handler bound to the calling
            // thread's looper. That means this must be called from a thread that has a looper.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        /**
         * Each FadeStep starts at full volume. It does not read the stream's current volume, so a
         * stream already played quieter will jump to 1.0 on the first step.
         */
        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // Lowers the stream volume step by step until it is silent
                while (volume > 0.0F) {
                    // Each pass lowers the volume by 0.01 with no delay between steps, so the loop
                    // reaches zero in about a hundred calls within one run on the handler thread.
                    // The listener hears the stream cut off rather than fade. The value ends at or
                    // just below zero because of float rounding, which ends the loop.
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(firstSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class FirstKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    primarySoundPool.setVolume(firstKeyStreamId, volume, volume);
                }
            }
        }
    }

    public class SecondKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    primarySoundPool.setVolume(secondKeyStreamId, volume, volume);
                }
            }
        }
    }

    public class SecondSustainFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(secondSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class ThirdSustainFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(thirdSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class DKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            // Press
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The drum branch plays its sample, then falls through into the key-sound block
                // below. A drum press therefore starts two primary streams, and firstKeyStreamId
                // keeps only the second.
                if (instrumentName.equals("drums")) {
                    playRate = 1.0F;
                    currentSoundId = drumSoundId2;
                    if (bank2On) {
                        sustainSoundId = drumSustainSoundId;
                    }
                    if (pressureMode == 1 && pressure < 0.04F) {
                        // This scaling applies only to light presses below 0.04. For example, a
                        // pressure of 0.02 gives a volume of 0.75, and 0.04 would give 1.5, which
                        // is never reached. At or above 0.04 the previous pressureVolume is kept,
                        // so a light touch can lower the volume of every later firm touch.
                        pressureVolume = pressure * 37.5F;
                    }
                    firstKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    keyPlaying = true;
                    if (bank2On) {
                        firstSustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playRate);
                        sustainPlaying = true;
                    }
                }
                playRate = baseRate;
                currentSoundId = altSoundId;
                if (bank2On) {
                    sustainSoundId = altNoteTrack;
                }
                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }
                // The key sound plays at baseRate (0.561 by default) instead of 1.0. The sustain
                // stream below uses the same playRate, so both sounds stay at the same pitch.
                firstKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, playRate);
                keyPlaying = true;
                if (bank2On) {
                    firstSustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playRate);
                    sustainPlaying = true;
                }
            }

            // Continue play on move
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Moves are followed only while touchState2 is 1.
                if (touchState2 == 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double leftX = keyButton5.getX();
                    double leftWidth = keyButton5.getWidth();
                    // The result is only compared with the raw X. beyondKey is computed and
                    // discarded, so neither threshold changes what happens next.
                    double leftThreshold = AppUtils.keyBound(leftWidth, leftWidth, leftWidth, 0.125, leftX, leftX, leftX);
                    if (touchX > leftThreshold) {
                        double keyX = keyButton1.getX();
                        double keyWidth = keyButton1.getWidth();
                        double keyThreshold = AppUtils.keyBoundNext(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX);
                        boolean beyondKey = touchX > keyThreshold;
                    }
                    // The first move of a slide releases this key's sound before touchState is
                    // set to 1 and the slide is handled.
                    if (touchState == 0) {
                        handleSlideRelease();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }
            // Touch up
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The release sounds play only when altPressMode is 1 and no slide took place.
                // Each release sound plays on its own pool before the held stream is stopped, so
                // the release overlaps the tail of the held stream.
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        if (playMode == 1) {
                            drumSoundPool.play(keyReleaseSoundId, pressureVolume, pressureVolume, 0, 0, playRate);
                            stopKeySound();
                        }
                        if (sustainState == 1) {
                            releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, playRate);
                            stopSustainSound();
                        }
                        resetPlayback();
                    }
                    if (altPressMode == 0) {
                        stopKeySound();
                    }
                    resetPlayback();
                }
                // This runs no matter which branch was taken above, so stopKeySound and
                // resetPlayback may run two or three times for a single release.
                if (altPressMode == 0) {
                    stopKeySound();
                }
                resetPlayback();
            }
            // Cancel
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopKeySound();
                stopSustainSound();
            }
            // Returning false tells the framework the touch was not consumed here, so other
            // listeners and the view's own handling still receive it.
            return false;
        }
    }

    public class PlaylistTabListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            playlistButton.setBackgroundResource(R.drawable.ic_playlist);
            webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist);
            // Switching tabs stops any recording in progress and any playback, and the tab icons
            // are reset to their unfocused versions.
            if (isRecording) {
                stopRecording();
            }
            if (isPlaying) {
                stopPlayback();
            }
        }
    }

    public class FourthSustainFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(fourthSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class PlayPlaylistListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            playlistPlayButton.setEnabled(false);
            int index = selectedTrackIndex;
            // Index 0 is treated as "nothing selected". That index is also what a new recording
            // resets to, so the first playlist entry cannot be played from here.
            if (index != 0) {
                currentFilePath = playlistPaths.get(index);
                playSelectedTrack();
                return;
            }
            Toast.makeText(getApplicationContext(), R.string.empty_playlist, Toast.LENGTH_LONG).show();
        }
    }

    public class FifthSustainFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(fifthSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class ThirdKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    primarySoundPool.setVolume(thirdKeyStreamId, volume, volume);
                }
            }
        }
    }

    public class RecordButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (recordsDir.exists()) {
                // The result is "yyyyMMdd" and "HHmmss" joined with an empty separator, for
                // example 20240101 and 093000 become 20240101093000. Two Date objects are created,
                // so a call made just as the second rolls over can mix two moments.
                String timestamp = AppUtils.concat(AppUtils.concat(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()), ""),
                        new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date()));
                Log.d("DATE", "Today's date is:" + timestamp);
                currentFilePath = recordsDir + "/Rec_" + timestamp + ".aac";
            }
            // Any new record action clears the playlist selection, which makes a later play
            // request show the empty-playlist message.
            selectedTrackIndex = 0;
            Button button;
            int background;
            if (isRecording) {
                // Pausing a recording needs API 24
                if (sdkVersion < 24) {
                    stopRecording();
                    if (isPlaying) {
                        stopPlayback();
                    }
                    Toast.makeText(getApplicationContext(), R.string.recordpause_notsupported, Toast.LENGTH_LONG).show();
                    return;
                }
                // Pausing needs API 24 or later. Below that, the recording is stopped outright and
                // the user is told pausing is not supported.
                mediaRecorder.pause();
                isRecording = false;
                button = recordButton;
                background = R.drawable.ic_pause;
            } else {
                MediaRecorder recorder = mediaRecorder;
                if (recorder == null) {
                    // A value of 0 is PackageManager.PERMISSION_GRANTED. Both permissions must be
                    // granted before a recorder is built. Otherwise they are requested with
                    // request code 1, and the user has to tap again once the result comes back.
                    boolean permissionsGranted =
                            ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
                                    && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) == 0;
                    if (!permissionsGranted) {
                        ActivityCompat.requestPermissions(Single_Piano_Activity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        return;
                    }
                    mediaRecorder = new MediaRecorder();
                    // The setters follow the order MediaRecorder requires: first the source, then
                    // the output format, then the encoder and output file, and finally prepare().
                    // Changing this order makes the recorder throw IllegalStateException.
                    mediaRecorder.setAudioSource(0);
                    mediaRecorder.setAudioChannels(2);
                    mediaRecorder.setAudioSamplingRate(44100);
                    mediaRecorder.setAudioEncodingBitRate(128000);
                    // Which numeric format is chosen depends on the SDK level, switching at API
                    // 26. The file name always ends in ".aac" either way.
                    mediaRecorder.setOutputFormat(sdkVersion >= 26 ? 8 : 2);
                    mediaRecorder.setAudioEncoder(3);
                    mediaRecorder.setOutputFile(currentFilePath);
                    try {
                        mediaRecorder.prepare();
                    } catch (IOException e) {
                        isRecording = false;
                        Log.e("AudioRecording", "prepare() failed");
                        Toast.makeText(getApplicationContext(), R.string.recording_notready, Toast.LENGTH_LONG).show();
                    }
                    if (mediaRecorder == null) {
                        return;
                    }
                    // Recording starts 2 seconds after the tap. isRecording and the focused icon
                    // are set only when the recording actually starts.
                    new Handler().postDelayed(new DelayedRecordStart(), 2000L);
                    Toast.makeText(getApplicationContext(), R.string.recording_started, Toast.LENGTH_LONG).show();
                    return;
                }
                // Resume from pause
                if (sdkVersion < 24) {
                    return;
                }
                recorder.resume();
                isRecording = true;
                button = recordButton;
                background = R.drawable.ic_record_focused;
            }
            button.setBackgroundResource(background);
        }

        public class DelayedRecordStart implements Runnable {
            @Override
            public void run() {
                // This runs on the main looper 2 seconds after preparing. It relies on
                // mediaRecorder still being the prepared instance at that point.
                mediaRecorder.start();
                isRecording = true;
                recordButton.setBackgroundResource(R.drawable.ic_record_focused);
            }
        }
    }

    public class FourthKeyFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    primarySoundPool.setVolume(fourthKeyStreamId, volume, volume);
                }
            }
        }
    }

    public class SixthSustainFader implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(sixthSustainStreamId, volume, volume);
                }
            }
        }
    }

    /* плавное затухание потока основного пула */
    public class BassFadeTaskBassStreamId implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    // SoundPool.setVolume takes a stream id, not a sound id, and does nothing if
                    // that stream has already stopped.
                    primarySoundPool.setVolume(bassStreamId, volume, volume);
                }
            }
        }
    }

    public class DrumFadeTaskDrumStreamId implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    primarySoundPool.setVolume(drumStreamId, volume, volume);
                }
            }
        }
    }

    /* плавное затухание потоков второго пула */
    public class NoteFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }

    public class ChordFadeTaskChordStreamId implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(chordStreamId, volume, volume);
                }
            }
        }
    }

    public class HarmonyFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(harmonyStreamId, volume, volume);
                }
            }
        }
    }

    /* обработчики касаний клавиш */
    public class SingleKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Read once so every branch below scales volume from the same pressure sample.
            final float pressureValue = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The "drums" match is exact and case-sensitive; instrumentName2 must be non-null
                // before any touch arrives, or equals throws.
                if (instrumentName2.equals("drums")) {
                    drumVolumeTmp = 1.0f;
                    currentSoundId2 = pendingNoteId;
                    if (bank2On) {
                        sustainSoundId = hiHatSoundId;
                    }
                    // Only very light touches below 0.04 rescale the volume, for example 0.02 *
                    // 37.5 = 0.75. Heavier touches keep whatever pressureVolume was set before,
                    // which starts at 1.0.
                    if (pressureMode == 1 && pressureValue < 0.04f) {
                        pressureVolume = pressureValue * 37.5f;
                    }
                    // Drums always play at rate 1.0; SoundPool accepts rates between 0.5 and 2.0.
                    effectStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1.0f);
                    fadeStream2Flag = true;
                    if (bank2On) {
                        // The stream id is stored in octaveIndex and later used to fade this
                        // layered stream.
                        octaveIndex = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, drumVolumeTmp);
                        loopFlagH = true;
                    }
                }
                // Piano notes play at drumRate, 1.4166 by default, which raises the pitch of the
                // sample; the same rate is reused for the release sound on UP.
                drumVolumeTmp = drumRate;
                currentSoundId2 = pianoSoundId;
                if (bank2On) {
                    int altSustainId = altSoundBase;
                }
                if (pressureMode == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 37.5f;
                }
                effectStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, drumVolumeTmp);
                fadeStream2Flag = true;
                if (bank2On) {
                    octaveIndex = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, drumVolumeTmp);
                    loopFlagH = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Sliding is followed only while touchState2 is not 1.
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyLeft = keyButton28.getX();
                    double keyWidth = keyButton28.getWidth();
                    // The edge is computed from the key's x position and width with a ratio of
                    // 0.16666.
                    double edge = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.16665999591350555, keyLeft, keyLeft, keyLeft);
                    boolean pastEdge = touchX > edge;
                }
                // While a slide is already active, touchState is non-zero, so the next key is
                // sounded before the slide state is set again.
                if (touchState != 0) {
                    playKeyAndRelease();
                }
                touchState = 1;
                startSlideNote();
            }
            // A release with touchState set plays the release sample from drumSoundPool unless
            // playMode is 1, and plays a release layer from releaseSoundPool unless sustainState
            // is 1 or bank two is off.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode != 1) {
                    if (touchState != 0) {
                        if (playMode != 1) {
                            // Reuses the touch's pressure volume and rate so the release sample
                            // matches the note that was struck.
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, drumVolumeTmp);
                            startKeyFade();
                        }
                        if (sustainState != 1) {
                            if (bank2On) {
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, drumVolumeTmp);
                                startSustainFade();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        startKeyFade();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    startKeyFade();
                }
                resetPlayback();
            }
            // A cancelled gesture only fades. It plays no release sample and does not reset
            // playback.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startKeyFade();
                startSustainFade();
            }
            // Returning false leaves the event unconsumed, so the Button's own touch handling
            // still runs.
            return false;
        }
    }

    /**
     * Fades the secondary-pool stream whose id is kept in currentSoundId; despite the field name,
     * that value holds a stream id returned by play.
     */
    public class CurrentSoundFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(currentSoundId, volume, volume);
                }
            }
        }
    }

    public class EKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final float pressureValue = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName2.equals("drums")) {
                    // The layered drum sound plays at rate 1.0, the same as the main drum hit.
                    fadeEnd = 1.0f;
                    currentSoundId2 = drumIdE4;
                    if (bank2On) {
                        sustainSoundId = activeNoteCount;
                    }
                    if (pressureMode == 1 && pressureValue < 0.04f) {
                        pressureVolume = pressureValue * 37.5f;
                    }
                    keyE4StreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1.0f);
                    drumPlaying = true;
                    if (bank2On) {
                        harmonyFadeStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, fadeEnd);
                        musicNamesFlag = true;
                    }
                }
                // This key uses lowKeyRate as its pitch rate for the note, the layer and the
                // release sound.
                fadeEnd = lowKeyRate;
                currentSoundId2 = altSoundId;
                if (bank2On) {
                    sustainSoundId = altNoteTrack;
                }
                if (pressureMode == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 37.5f;
                }
                keyE4StreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, fadeEnd);
                drumPlaying = true;
                if (bank2On) {
                    harmonyFadeStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, fadeEnd);
                    musicNamesFlag = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchState2 == 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyLeft = keyButton6.getX();
                    double keyWidth = keyButton6.getWidth();
                    // This key's edge uses threshold with a ratio of 0.125. The neighbouring key's
                    // edge below is checked only when the touch is past this one.
                    double edge = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.125, keyLeft, keyLeft, keyLeft);
                    if (touchX > edge) {
                        double nextLeft = keyButton3.getX();
                        double nextWidth = keyButton3.getWidth();
                        double nextEdge = AppUtils.keyBoundNext(nextWidth, nextWidth, nextWidth, 0.125, nextLeft, nextLeft, nextLeft);
                        boolean pastNextEdge = touchX > nextEdge;
                    }
                    if (touchState == 0) {
                        playLowKey();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        if (playMode == 1) {
                            // The release sample is cKeySoundId at the rate fadeEnd, which was set
                            // on DOWN.
                            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, fadeEnd);
                            fadeOutKeysAlt();
                        }
                        if (sustainState == 1) {
                            if (bank2On) {
                                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, fadeEnd);
                                startLowKeySustainFade();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode == 0) {
                        fadeOutKeysAlt();
                    }
                    resetPlayback();
                }
                if (altPressMode == 0) {
                    fadeOutKeysAlt();
                }
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeOutKeysAlt();
                startLowKeySustainFade();
            }
            return false;
        }
    }

    public class DrumTouchListener2 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final float pressureValue = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName2.equals("drums")) {
                    // The drum layer here plays at rate 1.0; piano presses switch to highKeyRate.
                    keyVolumeTmp = 1.0f;
                    currentSoundId2 = drumKitSoundId;
                    if (bank2On) {
                        sustainSoundId = altSoundId2;
                    }
                    if (pressureMode == 1 && pressureValue < 0.04f) {
                        pressureVolume = pressureValue * 37.5f;
                    }
                    activeStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1.0f);
                    drumStarted = true;
                    if (bank2On) {
                        // The stream id lands in currentSoundId, which CurrentSoundFadeTask later
                        // fades.
                        currentSoundId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, keyVolumeTmp);
                        loopFlagF = true;
                    }
                }
                keyVolumeTmp = highKeyRate;
                currentSoundId2 = pianoSoundId;
                if (bank2On) {
                    int altSustainId = altSoundBase;
                }
                if (pressureMode == 1 && pressureValue < 0.04f) {
                    pressureVolume = pressureValue * 37.5f;
                }
                activeStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, keyVolumeTmp);
                drumStarted = true;
                if (bank2On) {
                    currentSoundId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, keyVolumeTmp);
                    loopFlagF = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyLeft = keyButton5.getX();
                    double keyWidth = keyButton5.getWidth();
                    double edge = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.125, keyLeft, keyLeft, keyLeft);
                    // Inclusive comparison: a touch exactly on the edge counts as crossing onto
                    // the next key, and only a crossing triggers the slide.
                    if (touchX >= edge) {
                        if (touchState != 0) {
                            playKeyAndRelease2();
                        }
                        touchState = 1;
                        startSlideNote();
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode != 1) {
                    if (touchState != 0) {
                        if (playMode != 1) {
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, keyVolumeTmp);
                            startHighKeyFade();
                        }
                        // The release layer needs both sustain off and bank two on, and playback
                        // is reset whether or not it plays.
                        if (sustainState != 1 && bank2On) {
                            releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, keyVolumeTmp);
                            startHighKeySustainFade();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        startHighKeyFade();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    startHighKeyFade();
                }
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startHighKeyFade();
                startHighKeySustainFade();
            }
            return false;
        }
    }

    public class SecondaryStreamFadeTaskKeySoundAlt2 implements Runnable {
        @Override
        public void run() {
            // Runs the fade 80 ms after this task is posted. new Handler() binds to the calling
            // thread's Looper, so this must run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new FadeLoop(), 80);
        }

        public class FadeLoop implements Runnable {
            /**
             * Each FadeLoop instance starts at full volume and counts down once. A new instance is
             * needed for every fade, because a finished loop stays at or below zero.
             */
            public float currentVolume = 1.0F;

            @Override
            public void run() {
                // The whole ramp from 1.0 down to zero runs in one pass without yielding, so the
                // stream drops to silence almost at once rather than fading over time. Subtracting
                // 0.01 in float gives about 100 setVolume calls, and the last value can land
                // slightly below zero.
                while (currentVolume > 0.0) {
                    currentVolume = (float) (currentVolume - 0.01);
                    secondarySoundPool.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }
    }

    public class PoolFadeOutStarter2 implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    // Fades whichever stream id bellSoundId holds when the delayed step runs, not
                    // when it was scheduled. A newer play call made within the 80 ms is the one
                    // that gets faded.
                    primarySoundPool.setVolume(bellSoundId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class NoteStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80);
        }

        public class VolumeFadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }

    public class FadeOutFourthStreamSustainStreamId implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeOutStreamStep(), 80);
        }

        public class FadeOutStreamStep implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    secondarySoundPool.setVolume(sustainStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class PianoTouchListener3 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View key, MotionEvent event) {
            // Pressure is read for every action, but it only affects volume on ACTION_DOWN.
            float pressure = event.getPressure();

            //Key pressed
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // For the "drums" instrument, the pad sample plays first at rate 1.0. The code
                // then falls through and also plays the key sample, so one drums press starts two
                // primary streams. Each play overwrites drumKeySoundId, leaving only the second
                // stream reachable by that field. instrumentName must not be null here, or equals
                // throws.
                if (instrumentName.equals("drums")) {
                    keyVolume = 1.0F;
                    currentSoundId2 = clapPadSoundId;
                    if (bank2On) {
                        sustainSoundId = drumSustainSoundId;
                    }

                    // Light touches scale the volume by the pressure
                    if (pressureMode == 1) if (pressure < 0.04F) {
                        // Scales light touches linearly. A pressure of 0.02 gives a volume of
                        // 0.75, and the ceiling 0.04 gives 1.5. Pressures at or above 0.04 leave
                        // pressureVolume at its last value, which is 1.0 before any light touch.
                        pressureVolume = pressure * 37.5F;
                    }
                    drumKeySoundId = primarySoundPool.play(currentSoundId2, pressureVolume,
                            pressureVolume, 0, 0, 1.0F);
                    notePlaying = true;
                    if (bank2On) {
                        // The secondary stream plays whatever sustainSoundId currently holds. On
                        // the non-drums path nothing assigns it, so the last drums value, or 0, is
                        // used.
                        secondaryStreamId = secondarySoundPool.play(sustainSoundId, secondaryPressureVolume,
                                secondaryPressureVolume, 0, 0, keyVolume);
                        sustainPlaying = true;
                    }
                }
                keyVolume = keyVolumeHigh;
                currentSoundId2 = keySoundId;

                if (bank2On) {
                    // Stored only in a local and then discarded, so sustainSoundId is not changed
                    // by this branch.
                    int sustainCandidate = keySustainSoundId;
                }

                if (pressureMode == 1) if (pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }

                drumKeySoundId = primarySoundPool.play(currentSoundId2, pressureVolume,
                        pressureVolume, 0, 0, keyVolume);
                notePlaying = true;
                if (bank2On) {
                    secondaryStreamId = secondarySoundPool.play(sustainSoundId, secondaryPressureVolume,
                            secondaryPressureVolume, 0, 0, keyVolume);
                    sustainPlaying = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();

                    // Both comparisons end in an empty statement, so they have no effect on the
                    // code that follows. The 0.16665999591350555 factor is passed as the
                    // interpolation weight.
                    if (touchX > AppUtils.keyBound(keyButton11.getWidth(),
                            keyButton11.getWidth(), keyButton11.getWidth(),
                            0.16665999591350555, keyButton11.getX(),
                            keyButton11.getX(), keyButton11.getX()))
                        if (touchX > AppUtils.keyBoundNext(keyButton7.getWidth(),
                                keyButton7.getWidth(), keyButton7.getWidth(),
                                0.16665999591350555, keyButton7.getX(),
                                keyButton7.getX(), keyButton7.getX()));


                    // Only a slide that follows an earlier move (touchState already 1) triggers
                    // slideFromKey. The first move just marks the state.
                    if (touchState != 0) {

                        slideFromKey();

                    }
                    touchState = 1;
                    onKeySlide();

                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // These ACTION_UP branches fall through into one another, so resetPlayback can run
                // up to four times for a single release. It must tolerate being called repeatedly.
                if (altPressMode != 1) {

                    {
                        if (touchState != 0) {

                            if (playMode != 1) {
                                // When playMode is not 1, the release sample plays on
                                // drumSoundPool using the current pressure volume and keyVolume as
                                // its rate.
                                drumSoundPool.play(cKeySoundId, pressureVolume,
                                        pressureVolume, 0, 0, keyVolume);
                                fadeStream1IfPending();
                            }

                            // With sustainState not equal to 1 and bank two on, the release
                            // tail also plays on releaseSoundPool.
                            if (sustainState != 1) {

                                if (bank2On) {
                                    releaseSoundPool.play(altSoundId, secondaryPressureVolume,
                                            secondaryPressureVolume, 0, 0, keyVolume);
                                    fadeStream8IfPending();

                                }
                                resetPlayback();

                            }
                            resetPlayback();

                        }
                        if (altPressMode != 0) {

                            fadeStream1IfPending();
                        }
                        resetPlayback();

                    }

                }
                if (altPressMode != 0) {
                    fadeStream1IfPending();
                }
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // On cancel, both pending fades run without a reset.
                fadeStream1IfPending();

                fadeStream8IfPending();

            }
            // Returning false means the listener does not consume the event, so the view's own
            // handling still runs.
            return false;
        }
    }

    public class PianoTouchListener2 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View key, MotionEvent event) {
            float pressure = event.getPressure();

            //Key pressed
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    drumVolume2 = 1.0F;
                    currentSoundId2 = drumPadSoundId;
                    if (bank2On) {
                        sustainSoundId = drumSoundIdB2;
                    }

                    // Light touches scale the volume by the pressure
                    if (pressureMode == 1) if (pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    primaryStreamId = primarySoundPool.play(currentSoundId2, pressureVolume,
                            pressureVolume, 0, 0, 1.0F);
                    keyPlaying = true;
                    if (bank2On) {
                        lastNoteIndex = secondarySoundPool.play(sustainSoundId, secondaryPressureVolume,
                                secondaryPressureVolume, 0, 0, drumVolume2);
                        fadeOutPending = true;
                    }
                }
                // drumVolume2 is passed as the playback rate on the piano path. Here it is 1.25,
                // so the piano sample plays pitched up.
                drumVolume2 = drumVolumeBoost;
                currentSoundId2 = pianoSoundId;

                if (bank2On) {
                    int sustainCandidate = pianoSustainSoundId;
                }

                if (pressureMode == 1) if (pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }

                primaryStreamId = primarySoundPool.play(currentSoundId2, pressureVolume,
                        pressureVolume, 0, 0, drumVolume2);
                keyPlaying = true;
                if (bank2On) {
                    lastNoteIndex = secondarySoundPool.play(sustainSoundId, secondaryPressureVolume,
                            secondaryPressureVolume, 0, 0, drumVolume2);
                    fadeOutPending = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();


                    // Here 0.125 is passed as the interpolation weight. As in the other listener,
                    // the result of these comparisons is not used.
                    if (touchX > AppUtils.keyBound(keyButton30.getWidth(),
                            keyButton30.getWidth(), keyButton30.getWidth(),
                            0.125, keyButton30.getX(),
                            keyButton30.getX(), keyButton30.getX()))
                        if (touchX > AppUtils.keyBoundNext(keyButton27.getWidth(),
                                keyButton27.getWidth(), keyButton27.getWidth(),
                                0.125, keyButton27.getX(),
                                keyButton27.getX(), keyButton27.getX()));


                    if (touchState != 0) {

                        playKeyE6();
                    }
                    touchState = 1;
                    onKeySlide();

                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode != 1) {

                    {
                        if (touchState != 0) {

                            if (playMode != 1) {
                                drumSoundPool.play(drumSoundId, pressureVolume,
                                        pressureVolume, 0, 0, drumVolume2);
                                fadeKeyStream();
                            }

                            if (sustainState != 1) {

                                if (bank2On) {
                                    releaseSoundPool.play(releaseSoundId, secondaryPressureVolume,
                                            secondaryPressureVolume, 0, 0, drumVolume2);
                                    fadeReleaseStream();

                                }
                                resetPlayback();

                            }
                            resetPlayback();

                        }
                        // When playMode is not 0 and altPressMode is not 1, the primary stream is
                        // reset to pressureVolume instead of being faded. This branch is repeated
                        // outside the altPressMode check, so it can run twice per release.
                        if (playMode != 0) {

                            if (altPressMode != 1) {
                                primarySoundPool.setVolume(primaryStreamId, pressureVolume,
                                        pressureVolume);
                                resetPlayback();

                            }
                            if (altPressMode != 0) {
                                fadeKeyStream();
                            }
                            resetPlayback();

                        }
                        if (altPressMode != 0) {
                            fadeKeyStream();
                        }
                        resetPlayback();

                    }

                }
                if (playMode != 0) {

                    if (altPressMode != 1) {
                        primarySoundPool.setVolume(primaryStreamId, pressureVolume,
                                pressureVolume);
                        resetPlayback();

                    }
                    if (altPressMode != 0) {
                        fadeKeyStream();
                    }
                    resetPlayback();

                }
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeKeyStream();

                fadeReleaseStream();

            }
            return false;
        }
    }

    public class SoundLoader implements Runnable {
        @Override
        public void run() {
            // The resource ids in c3SmallSample and c4SmallSample must be set before this runs.
            // load returns sound ids at once, but playback needs the asynchronous load to finish.
            // The 200 ms sleep only delays this thread and does not wait for loading to finish.
            altSoundId = releaseSoundPool.load(getApplicationContext(), c3SmallSample, 1);
            releaseSoundId = releaseSoundPool.load(getApplicationContext(), c4SmallSample, 1);

            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    public class SecondaryPoolFadeOutTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeLoop(), 80);
        }

        public class VolumeFadeLoop implements Runnable {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                while (fadeVolume > 0.0) {
                    fadeVolume = (float) (fadeVolume - 0.01);
                    // secondaryStreamId is read when the loop runs, so it fades the latest
                    // secondary stream started by PianoTouchListener3.
                    secondarySoundPool.setVolume(secondaryStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

   /**
    * Fades layer stream 2 to silence. The step is posted 80 ms later on the Handler of the thread
    * that runs this task, so that thread needs a Looper, normally the UI thread.
    */
   public class LayerFade2Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      /**
       * Lowers the volume from 1.0 by 0.01 per pass, about 100 setVolume calls. All of them run
       * inside one run() with no delay between them, so the stream goes silent all at once rather
       * than over time.
       */
      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            // Ends once volume is at or below zero. The subtraction is done in double and then
            // cast back to float, so the last value may be a tiny negative number instead of
            // exactly 0.
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               secondarySoundPool.setVolume(layerStream2, volume, volume);
            }
         }
      }
   }

   /**
    * Same fade as the layer tasks, but applied to key stream 1 in primarySoundPool.
    */
   public class KeyFade1Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               primarySoundPool.setVolume(keyStream1, volume, volume);
            }
         }
      }
   }

   public class LayerFade3Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               secondarySoundPool.setVolume(layerStream3, volume, volume);
            }
         }
      }
   }

   public class LayerFade4Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               secondarySoundPool.setVolume(layerStream4, volume, volume);
            }
         }
      }
   }

   /**
    * Drives key sounds from touch events. Each press plays the key sound on primarySoundPool and, with bank
    * two on, the layer sound on secondarySoundPool, then records the returned stream ids so later fades can
    * target them.
    */
   public class PianoTouchListener implements View.OnTouchListener {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
         // Pressure is read once and used by both play paths below.
         float pressure = event.getPressure();
         if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // For drums the playback rate is forced to 1.0 and the drum sound id is used. Once
            // this block finishes, the code below still runs for the same touch.
            if (Single_Piano_Activity.this.keyInstrumentName.equals("drums")) {
               Single_Piano_Activity activity = Single_Piano_Activity.this;
               activity.playbackRate = 1.0F;
               int soundId = activity.currentSoundId = activity.drumSoundId;
               if (activity.bank2On) {
                  activity.layerSoundId = activity.layerSound16;
               }
               // Light touches scale the key volume by pressure
               if (activity.pressureMode == 1 && pressure < 0.04F) {
                  // Maps pressure just below 0.04 to about 1.5. For example, 0.02 * 37.5 = 0.75.
                  activity.keyVolume = pressure * 37.5F;
               }
               float volume = activity.keyVolume;
               // play arguments: left/right volume, priority 0, loop 0 (play once), and rate. The
               // returned stream id is needed to fade this note later.
               activity.keyStream1 = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, 1.0F);
               Single_Piano_Activity activity1 = Single_Piano_Activity.this;
               activity1.keyPlaying = true;
               if (activity1.bank2On) {
                  float layerVolume1 = activity1.layerVolume;
                  activity1.layerStream1 = activity1.secondarySoundPool.play(activity1.layerSoundId, layerVolume1, layerVolume1, 0, 0, activity1.playbackRate);
                  Single_Piano_Activity.this.layerPlaying = true;
               }
            }
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            // keyRate starts at 1.1875, so keys play about 19% faster than the recorded sample
            // unless it is changed elsewhere.
            float rate = activity.playbackRate = activity.keyRate;
            int soundId = activity.currentSoundId = activity.keySoundId;
            if (activity.bank2On) {
               int layerSound = activity.altLayerSound;
            }
            if (activity.pressureMode == 1 && pressure < 0.04F) {
               activity.keyVolume = pressure * 37.5F;
            }
            float volume = activity.keyVolume;
            activity.keyStream1 = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, rate);
            Single_Piano_Activity activity1 = Single_Piano_Activity.this;
            activity1.keyPlaying = true;
            if (activity1.bank2On) {
               float layerVolume1 = activity1.layerVolume;
               activity1.layerStream1 = activity1.secondarySoundPool.play(activity1.layerSoundId, layerVolume1, layerVolume1, 0, 0, activity1.playbackRate);
               Single_Piano_Activity.this.layerPlaying = true;
            }
         }
         if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            // A slideLocked value of 1 turns off slide handling for move events.
            if (activity.slideLocked != 1) {
               activity.touchRawX = event.getRawX();
               Single_Piano_Activity.this.touchY = event.getY();
               Single_Piano_Activity activity1 = Single_Piano_Activity.this;
               double rawX = activity1.touchRawX;
               // 0.16666 is about one sixth, so this edge lies one sixth of the button's width to
               // the right of the button's X position.
               double leftEdge = activity1.leftButton.getWidth() * 0.16665999591350555 + activity1.leftButton.getX();
               if (rawX > leftEdge) {
                  Single_Piano_Activity activity2 = Single_Piano_Activity.this;
                  double rawX1 = activity2.touchRawX;
                  double rightEdge = activity2.rightButton.getWidth() * 0.16665999591350555 + activity2.rightButton.getX();
                  boolean pastRightEdge = rawX1 > rightEdge;
               }
               Single_Piano_Activity activity2 = Single_Piano_Activity.this;
               // Any earlier slide is reset before slideState is set to 1, so handleSlide always
               // starts from a fresh state.
               if (activity2.slideState != 0) {
                  activity2.resetSlide();
               }
               Single_Piano_Activity activity3 = Single_Piano_Activity.this;
               activity3.slideState = 1;
               activity3.handleSlide();
            }
         }
         if (event.getAction() == MotionEvent.ACTION_UP) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            // A sustainMode of 1 skips the release sounds. The later block still fades the key
            // whenever sustainMode is not 0.
            if (activity.sustainMode != 1) {
               if (activity.slideState != 0) {
                  // A releaseSoundOff or layerReleaseOff value of 1 suppresses the matching
                  // release sample.
                  if (activity.releaseSoundOff != 1) {
                     float volume = activity.keyVolume;
                     activity.drumSoundPool.play(activity.releaseSoundId, volume, volume, 0, 0, activity.playbackRate);
                     Single_Piano_Activity.this.fadeOutKey();
                  }
                  Single_Piano_Activity activity1 = Single_Piano_Activity.this;
                  if (activity1.layerReleaseOff != 1) {
                     if (activity1.bank2On) {
                        float layerVolume1 = activity1.layerVolume;
                        activity1.releaseSoundPool.play(activity1.layerReleaseSoundId, layerVolume1, layerVolume1, 0, 0, activity1.playbackRate);
                        Single_Piano_Activity.this.fadeOutLayer();
                     }
                     Single_Piano_Activity.this.releaseKey();
                  }
                  Single_Piano_Activity.this.releaseKey();
               }
               Single_Piano_Activity activity1 = Single_Piano_Activity.this;
               if (activity1.sustainMode != 0) {
                  activity1.fadeOutKey();
               }
               Single_Piano_Activity.this.releaseKey();
            }
            Single_Piano_Activity activity1 = Single_Piano_Activity.this;
            if (activity1.sustainMode != 0) {
               activity1.fadeOutKey();
            }
            Single_Piano_Activity.this.releaseKey();
         }
         // A cancelled gesture fades out both key and layer, with no release sample.
         if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            Single_Piano_Activity.this.fadeOutKey();
            Single_Piano_Activity.this.fadeOutLayer();
         }
         // Returning false leaves the touch event unconsumed by this listener.
         return false;
      }
   }

   /**
    * Loads the layer samples. SoundPool.load returns an id right away while decoding continues in
    * the background, so an id may not be playable yet.
    */
   public class DrumSoundLoadTask implements Runnable {
      @Override
      public void run() {
         Single_Piano_Activity activity = Single_Piano_Activity.this;
         // Drums fill all 24 layer slots. Only slots 1 and 13 receive the instrument resource ids.
         if (activity.instrumentName.equals("drums")) {
            activity.layerSound1 = activity.secondarySoundPool.load(activity.getApplicationContext(), activity.layerResId, 1);
            activity.layerSound2 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound3 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound4 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound5 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound6 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound7 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound8 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound9 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound10 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound11 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound12 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound13 = activity.secondarySoundPool.load(activity.getApplicationContext(), activity.altLayerResId, 1);
            activity.layerSound14 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound15 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound16 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound17 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound18 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound19 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound20 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound21 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound22 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound23 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
            activity.layerSound24 = activity.secondarySoundPool.load(activity.getApplicationContext(), 0, 1);
         } else {
            // Other instruments use only slot 13 and altLayerSound.
            activity.layerSound13 = activity.secondarySoundPool.load(activity.getApplicationContext(), activity.layerResId, 1);
            activity.altLayerSound = activity.secondarySoundPool.load(activity.getApplicationContext(), activity.altLayerResId, 1);
         }

         // Pauses the calling thread for 200 ms after the loads are queued. An interrupt is only
         // printed, and the interrupt flag is not restored.
         try {
            Thread.sleep(200L);
         } catch (InterruptedException ex) {
            ex.printStackTrace();
         }
      }
   }

   public class LayerFade5Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               secondarySoundPool.setVolume(layerStream5, volume, volume);
            }
         }
      }
   }

   public class KeyFade2Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               primarySoundPool.setVolume(keyStream2, volume, volume);
            }
         }
      }
   }

   /**
    * Toggles bank two (the second instrument). Every option icon is reset to its unselected
    * background first, so only the icons set here stand out afterwards.
    */
   public class InstrumentToggleListener implements View.OnClickListener {
      @Override
      public void onClick(View view) {
         Single_Piano_Activity activity = Single_Piano_Activity.this;
         boolean muteState = activity.bank2On;
         ImageView instruments2Button = activity.instruments2Button;
         activity.preset1Button.setBackgroundResource(R.drawable.ic_bg);
         Single_Piano_Activity.this.preset2Button.setBackgroundResource(R.drawable.ic_bg);
         Single_Piano_Activity.this.instruments2Button.setBackgroundResource(R.drawable.ic_bg1);
         Single_Piano_Activity.this.preset3Button.setBackgroundResource(R.drawable.ic_bg);
         Single_Piano_Activity.this.preset4Button.setBackgroundResource(R.drawable.ic_bg);
         Single_Piano_Activity.this.instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);
         Single_Piano_Activity.this.preset5Button.setBackgroundResource(R.drawable.ic_bg);
         Single_Piano_Activity.this.preset6Button.setBackgroundResource(R.drawable.ic_bg);
         // Switching it on sets instrumentMode to 2 and loads its sound set. Off restores the
         // default mode.
         if (!muteState) {
            instruments2Button.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity activity1 = Single_Piano_Activity.this;
            activity1.bank2On = true;
            activity1.instrumentMode = 2;
            ((Constant) activity1.getApplication()).extraFlag = activity1.bank2On;
            Single_Piano_Activity.this.selectSoundSet();
         } else {
            instruments2Button.setBackgroundResource(R.drawable.ic_bg1);
            Single_Piano_Activity activity1 = Single_Piano_Activity.this;
            activity1.bank2On = false;
            ((Constant) activity1.getApplication()).extraFlag = activity1.bank2On;
            Single_Piano_Activity.this.restoreDefaultMode();
         }
         Single_Piano_Activity.this.updateInstrumentImage();
      }
   }

   /**
    * Loads both release samples into drumSoundPool. Like the layer loader, it sleeps 200 ms after
    * queuing the loads.
    */
   public class ReleaseSoundLoader implements Runnable {
      @Override
      public void run() {
         Single_Piano_Activity activity = Single_Piano_Activity.this;
         activity.secondaryReleaseSoundId = activity.drumSoundPool.load(activity.getApplicationContext(), activity.secondaryReleaseResId, 1);
         activity.releaseSoundId = activity.drumSoundPool.load(activity.getApplicationContext(), activity.releaseResId, 1);
         try {
            Thread.sleep(200L);
         } catch (InterruptedException ex) {
            ex.printStackTrace();
         }
      }

      /**
       * The constructor only writes a debug log line.
       */
      public ReleaseSoundLoader() {
         Log.d("Enter Raw Music", "Enter Raw Music..8");
      }
   }

   public class KeyFade3Task implements Runnable {
      @Override
      public void run() {
         new Handler().postDelayed(new FadeStep(), 80L);
      }

      public class FadeStep implements Runnable {
         public float volume = 1.0F;

         @Override
         public void run() {
            while (volume > 0.0F) {
               volume = (float) ((double) volume - 0.01);
               primarySoundPool.setVolume(keyStream3, volume, volume);
            }
         }
      }
   }

    public class FadeF5H1Task implements Runnable {
        @Override
        public void run() {
            // The no-argument Handler binds to the Looper of the thread running this task, so it
            // must run on a thread that has one, such as the main thread. The fade starts 80 ms
            // after this task runs.
            new Handler().postDelayed(new FadeD5H1Step(), 80L);
        }

        public class FadeD5H1Step implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                // The loop ends only through the return below. A volume at or below zero, or NaN,
                // stops it before any call.
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.drumKeySoundId, next, next);
                }
            }
        }
    }

    public class FadeF5YTask implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this task runs, on the Looper of the calling thread.
            new Handler().postDelayed(new FadeF5YC(), 80L);
        }

        public class FadeF5YC implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.secondarySoundPool.setVolume(activity.noteStreamId, next, next);
                }
            }
        }
    }

    /**
     * Touch handling for one key. DOWN starts the sounds, MOVE tracks the finger, UP plays the
     * release sounds, and CANCEL stops the notes without release sounds.
     */
    public class FsKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Pressure is read once per event and used only on DOWN.
            float pressure = event.getPressure();
            // getAction is compared whole, so pointer-down and pointer-up events from extra
            // fingers never match these branches.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Activity.this.instrumentName2.equals("drums")) {
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.pressVolume = 1.0F;
                    int soundId = activity.currentSoundId2 = activity.keyboardState;
                    if (activity.bank2On) {
                        activity.sustainSoundId = activity.activeNoteCount2;
                    }
                    // Only presses lighter than 0.04 rescale the volume, for example 0.02 * 37.5 =
                    // 0.75. The result stays just under 1.5. A firmer press leaves pressureVolume
                    // at its last value, so a firm touch reuses the volume of the last light one.
                    if (activity.pressureMode == 1 && pressure < 0.04F) {
                        activity.pressureVolume = pressure * 37.5F;
                    }
                    float volume = activity.pressureVolume;
                    // The arguments are loop 0, which plays once, and priority 0. The stream ID is
                    // kept in volumeLevel.
                    activity.volumeLevel = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, 1.0F);
                    activity.loopFlagK = true;
                    if (activity.bank2On) {
                        float secondary = activity.secondaryVolume;
                        // pressVolume is passed as the playback rate of the secondary sound, not
                        // its volume. The secondary layer only plays when bank two is on.
                        activity.noteStreamId = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.pressVolume);
                        activity.usbMusicDirFlag = true;
                    }
                }
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                // The value stored in pressVolume here also becomes the primary playback rate, and
                // later the rate of the release sounds on UP.
                float rate = activity.pressVolume = activity.defaultPlayRate;
                int soundId = activity.currentSoundId2 = activity.altSoundId;
                if (activity.bank2On) {
                    activity.sustainSoundId = activity.altNoteTrack;
                }
                if (activity.pressureMode == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 37.5F;
                }
                float volume = activity.pressureVolume;
                activity.volumeLevel = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, rate);
                activity.loopFlagK = true;
                if (activity.bank2On) {
                    float secondary = activity.secondaryVolume;
                    activity.noteStreamId = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.pressVolume);
                    activity.usbMusicDirFlag = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                if (activity.touchState2 == 1) {
                    // touchX is in screen coordinates from getRawX, while touchY comes from getY,
                    // which is relative to this view.
                    activity.touchX = event.getRawX();
                    activity.touchY = event.getY();
                    double x = activity.touchX;
                    double keyX = activity.keyButton9.getX();
                    double keyWidth = activity.keyButton9.getWidth();
                    double leftBound = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.16666, keyX, keyX, keyX);
                    if (x > leftBound) {
                        double nextX = activity.keyButton4.getX();
                        double nextWidth = activity.keyButton4.getWidth();
                        double rightBound = AppUtils.keyBoundNext(keyWidth, nextWidth, nextWidth, 0.16666, nextX, nextX, nextX);
                        boolean pastNextKey = activity.touchX > rightBound;
                    }
                    // Any previously touched key is stopped before touch tracking restarts, so
                    // only one tracked key is active at a time.
                    if (activity.touchState == 0) {
                        activity.stopTouchedKeyB();
                    }
                    activity.touchState = 1;
                    activity.handleTouch();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                // With altPressMode 0 the note is released below; with 1 (sustain) only the
                // release sounds can play.
                if (activity.altPressMode == 1) {
                    if (activity.touchState == 0) {
                        if (activity.playMode == 1) {
                            float volume = activity.pressureVolume;
                            // The release click plays on drumSoundPool with the same volume as the
                            // press and pressVolume as its rate, then the held note is released.
                            activity.drumSoundPool.play(activity.cKeySoundId, volume, volume, 0, 0, activity.pressVolume);
                            activity.releaseActiveNote();
                        }
                        // The secondary release sound needs sustainState 1 and bank two
                        // on.
                        if (activity.sustainState == 1) {
                            if (activity.bank2On) {
                                float secondary = activity.secondaryVolume;
                                activity.releaseSoundPool.play(activity.altSoundId, secondary, secondary, 0, 0, activity.pressVolume);
                                activity.stopAltNote();
                            }
                            activity.resetPlayback();
                        }
                        activity.resetPlayback();
                    }
                    if (activity.altPressMode == 0) {
                        activity.releaseActiveNote();
                    }
                    activity.resetPlayback();
                }
                if (activity.altPressMode == 0) {
                    activity.releaseActiveNote();
                }
                activity.resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture stops both notes without playing any release sound.
                Single_Piano_Activity.this.releaseActiveNote();
                Single_Piano_Activity.this.stopAltNote();
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs. A Button consumes DOWN, which keeps the later MOVE and UP events coming to
            // this listener.
            return false;
        }
    }

    public class FadeF5A2Task implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this task runs, on the Looper of the calling thread.
            new Handler().postDelayed(new FadeF5A2C2(), 80L);
        }

        public class FadeF5A2C2 implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.secondarySoundPool.setVolume(activity.keySoundAlt2, next, next);
                }
            }
        }
    }

    /**
     * Same flow as FsKeyTouchListener, but with its own sound IDs, rate field noteRateE, and the
     * keyButton29/keyButton30 pair.
     */
    public class D2KeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Activity.this.instrumentName2.equals("drums")) {
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.noteRateE = 1.0F;
                    int soundId = activity.currentSoundId2 = activity.drumSoundC;
                    if (activity.bank2On) {
                        activity.sustainSoundId = activity.shuffleIndex;
                    }
                    // Only presses lighter than 0.04 rescale the volume, giving pressure * 37.5,
                    // which stays under 1.5. Firmer presses keep the previous value.
                    if (activity.pressureMode == 1 && pressure < 0.04F) {
                        activity.pressureVolume = pressure * 37.5F;
                    }
                    float volume = activity.pressureVolume;
                    activity.pendingStreamId2 = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, 1.0F);
                    activity.noteActive = true;
                    if (activity.bank2On) {
                        float secondary = activity.secondaryVolume;
                        activity.selectedInstrumentMode = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.noteRateE);
                        activity.loopFlagP = true;
                    }
                }
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                // The rate also stays in noteRateE, which is used for the release sounds on UP.
                float rate = activity.noteRateE = activity.pitchNineEighths;
                int soundId = activity.currentSoundId2 = activity.pianoSoundId;
                if (activity.bank2On) {
                    activity.sustainSoundId = activity.altSoundBase;
                }
                if (activity.pressureMode == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 37.5F;
                }
                float volume = activity.pressureVolume;
                activity.pendingStreamId2 = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, rate);
                activity.noteActive = true;
                if (activity.bank2On) {
                    float secondary = activity.secondaryVolume;
                    activity.selectedInstrumentMode = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.noteRateE);
                    activity.loopFlagP = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                if (activity.touchState2 == 1) {
                    activity.touchX = event.getRawX();
                    activity.touchY = event.getY();
                    double x = activity.touchX;
                    double keyX = activity.keyButton29.getX();
                    double keyWidth = activity.keyButton29.getWidth();
                    // The left bound is one eighth of the key width in from the key's x position.
                    // For example, a key at x 200 with width 80 gives 210.
                    double leftBound = keyWidth * 0.125 + keyX;
                    if (x > leftBound) {
                        double nextX = activity.keyButton30.getX();
                        double nextWidth = activity.keyButton30.getWidth();
                        double rightBound = AppUtils.keyBound(nextWidth, nextWidth, nextWidth, 0.125, nextX, nextX, nextX);
                        boolean pastNextKey = activity.touchX > rightBound;
                    }
                    if (activity.touchState == 0) {
                        activity.stopTouchedKeyA();
                    }
                    activity.touchState = 1;
                    activity.handleTouch();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                if (activity.altPressMode == 1) {
                    if (activity.touchState == 0) {
                        if (activity.playMode == 1) {
                            float volume = activity.pressureVolume;
                            // The release uses drumSoundId with the rate stored at press time.
                            activity.drumSoundPool.play(activity.drumSoundId, volume, volume, 0, 0, activity.noteRateE);
                            activity.releaseDrumNote();
                        }
                        if (activity.sustainState == 1) {
                            if (activity.bank2On) {
                                float secondary = activity.secondaryVolume;
                                activity.releaseSoundPool.play(activity.releaseSoundId, secondary, secondary, 0, 0, activity.noteRateE);
                                activity.runPendingFlushIfSet();
                            }
                            activity.resetPlayback();
                        }
                        activity.resetPlayback();
                    }
                    if (activity.altPressMode == 0) {
                        activity.releaseDrumNote();
                    }
                    activity.resetPlayback();
                }
                if (activity.altPressMode == 0) {
                    activity.releaseDrumNote();
                }
                activity.resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture releases the drum note and runs the pending flush, with no
                // release sounds.
                Single_Piano_Activity.this.releaseDrumNote();
                Single_Piano_Activity.this.runPendingFlushIfSet();
            }
            return false;
        }
    }

    /**
     * Same flow as the other key listeners, with pendingRate as the shared rate and
     * keyButton14/keyButton9 as the bounding keys.
     */
    public class BfKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (Single_Piano_Activity.this.instrumentName2.equals("drums")) {
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.pendingRate = 1.0F;
                    int soundId = activity.currentSoundId2 = activity.cymbalSoundId2;
                    if (activity.bank2On) {
                        activity.sustainSoundId = activity.stateO;
                    }
                    // Only presses lighter than 0.04 rescale the volume, for example 0.01 * 37.5 =
                    // 0.375. Otherwise the previous pressureVolume stays.
                    if (activity.pressureMode == 1 && pressure < 0.04F) {
                        activity.pressureVolume = pressure * 37.5F;
                    }
                    float volume = activity.pressureVolume;
                    activity.idleSoundId = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, 1.0F);
                    activity.loopFlagD = true;
                    if (activity.bank2On) {
                        float secondary = activity.secondaryVolume;
                        activity.soundIdG2 = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.pendingRate);
                        activity.autoPlay = true;
                    }
                }
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                // blackKeyPlaybackRate becomes both the primary rate here and the release rate on
                // UP, through pendingRate.
                float rate = activity.pendingRate = activity.blackKeyPlaybackRate;
                int soundId = activity.currentSoundId2 = activity.altSoundId;
                if (activity.bank2On) {
                    activity.sustainSoundId = activity.altNoteTrack;
                }
                if (activity.pressureMode == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 37.5F;
                }
                float volume = activity.pressureVolume;
                activity.idleSoundId = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, rate);
                activity.loopFlagD = true;
                if (activity.bank2On) {
                    float secondary = activity.secondaryVolume;
                    activity.soundIdG2 = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.pendingRate);
                    activity.autoPlay = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                if (activity.touchState2 == 1) {
                    activity.touchX = event.getRawX();
                    activity.touchY = event.getY();
                    double x = activity.touchX;
                    double keyX = activity.keyButton14.getX();
                    double keyWidth = activity.keyButton14.getWidth();
                    double leftBound = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.16666, keyX, keyX, keyX);
                    if (x > leftBound) {
                        double nextX = activity.keyButton9.getX();
                        double nextWidth = activity.keyButton9.getWidth();
                        double rightBound = AppUtils.keyBoundNext(nextWidth, nextWidth, nextWidth, 0.16666, nextX, nextX, nextX);
                        boolean pastNextKey = activity.touchX > rightBound;
                    }
                    if (activity.touchState == 0) {
                        activity.stopTouchedKeyC();
                    }
                    activity.touchState = 1;
                    activity.handleTouch();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Single_Piano_Activity activity = Single_Piano_Activity.this;
                if (activity.altPressMode == 1) {
                    if (activity.touchState == 0) {
                        if (activity.playMode == 1) {
                            float volume = activity.pressureVolume;
                            // The release plays cKeySoundId on drumSoundPool at the press-time
                            // rate before the active note is released.
                            activity.drumSoundPool.play(activity.cKeySoundId, volume, volume, 0, 0, activity.pendingRate);
                            activity.releaseActiveNote2();
                        }
                        if (activity.sustainState == 1) {
                            if (activity.bank2On) {
                                float secondary = activity.secondaryVolume;
                                activity.releaseSoundPool.play(activity.altSoundId, secondary, secondary, 0, 0, activity.pendingRate);
                                activity.fadeOutG2Stream();
                            }
                            activity.resetPlayback();
                        }
                        activity.resetPlayback();
                    }
                    if (activity.altPressMode == 0) {
                        activity.releaseActiveNote2();
                    }
                    activity.resetPlayback();
                }
                if (activity.altPressMode == 0) {
                    activity.releaseActiveNote2();
                }
                activity.resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture stops the note and fades the secondary stream, with no
                // release sounds.
                Single_Piano_Activity.this.releaseActiveNote2();
                Single_Piano_Activity.this.fadeOutG2Stream();
            }
            return false;
        }
    }

    public class FadeF5SomeTask implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this task runs, on the Looper of the calling thread.
            new Handler().postDelayed(new RightVolumeFader(), 80L);
        }

        public class RightVolumeFader implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.secondarySoundPool.setVolume(activity.pianoStreamId3, next, next);
                }
            }
        }
    }

    public class FadeOutDrumV implements Runnable {
        @Override
        public void run() {
            // The fade starts 80 ms after this task runs, on the Looper of the calling thread.
            new Handler().postDelayed(new FadeOutDrumVLoop(), 80L);
        }

        public class FadeOutDrumVLoop implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) (current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.keyE4StreamId, next, next);
                }
            }
        }
    }




	/**
	 * Each click flips loopEnabled and shows the matching icon, focused while looping is on.
	 */
	public class LoopButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {

			Button button;
			int background;

			if (loopEnabled) {
				loopEnabled = false;
				button = loopButton;
				background = R.drawable.ic_loop;
			} else {
				loopEnabled = true;
				button = loopButton;
				background = R.drawable.ic_loop_focused;
			}

			button.setBackgroundResource(background);
		}
	}

	public class C2KeyTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {


			// this is actually pressure, not width

			float pressure =(float) event.getPressure();

			
			// Everything inside this branch runs only on ACTION_DOWN; the play calls further down
			// run for every action this listener receives.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				
				// instrumentName2 must be set before the first touch, since equals() is called on
				// it directly and a null value would throw.
				if (instrumentName2.equals("drums")) {
				
				 currentPitch = 1.0f;

						 currentSoundId2 = altSoundId ;

					if (playMode==1) {
						// Light presses below 0.04 are scaled so volume grows with pressure, e.g.
						// 0.02 gives 0.75; at the 0.04 edge the result would reach 1.5. Heavier
						// presses keep the previous pressureVolume. Only playMode 1 does this.
						if (pressure<0.04f) {

							pressureVolume =pressure*37.5f;

						}
					}
				}

				if (!drumsMuted) {
				 currentSoundId2 = altSoundId;
				 currentPitch = 1.0f;

					if (playMode==1) {
						if (pressure<0.04f) {
							pressureVolume =pressure*37.5f;
						}
					}
				}
				
				// These assignments come after the drums and drumsMuted branches, so the piano
				// sound and fullVolume always replace whatever those branches chose on
				// ACTION_DOWN.
				currentPitch = fullVolume;
				 currentSoundId2 = pianoSoundId ;

					if (bank2On) {
							sustainSoundId = altSoundBase ;

						if (playMode==1) {
							if (pressure<0.04f) {
								pressureVolume =pressure*37.5f;
							}
						}
					}

				if (playMode==1) {
					if (pressure<0.04f) {
						pressureVolume =pressure*37.5f;
					}
				}




			

			// The last argument is the SoundPool playback rate, which the platform accepts between
			// 0.5 and 2.0, so currentPitch acts as the pitch of the note.
			lastStreamId2 = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentPitch);
			
			recordToggled=true;
			
				// The sustain layer on the second pool plays only while bank two is on, and it is
				// marked for a later fade.
				if (!bank2On) {
				
				//Do nothing
				}
				else {

					secondaryStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, currentPitch);
					fadeOutPending2=true;
				}
			

			}

			// Slide handling runs only when touchState2 is 1 and the finger's raw X lies at or
			// past the slide button. beginPress() fires once per slide because touchState is set
			// to 1 right after.
			if (event.getAction() == MotionEvent.ACTION_MOVE ) {

				if (touchState2 == 1 ) {
					
					touchX = event.getRawX();
					touchY = event.getY();

					if (touchX >= keyButton26.getX())  {


						if (touchState == 0) {
							beginPress();
						}

						touchState = 1;

						handleTouch();

					}

				}
			}  

			

			if (event.getAction() == MotionEvent.ACTION_UP  ) {


				// In altPressMode 1 with no slide in progress, the release sample and the sustain
				// release play before the keys are released.
				if (altPressMode == 1)  {

					if (touchState  == 0)  {


						if (drumReleaseMode == 1) {
							drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, currentPitch) ;
							releaseAKeys();


						}

						if (sustainState == 1)  {

							if (!bank2On) {

							} else {
								releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, currentPitch);
								startPendingFade();

							}

							resetPlayback();
						}


						resetPlayback();

					}

					if (altPressMode == 0) {

						releaseAKeys();
					}

					resetPlayback();

				}

				if (altPressMode == 0) {

					releaseAKeys();
				}

				resetPlayback();

			}
			
			// A cancelled gesture gets no release sample; it only releases the keys and starts the
			// pending fade.
			if (event.getAction() == MotionEvent.ACTION_CANCEL) {

				
				releaseAKeys();
				startPendingFade();


				
			}

			// Returning false leaves the event unconsumed, and Android then stops sending the
			// later events of that gesture to this listener.
			return false;

		}

	}

	public class C2sKeyTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {


			float pressure =(float) event.getPressure();

			
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				
				// The drum branch plays its own chime and sustain pair, and the piano pair below
				// then plays as well on the same touch.
				if (instrumentName2.equals("drums")) {


					drumStreamVolume = 1.0f;
					
					  currentSoundId2 =  chimeSoundId;

					if (bank2On) {

							 sustainSoundId = drumSustainSoundId ;
						}
					
					if (playMode==1) {
						if (pressure<0.04f) {
							
							pressureVolume =pressure*37.5f;
							
						}
					}
					
					drumPlayId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, drumStreamVolume);	
					
					drumFadeRequested = true;

					if (!bank2On) {
					
					//Do nothing
					}
					else 
					{
						drumSecondaryStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, drumStreamVolume);
						fadeAmbiencePending =true;
					}
					
				}


			// This block sits outside the drums check, so a drums touch also starts the piano note
			// and its sustain layer.
			currentSoundId2 = pianoSoundId ;

			// drumStreamVolume is passed as the playback rate, so 1.0625 plays the piano sample
			// slightly higher in pitch than recorded.
			drumStreamVolume = keyVolumeHigh2 ;
					
					if (playMode==1) {
						if (pressure<0.04f) {
							
							pressureVolume =pressure*37.5f;
							
						}
					}
					
					drumPlayId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, drumStreamVolume);
					
					
					
					drumFadeRequested = true;

					if (!bank2On) {
					
					//Do nothing
					}
					else 
					{
						drumSecondaryStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, drumStreamVolume);
						fadeAmbiencePending =true;
					}

			}
			
			
			if (event.getAction() == MotionEvent.ACTION_MOVE) {


				if (touchState2 == 1 ) {
					
					touchX = event.getRawX();
					touchY = event.getY();

					// edge offsets of the two black keys, scaled by about a sixth of their width
					double keyX = keyButton28.getX();
					double keyWidth = keyButton28.getWidth();

					if (touchX > AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.16665999591350555, keyX, keyX, keyX))
					{
						double key4X = keyButton23.getX();
						double key4Width = keyButton23.getWidth();

						AppUtils.keyBoundNext(key4Width, key4Width, key4Width, 0.16665999591350555, key4X, key4X, key4X);
					}

					// The first move of a slide releases this key before handleTouch() runs.
					if (touchState == 0)
					{
						releasePrimaryKeys();
					}
					
				touchState = 1;
				
				handleTouch();

					}

			}
			
			if (event.getAction() == MotionEvent.ACTION_UP ) {
			
				
				
	
					// The release sounds play only when altPressMode is 1 and no slide has set
					// touchState.
					if (altPressMode == 1)  {


					if (touchState  == 0)  {

						if (drumReleaseMode == 1) {
							drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, drumStreamVolume) ;
							releaseGKeys();
						}





						if (sustainState == 1)
						{

							if (!bank2On) {

							} else {
								releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, drumStreamVolume);
								fadeOutAmbience();



							}
							resetPlayback();


							
						
						}
						
						resetPlayback();

					}
					
					if (altPressMode == 0) {
					
					releaseGKeys();
					}

						resetPlayback();

					}
				
				if (altPressMode == 0) {

				releaseGKeys();
				}

				resetPlayback();

				}
			
			// Cancel releases the G keys and fades the ambience without playing any release
			// sample.
			if (event.getAction() == MotionEvent.ACTION_CANCEL) {

				
				releaseGKeys();
				fadeOutAmbience();



				
			}
		
			return false;

		}

	}

	public class DrumStreamFadeStarter implements Runnable {

		@Override
		public void run() {

			new Handler().postDelayed(new DrumStreamFadeLoop(), 80);

		}

		public class DrumStreamFadeLoop implements Runnable {

			public float  fadeVolume = 1.0f;

			@Override
			public void run() {
				while (fadeVolume > 0) {
					fadeVolume = (float) (fadeVolume - 0.01);
					primarySoundPool.setVolume(drumStreamId, fadeVolume , fadeVolume);
				}
			}
		}
	}

	public class PrimaryStreamFadeTask implements Runnable {

		@Override
		public void run() {

			new Handler().postDelayed(new DrumFadeLoop(), 80);

		}

		public class DrumFadeLoop implements Runnable {

			public float currentVolume = 1.0f;


			@Override
			public void run() {

				while (currentVolume > 0) {

					currentVolume = (float) (currentVolume - 0.01);
					primarySoundPool.setVolume(primaryStreamId, currentVolume, currentVolume);
				}
			}
		}
	}

	public class DrumFadeOutStarter implements Runnable {

		@Override
		public void run() {


			new Handler().postDelayed(new FadeStep(), 80);

		}

		public class FadeStep implements Runnable {

			public float fadeVolume = 1.0f;

			@Override
			public void run() {
				while (fadeVolume > 0) {
					fadeVolume = (float) (fadeVolume - 0.01);
					primarySoundPool.setVolume(activeStreamId, fadeVolume, fadeVolume);

				}
			}
		}
	}

	/**
	 * This loader fills the primary pool with sound IDs that the touch listeners use, so it must
	 * finish before the first key is played.
	 */
	public class RawMusicLoader implements Runnable {

		public RawMusicLoader() {
			Log.d("Enter Raw Music", "Enter Raw Music..7");
		}

		public void run() {

			

			
			// The drum kit loads 25 raw resources, one per note from C#6 to B7 plus the two long
			// samples. Any other instrument loads only the low and high long samples.
			if (instrumentName2.equals("drums"))
			{
				

				// SoundPool.load returns the sound ID at once and decodes in the background.
				// Priority 1 is the value the platform documents for future compatibility.
				instrumentCode = primarySoundPool.load(getApplicationContext(), lowLongSample, 1);
				drumSoundA = primarySoundPool.load(getApplicationContext(), drumCSharp6, 1);
				drumSoundId2 = primarySoundPool.load(getApplicationContext(), drumD6, 1);
				crashSoundId = primarySoundPool.load(getApplicationContext(), drumDSharp6, 1);
				drumIdE4 = primarySoundPool.load(getApplicationContext(), drumE6, 1);
				drumKickSoundId = primarySoundPool.load(getApplicationContext(), drumF6, 1);
				keyboardState = primarySoundPool.load(getApplicationContext(), drumFSharp6, 1);
				closedHatSoundId = primarySoundPool.load(getApplicationContext(), drumG6, 1);
				clapPadSoundId = primarySoundPool.load(getApplicationContext(), drumGSharp6, 1);
				rimSoundId = primarySoundPool.load(getApplicationContext(), drumA6, 1); 
				cymbalSoundId2 = primarySoundPool.load(getApplicationContext(), drumBFlat6, 1); 
				cachedSoundId = primarySoundPool.load(getApplicationContext(), drumB6, 1); 
				altSoundId = primarySoundPool.load(getApplicationContext(), highLongSample, 1);

				chimeSoundId = primarySoundPool.load(getApplicationContext(), drumCSharp7, 1); 
				drumSoundC = primarySoundPool.load(getApplicationContext(), drumD7, 1); 
				fadeStreamId1 = primarySoundPool.load(getApplicationContext(), drumDSharp7, 1); 
				drumE7SoundId = primarySoundPool.load(getApplicationContext(), drumE7, 1); 
				drumSoundId4 = primarySoundPool.load(getApplicationContext(), drumF7, 1); 
				pendingNoteId = primarySoundPool.load(getApplicationContext(), drumFSharp7, 1); 
				bassSoundId = primarySoundPool.load(getApplicationContext(), drumG7, 1); 
				drumSoundB = primarySoundPool.load(getApplicationContext(), drumGSharp7, 1); 
				fadeOutRightPool = primarySoundPool.load(getApplicationContext(), drumA7, 1); 
				clapSoundId = primarySoundPool.load(getApplicationContext(), drumBFlat7, 1); 
				drumB7SoundId = primarySoundPool.load(getApplicationContext(), drumB7, 1);
			}
			
			else { 
				  altSoundId = primarySoundPool.load(getApplicationContext(), lowLongSample, 1);
						  
				  Log.d("Enter Raw Music", "Enter Raw Music..10.." + highShortSample);
	              pianoSoundId = primarySoundPool.load(getApplicationContext(), highLongSample, 1);
	              
	  			
			}

			try {
				// The 200 ms pause gives the background decoding time to progress. An interrupt is
				// only logged, and the loader then returns.
				Thread.sleep(200);
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			
			
		}
	}

    public class BankFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new BankFadeStep(), 80L);
        }

        public class BankFadeStep implements Runnable
        {
            public float volume = 1.0F;

            @Override
            public void run()
            {
                while (volume > 0.0F)
                {
                    volume = (float)(volume - 0.01D);
                    // bankSelection is passed as a stream id to secondarySoundPool.
                    secondarySoundPool.setVolume(bankSelection, volume, volume);
                }
            }
        }
    }

    public class FadeSustainTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new FadeSustainLoop(), 80L);
        }

        public class FadeSustainLoop implements Runnable
        {
            public float fadeVolume = 1.0F;

            @Override
            public void run()
            {
                while (fadeVolume > 0.0F)
                {
                    fadeVolume = (float)(fadeVolume - 0.01D);
                    secondarySoundPool.setVolume(sustainStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class KeyE4FadeTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new KeyE4FadeLoop(), 80L);
        }

        public class KeyE4FadeLoop implements Runnable
        {
            public float volume = 1.0F;

            @Override
            public void run()
            {
                while (volume > 0.0F)
                {
                    volume = (float)(volume - 0.01D);
                    primarySoundPool.setVolume(keyE4StreamId, volume, volume);
                }
            }
        }
    }

    public class KeySoundAltFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new KeySoundAltFadeLoop(), 80L);
        }

        public class KeySoundAltFadeLoop implements Runnable
        {
            public float currentVolume = 1.0F;

            @Override
            public void run()
            {
                while (currentVolume > 0.0F)
                {
                    currentVolume = (float)(currentVolume - 0.01D);
                    secondarySoundPool.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }
    }

    public class SustainedKeyTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            float pressure = event.getPressure();
            int action = event.getAction();
            // A down on the drums plays a stroke here and then goes on through the piano setup
            // below, so a single down can start more than one stream.
            if (action == MotionEvent.ACTION_DOWN)
            {
                if (Single_Piano_Activity.this.instrumentName2.equals("drums"))
                {
                    keyRateA = (1.0F);
                    currentSoundId2 = cowbellSoundId;
                    if(bank2On)
                    {
                        // the sustain sound stays as set before
                        int drumSustain = keySustainSoundId;
                    }
                    // Pressure scaling only applies when pressureMode is 1 and the reading is
                    // under 0.04. For example, 0.02 × 37.5 gives a volume of 0.75, and the top of
                    // the range, 0.04, gives 1.5. Readings of 0.04 or more leave pressureVolume at
                    // its last value, which starts at 1.0.
                    if (pressureMode == 1 && pressure < 0.04F)
                    {
                        pressureVolume = pressure * 37.5F;
                    }
                    // The stream id is kept in recordSoundId, and fadeStream3Flag marks that
                    // stream as open for a later fade.
                    recordSoundId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, keyRateA);
                    fadeStream3Flag = true;
                    if(bank2On)
                    {
                        // The sustain layer is played only when bank two is on and always uses
                        // secondaryVolume. Its stream id goes to keySustainStreamId.
                        keySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, keyRateA);
                        sustainPlaying = true;
                    }
                }
                // These settings replace the drum rate and sound set above. The play further down
                // then uses the piano sample at pitchFifteenSixteenths.
                keyRateA = (pitchFifteenSixteenths);
                currentSoundId2 = pianoSoundId;
                if(bank2On)
                {
                    sustainSoundId = altSoundBase;
                    if (pressureMode == 1 && pressure < 0.04F)
                    {
                        pressureVolume = pressure * 37.5F;
                    }
                }
                if (pressureMode == 1 && pressure < 0.04F)
                {
                    pressureVolume = pressure * 37.5F;
                }
            }
            // When drumsMuted is false, this overrides the sound and rate chosen above with
            // altKeySoundId at 0.9375.
            if (!drumsMuted)
            {
                currentSoundId2 = altKeySoundId;
                keyRateA = (0.9375F);
                if(bank2On)
                {
                    sustainSoundId = altNoteTrack;
                    if (pressureMode == 1 && pressure < 0.04F)
                    {
                        pressureVolume = pressure * 37.5F;
                    }
                }
                if (pressureMode == 1 && pressure < 0.04F)
                {
                    pressureVolume = pressure * 37.5F;
                }
            }
            // This play sits outside the action checks, so it runs on every touch event that
            // reaches this point, including moves and ups, using whatever sound, volume and rate
            // are set at that time.
            recordSoundId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, keyRateA);
            fadeStream3Flag = true;
            if(bank2On)
            {
                keySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, keyRateA);
                sustainPlaying = true;
            }
            int currentAction = event.getAction();
            // On a move, touchState2 set to 1 stops slide handling. playKeyWithSustain runs only
            // if touchState was already non-zero, and touchState is then set to 1 so later moves
            // keep sliding.
            if (currentAction == 2)
            {
                if (touchState2 != 1)
                {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyX = keyButton25.getX();
                    double keyWidth = keyButton25.getWidth();
                    // keyEdge and nextKeyEdge are derived from the key buttons' positions and
                    // widths with a factor of 0.125. nextKeyOrder is computed but not read
                    // afterwards.
                    double keyEdge = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX);
                    if (touchX > keyEdge)
                    {
                        double nextKeyX = keyButton22.getX();
                        double nextKeyWidth = keyButton22.getWidth();
                        double nextKeyEdge = AppUtils.keyBoundNext(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.125, nextKeyX, nextKeyX, nextKeyX);
                        int nextKeyOrder = touchX > nextKeyEdge ? 1 : touchX == nextKeyEdge ? 0 : -1;
                    }
                    if (touchState != 0)
                    {
                        playKeyWithSustain();
                    }
                    touchState = 1;
                    onKeySlide();
                }
            }
            else if (event.getAction() == MotionEvent.ACTION_UP)
            {
                // On release, resetPlayback can run several times along one path. With
                // altPressMode not 1 and touchState not 0, it runs at each nesting level.
                if (altPressMode != 1)
                {
                    if (touchState != 0)
                    {
                        if (playMode != 1)
                        {
                            // The release sample is played only when playMode is not 1, and the
                            // pending fade on stream 3 follows it.
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, keyRateA);
                            fadeStream3IfPending();
                        }
                        if (sustainState != 1)
                        {
                            if(bank2On)
                            {
                                // The release layer is played only when sustainState is not 1 and
                                // bank two is on.
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, keyRateA);
                                fadeStream6IfPending();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        fadeStream3IfPending();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    fadeStream3IfPending();
                }
                resetPlayback();
            }
            // On cancel, both pending fades are started so no stream is left at full volume.
            if (event.getAction() == MotionEvent.ACTION_CANCEL)
            {
                fadeStream3IfPending();
                fadeStream6IfPending();
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }

    /**
     * This mirrors SustainedKeyTouchListener for the pad: the same action codes, pressure scaling and
     * release flow, but with the pad's own samples and fades.
     */
    public class DrumPadPressureListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            float pressure = event.getPressure();
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN)
            {
                // A drums down plays drumSoundA at rate 1.0 and then goes on to play altKeySoundId
                // at drumVolume (0.528), so the down starts two primary streams.
                if (Single_Piano_Activity.this.instrumentName2.equals("drums"))
                {

                    volumeHigh = (1.0F);
                    currentSoundId2 = drumSoundA;
                    if(bank2On)
                    {
                        sustainSoundId = padSustainSoundId;
                    }
                    if (pressureMode == 1 && pressure < 0.04F)
                    {
                        pressureVolume = pressure * 37.5F;
                    }
                    padStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, volumeHigh);
                    padPlaying = true;
                    if(bank2On)
                    {
                        // The secondary stream id is stored in noteOffset.
                        noteOffset = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, volumeHigh);
                        padSustainPlaying = true;
                    }
                }
                volumeHigh = (drumVolume);
                currentSoundId2 = altKeySoundId;
                // sustainSoundId is not changed here, so the second play reuses the sustain sound
                // chosen earlier, which may be padSustainSoundId from the drum branch.
                if(bank2On)
                {
                    // the sustain sound stays as set before
                    int padSustain = altNoteTrack;
                }
                if (pressureMode == 1 && pressure < 0.04F)
                {
                    pressureVolume = pressure * 37.5F;
                }
                padStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, volumeHigh);
                padPlaying = true;
                if(bank2On)
                {
                    noteOffset = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, volumeHigh);
                    padSustainPlaying = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE)
            {
                if (touchState2 != 1)
                {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    // Slide handling fires only while the raw touch x is at or left of
                    // keyButton4's x. playKeyA4 plays only when touchState was already non-zero.
                    if (touchX <= keyButton4.getX())
                    {
                        if (touchState != 0)
                        {
                            playKeyA4();
                        }
                        touchState = 1;
                        onKeySlide();
                    }
                }
            }
            else if (event.getAction() == MotionEvent.ACTION_UP)
            {
                if (altPressMode != 1)
                {
                    if (touchState != 0)
                    {
                        if (playMode != 1)
                        {
                            // On release, cKeySoundId plays at the pad's current rate, and the
                            // tertiary fade is then started.
                            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, volumeHigh);
                            startTertiaryFade();
                        }
                        if (sustainState != 1)
                        {
                            if(bank2On)
                            {
                                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, volumeHigh);
                                fadeReleaseStream();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        startTertiaryFade();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    startTertiaryFade();
                }
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL)
            {
                startTertiaryFade();
                fadeReleaseStream();
            }
            return false;
        }
    }

    public class DrumPlayFadeTask implements Runnable {
        public DrumPlayFadeTask() {
        }

        @Override
        public void run() {
            // The ramp starts 80 ms after this task runs, on a Handler bound to the looper of the
            // calling thread, so this must run on a thread that has a Looper, such as the main
            // thread.
            new Handler().postDelayed(new DrumPlayFadeTask.VolumeRamp(), 80L);
        }

        // Steps the stream volume down until it is silent.
        public class VolumeRamp implements Runnable {
            public float triggerProgress = 1.0F;

            @Override
            public void run() {
                // The loop runs to zero with no delay between steps, so the volume drops in about
                // a hundred setVolume calls back to back rather than over time; 1.0 minus 0.01 per
                // step ends at a value at or just below zero because of rounding.
                while (true) {
                    if (!(this.triggerProgress > 0)) {
                        return;
                    }
                    // The subtraction is done in double and cast back to float, so the steps are
                    // not exactly 0.01 and the final volume may be a small negative number; the
                    // loop stops once the value is no longer above zero.
                    this.triggerProgress = (float) ((double) this.triggerProgress - 0.01);
                    primarySoundPool.setVolume(drumPlayId, this.triggerProgress, this.triggerProgress);
                }
            }
        }
    }

    public class SustainStreamFadeTask implements Runnable {
        public SustainStreamFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new SustainStreamFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float) ((double) this.volume - 0.01);
                    secondarySoundPool.setVolume(sustainStreamId, this.volume, this.volume);
                }
            }
        }
    }

    public class ActiveStreamFadeTask implements Runnable {
        public ActiveStreamFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new ActiveStreamFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float) ((double) this.volume - 0.01);
                    primarySoundPool.setVolume(activeStreamB, this.volume, this.volume);
                }
            }
        }
    }

    public class DrumKeyFadeTask implements Runnable {

        public DrumKeyFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new DrumKeyFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0f;

            public VolumeRamp() {
            }

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float)((double) this.volume - 0.01);
                    primarySoundPool.setVolume(drumKeySoundId, this.volume, this.volume);
                }
            }
        }
    }

    public class HarmonyFadeTaskHarmonyFadeStreamId implements Runnable {

        public HarmonyFadeTaskHarmonyFadeStreamId() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new HarmonyFadeTaskHarmonyFadeStreamId.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0f;

            public VolumeRamp() {
            }

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float)((double) this.volume - 0.01);
                    secondarySoundPool.setVolume(harmonyFadeStreamId, this.volume, this.volume);
                }
            }
        }
    }

    public class ChordStreamFadeTask implements Runnable {

        public ChordStreamFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new ChordStreamFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0f;

            public VolumeRamp() {
            }

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }
                    this.volume = (float)((double) this.volume - 0.01);
                    secondarySoundPool.setVolume(chordStreamId, this.volume, this.volume);
                }
            }
        }
    }

    public class MediaVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // SeekBar progress is mapped linearly to a 0.0 to 1.0 volume, so a bar with max 100
            // gives 50 -> 0.5; a larger max would push the volume above 1.0.
            float volume = ((float) progress) / 100.0f;
            mainVolume = volume;
            mediaPlayer.setVolume(volume, volume);
            // The index is read back from mediaSeekBar, not from the bar that fired, so it only
            // matches progress when this listener is attached to mediaSeekBar.
            instrumentIndex = mediaSeekBar.getProgress();
        }
    }

    public class AoKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();

            // On ACTION_DOWN the rate and sound ids are always overwritten by the piano branch
            // after the drums branch, so the drums values set first never reach the play call
            // below.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName2.equals("drums")) {
                    baseVolume3 = 1.0F;
                    currentSoundId2 = fadeOutRightPool;

                    if (bank2On) {
                        int drumAltSound = drumAltSoundId;
                    }
                    // Light touches scale the volume with the pressure.
                    if (pressureMode == 1 && pressure < 0.04F) {
                        // With pressureMode 1 the volume follows pressure only under 0.04; 0.04 *
                        // 37.5 = 1.5, so values near the cutoff pass full scale and SoundPool
                        // limits them to its 0.0 to 1.0 range.
                        pressureVolume = (pressure * 37.5F);
                    }
                }
                baseVolume3 = highKeyRate;
                currentSoundId2 = pianoSoundId;

                if (bank2On) {
                    sustainSoundId = altSoundBase;

                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = (pressure * 37.5F);
                    }
                }

                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = (pressure * 37.5F);
                }

            if (!drumsMuted) {
                currentSoundId2 = pianoSoundId;
                baseVolume3 = 0.838F;

                if (bank2On) {
                    sustainSoundId = altSoundBase;

                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = (pressure * 37.5F);
                    }
                }
                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = (pressure * 37.5F);
                }
            }

            drumFadeSoundId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, baseVolume3);
            dragActive = true;

            // The secondary layer plays only with bank two on, at secondaryVolume (0.8 by default),
            // at the same playback rate as the main note so the two stay in tune.
            if (bank2On) {
                sampleSetIndex = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, baseVolume3);

                f3sKeyButton = true;
            }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                // Sliding is handled only when touchState2 is 1; the first move that crosses the
                // key edge calls startKeyboardSlide once, and later moves only call handleSlide
                // because touchState is then 1.
                if (touchState2 == 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();

                    double buttonX = keyButton24.getX();
                    double buttonWidth = keyButton24.getWidth();
                    // Light touches (pressure below 0.04) scale the volume by 37.5, so 0.02 gives
                    // 0.75 and anything at 0.0267 or above would exceed 1.0; firmer touches keep
                    // the previous pressureVolume.
                    double threshold = AppUtils.keyBound(buttonWidth, buttonWidth, buttonWidth, 0.125, buttonX, buttonX, buttonX);
                    if (touchX > threshold) {
                        double nextX = keyButton20.getX();
                        double nextWidth = keyButton20.getWidth();
                        double nextThreshold = AppUtils.keyBoundNext(nextWidth, nextWidth, nextWidth, 0.125, nextX, nextX, nextX);
                        boolean pastNextKey = touchX > nextThreshold;
                    }

                    // touchState 0 means no slide has started yet; setting it to 1 below keeps the
                    // slide start from repeating on later move events.
                    if (touchState == 0) {
                        startKeyboardSlide();
                    }

                    touchState = 1;
                    handleTouch();
                }
            }

            // On release with altPressMode 1 and no slide, playMode 1 plays the drum tail and
            // sustainState 1 plays the release sample; resetPlayback is then called again by each
            // enclosing block, so it must tolerate repeated calls.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode == 1) {

                    if (touchState == 0) {

                        if (playMode == 1) {
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, baseVolume3);

                            fadeKeyboardMain();
                        }

                        if (sustainState == 1) {
                            if (bank2On) {
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, baseVolume3);

                                fadeKeyboardSecondary();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }

                    if (altPressMode == 0) {
                        fadeKeyboardMain();
                    }
                    resetPlayback();
                }

                if (altPressMode == 0) {
                    fadeKeyboardMain();
                }
                resetPlayback();
            }
            // A cancelled gesture fades both the main and the secondary layers, because no
            // ACTION_UP will follow to stop them.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeKeyboardMain();
                fadeKeyboardSecondary();

            }
            // Returning false leaves the event unconsumed, so later events in the gesture may not
            // be delivered to this listener.
            return false;
        }
    }

    /**
     * Same flow as AoKeyTouchListener, but the move check compares against keyButton21's
     * left edge and plays the neighbouring key once when the slide starts.
     */
    public class BofKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName2.equals("drums")) {
                    noteRateA = 1.0f;
                    currentSoundId2 = clapSoundId;
                    if (bank2On) {
                        int harmonySound = drumHarmonyId;
                    }

                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = (pressure * 37.5F);
                    }
                    // In drums mode the clap plays at rate 1 right away, and then the code below
                    // still plays a second note with the piano settings.
                    pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1);
                    pianoNoteActive = true;

                    if (bank2On) {
                        currentSampleIndex = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, noteRateA);
                        harmonyStarted = true;
                    }

                }
                noteRateA = blackKeyPlaybackRate;
                currentSoundId2 = pianoSoundId;

                if (bank2On) {
                    sustainSoundId = altSoundBase;

                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = (pressure * 37.5F);
                    }
                }
                if (pressureMode == 1 && pressure < 0.04F) {

                    pressureVolume = (pressure * 37.5F);
                }

            if (!drumsMuted) {
                currentSoundId2 = pianoSoundId;
                // The same value as blackKeyPlaybackRate's default, written here as a literal, so
                // changing that field does not change this rate.
                noteRateA = 0.8854166F;
                if (bank2On) {
                    sustainSoundId = altSoundBase;

                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = (pressure * 37.5F);
                    }
                }

                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = (pressure * 37.5F);
                }
            }

            pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, noteRateA);
            pianoNoteActive = true;
            if (bank2On) {
                currentSampleIndex = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, noteRateA);
                harmonyStarted = true;
            }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                if (touchState2 == 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();

                    // The finger counts as on the next key once its raw screen X reaches the key's
                    // left edge; getRawX is in screen coordinates while getX is relative to the
                    // parent, so the two match only when the parent starts at the screen's left
                    // edge.
                    if (touchX >= keyButton21.getX()) {

                        if (touchState == 0) {
                            playBFlat2Key();
                        }
                        touchState = 1;
                        handleTouch();

                    }
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {

                if (altPressMode == 1) {

                    if (touchState == 0) {

                        if (playMode == 1) {
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, noteRateA);
                            fadeDrumPadMain();
                        }


                        if (sustainState == 1) {

                            if (bank2On) {
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, noteRateA);
                                fadeDrumPadSecondary();
                            }
                            resetPlayback();
                        }

                        resetPlayback();
                    }
                    if (altPressMode == 0) {
                        fadeDrumPadMain();
                    }
                    resetPlayback();
                }

                if (altPressMode == 0) {
                    fadeDrumPadMain();
                }
                resetPlayback();
            }


            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeDrumPadMain();
                fadeDrumPadSecondary();

            }
            return false;
        }
    }


    public class ExtraDrumFadeTask implements Runnable {

        public ExtraDrumFadeTask() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new ExtraDrumFadeTask.VolumeRamp(), 80L);
        }

        public class VolumeRamp implements Runnable {
            public float volume = 1.0F;

            public VolumeRamp() {
            }

            @Override
            public void run() {
                while (true) {
                    if (!(this.volume > 0)) {
                        return;
                    }

                    this.volume = (float) ((double) this.volume - 0.01);
                    primarySoundPool.setVolume(extraDrumStreamId, this.volume, this.volume);
                }
            }
        }
    }

    public class DrumFadeOutThirdThirdDrumStreamId implements Runnable {
        public DrumFadeOutThirdThirdDrumStreamId() {
        }

        @Override
        public void run() {
            new Handler().postDelayed(new DrumFadeOutThirdThirdDrumStreamId.DrumFadeLoopThird(), 80L);
        }

        public class DrumFadeLoopThird implements Runnable {
            public float triggeredProgress = 1.0F;

            @Override
            public void run() {
                while (true) {
                    if (!(this.triggeredProgress > 0)) {
                        return;
                    }
                    this.triggeredProgress = (float) ((double) this.triggeredProgress - 0.01);
                    primarySoundPool.setVolume(thirdDrumStreamId, this.triggeredProgress, this.triggeredProgress);
                }
            }
        }
    }

    public class FileMenuListener2 implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu title is used as the track key, so indexOf returns -1 when the title is not
            // in the list, and only the first match is found when names repeat.
            currentTrackName = (String) item.getTitle();
            AppUtils.appendAndPrint(new StringBuilder("Selected File: "), currentTrackName, System.out);

            // Both the playlist and the title list point to the same list object, so changes made
            // through one are seen through the other.
            activePlaylist = playlistFiles;
            activeSongTitles = playlistFiles;

            playlistPosition = activePlaylist.indexOf(currentTrackName);
            playSelectedTrack();
            return false;
        }
    }

    public class FileMenuStopListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Playback is stopped before the new selection here; FileMenuListener2 calls
            // playSelectedTrack without stopping first.
            stopPlayback();
            currentTrackName = (String) item.getTitle();
            AppUtils.appendAndPrint(new StringBuilder("Selected File: "), currentTrackName, System.out);
            activePlaylist = playlistFiles;
            activeSongTitles = playlistFiles;
            playlistPosition = activePlaylist.indexOf(currentTrackName);
            playSelectedTrack();

            return false;
        }
    }

    public class FadeOutDrumsFourthDrumFourthStreamId implements Runnable {
        @Override
        public void run() {
            // The Handler binds to the looper of the calling thread, so this must run on a thread
            // that has one, such as the main thread. The fade then starts 80 ms later.
            new Handler().postDelayed(new DrumsFadeLoop(), 80L);
        }

        public class DrumsFadeLoop implements Runnable {

            public float remainingVolume = 1.0F;

            @Override
            public void run() {

                // The whole fade runs as one loop with no delay between steps, so the stream
                // reaches zero within a single call rather than over time. It takes about 100
                // steps of 0.01, and the last step takes the volume slightly below zero before the
                // loop stops.
                while (
                        remainingVolume > 0F) {
                    // The float volume is widened to double for the subtraction and narrowed back,
                    // so rounding builds up over the roughly 100 steps.
                    remainingVolume -= 0.01;
                    secondarySoundPool.setVolume(drumFourthStreamId, remainingVolume, remainingVolume);
                }
            }
        }
    }

    public class FadeAltKeyTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {

            public float currentVolume = 1.0F;

            @Override
            public void run() {

                while (
                        currentVolume > 0F) {
                    currentVolume -= 0.01;
                    secondarySoundPool.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }
    }

    public class PrimaryFaderD implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {

                while (
                        volume > 0F) {
                    volume -= 0.01;
                    primarySoundPool.setVolume(cachedSoundId, volume, volume);
                }
            }
        }
    }

    public class KeyPressListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            float p;

            p = event.getPressure();

            // One ACTION_DOWN can start up to four primary streams plus their secondary streams,
            // because the blocks that follow are not exclusive. Only the last stream ID started is
            // kept in pianoStreamId and fadeStreamIdA, so only that one can be faded later.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // The comparison throws if instrumentName2 is still null when the first touch
                // arrives.
                if (instrumentName2.equals("drums")) {
                    currentRate = 1.0F;
                    currentSoundId2 = drumSoundB;
                    if (bank2On) {
                        int cymbal = cymbalSoundId;
                    }

                    // Light touches scale the key volume by pressure
                    if (pressureMode == 1 && p < 0.04f)
                        pressureVolume = 37.5f * p;

                    pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                            0, 0, 1.0F);
                    fadeOutEnabled = true;
                    if (bank2On) {
                        fadeStreamIdA = secondarySoundPool.play(sustainSoundId,
                                secondaryVolume, secondaryVolume, 0, 0, currentRate);
                        fadeOutKeyPending = true;
                    }
                }
                // This block runs for every instrument, drums included, unless drumsMuted is set.
                // It replaces the sound and rate chosen in the drums block.
                if (!drumsMuted) {
                    currentSoundId2 = keySoundId;
                    currentRate = 0.7916666F;
                    if (bank2On) {
                        // sustainSoundId is given the value of songBeat here, so the secondary
                        // pool plays whatever ID that field holds.
                        sustainSoundId = songBeat;
                        if (pressureMode == 1 && p < 0.04f)
                            pressureVolume = 37.5f * p;
                        pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                                0, 0, 0.7916666F);
                        fadeOutEnabled = true;
                        if (bank2On) {

                            fadeStreamIdA = secondarySoundPool.play(sustainSoundId,
                                    secondaryVolume, secondaryVolume, 0, 0, currentRate);
                            fadeOutKeyPending = true;
                        }
                    }
                    if (pressureMode == 1 && p < 0.04f)
                        pressureVolume = 37.5f * p;
                    pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                            0, 0, currentRate);
                    fadeOutEnabled = true;
                    if (bank2On) {
                        fadeStreamIdA = secondarySoundPool.play(sustainSoundId,
                                secondaryVolume, secondaryVolume, 0, 0, currentRate);
                        fadeOutKeyPending = true;
                    }
                }
                // keyVolumeHigh is used as the playback rate here. At 0.7916666 it matches the
                // literal rate used in the block above.
                currentRate = keyVolumeHigh;
                currentSoundId2 = defaultKeySoundId;
                if (bank2On) {
                    sustainSoundId = defaultSustainSoundId;
                    if (pressureMode == 1 && p < 0.04f)
                        pressureVolume = 37.5f * p;
                    pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                            0, 0, currentRate);
                    fadeOutEnabled = true;
                    if (bank2On) {
                        fadeStreamIdA = secondarySoundPool.play(sustainSoundId,
                                secondaryVolume, secondaryVolume, 0, 0, currentRate);
                        fadeOutKeyPending = true;
                    }
                }
                if (pressureMode == 1 && p < 0.04f)
                    pressureVolume = 37.5f * p;
                pianoStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                        0, 0, currentRate);
                fadeOutEnabled = true;
                if (bank2On) {
                    fadeStreamIdA = secondarySoundPool.play(sustainSoundId,
                            secondaryVolume, secondaryVolume, 0, 0, currentRate);
                    fadeOutKeyPending = true;
                }
            }

            // Sliding only counts while touchState2 is not 1. The bounds computed below feed
            // nothing, so each move event just triggers playKeyG4s once touchState is set, and
            // onKeySlide on every move.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                if (touchState2 != 1) {

                    touchX11 = event.getRawX();
                    touchY12 = event.getY();
                    double buttonX = keyButton19.getX();
                    double buttonWidth = keyButton19.getWidth();
                    double slideLimit = AppUtils.keyBound(buttonWidth, buttonWidth, buttonWidth,
                            0.16665999591350555, buttonX, buttonX, buttonX);
                    if (touchX11 > slideLimit) {
                        double nextX = keyButton20.getX();
                        double nextWidth = keyButton20.getWidth();
                        double nextSlideLimit = AppUtils.keyBoundNext(nextWidth, nextWidth, nextWidth,
                                0.16665999591350555, nextX, nextX, nextX);
                        boolean beyondNextKey = touchX11 > nextSlideLimit;
                    }

                    if (touchState != 0) {
                        playKeyG4s();
                    }
                    // touchState is set after the check, so the first move after a press plays
                    // nothing. Each later move plays again.
                    touchState = 1;

                    onKeySlide();
                }
            }
            // resetPlayback can run up to four times on a single release, because the nested
            // branches each call it and then fall through to the outer calls. Any change to
            // resetPlayback has to tolerate being called repeatedly.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode != 1) {
                    if (touchState != 0) {

                        // playMode other than 1 plays the release sample and starts the primary
                        // fade. sustainState other than 1 adds the secondary release and its fade.
                        if (playMode != 1) {
                            releaseSoundPool.play(keyReleaseSoundId, pressureVolume, pressureVolume,
                                    0, 0, currentRate);
                            fadeOutIfEnabled();
                        }
                        if (sustainState != 1) {
                            if (bank2On) {
                                releaseSoundPool.play(keySustainReleaseSoundId,
                                        secondaryVolume, secondaryVolume, 0, 0, currentRate);
                                fadeOutKey();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }

                    // altPressMode is not 1 on this path, so this check is true for any value
                    // other than 0.
                    if (altPressMode != 0) {
                        fadeOutIfEnabled();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    fadeOutIfEnabled();
                }
                resetPlayback();
            }
            // A cancelled gesture fades both streams but leaves touchState and the other playback
            // fields unreset.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeOutIfEnabled();
                fadeOutKey();
            }
            // Returning false means the listener does not consume the event. This leaves the
            // view's own touch handling in place.
            return false;
        }

    }

    /**
     * Only the drum loops and my records items are handled. Every other item returns false, so the
     * menu processes it as usual.
     */
    @SuppressLint("RestrictedApi")
    public class OptionsMenuCallback implements MenuBuilder.Callback {
        public final View anchorView;

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId != R.id.drum_loops) {
                if (itemId != R.id.my_records) {
                    return false;
                }
                // nextScreen is stored before the branch, whichever path then runs. When
                // adListener is null, the activities start directly.
                nextScreen = 2;
                if (adListener != null) {
                    adListener.d(Single_Piano_Activity.this);
                } else {
                    openNextScreen();
                }
                return true;
            }
            setDrumLoopPlaylist(anchorView);
            return true;
        }

        public OptionsMenuCallback(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }

    public class DelayedFadeTaskADelayedFadeStreamId implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoopSecondary2(), 80L);
        }

        public class FadeLoopSecondary2 implements Runnable {

            public float fadeVolume = 1.0F;

            @Override
            public void run() {

                while (
                        fadeVolume > 0F) {
                    fadeVolume -= 0.01;
                    secondarySoundPool.setVolume(delayedFadeStreamId, fadeVolume, fadeVolume);
                }
            }
        }

    }

    public class EfKeyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            float p;

            p = event.getPressure();

            // The drums branch's choices are always overwritten by the assignments below it. Only
            // sustainSoundId, which is set to activeKeyCount, can carry through.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                if (instrumentName2.equals("drums")) {
                    fadeStartVolume = 1.0f;
                    currentSoundId2 = crashSoundId;
                    if (bank2On) {
                        sustainSoundId = activeKeyCount;
                    }
                }
                // fadeStartVolume is passed to play as the rate, not as a volume. Its 0.593 sits
                // inside SoundPool's allowed rate range of 0.5 to 2.0.
                fadeStartVolume = keyRate;
                currentSoundId2 = altSoundId;
                if (bank2On) {
                    sustainSoundId = altNoteTrack;
                }


                if (pressureMode == 1 && p < 0.04f)
                    pressureVolume = 37.5f * p;
                blackKeyStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume,
                        0, 0, fadeStartVolume);
                // The flags set here mark that the streams were started. They are the ones the
                // release and cancel paths rely on when fading.
                fadeSixQueued = true;
                if (bank2On) {
                    // tapCount receives a stream ID here despite its name. Other code reading it
                    // as a counter would get the stream ID.
                    tapCount = secondarySoundPool.play(sustainSoundId,
                            secondaryVolume, secondaryVolume, 0, 0, fadeStartVolume);
                    secondaryStarted = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchState2 == 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double buttonX = keyButton7.getX();
                    double buttonWidth = keyButton7.getWidth();
                    double slideLimit = AppUtils.keyBound(buttonWidth, buttonWidth, buttonWidth,
                            0.16665999591350555, buttonX, buttonX, buttonX);
                    if (touchX > slideLimit) {
                        double nextX = keyButton8.getX();
                        double nextWidth = keyButton8.getWidth();
                        double nextSlideLimit = AppUtils.keyBoundNext(nextWidth, nextWidth, nextWidth,
                                0.16665999591350555, nextX, nextX, nextX);
                        boolean beyondNextKey = touchX > nextSlideLimit;
                    }
                    // As in the white-key listener, playGKey runs on the first move event only.
                    if (touchState == 0) {
                        playGKey();
                    }
                    touchState = 1;

                    handleTouch();
                }
            }
            // Release mirrors the white-key listener but uses the drum-key release sounds,
            // startFadeSix and startFadeEleven. resetPlayback again runs several times per
            // release.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        if (playMode == 1) {
                            releaseSoundPool.play(drumKeyReleaseSoundId, pressureVolume, pressureVolume,
                                    0, 0, fadeStartVolume);
                            startFadeSix();
                        }
                        if (sustainState == 1) {
                            if (bank2On) {
                                releaseSoundPool.play(drumKeySustainReleaseSoundId,
                                        secondaryVolume, secondaryVolume, 0, 0, fadeStartVolume);
                                startFadeEleven();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }

                    if (altPressMode == 0) {
                        startFadeSix();
                    }
                    resetPlayback();
                }
                if (altPressMode == 0) {
                    startFadeSix();
                }
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startFadeSix();
                startFadeEleven();
            }
            return false;
        }

    }

    /**
     * Fades the primary-pool stream held in keyStreamId after an 80 ms delay.
     */
    public class KeyFadeTask implements Runnable {
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new FadeLoop(), 80);
        }

        public class FadeLoop implements Runnable {
            public float fadeVolume = 1f;
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    primarySoundPool.setVolume(keyStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    /**
     * Fades the secondary-pool stream held in fourthStreamId after an 80 ms delay.
     */
    public class FadeOutFourthStreamFourthStreamId implements Runnable {
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new FourthStreamFadeStep(), 80);
        }

        public class FourthStreamFadeStep implements Runnable {
            public float fadeVolume = 1f;
            public void run() {
                while (fadeVolume > 0) {
                    fadeVolume -= 0.01;
                    secondarySoundPool.setVolume(fourthStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }
    /**
     * Plays a key sound on the primary pool and, with bank two on, a companion sound on the secondary
     * pool, scaling volume by touch pressure.
     */
    public class GoKeyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pressuref = event.getPressure();

            // Handle initial touch
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName2.equals("drums")) {
                    baseRate2 = 1.0f;
                    currentSoundId2 = bassSoundId;

                    if (bank2On) {
                        int padId = padSoundId;
                    }

                    // Light touches below 0.04 pressure scale volume linearly; for example 0.02
                    // gives 0.75 and 0.04 would give 1.5, so the top of this range reaches just
                    // under 1.5.
                    if (pressureMode == 1 && pressuref < 0.04f) {
                        pressureVolume = 37.5f * pressuref;
                    }

                    lastStreamId = primarySoundPool.play(
                            currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1.0f);
                    pianoFadeEnabled = true;

                    if (bank2On) {
                        drumSoundIdB = secondarySoundPool.play(
                                sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, baseRate2);
                        drumTouched = true;
                    }
                }

                // defaultVolume (0.75) is used here as the playback rate, not as a volume.
                baseRate2 = defaultVolume;
                currentSoundId2 = pianoSoundId;

                if (bank2On) {
                    // sustainSoundId is overwritten here, so the companion sound for later plays
                    // depends on the last branch taken.
                    sustainSoundId = altSoundBase;

                    if (pressureMode == 1 && pressuref < 0.04f) {
                        pressureVolume = 37.5f * pressuref;
                    }
                }

                if (pressureMode == 1 && pressuref < 0.04f) {
                    pressureVolume = 37.5f * pressuref;
                }

            // Handle drums muted case
            if (!drumsMuted) {
                currentSoundId2 = pianoSoundId;
                baseRate2 = 0.75f;

                if (bank2On) {
                    sustainSoundId = altSoundBase;

                    if (pressureMode == 1 && pressuref < 0.04f) {
                        pressureVolume = 37.5f * pressuref;
                    }
                }
            }

            // Play current note
            lastStreamId = primarySoundPool.play(
                    currentSoundId2, pressureVolume, pressureVolume, 0, 0, baseRate2);
            pianoFadeEnabled = true;

            if (bank2On) {
                drumSoundIdB = secondarySoundPool.play(
                        sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, baseRate2);
                drumTouched = true;
            }
            }

            // Handle slide/hold logic
            if (event.getAction() == MotionEvent.ACTION_MOVE && touchState2 == 1) {
                touchX = event.getRawX();
                touchY = event.getY();

                // Compare the touch position with the key edges
                double buttonX = keyButton22.getX();
                double buttonWidth = keyButton22.getWidth();
                // leftEdge is derived from the key's x position and width with a 0.125 factor;
                // touchX is a raw screen coordinate while getX is relative to the parent.
                double leftEdge = AppUtils.keyBound(buttonWidth, buttonWidth, buttonWidth, 0.125, buttonX, buttonX, buttonX);
                if (touchX > leftEdge) {
                    double nextX = keyButton18.getX();
                    double nextWidth = keyButton18.getWidth();
                    // The result of this call is not stored, so it does not affect the state set
                    // below.
                    AppUtils.keyBoundNext(nextWidth, nextWidth, nextWidth, 0.125, nextX, nextX, nextX);
                }

                // Clear previous touch state if needed
                if (touchState == 0) {
                    clearTouchHoldAlt();
                }
                touchState = 1;
                handleTouch();
            }

            // Handle touch release
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Release sounds are played only in alternate press mode when no slide has
                // happened (touchState still 0).
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        // playMode 1 is set by the rock organ button, so that instrument gets a
                        // release sample on the drum pool.
                        if (playMode == 1) {
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, baseRate2);
                            startPrimaryFade();
                        }

                        if (sustainState == 1) {
                            if (bank2On) {
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, baseRate2);
                                stopSecondaryFade();
                            }
                            resetPlayback();
                        }

                        resetPlayback();
                    }

                    if (altPressMode == 0) {
                        startPrimaryFade();
                    }

                    resetPlayback();
                }

                if (altPressMode == 0) {
                    startPrimaryFade();
                }
                // resetPlayback can run several times for one release, so it must tolerate
                // repeated calls.
                resetPlayback();
            }

            // Cleanup on cancel
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startPrimaryFade();
                stopSecondaryFade();
            }

            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }

    }

    /**
     * Same flow as the key listener, using the closed hat and drum secondary sounds; actions are
     * compared as raw codes (0 down, 1 up, 2 move, 3 cancel).
     */
    public class GKeyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float pressure = motionEvent.getPressure();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                primaryPlaybackRate = defaultVolume;
                currentSoundId2 = altSoundId;
                if (bank2On) {
                    sustainSoundId = altNoteTrack;
                }
                if (instrumentName2.equals("drums")) {
                    primaryPlaybackRate = 1.0f;
                    currentSoundId2 = closedHatSoundId;
                    if (bank2On) {
                        sustainSoundId = drumSecondaryId;
                    }
                    if (pressureMode == 1 && pressure < 0.04f) {
                        pressureVolume = 37.5f * pressure;
                    }
                }
                // The stream id is kept in bellSoundId so the matching fade can target it later.
                bellSoundId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
                drumFadeEnabled = true;
                if (bank2On) {
                    keySoundAlt2 = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
                    noteSustained = true;
                }
                if (pressureMode == 1 && pressure < 0.04f) {
                    pressureVolume = 37.5f * pressure;
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && touchState2 == 1) {
                touchX = motionEvent.getRawX();
                touchY = motionEvent.getY();
                double buttonX = keyButton10.getX();
                double buttonWidth = keyButton10.getWidth();
                double leftEdge = AppUtils.keyBound(buttonWidth, buttonWidth, buttonWidth, 0.125, buttonX, buttonX, buttonX);
                if (touchX > leftEdge) {
                    double nextX = keyButton6.getX();
                    double nextWidth = keyButton6.getWidth();
                    AppUtils.keyBoundNext(nextWidth, nextWidth, nextWidth, 0.125, nextX, nextX, nextX);
                }
                if (touchState == 0) {
                    clearTouchHold();
                }
                touchState = 1;
                handleTouch();
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        if (playMode == 1) {
                            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
                            stopDrumRelease();
                        }
                        if (sustainState == 1) {
                            if (bank2On) {
                                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
                                stopFadeRelease();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode == 0) {
                        stopDrumRelease();
                    }
                    resetPlayback();
                }
                if (altPressMode == 0) {
                    stopDrumRelease();
                }
                resetPlayback();
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                stopDrumRelease();
                stopFadeRelease();
            }
            return false;
        }

    }


    /**
     * Selects a song by its menu title and loads it.
     */
    public class PlaylistListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            currentTrackName = (String) menuItem.getTitle();
            // indexOf returns -1 for a title not in songNames, and get(-1) then throws, so menu
            // titles must match songNames entries exactly.
            selectedSongIndex = songNames.indexOf(currentTrackName);
            selectedSongId = playlistIds.get(selectedSongIndex);
            AppUtils.appendAndPrint(new StringBuilder("Selected File: "), currentTrackName, System.out);
            // The active lists refer to the same list objects, not copies, so later changes to
            // either are shared.
            activeSongTitles = songFileNames;
            playlistPosition = songNames.indexOf(currentTrackName);
            activePlaylist = songNames;
            Log.d("SONG",new StringBuilder("SONG ID: ").append(selectedSongId).toString());
            playSelectedTrack();
            // Returning false reports the click as not handled.
            return false;
        }

    }

    /**
     * Switches the instrument to rock organ, refreshes state and views, and highlights only the
     * label among the option backgrounds.
     */
    public class RockOrganClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            instrumentName2 = "rockorgan";
            playMode = 1;
            // The new instrument name and play mode are set before saving so the saved state
            // reflects the selection.
            saveSoundState();
            resetPlayback();
            selectOctaveRange();
            preset2Button.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg1);
            preset1Button.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
            preset3Button.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
            preset6Button.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
            preset4Button.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
            instrumentsMainLabel.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.button_focused);
            preset5Button.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
            instruments2Button.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_bg);
        }
    }

    public class GlideKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // MotionEvent pressure usually lies between 0 and 1, but some devices report values
            // outside that range.
            float pressure = motionEvent.getPressure();
            // Each play call below starts a new stream and overwrites the
            // stored stream id, so only the last id survives.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    playbackRate = 1.0f;
                    currentSoundId = drumSoundId;
                    if (!backingDisabled) {
                        int layerSoundId = drumLayerSoundId;
                    }
                    // Light touches scale the key volume by pressure
                    if (pressureMode == 1 && pressure < 0.04f) {
                        keyVolume = pressure * 37.5f;
                    }
                    // SoundPool.play takes left volume, right volume, priority 0, loop 0 (play
                    // once) and a playback rate.
                    primaryStreamId = primarySoundPool.play(currentSoundId, keyVolume, keyVolume, 0, 0, playbackRate);
                    keyPlaying = true;
                    if (!backingDisabled) {
                        // The backing layer plays on the second primarySoundPool at its own volume, with the
                        // same rate as the key.
                        secondaryStreamId = secondarySoundPool.play(currentBackingSoundId, backingVolume, backingVolume, 0, 0, playbackRate);
                        backingPlaying = true;
                    }
                }
                // Without the alternate layout, the key uses keySoundId at a fixed rate of
                // 0.7083334, which matches the keyRate default.
                if (!altLayout) {
                    currentSoundId = keySoundId;
                    playbackRate = 0.7083334f;
                    if (!backingDisabled) {
                        currentBackingSoundId = backingSoundId;
                        if (pressureMode == 1 && pressure < 0.04f) {
                            keyVolume = pressure * 37.5f;
                        }
                        primaryStreamId = primarySoundPool.play(currentSoundId, keyVolume, keyVolume, 0, 0, 0.7083334f);
                        keyPlaying = true;
                        if (!backingDisabled) {
                            secondaryStreamId = secondarySoundPool.play(currentBackingSoundId, backingVolume, backingVolume, 0, 0, playbackRate);
                            backingPlaying = true;
                        }
                    }
                    if (pressureMode == 1 && pressure < 0.04f) {
                        keyVolume = pressure * 37.5f;
                    }
                    primaryStreamId = primarySoundPool.play(currentSoundId, keyVolume, keyVolume, 0, 0, playbackRate);
                    keyPlaying = true;
                    if (!backingDisabled) {
                        secondaryStreamId = secondarySoundPool.play(currentBackingSoundId, backingVolume, backingVolume, 0, 0, playbackRate);
                        backingPlaying = true;
                    }
                }
                // This branch runs on every down event, whichever instrument or layout matched
                // above.
                playbackRate = keyRate;
                currentSoundId = keySoundId2;
                if (!backingDisabled) {
                    currentBackingSoundId = backingSoundId2;
                    if (pressureMode == 1 && pressure < 0.04f) {
                        keyVolume = pressure * 37.5f;
                    }
                    primaryStreamId = primarySoundPool.play(currentSoundId, keyVolume, keyVolume, 0, 0, playbackRate);
                    keyPlaying = true;
                    if (!backingDisabled) {
                        secondaryStreamId = secondarySoundPool.play(currentBackingSoundId, backingVolume, backingVolume, 0, 0, playbackRate);
                        backingPlaying = true;
                    }
                }
                if (pressureMode == 1 && pressure < 0.04f) {
                    keyVolume = pressure * 37.5f;
                }
                primaryStreamId = primarySoundPool.play(currentSoundId, keyVolume, keyVolume, 0, 0, playbackRate);
                keyPlaying = true;
                if (!backingDisabled) {
                    secondaryStreamId = secondarySoundPool.play(currentBackingSoundId, backingVolume, backingVolume, 0, 0, playbackRate);
                    backingPlaying = true;
                }
            }
            // Sliding is ignored when slideMode is 1.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && slideMode != 1) {
                touchRawX = motionEvent.getRawX();
                touchY = motionEvent.getY();
                double keyX = lowerKeyButton.getX();
                double keyWidth = lowerKeyButton.getWidth();
                // The edge position comes from the key's x position and width and the factor
                // 0.16666 passed to AppUtils.
                if (touchRawX > AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.16665999591350555d, keyX, keyX, keyX)) {
                    double nextKeyX = upperKeyButton.getX();
                    double nextKeyWidth = upperKeyButton.getWidth();
                    AppUtils.keyBoundNext(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.16665999591350555d, nextKeyX, nextKeyX, nextKeyX);
                }
                // A slide that is already active releases the previous key before the slide
                // restarts.
                if (slideState != 0) {
                    playFSharp2KeyRelease();
                }
                slideState = 1;
                onTouchStart();
            }
            // releaseMode 1 skips the release samples. Any other value
            // plays them when a slide is active and their flags are not 1.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (releaseMode != 1) {
                    if (slideState != 0) {
                        if (releaseSoundFlag != 1) {
                            // The release sample reuses the key's last volume and rate, so it
                            // matches the note that was held.
                            drumSoundPool.play(releaseSoundId, keyVolume, keyVolume, 0, 0, playbackRate);
                            fadeOutKeysPool();
                        }
                        if (releaseSoundFlag2 != 1) {
                            if (!backingDisabled) {
                                releaseSoundPool.play(releaseSoundId2, backingVolume, backingVolume, 0, 0, playbackRate);
                                fadeOutKeyLoop();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (releaseMode != 0) {
                        fadeOutKeysPool();
                    }
                    resetPlayback();
                }
                // resetPlayback runs on every up event, whatever the release mode, so the playback
                // state is cleared before the next touch.
                if (releaseMode != 0) {
                    fadeOutKeysPool();
                }
                resetPlayback();
            }
            // Both pools fade out, but no release sample plays.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeOutKeysPool();
                fadeOutKeyLoop();
            }
            // Returning false lets the view's own touch handling run as well.
            return false;
        }
    }

    public class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The title found here is looked up in savedTitles. indexOf gives -1 when the title is
            // not in the list.
            selectedTitle = (String) menuItem.getTitle();
            menuItem.getGroupId();
            // This assigns the same list objects rather than copies, so later changes to either
            // name affect both.
            currentTitles = savedTitles;
            File selectedFile = playlistFile;
            currentEntries = savedEntries;
            selectedPlaylistIndex = currentTitles.indexOf(selectedTitle);
            playSelectedTrack();
            return false;
        }
    }

    public class BassFadeTaskPoolDrumStreamIdB implements Runnable {

        public class VolumeFadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            // Steps the stream volume down until it is silent
            @Override
            public void run() {
                // The volume steps are all applied in one pass with no pause between them.
                // Starting at 1.0 and falling by 0.01, the loop stops after about 100 steps, when
                // the value is no longer above zero.
                while (true) {
                    float f = fadeVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    fadeVolume = (float) (f - 0.01d);
                    // The fade acts only on drumStreamIdB. Other streams in the primarySoundPool keep their
                    // volume.
                    primarySoundPool.setVolume(drumStreamIdB, fadeVolume, fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            // Handler() binds to the looper of the calling thread, so this must run on a thread
            // that has one. The fade starts 80 ms after this run.
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }
    }

    public class DeferredStopTask implements Runnable {

        public class VolumeFadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = fadeVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    fadeVolume = (float) (f - 0.01d);
                    // primaryStreamIdCopy is read when each step runs, not when the task is
                    // posted.
                    primarySoundPool.setVolume(primaryStreamIdCopy, fadeVolume, fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }
    }

    public class DismissDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    public class KeyAltFadeTask implements Runnable {

        public class FadeLoop implements Runnable {
            public float currentVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = currentVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    currentVolume = (float) (f - 0.01d);
                    // This fade works on the second primarySoundPool.
                    secondarySoundPool.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }
    }

    public class StreamFadeTask implements Runnable {

        public class FadeLoop implements Runnable {
            public float currentVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = currentVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    currentVolume = (float) (f - 0.01d);
                    // fadeStreamId is read on each step, so a stream started after posting is the
                    // one that fades.
                    secondarySoundPool.setVolume(fadeStreamId, currentVolume, currentVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }
    }

    public class NoteFadeTaskNoteStreamId implements Runnable {

        public class VolumeFadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = volume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    volume = (float) (f - 0.01d);
                    // noteStreamId is faded on the second primarySoundPool, in the same way as the other fade
                    // tasks.
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }
    }

    public class LastStream2FadeTask implements Runnable {

        public class VolumeFadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = fadeVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    fadeVolume = (float) (f - 0.01d);
                    // lastStreamId2 belongs to the first primarySoundPool, while LastStreamFadeTask fades
                    // lastStreamId on the second.
                    primarySoundPool.setVolume(lastStreamId2, fadeVolume, fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }
    }

    public class LastStreamFadeTask implements Runnable {

        public class VolumeFadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = fadeVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    fadeVolume = (float) (f - 0.01d);
                    secondarySoundPool.setVolume(lastStreamId, fadeVolume, fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }
    }

    public class SynthBrassSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The instrument name drives the drums check in the touch listener, so the exact
            // string matters.
            instrumentName = "synthbrass";
            // A releaseSoundFlag of 1 turns off the first primarySoundPool's release sample on key up.
            releaseSoundFlag = 1;
            // Sound state is saved before the fade and octave selection run.
            saveSoundState();
            startFadeTen();
            selectOctaveRange();
            // Only the synth brass background gets ic_bg1. Every other option is reset to ic_bg,
            // so exactly one option shows as selected.
            preset3Button.setBackgroundResource(R.drawable.ic_bg1);
            preset5Button.setBackgroundResource(R.drawable.ic_bg);
            preset2Button.setBackgroundResource(R.drawable.ic_bg);
            preset6Button.setBackgroundResource(R.drawable.ic_bg);
            preset4Button.setBackgroundResource(R.drawable.ic_bg);
            instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);
            preset1Button.setBackgroundResource(R.drawable.ic_bg);
            instruments2Button.setBackgroundResource(R.drawable.ic_bg);
        }
    }

    /**
     * Waits 80 ms on the handler of the thread that posts this task, then fades the layer tone
     * stream. A Handler created with no Looper argument needs that thread to have a Looper.
     */
    public class LayerToneFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            // Steps the stream's volume down to zero.
            @Override
            public void run() {
                // Runs 100 steps of 0.01 in one pass. The float may end slightly below zero, and
                // the loop stops as soon as volume is no longer positive.
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    secondarySoundPool.setVolume(layerToneStream, this.volume, this.volume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade as the other fade tasks, here applied to the main sound stream on
     * the primary pool.
     */
    public class MainSoundFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    primarySoundPool.setVolume(mainSoundStream, this.volume, this.volume);
                }
            }
        }
    }

    public class LayerNoteFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    secondarySoundPool.setVolume(layerNoteStream, this.volume, this.volume);
                }
            }
        }
    }

    public class MainToneFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    primarySoundPool.setVolume(mainToneStream, this.volume, this.volume);
                }
            }
        }
    }

    public class PianoPressTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, final MotionEvent event) {
            float pressure = event.getPressure();

            // Several play blocks below can run for a single
            // press, each starting streams on both pools and overwriting mainStreamId and
            // layerStreamId, so only the last stream ids started stay recorded.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    playbackRate = 1.0F;
                    currentSoundId = hiHatSoundId;
                    if (bank2On) {
                        int layerSoundId = drumLayerSoundId;
                    }
                    // Light touches scale the note volume by pressure.
                    if (pressureMode == 1) {
                        // Only pressures under 0.04 rescale the volume, mapping 0 to 0.04 onto 0
                        // to 1.5; for example, 0.02 gives 0.75. Firmer presses keep whatever
                        // pressureVolume was last set, which starts at 1.0.
                        if (pressure < 0.04F) {
                            pressureVolume = pressure * 37.5F;
                        }
                    }
                    // The main note always plays at rate 1.0 for drums, while the layer on the
                    // secondary pool uses playbackRate, which is also 1.0 here.
                    mainStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    keyHeld = true;
                    if (bank2On) {
                        layerStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                        layerPlaying = true;
                    }
                }
                if (!drumsMuted) {
                    currentSoundId = altSoundId;
                    // A rate of 2/3 lowers the pitch; SoundPool accepts rates from 0.5 to 2.0
                    // only.
                    playbackRate = 0.6666667F;

                    if (bank2On) {
                        // Setting sustainSoundId here changes which sample the layer stream and
                        // every later press use, until another branch sets it again.
                        sustainSoundId = altNoteTrack;

                        if (pressureMode == 1) {
                            if (pressure < 0.04F) {
                                pressureVolume = pressure * 37.5F;
                            }
                        }
                        mainStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 0.6666667F);
                        keyHeld = true;
                        if (bank2On) {
                            layerStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                            layerPlaying = true;
                        }
                    }
                    if (pressureMode == 1) {
                        if (pressure < 0.04F) {
                            pressureVolume = pressure * 37.5F;
                        }
                    }
                    mainStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, playbackRate);
                    keyHeld = true;
                    if (bank2On) {
                        layerStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                        layerPlaying = true;
                    }
                }

                // This runs for every instrument, after any branch above, so baseRate and
                // baseSoundId are what the final play calls use.
                playbackRate = baseRate;
                currentSoundId = baseSoundId;
                if (bank2On) {
                    sustainSoundId = altSoundBase;

                    if (pressureMode == 1) {
                        if (pressure < 0.04F) {
                            pressureVolume = pressure * 37.5F;
                        }
                    }
                    mainStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, playbackRate);
                    keyHeld = true;
                    if (bank2On) {
                        layerStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                        layerPlaying = true;
                    }
                }

                if (pressureMode == 1) {
                    if (pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                }
                mainStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, playbackRate);
                keyHeld = true;
                if (bank2On) {
                    layerStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                    layerPlaying = true;
                }
            }
            // The drag handling is skipped while touchState2 is 1.
            if (event.getAction() == MotionEvent.ACTION_MOVE && touchState2 != 1) {
                touchX = event.getRawX();
                touchY = event.getY();
                // Both edge checks read the width and X of the first and last key buttons, so
                // those buttons must already be laid out, or both values are 0.
                if (((double) touchX) > AppUtils.keyBound((double) firstKeyButton.getWidth(), (double) firstKeyButton.getWidth(), (double) firstKeyButton.getWidth(), 0.125d, (double) firstKeyButton.getX(), (double) firstKeyButton.getX(), (double) firstKeyButton.getX())) {
                    AppUtils.keyBoundNext((double) lastKeyButton.getWidth(), (double) lastKeyButton.getWidth(), (double) lastKeyButton.getWidth(), 0.125d, (double) lastKeyButton.getX(), (double) lastKeyButton.getX(), (double) lastKeyButton.getX());
                }
                // touchState is set to 1 after the first move, so playF2Key runs only from the
                // second move event on.
                if (touchState != 0) {
                    playF2Key();
                }
                touchState = 1;
                onKeyDragged();
            }
            // When altPressMode is not 1, the key's release sample and
            // fades run here, and resetPlayback can run up to three times in one pass.
            if (event.getAction() == MotionEvent.ACTION_UP && altPressMode != 1) {
                if (touchState != 0) {
                    if (playMode != 1) {
                        // The drum pool release reuses the press volume and rate, so it matches
                        // the loudness of the note that started it.
                        drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, playbackRate);
                        startFadeOut();
                    }
                    if (sustainState != 1) {
                        if (bank2On) {
                            releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                            fadeOutSustain();
                        }
                        keyHeld = false;
                        resetPlayback();
                    }
                    keyHeld = false;
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    startFadeOut();
                }
                keyHeld = false;
                resetPlayback();
            }
            // When altPressMode is neither 0 nor 1, both UP blocks run and startFadeOut is called
            // twice.
            if (event.getAction() == MotionEvent.ACTION_UP && altPressMode != 0) {
                startFadeOut();
            }
            // ACTION_CANCEL is sent when a parent takes over the gesture; without this,
            // cancelled touches would leave both main and sustain streams sounding.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startFadeOut();
                fadeOutSustain();
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling also
            // runs.
            return false;
        }
    }

    public class LayerKeyFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    secondarySoundPool.setVolume(layerKeyStream, this.volume, this.volume);
                }
            }
        }
    }

    public class MainKeyFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    primarySoundPool.setVolume(mainKeyStream, this.volume, this.volume);
                }
            }
        }
    }

    public class MainChordFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    primarySoundPool.setVolume(mainChordStream, this.volume, this.volume);
                }
            }
        }
    }

    /**
     * Switches to the accordion: the state is saved and applied before the icons change, and only
     * the accordion icon gets the selected background.
     */
    public class AccordionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            instrumentName = "accordion";
            // playMode 1 makes ACTION_UP skip the drum pool release sample.
            playMode = 1;
            saveSoundState();
            resetPlayback();
            selectOctaveRange();
            preset1Button.setBackgroundResource(R.drawable.ic_bg1);
            preset2Button.setBackgroundResource(R.drawable.ic_bg);
            preset3Button.setBackgroundResource(R.drawable.ic_bg);
            preset6Button.setBackgroundResource(R.drawable.ic_bg);
            preset4Button.setBackgroundResource(R.drawable.ic_bg);
            instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);
            preset5Button.setBackgroundResource(R.drawable.ic_bg);
            instruments2Button.setBackgroundResource(R.drawable.ic_bg);
        }
    }

    /**
     * Long press stores the current instrument and mode in the application object before leaving
     * the screen, so the next screen can read them.
     */
    public class ShareStateLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Bank two (bank2On) is forced on before it is copied, so the stored state
            // always has it set to true.
            bank2On = true;
            bankMode = 2;
            ((Constant) getApplication()).previous = 1;
            ((Constant) getApplication()).playerMode = bankMode;
            ((Constant) getApplication()).primaryInstrument = soundSwitch;
            ((Constant) getApplication()).primaryFlag = soundSus;
            ((Constant) getApplication()).instrumentName = instrumentName;
            ((Constant) getApplication()).playMode = playMode;
            ((Constant) getApplication()).extraFlag = bank2On;
            // Playback is stopped before leaving so nothing keeps sounding after the screen
            // changes.
            if (isPlaying) {
                stopPlayback();
            }
            // The application object must be a Constant, or each of these casts throws
            // ClassCastException.
            if (adCounter < 1) {
                ((Constant) getApplication()).adCounterFlag = 1;
            }
            ((Constant) getApplication()).adCounterFlag = 0;
            nextScreen = 1;
            // Reads the field into a local once, so the null check and the call act on the same
            // object.
            c.b.b.a.a.x.a_2 ad = adListener;
            if (ad != null) {
                ad.d(Single_Piano_Activity.this);
            } else {
                // With no adListener loaded, the next screen opens at once.
                openNextScreen();
            }
            // Returning false does not consume the long press, so a click may still be delivered
            // to the view afterwards.
            return false;
        }
    }

    public class MainNoteFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    primarySoundPool.setVolume(mainNoteStream, this.volume, this.volume);
                }
            }
        }
    }

    /**
     * Loads the two release-note samples into drumSoundPool. The sleep blocks only the thread that
     * runs this task.
     */
    public class ReleaseNoteLoader implements Runnable {

        @Override
        public void run() {
            // Priority 1 is passed to load(). The ids returned here are what the ACTION_UP
            // handlers later pass to drumSoundPool.play().
            releaseNoteId = drumSoundPool.load(getApplicationContext(), releaseNoteRes, 1);
            secondReleaseNoteId = drumSoundPool.load(getApplicationContext(), secondReleaseNoteRes, 1);
            try {
                // An interrupt during this pause is logged, and the task then ends normally.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public ReleaseNoteLoader() {
            Log.d("Enter Raw Music", "Enter Raw Music..8");
        }
    }

    /**
     * Each fader class has the same shape. It waits 80 ms on the current thread's Handler, then
     * lowers one stream's volume. The no-argument Handler needs a Looper on the calling thread.
     */
    public class AltSustainFader implements Runnable {

        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            /**
             * A new FadeStep is built for each fade, so every fade starts again from 1.0.
             */
            public float volume = 1.0F;

            @Override
            public void run() {
                // All steps run inside a single run() call, with no delay between them. The volume
                // moves from 1.0 down in steps of 0.01, about 100 steps, and ends at or just below
                // zero.
                while (volume > 0) {
                    // The compound assignment narrows the double result back to float.
                    volume -= .01;
                    secondarySoundPool.setVolume(altSustainStreamId, volume, volume);
                }
            }
        }
    }

    public class NoteSustainFader implements Runnable {

        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= .01;
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }

    public class PendingStreamFader implements Runnable {

        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= .01;
                    primarySoundPool.setVolume(pendingStreamId, volume, volume);
                }
            }
        }
    }

    /** The rate key 18 last played at; its piece named it keyRate, the E-flat key's rate here. */
    public float padKeyRate;

    /**
     * Touch handler for the first key. It plays the attack on primarySoundPool and, with bank
     * two on, a sustain layer on secondarySoundPool.
     */
    public class FoKeyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Pressure is read once per event and is used only when the event is ACTION_DOWN.
            float pressureVal = event.getPressure();
            // Only plain action codes are compared. ACTION_POINTER_DOWN and ACTION_POINTER_UP from
            // extra fingers match none of these branches.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    padKeyRate = 1.0F;
                    currentSoundId = drumSoundId;
                    if (bank2On) {
                        sustainSoundId = drumSustainSoundId;
                    }
                    // Only touches lighter than 0.04 are scaled. For example, 0.02 * 37 = 0.74,
                    // and the upper bound is just under 0.04 * 37 = 1.48. Firmer touches keep the
                    // previous pressureVolume.
                    if (pressureMode == 1 && pressureVal < .04f) {
                        pressureVolume = pressureVal * 37.0F;
                    }
                    // SoundPool.play returns 0 when the sound cannot be played. That 0 is stored
                    // here as the stream id, and a later setVolume on it has no effect.
                    keyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    keyPressed = true;
                    if (bank2On) {
                        // The sustain layer plays at secondaryVolume and is not scaled by
                        // pressure.
                        keySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, padKeyRate);
                        sustainPlaying = true;
                    }
                }

                padKeyRate = baseVolume;
                currentSoundId = pianoSoundId;
                if (bank2On) {
                    sustainSoundId = altSoundBase;
                }
                if (pressureMode == 1 && pressureVal < .04f) {
                    pressureVolume = pressureVal * 37.0F;
                }
                keyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, padKeyRate);
                keyPressed = true;
                if (bank2On) {
                    keySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, padKeyRate);
                    sustainPlaying = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Drag handling runs only when touchState2 is 1.
                if (touchState2 == 1) {
                    // The raw X is a screen coordinate, but getX() on the buttons is relative to
                    // their parent. The two match only when the parent starts at the screen's left
                    // edge.
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double rightX = keyButton8.getX();
                    double rightWidth = keyButton8.getWidth();
                    double rightEdge = AppUtils.keyBound(rightWidth, rightWidth, rightWidth, 1.05, rightX, rightX, rightX);
                    if (touchX > rightEdge) {
                        double leftX = keyButton5.getX();
                        double leftWidth = keyButton5.getWidth();
                        boolean pastLeftEdge = touchX > rightEdge - leftWidth * 1.05;
                    }
                    // A hold that is already in progress is stopped before a new one begins, so
                    // only one hold runs at a time.
                    if (touchState != 0) {
                        stopHeldNote();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            // Which release steps run depends on altPressMode, touchState, playMode and
            // sustainState. resetPlayback() can run more than once during one ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        if (playMode == 1) {
                            // The release note plays at the same volume and rate as the attack, so
                            // it matches the key that was pressed.
                            drumSoundPool.play(releaseNoteId, pressureVolume, pressureVolume, 0, 0, padKeyRate);
                            startKeyFade();
                        }
                        if (sustainState == 1) {
                            if (bank2On) {
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, padKeyRate);
                                startSustainFade();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode == 0) {
                        startKeyFade();
                    }
                    resetPlayback();
                }
                if (altPressMode == 0) {
                    startKeyFade();
                }
                resetPlayback();
            }
            // On a cancelled gesture both the key and the sustain fade out, but resetPlayback() is
            // not called.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startKeyFade();
                startSustainFade();
            }

            // Returning false lets the view's own touch handling run as well. For a clickable view
            // such as a Button, that keeps the later events of the gesture arriving here.
            return false;
        }
    }

    public class DrumSustainFader implements Runnable {

        @Override
        public void run() {
            // Start the fade 80 ms later
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0) {
                    volume -= .01;
                    secondarySoundPool.setVolume(drumActiveStream, volume, volume);
                }
            }
        }
    }

    /**
     * Switches to the trumpet. The state is saved and reset before the octave range is chosen,
     * then the trumpet background is highlighted and the others are set back to the plain
     * background.
     */
    public class InstrumentSelectListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            instrumentName = "trumpet";
            playMode = 1;
            saveSoundState();
            resetPlayback();
            selectOctaveRange();

            preset5Button.setBackgroundResource(R.drawable.ic_bg1);

            preset1Button.setBackgroundResource(R.drawable.ic_bg);
            preset6Button.setBackgroundResource(R.drawable.ic_bg);
            preset3Button.setBackgroundResource(R.drawable.ic_bg);
            preset4Button.setBackgroundResource(R.drawable.ic_bg);
            // instrumentsMainLabel gets the focused button drawable, not ic_bg1.
            instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);
            instruments2Button.setBackgroundResource(R.drawable.ic_bg);
            preset2Button.setBackgroundResource(R.drawable.ic_bg);
        }
    }

    /**
     * Touch handler for the second key. It follows the same pattern as FoKeyTouchListener but uses
     * the second-key stream ids, rates and release sounds.
     */
    public class KeyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pressureVal = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    secondKeyRate = 1.0F;
                    currentSoundId = secondDrumSoundId;
                    if (bank2On) {
                        int drumSustain = secondDrumSustainSoundId;
                    }
                    if (velocityMode == 1 && pressureVal < .04f) {
                        // The scale factor here is 37.5, not 37. A touch just under 0.04 gives
                        // just under 1.5.
                        pressureVolume = pressureVal * 37.5F;
                    }
                    secondKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    secondKeyPressed = true;
                    if (bank2On) {
                        secondKeySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                        secondSustainPlaying = true;
                    }
                }
                if (!octaveShifted) {
                    currentSoundId = pianoSoundId;
                    // A rate of 0.625 is within SoundPool's 0.5–2.0 range.
                    secondKeyRate = 0.625F;
                    if (bank2On) {
                        sustainSoundId = pianoSustainSoundId;
                        if (velocityMode == 1 && pressureVal < .04f) {
                            pressureVolume = pressureVal * 37.5F;
                        }
                        // This call passes the literal 0.625F, which is the same value as
                        // secondKeyRate set just above.
                        secondKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 0.625F);
                        secondKeyPressed = true;
                        if (bank2On) {
                            secondKeySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                            secondSustainPlaying = true;
                        }
                    }
                    if (velocityMode == 1 && pressureVal < .04f) {
                        pressureVolume = pressureVal * 37.5F;
                    }
                    secondKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, secondKeyRate);
                    secondKeyPressed = true;
                    if (bank2On) {
                        secondKeySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                        secondSustainPlaying = true;
                    }
                }
                secondKeyRate = secondPianoRate;
                currentSoundId = secondPianoSoundId;
                if (bank2On) {
                    sustainSoundId = secondPianoSustainSoundId;
                    if (velocityMode == 1 && pressureVal < .04f) {
                        pressureVolume = pressureVal * 37.5F;
                    }
                    secondKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, secondKeyRate);
                    secondKeyPressed = true;
                    if (bank2On) {
                        secondKeySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                        secondSustainPlaying = true;
                    }
                }

                if (velocityMode == 1 && pressureVal < .04f) {
                    pressureVolume = pressureVal * 37.5F;
                }
                secondKeyStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, secondKeyRate);
                secondKeyPressed = true;
                if (bank2On) {
                    secondKeySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                    secondSustainPlaying = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (scrollDirection == 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double rightX = secondButtonRight.getX();
                    double rightWidth = secondButtonRight.getWidth();
                    // The edge is computed from secondButtonRight, not from the first key's
                    // buttons.
                    double rightEdge = AppUtils.keyBound(rightWidth, rightWidth, rightWidth, 1.05, rightX, rightX, rightX);
                    if (touchX > rightEdge) {
                        Log.d("Enter Click..", "Enter Click..9..");
                        double leftX = secondButtonLeft.getX();
                        double leftWidth = secondButtonLeft.getWidth();
                        boolean pastLeftEdge = touchX > rightEdge - leftWidth * 1.05;
                    }
                    if (touchState != 0) {
                        Log.d("Enter Click..", "Enter Click..10..");
                        stopSecondHeldNote();
                    }
                    touchState = 1;
                    beginKeyHold();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.d("Enter Click..", "Enter Click..11..");
                if (releaseMode == 1) {
                    Log.d("Enter Click..", "Enter Click..12..");
                    if (touchState == 0) {
                        Log.d("Enter Click..", "Enter Click..13..");
                        if (playMode == 1) {
                            Log.d("Enter Click..", "Enter Click..14..");
                            // The second key's release note uses secondReleaseNoteId, which
                            // ReleaseNoteLoader loads.
                            drumSoundPool.play(secondReleaseNoteId, pressureVolume, pressureVolume, 0, 0, secondKeyRate);
                            startSecondKeyFade();
                        }
                        if (sustainState == 1) {
                            Log.d("Enter Click..", "Enter Click..15..");
                            if (bank2On) {
                                releaseSoundPool.play(secondReleaseSoundId, secondaryVolume, secondaryVolume, 0, 0, secondKeyRate);
                                startSecondSustainFade();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (releaseMode == 0) {
                        Log.d("Enter Click..", "Enter Click..16..");
                        startSecondKeyFade();
                    }
                    resetPlayback();
                }
                if (releaseMode == 0) {
                    Log.d("Enter Click..", "Enter Click..17..");
                    startSecondKeyFade();
                }
                resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                Log.d("Enter Click..", "Enter Click..18..");
                startSecondKeyFade();
                startSecondSustainFade();
            }

            // As in FoKeyTouchListener, returning false lets the button's own handling keep the
            // gesture's later events arriving.
            return false;
        }
    }

    /**
     * Each fade task waits 80 ms on a Handler bound to the calling thread's Looper. It then runs a
     * FadeLoop that lowers one stream's volume from 1.0 toward 0.
     */
    public class KeyAltFadeTaskKeyAltStreamId implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float volume = 1.0F;

            // Steps the stream volume down to silence.
            @Override
            public void run() {
                // All of the roughly 100 steps of 0.01 run inside this one call, with no delay
                // between them. The stream ends at or just under zero volume.
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(keyAltStreamId, volume, volume);
                }
            }
        }
    }

    public class SustainFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(sustainStreamId, volume, volume);
                }
            }
        }
    }

    public class CurrentStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    primarySoundPool.setVolume(currentStreamId, volume, volume);
                }
            }
        }
    }

    public class PitchVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Seek bar progress maps linearly to volume, so 50 becomes 0.5 and 100 becomes 1.0.
            // The same value goes to both pressureVolume and currentPitchVolume.
            pressureVolume = currentPitchVolume = progress / 100.0F;
            bank1VolumeProgress = bank1SeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * This listener handles the first key. The action codes are the MotionEvent constants: 0 down,
     * 1 up, 2 move, 3 cancel.
     */
    public class AKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            // On a press, the drum branch plays its hit. Because there is no else, the high-key
            // note below is then also played with the same touch.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (instrumentName.equals("drums")) {
                    pitchOffset = 1.0F;
                    currentSoundId = rimSoundId;
                    if (bank2On) {
                        sustainSoundId = firstKeyDrumSustainId;
                    }
                    // Soft touches scale the volume by pressure
                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    // The drum hit plays at a fixed rate of 1.0. Its stream ID is overwritten by
                    // the high-key play that follows.
                    firstKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    firstKeyPlaying = true;
                    if (bank2On) {
                        // The secondary layer uses its own fixed secondaryVolume and ignores touch
                        // pressure.
                        firstKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, pitchOffset);
                        firstKeySustainPlaying = true;
                    }
                }
                // From this point the key's rate is highKeyRate, which is also used for the
                // secondary layer and for the release sounds on lift.
                pitchOffset = highKeyRate;
                currentSoundId = altSoundId;
                if (bank2On) {
                    sustainSoundId = altNoteTrack;
                }
                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }
                // pitchOffset is passed as the playback rate argument of SoundPool.play. Priority
                // is 0 and the loop count is 0, so the note plays once.
                firstKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, pitchOffset);
                firstKeyPlaying = true;
                if (bank2On) {
                    firstKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, pitchOffset);
                    firstKeySustainPlaying = true;
                }
            }

            // Moves are only tracked while touchState2 is 1.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchState2 == 1) {
                    // The X coordinate is screen-relative (raw), while the key positions come from
                    // getX, which is relative to the parent. The Y coordinate is view-relative.
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double lastTouchX = touchX;
                    double keyX = keyButton9.getX();
                    double keyWidth = keyButton9.getWidth();
                    // The bounds use an eighth (0.125) of the key width as the fraction.
                    double leftEdge = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX);
                    if (touchX > leftEdge) {
                        double nextTouchX = lastTouchX;
                        double nextKeyX = keyButton11.getX();
                        double nextKeyWidth = keyButton11.getWidth();
                        double rightEdge = AppUtils.keyBoundNext(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.125, nextKeyX, nextKeyX, nextKeyX);
                        int position = nextTouchX > rightEdge ? 1 : nextTouchX == rightEdge ? 0 : -1;
                    }
                    // The high key plays only on the first move after touchState was 0. Setting
                    // touchState to 1 afterwards prevents retriggering on later moves.
                    if (touchState == 0) {
                        playHighKey();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            // On lift, resetPlayback can run more than once for a single event, depending on which
            // nested branches match, so it must tolerate repeated calls.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        if (playMode == 1) {
                            // In playMode 1, the lift plays the key's drum sound through
                            // drumSoundPool and then fades the right-hand keys.
                            drumSoundPool.play(firstKeyDrumSoundId, pressureVolume, pressureVolume, 0, 0, pitchOffset);
                            fadeOutRightKeys();
                        }
                        if (sustainState == 1) {
                            if (bank2On) {
                                // The release sample plays only when sustainState is 1 and bank two
                                // is on.
                                releaseSoundPool.play(firstKeyReleaseSoundId, secondaryVolume, secondaryVolume, 0, 0, pitchOffset);
                                fadeOutLeftKeys();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode == 0) {
                        fadeOutRightKeys();
                    }
                    resetPlayback();
                }
                if (altPressMode == 0) {
                    fadeOutRightKeys();
                }
                resetPlayback();
            }

            // On cancel, both key groups fade, but resetPlayback is not called.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fadeOutRightKeys();
                fadeOutLeftKeys();
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }

    public class SampleFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(sampleStreamId, volume, volume);
                }
            }
        }
    }

    public class PianoFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    secondarySoundPool.setVolume(pianoStreamId, volume, volume);
                }
            }
        }
    }

    public class DrumPlayedFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0.0F) {
                    volume = (float) (volume - 0.01);
                    primarySoundPool.setVolume(drumPlayedStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Selecting tenor sax saves and refreshes the sound state before the octave range is chosen.
     * After that, only this tab gets the highlighted background.
     */
    public class TenorSaxClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            instrumentName = "tenorsax";
            playMode = 1;
            saveSoundState();
            resetPlayback();
            selectOctaveRange();
            preset4Button.setBackgroundResource(R.drawable.ic_bg1);
            preset6Button.setBackgroundResource(R.drawable.ic_bg);
            preset3Button.setBackgroundResource(R.drawable.ic_bg);
            preset1Button.setBackgroundResource(R.drawable.ic_bg);
            preset5Button.setBackgroundResource(R.drawable.ic_bg);
            instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);
            preset2Button.setBackgroundResource(R.drawable.ic_bg);
            instruments2Button.setBackgroundResource(R.drawable.ic_bg);
        }
    }

    /**
     * This is the second key's listener. It uses the same action codes as the first, but several
     * of its conditions are negated.
     */
    public class SecondKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The drum hit plays first. Without an else, the later blocks can play further
                // notes over the same stream fields on the same touch.
                if (instrumentName.equals("drums")) {
                    panPosition = 1.0F;
                    currentSoundId = secondKeyDrumHit;
                    if (bank2On) {
                        int drumSustain = secondKeyDrumSustainId;
                    }
                    // Soft touches scale the volume by pressure
                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    secondKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    secondKeyPlaying = true;
                    if (bank2On) {
                        secondKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                        secondKeySustainPlaying = true;
                    }
                }
                // When skipHighKey is false, the high note can be played twice: once inside the
                // bank-two block and once after it. Each play replaces the stored stream ID.
                if (!skipHighKey) {
                    currentSoundId = highKeySoundId;
                    panPosition = 0.593F;
                    if (bank2On) {
                        sustainSoundId = altNoteTrack;
                        if (pressureMode == 1 && pressure < 0.04F) {
                            pressureVolume = pressure * 37.5F;
                        }
                        // The rate 0.593 is passed directly here, and it matches the value just
                        // stored in panPosition.
                        secondKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 0.593F);
                        secondKeyPlaying = true;
                        if (bank2On) {
                            secondKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                            secondKeySustainPlaying = true;
                        }
                    }
                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    secondKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, panPosition);
                    secondKeyPlaying = true;
                    if (bank2On) {
                        secondKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                        secondKeySustainPlaying = true;
                    }
                }
                // Finally, the C key note plays at cKeyRate. Its stream IDs are the ones left in
                // secondKeyPrimaryStream and secondKeySecondaryStream.
                panPosition = cKeyRate;
                currentSoundId = cKeySoundId;
                if (bank2On) {
                    sustainSoundId = cKeySustainId;
                    if (pressureMode == 1 && pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                    secondKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, panPosition);
                    secondKeyPlaying = true;
                    if (bank2On) {
                        secondKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                        secondKeySustainPlaying = true;
                    }
                }
                if (pressureMode == 1 && pressure < 0.04F) {
                    pressureVolume = pressure * 37.5F;
                }
                secondKeyPrimaryStream = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, panPosition);
                secondKeyPlaying = true;
                if (bank2On) {
                    secondKeySecondaryStream = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                    secondKeySustainPlaying = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Unlike the first key, moves are tracked here whenever touchState2 is not 1.
                if (touchState2 != 1) {
                    lastTouchX = event.getRawX();
                    lastTouchY = event.getY();
                    double touchX = lastTouchX;
                    double keyX = secondKeyButton.getX();
                    double keyWidth = secondKeyButton.getWidth();
                    // The bounds fraction for this key is about one sixth of its width.
                    double leftEdge = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.16665999591350555, keyX, keyX, keyX);
                    if (touchX > leftEdge) {
                        double nextTouchX = lastTouchX;
                        double nextKeyX = secondKeyNextButton.getX();
                        double nextKeyWidth = secondKeyNextButton.getWidth();
                        // The right-edge calculation passes this key's X as its first position
                        // argument, not the next key's X.
                        double rightEdge = AppUtils.keyBoundNext(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.16665999591350555, keyX, nextKeyX, nextKeyX);
                        int position = nextTouchX > rightEdge ? 1 : nextTouchX == rightEdge ? 0 : -1;
                    }
                    // The press sound plays on a move only while touchState is already nonzero.
                    if (touchState != 0) {
                        playBlackKeyPress();
                    }
                    touchState = 1;
                    updateTouchState();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // These lift branches are the inverse of the first key's: drum and release sounds
                // play when the mode flags are not 1.
                if (altPressMode != 1) {
                    if (touchState != 0) {
                        if (playMode != 1) {
                            drumSoundPool.play(secondKeyDrumSoundId, pressureVolume, pressureVolume, 0, 0, panPosition);
                            runDeferredStopIfSet();
                        }
                        if (sustainState != 1) {
                            if (bank2On) {
                                releaseSoundPool.play(secondKeyReleaseSoundId, secondaryVolume, secondaryVolume, 0, 0, panPosition);
                                fadeOutDrum();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        runDeferredStopIfSet();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    runDeferredStopIfSet();
                }
                resetPlayback();
            }

            // On cancel, any deferred stop runs and the drum fades out.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                runDeferredStopIfSet();
                fadeOutDrum();
            }
            return false;
        }
    }

    public class FadeB1Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // The stream id is read from the field on every pass, so a new play() that
                    // overwrites activeStreamB redirects the rest of this fade.
                    activity.primarySoundPool.setVolume(activity.activeStreamB, next, next);
                }
            }
        }
    }

    public class FadeD5X1Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.drumPlayId, next, next);
                }
            }
        }
    }

    /**
     * The slider progress is divided by 100, so progress 80 gives 0.8. That value becomes both
     * secondaryVolume and currentPitchVolume.
     */
    public class ReverbSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            activity.secondaryVolume = activity.currentPitchVolume = progress / 100.0F;
            // The progress is read back from bank1SeekBar, not from the seekBar argument, so this
            // listener assumes it is attached to that bar.
            activity.bank1VolumeProgress = activity.bank1SeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class DelayedFadeTaskCSoundIdO1 implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.soundIdO1, next, next);
                }
            }
        }
    }

    public class StringsModeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Single_Piano_Activity.this.instrumentName2 = "strings";
            Single_Piano_Activity.this.playMode = 1;
            // The state is saved before the levels are reset and the octave range is chosen.
            // Selecting strings also sets playMode to 1, which skips the drum pool sound on key
            // release.
            Single_Piano_Activity.this.saveSoundState();
            Single_Piano_Activity.this.resetPlayback();
            Single_Piano_Activity.this.selectOctaveRange();
            // Only preset6Button gets ic_bg1. The other tiles are set back to ic_bg and the label
            // gets the focused style.
            Single_Piano_Activity.this.preset6Button.setBackgroundResource(R.drawable.ic_bg1);
            Single_Piano_Activity.this.preset1Button.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity.this.preset3Button.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity.this.preset4Button.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity.this.preset5Button.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity.this.instrumentsMainLabel.setBackgroundResource(R.drawable.button_focused);
            Single_Piano_Activity.this.instruments2Button.setBackgroundResource(R.drawable.ic_bg);
            Single_Piano_Activity.this.preset2Button.setBackgroundResource(R.drawable.ic_bg);
        }
    }

    public class DrumTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            float pressure = event.getPressure();
            // getAction() is compared without a mask, so pointer index bits on
            // multi-touch actions make those events match none of these.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The drums branch does not return. After its own play calls, the piano steps
                // below also run on the same ACTION_DOWN.
                if (activity.instrumentName2.equals("drums")) {
                    activity.sustainVolume = 1.0F;
                    int soundId = activity.currentSoundId2 = activity.drumSoundC;
                    if (activity.bank2On) {
                        int unused = activity.shuffleIndex;
                    }
                    // Light touches scale the volume with the pressure.
                    if (activity.pressureMode == 1 && pressure < 0.04F) {
                        activity.pressureVolume = pressure * 37.5F;
                    }
                    float volume = activity.pressureVolume;
                    // The play arguments are left volume, right volume, priority 0, loop 0 (play
                    // once) and rate. The returned stream id overwrites drumSoundAlt, so only the
                    // latest stream stays reachable through that field.
                    activity.drumSoundAlt = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, 1.0F);
                    activity.isLooping = true;
                    if (activity.bank2On) {
                        float secondary = activity.secondaryVolume;
                        // The secondary layer plays at the reverb slider level, with sustainVolume
                        // passed as the playback rate.
                        activity.pianoStreamId2 = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.sustainVolume);
                        activity.keyHeld = true;
                    }
                }
                // pressRate (0.561) is stored in sustainVolume and then used as the rate of every
                // later play call in this touch.
                float rate = activity.sustainVolume = activity.pressRate;
                int soundId = activity.currentSoundId2 = activity.pianoSoundId;
                if (activity.bank2On) {
                    activity.sustainSoundId = activity.altSoundBase;
                    if (activity.pressureMode == 1 && pressure < 0.04F) {
                        activity.pressureVolume = pressure * 37.5F;
                    }
                    float volume = activity.pressureVolume;
                    activity.drumSoundAlt = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, rate);
                    activity.isLooping = true;
                    if (activity.bank2On) {
                        float secondary = activity.secondaryVolume;
                        activity.pianoStreamId2 = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.sustainVolume);
                        activity.keyHeld = true;
                    }
                }
                if (activity.pressureMode == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 37.5F;
                }
                float volume = activity.pressureVolume;
                // This play uses currentSoundId2 as it was last set above, which is pianoSoundId
                // on every path through this block.
                activity.drumSoundAlt = activity.primarySoundPool.play(activity.currentSoundId2, volume, volume, 0, 0, activity.sustainVolume);
                activity.isLooping = true;
                if (activity.bank2On) {
                    float secondary = activity.secondaryVolume;
                    activity.pianoStreamId2 = activity.secondarySoundPool.play(activity.sustainSoundId, secondary, secondary, 0, 0, activity.sustainVolume);
                    activity.keyHeld = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // When touchState2 is 1, move events are ignored.
                if (activity.touchState2 != 1) {
                    activity.touchX = event.getRawX();
                    activity.touchY = event.getY();
                    double touchX = activity.touchX;
                    double keyX = activity.keyButton17.getX();
                    double keyWidth = activity.keyButton17.getWidth();
                    // The computed edges do not affect anything after them. Only the touchState
                    // check below changes state on a move.
                    double leftEdge = AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX);
                    if (touchX > leftEdge) {
                        double innerX = activity.keyButton13.getX();
                        double innerWidth = activity.keyButton13.getWidth();
                        double innerEdge = AppUtils.keyBoundNext(innerWidth, innerWidth, innerWidth, 0.125, innerX, innerX, innerX);
                    }
                    // A move plays D5 only if an earlier move already set touchState, so the first
                    // move after a fresh state only marks the hold.
                    if (activity.touchState != 0) {
                        activity.playKeyD5();
                    }
                    activity.touchState = 1;
                    activity.beginTouchHold();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The nested blocks do not return, so resetPlayback can run up to four times on
                // one ACTION_UP. Any code added to it must tolerate repeated calls.
                if (activity.altPressMode != 1) {
                    if (activity.touchState != 0) {
                        if (activity.playMode != 1) {
                            // In any mode other than 1, releasing a key plays the drum pool sound
                            // at the current pressure volume and rate.
                            float volume = activity.pressureVolume;
                            activity.drumSoundPool.play(activity.drumSoundId, volume, volume, 0, 0, activity.sustainVolume);
                            activity.fadeStream7IfPending();
                        }
                        // The release sample plays only while sustainState is not 1 and bank two
                        // is on.
                        if (activity.sustainState != 1) {
                            if (activity.bank2On) {
                                float secondary = activity.secondaryVolume;
                                activity.releaseSoundPool.play(activity.releaseSoundId, secondary, secondary, 0, 0, activity.sustainVolume);
                                activity.postPendingF4Task();
                            }
                            activity.resetPlayback();
                        }
                        activity.resetPlayback();
                    }
                    if (activity.altPressMode != 0) {
                        activity.fadeStream7IfPending();
                    }
                    activity.resetPlayback();
                }
                if (activity.altPressMode != 0) {
                    activity.fadeStream7IfPending();
                }
                activity.resetPlayback();
            }
            // On ACTION_CANCEL only the fades are started and no release sample plays.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                activity.fadeStream7IfPending();
                activity.postPendingF4Task();
            }
            // Returning false leaves the event to the view's own touch handling.
            return false;
        }
    }

    public class PressureVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            // The volume slider overwrites pressureVolume, and light touches overwrite it again on
            // the next ACTION_DOWN while pressureMode is 1.
            activity.pressureVolume = activity.noteVolumeLow = progress / 100.0F;
            activity.bank2VolumeProgress = activity.bank2SeekBar.getProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class FadeL0Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    // sampleSetIndex is passed as a stream id to secondarySoundPool.
                    activity.secondarySoundPool.setVolume(activity.sampleSetIndex, next, next);
                }
            }
        }
    }

    public class FadeW1Task implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.activeStreamId2, next, next);
                }
            }
        }
    }

    public class FadeOutVoiceFourTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (true) {
                    float current = volume;
                    if (!(current > 0.0F)) {
                        return;
                    }
                    float next = (float) ((double) current - 0.01);
                    volume = next;
                    Single_Piano_Activity activity = Single_Piano_Activity.this;
                    activity.primarySoundPool.setVolume(activity.soundIdP0, next, next);
                }
            }
        }
    }

    public class ReleasingKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Single_Piano_Activity activity = Single_Piano_Activity.this;
            float pressure = event.getPressure();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (activity.instrumentName2.equals("drums")) {
                    activity.volumeLevel2 = 1.0F;
                    activity.currentSoundId2 = activity.keyPressSoundId2;
                }
                boolean bank2On = activity.bank2On;
                if (bank2On) {
                    activity.sustainSoundId = activity.pianoSustainSoundId;
                }
                if (activity.pressureMode == 1 && pressure < 0.04F) {
                    activity.pressureVolume = pressure * 37.5F;
                }
                // defaultVolumeScale becomes the rate for both play calls below, replacing the 1.0
                // set for drums.
                float rate = activity.volumeLevel2 = activity.defaultVolumeScale;
                // On ACTION_DOWN the sound id is always replaced by altSoundIdJ here, so the drums
                // assignment above does not decide which sound plays.
                int soundId = activity.currentSoundId2 = activity.altSoundIdJ;
                if (bank2On) {
                    int unused = activity.altNoteTrack;
                }
                float volume = activity.pressureVolume;
                activity.fadeStreamIdB = activity.primarySoundPool.play(soundId, volume, volume, 0, 0, rate);
                activity.fadeLoopPending = true;
                if (activity.bank2On) {
                    // sustainSoundId is reassigned to altNoteTrack, replacing pianoSustainSoundId
                    // set a few lines earlier.
                    int trackId = activity.sustainSoundId = activity.altNoteTrack;
                    float secondary = activity.secondaryVolume;
                    activity.loopStreamId = activity.secondarySoundPool.play(trackId, secondary, secondary, 0, 0, activity.volumeLevel2);
                    activity.pressedFlagG = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (activity.touchState2 != 1) {
                    activity.touchX = event.getRawX();
                    activity.touchY = event.getY();
                    // C keys are released only when the raw x is at or left of keyButton3's x.
                    // getRawX is in screen coordinates while getX is relative to the parent view,
                    // so the two match only when the parent sits at the screen origin.
                    if (!(activity.touchX > activity.keyButton3.getX())) {
                        if (activity.touchState != 0) {
                            activity.releaseCKeys();
                        }
                        activity.touchState = 1;
                        activity.beginTouchHold();
                    }
                }
            }
            // As in the drum listener, resetPlayback may run several times for a single ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (activity.altPressMode != 1) {
                    if (activity.touchState != 0) {
                        if (activity.playMode != 1) {
                            float volume = activity.pressureVolume;
                            // cKeySoundId plays on release in any mode other than 1, after which
                            // all fades start.
                            activity.drumSoundPool.play(activity.cKeySoundId, volume, volume, 0, 0, activity.volumeLevel2);
                            activity.fadeOutAll();
                        }
                        if (activity.sustainState != 1) {
                            if (activity.bank2On) {
                                float secondary = activity.secondaryVolume;
                                activity.releaseSoundPool.play(activity.altSoundId, secondary, secondary, 0, 0, activity.volumeLevel2);
                                activity.releaseSecondaryKey();
                            }
                            activity.resetPlayback();
                        }
                        activity.resetPlayback();
                    }
                    if (activity.altPressMode != 0) {
                        activity.fadeOutAll();
                    }
                    activity.resetPlayback();
                }
                if (activity.altPressMode != 0) {
                    activity.fadeOutAll();
                }
                activity.resetPlayback();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                activity.fadeOutAll();
                activity.releaseSecondaryKey();
            }
            return false;
        }
    }
	
	public class KeyTouchListener2 implements View.OnTouchListener
	{
		public KeyTouchListener2()
		{
		}
		
		/**
		 * Returning false at the end leaves the event unconsumed, so the view's own touch handling
		 * still runs after this listener.
		 */
		public boolean onTouch(View view, MotionEvent motionEvent)
		{
			float pressure = motionEvent.getPressure();
			// The drum, alternate-key and low-sound blocks below are not
			// exclusive: the low-sound block always runs, so one press can start several streams.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
			{
				if (instrumentName2.equals("drums"))
				{
					primaryPlaybackRate = 1.0F;
					currentSoundId = drumSoundId;
					if (bank2On)
					{
						// read but not used
						int fallbackSoundId = drumSoundFallback;
					}
					// very light touches scale the key volume by their pressure
					if (pressureMode == 1 && pressure < 0.04F)
					{
						// Example: pressure 0.02 gives 0.02 * 37.5 = 0.75, and values approaching
						// 0.04 approach 1.5.
						pressureVolume = pressure * 37.5F;
					}
					// Priority 0, loop 0 (play once) at normal rate; the returned stream id is
					// kept so later volume and fade calls can target this note.
					primaryStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
					keyPlaying = true;
					if (bank2On)
					{
						// The secondary layer is played at primaryPlaybackRate, so the two layers
						// stay at the same pitch.
						secondaryStreamId = secondarySoundPool.play(secondarySoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
						secondaryPlaying = true;
					}
				}
				if (!alternateKeys)
				{
					currentSoundId = altSoundId;
					// Both the primary and the secondary layer in this block use this rate.
					primaryPlaybackRate = 0.528F;
					if (bank2On)
					{
						secondarySoundId = altSecondarySoundId;
						if (pressureMode == 1 && pressure < 0.04F)
						{
							pressureVolume = pressure * 37.5F;
						}
						primaryStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
						keyPlaying = true;
						if (bank2On)
						{
							secondaryStreamId = secondarySoundPool.play(secondarySoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
							secondaryPlaying = true;
						}
					}
					if (pressureMode == 1 && pressure < 0.04F)
					{
						pressureVolume = pressure * 37.5F;
					}
					primaryStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
					keyPlaying = true;
					if (bank2On)
					{
						secondaryStreamId = secondarySoundPool.play(secondarySoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
						secondaryPlaying = true;
					}
				}
				// drumVolume is used here as a playback rate, not as a volume.
				primaryPlaybackRate = drumVolume;
				currentSoundId = lowSoundId;
				if (bank2On)
				{
					secondarySoundId = lowSecondarySoundId;
					if (pressureMode == 1 && pressure < 0.04F)
					{
						pressureVolume = pressure * 37.5F;
					}
					primaryStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
					keyPlaying = true;
					if (bank2On)
					{
						secondaryStreamId = secondarySoundPool.play(secondarySoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
						secondaryPlaying = true;
					}
				}
				if (pressureMode == 1 && pressure < 0.04F)
				{
					pressureVolume = pressure * 37.5F;
				}
				primaryStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
				keyPlaying = true;
				if (bank2On)
				{
					secondaryStreamId = secondarySoundPool.play(secondarySoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
					secondaryPlaying = true;
				}
			}
			// moveMode 1 turns off sliding between keys.
			if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && moveMode != 1)
			{
				touchX = motionEvent.getRawX();
				touchY = motionEvent.getY();
				double rawX = touchX;
				double buttonX = keyButton16.getX();
				double buttonWidth = keyButton16.getWidth();
				if (rawX > AppUtils.keyBound(buttonWidth, buttonWidth, buttonWidth, 0.16665999591350555D, buttonX, buttonX, buttonX))
				{
					double flatX = keyButton11.getX();
					double flatWidth = keyButton11.getWidth();
					// the result of this comparison is not used
					if (touchX > AppUtils.keyBoundNext(flatWidth, flatWidth, flatWidth, 0.16665999591350555D, flatX, flatX, flatX))
					{
					}
				}
				// A key that is already held (touchState not 0) is replayed before touchState is
				// set and the new note begins.
				if (touchState != 0)
				{
					playKeyC4s();
				}
				touchState = 1;
				beginTouchNote();
			}
			// Release sounds play only while a touch is active, and only
			// for the layers whose release mode is not 1.
			if (motionEvent.getAction() == MotionEvent.ACTION_UP)
			{
				if (touchState2 != 1)
				{
					if (touchState != 0)
					{
						if (primaryReleaseMode != 1)
						{
							// The release sample reuses the press volume and rate so it matches
							// the note it ends.
							releaseSoundPool.play(releaseSoundId, pressureVolume, pressureVolume, 0, 0, primaryPlaybackRate);
							startFadeOne();
						}
						if (secondaryReleaseMode != 1)
						{
							if (bank2On)
							{
								releaseSoundPool.play(secondaryReleaseSoundId, secondaryVolume, secondaryVolume, 0, 0, primaryPlaybackRate);
								startFadeFourteen();
							}
							resetPlayback();
						}
						resetPlayback();
					}
					if (primaryReleaseMode != 0)
					{
						if (touchState2 != 1)
						{
							// Restores the held stream to the press volume before playback is
							// reset.
							primarySoundPool.setVolume(primaryStreamId, pressureVolume, pressureVolume);
							resetPlayback();
						}
						if (touchState2 != 0)
						{
							startFadeOne();
						}
						resetPlayback();
					}
					if (touchState2 != 0)
					{
						startFadeOne();
					}
					resetPlayback();
				}
				if (primaryReleaseMode != 0)
				{
					if (touchState2 != 1)
					{
						primarySoundPool.setVolume(primaryStreamId, pressureVolume, pressureVolume);
						resetPlayback();
					}
					if (touchState2 != 0)
					{
						startFadeOne();
					}
					resetPlayback();
				}
				if (touchState2 != 0)
				{
					startFadeOne();
				}
				resetPlayback();
			}
			// Both layers are faded because no ACTION_UP will follow.
			if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
			{
				startFadeOne();
				startFadeFourteen();
			}
			return false;
		}
	}
	
	public class PianoFadeOutSecond implements Runnable
	{
		public PianoFadeOutSecond()
		{
		}
		
		/**
		 * Waits 80 ms, then runs the whole fade in one pass.
		 */
		public void run()
		{
			new Handler().postDelayed(new VolumeFadeStep(), 80L);
		}
		
		public class VolumeFadeStep implements Runnable
		{
			public float volume = 1.0F;
			
			public VolumeFadeStep()
			{
			}
			
			public void run()
			{
				// Steps down 0.01 from 1.0, which takes about 100 setVolume calls. The loop ends
				// at the first value at or below zero, which may be slightly negative.
				while (volume > 0.0F)
				{
					double d = volume;
					// These calls only read the value and have no effect on it.
					Double.isNaN(d);
					Double.isNaN(d);
					volume = (float)(d - 0.01D);
					secondarySoundPool.setVolume(pianoStreamSecond, volume, volume);
				}
			}
		}
	}
	
	public class PianoFadeOutFirst implements Runnable
	{
		public PianoFadeOutFirst()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new FadeLoop(), 80L);
		}
		
		public class FadeLoop implements Runnable
		{
			public float currentVolume = 1.0F;
			
			public FadeLoop()
			{
			}
			
			public void run()
			{
				while (currentVolume > 0.0F)
				{
					double d = currentVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					currentVolume = (float)(d - 0.01D);
					secondarySoundPool.setVolume(pianoStreamFirst, currentVolume, currentVolume);
				}
			}
		}
	}
	
	public class DrumFadeOutThirdDrumStreamThird implements Runnable
	{
		public DrumFadeOutThirdDrumStreamThird()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new DrumFadeLoopThird(), 80L);
		}
		
		public class DrumFadeLoopThird implements Runnable
		{
			public float currentVolume = 1.0F;
			
			public DrumFadeLoopThird()
			{
			}
			
			public void run()
			{
				while (currentVolume > 0.0F)
				{
					double d = currentVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					currentVolume = (float)(d - 0.01D);
					primarySoundPool.setVolume(drumStreamThird, currentVolume, currentVolume);
				}
			}
		}
	}
	
	public class SlowFadeOut implements Runnable
	{
		public SlowFadeOut()
		{
		}
		
		public void run()
		{
			// Starts 120 ms later, with a finer step than the other fades.
			new Handler().postDelayed(new SlowFadeLoop(), 120L);
		}
		
		public class SlowFadeLoop implements Runnable
		{
			public float fadeVolume = 1.0F;
			
			public SlowFadeLoop()
			{
			}
			
			public void run()
			{
				// A step of 0.001 needs about 1000 setVolume calls to reach zero.
				while (fadeVolume > 0.0F)
				{
					double d = fadeVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					fadeVolume = (float)(d - 0.001D);
					secondarySoundPool.setVolume(slowFadeStreamId, fadeVolume, fadeVolume);
				}
			}
		}
	}
	
	public class NextSongClickListener implements View.OnClickListener
	{
		public NextSongClickListener()
		{
		}
		
		public void onClick(View view)
		{
			// Skipping only happens while a track is playing, but immersive mode is re-applied on
			// every click.
			if (isPlaying)
			{
				stopPlayback();
				// Moving past the last entry wraps around to 0, so the playlist loops.
				if (playlistPosition == activePlaylist.size() - 1)
				{
					playlistPosition = 0;
				} else
				{
					playlistPosition += 1;
				}
				currentTrackName = activePlaylist.get(playlistPosition);
				if (playlistModeEnabled)
				{
					// Maps the playlist entry back to its index in fileNameList, and uses that
					// index to read from playlistIds.
					currentIndex = fileNameList.indexOf(currentTrackName);
					duration = playlistIds.get(currentIndex);
				}
				
				(new Handler()).postDelayed(new DelayedPlayTask(), 1000L);
			}
			enableImmersiveMode();
		}
		
		public class DelayedPlayTask implements Runnable
		{
			public DelayedPlayTask()
			{
			}
			
			public void run()
			{
				playSelectedTrack();
			}
		}
	}
	
	public class DrumFadeOutFourth implements Runnable
	{
		public DrumFadeOutFourth()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new DrumFadeLoopFourth(), 80L);
		}
		
		public class DrumFadeLoopFourth implements Runnable
		{
			public float fadeVolume = 1.0F;
			
			public DrumFadeLoopFourth()
			{
			}
			
			public void run()
			{
				while (fadeVolume > 0.0F)
				{
					double d = fadeVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					fadeVolume = (float)(d - 0.01D);
					primarySoundPool.setVolume(drumStreamFourth, fadeVolume, fadeVolume);
				}
			}
		}
	}
	
	public class PianoFadeOutFourth implements Runnable
	{
		public PianoFadeOutFourth()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new PianoFadeLoopFourth(), 80L);
		}
		
		public class PianoFadeLoopFourth implements Runnable
		{
			public float fadeVolume = 1.0F;
			
			public PianoFadeLoopFourth()
			{
			}
			
			public void run()
			{
				while (fadeVolume > 0.0F)
				{
					double d = fadeVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					fadeVolume = (float)(d - 0.01D);
					secondarySoundPool.setVolume(pianoStreamFourth, fadeVolume, fadeVolume);
				}
			}
		}
	}
	
	public class BassFadeTaskKeySoundId implements Runnable
	{
		public BassFadeTaskKeySoundId()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new VolumeFadeStep(), 80L);
		}
		
		public class VolumeFadeStep implements Runnable
		{
			public float fadeVolume = 1.0F;
			
			public VolumeFadeStep()
			{
			}
			
			/**
			 * This fade targets keySoundId on primarySoundPool, using it as the stream id.
			 */
			public void run()
			{
				while (fadeVolume > 0.0F)
				{
					double d = fadeVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					fadeVolume = (float)(d - 0.01D);
					primarySoundPool.setVolume(keySoundId, fadeVolume, fadeVolume);
				}
			}
		}
	}
	
	public class DrumFadeOutFirst implements Runnable
	{
		public DrumFadeOutFirst()
		{
		}
		
		public void run()
		{
			new Handler().postDelayed(new DrumFadeLoop(), 80L);
		}
		
		public class DrumFadeLoop implements Runnable
		{
			public float currentVolume = 1.0F;
			
			public DrumFadeLoop()
			{
			}
			
			public void run()
			{
				while (currentVolume > 0.0F)
				{
					double d = currentVolume;
					Double.isNaN(d);
					Double.isNaN(d);
					currentVolume = (float)(d - 0.01D);
					primarySoundPool.setVolume(drumStreamFirst, currentVolume, currentVolume);
				}
			}
		}
	}
	
	public class VolumeSeekListener2 implements SeekBar.OnSeekBarChangeListener
	{
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			// Converts a 0..100 progress value to 0.0..1.0; for example, 50 becomes 0.5.
			mainVolume = (float)progress / 100.0F;
			mediaPlayer.setVolume(mainVolume, mainVolume);
			// Reads from mediaSeekBar, not from the seekBar passed to this callback.
			instrumentIndex = mediaSeekBar.getProgress();
		}
		
		public void onStartTrackingTouch(SeekBar seekBar)
		{
		}
		
		public void onStopTrackingTouch(SeekBar seekBar)
		{
		}
		
		public VolumeSeekListener2()
		{
		}
	}

    /**
     * Runs on the thread that posts it. The Handler it creates binds to that thread's Looper, so
     * the fade loop runs there 80 ms later.
     */
    public class FadeOutKeySoundAltTask implements Runnable {
        @Override
        public void run() {
            Handler keySoundAltFadeHandler = new Handler();
            keySoundAltFadeHandler.postDelayed(new FadeLoop(), 80L);
        }

        public class FadeLoop implements Runnable {
            public float keySoundAltVolume = 1.0F;

            @Override
            public void run() {
                // All 100 volume steps (1.0 down to about 0.0, 0.01 each) happen inside this one
                // run, with no delay between them. The stream is left silent as soon as the loop
                // ends. Float rounding can leave the value slightly below zero on the last step.
                while (keySoundAltVolume > 0.0F) {
                    keySoundAltVolume = (float) ((double) keySoundAltVolume - 0.01D);
                    secondarySoundPool.setVolume(keySoundAlt2, keySoundAltVolume, keySoundAltVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade as FadeOutKeySoundAltTask, but it acts on fadeStreamIdE in
     * primarySoundPool.
     */
    public class FadeOutStreamETask implements Runnable {
        @Override
        public void run() {
            Handler streamEFadeHandler = new Handler();
            streamEFadeHandler.postDelayed(new FadeOutStreamELoop(), 80L);
        }

        public class FadeOutStreamELoop implements Runnable {
            public float streamEVolume = 1.0F;

            @Override
            public void run() {
                while (streamEVolume > 0.0F) {
                    streamEVolume = (float) ((double) streamEVolume - 0.01D);
                    primarySoundPool.setVolume(fadeStreamIdE, streamEVolume, streamEVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, acting on noteStreamId in secondarySoundPool.
     */
    public class FadeOutNoteStreamTask implements Runnable {
        @Override
        public void run() {
            Handler noteStreamFadeHandler = new Handler();
            noteStreamFadeHandler.postDelayed(new VolumeFadeStep(), 80L);
        }

        public class VolumeFadeStep implements Runnable {
            public float noteStreamVolume = 1.0F;

            @Override
            public void run() {
                while (noteStreamVolume > 0.0F) {
                    noteStreamVolume = (float) ((double) noteStreamVolume - 0.01D);
                    secondarySoundPool.setVolume(noteStreamId, noteStreamVolume, noteStreamVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, acting on fadeStreamIdD in primarySoundPool.
     */
    public class FadeOutStreamDTask implements Runnable {
        @Override
        public void run() {
            Handler streamDFadeHandler = new Handler();
            streamDFadeHandler.postDelayed(new FadeOutStreamDLoop(), 80L);
        }

        public class FadeOutStreamDLoop implements Runnable {
            public float streamDVolume = 1.0F;

            @Override
            public void run() {
                while (streamDVolume > 0.0F) {
                    streamDVolume = (float) ((double) streamDVolume - 0.01D);
                    primarySoundPool.setVolume(fadeStreamIdD, streamDVolume, streamDVolume);
                }
            }
        }
    }

    /**
     * Plays one key on touch down and a release sound on touch up. The playback rate is given as
     * baseVolume2 and the volume as pressureVolume.
     */
    public class PianoTouchListener4 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) { // Touch down
                // The two checks run in order, so when drums are not muted, 0.5 overrides the 1
                // set for "drums". instrumentName2 must be non-null here.
                if (instrumentName2.equals("drums")) {
                    baseVolume2 = 1;
                    currentSoundId2 = keySoundId;
                }
                if (!drumsMuted) {
                    baseVolume2 = 0.5F;
                    currentSoundId2 = keySoundId;
                }
                if (bank2On) {
                    sustainSoundId = altNoteTrack;
                }

                // Light touches are scaled up. For example, a pressure of 0.02 gives 0.02 * 37.5 =
                // 0.75. Values just under 0.04 reach about 1.5. Harder touches keep the previous
                // pressureVolume.
                if (pressureMode == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 37.5f;
                }

                // The stream id is kept so FadeOutLastStreamTask can fade this stream later.
                lastStreamId3 = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, baseVolume2);
                drumPressed = true;

                if (bank2On) {
                    // The sustain layer is only started with bank two on. It uses the same rate as
                    // the main note.
                    pianoFadeSoundId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, baseVolume2);
                    secondaryPlaying2 = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) { // Touch move
                // Glide tracking only runs while touchState2 is not 1. touchState becomes 1 after
                // the first move, so later moves can trigger playGlideKeyPress.
                if (touchState2 != 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyX = keyButton15.getX();
                    double keyWidth = keyButton15.getWidth();
                    if (touchX > AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX)) {
                        double currentX = touchX;
                        double nextKeyX = keyButton12.getX();
                        double nextKeyWidth = keyButton12.getWidth();
                        int comparison = currentX > keyX ? 1 : currentX == keyX ? 0 : -1;
                    }
                    if (touchState != 0) {
                        playGlideKeyPress();
                    }
                    touchState = 1;
                    startKeyHold();
                }
            }

            // With altPressMode 0, resetPlayback can run several times for one release. Each call
            // follows the sounds and fades for that path, so its effects must tolerate being
            // repeated.
            if (event.getAction() == MotionEvent.ACTION_UP) { // Touch up
                if (altPressMode != 1) {
                    if (touchState != 0) {
                        if (playMode != 1) {
                            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, baseVolume2);
                            startFadeThree();
                        }
                        if (sustainState != 1) {
                            if (bank2On) {
                                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, baseVolume2);
                                startFadeFour();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        startFadeThree();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    startFadeThree();
                }
                resetPlayback();
            }

            // A cancelled gesture gets no ACTION_UP. Both fades are started here so held sounds
            // still stop.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startFadeThree();
                startFadeFour();
            }

            // Returning false leaves the event to the Button's own touch handling, which keeps the
            // gesture's later events coming.
            return false;
        }
    }

    /**
     * Same 80 ms delayed fade, acting on fadeStreamIdA in secondarySoundPool.
     */
    public class FadeOutFifthStreamFadeStreamIdA implements Runnable {
        @Override
        public void run() {
            Handler fifthStreamFadeHandler = new Handler();
            fifthStreamFadeHandler.postDelayed(new FadeOutFifthStreamLoop(), 80L);
        }

        public class FadeOutFifthStreamLoop implements Runnable {
            public float fifthStreamVolume = 1.0F;

            @Override
            public void run() {
                while (fifthStreamVolume > 0.0F) {
                    fifthStreamVolume = (float) ((double) fifthStreamVolume - 0.01D);
                    secondarySoundPool.setVolume(fadeStreamIdA, fifthStreamVolume, fifthStreamVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, acting on lastStreamId3, the stream started on touch down in
     * PianoTouchListener4.
     */
    public class FadeOutLastStreamTask implements Runnable {
        @Override
        public void run() {
            Handler lastStreamFadeHandler = new Handler();
            lastStreamFadeHandler.postDelayed(new FadeOutLastStreamLoop(), 80L);
        }

        public class FadeOutLastStreamLoop implements Runnable {
            public float lastStreamVolume = 1.0F;

            @Override
            public void run() {
                while (lastStreamVolume > 0.0F) {
                    lastStreamVolume = (float) ((double) lastStreamVolume - 0.01D);
                    primarySoundPool.setVolume(lastStreamId3, lastStreamVolume, lastStreamVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, acting on fadeStreamIdB in primarySoundPool.
     */
    public class FadeOutStreamBTask implements Runnable {
        @Override
        public void run() {
            Handler streamBFadeHandler = new Handler();
            streamBFadeHandler.postDelayed(new FadeOutStreamBLoop(), 80L);
        }

        public class FadeOutStreamBLoop implements Runnable {
            public float streamBVolume = 1.0F;

            @Override
            public void run() {
                while (streamBVolume > 0.0F) {
                    streamBVolume = (float) ((double) streamBVolume - 0.01D);
                    primarySoundPool.setVolume(fadeStreamIdB, streamBVolume, streamBVolume);
                }
            }
        }
    }

    public class PreviousTrackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            // Skipping back only happens while playing. Otherwise the click just restores
            // immersive mode.
            if (isPlaying) {
                stopPlayback();
                // Wraps around, so position 0 goes to the last entry. activePlaylist must be
                // non-empty.
                playlistPosition = (playlistPosition == 0) ? activePlaylist.size() - 1 : playlistPosition - 1;
                currentTrackName = activePlaylist.get(playlistPosition);
                if (playlistModeEnabled) {
                    // currentTrackName must be present in fileNameList. indexOf returns -1 for an
                    // absent name, which playlistIds.get would reject.
                    currentTrackIndex = fileNameList.indexOf(currentTrackName);
                    trackId = playlistIds.get(currentTrackIndex);
                }
                // The refresh runs 1 s after stopPlayback, not immediately.
                new Handler().postDelayed(new DelayedPlaylistRefresh(), 1_000L);
            }
            enableImmersiveMode();
        }

        public class DelayedPlaylistRefresh implements Runnable {
            @Override
            public void run() {
                playSelectedTrack();
            }
        }
    }

    /**
     * Variant of PianoTouchListener4 with the opposite checks on touchState2, touchState,
     * altPressMode and playMode. Its rate comes from pressureScale.
     */
    public class BKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pressure = event.getPressure();

            if (event.getAction() == MotionEvent.ACTION_DOWN) { // Touch down
                // For drums, a first note plays at rate 1. The code below then runs
                // unconditionally, so a second note also plays and drumStreamIdD and
                // secondaryStreamId2 end up holding the later streams.
                if (instrumentName2.equals("drums")) {
                    pressureScale = 1;
                    currentSoundId2 = cachedSoundId;
                    if (bank2On) {
                        sustainSoundId = drumSustainSoundId;
                    }
                    // Same light-touch scaling as in PianoTouchListener4. For example, 0.02 * 37.5
                    // = 0.75.
                    if (pressureMode == 1 && pressure < 0.04f) {
                        pressureVolume = pressure * 37.5f;
                    }
                    drumStreamIdD = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, 1);
                    drumHeld = true;
                    if (bank2On) {
                        secondaryStreamId2 = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, pressureScale);
                        altKeyPlaying = true;
                    }
                }
                pressureScale = pitchFifteenSixteenths;
                currentSoundId2 = altSoundId;

                if (bank2On) {
                    sustainSoundId = altNoteTrack;
                }
                if (pressureMode == 1 && pressure < 0.04f) {
                    pressureVolume = pressure * 37.5f;
                }
                drumStreamIdD = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, pressureScale);
                drumHeld = true;
                if (bank2On) {
                    secondaryStreamId2 = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, pressureScale);
                    altKeyPlaying = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) { // Move
                // Glide tracking only runs while touchState2 is 1. playEbKeyPress fires only on
                // the first move, before touchState is set to 1.
                if (touchState2 == 1) {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyX = keyButton13.getX();
                    double keyWidth = keyButton13.getWidth();
                    if (touchX > AppUtils.keyBound(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX)) {
                        double currentX = touchX;
                        double nextKeyX = keyButton10.getX();
                        double nextKeyWidth = keyButton10.getWidth();
                        double nextKeyEdge = AppUtils.keyBoundNext(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.125, nextKeyX, nextKeyX, nextKeyX);
                        int comparison = currentX > nextKeyEdge ? 1 : currentX == nextKeyEdge ? 0 : -1;
                    }
                    if (touchState == 0) {
                        playEbKeyPress();
                    }
                    touchState = 1;
                    handleTouch();
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) { // Up
                if (altPressMode == 1) {
                    if (touchState == 0) {
                        if (playMode == 1) {
                            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, pressureScale);
                            startFadeTwelve();
                        }
                        if (sustainState == 1) {
                            if (bank2On) {
                                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, pressureScale);
                                runPendingFade();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode == 0) {
                        startFadeTwelve();
                    }
                    resetPlayback();
                }
                if (altPressMode == 0) {
                    startFadeTwelve();
                }
                resetPlayback();
            }

            // A cancelled gesture gets no ACTION_UP, so both fades are started here.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startFadeTwelve();
                runPendingFade();
            }

            return false;
        }
    }

    /**
     * Same 80 ms delayed fade, acting on fadeStreamIdC in primarySoundPool.
     */
    public class FadeOutStreamCTask implements Runnable {
        @Override
        public void run() {
            Handler streamCFadeHandler = new Handler();
            streamCFadeHandler.postDelayed(new FadeOutStreamCLoop(), 80L);
        }

        public class FadeOutStreamCLoop implements Runnable {
            public float streamCVolume = 1.0F;

            @Override
            public void run() {
                while (streamCVolume > 0.0F) {
                    streamCVolume = (float) ((double) streamCVolume - 0.01D);
                    primarySoundPool.setVolume(fadeStreamIdC, streamCVolume, streamCVolume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade, acting on secondaryStreamId2, the sustain stream from
     * BKeyTouchListener.
     */
    public class FadeOutSecondaryStreamTask implements Runnable {
        @Override
        public void run() {
            Handler secondaryStreamFadeHandler = new Handler();
            secondaryStreamFadeHandler.postDelayed(new FadeOutSecondaryStreamLoop(), 80L);
        }

        public class FadeOutSecondaryStreamLoop implements Runnable {
            public float secondaryStreamVolume = 1.0F;

            @Override
            public void run() {
                while (secondaryStreamVolume > 0.0F) {
                    secondaryStreamVolume = (float) ((double) secondaryStreamVolume - 0.01D);
                    secondarySoundPool.setVolume(secondaryStreamId2, secondaryStreamVolume, secondaryStreamVolume);
                }
            }
        }
    }

    public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer m, int what, int extra) {
            // Only MEDIA_ERROR_UNKNOWN releases the player. Both extra branches do the same reset.
            // Other error codes leave the player and the UI as they are.
            if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                if (extra != MediaPlayer.MEDIA_ERROR_IO) {
                    mediaPlayer.reset();
                    isPlaying = false;
                    // After this the field is null. Any later playback must create a new
                    // MediaPlayer before use.
                    mediaPlayer = null;
                    playButton.setBackgroundResource(R.drawable.ic_play_focused);
                    playlistButton.setBackgroundResource(R.drawable.ic_webplaylist);
                } else {
                    getApplicationContext();
                    mediaPlayer.reset();
                    isPlaying = false;
                    mediaPlayer = null;
                    playButton.setBackgroundResource(R.drawable.ic_play_focused);
                    playlistButton.setBackgroundResource(R.drawable.ic_webplaylist);
                }
            }
            // Return true to indicate that the error has been handled
            return true;
        }
    }

    /**
     * Same 80 ms delayed fade, acting on drumSoundIdB in secondarySoundPool.
     */
    public class FadeOutDrumSoundTask implements Runnable {
        @Override
        public void run() {
            Handler drumSoundFadeHandler = new Handler();
            drumSoundFadeHandler.postDelayed(new FadeOutDrumSoundLoop(), 80L);
        }

        public class FadeOutDrumSoundLoop implements Runnable {
            public float drumSoundVolume = 1.0F;

            @Override
            public void run() {
                while (drumSoundVolume > 0.0F) {
                    drumSoundVolume = (float) ((double) drumSoundVolume - 0.01D);
                    secondarySoundPool.setVolume(drumSoundIdB, drumSoundVolume, drumSoundVolume);
                }
            }
        }
    }

    // ---- The 31 keys, numbered from the left: 1 = C … 31 = F# two and a half octaves up ----

    /** Stream each key last started, by key number; 0 when the key is silent. */
    public int[] keyStreams = new int[32];

    /**
     * The rate each key plays its sample at. Keys 1 to 12 (C to B) play the lower sample an
     * octave down to a semitone down; keys 13 to 24 play the upper one the same way, and keys 25
     * to 31 (C to F#) at its own pitch up to six semitones above it. The octave buttons set these fields
     * (setOctave1and2 halves them, resetPitchDefaults restores them).
     */
    public float keyRate(int n) {
        float[] rates = {defaultVolumeScale, drumVolume, baseRate, keyRate, lowKeyRate, baseVolume, defaultPlayRate,
                defaultVolume, keyVolumeHigh, highKeyRate, blackKeyPlaybackRate, pitchFifteenSixteenths, fullVolume,
                keyVolumeHigh2, pitchNineEighths, highRate, drumVolumeBoost, defaultRate, drumRate};
        return rates[n <= 12 ? n - 1 : n - 13];
    }

    /**
     * The sample key n plays: the chosen instrument's lower C (altSoundId) for keys 1 to 12 and its
     * upper C (pianoSoundId) above, both loaded by RawMusicLoader; the drum kit has one sample a
     * key for two octaves, which keys 25 to 31 repeat from the octave below.
     */
    public int keySample(int n) {
        if (instrumentName2.equals("drums")) {
            int[] drums = {instrumentCode, drumSoundA, drumSoundId2, crashSoundId, drumIdE4, drumKickSoundId, keyboardState,
                    closedHatSoundId, clapPadSoundId, rimSoundId, cymbalSoundId2, cachedSoundId, altSoundId, chimeSoundId,
                    drumSoundC, fadeStreamId1, drumE7SoundId, drumSoundId4, pendingNoteId, bassSoundId, drumSoundB,
                    fadeOutRightPool, clapSoundId, drumB7SoundId};
            return drums[n <= 24 ? n - 1 : n - 13];
        }
        return n <= 12 ? altSoundId : pianoSoundId;
    }

    /**
     * Plays key n on the first instrument, and on the second one when it is on (bank2On: the
     * second-instrument button and the octave loaders use this flag so), and shows the key
     * pressed. Drums play at their own pitch.
     */
    public void playPianoKey(int n) {
        ringOn(n);
        float rate = instrumentName2.equals("drums") ? 1.0F : keyRate(n);
        keyStreams[n] = primarySoundPool.play(keySample(n), pressureVolume, pressureVolume, 0, 0, rate);
        if (bank2On) {
            secondaryStreams[n] = secondarySoundPool.play(n <= 12 ? altNoteTrack : altSoundBase,
                    secondaryVolume, secondaryVolume, 0, 0, keyRate(n));
        }
        View key = keyView(n);
        if (key != null) {
            key.setBackgroundResource(isBlackKey(n) ? R.drawable.black_key_focused : R.drawable.c_key_pressed);
        }
    }

    /** Stream of the second instrument each key last started. */
    public int[] secondaryStreams = new int[32];

    /** Streams of earlier presses that ring on under sustain, until an octave change stops them. */
    public ArrayList<Integer> ringingStreams = new ArrayList<>(), ringingSecondaryStreams = new ArrayList<>();

    /** Key n's streams, still sounding under sustain, ring on while the key is struck again. */
    public void ringOn(int n) {
        if (keyStreams[n] != 0) {
            ringingStreams.add(keyStreams[n]);
            ringingSecondaryStreams.add(secondaryStreams[n]);
            keyStreams[n] = 0;
            secondaryStreams[n] = 0;
        }
    }

    /**
     * Releases key n: with sustain off (altPressMode 0) its streams stop; with sustain on they
     * ring on and stay recorded, so an octave change still stops them. The key shows released
     * either way.
     */
    public void stopPianoKey(int n) {
        if (altPressMode == 0) {
            primarySoundPool.stop(keyStreams[n]);
            secondarySoundPool.stop(secondaryStreams[n]);
            keyStreams[n] = 0;
            secondaryStreams[n] = 0;
        }
        View key = keyView(n);
        if (key != null) {
            key.setBackgroundResource(isBlackKey(n) ? R.drawable.black_keys_background : R.drawable.c_key_background);
        }
    }

    public boolean isBlackKey(int n) {
        int inOctave = (n - 1) % 12;
        return inOctave == 1 || inOctave == 3 || inOctave == 6 || inOctave == 8 || inOctave == 10;
    }

    public Button keyView(int n) {
        Button[] keys = {null, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7, keyButton8,
                keyButton9, keyButton10, keyButton11, keyButton12, keyButton13, keyButton14, keyButton15, keyButton16,
                keyButton17, keyButton18, keyButton19, keyButton20, keyButton21, keyButton22, keyButton23, keyButton24,
                keyButton25, keyButton26, keyButton27, keyButton28, keyButton29, keyButton30, keyButton31};
        return keys[n];
    }

    /**
     * A finger on key n. Going down plays the key: handleTouch finds it by the finger's position
     * (and marks it held), or the key itself is played when the finger is near its edge. Moving
     * with swipe on hands each position to handleTouch, which plays the key the finger reaches
     * and releases the one it left. Lifting the finger releases every key still sounding.
     */
    public class PianoKeyListener implements View.OnTouchListener {
        public final int keyNumber;

        public PianoKeyListener(int keyNumber) {
            this.keyNumber = keyNumber;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                    // Touch response on: a light press (below 0.04) sets the volume from the
                    // pressure, as the other key listeners do.
                    if (pressureMode == 1 && event.getPressure() < 0.04F) {
                        pressureVolume = event.getPressure() * 37.5F;
                    }
                    // Every press plays: under sustain the key's earlier stream rings on.
                    ringOn(keyNumber);
                    handleTouch();
                    if (keyStreams[keyNumber] == 0) {
                        playPianoKey(keyNumber);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchState2 == 1) {
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        handleTouch();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    for (int n = 1; n <= 31; n++) {
                        if (keyStreams[n] != 0 || n == keyNumber) {
                            stopPianoKey(n);
                        }
                    }
                    break;
            }
            return true;
        }
    }

    // Keys 3, 4, 5, 7, 8, 10, 11, 12, 18, 20, 22, 23, 25, 26 and 27 play through the key listeners
    // of the pieces (DKeyTouchListener …); the keys below have none that plays them.
    public class CKeyTouchListener extends PianoKeyListener { public CKeyTouchListener() { super(1); } }
    public class CsKeyTouchListener extends PianoKeyListener { public CsKeyTouchListener() { super(2); } }
    public class FKeyTouchListener extends PianoKeyListener { public FKeyTouchListener() { super(6); } }
    public class GsKeyTouchListener extends PianoKeyListener { public GsKeyTouchListener() { super(9); } }
    public class CoKeyTouchListener extends PianoKeyListener { public CoKeyTouchListener() { super(13); } }
    public class CosKeyTouchListener extends PianoKeyListener { public CosKeyTouchListener() { super(14); } }
    public class DoKeyTouchListener extends PianoKeyListener { public DoKeyTouchListener() { super(15); } }
    public class EofKeyTouchListener extends PianoKeyListener { public EofKeyTouchListener() { super(16); } }
    public class EoKeyTouchListener extends PianoKeyListener { public EoKeyTouchListener() { super(17); } }
    public class FosKeyTouchListener extends PianoKeyListener { public FosKeyTouchListener() { super(19); } }
    public class GosKeyTouchListener extends PianoKeyListener { public GosKeyTouchListener() { super(21); } }
    public class BoKeyTouchListener extends PianoKeyListener { public BoKeyTouchListener() { super(24); } }
    public class E2fKeyTouchListener extends PianoKeyListener { public E2fKeyTouchListener() { super(28); } }
    public class E2KeyTouchListener extends PianoKeyListener { public E2KeyTouchListener() { super(29); } }
    public class F2KeyTouchListener extends PianoKeyListener { public F2KeyTouchListener() { super(30); } }
    public class F2sKeyTouchListener extends PianoKeyListener { public F2sKeyTouchListener() { super(31); } }

    // ---- Sample loading ----

    /** Loads the chosen instrument's two samples for the octave (set by the loaders) on a thread. */
    public void startKeyThreads() {
        new Thread(new RawMusicLoader()).start();
        new Thread(new SoundLoader2()).start();
    }

    /** Loads the second instrument's two samples for the octave into secondarySoundPool. */
    public void loadSoundSamples() {
        altNoteTrack = secondarySoundPool.load(getApplicationContext(), c3LargeSample, 1);
        altSoundBase = secondarySoundPool.load(getApplicationContext(), c4LargeSample, 1);
    }

    /** onCreate: the first instrument (bank one) for octave 3. */
    public void loadMainSounds() {
        instrumentName2 = soundSwitch;
        loadInstrument();
    }

    /** The second instrument (bank two), loaded once it is switched on. */
    public void initSounds() {
        instrumentName = soundSwitch2;
    }

    /** The sustain flag of bank one: 1 keeps keys sounding after release. */
    public void loadMainSustain() {
        altPressMode = soundSus;
    }

    /** The second instrument (bank two) for octave 3. */
    public void loadSecondSounds() {
        instrumentName = soundSwitch2;
        selectSoundSet();
    }

    public void showBankTwo() {
        instruments2Button.setVisibility(View.VISIBLE);
    }

    public void initControls() {
        touchToggle.setChecked(pressureMode == 1);
        swipePlayToggle.setChecked(touchState2 == 1);
    }

    /**
     * resetPlayback: every key shows released, and the keys a slide played from a key with its
     * own listener are released as well (with sustain on they ring on).
     */
    public void resetKeyBackgrounds() {
        for (int n = 1; n <= 31; n++) {
            if (keyStreams[n] != 0) {
                stopPianoKey(n);
            }
            keyView(n).setBackgroundResource(isBlackKey(n) ? R.drawable.black_keys_background : R.drawable.c_key_background);
        }
    }

    /** The second-instrument button turned off: its sounds stop. */
    public void restoreDefaultMode() {
        stopSecondaryStreams();
    }

    // ---- Octave changes stop what still sounds ----

    public void stopPrimaryStreams() {
        for (int n = 1; n <= 31; n++) {
            if (keyStreams[n] != 0) {
                primarySoundPool.stop(keyStreams[n]);
                keyStreams[n] = 0;
            }
        }
        for (int stream : ringingStreams) {
            primarySoundPool.stop(stream);
        }
        ringingStreams.clear();
        // the keys that play through their own listeners (keys 3, 4, 5, 7, 8, 10, 11, 12, 18, 20, 22, 23,
        // 25, 26, 27)
        for (int stream : new int[]{firstKeyStreamId, blackKeyStreamId, keyE4StreamId, volumeLevel, bellSoundId,
                firstKeyPrimaryStream, idleSoundId, drumStreamIdD, keyStreamId, lastStreamId, drumFadeSoundId, pianoStreamId,
                lastStreamId2, drumPlayId, pendingStreamId2}) {
            primarySoundPool.stop(stream);
        }
    }

    public void stopSecondaryStreams() {
        for (int n = 1; n <= 31; n++) {
            if (secondaryStreams[n] != 0) {
                secondarySoundPool.stop(secondaryStreams[n]);
                secondaryStreams[n] = 0;
            }
        }
        for (int stream : ringingSecondaryStreams) {
            secondarySoundPool.stop(stream);
        }
        ringingSecondaryStreams.clear();
        for (int stream : new int[]{firstSustainStreamId, tapCount, harmonyFadeStreamId, noteStreamId, keySoundAlt2,
                firstKeySecondaryStream, soundIdG2, secondaryStreamId2, keySustainStreamId, drumSoundIdB, sampleSetIndex,
                currentSampleIndex, secondaryStreamId, drumSecondaryStreamId, selectedInstrumentMode}) {
            secondarySoundPool.stop(stream);
        }
    }

    // ---- Playlists ----

    /** Folder the shown playlist was listed from; null for the drum loops in the assets. */
    public File playlistFolder;

    /**
     * Plays activePlaylist's entry at playlistPosition: a file of playlistFolder, or a drum loop
     * from the assets. When it ends, playNext moves on; with loop on the track repeats.
     */
    public void playSelectedTrack() {
        if (activePlaylist == null || playlistPosition < 0 || playlistPosition >= activePlaylist.size()) {
            return;
        }
        currentTrackName = activePlaylist.get(playlistPosition);
        mediaPlayer = new MediaPlayer();
        try {
            if (playlistFolder != null) {
                mediaPlayer.setDataSource(new File(playlistFolder, currentTrackName).getPath());
            } else {
                android.content.res.AssetFileDescriptor loop = getAssets().openFd("samplesong/" + currentTrackName);
                mediaPlayer.setDataSource(loop.getFileDescriptor(), loop.getStartOffset(), loop.getLength());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mediaPlayer.setLooping(loopEnabled);
        mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener());
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                playNext();
            }
        });
        mediaPlayer.prepareAsync();
        nowPlayingLabel.setText(currentTrackName);
        recordButton.setEnabled(false);
        audioSeekBar.setEnabled(true);
        playButton.setBackgroundResource(R.drawable.ic_pause);
    }

    /** The music folder's files, as listed when the screen opened. */
    public void setMusicPlaylist(View anchor) {
        showPlaylistMenu(anchor, musicFolder, musicNames);
    }

    /** The recordings folder's files, newest first. */
    public void setMyRecordsPlaylist(View anchor) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = recordsDir.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                names.add(files[i].getName());
            }
        }
        showPlaylistMenu(anchor, recordsDir, names);
    }

    /** The drum loops shipped in the assets. */
    public void setDrumLoopPlaylist(View anchor) {
        ArrayList<String> names = new ArrayList<>();
        try {
            names.addAll(java.util.Arrays.asList(getAssets().list("samplesong")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        showPlaylistMenu(anchor, null, names);
    }

    /** A popup of the file names; choosing one plays it (FileMenuListener). */
    public void showPlaylistMenu(View anchor, File folder, ArrayList<String> names) {
        playlistFolder = folder;
        playlistFiles = names;
        popupMenu = new PopupMenu(this, anchor);
        for (String name : names) {
            popupMenu.getMenu().add(name);
        }
        popupMenu.setOnMenuItemClickListener(new FileMenuListener());
        popupMenu.show();
    }

    /** The playlist buttons open their menus of lists: PlaylistMenuListener, OptionsMenuCallback. */
    @SuppressLint("RestrictedApi")
    public void showPlaylistChoices(View anchor, int menuRes, MenuBuilder.Callback callback) {
        MenuBuilder menu = new MenuBuilder(this);
        new MenuInflater(this).inflate(menuRes, menu);
        menu.setCallback(callback);
        MenuPopupHelper popup = new MenuPopupHelper(this, menu, anchor);
        popup.setForceShowIcon(true);
        popup.show();
    }

    // ---- Release fades of the C4 to F#6 keys (playKeyD5, playKeyE6, playKeyBlackKeyB) ----

    /** The key's own note fades (SustainedStreamFade, the main pool). */
    public void fadeD5Note() {
        runOnUiThread(new SustainedStreamFade());
    }

    /** The second layer's echo fades (LayerEchoStreamFade, the layer pool). */
    public void fadeD5Echo() {
        runOnUiThread(new LayerEchoStreamFade());
    }

    public void fadeE6Note() {
        runOnUiThread(new SustainedStreamFade());
    }

    public void fadeE6Echo() {
        runOnUiThread(new LayerEchoStreamFade());
    }

    public void fadeEb6Note() {
        runOnUiThread(new SustainedStreamFade());
    }

    public void fadeEb6Echo() {
        runOnUiThread(new LayerEchoStreamFade());
    }

    // ---- Members the pieces use and no piece declared, written from their callers ----
    public int a4StreamId;
    public int a5StreamId;
    public float aKeyRate;
    public boolean altKeyPlaying;
    public int altLayerResId;
    public int altSoundId2;
    public int altSustainStreamId;
    public boolean altoFadePending;
    public int c1StreamId;
    public int c2StreamId;
    public float cKeyRate;
    public int cKeySustainId;
    public String currentFilePath;
    public int currentStreamId;
    public String currentTrack;
    public boolean dragActive;
    public int drumA4SoundId;
    public int drumA5SoundId;
    public boolean drumAltFadePending;
    public int drumAltSoundId;
    public int drumBlackKeySoundId;
    public int drumCSoundId;
    public int drumE5SoundId;
    public int drumE7SoundId;
    public int drumEb4SoundId;
    public int drumFSoundId;
    public int drumFourthStreamId;
    public int drumKitSoundId;
    public int drumPlayedStreamId;
    public int drumStreamFirst;
    public int drumStreamFourth;
    public int drumStreamThird;
    public int e5StreamId;
    public float e6KeyRate;
    public int e6StreamId;
    public float eb6KeyRate;
    public int eb6StreamId;
    public int extraDrumStreamId;
    public boolean f3sKeyButton;
    public int fKeySoundId;
    public int fKeyStreamId;
    public float fadeEnd;
    public boolean fadeLoopPending;
    public boolean fadePending;
    public boolean fadeStream3Flag;
    public boolean fadeStream4Flag;
    public boolean fadeStream5Flag;
    public boolean fadeStream7Flag;
    public boolean fadeStream8Flag;
    public int fadeStreamId1;
    public int fadeStreamIdC;
    public int fadeStreamIdD;
    public int fadeStreamIdE;
    public int fifthSustainStreamId;
    public int firstKeyStreamId;
    public int firstSustainStreamId;
    public int fourthKeyStreamId;
    public int fourthStreamId;
    public int fourthSustainStreamId;
    public int highPianoSoundId;
    public boolean innerFadePending;
    public int keyAltStreamId;
    public int keyE4StreamId;
    public int keyStream2;
    public int keyStream3;
    public int layerEchoStreamId;
    public int layerNoteStream;
    public int layerResId;
    public int layerSound1;
    public int layerSound10;
    public int layerSound11;
    public int layerSound12;
    public int layerSound13;
    public int layerSound14;
    public int layerSound15;
    public int layerSound2;
    public int layerSound22;
    public int layerSound23;
    public int layerSound24;
    public int layerSound3;
    public int layerSound4;
    public int layerSound5;
    public int layerSound6;
    public int layerSound7;
    public int layerSound8;
    public int layerSound9;
    public int layerStream2;
    public int layerStream3;
    public int layerStream4;
    public int layerStream5;
    public int layerToneStream;
    public boolean leftHandFadePending;
    public boolean loopFlagD;
    public boolean loopFlagF;
    public boolean loopFlagP;
    public boolean lowerFadePending;
    public int mainNoteStream;
    public int mainSoundStream;
    public int mainToneStream;
    public boolean musicNamesFlag;
    public boolean noteActive;
    public boolean outerFadePending;
    public int pianoStreamFirst;
    public int pianoStreamId3;
    public int pianoStreamSecond;
    public int playbackDuration;
    public boolean playingFlag;
    public ArrayList<String> playlistPaths;
    public Button playlistPlayButton;
    public int primaryAltStreamId;
    public int primaryFadeStreamId;
    public boolean releaseFadePending;
    public int releaseNoteRes;
    public int releaseResId;
    public boolean rightHandFadePending;
    public Button secondButtonLeft;
    public Button secondButtonRight;
    public int secondDrumSoundId;
    public int secondDrumSustainSoundId;
    public Button secondKeyButton;
    public int secondKeyDrumHit;
    public int secondKeyDrumSoundId;
    public int secondKeyDrumSustainId;
    public Button secondKeyNextButton;
    public boolean secondKeyPlaying;
    public boolean secondKeyPressed;
    public int secondKeyPrimaryStream;
    public float secondKeyRate;
    public int secondKeyReleaseSoundId;
    public int secondKeySecondaryStream;
    public int secondKeyStreamId;
    public boolean secondKeySustainPlaying;
    public int secondKeySustainStreamId;
    public float secondPianoRate;
    public int secondPianoSoundId;
    public int secondPianoSustainSoundId;
    public int secondReleaseNoteId;
    public int secondReleaseNoteRes;
    public int secondReleaseSoundId;
    public boolean secondSustainPlaying;
    public int secondSustainStreamId;
    public int secondaryAltStreamId;
    public int secondaryFadeStreamId;
    public int secondaryReleaseResId;
    public int selectedTrackIndex;
    public Button sharpKeyButton;
    public int sixthSustainStreamId;
    public boolean skipHighKey;
    public int soundIdG2;
    public int stateO;
    public int thirdDrumStreamId;
    public int thirdKeyStreamId;
    public int thirdSustainStreamId;
    public boolean trebleFadePending;
    public boolean upperFadePending;

    public void bFlatKey() {
        // No stream that its callers start is known to be faded here.
    }

    public void beginKeyHold() {
        runOnUiThread(new SecondKeyFader());
        runOnUiThread(new KeyFadeTask());
    }

    public void beginPress() {
        runOnUiThread(new FadeOutVolumeTask());
        runOnUiThread(new FadeOutSecondaryStream());
    }

    public void beginTouchHold() {
        runOnUiThread(new DelayedFadeTaskB());
        runOnUiThread(new FadeOutPianoStream2Task());
    }

    public void beginTouchNote() {
        runOnUiThread(new DelayedFadeTaskDPrimaryStreamId());
        runOnUiThread(new FadeOutSecondaryStream());
    }

    public void clearTouchHold() {
        runOnUiThread(new KeySoundAltFadeTask());
        runOnUiThread(new FadeOutBellStream());
    }

    public void clearTouchHoldAlt() {
        runOnUiThread(new FadeOutSustainB0());
        runOnUiThread(new FadePianoFirst());
    }

    public void fadeBlackKeyLayerStream() {
        // No stream that its callers start is known to be faded here.
    }

    public void fadeBlackKeyStream() {
        // No stream that its callers start is known to be faded here.
    }

    public void fadeDrumPadMain() {
        runOnUiThread(new FadeOutSecondaryPoolTask());
        runOnUiThread(new FadeOutPianoStreamTask());
    }

    public void fadeDrumPadSecondary() {
        runOnUiThread(new FadeOutSecondaryPoolTask());
        runOnUiThread(new FadeOutPianoStreamTask());
    }

    public void fadeFKeyLayerStream() {
        // No stream that its callers start is known to be faded here.
    }

    public void fadeFKeyStream() {
        // No stream that its callers start is known to be faded here.
    }

    public void fadeKeyStream() {
        runOnUiThread(new LastNoteFadeTask());
        runOnUiThread(new DelayedFadeTaskDPrimaryStreamId());
    }

    public void fadeKeyboardMain() {
        primarySoundPool.stop(drumFadeSoundId);
        runOnUiThread(new FadeL0Task());
    }

    public void fadeKeyboardSecondary() {
        runOnUiThread(new FadeL0Task());
    }

    public void fadeOutAll() {
        runOnUiThread(new DelayedFadeTaskB());
    }

    public void fadeOutAmbience() {
        secondarySoundPool.stop(drumSecondaryStreamId);
        runOnUiThread(new DrumPlayFadeTask());
    }

    public void fadeOutKeyLoop() {
        runOnUiThread(new SecondaryStreamFadeTask());
        runOnUiThread(new DelayedFadeTaskDPrimaryStreamId());
    }

    public void fadeOutKeyStream() {
        // No stream that its callers start is known to be faded here.
    }

    public void fadeOutKeysAlt() {
        runOnUiThread(new FadeOutThirdStream());
        runOnUiThread(new FadeOutDrumV());
    }

    public void fadeOutKeysPool() {
        runOnUiThread(new SecondaryStreamFadeTask());
        runOnUiThread(new DelayedFadeTaskDPrimaryStreamId());
    }

    public void fadeOutLayer() {
        runOnUiThread(new KeyFade1Task());
    }

    public void fadeOutLeftKeys() {
        primarySoundPool.stop(firstKeyPrimaryStream);
        secondarySoundPool.stop(firstKeySecondaryStream);
    }

    public void fadeOutPrimaryKey() {
        // No stream that its callers start is known to be faded here.
    }

    public void fadeOutReleaseKeys() {
        // No stream that its callers start is known to be faded here.
    }

    public void fadeOutRightKeys() {
        primarySoundPool.stop(firstKeyPrimaryStream);
        secondarySoundPool.stop(firstKeySecondaryStream);
    }

    public void fadeOutStartKeys() {
        // No stream that its callers start is known to be faded here.
    }

    public void fadeOutSustain() {
        runOnUiThread(new LayerStreamFade());
    }

    public void fadeReleaseStream() {
        runOnUiThread(new LastNoteFadeTask());
        runOnUiThread(new NoteOffsetFadeTask());
        runOnUiThread(new DelayedFadeTaskDPrimaryStreamId());
    }


    public void handleSlide() {
        runOnUiThread(new DrumPlayFadeTask());
        runOnUiThread(new KeyFade1Task());
        runOnUiThread(new FadeOutSecondaryPoolTask());
        runOnUiThread(new FadeOutVolumeTask());
        runOnUiThread(new FadeOutPianoStreamTask());
    }

    public void handleSlideRelease() {
        runOnUiThread(new FirstKeyFader());
        runOnUiThread(new FirstSustainFader());
    }

    public void onKeyDragged() {
        runOnUiThread(new LayerStreamFade());
    }

    public void onKeySlide() {
        runOnUiThread(new SecondaryPoolFadeOutTask());
        runOnUiThread(new FadeDrumKeyTask());
        runOnUiThread(new DelayedFadeTaskA());
        runOnUiThread(new LastNoteFadeTask());
    }

    public void onTouchStart() {
        runOnUiThread(new DelayedFadeTaskDPrimaryStreamId());
        runOnUiThread(new FadeOutSecondaryStream());
    }

    public void playGlideKeyPress() {
        runOnUiThread(new FadeOutLastStreamTask());
    }

    public void playKeyAndRelease2() {
        runOnUiThread(new CurrentSoundFadeTask());
        runOnUiThread(new DrumFadeStarter());
    }

    public void playKeyC4s() {
        runOnUiThread(new DelayedFadeTaskDPrimaryStreamId());
        runOnUiThread(new FadeOutSecondaryStream());
    }

    public void playKeyG4s() {
        runOnUiThread(new DelayedFadeTaskA());
        runOnUiThread(new FadeOutPianoStreamTask());
    }

    public void postPendingF4Task() {
        runOnUiThread(new FadeOutPianoStream2Task());
    }

    public void releaseAKeys() {
        runOnUiThread(new FadeOutVolumeTask());
        runOnUiThread(new FadeOutSecondaryStream());
    }

    public void releaseActiveNote() {
        primarySoundPool.stop(volumeLevel);
        runOnUiThread(new FadeF5YTask());
    }

    public void releaseActiveNote2() {
        runOnUiThread(new FadeOutStream3Task());
        runOnUiThread(new FadeOutDrumsFourth());
    }

    public void releaseDrumNote() {
        runOnUiThread(new FadeDrumAltOutTask());
        runOnUiThread(new FadeOutSecondaryStream1TaskSelectedInstrumentMode());
    }

    public void releaseDrumVoices() {
        runOnUiThread(new DrumPlayFadeTask());
    }

    public void releaseGKeys() {
        runOnUiThread(new DrumPlayFadeTask());
    }

    public void releaseKey() {
        runOnUiThread(new KeyFade1Task());
    }

    public void releaseSecondaryKey() {
        runOnUiThread(new DelayedFadeTaskB());
    }

    public void releaseSecondaryVoices() {
        // No stream that its callers start is known to be faded here.
    }

    public void resetSlide() {
        runOnUiThread(new KeyFade1Task());
    }


    public void runPendingReleaseFade() {
        // No stream that its callers start is known to be faded here.
    }

    public void slideFromKey() {
        runOnUiThread(new SecondaryPoolFadeOutTask());
        runOnUiThread(new FadeDrumKeyTask());
    }

    public void startFadeEleven() {
        primarySoundPool.stop(blackKeyStreamId);
        secondarySoundPool.stop(tapCount);
    }

    public void startFadeFour() {
        runOnUiThread(new FadeOutLastStreamTask());
    }

    public void startFadeFourteen() {
        runOnUiThread(new DelayedFadeTaskDPrimaryStreamId());
        runOnUiThread(new FadeOutSecondaryStream());
    }

    public void startFadeOne() {
        runOnUiThread(new DelayedFadeTaskDPrimaryStreamId());
        runOnUiThread(new FadeOutSecondaryStream());
    }

    public void startFadeOut() {
        runOnUiThread(new LayerStreamFade());
    }

    public void startFadeSeven() {
        // No stream that its callers start is known to be faded here.
    }

    public void startFadeSix() {
        primarySoundPool.stop(blackKeyStreamId);
        secondarySoundPool.stop(tapCount);
    }

    public void startFadeTen() {
        // No stream that its callers start is known to be faded here.
    }

    public void startFadeThree() {
        runOnUiThread(new FadeOutLastStreamTask());
    }

    public void startFadeTwelve() {
        primarySoundPool.stop(drumStreamIdD);
        runOnUiThread(new FadeOutSecondaryStreamTask());
    }

    public void startFadeTwo() {
        // No stream that its callers start is known to be faded here.
    }

    public void startHighKeyFade() {
        runOnUiThread(new CurrentSoundFadeTask());
        runOnUiThread(new DrumFadeStarter());
    }

    public void startHighKeySustainFade() {
        runOnUiThread(new CurrentSoundFadeTask());
        runOnUiThread(new DrumFadeStarter());
    }

    public void startKeyFade() {
        runOnUiThread(new FadeOutEffectStream());
        runOnUiThread(new KeyFadeTask());
        runOnUiThread(new ChordFadeTask());
    }

    public void startKeyFadeOut() {
        // No stream that its callers start is known to be faded here.
    }

    public void startKeyHold() {
        runOnUiThread(new FadeOutLastStreamTask());
        runOnUiThread(new FadeOutSecondaryStreamTask());
    }

    public void startKeyboardSlide() {
        runOnUiThread(new FadeL0Task());
    }

    public void startLowKeySustainFade() {
        runOnUiThread(new FadeOutThirdStream());
        runOnUiThread(new FadeOutDrumV());
    }

    public void startSecondKeyFade() {
        runOnUiThread(new SecondKeyFader());
    }

    public void startSecondSustainFade() {
        runOnUiThread(new SecondKeyFader());
    }

    public void startSlideNote() {
        runOnUiThread(new CurrentSoundFadeTask());
        runOnUiThread(new DrumFadeStarter());
        runOnUiThread(new FadeOutEffectStream());
    }

    public void startSustainFade() {
        secondarySoundPool.stop(keySustainStreamId);
        runOnUiThread(new FadeOutEffectStream());
        runOnUiThread(new KeyFadeTask());
        runOnUiThread(new ChordFadeTask());
    }


    public void stopAltNote() {
        runOnUiThread(new FadeF5YTask());
    }

    public void stopDrumKeys() {
        // No stream that its callers start is known to be faded here.
    }

    public void stopDrumRelease() {
        runOnUiThread(new KeySoundAltFadeTask());
        runOnUiThread(new FadeOutBellStream());
    }

    public void stopFadeRelease() {
        runOnUiThread(new KeySoundAltFadeTask());
        runOnUiThread(new FadeOutBellStream());
    }

    public void stopHeldNote() {
        runOnUiThread(new KeyFadeTask());
    }

    public void stopKeySound() {
        runOnUiThread(new FirstKeyFader());
    }

    public void stopSecondHeldNote() {
        runOnUiThread(new SecondKeyFader());
    }

    public void stopSecondaryFade() {
        runOnUiThread(new FadeOutSustainB0());
        runOnUiThread(new FadePianoFirst());
    }

    public void stopSustainSound() {
        runOnUiThread(new FirstSustainFader());
    }

    public void stopTouchedKeyA() {
        runOnUiThread(new FadeDrumAltOutTask());
        runOnUiThread(new FadeOutSecondaryStream1TaskSelectedInstrumentMode());
    }

    public void stopTouchedKeyB() {
        runOnUiThread(new FadeF5YTask());
    }

    public void stopTouchedKeyC() {
        runOnUiThread(new FadeOutStream3Task());
        runOnUiThread(new FadeOutDrumsFourth());
    }

    public void updateTouchState() {
        runOnUiThread(new KeySoundAltFadeTask());
        runOnUiThread(new FadeOutBellStream());
        runOnUiThread(new FadeOutSustainB0());
    }
}
