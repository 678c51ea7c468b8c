package storage;

import java.util.Observable;

/**
 * Datový kontejner pro načtené byte data.
 */
public class ByteStorage extends Observable {
    private StringBuilder stringBuilder;
    private static ByteStorage instance = new ByteStorage();

    private ByteStorage() {
        stringBuilder = new StringBuilder();
    }

    /**
     * Jináč než singleton zde používaný není vhodný,
     * jelikož přesně 1 úložiště byte dat má smysl.
     * @return Instance úložiště.
     */
    public static ByteStorage getInstance() {
        return instance;
    }

    /**
     * Metoda umožnuje přidat byte data do kontejneru.
     * @param b Byte data.
     */
    public void add(byte b) {
        // The byte is sign-extended before the cast, so bytes from 0x80 to 0xFF become chars
        // U+FF80 to U+FFFF rather than U+0080 to U+00FF. Unlike the other overloads, this one
        // notifies no observers.
        stringBuilder.append((char)b);
    }

    /**
     * Metoda umožnuje přidat pole byte dat do kontejneru.
     * Po přidání je provedeno notifikování observerů s novými daty.
     * @param b Pole byte dat.
     */
    public void add(byte[] b) {
        // Decodes with the platform default charset, so the same bytes can append different text
        // than passing them one by one to add(byte).
        String s = new String(b, 0, b.length);
        stringBuilder.append(s);
        setChanged();
        notifyObservers(s);
    }

    /**
     * Metoda umožnuje přidat text do kontejneru.
     * Po přidání je provedeno notifikování observerů s novými daty.
     * @param s Text.
     */
    public void add(String s) {
        stringBuilder.append(s);
        setChanged();
        notifyObservers(s);
    }

    /**
     * Metoda musí být spuštěna před delším nepoužíváním kontejneru.
     */
    public void clear() {
       stringBuilder.delete(0, stringBuilder.length()); // pro uvolnění paměti
    }

    /**
     * Metoda vrací stream dat.
     * @return Stream aktuálně uložených dat.
     */
    public String getStream() {
        return stringBuilder.toString();
    }
}
