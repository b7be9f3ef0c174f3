/*
 * Subclass of k whose a() override clears the tabla activity's interstitialAd and then calls
 * openRecords on it.
 */
package app.ui;

import com.cyvefen.bestpianokeyboard.Tabla_Activity;

public class TablaResetTask extends c.b.b.a.a.k {
    public final Tabla_Activity.TablaStateHolder owner;

    public TablaResetTask(Tabla_Activity.TablaStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.interstitialAd = null;
        owner.activity.openRecords();
    }
}
