package decoder;

import storage.ByteStorage;

public class NmeaMessageDecoder {

	public enum EnumStatus {

		START, TALKER_IDENTIFIER, TYPE_OF_MESSAGE, READ_DATA, READ_SUMA, READ_END_MESSAGE;
	}

	/**
	 * Limit on bytes between the message type and '*'. A longer message is dropped.
	 */
	private final int MAX_DATA_LENGTH = 100;
	private EnumStatus status;
	private int index = 0; 						// index koji broji za koliko je svako polje duzo
	private byte[] arraySuma = new byte[2]; 	// u ovo polje na 2 mjesta se snima strig s sumom
												// suma je u HEX
	private byte[] typeMessage = new byte[3]; 	// sadrži tip poruke
	private byte[] data = new byte[MAX_DATA_LENGTH]; // u ovom polju se pamte svi podaci do '*'
	private byte[] messageEnd = new byte[2]; 	// sadrži CR(13) i LF(10) poruke
	private int dataLength;							// broj bajtova podataka spremljenih u polje data

	private Checksum checksum;
	
	private NmeaParser parser;
	private Extractor extractor;

	/***************************************************************************
	 * 
	 * Konstruktor dekodera. Poziva se i inicijalizira status.
	 * 
	 **************************************************************************/
	public NmeaMessageDecoder() {
		this.checksum = new Checksum();
		this.parser = new NmeaParser();
		this.extractor = new Extractor();
		status = EnumStatus.START; // inicijalno stanje
	}

	/***************************************************************************
	 * 
	 * Oblikuje poruku i spremi ispravnu poruku u ByteStorage.
	 * 
	 * @param b
	 *            primljeni podatak tipa byte
	 * 
	 *            Podaci u poruci su odvojeni sa znakom ',' . Podatak može imati
	 *            duljinu polja 0 ako nije bilo što upisano. Poruka mora imati
	 *            točno jedan znak (*) koji označava kraj svih podataka. Znakovi
	 *            ispred * su podaci, a dva znaka iza su kontrolna suma, nakon
	 *            koje slijede CR i LF.
	 * 
	 **************************************************************************/
	public void addByte(byte b) {
		
		// Any byte outside uppercase letters, digits, the listed punctuation and CR/LF drops the
		// partial message. This includes lowercase hex in the checksum.
		if (!isChar((char) b)){
			reset();
			return;
		}
		
		
		// index is the 1-based position of b within the current field.
		index++;

		switch (status) {

		/*
		 * Program čeka na $ koji označava početak poruke
		 */
		case START:
			// Bytes other than '$' are discarded. The checksum covers everything after '$'.
			if ((char) b == '$' && index==1) {
				status = EnumStatus.TALKER_IDENTIFIER; // talker identifier
				index = 0;
				checksum.reset();
			}
			else
				index = 0;
			break;
		
			

		/*
		 * Program čeka na "GP" (složeno od ovih slova dobije se
		 * talker_identifier)
		 */
		case TALKER_IDENTIFIER:
			checksum.add(b);
			// Only the "GP" talker is accepted. Any other byte restarts through reset(b), so a '$'
			// here opens a new message.
			if ((char) b == 'G' && index == 1) {}
			else if ((char) b == 'P' && index == 2) {
				status = EnumStatus.TYPE_OF_MESSAGE; 
				index = 0;
				}
			else
				reset(b);

			break;

		/* Tu se provjerava tip poruke */
		case TYPE_OF_MESSAGE:
			
			checksum.add(b);
			// The three type bytes are not checked here. An unknown type fails later in valueOf
			// and only skips extraction.
			typeMessage[index-1] = b;
	
			if (index == 3) {
				index = 0;
				dataLength = 0;
				status = EnumStatus.READ_DATA; 
			}
			break;
		
		case READ_DATA: /* Tu se čitaju svi podaci do znaka * */
			// The '*' is kept out of both data and the checksum. data begins with the comma that
			// follows the type.
			if ((char) b == '*') {
				index = 0;
				status = EnumStatus.READ_SUMA;
			} else {
				if (dataLength < (MAX_DATA_LENGTH)){
					checksum.add(b);
					data[dataLength++] = b;
				} else reset(b);
			}

			break;

		case READ_SUMA: /* Tu se čita checksum */
			// The two characters are stored unchecked, and check() compares them as text.
			arraySuma[index - 1] = b;

			if (index == 2) {
				index = 0;
				status = EnumStatus.READ_END_MESSAGE; 
			}
			
			break;

		case READ_END_MESSAGE: /* Tu se čeka kraj poruke CR (13) i LF (10) */
			
			if (b == 13 && index == 1)
				messageEnd[0] = b;
			else if (b == 10 && index == 2){
				messageEnd[1] = b;
				
				String sum = new String(arraySuma, 0, 2);
				
				// On a wrong checksum the message is discarded without notice.
				if(checksum.check(sum)){
					// Values are extracted before storing. Extraction errors are caught, so a
					// message with a good checksum is stored either way.
					acceptMessage();
				
					String tm = new String(typeMessage, 0, 3);
					
					String s = new String(data, 0, dataLength);
					String me = new String(messageEnd, 0, 2);
					
					String ms = "$GP" + tm + s +"*"+ sum + me;
					
					ByteStorage.getInstance().add(ms);
					
				}
				reset();
				
			} else reset(b);
			break;
		default:
			break;
		}

	}

	/***************************************************************************
	 * 
	 * Vraća status na start i ponovno obrađuje primljeni bajt, tako da on
	 * može biti početak nove poruke.
	 * 
	 **************************************************************************/
	private void reset(byte b) {
		
		index = 0;
		status = EnumStatus.START;
		// The byte is re-fed in START, which never calls reset(b), so the recursion is at most one
		// level deep.
		addByte(b);
	}
	
	/**
	 * Does not clear the checksum; that happens at the next '$'.
	 */
	public void reset(){
		index = 0;
		status = EnumStatus.START;
	}
	
	/***************************************************************************
	 * 
	 * Parsira poruku i poziva ekstraktor
	 * 
	 **************************************************************************/
	private void acceptMessage() {
	    
	    // NumberFormatException is an IllegalArgumentException, so a bad numeric field also lands
	    // in the catch. Values stored before the failure stay stored.
	    try {
	        EnumNmeaMessage msgtype = EnumNmeaMessage.valueOf(new String(typeMessage, 0, 3));
	        
	        extractor.extractValues(msgtype, parser.parseMessage(data, dataLength));
	    } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
	        // nepoznat tip poruke ili neispravna polja - vrijednosti se ne spremaju
	    }
	}

	private boolean isChar(char c) {
		if(c >= 65 && c <= 90)  return true;
		if(c >= 48 && c <= 57)  return true;
		
		if(c==42  || c==45 || c==36
		    || c==58  || c==95
		    || c==46  || c==44) 	return true;
		
		if(c == 13 || c==10) return true;
		
		return false;

	}



}
