/*
 * Reads a ZDA sentence: UTC time, then day, month and the year's last two digits joined into
 * ddMMyy for extractDate.
 */
package decoder.valueExtractors;

public class ZdaExtractor extends AbstractValueExtractor{

	@Override
	public void extractValues(String[] parsedMessage) {
		
		extractTime(parsedMessage[0], true);
		String year = parsedMessage[3].substring(2);
		extractDate(parsedMessage[1] + parsedMessage[2] + year, true);
		
		
	}

}
