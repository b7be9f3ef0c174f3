/*
 * Holds state for an activity: Button fields named after keys across three octaves, int fields for
 * sample and stream ids, and float rate and volume settings. SoundLoader2 is a Runnable that, on
 * whatever thread runs it, asks drumSoundPool to load two samples, stores the returned ids in the
 * enclosing activity's cKeySoundId and drumSoundId, and then pauses for 200 ms.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;
import common.util.layout.geometry.AppUtils;

/**
 * WrongConstant silences lint checks for constant arguments passed anywhere in this class.
 */
@SuppressLint({"WrongConstant"})
public class Single_Piano_Activity extends AppCompatActivity  {
    public int cachedSoundId;
    public int lastStreamId;
    public int keySoundAlt2;
    public Button keyE3;
    public float playRate;
    public Button keyDSharp3;
    public float currentPlayRate;
    public Button keyCSharp3;
    public int drumSoundId;
    public Button keyD3;
    public float currentPitch;
    public int primaryStreamId;
    public Button keyF3;
    public Button keyFSharp3;
    public int pendingStreamId;
    public int lastStreamId3;
    public int sustainStreamId;
    public Button keyC1;
    public int drumActiveStream;
    public Button keyD1;
    public Button keyE1;
    public Button keyF1;
    public int activeStreamId;
    public Button keyG1;
    public Button keyA1;
    public Button keyCSharp1;
    public int harmonyFadeStreamId;
    public Button keyFSharp1;
    public Button keyGSharp1;
    public Button keyDSharp1;
    public Button keyB1;
    public int pianoStreamId;
    public int activeNoteCount;
    public int altSoundId;
    public int bellSoundId;
    public int touchState2;
    public int drumSoundAlt;
    public Button keyD2;
    public Button keyE2;
    public float keyRate;
    public int pendingStreamId2;
    public Button keyF2;
    public int octaveIndex;
    public Button keyG2;
    public Button keyASharp1;
    public Button keyC2;
    public Button keyA2;
    public float touchX;
    public Button keyB2;
    public int keyStreamId;
    public int secondaryStreamId;
    public Button keyC3;
    public float touchY;
    public Button keyCSharp2;
    public Button keyDSharp2;
    public int cKeySoundId;
    public int noteStreamId;
    public int bassSoundId;
    public Button keyFSharp2;
    public Button keyGSharp2;
    public Button keyASharp2;
    public float fullVolume = 1.0f;
    public float lowKeyRate = 0.625f;
    public float highKeyRate = 0.838f;
    public float drumVolume = 0.528f;
    public float pitchNineEighths = 1.125f;
    public float defaultRate = 1.3333f;
    public float defaultPlayRate = 1.4166f;
    // instrumentIndex starts at 0 and pressureMode at 1; every int and float field given no
    // initializer defaults to 0 until assigned.
    public int instrumentIndex = 0;
    public int pressureMode = 1;

    // Being a non-static inner class, each instance is bound to an activity instance and writes
    // straight into its fields.
    public class SoundLoader2 implements Runnable {

        public SoundLoader2() {
            // Construction only writes a debug log entry; nothing is loaded until run() is called.
            Log.d("Enter Raw Music", "Enter Raw Music..8");
        }

        @Override
        public void run() {
            // The final argument 1 is passed as the load priority; each run overwrites the stored
            // ids, so a second run replaces the first ones.
            cKeySoundId = drumSoundPool.load(getApplicationContext(), lowShortSample, 1);
            drumSoundId = drumSoundPool.load(getApplicationContext(), highShortSample, 1);


            try {
                // Blocks the thread running this task for 200 ms after both load requests are
                // made.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interruption is only printed and the method then returns normally.
                e.printStackTrace();
            }
        }
    }
}
