/*
 * Robolectric tests of the splash screen and the main menu (Launch_Activity). Menu tests start
 * from openMenu, which drops the permission request so getNextStartedActivity returns only what
 * the menu itself starts. click() finds a button by its string-resource label, not its id, and
 * requires that a click listener ran. The tests check the started intent's target class, action
 * and data, the interstitialAd field, whether the menu is finishing, and the rating prompt's
 * buttons with the preferences they store.
 */
package com.cyvefen.bestpianokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.cyvefen.bestpianokeyboard.mycreation.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Rate and share are expected to append a fixed package id; the back prompt's rate button is
     * expected to append the app's own package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private Launch_Activity openMenu() {
        Launch_Activity menu = Robolectric.buildActivity(Launch_Activity.class).setup().get();
        // Drops the permission request that onCreate starts, so only the menu's own intents remain.
        shadowOf(menu).clearNextStartedActivities();
        return menu;
    }

    private void click(Launch_Activity activity, int label) {
        // Searches the content view tree for a Button whose text equals the label; a miss fails
        // with the label as the message.
        Button button = ViewLookup.findButton(activity.findViewById(android.R.id.content), activity.getString(label));
        assertNotNull(activity.getString(label), button);
        // performClick returns true only when a click listener was called.
        assertTrue(button.performClick());
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void splashOpensTheMainMenuAfterAboutTwoSeconds() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Nothing is started straight after setup; the switch only comes after the wait.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        // Polls in real time for up to ten seconds, idling the main looper each round so anything
        // the wait queued gets to run.
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(Launch_Activity.class.getName(), target(next));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashDuringItsWaitOpensNothing() throws InterruptedException {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Sleeps past the splash's roughly two-second wait before idling, so a start scheduled by
        // it would have shown up.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void mainMenuAsksForTheMicrophoneAndHidesTheNativeAdThatFailed() {
        Launch_Activity menu = openMenu();
        // The microphone request onCreate makes is expected to use request code 101.
        assertEquals(101, shadowOf(menu).getLastRequestedPermission().requestCode);
        // The native ad placeholder is expected to be hidden because the ad fails to load.
        assertEquals(View.GONE, menu.findViewById(R.id.fl_adplaceholder).getVisibility());
    }

    @Test
    public void pianoButtonsShowTheInterstitialThenOpenTheirScreenAndCloseTheMenu() {
        // labels[i] is expected to open screens[i]; a fresh menu is opened each round because the
        // click finishes it.
        int[] labels = {R.string.start_single_piano, R.string.start_single_piano_player,
                R.string.start_double_rows, R.string.start_double_rows_strings};
        Class<?>[] screens = {Single_Piano_Activity.class, Single_Piano_Data_Activity.class,
                Piano_Double_Rows_Activity.class, Piano_Double_Rows_String_Activity.class};
        for (int i = 0; i < labels.length; i++) {
            Launch_Activity menu = openMenu();
            assertNotNull(menu.interstitialAd);
            click(menu, labels[i]);
            // The dismissed ad ran LaunchResetTask, which dropped the ad and opened the screen.
            assertNull(menu.interstitialAd);
            assertEquals(screens[i].getName(), target(shadowOf(menu).getNextStartedActivity()));
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void tablaOpensAfterTheInterstitialAndDirectlyOnceItIsUsed() {
        Launch_Activity menu = openMenu();
        click(menu, R.string.start_tabla);
        // The first tabla click goes through the interstitial, which clears the field.
        assertNull(menu.interstitialAd);
        assertEquals(Tabla_Activity.class.getName(), target(shadowOf(menu).getNextStartedActivity()));
        // With the ad gone, the second click opens the tabla screen directly. Unlike the piano
        // buttons, the menu stays open.
        click(menu, R.string.start_tabla);
        assertEquals(Tabla_Activity.class.getName(), target(shadowOf(menu).getNextStartedActivity()));
        assertFalse(menu.isFinishing());
    }

    @Test
    public void recordingButtonsOpenTheTwoRecordingLists() {
        Launch_Activity menu = openMenu();
        click(menu, R.string.start_recordings);
        assertEquals(MyCreationActivity.class.getName(), target(shadowOf(menu).getNextStartedActivity()));
        click(menu, R.string.start_tabla_recordings);
        assertEquals(Tabla_Records_Activity.class.getName(), target(shadowOf(menu).getNextStartedActivity()));
    }

    @Test
    public void rateOpensTheStorePage() {
        Launch_Activity menu = openMenu();
        click(menu, R.string.start_rate);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE + "com.example.pianoapp", intent.getDataString());
    }

    @Test
    public void rateWithNoStoreAppShowsAToast() {
        Launch_Activity menu = openMenu();
        // With activity checking on, the shadow application resolves only intents that a
        // registered activity can handle. Nothing handles the store link, so startActivity throws
        // ActivityNotFoundException and the menu shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(menu, R.string.start_rate);
        assertNull(shadowOf(menu).getNextStartedActivity());
        // The toast text begins with a space, matched exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheText() {
        Launch_Activity menu = openMenu();
        click(menu, R.string.start_share);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // The link follows the comma with no space.
        assertEquals("Hey! Check Out Perfect Piano Keyboard," + STORE + "com.example.pianoapp",
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private AlertDialog pressBack(Launch_Activity menu) {
        // Back on the menu shows the rating prompt instead of finishing.
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(menu.isFinishing());
        return dialog;
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idle runs the button's work queued on the main looper before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backShowsTheRatingPromptWhoseButtonsDoWhatTheySay() {
        Launch_Activity menu = openMenu();
        AlertDialog dialog = pressBack(menu);
        // A second back while the prompt shows stacks no second prompt.
        menu.onBackPressed();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        // Negative closes the menu and stores the never-remind flag.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(menu.isFinishing());
        assertTrue(menu.getSharedPreferences("erd_rating", Context.MODE_PRIVATE)
                .getBoolean("KEY_NEVER_REMINDER", false));

        menu = openMenu();
        // Neutral closes the menu without storing anything checked here.
        press(pressBack(menu), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(menu.isFinishing());

        menu = openMenu();
        // Positive opens the store page, stores the rated flag and keeps the menu open.
        press(pressBack(menu), AlertDialog.BUTTON_POSITIVE);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(STORE + menu.getPackageName(), intent.getDataString());
        assertFalse(menu.isFinishing());
        assertTrue(menu.getSharedPreferences("erd_rating", Context.MODE_PRIVATE)
                .getBoolean("KEY_WAS_RATED", false));
    }
}
