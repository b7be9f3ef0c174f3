/*
 * Subclass of k whose a() override clears interstitialAd on the double-rows activity reached
 * through the state holder, then starts Activity_Select_Instruments from that activity, in that
 * order.
 */
package app.ui;

import android.content.Intent;

import com.cyvefen.bestpianokeyboard.Activity_Select_Instruments;
import com.cyvefen.bestpianokeyboard.Piano_Double_Rows_Activity;

public class InstrumentsSelectTask extends c.b.b.a.a.k {
    public final Piano_Double_Rows_Activity.DoubleRowsStateHolder owner;

    public InstrumentsSelectTask(Piano_Double_Rows_Activity.DoubleRowsStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.interstitialAd = null;
        owner.activity.startActivity(new Intent(owner.activity, Activity_Select_Instruments.class));
    }
}
