/*
 * Holds the state of a single piano screen: two volume factors, the key and side buttons, a
 * SoundPool with the sound ids used with it, and a default playback rate. Two inner listeners
 * change shared playlist and loop state. Picking a file from a menu stops playback, makes fileList
 * the active playlist, points playlistPosition at the chosen title and refreshes the playlist.
 * Clicking the loop button flips loopEnabled and swaps the button's icon to match.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends b.b.c.h {

    // ===================== FIELDS =====================
    public float pressureVolume = 1.0f;
    public float currentVolume = 1.0f;

    // ===================== UI =====================

    public Button keyButton29;
    public Button blackKeyButton;
    public Button blackKeysButton;
    public Button dKeyButton;
    public Button keyButton30;
    public Button blackKeyButton2;
    public Button cKeyButton;
    public Button keyButton3;
    public Button buttonLeft;
    public Button keyButton6;
    public Button buttonRight;
    public Button highKeyButton;
    public Button blackKeyButtonA;
    public Button keyButton7;
    public Button keyButton9;
    public Button keyButton4;
    public Button keyB;
    public Button keyButton15;
    public Button keyButton17;
    public Button keyButton18;
    public Button gKeyButton;
    public Button keyBFlat;
    public Button keyButton13;
    public Button keyButton22;
    public Button keyButton24;
    public Button keyButton25;
    public Button blackKeyButton3;
    public Button keyButton16;
    public Button keyButton19;
    public Button keyButton21;
    public Button keyButton23;


    // ===================== SOUND POOLS =====================

    public SoundPool primarySoundPool;

    public int drumSoundId;

    public int pianoSoundId;

    public int drumSoundAlt;

    public int currentSoundId;



    public String instrumentName2;


    public float defaultPlayRate = 0.7083334f;


    // ===================== PLAYLIST =====================

    public class FileMenuItemListener implements b.b.h.o0.a_2 {

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Playback is stopped before any track or playlist field is reassigned, so the new
            // selection is set up only after the old one is halted.
            stopPlayback();

            currentTrackName = (String) item.getTitle();
            System.out.println("Selected File: " + currentTrackName);

            activePlaylist = fileList;
            // Both fields now refer to the same fileList object, so a change made through one is
            // seen through the other.
            activeSongTitles = activePlaylist;

            // indexOf returns -1 when the title is not in fileList; with titles [a, b, c] and b
            // chosen, the position is 1.
            playlistPosition = fileList.indexOf(currentTrackName);
            refreshPlaylist();

            return false;
        }
    }


    public class LoopToggleListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The flag and the icon change together, so the button shows ic_loop when looping is
            // off and ic_loop_focused when it is on.
            if (loopEnabled) {
                loopEnabled = false;
                loopButton
                        .setBackgroundResource(R.drawable.ic_loop);
            } else {
                loopEnabled = true;
                loopButton
                        .setBackgroundResource(R.drawable.ic_loop_focused);
            }
        }
    }
}
