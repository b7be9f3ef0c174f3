package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The WrongConstant lint check is suppressed for the whole activity.
 */
/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {


    /**
     * octaveShift and currentOctaveIndex both start at zero.
     */
    public int octaveShift=0;
    public int currentOctaveIndex=0;

    //Name of the selected instrument, used to pick its sample resources
    public String instrumentName;

    //Raw resource ids of the samples for the selected instrument

    public int indexF4;
    public int lowShortSample;
    public int highLongSample;
    public int highShortSample;

    //Raw resource ids of the drum kit samples
    public int drumC2Sharp;
    public int drumD2;
    public int drumE2Flat;
    public int drumE2;
    public int drumF2;
    public int drumF2Sharp;
    public int drumG2;
    public int drumG2Sharp;
    public int drumA2;
    public int drumB2Flat;
    public int drumB2;
    public int drumC3Sharp;
    public int drumD3;
    public int drumE3Flat;
    public int drumE3;
    public int drumF3;
    public int drumF3Sharp;
    public int drumSampleG5;
    public int drumG3Sharp;
    public int drumA3;
    public int drumB3Flat;
    public int drumB3;

    public Button keyButtonC4;
    public Button keyButtonD4;
    public Button keyButtonE4;
    public Button octave2Button;
    public Button octave3Button;
    public Button octave5Button;
    public Button octave6Button;
}
