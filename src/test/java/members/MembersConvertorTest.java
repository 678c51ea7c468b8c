/*
 * Checks how MembersConvertor turns stored values into text for position, speed, time, date and
 * other items, under both unit choices. The chosen units are static and shared, so each test
 * restores the defaults afterwards.
 */
package members;

import static org.junit.Assert.assertEquals;

import decoder.NmeaMessageDecoder;

import org.junit.After;
import org.junit.Test;

import storage.EnumerationItem;
import storage.ItemManager;

public class MembersConvertorTest {

    @After
    public void defaultMembers() {
        MembersConvertor.setPositionMembers(EnumPositonMembers.STUPNE_DES_CIS);
        MembersConvertor.setSpeedMembers(EnumSpeedMembers.KMHOD);
    }

    @Test
    public void positionInBothFormsKeepsSign() {
        assertEquals("47.28521°", MembersConvertor.valueToString(47.28521, EnumerationItem.LATITUDE));
        assertEquals("-47.28521°", MembersConvertor.valueToString(-47.28521, EnumerationItem.LONGITUDE));
        MembersConvertor.setPositionMembers(EnumPositonMembers.STUPNE_MIN_VTER);
        // 47.28521 * 360000 rounds to 17022676 hundredths of a second; that is 47° with 102676
        // left over, which gives 17' and 676 hundredths, or 6.76''.
        assertEquals("47° 17' 6.76''", MembersConvertor.valueToString(47.28521, EnumerationItem.LATITUDE));
        assertEquals("-47° 17' 6.76''", MembersConvertor.valueToString(-47.28521, EnumerationItem.LONGITUDE));
        // 11.5166666 * 360000 = 4145999.976, which rounds to 4146000 and gives 31' and 0''.
        // Splitting before rounding would give 30' and about 60''.
        assertEquals("11° 31' 0''", MembersConvertor.valueToString(11.5166666, EnumerationItem.LONGITUDE));
    }

    @Test
    public void speedIsStoredInKmhAndShownInChosenUnit() {
        assertEquals("36 km/h", MembersConvertor.valueToString(36, EnumerationItem.SOG));
        MembersConvertor.setSpeedMembers(EnumSpeedMembers.METRSEC);
        // 36 km/h / 3.6 = 10 m/s, and the pattern drops the zero decimals.
        assertEquals("10 m/s", MembersConvertor.valueToString(36, EnumerationItem.SOG));
    }

    @Test
    public void timeAndDateAsTheExtractorsStoreThem() {
        NmeaMessageDecoder decoder = new NmeaMessageDecoder();
        // The GGA sentence supplies the time and the RMC sentence supplies the date 230394. Both
        // are read back from the item manager in milliseconds.
        String epoch = "$GPGGA,123519.00,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*69\r\n"
                + "$GPRMC,123519.00,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W,A*29\r\n";
        for (byte b : epoch.getBytes()) {
            decoder.addByte(b);
        }
        ItemManager items = ItemManager.getInstance();
        double time = items.getItemStatistic(EnumerationItem.UTC_TIME).getLastItem().getValue();
        double date = items.getItemStatistic(EnumerationItem.UTC_DATE).getLastItem().getValue();
        // Only the first eight characters are compared, because the hundredths follow the dot.
        assertEquals("12:35:19", MembersConvertor.valueToString(time, EnumerationItem.UTC_TIME).substring(0, 8));
        assertEquals("23.03.1994", MembersConvertor.valueToString(date, EnumerationItem.UTC_DATE));
    }

    @Test
    public void otherItemsInShortFormWithTheirUnit() {
        // The 0.### pattern rounds to three decimals and then adds the unit that the item type
        // supplies.
        assertEquals("48.117 m", MembersConvertor.valueToString(48.11699999999999, EnumerationItem.ALT_MSL));
        assertEquals("8", MembersConvertor.valueToString(8, EnumerationItem.SVS_USED));
    }
}
