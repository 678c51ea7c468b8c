/*
 * Reads a GGA sentence: time first, then position, fix flags, satellite count, HDOP and altitudes.
 * Fix quality in field 5 decides validity. Values 1, 2 and 6 count as a fix, 2 also marks DGPS and
 * reads the differential fields, and 6 marks ADR.
 */
package decoder.valueExtractors;

import storage.EnumerationItem;
import storage.Item;
import storage.ItemManager;

public class GgaExtractor extends AbstractValueExtractor{

	@Override
	public void extractValues(String[] parsedMessage) {
		// An empty fix field throws NumberFormatException here, before anything is stored.
		int fix = Integer.valueOf(parsedMessage[5]);
		boolean valid = (fix == 1 || fix == 2 || fix == 6);
		
		extractTime(parsedMessage[0], true);
		extractPos(parsedMessage[1], parsedMessage[2], EnumerationItem.LATITUDE, valid);
		extractPos(parsedMessage[3], parsedMessage[4], EnumerationItem.LONGITUDE, valid);
		
		if(valid) storeValue(1, true, EnumerationItem.NAV_OK);
		else storeValue(0, true, EnumerationItem.NAV_OK);
		
		if(fix == 2) {
			storeValue(1, true, EnumerationItem.DGPS);
			extractDouble(parsedMessage[12], EnumerationItem.DIFFAGE, true);
			extractInt(parsedMessage[13], EnumerationItem.DIFFSTATION, true);
		}
		else	storeValue(0, true, EnumerationItem.DGPS);
		
		if(fix == 6) storeValue(1, true, EnumerationItem.ADR);
		else storeValue(0, true, EnumerationItem.ADR);
		
		extractInt(parsedMessage[6], EnumerationItem.SVS_USED, true);
		extractDouble(parsedMessage[7], EnumerationItem.HDOP, true);
		
		
		// GsaExtractor writes NAV_MODE and sets it to 1 for a 3D fix. Altitudes count as valid
		// only if the last GSA reported 3D and this fix is valid.
		Item item = ItemManager.getInstance().getItemStatistic(EnumerationItem.NAV_MODE).getLastItem();
		boolean altValid = (item != null && (int)item.getValue() == 1);
		
		if(parsedMessage[9].equals("M"))
			extractDouble(parsedMessage[8], EnumerationItem.ALT_MSL, (altValid && valid) );
		
		if(parsedMessage[11].equals("M"))
			extractDouble(parsedMessage[10], EnumerationItem.ALT_REF, (altValid && valid) );
	}

}
