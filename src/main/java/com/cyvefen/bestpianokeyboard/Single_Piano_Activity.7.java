package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * The suppression covers the whole class, so a wrong-constant lint warning in any member is
 * silenced, not only in loadInstrument2().
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {
     public int lowShortSample;
     public int lowLongSample;
     public int highShortSample;
     public int highLongSample;
     public int drumCSharp6 ;
     public int drumD6 ;
     public int drumDSharp6 ;
     public int drumE6 ;
     public int drumF6 ;
     public int drumFSharp6 ;
     public int drumG6 ;
     public int drumGSharp6 ;
     public int drumA6 ;
     public int drumBFlat6 ;
     public int drumB6 ;

     public int drumCSharp7 ;
     public int drumD7 ;
     public int drumDSharp7 ;
     public int drumE7 ;
     public int drumF7 ;
     public int drumFSharp7 ;
     public int drumG7 ;
     public int drumGSharp7 ;
     public int drumA7 ;
     public int drumBFlat7 ;
     public int drumB7 ;

    public File soundFile;
     public int sampleSetIndex;

    public int octave;
    public ImageView octaveButton1;
    public ImageView octaveButton2;
    public ImageView octaveButton3;
    public ImageView octaveButton4;
    public ImageView octaveButton5;
    public ImageView octaveButton6;
    public ImageView octaveButton7;

    public int bank2VolumeProgress = 0;

    public String instrumentName2 ;

     public int counter ;

     public int currentSoundId ;

    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Flips loopEnabled and redraws the loop button to match, using the focused icon when
            // looping is on.
            if(loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }



    /**
     * Resets the octave to 4 and its buttons, assigns the sample resource ids for instrumentName2,
     * then calls startKeyThreads() startCount times. instrumentName2 must be non-null here,
     * because the first equals() call is made on it and a null value throws before any sample is
     * assigned.
     */
    public void loadInstrument2() {

        octave = 4;

        // Buttons 1 and 2 are drawn focused and buttons 3 to 7 are drawn default. This runs before
        // the sample lookup, so the buttons change even when the name matches no branch.
        octaveButton2 .setBackgroundResource(R.drawable.octave_button_focused);
        octaveButton1 .setBackgroundResource(R.drawable.octave_button_focused);
        octaveButton6 .setBackgroundResource(R.drawable.octave_button_default);
        octaveButton7 .setBackgroundResource(R.drawable.octave_button_default);
        octaveButton4.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton3 .setBackgroundResource(R.drawable.octave_button_default);
        octaveButton5 .setBackgroundResource(R.drawable.octave_button_default);

        // How many times startKeyThreads() runs depends on the sound set
        int startCount = 3;

        // Names are compared exactly and case-sensitively. A name that matches no branch assigns
        // no sample, so the ids from the previous instrument stay in place while startKeyThreads()
        // still runs three times.
        if(instrumentName2.equals("strings")) {

            lowLongSample = R.raw.stc5_l;
            lowShortSample = R.raw.stc5_s;
            highLongSample = R.raw.stc6_l;
            highShortSample = R.raw.stc6_s;
            startCount = 1;

        } else if(instrumentName2.equals("allegrostrings")) {

            lowLongSample = R.raw.strings_allegro_c5_l;
            lowShortSample = R.raw.strings_allegro_c5_s;
            highLongSample = R.raw.strings_allegro_c6_l;
            highShortSample = R.raw.strings_allegro_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("tremolostrings")) {

            lowLongSample = R.raw.stringstremolo_c5_l;
            lowShortSample = R.raw.stringstremolo_c5_s;
            highLongSample = R.raw.stringstremolo_c6_l;
            highShortSample = R.raw.stringstremolo_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("synthstrings")) {

            lowLongSample = R.raw.stringsynth_c5_l;
            lowShortSample = R.raw.stringsynth_c5_s;
            highLongSample = R.raw.stringsynth_c6_l;
            highShortSample = R.raw.stringsynth_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("violinquartet")) {

            lowLongSample = R.raw.violinquartet_c5_l;
            lowShortSample = R.raw.violinquartet_c5_s;
            highLongSample = R.raw.violinquartet_c6_l;
            highShortSample = R.raw.violinquartet_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("violinsolo")) {

            lowLongSample = R.raw.violinsolo_c5_l;
            lowShortSample = R.raw.violinsolo_c5_s;
            highLongSample = R.raw.violinsolo_c6_l;
            highShortSample = R.raw.violinsolo_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("orchestrahorn")) {

            lowLongSample = R.raw.orchestrahorn_c5_l;
            lowShortSample = R.raw.orchestrahorn_c5_s;
            highLongSample = R.raw.orchestrahorn_c6_l;
            highShortSample = R.raw.orchestrahorn_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("orchestraoboe")) {

            lowLongSample = R.raw.orchestraoboe_c5_l;
            lowShortSample = R.raw.orchestraoboe_c5_s;
            highLongSample = R.raw.orchestraoboe_c6_l;
            highShortSample = R.raw.orchestraoboe_c6_s;
            startCount = 1;
        } else if(instrumentName2.equals("violin")) {

            lowLongSample = R.raw.vc5_l;
            lowShortSample = R.raw.vc5_s;
            highLongSample = R.raw.vc6_l;
            highShortSample = R.raw.vc6_s;
            startCount = 1;

        } else if (instrumentName2.equals("cello")) {
            lowLongSample = R.raw.cc5_l;
            lowShortSample = R.raw.cc5_s;
            highLongSample = R.raw.cc6_l;
            highShortSample = R.raw.cc6_s;
            startCount = 1;
        } else if (instrumentName2.equals("pizzicato")) {
            // Only the long fields are set here. lowShortSample and highShortSample keep the
            // values from whichever instrument last assigned them.
            lowLongSample = R.raw.pzc5;
            highLongSample = R.raw.pzc6;
            startCount = 2;
        } else if (instrumentName2.equals("hitorchestra")) {
            lowLongSample = R.raw.hc5;
            highLongSample = R.raw.hc6;
            startCount = 2;

        } else if (instrumentName2.equals("grandpiano")) {
            // The piano sets starting here assign only the long fields and use two start calls.
            // The electric pianos further down also assign only the long fields but keep the
            // default of three.
            lowLongSample = R.raw.gpiano_c5;
            highLongSample = R.raw.gpiano_c6;
            startCount = 2;
        } else if (instrumentName2.equals("midigrand")) {
            lowLongSample = R.raw.midigrand_c5;
            highLongSample = R.raw.midigrand_c6;
            startCount = 2;
        } else if (instrumentName2.equals("brightpiano")) {
            lowLongSample = R.raw.pabr_c5_l;
            highLongSample = R.raw.pabr_c6_l;
            startCount = 2;
        } else if (instrumentName2.equals("warmpiano")) {
            lowLongSample = R.raw.warmgrand_c5;
            highLongSample = R.raw.warmgrand_c6;
            startCount = 2;
        } else if (instrumentName2.equals("honkytonkpiano")) {
            lowLongSample = R.raw.honkytonk_c5;
            highLongSample = R.raw.honkytonk_c6;
            startCount = 2;
        } else if (instrumentName2.equals("octavepiano")) {
            lowLongSample = R.raw.octpiano1_c5;
            highLongSample = R.raw.octpiano1_c6;
            startCount = 2;
        } else if (instrumentName2.equals("drums")) {
            // The drums set maps each chromatic note to its own sample. Low C goes into
            // lowLongSample, and C# to B go into the drum...6 fields. High C goes into
            // highLongSample, and C# to B go into the drum...7 fields. The short fields are left
            // unchanged.
            lowLongSample = R.raw.drc4;
            drumCSharp6 = R.raw.drc4s;
            drumD6 = R.raw.drd4;
            // The dre4f resource fills the D# slot and drb4f fills the B-flat slot, so the flat
            // and sharp spellings of the same note share one field.
            drumDSharp6 = R.raw.dre4f;
            drumE6 = R.raw.dre4;
            drumF6 = R.raw.drf4;
            drumFSharp6 = R.raw.drf4s;
            drumG6 = R.raw.drg4;
            drumGSharp6 = R.raw.drg4s;

            drumA6 = R.raw.dra4;
            drumBFlat6 = R.raw.drb4f;
            drumB6 = R.raw.drb4;

            // The high drum octave uses the c5-named resources, while the low octave uses the
            // c4-named ones.
            highLongSample = R.raw.drc5;
            drumCSharp7 = R.raw.drc5s;
            drumD7 = R.raw.drd5;
            drumDSharp7 = R.raw.dre5f;
            drumE7 = R.raw.dre5;
            drumF7 = R.raw.drf5;
            drumFSharp7 = R.raw.drf5s;
            drumG7 = R.raw.drg5;
            drumGSharp7 = R.raw.drg5s;

            drumA7 = R.raw.dra5;
            drumBFlat7 = R.raw.drb5f;
            drumB7 = R.raw.drb5;
        } else if (instrumentName2.equals("brass")) {
            // This set and the others that assign all four long and short fields keep the default
            // of three startKeyThreads() calls.
            lowLongSample = R.raw.brc5_l;
            lowShortSample = R.raw.brc5_s;
            highLongSample = R.raw.brc6_l;
            highShortSample = R.raw.brc6_s;
        } else if (instrumentName2.equals("trumpet")) {
            lowLongSample = R.raw.trc5_l;
            lowShortSample = R.raw.trc5_s;
            highLongSample = R.raw.trc6_l;
            highShortSample = R.raw.trc6_s;
        } else if (instrumentName2.equals("tenorsax")) {
            lowLongSample = R.raw.sxc5_l;
            lowShortSample = R.raw.sxc5_s;
            highLongSample = R.raw.sxc6_l;
            highShortSample = R.raw.sxc6_s;
        } else if (instrumentName2.equals("tenorsaxduet")) {
            lowLongSample = R.raw.sxt_c5_l;
            lowShortSample = R.raw.sxt_c5_s;
            highLongSample = R.raw.sxt_c6_l;
            highShortSample = R.raw.sxt_c6_s;
        } else if (instrumentName2.equals("flute")) {
            lowLongSample = R.raw.flc5_l;
            lowShortSample = R.raw.flc5_s;
            highLongSample = R.raw.flc6_l;
            highShortSample = R.raw.flc6_s;
        } else if (instrumentName2.equals("rotaryorgan")) {
            lowLongSample = R.raw.orgr_c5_l;
            lowShortSample = R.raw.orgr_c5_s;
            highLongSample = R.raw.orgr_c6_l;
            highShortSample = R.raw.orgr_c6_s;
        } else if (instrumentName2.equals("jazzorgan1")) {
            lowLongSample = R.raw.organ_jazz1_c5_l;
            lowShortSample = R.raw.organ_jazz1_c5_s;
            highLongSample = R.raw.organ_jazz1_c6_l;
            highShortSample = R.raw.organ_jazz1_c6_s;
        } else if (instrumentName2.equals("churchorgan")) {
            lowLongSample = R.raw.organ_church_c5_l;
            lowShortSample = R.raw.organ_church_c5_s;
            highLongSample = R.raw.organ_church_c6_l;
            highShortSample = R.raw.organ_church_c6_s;
        } else if (instrumentName2.equals("jazzorgan2")) {
            lowLongSample = R.raw.organ_jazz2_c5_l;
            lowShortSample = R.raw.organ_jazz2_c5_s;
            highLongSample = R.raw.organ_jazz2_c6_l;
            highShortSample = R.raw.organ_jazz2_c6_s;
        } else if (instrumentName2.equals("rockorgan")) {
            lowLongSample = R.raw.organ_rock_c5_l;
            lowShortSample = R.raw.organ_rock_c5_s;
            highLongSample = R.raw.organ_rock_c6_l;
            highShortSample = R.raw.organ_rock_c6_s;
        } else if (instrumentName2.equals("danceorgan")) {
            lowLongSample = R.raw.organ_dance_c5_l;
            lowShortSample = R.raw.organ_dance_c5_s;
            highLongSample = R.raw.organ_dance_c6_l;
            highShortSample = R.raw.organ_dance_c6_s;
        } else if (instrumentName2.equals("epiano")) {
            // The electric piano sets assign only the long fields, so the short fields keep the
            // values from the previous instrument.
            lowLongSample = R.raw.epiano_c5;
            highLongSample = R.raw.epiano_c6;
        } else if (instrumentName2.equals("epianofunk")) {
            lowLongSample = R.raw.ep_funk_c5;
            highLongSample = R.raw.ep_funk_c6;
        } else if (instrumentName2.equals("epianosparkle")) {
            lowLongSample = R.raw.ep_sparkle_c5;
            highLongSample = R.raw.ep_sparkle_c6;
        } else if (instrumentName2.equals("epianophase")) {
            lowLongSample = R.raw.ep_phase_c5;
            highLongSample = R.raw.ep_phase_c6;
        } else if (instrumentName2.equals("epianogalaxy")) {
            lowLongSample = R.raw.ep_galaxy_c5;
            highLongSample = R.raw.ep_galaxy_c6;
        } else if (instrumentName2.equals("epianojazzchorus")) {
            lowLongSample = R.raw.ep_jazzchorus_c5;
            highLongSample = R.raw.ep_jazzchorus_c6;
        } else if (instrumentName2.equals("epianovintage")) {
            lowLongSample = R.raw.ep_vintage_c5;
            highLongSample = R.raw.ep_vintage_c6;
        } else if (instrumentName2.equals("sitar")) {
            lowLongSample = R.raw.sitar_c5;
            highLongSample = R.raw.sitar_c6;
        } else if (instrumentName2.equals("folkguitar")) {
            lowLongSample = R.raw.gast1_c5_l;
            highLongSample = R.raw.gast1_c6_l;
        } else if (instrumentName2.equals("nylonguitar")) {
            lowLongSample = R.raw.gan1_c5_l;
            highLongSample = R.raw.gan1_c6_l;
        } else if (instrumentName2.equals("cleanguitar")) {
            lowLongSample = R.raw.gecl1_c5_l;
            lowShortSample = R.raw.gecl1_c5_s;
            highLongSample = R.raw.gecl1_c6_l;
            highShortSample = R.raw.gecl1_c6_s;
        } else if (instrumentName2.equals("crunchguitar")) {
            lowLongSample = R.raw.gecr1_c5_l;
            lowShortSample = R.raw.gecr1_c5_s;
            highLongSample = R.raw.gecr1_c6_l;
            highShortSample = R.raw.gecr1_c6_s;
        } else if (instrumentName2.equals("tremologuitar")) {
            lowLongSample = R.raw.gatrm1_c5_l;
            lowShortSample = R.raw.gatrm1_c5_s;
            highLongSample = R.raw.gatrm1_c6_l;
            highShortSample = R.raw.gatrm1_c6_s;
        } else if (instrumentName2.equals("accordion")) {
            lowLongSample = R.raw.acc1_c5_l;
            lowShortSample = R.raw.acc1_c5_s;
            highLongSample = R.raw.acc1_c6_l;
            highShortSample = R.raw.acc1_c6_s;
        } else if (instrumentName2.equals("bandoneon")) {
            lowLongSample = R.raw.acc2_c5_l;
            lowShortSample = R.raw.acc2_c5_s;
            highLongSample = R.raw.acc2_c6_l;
            highShortSample = R.raw.acc2_c6_s;
        } else if (instrumentName2.equals("synthbrass")) {
            lowLongSample = R.raw.sybr_c5_l;
            lowShortSample = R.raw.sybr_c5_s;
            highLongSample = R.raw.sybr_c6_l;
            highShortSample = R.raw.sybr_c6_s;
        } else if (instrumentName2.equals("synthsaw")) {
            lowLongSample = R.raw.sysw_c5_l;
            lowShortSample = R.raw.sysw_c5_s;
            highLongSample = R.raw.sysw_c6_l;
            highShortSample = R.raw.sysw_c6_s;
        } else if (instrumentName2.equals("choirahh")) {
            lowLongSample = R.raw.vox1_c5_l;
            lowShortSample = R.raw.vox1_c5_s;
            highLongSample = R.raw.vox1_c6_l;
            highShortSample = R.raw.vox1_c6_s;
        } else if (instrumentName2.equals("choirooh")) {
            // "choirooh" assigns the same four resources as "choirahh", so the two names sound the
            // same.
            lowLongSample = R.raw.vox1_c5_l;
            lowShortSample = R.raw.vox1_c5_s;
            highLongSample = R.raw.vox1_c6_l;
            highShortSample = R.raw.vox1_c6_s;
        } else if (instrumentName2.equals("electricbass"))
        {
            lowLongSample = R.raw.gelb_c5_l;
            lowShortSample = R.raw.gelb_c5_s;
            highLongSample = R.raw.gelb_c6_l;
            highShortSample = R.raw.gelb_c6_s;
        } else if (instrumentName2.equals("arcbass"))
        {
            lowLongSample = R.raw.garb_c5_l;
            lowShortSample = R.raw.garb_c5_s;
            highLongSample = R.raw.garb_c6_l;
            highShortSample = R.raw.garb_c6_s;
        } else if (instrumentName2.equals("harp")) {
            lowLongSample = R.raw.harp_c5_l;
            highLongSample = R.raw.harp_c6_l;
        } else if (instrumentName2.equals("xylophone")) {
            lowLongSample = R.raw.xylop_c5_l;
            highLongSample = R.raw.xylop_c6_l;
        }else if (instrumentName2.equals("vibraphone")) {
            lowLongSample = R.raw.vibrpn_c5_l;
            highLongSample = R.raw.vibrpn_c6_l;
        } else if (instrumentName2.equals("musicbox")) {
            // The music box and steel drum sets assign only the long fields.
            lowLongSample = R.raw.musbox_c5 ;

            highLongSample = R.raw.musbox_c6 ;
        } else if (instrumentName2.equals("steeldrums")) {
            lowLongSample = R.raw.stldr_c5 ;
            highLongSample = R.raw.stldr_c6 ;
        }

        // The count comes from the branch taken: 1 for the strings, violin, cello, horn and oboe
        // sets, 2 for pizzicato, hitorchestra and the acoustic piano sets, and 3 for every other
        // set and for unmatched names. For example, "grandpiano" gives two calls and "flute" gives
        // three.
        for (int i = 0; i < startCount; i++) {
            startKeyThreads();
        }
    }



}
