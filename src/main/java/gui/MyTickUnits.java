/*
 * Builds a JFreeChart tick unit source for an axis showing one statistic. Tick sizes step 1, 2.5,
 * 5 per decade, and every label is formatted by MembersConvertor for the statistic's item type.
 */
package gui;

import members.MembersConvertor;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.TickUnitSource;
import org.jfree.chart.axis.TickUnits;

import storage.EnumerationItem;
import storage.ItemStatistic;

public class MyTickUnits {

    public TickUnitSource getMyTickUnits(ItemStatistic item) {
        // With no statistic there is no item type to format by, so plain integer ticks are used.
        if (item == null) {
            return NumberAxis.createIntegerTickUnits();
        }

        TickUnits units = new TickUnits();
        // Each pass multiplies by ten, giving sizes 1e-9, 1e-8 and so on; the next two loops add
        // the 2.5 and 5 steps.
        for (double d = 0.000000001; d < 100000000000.0; d *= 10) {
            units.add(new MyTickUnit(d, item.getId()));
        }
        for (double d = 0.0000000025; d < 250000000000.0; d *= 10) {
            units.add(new MyTickUnit(d, item.getId()));
        }
        for (double d = 0.000000005; d < 500000000000.0; d *= 10) {
            units.add(new MyTickUnit(d, item.getId()));
        }
        return units;
    }

    private class MyTickUnit extends NumberTickUnit {

        EnumerationItem itemType;

        public MyTickUnit(double size, EnumerationItem itemType) {
            super(size);
            this.itemType = itemType;
        }

        /**
         * Axis labels go through MembersConvertor with the stored item type instead of
         * NumberTickUnit's own number format.
         */
        @Override
        public String valueToString(double value) {
            return MembersConvertor.valueToString(value, itemType);
        }
    }
    
}
