package storage;

/**
 * Enumerace získávaných položek.
 */
public enum EnumerationItem {
    /**
     * The first argument is a unit suffix appended straight after the number, so it carries its
     * own leading space where one is wanted: 12.5 and " km/h" give "12.5 km/h", while 49.7 and "°"
     * give "49.7°". ItemManager uses ordinal() as an array index.
     */
    UTC_TIME(" ms", "Čas měření"),
    UTC_DATE("", "Datum"),
    LATITUDE("°", "Zeměpisná šířka"),
    LONGITUDE("°", "Zeměpisná délka"),
    ALT_MSL(" m", "Nadmořská výška"),
    ALT_REF(" m", "Rozdíl hladina moře - elipsoid"),
    SOG(" km/h", "Rychlost nad zemí"),
    COG("°", "Kurz pohybu"),
    HDOP("", "Přesnost horizontální polohy"),
    PDOP("", "Přesnost polohy"),
    VDOP("", "Přesnost vertikální polohy"),
    NAV_MODE("", "Navigační mód (2D/3D)"),
    NAV_OK("", "Validita polohy (validní/nevalidní data)"),
    DGPS("", "DGPS mód"),
    ADR("", "Odhadnutá poloha (senzory)"),
    DIFFAGE(" s", "Stáří poslední DGPS korekce"),
    DIFFSTATION("", "ID referenční DGPS stanice"),
    SVS_USED("", "Počet viditelných satelitů");

    /**
     * Jednotky.
     */
    private String members;
    /**
     * Text k položce.
     */
    private String description;

    /**
     * Konstruktor jedné položky.
     * @param members  Jednotky daného parametru.
     * @param description  Text k parametru.
     */
    EnumerationItem(String members, String description) {
        this.members = members;
        this.description = description;
    }

    /**
     * @return Jednotky parametru.
     */
    public String getMembers() {
        return members;
    }

    /**
     * @return Text k parametru.
     */
    public String getDescription() {
        return description;
    }
}
