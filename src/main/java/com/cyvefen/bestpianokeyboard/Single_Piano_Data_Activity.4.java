/*
 * Holds a SoundPool, sound and stream ids, key Buttons, a volume SeekBar and touch coordinates. A
 * nested task posts, after 80 ms, a step that lowers a stream's volume through the shared
 * soundPool, which must be set before that step fires.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.widget.Button;
import android.widget.SeekBar;
import b.b.c.h;
import common.outline.math.util.AppUtils;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends h {
    /**
     * FadeStep reads this field when it fires, not when the task is created.
     */
    public SoundPool soundPool;

    public int defaultSoundId;
    public int stopSoundId;

    public int aStreamId;
    public int bStreamId;
    public int dStreamId;
    public int gStreamId;
    public int highKeyStreamId;

    public String instrumentName;

    public ArrayList<String> soundNames;

    public int altSoundId;

    /**
     * Full level on SoundPool's 0.0 to 1.0 volume scale.
     */
    public float leftVolume = 1;

    public int drumSoundA;
    public int drumSoundB;
    public int drumSoundR;

    public SeekBar volumeSeekBar;

    public float touchX;
    public float touchY;

    public Button a4Key;
    public Button aKeyButton;
    public Button b4Key;
    public Button b4fKey;
    public Button b3Key;
    public Button b3fKey;
    public Button c3Key;
    public Button cKeyButton;
    public Button d3Key;
    public Button dKeyButton;
    public Button e3Key;
    public Button ebKeyButton;
    public Button f3Key;
    public Button f4Key;
    public Button g4Key;
    public Button g3Key;

    public Button blackKey1;
    public Button blackKey2;
    public Button blackKey3;
    public Button blackKey5;
    public Button blackKey6;
    public Button blackKey7;
    public Button blackKey8;
    public Button blackKey9;
    public Button blackKey11;

    // Fades the stream out after a short delay.
    public class ActiveStreamFadeTask implements Runnable {
        @Override
        public void run() {
            // A no-argument Handler posts to the calling thread's Looper, so run needs a thread
            // that has one.
            Handler handler = new Handler();
            Runnable r = new FadeStep();
            int mediumDelay = 80;
            handler.postDelayed(r, mediumDelay);
        }

        public class FadeStep implements Runnable {
            /**
             * A second run of the same instance starts from the level the first one left.
             */
            public float volume = 1.0F;

            @Override
            public void run() {
                // Every step runs in one call with no pause: 1.0, 0.99, 0.98 and so on, about a
                // hundred setVolume calls, stopping once float rounding brings volume to zero or
                // just below.
                while (volume > 0) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(activeStreamId, volume, volume);
                }
            }
        }
    }
}
