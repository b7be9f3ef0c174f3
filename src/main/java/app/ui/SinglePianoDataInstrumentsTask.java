/*
 * Subclass of k whose a() override clears adHelper on the single piano data activity reached
 * through the holder, then starts Activity_Select_Instruments; owner must hold a non-null activity
 * or the call throws.
 */
package app.ui;

import android.content.Intent;

import com.cyvefen.bestpianokeyboard.Activity_Select_Instruments;
import com.cyvefen.bestpianokeyboard.Single_Piano_Data_Activity;

public class SinglePianoDataInstrumentsTask extends c.b.b.a.a.k {
    public final Single_Piano_Data_Activity.SinglePianoDataStateHolder owner;

    public SinglePianoDataInstrumentsTask(Single_Piano_Data_Activity.SinglePianoDataStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.adHelper = null;
        owner.activity.startActivity(new Intent(owner.activity, Activity_Select_Instruments.class));
    }
}
