package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {


    public int touchState1;
    public int touchState2;
    /**
     * Resource ids chosen by loadSampleSet. "low" and "high" are the two octave samples, and
     * "long" and "short" are their sustained and short variants. A value of 0 means the field was
     * never set.
     */
    public int lowLongSample, lowShortSample, highLongSample, highShortSample ;

    public int currentSoundId;

    /**
     * Per-note drum resource ids, filled only when the instrument is "drums".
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

    public File soundFile;

    public  ImageView octaveButton4;

    public String instrumentName2;

    public float cVolumeLevel ;
    public int counterI6;


    /**
     * Flips loopEnabled on each click and swaps the button image to match, so the image always
     * shows the current state.
     */
    public class LoopToggleListener implements View.OnClickListener{

        public void onClick(View v) {

            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }






    /**
     * Schedules a fade of the secondary pool stream for currentSampleIndex. new Handler() binds to
     * the calling thread's looper, so run must be called on a thread that has one, such as the
     * main thread.
     */
    public class FadeOutSecondaryPoolTask implements Runnable {
        public void run() {

            // The 80 ms delay lets the note sound briefly before the volume drop begins.
            new Handler().postDelayed(new SecondaryFadeStep(),80);

        }
        /**
         * Starts at full volume and lowers it in 0.01 steps. About 100 setVolume calls happen back
         * to back with no wait between them, so the drop is effectively immediate after the delay.
         */
        public class SecondaryFadeStep implements Runnable {

            public float fadeVolume = 1.0f;
            public void run() {

                // Steps the stream volume down to silence in one pass.
                while(fadeVolume > 0.0f) {

                    // Float steps of 0.01 from 1.0 do not land exactly on 0. The final value
                    // passed to setVolume can be slightly below zero.
                    fadeVolume -= 0.01;
                    // currentSampleIndex is used as the stream id here, so it must hold the id
                    // that play returned for the note being faded.
                    secondarySoundPool.setVolume(currentSampleIndex,fadeVolume,fadeVolume);


                }

            }
        }
    }

    /**
     * Same delayed fade as FadeOutSecondaryPoolTask, but applied to the primary pool stream
     * drumStreamIdB. The same looper requirement applies.
     */
    public class BassFadeTask implements Runnable {
        public void run() {

            // Uses the same 80 ms delay as the secondary fade, so both pools start fading at the
            // same offset.
            new Handler().postDelayed(new VolumeFadeStep(),80);

        }
        public class VolumeFadeStep implements Runnable {

            /**
             * A fresh step object is created per scheduled fade, so each fade starts again from
             * 1.0.
             */
            public float fadeVolume = 1.0f;
            public void run() {

                while(fadeVolume > 0.0f) {

                    fadeVolume -= 0.01;
                    // drumStreamIdB must still hold the id of the stream to silence when this
                    // runs, 80 ms after scheduling. A newer stream stored there in the meantime
                    // would be faded instead.
                    primarySoundPool.setVolume(drumStreamIdB,fadeVolume,fadeVolume);

                }

            }
        }
    }



    /**
     * Picks the four sample resource ids for the current instrumentName2 and then calls
     * startKeyThreads. instrumentName2 must be non-null, or the first equals call throws. Branches
     * that set only the long samples leave the short-sample fields at whatever they held before,
     * so a switch from a four-sample instrument keeps its old short ids.
     */
    public void loadSampleSet() {

        if (instrumentName2.equals("strings")) {

            lowLongSample = (R.raw.stc3_l);
            lowShortSample = (R.raw.stc3_s);
            highLongSample = (R.raw.stc4_l);
            highShortSample = (R.raw.stc4_s);
        }

            else if (instrumentName2.equals("allegrostrings")) {

            lowLongSample = (R.raw.strings_allegro_c3_l);
            lowShortSample = (R.raw.strings_allegro_c3_s);
            highLongSample = (R.raw.strings_allegro_c4_l);
            highShortSample = (R.raw.strings_allegro_c4_s);
        }

            else if (instrumentName2.equals("tremolostrings")) {

            lowLongSample = (R.raw.stringstremolo_c3_l);
            lowShortSample = (R.raw.stringstremolo_c3_s);
            highLongSample = (R.raw.stringstremolo_c4_l);
            highShortSample = (R.raw.stringstremolo_c4_s);
        }

            else if (instrumentName2.equals("synthstrings")) {

            lowLongSample = (R.raw.stringsynth_c3_l);
            lowShortSample = (R.raw.stringsynth_c3_s);
            highLongSample = (R.raw.stringsynth_c4_l);
            highShortSample = (R.raw.stringsynth_c4_s);
        }

            else if (instrumentName2.equals("violinquartet")) {

            lowLongSample = (R.raw.violinquartet_c3_l);
            lowShortSample = (R.raw.violinquartet_c3_s);
            highLongSample = (R.raw.violinquartet_c4_l);
            highShortSample = (R.raw.violinquartet_c4_s);
        }

            else if (instrumentName2.equals("violinsolo")) {

            lowLongSample = (R.raw.violinsolo_c3_l);
            lowShortSample = (R.raw.violinsolo_c3_s);
            highLongSample = (R.raw.violinsolo_c4_l);
            highShortSample = (R.raw.violinsolo_c4_s);
        }

            else if (instrumentName2.equals("orchestrahorn")) {

            lowLongSample = (R.raw.orchestrahorn_c3_l);
            lowShortSample = (R.raw.orchestrahorn_c3_s);
            highLongSample = (R.raw.orchestrahorn_c4_l);
            highShortSample = (R.raw.orchestrahorn_c4_s);
        }

            else if (instrumentName2.equals("orchestraoboe")) {

            lowLongSample = (R.raw.orchestraoboe_c3_l);
            lowShortSample = (R.raw.orchestraoboe_c3_s);
            highLongSample = (R.raw.orchestraoboe_c4_l);
            highShortSample = (R.raw.orchestraoboe_c4_s);
        }

            else if (instrumentName2.equals("violin")) {

            lowLongSample = (R.raw.vc3_l);
            lowShortSample = (R.raw.vc3_s);
            highLongSample = (R.raw.vc4_l);
            highShortSample = (R.raw.vc4_s);

        } else {

            // This nested chain, unlike the first one, counts toward the extra startKeyThreads
            // calls at 516 and 517.
            if (instrumentName2.equals("hitorchestra")) {

                // Hit orchestra and the pianos below have no short variant, so only the long ids
                // are set here.
                lowLongSample = (R.raw.hc3);
                highLongSample = (R.raw.hc4);


            } else if (instrumentName2.equals("cello")) {

                lowLongSample = (R.raw.cc3_l);
                lowShortSample = (R.raw.cc3_s);
                highLongSample = (R.raw.cc4_l);
                highShortSample = (R.raw.cc4_s);

            } else if (instrumentName2.equals("pizzicato")) {

                lowLongSample = (R.raw.pzc3);
                highLongSample = (R.raw.pzc4);

            } else if (instrumentName2.equals("grandpiano")) {

                lowLongSample = (R.raw.gpiano_c3);
                highLongSample = (R.raw.gpiano_c4);

            } else if (instrumentName2.equals("midigrand")) {

                lowLongSample = (R.raw.midigrand_c3);
                highLongSample = (R.raw.midigrand_c4);

            } else if (instrumentName2.equals("brightpiano")) {

                lowLongSample = (R.raw.pabr_c3_l);
                highLongSample = (R.raw.pabr_c4_l);

            } else if (instrumentName2.equals("warmpiano")) {

                lowLongSample = (R.raw.warmgrand_c3);
                highLongSample = (R.raw.warmgrand_c4);

            } else if (instrumentName2.equals("honkytonkpiano")) {

                lowLongSample = (R.raw.honkytonk_c3);
                highLongSample = (R.raw.honkytonk_c4);

            } else if (instrumentName2.equals("octavepiano")) {

                lowLongSample = (R.raw.octpiano1_c3);
                highLongSample = (R.raw.octpiano1_c4);

            } else {

                // Drums is the only set that fills the per-note drum fields. Other instruments
                // leave them at their previous values.
                if (instrumentName2.equals("drums")) {


                    // The C of each octave reuses the low and high long-sample slots, so drums
                    // need no separate C fields.
                    lowLongSample = (R.raw.drc2);

                    drumCSharp6 = (R.raw.drc2s);
                    drumD6 = (R.raw.drd2);
                    drumDSharp6 = (R.raw.dre2f);
                    drumE6 = (R.raw.dre2);
                    drumF6 = (R.raw.drf2);
                    drumFSharp6 = (R.raw.drf2s);
                    drumG6 = (R.raw.drg2);
                    drumGSharp6 = (R.raw.drg2s);
                    drumA6 = (R.raw.dra2);
                    drumBFlat6 = (R.raw.drb2f);
                    drumB6 = (R.raw.drb2);

                    // Same pattern as 250 for the upper octave.
                    highLongSample = (R.raw.drc3);

                    drumCSharp7 = (R.raw.drc3s);
                    drumD7 = (R.raw.drd3);
                    drumDSharp7 = (R.raw.dre3f);
                    drumE7 = (R.raw.dre3);
                    drumF7 = (R.raw.drf3);
                    drumFSharp7 = (R.raw.drf3s);
                    drumG7 = (R.raw.drg3);
                    drumGSharp7 = (R.raw.drg3s);
                    drumA7 = (R.raw.dra3);
                    drumBFlat7 = (R.raw.drb3f);
                    drumB7 = (R.raw.drb3);

                } else if (instrumentName2.equals("brass")) {

                    lowLongSample = (R.raw.brc3_l);
                    lowShortSample = (R.raw.brc3_s);
                    highLongSample = (R.raw.brc4_l);
                    highShortSample = (R.raw.brc4_s);
                } else if (instrumentName2.equals("trumpet")) {

                    lowLongSample = (R.raw.trc3_l);
                    lowShortSample = (R.raw.trc3_s);
                    highLongSample = (R.raw.trc4_l);
                    highShortSample = (R.raw.trc4_s);
                } else if (instrumentName2.equals("tenorsax")) {

                    lowLongSample = (R.raw.sxc3_l);
                    lowShortSample = (R.raw.sxc3_s);
                    highLongSample = (R.raw.sxc4_l);
                    highShortSample = (R.raw.sxc4_s);
                } else if (instrumentName2.equals("tenorsaxduet")) {

                    lowLongSample = (R.raw.sxt_c3_l);
                    lowShortSample = (R.raw.sxt_c3_s);
                    highLongSample = (R.raw.sxt_c4_l);
                    highShortSample = (R.raw.sxt_c4_s);
                } else if (instrumentName2.equals("flute")) {

                    lowLongSample = (R.raw.flc3_l);
                    lowShortSample = (R.raw.flc3_s);
                    highLongSample = (R.raw.flc4_l);
                    highShortSample = (R.raw.flc4_s);

                } else if (instrumentName2.equals("epiano")) {

                    lowLongSample = (R.raw.epiano_c3);
                    highLongSample = (R.raw.epiano_c4);

                } else if (instrumentName2.equals("epianofunk")) {

                    lowLongSample = (R.raw.ep_funk_c3);
                    highLongSample = (R.raw.ep_funk_c4);

                } else if (instrumentName2.equals("epianosparkle")) {

                    lowLongSample = (R.raw.ep_sparkle_c3);
                    highLongSample = (R.raw.ep_sparkle_c4);

                } else if (instrumentName2.equals("epianophase")) {

                    lowLongSample = (R.raw.ep_phase_c3);
                    highLongSample = (R.raw.ep_phase_c4);

                } else if (instrumentName2.equals("epianogalaxy")) {

                    lowLongSample = (R.raw.ep_galaxy_c3);
                    highLongSample = (R.raw.ep_galaxy_c4);

                } else if (instrumentName2.equals("epianojazzchorus")) {

                    lowLongSample = (R.raw.ep_jazzchorus_c3);
                    highLongSample = (R.raw.ep_jazzchorus_c4);

                } else if (instrumentName2.equals("epianovintage")) {

                    lowLongSample = (R.raw.ep_vintage_c3);
                    highLongSample = (R.raw.ep_vintage_c4);

                } else if (instrumentName2.equals("sitar")) {

                    // Sitar is mapped one octave higher than the others, c4 and c5 instead of c3
                    // and c4.
                    lowLongSample = (R.raw.sitar_c4);
                    highLongSample = (R.raw.sitar_c5);

                } else if (instrumentName2.equals("folkguitar")) {

                    lowLongSample = (R.raw.gast1_c3_l);
                    highLongSample = (R.raw.gast1_c4_l);

                } else if (instrumentName2.equals("nylonguitar")) {

                    lowLongSample = (R.raw.gan1_c3_l);
                    highLongSample = (R.raw.gan1_c4_l);

                } else if (instrumentName2.equals("cleanguitar")) {

                    lowLongSample = (R.raw.gecl1_c3_l);
                    lowShortSample = (R.raw.gecl1_c3_s);
                    highLongSample = (R.raw.gecl1_c4_l);
                    highShortSample = (R.raw.gecl1_c4_s);
                } else if (instrumentName2.equals("crunchguitar")) {

                    lowLongSample = (R.raw.gecr1_c3_l);
                    lowShortSample = (R.raw.gecr1_c3_s);
                    highLongSample = (R.raw.gecr1_c4_l);
                    highShortSample = (R.raw.gecr1_c4_s);
                } else if (instrumentName2.equals("tremologuitar")) {

                    lowLongSample = (R.raw.gatrm1_c3_l);
                    lowShortSample = (R.raw.gatrm1_c3_s);
                    highLongSample = (R.raw.gatrm1_c4_l);
                    highShortSample = (R.raw.gatrm1_c4_s);
                } else if (instrumentName2.equals("electricbass")) {

                    lowLongSample = (R.raw.gelb_c3_l);
                    lowShortSample = (R.raw.gelb_c3_s);
                    highLongSample = (R.raw.gelb_c4_l);
                    highShortSample = (R.raw.gelb_c4_s);
                } else if (instrumentName2.equals("arcbass")) {

                    lowLongSample = (R.raw.garb_c3_l);
                    lowShortSample = (R.raw.garb_c3_s);
                    highLongSample = (R.raw.garb_c4_l);
                    highShortSample = (R.raw.garb_c4_s);
                }


                else if (instrumentName2.equals("harp")) {

                    lowLongSample = (R.raw.harp_c3_l);
                    highLongSample = (R.raw.harp_c4_l);

                }
                else if (instrumentName2.equals("xylophone")) {

                    lowLongSample = (R.raw.xylop_c3_l);
                    highLongSample = (R.raw.xylop_c4_l);

                }
                else if (instrumentName2.equals("vibraphone")) {

                    lowLongSample = (R.raw.vibrpn_c3_l);
                    highLongSample = (R.raw.vibrpn_c4_l);

                }
                else if (instrumentName2.equals("musicbox")) {

                    lowLongSample = (R.raw.musbox_c3);
                    highLongSample = (R.raw.musbox_c4);

                }
                else if (instrumentName2.equals("steeldrums")) {

                    lowLongSample = (R.raw.stldr_c3);
                    highLongSample = (R.raw.stldr_c4);

                }
                else if (instrumentName2.equals("accordion")) {

                    lowLongSample = (R.raw.acc1_c3_l);
                    lowShortSample = (R.raw.acc1_c3_s);
                    highLongSample = (R.raw.acc1_c4_l);
                    highShortSample = (R.raw.acc1_c4_s);
                }
                else if (instrumentName2.equals("bandoneon")) {

                    lowLongSample = (R.raw.acc2_c3_l);
                    lowShortSample = (R.raw.acc2_c3_s);
                    highLongSample = (R.raw.acc2_c4_l);
                    highShortSample = (R.raw.acc2_c4_s);
                }
                else if (instrumentName2.equals("synthbrass")) {

                    lowLongSample = (R.raw.sybr_c3_l);
                    lowShortSample = (R.raw.sybr_c3_s);
                    highLongSample = (R.raw.sybr_c4_l);
                    highShortSample = (R.raw.sybr_c4_s);
                }
                else if (instrumentName2.equals("synthsaw")) {

                    lowLongSample = (R.raw.sysw_c3_l);
                    lowShortSample = (R.raw.sysw_c3_s);
                    highLongSample = (R.raw.sysw_c4_l);
                    highShortSample = (R.raw.sysw_c4_s);
                }
                else if (instrumentName2.equals("choirahh")) {

                    lowLongSample = (R.raw.vox1_c3_l);
                    lowShortSample = (R.raw.vox1_c3_s);
                    highLongSample = (R.raw.vox1_c4_l);
                    highShortSample = (R.raw.vox1_c4_s);
                }
                else if (instrumentName2.equals("choirooh")) {

                    // Choir "ooh" loads the same resources as choir "ahh", so the two sound alike.
                    lowLongSample = (R.raw.vox1_c3_l);
                    lowShortSample = (R.raw.vox1_c3_s);
                    highLongSample = (R.raw.vox1_c4_l);
                    highShortSample = (R.raw.vox1_c4_s);
                }
                else if (instrumentName2.equals("churchorgan")) {

                    lowLongSample = (R.raw.organ_church_c3_l);
                    lowShortSample = (R.raw.organ_church_c3_s);
                    highLongSample = (R.raw.organ_church_c4_l);
                    highShortSample = (R.raw.organ_church_c4_s);
                }
                else if (instrumentName2.equals("rockorgan")) {

                    lowLongSample = (R.raw.organ_rock_c3_l);
                    lowShortSample = (R.raw.organ_rock_c3_s);
                    highLongSample = (R.raw.organ_rock_c4_l);
                    highShortSample = (R.raw.organ_rock_c4_s);
                }
                else if (instrumentName2.equals("jazzorgan1")) {

                    lowLongSample = (R.raw.orgr_c3_l);
                    lowShortSample = (R.raw.orgr_c3_s);
                    highLongSample = (R.raw.orgr_c4_l);
                    highShortSample = (R.raw.orgr_c4_s);
                }
                else if (instrumentName2.equals("rotaryorgan")) {

                    // Same resources as jazzorgan1.
                    lowLongSample = (R.raw.orgr_c3_l);
                    lowShortSample = (R.raw.orgr_c3_s);
                    highLongSample = (R.raw.orgr_c4_l);
                    highShortSample = (R.raw.orgr_c4_s);
                }
                else if (instrumentName2.equals("danceorgan")) {

                    lowLongSample = (R.raw.organ_dance_c3_l);
                    lowShortSample = (R.raw.organ_dance_c3_s);
                    highLongSample = (R.raw.organ_dance_c4_l);
                    highShortSample = (R.raw.organ_dance_c4_s);
                }
                else if (instrumentName2.equals("jazzorgan2")) {

                    lowLongSample = (R.raw.organ_jazz2_c3_l);
                    lowShortSample = (R.raw.organ_jazz2_c3_s);
                    highLongSample = (R.raw.organ_jazz2_c4_l);
                    highShortSample = (R.raw.organ_jazz2_c4_s);
                }
                else {

                    // Any other instrument name falls back to the choir samples.
                    lowLongSample = (R.raw.vox1_c3_l);
                    // Any unmatched name, including an empty string, ends up here and still
                    // reaches the start calls at 514, 516 and 517.
                    lowShortSample = (R.raw.vox1_c3_s);
                    highLongSample = (R.raw.vox1_c4_l);
                    highShortSample = (R.raw.vox1_c4_s);
                }
                // Runs only for names from "drums" onwards, before the two calls at 516 and 517.
                startKeyThreads();
            }
            // Reached by every name from "hitorchestra" onwards, so this pair runs on top of the
            // call at 514. Names in the block starting at 247 get three startKeyThreads calls,
            // hitorchestra to octavepiano get two, and the first group gets one at 520. Changing
            // this count changes how often the keys are started per load.
            startKeyThreads();
            startKeyThreads();
            // Keeps the later names from also reaching the call at 520.
            return;
        }
        // Only the strings to violin names reach this call; every later name returns at 518 first.
        startKeyThreads();
    }


}
