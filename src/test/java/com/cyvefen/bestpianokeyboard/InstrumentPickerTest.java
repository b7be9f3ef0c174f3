/*
 * Drives Activity_Select_Instruments under Robolectric through the Constant fields the piano
 * screens set before opening it. playerMode chooses the slot a pick fills: 1 for primary, anything
 * else for secondary. previous chooses the screen started afterwards. Choices come from plain
 * buttons and from popup menus, read as ListViews of MenuItems. The unlock values in the "myPref"
 * preferences decide which organ items carry a lock and whether the electric-piano menu gets a
 * sixth item. Within one test, values written by one picker stay on the application object for the
 * next picker.
 */
package com.cyvefen.bestpianokeyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import c.b.b.a.a.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstrumentPickerTest {

    /**
     * The Constant the picker reads and writes, the application of the running test.
     */
    private Constant app() {
        return (Constant) RuntimeEnvironment.getApplication();
    }

    /** Opens the picker the way a piano screen does: it sets the slot and its own screen code first. */
    private Activity_Select_Instruments open(int playerMode, int previous) {
        // Both fields are set before the activity is built, so they are in place from its creation
        // on.
        app().playerMode = playerMode;
        app().previous = previous;
        return Robolectric.buildActivity(Activity_Select_Instruments.class).setup().get();
    }

    private void click(Activity_Select_Instruments activity, int label) {
        // Buttons are found by their visible text. The assertion fails when the button has no
        // click handler.
        Button button = ViewLookup.findButton(activity.findViewById(android.R.id.content), activity.getString(label));
        assertTrue(button.performClick());
    }

    private ListView shownMenu() {
        // Each menu opens as the application's latest PopupWindow. It must be showing, and its
        // content is the list of items.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView();
    }

    private List<MenuItem> items(ListView list) {
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((MenuItem) list.getAdapter().getItem(i));
        }
        return items;
    }

    private int[] ids(ListView list) {
        List<MenuItem> items = items(list);
        int[] ids = new int[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items.get(i).getItemId();
        }
        return ids;
    }

    /** The ids of the items shown with the lock icon. */
    private List<Integer> locked(ListView list) {
        List<Integer> locked = new ArrayList<>();
        for (MenuItem item : items(list)) {
            // An item counts as locked when it carries an icon and is still enabled.
            if (item.getIcon() != null && item.isEnabled()) {
                locked.add(item.getItemId());
            }
        }
        return locked;
    }

    private void pick(int itemId) {
        ListView list = shownMenu();
        // If no item has the id, position stays -1. Otherwise the last match is clicked, as a user
        // tap would be.
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                position = i;
            }
        }
        assertTrue(list.performItemClick(null, position, itemId));
    }

    private void setUnlocks(int jazz2, int rock, int dance, int funk, int sparkle) {
        // commit() writes synchronously, so the next menu opened already sees the new values.
        app().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                .putInt("jazzorgan2stat", jazz2).putInt("rockorganstat", rock).putInt("danceorganstat", dance)
                .putInt("epfunkstat", funk).putInt("epsparklestat", sparkle).commit();
    }

    private String startedScreen(Activity_Select_Instruments activity) {
        // Each call takes the next started intent off the queue. null means the picker started
        // nothing.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void eachMenuButtonOpensItsMenu() {
        Activity_Select_Instruments activity = open(1, 1);
        click(activity, R.string.asi_piano);
        // The expected menu order is fixed: a reordered menu fails even when it holds the same
        // items.
        assertArrayEquals(new int[]{R.id.bright_piano, R.id.grand_piano, R.id.honkytonk_piano, R.id.midi_grand,
                R.id.warm_grand, R.id.octave1_piano}, ids(shownMenu()));
        click(activity, R.string.asi_epiano_menu);
        assertArrayEquals(new int[]{R.id.ep_galaxy, R.id.ep_jazzchorus, R.id.ep_phase, R.id.ep_vintage, R.id.epiano},
                ids(shownMenu()));
        click(activity, R.string.asi_organ);
        assertArrayEquals(new int[]{R.id.church_organ, R.id.jazz_organ1, R.id.jazz_organ2, R.id.rock_organ,
                R.id.dance_organ, R.id.rotary_organ}, ids(shownMenu()));
        click(activity, R.string.asi_orchestra);
        assertArrayEquals(new int[]{R.id.hit_orchestra, R.id.orchestra_horn, R.id.orchestra_oboe}, ids(shownMenu()));
        click(activity, R.string.asi_strings_menu);
        assertArrayEquals(new int[]{R.id.strings, R.id.strings_allegro, R.id.strings_synth, R.id.strings_tremolo},
                ids(shownMenu()));
        click(activity, R.string.asi_violin_menu);
        assertArrayEquals(new int[]{R.id.violin, R.id.violin_quartet, R.id.violin_solo}, ids(shownMenu()));
    }

    @Test
    public void menuItemPicksIntoThePrimarySlotAndReturns() {
        // The secondary slot is filled first, so the test can check that a primary pick leaves it
        // alone.
        app().secondaryInstrument = "violin";
        Activity_Select_Instruments activity = open(1, 1);
        click(activity, R.string.asi_strings_menu);
        pick(R.id.strings_tremolo);
        // A menu item must store its name and set the slot's flag to 1, then return to screen 1,
        // Single_Piano_Activity.
        assertEquals("tremolostrings", app().primaryInstrument);
        assertEquals(1, app().primaryFlag);
        assertEquals("violin", app().secondaryInstrument);
        assertEquals(Single_Piano_Activity.class.getName(), startedScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonPicksIntoTheSecondarySlotAndReturns() {
        app().primaryInstrument = "harp";
        app().primaryFlag = 0;
        // Mode 2 fills the secondary slot, and code 2 returns to Single_Piano_Data_Activity.
        Activity_Select_Instruments activity = open(2, 2);
        click(activity, R.string.asi_drums);
        assertEquals("drums", app().secondaryInstrument);
        // A plain button choice must leave the flag at 0, where a menu item sets it to 1.
        assertEquals(0, app().secondaryFlag);
        assertEquals("harp", app().primaryInstrument);
        assertEquals(0, app().primaryFlag);
        assertEquals(Single_Piano_Data_Activity.class.getName(), startedScreen(activity));
    }

    @Test
    public void organsWithoutALockPickIntoTheSecondarySlot() {
        app().primaryInstrument = "harp";
        int[] items = {R.id.church_organ, R.id.jazz_organ1, R.id.rotary_organ};
        String[] names = {"churchorgan", "jazzorgan1", "rotaryorgan"};
        for (int i = 0; i < items.length; i++) {
            // The flag is cleared before each pick, so the check for 1 proves that this pick set
            // it.
            app().secondaryFlag = 0;
            Activity_Select_Instruments activity = open(2, 1);
            click(activity, R.string.asi_organ);
            pick(items[i]);
            assertEquals(names[i], app().secondaryInstrument);
            assertEquals(1, app().secondaryFlag);
            assertEquals(Single_Piano_Activity.class.getName(), startedScreen(activity));
        }
        assertEquals("harp", app().primaryInstrument);
    }

    @Test
    public void backFromThePickerKeepsTheChosenInstrument() {
        // The first picker puts cello into the primary slot. The second is left with back, which
        // must finish it and keep that choice.
        click(open(1, 1), R.string.asi_cello);
        Activity_Select_Instruments again = open(1, 1);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals("cello", app().primaryInstrument);
        assertEquals(1, app().primaryFlag);
    }

    @Test
    public void returnsToTheScreenNamedByPrevious() {
        Activity_Select_Instruments activity = open(1, 3);
        click(activity, R.string.asi_cello);
        assertEquals(Piano_Double_Rows_Activity.class.getName(), startedScreen(activity));
        activity = open(1, 4);
        click(activity, R.string.asi_cello);
        assertEquals(Piano_Double_Rows_String_Activity.class.getName(), startedScreen(activity));
        // Any other code starts nothing and leaves the picker open.
        activity = open(1, 0);
        click(activity, R.string.asi_cello);
        assertNull(startedScreen(activity));
        assertEquals("cello", app().primaryInstrument);
    }

    @Test
    public void organMenuFollowsTheUnlockStates() {
        Activity_Select_Instruments activity = open(1, 1);
        // Each row gives the jazz organ 2, rock and dance values, and is paired with the locked
        // ids beside it. For example, {0, 0, 1} must lock jazz organ 2 and rock, while {1, 1, 1}
        // locks nothing. The menu must keep all six items in every case.
        int[][] states = {{0, 0, 0}, {0, 0, 1}, {0, 1, 1}, {1, 1, 0}, {1, 0, 0}, {0, 1, 0}, {1, 1, 1}};
        Integer[][] lockedIds = {{}, {R.id.jazz_organ2, R.id.rock_organ}, {R.id.jazz_organ2}, {R.id.dance_organ},
                {R.id.rock_organ, R.id.dance_organ}, {}, {}};
        for (int i = 0; i < states.length; i++) {
            setUnlocks(states[i][0], states[i][1], states[i][2], 0, 0);
            // The same picker is reused, so each click must rebuild the menu from the preferences
            // just written.
            click(activity, R.string.asi_organ);
            ListView menu = shownMenu();
            assertEquals(6, menu.getAdapter().getCount());
            assertEquals(Arrays.asList(lockedIds[i]), locked(menu));
        }
    }

    @Test
    public void ePianoMenuFollowsTheUnlockStates() {
        Activity_Select_Instruments activity = open(1, 1);
        // Rows are the funk and sparkle values. Only {1, 0} and {0, 1} add a sixth item, titled
        // with the matching unlocked text. {0, 0} and {1, 1} keep five items.
        int[][] states = {{0, 0}, {1, 0}, {0, 1}, {1, 1}};
        String[] extra = {null, activity.getString(R.string.asi_epiano_funk_unlocked),
                activity.getString(R.string.asi_epiano_sparkle_unlocked), null};
        for (int i = 0; i < states.length; i++) {
            setUnlocks(0, 0, 0, states[i][0], states[i][1]);
            click(activity, R.string.asi_epiano_menu);
            List<MenuItem> items = items(shownMenu());
            assertEquals(extra[i] == null ? 5 : 6, items.size());
            if (extra[i] != null) {
                assertEquals(extra[i], items.get(5).getTitle().toString());
            }
        }
    }

    @Test
    public void tappingALockedOrganRecordsItsUnlock() {
        Activity_Select_Instruments activity = open(2, 4);
        click(activity, R.string.asi_organ);
        // This first tap on the dance organ must only store danceorganstat as 1. It starts no
        // screen and leaves the secondary slot at "strings".
        pick(R.id.dance_organ);
        assertEquals(1, activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getInt("danceorganstat", 0));
        assertNull(startedScreen(activity));
        assertEquals("strings", app().secondaryInstrument);
        // The menu now shows the dance organ unlocked, and picking it selects it.
        click(activity, R.string.asi_organ);
        // After that write the locks match the {0, 0, 1} row of the organ test.
        assertEquals(Arrays.asList(R.id.jazz_organ2, R.id.rock_organ), locked(shownMenu()));
        pick(R.id.dance_organ);
        assertEquals("danceorgan", app().secondaryInstrument);
        assertEquals(1, app().secondaryFlag);
        // The second pick selects the dance organ with flag 1 and returns to screen 4,
        // Piano_Double_Rows_String_Activity.
        assertEquals(Piano_Double_Rows_String_Activity.class.getName(), startedScreen(activity));
    }

    @Test
    public void bannerLoadsIntoItsContainer() {
        Activity_Select_Instruments activity = open(1, 1);
        // The main looper is idled so the banner's load, run through it, finishes before the
        // container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        // The banner must use the BannerAd unit id, have a positive width and be visible in its
        // container.
        assertEquals(activity.getString(R.string.BannerAd), banner.adUnitId);
        assertTrue(banner.adSize.width > 0);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
