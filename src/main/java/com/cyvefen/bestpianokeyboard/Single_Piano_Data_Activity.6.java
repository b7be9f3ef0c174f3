package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Silences lint's "WrongConstant" check for every member of this class, not just one call, so
 * mistyped constants anywhere here go unreported.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    /**
     * Compared with equals() in setOctave4and5, so it must be non-null before that runs or the
     * call throws NullPointerException.
     */
    public String instrumentName;
    public int defaultSoundId;
    public boolean isLoaded;

    public Button cKeyButton;
    public Button c3Key;
    public Button e3Key;
    public Button g3Key;
    public Button b3fKey;
    public Button b3Key;
    public Button blackKey1;
    public Button blackKey2;
    public Button blackKey3;
    public Button blackKey5;

    public Button keyButtonC4;
    public Button keyButtonD4;
    public Button keyButtonE4;
    public Button f4Key;
    public Button a4Key;
    public Button aKeyButton;
    public Button d3Key;
    public Button ebKeyButton;
    public Button f3Key;
    public Button dKeyButton;
    public Button g4Key;
    public Button b4Key;
    public Button b4fKey;
    public Button blackKey6;

    /**
     * Starts at 1; setOctave4and5 does not change it.
     */
    public int currentOctaveIndex = 1;
    public float blackKeyTop;
    /**
     * Starts at 0, meaning no shift until something assigns it.
     */
    public int octaveShift = 0;

    /**
     * Switches the keyboard to the C4–C6 range: releases loaded sounds, highlights octave3Button
     * and octave5Button, picks this instrument's samples, then relabels all keys. unloadSounds()
     * must run before the ids are replaced, or sounds loaded from the old ids stay in memory.
     */
    public void setOctave4and5(View view) {
        // Must come before the sample fields are reassigned below.
        unloadSounds();
        octave3Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave5Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave6Button.setBackgroundResource(R.drawable.octave_button_default);
        octave2Button.setBackgroundResource(R.drawable.octave_button_default);
        // The three C4/D4/E4 buttons go back to the default background together with the
        // unselected octave buttons.
        keyButtonD4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonE4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonC4.setBackgroundResource(R.drawable.octave_button_default);
        // Pick the sample resources for the selected instrument
        if (instrumentName.equals("strings")) {
            // Four-sample instruments fill indexF4, lowShortSample, highLongSample and
            // highShortSample; the _l and _s resources are the long and short variants of the c5
            // and c6 samples.
            indexF4 = R.raw.stc5_l;
            lowShortSample = R.raw.stc5_s;
            highLongSample = R.raw.stc6_l;
            highShortSample = R.raw.stc6_s;
        } else if (instrumentName.equals("allegrostrings")) {
            indexF4 = R.raw.strings_allegro_c5_l;
            lowShortSample = R.raw.strings_allegro_c5_s;
            highLongSample = R.raw.strings_allegro_c6_l;
            highShortSample = R.raw.strings_allegro_c6_s;
        } else if (instrumentName.equals("tremolostrings")) {
            indexF4 = R.raw.stringstremolo_c5_l;
            lowShortSample = R.raw.stringstremolo_c5_s;
            highLongSample = R.raw.stringstremolo_c6_l;
            highShortSample = R.raw.stringstremolo_c6_s;
        } else if (instrumentName.equals("synthstrings")) {
            indexF4 = R.raw.stringsynth_c5_l;
            lowShortSample = R.raw.stringsynth_c5_s;
            highLongSample = R.raw.stringsynth_c6_l;
            highShortSample = R.raw.stringsynth_c6_s;
        } else if (instrumentName.equals("violinquartet")) {
            indexF4 = R.raw.violinquartet_c5_l;
            lowShortSample = R.raw.violinquartet_c5_s;
            highLongSample = R.raw.violinquartet_c6_l;
            highShortSample = R.raw.violinquartet_c6_s;
        } else if (instrumentName.equals("violinsolo")) {
            indexF4 = R.raw.violinsolo_c5_l;
            lowShortSample = R.raw.violinsolo_c5_s;
            highLongSample = R.raw.violinsolo_c6_l;
            highShortSample = R.raw.violinsolo_c6_s;
        } else if (instrumentName.equals("orchestrahorn")) {
            indexF4 = R.raw.orchestrahorn_c5_l;
            lowShortSample = R.raw.orchestrahorn_c5_s;
            highLongSample = R.raw.orchestrahorn_c6_l;
            highShortSample = R.raw.orchestrahorn_c6_s;
        } else if (instrumentName.equals("orchestraoboe")) {
            indexF4 = R.raw.orchestraoboe_c5_l;
            lowShortSample = R.raw.orchestraoboe_c5_s;
            highLongSample = R.raw.orchestraoboe_c6_l;
            highShortSample = R.raw.orchestraoboe_c6_s;
        } else if (instrumentName.equals("violin")) {
            indexF4 = R.raw.vc5_l;
            lowShortSample = R.raw.vc5_s;
            highLongSample = R.raw.vc6_l;
            highShortSample = R.raw.vc6_s;
        } else if (instrumentName.equals("cello")) {
            indexF4 = R.raw.cc5_l;
            lowShortSample = R.raw.cc5_s;
            highLongSample = R.raw.cc6_l;
            highShortSample = R.raw.cc6_s;
        } else {
            // From here most branches set only indexF4 and highLongSample. For these,
            // lowShortSample and highShortSample keep the values from an earlier instrument, so
            // code that reads them must not assume they belong to the current one.
            if (instrumentName.equals("pizzicato")) {
                indexF4 = R.raw.pzc5;
                highLongSample = R.raw.pzc6;
            } else if (instrumentName.equals("hitorchestra")) {
                indexF4 = R.raw.hc5;
                highLongSample = R.raw.hc6;
            } else if (instrumentName.equals("grandpiano")) {
                indexF4 = R.raw.gpiano_c5;
                highLongSample = R.raw.gpiano_c6;
            } else if (instrumentName.equals("midigrand")) {
                indexF4 = R.raw.midigrand_c5;
                highLongSample = R.raw.midigrand_c6;
            } else if (instrumentName.equals("brightpiano")) {
                indexF4 = R.raw.pabr_c5_l;
                highLongSample = R.raw.pabr_c6_l;
            } else if (instrumentName.equals("warmpiano")) {
                indexF4 = R.raw.warmgrand_c5;
                highLongSample = R.raw.warmgrand_c6;
            } else if (instrumentName.equals("honkytonkpiano")) {
                indexF4 = R.raw.honkytonk_c5;
                highLongSample = R.raw.honkytonk_c6;
            } else if (instrumentName.equals("octavepiano")) {
                indexF4 = R.raw.octpiano1_c5;
                highLongSample = R.raw.octpiano1_c6;
            } else {
                // Drums use one resource per semitone instead of a sample per octave: 12 ids for
                // the dr*4 set (indexF4 plus the drum*2 fields) and 12 for the dr*5 set
                // (highLongSample plus the drum*3 fields and drumSampleG5).
                if (instrumentName.equals("drums")) {
                    indexF4 = R.raw.drc4;
                    drumC2Sharp = R.raw.drc4s;
                    drumD2 = R.raw.drd4;
                    drumE2Flat = R.raw.dre4f;
                    drumE2 = R.raw.dre4;
                    drumF2 = R.raw.drf4;
                    drumF2Sharp = R.raw.drf4s;
                    drumG2 = R.raw.drg4;
                    drumG2Sharp = R.raw.drg4s;
                    drumA2 = R.raw.dra4;
                    drumB2Flat = R.raw.drb4f;
                    drumB2 = R.raw.drb4;

                    // For drums, highLongSample holds the drc5 hit, not a long sustained note.
                    highLongSample = R.raw.drc5;
                    drumC3Sharp = R.raw.drc5s;
                    drumD3 = R.raw.drd5;
                    drumE3Flat = R.raw.dre5f;
                    drumE3 = R.raw.dre5;
                    drumF3 = R.raw.drf5;
                    drumF3Sharp = R.raw.drf5s;
                    // Takes the drg5 resource even though every other field in this set is named
                    // with a 3.
                    drumSampleG5 = R.raw.drg5;
                    drumG3Sharp = R.raw.drg5s;
                    drumA3 = R.raw.dra5;
                    drumB3Flat = R.raw.drb5f;
                    drumB3 = R.raw.drb5;
                } else if (instrumentName.equals("brass")) {
                    indexF4 = R.raw.brc5_l;
                    lowShortSample = R.raw.brc5_s;
                    highLongSample = R.raw.brc6_l;
                    highShortSample = R.raw.brc6_s;
                } else if (instrumentName.equals("trumpet")) {
                    indexF4 = R.raw.trc5_l;
                    lowShortSample = R.raw.trc5_s;
                    highLongSample = R.raw.trc6_l;
                    highShortSample = R.raw.trc6_s;
                } else if (instrumentName.equals("tenorsax")) {
                    indexF4 = R.raw.sxc5_l;
                    lowShortSample = R.raw.sxc5_s;
                    highLongSample = R.raw.sxc6_l;
                    highShortSample = R.raw.sxc6_s;
                } else if (instrumentName.equals("tenorsaxduet")) {
                    indexF4 = R.raw.sxt_c5_l;
                    lowShortSample = R.raw.sxt_c5_s;
                    highLongSample = R.raw.sxt_c6_l;
                    highShortSample = R.raw.sxt_c6_s;
                } else if (instrumentName.equals("flute")) {
                    indexF4 = R.raw.flc5_l;
                    lowShortSample = R.raw.flc5_s;
                    highLongSample = R.raw.flc6_l;
                    highShortSample = R.raw.flc6_s;
                } else if (instrumentName.equals("rotaryorgan")) {
                    indexF4 = R.raw.orgr_c5_l;
                    lowShortSample = R.raw.orgr_c5_s;
                    highLongSample = R.raw.orgr_c6_l;
                    highShortSample = R.raw.orgr_c6_s;
                } else if (instrumentName.equals("jazzorgan1")) {
                    indexF4 = R.raw.organ_jazz1_c5_l;
                    lowShortSample = R.raw.organ_jazz1_c5_s;
                    highLongSample = R.raw.organ_jazz1_c6_l;
                    highShortSample = R.raw.organ_jazz1_c6_s;
                } else if (instrumentName.equals("churchorgan")) {
                    indexF4 = R.raw.organ_church_c5_l;
                    lowShortSample = R.raw.organ_church_c5_s;
                    highLongSample = R.raw.organ_church_c6_l;
                    highShortSample = R.raw.organ_church_c6_s;
                } else if (instrumentName.equals("jazzorgan2")) {
                    indexF4 = R.raw.organ_jazz2_c5_l;
                    lowShortSample = R.raw.organ_jazz2_c5_s;
                    highLongSample = R.raw.organ_jazz2_c6_l;
                    highShortSample = R.raw.organ_jazz2_c6_s;
                } else if (instrumentName.equals("rockorgan")) {
                    indexF4 = R.raw.organ_rock_c5_l;
                    lowShortSample = R.raw.organ_rock_c5_s;
                    highLongSample = R.raw.organ_rock_c6_l;
                    highShortSample = R.raw.organ_rock_c6_s;
                } else if (instrumentName.equals("danceorgan")) {
                    indexF4 = R.raw.organ_dance_c5_l;
                    lowShortSample = R.raw.organ_dance_c5_s;
                    highLongSample = R.raw.organ_dance_c6_l;
                    highShortSample = R.raw.organ_dance_c6_s;
                } else if (instrumentName.equals("epiano")) {
                    indexF4 = R.raw.epiano_c5;
                    highLongSample = R.raw.epiano_c6;
                } else if (instrumentName.equals("epianofunk")) {
                    indexF4 = R.raw.ep_funk_c5;
                    highLongSample = R.raw.ep_funk_c6;
                } else if (instrumentName.equals("epianosparkle")) {
                    indexF4 = R.raw.ep_sparkle_c5;
                    highLongSample = R.raw.ep_sparkle_c6;
                } else if (instrumentName.equals("epianophase")) {
                    indexF4 = R.raw.ep_phase_c5;
                    highLongSample = R.raw.ep_phase_c6;
                } else if (instrumentName.equals("epianogalaxy")) {
                    indexF4 = R.raw.ep_galaxy_c5;
                    highLongSample = R.raw.ep_galaxy_c6;
                } else if (instrumentName.equals("epianojazzchorus")) {
                    indexF4 = R.raw.ep_jazzchorus_c5;
                    highLongSample = R.raw.ep_jazzchorus_c6;
                } else if (instrumentName.equals("epianovintage")) {
                    indexF4 = R.raw.ep_vintage_c5;
                    highLongSample = R.raw.ep_vintage_c6;
                } else if (instrumentName.equals("sitar")) {
                    indexF4 = R.raw.sitar_c5;
                    highLongSample = R.raw.sitar_c6;
                } else if (instrumentName.equals("folkguitar")) {
                    indexF4 = R.raw.gast1_c5_l;
                    highLongSample = R.raw.gast1_c6_l;
                } else if (instrumentName.equals("nylonguitar")) {
                    indexF4 = R.raw.gan1_c5_l;
                    highLongSample = R.raw.gan1_c6_l;
                } else if (instrumentName.equals("cleanguitar")) {
                    indexF4 = R.raw.gecl1_c5_l;
                    lowShortSample = R.raw.gecl1_c5_s;
                    highLongSample = R.raw.gecl1_c6_l;
                    highShortSample = R.raw.gecl1_c6_s;
                } else if (instrumentName.equals("crunchguitar")) {
                    indexF4 = R.raw.gecr1_c5_l;
                    lowShortSample = R.raw.gecr1_c5_s;
                    highLongSample = R.raw.gecr1_c6_l;
                    highShortSample = R.raw.gecr1_c6_s;
                } else if (instrumentName.equals("tremologuitar")) {
                    indexF4 = R.raw.gatrm1_c5_l;
                    lowShortSample = R.raw.gatrm1_c5_s;
                    highLongSample = R.raw.gatrm1_c6_l;
                    highShortSample = R.raw.gatrm1_c6_s;
                } else if (instrumentName.equals("accordion")) {
                    indexF4 = R.raw.acc1_c5_l;
                    lowShortSample = R.raw.acc1_c5_s;
                    highLongSample = R.raw.acc1_c6_l;
                    highShortSample = R.raw.acc1_c6_s;
                } else if (instrumentName.equals("bandoneon")) {
                    indexF4 = R.raw.acc2_c5_l;
                    lowShortSample = R.raw.acc2_c5_s;
                    highLongSample = R.raw.acc2_c6_l;
                    highShortSample = R.raw.acc2_c6_s;
                } else if (instrumentName.equals("synthbrass")) {
                    indexF4 = R.raw.sybr_c5_l;
                    lowShortSample = R.raw.sybr_c5_s;
                    highLongSample = R.raw.sybr_c6_l;
                    highShortSample = R.raw.sybr_c6_s;
                } else if (instrumentName.equals("synthsaw")) {
                    indexF4 = R.raw.sysw_c5_l;
                    lowShortSample = R.raw.sysw_c5_s;
                    highLongSample = R.raw.sysw_c6_l;
                    highShortSample = R.raw.sysw_c6_s;
                } else if (instrumentName.equals("choirahh") || instrumentName.equals("choirooh")) {
                    indexF4 = R.raw.vox1_c5_l;
                    lowShortSample = R.raw.vox1_c5_s;
                    highLongSample = R.raw.vox1_c6_l;
                    highShortSample = R.raw.vox1_c6_s;
                } else if (instrumentName.equals("electricbass")) {
                    indexF4 = R.raw.gelb_c5_l;
                    lowShortSample = R.raw.gelb_c5_s;
                    highLongSample = R.raw.gelb_c6_l;
                    highShortSample = R.raw.gelb_c6_s;
                } else if (instrumentName.equals("arcbass")) {
                    indexF4 = R.raw.garb_c5_l;
                    lowShortSample = R.raw.garb_c5_s;
                    highLongSample = R.raw.garb_c6_l;
                    highShortSample = R.raw.garb_c6_s;
                } else if (instrumentName.equals("harp")) {
                    indexF4 = R.raw.harp_c5_l;
                    highLongSample = R.raw.harp_c6_l;
                } else if (instrumentName.equals("xylophone")) {
                    indexF4 = R.raw.xylop_c5_l;
                    highLongSample = R.raw.xylop_c6_l;
                } else if (instrumentName.equals("vibraphone")) {
                    indexF4 = R.raw.vibrpn_c5_l;
                    highLongSample = R.raw.vibrpn_c6_l;
                } else if (instrumentName.equals("musicbox")) {
                    indexF4 = R.raw.musbox_c5;
                    highLongSample = R.raw.musbox_c6;
                } else if (instrumentName.equals("steeldrums")) {
                    indexF4 = R.raw.stldr_c5;
                    highLongSample = R.raw.stldr_c6;
                }
                startBackgroundTasks();
            }
            startBackgroundTasks();
        }
        startBackgroundTasks();
        // The labels run from C4 through C6 so they match the range this method selects. The field
        // names do not follow the labels: c3Key shows C4, cKeyButton shows C5 and blackKey6 shows
        // C6.
        c3Key.setText(R.string.C4_key_txt);
        blackKey1.setText(R.string.C4s_key_txt);
        d3Key.setText(R.string.D4_key_txt);
        blackKey2.setText(R.string.E4f_key_txt);
        e3Key.setText(R.string.E4_key_txt);
        f3Key.setText(R.string.F4_key_txt);
        blackKey3.setText(R.string.F4s_key_txt);
        g3Key.setText(R.string.G4_key_txt);
        blackKey5.setText(R.string.G4s_key_txt);
        aKeyButton.setText(R.string.A4_key_txt);
        b3fKey.setText(R.string.B4f_key_txt);
        b3Key.setText(R.string.B4_key_txt);
        cKeyButton.setText(R.string.C5_key_txt);
        blackKey7.setText(R.string.C5s_key_txt);
        dKeyButton.setText(R.string.D5_key_txt);
        blackKey8.setText(R.string.E5f_key_txt);
        ebKeyButton.setText(R.string.E5_key_txt);
        f4Key.setText(R.string.F5_key_txt);
        blackKey11.setText(R.string.F5s_key_txt);
        g4Key.setText(R.string.G5_key_txt);
        blackKey9.setText(R.string.G5s_key_txt);
        a4Key.setText(R.string.A5_key_txt);
        b4fKey.setText(R.string.B5f_key_txt);
        b4Key.setText(R.string.B5_key_txt);
        blackKey6.setText(R.string.C6_key_txt);
        // Runs last, after the samples and labels are set.
        resetDefaultValues();
    }

    /**
     * Drum sample resource ids; they are assigned only when instrumentName is "drums".
     */
    public int drumA2;
    public int drumA3;
    public int drumB2;
    public int drumB3;
    public int drumB3Flat;
    public int drumB2Flat;
    public int drumC3Sharp;
    public int drumC2Sharp;
    public int drumD2;
    public int drumD3;
    public int drumE2;
    public int drumE3;
    public int drumE2Flat;
    public int drumE3Flat;
    public int drumF2;
    public int drumF3;
    public int drumF2Sharp;
    public int drumF3Sharp;
    public int drumG2;
    public int drumG2Sharp;
    public int drumG3Sharp;
    public int drumSampleG5;

    public SeekBar volumeSeekBar;

    /**
     * Long sample for the lower octave. For drums it holds the drc4 hit.
     */
    public int indexF4;

    /**
     * Long sample for the upper octave. For drums it holds the drc5 hit.
     */
    public int highLongSample;
    /**
     * Short sample for the upper octave; only four-sample instruments assign it.
     */
    public int highShortSample;
    /**
     * Short sample for the lower octave; only four-sample instruments assign it.
     */
    public int lowShortSample;

    public Button blackKey9;
    public Button blackKey11;
    public Button blackKey7;
    public Button blackKey8;

    /**
     * Fades aStreamIdLow out 80 ms after run() is called. new Handler() binds to the Looper of the
     * calling thread, so run() must be called on a thread that has a Looper, such as the main
     * thread.
     */
    public class LowAStreamFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            // Start the volume reduction after the delay
            new Handler().postDelayed(new VolumeFade(), 80L); // Delay for 80ms
        }

        /**
         * Each instance keeps its own volume, so every new fade starts at 1.0.
         */
        public class VolumeFade implements Runnable
        {
            public float volume = 1.0f; // Start with full volume

            @Override
            public void run()
            {
                // Drops the volume from 1.0 in steps of 0.01, about 100 calls to setVolume, and
                // stops once volume is no longer above zero.
                while (volume > 0.0f)
                {
                    // In compound assignment the double 0.01 is narrowed to float automatically;
                    // with a plain "volume = volume - 0.01" this would not compile.
                    volume -= 0.01; // Reduce volume by 0.01
                    // Left and right channels get the same value, so the stereo balance stays the
                    // same while it fades.
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade as LowAStreamFadeTask, applied to activeStreamId. It needs a thread
     * with a Looper when run() is called.
     */
    public class ActiveStreamFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new VolumeFade(), 80L); // Delay for 80ms
        }

        /**
         * Holds its own volume, so each new fade starts at 1.0.
         */
        public class VolumeFade implements Runnable
        {
            public float volume = 1.0f; // Start with full volume

            @Override
            public void run()
            {
                // About 100 steps of 0.01 from 1.0 before the loop ends.
                while (volume > 0.0f){
                    volume -= 0.01; // Reduce volume by 0.01
                    // Apply the adjusted volume to the stream
                    soundPool.setVolume(activeStreamId, volume, volume); // Set same volume for left and right channels
                }
            }
        }
    }

    /**
     * Same delayed fade, applied to bStreamIdAlt.
     */
    public class AltBStreamFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            // Start the volume reduction after the delay
            new Handler().postDelayed(new VolumeFade(), 80L); // Delay for 80ms
        }

        /**
         * Holds its own volume, so each new fade starts at 1.0.
         */
        public class VolumeFade implements Runnable
        {
            public float volume = 1.0f; // Start with full volume

            @Override
            public void run()
            {
                // About 100 steps of 0.01 from 1.0 before the loop ends.
                while (volume > 0.0f)
                {
                    volume -= 0.01; // Reduce volume by 0.01
                    soundPool.setVolume(bStreamIdAlt, volume, volume); // Set same volume for left and right channels
                }
            }
        }
    }

    /**
     * Same delayed fade, applied to bbStreamId.
     */
    public class BbStreamFadeTask implements Runnable {
        @Override
        public void run() {
            // Start the volume reduction after the delay
            new Handler().postDelayed(new VolumeFade(), 80L); // Delay for 80ms
        }

        /**
         * Holds its own volume, so each new fade starts at 1.0.
         */
        public class VolumeFade implements Runnable {
            public float volume = 1.0f; // Start with full volume

            @Override
            public void run() {
                // About 100 steps of 0.01 from 1.0 before the loop ends.
                while (volume > 0.0f) {
                    volume -= 0.01; // Reduce volume by 0.01
                    soundPool.setVolume(bbStreamId, volume, volume); // Set same volume for left and right channels
                }
            }
        }
    }

    /**
     * Same delayed fade, applied to cHighStreamId. new Handler() needs a Looper on the calling
     * thread.
     */
    public class HighCStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFade(), 80L); // Delay for 80ms
        }

        /**
         * Holds its own volume, so each new fade starts at 1.0.
         */
        public class VolumeFade implements Runnable
        {
            public float volume = 1.0f; // Start with full volume

            @Override
            public void run()
            {
                // About 100 steps of 0.01 from 1.0 before the loop ends.
                while (volume > 0.0f)
                {
                    volume -= 0.01; // Reduce volume by 0.01
                    soundPool.setVolume(cHighStreamId, volume, volume); // Set same volume for left and right channels
                }
            }
        }
    }

    // Octave selector buttons
    public Button octave3Button;
    /**
     * setOctave4and5 shows this one and octave3Button as focused, and octave2Button and
     * octave6Button as default.
     */
    public Button octave5Button;
    public Button octave2Button;
    public Button octave6Button;

    /**
     * Starts at 0.
     */
    public int cycleAnimationCount = 0;

    public int transpose;
}
