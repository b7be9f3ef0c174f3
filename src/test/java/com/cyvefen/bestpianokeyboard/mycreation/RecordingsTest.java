/*
 * Tests the saved-recordings list and the player screen it opens, using two empty recording files
 * made in the app's external files folder. A shadow media scanner reports every path as scanned
 * right away, so screens that wait for the scan can go on. Only one of the two files gets shadow
 * media info, 10 seconds long, so each test first finds that file's row before opening the player.
 * The player tests move Robolectric's main-looper clock forward to drive the slideshow, the
 * once-a-second seek-bar updates and playback across a stop and restart. Sharing tests register
 * fake launcher entries so the package manager sees chosen apps as installed.
 */
package com.cyvefen.bestpianokeyboard.mycreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.cyvefen.bestpianokeyboard.R;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingsTest.ScanningShadow.class)
public class RecordingsTest {

    /** The media scanner reports each path as scanned, as the real one does when it is done. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningShadow {
        /**
         * Calls back right away, once per path and on the caller's thread, with a file Uri built
         * from that path.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    /**
     * The test application whose external files folder holds the recordings.
     */
    private Application app;
    /**
     * The one recording the shadow player can prepare; the other file exists only to be listed.
     */
    private File recording;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The folder the piano screens record into.
        File folder = new File(app.getExternalFilesDir(null), "/myRecords");
        folder.mkdirs();
        recording = new File(folder, "Rec_20240101093000.aac");
        recording.createNewFile();
        new File(folder, "Rec_20240102100000.aac").createNewFile();
        // The key is a Uri parsed from the bare absolute path, so it matches only a player given
        // its source in that same form.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(recording.getAbsolutePath())),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    private ActivityController<PlayerActivity> startPlayer() {
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.recordingsList);
        // The list order is not fixed by these tests, so the row to click is found by comparing
        // the list's first file with the prepared recording.
        int position = list.recordings[0].equals(recording) ? 0 : 1;
        listView.performItemClick(null, position, position);
        // The intent the click started is captured and then used to build the player screen.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    private PlayerActivity openPlayer() {
        return startPlayer().get();
    }

    private void installApp(String packageName) {
        // Registers a launcher entry for the package, so a launcher-intent lookup for it finds an
        // activity and the app counts as installed.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, info);
    }

    @Test
    public void listShowsRecordingsAndOpensOneInThePlayer() {
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.recordingsList);
        // Both .aac files are listed; the adapter items are bare file names.
        assertEquals(2, listView.getAdapter().getCount());
        int position = "Rec_20240101093000.aac".equals(listView.getAdapter().getItem(0)) ? 0 : 1;
        assertEquals("Rec_20240101093000.aac", listView.getAdapter().getItem(position));

        listView.performItemClick(null, position, position);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(new ComponentName(app, PlayerActivity.class), intent.getComponent());
        // The player receives the full path under this extra key.
        assertEquals(recording.getAbsolutePath(), intent.getStringExtra("SONG_KEY"));
    }

    @Test
    public void playerPlaysFollowsSeeksAndAlternatesImages() {
        PlayerActivity player = openPlayer();
        assertEquals(recording.getAbsolutePath(), player.songTxt.getText().toString());
        assertTrue(player.mpPlayer.isPlaying());
        // The seek bar range is the 10000 ms duration registered in setup.
        assertEquals(10000, player.seekbar.getMax());

        // Images alternate on a timer. They show rock1 at 500 ms, rock2 at 1000 ms, and rock1
        // again at 2500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(R.mipmap.rock1, shadowOf(player.slideshowImage.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(R.mipmap.rock2, shadowOf(player.slideshowImage.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(R.mipmap.rock1, shadowOf(player.slideshowImage.getDrawable()).getCreatedFromResId());
        // The seek bar follows the playback (updated once a second).
        assertTrue(player.seekbar.getProgress() >= 2000);

        // Dragging the bar to its end seeks the player there.
        float x = player.seekbar.getWidth() - player.seekbar.getPaddingRight();
        float y = player.seekbar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        player.seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        player.seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Position 10000 shows the drag reached the player through the seek-bar listener.
        assertEquals(10000, player.mpPlayer.getCurrentPosition());
    }

    @Test
    public void playerPlaysOnWhenItsScreenIsShownAgain() {
        ActivityController<PlayerActivity> controller = startPlayer();
        PlayerActivity player = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After 1 s of play the screen is stopped and the clock runs on for 3 s.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        int left = player.mpPlayer.getCurrentPosition();
        // Under 2000 ms after 4 s of clock time shows playback did not run on while the screen was
        // stopped.
        assertTrue(left < 2000);

        controller.restart().start().resume();
        assertTrue(player.mpPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The seek bar follows the playback again.
        assertTrue(player.seekbar.getProgress() >= left + 2000);
    }

    @Test
    public void shareButtonsSendTheFileToInstalledApps() {
        // Registers three packages: the first button's app, the second button's app, and only the
        // business edition of the third button's app.
        installApp("com.facebook.katana");
        installApp("com.instagram.android");
        installApp("com.whatsapp.w4b");
        PlayerActivity player = openPlayer();
        ShadowActivity shadow = shadowOf(player);
        Uri file = Uri.fromFile(recording);

        player.facebookButton.performClick();
        Intent sent = shadow.getNextStartedActivity();
        // Each share is an ACTION_SEND sent straight to one package, with the recording as its
        // stream.
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(file, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        player.instagramButton.performClick();
        sent = shadow.getNextStartedActivity();
        assertEquals("com.instagram.android", sent.getPackage());
        // This button sends the stream as a Uri parsed from the bare path, not as a file Uri.
        assertEquals(Uri.parse(recording.getAbsolutePath()), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // Without WhatsApp itself, WhatsApp Business gets the file.
        player.whatsAppButton.performClick();
        sent = shadow.getNextStartedActivity();
        assertEquals("com.whatsapp.w4b", sent.getPackage());
        assertEquals(file, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // The last button wraps the same send in a system chooser instead of naming a package.
        player.moreVideoButton.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(file, shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareButtonsOpenTheStorePageWithoutTheApp() {
        // No packages are registered here, so each button falls back to opening a store page.
        PlayerActivity player = openPlayer();
        ShadowActivity shadow = shadowOf(player);

        player.facebookButton.performClick();
        assertEquals(Uri.parse("market://details?id=com.facebook.katana"), shadow.getNextStartedActivity().getData());
        player.instagramButton.performClick();
        assertEquals(Uri.parse("market://details?id=com.instagram.android"), shadow.getNextStartedActivity().getData());
        player.whatsAppButton.performClick();
        Intent store = shadow.getNextStartedActivity();
        // The fallback is an ACTION_VIEW on a market URI that names the package.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.whatsapp"), store.getData());
    }

    @Test
    public void menuItemsSendTheirIntentsAndUpGoesBack() {
        PlayerActivity player = openPlayer();
        ShadowActivity shadow = shadowOf(player);

        // Menu clicks are routed through the activity's options-item handling.
        shadow.clickMenuItem(R.id.share_app);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Hey! Check Out Perfect Piano Keyboard,https://play.google.com/store/apps/details?id=com.cyvefen.bestpianokeyboard",
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadow.clickMenuItem(R.id.moreapp);
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"), shadow.getNextStartedActivity().getData());

        shadow.clickMenuItem(R.id.rate_us);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.cyvefen.bestpianokeyboard"), shadow.getNextStartedActivity().getData());

        // The home item finishes the player.
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(player.isFinishing());
    }
}
