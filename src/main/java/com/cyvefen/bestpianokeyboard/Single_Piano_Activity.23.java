package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The suppressed lint check is the WrongConstant warning, raised when an int is passed where the
 * framework expects a constant from a specific set.
 */
@SuppressLint("WrongConstant") public class Single_Piano_Activity extends AppCompatActivity {
    public File soundFile;

    /**
     * fadeLevel is a float, so fractional levels are possible. Nothing in this method reads or
     * writes it.
     */
    public float fadeLevel;

    public int soundId;
    public int counter;

    /**
     * These hold R.raw resource ids, not loaded sound handles. The large and small variants are
     * paired per octave, and some instruments set only the large one.
     */
    public int c3LargeSample,c3SmallSample,c4LargeSample, c4SmallSample;

    /**
     * These fields are assigned only in the drums branch of loadInstrumentSamples. Switching to
     * any other instrument leaves them holding the last drum ids.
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

    public String instrumentName;

    /**
     * This is the only view field declared here. loopButton and loopEnabled, used by the listener,
     * are members of this activity that do not appear among these fields.
     */
    public ImageView octaveButton4;

    public boolean muted;

    /**
     * Each click flips loopEnabled and swaps the loop button background, so the flag and the icon
     * stay in step as long as nothing else writes either of them.
     */
    public class LoopToggleListener
            implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            // The flag is read and written on the outer activity through the qualified this,
            // because this listener is an inner class.
            if (Single_Piano_Activity.this.loopEnabled) {
                Single_Piano_Activity.this.loopEnabled = false;
                // The plain icon marks loop off, and the focused icon below marks loop on.
                Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                Single_Piano_Activity.this.loopEnabled = true;
                Single_Piano_Activity.this.loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }

    // Picks the raw sample resources for the selected instrument, then reloads them unless muted.
    public void loadInstrumentSamples() {
        // instrumentName must be set before this runs, since equals is called on it and a null
        // name throws before any field changes. Each branch compares against a fixed lowercase
        // key, so a name matching no branch leaves every sample field as it was, and the reload
        // below still runs unless muted.
        if (this.instrumentName.equals("strings")) {
            this.c3LargeSample = R.raw.stc3_l;
            this.c3SmallSample = R.raw.stc3_s;

            this.c4LargeSample = R.raw.stc4_l;
            this.c4SmallSample = R.raw.stc4_s;

        } else if (this.instrumentName.equals("allegrostrings")) {
            this.c3LargeSample = R.raw.strings_allegro_c3_l;
            this.c3SmallSample = R.raw.strings_allegro_c3_s;

            this.c4LargeSample = R.raw.strings_allegro_c4_l;
            this.c4SmallSample = R.raw.strings_allegro_c4_s;

        } else if (this.instrumentName.equals("tremolostrings")) {
            this.c3LargeSample = R.raw.stringstremolo_c3_l;
            this.c3SmallSample = R.raw.stringstremolo_c3_s;

            this.c4LargeSample = R.raw.stringstremolo_c4_l;
            this.c4SmallSample = R.raw.stringstremolo_c4_s;

        } else if (this.instrumentName.equals("synthstrings")) {
            this.c3LargeSample = R.raw.stringsynth_c3_l;
            this.c3SmallSample = R.raw.stringsynth_c3_s;

            this.c4LargeSample = R.raw.stringsynth_c4_l;
            this.c4SmallSample = R.raw.stringsynth_c4_s;

        } else if (this.instrumentName.equals("violinquartet")) {
            this.c3LargeSample = R.raw.violinquartet_c3_l;
            this.c3SmallSample = R.raw.violinquartet_c3_s;

            this.c4LargeSample = R.raw.violinquartet_c4_l;
            this.c4SmallSample = R.raw.violinquartet_c4_s;

        } else if (this.instrumentName.equals("violinsolo")) {
            this.c3LargeSample = R.raw.violinsolo_c3_l;
            this.c3SmallSample = R.raw.violinsolo_c3_s;

            this.c4LargeSample = R.raw.violinsolo_c4_l;
            this.c4SmallSample = R.raw.violinsolo_c4_s;

        } else if (this.instrumentName.equals("orchestrahorn")) {
            this.c3LargeSample = R.raw.orchestrahorn_c3_l;
            this.c3SmallSample = R.raw.orchestrahorn_c3_s;

            this.c4LargeSample = R.raw.orchestrahorn_c4_l;
            this.c4SmallSample = R.raw.orchestrahorn_c4_s;

        } else if (this.instrumentName.equals("orchestraoboe")) {
            this.c3LargeSample = R.raw.orchestraoboe_c3_l;
            this.c3SmallSample = R.raw.orchestraoboe_c3_s;

            this.c4LargeSample = R.raw.orchestraoboe_c4_l;
            this.c4SmallSample = R.raw.orchestraoboe_c4_s;

        } else if (this.instrumentName.equals("violin")) {
            // The key "violin" is matched exactly and does not overlap "violinsolo" or
            // "violinquartet", because equals compares the whole string rather than a prefix.
            this.c3LargeSample = R.raw.vc3_l;
            this.c3SmallSample = R.raw.vc3_s;

            this.c4LargeSample = R.raw.vc4_l;
            this.c4SmallSample = R.raw.vc4_s;

        } else if (this.instrumentName.equals("hitorchestra")) {
            // Only the two large slots are set for this instrument. c3SmallSample and
            // c4SmallSample keep whatever the previously selected instrument left in them.
            this.c3LargeSample = R.raw.hc3;
            this.c4LargeSample = R.raw.hc4;

        } else if (this.instrumentName.equals("cello")) {
            this.c3LargeSample = R.raw.cc3_l;
            this.c3SmallSample = R.raw.cc3_s;

            this.c4LargeSample = R.raw.cc4_l;
            this.c4SmallSample = R.raw.cc4_s;

        } else if (this.instrumentName.equals("pizzicato")) {
            // Like the other single-sample instruments, this assigns the large slots only and
            // leaves the small slots untouched.
            this.c3LargeSample = R.raw.pzc3;
            this.c4LargeSample = R.raw.pzc4;

        } else if (this.instrumentName.equals("grandpiano")) {
            // The piano family from here down fills only the large slots. The small slots still
            // hold values from an earlier instrument that had them.
            this.c3LargeSample = R.raw.gpiano_c3;
            this.c4LargeSample = R.raw.gpiano_c4;

        } else if (this.instrumentName.equals("midigrand")) {
            this.c3LargeSample = R.raw.midigrand_c3;
            this.c4LargeSample = R.raw.midigrand_c4;

        } else if (this.instrumentName.equals("brightpiano")) {
            this.c3LargeSample = R.raw.pabr_c3_l;
            this.c4LargeSample = R.raw.pabr_c4_l;

        } else if (this.instrumentName.equals("warmpiano")) {
            this.c3LargeSample = R.raw.warmgrand_c3;
            this.c4LargeSample = R.raw.warmgrand_c4;

        } else if (this.instrumentName.equals("honkytonkpiano")) {
            this.c3LargeSample = R.raw.honkytonk_c3;
            this.c4LargeSample = R.raw.honkytonk_c4;

        } else if (this.instrumentName.equals("octavepiano")) {
            this.c3LargeSample = R.raw.octpiano1_c3;
            this.c4LargeSample = R.raw.octpiano1_c4;

        } else if (this.instrumentName.equals("drums")) {
            // Drums are the only branch that fills the per-note fields. The C of each octave goes
            // into the shared large slot, and the other eleven semitones get their own field,
            // giving twelve resources per octave.
            this.c3LargeSample = R.raw.drc2;
            // The semitones run C sharp through B in chromatic order. The drum field names carry
            // octave 6 while the resource names carry octave 2, so the two numbering schemes
            // differ by four.
            this.drumCSharp6 = R.raw.drc2s;
            this.drumD6 = R.raw.drd2;
            this.drumDSharp6 = R.raw.dre2f;
            this.drumE6 = R.raw.dre2;
            this.drumF6 = R.raw.drf2;
            this.drumFSharp6 = R.raw.drf2s;
            this.drumG6 = R.raw.drg2;
            this.drumGSharp6 = R.raw.drg2s;
            this.drumA6 = R.raw.dra2;
            this.drumBFlat6 = R.raw.drb2f;
            this.drumB6 = R.raw.drb2;

            // This is the second drum octave, matching the block above one octave higher:
            // c4LargeSample plus the eleven drum...7 fields.
            this.c4LargeSample = R.raw.drc3;
            this.drumCSharp7 = R.raw.drc3s;
            this.drumD7 = R.raw.drd3;
            this.drumDSharp7 = R.raw.dre3f;
            this.drumE7 = R.raw.dre3;
            this.drumF7 = R.raw.drf3;
            this.drumFSharp7 = R.raw.drf3s;
            this.drumG7 = R.raw.drg3;
            this.drumGSharp7 = R.raw.drg3s;
            this.drumA7 = R.raw.dra3;
            this.drumBFlat7 = R.raw.drb3f;
            this.drumB7 = R.raw.drb3;

        } else if (this.instrumentName.equals("brass")) {
            this.c3LargeSample = R.raw.brc3_l;
            this.c3SmallSample = R.raw.brc3_s;

            this.c4LargeSample = R.raw.brc4_l;
            this.c4SmallSample = R.raw.brc4_s;

        } else if (this.instrumentName.equals("trumpet")) {
            this.c3LargeSample = R.raw.trc3_l;
            this.c3SmallSample = R.raw.trc3_s;

            this.c4LargeSample = R.raw.trc4_l;
            this.c4SmallSample = R.raw.trc4_s;

        } else if (this.instrumentName.equals("tenorsax")) {
            this.c3LargeSample = R.raw.sxc3_l;
            this.c3SmallSample = R.raw.sxc3_s;

            this.c4LargeSample = R.raw.sxc4_l;
            this.c4SmallSample = R.raw.sxc4_s;

        } else if (this.instrumentName.equals("tenorsaxduet")) {
            this.c3LargeSample = R.raw.sxt_c3_l;
            this.c3SmallSample = R.raw.sxt_c3_s;

            this.c4LargeSample = R.raw.sxt_c4_l;
            this.c4SmallSample = R.raw.sxt_c4_s;

        } else if (this.instrumentName.equals("flute")) {
            this.c3LargeSample = R.raw.flc3_l;
            this.c3SmallSample = R.raw.flc3_s;

            this.c4LargeSample = R.raw.flc4_l;
            this.c4SmallSample = R.raw.flc4_s;

        } else if ((this.instrumentName.equals("rotaryorgan")) || (this.instrumentName.equals("jazzorgan1"))) {
            this.c3LargeSample = R.raw.orgr_c3_l;
            this.c3SmallSample = R.raw.orgr_c3_s;

            this.c4LargeSample = R.raw.orgr_c4_l;
            this.c4SmallSample = R.raw.orgr_c4_s;

        } else if (this.instrumentName.equals("churchorgan")) {
            this.c3LargeSample = R.raw.organ_church_c3_l;
            this.c3SmallSample = R.raw.organ_church_c3_s;

            this.c4LargeSample = R.raw.organ_church_c4_l;
            this.c4SmallSample = R.raw.organ_church_c4_s;

        } else if (this.instrumentName.equals("jazzorgan2")) {
            this.c3LargeSample = R.raw.organ_jazz2_c3_l;
            this.c3SmallSample = R.raw.organ_jazz2_c3_s;

            this.c4LargeSample = R.raw.organ_jazz2_c4_l;
            this.c4SmallSample = R.raw.organ_jazz2_c4_s;

        } else if (this.instrumentName.equals("rockorgan")) {
            this.c3LargeSample = R.raw.organ_rock_c3_l;
            this.c3SmallSample = R.raw.organ_rock_c3_s;

            this.c4LargeSample = R.raw.organ_rock_c4_l;
            this.c4SmallSample = R.raw.organ_rock_c4_s;

        } else if (this.instrumentName.equals("danceorgan")) {
            this.c3LargeSample = R.raw.organ_dance_c3_l;
            this.c3SmallSample = R.raw.organ_dance_c3_s;

            this.c4LargeSample = R.raw.organ_dance_c4_l;
            this.c4SmallSample = R.raw.organ_dance_c4_s;

        } else if (this.instrumentName.equals("epiano")) {
            this.c3LargeSample = R.raw.epiano_c3;
            this.c4LargeSample = R.raw.epiano_c4;

        } else if (this.instrumentName.equals("epianofunk")) {
            this.c3LargeSample = R.raw.ep_funk_c3;
            this.c4LargeSample = R.raw.ep_funk_c4;

        } else if (this.instrumentName.equals("epianosparkle")) {
            this.c3LargeSample = R.raw.ep_sparkle_c3;
            this.c4LargeSample = R.raw.ep_sparkle_c4;

        } else if (this.instrumentName.equals("epianophase")) {
            this.c3LargeSample = R.raw.ep_phase_c3;
            this.c4LargeSample = R.raw.ep_phase_c4;

        } else if (this.instrumentName.equals("epianogalaxy")) {
            this.c3LargeSample = R.raw.ep_galaxy_c3;
            this.c4LargeSample = R.raw.ep_galaxy_c4;

        } else if (this.instrumentName.equals("epianojazzchorus")) {
            this.c3LargeSample = R.raw.ep_jazzchorus_c3;
            this.c4LargeSample = R.raw.ep_jazzchorus_c4;

        } else if (this.instrumentName.equals("epianovintage")) {
            this.c3LargeSample = R.raw.ep_vintage_c3;
            this.c4LargeSample = R.raw.ep_vintage_c4;

        } else if (this.instrumentName.equals("sitar")) {
            // For sitar the slots named c3 and c4 receive resources named c4 and c5. The slot
            // names mark the lower and upper octave position, not the pitch in the file name.
            this.c3LargeSample = R.raw.sitar_c4;
            this.c4LargeSample = R.raw.sitar_c5;

        } else if (this.instrumentName.equals("folkguitar")) {
            // The guitars split into two groups. Folk and nylon set only the large slots, while
            // clean, crunch and tremolo set all four.
            this.c3LargeSample = R.raw.gast1_c3_l;
            this.c4LargeSample = R.raw.gast1_c4_l;

        } else if (this.instrumentName.equals("nylonguitar")) {
            this.c3LargeSample = R.raw.gan1_c3_l;
            this.c4LargeSample = R.raw.gan1_c4_l;

        } else if (this.instrumentName.equals("cleanguitar")) {
            this.c3LargeSample = R.raw.gecl1_c3_l;
            this.c3SmallSample = R.raw.gecl1_c3_s;

            this.c4LargeSample = R.raw.gecl1_c4_l;
            this.c4SmallSample = R.raw.gecl1_c4_s;

        } else if (this.instrumentName.equals("crunchguitar")) {
            this.c3LargeSample = R.raw.gecr1_c3_l;
            this.c3SmallSample = R.raw.gecr1_c3_s;

            this.c4LargeSample = R.raw.gecr1_c4_l;
            this.c4SmallSample = R.raw.gecr1_c4_s;

        } else if (this.instrumentName.equals("tremologuitar")) {
            this.c3LargeSample = R.raw.gatrm1_c3_l;
            this.c3SmallSample = R.raw.gatrm1_c3_s;

            this.c4LargeSample = R.raw.gatrm1_c4_l;
            this.c4SmallSample = R.raw.gatrm1_c4_s;

        } else if (this.instrumentName.equals("accordion")) {
            this.c3LargeSample = R.raw.acc1_c3_l;
            this.c3SmallSample = R.raw.acc1_c3_s;

            this.c4LargeSample = R.raw.acc1_c4_l;
            this.c4SmallSample = R.raw.acc1_c4_s;

        } else if (this.instrumentName.equals("bandoneon")) {
            this.c3LargeSample = R.raw.acc2_c3_l;
            this.c3SmallSample = R.raw.acc2_c3_s;

            this.c4LargeSample = R.raw.acc2_c4_l;
            this.c4SmallSample = R.raw.acc2_c4_s;

        } else if (this.instrumentName.equals("synthbrass")) {
            this.c3LargeSample = R.raw.sybr_c3_l;
            this.c3SmallSample = R.raw.sybr_c3_s;

            this.c4LargeSample = R.raw.sybr_c4_l;
            this.c4SmallSample = R.raw.sybr_c4_s;

        } else if (this.instrumentName.equals("synthsaw")) {
            this.c3LargeSample = R.raw.sysw_c3_l;
            this.c3SmallSample = R.raw.sysw_c3_s;

            this.c4LargeSample = R.raw.sysw_c4_l;
            this.c4SmallSample = R.raw.sysw_c4_s;

        } else if ((this.instrumentName.equals("choirahh")) || (this.instrumentName.equals("choirooh"))) {
            this.c3LargeSample = R.raw.vox1_c3_l;
            this.c3SmallSample = R.raw.vox1_c3_s;

            this.c4LargeSample = R.raw.vox1_c4_l;
            this.c4SmallSample = R.raw.vox1_c4_s;

        } else if (this.instrumentName.equals("electricbass")) {
            this.c3LargeSample = R.raw.gelb_c3_l;
            this.c3SmallSample = R.raw.gelb_c3_s;

            this.c4LargeSample = R.raw.gelb_c4_l;
            this.c4SmallSample = R.raw.gelb_c4_s;

        } else if (this.instrumentName.equals("arcbass")) {
            this.c3LargeSample = R.raw.garb_c3_l;
            this.c3SmallSample = R.raw.garb_c3_s;

            this.c4LargeSample = R.raw.garb_c4_l;
            this.c4SmallSample = R.raw.garb_c4_s;

        } else if (this.instrumentName.equals("harp")) {
            this.c3LargeSample = R.raw.harp_c3_l;
            this.c4LargeSample = R.raw.harp_c4_l;

        } else if (this.instrumentName.equals("xylophone")) {
            this.c3LargeSample = R.raw.xylop_c3_l;
            this.c4LargeSample = R.raw.xylop_c4_l;

        } else if (this.instrumentName.equals("vibraphone")) {
            this.c3LargeSample = R.raw.vibrpn_c3_l;
            this.c4LargeSample = R.raw.vibrpn_c4_l;

        } else if (this.instrumentName.equals("musicbox")) {
            this.c3LargeSample = R.raw.musbox_c3;
            this.c4LargeSample = R.raw.musbox_c4;

        } else if (this.instrumentName.equals("steeldrums")) {
            this.c3LargeSample = R.raw.stldr_c3;
            this.c4LargeSample = R.raw.stldr_c4;
        }

        // The reload runs only while not muted, so when muted the new resource ids are stored but
        // not loaded here.
        if (!this.muted) {
            loadSamples();
        }
    }
}
