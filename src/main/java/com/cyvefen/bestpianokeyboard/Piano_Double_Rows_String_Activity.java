package com.cyvefen.bestpianokeyboard;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.StringRowsDismissListener;
import app.ui.StringRowsResetTask;
import app.ui.StringRowsSliderListener;
import app.ui.StringRowsVolumeListener;
import c.b.b.a.a.AdRequest;

/**
 * The two-row piano screen, strings variant. It holds what its volume dialog and its instruments
 * button use: the key volume and the media player's volume, each with its saved slider position,
 * and the interstitial shown before the instrument picker opens.
 */
public class Piano_Double_Rows_String_Activity extends AppCompatActivity {

    /**
     * Key volume from 0.0 to 1.0, full until the keyboard slider sets it.
     */
    public float volume = 1.0f;
    // Saved keyboard slider position, written by StringRowsSliderListener.
    public int drumSoundIdC2;
    public SeekBar keyboardSeekBar;
    /**
     * The volume applied to both channels of mediaPlayer, from 0.0 to 1.0.
     */
    public float drumVolFACtmp = 1.0f;
    public MediaPlayer mediaPlayer;
    // Saved media slider position, written by StringRowsVolumeListener.
    public int currentSection;
    public SeekBar mediaSeekBar;
    public c.b.b.a.a.x.a_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piano_double_rows_string);
        mediaPlayer = new MediaPlayer();

        // interstitialAd stays null until the load callback runs; until then the instruments
        // button opens the picker directly.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // An inner class instance, so the load callback can write interstitialAd of this screen.
        c.b.b.a.a.x.a_2.a(this, getString(R.string.InterstitialAd), adRequest, new StringRowsStateHolder());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player made in onCreate; nothing may use it afterwards.
        mediaPlayer.release();
    }

    /**
     * The interstitial load callback. Its dismissal task opens the instrument picker.
     */
    public class StringRowsStateHolder extends c.b.b.a.a.x.b_2 {
        public final Piano_Double_Rows_String_Activity activity = Piano_Double_Rows_String_Activity.this;

        @Override
        public void b(Object loaded) {
            // Once this is set, the instruments button shows the interstitial rather than opening
            // the picker directly.
            interstitialAd = (c.b.b.a.a.x.a_2) loaded;
            interstitialAd.b(new StringRowsResetTask(this));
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
        this.mediaSeekBar = (SeekBar) customView.findViewById(R.id.media_seekBar);
        // 0 means no saved position. A saved 20 puts the slider at 20 and sets both media channels
        // to 0.2 as soon as the dialog opens.
        if (this.currentSection != 0) {
            this.mediaSeekBar.setProgress(this.currentSection);
            this.drumVolFACtmp = ((float) this.currentSection) / 100.0f;
            this.mediaPlayer.setVolume(this.drumVolFACtmp, this.drumVolFACtmp);
        }
        // Attached only after the saved position is restored, so setProgress above does not reach
        // the listener.
        this.mediaSeekBar.setOnSeekBarChangeListener(new StringRowsVolumeListener(this));
        this.keyboardSeekBar = (SeekBar) customView.findViewById(R.id.keyboard_seekBar);
        // As with the media slider, a saved 0 leaves both the slider and volume unchanged.
        if (this.drumSoundIdC2 != 0) {
            this.keyboardSeekBar.setProgress(this.drumSoundIdC2);
            this.volume = ((float) this.drumSoundIdC2) / 100.0f;
        }
        this.keyboardSeekBar.setOnSeekBarChangeListener(new StringRowsSliderListener(this));
        builder.setPositiveButton("OK", new StringRowsDismissListener(this));
        builder.show();
    }

    /**
     * Tells the picker to come back to this screen, then shows the interstitial, whose dismissal
     * opens the picker, or opens the picker directly when no interstitial has loaded.
     */
    public void selectInstrument(View view) {
        ((Constant) getApplication()).playerMode = 1;
        ((Constant) getApplication()).previous = 4;
        // The picker reads playerMode and previous, so they are set before either path reaches it.
        if (interstitialAd != null) {
            interstitialAd.d(this);
        } else {
            openInstrumentSelect();
        }
    }

    /**
     * Starts the picker without an interstitial. Constant.playerMode and previous must already be
     * set.
     */
    public void openInstrumentSelect() {
        startActivity(new Intent(this, Activity_Select_Instruments.class));
    }
}
