/*
 * Dialog button click handler for the string rows screen that closes the dialog whose button was
 * pressed, for any button.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyvefen.bestpianokeyboard.Piano_Double_Rows_String_Activity;

public class StringRowsDismissListener implements DialogInterface.OnClickListener {
    public StringRowsDismissListener(Piano_Double_Rows_String_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
