/*
 * Seek bar listener for the string rows activity that stores progress as a fraction in the
 * activity's volume, then copies the keyboard seek bar's current progress into drumSoundIdC2.
 */
package app.ui;

import android.widget.SeekBar;

import com.cyvefen.bestpianokeyboard.Piano_Double_Rows_String_Activity;

public class StringRowsSliderListener implements SeekBar.OnSeekBarChangeListener {
    public final Piano_Double_Rows_String_Activity activity;

    public StringRowsSliderListener(Piano_Double_Rows_String_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 100, so progress 40 gives 0.4; a bar with maximum 100 yields
        // values from 0 to 1.
        float value = ((float) progress) / 100.0f;
        this.activity.volume = value;
        this.activity.volume = value;
        this.activity.drumSoundIdC2 = this.activity.keyboardSeekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
