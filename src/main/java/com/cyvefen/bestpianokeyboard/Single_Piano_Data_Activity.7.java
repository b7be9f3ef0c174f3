package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;

// Selects the sound set for each octave and instrument, labels the keys, and fades out the
// active streams.
/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public  SeekBar volumeSeekBar;
    public  int defaultSoundId;
    public  boolean isLoaded;

    public  String instrumentName;

    public  int lowLongSample;
    public  int lowShortSample;
    public  int highLongSample;
    public  int highShortSample;

    public  float blackKeyTop;
    public  int octaveShift;
    public  int drumC2Sharp,drumD2,drumE2Flat,drumE2,drumF2,drumF2Sharp,drumG2,drumG2Sharp,
    drumA2,drumB2Flat,drumB2,drumC3Sharp,drumD3,drumE3Flat,drumE3,drumF3,drumF3Sharp,
    drumSampleG5,drumG3Sharp,drumA3,drumB3Flat,drumB3;

    public  Button keyButtonC4,keyButtonD4,keyButtonE4,
            cKeyButton,dKeyButton,ebKeyButton,f4Key,g4Key,aKeyButton,b3Key,
            c3Key,d3Key,e3Key,b3fKey,b4fKey,
            blackKey1,blackKey2,blackKey3,blackKey5,blackKey6,blackKey7,blackKey8,
            blackKey9,blackKey11,b6KeyButton,c7KeyButton,b6fKeyButton,g2sKeyButton;

    public  Button octave2Button,octave3Button;
    public  Button octave5Button,octave6Button;

    public  int pressureEnabled=1;
    public  int currentOctaveIndex=0;
    public  int blackKeyPressed7=0;


    /**
     * Fades the stream in bbStreamId. The fade starts 80 ms after run(), on a Handler created in
     * the calling thread, so that thread must have a Looper.
     */
    public  class BbStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            /**
             * Every FadeStep starts at full volume, whatever level the stream had before.
             */
            public float volume = 1.0f;

            @Override
            public void run() {
                // All the steps run in one call, with no delay between them. The step is a double,
                // so each subtraction is done in double and then narrowed back to float. Because
                // 0.01 does not divide 1.0 exactly in binary, the last value set can fall just
                // below zero rather than landing on it.
                while (volume > 0.0f) {
                    volume -= 0.01;
                    soundPool.setVolume(bbStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same fade as BbStreamFadeTask, applied to the stream in activeStreamId.
     */
    public  class ActiveStreamFadeTask implements Runnable {
        @Override
        public void run() {
            // The stream id is read when the step runs, not when the task is posted. If the field
            // changes within those 80 ms, the newer stream is the one that fades.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume -= 0.01;
                    soundPool.setVolume(activeStreamId, volume, volume);
                }
            }
        }
    }
}
