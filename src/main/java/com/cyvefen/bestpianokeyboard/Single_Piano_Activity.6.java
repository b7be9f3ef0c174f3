package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Suppresses lint's WrongConstant check for this whole class, so flag or constant misuse anywhere
 * in it goes unreported.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {

    /**
     * Read by selectSoundSet with equals, so it must be set before that call. A null value throws
     * NullPointerException, and matching is exact and case-sensitive.
     */
    public String instrumentName;

    public int soundId;

    //Sounds
    public int c3SmallSample;
    /**
     * Every branch of selectSoundSet assigns this, but only when the name matches. An unknown name
     * leaves the value from the previous selection, or 0 if none.
     */
    public int c3LargeSample;
    /**
     * Only branches that list a small sample assign this. Instruments with only large samples
     * leave whatever an earlier selection stored here.
     */
    public int c4SmallSample;
    public int c4LargeSample;

    //Sound for drums
    public int drumDSharp6, drumFSharp6, drumGSharp6, drumBFlat6,
            drumCSharp6, drumD6, drumE6, drumF6, drumG6, drumA6, drumB6,
            drumCSharp7, drumD7, drumDSharp7, drumE7, drumF7, drumFSharp7,
            drumG7, drumGSharp7, drumA7, drumBFlat7, drumB7;

    /**
     * Not touched by the code here.
     */
    public int counter;

    public int currentSoundId;

    public File soundFile;

    /**
     * Starts at 0, so the first bank plays silent unless something raises it.
     */
    public int bank1VolumeProgress = 0;

    public ImageView octaveButton4;

    /**
     * Maps instrumentName to raw sample resources, then calls loadSoundSamples loadPasses times.
     * Fields are only ever assigned, never cleared. Switching from "flute" to "epiano" keeps
     * flute's small-sample ids in c3SmallSample and c4SmallSample.
     */
    public void selectSoundSet() {
        // Number of times the samples are loaded for the selected instrument
        int loadPasses = 3;
        //Select sound set (both small and large samples)
        if (instrumentName.equals("strings")) {
            c3SmallSample = R.raw.stc4_s;
            c3LargeSample = R.raw.stc4_l;
            c4SmallSample = R.raw.stc5_s;
            c4LargeSample = R.raw.stc5_l;
            // Every string, violin, cello, horn and oboe set uses one pass. These all supply both
            // small and large samples.
            loadPasses = 1;
        } else if (instrumentName.equals("allegrostrings")) {
            c3SmallSample = R.raw.strings_allegro_c4_s;
            c3LargeSample = R.raw.strings_allegro_c4_l;
            c4SmallSample = R.raw.strings_allegro_c5_s;
            c4LargeSample = R.raw.strings_allegro_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("tremolostrings")) {
            c3SmallSample = R.raw.stringstremolo_c4_s;
            c3LargeSample = R.raw.stringstremolo_c4_l;
            c4SmallSample = R.raw.stringstremolo_c5_s;
            c4LargeSample = R.raw.stringstremolo_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("synthstrings")) {
            c3SmallSample = R.raw.stringsynth_c4_s;
            c3LargeSample = R.raw.stringsynth_c4_l;
            c4SmallSample = R.raw.stringsynth_c5_s;
            c4LargeSample = R.raw.stringsynth_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("violin")) {
            c3SmallSample = R.raw.vc4_s;
            c3LargeSample = R.raw.vc4_l;
            c4SmallSample = R.raw.vc5_s;
            c4LargeSample = R.raw.vc5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("violinquartet")) {
            c3SmallSample = R.raw.violinquartet_c4_s;
            c3LargeSample = R.raw.violinquartet_c4_l;
            c4SmallSample = R.raw.violinquartet_c5_s;
            c4LargeSample = R.raw.violinquartet_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("violinsolo")) {
            c3SmallSample = R.raw.violinsolo_c4_s;
            c3LargeSample = R.raw.violinsolo_c4_l;
            c4SmallSample = R.raw.violinsolo_c5_s;
            c4LargeSample = R.raw.violinsolo_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("orchestrahorn")) {
            c3SmallSample = R.raw.orchestrahorn_c4_s;
            c3LargeSample = R.raw.orchestrahorn_c4_l;
            c4SmallSample = R.raw.orchestrahorn_c5_s;
            c4LargeSample = R.raw.orchestrahorn_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("orchestraoboe")) {
            c3SmallSample = R.raw.orchestraoboe_c4_s;
            c3LargeSample = R.raw.orchestraoboe_c4_l;
            c4SmallSample = R.raw.orchestraoboe_c5_s;
            c4LargeSample = R.raw.orchestraoboe_c5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("cello")) {
            c3SmallSample = R.raw.cc4_s;
            c3LargeSample = R.raw.cc4_l;
            c4SmallSample = R.raw.cc5_s;
            c4LargeSample = R.raw.cc5_l;
            loadPasses = 1;
        } else if (instrumentName.equals("pizzicato")) {
            // Large samples only here and in the next seven piano-type branches, each with 2
            // passes. The small-sample fields keep their previous values.
            c3LargeSample = R.raw.pzc4;
            c4LargeSample = R.raw.pzc5;
            loadPasses = 2;
        } else if (instrumentName.equals("hitorchestra")) {
            c3LargeSample = R.raw.hc4;
            c4LargeSample = R.raw.hc5;
            loadPasses = 2;
        } else if (instrumentName.equals("grandpiano")) {
            c3LargeSample = R.raw.gpiano_c4;
            c4LargeSample = R.raw.gpiano_c5;
            loadPasses = 2;
        } else if (instrumentName.equals("midigrand")) {
            c3LargeSample = R.raw.midigrand_c4;
            c4LargeSample = R.raw.midigrand_c5;
            loadPasses = 2;
        } else if (instrumentName.equals("brightpiano")) {
            c3LargeSample = R.raw.pabr_c4_l;
            c4LargeSample = R.raw.pabr_c5_l;
            loadPasses = 2;
        } else if (instrumentName.equals("warmpiano")) {
            c3LargeSample = R.raw.warmgrand_c4;
            c4LargeSample = R.raw.warmgrand_c5;
            loadPasses = 2;
        } else if (instrumentName.equals("honkytonkpiano")) {
            c3LargeSample = R.raw.honkytonk_c4;
            c4LargeSample = R.raw.honkytonk_c5;
            loadPasses = 2;
        } else if (instrumentName.equals("octavepiano")) {
            c3LargeSample = R.raw.octpiano1_c4;
            c4LargeSample = R.raw.octpiano1_c5;
            loadPasses = 2;
        } else if (instrumentName.equals("drums")) {
            // Drums fill c3LargeSample, c4LargeSample and the 22 drum fields, but no small
            // samples. No loadPasses is set, so the default of 3 passes runs. The two-octave
            // mapping reads as C3 to B3 files for the "6" fields and C4 to B4 files for the "7"
            // fields.
            c3LargeSample = R.raw.drc3;
            drumCSharp6 = R.raw.drc3s;
            drumD6 = R.raw.drd3;
            drumDSharp6 = R.raw.dre3f;
            drumE6 = R.raw.dre3;
            drumF6 = R.raw.drf3;
            drumFSharp6 = R.raw.drf3s;
            drumG6 = R.raw.drg3;
            drumGSharp6 = R.raw.drg3s;
            drumA6 = R.raw.dra3;
            drumBFlat6 = R.raw.drb3f;
            drumB6 = R.raw.drb3;
            c4LargeSample = R.raw.drc4;
            drumCSharp7 = R.raw.drc4s;
            drumD7 = R.raw.drd4;
            drumDSharp7 = R.raw.dre4f;
            drumE7 = R.raw.dre4;
            drumF7 = R.raw.drf4;
            drumFSharp7 = R.raw.drf4s;
            drumG7 = R.raw.drg4;
            drumGSharp7 = R.raw.drg4s;
            drumA7 = R.raw.dra4;
            drumBFlat7 = R.raw.drb4f;
            drumB7 = R.raw.drb4;
        } else if (instrumentName.equals("brass")) {
            // From here on, no branch sets loadPasses, so brass, woodwinds, organs, guitars,
            // synths and mallets all run the default 3 passes. That is three times the single pass
            // of the string sets with the same four samples.
            c3SmallSample = R.raw.brc4_s;
            c3LargeSample = R.raw.brc4_l;
            c4SmallSample = R.raw.brc5_s;
            c4LargeSample = R.raw.brc5_l;
        } else if (instrumentName.equals("trumpet")) {
            c3SmallSample = R.raw.trc4_s;
            c3LargeSample = R.raw.trc4_l;
            c4SmallSample = R.raw.trc5_s;
            c4LargeSample = R.raw.trc5_l;
        } else if (instrumentName.equals("tenorsax")) {
            c3SmallSample = R.raw.sxc4_s;
            c3LargeSample = R.raw.sxc4_l;
            c4SmallSample = R.raw.sxc5_s;
            c4LargeSample = R.raw.sxc5_l;
        } else if (instrumentName.equals("tenorsaxduet")) {
            c3SmallSample = R.raw.sxt_c4_s;
            c3LargeSample = R.raw.sxt_c4_l;
            c4SmallSample = R.raw.sxt_c5_s;
            c4LargeSample = R.raw.sxt_c5_l;
        } else if (instrumentName.equals("flute")) {
            c3SmallSample = R.raw.flc4_s;
            c3LargeSample = R.raw.flc4_l;
            c4SmallSample = R.raw.flc5_s;
            c4LargeSample = R.raw.flc5_l;
        } else if (instrumentName.equals("rockorgan")) {
            c3SmallSample = R.raw.organ_rock_c4_s;
            c3LargeSample = R.raw.organ_rock_c4_l;
            c4SmallSample = R.raw.organ_rock_c5_s;
            c4LargeSample = R.raw.organ_rock_c5_l;
        } else if (instrumentName.equals("rotaryorgan")) {
            c3SmallSample = R.raw.orgr_c4_s;
            c3LargeSample = R.raw.orgr_c4_l;
            c4SmallSample = R.raw.orgr_c5_s;
            c4LargeSample = R.raw.orgr_c5_l;
        } else if (instrumentName.equals("epiano")) {
            // Large samples only, with 3 passes. The small fields are left as they were.
            c3LargeSample = R.raw.epiano_c4;
            c4LargeSample = R.raw.epiano_c5;
        } else if (instrumentName.equals("epianofunk")) {
            c3LargeSample = R.raw.ep_funk_c4;
            c4LargeSample = R.raw.ep_funk_c5;
        } else if (instrumentName.equals("epianosparkle")) {
            c3LargeSample = R.raw.ep_sparkle_c4;
            c4LargeSample = R.raw.ep_sparkle_c5;
        } else if (instrumentName.equals("epianophase")) {
            c3LargeSample = R.raw.ep_phase_c4;
            c4LargeSample = R.raw.ep_phase_c5;
        } else if (instrumentName.equals("epianogalaxy")) {
            c3LargeSample = R.raw.ep_galaxy_c4;
            c4LargeSample = R.raw.ep_galaxy_c5;
        } else if (instrumentName.equals("epianojazzchorus")) {
            c3LargeSample = R.raw.ep_jazzchorus_c4;
            c4LargeSample = R.raw.ep_jazzchorus_c5;
        } else if (instrumentName.equals("epianovintage")) {
            c3LargeSample = R.raw.ep_vintage_c4;
            c4LargeSample = R.raw.ep_vintage_c5;
        } else if (instrumentName.equals("sitar")) {
            c3LargeSample = R.raw.sitar_c4;
            c4LargeSample = R.raw.sitar_c5;
        } else if (instrumentName.equals("folkguitar")) {
            c3LargeSample = R.raw.gast1_c4_l;
            c4LargeSample = R.raw.gast1_c5_l;
        } else if (instrumentName.equals("nylonguitar")) {
            c3LargeSample = R.raw.gan1_c4_l;
            c4LargeSample = R.raw.gan1_c5_l;
        } else if (instrumentName.equals("cleanguitar")) {
            c3SmallSample = R.raw.gecl1_c4_s;
            c3LargeSample = R.raw.gecl1_c4_l;
            c4SmallSample = R.raw.gecl1_c5_s;
            c4LargeSample = R.raw.gecl1_c5_l;
        } else if (instrumentName.equals("crunchguitar")) {
            c3SmallSample = R.raw.gecr1_c4_s;
            c3LargeSample = R.raw.gecr1_c4_l;
            c4SmallSample = R.raw.gecr1_c5_s;
            c4LargeSample = R.raw.gecr1_c5_l;
        } else if (instrumentName.equals("tremologuitar")) {
            c3SmallSample = R.raw.gatrm1_c4_s;
            c3LargeSample = R.raw.gatrm1_c4_l;
            c4SmallSample = R.raw.gatrm1_c5_s;
            c4LargeSample = R.raw.gatrm1_c5_l;
        } else if (instrumentName.equals("accordion")) {
            c3SmallSample = R.raw.acc1_c4_s;
            c3LargeSample = R.raw.acc1_c4_l;
            c4SmallSample = R.raw.acc1_c5_s;
            c4LargeSample = R.raw.acc1_c5_l;
        } else if (instrumentName.equals("bandoneon")) {
            c3SmallSample = R.raw.acc2_c4_s;
            c3LargeSample = R.raw.acc2_c4_l;
            c4SmallSample = R.raw.acc2_c5_s;
            c4LargeSample = R.raw.acc2_c5_l;
        } else if (instrumentName.equals("synthbrass")) {
            c3SmallSample = R.raw.sybr_c4_s;
            c3LargeSample = R.raw.sybr_c4_l;
            c4SmallSample = R.raw.sybr_c5_s;
            c4LargeSample = R.raw.sybr_c5_l;
        } else if (instrumentName.equals("synthsaw")) {
            c3SmallSample = R.raw.sysw_c4_s;
            c3LargeSample = R.raw.sysw_c4_l;
            c4SmallSample = R.raw.sysw_c5_s;
            c4LargeSample = R.raw.sysw_c5_l;
        } else if (instrumentName.equals("choirahh") || instrumentName.equals("choirooh")) {
            c3SmallSample = R.raw.vox1_c4_s;
            c3LargeSample = R.raw.vox1_c4_l;
            c4SmallSample = R.raw.vox1_c5_s;
            c4LargeSample = R.raw.vox1_c5_l;
        } else if (instrumentName.equals("electricbass")) {
            c3SmallSample = R.raw.gelb_c4_s;
            c3LargeSample = R.raw.gelb_c4_l;
            c4SmallSample = R.raw.gelb_c5_s;
            c4LargeSample = R.raw.gelb_c5_l;
        } else if (instrumentName.equals("arcbass")) {
            c3SmallSample = R.raw.garb_c4_s;
            c3LargeSample = R.raw.garb_c4_l;
            c4SmallSample = R.raw.garb_c5_s;
            c4LargeSample = R.raw.garb_c5_l;
        } else if (instrumentName.equals("harp")) {
            c3LargeSample = R.raw.harp_c4_l;
            c4LargeSample = R.raw.harp_c5_l;
        } else if (instrumentName.equals("xylophone")) {
            c3LargeSample = R.raw.xylop_c4_l;
            c4LargeSample = R.raw.xylop_c5_l;
        } else if (instrumentName.equals("vibraphone")) {
            c3LargeSample = R.raw.vibrpn_c4_l;
            c4LargeSample = R.raw.vibrpn_c5_l;
        } else if (instrumentName.equals("musicbox")) {
            c3LargeSample = R.raw.musbox_c4;
            c4LargeSample = R.raw.musbox_c5;
        } else if (instrumentName.equals("steeldrums")) {
            c3LargeSample = R.raw.stldr_c4;
            c4LargeSample = R.raw.stldr_c5;
        }

        // If no branch matches, including an empty name, no field changes but loadSoundSamples
        // still runs 3 times on the previous ids. Lowering loadPasses for an instrument changes
        // how often that call repeats for it.
        for (int i = 0; i < loadPasses; i++) {
            loadSoundSamples();
        }
    }

    /**
     * Flips loopEnabled on each click and swaps the button drawable to match. The state and the
     * icon must stay paired, so set both together if loopEnabled is changed elsewhere.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The focused drawable marks looping on. The plain ic_loop drawable marks it off.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }
}
