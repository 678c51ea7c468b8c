/*
 * Checks that a full circular buffer drops its oldest element and that resizing keeps the newest
 * elements in their order.
 */
package storage.circularBuffer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CircularBufferTest {

    /**
     * Collects the elements in iteration order, which the assertions show to be oldest first.
     */
    private static List<Integer> contents(ICircularBuffer<Integer> buffer) {
        List<Integer> list = new ArrayList<>();
        IReadIterator<Integer> it = buffer.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    @Test
    public void fullBufferDropsOldestAndSmallerCapacityKeepsNewest() {
        ICircularBuffer<Integer> buffer = new CircularBuffer<>(3);
        for (int i = 1; i <= 5; i++) {
            buffer.add(i);
        }
        assertEquals(Arrays.asList(3, 4, 5), contents(buffer));
        buffer.newCapacity(2);
        assertEquals(Arrays.asList(4, 5), contents(buffer));
        buffer.newCapacity(4);
        // After growing to a capacity of 4 the buffer holds two elements, so adding 6 drops
        // nothing.
        buffer.add(6);
        assertEquals(Arrays.asList(4, 5, 6), contents(buffer));
    }
}
