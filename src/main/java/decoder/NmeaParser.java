package decoder;

/**
 * Razred koji razdvaja pojedina polja primljene poruke. Polja kojih u poruci
 * nema postavlja na null.
 * */
public class NmeaParser {
	
	private final int MAX_VALUES_COUNT = 20;
	
		
	private String message;
	private int startIndex;
	
	/**
	 * Razdvaja podatke poruke po zarezima u niz od MAX_VALUES_COUNT polja
	 * */
	public String[] parseMessage(byte[] message, int messageLength){
		String parsedMessage[] = new String[MAX_VALUES_COUNT];
		
		this.message = new String(message, 0, messageLength);
		// Skips the leading comma of data. For example ",a,,b" gives "a", "", "b" and null for the
		// rest.
		startIndex = 1;
		
		for(int i = 0; i < MAX_VALUES_COUNT; i++){
			
			try{
				parsedMessage[i] = this.message.substring(startIndex, indexOfNextComma());
			}
			catch (IndexOutOfBoundsException e){
				for(int j = i; j < MAX_VALUES_COUNT; j++) {
					parsedMessage[j] = null; 
				}
				break;
			}
		}
		
		return parsedMessage;
	}
	
	private int indexOfNextComma(){
		startIndex = message.indexOf(',', startIndex);
		
		if(startIndex == -1) {
			startIndex = message.length();
		}
		
		startIndex++;
		
		// After the last field, startIndex passes the end, so the next substring throws and the
		// loop stops.
		return startIndex-1;
	}
	
}
