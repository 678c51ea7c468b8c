/*
 * Plays a three-line recording through FileReader and checks what reaches the shared item manager
 * and byte storage. It also checks the pause, resume and stop handshakes with the reading thread.
 * The recording holds two GGA sentences, the second in the southern and western hemispheres,
 * around one VTG sentence.
 */
package input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import storage.ByteStorage;
import storage.EnumerationItem;
import storage.ItemManager;
import storage.ItemStatistic;

public class FileReaderTest {

    private static final String GGA = "$GPGGA,123519.00,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*69";
    private static final String VTG = "$GPVTG,054.7,T,034.4,M,005.5,N,010.2,K,A*25";
    private static final String GGA_SOUTH_WEST = "$GPGGA,123520.00,4807.038,S,01131.000,W,1,08,0.9,546.4,M,46.9,M,,*6F";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File recording;

    @Before
    public void setUp() throws Exception {
        // Both stores are singletons shared with other tests, so they are emptied before each
        // test.
        ItemManager.getInstance().clear();
        ByteStorage.getInstance().clear();
        recording = folder.newFile("zaznam.ubx");
        // Lines end in a bare newline; the reader appends CR LF itself, and the stream assertion
        // below relies on that.
        Files.write(recording.toPath(), (GGA + "\n" + VTG + "\n" + GGA_SOUTH_WEST + "\n").getBytes());
    }

    private static ItemStatistic statistic(EnumerationItem item) {
        return ItemManager.getInstance().getItemStatistic(item);
    }

    /**
     * Polls every 10 ms for up to 10 s and then asserts, so a thread that never reaches the state
     * fails the test instead of hanging it.
     */
    private static void awaitState(Thread thread, Thread.State state) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (thread.getState() != state && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(state, thread.getState());
    }

    @Test
    public void playingFileFillsItemManagerAndByteStorage() throws Exception {
        FileReader reader = new FileReader(recording);
        reader.start();
        reader.join(10000);

        assertEquals(Thread.State.TERMINATED, reader.getState());
        // Only the two GGA sentences carry a position, so there are two latitude items.
        assertEquals(2, statistic(EnumerationItem.LATITUDE).getCount());
        // S and W make the values negative: 48 + 7.038 / 60 = 48.1173 and 11 + 31 / 60 ≈
        // 11.5166667.
        assertEquals(-48.1173, statistic(EnumerationItem.LATITUDE).getLastItem().getValue(), 1e-9);
        assertEquals(-11.5166667, statistic(EnumerationItem.LONGITUDE).getLastItem().getValue(), 1e-6);
        // The VTG speed is taken from its km/h field, 010.2.
        assertEquals(10.2, statistic(EnumerationItem.SOG).getLastItem().getValue(), 1e-9);
        assertEquals(GGA + "\r\n" + VTG + "\r\n" + GGA_SOUTH_WEST + "\r\n", ByteStorage.getInstance().getStream());
    }

    @Test
    public void pauseWaitsAndResumeGoesOnToTheEnd() throws Exception {
        FileReader reader = new FileReader(recording);
        // Pausing before start makes the thread block in wait() before its first readLine, so
        // nothing has been decoded yet.
        reader.pauseReading(true);
        reader.start();
        awaitState(reader, Thread.State.WAITING);
        assertTrue(statistic(EnumerationItem.UTC_TIME).isEmpty());

        // jako tlačítko Přehrát v MainJFrame
        reader.pauseReading(false);
        // notifyAll must be called while holding the reader's monitor, the one its run loop waits
        // on; otherwise it throws IllegalMonitorStateException.
        synchronized (reader) {
            reader.notifyAll();
        }
        reader.join(10000);
        assertEquals(Thread.State.TERMINATED, reader.getState());
        // The two UTC_TIME items come from the two GGA sentences, since VTG carries no time.
        assertEquals(2, statistic(EnumerationItem.UTC_TIME).getCount());
    }

    @Test
    public void stopWhilePausedEndsTheThread() throws Exception {
        FileReader reader = new FileReader(recording);
        reader.pauseReading(true);
        reader.start();
        awaitState(reader, Thread.State.WAITING);

        // stopReading interrupts the thread, so wait() throws InterruptedException and run ends
        // without reading a line.
        reader.stopReading();
        awaitState(reader, Thread.State.TERMINATED);
        assertTrue(statistic(EnumerationItem.UTC_TIME).isEmpty());
    }
}
