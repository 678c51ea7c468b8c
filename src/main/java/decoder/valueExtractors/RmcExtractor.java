/*
 * Reads an RMC sentence. The A status in field 1 sets the validity of position, NAV_OK and course.
 */
package decoder.valueExtractors;

import storage.EnumerationItem;

public class RmcExtractor extends AbstractValueExtractor {

	@Override
	public void extractValues(String[] parsedMessage) {
		boolean valid = (parsedMessage[1].equals("A"));
		
		// Time comes first, so the date and all later values take this sentence's time.
		extractTime(parsedMessage[0], true);
		extractDate(parsedMessage[8], true);
		extractPos(parsedMessage[2], parsedMessage[3], EnumerationItem.LATITUDE, valid);
		extractPos(parsedMessage[4], parsedMessage[5], EnumerationItem.LONGITUDE, valid);
		if(valid) storeValue(1, true, EnumerationItem.NAV_OK);
		else storeValue(0, true, EnumerationItem.NAV_OK);
		// Field 11 is the mode indicator: D sets DGPS, E sets ADR, and anything else stores 0.
		if(parsedMessage[11].equals("D")) storeValue(1, true, EnumerationItem.DGPS);
		else storeValue(0, true, EnumerationItem.DGPS);
		if(parsedMessage[11].equals("E")) storeValue(1, true, EnumerationItem.ADR);
		else storeValue(0, true, EnumerationItem.ADR);
		extractDouble(parsedMessage[7], EnumerationItem.COG, valid);
	}

}
