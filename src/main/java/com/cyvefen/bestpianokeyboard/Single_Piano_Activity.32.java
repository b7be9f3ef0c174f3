/*
 * Holds the sound state of a piano screen: several SoundPool instances, the sample and stream ids
 * loaded into them, and playback settings. The inner runnables load two release samples, send a
 * popup menu choice to one of two playlist setters, and fade a playing stream. Each fade task
 * reads its stream id field from the enclosing activity when the step runs, so that field must
 * hold the stream to silence by then.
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

import java.io.File;

// Sound loading, touch handling for the keys and pads, and the timed volume fade tasks.
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h
{
    public int altSoundId;
    public int drumSoundId;
    /**
     * Four separate pools: the loader fills releaseSoundPool, the bass and drum fades change
     * streams in primarySoundPool, and the note fade changes a stream in secondarySoundPool.
     */
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public int cowbellSoundId;
    public int pianoSoundId;
    public int sustainSoundId;
    public int playMode;
    public int keySustainSoundId;
    public int recordSoundId;
    public int altSoundBase;
    public int sustainState;
    public Button keyButton4;
    public ImageView backgroundView;
    public int slideState;
    public float volumeHigh;
    public boolean keyHeld;
    public File soundFile;
    public int touchState2;
    public int noteOffset;
    public int altPressMode;
    public float touchX;
    public int altNoteTrack;
    public Button keyButton24;
    public String instrumentName2;
    public float touchY;
    public int currentSoundId2;
    public int cKeySoundId;
    public Button keyButton19;
    public int drumSoundA;
    public float lowKeyRate = 0.6250F;
    public float baseRate = 0.5610F;
    public float drumVolume = 0.528F;
    public float highKeyRate = 1.25F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public int touchState;

    /**
     * Queues two samples into releaseSoundPool at priority 1 and stores the returned ids in
     * altSoundId and releaseSoundId.
     */
    public class SoundLoader implements Runnable
    {
        @Override
        public void run()
        {
            Single_Piano_Activity.this.altSoundId = Single_Piano_Activity.this.releaseSoundPool.load(Single_Piano_Activity.this.getApplicationContext(), Single_Piano_Activity.this.c3SmallSample, 1);
            Single_Piano_Activity.this.releaseSoundId = Single_Piano_Activity.this.releaseSoundPool.load(Single_Piano_Activity.this.getApplicationContext(), Single_Piano_Activity.this.c4SmallSample, 1);
            try
            {
                // Blocks whichever thread runs this task for 200 ms after both loads are queued.
                Thread.sleep(200L);

                return;
            }
            catch (InterruptedException e)
            {
                // An interrupt cuts the wait short; the stack trace is printed and the task ends
                // with both ids already set.
                e.printStackTrace();
                return;
            }
        }
    }

    @SuppressLint({"RestrictedApi"})
    public class PlaylistMenuListener implements b.b.g.i.g.a_2
    {
        public final View anchorView;

        public PlaylistMenuListener(View anchor)
        {
            this.anchorView = anchor;
        }

        @Override
        public boolean a(b.b.g.i.g menu, MenuItem item)
        {
            // Items other than the two playlist entries return false, so the menu does not treat
            // them as handled.
            switch (item.getItemId())
            {
                default:
                    return false;
                case R.id.music_dir:
                    Single_Piano_Activity.this.setMusicPlaylist(this.anchorView);
                    return true;
                // This case has no body, so control leaves the switch and reaches the records
                // playlist call below.
                case R.id.my_records:
            }
            Single_Piano_Activity.this.setMyRecordsPlaylist(this.anchorView);
            return true;
        }

        // Closing the menu needs no action here.
        @Override
        public void b(b.b.g.i.g menu) {}
    }
    public class BassFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            // The no-argument Handler binds to the looper of the thread calling run, so that
            // thread must have one; the fade step starts 80 ms later.
            new Handler().postDelayed(new BassFadeStep(), 80L);
        }

        public class BassFadeStep implements Runnable
        {
            /**
             * Each new step object starts at full volume, so every posted fade begins from 1.0.
             */
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // Lowers the volume in steps of 0.01 within this one call, about 100 setVolume
                // calls, until it is no longer above zero; both channels get the same value.
                while (fadeVolume > 0.0F)
                {
                    fadeVolume = (float)(fadeVolume - 0.01D);
                    primarySoundPool.setVolume(drumStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class FadeDrumAltOutTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new FadeDrumAltOutStep(), 80L);
        }

        public class FadeDrumAltOutStep implements Runnable
        {
            public float fadeVolume = 1.0F;

            @Override
            public void run()
            {
                // Same fade as the bass step, applied to pendingStreamId2 in primarySoundPool.
                while (fadeVolume > 0.0F)
                {
                    fadeVolume = (float)(fadeVolume - 0.01D);
                    primarySoundPool.setVolume(pendingStreamId2, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class NoteFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new NoteFadeStep(), 80L);
        }

        public class NoteFadeStep implements Runnable
        {
            public float volume = 1.0F;

            @Override
            public void run()
            {
                // Same 0.01-step fade, applied to noteStreamId in secondarySoundPool.
                while (volume > 0.0F)
                {
                    volume = (float)(volume - 0.01D);
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }
}
