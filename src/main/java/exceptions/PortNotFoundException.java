package exceptions;

/**
 * Vyjímka vyhazující se, pokud neni zadaný port nalezen.
 * 
 */
public class PortNotFoundException extends Exception {

    /**
     * Vytvoří novou instanci třídy <code>PortNotFoundException</code>.
     */
    public PortNotFoundException() {
    }


    /**
     * Vytvoří novou instanci třídy <code>PortNotFoundException</code> s danou hláškou.
     * 
     * @param msg Hláška chyby
     */
    public PortNotFoundException(String msg) {
        // The message is passed to Exception, so getMessage() returns it to the code handling the
        // missing port.
        super(msg);
    }
}
