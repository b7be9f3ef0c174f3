/*
 * Turns a file of raw sample bytes into an audio file by writing a fixed 44-byte header followed
 * by an unchanged chunked copy of the input, and packs short samples into byte pairs, low byte
 * first. convertToWav sizes the header from the input file's length and always declares one
 * channel, and writeWavHeader is the only place the header bytes are laid out.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WavWriter {

    public static int counter;

    public static void writeWavHeader(FileOutputStream fileOutputStream, long totalAudioLen, long totalDataLen, long sampleRate, int channels, long byteRate, byte bitsPerSample) throws IOException {
        // Multi-byte fields are stored lowest byte first, keeping only the low 32 bits of each
        // long: a sampleRate of 44100 (0xAC44) becomes 0x44, 0xAC, 0, 0. The channel count and
        // bitsPerSample each fill one byte followed by a zero byte.
        byte[] header = new byte[]{82, 73, 70, 70, (byte) ((int) (totalDataLen & 255)), (byte) ((int) ((totalDataLen >> 8) & 255)), (byte) ((int) ((totalDataLen >> 16) & 255)), (byte) ((int) ((totalDataLen >> 24) & 255)), 87, 65, 86, 69, 102, 109, 116, 32, 16, 0, 0, 0, 1, 0, (byte) channels, 0, (byte) ((int) (sampleRate & 255)), (byte) ((int) ((sampleRate >> 8) & 255)), (byte) ((int) ((sampleRate >> 16) & 255)), (byte) ((int) ((sampleRate >> 24) & 255)), (byte) ((int) (255 & byteRate)), (byte) ((int) ((byteRate >> 8) & 255)), (byte) ((int) ((byteRate >> 16) & 255)), (byte) ((int) ((byteRate >> 24) & 255)), (byte) ((channels * 16) / 8), 0, bitsPerSample, 0, 100, 97, 116, 97, (byte) ((int) (totalAudioLen & 255)), (byte) ((int) ((totalAudioLen >> 8) & 255)), (byte) ((int) ((totalAudioLen >> 16) & 255)), (byte) ((int) ((totalAudioLen >> 24) & 255))};
        fileOutputStream.write(header, 0, header.length);
    }

    /**
     * Returns nothing; file errors are printed and the method returns, so a caller learns of
     * failure only by checking the output file.
     */
    public static void convertToWav(String inPutFile, String outPutFile, long sampleRate, byte bitsPerSample, int bufferSize) {
        // Mono audio: one channel.
        long byteRate = bitsPerSample * sampleRate * 1L / 8L;
        // bufferSize sets the copy chunk size; a negative value throws here, and it must be at
        // least 1 for reads to make progress.
        byte[] buffer = new byte[bufferSize];
        try {
            FileInputStream fis = new FileInputStream(inPutFile);
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(outPutFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fos = null;
            }
            try {
                // When the output could not be opened, the input is closed and nothing is written.
                if (fos == null) {
                    fis.close();
                    return;
                }
                // The whole input length becomes the data size, and the second size field adds 36,
                // the header bytes after the first eight: 88200 input bytes give 88200 and 88236.
                long audioLength = fis.getChannel().size();
                // One channel is passed here; with bitsPerSample 16 and sampleRate 44100, the
                // byteRate computed above is 16 * 44100 / 8 = 88200 bytes per second.
                writeWavHeader(fos, audioLength, audioLength + 36, sampleRate, 1, byteRate, bitsPerSample);
                int read;
                // Copies until read returns -1, writing only the bytes each read actually
                // returned, so a short final chunk is not padded.
                while ((read = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                fis.close();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs each short into two bytes, low byte first: -2 (0xFFFE) gives 0xFE then 0xFF. The
     * result always has 2 * count bytes, count must not exceed samples.length, and a negative
     * count throws when the array is created.
     */
    public static byte[] shortsToBytes(short[] samples, int count) {
        byte[] sData = new byte[(count * 2)];
        int sampleIndex = 0;
        int byteIndex = 0;
        while (sampleIndex != count) {
            try {
                sData[byteIndex] = (byte) (samples[sampleIndex] & 255);
                // The short widens to an int with its sign copied upward; masking with 0xFF00
                // keeps only bits 8 to 15, so the shift yields 0 to 255 before the byte cast.
                sData[byteIndex + 1] = (byte) ((samples[sampleIndex] & 65280) >> 8);
                sampleIndex++;
                byteIndex += 2;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e2) {
                e2.printStackTrace();
            }
        }
        return sData;
    }
}
