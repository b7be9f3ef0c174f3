package core.app.helper.util;

import com.cyvefen.bestpianokeyboard.Activity_Select_Instruments;

/**
 * The calls the instrument picker repeats after each choice (an R8 outline), written once.
 */
public class AppUtils {

    /**
     * Commits the choice and returns to the screen that opened the picker.
     */
    public static void restartActivity(Activity_Select_Instruments activity) {
        // Settings and flags are stored before launchPreviousActivity, so the screen started next
        // sees the new choice.
        activity.syncAppSettings();
        activity.saveInstrumentFlags();
        activity.launchPreviousActivity();
    }
}
