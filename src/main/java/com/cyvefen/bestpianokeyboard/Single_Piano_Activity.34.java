/*
 * Holds playback state for a piano screen as public fields: several SoundPool instances, stream
 * and sound IDs, rates, volumes and key buttons. Three nested task pairs fade out one stream each.
 * The outer Runnable posts an inner stepper 80 ms later, and the stepper lowers that stream's
 * volume from 1.0 toward zero. The first two fade streams on secondarySoundPool and the third on
 * primarySoundPool, so those pools and the stream IDs they read must be set before the tasks run.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import com.android.tools.r8.GeneratedOutlineSupport;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public c.b.b.a.a.x.a_2 adlistener;
    public int keyReleaseSoundId;
    public int drumSoundB;
    public SoundPool primarySoundPool;
    public SoundPool secondaryReleaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool releaseSoundPool;
    public boolean muted;
    public int fadeStreamIdA;
    public int crashSoundId;
    public int pianoStreamId;
    public int sustainSoundId;
    public int playMode;
    public int blackKeyStreamId;
    public int sustainState;
    public Button keyButton8;
    public Button keyButton7;
    public int activeKeyCount;
    public boolean fadeOutKeyPending;
    public boolean drumsEnabled;
    public int pendingStreamId;
    public int keySoundId;
    public int touchState2;
    public float fadeStartVolume;
    public int tapCount;
    public int altPressMode;
    public boolean fadeOutEnabled;
    public float currentRate;
    public String instrumentName2;
    public int currentSoundId2;
    public Button keyButton19;
    public Button keyButton20;
    /**
     * Default rates and volumes; SoundPool takes rates from 0.5 to 2.0 and volumes from 0.0 to
     * 1.0, and these starting values sit inside those ranges.
     */
    public float baseRate = 0.561F;
    public float keyVolumeHigh = 0.7916666F;
    public float pressureVolume = 1.0F;
    public float defaultRate = 1.3333F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public int touchState;
    public boolean drumsMuted;

    public class FadeOutFirstStream implements Runnable {
        @Override
        public void run() {
            // new Handler() binds to the calling thread's Looper, so run must execute on a thread
            // that has one, such as the main thread; the fade then starts 80 ms later on that same
            // thread.
            new Handler().postDelayed(new FirstStreamFader(), 80L);
        }

        public class FirstStreamFader implements Runnable {

            /**
             * Kept per instance, so each posted fader starts again from full volume.
             */
            public float fadeVolume = 1.0F;

            @Override
            public void run() {

                // Each pass lowers fadeVolume by 0.01 and applies it to both channels; starting at
                // 1.0 this takes about 100 passes, all inside this one call with no pause between
                // them, and stops once the float reaches zero or just below.
                while (
                        fadeVolume > 0F) {
                    fadeVolume -= 0.01;
                    secondarySoundPool.setVolume(pendingSoundIdB, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeNoteStreamTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }

        public class VolumeFadeStep implements Runnable {

            public float volume = 1.0F;

            @Override
            public void run() {

                // Steps the same way as FirstStreamFader, but on noteStreamId; the field is read
                // when each pass runs, so whatever ID it holds at that moment is the stream that
                // gets faded.
                while (
                        volume > 0F) {
                    volume -= 0.01;
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }

    public class BassFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new BassFadeStep(), 80L);
        }

        public class BassFadeStep implements Runnable {

            public float fadeVolume = 1.0F;

            @Override
            public void run() {

                // Fades drumStreamIdB on primarySoundPool, not on the secondary pool that the
                // other two faders use.
                while (
                        fadeVolume > 0F) {
                    fadeVolume -= 0.01;
                    primarySoundPool.setVolume(drumStreamIdB, fadeVolume, fadeVolume);
                }
            }
        }
    }
}
