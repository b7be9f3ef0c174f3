package app.ui;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The files of one tabla recording. The microphone is written as raw 16-bit PCM to a temporary file
 * in the app's folder on external storage (tag), which Tabla_Activity turns into a temporary WAV
 * beside it. Saving copies that WAV into the tag's "input" folder, named after the time the
 * recording started; Tabla_Records_Activity lists that folder.
 */
public class AudioUtils {
    /**
     * Set by getFile and null until then; saveRecording reads rawPath and wavPath, so getFile must
     * run first.
     */
    public String rawPath;
    public String wavPath;
    public String outputPath;

    public File getDirectory(String tag, String sub) {
        return new File(new File(Environment.getExternalStorageDirectory(), tag), sub);
    }

    public boolean ensureExists(File dir) {
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists. With this order an existing folder still gives true.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * The temporary raw file of this recording. The WAV and output paths are fixed here too, so the
     * output is named after the time recording starts, e.g. Tabla_20240101_093000.wav.
     */
    public File getFile(String tag, String name) {
        File file = new File(new File(Environment.getExternalStorageDirectory(), tag), name);
        rawPath = file.getPath();
        // The last dot in the path marks the extension, so .../tabla.raw gives .../tabla.wav. With
        // no dot at all, substring(0, -1) throws.
        wavPath = rawPath.substring(0, rawPath.lastIndexOf('.')) + ".wav";
        // Locale.US keeps the stamp in ASCII digits whatever the device language. This also keeps
        // names sorting by time.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        outputPath = new File(getDirectory(tag, "input"), "Tabla_" + stamp + ".wav").getPath();
        return file;
    }

    public String getRawPath() {
        return rawPath;
    }

    public String getWavPath() {
        return wavPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public boolean deleteFile(String path) {
        // False for a null path, and for a file that is not there or could not be deleted.
        return path != null && new File(path).delete();
    }

    /**
     * Copies the converted WAV to path. False when the WAV is not there or cannot be copied.
     */
    public boolean saveRecording(String path) {
        // The WAV is written on the recording thread after recording stops, and the raw file is
        // deleted once it is done. Saving may be asked for first, so it waits up to two seconds.
        File raw = new File(rawPath);
        // 40 rounds of 50 ms make the two seconds, and the loop ends as soon as the raw file is
        // gone. If it is still there after that, the copy is tried anyway.
        for (int i = 0; i < 40 && raw.exists(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        try {
            FileInputStream fis = new FileInputStream(wavPath);
            FileOutputStream fos = new FileOutputStream(path);
            byte[] buffer = new byte[4096];
            int read;
            // Only the bytes actually read are written, so the last, partly filled buffer adds no
            // padding.
            while ((read = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }
            fis.close();
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
