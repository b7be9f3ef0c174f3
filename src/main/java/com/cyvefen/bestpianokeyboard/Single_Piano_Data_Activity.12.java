package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Class-wide suppression of the lint check on constant values, so it covers every member below.
 */
@SuppressLint({"WrongConstant"})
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
    public int drumG3;
    public int drumG3Sharp;
    public int drumA3;
    public int drumB3Flat;
    public int drumB3;

    // Starts at the first octave. Nothing in this class changes it.
    public int currentOctaveIndex = 0;
    public int blackKeyPressCount = 0;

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

    // Maps instrumentName to raw resource ids for a low sample and a high sample. Many instruments
    // also get long and short variants. After the mapping it starts the background tasks. A null
    // instrumentName throws NullPointerException on the first equals. Any name not listed falls
    // through to the rotary organ samples.
    public void loadInstrumentSamples() {
        // The order of checks only matters for speed, since each name appears once. Exact,
        // case-sensitive matching is used, so "Strings" would get the fallback samples.
        if (this.instrumentName.equals("strings")) {
            this.lowLongSample = R.raw.stc3_l;
            this.lowShortSample = R.raw.stc3_s;
            this.highLongSample = R.raw.stc4_l;
            this.highShortSample = R.raw.stc4_s;
        } else if (this.instrumentName.equals("allegrostrings")) {
            this.lowLongSample = R.raw.strings_allegro_c3_l;
            this.lowShortSample = R.raw.strings_allegro_c3_s;
            this.highLongSample = R.raw.strings_allegro_c4_l;
            this.highShortSample = R.raw.strings_allegro_c4_s;
        } else if (this.instrumentName.equals("tremolostrings")) {
            this.lowLongSample = R.raw.stringstremolo_c3_l;
            this.lowShortSample = R.raw.stringstremolo_c3_s;
            this.highLongSample = R.raw.stringstremolo_c4_l;
            this.highShortSample = R.raw.stringstremolo_c4_s;
        } else if (this.instrumentName.equals("synthstrings")) {
            this.lowLongSample = R.raw.stringsynth_c3_l;
            this.lowShortSample = R.raw.stringsynth_c3_s;
            this.highLongSample = R.raw.stringsynth_c4_l;
            this.highShortSample = R.raw.stringsynth_c4_s;
        } else if (this.instrumentName.equals("violinquartet")) {
            this.lowLongSample = R.raw.violinquartet_c3_l;
            this.lowShortSample = R.raw.violinquartet_c3_s;
            this.highLongSample = R.raw.violinquartet_c4_l;
            this.highShortSample = R.raw.violinquartet_c4_s;
        } else if (this.instrumentName.equals("violinsolo")) {
            this.lowLongSample = R.raw.violinsolo_c3_l;
            this.lowShortSample = R.raw.violinsolo_c3_s;
            this.highLongSample = R.raw.violinsolo_c4_l;
            this.highShortSample = R.raw.violinsolo_c4_s;
        } else if (this.instrumentName.equals("orchestrahorn")) {
            this.lowLongSample = R.raw.orchestrahorn_c3_l;
            this.lowShortSample = R.raw.orchestrahorn_c3_s;
            this.highLongSample = R.raw.orchestrahorn_c4_l;
            this.highShortSample = R.raw.orchestrahorn_c4_s;
        } else if (this.instrumentName.equals("orchestraoboe")) {
            this.lowLongSample = R.raw.orchestraoboe_c3_l;
            this.lowShortSample = R.raw.orchestraoboe_c3_s;
            this.highLongSample = R.raw.orchestraoboe_c4_l;
            this.highShortSample = R.raw.orchestraoboe_c4_s;
        } else if (this.instrumentName.equals("violin")) {
            this.lowLongSample = R.raw.vc3_l;
            this.lowShortSample = R.raw.vc3_s;
            this.highLongSample = R.raw.vc4_l;
            this.highShortSample = R.raw.vc4_s;
        } else {
            // Names in this group land on the two startBackgroundTasks calls after the inner
            // chain. So choosing any of them runs startBackgroundTasks twice.
            if (this.instrumentName.equals("hitorchestra")) {
                // Sets long samples only. lowShortSample and highShortSample keep whatever an
                // earlier call stored, or 0 on the first load.
                this.lowLongSample = R.raw.hc3;
                this.highLongSample = R.raw.hc4;
            } else if (this.instrumentName.equals("cello")) {
                this.lowLongSample = R.raw.cc3_l;
                this.lowShortSample = R.raw.cc3_s;
                this.highLongSample = R.raw.cc4_l;
                this.highShortSample = R.raw.cc4_s;
            } else if (this.instrumentName.equals("pizzicato")) {
                // Long samples only. The short fields are left untouched, as with hitorchestra.
                this.lowLongSample = R.raw.pzc3;
                this.highLongSample = R.raw.pzc4;
            } else if (this.instrumentName.equals("grandpiano")) {
                // The piano variants from here to octavepiano set only long samples.
                this.lowLongSample = R.raw.gpiano_c3;
                this.highLongSample = R.raw.gpiano_c4;
            } else if (this.instrumentName.equals("midigrand")) {
                this.lowLongSample = R.raw.midigrand_c3;
                this.highLongSample = R.raw.midigrand_c4;
            } else if (this.instrumentName.equals("brightpiano")) {
                this.lowLongSample = R.raw.pabr_c3_l;
                this.highLongSample = R.raw.pabr_c4_l;
            } else if (this.instrumentName.equals("warmpiano")) {
                this.lowLongSample = R.raw.warmgrand_c3;
                this.highLongSample = R.raw.warmgrand_c4;
            } else if (this.instrumentName.equals("honkytonkpiano")) {
                this.lowLongSample = R.raw.honkytonk_c3;
                this.highLongSample = R.raw.honkytonk_c4;
            } else if (this.instrumentName.equals("octavepiano")) {
                this.lowLongSample = R.raw.octpiano1_c3;
                this.highLongSample = R.raw.octpiano1_c4;
            } else {
                // Drums and every later name, including the fallback, run startBackgroundTasks
                // once inside this block and twice after it. That makes three calls per load.
                if (this.instrumentName.equals("drums")) {
                    // The drum kit spans C2 to B3 with one sample per semitone. The C pads of each
                    // octave go into the shared low and high long fields.
                    this.lowLongSample = R.raw.drc2;
                    this.drumC2Sharp = R.raw.drc2s;
                    this.drumD2 = R.raw.drd2;
                    this.drumE2Flat = R.raw.dre2f;
                    this.drumE2 = R.raw.dre2;
                    this.drumF2 = R.raw.drf2;
                    this.drumF2Sharp = R.raw.drf2s;
                    this.drumG2 = R.raw.drg2;
                    this.drumG2Sharp = R.raw.drg2s;
                    this.drumA2 = R.raw.dra2;
                    this.drumB2Flat = R.raw.drb2f;
                    this.drumB2 = R.raw.drb2;

                    // C3 sits in highLongSample, mirroring how C2 uses lowLongSample. Code that
                    // reads the high sample for other instruments therefore gets the drum C3 here.
                    this.highLongSample = R.raw.drc3;
                    this.drumC3Sharp = R.raw.drc3s;
                    this.drumD3 = R.raw.drd3;
                    this.drumE3Flat = R.raw.dre3f;
                    this.drumE3 = R.raw.dre3;
                    this.drumF3 = R.raw.drf3;
                    this.drumF3Sharp = R.raw.drf3s;
                    this.drumG3 = R.raw.drg3;
                    this.drumG3Sharp = R.raw.drg3s;
                    this.drumA3 = R.raw.dra3;
                    this.drumB3Flat = R.raw.drb3f;
                    this.drumB3 = R.raw.drb3;

                } else if (this.instrumentName.equals("brass")) {
                    this.lowLongSample = R.raw.brc3_l;
                    this.lowShortSample = R.raw.brc3_s;
                    this.highLongSample = R.raw.brc4_l;
                    this.highShortSample = R.raw.brc4_s;
                } else if (this.instrumentName.equals("trumpet")) {
                    this.lowLongSample = R.raw.trc3_l;
                    this.lowShortSample = R.raw.trc3_s;
                    this.highLongSample = R.raw.trc4_l;
                    this.highShortSample = R.raw.trc4_s;
                } else if (this.instrumentName.equals("tenorsax")) {
                    this.lowLongSample = R.raw.sxc3_l;
                    this.lowShortSample = R.raw.sxc3_s;
                    this.highLongSample = R.raw.sxc4_l;
                    this.highShortSample = R.raw.sxc4_s;
                } else if (this.instrumentName.equals("tenorsaxduet")) {
                    this.lowLongSample = R.raw.sxt_c3_l;
                    this.lowShortSample = R.raw.sxt_c3_s;
                    this.highLongSample = R.raw.sxt_c4_l;
                    this.highShortSample = R.raw.sxt_c4_s;
                } else if (this.instrumentName.equals("flute")) {
                    this.lowLongSample = R.raw.flc3_l;
                    this.lowShortSample = R.raw.flc3_s;
                    this.highLongSample = R.raw.flc4_l;
                    this.highShortSample = R.raw.flc4_s;
                } else if (this.instrumentName.equals("rotaryorgan") || this.instrumentName.equals("jazzorgan1")) {
                    this.lowLongSample = R.raw.orgr_c3_l;
                    this.lowShortSample = R.raw.orgr_c3_s;
                    this.highLongSample = R.raw.orgr_c4_l;
                    this.highShortSample = R.raw.orgr_c4_s;
                } else if (this.instrumentName.equals("jazzorgan2")) {
                    this.lowLongSample = R.raw.organ_jazz2_c3_l;
                    this.lowShortSample = R.raw.organ_jazz2_c3_s;
                    this.highLongSample = R.raw.organ_jazz2_c4_l;
                    this.highShortSample = R.raw.organ_jazz2_c4_s;
                } else if (this.instrumentName.equals("churchorgan")) {
                    this.lowLongSample = R.raw.organ_church_c3_l;
                    this.lowShortSample = R.raw.organ_church_c3_s;
                    this.highLongSample = R.raw.organ_church_c4_l;
                    this.highShortSample = R.raw.organ_church_c4_s;
                } else if (this.instrumentName.equals("rockorgan")) {
                    this.lowLongSample = R.raw.organ_rock_c3_l;
                    this.lowShortSample = R.raw.organ_rock_c3_s;
                    this.highLongSample = R.raw.organ_rock_c4_l;
                    this.highShortSample = R.raw.organ_rock_c4_s;
                } else if (this.instrumentName.equals("danceorgan")) {
                    this.lowLongSample = R.raw.organ_dance_c3_l;
                    this.lowShortSample = R.raw.organ_dance_c3_s;
                    this.highLongSample = R.raw.organ_dance_c4_l;
                    this.highShortSample = R.raw.organ_dance_c4_s;
                } else if (this.instrumentName.equals("epiano")) {
                    // Electric piano variants provide long samples only. Short fields stay at
                    // their previous values.
                    this.lowLongSample = R.raw.epiano_c3;
                    this.highLongSample = R.raw.epiano_c4;
                } else if (this.instrumentName.equals("epianofunk")) {
                    this.lowLongSample = R.raw.ep_funk_c3;
                    this.highLongSample = R.raw.ep_funk_c4;
                } else if (this.instrumentName.equals("epianosparkle")) {
                    this.lowLongSample = R.raw.ep_sparkle_c3;
                    this.highLongSample = R.raw.ep_sparkle_c4;
                } else if (this.instrumentName.equals("epianophase")) {
                    this.lowLongSample = R.raw.ep_phase_c3;
                    this.highLongSample = R.raw.ep_phase_c4;
                } else if (this.instrumentName.equals("epianogalaxy")) {
                    this.lowLongSample = R.raw.ep_galaxy_c3;
                    this.highLongSample = R.raw.ep_galaxy_c4;
                } else if (this.instrumentName.equals("epianojazzchorus")) {
                    this.lowLongSample = R.raw.ep_jazzchorus_c3;
                    this.highLongSample = R.raw.ep_jazzchorus_c4;
                } else if (this.instrumentName.equals("epianovintage")) {
                    this.lowLongSample = R.raw.ep_vintage_c3;
                    this.highLongSample = R.raw.ep_vintage_c4;
                } else if (this.instrumentName.equals("sitar")) {
                    // Sitar is the only instrument mapped to C4 and C5 instead of C3 and C4. The
                    // low sample is one octave higher than for the others.
                    this.lowLongSample = R.raw.sitar_c4;
                    this.highLongSample = R.raw.sitar_c5;
                } else if (this.instrumentName.equals("folkguitar")) {
                    // Acoustic guitars here have long samples only. The electric guitars below
                    // have all four.
                    this.lowLongSample = R.raw.gast1_c3_l;
                    this.highLongSample = R.raw.gast1_c4_l;
                } else if (this.instrumentName.equals("nylonguitar")) {
                    this.lowLongSample = R.raw.gan1_c3_l;
                    this.highLongSample = R.raw.gan1_c4_l;
                } else if (this.instrumentName.equals("cleanguitar")) {
                    this.lowLongSample = R.raw.gecl1_c3_l;
                    this.lowShortSample = R.raw.gecl1_c3_s;
                    this.highLongSample = R.raw.gecl1_c4_l;
                    this.highShortSample = R.raw.gecl1_c4_s;
                } else if (this.instrumentName.equals("crunchguitar")) {
                    this.lowLongSample = R.raw.gecr1_c3_l;
                    this.lowShortSample = R.raw.gecr1_c3_s;
                    this.highLongSample = R.raw.gecr1_c4_l;
                    this.highShortSample = R.raw.gecr1_c4_s;
                } else if (this.instrumentName.equals("tremologuitar")) {
                    this.lowLongSample = R.raw.gatrm1_c3_l;
                    this.lowShortSample = R.raw.gatrm1_c3_s;
                    this.highLongSample = R.raw.gatrm1_c4_l;
                    this.highShortSample = R.raw.gatrm1_c4_s;
                } else if (this.instrumentName.equals("accordion")) {
                    this.lowLongSample = R.raw.acc1_c3_l;
                    this.lowShortSample = R.raw.acc1_c3_s;
                    this.highLongSample = R.raw.acc1_c4_l;
                    this.highShortSample = R.raw.acc1_c4_s;
                } else if (this.instrumentName.equals("bandoneon")) {
                    this.lowLongSample = R.raw.acc2_c3_l;
                    this.lowShortSample = R.raw.acc2_c3_s;
                    this.highLongSample = R.raw.acc2_c4_l;
                    this.highShortSample = R.raw.acc2_c4_s;
                } else if (this.instrumentName.equals("synthbrass")) {
                    this.lowLongSample = R.raw.sybr_c3_l;
                    this.lowShortSample = R.raw.sybr_c3_s;
                    this.highLongSample = R.raw.sybr_c4_l;
                    this.highShortSample = R.raw.sybr_c4_s;
                } else if (this.instrumentName.equals("synthsaw")) {
                    this.lowLongSample = R.raw.sysw_c3_l;
                    this.lowShortSample = R.raw.sysw_c3_s;
                    this.highLongSample = R.raw.sysw_c4_l;
                    this.highShortSample = R.raw.sysw_c4_s;
                } else if (this.instrumentName.equals("choirahh") || this.instrumentName.equals("choirooh")) {
                    this.lowLongSample = R.raw.vox1_c3_l;
                    this.lowShortSample = R.raw.vox1_c3_s;
                    this.highLongSample = R.raw.vox1_c4_l;
                    this.highShortSample = R.raw.vox1_c4_s;
                } else if (this.instrumentName.equals("electricbass")) {
                    this.lowLongSample = R.raw.gelb_c3_l;
                    this.lowShortSample = R.raw.gelb_c3_s;
                    this.highLongSample = R.raw.gelb_c4_l;
                    this.highShortSample = R.raw.gelb_c4_s;
                } else if (this.instrumentName.equals("arcbass")) {
                    this.lowLongSample = R.raw.garb_c3_l;
                    this.lowShortSample = R.raw.garb_c3_s;
                    this.highLongSample = R.raw.garb_c4_l;
                    this.highShortSample = R.raw.garb_c4_s;
                } else if (this.instrumentName.equals("harp")) {
                    this.lowLongSample = R.raw.harp_c3_l;
                    this.highLongSample = R.raw.harp_c4_l;
                } else if (this.instrumentName.equals("xylophone")) {
                    this.lowLongSample = R.raw.xylop_c3_l;
                    this.highLongSample = R.raw.xylop_c4_l;
                } else if (this.instrumentName.equals("vibraphone")) {
                    this.lowLongSample = R.raw.vibrpn_c3_l;
                    this.highLongSample = R.raw.vibrpn_c4_l;
                } else if (this.instrumentName.equals("musicbox")) {
                    this.lowLongSample = R.raw.musbox_c3;
                    this.highLongSample = R.raw.musbox_c4;
                } else if (this.instrumentName.equals("steeldrums")) {
                    this.lowLongSample = R.raw.stldr_c3;
                    this.highLongSample = R.raw.stldr_c4;
                } else {
                    // Unknown instruments fall back to the rotary organ samples
                    this.lowLongSample = R.raw.orgr_c3_l;
                    this.lowShortSample = R.raw.orgr_c3_s;
                    this.highLongSample = R.raw.orgr_c4_l;
                    this.highShortSample = R.raw.orgr_c4_s;
                }
                // The first of three startBackgroundTasks calls for the drums-onward group.
                startBackgroundTasks();
            }
            // Reached by both the drums-onward group and the hitorchestra through octavepiano
            // group.
            startBackgroundTasks();
            startBackgroundTasks();
            // Returns early so the final call below runs only for the first group of instruments.
            return;
        }
        // The only startBackgroundTasks call for the names from strings through violin.
        startBackgroundTasks();
    }
}
