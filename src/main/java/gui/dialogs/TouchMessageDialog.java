package gui.dialogs;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

/**
 * Modální dialog se zprávou uzpůsobený pro dotykovou obrazovku
 * (velké písmo a velké tlačítko pro zavření).
 */
public class TouchMessageDialog extends JDialog {

    /**
     * Vytvoří nový dialog se zprávou.
     * @param owner Rodičovské okno.
     * @param message Zpráva pro uživatele.
     * @param title Titulek dialogu.
     */
    public TouchMessageDialog(Frame owner, String message, String title) {
        super(owner, title, true);
        initComponents();
        titleLabel.setText(title);
        messageLabel.setText(message);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        titleLabel = new JLabel();
        messageLabel = new JLabel();
        okButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        titleLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N

        messageLabel.setFont(new Font("Tahoma", 0, 18)); // NOI18N

        okButton.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(titleLabel)
                    .addComponent(messageLabel)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addGap(30, 30, 30))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(titleLabel)
                .addGap(18, 18, 18)
                .addComponent(messageLabel)
                .addGap(30, 30, 30)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        dispose();
    }//GEN-LAST:event_okButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel messageLabel;
    private JButton okButton;
    private JLabel titleLabel;
    // End of variables declaration//GEN-END:variables
}
