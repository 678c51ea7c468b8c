/*
 * Reads a GSA sentence. It has no time field, so its values use the timestamp of the last sentence
 * that had one.
 */
package decoder.valueExtractors;

import storage.EnumerationItem;

public class GsaExtractor extends AbstractValueExtractor {

	@Override
	public void extractValues(String[] parsedMessage) {
		
		int mode = Integer.valueOf(parsedMessage[1]);
		// Mode 1 (no fix) only stores 0 for NAV_OK. Modes 2 and 3 set NAV_MODE to 0 or 1, which
		// GgaExtractor reads for altitude validity.
		switch(mode){
		case 1:
			storeValue(0, true, EnumerationItem.NAV_OK);
			break;
		case 2:
			storeValue(1, true, EnumerationItem.NAV_OK);
			storeValue(0, true, EnumerationItem.NAV_MODE);
			break;
		case 3:
			storeValue(1, true, EnumerationItem.NAV_OK);
			storeValue(1, true, EnumerationItem.NAV_MODE);
			break;
		default:
			break;
		}
		
		extractDouble(parsedMessage[14], EnumerationItem.PDOP, true);
		extractDouble(parsedMessage[15], EnumerationItem.HDOP, true);
		extractDouble(parsedMessage[16], EnumerationItem.VDOP, true);
		
	}

}
