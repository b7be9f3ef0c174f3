package com.cyvefen.bestpianokeyboard;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AudioUtils;
import app.ui.RecordItem;
import app.ui.RecordsListAdapter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The tabla recordings: each WAV that Tabla_Activity saved into its recordings folder, one row of
 * tabla_records_list_row each. A row's play button (android:onClick="playRecord") plays its file.
 */
public class Tabla_Records_Activity extends AppCompatActivity {

    public ListView recordsList;
    public List<RecordItem> records = new ArrayList<RecordItem>();
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tabla_records);
        this.recordsList = findViewById(R.id.tabla_records_list);
        // The folder AudioUtils saves into. listFiles() gives null before the first recording.
        File[] files = new AudioUtils().getDirectory("ClassicalTabla", "input").listFiles();
        if (files != null) {
            // Names carry yyyyMMdd_HHmmss, so sorting by path lists recordings oldest first.
            // Tabla_20240101_093000 comes before Tabla_20240102_080000.
            Arrays.sort(files);
            for (File file : files) {
                // Anything in the folder that is not a .wav is skipped.
                if (file.getName().endsWith(".wav")) {
                    RecordItem item = new RecordItem();
                    // Drops the four characters of ".wav": Tabla_20240101_093000.wav gives
                    // Tabla_20240101_093000.
                    item.title = file.getName().substring(0, file.getName().length() - 4);
                    // Taken from the file's modification time in the device's locale, not from the
                    // name.
                    item.date = DateFormat.getDateTimeInstance().format(new Date(file.lastModified()));
                    item.duration = durationOf(file);
                    item.filePath = file.getAbsolutePath();
                    this.records.add(item);
                }
            }
        }
        this.recordsList.setAdapter(new RecordsListAdapter(this, this.records));
    }

    /**
     * The length of a WAV as "mm:ss", from its data size and the byte rate in its header.
     */
    public static String durationOf(File file) {
        long seconds = 0;
        try {
            RandomAccessFile wav = new RandomAccessFile(file, "r");
            // The WAV byte rate sits at offset 28, little-endian, while readInt reads big-endian,
            // hence reverseBytes. At 44100 Hz, mono, 16 bits the rate is 88200, so 44 + 882000
            // bytes gives 10 seconds, "00:10".
            wav.seek(28);
            int byteRate = Integer.reverseBytes(wav.readInt());
            // Guards the division. A zero or negative rate, or a failed read, leaves "00:00".
            if (byteRate > 0) {
                seconds = (wav.length() - 44) / byteRate;
            }
            wav.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Minutes are not capped at 59: 3725 seconds gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The play button of a row: it carries its RecordItem as tag.
     */
    public void playRecord(View v) {
        RecordItem item = (RecordItem) v.getTag();
        // Only one recording plays at a time; the previous player is freed before a new one is
        // made.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        this.mediaPlayer = new MediaPlayer();
        try {
            this.mediaPlayer.setDataSource(item.filePath);
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Null until the first play tap.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        super.onDestroy();
    }
}
