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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import common.helper.util.math.AppUtils;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public int releaseSoundId;
    public SoundPool pool;
    public int secondaryStreamId;
    public SoundPool releasePool2;
    public int drumLayerSoundId;
    public SoundPool pool2;
    public int primaryStreamId;
    public SoundPool releasePool;
    public int releaseSoundId2;
    public int holdState;
    public boolean backingDisabled;
    public int loopState;
    public int keySoundId2;
    public int currentBackingSoundId;
    public int releaseSoundFlag;
    public int backingSoundId2;
    public int releaseSoundFlag2;
    public int selectedPlaylistIndex;
    public int lastStreamId2;
    public int noteIndex;
    public boolean autoPlay;
    public int octaveIndex;
    public boolean backingPlaying;
    public int chordIndex;
    public int patternIndex;
    public boolean sustainOn;
    public ImageView synthBrassBg;
    public int recordStep;
    public int playStep;
    public int keyIndex;
    public boolean labelsShown;
    public ImageView lastOptionBg;
    public int layoutIndex;
    public File playlistFile;
    public boolean firstLaunch;
    public File recordingFile;
    public int keySoundId;
    public int slideMode;
    public ArrayList<String> savedTitles;
    public ArrayList<String> currentEntries;
    public float pitchOffset;
    public ArrayList<String> savedEntries;
    public ArrayList<String> currentTitles;
    public float playbackRate;
    public int releaseMode;
    public float touchRawX;
    public int backingSoundId;
    public String instrumentName;
    public float touchY;
    public boolean keyPlaying;
    public int currentSoundId;
    public Button upperKeyButton;
    public float touchX;
    public int scrollOffset;
    public int drumSoundId;
    public int drumStreamIdB;
    public Button lowerKeyButton;
    public float lowRate = 0.561F;
    public float keyRate = 0.7083334F;
    public float keyVolume = 1.0F;
    public float backingVolume = 0.8F;
    public int pressureMode = 1;
    public String selectedTitle = null;
    public int slideState;
    public boolean altLayout;

    public class PlaylistTabListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            playlistButton.setBackgroundResource(R.drawable.ic_playlist);
            webPlaylistButton.setBackgroundResource(R.drawable.ic_webplaylist);
            if (isRecording) {
                stopRecording();
            }
            if (isPlaying) {
                stopPlayback();
            }
        }
    }

    public class PianoTouchListener2 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // MotionEvent pressure usually lies between 0 and 1, but some devices report values
            // outside that range.
            float pressure = motionEvent.getPressure();
            // Action 0 is ACTION_DOWN. Each play call below starts a new stream and overwrites the
            // stored stream id, so only the last id survives.
            if (motionEvent.getAction() == 0) {
                if (instrumentName.equals("drums")) {
                    playbackRate = 1.0f;
                    currentSoundId = drumSoundId;
                    if (!backingDisabled) {
                        int layerSoundId = drumLayerSoundId;
                    }
                    // Light touches scale the key volume by pressure
                    if (pressureMode == 1 && pressure < 0.04f) {
                        keyVolume = pressure * 37.5f;
                    }
                    // SoundPool.play takes left volume, right volume, priority 0, loop 0 (play
                    // once) and a playback rate.
                    primaryStreamId = pool.play(currentSoundId, keyVolume, keyVolume, 0, 0, playbackRate);
                    keyPlaying = true;
                    if (!backingDisabled) {
                        // The backing layer plays on the second pool at its own volume, with the
                        // same rate as the key.
                        secondaryStreamId = pool2.play(currentBackingSoundId, backingVolume, backingVolume, 0, 0, playbackRate);
                        backingPlaying = true;
                    }
                }
                // Without the alternate layout, the key uses keySoundId at a fixed rate of
                // 0.7083334, which matches the keyRate default.
                if (!altLayout) {
                    currentSoundId = keySoundId;
                    playbackRate = 0.7083334f;
                    if (!backingDisabled) {
                        currentBackingSoundId = backingSoundId;
                        if (pressureMode == 1 && pressure < 0.04f) {
                            keyVolume = pressure * 37.5f;
                        }
                        primaryStreamId = pool.play(currentSoundId, keyVolume, keyVolume, 0, 0, 0.7083334f);
                        keyPlaying = true;
                        if (!backingDisabled) {
                            secondaryStreamId = pool2.play(currentBackingSoundId, backingVolume, backingVolume, 0, 0, playbackRate);
                            backingPlaying = true;
                        }
                    }
                    if (pressureMode == 1 && pressure < 0.04f) {
                        keyVolume = pressure * 37.5f;
                    }
                    primaryStreamId = pool.play(currentSoundId, keyVolume, keyVolume, 0, 0, playbackRate);
                    keyPlaying = true;
                    if (!backingDisabled) {
                        secondaryStreamId = pool2.play(currentBackingSoundId, backingVolume, backingVolume, 0, 0, playbackRate);
                        backingPlaying = true;
                    }
                }
                // This branch runs on every down event, whichever instrument or layout matched
                // above.
                playbackRate = keyRate;
                currentSoundId = keySoundId2;
                if (!backingDisabled) {
                    currentBackingSoundId = backingSoundId2;
                    if (pressureMode == 1 && pressure < 0.04f) {
                        keyVolume = pressure * 37.5f;
                    }
                    primaryStreamId = pool.play(currentSoundId, keyVolume, keyVolume, 0, 0, playbackRate);
                    keyPlaying = true;
                    if (!backingDisabled) {
                        secondaryStreamId = pool2.play(currentBackingSoundId, backingVolume, backingVolume, 0, 0, playbackRate);
                        backingPlaying = true;
                    }
                }
                if (pressureMode == 1 && pressure < 0.04f) {
                    keyVolume = pressure * 37.5f;
                }
                primaryStreamId = pool.play(currentSoundId, keyVolume, keyVolume, 0, 0, playbackRate);
                keyPlaying = true;
                if (!backingDisabled) {
                    secondaryStreamId = pool2.play(currentBackingSoundId, backingVolume, backingVolume, 0, 0, playbackRate);
                    backingPlaying = true;
                }
            }
            // Action 2 is ACTION_MOVE. Sliding is ignored when slideMode is 1.
            if (motionEvent.getAction() == 2 && slideMode != 1) {
                touchRawX = motionEvent.getRawX();
                touchY = motionEvent.getY();
                double keyX = lowerKeyButton.getX();
                double keyWidth = lowerKeyButton.getWidth();
                // The edge position comes from the key's x position and width and the factor
                // 0.16666 passed to AppUtils.
                if (touchRawX > AppUtils.computeEdgeA(keyWidth, keyWidth, keyWidth, 0.16665999591350555d, keyX, keyX, keyX)) {
                    double nextKeyX = upperKeyButton.getX();
                    double nextKeyWidth = upperKeyButton.getWidth();
                    AppUtils.computeEdgeB(nextKeyWidth, nextKeyWidth, nextKeyWidth, 0.16665999591350555d, nextKeyX, nextKeyX, nextKeyX);
                }
                // A slide that is already active releases the previous key before the slide
                // restarts.
                if (slideState != 0) {
                    playFSharp2KeyRelease();
                }
                slideState = 1;
                onTouchStart();
            }
            // Action 1 is ACTION_UP. releaseMode 1 skips the release samples. Any other value
            // plays them when a slide is active and their flags are not 1.
            if (motionEvent.getAction() == 1) {
                if (releaseMode != 1) {
                    if (slideState != 0) {
                        if (releaseSoundFlag != 1) {
                            // The release sample reuses the key's last volume and rate, so it
                            // matches the note that was held.
                            releasePool.play(releaseSoundId, keyVolume, keyVolume, 0, 0, playbackRate);
                            fadeOutKeysPool();
                        }
                        if (releaseSoundFlag2 != 1) {
                            if (!backingDisabled) {
                                releasePool2.play(releaseSoundId2, backingVolume, backingVolume, 0, 0, playbackRate);
                                fadeOutKeyLoop();
                            }
                            resetPlayback();
                        }
                        resetPlayback();
                    }
                    if (releaseMode != 0) {
                        fadeOutKeysPool();
                    }
                    resetPlayback();
                }
                // resetPlayback runs on every up event, whatever the release mode, so the playback
                // state is cleared before the next touch.
                if (releaseMode != 0) {
                    fadeOutKeysPool();
                }
                resetPlayback();
            }
            // Action 3 is ACTION_CANCEL. Both pools fade out, but no release sample plays.
            if (motionEvent.getAction() == 3) {
                fadeOutKeysPool();
                fadeOutKeyLoop();
            }
            // Returning false lets the view's own touch handling run as well.
            return false;
        }
    }

    public class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The title found here is looked up in savedTitles. indexOf gives -1 when the title is
            // not in the list.
            selectedTitle = (String) menuItem.getTitle();
            menuItem.getGroupId();
            // This assigns the same list objects rather than copies, so later changes to either
            // name affect both.
            currentTitles = savedTitles;
            File selectedFile = playlistFile;
            currentEntries = savedEntries;
            selectedPlaylistIndex = currentTitles.indexOf(selectedTitle);
            refreshPlaylistMenu();
            return false;
        }
    }

    public class BassFadeTask implements Runnable {

        public class VolumeFadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            // Steps the stream volume down until it is silent
            @Override
            public void run() {
                // The volume steps are all applied in one pass with no pause between them.
                // Starting at 1.0 and falling by 0.01, the loop stops after about 100 steps, when
                // the value is no longer above zero.
                while (true) {
                    float f = fadeVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    fadeVolume = (float) (f - 0.01d);
                    // The fade acts only on drumStreamIdB. Other streams in the pool keep their
                    // volume.
                    pool.setVolume(drumStreamIdB, fadeVolume, fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            // Handler() binds to the looper of the calling thread, so this must run on a thread
            // that has one. The fade starts 80 ms after this run.
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }
    }

    public class DeferredStopTask implements Runnable {

        public class VolumeFadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = fadeVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    fadeVolume = (float) (f - 0.01d);
                    // primaryStreamIdCopy is read when each step runs, not when the task is
                    // posted.
                    pool.setVolume(primaryStreamIdCopy, fadeVolume, fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }
    }

    public class DismissDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    public class KeyAltFadeTask implements Runnable {

        public class FadeLoop implements Runnable {
            public float currentVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = currentVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    currentVolume = (float) (f - 0.01d);
                    // This fade works on the second pool.
                    pool2.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }
    }

    public class StreamFadeTask implements Runnable {

        public class FadeLoop implements Runnable {
            public float currentVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = currentVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    currentVolume = (float) (f - 0.01d);
                    // fadeStreamId is read on each step, so a stream started after posting is the
                    // one that fades.
                    pool2.setVolume(fadeStreamId, currentVolume, currentVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new FadeLoop(), 80L);
        }
    }

    public class NoteFadeTask implements Runnable {

        public class VolumeFadeStep implements Runnable {
            public float volume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = volume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    volume = (float) (f - 0.01d);
                    // noteStreamId is faded on the second pool, in the same way as the other fade
                    // tasks.
                    pool2.setVolume(noteStreamId, volume, volume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }
    }

    public class LastStream2FadeTask implements Runnable {

        public class VolumeFadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = fadeVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    fadeVolume = (float) (f - 0.01d);
                    // lastStreamId2 belongs to the first pool, while LastStreamFadeTask fades
                    // lastStreamId on the second.
                    pool.setVolume(lastStreamId2, fadeVolume, fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }
    }

    public class LastStreamFadeTask implements Runnable {

        public class VolumeFadeStep implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                while (true) {
                    float f = fadeVolume;
                    if (!(f > 0.0f)) {
                        return;
                    }
                    fadeVolume = (float) (f - 0.01d);
                    pool2.setVolume(lastStreamId, fadeVolume, fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            new Handler().postDelayed(new VolumeFadeStep(), 80L);
        }
    }

    public class SynthBrassSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The instrument name drives the drums check in the touch listener, so the exact
            // string matters.
            instrumentName = "synthbrass";
            // A releaseSoundFlag of 1 turns off the first pool's release sample on key up.
            releaseSoundFlag = 1;
            // Sound state is saved before the fade and octave selection run.
            saveSoundState();
            startFadeTen();
            selectOctaveRange();
            // Only the synth brass background gets ic_bg1. Every other option is reset to ic_bg,
            // so exactly one option shows as selected.
            synthBrassBg.setBackgroundResource(R.drawable.ic_bg1);
            fifthOptionBg.setBackgroundResource(R.drawable.ic_bg);
            thirdOptionBg.setBackgroundResource(R.drawable.ic_bg);
            drumsBgImage.setBackgroundResource(R.drawable.ic_bg);
            extraOptionBg.setBackgroundResource(R.drawable.ic_bg);
            instrumentLabel.setBackgroundResource(R.drawable.button_focused);
            firstOptionBg.setBackgroundResource(R.drawable.ic_bg);
            lastOptionBg.setBackgroundResource(R.drawable.ic_bg);
        }
    }
}
