/*
 * Read-only forward iterator that CircularBuffer returns, yielding elements oldest first.
 */
package storage.circularBuffer;

public interface IReadIterator<E> {
    boolean hasNext();
    E next();
}
