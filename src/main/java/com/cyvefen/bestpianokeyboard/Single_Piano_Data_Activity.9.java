/*
 * Holds the playback state of a piano and music activity: media players, buttons, seek bars,
 * playlists, volume and position values, all kept as public fields. A nested menu callback sends
 * the two playlist menu choices to the activity's playlist setters, passing along the view the
 * menu was opened from. A static helper builds a StringBuilder from a string.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/*
 * Copies left out of the build (the build leaves out every Name.N.java file): the members that
 * stand in Single_Piano_Data_Activity.java under one name, or that nothing calls and that read
 * fields no piece declares.
 */
@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends b.b.c.h  {

    public TextView statusTextView;
    public b.b.h.o0 popupMenu;
    public MediaPlayer mediaPlayer;
    public Button playButton;
    public ArrayList<String> songNames;
    public Button controlButton;
    public ArrayList<Integer> idList;
    public Button playlistButton;
    public Button webPlaylistButton;
    public File fileTwo;
    public ArrayList<String> musicFiles;
    public ArrayList<String> chordNames;
    public ArrayList<String> activePlaylist;
    public ArrayList<String> fileList;
    public ArrayList<String> soundNames;
    public boolean drumLoopActive;
    public SeekBar volumeSeekBar;
    public SeekBar playbackSeekBar;
    public boolean isLoaded;
    public boolean backgroundPlayback;
    public File[] audioFiles;
    public int aStreamIdLow;
    public boolean looping;
    public float masterVolume;
    public int bStreamIdAlt;
    public float posY;
    public int playbackPosition;
    public float posX;
    public int pingExitCode;
    /**
     * Read once from Build.VERSION.SDK_INT when the instance is created, so it stays fixed for the
     * life of the activity.
     */
    public final int sdkVersion = android.os.Build.VERSION.SDK_INT;
    public float leftVolume = 1.0f;
    public float baseVolume = 0.8854166f;
    /**
     * Starts as null until some code assigns a name.
     */
    public String recordingName = null;

    //SONG PLAYLIST ONCLICK HANDLER FOR MUSIC AND MYRECORDS
    public class PlaylistMenuCallback implements b.b.g.i.g.a_2 {

        public final View anchorView;

        /**
         * The stored view goes unchanged to whichever playlist setter the chosen item selects.
         */
        public PlaylistMenuCallback(View anchorView) {
            this.anchorView = anchorView;
        }

        /**
         * Left empty, so this event has no effect here.
         */
        @Override public void b(b.b.g.i.g g) {
        }

        /**
         * Returns true only for the two ids it handles and false for any other item. For example,
         * picking my_records calls setMyRecordsPlaylist(anchorView) and returns true.
         */
        @Override public boolean a(b.b.g.i.g menu, MenuItem item) {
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
    }

    /**
     * Wraps the given value in a new StringBuilder; a null value makes the StringBuilder
     * constructor throw NullPointerException.
     */
    public static StringBuilder newStringBuilder(String value) {
        return new StringBuilder(value);
    }
}
