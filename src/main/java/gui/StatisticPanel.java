/*
 * Shows a read-only table of running statistics, with one row per EnumerationItem constant in
 * declaration order. The constructor builds the Swing table. initTable then adds the rows and
 * attaches an observer to each item's ItemStatistic from the ItemManager singleton. Each
 * notification calls updateData, which finds the row by the enum ordinal and writes formatted
 * values into it, filling fewer columns for some items. clear blanks every column except the name
 * and leaves the rows and observers in place.
 */
package gui;

import java.awt.Dimension;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

import members.MembersConvertor;

import storage.EnumerationItem;
import storage.ItemManager;
import storage.ItemStatistic;

/**
 * Panel pro zobrazování statistických údajů
 */
public class StatisticPanel extends JPanel {

    /**
     * This is the same object as the table's own model, fetched after initComponents. All row and
     * cell writes in this class go through it.
     */
    DefaultTableModel tableModel;

    /** Creates new form StatisticPanel */
    public StatisticPanel() {
        initComponents();
        jScrollPane2.getVerticalScrollBar().setPreferredSize(new Dimension(40, 40));
        // The cast and initTable must follow initComponents, because the table and its model do
        // not exist before it runs, and initTable adds rows through tableModel.
        tableModel = (DefaultTableModel) table.getModel();
        initTable();
    }

    /**
     * Inicializace tabulky
     */
    private void initTable() {
        ItemManager itemManager = ItemManager.getInstance();

        // Rows are appended in values() order, so the row index equals the enum ordinal.
        // updateData relies on this to find a row without searching.
        for (EnumerationItem item : EnumerationItem.values()) {
            tableModel.addRow(new Object[]{
                        item.name(), null, null, null, null, null, null});
            // The callback casts the Observable to ItemStatistic, so the statistic object itself
            // must be the notifier.
            itemManager.getItemStatistic(item).addObserver(new Observer() {

                @Override
                public void update(Observable o, Object arg) {
                    ItemStatistic item = (ItemStatistic) o;
                    updateData(item);
                }
            });
        }
    }

    /**
     * Aktualizuje data tabulky podle nových hodnot statistik
     * @param item statistika
     */
    private void updateData(ItemStatistic item) {
        int row = item.getId().ordinal();
        // Column 0 holds the item name. Each write advances column, so the cells fill in order: 1
        // Počet, 2 current value, 3 Minimum, 4 Maximum, 5 Průměr, 6 Směrodatná odchylka. Each
        // value is formatted by MembersConvertor using the item's id.
        int column = 1;

        tableModel.setValueAt(item.getCount(), row, column++);
        tableModel.setValueAt(MembersConvertor.valueToString(item.getLastItem().getValue(), item.getId()), row, column++);

        // These four items fill only columns 1 and 2. Their minimum, maximum and later columns
        // stay empty.
        if (item.getId() == EnumerationItem.NAV_OK || item.getId() == EnumerationItem.NAV_MODE
                || item.getId() == EnumerationItem.DGPS || item.getId() == EnumerationItem.ADR) {
            return;
        }

        tableModel.setValueAt(MembersConvertor.valueToString(item.getMin().getValue(), item.getId()), row, column++);
        tableModel.setValueAt(MembersConvertor.valueToString(item.getMax().getValue(), item.getId()), row, column++);

        // UTC_TIME and UTC_DATE stop after the extremes. For example, column goes 1, 2, 3, 4, and
        // the method returns before columns 5 and 6 are written.
        if (item.getId() == EnumerationItem.UTC_TIME || item.getId() == EnumerationItem.UTC_DATE) {
            return;
        }

        tableModel.setValueAt(MembersConvertor.valueToString(item.getPrumer(), item.getId()), row, column++);
        tableModel.setValueAt(MembersConvertor.valueToString(item.getSmodch(), item.getId()), row, column++);

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane2 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        setLayout(new java.awt.BorderLayout());

        table.setFont(new java.awt.Font("Tahoma", 0, 18));
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Titulek", "Počet", "Aktuální hodnota", "Minimum", "Maximum", "Průměr", "Směrodatná odchylka"
            }
        ) {
            // Both arrays are indexed by column and hold seven entries, matching the seven
            // headers. Every column reports String and refuses editing.
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        table.setRowHeight(21);
        jScrollPane2.setViewportView(table);

        add(jScrollPane2, java.awt.BorderLayout.CENTER);

    }// </editor-fold>//GEN-END:initComponents
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables

    /**
     * Čistí panel
     */
    void clear() {
        // The column loop starts at 1, so names survive. The rows themselves are kept, so ordinals
        // still map to the right rows on the next update.
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            for (int j = 1; j < tableModel.getColumnCount(); j++) {
                tableModel.setValueAt(null, i, j);
            }
        }
    }
}
