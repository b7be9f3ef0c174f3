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

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h {
    public SeekBar playbackSeekBar;
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public int stopSoundId;
    public int cHighStreamIdAlt;
    public int aStreamIdAlt;
    public int ebStreamId;
    public int blackKeySoundId;
    public int bStreamIdAlt;
}
