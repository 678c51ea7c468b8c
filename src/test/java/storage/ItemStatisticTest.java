/*
 * Checks that the average and standard deviation cover only the values held in the buffer, both
 * after it overflows and after its capacity is reduced.
 */
package storage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ItemStatisticTest {

    @Test
    public void fullBufferGivesAverageAndDeviationOfHeldValues() {
        ItemStatistic altitude = new ItemStatistic(EnumerationItem.ALT_MSL, 100);
        for (int i = 0; i < 150; i++) {
            // 50 hodnot 100 m vypadne z bufferu, zůstane 100 hodnot střídavě 400 a 600 m
            double value = i < 50 ? 100 : (i % 2 == 0 ? 400 : 600);
            altitude.addItem(new Item(true, i, value, EnumerationItem.ALT_MSL));
        }
        assertEquals(500.0, altitude.getPrumer(), 1e-9);
        // Every held value is 100 m from the mean of 500, so the population deviation is exactly
        // 100; the sample formula would give about 100.5.
        assertEquals(100.0, altitude.getSmodch(), 1e-9);
    }

    @Test
    public void smallerCapacityDropsOldValuesFromAverage() {
        ItemStatistic altitude = new ItemStatistic(EnumerationItem.ALT_MSL, 4);
        for (int i = 1; i <= 4; i++) {
            altitude.addItem(new Item(true, i, i * 100, EnumerationItem.ALT_MSL));
        }
        altitude.newCapacity(2); // zůstane 300 a 400 m
        // Adding 500 to the two-place buffer drops 300, leaving 400 and 500: mean 450, deviation
        // 50.
        altitude.addItem(new Item(true, 5, 500, EnumerationItem.ALT_MSL));
        assertEquals(450.0, altitude.getPrumer(), 1e-9);
        assertEquals(50.0, altitude.getSmodch(), 1e-9);
    }
}
