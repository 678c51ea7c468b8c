package storage;

import java.util.Observable;

import storage.circularBuffer.CircularBuffer;
import storage.circularBuffer.ICircularBuffer;
import storage.circularBuffer.IReadIterator;

/**
 * Buffer pro jednu položku a jeho statistické údaje.
 */
public class ItemStatistic extends Observable {
    /**
     * Typ položky.
     */
    private final EnumerationItem ID;
    /**
     * Buffer s daty.
     */
    private ICircularBuffer<Item> values;
    /**
     * Poslední data dané položky.
     */
    private Item lastValue;
    /**
     * Průměr dat.
     */
    private double prumer;
    /**
     * Směrodatná odchylka dat v bufferu.
     */
    private double smodch;
    /**
     * Nejmenší naměřená data.
     */
    private Item min;
    /**
     * Největší naměřená data.
     */
    private Item max;

    /**
     * Suma čtverců odchylek (mezikrok pro výpočet směrodatné odchylky).
     */
    private double sumodch;
    /**
     * Součet naměřených hodnot (mezikrok pro výpočet průměru).
     */
    private double sum;
    /**
     * Počet přidaných hodnot.
     */
    private int count;

    /**
     * Konstruktor položky.
     * @param id Typ položky.
     * @param capacity Kapacita okruňáku pro data.
     */
    public ItemStatistic(EnumerationItem id, int capacity) {
        sum = 0;
        this.ID = id;
        this.values = new CircularBuffer<>(capacity);
    }

    /**
     * @return Typ položky.
     */
    public EnumerationItem getId() {
        return ID;
    }

    /**
     * Metoda přidá novou položku a provede přepočet statistických údajů.
     * Po aktualizaci jsou notifikování observeři.
     * @param item Nová položka.
     */
    public synchronized void addItem(Item item) {
        // Each statistic accepts only its own type.
        if (item.getItemType() != ID) {
            throw new IllegalArgumentException();
        }
        // Only the immediately previous timestamp is checked; a repeat of an older timestamp is
        // still added.
        if ((lastValue != null) && (item.getTimeStamp() == lastValue.getTimeStamp())) {
            return;
        }
        // This must run before values.add, because on a full buffer add overwrites the oldest slot
        // and moves the start past it.
        if (values.isFull()) { // vypadne nejstarší hodnota, nepatří již do průměru
            sum -= values.iterator().next().getValue();
        }
        values.add(item);
        lastValue = item;

        if (Double.MAX_VALUE - sum < item.getValue()) {
            sum = 0;
        }
        sum += item.getValue();

        // The size is at least 1 here, since an item was just added.
        prumer = sum / values.size();

        // Min and max cover every item since clear(), including items already evicted from the
        // buffer. The strict comparisons keep the earlier item on ties.
        if ((max == null) || (max.getValue() < item.getValue())) {
            max = item;
        }
        if ((min == null) || (min.getValue() > item.getValue())) {
            min = item;
        }

        // Population deviation, recomputed over the whole buffer on each add. Example: for 2 and 4
        // the mean is 3, sumodch is 2 and smodch is sqrt(2/2) = 1.
        sumodch = 0;
        IReadIterator<Item> it = values.iterator();
        while (it.hasNext()) {
            sumodch += Math.pow(it.next().getValue() - prumer, 2);
        }
        smodch = Math.sqrt(sumodch / values.size());
        // This counts accepted items and can exceed the capacity.
        count++;

        setChanged();
        // Observers run while this monitor is held, because the method is synchronized.
        notifyObservers(this);
    }

    /**
     * @return Iterátor pro data položky.
     */
    public IReadIterator<Item> getValuesIterator() {
        return values.iterator();
    }

    /**
     * Metoda vrací poslední položku, jejíž čas naměření není pozdější než zadaný timestamp.
     * Pomocí sekvenční iterace.
     * @param timestamp Čas naměření dat, kterého se hledá.
     * @return Nalezená položka, nebo null, pokud taková není.
     */
    public synchronized Item getItem(long timestamp) {
        // This assumes timestamps ascend in insertion order and stops at the first later one. It
        // returns null when the buffer is empty or its oldest item is already later.
        Item ret = null;
        IReadIterator<Item> it = values.iterator();
        while (it.hasNext()) {
            Item pom = it.next();
            if (pom.getTimeStamp() > timestamp) {
                return ret;
            }
            ret = pom;
        }
        return ret;
    }

    /**
     * @return Aktuální směrodatná odchylka.
     */
    public synchronized double getSmodch() {
        return smodch;
    }

    /**
     * @return Aktuální průměr.
     */
    public synchronized double getPrumer() {
        return prumer;
    }

    /**
     * @return Aktuàlně nejvetší hodnota.
     */
    public synchronized Item getMax() {
        if (max == null) {
            // This throws when no item has been added since the last clear().
            throw new NullPointerException();
        }
        return max;
    }

    /**
     * @return Aktuálně nejmenší hodnota.
     */
    public synchronized Item getMin() {
        if (min == null) {
            throw new NullPointerException();
        }
        return min;
    }

    /**
     * @return Počet přidaných položek od posledního smazání.
     */
    public synchronized int getCount() {
        return count;
    }

    /**
     *
     * @return Je okruhový buffer plný?
     */
    public synchronized boolean isFull() {
        return values.isFull();
    }

    /**
     * @return Je okruhový buffer prázdný?
     */
    public synchronized boolean isEmpty() {
        return values.isEmpty();
    }

    /**
     * @return Poslední přidaná položka.
     */
    public synchronized Item getLastItem() {
        return lastValue;
    }

    /**
     * Metoda smaže buffer a vynuluje statistické údaje.
     */
    public synchronized void clear() {
        values.clear();
        lastValue = null;
        max = null;
        min = null;
        count = 0;
        smodch = 0;
        prumer = 0;
        sumodch = 0;
        sum = 0;
    }

    /**
     * Metoda nastaví novou kapacitu. Pokud je kapacita menší,
     * jsou smazány "nejstarší" data.
     * @param capacity Nová kapacita.
     */
    public synchronized void newCapacity(int capacity) {
        values.newCapacity(capacity);
        // prumer and smodch keep their previous values until the next addItem.
        sum = 0; // součet jen hodnot, které v bufferu zůstaly
        IReadIterator<Item> it = values.iterator();
        while (it.hasNext()) {
            sum += it.next().getValue();
        }
    }
}
