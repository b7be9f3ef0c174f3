/*
 * Seek bar listener for the double-rows activity that turns each progress change into a fraction
 * stored as the activity's volume, then copies the keyboard seek bar's current progress into
 * currentSoundId.
 */
package app.ui;

import android.widget.SeekBar;

import com.cyvefen.bestpianokeyboard.Piano_Double_Rows_Activity;

public class DoubleRowsSliderListener implements SeekBar.OnSeekBarChangeListener {
    public final Piano_Double_Rows_Activity activity;

    public DoubleRowsSliderListener(Piano_Double_Rows_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 100, so progress 75 gives 0.75, and a bar whose maximum is 100
        // maps onto 0 to 1.
        float value = ((float) progress) / 100.0f;
        this.activity.volume = value;
        this.activity.volume = value;
        this.activity.currentSoundId = this.activity.keyboardSeekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
