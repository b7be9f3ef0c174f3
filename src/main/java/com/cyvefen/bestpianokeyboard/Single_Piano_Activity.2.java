/*
 * Holds the state of a single-keyboard piano screen as public fields: one Button per key, two
 * banks of SoundPool objects with a second pool each, labels, toggles and a seek bar, recording
 * and playback flags, playback rates, a release volume, and arrays of record and music files.
 * Because every field is public, other classes can read and change this state directly.
 */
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

/**
 * Turns off lint's check on integer constant arguments for the whole class.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {
    public Button e2Key;
    public Button e2fKey;
    public c.b.b.a.a.x.a_2 interstitialAd;
    public Button c2sKey;
    public Button d2Key;
    public SoundPool bank1Pool;
    public Button f2Key;
    public SoundPool bank2PoolB;
    public Button f2sKey;
    public SoundPool bank2Pool;
    public SoundPool bank1PoolB;
    public Button loopButton;
    public String deviceLanguage;
    public Button cKey;
    public Button dKey;
    public Button eKey;
    public Button fKey;
    public Button gKey;
    public Button aKey;
    public Button csKey;
    public Button fsKey;
    /**
     * Like the other int fields, this starts at 0 until code assigns it.
     */
    public int playlistIndex;
    public Button gsKey;
    public Button efKey;
    public Button bKey;
    public TextView elapsedTimeLabel;
    public TextView instrumentsMainLabel;
    public float playRate;
    /**
     * These flags start false until code assigns them.
     */
    public boolean loopEnabled;
    public boolean isRecording;
    public boolean isPlaying;
    public float secondRate;
    public Button doKey;
    public float releaseVolume;
    public Button eoKey;
    public Button foKey;
    /**
     * Stays null until assigned, so code must check it before indexing.
     */
    public File[] recordFiles;
    public Button goKey;
    public File[] musicFiles;
    public Button bfKey;
    public Button coKey;
    public ToggleButton swipePlayToggle;
    public Button aoKey;
    public ToggleButton touchToggle;
    public Button boKey;
    public int instrumentIndex;
    public Button c2Key;
    public Button cosKey;
    public Button eofKey;
    public Button fosKey;
    public TextView nowPlayingLabel;
    public Button gosKey;
    public Button bofKey;
    public SeekBar audioSeekBar;
    /**
     * Read once when the instance is built and fixed afterwards, so platform-version checks need
     * not query Build again.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
}
