/*
 * Dialog button click handler that closes the dialog whose button was pressed, whichever button it
 * was, and does nothing else.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyvefen.bestpianokeyboard.Piano_Double_Rows_Activity;

public class DoubleRowsDismissListener implements DialogInterface.OnClickListener {
    public DoubleRowsDismissListener(Piano_Double_Rows_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
