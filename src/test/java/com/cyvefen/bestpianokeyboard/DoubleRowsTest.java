/*
 * Runs both two-row piano screens under Robolectric. Moving each volume slider must set the
 * matching volume as position / 100 and save the position, and the OK button must close the
 * dialog. Saved positions must come back when the dialog reopens. The instruments button must
 * record the screen's return code in Constant.previous and open the picker. A choice made there
 * must start the same screen again.
 */
package com.cyvefen.bestpianokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The two-row screens: their volume dialogs and their way to the instrument picker and back. */
@RunWith(RobolectricTestRunner.class)
public class DoubleRowsTest {

    @Test
    public void doubleRowsVolumeDialogSetsKeyAndMediaVolume() {
        // setup() takes the activity through create and resume, so onCreate has already made the
        // MediaPlayer and started the interstitial load.
        Piano_Double_Rows_Activity activity = Robolectric.buildActivity(Piano_Double_Rows_Activity.class).setup().get();
        activity.findViewById(R.id.rows_volume_button).performClick();

        // The button opens the dialog built by showVolumeDialog, and it is read back as the most
        // recent dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((SeekBar) dialog.findViewById(R.id.keyboard_seekBar)).setProgress(40);
        assertEquals(0.4f, activity.volume, 0.0001f);
        assertEquals(40, activity.currentSoundId);
        ((SeekBar) dialog.findViewById(R.id.media_seekBar)).setProgress(30);
        assertEquals(0.3f, activity.drumLoopVolume, 0.0001f);
        assertEquals(0.3f, shadowOf(activity.mediaPlayer).getLeftVolume(), 0.0001f);
        assertEquals(0.3f, shadowOf(activity.mediaPlayer).getRightVolume(), 0.0001f);
        assertEquals(30, activity.lastKeyIndex);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissing the dialog completes through the main looper, so the looper is idled before
        // its state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stringRowsVolumeDialogSetsKeyAndMediaVolume() {
        Piano_Double_Rows_String_Activity activity = Robolectric.buildActivity(Piano_Double_Rows_String_Activity.class).setup().get();
        activity.findViewById(R.id.string_rows_volume_button).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((SeekBar) dialog.findViewById(R.id.keyboard_seekBar)).setProgress(60);
        assertEquals(0.6f, activity.volume, 0.0001f);
        assertEquals(60, activity.drumSoundIdC2);
        ((SeekBar) dialog.findViewById(R.id.media_seekBar)).setProgress(20);
        assertEquals(0.2f, activity.drumVolFACtmp, 0.0001f);
        assertEquals(0.2f, shadowOf(activity.mediaPlayer).getLeftVolume(), 0.0001f);
        assertEquals(0.2f, shadowOf(activity.mediaPlayer).getRightVolume(), 0.0001f);
        assertEquals(20, activity.currentSection);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** The saved slider positions come back when the dialog opens again. */
    @Test
    public void volumeDialogRestoresSavedPositions() {
        Piano_Double_Rows_Activity activity = Robolectric.buildActivity(Piano_Double_Rows_Activity.class).setup().get();
        // Both saved positions are non-zero, so showVolumeDialog applies them. A value of 0 would
        // leave the sliders at their layout defaults.
        activity.currentSoundId = 70;
        activity.lastKeyIndex = 50;
        // showVolumeDialog never reads its View argument, so it can be called with null.
        activity.showVolumeDialog(null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(70, ((SeekBar) dialog.findViewById(R.id.keyboard_seekBar)).getProgress());
        assertEquals(0.7f, activity.volume, 0.0001f);
        assertEquals(50, ((SeekBar) dialog.findViewById(R.id.media_seekBar)).getProgress());
        // Restoring the media position must also set the player's volume right away: 50 becomes
        // 0.5.
        assertEquals(0.5f, shadowOf(activity.mediaPlayer).getLeftVolume(), 0.0001f);
    }

    @Test
    public void doubleRowsInstrumentsOpenPickerAfterInterstitialAndPickerReturns() {
        Piano_Double_Rows_Activity activity = Robolectric.buildActivity(Piano_Double_Rows_Activity.class).setup().get();
        activity.findViewById(R.id.rows_instruments_button).performClick();

        // The interstitial stand-in is dismissed as soon as it shows; its task opens the picker.
        assertNull(activity.interstitialAd);
        // Code 3 is the one the picker maps back to Piano_Double_Rows_Activity.
        assertEquals(3, ((Constant) activity.getApplication()).previous);
        assertPickerReturnsTo(activity, Piano_Double_Rows_Activity.class);
    }

    @Test
    public void stringRowsInstrumentsOpenPickerAfterInterstitialAndPickerReturns() {
        Piano_Double_Rows_String_Activity activity = Robolectric.buildActivity(Piano_Double_Rows_String_Activity.class).setup().get();
        activity.findViewById(R.id.string_rows_instruments_button).performClick();

        assertNull(activity.interstitialAd);
        // Code 4 belongs to the strings variant.
        assertEquals(4, ((Constant) activity.getApplication()).previous);
        assertPickerReturnsTo(activity, Piano_Double_Rows_String_Activity.class);
    }

    /**
     * Follows the intent the screen started, checks that it targets the picker, and builds the
     * picker from that same intent.
     */
    private static void assertPickerReturnsTo(Activity screen, Class<?> screenClass) {
        Intent toPicker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_Select_Instruments.class.getName(), toPicker.getComponent().getClassName());

        // A choice in the picker sends it back to the screen named by Constant.previous.
        Activity_Select_Instruments picker = Robolectric.buildActivity(Activity_Select_Instruments.class, toPicker).setup().get();
        // The accordion button is found by its label text. performClick returns true only when a
        // click handler ran.
        assertTrue(ViewLookup.findButton(picker.findViewById(android.R.id.content), picker.getString(R.string.asi_accordion)).performClick());
        Intent back = shadowOf(picker).getNextStartedActivity();
        assertEquals(screenClass.getName(), back.getComponent().getClassName());
        // After a choice the picker must start the screen named by Constant.previous and finish
        // itself.
        assertTrue(picker.isFinishing());
    }
}
