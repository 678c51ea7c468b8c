/*
 * Reads a GLL sentence: position, time, the A status as validity and the mode indicator in field
 * 6.
 */
package decoder.valueExtractors;

import storage.EnumerationItem;

public class GllExtractor extends AbstractValueExtractor {

	@Override
	public void extractValues(String[] parsedMessage) {
		boolean valid = parsedMessage[5].equals("A");
		
		extractTime(parsedMessage[4], true);
		extractPos(parsedMessage[0], parsedMessage[1], EnumerationItem.LATITUDE, valid);
		extractPos(parsedMessage[2], parsedMessage[3], EnumerationItem.LONGITUDE, valid);
		
		if(valid) storeValue(1, true, EnumerationItem.NAV_OK);
		else storeValue(0, true, EnumerationItem.NAV_OK);
		
		// D or E in the mode field sets DGPS or ADR to 1, other letters store 0, and an empty
		// field leaves both untouched.
		if(parsedMessage[6].equals("D")) storeValue(1, true, EnumerationItem.DGPS);
		else if(!parsedMessage[6].isEmpty()) storeValue(0, true, EnumerationItem.DGPS);
		
		if(parsedMessage[6].equals("E")) storeValue(1, true, EnumerationItem.ADR);
		else if(!parsedMessage[6].isEmpty()) storeValue(0, true, EnumerationItem.ADR);
		
	}
}
