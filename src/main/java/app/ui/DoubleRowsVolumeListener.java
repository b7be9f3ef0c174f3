/*
 * Seek bar listener that scales progress by one hundredth, stores the result as drumLoopVolume and
 * applies it to the activity's media player, then records the volume seek bar's progress in
 * lastKeyIndex.
 */
package app.ui;

import android.widget.SeekBar;

import com.cyvefen.bestpianokeyboard.Piano_Double_Rows_Activity;

public class DoubleRowsVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final Piano_Double_Rows_Activity activity;

    public DoubleRowsVolumeListener(Piano_Double_Rows_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float volume = ((float) progress) / 100.0f;
        this.activity.drumLoopVolume = volume;
        // The same value goes to both left and right, so balance never changes; mediaPlayer must
        // already be set when the bar first moves, or this call throws.
        this.activity.mediaPlayer.setVolume(volume, volume);
        this.activity.lastKeyIndex = this.activity.volumeSeekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
