package com.cyvefen.bestpianokeyboard;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.DoubleRowsDismissListener;
import app.ui.DoubleRowsSliderListener;
import app.ui.DoubleRowsVolumeListener;
import app.ui.InstrumentsSelectTask;
import c.b.b.a.a.AdRequest;

/**
 * The two-row piano screen. It holds what its volume dialog and its instruments button use: the
 * key volume and the media player's volume, each with its saved slider position, and the
 * interstitial shown before the instrument picker opens.
 */
public class Piano_Double_Rows_Activity extends AppCompatActivity {

    /**
     * Key volume from 0.0 to 1.0. It stays at full until the dialog's keyboard slider sets it.
     */
    public float volume = 1.0f;
    // Saved keyboard slider position, written by DoubleRowsSliderListener.
    public int currentSoundId;
    public SeekBar keyboardSeekBar;
    /**
     * The volume set on both channels of mediaPlayer, from 0.0 to 1.0.
     */
    public float drumLoopVolume = 1.0f;
    public MediaPlayer mediaPlayer;
    // Saved media slider position, written by DoubleRowsVolumeListener.
    public int lastKeyIndex;
    public SeekBar volumeSeekBar;
    public c.b.b.a.a.x.a_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piano_double_rows);
        mediaPlayer = new MediaPlayer();

        // interstitialAd stays null until the load callback runs; until then the instruments
        // button opens the picker directly.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // The callback is an inner class so that it can store the loaded interstitial in this
        // screen's field.
        c.b.b.a.a.x.a_2.a(this, getString(R.string.InterstitialAd), adRequest, new DoubleRowsStateHolder());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player made in onCreate. It must not be used after this.
        mediaPlayer.release();
    }

    /**
     * The interstitial load callback. Its dismissal task opens the instrument picker.
     */
    public class DoubleRowsStateHolder extends c.b.b.a.a.x.b_2 {
        public final Piano_Double_Rows_Activity activity = Piano_Double_Rows_Activity.this;

        @Override
        public void b(Object loaded) {
            // From here on the instruments button goes through the interstitial instead of opening
            // the picker directly.
            interstitialAd = (c.b.b.a.a.x.a_2) loaded;
            interstitialAd.b(new InstrumentsSelectTask(this));
        }
    }

    /**
     * Builds the volume dialog. Each slider position from 0 to 100 maps to a volume of position /
     * 100; a saved position of 0 is read as unset and leaves the slider at its layout default.
     */
    public void showVolumeDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = View.inflate(this, R.layout.volumedialog, null);
        builder.setTitle(R.string.volume_control);
        builder.setView(customView);
        this.volumeSeekBar = (SeekBar) customView.findViewById(R.id.media_seekBar);
        // A saved 30 sets the slider to 30 and both channels to 0.3. The media volume is applied
        // when the dialog opens, not only when the slider moves.
        if (this.lastKeyIndex != 0) {
            this.volumeSeekBar.setProgress(this.lastKeyIndex);
            this.drumLoopVolume = ((float) this.lastKeyIndex) / 100.0f;
            this.mediaPlayer.setVolume(this.drumLoopVolume, this.drumLoopVolume);
        }
        // The listener is attached after setProgress, so restoring the saved position does not
        // call it.
        this.volumeSeekBar.setOnSeekBarChangeListener(new DoubleRowsVolumeListener(this));
        this.keyboardSeekBar = (SeekBar) customView.findViewById(R.id.keyboard_seekBar);
        // The key volume is only restored here and not pushed anywhere else. Keys read volume when
        // they play.
        if (this.currentSoundId != 0) {
            this.keyboardSeekBar.setProgress(this.currentSoundId);
            this.volume = ((float) this.currentSoundId) / 100.0f;
        }
        this.keyboardSeekBar.setOnSeekBarChangeListener(new DoubleRowsSliderListener(this));
        builder.setPositiveButton("OK", new DoubleRowsDismissListener(this));
        builder.show();
    }

    /**
     * Tells the picker to come back to this screen, then shows the interstitial, whose dismissal
     * opens the picker, or opens the picker directly when no interstitial has loaded.
     */
    public void selectInstrument(View view) {
        ((Constant) getApplication()).playerMode = 1;
        ((Constant) getApplication()).previous = 3;
        // playerMode and previous are already set whichever branch runs, because the picker reads
        // them on both paths.
        if (interstitialAd != null) {
            interstitialAd.d(this);
        } else {
            startActivity(new Intent(this, Activity_Select_Instruments.class));
        }
    }
}
