/*
 * Holds sound-playing state for a piano screen and the Runnable tasks that act on it. Each
 * FadeStream task waits 80 ms through a Handler, then its FadeStep steps one stream's volume down
 * from 1.0 on the shared soundPool. StopChordTask stops up to five chord streams whose IDs sit in
 * the activity's fields, so those IDs must be stored when the chord starts. PlayerPreparedListener
 * starts a MediaPlayer once it is prepared, then either wires the seek bar to the track's length
 * or reports that playback did not begin.
 */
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

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends AppCompatActivity {
    /**
     * Stream IDs for the notes of the chord now sounding; StopChordTask reads them when it stops
     * the chord.
     */
    public int chordRootStreamId;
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
    public int chordMode;
    public int primarySoundId;
    public int chordThirdStreamId;
    public int chordSecondStreamId;
    /**
     * Both start at 1.0, the top of SoundPool's 0.0 to 1.0 volume range.
     */
    public float noteVolume = 1.0F;
    public float drumVolume = 1.0F;
    public int pressureSensitive = 1;

    // Fades out the stream fadeStreamIdA shortly after being started.
    public class FadeStreamA implements Runnable {
        @Override
        public void run() {
            // new Handler() binds to the Looper of the thread running this task, so run() must be
            // called on a thread that has one; the fade begins 80 ms later.
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            /**
             * Starts at full volume and is never reset, so each FadeStep instance fades only once.
             */
            public float level = 1.0F;

            @Override
            public void run() {
                // Each pass subtracts 0.01 and applies the new level to both channels, so from 1.0
                // the loop makes about one hundred setVolume calls back to back within a single
                // run() call, ending once level is no longer above zero.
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
                // fadeStreamIdB is read again on every pass, so if that field changes mid-loop the
                // remaining steps go to the new stream.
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
                // Same back-to-back stepping as the other fades, applied to fadeStreamIdC.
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
                // Same back-to-back stepping as the other fades, applied to fadeStreamIdD.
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
            // Starting first and then checking isPlaying picks the path: only a player that
            // actually began playing gets the seek bar and progress updates.
            player.start();
            if (player.isPlaying()) {
                Single_Piano_Data_Activity.this.isPlayerReady = true;
                // Rewinds right after start() so the recorded position and the seek bar both begin
                // at 0.
                player.seekTo(0);
                Single_Piano_Data_Activity.this.playbackPosition = player.getCurrentPosition();
                Single_Piano_Data_Activity.this.playbackDuration = player.getDuration();
                Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                // The max is set to the duration in milliseconds before updates begin, so
                // positions reported later fall within 0..max; a 90,000 ms track gives a bar from
                // 0 to 90,000.
                activity.playbackSeekBar.setMax(activity.playbackDuration);
                activity.playbackSeekBar.setOnSeekBarChangeListener(activity.new ProgressSeekListener());
                Single_Piano_Data_Activity.this.startProgressUpdates();
                return;
            }
            // Reached when start() did not leave the player playing; isPlayerReady is not set on
            // this path.
            Single_Piano_Data_Activity.this.onPlaybackNotStarted();
        }
    }

    // Stops every stream of the current chord.
    public class StopChordTask implements Runnable {
        @Override
        public void run() {
            // Stops all five stored streams in turn; SoundPool.stop has no effect on a stream that
            // is no longer playing, so slots a smaller chord left unused do nothing.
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
                // Same back-to-back stepping as the other fades, applied to fadeStreamIdE.
                while (level > 0.0F) {
                    level = (float) (level - 0.01);
                    Single_Piano_Data_Activity activity = Single_Piano_Data_Activity.this;
                    activity.soundPool.setVolume(activity.fadeStreamIdE, level, level);
                }
            }
        }
    }
}
