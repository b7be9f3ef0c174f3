package core.app.helper.util;

import com.cyvefen.bestpianokeyboard.Activity_Select_Instruments;

/**
 * The calls the instrument picker repeats after each choice (an R8 outline), written once.
 */
public class AppUtils {

    /**
     * Commits the choice and returns to the screen that opened the picker: the same three calls the
     * church, jazz 1 and rotary organ items make inline.
     */
    public static void restartActivity(Activity_Select_Instruments activity) {
        activity.syncAppSettings();
        activity.saveInstrumentFlags();
        activity.launchPreviousActivity();
    }
}
