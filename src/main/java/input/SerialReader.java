package input;

import decoder.NmeaMessageDecoder;

import exceptions.PortNotFoundException;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Čtení zpráv NMEA z GPS přijímače na sériovém portu.
 * Každý přijatý byte se předá dekodéru.
 */
public class SerialReader implements SerialPortEventListener {

    /**
     * Doba čekání na otevření portu [ms].
     */
    private static final int OPEN_TIMEOUT = 2000;

    private SerialPort serialPort;
    private InputStream in;
    private NmeaMessageDecoder decoder = new NmeaMessageDecoder();
    private byte[] buffer = new byte[1024];

    /**
     * Připojí se k portu s parametry NMEA 0183 (9600 Bd, 8N1) a začne přijímat data.
     * @param portName Název sériového portu.
     */
    public void connect(String portName) throws PortNotFoundException, PortInUseException, IOException,
            TooManyListenersException, UnsupportedCommOperationException {
        CommPortIdentifier portIdentifier;
        try {
            portIdentifier = CommPortIdentifier.getPortIdentifier(portName);
        } catch (NoSuchPortException e) {
            throw new PortNotFoundException(portName);
        }
        serialPort = (SerialPort) portIdentifier.open(SerialReader.class.getName(), OPEN_TIMEOUT);
        serialPort.setSerialPortParams(9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
        in = serialPort.getInputStream();
        serialPort.addEventListener(this);
        serialPort.notifyOnDataAvailable(true);
        decoder.reset();
    }

    /**
     * Ukončí příjem dat a uzavře port.
     */
    public void disconnect() {
        serialPort.removeEventListener();
        serialPort.close();
    }

    /**
     * Předá dekodéru všechny dostupné byty z portu.
     * @param event Událost sériového portu.
     */
    @Override
    public void serialEvent(SerialPortEvent event) {
        if (event.getEventType() != SerialPortEvent.DATA_AVAILABLE) {
            return;
        }
        try {
            while (in.available() > 0) {
                int length = in.read(buffer);
                for (int i = 0; i < length; i++) {
                    decoder.addByte(buffer[i]);
                }
            }
        } catch (IOException e) {
            Logger.getLogger(SerialReader.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * @return Názvy dostupných sériových portů.
     */
    public static List<String> getAvaibleSerialPortNames() {
        List<String> names = new ArrayList<>();
        Enumeration<?> ports = CommPortIdentifier.getPortIdentifiers();
        while (ports.hasMoreElements()) {
            CommPortIdentifier port = (CommPortIdentifier) ports.nextElement();
            if (port.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                names.add(port.getName());
            }
        }
        return names;
    }
}
