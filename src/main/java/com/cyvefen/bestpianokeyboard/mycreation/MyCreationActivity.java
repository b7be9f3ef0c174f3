package com.cyvefen.bestpianokeyboard.mycreation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvefen.bestpianokeyboard.R;

import java.io.File;

/**
 * My recordings: the files that the piano screens record into their recordings folder. Tapping one
 * opens it in PlayerActivity, which takes the file's absolute path as the String extra "SONG_KEY".
 */
public class MyCreationActivity extends AppCompatActivity {

    public ListView recordingsList;
    public File[] recordings;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        this.recordingsList = findViewById(R.id.recordingsList);
        // The same folder the piano screens record into (Rec_<date><time>.aac). listFiles() gives
        // null while the folder does not exist yet, that is before the first recording.
        File[] files = new File(getExternalFilesDir(null), "/myRecords").listFiles();
        // An empty array keeps the adapter and the click handler working with an empty list.
        this.recordings = files == null ? new File[0] : files;
        // names is built in the order of recordings, so a list position indexes both arrays. They
        // must stay parallel.
        String[] names = new String[this.recordings.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = this.recordings[i].getName();
        }
        this.recordingsList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        this.recordingsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(MyCreationActivity.this, PlayerActivity.class);
                // position picks from recordings, which matches the order of the names shown.
                intent.putExtra("SONG_KEY", MyCreationActivity.this.recordings[position].getAbsolutePath());
                MyCreationActivity.this.startActivity(intent);
            }
        });
    }
}
