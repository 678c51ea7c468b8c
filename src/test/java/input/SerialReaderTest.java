/*
 * Runs socat to create a pseudo-terminal linked at a fixed device path and writes two NMEA
 * sentences into it through socat's standard input. It then checks that SerialReader decodes them
 * into the item manager. A second test checks that an unknown port name raises
 * PortNotFoundException.
 */
package input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import exceptions.PortNotFoundException;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;

import storage.EnumerationItem;
import storage.ItemManager;
import storage.ItemStatistic;

/**
 * Sériový port je pseudoterminál, který vytvoří socat (zápis odkazu do /dev vyžaduje roota).
 */
public class SerialReaderTest {

    private static final String PORT = "/dev/ttyS81";

    private Process socat;

    @After
    public void stopSocat() throws Exception {
        // The process is destroyed and awaited even when a test fails, so no socat process
        // outlives the test.
        if (socat != null) {
            socat.destroy();
            socat.waitFor();
        }
    }

    @Test(timeout = 30000)
    public void sentencesWrittenToPortReachItemManager() throws Exception {
        // -u makes the transfer one-way, from socat's standard input into the pseudo-terminal.
        socat = new ProcessBuilder("socat", "-u", "STDIN", "PTY,link=" + PORT + ",raw,echo=0").start();
        // The link appears only once socat has started, and the test timeout bounds this loop and
        // the polling loop below.
        while (!Files.exists(Paths.get(PORT))) {
            Thread.sleep(10);
        }
        assertTrue(SerialReader.getAvaibleSerialPortNames().contains(PORT));

        SerialReader reader = new SerialReader();
        reader.connect(PORT);
        OutputStream gps = socat.getOutputStream();
        gps.write(("$GPGGA,123519.00,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*69\r\n"
                + "$GPVTG,054.7,T,034.4,M,005.5,N,010.2,K,A*25\r\n").getBytes());
        gps.flush();

        ItemStatistic speed = ItemManager.getInstance().getItemStatistic(EnumerationItem.SOG);
        // The VTG sentence is written after the GGA one, so once a speed is stored, the latitude
        // has been decoded too.
        while (speed.isEmpty()) {
            Thread.sleep(10);
        }
        reader.disconnect();
        assertEquals(10.2, speed.getLastItem().getValue(), 1e-9);
        assertEquals(48.1173, ItemManager.getInstance().getItemStatistic(EnumerationItem.LATITUDE)
                .getLastItem().getValue(), 1e-9);
    }

    @Test(expected = PortNotFoundException.class)
    public void missingPortThrowsPortNotFound() throws Exception {
        // connect turns the library's NoSuchPortException into PortNotFoundException.
        new SerialReader().connect("/dev/ttyS89");
    }
}
