package exceptions;

/**
 * Vyjímka vyhazující se, pokud není vybrán žádný soubor k importu.
 *
 */
public class FileNotChoosedException extends Exception {

    /**
     * Vytvoří novou instanci třídy <code>FileNotChoosedException</code>.
     */
    public FileNotChoosedException() {
    }


    /**
     * Vytvoří novou instanci třídy <code>FileNotChoosedException</code> s danou hláškou.
     *
     * @param msg Hláška chyby
     */
    public FileNotChoosedException(String msg) {
        // The message is passed to Exception, so getMessage() returns it to the code handling the
        // import failure.
        super(msg);
    }
}
