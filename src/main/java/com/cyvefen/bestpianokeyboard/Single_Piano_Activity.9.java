package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

/**
 * Suppresses the lint check on constant arguments for the whole activity.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {

    public int counter;
    public File soundFile;
    public String instrumentName;
    public ImageView octaveButton4;
    public int currentSoundId;
    public int currentSampleIndex;
    public int keyIndex;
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
    public int c3LargeSample;
    public int c3SmallSample;
    public int c4LargeSample;
    public int c4SmallSample;

    /**
     * Toggles looping on each click and swaps the loop button's background to match. Because
     * onClick flips the current value of loopEnabled, the flag and the drawable stay in step only
     * if nothing else changes one without the other.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Returning early here keeps the disable path from falling through to the enable lines
            // below.
            if (Single_Piano_Activity.this.loopEnabled) {
                Single_Piano_Activity.this.loopEnabled = false;
                Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop);
                return;
            }

            Single_Piano_Activity.this.loopEnabled = true;
            Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
        }
    }

    /**
     * Maps instrumentName to raw resource ids for the keyboard samples, then loads them. The
     * branches are checked in order, and only the first match applies.
     */
    public void selectInstrumentSamples() {
        // Each group of instruments runs the sample loader a different number of times
        int loadCount;
        // instrumentName must be set before this runs. A null name throws a NullPointerException
        // at this first equals() call, before any field is assigned. Matching is exact and
        // case-sensitive, so "Strings" falls through to the final else.
        if (this.instrumentName.equals("strings")) {
            // The C3 fields take c5 resources and the C4 fields take c6 resources throughout this
            // method. The field names give the key position the sample is mapped to, not the pitch
            // in the resource name.
            this.c3LargeSample = R.raw.stc5_l;
            this.c3SmallSample = R.raw.stc5_s;
            this.c4LargeSample = R.raw.stc6_l;
            this.c4SmallSample = R.raw.stc6_s;
            // Instruments in this first group set all four sample fields and run a single loader
            // pass.
            loadCount = 1;

        } else if (this.instrumentName.equals("allegrostrings")) {
            this.c3LargeSample = R.raw.strings_allegro_c5_l;
            this.c3SmallSample = R.raw.strings_allegro_c5_s;
            this.c4LargeSample = R.raw.strings_allegro_c6_l;
            this.c4SmallSample = R.raw.strings_allegro_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("tremolostrings")) {
            this.c3LargeSample = R.raw.stringstremolo_c5_l;
            this.c3SmallSample = R.raw.stringstremolo_c5_s;
            this.c4LargeSample = R.raw.stringstremolo_c6_l;
            this.c4SmallSample = R.raw.stringstremolo_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("synthstrings")) {
            this.c3LargeSample = R.raw.stringsynth_c5_l;
            this.c3SmallSample = R.raw.stringsynth_c5_s;
            this.c4LargeSample = R.raw.stringsynth_c6_l;
            this.c4SmallSample = R.raw.stringsynth_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("violinquartet")) {
            this.c3LargeSample = R.raw.violinquartet_c5_l;
            this.c3SmallSample = R.raw.violinquartet_c5_s;
            this.c4LargeSample = R.raw.violinquartet_c6_l;
            this.c4SmallSample = R.raw.violinquartet_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("violinsolo")) {
            this.c3LargeSample = R.raw.violinsolo_c5_l;
            this.c3SmallSample = R.raw.violinsolo_c5_s;
            this.c4LargeSample = R.raw.violinsolo_c6_l;
            this.c4SmallSample = R.raw.violinsolo_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("orchestrahorn")) {
            this.c3LargeSample = R.raw.orchestrahorn_c5_l;
            this.c3SmallSample = R.raw.orchestrahorn_c5_s;
            this.c4LargeSample = R.raw.orchestrahorn_c6_l;
            this.c4SmallSample = R.raw.orchestrahorn_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("orchestraoboe")) {
            this.c3LargeSample = R.raw.orchestraoboe_c5_l;
            this.c3SmallSample = R.raw.orchestraoboe_c5_s;
            this.c4LargeSample = R.raw.orchestraoboe_c6_l;
            this.c4SmallSample = R.raw.orchestraoboe_c6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("violin")) {
            this.c3LargeSample = R.raw.vc5_l;
            this.c3SmallSample = R.raw.vc5_s;
            this.c4LargeSample = R.raw.vc6_l;
            this.c4SmallSample = R.raw.vc6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("cello")) {
            this.c3LargeSample = R.raw.cc5_l;
            this.c3SmallSample = R.raw.cc5_s;
            this.c4LargeSample = R.raw.cc6_l;
            this.c4SmallSample = R.raw.cc6_s;
            loadCount = 1;

        } else if (this.instrumentName.equals("pizzicato")) {
            // Two-sample instruments assign only the two large-sample fields. c3SmallSample and
            // c4SmallSample are not touched, so they keep the values from any earlier selection,
            // or 0 if none.
            this.c3LargeSample = R.raw.pzc5;
            this.c4LargeSample = R.raw.pzc6;
            loadCount = 2;

        } else if (this.instrumentName.equals("hitorchestra")) {
            this.c3LargeSample = R.raw.hc5;
            this.c4LargeSample = R.raw.hc6;
            loadCount = 2;

        } else if (this.instrumentName.equals("grandpiano")) {
            // Piano variants are grouped with pizzicato and hit orchestra at two passes. Each one
            // supplies only the C5 and C6 resources.
            this.c3LargeSample = R.raw.gpiano_c5;
            this.c4LargeSample = R.raw.gpiano_c6;
            loadCount = 2;

        } else if (this.instrumentName.equals("midigrand")) {
            this.c3LargeSample = R.raw.midigrand_c5;
            this.c4LargeSample = R.raw.midigrand_c6;
            loadCount = 2;

        } else if (this.instrumentName.equals("brightpiano")) {
            this.c3LargeSample = R.raw.pabr_c5_l;
            this.c4LargeSample = R.raw.pabr_c6_l;
            loadCount = 2;

        } else if (this.instrumentName.equals("warmpiano")) {
            this.c3LargeSample = R.raw.warmgrand_c5;
            this.c4LargeSample = R.raw.warmgrand_c6;
            loadCount = 2;

        } else if (this.instrumentName.equals("honkytonkpiano")) {
            this.c3LargeSample = R.raw.honkytonk_c5;
            this.c4LargeSample = R.raw.honkytonk_c6;
            loadCount = 2;

        } else if (this.instrumentName.equals("octavepiano")) {
            this.c3LargeSample = R.raw.octpiano1_c5;
            this.c4LargeSample = R.raw.octpiano1_c6;
            loadCount = 2;

        } else if (this.instrumentName.equals("drums")) {
            // Drums are the only instrument that fills the per-note drum fields. The large-sample
            // fields take the two C notes, and each drum field takes one chromatic step after
            // them, so the 24 resource ids together cover two octaves.
            this.c3LargeSample = R.raw.drc4;
            // The drum fields are assigned only in this branch. Choosing another instrument
            // afterwards leaves them holding the drum resource ids.
            this.drumCSharp6 = R.raw.drc4s;
            this.drumD6 = R.raw.drd4;
            this.drumDSharp6 = R.raw.dre4f;
            this.drumE6 = R.raw.dre4;
            this.drumF6 = R.raw.drf4;
            this.drumFSharp6 = R.raw.drf4s;
            this.drumG6 = R.raw.drg4;
            this.drumGSharp6 = R.raw.drg4s;
            this.drumA6 = R.raw.dra4;
            this.drumBFlat6 = R.raw.drb4f;
            this.drumB6 = R.raw.drb4;
            this.c4LargeSample = R.raw.drc5;
            this.drumCSharp7 = R.raw.drc5s;
            this.drumD7 = R.raw.drd5;
            this.drumDSharp7 = R.raw.dre5f;
            this.drumE7 = R.raw.dre5;
            this.drumF7 = R.raw.drf5;
            this.drumFSharp7 = R.raw.drf5s;
            this.drumG7 = R.raw.drg5;
            this.drumGSharp7 = R.raw.drg5s;
            this.drumA7 = R.raw.dra5;
            this.drumBFlat7 = R.raw.drb5f;
            // Every drum field is assigned before loadCount is set, so the loader always sees a
            // complete drum set.
            this.drumB7 = R.raw.drb5;
            loadCount = 3;

        } else if (this.instrumentName.equals("brass")) {
            // Four-sample instruments from this branch onward use three loader passes, the same
            // count as the two-sample instruments that follow them.
            this.c3LargeSample = R.raw.brc5_l;
            this.c3SmallSample = R.raw.brc5_s;
            this.c4LargeSample = R.raw.brc6_l;
            this.c4SmallSample = R.raw.brc6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("trumpet")) {
            this.c3LargeSample = R.raw.trc5_l;
            this.c3SmallSample = R.raw.trc5_s;
            this.c4LargeSample = R.raw.trc6_l;
            this.c4SmallSample = R.raw.trc6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("tenorsax")) {
            this.c3LargeSample = R.raw.sxc5_l;
            this.c3SmallSample = R.raw.sxc5_s;
            this.c4LargeSample = R.raw.sxc6_l;
            this.c4SmallSample = R.raw.sxc6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("tenorsaxduet")) {
            this.c3LargeSample = R.raw.sxt_c5_l;
            this.c3SmallSample = R.raw.sxt_c5_s;
            this.c4LargeSample = R.raw.sxt_c6_l;
            this.c4SmallSample = R.raw.sxt_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("flute")) {
            this.c3LargeSample = R.raw.flc5_l;
            this.c3SmallSample = R.raw.flc5_s;
            this.c4LargeSample = R.raw.flc6_l;
            this.c4SmallSample = R.raw.flc6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("rockorgan")) {
            this.c3LargeSample = R.raw.organ_rock_c5_l;
            this.c3SmallSample = R.raw.organ_rock_c5_s;
            this.c4LargeSample = R.raw.organ_rock_c6_l;
            this.c4SmallSample = R.raw.organ_rock_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("rotaryorgan")) {
            this.c3LargeSample = R.raw.orgr_c5_l;
            this.c3SmallSample = R.raw.orgr_c5_s;
            this.c4LargeSample = R.raw.orgr_c6_l;
            this.c4SmallSample = R.raw.orgr_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("epiano")) {
            // The electric piano variants assign only large samples, like the other two-sample
            // instruments, but they share the three-pass load count.
            this.c3LargeSample = R.raw.epiano_c5;
            this.c4LargeSample = R.raw.epiano_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianofunk")) {
            this.c3LargeSample = R.raw.ep_funk_c5;
            this.c4LargeSample = R.raw.ep_funk_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianosparkle")) {
            this.c3LargeSample = R.raw.ep_sparkle_c5;
            this.c4LargeSample = R.raw.ep_sparkle_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianophase")) {
            this.c3LargeSample = R.raw.ep_phase_c5;
            this.c4LargeSample = R.raw.ep_phase_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianogalaxy")) {
            this.c3LargeSample = R.raw.ep_galaxy_c5;
            this.c4LargeSample = R.raw.ep_galaxy_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianojazzchorus")) {
            this.c3LargeSample = R.raw.ep_jazzchorus_c5;
            this.c4LargeSample = R.raw.ep_jazzchorus_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("epianovintage")) {
            this.c3LargeSample = R.raw.ep_vintage_c5;
            this.c4LargeSample = R.raw.ep_vintage_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("sitar")) {
            this.c3LargeSample = R.raw.sitar_c5;
            this.c4LargeSample = R.raw.sitar_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("folkguitar")) {
            this.c3LargeSample = R.raw.gast1_c5_l;
            this.c4LargeSample = R.raw.gast1_c6_l;
            loadCount = 3;

        } else if (this.instrumentName.equals("nylonguitar")) {
            this.c3LargeSample = R.raw.gan1_c5_l;
            this.c4LargeSample = R.raw.gan1_c6_l;
            loadCount = 3;

        } else if (this.instrumentName.equals("cleanguitar")) {
            this.c3LargeSample = R.raw.gecl1_c5_l;
            this.c3SmallSample = R.raw.gecl1_c5_s;
            this.c4LargeSample = R.raw.gecl1_c6_l;
            this.c4SmallSample = R.raw.gecl1_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("crunchguitar")) {
            this.c3LargeSample = R.raw.gecr1_c5_l;
            this.c3SmallSample = R.raw.gecr1_c5_s;
            this.c4LargeSample = R.raw.gecr1_c6_l;
            this.c4SmallSample = R.raw.gecr1_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("tremologuitar")) {
            this.c3LargeSample = R.raw.gatrm1_c5_l;
            this.c3SmallSample = R.raw.gatrm1_c5_s;
            this.c4LargeSample = R.raw.gatrm1_c6_l;
            this.c4SmallSample = R.raw.gatrm1_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("accordion")) {
            this.c3LargeSample = R.raw.acc1_c5_l;
            this.c3SmallSample = R.raw.acc1_c5_s;
            this.c4LargeSample = R.raw.acc1_c6_l;
            this.c4SmallSample = R.raw.acc1_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("bandoneon")) {
            this.c3LargeSample = R.raw.acc2_c5_l;
            this.c3SmallSample = R.raw.acc2_c5_s;
            this.c4LargeSample = R.raw.acc2_c6_l;
            this.c4SmallSample = R.raw.acc2_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("synthbrass")) {
            this.c3LargeSample = R.raw.sybr_c5_l;
            this.c3SmallSample = R.raw.sybr_c5_s;
            this.c4LargeSample = R.raw.sybr_c6_l;
            this.c4SmallSample = R.raw.sybr_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("synthsaw")) {
            this.c3LargeSample = R.raw.sysw_c5_l;
            this.c3SmallSample = R.raw.sysw_c5_s;
            this.c4LargeSample = R.raw.sysw_c6_l;
            this.c4SmallSample = R.raw.sysw_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("choirahh") || this.instrumentName.equals("choirooh")) {
            this.c3LargeSample = R.raw.vox1_c5_l;
            this.c3SmallSample = R.raw.vox1_c5_s;
            this.c4LargeSample = R.raw.vox1_c6_l;
            this.c4SmallSample = R.raw.vox1_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("electricbass")) {
            this.c3LargeSample = R.raw.gelb_c5_l;
            this.c3SmallSample = R.raw.gelb_c5_s;
            this.c4LargeSample = R.raw.gelb_c6_l;
            this.c4SmallSample = R.raw.gelb_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("arcbass")) {
            this.c3LargeSample = R.raw.garb_c5_l;
            this.c3SmallSample = R.raw.garb_c5_s;
            this.c4LargeSample = R.raw.garb_c6_l;
            this.c4SmallSample = R.raw.garb_c6_s;
            loadCount = 3;

        } else if (this.instrumentName.equals("harp")) {
            this.c3LargeSample = R.raw.harp_c5_l;
            this.c4LargeSample = R.raw.harp_c6_l;
            loadCount = 3;

        } else if (this.instrumentName.equals("xylophone")) {
            this.c3LargeSample = R.raw.xylop_c5_l;
            this.c4LargeSample = R.raw.xylop_c6_l;
            loadCount = 3;

        } else if (this.instrumentName.equals("vibraphone")) {
            this.c3LargeSample = R.raw.vibrpn_c5_l;
            this.c4LargeSample = R.raw.vibrpn_c6_l;
            loadCount = 3;

        } else if (this.instrumentName.equals("musicbox")) {
            this.c3LargeSample = R.raw.musbox_c5;
            this.c4LargeSample = R.raw.musbox_c6;
            loadCount = 3;

        } else if (this.instrumentName.equals("steeldrums")) {
            this.c3LargeSample = R.raw.stldr_c5;
            this.c4LargeSample = R.raw.stldr_c6;
            loadCount = 3;

        } else {
            // A name that matches no branch still runs the loader three times, but assigns no
            // sample fields. Whatever the fields held before, from an earlier call or their
            // default of 0, is used unchanged.
            loadCount = 3;
        }
        // loadSamples() is called loadCount times, so its effect is repeated one, two or three
        // times. Any state it changes on each call builds up across these calls rather than being
        // set once.
        for (int i = 0; i < loadCount; i++) {
            loadSamples();
        }
    }
}
