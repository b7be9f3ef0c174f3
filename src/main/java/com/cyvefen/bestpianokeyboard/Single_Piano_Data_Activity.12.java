package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Class-wide suppression of the lint check on constant values, so it covers every member below.
 */
@SuppressLint({"WrongConstant"})
/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
public class Single_Piano_Data_Activity extends AppCompatActivity {

    public boolean isLoaded;
    public int octaveShift;
    public int drumSoundId;
    public int lowLongSample;
    public int lowShortSample;
    public int highLongSample;
    public int highShortSample;
    // Must be non-null before loadInstrumentSamples runs, because that method calls equals on it
    // directly.
    public String instrumentName;

    // Drums
    public int drumC2Sharp;
    public int drumD2;
    public int drumE2Flat;
    public int drumE2;
    public int drumF2;
    public int drumF2Sharp;
    public int drumG2;
    public int drumG2Sharp;
    public int drumB2Flat;
    public int drumB2;
    public int drumA2;

    public int drumC3Sharp;
    public int drumD3;
    public int drumE3Flat;

    public int drumE3;
    public int drumF3;
    public int drumF3Sharp;
    public int drumG3Sharp;
    public int drumA3;
    public int drumB3Flat;
    public int drumB3;

    // Starts at the first octave. Nothing in this class changes it.
    public int currentOctaveIndex = 0;

    // Fades the primary stream 80 ms after being run. Each run creates a fresh FadeStep, so every
    // fade starts again from full volume 1.0.
    public class PrimaryFadeOut implements Runnable {

        /**
         * Holds its own volume, so two fades of the same stream do not share progress.
         */
        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Lowers the stream volume in 0.01 steps until it is silent
                while (this.volume > 0.0f) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    soundPool.setVolume(primaryStreamId, this.volume, this.volume);
                }
            }
        }

        @Override
        public void run() {
            // The no-argument Handler binds to the Looper of the calling thread. This run must
            // therefore happen on a thread that has a Looper, such as the main thread.
            new Handler().postDelayed(new FadeStep(), 80);
        }
    }

    // Same fade as PrimaryFadeOut, but applied to secondaryStreamId. Keeping one class per stream
    // lets each stream fade independently.
    public class SecondaryFadeOut implements Runnable {

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                // Lowers the stream volume in 0.01 steps until it is silent
                while (this.volume > 0.0f) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    soundPool.setVolume(secondaryStreamId, this.volume, this.volume);
                }
            }
        }

        @Override
        public void run() {
            // Needs a Looper on the calling thread. The 80 ms delay lets the note sound briefly
            // before it is silenced.
            new Handler().postDelayed(new FadeStep(), 80);
        }
    }

    // Same fade as the other two, but applied to tertiaryStreamId.
    public class TertiaryFadeOut implements Runnable {

        public class FadeStep implements Runnable {

            public float volume = 1.0f;

            @Override
            public void run() {
                // Lowers the stream volume in 0.01 steps until it is silent
                while (volume > 0.0f) {
                    // Reads this.volume and assigns volume, which name the same field. The step is
                    // identical to the other fades.
                    volume = (float) (((double) this.volume) - 0.01d);
                    soundPool.setVolume(tertiaryStreamId, this.volume, this.volume);
                }
            }
        }

        @Override
        public void run() {
            // Same 80 ms delay and Looper requirement as the other fade classes.
            new Handler().postDelayed(new FadeStep(), 80);
        }
    }
}
