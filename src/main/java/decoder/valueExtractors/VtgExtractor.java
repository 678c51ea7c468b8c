/*
 * Reads a VTG sentence. It carries no time, so its values take the last stored timestamp, and mode
 * A, D or E in field 8 makes them valid.
 */
package decoder.valueExtractors;

import storage.EnumerationItem;

public class VtgExtractor extends AbstractValueExtractor {

	@Override
	public void extractValues(String[] parsedMessage) {
		
		boolean valid = (parsedMessage[8].equals("A") || parsedMessage[8].equals("D") ||parsedMessage[8].equals("E"));
		
		if(valid) storeValue(1, true, EnumerationItem.NAV_OK);
		else storeValue(0, true, EnumerationItem.NAV_OK);
		
		if(parsedMessage[8].equals("D")) storeValue(1, true, EnumerationItem.DGPS);
		else storeValue(0, true, EnumerationItem.DGPS);
		
		if(parsedMessage[8].equals("E")) storeValue(1, true, EnumerationItem.ADR);
		else storeValue(0, true, EnumerationItem.ADR);
		
		extractDouble(parsedMessage[0], EnumerationItem.COG, valid);
		
		// Speed is stored only in km/h, when field 7 gives the K unit.
		if(parsedMessage[7].equals("K")) extractDouble(parsedMessage[6], EnumerationItem.SOG, valid);
	}

}
