package storage.circularBuffer;

/**
 * Okruhový buffer, uchovávající prvky ve FIFO modelu.
 * Při přidání nového prvku, když je buffer plný, je smazán první prvek.
 * @param <E> Typ uchovávaných prvků.
 */
public class CircularBuffer<E> implements ICircularBuffer<E> {
    /**
     * Maximální kapacita,
     * dá se změnit pouze prostřednictvím metody newCapacity.
     */
    private int capacity;
    /**
     * Aktuální počet ukládaných prvků.
     */
    private int size;
    /**
     * Pole s ukládanými data.
     */
    private E[] buffer;
    /**
     * Index nejstaršího prvku v poli.
     */
    private int start;

    /**
     * Konstruktor okruhového bufferu.
     * @param capacity Coapacita nastavitelná v konstruktoru,
     *                 dá se upravit pouze prostřednictvím newCapacity.
     */
    public CircularBuffer(int capacity) {
        this.capacity = capacity;
        this.start = 0;
        this.size = 0;
        // The array is really an Object[] and must never be handed out as E[]. A capacity of 0
        // makes add throw ArithmeticException from the modulo, and a negative capacity throws
        // here.
        buffer = (E[]) new Object[capacity];
    }

    /**
     * Metoda přidá nový prvek do bufferu.
     * Při přidání nového prvku, když je buffer plný, je smazán první prvek.
     * @param item Nový prvek.
     */
    @Override
    public void add(E item) {
        // The write slot is start + size. When the buffer is full this is start itself: with
        // capacity 3, start 1 and size 3, slot 1 is overwritten and start becomes 2.
        buffer[(start + size) % capacity] = item;
        if (size < capacity) {
            size++;
        } else {
            start = ++start % capacity;
        }
    }

    /**
     * @return Aktuální počet ukládaných prvků.
     */
    @Override
    public int size() {
        return size;
    }

    /**
     * Metoda "smaže" prvky v bufferu.
     */
    @Override
    public void clear() {
        // Old references stay in the array and remain reachable until they are overwritten.
        start = 0;
        size = 0;
    }

    /**
     * @return 	Metoda vrací true pokud je počet zpráv v bufferu 0.
     */
    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * @return Metoda vrací true pokud je počet zpráv v bufferu roven kapacitě bufferu.
     */
    @Override
    public boolean isFull() {
        return size == capacity;
    }

    /**
     * Při získání iterátoru musí návrh skončit s vkládáním (systémem),
     * aby nedošlo k nekonzistentním datům v internim stavu a fungovál
     * správně ukladací manažer (datový kontejner).
     * @return Všechny prvky lze iterovat pomocí next() od nejstaršího přidaného (first)
     * po nejnovější přidaný prvek (last).
     */
    @Override
    public IReadIterator<E> iterator() {
        return new Iterator();
    }

    /**
     * Metoda nastaví novou kapacitu. Pokud je kapacita menší,
     * jsou smazány "nejstarší" data.
     * @param capacity Nová kapacita.
     */
    @Override
    public void newCapacity(int capacity) {
        E[] newBuffer = (E[]) new Object[capacity];
        // zachovají se nejnovější prvky, které se vejdou do nové kapacity
        int newSize = Math.min(size, capacity);
        for (int i = 0; i < newSize; i++) {
            newBuffer[i] = buffer[(start + size - newSize + i) % this.capacity];
        }
        this.capacity = capacity;
        buffer = newBuffer;
        start = 0;
        size = newSize;
    }

    /**
     * Iterátor pro tento kontejner.
     */
    private class Iterator implements IReadIterator<E> {
        /**
         * Aktuální pozice v iteraci.
         */
        int current;

        /**
         * Počet zpracovaných prvků.
         */
        int count;

        /**
         * Konstruktor iterátoru.
         */
        public Iterator() {
            // Only start is captured here; size and capacity are read live, so adds made during
            // iteration change what is returned.
            this.current = start;
            this.count = 0;
        }

        /**
         * @return Metoda vrací true, pokud existuje další prvek.
         */
        @Override
        public boolean hasNext() {
            return count < size;
        }

        /**
         * Metoda vrací další prvek.
         * @return Další prvek.
         */
        @Override
        public E next() {
            count++;
            // current grows past capacity and is wrapped only on access.
            return buffer[current++ % capacity];
        }
    }
}
