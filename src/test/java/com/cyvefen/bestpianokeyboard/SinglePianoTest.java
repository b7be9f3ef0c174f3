/*
 * Robolectric tests that drive Single_Piano_Activity with real touch events and button clicks,
 * then check what it played through the shadow SoundPool's recorded playbacks (a list of rates per
 * raw sample). They also check key backgrounds by drawable resource id and the activity's own
 * fields. Each test builds a fresh screen with open(), which waits until no thread is running code
 * of the activity's nested classes and then idles the main looper. Tests that switch octave call
 * settle again because the click starts new loaders. Touch points come from on(), which aims
 * inside or below the black-key band so the activity's slide hit test resolves the intended key.
 */
package com.cyvefen.bestpianokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.SeekBar;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

/**
 * The Streams shadow from SinglePianoDataTest applies to every test here; its static plays and
 * stops lists are read directly in the sustain test, which measures from their size at its start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SinglePianoDataTest.Streams.class)
public class SinglePianoTest {

    /** Opens the screen and waits for the loader threads that onCreate starts. */
    private Single_Piano_Activity open() throws InterruptedException {
        // setup takes the activity through create, start and resume and makes it visible, so on()
        // can read the key positions and sizes.
        Single_Piano_Activity activity = Robolectric.buildActivity(Single_Piano_Activity.class).setup().get();
        settle(activity);
        return activity;
    }

    /** Waits until the sample loader threads the screen started have finished. */
    private void settle(Single_Piano_Activity activity) throws InterruptedException {
        // Gives the threads started in onCreate time to show up in the stack dump; checking at
        // once could find none and return before loading began.
        Thread.sleep(50);
        // Caps the wait at five seconds, so a loader that never ends makes later assertions fail
        // instead of hanging the test.
        long end = System.currentTimeMillis() + 5000;
        while (loaderRunning() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Runs whatever is queued on the main looper once the loaders are done, before any test
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every live thread's stack; a frame whose class name starts with the activity's name
     * plus "$" belongs to one of its nested or anonymous classes and counts as a running loader,
     * whichever activity instance it came from.
     */
    private boolean loaderRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(Single_Piano_Activity.class.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void touch(View key, int action, float x, float y) {
        // Single-pointer event with down and event time 0; dispatch is synchronous, so the event
        // can be recycled right after.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        key.dispatchTouchEvent(event);
        event.recycle();
    }

    private void lightPress(Single_Piano_Activity activity, int n, float pressure) {
        float[] p = on(activity, n);
        // The long obtain form is used only to set the pressure; size and precision are 1 and meta
        // state, device and edge flags 0. The release that follows is a plain event.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], pressure, 1F, 0, 1F, 1F, 0, 0);
        activity.keyView(n).dispatchTouchEvent(down);
        touch(activity.keyView(n), MotionEvent.ACTION_UP, p[0], p[1]);
    }

    /** A point on the key where the slide hit test finds it (white keys low, black keys high). */
    private float[] on(Single_Piano_Activity activity, int n) {
        // x is the key's centre in its parent's coordinates (getX plus half the width).
        Button key = activity.keyView(n);
        // Key 2's height is taken as the black-key height. A black key is hit halfway down that
        // band; a white key halfway between the band's bottom and its own bottom. With a band of
        // 60 and a white key of 100, that gives y 30 for black keys and 80 for white ones.
        float black = activity.keyView(2).getHeight();
        float y = activity.isBlackKey(n) ? black / 2F : (black + key.getHeight()) / 2F;
        return new float[]{key.getX() + key.getWidth() / 2F, y};
    }

    /**
     * Rates of every playback of one raw sample, in the order played; empty when the sample never
     * played. Keys that share a sample are told apart by their rate.
     */
    private List<Float> rates(SoundPool pool, int rawId) {
        List<Float> rates = new ArrayList<>();
        for (ShadowSoundPool.Playback playback : shadowOf(pool).getResourcePlaybacks(rawId)) {
            rates.add(playback.rate);
        }
        return rates;
    }

    private int background(View view) {
        // The resource id the view's current background drawable was built from, compared against
        // R.drawable values.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    // ---- jobs ----

    @Test
    public void touchedKeyPlaysItsSampleShowsPressedAndReleaseStopsIt() throws Exception {
        Single_Piano_Activity activity = open();
        Button c3 = activity.keyButton1;
        float[] p = on(activity, 1);
        touch(c3, MotionEvent.ACTION_DOWN, p[0], p[1]);
        // The grand piano's lower C sample an octave down: the first key, C3.
        assertEquals(List.of(0.5F), rates(activity.primarySoundPool, R.raw.gpiano_c4));
        assertEquals(R.drawable.c_key_pressed, background(c3));
        // Key streams are indexed by key number from 1. A nonzero entry means the key holds a
        // playing stream; the release below clears it to 0.
        assertNotEquals(0, activity.keyStreams[1]);

        touch(c3, MotionEvent.ACTION_UP, p[0], p[1]);
        assertEquals(0, activity.keyStreams[1]);
        assertEquals(R.drawable.c_key_background, background(c3));
    }

    @Test
    public void keyWithItsOwnListenerShowsPressedWhileTouched() throws Exception {
        Single_Piano_Activity activity = open();
        // D (white) and E-flat (black) play through the listeners of their own.
        int[][] looks = {{3, R.drawable.c_key_pressed, R.drawable.c_key_normal},
                {4, R.drawable.black_key_focused, R.drawable.black_key_normal}};
        // Each row holds a key number, its drawable while pressed and its drawable once released.
        for (int[] look : looks) {
            Button key = activity.keyView(look[0]);
            float[] p = on(activity, look[0]);
            touch(key, MotionEvent.ACTION_DOWN, p[0], p[1]);
            // Lets delayed main-looper work run before the background is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Reads through getCurrent, so the check sees the drawable the container shows now and
            // not the container itself.
            assertEquals(look[1], shadowOf(key.getBackground().getCurrent()).getCreatedFromResId());
            touch(key, MotionEvent.ACTION_UP, p[0], p[1]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(look[2], shadowOf(key.getBackground().getCurrent()).getCreatedFromResId());
        }
    }

    @Test
    public void fingerSlidingAcrossKeysPlaysEachKeyItReaches() throws Exception {
        Single_Piano_Activity activity = open();
        // Turns on slide play; without it a move would not start other keys.
        activity.swipePlayToggle.performClick();
        Button first = activity.keyButton1;
        float[] start = on(activity, 1);
        touch(first, MotionEvent.ACTION_DOWN, start[0], start[1]);
        float[] d = on(activity, 3);
        // Every event goes to the first key, as a real gesture keeps targeting the view that got
        // the down. The activity must map the move coordinates to keys 3 and 5 itself.
        touch(first, MotionEvent.ACTION_MOVE, d[0], d[1]);
        float[] e = on(activity, 5);
        touch(first, MotionEvent.ACTION_MOVE, e[0], e[1]);

        // C, then D and E at their own pitches, each played once.
        assertEquals(List.of(0.5F, 0.561F, 0.625F), rates(activity.primarySoundPool, R.raw.gpiano_c4));
        // Key 5 shows pressed because the finger rests there.
        assertEquals(R.drawable.c_key_pressed, background(activity.keyButton5));
        // The key the finger left is released.
        assertEquals(R.drawable.c_key_background, background(activity.keyButton3));
        assertEquals(0, activity.keyStreams[3]);
    }

    @Test
    public void sustainTouchAndSwipeToggles() throws Exception {
        Single_Piano_Activity activity = open();
        activity.sustainButton.performClick();
        assertEquals(1, activity.altPressMode);
        // Touch response starts on: a light press sets the volume from its pressure.
        assertTrue(activity.touchToggle.isChecked());
        // Pressure 0.02 with touch response on is expected to set the volume to 0.75.
        lightPress(activity, 3, 0.02F);
        assertEquals(0.75F, activity.pressureVolume, 0.0001F);
        // Resetting to 1.0 makes an unchanged volume distinguishable from the 0.75 left by the
        // previous press.
        activity.pressureVolume = 1.0F;
        activity.touchToggle.performClick();
        assertEquals(0, activity.pressureMode);
        lightPress(activity, 3, 0.02F);
        assertEquals(1.0F, activity.pressureVolume, 0.0001F);
        activity.swipePlayToggle.performClick();
        assertEquals(1, activity.touchState2);

        // Sustain on: a released key keeps sounding.
        float[] p = on(activity, 1);
        touch(activity.keyButton1, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(activity.keyButton1, MotionEvent.ACTION_UP, p[0], p[1]);
        assertNotEquals(0, activity.keyStreams[1]);

        // A second click on each button returns its state to 0, so both buttons toggle rather than
        // set.
        activity.sustainButton.performClick();
        activity.swipePlayToggle.performClick();
        assertEquals(0, activity.altPressMode);
        assertEquals(0, activity.touchState2);
    }

    @Test
    public void octaveButtonLoadsThatOctavesSamplesAndRelabelsTheKeys() throws Exception {
        Single_Piano_Activity activity = open();
        activity.octaveButton5.performClick();
        // The octave click starts new loader threads, which must finish before a key is pressed.
        settle(activity);
        assertEquals("C5", activity.keyButton1.getText().toString());
        float[] p = on(activity, 1);
        touch(activity.keyButton1, MotionEvent.ACTION_DOWN, p[0], p[1]);
        // The first key sounds the C6 sample at half rate, an octave below it.
        assertEquals(List.of(0.5F), rates(activity.primarySoundPool, R.raw.gpiano_c6));
    }

    @Test
    public void octaveThreeButtonLabelsTheKeysFromC3() throws Exception {
        Single_Piano_Activity activity = open();
        activity.octaveButton3.performClick();
        settle(activity);
        assertEquals("C3", activity.keyButton1.getText().toString());
        // Labels run chromatically from key 1: key 13 is C4, key 25 is C5 and key 31, six keys
        // later, is F#5.
        assertEquals("F#5", activity.keyButton31.getText().toString());
    }

    @Test
    public void octaveSixButtonPlaysTheFirstInstrumentFromC7AndC8() throws Exception {
        Single_Piano_Activity activity = open();
        activity.octaveButton6.performClick();
        settle(activity);
        // Key 1 and key 13 are expected to use the C7 and C8 samples, each at half rate.
        press(activity, 1);
        press(activity, 13);
        assertEquals(List.of(0.5F), rates(activity.primarySoundPool, R.raw.gpiano_c7));
        assertEquals(List.of(0.5F), rates(activity.primarySoundPool, R.raw.gpiano_c8));
    }

    @Test
    public void volumeDialogSlidersSetTheirVolumes() throws Exception {
        Single_Piano_Activity activity = open();
        activity.volumeButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((SeekBar) dialog.findViewById(R.id.bank1_seekBar)).setProgress(40);
        ((SeekBar) dialog.findViewById(R.id.bank2_seekBar)).setProgress(30);
        // Slider progress maps to volume divided by 100: 40 gives 0.4 and 30 gives 0.3. The first
        // slider sets pressureVolume, the second secondaryVolume.
        assertEquals(0.4F, activity.pressureVolume, 0.0001F);
        assertEquals(0.3F, activity.secondaryVolume, 0.0001F);
    }

    @Test
    public void recordsIntoTheRecordingsFolderAndStops() throws Exception {
        // A new user: the recordings folder does not exist yet.
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so recording is not held back waiting for the
        // user.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Single_Piano_Activity activity = open();

        activity.recordButton.performClick();
        // Advances the main-looper clock three seconds so any delayed start of the recorder runs
        // before isRecording is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isRecording);
        String path = shadowOf(activity.mediaRecorder).getOutputPath();
        // The actual path is the failure message. It must lie directly in the app's external files
        // folder under myRecords and begin with Rec_.
        assertTrue(path, path.startsWith(new File(app.getExternalFilesDir(null), "myRecords") + "/Rec_"));
        assertTrue(path.endsWith(".aac"));

        activity.stopButton.performClick();
        assertFalse(activity.isRecording);
    }

    @Test
    public void playlistMenusPlayStopNextPreviousLoopAndSeek() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File records = new File(app.getExternalFilesDir(null), "myRecords");
        records.mkdirs();
        for (String name : new String[]{"Rec_1.aac", "Rec_2.aac"}) {
            File file = new File(records, name);
            new java.io.FileOutputStream(file).close();
            // Robolectric's MediaPlayer shadow needs media info for each data source it is given:
            // here a 60000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Single_Piano_Activity activity = open();
        activity.playlistButton.performClick();
        MenuBuilder lists = new MenuBuilder(activity);
        new MenuInflater(activity).inflate(R.menu.popup_playlist, lists);
        // A menu inflated by the test is passed straight to a new PlaylistMenuListener, choosing
        // my_records without going through the popup on screen. That listener fills
        // activity.popupMenu with one item per recording.
        activity.new PlaylistMenuListener(activity.playlistButton).onMenuItemSelected(lists, lists.findItem(R.id.my_records));
        MenuBuilder files = (MenuBuilder) activity.popupMenu.getMenu();
        assertEquals(2, files.size());
        MenuItem first = files.getItem(0);
        // Selecting the first file starts it; idle runs the main-looper work that follows.
        files.performItemAction(first, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isPlaying);
        assertTrue(activity.mediaPlayer.isLooping());
        String playing = activity.currentTrackName;
        // The track's name is the menu item's title.
        assertEquals(first.getTitle(), playing);
        // The progress labels show minutes and seconds: the track's 60 s as 1:00.
        Thread.sleep(300);
        // The real-time sleep first gives any work that runs off the main looper time to queue the
        // label update before idle applies it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1:00", activity.totalTimeLabel.getText().toString());

        SeekBar seek = activity.audioSeekBar;
        // The bar's range is the track duration in milliseconds, so progress 30000 means the
        // middle of the track.
        assertEquals(60000, seek.getMax());
        // Calls the listener directly with fromUser true, as a drag would; the check uses >=
        // because the player may have moved on past the seek point.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 30000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mediaPlayer.getCurrentPosition() >= 30000);

        // While a track plays, the volume dialog's media slider sets its volume.
        activity.volumeButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.media_seekBar)).setProgress(50);
        assertEquals(0.5F, activity.mainVolume, 0.0001F);
        // Dismissed so the dialog from this click is out of the way before the next steps.
        dialog.dismiss();

        activity.skipNextButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With two files, next lands on the other one and previous returns to the first.
        assertNotEquals(playing, activity.currentTrackName);
        activity.skipPrevButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(playing, activity.currentTrackName);

        activity.loopButton.performClick();
        // Looping starts on (checked above), so one click turns it off.
        assertFalse(activity.loopEnabled);
        activity.stopButton.performClick();
        assertFalse(activity.isPlaying);
        // Stop leaves no player behind: the field is null, not just stopped.
        assertEquals(null, activity.mediaPlayer);

        // The other list button offers the drum loops shipped with the app.
        MenuBuilder loops = new MenuBuilder(activity);
        new MenuInflater(activity).inflate(R.menu.popup_webplaylist, loops);
        activity.new OptionsMenuCallback(activity.webPlaylistButton).onMenuItemSelected(loops, loops.findItem(R.id.drum_loops));
        // One menu item per asset in the samplesong folder.
        assertEquals(app.getAssets().list("samplesong").length, activity.popupMenu.getMenu().size());
    }

    @Test
    public void instrumentsButtonShowsTheAdThenOpensThePickerWhoseChoiceIsPlayed() throws Exception {
        Single_Piano_Activity activity = open();
        // A long click is the path that opens the picker. The shared Application state records
        // where to return (previous) and which slot the choice fills (playerMode).
        activity.instruments2Button.performLongClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Select_Instruments.class.getName(), next.getComponent().getClassName());
        Constant state = (Constant) activity.getApplication();
        assertEquals(1, state.previous);
        assertEquals(2, state.playerMode);

        // The picker stores its choice for the second slot and reopens this screen.
        state.secondaryInstrument = "violin";
        // secondaryInstrument is set on the shared Application before the new screen is built, so
        // its onCreate picks up the choice.
        Single_Piano_Activity reopened = open();
        float[] p = on(reopened, 1);
        touch(reopened.keyButton1, MotionEvent.ACTION_DOWN, p[0], p[1]);
        // One key press sounds both layers: the violin sample on the secondary pool and the piano
        // on the primary, both an octave down.
        assertEquals(List.of(0.5F), rates(reopened.secondarySoundPool, R.raw.vc4_l));
        assertEquals(List.of(0.5F), rates(reopened.primarySoundPool, R.raw.gpiano_c4));
    }

    @Test
    public void secondInstrumentButtonSwitchesTheLayerOnAKeyWithItsOwnListener() throws Exception {
        Single_Piano_Activity activity = open();
        // On: the strings load and D plays them with the piano.
        activity.instruments2Button.performClick();
        settle(activity);
        // The button flag lives on the Application, not on the activity.
        assertTrue(((Constant) activity.getApplication()).extraFlag);
        press(activity, 3);
        assertEquals(List.of(0.561F), rates(activity.secondarySoundPool, R.raw.stc4_l));
        // An octave button loads that octave's strings as well.
        activity.octaveButton4.performClick();
        settle(activity);
        press(activity, 3);
        assertEquals(List.of(0.561F), rates(activity.secondarySoundPool, R.raw.stc5_l));
        // Off: D plays the piano alone.
        activity.instruments2Button.performClick();
        press(activity, 3);
        // Off: the secondary list still has only the earlier play. The primary C5 sample now holds
        // two plays, one from the press before and one from this press.
        assertEquals(List.of(0.561F), rates(activity.secondarySoundPool, R.raw.stc5_l));
        assertEquals(List.of(0.561F, 0.561F), rates(activity.primarySoundPool, R.raw.gpiano_c5));
    }

    @Test
    public void mainMenuMoreAppsAndBackReturnToLaunch() throws Exception {
        for (int id : new int[]{R.id.spa_button_main, R.id.spa_button_more, 0}) {
            // A fresh screen each round, since each action leaves it. 0 marks the back case
            // because resource ids are never 0.
            Single_Piano_Activity activity = open();
            if (id == 0) {
                activity.onBackPressed();
            } else {
                activity.findViewById(id).performClick();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(Launch_Activity.class.getName(), next.getComponent().getClassName());
        }
    }

    // ---- rules ----

    private void press(Single_Piano_Activity activity, int n) {
        // A full press and release sent to the key itself, at the point on() picks.
        float[] p = on(activity, n);
        touch(activity.keyView(n), MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(activity.keyView(n), MotionEvent.ACTION_UP, p[0], p[1]);
    }

    @Test
    public void keySampleDependsOnTheKeyTheInstrumentAndTheOctave() throws Exception {
        Single_Piano_Activity activity = open();
        // From the 13th key on the keys play the upper sample; the 25th (C) and the 31st (F#)
        // sound it at its own pitch and six semitones up.
        press(activity, 13);
        press(activity, 25);
        press(activity, 31);
        // Rates are listed in press order: keys 13, 25 and 31.
        assertEquals(List.of(0.5F, 1.0F, 1.4166F), rates(activity.primarySoundPool, R.raw.gpiano_c5));

        // Octaves 1 and 2: the C3 sample at half the rates.
        activity.octaveButton1.performClick();
        settle(activity);
        press(activity, 1);
        // Key 1 in octave 1 plays the C3 sample two octaves down.
        assertEquals(List.of(0.25F), rates(activity.primarySoundPool, R.raw.gpiano_c3));

        // The drum kit: one sample a key, at its own pitch.
        activity.instrumentName2 = "drums";
        activity.octaveButton3.performClick();
        settle(activity);
        press(activity, 2);
        assertEquals(List.of(1.0F), rates(activity.primarySoundPool, R.raw.drc3s));
    }

    @Test
    public void withSustainEveryPressPlaysAndAnOctaveChangeStopsAllThatRing() throws Exception {
        List<float[]> plays = SinglePianoDataTest.Streams.plays;
        Single_Piano_Activity activity = open();
        // plays is static and keeps entries from earlier tests, so only entries after this count
        // are this test's.
        int first = plays.size();
        activity.sustainButton.performClick();
        press(activity, 1);
        press(activity, 1);
        press(activity, 14);
        // Sustain off: the key plays on its first press.
        activity.sustainButton.performClick();
        press(activity, 1);
        assertEquals(List.of(0.5F, 0.5F, 0.5F), rates(activity.primarySoundPool, R.raw.gpiano_c4));
        // Four new plays: key 1 three times and key 14 once, key 14 using a different sample.
        assertEquals(first + 4, plays.size());

        activity.octaveButton4.performClick();
        for (int i = first; i < first + 4; i++) {
            // Each play's stream is identified as its index in plays plus 100; all four must be
            // among the stops after the octave change.
            assertTrue("stream " + (i + 100), SinglePianoDataTest.Streams.stops.contains(i + 100));
        }
        assertEquals(0, activity.keyStreams[14]);
    }
}
