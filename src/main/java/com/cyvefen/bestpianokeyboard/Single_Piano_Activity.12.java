package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

/**
 * Suppresses lint's constant check for this whole class.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {
    public int altSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool drumSoundPool;
    public boolean muted;
    public int activeStreamId;
    public int pianoSoundId;
    public int activeNoteCount;
    public int activeKeyCount;
    public Button buttonLeft;
    public int playMode;
    public Button highKeyButton;
    public int sustainState;
    public boolean tertiaryFadeEnabled;
    public Button keyB;
    public int sustainedStreamId;
    public int pianoStreamId;
    public TextView instrumentLabel;
    public float drumVolume;
    public int lowKeySoundId;
    public int highKeySoundId;
    public int secondarySoundId;
    public int cachedSoundId;
    public File soundFile;
    public int pendingSoundId;
    public int pendingStreamId;
    public int altPressMode;
    public int repeatMode;
    public boolean pianoFadeEnabled;
    public String instrumentName2;
    public float primaryVolume;
    public int currentSoundId2;
    public Button keyButton16;
    public int cKeySoundId;
    public boolean voiceFadeEnabled;
    public int primaryStreamIdCopy;
    /**
     * SoundPool rates are clamped to 0.5–2.0, and all of these fall inside that range. For
     * example, 0.625 plays a sample at 5/8 speed, lowering it in pitch; 1.25 raises it.
     */
    public float lowKeyRate = 0.625F;
    public float highKeyRate = 0.838F;
    public float midKeyRate = 0.593F;
    public float highRate = 1.1875F;
    public float topRate = 1.25F;
    /**
     * SoundPool volumes range from 0.0 to 1.0. Both channels use the same value, so notes stay
     * centred.
     */
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public float currentVolume = 1.0F;

    public class DelayedFadeTask implements Runnable
    {
        public DelayedFadeTask() {  }
        public void run() {
            // new Handler() binds to the looper of the calling thread. This task is posted through
            // runOnUiThread, so the delayed fade also runs on the main thread.
            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new DelayedFadeTask2(), 80);
        }
        /**
         * Runs once, 80 ms after DelayedFadeTask fires. The whole fade happens inside this one
         * call, with no delay between steps.
         */
        public class DelayedFadeTask2 implements Runnable {
            public float fadeValue = 1f;
            public DelayedFadeTask2() {}
            public void run() {
                // Steps the volume from 1.0 down by 0.01 per pass, about 100 setVolume calls.
                // Float rounding means the last value can be a little below zero; the loop stops
                // as soon as the value is no longer above 0.
                while (fadeValue > 0f) {
                    fadeValue = (float) (fadeValue - 0.01);
                    secondarySoundPool.setVolume(fadeStreamId, fadeValue, fadeValue);
                }
            }
        }
    }

    /**
     * Starts the piano fade only after an 80 ms delay. The outer run does nothing but schedule the
     * inner task.
     */
    public class FadePianoFirst implements Runnable
    {
        public FadePianoFirst() {  }
        public void run() {
            Handler fadeHandler = new Handler();
            fadeHandler.postDelayed(new FadePianoFirst2(), 80);
        }
        /**
         * Same shape as DelayedFadeTask2, but it fades lastStreamId on primarySoundPool instead of
         * fadeStreamId on the secondary pool.
         */
        public class FadePianoFirst2 implements Runnable {
            public float pianoFadeValue = 1f;
            public FadePianoFirst2() {}
            public void run() {
                // Goes from 1.0 toward 0 in steps of 0.01, about 100 iterations all in one run, so
                // volume drops at once rather than over time.
                while (pianoFadeValue > 0f) {
                    pianoFadeValue = (float) (pianoFadeValue - 0.01);
                    primarySoundPool.setVolume(lastStreamId, pianoFadeValue, pianoFadeValue);
                }
            }
        }
    }

    public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener
    {
        public PlaybackPreparedListener() {

        }
        /**
         * Playback starts first. The UI is wired up only if isPlaying then reports true; otherwise
         * the progress is reset.
         */
        public void onPrepared(MediaPlayer mp){
            mp.start();
            if (mp.isPlaying()) {
                isPlaying = true;
                // Rewinds to the start after start(), so the tracked position begins at 0.
                mp.seekTo(0);
                playbackPosition = mp.getCurrentPosition();
                savedPlaybackPosition = mp.getDuration();
                // The seek bar maximum is the track duration in milliseconds, so seek bar progress
                // maps directly to seekTo positions.
                progressSeekBar.setMax(savedPlaybackPosition);
                progressSeekBar.setOnSeekBarChangeListener(new MediaSeekListener());
                startProgressTracking();
            }else{
                sendProgressReset();}
        }}

    public class FileMenuListener implements b.b.h.o0.a_2
    {
        public FileMenuListener() {
        }

        /**
         * The menu title is used as the track name. It must match an entry in playlistFiles
         * exactly, or indexOf gives -1 as the position.
         */
        public boolean onMenuItemClick(MenuItem item){
            currentTrackName = (String) item.getTitle();
            System.out.println(buildMessage("Selected File: ").append(currentTrackName).toString());
            // Both fields are set to the same list object, so a change through either one is seen
            // through the other.
            activePlaylist = playlistFiles;
            activeSongTitles = playlistFiles;
            playlistPosition = playlistFiles.indexOf(currentTrackName);
            refreshPlaylistSelection();
            return false;
        }
    }

    public class FileMenuItemListener implements b.b.h.o0.a_2
    {
        public FileMenuItemListener() {
        }

        /**
         * Stops current playback before switching lists, unlike FileMenuListener.
         */
        public boolean onMenuItemClick(MenuItem item){
            stopPlayback();
            currentTrackName = (String) item.getTitle();
            System.out.println("Selected File: " + currentTrackName);
            activePlaylist = fileList;
            activeSongTitles = fileList;
            // Returns -1 when the title is not in fileList; refreshPlaylistSelection then receives
            // that value.
            playlistPosition = fileList.indexOf(currentTrackName);
            refreshPlaylistSelection();
            return false;
        }
    }

    public class LoopToggleListener implements View.OnClickListener
    {
        public LoopToggleListener() {
        }

        /**
         * Flips loopEnabled and swaps the icon, so the focused icon shows only while looping is
         * on.
         */
        public void onClick(View v) {

            if (loopEnabled) {
                loopEnabled = false;
                loopButton.setBackgroundResource(R.drawable.ic_loop);
            }
            else {
                loopEnabled = true;
                loopButton.setBackgroundResource(R.drawable.ic_loop_focused);
            }
    }

    }

    /**
     * Each start*Fade method is gated by its own flag. When the flag is false, nothing is
     * scheduled and the stream keeps its volume.
     */
    public void startPrimaryFade()
    {
        if (pianoFadeEnabled)
        {
            runOnUiThread(new FadePianoFirst());
        }
    }

    public void updateInstrumentIcon() {
        getResources();
        // Default icon. Names in the piano group skip every branch below and end on ic_gpiano.
        int resourceId = R.drawable.ic_gpiano;
        Drawable drawable;

        // Matching uses equals on instrumentName2, so the check is case-sensitive. A null name
        // throws here.
        if (!(instrumentName2.equals("grandpiano") || instrumentName2.equals("midigrand") || instrumentName2.equals("warmpiano") || instrumentName2.equals("honkytonkpiano") || instrumentName2.equals("brightpiano") || instrumentName2.equals("octavepiano"))) {
            if (instrumentName2.equals("epiano") || instrumentName2.equals("epianophase") || instrumentName2.equals("epianogalaxy") || instrumentName2.equals("epianojazzchorus") || instrumentName2.equals("epianovintage")) {
                drawable = b.i.c.b.h.a(getResources(), R.drawable.ic_epiano, getTheme());

                resourceId = R.drawable.ic_epiano;
                instrumentLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                instrumentLabel.setBackgroundResource(R.drawable.button_focused);

            }
            if (!(instrumentName2.equals("strings") || instrumentName2.equals("allegrostrings") || instrumentName2.equals("tremolostrings") || instrumentName2.equals("synthstrings"))) {
                if (instrumentName2.equals("violin") || instrumentName2.equals("violinsolo") || instrumentName2.equals("violinquartet")) {
                    drawable = b.i.c.b.h.a(getResources(), R.drawable.ic_violin, getTheme());

                    resourceId = R.drawable.ic_violin;
                    instrumentLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    instrumentLabel.setBackgroundResource(R.drawable.button_focused);

                }
                if (!(instrumentName2.equals("cello") || instrumentName2.equals("pizzicato") || instrumentName2.equals("hitorchestra") || instrumentName2.equals("orchestrahorn") || instrumentName2.equals("orchestraoboe") || instrumentName2.equals("synthbrass") || instrumentName2.equals("synthsaw") || instrumentName2.equals("choirahh") || instrumentName2.equals("choirooh"))) {
                    if (instrumentName2.equals("drums")) {
                        resourceId = R.drawable.ic_drumset;
                    }
                    else if (instrumentName2.equals("brass")) {
                        resourceId = R.drawable.ic_horn;
                    }
                    else if (instrumentName2.equals("trumpet")) {
                        resourceId = R.drawable.ic_trumpet;
                    }

                    else if (instrumentName2.equals("folkguitar")) {
                        resourceId = R.drawable.ic_folkguitar;
                    }
                    else if (instrumentName2.equals("nylonguitar")) {
                        resourceId = R.drawable.ic_nylonguitar;
                    }
                    else if (instrumentName2.equals("cleanguitar")) {
                        resourceId = R.drawable.ic_clean_eguitar;
                    }
                    else if (instrumentName2.equals("crunchguitar")) {
                        resourceId = R.drawable.ic_crunch_eguitar;
                    }
                    else if (instrumentName2.equals("tremologuitar")) {
                        resourceId = R.drawable.ic_picktrem_aguitar;
                    }

                    else if (instrumentName2.equals("tenorsax")) {
                        resourceId = R.drawable.ic_tenorsax;
                    }
                    else if (instrumentName2.equals("tenorsaxduet")) {
                        resourceId = R.drawable.ic_tenorsax2;
                    }
                    else if (instrumentName2.equals("flute")) {
                        resourceId = R.drawable.ic_flute;
                    }
                    else if (instrumentName2.equals("rockorgan") || instrumentName2.equals("rotaryorgan") || instrumentName2.equals("jazzorgan1") || instrumentName2.equals("jazzorgan2") || instrumentName2.equals("churchorgan") || instrumentName2.equals("danceorgan")) {
                        resourceId = R.drawable.ic_organ;
                    }
                    else if (instrumentName2.equals("accordion")) {
                        resourceId = R.drawable.ic_accordion;
                    }
                    else if (instrumentName2.equals("bandoneon")) {
                        resourceId = R.drawable.ic_bandoneon;
                    }
                    else if (instrumentName2.equals("electricbass")) {
                        resourceId = R.drawable.ic_bassguitar;
                    }
                    else if (instrumentName2.equals("arcbass")) {
                        // arcbass keeps the icon chosen so far
                    }
                    else if (instrumentName2.equals("harp")) {
                        resourceId = R.drawable.ic_harp;
                    }
                    else if (instrumentName2.equals("xylophone")) {
                        resourceId = R.drawable.ic_xylophone;
                    }
                    else if (instrumentName2.equals("vibraphone")) {
                        resourceId = R.drawable.ic_vibraphone;
                    }
                    else if (instrumentName2.equals("musicbox")) {
                        resourceId = R.drawable.ic_musicbox;
                    }
                    else {
                        if (instrumentName2.equals("steeldrums")) {
                            resourceId = R.drawable.ic_steel_drum;
                        }
                        instrumentLabel.setBackgroundResource(R.drawable.button_focused);
                    }
                    drawable = b.i.c.b.h.a(getResources(), resourceId, getTheme());
                    instrumentLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    instrumentLabel.setBackgroundResource(R.drawable.button_focused);
                }
                drawable = b.i.c.b.h.a(getResources(), R.drawable.ic_cello, getTheme());
                instrumentLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                instrumentLabel.setBackgroundResource(R.drawable.button_focused);
            }
        }
        // Every path in this method reaches these lines, so this drawable is the one left on
        // instrumentLabel. Any drawable set earlier is overwritten here by resourceId.
        drawable = b.i.c.b.h.a(getResources(), resourceId, getTheme());
        instrumentLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        instrumentLabel.setBackgroundResource(R.drawable.button_focused);
    }

    public void playPrimaryNote(){
        // Drums play their sample at rate 1.0, unpitched. Other instruments play pianoSoundId at
        // midKeyRate (0.593), slower and therefore lower than the recorded sample.
        if (instrumentName2.equals("drums")){
            currentVolume = 1f;
            currentSoundId2 = repeatMode;}
        else{currentVolume = midKeyRate;
            currentSoundId2 = pianoSoundId;}
        // The returned stream id is kept so later calls can change or fade this note. SoundPool
        // returns 0 if the sound could not be played.
        primaryStreamIdCopy = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentVolume);
        keyButton16.setBackgroundResource(R.drawable.black_key_focused);
    }

    /**
     * With playMode 1, this only fades the alt keys, and only when altPressMode is non-zero. No
     * sound starts on that path.
     */
    public void playLowKey() {
        if (playMode == 1){
            if (altPressMode != 0) {
                if (playMode == 0) {
                    if (sustainState != 1 && altPressMode != 0) {
                        fadeOutKeysAlt();
                    }
                } else {
                    if (altPressMode != 0) {
                        fadeOutKeysAlt();
                    }
                }
            }} else if (altPressMode != 1) {
            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, lowKeyRate);
            fadeOutKeysAlt();
            // The release sample is skipped while sustainState is 1 or muted is true.
            if (sustainState != 1 && !muted) {
                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, lowKeyRate);
                stopDrumKeys();

            }
        } else {
            if (altPressMode != 0) {
                fadeOutKeysAlt();
            }
        }
        // The key background is set on every path, including the paths that play no sound.
        buttonLeft.setBackgroundResource(R.drawable.eb_key_newbkg);
    }

    public void startSecondaryFade()
    {
        if (tertiaryFadeEnabled)
        {
            runOnUiThread(new PrimaryFadeTask());
        }
    }

    /**
     * Mirrors playLowKey, but uses highKeyRate (0.838) and fades the right-hand keys.
     */
    public void playHighKey() {
        if (playMode == 1){
            if (altPressMode != 0) {
                if (playMode == 0) {
                    if (sustainState != 1 && altPressMode != 0) {
                        fadeOutRightKeys();
                    }
                } else {
                    if (altPressMode != 0) {
                        fadeOutRightKeys();
                    }
                }
            }
        }
        else if (altPressMode != 1) {
            drumSoundPool.play(cKeySoundId, pressureVolume, pressureVolume, 0, 0, highKeyRate);
            fadeOutRightKeys();
            // As in playLowKey, the release sample is skipped while sustained or muted. Here
            // fadeOutStartKeys follows it instead of stopDrumKeys.
            if (sustainState != 1 && !muted) {
                releaseSoundPool.play(altSoundId, secondaryVolume, secondaryVolume, 0, 0, highKeyRate);
                fadeOutStartKeys();
            }
        }
        else {
            if (altPressMode != 0) {
                fadeOutRightKeys();
            }
        }
        highKeyButton.setBackgroundResource(R.drawable.a_key_background);
    }

    public void startTertiaryFade()
    {
        if (voiceFadeEnabled)
        {
            runOnUiThread(new FadeOutVoiceFourTask());
        }
    }

    public void playSecondaryNote(){
        // Drums play cachedSoundId at rate 1.0. Other instruments use pitchFifteenSixteenths with
        // currentOctave as the sound id.
        if (instrumentName2.equals("drums")){
            currentVolume = 1f;
            currentSoundId2 = cachedSoundId;}
        else{currentVolume = pitchFifteenSixteenths;
            currentSoundId2 = currentOctave;}
        // The stream id lands in drumStreamId even though it plays on primarySoundPool.
        drumStreamId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentVolume);
        keyB.setBackgroundResource(R.drawable.eb_key_pressed);
    }

    /**
     * The flag is cleared whether or not a fade was posted. Calling this twice schedules at most
     * one FadeOutSustainTask per time fadePending is set.
     */
    public void runPendingFade() {
        if(fadePending){
            runOnUiThread(new FadeOutSustainTask());}
        fadePending = false;
    }

    public void updateInstrumentImage() {
        Drawable drawable ;
        int resourceId;
        if (!(instrumentName.equals("grandpiano") || instrumentName.equals("midigrand") || instrumentName.equals("warmpiano") || instrumentName.equals("honkytonkpiano") || instrumentName.equals("brightpiano") || instrumentName.equals("octavepiano"))) {
            Resources res;
            if (instrumentName.equals("epiano") || instrumentName.equals("epianophase") || instrumentName.equals("epianogalaxy") || instrumentName.equals("epianojazzchorus") || instrumentName.equals("epianovintage")) {
                res = instrumentImage.getContext().getResources();
                drawable = res.getDrawable(R.drawable.ic_epiano);
                instrumentImage.setImageResource(R.drawable.ic_epiano);
            }
            else {
                res = null;
            }
            // Default for the strings group. Names matching it skip the nested checks and reach
            // the shared update with ic_strings.
            resourceId = R.drawable.ic_strings;
            if (!(instrumentName.equals("strings") || instrumentName.equals("allegrostrings") || instrumentName.equals("tremolostrings") || instrumentName.equals("synthstrings"))) {
                if (instrumentName.equals("violin") || instrumentName.equals("violinsolo") || instrumentName.equals("violinquartet")) {
                    res = instrumentImage.getContext().getResources();
                    drawable = res.getDrawable(R.drawable.ic_violin);
                    instrumentImage.setImageResource(R.drawable.ic_violin);
                    resourceId = R.drawable.ic_violin;
                }
                if (!(instrumentName.equals("cello") || instrumentName.equals("pizzicato") || instrumentName.equals("hitorchestra") || instrumentName.equals("orchestrahorn") || instrumentName.equals("orchestraoboe") || instrumentName.equals("synthbrass") || instrumentName.equals("synthsaw") || instrumentName.equals("choirahh") || instrumentName.equals("choirooh"))) {
                    if (instrumentName.equals("drums")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_drumset;
                    }
                    else if (instrumentName.equals("brass")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_horn;
                    }
                    else if (instrumentName.equals("trumpet")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_trumpet;
                    }
                    else if (instrumentName.equals("folkguitar")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_folkguitar;
                    }
                    else if (instrumentName.equals("nylonguitar")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_nylonguitar;
                    }
                    else if (instrumentName.equals("cleanguitar")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_clean_eguitar;
                    }
                    else if (instrumentName.equals("crunchguitar")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_crunch_eguitar;
                    }
                    else if (instrumentName.equals("tremologuitar")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_picktrem_aguitar;
                    }
                    else if (instrumentName.equals("tenorsax")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_tenorsax;
                    }
                    else if (instrumentName.equals("tenorsaxduet")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_tenorsax2;
                    }
                    else if (instrumentName.equals("flute")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_flute;
                    }
                    else if (instrumentName2.equals("rockorgan") || instrumentName2.equals("rotaryorgan") || instrumentName2.equals("jazzorgan1") || instrumentName2.equals("jazzorgan2") || instrumentName2.equals("churchorgan") || instrumentName2.equals("danceorgan")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_organ;
                    }
                    else if (instrumentName.equals("accordion")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_accordion;
                    }
                    else if (instrumentName.equals("bandoneon")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_bandoneon;
                    }
                    else if (instrumentName.equals("electricbass")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_bassguitar;
                    }
                    else if (instrumentName.equals("arcbass")) {
                        // arcbass keeps the image chosen so far
                        res = instrumentImage.getContext().getResources();
                    }
                    else if (instrumentName.equals("harp")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_harp;
                    }
                    else if (instrumentName.equals("xylophone")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_xylophone;
                    }
                    else if (instrumentName.equals("vibraphone")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_vibraphone;
                    }
                    else if (instrumentName.equals("musicbox")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_musicbox;
                    }
                    else if (instrumentName.equals("steeldrums")) {
                        res = instrumentImage.getContext().getResources();
                        resourceId = R.drawable.ic_steel_drum;
                    }
                    else {
                        // An unrecognised instrument returns without touching instrumentImage, so
                        // the previous image stays.
                        return;
                    }
                    drawable = res.getDrawable(resourceId);
                    instrumentImage.setImageDrawable(drawable);
                }
                drawable = instrumentImage.getContext().getResources().getDrawable(R.drawable.ic_cello);
                instrumentImage.setImageDrawable(drawable);
            }
        }
        else {
            // Piano-group names skip all nested checks and fall through to the shared update below
            // with ic_gpiano.
            resourceId = R.drawable.ic_gpiano;
        }
        // Reached by the piano and strings paths and after the nested blocks, so the last
        // setImageDrawable call decides the visible image.
        drawable = instrumentImage.getContext().getResources().getDrawable(resourceId);
        instrumentImage.setImageDrawable(drawable);
    }

}
