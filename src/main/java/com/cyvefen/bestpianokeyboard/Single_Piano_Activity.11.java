package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Lets the activity pass integer flags that lint cannot match to a known constant set.
 */
@SuppressLint({"WrongConstant"})
public class Single_Piano_Activity extends b.b.c.h {
    // Declare public variables
    public int counter;
    // Drum-only sample ids, one per semitone above C across two octaves. Only the "drums" branch
    // of loadInstrument3 assigns them; other instruments leave whatever value an earlier load put
    // there.
    public int drumCSharp6, drumD6, drumDSharp6, drumE6, drumF6, drumFSharp6, drumG6, drumGSharp6, drumA6, drumBFlat6, drumB6, drumCSharp7, drumD7, drumDSharp7, drumE7, drumF7, drumFSharp7, drumG7, drumGSharp7, drumA7, drumBFlat7, drumB7;
    // Raw resource id for the upper C sample (C7, or C6 for drums) when a key sounds long.
    public int highLongSample;
    // Raw resource id for the upper C sample when a key sounds short. Instruments without short
    // samples do not overwrite it, so it keeps the previous instrument's id.
    public int highShortSample;
    // Raw resource id for the lower C sample (C6, or C5 for drums) when a key sounds long.
    public int lowLongSample;
    // Short counterpart of lowLongSample; like highShortSample, it is left unchanged by
    // instruments that have no short samples.
    public int lowShortSample;
    public int sampleSetIndex;
    public int selectionIndex;
    public int keyIndex;
    public String instrumentName2;
    // File handle held by the activity; loadInstrument3 does not touch it.
    public File soundFile;

    // Main UI elements
    public ImageView octaveButton1, octaveButton2, octaveButton3, octaveButton4, octaveButton5, octaveButton6, octaveButton7;
    // Selected octave number; loadInstrument3 always sets it to 5.
    public int octave;

    // Toggles looping and updates the loop button
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The flag and the drawable change together in both branches, so the icon never
            // disagrees with loopEnabled.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }

    // Selects octave 5 and loads the C6/C7 samples of the current instrument
    public void loadInstrument3() {
        // Only the first group of instruments assigns this local. It is copied into
        // highShortSample after the chain, which is why that group returns through the final line
        // instead of an early return.
        int sampleId;
        octave = 5;
        // Buttons 1 and 6 get the focused drawable and all others the default one, whatever octave
        // value was active before the call.
        octaveButton1.setBackgroundResource(R.drawable.octave_button_focused);
        this.octaveButton6.setBackgroundResource(R.drawable.octave_button_focused);
        this.octaveButton7.setBackgroundResource(R.drawable.octave_button_default);
        this.octaveButton4.setBackgroundResource(R.drawable.octave_button_default);
        this.octaveButton3.setBackgroundResource(R.drawable.octave_button_default);
        this.octaveButton2.setBackgroundResource(R.drawable.octave_button_default);
        this.octaveButton5.setBackgroundResource(R.drawable.octave_button_default);
        // First group: instruments with long and short samples at both C6 and C7. Every path
        // through this group assigns sampleId, so the final assignment sees a defined value.
        if (instrumentName2.equals("strings")) {
            lowLongSample = R.raw.stc6_l;
            lowShortSample = R.raw.stc6_s;
            highLongSample = R.raw.stc7_l;
            sampleId = R.raw.stc7_s;
        } else if (instrumentName2.equals("allegrostrings")) {
            lowLongSample = R.raw.strings_allegro_c6_l;
            lowShortSample = R.raw.strings_allegro_c6_s;
            highLongSample = R.raw.strings_allegro_c7_l;
            sampleId = R.raw.strings_allegro_c7_s;
        } else if (instrumentName2.equals("tremolostrings")) {
            lowLongSample = R.raw.stringstremolo_c6_l;
            lowShortSample = R.raw.stringstremolo_c6_s;
            highLongSample = R.raw.stringstremolo_c7_l;
            sampleId = R.raw.stringstremolo_c7_s;
        } else if (instrumentName2.equals("synthstrings")) {
            lowLongSample = R.raw.stringsynth_c6_l;
            lowShortSample = R.raw.stringsynth_c6_s;
            highLongSample = R.raw.stringsynth_c7_l;
            sampleId = R.raw.stringsynth_c7_s;
        } else if (instrumentName2.equals("violinquartet")) {
            lowLongSample = R.raw.violinquartet_c6_l;
            lowShortSample = R.raw.violinquartet_c6_s;
            highLongSample = R.raw.violinquartet_c7_l;
            sampleId = R.raw.violinquartet_c7_s;
        } else if (instrumentName2.equals("violinsolo")) {
            lowLongSample = R.raw.violinsolo_c6_l;
            lowShortSample = R.raw.violinsolo_c6_s;
            highLongSample = R.raw.violinsolo_c7_l;
            sampleId = R.raw.violinsolo_c7_s;
        } else if (instrumentName2.equals("orchestrahorn")) {
            lowLongSample = R.raw.orchestrahorn_c6_l;
            lowShortSample = R.raw.orchestrahorn_c6_s;
            highLongSample = R.raw.orchestrahorn_c7_l;
            sampleId = R.raw.orchestrahorn_c7_s;
        } else if (instrumentName2.equals("orchestraoboe")) {
            lowLongSample = R.raw.orchestraoboe_c6_l;
            lowShortSample = R.raw.orchestraoboe_c6_s;
            highLongSample = R.raw.orchestraoboe_c7_l;
            sampleId = R.raw.orchestraoboe_c7_s;
        } else if (instrumentName2.equals("violin")) {
            lowLongSample = R.raw.vc6_l;
            lowShortSample = R.raw.vc6_s;
            highLongSample = R.raw.vc7_l;
            sampleId = R.raw.vc7_s;
        } else if (instrumentName2.equals("cello")) {
            lowLongSample = R.raw.cc6_l;
            lowShortSample = R.raw.cc6_s;
            highLongSample = R.raw.cc7_l;
            sampleId = R.raw.cc7_s;
        } else {
            // Second group: single-sample pianos and plucked sounds that set only the long fields.
            // The short fields keep the previous instrument's ids.
            if (instrumentName2.equals("pizzicato")) {
                lowLongSample = R.raw.pzc6;
                highLongSample = R.raw.pzc7;
            } else if (instrumentName2.equals("hitorchestra")) {
                lowLongSample = R.raw.hc6;
                highLongSample = R.raw.hc7;
            } else if (instrumentName2.equals("grandpiano")) {
                lowLongSample = R.raw.gpiano_c6;
                highLongSample = R.raw.gpiano_c7;
            } else if (instrumentName2.equals("midigrand")) {
                lowLongSample = R.raw.midigrand_c6;
                highLongSample = R.raw.midigrand_c7;
            } else if (instrumentName2.equals("brightpiano")) {
                // Only the long variant of this piano's samples is loaded here.
                lowLongSample = R.raw.pabr_c6_l;
                highLongSample = R.raw.pabr_c7_l;
            } else if (instrumentName2.equals("warmpiano")) {
                lowLongSample = R.raw.warmgrand_c6;
                highLongSample = R.raw.warmgrand_c7;
            } else if (instrumentName2.equals("honkytonkpiano")) {
                lowLongSample = R.raw.honkytonk_c6;
                highLongSample = R.raw.honkytonk_c7;
            } else if (instrumentName2.equals("octavepiano")) {
                lowLongSample = R.raw.octpiano1_c6;
                highLongSample = R.raw.octpiano1_c7;
            } else {
                // Third group: drums, wind, organ, guitar and other instruments. An unmatched name
                // also falls through to this group and only starts the threads.
                if (instrumentName2.equals("drums")) {
                    // Drums map one sample to each key across two octaves, C5 to B6, instead of
                    // pitching a single C sample. The low and high C fields take the C5 and C6
                    // hits.
                    lowLongSample = R.raw.drc5;
                    drumCSharp6 = R.raw.drc5s;
                    drumD6 = R.raw.drd5;
                    // The "e5f" sample serves as D sharp, its enharmonic equivalent. drumBFlat6
                    // below follows the same pattern with "b5f".
                    drumDSharp6 = R.raw.dre5f;
                    drumE6 = R.raw.dre5;
                    drumF6 = R.raw.drf5;
                    drumFSharp6 = R.raw.drf5s;
                    drumG6 = R.raw.drg5;
                    drumGSharp6 = R.raw.drg5s;
                    drumA6 = R.raw.dra5;
                    drumBFlat6 = R.raw.drb5f;
                    drumB6 = R.raw.drb5;
                    highLongSample = R.raw.drc6;
                    drumCSharp7 = R.raw.drc6s;
                    drumD7 = R.raw.drd6;
                    drumDSharp7 = R.raw.dre6f;
                    drumE7 = R.raw.dre6;
                    drumF7 = R.raw.drf6;
                    drumFSharp7 = R.raw.drf6s;
                    drumG7 = R.raw.drg6;
                    drumGSharp7 = R.raw.drg6s;
                    drumA7 = R.raw.dra6;
                    drumBFlat7 = R.raw.drb6f;
                    drumB7 = R.raw.drb6;
                } else if (instrumentName2.equals("brass")) {
                    lowLongSample = R.raw.brc6_l;
                    lowShortSample = R.raw.brc6_s;
                    highLongSample = R.raw.brc7_l;
                    highShortSample = R.raw.brc7_s;
                } else if (instrumentName2.equals("trumpet")) {
                    lowLongSample = R.raw.trc6_l;
                    lowShortSample = R.raw.trc6_s;
                    highLongSample = R.raw.trc7_l;
                    highShortSample = R.raw.trc7_s;
                } else if (instrumentName2.equals("tenorsax")) {
                    lowLongSample = R.raw.sxc6_l;
                    lowShortSample = R.raw.sxc6_s;
                    highLongSample = R.raw.sxc7_l;
                    highShortSample = R.raw.sxc7_s;
                } else if (instrumentName2.equals("tenorsaxduet")) {
                    lowLongSample = R.raw.sxt_c6_l;
                    lowShortSample = R.raw.sxt_c6_s;
                    highLongSample = R.raw.sxt_c7_l;
                    highShortSample = R.raw.sxt_c7_s;
                } else if (instrumentName2.equals("flute")) {
                    lowLongSample = R.raw.flc6_l;
                    lowShortSample = R.raw.flc6_s;
                    highLongSample = R.raw.flc7_l;
                    highShortSample = R.raw.flc7_s;
                } else if (instrumentName2.equals("rotaryorgan")) {
                    lowLongSample = R.raw.orgr_c6_l;
                    lowShortSample = R.raw.orgr_c6_s;
                    highLongSample = R.raw.orgr_c7_l;
                    highShortSample = R.raw.orgr_c7_s;
                } else if (instrumentName2.equals("jazzorgan1")) {
                    lowLongSample = R.raw.organ_jazz1_c6_l;
                    lowShortSample = R.raw.organ_jazz1_c6_s;
                    highLongSample = R.raw.organ_jazz1_c7_l;
                    highShortSample = R.raw.organ_jazz1_c7_s;
                } else if (instrumentName2.equals("churchorgan")) {
                    lowLongSample = R.raw.organ_church_c6_l;
                    lowShortSample = R.raw.organ_church_c6_s;
                    highLongSample = R.raw.organ_church_c7_l;
                    highShortSample = R.raw.organ_church_c7_s;
                } else if (instrumentName2.equals("jazzorgan2")) {
                    lowLongSample = R.raw.organ_jazz2_c6_l;
                    lowShortSample = R.raw.organ_jazz2_c6_s;
                    highLongSample = R.raw.organ_jazz2_c7_l;
                    highShortSample = R.raw.organ_jazz2_c7_s;
                } else if (instrumentName2.equals("rockorgan")) {
                    lowLongSample = R.raw.organ_rock_c6_l;
                    lowShortSample = R.raw.organ_rock_c6_s;
                    highLongSample = R.raw.organ_rock_c7_l;
                    highShortSample = R.raw.organ_rock_c7_s;
                } else if (instrumentName2.equals("danceorgan")) {
                    lowLongSample = R.raw.organ_dance_c6_l;
                    lowShortSample = R.raw.organ_dance_c6_s;
                    highLongSample = R.raw.organ_dance_c7_l;
                    highShortSample = R.raw.organ_dance_c7_s;
                } else if (instrumentName2.equals("epiano")) {
                    // The electric pianos from here down, and the later harp, mallet and plucked
                    // entries, set only the long fields, like the second group.
                    lowLongSample = R.raw.epiano_c6;
                    highLongSample = R.raw.epiano_c7;
                } else if (instrumentName2.equals("epianofunk")) {
                    lowLongSample = R.raw.ep_funk_c6;
                    highLongSample = R.raw.ep_funk_c7;
                } else if (instrumentName2.equals("epianosparkle")) {
                    lowLongSample = R.raw.ep_sparkle_c6;
                    highLongSample = R.raw.ep_sparkle_c7;
                } else if (instrumentName2.equals("epianophase")) {
                    lowLongSample = R.raw.ep_phase_c6;
                    highLongSample = R.raw.ep_phase_c7;
                } else if (instrumentName2.equals("epianogalaxy")) {
                    lowLongSample = R.raw.ep_galaxy_c6;
                    highLongSample = R.raw.ep_galaxy_c7;
                } else if (instrumentName2.equals("epianojazzchorus")) {
                    lowLongSample = R.raw.ep_jazzchorus_c6;
                    highLongSample = R.raw.ep_jazzchorus_c7;
                } else if (instrumentName2.equals("epianovintage")) {
                    lowLongSample = R.raw.ep_vintage_c6;
                    highLongSample = R.raw.ep_vintage_c7;
                } else if (instrumentName2.equals("sitar")) {
                    lowLongSample = R.raw.sitar_c6;
                    highLongSample = R.raw.sitar_c7;
                } else if (instrumentName2.equals("folkguitar")) {
                    lowLongSample = R.raw.gast1_c6_l;
                    highLongSample = R.raw.gast1_c7_l;
                } else if (instrumentName2.equals("nylonguitar")) {
                    lowLongSample = R.raw.gan1_c6_l;
                    highLongSample = R.raw.gan1_c7_l;
                } else if (instrumentName2.equals("cleanguitar")) {
                    lowLongSample = R.raw.gecl1_c6_l;
                    lowShortSample = R.raw.gecl1_c6_s;
                    highLongSample = R.raw.gecl1_c7_l;
                    highShortSample = R.raw.gecl1_c7_s;
                } else if (instrumentName2.equals("crunchguitar")) {
                    lowLongSample = R.raw.gecr1_c6_l;
                    lowShortSample = R.raw.gecr1_c6_s;
                    highLongSample = R.raw.gecr1_c7_l;
                    highShortSample = R.raw.gecr1_c7_s;
                } else if (instrumentName2.equals("tremologuitar")) {
                    lowLongSample = R.raw.gatrm1_c6_l;
                    lowShortSample = R.raw.gatrm1_c6_s;
                    highLongSample = R.raw.gatrm1_c7_l;
                    highShortSample = R.raw.gatrm1_c7_s;
                } else if (instrumentName2.equals("accordion")) {
                    lowLongSample = R.raw.acc1_c6_l;
                    lowShortSample = R.raw.acc1_c6_s;
                    highLongSample = R.raw.acc1_c7_l;
                    highShortSample = R.raw.acc1_c7_s;
                } else if (instrumentName2.equals("bandoneon")) {
                    lowLongSample = R.raw.acc2_c6_l;
                    lowShortSample = R.raw.acc2_c6_s;
                    highLongSample = R.raw.acc2_c7_l;
                    highShortSample = R.raw.acc2_c7_s;
                } else if (instrumentName2.equals("synthbrass")) {
                    lowLongSample = R.raw.sybr_c6_l;
                    lowShortSample = R.raw.sybr_c6_s;
                    highLongSample = R.raw.sybr_c7_l;
                    highShortSample = R.raw.sybr_c7_s;
                } else if (instrumentName2.equals("synthsaw")) {
                    lowLongSample = R.raw.sysw_c6_l;
                    lowShortSample = R.raw.sysw_c6_s;
                    highLongSample = R.raw.sysw_c7_l;
                    highShortSample = R.raw.sysw_c7_s;
                } else if (instrumentName2.equals("choirahh") || instrumentName2.equals("choirooh")) {
                    lowLongSample = R.raw.vox1_c6_l;
                    lowShortSample = R.raw.vox1_c6_s;
                    highLongSample = R.raw.vox1_c7_l;
                    highShortSample = R.raw.vox1_c7_s;
                } else if (instrumentName2.equals("electricbass")) {
                    lowLongSample = R.raw.gelb_c6_l;
                    lowShortSample = R.raw.gelb_c6_s;
                    highLongSample = R.raw.gelb_c7_l;
                    highShortSample = R.raw.gelb_c7_s;
                } else if (instrumentName2.equals("arcbass")) {
                    lowLongSample = R.raw.garb_c6_l;
                    lowShortSample = R.raw.garb_c6_s;
                    highLongSample = R.raw.garb_c7_l;
                    highShortSample = R.raw.garb_c7_s;
                } else if (instrumentName2.equals("harp")) {
                    lowLongSample = R.raw.harp_c6_l;
                    highLongSample = R.raw.harp_c7_l;
                } else if (instrumentName2.equals("xylophone")) {
                    lowLongSample = R.raw.xylop_c6_l;
                    highLongSample = R.raw.xylop_c7_l;
                } else if (instrumentName2.equals("vibraphone")) {
                    lowLongSample = R.raw.vibrpn_c6_l;
                    highLongSample = R.raw.vibrpn_c7_l;
                } else if (instrumentName2.equals("musicbox")) {
                    lowLongSample = R.raw.musbox_c6;
                    highLongSample = R.raw.musbox_c7;
                } else if (instrumentName2.equals("steeldrums")) {
                    lowLongSample = R.raw.stldr_c6;
                    highLongSample = R.raw.stldr_c7;
                }
                // This group calls startKeyThreads three times, the second group twice and the
                // first group once. Any change to the number of calls changes behaviour only for
                // the instruments in that group.
                startKeyThreads();
                startKeyThreads();
                startKeyThreads();
                return;
            }
            startKeyThreads();
            startKeyThreads();
            return;
        }
        // Finishes the first group: its C7 short sample was held in sampleId until this point.
        highShortSample = sampleId;
        startKeyThreads();
    }
}
