package common.app.util.helpers;

import android.util.DisplayMetrics;
import android.view.Display;
import java.io.PrintStream;

/**
 * The small expressions that the build had moved out of the screens (R8 outlines), written once:
 * the screens call these instead of repeating them.
 */
public class AppUtils {

    /** A new DisplayMetrics filled from the display. */
    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Filled in place, so a fresh object is made on each call.
        display.getMetrics(metrics);
        return metrics;
    }

    public static String concat(String first, String second) {
        // Plain concatenation, so a null argument appears as "null".
        return first + second;
    }

    /** Appends the text and prints the whole builder, as in "Selected File: " + name. */
    public static void appendAndPrint(StringBuilder builder, String text, PrintStream out) {
        builder.append(text);
        // The builder keeps the appended text, so printing it again also prints what was added
        // before.
        out.println(builder.toString());
    }

    /**
     * The left edge of a key's hit band: the given fraction of the key width in from the key's x
     * position (a key at x 200 with width 80 and fraction 1/8 gives 210). The outline took each
     * value three times; only the first of each is used.
     */
    public static double keyBound(double width, double width2, double width3, double fraction, double x, double x2, double x3) {
        return x + width * fraction;
    }

    /** The right edge of a key's hit band: the given fraction of the key width in from its right side. */
    public static double keyBoundNext(double width, double width2, double width3, double fraction, double x, double x2, double x3) {
        // For a key at x 200 with width 80 and fraction 1/8, this gives 270, mirroring the 210 of
        // keyBound.
        return x + width - width * fraction;
    }
}
