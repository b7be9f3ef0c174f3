package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The WrongConstant lint check is suppressed for the whole activity.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {


    /**
     * octaveShift and currentOctaveIndex both start at zero.
     */
    public int octaveShift=0;
    public int currentOctaveIndex=0;
    public int currentST;
    public int pressedKeyState;

    //Name of the selected instrument, used to pick its sample resources
    public String instrumentName;

    //Raw resource ids of the samples for the selected instrument

    public int indexF4;
    public int lowShortSample;
    public int highLongSample;
    public int highShortSample;

    //Raw resource ids of the drum kit samples
    public int drumC2Sharp;
    public int drumD2;
    public int drumE2Flat;
    public int drumE2;
    public int drumF2;
    public int drumF2Sharp;
    public int drumG2;
    public int drumG2Sharp;
    public int drumA2;
    public int drumB2Flat;
    public int drumB2;
    public int drumC3Sharp;
    public int drumD3;
    public int drumE3Flat;
    public int drumE3;
    public int drumF3;
    public int drumF3Sharp;
    public int drumSampleG5;
    public int drumG3Sharp;
    public int drumA3;
    public int drumB3Flat;
    public int drumB3;

    public Button keyButtonC4;
    public Button keyButtonD4;
    public Button keyButtonE4;
    public Button octave2Button;
    public Button octave3Button;
    public Button octave5Button;
    public Button octave6Button;



    //This method picks the sample resources for the selected instrument and loads them
    public void loadInstrumentSounds() {

        //We set the button images for the focused octave
        octave5Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave3Button.setBackgroundResource(R.drawable.octave_button_focused);

        //The other octave buttons go back to the default image
        octave2Button.setBackgroundResource(R.drawable.octave_button_default);
        octave6Button.setBackgroundResource(R.drawable.octave_button_default);
        // The C4, D4 and E4 key buttons are given the octave default image here, the same image as
        // the unfocused octave buttons.
        keyButtonE4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonD4.setBackgroundResource(R.drawable.octave_button_default);

        keyButtonC4.setBackgroundResource(R.drawable.octave_button_default);

        //Below code does the sound selection, as appropriate

        //The instrument name is matched against each known instrument; the number of load passes depends on the instrument group
        if (instrumentName.equals("strings")) {

            // Each sustained instrument fills four fields: a long and a short sample for the C4
            // range, and a long and a short sample for the C5 range.
            indexF4 = R.raw.stc4_l;
            lowShortSample = R.raw.stc4_s;
            highLongSample = R.raw.stc5_l;
            highShortSample = R.raw.stc5_s;


        } else if (instrumentName.equals("allegrostrings")) {

            indexF4 = R.raw.strings_allegro_c4_l;
            lowShortSample = R.raw.strings_allegro_c4_s;
            highLongSample = R.raw.strings_allegro_c5_l;
            highShortSample = R.raw.strings_allegro_c5_s;

        } else if (instrumentName.equals("tremolostrings")) {

            indexF4 = R.raw.stringstremolo_c4_l;
            lowShortSample = R.raw.stringstremolo_c4_s;
            highLongSample = R.raw.stringstremolo_c5_l;
            highShortSample = R.raw.stringstremolo_c5_s;

        } else if (instrumentName.equals("synthstrings")) {

            indexF4 = R.raw.stringsynth_c4_l;
            lowShortSample = R.raw.stringsynth_c4_s;
            highLongSample = R.raw.stringsynth_c5_l;
            highShortSample = R.raw.stringsynth_c5_s;

        } else if (instrumentName.equals("violin")) {

            indexF4 = R.raw.vc4_l;
            lowShortSample = R.raw.vc4_s;
            highLongSample = R.raw.vc5_l;
            highShortSample = R.raw.vc5_s;

        } else if (instrumentName.equals("violinquartet")) {

            indexF4 = R.raw.violinquartet_c4_l;
            lowShortSample = R.raw.violinquartet_c4_s;
            highLongSample = R.raw.violinquartet_c5_l;
            highShortSample = R.raw.violinquartet_c5_s;

        } else if (instrumentName.equals("violinsolo")) {

            indexF4 = R.raw.violinsolo_c4_l;
            lowShortSample = R.raw.violinsolo_c4_s;
            highLongSample = R.raw.violinsolo_c5_l;
            highShortSample = R.raw.violinsolo_c5_s;

        } else if (instrumentName.equals("orchestrahorn")) {

            indexF4 = R.raw.orchestrahorn_c4_l;
            lowShortSample = R.raw.orchestrahorn_c4_s;
            highLongSample = R.raw.orchestrahorn_c5_l;
            highShortSample = R.raw.orchestrahorn_c5_s;

        } else if (instrumentName.equals("orchestraoboe")) {

            indexF4 = R.raw.orchestraoboe_c4_l;
            lowShortSample = R.raw.orchestraoboe_c4_s;
            highLongSample = R.raw.orchestraoboe_c5_l;
            highShortSample = R.raw.orchestraoboe_c5_s;

        } else if (instrumentName.equals("cello")) {

            indexF4 = R.raw.cc4_l;
            lowShortSample = R.raw.cc4_s;
            highLongSample = R.raw.cc5_l;
            highShortSample = R.raw.cc5_s;

        } else {

            // From here on, an instrument sets only indexF4 and highLongSample. lowShortSample and
            // highShortSample keep whatever values an earlier instrument left in them.
            if (instrumentName.equals("pizzicato")) {

                // Pizzicato has only one sample per octave, so only indexF4 and highLongSample are
                // set.
                indexF4 = R.raw.pzc4;
                highLongSample = R.raw.pzc5;

            } else if (instrumentName.equals("hitorchestra")) {

                indexF4 = R.raw.hc4;
                highLongSample = R.raw.hc5;

            } else if (instrumentName.equals("grandpiano")) {

                indexF4 = R.raw.gpiano_c4;
                highLongSample = R.raw.gpiano_c5;

            } else if (instrumentName.equals("midigrand")) {

                indexF4 = R.raw.midigrand_c4;
                highLongSample = R.raw.midigrand_c5;

            } else if (instrumentName.equals("brightpiano")) {

                indexF4 = R.raw.pabr_c4_l;
                highLongSample = R.raw.pabr_c5_l;

            } else if (instrumentName.equals("warmpiano")) {

                indexF4 = R.raw.warmgrand_c4;
                highLongSample = R.raw.warmgrand_c5;

            } else if (instrumentName.equals("honkytonkpiano")) {

                indexF4 = R.raw.honkytonk_c4;
                highLongSample = R.raw.honkytonk_c5;

            } else if (instrumentName.equals("octavepiano")) {

                indexF4 = R.raw.octpiano1_c4;
                highLongSample = R.raw.octpiano1_c5;

            } else {

                // The drums are the only group that fills the drum fields. Other instruments do
                // not clear them, so they keep the last drum kit values.
                if (instrumentName.equals("drums")) {

                    // The drum kit covers two octaves with one sample per key. indexF4 and
                    // highLongSample take the C of each octave, and the other fields take the keys
                    // in between.
                    indexF4 = R.raw.drc3;
                    drumC2Sharp = R.raw.drc3s;
                    drumD2 = R.raw.drd3;
                    drumE2Flat = R.raw.dre3f;
                    drumE2 = R.raw.dre3;
                    drumF2 = R.raw.drf3;
                    drumF2Sharp = R.raw.drf3s;
                    drumG2 = R.raw.drg3;
                    drumG2Sharp = R.raw.drg3s;
                    drumA2 = R.raw.dra3;
                    drumB2Flat = R.raw.drb3f;
                    drumB2 = R.raw.drb3;
                    // highLongSample holds the upper octave's C for the drums, just as it holds
                    // the C5 sample for melodic instruments.
                    highLongSample = R.raw.drc4;
                    drumC3Sharp = R.raw.drc4s;
                    drumD3 = R.raw.drd4;
                    drumE3Flat = R.raw.dre4f;
                    drumE3 = R.raw.dre4;
                    drumF3 = R.raw.drf4;
                    drumF3Sharp = R.raw.drf4s;
                    // This field gets the G of the upper drum octave, in the same slot order as
                    // the other drum keys.
                    drumSampleG5 = R.raw.drg4;
                    drumG3Sharp = R.raw.drg4s;
                    drumA3 = R.raw.dra4;
                    drumB3Flat = R.raw.drb4f;
                    drumB3 = R.raw.drb4;

                } else if (instrumentName.equals("brass")) {

                    indexF4 = R.raw.brc4_l;
                    lowShortSample = R.raw.brc4_s;
                    highLongSample = R.raw.brc5_l;
                    highShortSample = R.raw.brc5_s;

                } else if (instrumentName.equals("trumpet")) {

                    indexF4 = R.raw.trc4_l;
                    lowShortSample = R.raw.trc4_s;
                    highLongSample = R.raw.trc5_l;
                    highShortSample = R.raw.trc5_s;

                } else if (instrumentName.equals("tenorsax")) {

                    indexF4 = R.raw.sxc4_l;
                    lowShortSample = R.raw.sxc4_s;
                    highLongSample = R.raw.sxc5_l;
                    highShortSample = R.raw.sxc5_s;

                } else if (instrumentName.equals("tenorsaxduet")) {

                    indexF4 = R.raw.sxt_c4_l;
                    lowShortSample = R.raw.sxt_c4_s;
                    highLongSample = R.raw.sxt_c5_l;
                    highShortSample = R.raw.sxt_c5_s;

                } else if (instrumentName.equals("flute")) {

                    indexF4 = R.raw.flc4_l;
                    lowShortSample = R.raw.flc4_s;
                    highLongSample = R.raw.flc5_l;
                    highShortSample = R.raw.flc5_s;

                } else if (instrumentName.equals("rotaryorgan")) {

                    indexF4 = R.raw.orgr_c4_l;
                    lowShortSample = R.raw.orgr_c4_s;
                    highLongSample = R.raw.orgr_c5_l;
                    highShortSample = R.raw.orgr_c5_s;

                } else if (instrumentName.equals("jazzorgan1")) {

                    indexF4 = R.raw.organ_jazz1_c4_l;
                    lowShortSample = R.raw.organ_jazz1_c4_s;
                    highLongSample = R.raw.organ_jazz1_c5_l;
                    highShortSample = R.raw.organ_jazz1_c5_s;

                } else if (instrumentName.equals("churchorgan")) {

                    indexF4 = R.raw.organ_church_c4_l;
                    lowShortSample = R.raw.organ_church_c4_s;
                    highLongSample = R.raw.organ_church_c5_l;
                    highShortSample = R.raw.organ_church_c5_s;

                } else if (instrumentName.equals("jazzorgan2")) {


                    indexF4 = R.raw.organ_jazz2_c4_l;
                    lowShortSample = R.raw.organ_jazz2_c4_s;
                    highLongSample = R.raw.organ_jazz2_c5_l;
                    highShortSample = R.raw.organ_jazz2_c5_s;


                } else if (instrumentName.equals("rockorgan")) {

                    indexF4 = R.raw.organ_rock_c4_l;
                    lowShortSample = R.raw.organ_rock_c4_s;
                    highLongSample = R.raw.organ_rock_c5_l;
                    highShortSample = R.raw.organ_rock_c5_s;


                } else if (instrumentName.equals("danceorgan")) {

                    indexF4 = R.raw.organ_dance_c4_l;
                    lowShortSample = R.raw.organ_dance_c4_s;
                    highLongSample = R.raw.organ_dance_c5_l;
                    highShortSample = R.raw.organ_dance_c5_s;



                } else if (instrumentName.equals("epiano")) {

                    // The electric pianos have a single sample per octave, so the short-sample
                    // fields are left unchanged.
                    indexF4 = R.raw.epiano_c4;
                    highLongSample = R.raw.epiano_c5;

                } else if (instrumentName.equals("epianofunk")) {

                    indexF4 = R.raw.ep_funk_c4;
                    highLongSample = R.raw.ep_funk_c5;

                } else if (instrumentName.equals("epianosparkle")) {

                    indexF4 = R.raw.ep_sparkle_c4;
                    highLongSample = R.raw.ep_sparkle_c5;

                } else if (instrumentName.equals("epianophase")) {

                    indexF4 = R.raw.ep_phase_c4;
                    highLongSample = R.raw.ep_phase_c5;

                } else if (instrumentName.equals("epianogalaxy")) {

                    indexF4 = R.raw.ep_galaxy_c4;
                    highLongSample = R.raw.ep_galaxy_c5;

                } else if (instrumentName.equals("epianojazzchorus")) {

                    indexF4 = R.raw.ep_jazzchorus_c4;
                    highLongSample = R.raw.ep_jazzchorus_c5;

                } else if (instrumentName.equals("epianovintage")) {

                    indexF4 = R.raw.ep_vintage_c4;
                    highLongSample = R.raw.ep_vintage_c5;

                } else if (instrumentName.equals("sitar")) {

                    indexF4 = R.raw.sitar_c4;
                    highLongSample = R.raw.sitar_c5;

                } else if (instrumentName.equals("folkguitar"))  {

                    // The folk and nylon guitars set only the long samples. The clean, crunch and
                    // tremolo guitars below set all four fields.
                    indexF4 = R.raw.gast1_c4_l;
                    highLongSample = R.raw.gast1_c5_l;

                } else if (instrumentName.equals("nylonguitar")) {

                    indexF4 = R.raw.gan1_c4_l;
                    highLongSample = R.raw.gan1_c5_l;

                } else if (instrumentName.equals("cleanguitar")) {

                    indexF4 = R.raw.gecl1_c4_l;
                    lowShortSample = R.raw.gecl1_c4_s;
                    highLongSample = R.raw.gecl1_c5_l;
                    highShortSample = R.raw.gecl1_c5_s;

                } else if (instrumentName.equals("crunchguitar")) {

                    indexF4 = R.raw.gecr1_c4_l;
                    lowShortSample = R.raw.gecr1_c4_s;
                    highLongSample = R.raw.gecr1_c5_l;
                    highShortSample = R.raw.gecr1_c5_s;

                } else if (instrumentName.equals("tremologuitar")) {

                    indexF4 = R.raw.gatrm1_c4_l;
                    lowShortSample = R.raw.gatrm1_c4_s;
                    highLongSample = R.raw.gatrm1_c5_l;
                    highShortSample = R.raw.gatrm1_c5_s;

                } else if (instrumentName.equals("accordion")) {

                    indexF4 = R.raw.acc1_c4_l;
                    lowShortSample = R.raw.acc1_c4_s;
                    highLongSample = R.raw.acc1_c5_l;
                    highShortSample = R.raw.acc1_c5_s;

                } else if (instrumentName.equals("bandoneon")) {

                    indexF4 = R.raw.acc2_c4_l;
                    lowShortSample = R.raw.acc2_c4_s;
                    highLongSample = R.raw.acc2_c5_l;
                    highShortSample = R.raw.acc2_c5_s;

                } else if (instrumentName.equals("synthbrass")) {

                    indexF4 = R.raw.sybr_c4_l;
                    lowShortSample = R.raw.sybr_c4_s;
                    highLongSample = R.raw.sybr_c5_l;
                    highShortSample = R.raw.sybr_c5_s;

                } else if (instrumentName.equals("synthsaw")) {

                    indexF4 = R.raw.sysw_c4_l;
                    lowShortSample = R.raw.sysw_c4_s;
                    highLongSample = R.raw.sysw_c5_l;
                    highShortSample = R.raw.sysw_c5_s;

                } else if (instrumentName.equals("choirahh")) {

                    // Choir ahh and choir ooh use the same four resources, so both names load
                    // identical sounds.
                    indexF4 = R.raw.vox1_c4_l;
                    lowShortSample = R.raw.vox1_c4_s;
                    highLongSample = R.raw.vox1_c5_l;
                    highShortSample = R.raw.vox1_c5_s;

                } else if (instrumentName.equals("choirooh")) {

                    // These ids are the same as the choirahh branch above.
                    indexF4 = R.raw.vox1_c4_l;
                    lowShortSample = R.raw.vox1_c4_s;
                    highLongSample = R.raw.vox1_c5_l;
                    highShortSample = R.raw.vox1_c5_s;

                } else if (instrumentName.equals("electricbass")) {

                    indexF4 = R.raw.gelb_c4_l;
                    lowShortSample = R.raw.gelb_c4_s;
                    highLongSample = R.raw.gelb_c5_l;
                    highShortSample = R.raw.gelb_c5_s;
                } else if (instrumentName.equals("arcbass")) {

                    indexF4 = R.raw.garb_c4_l;
                    lowShortSample = R.raw.garb_c4_s;
                    highLongSample = R.raw.garb_c5_l;
                    highShortSample = R.raw.garb_c5_s;


                } else if (instrumentName.equals("harp")) {

                    // Harp, xylophone and vibraphone set only the long samples for C4 and C5.
                    indexF4 = R.raw.harp_c4_l;
                    highLongSample = R.raw.harp_c5_l;


                } else if (instrumentName.equals("xylophone")) {

                    indexF4 = R.raw.xylop_c4_l;
                    highLongSample = R.raw.xylop_c5_l;

                } else if (instrumentName.equals("vibraphone")) {

                    indexF4 = R.raw.vibrpn_c4_l;
                    highLongSample = R.raw.vibrpn_c5_l;

                } else if (instrumentName.equals("musicbox")) {

                    indexF4 = R.raw.musbox_c4;
                    highLongSample = R.raw.musbox_c5;

                } else if (instrumentName.equals("steeldrums")) {

                    indexF4 = R.raw.stldr_c4;
                    highLongSample = R.raw.stldr_c5;

                }

                // For instruments in this innermost group, loadSoundData runs here and again in
                // the two outer calls below, three times in all.
                loadSoundData();
            }

            // For the one-pair instruments above and for the innermost group, loadSoundData also
            // runs here, before the final call.
            loadSoundData();
        }


        // This call runs for every instrument name, including one that matches none of the
        // branches. In that case no sample field changes, and the previous instrument's ids are
        // loaded again.
        loadSoundData();
    }


    /**
     * Starts the fade of the stream held in fStreamId. The fade itself runs 80 ms later on the
     * looper of the thread that builds the Handler, so run() must be called on a thread that has a
     * Looper.
     */
    public class DelayedFStreamFadeStarter implements Runnable{
        @Override
        public void run() {

            new Handler().postDelayed(new Single_Piano_Data_Activity.DelayedFStreamFadeStarter.FadeStep(), 80);

        }

        //Lowers the stream volume in steps of 0.01 until it reaches zero
        public class FadeStep implements Runnable {
            /**
             * The volume starts at full for each new FadeStep, so every posted fade begins at 1.0
             * whatever an earlier fade left behind.
             */
            public float volume = 1.0f;
            @Override
            public void run() {
                // The whole fade happens inside this single run() call, with no pause between
                // steps. About 100 passes take the volume from 1.0 down to zero within one
                // message.
                while (volume > 0.0f){
                    // The volume is a float, and 0.01 is a double, so each step is rounded back to
                    // float. Because of that, the count of passes is close to 100 but not exactly
                    // fixed.
                    volume -= 0.01;
                    soundPool.setVolume(fStreamId, volume, volume);
                }

            }
        }
    }
    /**
     * This is the same delayed fade as DelayedFStreamFadeStarter, but it acts on bStreamIdAlt
     * instead of fStreamId.
     */
    public class DelayedBStreamFadeStarter implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new Single_Piano_Data_Activity.DelayedBStreamFadeStarter.FadeStep(), 80);

        }

        //Lowers the stream volume in steps of 0.01 until it reaches zero
        public class FadeStep implements Runnable {

            /**
             * The volume starts at full for each new FadeStep instance.
             */
            public float volume = 1.0f;
            @Override
            public void run() {
                // As in the other fade, all steps run in this one call.
                while (volume > 0.0f) {
                    volume -= 0.01;
                    // Left and right are always given the same volume, so the stereo balance never
                    // changes during the fade.
                    soundPool.setVolume(bStreamIdAlt, volume, volume);
                }

            }

        }
    }

}
