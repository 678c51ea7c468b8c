package decoder;

/**
 * The decoder finds a type with valueOf on its three letters, so names must match exactly.
 */
public enum EnumNmeaMessage {

	GGA, // Global Positioning System Fix Data
	GLL, // Geographic Position, latitude / longitude and time.
	GSA, // GPS DOP and active satellites
	GSV, // GNSS Satellites in View
	RMC, // Recommended Minimum data Sentence
	VTG, // Track made good and ground speed
	GRS, // GNSS Range Residuals
	GST, // GPS Pseudorange Noise Statistics
	ZDA, // Time & Date
	GPS,
	DTM, // Datum Reference
	GPQ,
	TXT; // Text message
}
