package members;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import storage.EnumerationItem;

/**
 * Převod hodnot položek na text ve zvolených jednotkách.
 * Jednotky jsou společné pro celé uživatelské rozhraní.
 */
public class MembersConvertor {

    /**
     * Zvolené jednotky polohy.
     */
    private static EnumPositonMembers positionMembers = EnumPositonMembers.STUPNE_DES_CIS;
    /**
     * Zvolené jednotky rychlosti.
     */
    private static EnumSpeedMembers speedMembers = EnumSpeedMembers.KMHOD;

    /**
     * @param members Nové jednotky polohy.
     */
    public static void setPositionMembers(EnumPositonMembers members) {
        positionMembers = members;
    }

    /**
     * @param members Nové jednotky rychlosti.
     */
    public static void setSpeedMembers(EnumSpeedMembers members) {
        speedMembers = members;
    }

    /**
     * Metoda převede hodnotu položky na text ve zvolených jednotkách.
     * @param value Hodnota položky (rychlost v km/h, čas a datum v ms).
     * @param itemType Typ položky.
     * @return Hodnota s jednotkami.
     */
    public static String valueToString(double value, EnumerationItem itemType) {
        switch (itemType) {
            case LATITUDE:
            case LONGITUDE:
                if (positionMembers == EnumPositonMembers.STUPNE_MIN_VTER) {
                    // zaokrouhlení na setiny vteřiny před rozkladem, aby nevzniklo 60''
                    long hundredths = Math.round(Math.abs(value) * 360000);
                    // The sign is prefixed separately because the parts come from the absolute
                    // value. Example: 47.28521 gives 17022676 hundredths of a second, which is
                    // 47°, 102676 / 6000 = 17', and 676 / 100 = 6.76''.
                    return (value < 0 ? "-" : "") + hundredths / 360000 + "° "
                            + hundredths % 360000 / 6000 + "' "
                            + format(hundredths % 6000 / 100.0, "0.##") + "''";
                }
                return format(value, "0.#####") + itemType.getMembers();
            case SOG:
                if (speedMembers == EnumSpeedMembers.METRSEC) {
                    // Speed is always stored in km/h, so 36 km/h / 3.6 = 10 m/s.
                    return format(value / 3.6, "0.##") + " m/s";
                }
                return format(value, "0.##") + itemType.getMembers();
            case UTC_TIME:
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.");
                // Time is stored as UTC milliseconds. Without this zone the hours would shift to
                // local time.
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Appends hundredths of a second after the pattern's trailing dot. For example,
                // 450 ms gives "45" and 5 ms gives "00".
                return timeFormat.format(new Date((long) value)) + format((long) value % 1000 / 10, "00");
            case UTC_DATE:
                return new SimpleDateFormat("dd.MM.yyyy").format(new Date((long) value));
            default:
                return format(value, "0.###") + itemType.getMembers();
        }
    }

    /**
     * @param value Číslo.
     * @param pattern Vzor pro DecimalFormat.
     * @return Číslo s desetinnou tečkou v krátkém tvaru.
     */
    private static String format(double value, String pattern) {
        // Locale.ROOT keeps a decimal point under any default locale. Patterns such as "0.##" drop
        // trailing zeros, so 6.70 prints as 6.7.
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
    }
}
