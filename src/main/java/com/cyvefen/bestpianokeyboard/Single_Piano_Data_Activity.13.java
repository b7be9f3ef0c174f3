package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {
    public SoundPool releasePool;
    public SoundPool soundPool;

    public ToggleButton touchButton, swipeButton;
    public int activeStreamId;
    public int drumSoundId;
    public boolean isLoaded;
    public int octaveShift, aStreamIdLow, aKeyStreamId;
    public int pressureEnabled = 1;
    public boolean backgroundPlayback;
}
