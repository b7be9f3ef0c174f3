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
    public float keyRateA;
    public int drumSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public int cowbellSoundId;
    public int pianoSoundId;
    public int sustainSoundId;
    public int padStreamId;
    public int playMode;
    public int keySustainSoundId;
    public int recordSoundId;
    public int altSoundBase;
    public int sustainState;
    public int padSustainSoundId;
    public boolean padPlaying;
    public Button keyButton4;
    public int keyState;
    public boolean padSustainPlaying;
    public boolean fadeStream6Flag;
    public ImageView backgroundView;
    public int slideState;
    public float volumeHigh;
    public boolean keyHeld;
    public File soundFile;
    public int altKeySoundId;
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
     * Loads two small samples into releaseSoundPool and stores their ids. The 200 ms sleep happens
     * after both load calls have been issued. An interrupt only prints the stack trace.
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
                Thread.sleep(200L);

                return;
            }
            catch (InterruptedException e)
            {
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
            // R.id.my_records has no return of its own, so it falls out of the switch into
            // setMyRecordsPlaylist below. Any other id returns false.
            switch (item.getItemId())
            {
                default:
                    return false;
                case R.id.music_dir:
                    Single_Piano_Activity.this.setMusicPlaylist(this.anchorView);
                    return true;
                case R.id.my_records:
            }
            Single_Piano_Activity.this.setMyRecordsPlaylist(this.anchorView);
            return true;
        }

        @Override
        public void b(b.b.g.i.g menu) {}
    }
    /**
     * Each fade task posts its step 80 ms later on a Handler bound to the calling thread's Looper,
     * so it must be started from a thread that has one.
     */
    public class BassFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new BassFadeStep(), 80L);
        }

        public class BassFadeStep implements Runnable
        {
            public float fadeVolume = 1.0F;

            @Override
            public void run() {
                // The loop lowers the volume in steps of 0.01 inside one run call. That is about
                // 100 setVolume calls, and the loop stops once the value is no longer above zero,
                // possibly slightly negative because of float rounding.
                while (fadeVolume > 0.0F)
                {
                    fadeVolume = (float)(fadeVolume - 0.01D);
                    // The stream id is read when the step runs, not when it is posted, so the fade
                    // applies to whichever stream the field holds 80 ms later.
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
                while (fadeVolume > 0.0F)
                {
                    fadeVolume = (float)(fadeVolume - 0.01D);
                    primarySoundPool.setVolume(pendingStreamId2, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class BankFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new BankFadeStep(), 80L);
        }

        public class BankFadeStep implements Runnable
        {
            public float volume = 1.0F;

            @Override
            public void run()
            {
                while (volume > 0.0F)
                {
                    volume = (float)(volume - 0.01D);
                    // bankSelection is passed as a stream id to secondarySoundPool.
                    secondarySoundPool.setVolume(bankSelection, volume, volume);
                }
            }
        }
    }

    public class FadeSustainTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new FadeSustainLoop(), 80L);
        }

        public class FadeSustainLoop implements Runnable
        {
            public float fadeVolume = 1.0F;

            @Override
            public void run()
            {
                while (fadeVolume > 0.0F)
                {
                    fadeVolume = (float)(fadeVolume - 0.01D);
                    secondarySoundPool.setVolume(sustainStreamId, fadeVolume, fadeVolume);
                }
            }
        }
    }

    public class KeyE4FadeTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new KeyE4FadeLoop(), 80L);
        }

        public class KeyE4FadeLoop implements Runnable
        {
            public float volume = 1.0F;

            @Override
            public void run()
            {
                while (volume > 0.0F)
                {
                    volume = (float)(volume - 0.01D);
                    primarySoundPool.setVolume(keyE4StreamId, volume, volume);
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
                while (volume > 0.0F)
                {
                    volume = (float)(volume - 0.01D);
                    secondarySoundPool.setVolume(noteStreamId, volume, volume);
                }
            }
        }
    }

    public class KeySoundAltFadeTask implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new KeySoundAltFadeLoop(), 80L);
        }

        public class KeySoundAltFadeLoop implements Runnable
        {
            public float currentVolume = 1.0F;

            @Override
            public void run()
            {
                while (currentVolume > 0.0F)
                {
                    currentVolume = (float)(currentVolume - 0.01D);
                    secondarySoundPool.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }
    }

    public class PianoKeyTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            float pressure = event.getPressure();
            int action = event.getAction();
            // Action codes follow MotionEvent: 0 is down, 1 is up, 2 is move and 3 is cancel. A
            // down on the drums plays a stroke here and then goes on through the piano setup
            // below, so a single down can start more than one stream.
            if (action == 0)
            {
                if (Single_Piano_Activity.this.instrumentName2.equals("drums"))
                {
                    keyRateA = (1.0F);
                    currentSoundId2 = cowbellSoundId;
                    if(!muted)
                    {
                        // the sustain sound stays as set before
                        int drumSustain = keySustainSoundId;
                    }
                    // Pressure scaling only applies when pressureMode is 1 and the reading is
                    // under 0.04. For example, 0.02 × 37.5 gives a volume of 0.75, and the top of
                    // the range, 0.04, gives 1.5. Readings of 0.04 or more leave pressureVolume at
                    // its last value, which starts at 1.0.
                    if (pressureMode == 1 && pressure < 0.04F)
                    {
                        pressureVolume = pressure * 37.5F;
                    }
                    // The stream id is kept in recordSoundId, and fadeStream3Flag marks that
                    // stream as open for a later fade.
                    recordSoundId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, keyRateA);
                    fadeStream3Flag = true;
                    if(!muted)
                    {
                        // The sustain layer is played only when not muted and always uses
                        // secondaryVolume. Its stream id goes to keySustainStreamId.
                        keySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, keyRateA);
                        sustainPlaying = true;
                    }
                }
                // These settings replace the drum rate and sound set above. The play further down
                // then uses the piano sample at pitchFifteenSixteenths.
                keyRateA = (pitchFifteenSixteenths);
                currentSoundId2 = pianoSoundId;
                if(!muted)
                {
                    sustainSoundId = altSoundBase;
                    if (pressureMode == 1 && pressure < 0.04F)
                    {
                        pressureVolume = pressure * 37.5F;
                    }
                }
                if (pressureMode == 1 && pressure < 0.04F)
                {
                    pressureVolume = pressure * 37.5F;
                }
            }
            // When drumsMuted is false, this overrides the sound and rate chosen above with
            // altKeySoundId at 0.9375.
            if (!drumsMuted)
            {
                currentSoundId2 = altKeySoundId;
                keyRateA = (0.9375F);
                if(!muted)
                {
                    sustainSoundId = altNoteTrack;
                    if (pressureMode == 1 && pressure < 0.04F)
                    {
                        pressureVolume = pressure * 37.5F;
                    }
                }
                if (pressureMode == 1 && pressure < 0.04F)
                {
                    pressureVolume = pressure * 37.5F;
                }
            }
            // This play sits outside the action checks, so it runs on every touch event that
            // reaches this point, including moves and ups, using whatever sound, volume and rate
            // are set at that time.
            recordSoundId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, keyRateA);
            fadeStream3Flag = true;
            if(!muted)
            {
                keySustainStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, keyRateA);
                sustainPlaying = true;
            }
            int currentAction = event.getAction();
            // On a move, touchState2 set to 1 stops slide handling. playKeyWithSustain runs only
            // if touchState was already non-zero, and touchState is then set to 1 so later moves
            // keep sliding.
            if (currentAction == 2)
            {
                if (touchState2 != 1)
                {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    double keyX = keyButton25.getX();
                    double keyWidth = keyButton25.getWidth();
                    // keyEdge and nextKeyEdge are derived from the key buttons' positions and
                    // widths with a factor of 0.125. nextKeyOrder is computed but not read
                    // afterwards.
                    double keyEdge = c.a.a.a.a_2.a(keyWidth, keyWidth, keyWidth, 0.125, keyX, keyX, keyX);
                    if (touchX > keyEdge)
                    {
                        double nextKeyX = keyButton22.getX();
                        double nextKeyWidth = keyButton22.getWidth();
                        double nextKeyEdge = c.a.a.a.a_2.b(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.125, nextKeyX, nextKeyX, nextKeyX);
                        int nextKeyOrder = touchX > nextKeyEdge ? 1 : touchX == nextKeyEdge ? 0 : -1;
                    }
                    if (touchState != 0)
                    {
                        playKeyWithSustain();
                    }
                    touchState = 1;
                    onKeySlide();
                }
            }
            else if (event.getAction() == 1)
            {
                // On release, resetPlayback can run several times along one path. With
                // altPressMode not 1 and touchState not 0, it runs at each nesting level.
                if (altPressMode != 1)
                {
                    if (touchState != 0)
                    {
                        if (playMode != 1)
                        {
                            // The release sample is played only when playMode is not 1, and the
                            // pending fade on stream 3 follows it.
                            drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, keyRateA);
                            fadeStream3IfPending();
                        }
                        if (sustainState != 1)
                        {
                            if(!muted)
                            {
                                // The release layer is played only when sustainState is not 1 and
                                // the sound is not muted.
                                releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, keyRateA);
                                fadeStream6IfPending();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        fadeStream3IfPending();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    fadeStream3IfPending();
                }
                resetPlayback();
            }
            // On cancel, both pending fades are started so no stream is left at full volume.
            if (event.getAction() == 3)
            {
                fadeStream3IfPending();
                fadeStream6IfPending();
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }

    /**
     * This mirrors PianoKeyTouchListener for the pad: the same action codes, pressure scaling and
     * release flow, but with the pad's own samples and fades.
     */
    public class DrumPadPressureListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            float pressure = event.getPressure();
            int action = event.getAction();
            if (action == 0)
            {
                // A drums down plays drumSoundA at rate 1.0 and then goes on to play altKeySoundId
                // at drumVolume (0.528), so the down starts two primary streams.
                if (Single_Piano_Activity.this.instrumentName2.equals("drums"))
                {

                    volumeHigh = (1.0F);
                    currentSoundId2 = drumSoundA;
                    if(!muted)
                    {
                        sustainSoundId = padSustainSoundId;
                    }
                    if (pressureMode == 1 && pressure < 0.04F)
                    {
                        pressureVolume = pressure * 37.5F;
                    }
                    padStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, volumeHigh);
                    padPlaying = true;
                    if(!muted)
                    {
                        // The secondary stream id is stored in noteOffset.
                        noteOffset = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, volumeHigh);
                        padSustainPlaying = true;
                    }
                }
                volumeHigh = (drumVolume);
                currentSoundId2 = altKeySoundId;
                // sustainSoundId is not changed here, so the second play reuses the sustain sound
                // chosen earlier, which may be padSustainSoundId from the drum branch.
                if(!muted)
                {
                    // the sustain sound stays as set before
                    int padSustain = altNoteTrack;
                }
                if (pressureMode == 1 && pressure < 0.04F)
                {
                    pressureVolume = pressure * 37.5F;
                }
                padStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, volumeHigh);
                padPlaying = true;
                if(!muted)
                {
                    noteOffset = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, volumeHigh);
                    padSustainPlaying = true;
                }
            }
            if (event.getAction() == 2)
            {
                if (touchState2 != 1)
                {
                    touchX = event.getRawX();
                    touchY = event.getY();
                    // Slide handling fires only while the raw touch x is at or left of
                    // keyButton4's x. playKeyA4 plays only when touchState was already non-zero.
                    if (touchX <= keyButton4.getX())
                    {
                        if (touchState != 0)
                        {
                            playKeyA4();
                        }
                        touchState = 1;
                        onKeySlide();
                    }
                }
            }
            else if (event.getAction() == 1)
            {
                if (altPressMode != 1)
                {
                    if (touchState != 0)
                    {
                        if (playMode != 1)
                        {
                            // On release, cKeySoundId plays at the pad's current rate, and the
                            // tertiary fade is then started.
                            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, volumeHigh);
                            startTertiaryFade();
                        }
                        if (sustainState != 1)
                        {
                            if(!muted)
                            {
                                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, volumeHigh);
                                fadeReleaseStream();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (altPressMode != 0) {
                        startTertiaryFade();
                    }
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    startTertiaryFade();
                }
                resetPlayback();
            }
            if (event.getAction() == 3)
            {
                startTertiaryFade();
                fadeReleaseStream();
            }
            return false;
        }
    }


}
