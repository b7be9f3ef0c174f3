/*
 * Keeps the piano screen's sound-pool and playback fields and two callbacks on the enclosing
 * activity: a file-menu listener that switches the current track, and a handler callback that
 * shows playback progress.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {
   public int releaseSoundId;
   public SoundPool keyPool;
   public int keyIndex;
   public SoundPool layerReleasePool;
   public float playbackRate;
   public SoundPool layerPool;
   public SoundPool releasePool;
   public boolean muted;
   public int keySoundId;
   public ImageView optionIcon5;
   public ImageView optionIcon6;
   public int octave;
   public boolean sustainOn;
   public boolean keyPlaying;
   public int drumSoundId;
   public float touchY;
   public int currentSoundId;
   public float keyRate = 1.1875F;
   public int pressureMode = 1;

   public class FileMenuItemListener implements PopupMenu.OnMenuItemClickListener {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
         // Runs before any field below changes, so it acts while the previous track is still the
         // current one.
         Single_Piano_Activity.this.stopPlayback();
         Single_Piano_Activity.this.currentTrackName = (String) item.getTitle();
         System.out.println("Selected File: " + Single_Piano_Activity.this.currentTrackName);
         Single_Piano_Activity activity = Single_Piano_Activity.this;
         ArrayList<String> files = activity.fileList;
         // Both fields alias the same list object as fileList, so a change made through any one of
         // them is seen through the other two.
         activity.activePlaylist = files;
         activity.activeSongTitles = files;
         // indexOf returns the first matching position, or -1 if no entry equals the chosen title.
         activity.currentTrackIndex = files.indexOf(activity.currentTrackName);
         Single_Piano_Activity.this.refreshFileList();
         // Returning false reports the click as not consumed.
         return false;
      }
   }

   public class ProgressCallback implements Handler.Callback {
      @Override
      public boolean handleMessage(Message msg) {
         // The position arrives in the message's what field rather than in a payload object, so it
         // is an int.
         int currentPosition = msg.what;
         Single_Piano_Activity.this.progressBar.setProgress(currentPosition);
         Single_Piano_Activity activity = Single_Piano_Activity.this;
         activity.currentTimeText.setText(activity.formatTimeMs(currentPosition));
         Single_Piano_Activity activity1 = Single_Piano_Activity.this;
         // The total is rewritten from duration on every message, so later changes to duration
         // show up.
         activity1.totalTimeText.setText(activity1.formatTimeMs(activity1.duration));
         // Returning true marks the message as handled by this callback.
         return true;
      }
   }
}
