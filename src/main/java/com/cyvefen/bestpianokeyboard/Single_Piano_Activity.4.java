package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {

    public int currentSoundId;
    public int sampleSetIndex;

 // c4long raw resource
    public int lowLongSample;
 // c4short raw resource
    public int lowShortSample;
 // c5long raw resource
    public int highLongSample;
 // c5short raw resource
    public int highShortSample;

    public String instrumentName2;

    public int octave;

    public int activeCount;
    public int instrumentCode;
    public int drumCSharp6;
    public int drumD6;
    public int drumDSharp6;
    public int drumF6;
    public int drumGSharp6;
    public int drumBFlat6;
    public int drumE6;
    public int drumFSharp6;
    public int drumG6;
    public int drumA6;
    public int drumB6;
    public int drumCSharp7;
    public int drumD7;
    public int drumDSharp7;
    public int drumF7;
    public int drumGSharp7;
    public int drumBFlat7;
    public int drumE7;
    public int drumFSharp7;
    public int drumG7;
    public int drumA7;
    public int drumB7;
    public File soundFile;
    public android.widget.ImageView octaveButton1;
    public android.widget.ImageView octaveButton2;
    public android.widget.ImageView octaveButton3;
    public android.widget.ImageView octaveButton4;
    public android.widget.ImageView octaveButton5;
    public android.widget.ImageView octaveButton6;
    public android.widget.ImageView octaveButton7;

    /**
     * Resets the keyboard to octave 3 and picks the four C4/C5 sample resources for the name held
     * in instrumentName2. It then starts the key threads. instrumentName2 must not be null,
     * because the first equals call would throw a NullPointerException. A name that matches no
     * branch leaves every sample field as it was and still reaches the calls at the end.
     */
    public void loadInstrument() {        
        // The octave goes back to 3 on every instrument change, so the button highlights below
        // have to agree with it.
        octave = 3;
        // Buttons 2 and 3 both get the focused drawable and the other five get the default one.
        // Setting all seven clears any highlight left from an earlier octave choice.
        octaveButton3.setBackgroundResource(R.drawable.octave_button_focused);
        octaveButton2.setBackgroundResource(R.drawable.octave_button_focused);
        octaveButton1.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton6.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton7.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton4.setBackgroundResource(R.drawable.octave_button_default);
        octaveButton5.setBackgroundResource(R.drawable.octave_button_default);
              
        // The branches that end in return start the key threads themselves, so they skip the calls
        // at the bottom of the method. The branches with no return fall through to those shared
        // calls.
        if (instrumentName2.equals("strings")) {
                    lowLongSample = R.raw.stc4_l;
                         lowShortSample = R.raw.stc4_s;
                    highLongSample = R.raw.stc5_l;
                         highShortSample = R.raw.stc5_s;
            // Returning here keeps this branch from also running the calls at the end of the
            // method.
            startKeyThreads();
            return;
        }

        else if (instrumentName2.equals("allegrostrings")) {
                    lowLongSample = R.raw.strings_allegro_c4_l;
                         lowShortSample = R.raw.strings_allegro_c4_s;
                    highLongSample = R.raw.strings_allegro_c5_l;
                         highShortSample = R.raw.strings_allegro_c5_s; 
            startKeyThreads();
            return;
        }

        else if (instrumentName2.equals("tremolostrings")) {
                    lowLongSample = R.raw.stringstremolo_c4_l;
                         lowShortSample = R.raw.stringstremolo_c4_s;
                    highLongSample = R.raw.stringstremolo_c5_l;
                         highShortSample = R.raw.stringstremolo_c5_s;     
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("synthstrings")) {
            lowLongSample = R.raw.stringsynth_c4_l;
                 lowShortSample = R.raw.stringsynth_c4_s;
            highLongSample = R.raw.stringsynth_c5_l;
                 highShortSample = R.raw.stringsynth_c5_s;     
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("violin")) {
                    lowLongSample = R.raw.vc4_l;
                         lowShortSample = R.raw.vc4_s;
                    highLongSample = R.raw.vc5_l;
                         highShortSample = R.raw.vc5_s;
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("violinquartet")) {
            lowLongSample = R.raw.violinquartet_c4_l;
                 lowShortSample = R.raw.violinquartet_c4_s;
            highLongSample = R.raw.violinquartet_c5_l;
                 highShortSample = R.raw.violinquartet_c5_s;
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("violinsolo")) {
            lowLongSample = R.raw.violinsolo_c4_l;
                 lowShortSample = R.raw.violinsolo_c4_s;
            highLongSample = R.raw.violinsolo_c5_l;
                 highShortSample = R.raw.violinsolo_c5_s;
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("orchestrahorn")) {
            lowLongSample = R.raw.orchestrahorn_c4_l;
                 lowShortSample = R.raw.orchestrahorn_c4_s;
            highLongSample = R.raw.orchestrahorn_c5_l;
                 highShortSample = R.raw.orchestrahorn_c5_s;
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("orchestraoboe")) {
            lowLongSample = R.raw.orchestraoboe_c4_l;
                 lowShortSample = R.raw.orchestraoboe_c4_s;
            highLongSample = R.raw.orchestraoboe_c5_l;
                 highShortSample = R.raw.orchestraoboe_c5_s;
            startKeyThreads();
            return;
        }
        
                        
        else if (instrumentName2.equals("cello")) {
                    lowLongSample = R.raw.cc4_l;
                    lowShortSample = R.raw.cc4_s;
                    highLongSample = R.raw.cc5_l;
                    highShortSample = R.raw.cc5_s;
            startKeyThreads();
            return;
        }


        else if (instrumentName2.equals("pizzicato")) {
                    // Only the long samples are set for this instrument. lowShortSample and
                    // highShortSample keep whatever an earlier instrument left in them.
                    lowLongSample = R.raw.pzc4;
                    highLongSample = R.raw.pzc5;
            startKeyThreads();
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("hitorchestra")) {
            lowLongSample = R.raw.hc4;
            highLongSample = R.raw.hc5;
            startKeyThreads();
            startKeyThreads();
            return;
}

        else if (instrumentName2.equals("grandpiano")){
            // The piano-style voices here set only one sample per C, so the short-sample fields
            // are not touched.
            lowLongSample = R.raw.gpiano_c4;
                 highLongSample = R.raw.gpiano_c5;
            startKeyThreads();
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("midigrand")){
            lowLongSample = R.raw.midigrand_c4;
                 highLongSample = R.raw.midigrand_c5;
            startKeyThreads();
            startKeyThreads();
            return;
        }

        else if (instrumentName2.equals("brightpiano")) {
                    lowLongSample = R.raw.pabr_c4_l;
                    highLongSample = R.raw.pabr_c5_l;
            startKeyThreads();
            startKeyThreads();
            return;
        }

        else if (instrumentName2.equals("warmpiano")) {
                    lowLongSample = R.raw.warmgrand_c4;
                    highLongSample = R.raw.warmgrand_c5;
            startKeyThreads();
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("honkytonkpiano")) {
            lowLongSample = R.raw.honkytonk_c4;
            highLongSample = R.raw.honkytonk_c5;
            startKeyThreads();
            startKeyThreads();
            return;
        }
        
        else if (instrumentName2.equals("octavepiano")) {
            lowLongSample = R.raw.octpiano1_c4;
            highLongSample = R.raw.octpiano1_c5;
            startKeyThreads();
            startKeyThreads();
            return;
        }

        else if (instrumentName2.equals("trumpet")) {
                    // This branch and all the later ones have no return. They rely on the calls at
                    // the end of the method to start the key threads.
                    lowLongSample = R.raw.trc4_l;
                    lowShortSample = R.raw.trc4_s;
                    highLongSample = R.raw.trc5_l;
                    highShortSample = R.raw.trc5_s;
        }

        else if (instrumentName2.equals("brass")) {
                    lowLongSample = R.raw.brc4_l;
                    lowShortSample = R.raw.brc4_s;
                    highLongSample = R.raw.brc5_l;
                    highShortSample = R.raw.brc5_s;
        }

        else if (instrumentName2.equals("flute")) {
                    lowLongSample = R.raw.flc4_l;
                    lowShortSample = R.raw.flc4_s;
                    highLongSample = R.raw.flc5_l;
                    highShortSample = R.raw.flc5_s;
        }


        else if (instrumentName2.equals("tenorsax")) {
                    lowLongSample = R.raw.sxc4_l;
                    lowShortSample = R.raw.sxc4_s;
                    highLongSample = R.raw.sxc5_l;
                    highShortSample = R.raw.sxc5_s;
        }

        else if (instrumentName2.equals("tenorsaxduet")) {
            lowLongSample = R.raw.sxt_c4_l;
            lowShortSample = R.raw.sxt_c4_s;
            highLongSample = R.raw.sxt_c5_l;
            highShortSample = R.raw.sxt_c5_s;
        }
        
        else if (instrumentName2.equals("rotaryorgan")) {
            lowLongSample = R.raw.orgr_c4_l;
            lowShortSample = R.raw.orgr_c4_s;
            highLongSample = R.raw.orgr_c5_l;
            highShortSample = R.raw.orgr_c5_s;
        }
               
        else if (instrumentName2.equals("jazzorgan1")) {
            lowLongSample = R.raw.organ_jazz1_c4_l;
            lowShortSample = R.raw.organ_jazz1_c4_s;
            highLongSample = R.raw.organ_jazz1_c5_l;
            highShortSample = R.raw.organ_jazz1_c5_s;
                    
        }
        
        else if (instrumentName2.equals("churchorgan")) {
            lowLongSample = R.raw.organ_church_c4_l;
            lowShortSample = R.raw.organ_church_c4_s;
            highLongSample = R.raw.organ_church_c5_l;
            highShortSample = R.raw.organ_church_c5_s;
        }
        
        else if (instrumentName2.equals("jazzorgan2")) {
            lowLongSample = R.raw.organ_jazz2_c4_l;
            lowShortSample = R.raw.organ_jazz2_c4_s;
            highLongSample = R.raw.organ_jazz2_c5_l;
            highShortSample = R.raw.organ_jazz2_c5_s;
                    
        }
        
        else if (instrumentName2.equals("rockorgan")) {
            lowLongSample = R.raw.organ_rock_c4_l;
            lowShortSample = R.raw.organ_rock_c4_s;
            highLongSample = R.raw.organ_rock_c5_l;
            highShortSample = R.raw.organ_rock_c5_s;
        }
        
        else if (instrumentName2.equals("danceorgan")) {
            lowLongSample = R.raw.organ_dance_c4_l;
            lowShortSample = R.raw.organ_dance_c4_s;
            highLongSample = R.raw.organ_dance_c5_l;
            highShortSample = R.raw.organ_dance_c5_s;
            
        }

        else if (instrumentName2.equals("epiano")) {
            // The electric piano, guitar-without-short-sample and mallet voices set only the long
            // C4 and C5 samples, so the short fields keep their earlier values.
            lowLongSample = R.raw.epiano_c4;
            highLongSample = R.raw.epiano_c5;
        }
        
        else if (instrumentName2.equals("epianofunk")) {
            lowLongSample = R.raw.ep_funk_c4;
            highLongSample = R.raw.ep_funk_c5;
        }

        else if (instrumentName2.equals("epianosparkle")) {
            lowLongSample = R.raw.ep_sparkle_c4;
            highLongSample = R.raw.ep_sparkle_c5;
        }

        else if (instrumentName2.equals("epianophase")) {
            lowLongSample = R.raw.ep_phase_c4;
            highLongSample = R.raw.ep_phase_c5;
        }

        else if (instrumentName2.equals("epianogalaxy")) {
            lowLongSample = R.raw.ep_galaxy_c4;
            highLongSample = R.raw.ep_galaxy_c5;
        }

        else if (instrumentName2.equals("epianojazzchorus")) {
            lowLongSample = R.raw.ep_jazzchorus_c4;
            highLongSample = R.raw.ep_jazzchorus_c5;
        }
        
        else if (instrumentName2.equals("epianovintage")) {
            lowLongSample = R.raw.ep_vintage_c4;
            highLongSample = R.raw.ep_vintage_c5;
        }
        
        else if (instrumentName2.equals("sitar")) {
            lowLongSample = R.raw.sitar_c4;
            highLongSample = R.raw.sitar_c5;
        }
        
        else if (instrumentName2.equals("folkguitar")) {
            lowLongSample = R.raw.gast1_c4_l;
            highLongSample = R.raw.gast1_c5_l;
        }
        
        else if (instrumentName2.equals("nylonguitar")) {
            lowLongSample = R.raw.gan1_c4_l;
            highLongSample = R.raw.gan1_c5_l;
        }
        
        else if (instrumentName2.equals("cleanguitar")) {
            lowLongSample = R.raw.gecl1_c4_l;
            lowShortSample = R.raw.gecl1_c4_s;
            highLongSample = R.raw.gecl1_c5_l;
            highShortSample = R.raw.gecl1_c5_s;
        }
        
        else if (instrumentName2.equals("crunchguitar")) {
            lowLongSample = R.raw.gecr1_c4_l;
            lowShortSample = R.raw.gecr1_c4_s;
            highLongSample = R.raw.gecr1_c5_l;
            highShortSample = R.raw.gecr1_c5_s;
        }
                
        else if (instrumentName2.equals("tremologuitar")) {
            lowLongSample = R.raw.gatrm1_c4_l;
            lowShortSample = R.raw.gatrm1_c4_s;
            highLongSample = R.raw.gatrm1_c5_l;
            highShortSample = R.raw.gatrm1_c5_s;
        }
        
        else if (instrumentName2.equals("accordion")) {
            lowLongSample = R.raw.acc1_c4_l;
            lowShortSample = R.raw.acc1_c4_s;
            highLongSample = R.raw.acc1_c5_l;
            highShortSample = R.raw.acc1_c5_s;
        }
        
        else if (instrumentName2.equals("bandoneon")) {
            lowLongSample = R.raw.acc2_c4_l;
            lowShortSample = R.raw.acc2_c4_s;
            highLongSample = R.raw.acc2_c5_l;
            highShortSample = R.raw.acc2_c5_s;
        }
        
        else if (instrumentName2.equals("synthbrass")){
            lowLongSample = R.raw.sybr_c4_l;
            lowShortSample = R.raw.sybr_c4_s;
            highLongSample = R.raw.sybr_c5_l;
            highShortSample = R.raw.sybr_c5_s;
        }
        
        else if (instrumentName2.equals("synthsaw")){
            lowLongSample = R.raw.sysw_c4_l;
            lowShortSample = R.raw.sysw_c4_s;
            highLongSample = R.raw.sysw_c5_l;
            highShortSample = R.raw.sysw_c5_s;
        }
        
        else if (instrumentName2.equals("choirahh") || instrumentName2.equals("choirooh")) {
            lowLongSample = R.raw.vox1_c4_l;
            lowShortSample = R.raw.vox1_c4_s;
            highLongSample = R.raw.vox1_c5_l;
            highShortSample = R.raw.vox1_c5_s;
        }
        
        else if (instrumentName2.equals("electricbass")) {
            lowLongSample = R.raw.gelb_c4_l;
            lowShortSample = R.raw.gelb_c4_s;
            highLongSample = R.raw.gelb_c5_l;
            highShortSample = R.raw.gelb_c5_s;
        }
        
        else if (instrumentName2.equals("arcbass")) {
            lowLongSample = R.raw.garb_c4_l;
            lowShortSample = R.raw.garb_c4_s;
            highLongSample = R.raw.garb_c5_l;
            highShortSample = R.raw.garb_c5_s;
        }
        
        else if (instrumentName2.equals("harp")) {
            lowLongSample = R.raw.harp_c4_l;
            highLongSample = R.raw.harp_c5_l;
        }
        
        else if (instrumentName2.equals("xylophone")) {
            lowLongSample = R.raw.xylop_c4_l;
            highLongSample = R.raw.xylop_c5_l;
        }
        
        else if (instrumentName2.equals("vibraphone")) {
            lowLongSample = R.raw.vibrpn_c4_l;
            highLongSample = R.raw.vibrpn_c5_l;
        }
        
        else if (instrumentName2.equals("musicbox")) {
            lowLongSample = R.raw.musbox_c4;
            highLongSample = R.raw.musbox_c5;
        }
        
        else if (instrumentName2.equals("steeldrums")) {
            lowLongSample = R.raw.stldr_c4;
            highLongSample = R.raw.stldr_c5;
        }
        
                        
        else if (instrumentName2.equals("drums")) {
            // Drums use a separate sample for every semitone instead of pitch-shifting two C
            // samples. lowLongSample and highLongSample hold the two C hits, and the drum fields
            // fill in the twelve notes of each of the two octaves.
            lowLongSample = R.raw.drc3;
             // The resource names end in 3 and 4, but the fields are named for octaves 6 and 7.
             // The code pairs them one to one, for example drc3s goes to drumCSharp6.
             drumCSharp6 = R.raw.drc3s;
            drumD6 = R.raw.drd3;
            // The "e3f" resources (E flat) are stored in the DSharp fields because the two are the
            // same pitch. Likewise "b3f" is stored in the BFlat field.
            drumDSharp6 = R.raw.dre3f;
            drumE6 = R.raw.dre3;
            drumF6 = R.raw.drf3;
            drumFSharp6 = R.raw.drf3s;
            drumG6 = R.raw.drg3;
            drumGSharp6 = R.raw.drg3s;
            drumA6 = R.raw.dra3;
            drumBFlat6 = R.raw.drb3f;
            drumB6 = R.raw.drb3;
            // The higher drum octave starts at drc4. It lives in highLongSample, so code that
            // reads that field plays this hit for the top C.
            highLongSample = R.raw.drc4;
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
        }

        // Every branch without its own return ends up here, including a name that matched nothing.
        startKeyThreads();
        startKeyThreads();
        startKeyThreads();

    }
    
    /**
     * Each click flips loopEnabled and swaps the loop button drawable to match. ic_loop_focused
     * means looping is on and ic_loop means it is off.
     */
    public class LoopToggleListener implements View.OnClickListener {
        
        @Override
        public void onClick(View v) {

            // The drawable is set in the same branch as the flag, so the button always shows the
            // state just stored. loopButton has to be set before the first click.
            if(loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            }

            else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }

    }
