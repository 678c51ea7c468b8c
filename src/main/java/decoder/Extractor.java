package decoder;

import decoder.valueExtractors.AbstractValueExtractor;
import decoder.valueExtractors.GgaExtractor;
import decoder.valueExtractors.GllExtractor;
import decoder.valueExtractors.GsaExtractor;
import decoder.valueExtractors.RmcExtractor;
import decoder.valueExtractors.VtgExtractor;
import decoder.valueExtractors.ZdaExtractor;

/**
 * 
 * Razred koji sadrzi objekte za parsiranje i spremanja pojedinog tipa poruke.
 * 
 * Uloga ovog dijela je odredit koji tip poruke je primljen i u skladu s tim
 * spremiti primljene vrijednosti u memoriju.
 * */
public class Extractor {

	/**
	 * One extractor per handled type. They share the static timestamp in AbstractValueExtractor,
	 * so a time from one message type stamps values from another.
	 */
	private AbstractValueExtractor gga 		= new GgaExtractor();
	private AbstractValueExtractor rmc 		= new RmcExtractor();
	private AbstractValueExtractor gsa 		= new GsaExtractor();
	private AbstractValueExtractor gll 		= new GllExtractor();
	private AbstractValueExtractor vtg 		= new VtgExtractor();
	private AbstractValueExtractor zda 		= new ZdaExtractor();
	
	/**
	 * Određuje koji ekstraktor obrađuje podatke ovisno o primljenom tipu
	 * */
	public void extractValues(EnumNmeaMessage messageType, String[] parsedMessage) {
		switch (messageType) {
		case GGA:
			gga.extractValues(parsedMessage);
			break;
		case RMC:
			rmc.extractValues(parsedMessage);
			break;
		case GSA:
			gsa.extractValues(parsedMessage);
			break;
		case GLL:
			gll.extractValues(parsedMessage);
			break;
		case VTG:
			vtg.extractValues(parsedMessage);
			break;
		case ZDA:
			zda.extractValues(parsedMessage);
			break;
		// Types with no extractor, such as GSV or TXT, are ignored here, but the decoder still
		// stores the message.
		default:
			break;
		}	
	}

}
