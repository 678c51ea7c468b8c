/*
 * Builds and shows the main window on the Swing event thread. It then checks that the HDOP
 * buffer's capacity equals the number on the first line of config.txt by filling the buffer one
 * item at a time.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.SwingUtilities;

import org.junit.Test;

import storage.EnumerationItem;
import storage.Item;
import storage.ItemManager;
import storage.ItemStatistic;

public class MainJFrameTest {

    /**
     * Program se spustí jako u uživatele s dodaným config.txt (chybový dialog
     * by zablokoval vytvoření okna) a paměť z config.txt platí pro buffery.
     */
    @Test(timeout = 60000)
    public void startsWithShippedConfig() throws Exception {
        // Integer.parseInt fails the test with NumberFormatException if the first line is not a
        // plain integer.
        int memory = Integer.parseInt(Files.readAllLines(Paths.get("config.txt")).get(0));
        // The one-element array lets the lambda running on the event thread hand the frame back,
        // and invokeAndWait returns only after it is set.
        MainJFrame[] frame = new MainJFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new MainJFrame();
            frame[0].setVisible(true);
        });
        assertEquals("GPS panel", frame[0].getTitle());

        ItemStatistic hdop = ItemManager.getInstance().getItemStatistic(EnumerationItem.HDOP);
        // The buffer must stay not full for exactly memory additions: a smaller capacity fails
        // inside the loop, and a larger one fails at the final assertion.
        for (int i = 0; i < memory; i++) {
            assertFalse(hdop.isFull());
            hdop.addItem(new Item(true, i, 1.0, EnumerationItem.HDOP));
        }
        assertTrue(hdop.isFull());
        SwingUtilities.invokeAndWait(frame[0]::dispose);
    }
}
