package com.cyvefen.bestpianokeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric the way a launcher does (the MAIN/LAUNCHER activity of the
 * manifest) and prints each screen it goes to, with the text that screen shows. Not part of the
 * test suite (the name matches no test pattern); run it with
 * mvn -B -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Resolves the launcher activity from the manifest, so the run starts where a launcher
        // would. If the manifest has no MAIN/LAUNCHER activity, resolveActivity returns null and
        // the run fails here.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        intent.setComponent(new ComponentName(launcher.packageName, launcher.name));
        // Follows at most five screens, so two screens that open each other cannot loop forever.
        // The loop also ends when a screen starts nothing.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("[app] " + type.getSimpleName() + " shows: " + texts(activity.getWindow().getDecorView()));
            // Waits up to five seconds for the screen to move on by itself, as the splash does.
            intent = null;
            // 50 rounds of 100 ms make the five seconds. The sleep gives other threads time to
            // post to the main looper, and idle then runs what they posted.
            for (int i = 0; intent == null && i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                // Skips started intents that have no component, because the next screen is built
                // from its class name.
                while (intent != null && intent.getComponent() == null) {
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
            if (intent != null) {
                System.out.println("[app] " + type.getSimpleName() + (activity.isFinishing() ? " finished and" : "")
                        + " opened " + intent.getComponent().getShortClassName());
            } else {
                System.out.println("[app] " + type.getSimpleName() + " stays open, waiting for a tap");
            }
        }
    }

    /**
     * Walks depth first, so texts come out in layout order. Buttons are TextViews too, so their
     * labels are included; views not shown are left out.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
