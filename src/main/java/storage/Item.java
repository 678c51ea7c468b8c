package storage;

/**
 * Jedna získaná položka spárovaná s daty měření.
 */
public class Item {
    /**
     * Validita měřených dat.
     */
    private boolean valid;
    /**
     * Hodnota měřené.
     */
    private double value;
    /**
     * Časová značka, kdy měření proběhlo.
     */
    private long timeStamp;
    /**
     * Typ položky a součást identifikátoru (další je časová značka).
     */
    EnumerationItem itemType;

    /**
     * Konstruktor položky.
     * @param valid Validita dat.
     * @param timeStamp Časová značka, kdy měření proběhlo.
     * @param value Hodnota měřené.
     * @param itemType Typ položky a součást identifikátoru (další je časová značka).
     */
    public Item(boolean valid, long timeStamp, double value, EnumerationItem itemType) {
        // The type together with the timestamp identifies an item; ItemStatistic drops an item
        // whose timestamp equals that of the previous one.
        this.valid = valid;
        this.value = value;
        this.timeStamp = timeStamp;
        this.itemType = itemType;
    }

    /**
     * @return Časová značka, kdy měření proběhlo.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * @return Určuje, zda jsou naměřená data validní nebo nevalidní.
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * @return Hodnota měřené.
     */
    public double getValue() {
        return value;
    }

    /**
     * @return Typ položky a součást identifikátoru.
     */
    public EnumerationItem getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        // No formatting or rounding is applied. 3.0 and " m" give "3.0 m", and values of 10^7 or
        // more switch to exponent form, such as "1.0E7 m".
        return value + itemType.getMembers();
    }
}
