package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * The WrongConstant lint check is suppressed for the whole class, so value checks on annotated
 * integer constants are not reported anywhere in it.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {

    public ImageView octaveButton1;
    public ImageView octaveButton2;
    public ImageView octaveButton3;
    public ImageView octaveButton4;
    public ImageView octaveButton5;
    public ImageView octaveButton6;
    public ImageView octaveButton7;
    /**
     * The high/low and short/long sample ids are written by loadSamples for the current
     * instrument. The low pair is written only for instruments that ship _s files.
     */
    public int highShortSample;
    public int lowShortSample;
    public int highLongSample;
    public int lowLongSample;
    public int counter;
    public boolean fadeOutPending;
    public int sampleSetIndex;
    public int currentSoundId;
    public int altSoundId;
    public int touchState;
    /**
     * Set to 6 by loadSamples each time an instrument is loaded.
     */
    public int octave;
    public String instrumentName;
    /**
     * The drum fields are written only when instrumentName is "drums". For any other instrument
     * they keep their earlier values.
     */
    public int drumCSharp6;
    public int drumD6;
    public int drumDSharp6;
    public int drumE6;
    public int drumF6;
    public int drumFSharp6;
    public int drumG6;
    public int drumGSharp6;
    public int drumA6;
    public int drumBFlat6;
    public int drumB6;
    public int drumCSharp7;
    public int drumD7;
    public int drumDSharp7;
    public int drumE7;
    public int drumF7;
    public int drumFSharp7;
    public int drumG7;
    public int drumGSharp7;
    public int drumA7;
    public int drumBFlat7;
    public int drumB7;
    /**
     * The sample and drum fields hold raw resource ids, not loaded sound ids. They become
     * meaningful only after loadSamples runs.
     */
    public File soundFile;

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
     * Flips loopEnabled on each click and swaps the button background to match. After any click,
     * the icon and the flag always agree.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The background is set only here, so the icon reflects loopEnabled only after the
            // first click. Before that it shows whatever the layout assigned.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(com.cyvefen.bestpianokeyboard.R.drawable.ic_loop_focused);
            }
        }
    }

    /**
     * Resets the octave to 6 and the octave buttons to their starting look. It then picks raw
     * sample resource ids for the current instrumentName and starts the key threads.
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
        if (instrumentName.equals("strings")) {
            // For the four-sample instruments, the high/low pair comes from the _l and _s files of
            // each C sample, and short/long comes from the C7 and C8 files.
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.stc7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.stc7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.stc8_l;
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.stc8_s;
        } else if (instrumentName.equals("allegrostrings")) {
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.strings_allegro_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.strings_allegro_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.strings_allegro_c8_l;
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.strings_allegro_c8_s;
        } else if (instrumentName.equals("tremolostrings")) {
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.stringstremolo_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.stringstremolo_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.stringstremolo_c8_l;
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.stringstremolo_c8_s;
        } else if (instrumentName.equals("synthstrings")) {
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.stringsynth_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.stringsynth_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.stringsynth_c8_l;
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.stringsynth_c8_s;
        } else if (instrumentName.equals("violinquartet")) {
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.violinquartet_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.violinquartet_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.violinquartet_c8_l;
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.violinquartet_c8_s;
        } else if (instrumentName.equals("violinsolo")) {
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.violinsolo_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.violinsolo_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.violinsolo_c8_l;
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.violinsolo_c8_s;
        } else if (instrumentName.equals("orchestrahorn")) {
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.orchestrahorn_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.orchestrahorn_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.orchestrahorn_c8_l;
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.orchestrahorn_c8_s;
        } else if (instrumentName.equals("orchestraoboe")) {
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.orchestraoboe_c7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.orchestraoboe_c7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.orchestraoboe_c8_l;
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.orchestraoboe_c8_s;
        } else if (instrumentName.equals("violin")) {
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.vc7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.vc7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.vc8_l;
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.vc8_s;
        } else if (instrumentName.equals("cello")) {
            highShortSample = com.cyvefen.bestpianokeyboard.R.raw.cc7_l;
            lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.cc7_s;
            highLongSample = com.cyvefen.bestpianokeyboard.R.raw.cc8_l;
            lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.cc8_s;
        } else {
            // Instruments in this group set only highShortSample and highLongSample.
            // lowShortSample and lowLongSample keep whatever an earlier load left in them, or zero
            // on the first load.
            if (instrumentName.equals("pizzicato")) {
                highShortSample = com.cyvefen.bestpianokeyboard.R.raw.pzc7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.pzc8;
            } else if (instrumentName.equals("hitorchestra")) {
                highShortSample = com.cyvefen.bestpianokeyboard.R.raw.hc7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.hc8;
            } else if (instrumentName.equals("grandpiano")) {
                highShortSample = com.cyvefen.bestpianokeyboard.R.raw.gpiano_c7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gpiano_c8;
            } else if (instrumentName.equals("midigrand")) {
                highShortSample = com.cyvefen.bestpianokeyboard.R.raw.midigrand_c7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.midigrand_c8;
            } else if (instrumentName.equals("brightpiano")) {
                // The only _l files are used for both slots here. No _s counterpart is loaded for
                // this instrument.
                highShortSample = com.cyvefen.bestpianokeyboard.R.raw.pabr_c7_l;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.pabr_c8_l;
            } else if (instrumentName.equals("warmpiano")) {
                highShortSample = com.cyvefen.bestpianokeyboard.R.raw.warmgrand_c7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.warmgrand_c8;
            } else if (instrumentName.equals("honkytonkpiano")) {
                highShortSample = com.cyvefen.bestpianokeyboard.R.raw.honkytonk_c7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.honkytonk_c8;
            } else if (instrumentName.equals("octavepiano")) {
                highShortSample = com.cyvefen.bestpianokeyboard.R.raw.octpiano1_c7;
                highLongSample = com.cyvefen.bestpianokeyboard.R.raw.octpiano1_c8;
            } else {
                // Drums fill one field per semitone across two octaves, 24 samples in all. C6 goes
                // in highShortSample and C7 in highLongSample, so the shared key code can reach
                // the two Cs.
                if (instrumentName.equals("drums")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.drc6;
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
                } else if (instrumentName.equals("brass")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.brc7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.brc7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.brc8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.brc8_s;
                } else if (instrumentName.equals("trumpet")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.trc7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.trc7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.trc8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.trc8_s;
                } else if (instrumentName.equals("tenorsax")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.sxc7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.sxc7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.sxc8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.sxc8_s;
                } else if (instrumentName.equals("tenorsaxduet")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.sxt_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.sxt_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.sxt_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.sxt_c8_s;
                } else if (instrumentName.equals("flute")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.flc7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.flc7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.flc8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.flc8_s;
                } else if (instrumentName.equals("rotaryorgan")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.orgr_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.orgr_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.orgr_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.orgr_c8_s;
                } else if (instrumentName.equals("jazzorgan1")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz1_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz1_c8_s;
                } else if (instrumentName.equals("churchorgan")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_church_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_church_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_church_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_church_c8_s;
                } else if (instrumentName.equals("jazzorgan2")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz2_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz2_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz2_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_jazz2_c8_s;
                } else if (instrumentName.equals("rockorgan")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_rock_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_rock_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_rock_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_rock_c8_s;
                } else if (instrumentName.equals("danceorgan")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_dance_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.organ_dance_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_dance_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.organ_dance_c8_s;
                } else if (instrumentName.equals("epiano")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.epiano_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.epiano_c8;
                } else if (instrumentName.equals("epianofunk")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.ep_funk_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_funk_c8;
                } else if (instrumentName.equals("epianosparkle")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.ep_sparkle_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_sparkle_c8;
                } else if (instrumentName.equals("epianophase")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.ep_phase_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_phase_c8;
                } else if (instrumentName.equals("epianogalaxy")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.ep_galaxy_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_galaxy_c8;
                } else if (instrumentName.equals("epianojazzchorus")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.ep_jazzchorus_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_jazzchorus_c8;
                } else if (instrumentName.equals("epianovintage")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.ep_vintage_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.ep_vintage_c8;
                } else if (instrumentName.equals("sitar")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.sitar_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.sitar_c8;
                } else if (instrumentName.equals("folkguitar")) {
                    // The guitars with only _l files leave the low pair unset, like the piano
                    // group.
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.gast1_c7_l;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gast1_c8_l;
                } else if (instrumentName.equals("nylonguitar")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.gan1_c7_l;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gan1_c8_l;
                } else if (instrumentName.equals("cleanguitar")) {
                    // The electric guitars, unlike the acoustic ones, supply all four samples.
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.gecl1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.gecl1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gecl1_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.gecl1_c8_s;
                } else if (instrumentName.equals("crunchguitar")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.gecr1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.gecr1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gecr1_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.gecr1_c8_s;
                } else if (instrumentName.equals("tremologuitar")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.gatrm1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.gatrm1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gatrm1_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.gatrm1_c8_s;
                } else if (instrumentName.equals("accordion")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.acc1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.acc1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.acc1_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.acc1_c8_s;
                } else if (instrumentName.equals("bandoneon")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.acc2_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.acc2_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.acc2_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.acc2_c8_s;
                } else if (instrumentName.equals("synthbrass")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.sybr_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.sybr_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.sybr_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.sybr_c8_s;
                } else if (instrumentName.equals("synthsaw")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.sysw_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.sysw_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.sysw_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.sysw_c8_s;
                } else if (instrumentName.equals("choirahh") || instrumentName.equals("choirooh")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.vox1_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.vox1_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.vox1_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.vox1_c8_s;
                } else if (instrumentName.equals("electricbass")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.gelb_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.gelb_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.gelb_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.gelb_c8_s;
                } else if (instrumentName.equals("arcbass")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.garb_c7_l;
                    lowShortSample = com.cyvefen.bestpianokeyboard.R.raw.garb_c7_s;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.garb_c8_l;
                    lowLongSample = com.cyvefen.bestpianokeyboard.R.raw.garb_c8_s;
                } else if (instrumentName.equals("harp")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.harp_c7_l;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.harp_c8_l;
                } else if (instrumentName.equals("xylophone")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.xylop_c7_l;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.xylop_c8_l;
                } else if (instrumentName.equals("vibraphone")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.vibrpn_c7_l;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.vibrpn_c8_l;
                } else if (instrumentName.equals("musicbox")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.musbox_c7;
                    highLongSample = com.cyvefen.bestpianokeyboard.R.raw.musbox_c8;
                } else if (instrumentName.equals("steeldrums")) {
                    highShortSample = com.cyvefen.bestpianokeyboard.R.raw.stldr_c7;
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
        // Reached for every instrumentName, including the first group of branches that set all
        // four samples.
        Log.d("Enter Raw Music", "Enter Raw Music..13");
        // Runs only after the sample fields are set, so the threads never start before the new ids
        // are in place.
        startKeyThreads();
    }
}
