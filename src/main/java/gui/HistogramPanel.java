/*
 * Shows a bar histogram of the values of the statistic chosen for the x axis, with a bottom strip
 * of nine buttons for panning, zooming, resetting the view and changing the number of bins. The
 * constructor builds the chart through AbstractGraph, selects SOG on the x axis and the count on
 * the y axis, and each selection ends in showAllValues. showAllValues reads the item's minimum and
 * maximum into minValue and maxValue, rebuilds binCount bins between them and adds every stored
 * value again. update, called as the item's observer, adds only the newest value while it fits the
 * current bins and rebuilds otherwise. showAllValues and update both lock on activeXItem.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.data.statistics.SimpleHistogramBin;
import org.jfree.data.statistics.SimpleHistogramDataset;

import storage.EnumerationItem;
import storage.Item;
import storage.circularBuffer.IReadIterator;

/**
 * Panel obsahující graf lištového histogramu sledovaných hodnot a ovládací prvky pro zobrazení a
 * ovládání grafu.
 */
public class HistogramPanel extends AbstractGraph {

    /**
     * Used as the column count of the one-row grid that holds the bottom buttons.
     */
    private final int BOTTOM_BUTTON_COUNT = 9;
    /**
     * binCount starts at 16 and is only doubled or halved within 1 and this limit, so it stays a
     * power of two: 1, 2, 4, …, 128.
     */
    private final int MAX_BIN_COUNT = 128;
    private int binCount = 16;
    /**
     * Bounds of the current bins. Both are null after clear, and showValue then rebuilds
     * everything instead of adding to bins that do not exist.
     */
    private Double maxValue;
    private Double minValue;
    private JPanel bottomPanel;
    private JButton defaultRangeButton;
    private JButton lessBinsButton;
    private JButton moreBinsButton;
    private JButton moveDownButton;
    private JButton moveLeftButton;
    private JButton moveRightButton;
    private JButton moveUpButton;
    private JButton zoomInButton;
    private JButton zoomOutButton;


    /**
     * Vytvari nový panel obsahující lištový histogram.
     */
    public HistogramPanel() {
        // The dataset must stay a SimpleHistogramDataset, because every data method below casts it
        // to that type.
        super(new XYBarRenderer(), new SimpleHistogramDataset("dataset"));
        ((SimpleHistogramDataset) dataset).setAdjustForBinSize(false);
        // Has to run before the next line, which uses bottomPanel, and before add(panel), which
        // relies on the BorderLayout set there.
        initComponents();
        // Runs after initComponents, so this grid replaces the GroupLayout installed there and the
        // buttons sit in one row of equal cells.
        bottomPanel.setLayout(new GridLayout(1, BOTTOM_BUTTON_COUNT));
        chart.setTitle("Histogram");
        // Added without a constraint, so under the BorderLayout the chart takes the center and the
        // button strip stays at the bottom.
        add(panel);

        // Registers this panel as observer of the SOG statistic and builds its histogram.
        // chooseYValue(null) then clears and rebuilds once more and sets the y label to "Počet",
        // which the next line overwrites.
        chooseXValue(EnumerationItem.SOG);
        chooseYValue(null);
        yAxis.setLabel("Četnost");
    }


    /**
     * Vytvoří panel s tlačítkama pro ovládání grafu.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        bottomPanel = new JPanel();
        zoomInButton = new JButton();
        zoomOutButton = new JButton();
        defaultRangeButton = new JButton();
        moveDownButton = new JButton();
        moreBinsButton = new JButton();
        moveLeftButton = new JButton();
        moveUpButton = new JButton();
        moveRightButton = new JButton();
        lessBinsButton = new JButton();

        setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        setLayout(new BorderLayout());

        bottomPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        bottomPanel.setPreferredSize(new Dimension(1000, 90));

        zoomInButton.setIcon(new ImageIcon(getClass().getResource("/icons/zoomIn.png")));
        zoomInButton.setToolTipText("Přiblížit");
        zoomInButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zoomInButtonActionPerformed(evt);
            }
        });

        zoomOutButton.setIcon(new ImageIcon(getClass().getResource("/icons/zoomOut.png")));
        zoomOutButton.setToolTipText("Oddálit");
        zoomOutButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zoomOutButtonActionPerformed(evt);
            }
        });

        defaultRangeButton.setIcon(new ImageIcon(getClass().getResource("/icons/defaultSizeIcon.png")));
        defaultRangeButton.setToolTipText("Přizpůsobit měřítko");
        defaultRangeButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                defaultRangeButtonActionPerformed(evt);
            }
        });

        moveDownButton.setIcon(new ImageIcon(getClass().getResource("/icons/moveDownIcon.png")));
        moveDownButton.setToolTipText("Dolů");
        moveDownButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moveDownButtonActionPerformed(evt);
            }
        });

        moreBinsButton.setIcon(new ImageIcon(getClass().getResource("/icons/moreBinsIcon.png")));
        moreBinsButton.setToolTipText("Více sloupců");
        moreBinsButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moreBinsButtonActionPerformed(evt);
            }
        });

        moveLeftButton.setIcon(new ImageIcon(getClass().getResource("/icons/moveLeftIcon.png")));
        moveLeftButton.setToolTipText("Vlevo");
        moveLeftButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moveLeftButtonActionPerformed(evt);
            }
        });

        moveUpButton.setIcon(new ImageIcon(getClass().getResource("/icons/moveUpIcon.png")));
        moveUpButton.setToolTipText("Nahoru");
        moveUpButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moveUpButtonActionPerformed(evt);
            }
        });

        moveRightButton.setIcon(new ImageIcon(getClass().getResource("/icons/moveRightIcon.png")));
        moveRightButton.setToolTipText("Vpravo");
        moveRightButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moveRightButtonActionPerformed(evt);
            }
        });

        lessBinsButton.setIcon(new ImageIcon(getClass().getResource("/icons/lessBinsIcon.png")));
        lessBinsButton.setToolTipText("Méně sloupců");
        lessBinsButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lessBinsButtonActionPerformed(evt);
            }
        });

        GroupLayout bottomPanelLayout = new GroupLayout(bottomPanel);
        bottomPanel.setLayout(bottomPanelLayout);
        bottomPanelLayout.setHorizontalGroup(
                bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(bottomPanelLayout.createSequentialGroup().addGap(28, 28, 28).addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(zoomOutButton).addComponent(zoomInButton)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(defaultRangeButton).addGap(18, 18, 18).addComponent(moveLeftButton).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(moveRightButton, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE).addGap(14, 14, 14).addComponent(moveUpButton).addGap(18, 18, 18).addComponent(moveDownButton).addGap(98, 98, 98).addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(moreBinsButton).addComponent(lessBinsButton)).addGap(106, 106, 106)));
        bottomPanelLayout.setVerticalGroup(
                bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(bottomPanelLayout.createSequentialGroup().addGap(27, 27, 27).addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(moveLeftButton).addComponent(defaultRangeButton).addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(bottomPanelLayout.createSequentialGroup().addComponent(lessBinsButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(moreBinsButton).addGap(56, 56, 56)).addGroup(GroupLayout.Alignment.TRAILING, bottomPanelLayout.createSequentialGroup().addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(zoomInButton).addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(moveUpButton).addComponent(moveDownButton).addComponent(moveRightButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 48, Short.MAX_VALUE).addComponent(zoomOutButton).addGap(7, 7, 7)))).addGap(25, 25, 25)));

        add(bottomPanel, BorderLayout.PAGE_END);
    }

    /**
     * Zooms both axes in one step, so the button keeps the view's aspect.
     */
    private void zoomInButtonActionPerformed(ActionEvent evt) {
        zoomInX();
        zoomInY();
    }

    private void zoomOutButtonActionPerformed(ActionEvent evt) {
        zoomOutX();
        zoomOutY();
    }

    private void defaultRangeButtonActionPerformed(ActionEvent evt) {
        setDefaultRange();
    }

    private void moveUpButtonActionPerformed(ActionEvent evt) {
        moveUp();
    }

    private void moveLeftButtonActionPerformed(ActionEvent evt) {
        moveLeft();
    }

    private void moveRightButtonActionPerformed(ActionEvent evt) {
        moveRight();
    }

    private void moveDownButtonActionPerformed(ActionEvent evt) {
        moveDown();
    }

    /**
     * lessBins reports whether another halving is possible, which disables this button at one bin.
     * After halving there is room to double again, so the other button is re-enabled. Autorange
     * follows because the bar heights change with the bin width.
     */
    private void lessBinsButtonActionPerformed(ActionEvent evt) {
        lessBinsButton.setEnabled(lessBins());
        moreBinsButton.setEnabled(true);
        setDefaultRange();
    }

    /**
     * Mirror of the handler above: at 64 bins a click doubles to 128, moreBins returns false and
     * this button is disabled.
     */
    private void moreBinsButtonActionPerformed(ActionEvent evt) {
        moreBinsButton.setEnabled(moreBins());
        lessBinsButton.setEnabled(true);
        setDefaultRange();
    }

    /**
     * Metoda zvyši počet sloupců v grafu o násobek dvou.
     */
    private boolean moreBins() {
        // Doubling happens only below the limit, so binCount never exceeds 128. Example: 64
        // becomes 128 and the method returns false.
        if (binCount < MAX_BIN_COUNT) {
            //pokud lze sloupce zmenšit.
            binCount = 2 * binCount;
            showAllValues();
        }
        return binCount < MAX_BIN_COUNT; //zobrazuje, jestli lze další zmenšení provést
    }

    /**
     * Metoda sníží počet sloupců v grafu na polovinu.
     */
    private boolean lessBins() {
        // Example: 2 becomes 1 and the method returns false. At 1 nothing changes and no rebuild
        // is done.
        if (binCount > 1) {
            //pokud lze sloupce zvětšit.
            binCount /= 2;
            showAllValues();
        }
        return binCount > 1; //zobrazuje, jestli lze další zvětšení provést
    }

    /**
     * Přidá do sloupců grafu novou hodnotu. V případě, že hodnota je mimo definovanou oblast grafu
     * spustí přepočítání celého grafu.
     *
     * @param value Hodnota zobrazovaná v grafu
     */
    private void showValue(double value) {
        // Bins cover only the old [minValue, maxValue]. A value outside them, or missing bins,
        // forces a full rebuild, and setBounds then takes new bounds from the item. Otherwise the
        // value is counted in its existing bin.
        if (maxValue == null || minValue == null || value > maxValue || value < minValue) {
            showAllValues();
        } else {
            ((SimpleHistogramDataset) dataset).addObservation(value);
        }
    }

    /**
     * Nastaví hranice histogramu
     */
    private void setBounds() {
        // On an empty item the previous bounds are kept. showAllValues returns before calling this
        // when the item is empty.
        if (!activeXItem.isEmpty()) {
            maxValue = activeXItem.getMax().getValue();
            minValue = activeXItem.getMin().getValue();
        }
    }

    /**
     * Změní datový model sledovaných hodnot nastavením sloupců grafu.
     */
    private void changeDataset() {
        if (minValue != null && maxValue != null) {
            // Example: min 2, max 10, 16 bins gives width 0.5 and bins [2, 2.5), [2.5, 3), … up to
            // [9.5, 10].
            double binWidth = (maxValue - minValue) / binCount;
            // When all values are equal the width is zero. The bins then get width 0.1 and the
            // maximum is moved up: for min = max = 5 and 16 bins, maxValue becomes 6.6 and the
            // values fall into the first bin [5, 5.1).
            if (binWidth == 0) {
                binWidth = 0.1;
                maxValue = maxValue + 0.1 * binCount;
            }
            ((SimpleHistogramDataset) dataset).removeAllBins();
            double lower = minValue;
            SimpleHistogramBin bin;
            for (int i = 0; i < binCount; i++) {
                // The last bin ends exactly at maxValue and is closed on both sides, so the
                // maximum itself is counted and rounding in the computed edges leaves no gap at
                // the top.
                if (i == binCount - 1) {
                    bin = new SimpleHistogramBin(lower, maxValue, true, true);
                } else {
                    // Each edge is computed from minValue rather than by adding to the previous
                    // edge, so rounding errors do not build up across bins.
                    double upper = minValue + (i + 1) * binWidth;
                    bin = new SimpleHistogramBin(lower, upper, true, false);
                    lower = upper;
                }
                ((SimpleHistogramDataset) dataset).addBin(bin);
            }
        }
    }

    @Override
    protected void showAllValues() {
        // Needs activeXItem to be non-null. Holding its lock keeps a rebuild from interleaving
        // with the incremental add in update.
        synchronized (activeXItem) { //synchronizovaný přístup kolonám grafu
            // An empty item leaves no bins and null bounds, so the next value goes to showValue's
            // rebuild branch.
            if (activeXItem.isEmpty()) {
                clear();
                return;
            }
            setBounds();
            changeDataset();
            // changeDataset builds bins only when both bounds are set, so values are added only
            // when bins exist to take them.
            if (minValue != null && maxValue != null) {
                // Every stored value is added again because removeAllBins in changeDataset
                // discarded the previous counts.
                IReadIterator<Item> iterator = activeXItem.getValuesIterator();
                while (iterator.hasNext()) {
                    ((SimpleHistogramDataset) dataset).addObservation(iterator.next().getValue());
                }
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // While the buffer is not full, only the last item is new, so it alone is added. Once the
        // buffer reports full, the histogram is rebuilt from all stored values instead.
        synchronized (activeXItem) { //synchronizovaný přístup kolonám grafu
            if (!activeXItem.isFull()) {
                showValue(activeXItem.getLastItem().getValue());
            } else {
                showAllValues();
            }
        }
    }

    @Override
    public void clear() {
        ((SimpleHistogramDataset) dataset).removeAllBins();
        maxValue = null;
        minValue = null;
    }
}
