package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;

// Selects the sound set for each octave and instrument, labels the keys, and fades out the
// active streams.
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public  SeekBar volumeSeekBar;
    public  int defaultSoundId;
    public  boolean isLoaded;

    public  String instrumentName;

    public  int lowLongSample;
    public  int lowShortSample;
    public  int highLongSample;
    public  int highShortSample;

    public  float blackKeyTop;
    public  int octaveShift;
    public  int drumC2Sharp,drumD2,drumE2Flat,drumE2,drumF2,drumF2Sharp,drumG2,drumG2Sharp,
    drumA2,drumB2Flat,drumB2,drumC3Sharp,drumD3,drumE3Flat,drumE3,drumF3,drumF3Sharp,
    drumSampleG5,drumG3Sharp,drumA3,drumB3Flat,drumB3;

    public  Button keyButtonC4,keyButtonD4,keyButtonE4,
            cKeyButton,dKeyButton,ebKeyButton,f4Key,g4Key,aKeyButton,b3Key,
            c3Key,d3Key,e3Key,b3fKey,b4fKey,
            blackKey1,blackKey2,blackKey3,blackKey5,blackKey6,blackKey7,blackKey8,
            blackKey9,blackKey11,b6KeyButton,c7KeyButton,b6fKeyButton,g2sKeyButton;

    public  Button octave2Button,octave3Button;
    public  Button octave5Button,octave6Button;

    public  int pressureEnabled=1;
    public  int currentOctaveIndex=0;
    public  int blackKeyPressed7=0;


    /**
     * Handles the octave 5 and 6 selector: it releases the current sounds, marks the 5/6 buttons
     * as focused, picks the C6/C7 sample pair for the current instrument, and relabels the keys
     * from C5 to C7.
     */
    public void setOctave5and6(View view){
        // Unloading comes first so the previous octave's samples are not still held when the new
        // resource ids are chosen and loaded.
        unloadSounds();
        octave5Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave6Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave2Button.setBackgroundResource(R.drawable.octave_button_default);
        // keyButtonD4, keyButtonE4 and keyButtonC4 are reset with the octave drawable here, along
        // with octave2Button and octave3Button, so only the 5/6 pair stays highlighted.
        keyButtonD4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonE4.setBackgroundResource(R.drawable.octave_button_default);
        octave3Button.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonC4.setBackgroundResource(R.drawable.octave_button_default);


        // instrumentName is compared with equals(), so it must be non-null before this runs. An
        // unknown name matches no branch and leaves the sample fields as they were.
        if (instrumentName.equals("strings")) {
            // Instruments with separate long and short samples set all four fields. The low pair
            // is built on C6 and the high pair on C7.
            lowLongSample = R.raw.stc6_l;
            lowShortSample = R.raw.stc6_s;
            highLongSample = R.raw.stc7_l;
            highShortSample = R.raw.stc7_s;
        } else if (instrumentName.equals("allegrostrings")) {
            lowLongSample = R.raw.strings_allegro_c6_l;
            lowShortSample = R.raw.strings_allegro_c6_s;
            highLongSample = R.raw.strings_allegro_c7_l;
            highShortSample = R.raw.strings_allegro_c7_s;
        } else if (instrumentName.equals("tremolostrings")) {
            lowLongSample = R.raw.stringstremolo_c6_l;
            lowShortSample = R.raw.stringstremolo_c6_s;
            highLongSample = R.raw.stringstremolo_c7_l;
            highShortSample = R.raw.stringstremolo_c7_s;
        } else if (instrumentName.equals("synthstrings")) {
            lowLongSample = R.raw.stringsynth_c6_l;
            lowShortSample = R.raw.stringsynth_c6_s;
            highLongSample = R.raw.stringsynth_c7_l;
            highShortSample = R.raw.stringsynth_c7_s;
        } else if (instrumentName.equals("violinquartet")) {
            lowLongSample = R.raw.violinquartet_c6_l;
            lowShortSample = R.raw.violinquartet_c6_s;
            highLongSample = R.raw.violinquartet_c7_l;
            highShortSample = R.raw.violinquartet_c7_s;
        } else if (instrumentName.equals("violinsolo")) {
            lowLongSample = R.raw.violinsolo_c6_l;
            lowShortSample = R.raw.violinsolo_c6_s;
            highLongSample = R.raw.violinsolo_c7_l;
            highShortSample = R.raw.violinsolo_c7_s;
        } else if (instrumentName.equals("orchestrahorn")) {
            lowLongSample = R.raw.orchestrahorn_c6_l;
            lowShortSample = R.raw.orchestrahorn_c6_s;
            highLongSample = R.raw.orchestrahorn_c7_l;
            highShortSample = R.raw.orchestrahorn_c7_s;
        } else if (instrumentName.equals("orchestraoboe")) {
            lowLongSample = R.raw.orchestraoboe_c6_l;
            lowShortSample = R.raw.orchestraoboe_c6_s;
            highLongSample = R.raw.orchestraoboe_c7_l;
            highShortSample = R.raw.orchestraoboe_c7_s;
        } else if (instrumentName.equals("violin")) {
            lowLongSample = R.raw.vc6_l;
            lowShortSample = R.raw.vc6_s;
            highLongSample = R.raw.vc7_l;
            highShortSample = R.raw.vc7_s;
        } else if (instrumentName.equals("cello")) {
            lowLongSample = R.raw.cc6_l;
            lowShortSample = R.raw.cc6_s;
            highLongSample = R.raw.cc7_l;
            highShortSample = R.raw.cc7_s;
        } else {
            // The groups below run startBackgroundTasks() once more at each nesting level.
            if (instrumentName.equals("pizzicato")) {
                lowLongSample = R.raw.pzc6;
                highLongSample = R.raw.pzc7;
            }

            else if(instrumentName.equals("hitorchestra"))
            {
                lowLongSample = R.raw.hc6;
                highLongSample = R.raw.hc7;
            }
            else if(instrumentName.equals("grandpiano"))
            {

                lowLongSample = R.raw.gpiano_c6;
                highLongSample = R.raw.gpiano_c7;
            }

            else if(instrumentName.equals("midigrand"))
            {
                lowLongSample = R.raw.midigrand_c6;
                highLongSample = R.raw.midigrand_c7;
            }

            else if(instrumentName.equals("brightpiano"))
            {
                lowLongSample = R.raw.pabr_c6_l;
                highLongSample = R.raw.pabr_c7_l;
            }

            else if(instrumentName.equals("warmpiano"))
            {
                lowLongSample = R.raw.warmgrand_c6;
                highLongSample = R.raw.warmgrand_c7;
            }
            else if(instrumentName.equals("honkytonkpiano"))
            {
                lowLongSample = R.raw.honkytonk_c6;
                highLongSample = R.raw.honkytonk_c7;
            }

            else if(instrumentName.equals("octavepiano"))
            {
                lowLongSample = R.raw.octpiano1_c6;
                highLongSample = R.raw.octpiano1_c7;
            }

            else
            {
                // Drums use per-key samples instead of one pitched sample per octave. The C5 to B5
                // set fills lowLongSample and the drumC2Sharp to drumB2 fields, and the C6 to B6
                // set fills highLongSample and the drumC3Sharp to drumB3 fields.
                if(instrumentName.equals("drums"))
                {
                    lowLongSample = R.raw.drc5;
                    drumC2Sharp = R.raw.drc5s;
                    drumD2 = R.raw.drd5;
                    drumE2Flat = R.raw.dre5f;
                    drumE2 = R.raw.dre5;
                    drumF2 = R.raw.drf5;
                    drumF2Sharp = R.raw.drf5s;
                    drumG2 = R.raw.drg5;
                    drumG2Sharp = R.raw.drg5s;
                    drumA2 = R.raw.dra5;
                    drumB2Flat = R.raw.drb5f;
                    drumB2 = R.raw.drb5;

                    highLongSample = R.raw.drc6;
                    drumC3Sharp = R.raw.drc6s;
                    drumD3 = R.raw.drd6;
                    drumE3Flat = R.raw.dre6f;
                    drumE3 = R.raw.dre6;
                    drumF3 = R.raw.drf6;
                    drumF3Sharp = R.raw.drf6s;
                    // This field takes the G6 drum sample even though its name says G5. Keep the
                    // name unless every reader of the field is changed with it.
                    drumSampleG5 = R.raw.drg6;
                    drumG3Sharp = R.raw.drg6s;
                    drumA3 = R.raw.dra6;
                    drumB3Flat = R.raw.drb6f;
                    drumB3 = R.raw.drb6;
                }
                else if(instrumentName.equals("brass"))
                {
                    lowLongSample = R.raw.brc6_l;
                    lowShortSample = R.raw.brc6_s;
                    highLongSample = R.raw.brc7_l;
                    highShortSample = R.raw.brc7_s;
                }
                else if(instrumentName.equals("trumpet"))
                {
                    lowLongSample = R.raw.trc6_l;
                    lowShortSample = R.raw.trc6_s;
                    highLongSample = R.raw.trc7_l;
                    highShortSample = R.raw.trc7_s;
                }
                else if(instrumentName.equals("tenorsax"))
                {
                    lowLongSample = R.raw.sxc6_l;
                    lowShortSample = R.raw.sxc6_s;
                    highLongSample = R.raw.sxc7_l;
                    highShortSample = R.raw.sxc7_s;
                }
                else if(instrumentName.equals("tenorsaxduet"))
                {
                    lowLongSample = R.raw.sxt_c6_l;
                    lowShortSample = R.raw.sxt_c6_s;
                    highLongSample = R.raw.sxt_c7_l;
                    highShortSample = R.raw.sxt_c7_s;
                }
                else if(instrumentName.equals("flute"))
                {
                    lowLongSample = R.raw.flc6_l;
                    lowShortSample = R.raw.flc6_s;
                    highLongSample = R.raw.flc7_l;
                    highShortSample = R.raw.flc7_s;
                }
                else if(instrumentName.equals("rotaryorgan"))
                {
                    lowLongSample = R.raw.orgr_c6_l;
                    lowShortSample = R.raw.orgr_c6_s;
                    highLongSample = R.raw.orgr_c7_l;
                    highShortSample = R.raw.orgr_c7_s;
                }
                else if(instrumentName.equals("jazzorgan1"))
                {
                    lowLongSample = R.raw.organ_jazz1_c6_l;
                    lowShortSample = R.raw.organ_jazz1_c6_s;
                    highLongSample = R.raw.organ_jazz1_c7_l;
                    highShortSample = R.raw.organ_jazz1_c7_s;
                }
                else if(instrumentName.equals("churchorgan"))
                {
                    lowLongSample = R.raw.organ_church_c6_l;
                    lowShortSample = R.raw.organ_church_c6_s;
                    highLongSample = R.raw.organ_church_c7_l;
                    highShortSample = R.raw.organ_church_c7_s;
                }
                else if(instrumentName.equals("jazzorgan2"))
                {
                    lowLongSample = R.raw.organ_jazz2_c6_l;
                    lowShortSample = R.raw.organ_jazz2_c6_s;
                    highLongSample = R.raw.organ_jazz2_c7_l;
                    highShortSample = R.raw.organ_jazz2_c7_s;
                }
                else if(instrumentName.equals("rockorgan"))
                {
                    lowLongSample = R.raw.organ_rock_c6_l;
                    lowShortSample = R.raw.organ_rock_c6_s;
                    highLongSample = R.raw.organ_rock_c7_l;
                    highShortSample = R.raw.organ_rock_c7_s;
                }
                else if(instrumentName.equals("danceorgan"))
                {
                    lowLongSample = R.raw.organ_dance_c6_l;
                    lowShortSample = R.raw.organ_dance_c6_s;
                    highLongSample = R.raw.organ_dance_c7_l;
                    highShortSample = R.raw.organ_dance_c7_s;
                }
                else if(instrumentName.equals("epiano"))
                {
                    // The electric pianos, sitar, guitars without short samples, harp, mallets,
                    // music box and steel drums set only the long samples, like the piano group
                    // above.
                    lowLongSample = R.raw.epiano_c6;
                    highLongSample = R.raw.epiano_c7;
                }
                else if(instrumentName.equals("epianofunk"))
                {
                    lowLongSample = R.raw.ep_funk_c6;
                    highLongSample = R.raw.ep_funk_c7;
                }

                else if(instrumentName.equals("epianosparkle"))
                {

                    lowLongSample = R.raw.ep_sparkle_c6;
                    highLongSample = R.raw.ep_sparkle_c7;
                }

                else if(instrumentName.equals("epianophase"))
                {
                    lowLongSample = R.raw.ep_phase_c6;
                    highLongSample = R.raw.ep_phase_c7;
                }

                else if(instrumentName.equals("epianogalaxy"))
                {
                    lowLongSample = R.raw.ep_galaxy_c6;
                    highLongSample = R.raw.ep_galaxy_c7;
                }

                else if(instrumentName.equals("epianojazzchorus"))
                {
                    lowLongSample = R.raw.ep_jazzchorus_c6;
                    highLongSample = R.raw.ep_jazzchorus_c7;
                }
                else if(instrumentName.equals("epianovintage"))
                {
                    lowLongSample = R.raw.ep_vintage_c6;
                    highLongSample = R.raw.ep_vintage_c7;
                }

                else if(instrumentName.equals("sitar"))
                {
                    lowLongSample = R.raw.sitar_c6;
                    highLongSample = R.raw.sitar_c7;
                }
                else if(instrumentName.equals("folkguitar"))
                {
                    lowLongSample = R.raw.gast1_c6_l;
                    highLongSample = R.raw.gast1_c7_l;
                }
                else if(instrumentName.equals("nylonguitar"))
                {
                    lowLongSample = R.raw.gan1_c6_l;
                    highLongSample = R.raw.gan1_c7_l;
                }

                else if(instrumentName.equals("cleanguitar"))
                {
                    lowLongSample = R.raw.gecl1_c6_l;
                    lowShortSample = R.raw.gecl1_c6_s;
                    highLongSample = R.raw.gecl1_c7_l;
                    highShortSample = R.raw.gecl1_c7_s;
                }

                else if(instrumentName.equals("crunchguitar"))
                {
                    lowLongSample = R.raw.gecr1_c6_l;
                    lowShortSample = R.raw.gecr1_c6_s;
                    highLongSample = R.raw.gecr1_c7_l;
                    highShortSample = R.raw.gecr1_c7_s;
                }

                else if(instrumentName.equals("tremologuitar"))
                {
                    lowLongSample = R.raw.gatrm1_c6_l;
                    lowShortSample = R.raw.gatrm1_c6_s;
                    highLongSample = R.raw.gatrm1_c7_l;
                    highShortSample = R.raw.gatrm1_c7_s;
                }
                else if(instrumentName.equals("accordion"))
                {
                    lowLongSample = R.raw.acc1_c6_l;
                    lowShortSample = R.raw.acc1_c6_s;
                    highLongSample = R.raw.acc1_c7_l;
                    highShortSample = R.raw.acc1_c7_s;
                }
                else if(instrumentName.equals("bandoneon"))
                {
                    lowLongSample = R.raw.acc2_c6_l;
                    lowShortSample = R.raw.acc2_c6_s;
                    highLongSample = R.raw.acc2_c7_l;
                    highShortSample = R.raw.acc2_c7_s;
                }
                else if(instrumentName.equals("synthbrass"))
                {
                    lowLongSample = R.raw.sybr_c6_l;
                    lowShortSample = R.raw.sybr_c6_s;
                    highLongSample = R.raw.sybr_c7_l;
                    highShortSample = R.raw.sybr_c7_s;
                }
                else if(instrumentName.equals("synthsaw"))
                {
                    lowLongSample = R.raw.sysw_c6_l;
                    lowShortSample = R.raw.sysw_c6_s;
                    highLongSample = R.raw.sysw_c7_l;
                    highShortSample = R.raw.sysw_c7_s;
                }
                else if(instrumentName.equals("choirahh") || instrumentName.equals("choirooh"))
                {
                    lowLongSample = R.raw.vox1_c6_l;
                    lowShortSample = R.raw.vox1_c6_s;
                    highLongSample = R.raw.vox1_c7_l;
                    highShortSample = R.raw.vox1_c7_s;
                }
                else if(instrumentName.equals("electricbass"))
                {
                    lowLongSample = R.raw.gelb_c6_l;
                    lowShortSample = R.raw.gelb_c6_s;
                    highLongSample = R.raw.gelb_c7_l;
                    highShortSample = R.raw.gelb_c7_s;
                }
                else if(instrumentName.equals("arcbass"))
                {
                    lowLongSample = R.raw.garb_c6_l;
                    lowShortSample = R.raw.garb_c6_s;
                    highLongSample = R.raw.garb_c7_l;
                    highShortSample = R.raw.garb_c7_s;
                }
                else if(instrumentName.equals("harp"))
                {
                    lowLongSample = R.raw.harp_c6_l;
                    highLongSample = R.raw.harp_c7_l;
                }
                else if(instrumentName.equals("xylophone"))
                {
                    lowLongSample = R.raw.xylop_c6_l;
                    highLongSample = R.raw.xylop_c7_l;
                }
                else if(instrumentName.equals("vibraphone"))
                {
                    lowLongSample = R.raw.vibrpn_c6_l;
                    highLongSample = R.raw.vibrpn_c7_l;
                }
                else if(instrumentName.equals("musicbox"))
                {
                    lowLongSample = R.raw.musbox_c6;
                    highLongSample = R.raw.musbox_c7;
                }
                else if(instrumentName.equals("steeldrums"))
                {
                    lowLongSample = R.raw.stldr_c6;
                    highLongSample = R.raw.stldr_c7;
                }
                // Runs for every instrument in this innermost group, including a name that matched
                // nothing.
                startBackgroundTasks();
            }
            startBackgroundTasks();
        }

        // Runs on every path, so an instrument from the first group of branches triggers one call,
        // the middle group two, and the innermost group three.
        startBackgroundTasks();

        // The labels go from C5 through C7 across the white and black key buttons. Several field
        // names, such as blackKey6 showing C6 or c3Key showing F6, do not match the note they now
        // display.
        cKeyButton.setText(R.string.C5_key_txt);
        blackKey1.setText(R.string.C5s_key_txt);
        dKeyButton.setText(R.string.D5_key_txt);
        blackKey2.setText(R.string.E5f_key_txt);
        ebKeyButton.setText(R.string.E5_key_txt);
        f4Key.setText(R.string.F5_key_txt);
        blackKey3.setText(R.string.F5s_key_txt);
        g4Key.setText(R.string.G5_key_txt);
        blackKey5.setText(R.string.G5s_key_txt);
        aKeyButton.setText(R.string.A5_key_txt);
        b3fKey.setText(R.string.B5f_key_txt);
        b3Key.setText(R.string.B5_key_txt);
        blackKey6.setText(R.string.C6_key_txt);
        blackKey7.setText(R.string.C6s_key_txt);
        blackKey8.setText(R.string.D6_key_txt);
        blackKey9.setText(R.string.E6f_key_txt);
        b4fKey.setText(R.string.E6_key_txt);
        c3Key.setText(R.string.F6_key_txt);
        blackKey11.setText(R.string.F6s_key_txt);
        d3Key.setText(R.string.G6_key_txt);
        g2sKeyButton.setText(R.string.G6s_key_txt);
        e3Key.setText(R.string.A6_key_txt);
        b6fKeyButton.setText(R.string.B6f_key_txt);
        b6KeyButton.setText(R.string.B6_key_txt);
        c7KeyButton.setText(R.string.C7_key_txt);
        // Called last, after the samples are chosen and the labels are set.
        resetDefaultValues();
    }


    /**
     * Fades the stream in bbStreamId. The fade starts 80 ms after run(), on a Handler created in
     * the calling thread, so that thread must have a Looper.
     */
    public  class BbStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            /**
             * Every FadeStep starts at full volume, whatever level the stream had before.
             */
            public float volume = 1.0f;

            @Override
            public void run() {
                // All the steps run in one call, with no delay between them. The step is a double,
                // so each subtraction is done in double and then narrowed back to float. Because
                // 0.01 does not divide 1.0 exactly in binary, the last value set can fall just
                // below zero rather than landing on it.
                while (volume > 0.0f) {
                    volume -= 0.01;
                    soundPool.setVolume(bbStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same fade as BbStreamFadeTask, applied to the stream in activeStreamId.
     */
    public  class ActiveStreamFadeTask implements Runnable {
        @Override
        public void run() {
            // The stream id is read when the step runs, not when the task is posted. If the field
            // changes within those 80 ms, the newer stream is the one that fades.
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume -= 0.01;
                    soundPool.setVolume(activeStreamId, volume, volume);
                }
            }
        }
    }



    /**
     * Same fade as BbStreamFadeTask, applied to the stream in cHighStreamId.
     */
    public  class HighStreamFadeTask implements Runnable {
        @Override
        public void run() {
            // Delay the start of the fade-out
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume -= 0.01;
                    soundPool.setVolume(cHighStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * Same fade as BbStreamFadeTask, applied to the stream in bStreamIdAlt.
     */
    public  class AltStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume -= 0.01;
                    soundPool.setVolume(bStreamIdAlt, volume, volume);
                }
            }
        }
    }

    /**
     * Same fade as BbStreamFadeTask, applied to the stream in aStreamIdLow.
     */
    public  class LowStreamFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (volume > 0.0f) {
                    volume -= 0.01;
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }

}
