/*
 * Modal dialog that asks for a file name and saves a full path for the chosen directory. On save,
 * the trimmed name gets ".ubx" appended when it contains no dot and is joined to directoryPath
 * with the platform separator. The result goes to OpenSaveGraphicsDirector through setPath, then
 * setPathWrote(true), and the dialog closes. Cancel and the window's close button only dispose the
 * dialog and do not touch the director.
 */
package gui.dialogs;

import gui.OpenSaveGraphicsDirector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Modální dialog pro zadání názvu souboru, do kterého se uloží přijaté zprávy.
 * Zadaná cesta se předá třídě <code>OpenSaveGraphicsDirector</code>.
 */
public class SaveDialog extends JDialog {

    /**
     * Složka, do které se soubor uloží.
     */
    private String directoryPath;

    /**
     * Vytvoří nový dialog pro uložení.
     * @param parent Rodičovské okno.
     * @param directoryPath Složka, do které se soubor uloží.
     */
    public SaveDialog(Frame parent, String directoryPath) {
        // The third argument makes the dialog modal and blocks input to the parent window while it
        // is open.
        super(parent, "Uložit jako", true);
        // The save handler reads this field later to build the full path.
        this.directoryPath = directoryPath;
        initComponents();
        // This must come after initComponents, because directoryLabel is only created there and
        // would still be null before it.
        directoryLabel.setText("Složka: " + directoryPath);
        // pack runs after the label text is set so the directory text is counted in the size, and
        // centering on the parent then uses that final size.
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        nameLabel = new JLabel();
        nameTextField = new JTextField();
        directoryLabel = new JLabel();
        infoLabel = new JLabel();
        saveButton = new JButton();
        cancelButton = new JButton();

        // Closing the window this way behaves like Cancel, so no path is handed to the director.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        nameLabel.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        nameLabel.setText("Název souboru:");

        nameTextField.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        nameTextField.setColumns(15);

        directoryLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N

        infoLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        infoLabel.setForeground(Color.red);
        // The single space gives the empty error label a text height, so pack reserves room for a
        // later error message.
        infoLabel.setText(" ");

        saveButton.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        saveButton.setText("Uložit");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        cancelButton.setText("Zrušit");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(nameLabel)
                        .addGap(18, 18, 18)
                        .addComponent(nameTextField))
                    .addComponent(directoryLabel)
                    .addComponent(infoLabel)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(30, 30, 30)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addGap(30, 30, 30))
        );
        // BASELINE alignment lines up the label text with the text inside the taller 50-pixel
        // field.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addComponent(directoryLabel)
                .addGap(12, 12, 12)
                .addComponent(infoLabel)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void saveButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        // Trimming makes a name of only spaces count as empty.
        String name = nameTextField.getText().trim();
        if (name.isEmpty()) {
            // The dialog stays open after this message, so the user can correct the name.
            infoLabel.setText("Zadejte název souboru");
            return;
        }
        // Any dot counts as an extension: "log" becomes "log.ubx", while "log.txt" and "my.data"
        // are left unchanged.
        if (!name.contains(".")) {
            name += ".ubx";
        }
        // For example, directory "/home/u" and name "log" give "/home/u/log.ubx" where the
        // separator is "/".
        OpenSaveGraphicsDirector.setPath(directoryPath + File.separator + name);
        // The path is stored first, so the flag is only raised once a path is in place.
        OpenSaveGraphicsDirector.setPathWrote(true);
        dispose();
    }//GEN-LAST:event_saveButtonActionPerformed

    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        // No director call is made here, so this dialog never raises the written flag on cancel.
        dispose();
    }//GEN-LAST:event_cancelButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    private JLabel directoryLabel;
    private JLabel infoLabel;
    private JTextField nameTextField;
    private JLabel nameLabel;
    private JButton saveButton;
    // End of variables declaration//GEN-END:variables
}
