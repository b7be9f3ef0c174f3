/*
 * Subclass of k whose a() override sets the launch activity's interstitialAd to null and then
 * calls launchPendingScreen on it.
 */
package app.ui;

import com.cyvefen.bestpianokeyboard.Launch_Activity;

public class LaunchResetTask extends c.b.b.a.a.k {
    public final Launch_Activity.LaunchStateHolder owner;

    public LaunchResetTask(Launch_Activity.LaunchStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.interstitialAd = null;
        owner.activity.launchPendingScreen();
    }
}
