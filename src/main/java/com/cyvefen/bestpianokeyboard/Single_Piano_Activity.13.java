package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {
    public String instrumentName;

    public File soundFile;
    public int selectedInstrumentMode;
    public int soundId, counter = 0;
    public int c4LargeSample, c3LargeSample, c4SmallSample, c3SmallSample;
    public int drumCSharp6, drumCSharp7, drumD6, drumD7;
    public int drumDSharp6, drumDSharp7, drumE6, drumE7;
    public int drumF6, drumF7, drumFSharp6, drumFSharp7;
    public int drumG6, drumG7, drumGSharp6, drumGSharp7;
    public int drumA6, drumA7, drumBFlat6, drumBFlat7;
    public int drumB6, drumB7;

    /**
     * Flips loopEnabled on each tap and swaps the loop button icon to match, so the icon always
     * shows the current state.
     */
    public class LoopToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Turning looping off returns early, so the focused icon is set only when looping is
            // being turned on.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
                return;
            }
            loopEnabled = true;
            loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
        }
    }

    /**
     * Schedules a fade of the stream in lastStreamId2 on the primary SoundPool, starting 80 ms
     * after run is called.
     */
    public class FadeOutVolumeTask implements Runnable {
        public class VolumeFadeStep implements Runnable {
            /**
             * The fade starts from full volume whatever level the stream had before.
             */
            public float volume = 1.0f;

            @Override
            public void run() {
                // All steps run in one pass with no pause between them, so the whole fade happens
                // at once after the initial delay. From 1.0 in steps of 0.01 that is about 100
                // setVolume calls.
                while (true) {
                    float f = this.volume;
                    if (f > 0.0f) {
                        // The step is taken in double and cast back, so the float may not land
                        // exactly on 0.0. The loop ends on the first value at or below zero.
                        this.volume = (float) ((double) f - 0.01d);
                        // The same value goes to both left and right, so the stereo balance stays
                        // the same.
                        primarySoundPool.setVolume(lastStreamId2, this.volume, this.volume);
                    } else {
                        return;
                    }
                }
            }
        }

        @Override
        public void run() {
            // new Handler() binds to the calling thread's Looper, so this run must be called on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new VolumeFadeStep(), 80);
        }
    }

    // Picks the C6/C7 sample resources of the current instrument and reloads the sounds.
    public void handleKeyPress() {
        // For the first group of instruments this holds the C7 small sample. It is copied to
        // c4SmallSample at the end.
        int smallSample;
        // Each of these branches sets all four C6/C7 large and small samples. These paths reload
        // the sounds exactly once, at the end.
        if (instrumentName.equals("strings")) {
            c3LargeSample = R.raw.stc6_l;
            c3SmallSample = R.raw.stc6_s;
            c4LargeSample = R.raw.stc7_l;
            smallSample = R.raw.stc7_s;
        } else if (instrumentName.equals("allegrostrings")) {
            c3LargeSample = R.raw.strings_allegro_c6_l;
            c3SmallSample = R.raw.strings_allegro_c6_s;
            c4LargeSample = R.raw.strings_allegro_c7_l;
            smallSample = R.raw.strings_allegro_c7_s;
        } else if (instrumentName.equals("tremolostrings")) {
            c3LargeSample = R.raw.stringstremolo_c6_l;
            c3SmallSample = R.raw.stringstremolo_c6_s;
            c4LargeSample = R.raw.stringstremolo_c7_l;
            smallSample = R.raw.stringstremolo_c7_s;
        } else if (instrumentName.equals("synthstrings")) {
            c3LargeSample = R.raw.stringsynth_c6_l;
            c3SmallSample = R.raw.stringsynth_c6_s;
            c4LargeSample = R.raw.stringsynth_c7_l;
            smallSample = R.raw.stringsynth_c7_s;
        } else if (instrumentName.equals("violinquartet")) {
            c3LargeSample = R.raw.violinquartet_c6_l;
            c3SmallSample = R.raw.violinquartet_c6_s;
            c4LargeSample = R.raw.violinquartet_c7_l;
            smallSample = R.raw.violinquartet_c7_s;
        } else if (instrumentName.equals("violinsolo")) {
            c3LargeSample = R.raw.violinsolo_c6_l;
            c3SmallSample = R.raw.violinsolo_c6_s;
            c4LargeSample = R.raw.violinsolo_c7_l;
            smallSample = R.raw.violinsolo_c7_s;
        } else if (instrumentName.equals("orchestrahorn")) {
            c3LargeSample = R.raw.orchestrahorn_c6_l;
            c3SmallSample = R.raw.orchestrahorn_c6_s;
            c4LargeSample = R.raw.orchestrahorn_c7_l;
            smallSample = R.raw.orchestrahorn_c7_s;
        } else if (instrumentName.equals("orchestraoboe")) {
            c3LargeSample = R.raw.orchestraoboe_c6_l;
            c3SmallSample = R.raw.orchestraoboe_c6_s;
            c4LargeSample = R.raw.orchestraoboe_c7_l;
            smallSample = R.raw.orchestraoboe_c7_s;
        } else if (instrumentName.equals("violin")) {
            c3LargeSample = R.raw.vc6_l;
            c3SmallSample = R.raw.vc6_s;
            c4LargeSample = R.raw.vc7_l;
            smallSample = R.raw.vc7_s;
        } else if (instrumentName.equals("cello")) {
            c3LargeSample = R.raw.cc6_l;
            c3SmallSample = R.raw.cc6_s;
            c4LargeSample = R.raw.cc7_l;
            smallSample = R.raw.cc7_s;
        } else {
            // The instruments from here on have no C7 small sample in this path, so c4SmallSample
            // ends up 0 unless it is reassigned below.
            smallSample = 0;
            int largeSample;
            // These single-sample instruments set only the C6 sample here. Their C7 sample goes
            // through largeSample into c4LargeSample, and the sounds are then loaded twice.
            if (instrumentName.equals("pizzicato")) {
                c3LargeSample = R.raw.pzc6;
                largeSample = R.raw.pzc7;
            } else if (instrumentName.equals("hitorchestra")) {
                c3LargeSample = R.raw.hc6;
                largeSample = R.raw.hc7;
            } else if (instrumentName.equals("grandpiano")) {
                c3LargeSample = R.raw.gpiano_c6;
                largeSample = R.raw.gpiano_c7;
            } else if (instrumentName.equals("midigrand")) {
                c3LargeSample = R.raw.midigrand_c6;
                largeSample = R.raw.midigrand_c7;
            } else if (instrumentName.equals("brightpiano")) {
                c3LargeSample = R.raw.pabr_c6_l;
                largeSample = R.raw.pabr_c7_l;
            } else if (instrumentName.equals("warmpiano")) {
                c3LargeSample = R.raw.warmgrand_c6;
                largeSample = R.raw.warmgrand_c7;
            } else if (instrumentName.equals("honkytonkpiano")) {
                c3LargeSample = R.raw.honkytonk_c6;
                largeSample = R.raw.honkytonk_c7;
            } else if (instrumentName.equals("octavepiano")) {
                c3LargeSample = R.raw.octpiano1_c6;
                largeSample = R.raw.octpiano1_c7;
            } else {
                // In this group, smallSample temporarily holds the C7 large sample of the
                // one-sample instruments. pendingSmallSample holds the C7 small sample that
                // becomes smallSample after the first reload.
                int pendingSmallSample;
                // Only "drums" fills the drumXxx fields, one per semitone across two octaves. Its
                // C and high C notes reuse c3LargeSample and c4LargeSample.
                if (instrumentName.equals("drums")) {
                    c3LargeSample = R.raw.drc5;
                    drumCSharp6 = R.raw.drc5s;
                    drumD6 = R.raw.drd5;
                    drumDSharp6 = R.raw.dre5f;
                    drumE6 = R.raw.dre5;
                    drumF6 = R.raw.drf5;
                    drumFSharp6 = R.raw.drf5s;
                    drumG6 = R.raw.drg5;
                    drumGSharp6 = R.raw.drg5s;
                    drumA6 = R.raw.dra5;
                    drumBFlat6 = R.raw.drb5f;
                    drumB6 = R.raw.drb5;
                    c4LargeSample = R.raw.drc6;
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
                    // Drums set no small samples, so the later assignments write 0 into
                    // c4SmallSample.
                    pendingSmallSample = 0;
                } else if (instrumentName.equals("brass")) {
                    c3LargeSample = R.raw.brc6_l;
                    c3SmallSample = R.raw.brc6_s;
                    c4LargeSample = R.raw.brc7_l;
                    pendingSmallSample = R.raw.brc7_s;
                } else if (instrumentName.equals("trumpet")) {
                    c3LargeSample = R.raw.trc6_l;
                    c3SmallSample = R.raw.trc6_s;
                    c4LargeSample = R.raw.trc7_l;
                    pendingSmallSample = R.raw.trc7_s;
                } else if (instrumentName.equals("tenorsax")) {
                    c3LargeSample = R.raw.sxc6_l;
                    c3SmallSample = R.raw.sxc6_s;
                    c4LargeSample = R.raw.sxc7_l;
                    pendingSmallSample = R.raw.sxc7_s;
                } else if (instrumentName.equals("tenorsaxduet")) {
                    c3LargeSample = R.raw.sxt_c6_l;
                    c3SmallSample = R.raw.sxt_c6_s;
                    c4LargeSample = R.raw.sxt_c7_l;
                    pendingSmallSample = R.raw.sxt_c7_s;
                } else if (instrumentName.equals("flute")) {
                    c3LargeSample = R.raw.flc6_l;
                    c3SmallSample = R.raw.flc6_s;
                    c4LargeSample = R.raw.flc7_l;
                    pendingSmallSample = R.raw.flc7_s;
                } else if (instrumentName.equals("rockorgan")) {
                    c3LargeSample = R.raw.organ_rock_c6_l;
                    c3SmallSample = R.raw.organ_rock_c6_s;
                    c4LargeSample = R.raw.organ_rock_c7_l;
                    pendingSmallSample = R.raw.organ_rock_c7_s;
                } else if (instrumentName.equals("rotaryorgan")) {
                    c3LargeSample = R.raw.orgr_c6_l;
                    c3SmallSample = R.raw.orgr_c6_s;
                    c4LargeSample = R.raw.orgr_c7_l;
                    pendingSmallSample = R.raw.orgr_c7_s;
                } else if (instrumentName.equals("epiano")) {
                    // The electric pianos and the other one-sample instruments set only a C6 file.
                    // Their C7 file is routed through smallSample and largeSample into
                    // c4LargeSample.
                    c3LargeSample = R.raw.epiano_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.epiano_c7;
                } else if (instrumentName.equals("epianofunk")) {
                    c3LargeSample = R.raw.ep_funk_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_funk_c7;
                } else if (instrumentName.equals("epianosparkle")) {
                    c3LargeSample = R.raw.ep_sparkle_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_sparkle_c7;
                } else if (instrumentName.equals("epianophase")) {
                    c3LargeSample = R.raw.ep_phase_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_phase_c7;
                } else if (instrumentName.equals("epianogalaxy")) {
                    c3LargeSample = R.raw.ep_galaxy_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_galaxy_c7;
                } else if (instrumentName.equals("epianojazzchorus")) {
                    c3LargeSample = R.raw.ep_jazzchorus_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_jazzchorus_c7;
                } else if (instrumentName.equals("epianovintage")) {
                    c3LargeSample = R.raw.ep_vintage_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.ep_vintage_c7;
                } else if (instrumentName.equals("sitar")) {
                    c3LargeSample = R.raw.sitar_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.sitar_c7;
                } else if (instrumentName.equals("folkguitar")) {
                    c3LargeSample = R.raw.gast1_c6_l;
                    pendingSmallSample = 0;
                    smallSample = R.raw.gast1_c7_l;
                } else if (instrumentName.equals("nylonguitar")) {
                    c3LargeSample = R.raw.gan1_c6_l;
                    pendingSmallSample = 0;
                    smallSample = R.raw.gan1_c7_l;
                } else if (instrumentName.equals("cleanguitar")) {
                    c3LargeSample = R.raw.gecl1_c6_l;
                    c3SmallSample = R.raw.gecl1_c6_s;
                    c4LargeSample = R.raw.gecl1_c7_l;
                    pendingSmallSample = R.raw.gecl1_c7_s;
                } else if (instrumentName.equals("crunchguitar")) {
                    c3LargeSample = R.raw.gecr1_c6_l;
                    c3SmallSample = R.raw.gecr1_c6_s;
                    c4LargeSample = R.raw.gecr1_c7_l;
                    pendingSmallSample = R.raw.gecr1_c7_s;
                } else if (instrumentName.equals("tremologuitar")) {
                    c3LargeSample = R.raw.gatrm1_c6_l;
                    c3SmallSample = R.raw.gatrm1_c6_s;
                    c4LargeSample = R.raw.gatrm1_c7_l;
                    pendingSmallSample = R.raw.gatrm1_c7_s;
                } else if (instrumentName.equals("accordion")) {
                    c3LargeSample = R.raw.acc1_c6_l;
                    c3SmallSample = R.raw.acc1_c6_s;
                    c4LargeSample = R.raw.acc1_c7_l;
                    pendingSmallSample = R.raw.acc1_c7_s;
                } else if (instrumentName.equals("bandoneon")) {
                    c3LargeSample = R.raw.acc2_c6_l;
                    c3SmallSample = R.raw.acc2_c6_s;
                    c4LargeSample = R.raw.acc2_c7_l;
                    pendingSmallSample = R.raw.acc2_c7_s;
                } else if (instrumentName.equals("synthbrass")) {
                    c3LargeSample = R.raw.sybr_c6_l;
                    c3SmallSample = R.raw.sybr_c6_s;
                    c4LargeSample = R.raw.sybr_c7_l;
                    pendingSmallSample = R.raw.sybr_c7_s;
                } else if (instrumentName.equals("synthsaw")) {
                    c3LargeSample = R.raw.sysw_c6_l;
                    c3SmallSample = R.raw.sysw_c6_s;
                    c4LargeSample = R.raw.sysw_c7_l;
                    pendingSmallSample = R.raw.sysw_c7_s;
                } else if (instrumentName.equals("choirahh") || instrumentName.equals("choirooh")) {
                    c3LargeSample = R.raw.vox1_c6_l;
                    c3SmallSample = R.raw.vox1_c6_s;
                    c4LargeSample = R.raw.vox1_c7_l;
                    c4SmallSample = R.raw.vox1_c7_s;
                    pendingSmallSample = 0;
                } else if (instrumentName.equals("electricbass")) {
                    c3LargeSample = R.raw.gelb_c6_l;
                    c3SmallSample = R.raw.gelb_c6_s;
                    c4LargeSample = R.raw.gelb_c7_l;
                    pendingSmallSample = R.raw.gelb_c7_s;
                } else if (instrumentName.equals("arcbass")) {
                    c3LargeSample = R.raw.garb_c6_l;
                    c3SmallSample = R.raw.garb_c6_s;
                    c4LargeSample = R.raw.garb_c7_l;
                    pendingSmallSample = R.raw.garb_c7_s;
                } else if (instrumentName.equals("harp")) {
                    c3LargeSample = R.raw.harp_c6_l;
                    pendingSmallSample = 0;
                    smallSample = R.raw.harp_c7_l;
                } else if (instrumentName.equals("xylophone")) {
                    c3LargeSample = R.raw.xylop_c6_l;
                    pendingSmallSample = 0;
                    smallSample = R.raw.xylop_c7_l;
                } else if (instrumentName.equals("vibraphone")) {
                    c3LargeSample = R.raw.vibrpn_c6_l;
                    pendingSmallSample = 0;
                    smallSample = R.raw.vibrpn_c7_l;
                } else if (instrumentName.equals("musicbox")) {
                    c3LargeSample = R.raw.musbox_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.musbox_c7;
                } else if (instrumentName.equals("steeldrums")) {
                    c3LargeSample = R.raw.stldr_c6;
                    pendingSmallSample = 0;
                    smallSample = R.raw.stldr_c7;
                } else {
                    // For an unmatched name, pendingSmallSample and smallSample stay 0. As a
                    // result, c4LargeSample and c4SmallSample are both set to 0 below.
                    pendingSmallSample = 0;
                }
                // This first reload reads whatever c4LargeSample and c4SmallSample held before the
                // reassignments that follow.
                loadInstrumentSounds();
                // This hands the C7 file from the one-sample branches on to c4LargeSample. For
                // branches that did not set smallSample, the value passed on is 0.
                largeSample = smallSample;
                smallSample = pendingSmallSample;
            }
            // This overwrites any c4LargeSample assigned in the branches above with largeSample.
            c4LargeSample = largeSample;
            // This is the second reload in the single-sample and nested paths, made after
            // c4LargeSample is updated but before c4SmallSample is.
            loadInstrumentSounds();
        }
        // In every path this is the last field written before the final reload. Each path
        // therefore ends with loadInstrumentSounds seeing all four C6/C7 fields as they were left.
        c4SmallSample = smallSample;
        loadInstrumentSounds();
    }
}
