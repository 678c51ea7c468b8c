package input;

import decoder.NmeaMessageDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Vlákno přehrávající zaznamenaný soubor se zprávami NMEA.
 * Soubor se čte po řádcích a každý byte se předá dekodéru.
 */
public class FileReader extends Thread {

    /**
     * Doba čekání po přečtení rowsToWait řádků [ms].
     */
    private static final int WAIT_TIME = 100;
    /**
     * Počet řádků přečtených mezi dvěma čekáními (větší hodnota = rychlejší čtení).
     */
    private static int rowsToWait = 20;

    private BufferedReader reader;
    private NmeaMessageDecoder decoder;
    /**
     * Written by other threads and read in run(), so the loop sees a change without holding a
     * lock.
     */
    private volatile boolean paused;
    private volatile boolean stopped;

    /**
     * Otevře soubor pro přehrávání.
     * @param file Soubor se zprávami NMEA.
     * @throws FileNotFoundException Soubor nebyl nalezen.
     */
    public FileReader(File file) throws FileNotFoundException {
        reader = new BufferedReader(new java.io.FileReader(file));
        decoder = new NmeaMessageDecoder();
    }

    /**
     * @param rows Počet řádků přečtených mezi dvěma čekáními.
     */
    public static void setRowsToWait(int rows) {
        // Static, so it applies to every reader. Values of 1 or less pause after every line.
        rowsToWait = rows;
    }

    /**
     * Pozastaví (true) nebo obnoví (false) čtení. Po obnovení je nutné
     * vlákno probudit voláním notifyAll() na tomto objektu.
     * @param pause Pozastavit čtení?
     */
    public void pauseReading(boolean pause) {
        // Setting false alone does not wake a thread already in wait(). The caller must also call
        // notifyAll() while holding this object's monitor.
        paused = pause;
    }

    /**
     * Ukončí čtení, i když je pozastavené.
     */
    public void stopReading() {
        stopped = true;
        // The interrupt ends a wait() or sleep() at once. Without it, a paused thread would never
        // reach the stopped check again.
        interrupt();
    }

    @Override
    public void run() {
        try {
            String line;
            int rows = 0;
            while (!stopped) {
                // wait() needs this object's monitor. The inner loop re-checks paused after every
                // wake-up.
                synchronized (this) {
                    while (paused) {
                        wait();
                    }
                }
                // End of file ends the thread normally.
                if ((line = reader.readLine()) == null) {
                    break;
                }
                // readLine() drops the line terminator, so "\r\n" is added back and the decoder
                // sees each sentence end. A file with "\n" endings is therefore stored with
                // "\r\n".
                for (byte b : (line + "\r\n").getBytes(StandardCharsets.US_ASCII)) {
                    decoder.addByte(b);
                }
                // With 20 rows and 100 ms, playback runs at no more than about 200 lines per
                // second.
                if (++rows >= rowsToWait) {
                    rows = 0;
                    Thread.sleep(WAIT_TIME);
                }
            }
        } catch (InterruptedException e) {
            // čtení bylo ukončeno metodou stopReading
        } catch (IOException e) {
            Logger.getLogger(FileReader.class.getName()).log(Level.SEVERE, null, e);
        } finally {
            try {
                // Runs on every exit: end of file, stop or read error.
                reader.close();
            } catch (IOException e) {
                Logger.getLogger(FileReader.class.getName()).log(Level.SEVERE, null, e);
            }
        }
    }
}
