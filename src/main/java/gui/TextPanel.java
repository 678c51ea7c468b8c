/*
 * Displays incoming NMEA text. Each ByteStorage notification appends its String argument to a
 * read-only monospaced text area, then moves the caret to the end so the newest text stays in
 * view. A centred title label sits above the scroll pane, and clear empties the text.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Label;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

import storage.ByteStorage;

/**
 * Panel pro zobrazení zpráv protokolu NMEA
 */
public class TextPanel extends JPanel {

    protected Label label;

    /**
     * Konstruktor nového panelu
     */
    public TextPanel() {
        // This runs first because it creates the scroll pane and sets the BorderLayout that the
        // NORTH constraint below depends on.
        initComponents();

        label = new Label("NMEA zprávy", Label.CENTER);
        label.setFont(new java.awt.Font("Tahoma", 1, 16));
        add(label, BorderLayout.NORTH);

        jScrollPane1.getVerticalScrollBar().setPreferredSize(new Dimension(40, 40));
        jScrollPane1.getHorizontalScrollBar().setPreferredSize(new Dimension(40, 40));

        ByteStorage.getInstance().addObserver(new Observer() {

            @Override
            public void update(Observable o, Object arg) {
                // The notification argument must be a String. JTextArea.append does nothing for a
                // null or empty string.
                jTextArea1.append((String) arg);
                javax.swing.text.Document d = jTextArea1.getDocument();
                // An empty selection at the document end places the caret there, which makes the
                // scroll pane follow the appended text.
                jTextArea1.select(d.getLength(), d.getLength());
            }
        });
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();

        setLayout(new java.awt.BorderLayout());

        jTextArea1.setColumns(20);
        jTextArea1.setEditable(false);
        jTextArea1.setFont(new java.awt.Font("Monospaced", 0, 16));
        jTextArea1.setRows(5);
        jTextArea1.setToolTipText("");
        jScrollPane1.setViewportView(jTextArea1);

        add(jScrollPane1, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextArea1;
    // End of variables declaration//GEN-END:variables

    /**
     * Čistí panel
     */
    void clear() {
        // Empties the document. The ByteStorage observer stays attached, so new messages keep
        // appending.
        jTextArea1.setText(null);
    }
}
