/*
 * Seek bar listener that turns progress into a fraction kept in drumVolFACtmp, applies it to the
 * activity's media player, then copies the media seek bar's progress into currentSection.
 */
package app.ui;

import android.widget.SeekBar;

import com.cyvefen.bestpianokeyboard.Piano_Double_Rows_String_Activity;

public class StringRowsVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final Piano_Double_Rows_String_Activity activity;

    public StringRowsVolumeListener(Piano_Double_Rows_String_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.drumVolFACtmp = ((float) progress) / 100.0f;
        // Both channels get the same fraction, for example 0.5 from progress 50; mediaPlayer must
        // be non-null before the first change or this throws.
        this.activity.mediaPlayer.setVolume(this.activity.drumVolFACtmp, this.activity.drumVolFACtmp);
        this.activity.currentSection = this.activity.mediaSeekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
