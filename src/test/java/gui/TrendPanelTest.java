package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.lang.management.LockInfo;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Before;
import org.junit.Test;

import storage.EnumerationItem;
import storage.Item;
import storage.ItemManager;
import storage.ItemStatistic;

public class TrendPanelTest {

    private final ItemManager items = ItemManager.getInstance();

    @Before
    public void resetStorage() {
        // Restores the capacity, because another test lowers it to 2.
        items.newCapacity(10000);
        for (EnumerationItem type : EnumerationItem.values()) {
            // Removes panels created by earlier tests, so they no longer react to added items.
            items.getItemStatistic(type).deleteObservers();
            items.getItemStatistic(type).clear();
        }
    }

    private void add(EnumerationItem type, long timeStamp, double value, boolean valid) {
        items.getItemStatistic(type).addItem(new Item(valid, timeStamp, value, type));
    }

    /**
     * @return Identita zámku, na který vlákno čeká, nebo 0.
     */
    private static int awaitedLock(Thread thread) {
        // Both getThreadInfo and getLockInfo can return null, for a dead thread or one not waiting
        // on a lock.
        ThreadInfo info = ManagementFactory.getThreadMXBean().getThreadInfo(thread.getId());
        LockInfo lock = info == null ? null : info.getLockInfo();
        return lock == null ? 0 : lock.getIdentityHashCode();
    }

    /**
     * Čtecí vlákno volá update uvnitř addItem na X, tedy drží X a chce Y.
     * Překreslení musí brát zámky ve stejném pořadí, jinak obě vlákna uváznou.
     */
    @Test(timeout = 20000)
    public void redrawTakesLocksInReaderOrder() throws Exception {
        TrendPanel trend = new TrendPanel(); // X = UTC_TIME, Y = ALT_MSL
        Thread redraw = new Thread(trend::showAllValues);
        Thread reader = new Thread(() -> {
            synchronized (trend.activeYItem) {
            }
        });
        // Main holds X, so the redraw blocks on X. If redraw took Y before X, it would now hold Y.
        synchronized (trend.activeXItem) {
            redraw.start();
            // Waits until redraw is blocked on X itself, so anything it locks before X is already
            // held.
            while (awaitedLock(redraw) != System.identityHashCode(trend.activeXItem)) {
                Thread.yield();
            }
            reader.start();
            // čekat, až čtení skončí, nebo až uvázne na zámku Y (ne na jiném, např. při načítání tříd)
            while (reader.isAlive() && awaitedLock(reader) != System.identityHashCode(trend.activeYItem)) {
                Thread.yield();
            }
            // The reader can finish only if redraw does not hold Y. Releasing X afterwards lets
            // redraw complete.
            assertEquals(Thread.State.TERMINATED, reader.getState());
        }
        redraw.join();
    }

    /**
     * Body zůstávají v pořadí příchodu i pro X, které neroste,
     * takže příznak platnosti patří ke správnému bodu.
     */
    @Test
    public void invalidPointStaysMarkedForUnsortedX() {
        TrendPanel trend = new TrendPanel();
        // Altitude goes from 500 down to 400, so X is not increasing.
        trend.chooseXValue(EnumerationItem.ALT_MSL);
        trend.chooseYValue(EnumerationItem.HDOP);
        add(EnumerationItem.HDOP, 1, 1.0, true);
        add(EnumerationItem.ALT_MSL, 1, 500, true);
        add(EnumerationItem.HDOP, 2, 2.0, false);
        add(EnumerationItem.ALT_MSL, 2, 400, false);

        XYSeries serie = ((XYSeriesCollection) trend.dataset).getSeries(0);
        // 500 still first shows the series is not sorted by X.
        assertEquals(500.0, serie.getX(0).doubleValue(), 0);
        // The invalid point at X = 400 is expected to be painted black.
        assertEquals(Color.BLACK, trend.plot.getRenderer().getItemPaint(0, serie.indexOf(400.0)));
    }

    /**
     * Plný buffer času bez jediné výšky (prázdná série) nesmí přerušit čtení.
     */
    @Test
    public void fullTimeBufferWithEmptySeriesKeepsReading() {
        // Capacity 2 with three adds makes the time buffer wrap while the Y series stays empty.
        items.newCapacity(2);
        new TrendPanel(); // X = UTC_TIME, Y = ALT_MSL bez hodnot
        for (int i = 0; i < 3; i++) {
            add(EnumerationItem.UTC_TIME, i, i, true);
        }
        ItemStatistic time = items.getItemStatistic(EnumerationItem.UTC_TIME);
        assertTrue(time.isFull());
        // Timestamp 2 shows the third add was accepted.
        assertEquals(2, time.getLastItem().getTimeStamp());
    }
}
