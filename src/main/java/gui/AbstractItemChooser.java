package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import storage.EnumerationItem;

/**
 * Třída znázorňující tlačítka k výběru sledované proměnné, zobrazované na některých panelech v
 * uživatelském rozhraní.
 * 
 */
public abstract class AbstractItemChooser extends JPanel {

    /**
     * GridLayout uses this column count together with ROW_COUNT.
     */
    private final int COLUMN_COUNT = 5;
    private final int ROW_COUNT;
    protected JButton countButton;
    protected String title = "Vyberte hodnotu ";
    protected Label label;
    protected JPanel jp;


    /**
     * Vytvoří novou instanci třídy <code>AbstractItemChooser</code>.
     */
    public AbstractItemChooser() {
        EnumerationItem[] itemTypes = EnumerationItem.values();
        //počet tlačítek je o jedno větší kvůli tlačítku "Počet"
        if ((itemTypes.length + 1) % COLUMN_COUNT == 0) {
            ROW_COUNT = (itemTypes.length + 1) / COLUMN_COUNT;
        } else {
            ROW_COUNT = itemTypes.length / COLUMN_COUNT + 1;
        }
        setBorder(new LineBorder(Color.black));
        setLayout(new BorderLayout());
        label = new Label(title, Label.CENTER);
        label.setFont(new Font("Tahoma", 1, 16));
        add(label, BorderLayout.NORTH);

        jp = new JPanel(new GridLayout(ROW_COUNT, COLUMN_COUNT));
        add(jp);
        // The loop variable is final so each anonymous listener captures its own enum constant.
        for (final EnumerationItem itemType : itemTypes) {
            JButton button = new JButton(itemType.name());
            button.setToolTipText(itemType.getDescription());
            button.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    buttonClicked(itemType);
                }
            });
            jp.add(button);
        }
        countButton = new JButton("POČET");
        countButton.setToolTipText("Počet");
        countButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                buttonClicked(null);
            }
        });
        // The button starts hidden, but ROW_COUNT still reserves its grid cell, so showing it
        // later does not change the layout.
        countButton.setVisible(false);
        jp.add(countButton);
    }


    /**
     * Akce prováděná při kliknutí na přísušní tlačítko.
     * 
     * @param itemType Typ hodnoty příslušející danému tlačítku, nebo null pro možnost "Počet".
     */
    protected abstract void buttonClicked(EnumerationItem itemType);


    /**
     * Nastaví zda bude tlačítko vybírající možnost "Počet" zobrazeno.
     * 
     * @param flag Nový stav viditelnosti dané možnosti.
     */
    public void setVisibleCountButton(boolean flag) {
        countButton.setVisible(flag);
    }
}
