package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import common.outline.shared.helpers.OutlinedCalls;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    public int chordRootStreamId;
    public int chordThirdSoundId;
    public boolean isNoteSounding;
    public int chordRootSoundId;
    public int releaseSoundIdB;
    public int releaseSoundIdA;
    public Button blackKeyButtonB;
    public int secondarySoundId;
    public SoundPool releaseSoundPool;
    public SoundPool soundPool;
    public String instrumentType;
    public Button ebKeyButton;
    public Button blackKeyButtonA;
    public int releaseMode;
    public SeekBar auxSeekBar;
    public int chordMode;
    public int auxSoundId;
    public int primarySoundId;
    public int fadeStreamIdD;
    public int chordThirdStreamId;
    public float auxRate;
    public int chordSecondStreamId;
    public float lowSecondRate = 0.5F;
    public float highSecondRate = 0.9375F;
    public float chordThirdRate = 0.593F;
    public float chordRootRate = 0.7916666F;
    public float noteVolume = 1.0F;
    public float drumVolume = 1.0F;
    public int pressureSensitive = 1;
    public int auxCounter = 0;

    // Fades out the stream fadeStreamIdA shortly after being started.
    public class FadeStreamA implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float level = 1.0F;

            @Override
            public void run() {
                // The level drops by 0.01 from 1.0, about 100 steps. All steps run within this one
                // call. Float rounding can leave the last value passed slightly below zero.
                while (level > 0.0F) {
                    level = (float) (level - 0.01);
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.soundPool.setVolume(activity.fadeStreamIdA, level, level);
                }
            }
        }
    }

    // Fades out the stream fadeStreamIdB shortly after being started.
    public class FadeStreamB implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float level = 1.0F;

            @Override
            public void run() {
                while (level > 0.0F) {
                    level = (float) (level - 0.01);
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.soundPool.setVolume(activity.fadeStreamIdB, level, level);
                }
            }
        }
    }

    // Fades out the stream fadeStreamIdC shortly after being started.
    public class FadeStreamC implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float level = 1.0F;

            @Override
            public void run() {
                while (level > 0.0F) {
                    level = (float) (level - 0.01);
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.soundPool.setVolume(activity.fadeStreamIdC, level, level);
                }
            }
        }
    }

    // Fades out the stream fadeStreamIdD shortly after being started.
    public class FadeStreamD implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float level = 1.0F;

            @Override
            public void run() {
                while (level > 0.0F) {
                    level = (float) (level - 0.01);
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.soundPool.setVolume(activity.fadeStreamIdD, level, level);
                }
            }
        }
    }

    public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer player) {
            // The player is started before the check, and isPlaying decides success. Only then is
            // the seek bar sized to getDuration and progress updates started.
            player.start();
            if (player.isPlaying()) {
                Single_Piano_Data_Activity.this.isPlayerReady = true;
                // Seeking to 0 after start makes playbackPosition begin at the start of the track.
                player.seekTo(0);
                Single_Piano_Data_Activity.this.playbackPosition = player.getCurrentPosition();
                Single_Piano_Data_Activity.this.playbackDuration = player.getDuration();
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                activity.playbackSeekBar.setMax(activity.playbackDuration);
                activity.playbackSeekBar.setOnSeekBarChangeListener(activity.new ProgressSeekListener());
                Single_Piano_Data_Activity.this.startProgressUpdates();
                return;
            }
            // If the player did not report playing, the ready flag and seek bar stay as they were.
            Single_Piano_Data_Activity.this.onPlaybackNotStarted();
        }
    }

    // Stops every stream of the current chord.
    public class StopChordTask implements Runnable {
        @Override
        public void run() {
            Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
            activity.soundPool.stop(activity.chordRootStreamId);
            Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
            activity1.soundPool.stop(activity1.chordSecondStreamId);
            Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
            activity2.soundPool.stop(activity2.chordThirdStreamId);
            Single_Piano_Data_Activity activity3 = Single_Piano_Data_Activity.this;
            activity3.soundPool.stop(activity3.chordFourthStreamId);
            Single_Piano_Data_Activity activity4 = Single_Piano_Data_Activity.this;
            activity4.soundPool.stop(activity4.chordFifthStreamId);
        }
    }

    // Plays a three-note chord while the Eb key is held.
    public class EbChordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            // Action 0 is ACTION_DOWN: pick the sounds, set the volume, start the three chord
            // streams and show the pressed key images.
            if (event.getAction() == 0) {
                // instrumentType must be non-null here, or equals throws. With drums only the root
                // sound is refreshed, so chordThirdSoundId keeps whatever the last non-drum press
                // set.
                if (Single_Piano_Data_Activity.this.instrumentType.equals("drums")) {
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.drumVolume = 1.0F;
                    activity.chordRootSoundId = activity.primarySoundId;
                } else {
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.chordRootSoundId = activity.primarySoundId;
                    activity.chordThirdSoundId = activity.secondarySoundId;
                }
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                // Pressure is only scaled when it is below 0.04, so the volume tops out under 0.8
                // (0.03 gives 0.6). A firmer press leaves noteVolume at its previous value rather
                // than resetting it to 1.0.
                if (activity.pressureSensitive == 1 && pressure < 0.04F) {
                    activity.noteVolume = pressure * 20.0F;
                }
                // With release mode and chord mode both on, the previous chord is stopped first.
                // Otherwise its streams would keep sounding under the new chord, and their ids
                // would be overwritten and lost.
                if (activity.releaseMode == 1 && activity.chordMode == 1) {
                    activity.stopChordSounds();
                }
                Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                SoundPool pool = activity1.soundPool;
                int rootSound = activity1.chordRootSoundId;
                float volume1 = activity1.noteVolume;
                // Priority 0 and loop 0 play each stream once. The stream id returned is kept so
                // StopChordTask can stop it later, and an id of 0 means play failed.
                activity1.chordRootStreamId = pool.play(rootSound, volume1, volume1, 0, 0, activity1.chordRootRate);
                Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                SoundPool pool1 = activity2.soundPool;
                int secondSound = activity2.chordRootSoundId;
                float volume2 = activity2.noteVolume;
                // The second voice reuses the root sample at highSecondRate, 0.9375, so the Eb
                // chord differs from the C chord only in this rate.
                activity2.chordSecondStreamId = pool1.play(secondSound, volume2, volume2, 0, 0, activity2.highSecondRate);
                Single_Piano_Data_Activity activity3 = Single_Piano_Data_Activity.this;
                SoundPool pool2 = activity3.soundPool;
                int thirdSound = activity3.chordThirdSoundId;
                float volume3 = activity3.noteVolume;
                activity3.chordThirdStreamId = pool2.play(thirdSound, volume3, volume3, 0, 0, activity3.chordThirdRate);
                Single_Piano_Data_Activity.this.blackKeyButtonA.setBackgroundResource(R.drawable.black_key_focused);
                Single_Piano_Data_Activity.this.ebKeyButton.setBackgroundResource(R.drawable.eb_key_pressed);
                Single_Piano_Data_Activity.this.blackKeyButtonB.setBackgroundResource(R.drawable.black_key_focused);
            }
            // Action 1 is ACTION_UP. In release mode the release samples sound at the same three
            // rates as the held chord, and scheduleChordStop ends the held streams. In chord mode
            // 0 the chord is cut at once. Any other combination leaves the chord sounding.
            if (event.getAction() == 1) {
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                if (activity.releaseMode == 1 && activity.chordMode == 1) {
                    SoundPool pool = activity.releaseSoundPool;
                    int rootSound = activity.releaseSoundIdA;
                    float volume1 = activity.noteVolume;
                    // These plays go to releaseSoundPool and their stream ids are not kept, so
                    // only the samples' own length ends them.
                    pool.play(rootSound, volume1, volume1, 0, 0, activity.chordRootRate);
                    Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                    SoundPool pool1 = activity1.releaseSoundPool;
                    int secondSound = activity1.releaseSoundIdA;
                    float volume2 = activity1.noteVolume;
                    pool1.play(secondSound, volume2, volume2, 0, 0, activity1.highSecondRate);
                    Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                    SoundPool pool2 = activity2.releaseSoundPool;
                    int thirdSound = activity2.releaseSoundIdB;
                    float volume3 = activity2.noteVolume;
                    pool2.play(thirdSound, volume3, volume3, 0, 0, activity2.chordThirdRate);
                    Single_Piano_Data_Activity.this.scheduleChordStop();
                } else if (activity.chordMode == 0) {
                    activity.stopChordSounds();
                }
                Single_Piano_Data_Activity.this.blackKeyButtonA.setBackgroundResource(R.drawable.black_keys_background);
                Single_Piano_Data_Activity.this.ebKeyButton.setBackgroundResource(R.drawable.eb_key_newbkg);
                Single_Piano_Data_Activity.this.blackKeyButtonB.setBackgroundResource(R.drawable.black_keys_background);
            }
            // Action 3 is ACTION_CANCEL, sent when the gesture is taken away. The chord is
            // stopped, but the key images are not reset here.
            if (event.getAction() == 3) {
                Single_Piano_Data_Activity.this.stopChordSounds();
            }
            // Returning false leaves the event to the Button's own touch handling as well.
            return false;
        }
    }

    // Plays a held note and switches to the slide sound while the finger moves over the keys.
    public class SlideKeyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The pressure scale here is 37.5, not the chord listeners' 20, so a reading of 0.02
            // gives a volume of 0.75.
            float pressure = event.getPressure();
            if (event.getAction() == 0) {
                int soundId;
                if (Single_Piano_Data_Activity.this.instrumentType.equals("drums")) {
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.releaseRate = 1.0F;
                    soundId = activity.drumSoundId;
                } else {
                    soundId = Single_Piano_Data_Activity.this.primarySoundId;
                }
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                // Unless skipBaseNote is set, the base note starts at rate 0.7083334 before the
                // slide sound. Both plays store into heldStreamId, so afterwards it always points
                // at the slide stream.
                if (!activity.skipBaseNote) {
                    activity.heldSoundId = soundId;
                    activity.releaseRate = 0.7083334F;
                    if (activity.pressureSensitive == 1 && pressure < 0.04F) {
                        activity.noteVolume = pressure * 37.5F;
                    }
                    SoundPool pool = activity.soundPool;
                    float leftVolume;
                    float rightVolume = leftVolume = activity.noteVolume;
                    activity.heldStreamId = pool.play(soundId, leftVolume, rightVolume, 0, 0, 0.7083334F);
                    Single_Piano_Data_Activity.this.isNoteSounding = true;
                }
                Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                // releaseRate takes slideRate here, so the release sample on ACTION_UP plays at
                // the slide's rate, not the base note's.
                float rate = activity1.releaseRate = activity1.slideRate;
                int slideSoundId = activity1.heldSoundId = activity1.secondarySoundId;
                if (activity1.pressureSensitive == 1 && pressure < 0.04F) {
                    activity1.noteVolume = pressure * 37.5F;
                }
                SoundPool pool = activity1.soundPool;
                float leftVolume;
                float rightVolume = leftVolume = activity1.noteVolume;
                activity1.heldStreamId = pool.play(slideSoundId, leftVolume, rightVolume, 0, 0, rate);
                Single_Piano_Data_Activity.this.isNoteSounding = true;
            }
            // Action 2 is ACTION_MOVE. The slide runs on every move event unless slideLock is 1,
            // and a slide already running is stopped first so that only one is active.
            if (event.getAction() == 2) {
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                if (activity.slideLock != 1) {
                    // touchX uses raw screen coordinates and is compared against the keys' getX
                    // positions, while touchY stays relative to the view.
                    activity.touchX = event.getRawX();
                    Single_Piano_Data_Activity.this.touchY = event.getY();
                    Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                    double touchPosition = activity1.touchX;
                    double keyX = activity1.slideKeyButton.getX();
                    double keyWidth = Single_Piano_Data_Activity.this.slideKeyButton.getWidth();
                    // Both edges take 0.16666 of the key's width as the margin from the key's x
                    // position. beyondRightEdge is only computed here and does not decide whether
                    // the slide restarts.
                    double leftEdge = OutlinedCalls.leftThreshold(keyWidth, keyWidth, keyWidth, 0.16665999591350555,
                            keyX, keyX, keyX);
                    if (touchPosition > leftEdge) {
                        Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                        double otherTouchPosition = activity2.touchX;
                        double otherKeyX = activity2.blackKeyButtonB.getX();
                        double otherKeyWidth = Single_Piano_Data_Activity.this.blackKeyButtonB.getWidth();
                        double rightEdge = OutlinedCalls.rightThreshold(otherKeyWidth, otherKeyWidth, otherKeyWidth,
                                0.16665999591350555, otherKeyX, otherKeyX, otherKeyX);
                        boolean beyondRightEdge = otherTouchPosition > rightEdge;
                    }
                    Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                    if (activity2.slideState != 0) {
                        activity2.stopSlide();
                    }
                    Single_Piano_Data_Activity activity3 = Single_Piano_Data_Activity.this;
                    activity3.slideState = 1;
                    activity3.startSlide();
                }
            }
            // On ACTION_UP, endHeldNote can run several times in one release as each nested block
            // falls through to the next. It has to tolerate being called again.
            if (event.getAction() == 1) {
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                if (activity.releaseMode != 1) {
                    if (activity.chordMode != 1) {
                        // The release sample and the fade of the held sound only happen when a
                        // slide is active and neither release mode nor chord mode is 1.
                        if (activity.slideState != 0) {
                            SoundPool pool = activity.releaseSoundPool;
                            int releaseSound = activity.releaseSoundIdB;
                            float volume = activity.noteVolume;
                            pool.play(releaseSound, volume, volume, 0, 0, activity.releaseRate);
                            Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                            if (activity1.isNoteSounding) {
                                // The fade goes through runOnUiThread because it touches the same
                                // soundPool streams as the touch handlers.
                                activity1.runOnUiThread(activity1.new FadeHeldSound());
                            }
                        }
                        Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                        if (activity1.releaseMode != 0) {
                            if (activity1.chordMode != 1) {
                                SoundPool pool = activity1.soundPool;
                                int streamId = activity1.heldStreamId;
                                float volume = activity1.noteVolume;
                                // This resets the held stream to noteVolume before the note is
                                // ended.
                                pool.setVolume(streamId, volume, volume);
                                Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                                activity2.isNoteSounding = false;
                                activity2.endHeldNote();
                            }
                            Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                            activity2.isNoteSounding = false;
                            activity2.endHeldNote();
                        }
                        Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                        activity2.isNoteSounding = false;
                        activity2.endHeldNote();
                    }
                    Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                    if (activity1.releaseMode != 0) {
                        if (activity1.chordMode != 1) {
                            SoundPool pool = activity1.soundPool;
                            int streamId = activity1.heldStreamId;
                            float volume = activity1.noteVolume;
                            pool.setVolume(streamId, volume, volume);
                            Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                            activity2.isNoteSounding = false;
                            activity2.endHeldNote();
                        }
                        Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                        activity2.isNoteSounding = false;
                        activity2.endHeldNote();
                    }
                    Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                    activity2.isNoteSounding = false;
                    activity2.endHeldNote();
                }
                Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                if (activity1.releaseMode != 0) {
                    if (activity1.chordMode != 1) {
                        SoundPool pool = activity1.soundPool;
                        int streamId = activity1.heldStreamId;
                        float volume = activity1.noteVolume;
                        pool.setVolume(streamId, volume, volume);
                        Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                        activity2.isNoteSounding = false;
                        activity2.endHeldNote();
                    }
                    Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                    activity2.isNoteSounding = false;
                    activity2.endHeldNote();
                }
                Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                activity2.isNoteSounding = false;
                activity2.endHeldNote();
            }
            if (event.getAction() == 3) {
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                // Cancel only stops the stream now in heldStreamId, which is the slide stream. A
                // base note started on the same press is not stopped here.
                activity.soundPool.stop(activity.heldStreamId);
            }
            return false;
        }
    }

    public class KeyMenuCallback implements MenuBuilder.Callback {
        public final View anchorView;

        public KeyMenuCallback(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            if (item.getItemId() == R.id.drum_loops) {
                Single_Piano_Data_Activity.this.setDrumLoopPlaylist(anchorView);
            }
            // Returning true marks every item as handled, including ones other than drum_loops,
            // which do nothing.
            return true;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {}
    }

    // Fades out the stream fadeStreamIdE shortly after being started.
    public class FadeStreamE implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float level = 1.0F;

            @Override
            public void run() {
                while (level > 0.0F) {
                    level = (float) (level - 0.01);
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.soundPool.setVolume(activity.fadeStreamIdE, level, level);
                }
            }
        }
    }

    // Plays a three-note chord while the C key is held.
    public class CChordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float pressure = event.getPressure();
            if (event.getAction() == 0) {
                if (Single_Piano_Data_Activity.this.instrumentType.equals("drums")) {
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.drumVolume = 1.0F;
                    activity.chordRootSoundId = activity.primarySoundId;
                } else {
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.chordRootSoundId = activity.primarySoundId;
                    activity.chordThirdSoundId = activity.secondarySoundId;
                }
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                if (activity.pressureSensitive == 1 && pressure < 0.04F) {
                    activity.noteVolume = pressure * 20.0F;
                }
                if (activity.releaseMode == 1 && activity.chordMode == 1) {
                    activity.stopChordSounds();
                }
                Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                SoundPool pool = activity1.soundPool;
                int rootSound = activity1.chordRootSoundId;
                float volume1 = activity1.noteVolume;
                activity1.chordRootStreamId = pool.play(rootSound, volume1, volume1, 0, 0, activity1.chordRootRate);
                Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                SoundPool pool1 = activity2.soundPool;
                int secondSound = activity2.chordRootSoundId;
                float volume2 = activity2.noteVolume;
                // The second voice plays the root sample at lowSecondRate, 0.5, which is the
                // lowest rate SoundPool accepts and plays the sample an octave down.
                activity2.chordSecondStreamId = pool1.play(secondSound, volume2, volume2, 0, 0, activity2.lowSecondRate);
                Single_Piano_Data_Activity activity3 = Single_Piano_Data_Activity.this;
                SoundPool pool2 = activity3.soundPool;
                int thirdSound = activity3.chordThirdSoundId;
                float volume3 = activity3.noteVolume;
                activity3.chordThirdStreamId = pool2.play(thirdSound, volume3, volume3, 0, 0, activity3.chordThirdRate);
                Single_Piano_Data_Activity.this.blackKeyButtonA.setBackgroundResource(R.drawable.black_key_focused);
                Single_Piano_Data_Activity.this.cKeyButton.setBackgroundResource(R.drawable.c_key_pressed);
                Single_Piano_Data_Activity.this.blackKeyButtonB.setBackgroundResource(R.drawable.black_key_focused);
            }
            if (event.getAction() == 1) {
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                if (activity.releaseMode == 1 && activity.chordMode == 1) {
                    SoundPool pool = activity.releaseSoundPool;
                    int rootSound = activity.releaseSoundIdA;
                    float volume1 = activity.noteVolume;
                    pool.play(rootSound, volume1, volume1, 0, 0, activity.chordRootRate);
                    Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
                    SoundPool pool1 = activity1.releaseSoundPool;
                    int secondSound = activity1.releaseSoundIdA;
                    float volume2 = activity1.noteVolume;
                    pool1.play(secondSound, volume2, volume2, 0, 0, activity1.lowSecondRate);
                    Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
                    SoundPool pool2 = activity2.releaseSoundPool;
                    int thirdSound = activity2.releaseSoundIdB;
                    float volume3 = activity2.noteVolume;
                    pool2.play(thirdSound, volume3, volume3, 0, 0, activity2.chordThirdRate);
                    Single_Piano_Data_Activity.this.scheduleChordStop();
                } else if (activity.chordMode == 0) {
                    activity.stopChordSounds();
                }
                Single_Piano_Data_Activity.this.blackKeyButtonA.setBackgroundResource(R.drawable.black_keys_background);
                Single_Piano_Data_Activity.this.cKeyButton.setBackgroundResource(R.drawable.c_key_newbkg);
                Single_Piano_Data_Activity.this.blackKeyButtonB.setBackgroundResource(R.drawable.black_keys_background);
            }
            if (event.getAction() == 3) {
                Single_Piano_Data_Activity.this.stopChordSounds();
            }
            return false;
        }
    }

    // Selects the song picked from the popup menu and starts it.
    public class SongMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // getTitle returns a CharSequence, and the cast needs the title to be a String. Titles
            // must match songNames exactly.
            Single_Piano_Data_Activity.this.selectedFileName = (String) item.getTitle();
            Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
            // If the title is not found, indexOf gives -1 and the following songIds.get throws.
            // songNames and songIds must stay in the same order.
            activity.songIndex = activity.songNames.indexOf(activity.selectedFileName);
            Single_Piano_Data_Activity activity1 = Single_Piano_Data_Activity.this;
            activity1.songId = activity1.songIds.get(activity1.songIndex).intValue();
            OutlinedCalls.appendAndPrint(Single_Piano_Data_Activity.newStringBuilder("Selected File: "),
                    Single_Piano_Data_Activity.this.selectedFileName, System.out);
            Single_Piano_Data_Activity activity2 = Single_Piano_Data_Activity.this;
            // activePlaylist becomes the current file list before playSelectedSong reads it.
            activity2.currentFileList = activity2.activePlaylist;
            // selectedFileIndex equals songIndex, since both are looked up with the same name in
            // songNames.
            activity2.selectedFileIndex = activity2.songNames.indexOf(activity2.selectedFileName);
            Single_Piano_Data_Activity activity3 = Single_Piano_Data_Activity.this;
            activity3.currentNameList = activity3.songNames;
            Log.d("SONG",
                    Single_Piano_Data_Activity.newStringBuilder("SONG ID: ").append(Single_Piano_Data_Activity.this.songId).toString());
            Single_Piano_Data_Activity.this.playSelectedSong();
            // Returning false tells PopupMenu the click was not consumed here.
            return false;
        }
    }
}
