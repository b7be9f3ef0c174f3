/*
 * Checks WavWriter's conversion of raw PCM into a WAV file, and how it fails. A raw file of 16-bit
 * samples must come out as a 44-byte header followed by exactly the same bytes. Samples must be
 * packed low byte first. When the input or the output cannot be opened, no output file may appear.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WavWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void convertToWavWritesHeaderThenTheSamples() throws Exception {
        // The samples include both 16-bit extremes, 32767 and -32768, so the copy is checked at
        // the edges of the range. Six samples pack into 12 bytes.
        short[] samples = {0, 1000, -1000, 32767, -32768, 42};
        byte[] pcm = WavWriter.shortsToBytes(samples, samples.length);
        File raw = folder.newFile("in.raw");
        Files.write(raw.toPath(), pcm);
        File wav = new File(folder.getRoot(), "out.wav");

        WavWriter.convertToWav(raw.getPath(), wav.getPath(), 44100, (byte) 16, 4);

        byte[] out = Files.readAllBytes(wav.toPath());
        // With 12 data bytes, the file must be 56 bytes long and the RIFF size must be 36 + 12 =
        // 48.
        assertEquals(44 + pcm.length, out.length);
        ByteBuffer header = ByteBuffer.wrap(out, 0, 44).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(out, 0, 4, "US-ASCII"));
        assertEquals(36 + pcm.length, header.getInt(4));
        assertEquals("WAVEfmt ", new String(out, 8, 8, "US-ASCII"));
        assertEquals(16, header.getInt(16));
        assertEquals(1, header.getShort(20));
        assertEquals(1, header.getShort(22));
        assertEquals(44100, header.getInt(24));
        // The byte rate is 44100 samples × 1 channel × 2 bytes = 88200.
        // Tabla_Records_Activity.durationOf reads it at offset 28 and gets (56 − 44) / 88200 = 0
        // seconds for this file.
        assertEquals(44100 * 2, header.getInt(28));
        assertEquals(2, header.getShort(32));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(out, 36, 4, "US-ASCII"));
        assertEquals(pcm.length, header.getInt(40));
        assertArrayEquals(pcm, Arrays.copyOfRange(out, 44, out.length));
    }

    @Test
    public void shortsToBytesPacksLowByteFirst() {
        // Only the first 2 of the 3 samples are asked for, so the trailing 7 must not appear and
        // the result is 4 bytes long.
        byte[] bytes = WavWriter.shortsToBytes(new short[]{0x1234, (short) 0xABCD, 7}, 2);
        assertArrayEquals(new byte[]{0x34, 0x12, (byte) 0xCD, (byte) 0xAB}, bytes);
    }

    @Test
    public void missingInputIsReportedAndWritesNothing() {
        File wav = new File(folder.getRoot(), "out.wav");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // System.err is swapped for a buffer, because the failure shows up only as a printed
        // trace. The finally block puts the original stream back even if the call throws.
        PrintStream saved = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            WavWriter.convertToWav(new File(folder.getRoot(), "missing.raw").getPath(), wav.getPath(), 8000, (byte) 16, 1024);
        } finally {
            System.setErr(saved);
        }
        assertTrue(err.toString().contains("FileNotFoundException"));
        assertFalse(wav.exists());
    }

    @Test
    public void outputThatCannotBeOpenedWritesNothing() throws Exception {
        File raw = folder.newFile("in.raw");
        Files.write(raw.toPath(), new byte[]{1, 2});
        // The parent folder "missing" is never created, so the output path cannot be opened.
        File wav = new File(folder.getRoot(), "missing/out.wav");
        WavWriter.convertToWav(raw.getPath(), wav.getPath(), 8000, (byte) 16, 1024);
        assertFalse(wav.exists());
    }
}
