/*
 * Holds the state of a single-instrument piano screen: key buttons, a volume seek bar, two
 * SoundPool instances, sound ids loaded into them and stream ids returned when sounds play. Ids
 * are kept in fields so later calls can act on a sound that is already playing. The one method
 * hands a fade task to the UI thread only when a fade has been requested.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    /**
     * Stream ids hold what SoundPool.play returns, which stop, pause and setVolume take; sound ids
     * instead come from load.
     */
    public int highCStreamId;
    public Button cKeyButton;
    public Button dKeyButton;
    public int upperBStreamId;
    public Button ebKeyButton;
    public Button f4Key;
    public int upperASharpStreamId;
    public Button b4Key;
    public int upperReleaseSoundId;
    public Button highCKey;
    public int upperGSharpStreamId;
    public Button blackKey7;
    public int lowerReleaseSoundId;
    public int upperGStreamId;
    public int upperNoteSoundId;
    public Button b4fKey;
    public int upperFStreamId;
    public Button blackKey11;
    /**
     * Ids belong to the pool that issued them, so a sound id loaded into releasePool means nothing
     * to soundPool.
     */
    public SoundPool releasePool;
    public int upperEStreamId;
    public SoundPool soundPool;
    public String instrumentName;
    public int upperDStreamId;
    public int upperCSharpStreamId;
    public int upperCStreamId;
    public int drumUpperFSharpSoundId;
    public Button e3Key;
    public int lowerBStreamId;
    public Button f3Key;
    public int drumUpperFSoundId;
    public Button g3Key;
    public int lowerASharpStreamId;
    public Button b3Key;
    public Button blackKey2;
    public Button blackKey3;
    public Button b3fKey;
    public int upperFSharpStreamId;
    public int sustainMode;
    public SeekBar volumeSeekBar;
    public int lowerGStreamId;
    public int pedalState;
    public int drumUpperCSharpSoundId;
    public int lowerFSharpStreamId;
    public int lowerNoteSoundId;
    public int lowerFStreamId;
    public int lowerDSharpStreamId;
    public int drumLowerGSoundId;
    public int lowerEStreamId;
    public int drumLowerFSharpSoundId;
    public int drumLowerFSoundId;
    public int currentSoundId;
    /**
     * SoundPool volumes run from 0.0 to 1.0, so both start at full level; 0.5 would play at half.
     */
    public float pressureVolume = 1.0F;
    public float drumVolume = 1.0F;

    /**
     * runOnUiThread runs the task at once when already on the UI thread, otherwise it queues the
     * task there.
     */
    public void startDelayedFadeCheck() {
        if (delayedFadeRequested) {
            runOnUiThread(new DelayedFadeTask());
        }
    }
}
