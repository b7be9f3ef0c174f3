package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import app.common.util.math.AppUtils;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {

    public int mainKeyStream;
    public c.b.b.a.a.x.a_2 fullScreenAd;
    public int drumSoundId;
    public int auxSoundId;
    public int drumLayerSoundId;
    public SoundPool primarySoundPool;
    public int mainStreamId;
    public SoundPool releaseSoundPool;
    public int auxStreamId;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public int baseSoundId;
    public int sustainSoundId;
    public int playMode;
    public int recordFlag;
    public int altSoundBase;
    public int mainChordStream;
    public int sustainState;
    public int adCounter;
    public TextView instrumentLabel;
    public boolean keysLocked;
    public ImageView accordionIcon;
    public boolean labelsVisible;
    public ImageView drumsIcon;
    public ImageView middleIcon;
    public boolean layerPlaying;
    public ImageView lowerIcon;
    public int menuSelection;
    public int scrollPosition;
    public boolean isPlaying;
    public ImageView upperIcon;
    public boolean menuOpen;
    public ImageView bottomIcon;
    public int gestureState;
    public boolean dialogShown;
    public File soundFile;
    public float playbackRate;
    public int altSoundId;
    public ImageView extraIcon;
    public int touchState2;
    public Button lastKeyButton;
    public int layerKeyStream;
    public Button firstKeyButton;
    public float scaleStart;
    public float scaleEnd;
    public int selectionState;
    public int altPressMode;
    public float touchX;
    public float lastRawX;
    public int altNoteTrack;
    public float lastRawY;
    public String instrumentName;
    public float touchY;
    public float dragDistance;
    public int instrumentIndex;
    public int currentSoundId;
    public boolean keyHeld;
    public float lastTouchX;
    public int savedPosition;
    public int layerStreamId;
    public int adShowRequested;
    public int hiHatSoundId;
    public float baseRate = 0.6666667F;
    public float minRate = 0.561F;
    public float midRate = 0.593F;
    public float fullVolume = 1.0F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public int touchState;
    public int bankMode;
    public boolean drumsMuted;

    /**
     * Waits 80 ms on the handler of the thread that posts this task, then fades the layer tone
     * stream. A Handler created with no Looper argument needs that thread to have a Looper.
     */
    public class LayerToneFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            // Steps the stream's volume down to zero.
            @Override
            public void run() {
                // Runs 100 steps of 0.01 in one pass. The float may end slightly below zero, and
                // the loop stops as soon as volume is no longer positive.
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    secondarySoundPool.setVolume(layerToneStream, this.volume, this.volume);
                }
            }
        }
    }

    /**
     * Same 80 ms delayed fade as the other fade tasks, here applied to the main sound stream on
     * the primary pool.
     */
    public class MainSoundFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    primarySoundPool.setVolume(mainSoundStream, this.volume, this.volume);
                }
            }
        }
    }

    public class LayerNoteFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    secondarySoundPool.setVolume(layerNoteStream, this.volume, this.volume);
                }
            }
        }
    }

    public class MainToneFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    primarySoundPool.setVolume(mainToneStream, this.volume, this.volume);
                }
            }
        }
    }

    public class PianoPressTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, final MotionEvent event) {
            float pressure = event.getPressure();

            // Action 0 is MotionEvent.ACTION_DOWN. Several play blocks below can run for a single
            // press, each starting streams on both pools and overwriting mainStreamId and
            // layerStreamId, so only the last stream ids started stay recorded.
            if (event.getAction() == 0) {
                if (instrumentName.equals("drums")) {
                    playbackRate = 1.0F;
                    currentSoundId = hiHatSoundId;
                    if (!muted) {
                        int layerSoundId = drumLayerSoundId;
                    }
                    // Light touches scale the note volume by pressure.
                    if (pressureMode == 1) {
                        // Only pressures under 0.04 rescale the volume, mapping 0 to 0.04 onto 0
                        // to 1.5; for example, 0.02 gives 0.75. Firmer presses keep whatever
                        // pressureVolume was last set, which starts at 1.0.
                        if (pressure < 0.04F) {
                            pressureVolume = pressure * 37.5F;
                        }
                    }
                    // The main note always plays at rate 1.0 for drums, while the layer on the
                    // secondary pool uses playbackRate, which is also 1.0 here.
                    mainStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 1.0F);
                    keyHeld = true;
                    if (!muted) {
                        layerStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                        layerPlaying = true;
                    }
                }
                if (!drumsMuted) {
                    currentSoundId = altSoundId;
                    // A rate of 2/3 lowers the pitch; SoundPool accepts rates from 0.5 to 2.0
                    // only.
                    playbackRate = 0.6666667F;

                    if (!muted) {
                        // Setting sustainSoundId here changes which sample the layer stream and
                        // every later press use, until another branch sets it again.
                        sustainSoundId = altNoteTrack;

                        if (pressureMode == 1) {
                            if (pressure < 0.04F) {
                                pressureVolume = pressure * 37.5F;
                            }
                        }
                        mainStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, 0.6666667F);
                        keyHeld = true;
                        if (!muted) {
                            layerStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                            layerPlaying = true;
                        }
                    }
                    if (pressureMode == 1) {
                        if (pressure < 0.04F) {
                            pressureVolume = pressure * 37.5F;
                        }
                    }
                    mainStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, playbackRate);
                    keyHeld = true;
                    if (!muted) {
                        layerStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                        layerPlaying = true;
                    }
                }

                // This runs for every instrument, after any branch above, so baseRate and
                // baseSoundId are what the final play calls use.
                playbackRate = baseRate;
                currentSoundId = baseSoundId;
                if (!muted) {
                    sustainSoundId = altSoundBase;

                    if (pressureMode == 1) {
                        if (pressure < 0.04F) {
                            pressureVolume = pressure * 37.5F;
                        }
                    }
                    mainStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, playbackRate);
                    keyHeld = true;
                    if (!muted) {
                        layerStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                        layerPlaying = true;
                    }
                }

                if (pressureMode == 1) {
                    if (pressure < 0.04F) {
                        pressureVolume = pressure * 37.5F;
                    }
                }
                mainStreamId = primarySoundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, playbackRate);
                keyHeld = true;
                if (!muted) {
                    layerStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                    layerPlaying = true;
                }
            }
            // Action 2 is ACTION_MOVE. The drag handling is skipped while touchState2 is 1.
            if (event.getAction() == 2 && touchState2 != 1) {
                touchX = event.getRawX();
                touchY = event.getY();
                // Both edge checks read the width and X of the first and last key buttons, so
                // those buttons must already be laid out, or both values are 0.
                if (((double) touchX) > AppUtils.edgeThreshold((double) firstKeyButton.getWidth(), (double) firstKeyButton.getWidth(), (double) firstKeyButton.getWidth(), 0.125d, (double) firstKeyButton.getX(), (double) firstKeyButton.getX(), (double) firstKeyButton.getX())) {
                    AppUtils.edgeLimit((double) lastKeyButton.getWidth(), (double) lastKeyButton.getWidth(), (double) lastKeyButton.getWidth(), 0.125d, (double) lastKeyButton.getX(), (double) lastKeyButton.getX(), (double) lastKeyButton.getX());
                }
                // touchState is set to 1 after the first move, so playF2Key runs only from the
                // second move event on.
                if (touchState != 0) {
                    playF2Key();
                }
                touchState = 1;
                onKeyDragged();
            }
            // Action 1 is ACTION_UP. When altPressMode is not 1, the key's release sample and
            // fades run here, and resetPlayback can run up to three times in one pass.
            if (event.getAction() == 1 && altPressMode != 1) {
                if (touchState != 0) {
                    if (playMode != 1) {
                        // The drum pool release reuses the press volume and rate, so it matches
                        // the loudness of the note that started it.
                        drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, playbackRate);
                        startFadeOut();
                    }
                    if (sustainState != 1) {
                        if (!muted) {
                            releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, playbackRate);
                            fadeOutSustain();
                        }
                        keyHeld = false;
                        resetPlayback();
                    }
                    keyHeld = false;
                    resetPlayback();
                }
                if (altPressMode != 0) {
                    startFadeOut();
                }
                keyHeld = false;
                resetPlayback();
            }
            // When altPressMode is neither 0 nor 1, both UP blocks run and startFadeOut is called
            // twice.
            if (event.getAction() == 1 && altPressMode != 0) {
                startFadeOut();
            }
            // Action 3 is ACTION_CANCEL, sent when a parent takes over the gesture; without this,
            // cancelled touches would leave both main and sustain streams sounding.
            if (event.getAction() == 3) {
                startFadeOut();
                fadeOutSustain();
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling also
            // runs.
            return false;
        }
    }

    /**
     * Menu callback for choosing a playlist source, forwarding the anchor view to the setter that
     * is picked.
     */
    @SuppressLint("RestrictedApi")
    public class PlaylistMenuListener implements MenuBuilder.Callback {
        public final View anchorView;

        public PlaylistMenuListener(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // Returning true marks the item as handled; unknown ids return false so the menu can
            // use its default handling.
            switch (item.getItemId()) {
                case R.id.my_records:
                    setMyRecordsPlaylist(anchorView);
                    return true;

                case R.id.music_dir:
                    setMusicPlaylist(anchorView);
                    return true;

                default:
                    return false;
            }
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {

        }
    }

    public class LayerKeyFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    secondarySoundPool.setVolume(layerKeyStream, this.volume, this.volume);
                }
            }
        }
    }

    public class MainKeyFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    primarySoundPool.setVolume(mainKeyStream, this.volume, this.volume);
                }
            }
        }
    }

    public class MainChordFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    primarySoundPool.setVolume(mainChordStream, this.volume, this.volume);
                }
            }
        }
    }

    /**
     * Switches to the accordion: the state is saved and applied before the icons change, and only
     * the accordion icon gets the selected background.
     */
    public class AccordionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            instrumentName = "accordion";
            // playMode 1 makes ACTION_UP skip the drum pool release sample.
            playMode = 1;
            saveSoundState();
            applyInstrument();
            selectOctaveRange();
            accordionIcon.setBackgroundResource(R.drawable.ic_bg1);
            upperIcon.setBackgroundResource(R.drawable.ic_bg);
            middleIcon.setBackgroundResource(R.drawable.ic_bg);
            drumsIcon.setBackgroundResource(R.drawable.ic_bg);
            extraIcon.setBackgroundResource(R.drawable.ic_bg);
            instrumentLabel.setBackgroundResource(R.drawable.button_focused);
            lowerIcon.setBackgroundResource(R.drawable.ic_bg);
            bottomIcon.setBackgroundResource(R.drawable.ic_bg);
        }
    }

    /**
     * Long press stores the current instrument and mode in the application object before leaving
     * the screen, so the next screen can read them.
     */
    public class ShareStateLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // muted is forced on before it is copied, so the stored state always has muted set to
            // true.
            muted = true;
            bankMode = 2;
            ((Constant) getApplication()).stateSaved = 1;
            ((Constant) getApplication()).screenMode = bankMode;
            ((Constant) getApplication()).instrumentName = instrumentName;
            ((Constant) getApplication()).playMode = playMode;
            ((Constant) getApplication()).muted = muted;
            // Playback is stopped before leaving so nothing keeps sounding after the screen
            // changes.
            if (isPlaying) {
                stopPlayback();
            }
            // The application object must be a Constant, or each of these casts throws
            // ClassCastException.
            if (adCounter < 1) {
                ((Constant) getApplication()).adCounterFlag = 1;
            }
            ((Constant) getApplication()).adCounterFlag = 0;
            adShowRequested = 1;
            // Reads the field into a local once, so the null check and the call act on the same
            // object.
            c.b.b.a.a.x.a_2 ad = fullScreenAd;
            if (ad != null) {
                ad.d(Single_Piano_Activity.this);
            } else {
                // With no fullScreenAd loaded, the next screen opens at once.
                launchSelectedScreen();
            }
            // Returning false does not consume the long press, so a click may still be delivered
            // to the view afterwards.
            return false;
        }
    }

    /**
     * Closes the dialog whichever button is pressed; the button index is ignored.
     */
    public class DismissDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    public class MainNoteFadeTask implements Runnable {
        @Override
        public void run() {
            new Handler().postDelayed(new FadeStep(), 80L);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (this.volume > 0.0F) {
                    this.volume = (float) (((double) this.volume) - 0.01d);
                    primarySoundPool.setVolume(mainNoteStream, this.volume, this.volume);
                }
            }
        }
    }
}
