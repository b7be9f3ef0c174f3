/*
 * Subclass of k whose a() override clears interstitialAd on the string rows activity held by the
 * owner, then calls that activity's openInstrumentSelect.
 */
package app.ui;

import com.cyvefen.bestpianokeyboard.Piano_Double_Rows_String_Activity;

public class StringRowsResetTask extends c.b.b.a.a.k {
    public final Piano_Double_Rows_String_Activity.StringRowsStateHolder owner;

    public StringRowsResetTask(Piano_Double_Rows_String_Activity.StringRowsStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.interstitialAd = null;
        owner.activity.openInstrumentSelect();
    }
}
