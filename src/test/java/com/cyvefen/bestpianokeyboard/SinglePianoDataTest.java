/*
 * Robolectric tests of the single-row keyboard screen. Each test opens the screen with open(),
 * waits for its samples to load, then drives it with touches, clicks and menu picks. The Streams
 * shadow records every SoundPool play, stop and volume change in static lists, and the tests read
 * those lists back by index. Plays are checked by sound id and rate against KEY_RATES and
 * CHORD_KEYS, and key faces are checked by the name of the drawable each key was created from. The
 * player tests set Robolectric's MediaPlayer info and data-source hooks first, so that each test
 * can compare the player's data source with the file, asset offset or content URI it expects.
 */
package com.cyvefen.bestpianokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

/**
 * The single-row keyboard with chords, player and recorder (Single_Piano_Data_Activity): its keys,
 * slides, chords, toggles, octave buttons, volume dialog, recorder, playlists and ways out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SinglePianoDataTest.Streams.class)
public class SinglePianoDataTest {

    /**
     * SoundPool as Robolectric has it, with a stream id of its own for each play and the stops and volumes kept.
     * Loads are serialised, as a device's are: the screens load from several threads at once.
     */
    @Implements(SoundPool.class)
    public static class Streams extends ShadowSoundPool {
        /**
         * Each play is kept as {soundId, rate, streamId, left volume}, with ids and rates widened
         * to float. The list is static, so it is shared by every test and emptied in clear().
         */
        static final List<float[]> plays = new ArrayList<>();
        /**
         * Stream ids passed to stop(), in call order; the slide and chord tests look for the
         * stream of a key that was left or released here.
         */
        static final List<Integer> stops = new ArrayList<>();
        /**
         * Each volume change is kept as {streamId, left volume}; the fade test searches these for
         * a zero or lower volume on its stream.
         */
        static final List<float[]> volumes = new ArrayList<>();

        /**
         * The stream id is the play's index in plays plus 100. The array is built before the add,
         * so plays.size()+100 is taken from the old size. The return value is the new size plus
         * 99, which is the same number: the first play stores and returns 100, and the third
         * stores and returns 102.
         */
        @Override
        @Implementation
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate) {
            // The base shadow still sees the play, so Robolectric's own play records stay intact.
            super._play(soundId, left, right, priority, loop, rate);
            plays.add(new float[] {soundId, rate, plays.size() + 100, left});
            return plays.size() + 99;
        }

        /**
         * Synchronised, so only one load runs at a time when the screen loads samples from several
         * threads at once.
         */
        @Override
        @Implementation
        protected synchronized int load(Context context, int resId, int priority) {
            return super.load(context, resId, priority);
        }

        /**
         * Only records the id and does not call the base shadow, so a stop has no other effect
         * here.
         */
        @Implementation
        protected void stop(int streamId) {
            stops.add(streamId);
        }

        /**
         * Only the left volume is kept; the tests compare it with zero to detect the fade.
         */
        @Implementation
        protected void _setVolume(int streamId, float left, float right) {
            volumes.add(new float[] {streamId, left});
        }
    }

    // Playback rate of each of the 25 keys, left to right (C3 … C5), and whether it takes the upper sample
    static final float[] KEY_RATES = {0.5f, 0.528f, 0.561f, 0.593f, 0.625f, 0.6666667f, 0.7083334f, 0.75f, 0.7916666f, 0.838f,
            0.8854166f, 0.9375f, 0.5f, 0.528f, 0.561f, 0.593f, 0.625f, 0.6666667f, 0.7083334f, 0.75f, 0.7916666f, 0.838f,
            0.8854166f, 0.9375f, 1.0f};

    /**
     * The screen under test. It is set by open() and rebuilt by the instruments test; every helper
     * below reads it.
     */
    Single_Piano_Data_Activity activity;

    /**
     * The recording lists are static and outlive each test, so they must be emptied before each
     * one; otherwise indices taken from Streams.plays.size() would point at an earlier test's
     * plays.
     */
    @Before
    public void clear() {
        Streams.plays.clear();
        Streams.stops.clear();
        Streams.volumes.clear();
    }

    /**
     * Builds the screen through setup(), so it is created, started and resumed. It then waits for
     * the samples, because a key touched before they load plays sound id 0.
     */
    Single_Piano_Data_Activity open() throws InterruptedException {
        activity = Robolectric.buildActivity(Single_Piano_Data_Activity.class).setup().get();
        waitForSamples();
        return activity;
    }

    /** The samples load on threads of their own (KeyReleaseRunnable), one or more per change. */
    void waitForSamples() throws InterruptedException {
        // Polls every 20 ms, up to 50 times (about one second), until both sample ids are set. It
        // then always waits a further 300 ms for any later loads from the same change.
        for (int i = 0; i < 50 && (activity.defaultSoundId == 0 || activity.altNoteId == 0); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
    }

    /**
     * Keys in keyboard order, left to right. Index i here matches KEY_RATES[i], and the same
     * indices are used by WHITE, BLACK and CHORD_KEYS.
     */
    Button[] keys() {
        Single_Piano_Data_Activity a = activity;
        return new Button[] {a.c3Key, a.blackKey1, a.d3Key, a.blackKey2, a.e3Key, a.f3Key, a.blackKey3, a.g3Key, a.blackKey5,
                a.aKeyButton, a.b3fKey, a.b3Key, a.cKeyButton, a.blackKey7, a.dKeyButton, a.blackKey8, a.ebKeyButton, a.f4Key,
                a.blackKey11, a.g4Key, a.blackKey9, a.a4Key, a.b4fKey, a.b4Key, a.blackKey6};
    }

    /** A touch at x across the keyboard (the listeners read the raw x) and y down the key. */
    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0 and there is no meta state. The event goes to the
        // view passed in even when x lies over another key, which is how a slide is made.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * getX is the key's left edge in its parent. For example, a key at x 100 that is 40 wide gives
     * 120.
     */
    static float middle(View key) {
        return key.getX() + key.getWidth() / 2f;
    }

    /** y in a key's own band: black keys are matched above their bottom, white keys below it. */
    float band(Button key) {
        // A key shorter than C3 is taken as a black key and touched 5 px from its top; any other
        // key is touched 5 px above the bottom of C3, below the black keys.
        return key.getHeight() < activity.c3Key.getHeight() ? 5 : activity.c3Key.getHeight() - 5;
    }

    /**
     * Throws if nothing has played yet, so it must only be called after a touch that plays.
     */
    static float[] last() {
        return Streams.plays.get(Streams.plays.size() - 1);
    }

    /**
     * Names the drawable resource the key's current background came from, such as "c_key_pressed".
     */
    String background(View view) {
        return activity.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId());
    }

    /**
     * performClick returns true only when a click listener ran, so this also fails if the view has
     * no listener.
     */
    void click(int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    /**
     * Advances the main looper's clock by millis and runs whatever falls due. With 0 it runs only
     * the tasks already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    // ---- keys ----

    @Test
    public void eachKeyPlaysItsPitchFromTheLowerOrUpperSample() throws Exception {
        // Touches each key in turn and checks the rate of the last play. Keys 0 to 11 must use
        // defaultSoundId and keys 12 to 24 altNoteId, so key 12 plays the upper sample at rate 0.5
        // again, and key 13 plays it at 0.528.
        open();
        Button[] keys = keys();
        for (int i = 0; i < keys.length; i++) {
            touch(keys[i], MotionEvent.ACTION_DOWN, middle(keys[i]), band(keys[i]));
            float[] play = last();
            assertEquals("key " + i, KEY_RATES[i], play[1], 0.0001f);
            assertEquals("key " + i, i < 12 ? activity.defaultSoundId : activity.altNoteId, (int) play[0]);
            touch(keys[i], MotionEvent.ACTION_UP, middle(keys[i]), band(keys[i]));
        }
    }

    /**
     * Indices into keys() visited by a slide along the white keys (those touched low in band()).
     */
    static final int[] WHITE = {4, 5, 7, 9, 11, 12, 14, 16, 17, 19, 21, 23};
    /**
     * Indices into keys() visited by a slide along the black keys (those touched near their top).
     */
    static final int[] BLACK = {3, 6, 8, 10, 13, 15, 18, 20, 22};

    /** Slides from the first key over the others; each key reached plays, shows pressed and stops the one before it. */
    void slide(int[] path) {
        Button[] keys = keys();
        Button start = keys[path[0]];
        touch(start, MotionEvent.ACTION_DOWN, middle(start), band(start));
        // the finger first moves within the key it went down on
        touch(start, MotionEvent.ACTION_MOVE, middle(start), band(start));
        // Before each step, the stream id of the latest play is taken as the key being left. The
        // step must then add a play at the new key's rate, stop that stream, and show the new key
        // pressed or focused.
        for (int n = 1; n < path.length; n++) {
            Button key = keys[path[n]];
            int before = Streams.plays.size();
            int left = (int) Streams.plays.get(before - 1)[2];
            // The move is sent to the start key, the way a real finger keeps its target, but at
            // the next key's coordinates.
            touch(start, MotionEvent.ACTION_MOVE, middle(key), band(key));
            assertTrue("key " + path[n], Streams.plays.size() > before);
            assertEquals("key " + path[n], KEY_RATES[path[n]], Streams.plays.get(before)[1], 0.0001f);
            assertTrue("key " + path[n - 1], Streams.stops.contains(left));
            String face = background(key);
            assertTrue("key " + path[n] + " " + face, face.contains("pressed") || face.contains("focused"));
        }
        // Lifts at the start key so the gesture ends before the next test or slide.
        touch(start, MotionEvent.ACTION_UP, middle(start), band(start));
    }

    @Test
    public void slidingOverTheWhiteKeysPlaysEachOneReachedAndStopsTheOneLeft() throws Exception {
        open();
        slide(WHITE);
    }

    @Test
    public void slidingOverTheBlackKeysPlaysEachOneReachedAndStopsTheOneLeft() throws Exception {
        open();
        slide(BLACK);
    }

    @Test
    public void withTheSustainOffLiftingTheFingerAfterASlideStopsTheKeysAndTheNextSlidePlaysThemAgain() throws Exception {
        // Turns the sustain off (pedalState goes from 1 to 0) and waits, since the change can load
        // samples again. The gesture then runs twice, to show that the second slide still plays F3
        // after the first one is released.
        open();
        click(R.id.button_Sustain);
        waitForSamples();
        Button e3 = activity.e3Key, f3 = activity.f3Key;
        for (int gesture = 0; gesture < 2; gesture++) {
            touch(e3, MotionEvent.ACTION_DOWN, middle(e3), band(e3));
            touch(e3, MotionEvent.ACTION_MOVE, middle(e3), band(e3));
            int before = Streams.plays.size();
            touch(e3, MotionEvent.ACTION_MOVE, middle(f3), band(f3));
            // F3 is index 5 in keys(), so its rate is KEY_RATES[5].
            assertEquals(KEY_RATES[5], Streams.plays.get(before)[1], 0.0001f);
            int f3Stream = (int) Streams.plays.get(before)[2];
            touch(e3, MotionEvent.ACTION_UP, middle(f3), band(f3));
            assertTrue(Streams.stops.contains(f3Stream));
            assertEquals(0, activity.touchState);
            // After the lift, F3 must be back on its unpressed face and touchState must be back to
            // 0.
            assertEquals("f_key_newbkg", background(f3));
        }
    }

    @Test
    public void withTheSustainOffAReleaseAfterASlideFadesTheNoteOut() throws Exception {
        open();
        click(R.id.button_Sustain);
        assertEquals(0, activity.pedalState);
        waitForSamples();
        Button c4 = activity.cKeyButton;
        touch(c4, MotionEvent.ACTION_DOWN, middle(c4), band(c4));
        touch(c4, MotionEvent.ACTION_MOVE, middle(c4), band(c4));
        // The stream id the screen keeps for this key is read before the lift, since the release
        // is what fades it.
        int stream = activity.cHighStreamId;
        touch(c4, MotionEvent.ACTION_UP, middle(c4), band(c4));
        // The fade runs on the main looper, so 100 ms of it is run before the volumes are checked.
        idle(100);
        boolean faded = false;
        // Passes if any volume change on that stream reached zero or below.
        for (float[] v : Streams.volumes) {
            faded |= (int) v[0] == stream && v[1] <= 0f;
        }
        assertTrue(faded);
    }

    // ---- chords ----

    static final String[] CHORDS = {"C", "Cm", "Cs", "Csm", "D", "Dm", "Ef", "Efm", "E", "Em", "F", "Fm", "Fs", "Fsm", "G", "Gm",
            "Gs", "Gsm", "A", "Am", "Bf", "Bfm", "B", "Bm"};
    // The three keys (0 = C3 … 24 = C5) each chord plays, lowest first
    static final int[][] CHORD_KEYS = {{0, 4, 7}, {0, 3, 7}, {1, 5, 8}, {1, 4, 8}, {2, 6, 9}, {2, 5, 9}, {3, 7, 10}, {3, 6, 10},
            {4, 8, 11}, {4, 7, 11}, {5, 9, 12}, {5, 8, 12}, {6, 10, 13}, {6, 9, 13}, {7, 11, 14}, {7, 10, 14}, {8, 12, 15},
            {8, 11, 15}, {9, 13, 16}, {9, 12, 16}, {10, 14, 17}, {10, 13, 17}, {11, 15, 18}, {11, 14, 18}};

    /**
     * Each chord button is looked up by the id "button_" + its name. A touch at (5, 5) inside the
     * button must add exactly three plays, lowest first, at the rates of the keys CHORD_KEYS lists
     * for it, and must light those keys. For example, "Cm" plays keys 0, 3 and 7.
     */
    @Test
    public void eachChordButtonPlaysAndLightsItsThreeNotes() throws Exception {
        open();
        for (int c = 0; c < CHORDS.length; c++) {
            View button = activity.findViewById(activity.getResources().getIdentifier("button_" + CHORDS[c], "id", activity.getPackageName()));
            int before = Streams.plays.size();
            touch(button, MotionEvent.ACTION_DOWN, 5, 5);
            assertEquals(CHORDS[c], before + 3, Streams.plays.size());
            Button[] keys = keys();
            for (int n = 0; n < 3; n++) {
                assertEquals(CHORDS[c] + " note " + n, KEY_RATES[CHORD_KEYS[c][n]], Streams.plays.get(before + n)[1], 0.0001f);
                String face = background(keys[CHORD_KEYS[c][n]]);
                assertTrue(CHORDS[c] + " key " + n + " " + face, face.contains("pressed") || face.contains("focused"));
            }
            touch(button, MotionEvent.ACTION_UP, 5, 5);
        }
    }

    /**
     * Chord plays are read by position from before: the root comes first, then the two upper
     * notes.
     */
    @Test
    public void theBFlatChordPlaysItsRootFromTheLowerSampleAndDAndFFromTheUpper() throws Exception {
        open();
        int before = Streams.plays.size();
        touch(activity.findViewById(R.id.button_Bf), MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(activity.defaultSoundId, (int) Streams.plays.get(before)[0]);
        assertEquals(activity.altNoteId, (int) Streams.plays.get(before + 1)[0]);
        assertEquals(activity.altNoteId, (int) Streams.plays.get(before + 2)[0]);
    }

    @Test
    public void theGSharpChordLightsGSharpCAndDSharpAndWithTheSustainOffItsReleaseStopsItsNotes() throws Exception {
        // With the sustain off, the chord's release is expected to stop its notes rather than let
        // them ring.
        open();
        click(R.id.button_Sustain);
        View button = activity.findViewById(R.id.button_Gs);
        touch(button, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals("black_key_focused", background(activity.blackKey5));
        assertEquals("c_key_pressed", background(activity.cKeyButton));
        assertEquals("black_key_focused", background(activity.blackKey8));
        // After the three chord plays, plays.size() is S and those plays have stream ids S+97,
        // S+98 and S+99 (index plus 100). For example, with S = 3 they are 100, 101 and 102, which
        // are the ids looked for in stops.
        int first = Streams.plays.size() + 97;
        touch(button, MotionEvent.ACTION_UP, 5, 5);
        for (int stream = first; stream < first + 3; stream++) {
            assertTrue("stream " + stream, Streams.stops.contains(stream));
        }
        // After the release the first chord key's face must be back to the plain black-key
        // background.
        assertEquals("black_keys_background", background(activity.blackKey5));
    }

    // ---- toggles, octaves, volume ----

    @Test
    public void sustainTouchAndSwipeToggle() throws Exception {
        // The sustain starts on (1) and a click turns it off.
        open();
        assertEquals(1, activity.pedalState);
        click(R.id.button_Sustain);
        assertEquals(0, activity.pedalState);
        assertEquals("button_default", background(activity.sustainToggle));
        // touch response starts on, and the toggle shows it
        assertEquals(1, activity.pressureEnabled);
        assertTrue(activity.touchToggle.isChecked());
        // Two clicks on the touch toggle are checked, to show it flips both ways.
        click(R.id.button_touch);
        assertEquals(0, activity.pressureEnabled);
        click(R.id.button_touch);
        assertEquals(1, activity.pressureEnabled);
        // lockState 1 is the state in which a slide no longer plays.
        click(R.id.button_swipePlayOn);
        assertEquals(1, activity.lockState);
        // with swipe play on, a move no longer plays the key under the finger
        Button c3 = activity.c3Key, d3 = activity.d3Key;
        touch(c3, MotionEvent.ACTION_DOWN, middle(c3), band(c3));
        int before = Streams.plays.size();
        // A move over D3 must add no play at all, so the size of plays is compared exactly.
        touch(c3, MotionEvent.ACTION_MOVE, middle(d3), band(d3));
        assertEquals(before, Streams.plays.size());
    }

    @Test
    public void eachOctaveButtonLoadsItsSamplesAndRelabelsTheKeys() throws Exception {
        open();
        // Expected label of the leftmost key for octave buttons 1 to 7; buttons 6 and 7 both start
        // at C6.
        String[] firstKey = {"C1", "C2", "C3", "C4", "C5", "C6", "C6"};
        int[] lowerSample = {R.raw.gpiano_c3, R.raw.gpiano_c3, R.raw.gpiano_c3, R.raw.gpiano_c5, R.raw.gpiano_c6, R.raw.gpiano_c7,
                R.raw.gpiano_c7};
        // defaultSoundId is cleared before each click, so that waitForSamples waits for the new
        // octave's load instead of returning at once on the old id.
        for (int i = 1; i <= 7; i++) {
            int id = activity.getResources().getIdentifier("button_octave" + i, "id", activity.getPackageName());
            activity.defaultSoundId = 0;
            click(id);
            waitForSamples();
            assertEquals("octave " + i, firstKey[i - 1], activity.c3Key.getText().toString());
            assertEquals("octave_button_focused", background(activity.findViewById(id)));
            // the lower sample of the octave is the one loaded as defaultSoundId, which the C key plays
            assertEquals("octave " + i, lowerSample[i - 1], activity.indexF4);
            Button c3 = activity.c3Key;
            touch(c3, MotionEvent.ACTION_DOWN, middle(c3), band(c3));
            assertEquals("octave " + i, activity.defaultSoundId, (int) last()[0]);
            touch(c3, MotionEvent.ACTION_UP, middle(c3), band(c3));
        }
    }

    @Test
    public void theVolumeDialogSetsTheKeyboardVolume() throws Exception {
        // Setting the dialog's seek bar to 40 is expected to give a keyboard volume of 0.4, which
        // the next C3 play must use as its left volume (index 3 of the play record).
        open();
        click(R.id.button_volume);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((SeekBar) dialog.findViewById(R.id.keyboard_seekBar)).setProgress(40);
        assertEquals(0.4f, activity.pressureVolume, 0.0001f);
        Button c3 = activity.c3Key;
        touch(c3, MotionEvent.ACTION_DOWN, middle(c3), band(c3));
        assertEquals(0.4f, last()[3], 0.0001f);
        // Pressing the positive button and running the looper must close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    // ---- recorder and player ----

    @Test
    public void recordsToAFileInMyRecordsAndStops() throws Exception {
        // The permissions are granted before the screen opens, so the record button does not stop
        // to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // a new user: the recordings folder does not exist yet
        File records = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "myRecords");
        open();
        click(R.id.button_record);
        assertNotNull(activity.mediaRecorder);
        // The recording's path must lie in myRecords, the folder checked above, with the prefix
        // Rec_ and the extension .aac.
        assertTrue(activity.recordingName.startsWith(records.getPath() + "/Rec_"));
        assertTrue(activity.recordingName.endsWith(".aac"));
        // Two seconds of looper time pass while recording before backgroundPlayback is checked.
        idle(2000);
        assertTrue(activity.backgroundPlayback);
        // Stop must release the recorder (the field becomes null) and clear backgroundPlayback.
        click(R.id.button_stop);
        assertNull(activity.mediaRecorder);
        assertFalse(activity.backgroundPlayback);
    }

    /**
     * Creates myRecords if needed and writes 16 bytes into the named file, so the playlist finds
     * an existing, non-empty file. Returns the file so that tests can compare its path with the
     * player's data source.
     */
    File record(String name) throws Exception {
        File records = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "myRecords");
        records.mkdirs();
        File file = new File(records, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        return file;
    }

    /** Picks an item of the menu that a playlist button shows (setPlayList, setWebPlayList). */
    static void pick(int itemId) {
        // The playlist buttons show a list popup whose adapter items are MenuItems. The item is
        // matched by id and clicked by position, and an AssertionError is thrown when no item has
        // that id.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        android.widget.ListView list = (android.widget.ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                assertTrue(list.performItemClick(null, i, itemId));
                return;
            }
        }
        throw new AssertionError("no item " + itemId);
    }

    void clickMenuItem(String title) {
        // Reads the popup menu the screen keeps in popupMenu. Every item is scanned, so if two
        // titles match, the last one is picked.
        androidx.appcompat.widget.PopupMenu popup = activity.popupMenu;
        assertNotNull(popup);
        MenuItem item = null;
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (title.equals(popup.getMenu().getItem(i).getTitle().toString())) {
                item = popup.getMenu().getItem(i);
            }
        }
        assertNotNull(title, item);
        ((androidx.appcompat.view.menu.MenuBuilder) popup.getMenu()).performItemAction(item, 0);
    }

    @Test
    public void myRecordingsPlayStopLoopAndSeek() throws Exception {
        File first = record("Rec_1.aac");
        File second = record("Rec_2.aac");
        // Every MediaPlayer source is given a length of 60000 ms and no preparation delay, so
        // players prepare at once and the labels read 1:00.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        open();
        click(R.id.button_playlist);
        pick(R.id.my_records);
        clickMenuItem("Rec_1.aac");
        idle(10);
        assertNotNull(activity.mediaPlayer);
        // The player must be playing the first recording's file path.
        assertEquals(DataSource.toDataSource(first.getPath()), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTrue(activity.isLoaded);
        // the progress thread reports the position: elapsed time on the left, the song's length on the right
        Thread.sleep(300);
        idle(0);
        assertEquals("0:00", ((android.widget.TextView) activity.findViewById(R.id.elapsedTimeLabel)).getText().toString());
        assertEquals("1:00", ((android.widget.TextView) activity.findViewById(R.id.totalTimeLabel)).getText().toString());
        // seek
        SeekBar seek = activity.findViewById(R.id.audio_seekBar);
        assertEquals(60000, seek.getMax());
        // Calls the listener directly with fromUser true, as a drag to 30000 ms would; the
        // position is allowed to be 500 ms off.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 30000, true);
        idle(0);
        assertEquals(30000, activity.mediaPlayer.getCurrentPosition(), 500);
        // loop
        click(R.id.button_loop);
        assertFalse(activity.looping);
        click(R.id.button_loop);
        assertTrue(activity.looping);
        // stop
        MediaPlayer player = activity.mediaPlayer;
        click(R.id.button_stop);
        assertNull(activity.mediaPlayer);
        assertFalse(activity.isLoaded);
        assertFalse(player.isPlaying());
    }

    @Test
    public void nextAndPreviousPlayTheOtherRecording() throws Exception {
        File first = record("Rec_1.aac");
        File second = record("Rec_2.aac");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        open();
        // The list is built by calling setMyRecordsPlaylist directly, without the playlist popup.
        activity.setMyRecordsPlaylist(activity.findViewById(R.id.button_playlist));
        clickMenuItem("Rec_1.aac");
        idle(10);
        // One second of looper time is allowed after each skip for the other recording to load and
        // start.
        click(R.id.button_skip_next);
        idle(1000);
        assertEquals(DataSource.toDataSource(second.getPath()), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
        click(R.id.button_skip_prev);
        idle(1000);
        assertEquals(DataSource.toDataSource(first.getPath()), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void nextPlaysOnFromARecordingMadeDuringThisVisit() throws Exception {
        // Only the permissions the recorder needs are granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        open();
        click(R.id.button_record);
        idle(2000);
        click(R.id.button_stop);
        // the file the recorder wrote (Robolectric's recorder writes none)
        File recorded = new File(activity.recordingName);
        // Creating the empty file at recordingName makes the recording appear in the list built
        // next.
        new FileOutputStream(recorded).close();
        activity.setMyRecordsPlaylist(activity.findViewById(R.id.button_playlist));
        clickMenuItem(recorded.getName());
        idle(10);
        // Starting from the recording made during this visit, next must play that file again, the
        // only one in the folder.
        click(R.id.button_skip_next);
        idle(1000);
        assertEquals(DataSource.toDataSource(recorded.getPath()), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void theDrumLoopsListTheSongsInTheAssetsAndPlayTheOneChosen() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // a song is told apart by where its bytes start in the package
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        open();
        // the drum loops are offered once the device is found online (pingHost); this one is taken as online
        activity.drumLoopActive = true;
        click(R.id.button_webplaylist);
        pick(R.id.drum_loops);
        // The menu must list one item for each entry in the samplesong asset folder.
        assertEquals(activity.getAssets().list("samplesong").length, activity.popupMenu.getMenu().size());
        clickMenuItem("Samba_01_Emaj");
        idle(10);
        // The offset of the chosen song's asset, found the same way the transform above labels it.
        long start = activity.getAssets().openFd("samplesong/Samba_01_Emaj.mp3").getStartOffset();
        // (Robolectric on Java 17 can close an asset's descriptor, and so prepare this player, only
        // with java.io opened to it: --add-opens java.base/java.io=ALL-UNNAMED)
        assertEquals(DataSource.toDataSource("asset at " + start), shadowOf(activity.mediaPlayer).getDataSource());
    }

    @Test
    public void theRhythmsListPlaysTheSongChosenFromTheAssets() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The same offset labelling as the drum loops test is used here to tell the assets apart.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        open();
        activity.drumLoopActive = true;
        click(R.id.button_rhythm);
        // The rhythms menu must have one item for each entry of the screen's fileList.
        assertEquals(activity.fileList.size(), activity.popupMenu.getMenu().size());
        clickMenuItem("Reggae_02_Am");
        idle(10);
        long start = activity.getAssets().openFd("samplesong/Reggae_02_Am.mp3").getStartOffset();
        assertEquals(DataSource.toDataSource("asset at " + start), shadowOf(activity.mediaPlayer).getDataSource());
    }

    /** The device's music as MediaStore lists it: two songs. */
    public static class Songs extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same two rows, ids 7 and 9, whatever its URI, projection, selection
         * or order.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {
                    android.provider.MediaStore.Audio.Media._ID, android.provider.MediaStore.Audio.Media.TITLE});
            cursor.addRow(new Object[] {7, "Morning"});
            cursor.addRow(new Object[] {9, "Evening"});
            return cursor;
        }
        /**
         * The provider only has to answer queries; the other calls do nothing.
         */
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theMusicFolderListsTheDevicesSongsAndPlaysTheOneChosen() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Registers Songs under the MediaStore authority, so the screen's music query reaches it.
        Robolectric.setupContentProvider(Songs.class, android.provider.MediaStore.AUTHORITY);
        open();
        click(R.id.button_playlist);
        pick(R.id.music_dir);
        assertEquals(2, activity.popupMenu.getMenu().size());
        clickMenuItem("Evening");
        idle(10);
        // "Evening" is the row with id 9, so the player must open the external audio URI with 9
        // appended.
        android.net.Uri song = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 9);
        assertEquals(DataSource.toDataSource(activity, song), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void theInstrumentsButtonShowsTheAdThenThePickerWhoseChoiceThisScreenPlays() throws Exception {
        open();
        // The instruments button must open the picker, set previous to 2 and playerMode to 1 in
        // the application, and leave adHelper null.
        click(R.id.button_InstrumentsMain);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Select_Instruments.class.getName(), picker.getComponent().getClassName());
        Constant app = (Constant) RuntimeEnvironment.getApplication();
        assertEquals(2, app.previous);
        assertEquals(1, app.playerMode);
        assertNull(activity.adHelper);
        // the picker writes the choice and opens the screen named by previous
        Activity_Select_Instruments select = Robolectric.buildActivity(Activity_Select_Instruments.class, picker).setup().get();
        // The choice is written to the application directly; launchPreviousActivity then opens the
        // screen that previous names.
        app.primaryInstrument = "churchorgan";
        select.launchPreviousActivity();
        Intent back = shadowOf(select).getNextStartedActivity();
        assertEquals(Single_Piano_Data_Activity.class.getName(), back.getComponent().getClassName());
        // The screen is rebuilt from the picker's intent, as a return would do, and must load the
        // church organ's lower sample as indexF4 and play it from C3.
        activity = Robolectric.buildActivity(Single_Piano_Data_Activity.class, back).setup().get();
        waitForSamples();
        assertEquals("churchorgan", activity.instrumentName);
        assertEquals(R.raw.organ_church_c3_l, activity.indexF4);
        Button c3 = activity.c3Key;
        touch(c3, MotionEvent.ACTION_DOWN, middle(c3), band(c3));
        assertEquals(activity.defaultSoundId, (int) last()[0]);
    }

    @Test
    public void mainMenuMoreAppsAndBackReturnToTheMainMenu() throws Exception {
        open();
        // The menu and more-apps buttons, and the back key, must each open Launch_Activity.
        int[] buttons = {R.id.button_menu, R.id.button_moreapps};
        for (int id : buttons) {
            click(id);
            assertEquals(Launch_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.onBackPressed();
        assertEquals(Launch_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
