package storage;

/**
 * Úložiště položek s naměřenýma daty.
 */
public class ItemManager {
    /**
     * Položky úložiště.
     */
    private ItemStatistic[] items;
    /**
     * Instance managera.
     */
    private static ItemManager instance;

    /**
     * Konstruktor managera.
     */
    private ItemManager() {
        // There is one ItemStatistic per enum constant, stored at that constant's ordinal and each
        // holding 10000 items. Added constants get a slot automatically.
        int capacity = EnumerationItem.values().length;
        items = new ItemStatistic[capacity];
        for (EnumerationItem item : EnumerationItem.values()) {
            items[item.ordinal()] = new ItemStatistic(item, 10000);
        }
    }

    static {
        instance = new ItemManager();
    }

    /**
     * Jináč než singleton zde používaný není vhodný,
     * jelikož přesně 1 manager má smysl.
     * @return Instance manageru.
     */
    public static ItemManager getInstance() {
        return instance;
    }


    /**
     * Metoda vrací statistiky k danému typu položky.
     * @param nitem Typ položky.
     * @return Statistiky k položce.
     */
    public ItemStatistic getItemStatistic(EnumerationItem nitem) {
        // This never returns null for a constant; a null argument throws NullPointerException.
        return items[nitem.ordinal()];
    }

    /**
     * Metoda smaže buffer a vynuluje statistické údaje.
     */
    public void clear() {
        for (ItemStatistic item : items) {
            item.clear();
        }
    }

    /**
     * Metoda nastaví novou kapacitu. Pokud je kapacita menší,
     * jsou smazány "nejstarší" data.
     * @param capacity Nová kapacita.
     */
    public void newCapacity(int capacity) {
        for (ItemStatistic item : items) {
            // Every item gets the same capacity; each one keeps its newest values.
            item.newCapacity(capacity);
        }
    }

    @Override
    public String toString() {
        return "ItemManager{" +
                "items=" + items +
                "kapacita=" + '}';
    }
}
