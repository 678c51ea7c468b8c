package storage.circularBuffer;

/**
 * Okruhový buffer, uchovávající prvky.
 * @param <E> Typ uchovávaných prvků.
 */
public interface ICircularBuffer<E> {
    /**
     * Metoda přidá nový prvek do bufferu.
     * @param item Nový prvek.
     */
    void add(E item);

    /**
     * @return Aktuální počet ukládaných prvků.
     */
    int size();

    /**
     * Metoda "smaže" prvky v bufferu.
     */
    void clear();

    /**
     * @return 	Metoda vrací true pokud je počet zpráv v bufferu 0.
     */
    boolean isEmpty();

    /**
     * @return Metoda vrací true pokud je počet zpráv v bufferu roven kapacitě bufferu.
     */
    boolean isFull();

    /**
     * Při získání iterátoru musí návrh skončit s vkládáním (systémem),
     * aby nedošlo k nekonzistentním datům v internim stavu a fungovál
     * správně ukladací manažer (datový kontejner).
     * @return Všechny prvky lze iterovat pomocí next() od nejstaršího přidaného (first)
     * po nejnovější přidaný prvek (last).
     */
    IReadIterator<E> iterator();

    /**
     * Metoda nastaví novou kapacitu. Pokud je kapacita menší,
     * jsou smazány "nejstarší" data.
     * @param capacity Nová kapacita.
     */
    void newCapacity(int capacity);
}
