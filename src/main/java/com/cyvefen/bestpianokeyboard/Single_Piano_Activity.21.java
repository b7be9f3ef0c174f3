package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;

import support.compat.app.CompatActivity;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends CompatActivity {
    public int c3SmallSample;
    public int c4SmallSample;
    public int drumCSharp6;
    public int drumD6;
    public String instrumentName;
    public int drumDSharp6;
    public int loadedSoundId;
    public int drumE6;
    public int drumF6;
    public int drumCSharp7;
    public int drumD7;
    public int drumFSharp6;
    public int drumDSharp7;
    public int drumE7;
    public int drumG6;
    public int drumF7;
    public int drumGSharp6;
    public int drumFSharp7;
    public int drumA6;
    public int drumG7;
    public int drumGSharp7;
    public int drumBFlat6;
    public int drumA7;
    public int drumB6;
    public int drumBFlat7;
    public int drumB7;
    public int c3LargeSample;
    public File soundFile;
    public int activeSoundId;
    public int c4LargeSample;
    public int counter;

    /**
     * Runnable that waits 80 ms on a new Handler before starting the fade. A Handler created with
     * no Looper binds to the calling thread's Looper, so run() must be called on a thread that has
     * one.
     */
    public class PrimaryFader implements Runnable {
        @Override
        public void run() {
            // The 80 ms wait applies once, before the whole fade, not between volume steps.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        /**
         * Holds the current volume for one fade. It starts at 1.0 on each new instance, so every
         * fade begins at full volume.
         */
        public class FadeStep implements Runnable {
            public float primaryVolumeStep = 1.0f;

            @Override
            public void run() {
                // Lowers the stream volume in steps of 0.01 until it reaches zero
                while (true) {
                    // The loop has no delay between iterations. All steps of about 0.01 run back
                    // to back on this thread, roughly 100 setVolume calls for 1.0 down to zero.
                    float f = this.primaryVolumeStep;
                    if (f > 0.0f) {
                        // The subtraction is done in double and then narrowed to float, so the
                        // running value drifts slightly from exact hundredths.
                        this.primaryVolumeStep = (float) (((double) f) - 0.01d);
                        // The same value is used for the left and right channels, so the fade
                        // stays centred.
                        primarySoundPool.setVolume(pendingStreamId, this.primaryVolumeStep, this.primaryVolumeStep);
                    } else {
                        // The loop ends only once the stored volume is zero or below. The last
                        // value sent to setVolume is the first one at or below zero.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Toggles loop mode on each click. The button background always mirrors the flag:
     * ic_loop_focused when on, ic_loop when off.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
                // Returning here keeps the enable branch below from running right after the flag
                // was cleared.
                return;
            }
            loopEnabled = true;
            loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
        }
    }

    /**
     * Picks the raw sample resources for the current instrumentName and calls refreshSamples after
     * assigning them. instrumentName must be non-null, or the first equals call throws. Names are
     * matched exactly and are case-sensitive.
     */
    public void loadInstrumentSamples() {
        // Zero is the value stored when an instrument has no small C4 sample. It is written to
        // c4SmallSample at the end of the method.
        int c4SmallLocal = 0;
        // These string instruments set all four sample fields. They take the outermost path, so
        // refreshSamples runs once.
        if (this.instrumentName.equals("strings")) {
            this.c3LargeSample = R.raw.stc7_l;
            this.c3SmallSample = R.raw.stc7_s;
            this.c4LargeSample = R.raw.stc8_l;
            c4SmallLocal = R.raw.stc8_s;
        } else if (this.instrumentName.equals("allegrostrings")) {
            this.c3LargeSample = R.raw.strings_allegro_c7_l;
            this.c3SmallSample = R.raw.strings_allegro_c7_s;
            this.c4LargeSample = R.raw.strings_allegro_c8_l;
            c4SmallLocal = R.raw.strings_allegro_c8_s;
        } else if (this.instrumentName.equals("tremolostrings")) {
            this.c3LargeSample = R.raw.stringstremolo_c7_l;
            this.c3SmallSample = R.raw.stringstremolo_c7_s;
            this.c4LargeSample = R.raw.stringstremolo_c8_l;
            c4SmallLocal = R.raw.stringstremolo_c8_s;
        } else if (this.instrumentName.equals("synthstrings")) {
            this.c3LargeSample = R.raw.stringsynth_c7_l;
            this.c3SmallSample = R.raw.stringsynth_c7_s;
            this.c4LargeSample = R.raw.stringsynth_c8_l;
            c4SmallLocal = R.raw.stringsynth_c8_s;
        } else if (this.instrumentName.equals("violinquartet")) {
            this.c3LargeSample = R.raw.violinquartet_c7_l;
            this.c3SmallSample = R.raw.violinquartet_c7_s;
            this.c4LargeSample = R.raw.violinquartet_c8_l;
            c4SmallLocal = R.raw.violinquartet_c8_s;
        } else if (this.instrumentName.equals("violinsolo")) {
            this.c3LargeSample = R.raw.violinsolo_c7_l;
            this.c3SmallSample = R.raw.violinsolo_c7_s;
            this.c4LargeSample = R.raw.violinsolo_c8_l;
            c4SmallLocal = R.raw.violinsolo_c8_s;
        } else if (this.instrumentName.equals("orchestrahorn")) {
            this.c3LargeSample = R.raw.orchestrahorn_c7_l;
            this.c3SmallSample = R.raw.orchestrahorn_c7_s;
            this.c4LargeSample = R.raw.orchestrahorn_c8_l;
            c4SmallLocal = R.raw.orchestrahorn_c8_s;
        } else if (this.instrumentName.equals("orchestraoboe")) {
            this.c3LargeSample = R.raw.orchestraoboe_c7_l;
            this.c3SmallSample = R.raw.orchestraoboe_c7_s;
            this.c4LargeSample = R.raw.orchestraoboe_c8_l;
            c4SmallLocal = R.raw.orchestraoboe_c8_s;
        } else if (this.instrumentName.equals("violin")) {
            this.c3LargeSample = R.raw.vc7_l;
            this.c3SmallSample = R.raw.vc7_s;
            this.c4LargeSample = R.raw.vc8_l;
            c4SmallLocal = R.raw.vc8_s;
        } else if (this.instrumentName.equals("cello")) {
            this.c3LargeSample = R.raw.cc7_l;
            this.c3SmallSample = R.raw.cc7_s;
            this.c4LargeSample = R.raw.cc8_l;
            c4SmallLocal = R.raw.cc8_s;
        } else {
            // Holds the large C4 sample for single-sample instruments. It stays zero for branches
            // that set c4LargeSample directly, and it is written to c4LargeSample after the inner
            // chain.
            int c4LargeLocal = 0;
            // These piano-like instruments use one sample per octave. They set only c3LargeSample
            // and c4LargeLocal. c3SmallSample is left as it was from the previous instrument, and
            // c4SmallSample ends up zero.
            if (this.instrumentName.equals("pizzicato")) {
                this.c3LargeSample = R.raw.pzc7;
                c4LargeLocal = R.raw.pzc8;
            } else if (this.instrumentName.equals("hitorchestra")) {
                this.c3LargeSample = R.raw.hc7;
                c4LargeLocal = R.raw.hc8;
            } else if (this.instrumentName.equals("grandpiano")) {
                this.c3LargeSample = R.raw.gpiano_c7;
                c4LargeLocal = R.raw.gpiano_c8;
            } else if (this.instrumentName.equals("midigrand")) {
                this.c3LargeSample = R.raw.midigrand_c7;
                c4LargeLocal = R.raw.midigrand_c8;
            } else if (this.instrumentName.equals("brightpiano")) {
                this.c3LargeSample = R.raw.pabr_c7_l;
                c4LargeLocal = R.raw.pabr_c8_l;
            } else if (this.instrumentName.equals("warmpiano")) {
                this.c3LargeSample = R.raw.warmgrand_c7;
                c4LargeLocal = R.raw.warmgrand_c8;
            } else if (this.instrumentName.equals("honkytonkpiano")) {
                this.c3LargeSample = R.raw.honkytonk_c7;
                c4LargeLocal = R.raw.honkytonk_c8;
            } else if (this.instrumentName.equals("octavepiano")) {
                this.c3LargeSample = R.raw.octpiano1_c7;
                c4LargeLocal = R.raw.octpiano1_c8;
            } else {
                // Holds the small C4 sample for the inner group of instruments. It is copied to
                // c4SmallLocal after the inner chain.
                int pendingSmallLocal = 0;
                if (this.instrumentName.equals("drums")) {
                    // Drums map each semitone of two octaves to its own sample, from drc6 through
                    // drb7. They use the per-note drum fields instead of a small/large pair.
                    this.c3LargeSample = R.raw.drc6;
                    this.drumCSharp6 = R.raw.drc6s;
                    this.drumD6 = R.raw.drd6;
                    this.drumDSharp6 = R.raw.dre6f;
                    this.drumE6 = R.raw.dre6;
                    this.drumF6 = R.raw.drf6;
                    this.drumFSharp6 = R.raw.drf6s;
                    this.drumG6 = R.raw.drg6;
                    this.drumGSharp6 = R.raw.drg6s;
                    this.drumA6 = R.raw.dra6;
                    this.drumBFlat6 = R.raw.drb6f;
                    this.drumB6 = R.raw.drb6;
                    this.c4LargeSample = R.raw.drc7;
                    this.drumCSharp7 = R.raw.drc7s;
                    this.drumD7 = R.raw.drd7;
                    this.drumDSharp7 = R.raw.dre7f;
                    this.drumE7 = R.raw.dre7;
                    this.drumF7 = R.raw.drf7;
                    this.drumFSharp7 = R.raw.drf7s;
                    this.drumG7 = R.raw.drg7;
                    this.drumGSharp7 = R.raw.drg7s;
                    this.drumA7 = R.raw.dra7;
                    this.drumBFlat7 = R.raw.drb7f;
                    this.drumB7 = R.raw.drb7;
                } else if (this.instrumentName.equals("brass")) {
                    this.c3LargeSample = R.raw.brc7_l;
                    this.c3SmallSample = R.raw.brc7_s;
                    this.c4LargeSample = R.raw.brc8_l;
                    pendingSmallLocal = R.raw.brc8_s;
                } else if (this.instrumentName.equals("trumpet")) {
                    this.c3LargeSample = R.raw.trc7_l;
                    this.c3SmallSample = R.raw.trc7_s;
                    this.c4LargeSample = R.raw.trc8_l;
                    pendingSmallLocal = R.raw.trc8_s;
                } else if (this.instrumentName.equals("tenorsax")) {
                    this.c3LargeSample = R.raw.sxc7_l;
                    this.c3SmallSample = R.raw.sxc7_s;
                    this.c4LargeSample = R.raw.sxc8_l;
                    pendingSmallLocal = R.raw.sxc8_s;
                } else if (this.instrumentName.equals("tenorsaxduet")) {
                    this.c3LargeSample = R.raw.sxt_c7_l;
                    this.c3SmallSample = R.raw.sxt_c7_s;
                    this.c4LargeSample = R.raw.sxt_c8_l;
                    pendingSmallLocal = R.raw.sxt_c8_s;
                } else if (this.instrumentName.equals("flute")) {
                    this.c3LargeSample = R.raw.flc7_l;
                    this.c3SmallSample = R.raw.flc7_s;
                    this.c4LargeSample = R.raw.flc8_l;
                    pendingSmallLocal = R.raw.flc8_s;
                } else if (this.instrumentName.equals("rockorgan")) {
                    this.c3LargeSample = R.raw.organ_rock_c7_l;
                    this.c3SmallSample = R.raw.organ_rock_c7_s;
                    this.c4LargeSample = R.raw.organ_rock_c8_l;
                    pendingSmallLocal = R.raw.organ_rock_c8_s;
                } else if (this.instrumentName.equals("rotaryorgan")) {
                    this.c3LargeSample = R.raw.orgr_c7_l;
                    this.c3SmallSample = R.raw.orgr_c7_s;
                    this.c4LargeSample = R.raw.orgr_c8_l;
                    pendingSmallLocal = R.raw.orgr_c8_s;
                } else if (this.instrumentName.equals("epiano")) {
                    this.c3LargeSample = R.raw.epiano_c7;
                    c4LargeLocal = R.raw.epiano_c8;
                } else if (this.instrumentName.equals("epianofunk")) {
                    this.c3LargeSample = R.raw.ep_funk_c7;
                    c4LargeLocal = R.raw.ep_funk_c8;
                } else if (this.instrumentName.equals("epianosparkle")) {
                    this.c3LargeSample = R.raw.ep_sparkle_c7;
                    c4LargeLocal = R.raw.ep_sparkle_c8;
                } else if (this.instrumentName.equals("epianophase")) {
                    this.c3LargeSample = R.raw.ep_phase_c7;
                    c4LargeLocal = R.raw.ep_phase_c8;
                } else if (this.instrumentName.equals("epianogalaxy")) {
                    this.c3LargeSample = R.raw.ep_galaxy_c7;
                    c4LargeLocal = R.raw.ep_galaxy_c8;
                } else if (this.instrumentName.equals("epianojazzchorus")) {
                    this.c3LargeSample = R.raw.ep_jazzchorus_c7;
                    c4LargeLocal = R.raw.ep_jazzchorus_c8;
                } else if (this.instrumentName.equals("epianovintage")) {
                    this.c3LargeSample = R.raw.ep_vintage_c7;
                    c4LargeLocal = R.raw.ep_vintage_c8;
                } else if (this.instrumentName.equals("sitar")) {
                    this.c3LargeSample = R.raw.sitar_c7;
                    c4LargeLocal = R.raw.sitar_c8;
                } else if (this.instrumentName.equals("folkguitar")) {
                    this.c3LargeSample = R.raw.gast1_c7_l;
                    c4LargeLocal = R.raw.gast1_c8_l;
                } else if (this.instrumentName.equals("nylonguitar")) {
                    this.c3LargeSample = R.raw.gan1_c7_l;
                    c4LargeLocal = R.raw.gan1_c8_l;
                } else if (this.instrumentName.equals("cleanguitar")) {
                    this.c3LargeSample = R.raw.gecl1_c7_l;
                    this.c3SmallSample = R.raw.gecl1_c7_s;
                    this.c4LargeSample = R.raw.gecl1_c8_l;
                    pendingSmallLocal = R.raw.gecl1_c8_s;
                } else if (this.instrumentName.equals("crunchguitar")) {
                    this.c3LargeSample = R.raw.gecr1_c7_l;
                    this.c3SmallSample = R.raw.gecr1_c7_s;
                    this.c4LargeSample = R.raw.gecr1_c8_l;
                    pendingSmallLocal = R.raw.gecr1_c8_s;
                } else if (this.instrumentName.equals("tremologuitar")) {
                    this.c3LargeSample = R.raw.gatrm1_c7_l;
                    this.c3SmallSample = R.raw.gatrm1_c7_s;
                    this.c4LargeSample = R.raw.gatrm1_c8_l;
                    pendingSmallLocal = R.raw.gatrm1_c8_s;
                } else if (this.instrumentName.equals("accordion")) {
                    this.c3LargeSample = R.raw.acc1_c7_l;
                    this.c3SmallSample = R.raw.acc1_c7_s;
                    this.c4LargeSample = R.raw.acc1_c8_l;
                    pendingSmallLocal = R.raw.acc1_c8_s;
                } else if (this.instrumentName.equals("bandoneon")) {
                    this.c3LargeSample = R.raw.acc2_c7_l;
                    this.c3SmallSample = R.raw.acc2_c7_s;
                    this.c4LargeSample = R.raw.acc2_c8_l;
                    pendingSmallLocal = R.raw.acc2_c8_s;
                } else if (this.instrumentName.equals("synthbrass")) {
                    this.c3LargeSample = R.raw.sybr_c7_l;
                    this.c3SmallSample = R.raw.sybr_c7_s;
                    this.c4LargeSample = R.raw.sybr_c8_l;
                    pendingSmallLocal = R.raw.sybr_c8_s;
                } else if (this.instrumentName.equals("synthsaw")) {
                    this.c3LargeSample = R.raw.sysw_c7_l;
                    this.c3SmallSample = R.raw.sysw_c7_s;
                    this.c4LargeSample = R.raw.sysw_c8_l;
                    pendingSmallLocal = R.raw.sysw_c8_s;
                } else if (this.instrumentName.equals("choirahh") || this.instrumentName.equals("choirooh")) {
                    this.c3LargeSample = R.raw.vox1_c7_l;
                    this.c3SmallSample = R.raw.vox1_c7_s;
                    this.c4LargeSample = R.raw.vox1_c8_l;
                    this.c4SmallSample = R.raw.vox1_c8_s;
                } else if (this.instrumentName.equals("electricbass")) {
                    this.c3LargeSample = R.raw.gelb_c7_l;
                    this.c3SmallSample = R.raw.gelb_c7_s;
                    this.c4LargeSample = R.raw.gelb_c8_l;
                    pendingSmallLocal = R.raw.gelb_c8_s;
                } else if (this.instrumentName.equals("arcbass")) {
                    this.c3LargeSample = R.raw.garb_c7_l;
                    this.c3SmallSample = R.raw.garb_c7_s;
                    this.c4LargeSample = R.raw.garb_c8_l;
                    pendingSmallLocal = R.raw.garb_c8_s;
                } else if (this.instrumentName.equals("harp")) {
                    this.c3LargeSample = R.raw.harp_c7_l;
                    c4LargeLocal = R.raw.harp_c8_l;
                } else if (this.instrumentName.equals("xylophone")) {
                    this.c3LargeSample = R.raw.xylop_c7_l;
                    c4LargeLocal = R.raw.xylop_c8_l;
                } else if (this.instrumentName.equals("vibraphone")) {
                    this.c3LargeSample = R.raw.vibrpn_c7_l;
                    c4LargeLocal = R.raw.vibrpn_c8_l;
                } else if (this.instrumentName.equals("musicbox")) {
                    this.c3LargeSample = R.raw.musbox_c7;
                    c4LargeLocal = R.raw.musbox_c8;
                } else if (this.instrumentName.equals("steeldrums")) {
                    this.c3LargeSample = R.raw.stldr_c7;
                    c4LargeLocal = R.raw.stldr_c8;
                }
                // This is the first of up to three refreshSamples calls for instruments in this
                // inner group. Each call sees the fields as assigned so far.
                refreshSamples();
                c4SmallLocal = pendingSmallLocal;
            }
            // This runs for every instrument outside the first string group. Any branch that did
            // not set c4LargeLocal leaves c4LargeSample at zero here.
            this.c4LargeSample = c4LargeLocal;
            refreshSamples();
        }
        // This runs on every path. It assigns zero unless a branch set c4SmallLocal or
        // pendingSmallLocal.
        this.c4SmallSample = c4SmallLocal;
        // Final refresh, made after all fields for the selected instrument are assigned.
        refreshSamples();
    }
}
