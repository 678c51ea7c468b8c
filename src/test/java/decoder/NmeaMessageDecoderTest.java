/*
 * Feeds the decoder a sentence whose checksum does not match and checks that nothing reaches the
 * item manager or the byte storage. It then feeds the same sentence with a matching checksum and
 * checks that decoding resumes.
 */
package decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import storage.ByteStorage;
import storage.EnumerationItem;
import storage.ItemManager;

public class NmeaMessageDecoderTest {

    private static void send(NmeaMessageDecoder decoder, String text) {
        for (byte b : text.getBytes()) {
            decoder.addByte(b);
        }
    }

    @Test
    public void sentenceWithWrongChecksumIsDropped() {
        NmeaMessageDecoder decoder = new NmeaMessageDecoder();
        // This sentence and the next one differ only in the characters after the asterisk, so this
        // one fails on its checksum alone.
        send(decoder, "$GPGGA,123519.00,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*68\r\n");
        assertTrue(ItemManager.getInstance().getItemStatistic(EnumerationItem.LATITUDE).isEmpty());
        assertEquals("", ByteStorage.getInstance().getStream());

        // dekodér se zotaví a další platnou větu přijme
        send(decoder, "$GPGGA,123519.00,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*69\r\n");
        // 4807.038 is degrees and minutes: 48 + 7.038 / 60 = 48.1173.
        assertEquals(48.1173, ItemManager.getInstance().getItemStatistic(EnumerationItem.LATITUDE)
                .getLastItem().getValue(), 1e-9);
    }
}
