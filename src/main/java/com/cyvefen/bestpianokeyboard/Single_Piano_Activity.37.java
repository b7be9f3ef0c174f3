/*
 * Holds the state of a piano screen as public fields: SoundPool instances with integer sound ids,
 * playback rate and volume settings, touch coordinates, mode and lock flags, and the views showing
 * the current instrument. Two inner listeners link UI callbacks to the activity. One passes
 * popup-menu selections to the activity's playlist setters, along with the view the menu was built
 * for. The other closes a dialog on any button press.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import app.common.util.math.AppUtils;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
    public c.b.b.a.a.x.a_2 fullScreenAd;
    public int drumSoundId;
    public int drumLayerSoundId;
    public SoundPool primarySoundPool;
    public SoundPool releaseSoundPool;
    public SoundPool secondarySoundPool;
    public SoundPool drumSoundPool;
    public int releaseSoundId;
    public boolean muted;
    public int sustainSoundId;
    public int playMode;
    public int altSoundBase;
    public int sustainState;
    public TextView instrumentLabel;
    public boolean keysLocked;
    public ImageView accordionIcon;
    public ImageView drumsIcon;
    public ImageView middleIcon;
    public boolean layerPlaying;
    public ImageView lowerIcon;
    public int menuSelection;
    public boolean isPlaying;
    public ImageView upperIcon;
    public ImageView bottomIcon;
    public File soundFile;
    public float playbackRate;
    public int altSoundId;
    public ImageView extraIcon;
    public int touchState2;
    public int altPressMode;
    public float touchX;
    public float lastRawX;
    public int altNoteTrack;
    public String instrumentName;
    public float touchY;
    public int instrumentIndex;
    public int currentSoundId;
    public boolean keyHeld;
    public float lastTouchX;
    public int adShowRequested;
    public int hiHatSoundId;
    /**
     * Only these five fields get starting values; every other numeric field starts at zero and
     * every boolean at false.
     */
    public float baseRate = 0.6666667F;
    public float fullVolume = 1.0F;
    public float pressureVolume = 1.0F;
    public float secondaryVolume = 0.8F;
    public int pressureMode = 1;
    public int touchState;
    public int bankMode;
    public boolean drumsMuted;

    /**
     * MenuBuilder is marked as internal to the androidx library, so using its Callback needs this
     * lint suppression.
     */
    @SuppressLint("RestrictedApi")
    public class PlaylistMenuListener implements MenuBuilder.Callback {
        /**
         * Kept so each playlist setter gets the same view the menu was created for.
         */
        public final View anchorView;

        public PlaylistMenuListener(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // Returning true marks the item as handled. Any id other than the two matched returns
            // false, leaving it to other handlers.
            switch (item.getItemId()) {
                case R.id.my_records:
                    setMyRecordsPlaylist(anchorView);
                    return true;

                case R.id.music_dir:
                    setMusicPlaylist(anchorView);
                    return true;

                default:
                    return false;
            }
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {

        }
    }

    public class DismissDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog is closed whichever button was pressed, because the button index is not
            // checked.
            dialog.dismiss();
        }
    }
}
