/*
 * Drives the tabla screen, its recordings list and the WAV writer under Robolectric, with touches
 * sent as real MotionEvents and sounds checked on the shadow SoundPool. The recording tests give
 * the shadow AudioRecord a scripted sample source and then read the saved WAV back byte by byte.
 * This checks the whole path of record, timer, stop, save and list. Timer text and the save are
 * posted to the UI thread from other threads, so several tests must idle the main looper before
 * they assert. The audio source is static and is cleared after each test.
 */
package com.cyvefen.bestpianokeyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioPlaybackConfiguration;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.WavWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TablaTest {

    /**
     * The folder the tabla screen saves into and the list screen reads from, under the emulated
     * external storage.
     */
    private static File recordsFolder() {
        return new File(Environment.getExternalStorageDirectory(), "ClassicalTabla/input");
    }

    /**
     * Builds a one-pointer event with no meta state and both times set to now, then dispatches it
     * through the view's normal touch path so the screen's own listener handles it. The event is
     * recycled after use because MotionEvent.obtain takes it from a shared pool.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The screen plays nothing until the pool reports a load, so one resource is marked loaded
     * here. The first test shows that this single report is enough for all twelve sounds to play.
     */
    private static Tabla_Activity openLoadedTabla() {
        Tabla_Activity tabla = Robolectric.buildActivity(Tabla_Activity.class).setup().get();
        shadowOf(tabla.soundPool).notifyResourceLoaded(R.raw.tablasoundr3, true);
        return tabla;
    }

    /**
     * Returns the resource id the view's current drawable was built from, so icon changes can be
     * compared as ids.
     */
    private static int drawableOf(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A WAV made by the app's own converter from the given 8 kHz 16-bit samples. */
    private static File wav(String name, short[] samples) throws IOException {
        // The samples go through the app's own byte conversion into a temporary raw file, which
        // the converter then turns into a WAV with a header.
        File raw = File.createTempFile("tabla", ".raw");
        FileOutputStream out = new FileOutputStream(raw);
        out.write(WavWriter.shortsToBytes(samples, samples.length));
        out.close();
        // The folder may not exist yet in a fresh test, and the WAV cannot be created without it.
        recordsFolder().mkdirs();
        File wav = new File(recordsFolder(), name);
        WavWriter.convertToWav(raw.getPath(), wav.getPath(), 8000L, (byte) 16, 1024);
        return wav;
    }

    /**
     * The shadow source is static. Without this step, a blocking or endless source set by one test
     * would feed the next test's recorder.
     */
    @After
    public void clearSource() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void eachDrumZoneAndEachPadPlaysItsOwnSound() {
        // Each touch is a single ACTION_DOWN, so each zone and pad should play exactly once.
        Tabla_Activity tabla = openLoadedTabla();
        // Innermost, middle and outer zone of the big drum, then of the small drum.
        touch(tabla.bigTablaImage, MotionEvent.ACTION_DOWN, 400, 400);
        touch(tabla.bigTablaImage, MotionEvent.ACTION_DOWN, 300, 650);
        touch(tabla.bigTablaImage, MotionEvent.ACTION_DOWN, 100, 100);
        touch(tabla.smallTablaImage, MotionEvent.ACTION_DOWN, 400, 400);
        touch(tabla.smallTablaImage, MotionEvent.ACTION_DOWN, 240, 300);
        touch(tabla.smallTablaImage, MotionEvent.ACTION_DOWN, 60, 60);
        View[] pads = {tabla.pad1, tabla.pad2, tabla.pad3, tabla.pad4, tabla.pad5, tabla.pad6};
        for (View pad : pads) {
            touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        }
        // Listed in touch order: big drum zones inner to outer, small drum zones inner to outer,
        // then the six pads. The assertion only checks that each sound played once, not which
        // touch played it.
        int[] sounds = {R.raw.tablasoundl3, R.raw.tablasoundl2, R.raw.tablasoundl1,
                R.raw.tablasoundr3, R.raw.tablasoundr2, R.raw.tablasoundr1,
                R.raw.chinesegong2, R.raw.harp1, R.raw.symphonycymbals,
                R.raw.bongos3, R.raw.tambourine, R.raw.sarod};
        ShadowSoundPool pool = shadowOf(tabla.soundPool);
        for (int sound : sounds) {
            // The resource entry name is the failure message, so a missed sound is reported by
            // name.
            assertEquals(tabla.getResources().getResourceEntryName(sound), 1, pool.getResourcePlaybacks(sound).size());
        }
    }

    @Test
    public void recordStartsTheTimerAndStopWritesAWavThatTheListShows() throws Exception {
        // Samples run from -20000 up to 1199 * 37 - 20000 = 24363, which fits in a short. Every
        // value is distinct, so a dropped, repeated or byte-swapped sample shows up in the array
        // comparison.
        final short[] samples = new short[1200];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) (i * 37 - 20000);
        }
        final CountDownLatch allRead = new CountDownLatch(1);
        final Tabla_Activity tabla = Robolectric.buildActivity(Tabla_Activity.class).setup().get();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int next = 0;

            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean blocking) {
                // The source is only checked for being used up at the start of a read, so the read
                // that takes the last samples still returns them in full.
                if (next == samples.length) {
                    // Once the samples are used up, the last read lasts until recording has
                    // stopped and the timer has asked for the save, so the WAV is written after.
                    try {
                        long end = System.currentTimeMillis() + 10000;
                        // The wait is capped at 10 seconds so a recording that never ends fails
                        // the test instead of hanging it.
                        while ((tabla.recording || tabla.recordTask.recordThread.isAlive())
                                && System.currentTimeMillis() < end) {
                            Thread.sleep(10);
                        }
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                    return 0;
                }
                // Hands out at most what the reader asked for. For example, with a 1024-short
                // buffer, the reads give 1024 and then 176.
                int count = Math.min(size, samples.length - next);
                System.arraycopy(samples, next, audioData, offset, count);
                next += count;
                if (next == samples.length) {
                    allRead.countDown();
                }
                return count;
            }
        });

        tabla.recordButton.performClick();
        assertEquals(R.drawable.ic_record_focused, drawableOf(tabla.recordButton));
        assertEquals("Recording Started", ShadowToast.getTextOfLatestToast());
        // Waits up to 5 seconds for the recorder to take all 1200 samples.
        assertTrue(allRead.await(5, TimeUnit.SECONDS));
        // The timer counts in seconds on its own thread and posts the text to the UI thread.
        long end = System.currentTimeMillis() + 5000;
        // Polls every 50 ms, idling the main looper each time so the posted timer text is applied,
        // and gives up after 5 seconds.
        while (!"00:01".contentEquals(tabla.recordTimeText.getText()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("00:01", tabla.recordTimeText.getText().toString());

        // The second click on the same button stops the take and puts the idle icon back.
        tabla.recordButton.performClick();
        assertEquals(R.drawable.ic_record, drawableOf(tabla.recordButton));
        // Joined before idling so the WAV the save waits for has been written.
        tabla.recordTask.recordThread.join(5000);
        // The save posted by the timer waits for the WAV that the recording thread writes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("File has been saved successfully", ShadowToast.getTextOfLatestToast());
        // Waits for the record task to finish; get rethrows any exception the task ended with.
        tabla.recordTask.get(5, TimeUnit.SECONDS);

        // Reads the WAV at the path the recorder reports. The offsets below follow the standard
        // 44-byte PCM WAV header.
        byte[] saved = Files.readAllBytes(new File(tabla.recorder.getOutputPath()).toPath());
        ByteBuffer header = ByteBuffer.wrap(saved).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(saved, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(saved, 8, 4, "US-ASCII"));
        assertEquals(8000, header.getInt(24));
        assertEquals(16, header.getShort(34));
        // The data chunk size is 1200 samples times 2 bytes = 2400.
        assertEquals(samples.length * 2, header.getInt(40));
        short[] data = new short[samples.length];
        // PCM data starts right after the 44-byte header; read little-endian, it must equal the
        // samples fed in.
        header.position(44);
        header.asShortBuffer().get(data);
        assertArrayEquals(samples, data);
        // The temporary raw file is gone once the WAV is written.
        assertFalse(new File(tabla.recorder.getRawPath()).exists());

        // A fresh list screen scans the folder on setup, so it lists the file just written.
        Tabla_Records_Activity list = Robolectric.buildActivity(Tabla_Records_Activity.class).setup().get();
        assertEquals(1, list.records.size());
        assertEquals(new File(tabla.recorder.getOutputPath()).getAbsolutePath(), list.records.get(0).filePath);
    }

    @Test
    public void leavingWhileRecordingEndsTheTakeAndSavesIt() throws Exception {
        // A microphone that gives 10 ms of sound a read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                // Returns up to 80 samples a read, 10 ms apart, so the take keeps getting data for
                // the whole second before back is pressed.
                return Math.min(size, 80);
            }
        });
        ActivityController<Tabla_Activity> controller = Robolectric.buildActivity(Tabla_Activity.class).setup();
        Tabla_Activity tabla = controller.get();
        tabla.recordButton.performClick();
        Thread.sleep(1000);
        // Back is pressed while still recording, then the full teardown runs, as it does when the
        // screen is left.
        tabla.onBackPressed();
        controller.pause().stop().destroy();

        // The task and its thread must both end on their own after the screen is gone.
        tabla.recordTask.get(5, TimeUnit.SECONDS);
        tabla.recordTask.recordThread.join(5000);
        assertFalse(tabla.recordTask.recordThread.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("File has been saved successfully", ShadowToast.getTextOfLatestToast());
        // A file longer than the 44-byte header holds at least some recorded data.
        assertTrue(new File(tabla.recorder.getOutputPath()).length() > 44);
    }

    @Test
    public void theListOpenedFromTheTablaShowsTheRecordingsAndPlaysOne() throws Exception {
        // Silent WAVs of 3 s and 65 s at 8000 samples a second, which the list should show as
        // 00:03 and 01:05.
        File first = wav("Tabla_20240101_093000.wav", new short[8000 * 3]);
        wav("Tabla_20240102_100000.wav", new short[8000 * 65]);
        // Only WAV files are recordings.
        new File(recordsFolder(), "notes.txt").createNewFile();
        Tabla_Activity tabla = openLoadedTabla();
        // The interstitial is shown first; the list opens once it is dismissed.
        tabla.filesButton.performClick();
        // The started intent is captured rather than run, so the list screen is built from it by
        // hand.
        Intent next = shadowOf(tabla).getNextStartedActivity();
        assertEquals(Tabla_Records_Activity.class.getName(), next.getComponent().getClassName());

        ActivityController<Tabla_Records_Activity> controller =
                Robolectric.buildActivity(Tabla_Records_Activity.class, next).setup().visible();
        Tabla_Records_Activity list = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = list.recordsList;
        // Two rows: the text file is skipped.
        assertEquals(2, rows.getChildCount());
        View row = rows.getChildAt(0);
        // The title is the file name without its .wav ending.
        assertEquals("Tabla_20240101_093000", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("00:03", ((TextView) row.findViewById(R.id.item_duration)).getText().toString());
        assertEquals("01:05", ((TextView) rows.getChildAt(1).findViewById(R.id.item_duration)).getText().toString());

        // Without registered media info the shadow player cannot prepare this path. The 3000 ms
        // duration matches the file's three seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // performClick returns true only if the play view had a click listener.
        assertTrue(row.findViewById(R.id.item_play).performClick());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(list.mediaPlayer).getState());
        assertEquals(DataSource.toDataSource(first.getAbsolutePath()), shadowOf(list.mediaPlayer).getDataSource());
    }

    @Test
    public void theLockTogglesPinningAndItsIcon() {
        Tabla_Activity tabla = openLoadedTabla();
        // Lock task state is read from the system service so the test checks the real pinning
        // call, not just the icon.
        ActivityManager am = (ActivityManager) tabla.getSystemService(Context.ACTIVITY_SERVICE);
        tabla.lockButton.performClick();
        assertTrue(am.isInLockTaskMode());
        assertEquals(R.drawable.lock, drawableOf(tabla.lockButton));
        // While pinned, keys are swallowed with a hint.
        assertFalse(tabla.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals("Please Press Long To Unlock Screen", ShadowToast.getTextOfLatestToast());

        tabla.lockButton.performClick();
        assertFalse(am.isInLockTaskMode());
        assertEquals(R.drawable.unlock, drawableOf(tabla.lockButton));
    }

    @Test
    public void backReturnsToTheMainMenu() {
        Tabla_Activity tabla = openLoadedTabla();
        // Back from the tabla screen opens the launch screen and finishes this one.
        tabla.onBackPressed();
        Intent next = shadowOf(tabla).getNextStartedActivity();
        assertEquals(Launch_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(tabla.isFinishing());
    }

    @Test
    public void onlyADownTouchInsideAZonePlaysAndOnlyOnceASoundHasLoaded() {
        // Built without reporting any load, so the first pad touch comes before the screen may
        // play.
        Tabla_Activity tabla = Robolectric.buildActivity(Tabla_Activity.class).setup().get();
        ShadowSoundPool pool = shadowOf(tabla.soundPool);
        touch(tabla.pad1, MotionEvent.ACTION_DOWN, 10, 10);
        assertFalse(pool.wasResourcePlayed(R.raw.chinesegong2));

        // After this one load report, the later touches are all the kind that must not play.
        pool.notifyResourceLoaded(R.raw.sarod, true);
        touch(tabla.pad1, MotionEvent.ACTION_MOVE, 10, 10);
        touch(tabla.pad1, MotionEvent.ACTION_UP, 10, 10);
        // 20,20 on the big drum and 700,700 on the small drum fall outside their outer zones.
        touch(tabla.bigTablaImage, MotionEvent.ACTION_DOWN, 20, 20);
        touch(tabla.smallTablaImage, MotionEvent.ACTION_DOWN, 700, 700);
        // Moves, lifts and touches outside the drums' outer zones play nothing.
        assertEquals(0, countPlayed(tabla));
    }

    /**
     * Sums the playbacks of all twelve sounds. Zero means nothing played, whatever the touch would
     * have mapped to.
     */
    private static int countPlayed(Tabla_Activity tabla) {
        int[] sounds = {R.raw.tablasoundr3, R.raw.tablasoundr2, R.raw.tablasoundr1,
                R.raw.tablasoundl3, R.raw.tablasoundl2, R.raw.tablasoundl1,
                R.raw.chinesegong2, R.raw.harp1, R.raw.symphonycymbals,
                R.raw.bongos3, R.raw.tambourine, R.raw.sarod};
        int played = 0;
        for (int sound : sounds) {
            played += shadowOf(tabla.soundPool).getResourcePlaybacks(sound).size();
        }
        return played;
    }

    @Test
    public void theTablaStillPlaysAfterTheScreenIsLeftAndComesBack() {
        ActivityController<Tabla_Activity> controller = Robolectric.buildActivity(Tabla_Activity.class).setup();
        Tabla_Activity tabla = controller.get();
        shadowOf(tabla.soundPool).notifyResourceLoaded(R.raw.tablasoundr3, true);
        // A full leave-and-return cycle, so any release done when the screen stops would show
        // here.
        controller.pause().stop().restart().start().resume();
        // The pool it plays through has not been released.
        assertNotEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
                (int) ReflectionHelpers.getField(tabla.soundPool, "mState"));
        touch(tabla.pad6, MotionEvent.ACTION_DOWN, 10, 10);
        assertTrue(shadowOf(tabla.soundPool).wasResourcePlayed(R.raw.sarod));
    }

    @Test
    public void theTimerShowsMinutesAndSeconds() {
        Tabla_Activity tabla = openLoadedTabla();
        // Sets the timer's fields directly instead of waiting. 125 seconds is 2 minutes and 5
        // seconds.
        tabla.recording = true;
        tabla.recordSeconds = 125;
        // The update posts its text to the main thread, so the looper is idled before the text is
        // checked.
        tabla.updateRecordTimer();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02:05", tabla.recordTimeText.getText().toString());
    }
}
