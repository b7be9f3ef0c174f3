/*
 * Subclass of k whose a() override sets the single piano activity's adListener to null first and
 * then calls openNextScreen on that activity.
 */
package app.ui;

import com.cyvefen.bestpianokeyboard.Single_Piano_Activity;

public class SinglePianoResetTask extends c.b.b.a.a.k {
    public final Single_Piano_Activity.SinglePianoStateHolder owner;

    public SinglePianoResetTask(Single_Piano_Activity.SinglePianoStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.adListener = null;
        owner.activity.openNextScreen();
    }
}
