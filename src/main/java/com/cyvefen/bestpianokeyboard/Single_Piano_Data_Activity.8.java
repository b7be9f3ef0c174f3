package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;

// This file is an excerpt of the Single_Piano_Data_Activity class. It holds the fields, the
// volume fade tasks for the stream handles, and the handler that switches the octave buttons to
// octaves six and seven, loading the matching samples and labels. Members used here and declared
// elsewhere in the class:
//   public SoundPool soundPool
//   public int bbStreamId
//   public int activeStreamId
//   public int cHighStreamId
//   public int aStreamIdLow
//   public int bStreamIdAlt
//   public void unloadSounds()
//   public void resetDefaultValues()
//   public void startBackgroundTasks()
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {

    public int pressureEnabled = 1;

    // UI Components
    public Button cKeyButton, dKeyButton, ebKeyButton, b4Key, blackKey6, blackKey7, blackKey8, blackKey9, a4Key, keyButtonD4, keyButtonE4, keyButtonC4;
    public Button blackKey1, blackKey2, blackKey3, b4fKey, f4Key, blackKey5, g4Key, blackKey11;
    public Button c3Key, d3Key, e3Key, f3Key, g3Key, aKeyButton, b3fKey, b3Key;
    public Button octave6Button, octave5Button, octave3Button, octave7Button;
    public SeekBar volumeSeekBar;

    public boolean isLoaded;

    // Sample resource ids for the current octave range
    public int lowLongSample, lowShortSample, highLongSample, highShortSample, defaultSoundId;

    public float blackKeyTop;

    // Selected instrument
    public String instrumentName;

    // Drum sample IDs
    public int drumC2Sharp, drumD2, drumE2Flat, drumE2, drumF2, drumF2Sharp, drumG2, drumG2Sharp, drumA2, drumB2Flat, drumB2;
    public int drumC3Sharp, drumD3, drumE3Flat, drumE3, drumF3, drumF3Sharp, drumSampleG5, drumG3Sharp, drumA3, drumB3Flat, drumB3;

    public int currentOctaveIndex = 0;
    public int b3FSAMPLEID;
    public int selectionIndex = 0;

    public void setOctave6and7(View view) {


        // Previously loaded samples are released before the sample fields are reassigned below, so
        // the old octave's sounds are not held alongside the new ones.
        unloadSounds();

        // UI Changes for Octaves
        octave6Button.setBackgroundResource(R.drawable.octave_button_focused);
        octave7Button.setBackgroundResource(R.drawable.octave_button_focused);
        keyButtonD4.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonE4.setBackgroundResource(R.drawable.octave_button_default);
        octave3Button.setBackgroundResource(R.drawable.octave_button_default);
        octave5Button.setBackgroundResource(R.drawable.octave_button_default);
        keyButtonC4.setBackgroundResource(R.drawable.octave_button_default);

        // Sound Setup Based on Instrument
        if (instrumentName.equals("strings")) {
            // Sustained instruments get a long and a short sample for both the low and the high
            // half of the range. The low half uses the c7 files and the high half uses the c8
            // files.
            lowLongSample = R.raw.stc7_l;
            lowShortSample = R.raw.stc7_s;
            highLongSample = R.raw.stc8_l;
            highShortSample = R.raw.stc8_s;
        } else if (instrumentName.equals("allegrostrings")) {
            lowLongSample = R.raw.strings_allegro_c7_l;
            lowShortSample = R.raw.strings_allegro_c7_s;
            highLongSample = R.raw.strings_allegro_c8_l;
            highShortSample = R.raw.strings_allegro_c8_s;
        } else if (instrumentName.equals("tremolostrings")) {
            lowLongSample = R.raw.stringstremolo_c7_l;
            lowShortSample = R.raw.stringstremolo_c7_s;
            highLongSample = R.raw.stringstremolo_c8_l;
            highShortSample = R.raw.stringstremolo_c8_s;
        } else if (instrumentName.equals("synthstrings")) {
            lowLongSample = R.raw.stringsynth_c7_l;
            lowShortSample = R.raw.stringsynth_c7_s;
            highLongSample = R.raw.stringsynth_c8_l;
            highShortSample = R.raw.stringsynth_c8_s;
        } else if (instrumentName.equals("violinquartet")) {
            lowLongSample = R.raw.violinquartet_c7_l;
            lowShortSample = R.raw.violinquartet_c7_s;
            highLongSample = R.raw.violinquartet_c8_l;
            highShortSample = R.raw.violinquartet_c8_s;
        } else if (instrumentName.equals("violinsolo")) {
            lowLongSample = R.raw.violinsolo_c7_l;
            lowShortSample = R.raw.violinsolo_c7_s;
            highLongSample = R.raw.violinsolo_c8_l;
            highShortSample = R.raw.violinsolo_c8_s;
        } else if (instrumentName.equals("orchestrahorn")) {
            lowLongSample = R.raw.orchestrahorn_c7_l;
            lowShortSample = R.raw.orchestrahorn_c7_s;
            highLongSample = R.raw.orchestrahorn_c8_l;
            highShortSample = R.raw.orchestrahorn_c8_s;
        } else if (instrumentName.equals("orchestraoboe")) {
            lowLongSample = R.raw.orchestraoboe_c7_l;
            lowShortSample = R.raw.orchestraoboe_c7_s;
            highLongSample = R.raw.orchestraoboe_c8_l;
            highShortSample = R.raw.orchestraoboe_c8_s;
        } else if (instrumentName.equals("violin")) {
            lowLongSample = R.raw.vc7_l;
            lowShortSample = R.raw.vc7_s;
            highLongSample = R.raw.vc8_l;
            highShortSample = R.raw.vc8_s;
        } else if (instrumentName.equals("cello")) {
            lowLongSample = R.raw.cc7_l;
            lowShortSample = R.raw.cc7_s;
            highLongSample = R.raw.cc8_l;
            highShortSample = R.raw.cc8_s;
        } else {
            // These instruments set only lowLongSample and highLongSample. lowShortSample and
            // highShortSample keep whatever values they held before this call.
            if (instrumentName.equals("pizzicato")) {
                lowLongSample = R.raw.pzc7;
                highLongSample = R.raw.pzc8;
            } else if (instrumentName.equals("hitorchestra")) {
                lowLongSample = R.raw.hc7;
                highLongSample = R.raw.hc8;
            } else if (instrumentName.equals("grandpiano")) {
                lowLongSample = R.raw.gpiano_c7;
                highLongSample = R.raw.gpiano_c8;
            } else if (instrumentName.equals("midigrand")) {
                lowLongSample = R.raw.midigrand_c7;
                highLongSample = R.raw.midigrand_c8;
            } else if (instrumentName.equals("brightpiano")) {
                lowLongSample = R.raw.pabr_c7_l;
                highLongSample = R.raw.pabr_c8_l;
            } else if (instrumentName.equals("warmpiano")) {
                lowLongSample = R.raw.warmgrand_c7;
                highLongSample = R.raw.warmgrand_c8;
            } else if (instrumentName.equals("honkytonkpiano")) {
                lowLongSample = R.raw.honkytonk_c7;
                highLongSample = R.raw.honkytonk_c8;
            } else if (instrumentName.equals("octavepiano")) {
                lowLongSample = R.raw.octpiano1_c7;
                highLongSample = R.raw.octpiano1_c8;
            } else {
                if (instrumentName.equals("drums")) {
                    // Drums do not use the low/high short pair. Instead every semitone has its own
                    // sample. The low half takes the octave-6 files, from drc6 through drb6. The
                    // high half starts at drc7 and takes the octave-7 files.
                    lowLongSample = R.raw.drc6;
                    drumC2Sharp = R.raw.drc6s;
                    drumD2 = R.raw.drd6;
                    drumE2Flat = R.raw.dre6f;
                    drumE2 = R.raw.dre6;
                    drumF2 = R.raw.drf6;
                    drumF2Sharp = R.raw.drf6s;
                    drumG2 = R.raw.drg6;
                    drumG2Sharp = R.raw.drg6s;
                    drumA2 = R.raw.dra6;
                    drumB2Flat = R.raw.drb6f;
                    drumB2 = R.raw.drb6;
                    highLongSample = R.raw.drc7;
                    drumC3Sharp = R.raw.drc7s;
                    drumD3 = R.raw.drd7;
                    drumE3Flat = R.raw.dre7f;
                    drumE3 = R.raw.dre7;
                    drumF3 = R.raw.drf7;
                    drumF3Sharp = R.raw.drf7s;
                    // drumSampleG5 holds the octave-7 G sample here, despite its name.
                    drumSampleG5 = R.raw.drg7;
                    drumG3Sharp = R.raw.drg7s;
                    drumA3 = R.raw.dra7;
                    drumB3Flat = R.raw.drb7f;
                    drumB3 = R.raw.drb7;
                } else if (instrumentName.equals("brass")) {
                    lowLongSample = R.raw.brc7_l;
                    lowShortSample = R.raw.brc7_s;
                    highLongSample = R.raw.brc8_l;
                    highShortSample = R.raw.brc8_s;
                } else if (instrumentName.equals("trumpet")) {
                    lowLongSample = R.raw.trc7_l;
                    lowShortSample = R.raw.trc7_s;
                    highLongSample = R.raw.trc8_l;
                    highShortSample = R.raw.trc8_s;
                } else if (instrumentName.equals("tenorsax")) {
                    lowLongSample = R.raw.sxc7_l;
                    lowShortSample = R.raw.sxc7_s;
                    highLongSample = R.raw.sxc8_l;
                    highShortSample = R.raw.sxc8_s;
                } else if (instrumentName.equals("tenorsaxduet")) {
                    lowLongSample = R.raw.sxt_c7_l;
                    lowShortSample = R.raw.sxt_c7_s;
                    highLongSample = R.raw.sxt_c8_l;
                    highShortSample = R.raw.sxt_c8_s;
                } else if (instrumentName.equals("flute")) {
                    lowLongSample = R.raw.flc7_l;
                    lowShortSample = R.raw.flc7_s;
                    highLongSample = R.raw.flc8_l;
                    highShortSample = R.raw.flc8_s;
                } else if (instrumentName.equals("rotaryorgan")) {
                    lowLongSample = R.raw.orgr_c7_l;
                    lowShortSample = R.raw.orgr_c7_s;
                    highLongSample = R.raw.orgr_c8_l;
                    highShortSample = R.raw.orgr_c8_s;
                } else if (instrumentName.equals("jazzorgan1")) {
                    lowLongSample = R.raw.organ_jazz1_c7_l;
                    lowShortSample = R.raw.organ_jazz1_c7_s;
                    highLongSample = R.raw.organ_jazz1_c8_l;
                    highShortSample = R.raw.organ_jazz1_c8_s;
                } else if (instrumentName.equals("churchorgan")) {
                    lowLongSample = R.raw.organ_church_c7_l;
                    lowShortSample = R.raw.organ_church_c7_s;
                    highLongSample = R.raw.organ_church_c8_l;
                    highShortSample = R.raw.organ_church_c8_s;
                } else if (instrumentName.equals("jazzorgan2")) {
                    lowLongSample = R.raw.organ_jazz2_c7_l;
                    lowShortSample = R.raw.organ_jazz2_c7_s;
                    highLongSample = R.raw.organ_jazz2_c8_l;
                    highShortSample = R.raw.organ_jazz2_c8_s;
                } else if (instrumentName.equals("rockorgan")) {
                    lowLongSample = R.raw.organ_rock_c7_l;
                    lowShortSample = R.raw.organ_rock_c7_s;
                    highLongSample = R.raw.organ_rock_c8_l;
                    highShortSample = R.raw.organ_rock_c8_s;
                } else if (instrumentName.equals("danceorgan")) {
                    lowLongSample = R.raw.organ_dance_c7_l;
                    lowShortSample = R.raw.organ_dance_c7_s;
                    highLongSample = R.raw.organ_dance_c8_l;
                    highShortSample = R.raw.organ_dance_c8_s;
                } else if (instrumentName.equals("epiano")) {
                    lowLongSample = R.raw.epiano_c7;
                    highLongSample = R.raw.epiano_c8;
                } else if (instrumentName.equals("epianofunk")) {
                    lowLongSample = R.raw.ep_funk_c7;
                    highLongSample = R.raw.ep_funk_c8;
                } else if (instrumentName.equals("epianosparkle")) {
                    lowLongSample = R.raw.ep_sparkle_c7;
                    highLongSample = R.raw.ep_sparkle_c8;
                } else if (instrumentName.equals("epianophase")) {
                    lowLongSample = R.raw.ep_phase_c7;
                    highLongSample = R.raw.ep_phase_c8;
                } else if (instrumentName.equals("epianogalaxy")) {
                    lowLongSample = R.raw.ep_galaxy_c7;
                    highLongSample = R.raw.ep_galaxy_c8;
                } else if (instrumentName.equals("epianojazzchorus")) {
                    lowLongSample = R.raw.ep_jazzchorus_c7;
                    highLongSample = R.raw.ep_jazzchorus_c8;
                } else if (instrumentName.equals("epianovintage")) {
                    lowLongSample = R.raw.ep_vintage_c7;
                    highLongSample = R.raw.ep_vintage_c8;
                } else if (instrumentName.equals("sitar")) {
                    lowLongSample = R.raw.sitar_c7;
                    highLongSample = R.raw.sitar_c8;
                } else if (instrumentName.equals("folkguitar")) {
                    lowLongSample = R.raw.gast1_c7_l;
                    highLongSample = R.raw.gast1_c8_l;
                } else if (instrumentName.equals("nylonguitar")) {
                    lowLongSample = R.raw.gan1_c7_l;
                    highLongSample = R.raw.gan1_c8_l;
                } else if (instrumentName.equals("cleanguitar")) {
                    lowLongSample = R.raw.gecl1_c7_l;
                    lowShortSample = R.raw.gecl1_c7_s;
                    highLongSample = R.raw.gecl1_c8_l;
                    highShortSample = R.raw.gecl1_c8_s;
                } else if (instrumentName.equals("crunchguitar")) {
                    lowLongSample = R.raw.gecr1_c7_l;
                    lowShortSample = R.raw.gecr1_c7_s;
                    highLongSample = R.raw.gecr1_c8_l;
                    highShortSample = R.raw.gecr1_c8_s;
                } else if (instrumentName.equals("tremologuitar")) {
                    lowLongSample = R.raw.gatrm1_c7_l;
                    lowShortSample = R.raw.gatrm1_c7_s;
                    highLongSample = R.raw.gatrm1_c8_l;
                    highShortSample = R.raw.gatrm1_c8_s;
                } else if (instrumentName.equals("accordion")) {
                    lowLongSample = R.raw.acc1_c7_l;
                    lowShortSample = R.raw.acc1_c7_s;
                    highLongSample = R.raw.acc1_c8_l;
                    highShortSample = R.raw.acc1_c8_s;
                } else if (instrumentName.equals("bandoneon")) {
                    lowLongSample = R.raw.acc2_c7_l;
                    lowShortSample = R.raw.acc2_c7_s;
                    highLongSample = R.raw.acc2_c8_l;
                    highShortSample = R.raw.acc2_c8_s;
                } else if (instrumentName.equals("synthbrass")) {
                    lowLongSample = R.raw.sybr_c7_l;
                    lowShortSample = R.raw.sybr_c7_s;
                    highLongSample = R.raw.sybr_c8_l;
                    highShortSample = R.raw.sybr_c8_s;
                } else if (instrumentName.equals("synthsaw")) {
                    lowLongSample = R.raw.sysw_c7_l;
                    lowShortSample = R.raw.sysw_c7_s;
                    highLongSample = R.raw.sysw_c8_l;
                    highShortSample = R.raw.sysw_c8_s;
                } else if (instrumentName.equals("choirahh") || instrumentName.equals("choirooh")) {
                    lowLongSample = R.raw.vox1_c7_l;
                    lowShortSample = R.raw.vox1_c7_s;
                    highLongSample = R.raw.vox1_c8_l;
                    highShortSample = R.raw.vox1_c8_s;
                } else if (instrumentName.equals("electricbass")) {
                    lowLongSample = R.raw.gelb_c7_l;
                    lowShortSample = R.raw.gelb_c7_s;
                    highLongSample = R.raw.gelb_c8_l;
                    highShortSample = R.raw.gelb_c8_s;
                } else if (instrumentName.equals("arcbass")) {
                    lowLongSample = R.raw.garb_c7_l;
                    lowShortSample = R.raw.garb_c7_s;
                    highLongSample = R.raw.garb_c8_l;
                    highShortSample = R.raw.garb_c8_s;
                } else if (instrumentName.equals("harp")) {
                    lowLongSample = R.raw.harp_c7_l;
                    highLongSample = R.raw.harp_c8_l;
                } else if (instrumentName.equals("xylophone")) {
                    lowLongSample = R.raw.xylop_c7_l;
                    highLongSample = R.raw.xylop_c8_l;
                } else if (instrumentName.equals("vibraphone")) {
                    lowLongSample = R.raw.vibrpn_c7_l;
                    highLongSample = R.raw.vibrpn_c8_l;
                } else if (instrumentName.equals("musicbox")) {
                    lowLongSample = R.raw.musbox_c7;
                    highLongSample = R.raw.musbox_c8;
                } else if (instrumentName.equals("steeldrums")) {
                    lowLongSample = R.raw.stldr_c7;
                    highLongSample = R.raw.stldr_c8;
                }
                startBackgroundTasks();
            }
            startBackgroundTasks();
        }

        // This call is reached for every instrument name, including names that match no branch.
        startBackgroundTasks();

        // Key labels are shifted to match the new range. The first twelve keys read C6 through B6
        // and the next twelve read C7 through B7. blackKey6 shows the top C8.
        c3Key.setText(R.string.C6_key_txt);
        blackKey1.setText(R.string.C6s_key_txt);
        d3Key.setText(R.string.D6_key_txt);
        blackKey2.setText(R.string.E6f_key_txt);
        e3Key.setText(R.string.E6_key_txt);
        f3Key.setText(R.string.F6_key_txt);
        blackKey3.setText(R.string.F6s_key_txt);
        g3Key.setText(R.string.G6_key_txt);
        blackKey5.setText(R.string.G6s_key_txt);
        aKeyButton.setText(R.string.A6_key_txt);
        b3fKey.setText(R.string.B6f_key_txt);
        b3Key.setText(R.string.B6_key_txt);
        cKeyButton.setText(R.string.C7_key_txt);
        blackKey7.setText(R.string.C7s_key_txt);
        dKeyButton.setText(R.string.D7_key_txt);
        blackKey8.setText(R.string.E7f_key_txt);
        ebKeyButton.setText(R.string.E7_key_txt);
        f4Key.setText(R.string.F7_key_txt);
        blackKey11.setText(R.string.F7s_key_txt);
        g4Key.setText(R.string.G7_key_txt);
        blackKey9.setText(R.string.G7s_key_txt);
        a4Key.setText(R.string.A7_key_txt);
        b4fKey.setText(R.string.B7f_key_txt);
        b4Key.setText(R.string.B7_key_txt);
        blackKey6.setText(R.string.C8_key_txt);
        // Defaults are reset only after the samples and labels have been updated.
        resetDefaultValues();
    }

    /**
     * BbStreamFadeTask fades the stream held in bbStreamId. The fade starts 80 ms after this task
     * runs. bbStreamId is read when each step executes, not when the task is created, so a newer
     * stream id stored in the meantime is the one that gets faded.
     */
    public class BbStreamFadeTask implements Runnable {


        @Override public void run() {

            // new Handler() with no arguments binds to the calling thread's Looper. This task must
            // therefore run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        // Lowers the stream volume step by step down to silence
        public class FadeStep implements Runnable {

            /**
             * Each FadeStep instance starts at full volume. Because the starting level is fixed,
             * an instance cannot resume a fade from a lower level.
             */
            public float volume = 1.0F;

            @Override public void run() {

                // All steps run in this single call with no pause between them. Starting from 1.0
                // and subtracting 0.01 each time takes about 100 setVolume calls to reach zero.
                // The loop stops once volume is at or below 0, so the last value sent may be a
                // tiny float just under zero.
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(bbStreamId, volume, volume);
                }
            }
        }
    }
    /**
     * CHighStreamFadeTask is the same delayed fade applied to cHighStreamId.
     */
    public class CHighStreamFadeTask implements Runnable {


        @Override public void run() {
            // The Handler binds to the calling thread's Looper, so the task must be run from a
            // thread that has one.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        // Lowers the stream volume step by step down to silence
        public class FadeStep implements Runnable {
            public float volume = 1.0F;
            @Override public void run() {
                // About 100 steps of 0.01 are applied in one pass, taking the volume from 1.0 down
                // to 0 or just below.
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(cHighStreamId, volume, volume);
                }
            }
        }
    }
    /**
     * ActiveStreamFadeTask is the same delayed fade applied to whatever id activeStreamId holds
     * when the step runs.
     */
    public class ActiveStreamFadeTask implements Runnable {
        @Override public void run() {
            // The Handler binds to the calling thread's Looper. The fade begins 80 ms after this
            // call.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        // Lowers the stream volume step by step down to silence
        public class FadeStep implements Runnable {
            public float volume = 1.0F;
            @Override public void run() {
                // The whole descent from 1.0 runs synchronously inside this one posted step.
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(activeStreamId, volume, volume);
                }
            }
        }
    }

    /**
     * AStreamLowFadeTask is the same delayed fade applied to aStreamIdLow.
     */
    public class AStreamLowFadeTask implements Runnable {

        @Override
        public void run() {
            // The Handler binds to the calling thread's Looper, so the task must be run from a
            // thread that has one.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        /**
         * FadeStep lowers aStreamIdLow from full volume to silence in 0.01 steps during a single
         * run.
         */
        public class FadeStep implements Runnable {

            public float volume = 1.0F;
            @Override
            public void run() {
                // Roughly 100 iterations are needed, since 1.0 / 0.01 = 100. Float rounding can
                // add or drop one iteration.
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(aStreamIdLow, volume, volume);
                }
            }
        }
    }
    /**
     * BStreamAltFadeTask is the same delayed fade applied to bStreamIdAlt.
     */
    public class BStreamAltFadeTask implements Runnable {

        @Override
        public void run() {
            // The Handler binds to the calling thread's Looper. The fade begins 80 ms after this
            // call.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        /**
         * FadeStep lowers bStreamIdAlt from full volume to silence in 0.01 steps during a single
         * run.
         */
        public class FadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {
                // Both channels receive the same value, so the stereo balance stays even
                // throughout the fade.
                while (volume > 0f) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(bStreamIdAlt, volume, volume);
                }
            }
        }
    }



}
