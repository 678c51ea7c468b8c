/*
 * Plots the values of one statistic against another, or against a running sample number when only
 * one axis has an item. Points go into an unsorted XYSeries, and each one also gets a validity
 * flag in validList. The showValue overloads append to both lists together, keeping them
 * index-aligned. MyRenderer reads validList to paint invalid points black. showAllValues rebuilds
 * both lists from the statistics' stored history, update appends only the newest point and drops
 * the oldest when the source buffer is full, and the eleven bottom buttons drive inherited zoom,
 * move and range actions plus two local display toggles.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import storage.EnumerationItem;
import storage.Item;
import storage.ItemStatistic;
import storage.circularBuffer.IReadIterator;

/**
 * Panel pro zobrazení grafu trendu
 */
public final class TrendPanel extends AbstractGraph {

    /**
     * Počet tlačítek na dolním panelu
     */
    private final int BOTTOM_BUTTON_COUNT = 11;
    /**
     * Série pro trend
     */
    private XYSeries serie;
    /**
     * Seznam příznaků pro každý bod trendu
     */
    private ArrayList<Boolean> validList = new ArrayList<Boolean>();
    /**
     * Barva zobrazení nevalidní hodnoty
     */
    private final Color invalidColor = Color.BLACK;

    /**
     * Konstruktor pro nový panel
     */
    public TrendPanel() {
        // The renderer passed here is replaced below by MyRenderer, which starts with both lines
        // and shapes visible.
        super(new XYLineAndShapeRenderer(true, true), new XYSeriesCollection());

        initComponents();

        // This replaces the GroupLayout that initComponents set on bottomPanel, so the buttons sit
        // in one row of equal cells. BOTTOM_BUTTON_COUNT must match the eleven buttons added
        // there.
        bottomPanel.setLayout(new GridLayout(1, BOTTOM_BUTTON_COUNT));

        // vytvořit novou sérii pro grafickou komponentu
        serie = new XYSeries("Trend", false);
        ((XYSeriesCollection) dataset).addSeries(serie);

        chart.setTitle("Trend");

        // Under BorderLayout, adding without a constraint places the inherited chart panel in
        // CENTER, above the button bar at PAGE_END.
        add(panel);

        // The renderer is swapped after serie is registered, and this must happen before any
        // drawing, so per-point colours come from validList.
        plot.setRenderer(new MyRenderer(true, true));

        // The panel starts with ALT_MSL on the Y axis and UTC_TIME on the X axis. Both calls run
        // only after serie, validList and the renderer exist.
        chooseYValue(EnumerationItem.ALT_MSL);
        chooseXValue(EnumerationItem.UTC_TIME);
    }

    /**
     * Zobrazení hodnoty Item x na ose X a Item y na ose Y
     * @param x Item pro zobrazení na ose X
     * @param y Item pro zobrazení na ose Y
     */
    private void showValue(Item x, Item y) {
        // A point counts as valid only if both of its source items are valid. The flag is added
        // before the point, so validList already has an entry for any index the renderer can ask
        // for once the series reports the change.
        validList.add(x.isValid() && y.isValid());
        serie.add(x.getValue(), y.getValue());
    }

    /**
     * Zobrazení hodnoty Item y na ose Y a vypočítanou int hodnotu na ose X
     * @param x int hodnota pro zobrazení na ose X
     * @param y Item pro zobrazení na ose Y
     */
    private void showValue(int x, Item y) {
        // With only a Y item, x is a sample number supplied by the caller, and validity comes from
        // y alone.
        validList.add(y.isValid());
        serie.add(x, y.getValue());
    }

    /**
     * Zobrazení hodnoty Item x na ose X a vypočítanou int hodnotu na ose Y
     * @param x Item pro zobrazení na ose X
     * @param y int hodnota pro zobrazení na ose Y
     */
    private void showValue(Item x, int y) {
        // This is the mirror case: the item goes on X, the sample number on Y, and validity comes
        // from x alone.
        validList.add(x.isValid());
        serie.add(x.getValue(), y);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bottomPanel = new JPanel();
        zoomInXButton = new JButton();
        zoomOutXButton = new JButton();
        defaultRangeButton = new JButton();
        moveDownButton = new JButton();
        linesButton = new JButton();
        moveLeftButton = new JButton();
        moveUpButton = new JButton();
        moveRightButton = new JButton();
        shapesButton = new JButton();
        zoomOutYButton = new JButton();
        zoomInYButton = new JButton();

        setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        setLayout(new BorderLayout());

        bottomPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        bottomPanel.setPreferredSize(new Dimension(1000, 90));

        // Icons load from the classpath. If a resource is missing, getResource returns null and
        // the ImageIcon constructor fails, so the panel cannot be built.
        zoomInXButton.setIcon(new ImageIcon(getClass().getResource("/icons/zoomInX.png"))); // NOI18N
        zoomInXButton.setToolTipText("Přiblížit X");
        zoomInXButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zoomInXButtonActionPerformed(evt);
            }
        });

        zoomOutXButton.setIcon(new ImageIcon(getClass().getResource("/icons/zoomOutX.png"))); // NOI18N
        zoomOutXButton.setToolTipText("Oddálit X");
        zoomOutXButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zoomOutXButtonActionPerformed(evt);
            }
        });

        defaultRangeButton.setIcon(new ImageIcon(getClass().getResource("/icons/defaultSizeIcon.png"))); // NOI18N
        defaultRangeButton.setToolTipText("Přizpůsobit měřítko");
        defaultRangeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                defaultRangeButtonActionPerformed(evt);
            }
        });

        moveDownButton.setIcon(new ImageIcon(getClass().getResource("/icons/moveDownIcon.png"))); // NOI18N
        moveDownButton.setToolTipText("Dolů");
        moveDownButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                moveDownButtonActionPerformed(evt);
            }
        });

        linesButton.setIcon(new ImageIcon(getClass().getResource("/icons/linesIcon.png"))); // NOI18N
        linesButton.setToolTipText("Zobrazit spojnice");
        linesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                linesButtonActionPerformed(evt);
            }
        });

        moveLeftButton.setIcon(new ImageIcon(getClass().getResource("/icons/moveLeftIcon.png"))); // NOI18N
        moveLeftButton.setToolTipText("Vlevo");
        moveLeftButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                moveLeftButtonActionPerformed(evt);
            }
        });

        moveUpButton.setIcon(new ImageIcon(getClass().getResource("/icons/moveUpIcon.png"))); // NOI18N
        moveUpButton.setToolTipText("Nahoru");
        moveUpButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                moveUpButtonActionPerformed(evt);
            }
        });

        moveRightButton.setIcon(new ImageIcon(getClass().getResource("/icons/moveRightIcon.png"))); // NOI18N
        moveRightButton.setToolTipText("Vpravo");
        moveRightButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                moveRightButtonActionPerformed(evt);
            }
        });

        shapesButton.setIcon(new ImageIcon(getClass().getResource("/icons/shapesIcon.png"))); // NOI18N
        shapesButton.setToolTipText("Zobrazit body");
        shapesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                shapesButtonActionPerformed(evt);
            }
        });

        zoomOutYButton.setIcon(new ImageIcon(getClass().getResource("/icons/zoomOutY.png"))); // NOI18N
        zoomOutYButton.setToolTipText("Oddálit Y");
        zoomOutYButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zoomOutYButtonActionPerformed(evt);
            }
        });

        zoomInYButton.setIcon(new ImageIcon(getClass().getResource("/icons/zoomInY.png"))); // NOI18N
        zoomInYButton.setToolTipText("Přiblížit Y");
        zoomInYButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zoomInYButtonActionPerformed(evt);
            }
        });

        GroupLayout bottomPanelLayout = new GroupLayout(bottomPanel);
        bottomPanel.setLayout(bottomPanelLayout);
        bottomPanelLayout.setHorizontalGroup(
            bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(zoomOutXButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 14, Short.MAX_VALUE)
                .addComponent(zoomInXButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(zoomOutYButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(zoomInYButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(defaultRangeButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(moveLeftButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(moveRightButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(moveUpButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(moveDownButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(linesButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(shapesButton)
                .addContainerGap())
        );
        bottomPanelLayout.setVerticalGroup(
            bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addGap(75, 75, 75)
                .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(zoomOutYButton)
                    .addComponent(zoomInYButton)
                    .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(zoomInXButton)
                            .addComponent(defaultRangeButton)
                            .addComponent(zoomOutXButton)
                            .addComponent(moveLeftButton))
                        .addGroup(bottomPanelLayout.createSequentialGroup()
                            .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(moveDownButton)
                                .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(shapesButton)
                                    .addComponent(linesButton))
                                .addComponent(moveUpButton)
                                .addComponent(moveRightButton))
                            .addGap(5, 5, 5))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        add(bottomPanel, BorderLayout.PAGE_END);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each handler below forwards to an inherited zoom, move or range operation, or to one of the
     * two local visibility toggles.
     */
    private void zoomInXButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_zoomInXButtonActionPerformed
        zoomInX();
    }//GEN-LAST:event_zoomInXButtonActionPerformed

    private void zoomOutXButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_zoomOutXButtonActionPerformed
        zoomOutX();
    }//GEN-LAST:event_zoomOutXButtonActionPerformed

    private void defaultRangeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_defaultRangeButtonActionPerformed
        setDefaultRange();
    }//GEN-LAST:event_defaultRangeButtonActionPerformed

    private void moveDownButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_moveDownButtonActionPerformed
        moveDown();
    }//GEN-LAST:event_moveDownButtonActionPerformed

    private void linesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_linesButtonActionPerformed
        switchLinesVisibility();
    }//GEN-LAST:event_linesButtonActionPerformed

    private void moveLeftButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_moveLeftButtonActionPerformed
        moveLeft();
    }//GEN-LAST:event_moveLeftButtonActionPerformed

    private void moveUpButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_moveUpButtonActionPerformed
        moveUp();
    }//GEN-LAST:event_moveUpButtonActionPerformed

    private void moveRightButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_moveRightButtonActionPerformed
        moveRight();
    }//GEN-LAST:event_moveRightButtonActionPerformed

    private void shapesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_shapesButtonActionPerformed
        switchShapesVisibility();
    }//GEN-LAST:event_shapesButtonActionPerformed

    private void zoomOutYButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_zoomOutYButtonActionPerformed
        zoomOutY();
    }//GEN-LAST:event_zoomOutYButtonActionPerformed

    private void zoomInYButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_zoomInYButtonActionPerformed
        zoomInY();
    }//GEN-LAST:event_zoomInYButtonActionPerformed

    /**
     * Přepíná zobrazení spojnic trendového na grafu
     */
    private void switchLinesVisibility() {
        // This toggles line drawing, then enables the shapes button only while lines are shown.
        // Starting from both on, hiding lines locks shapes on, so the chart never ends up with
        // neither lines nor points.
        XYLineAndShapeRenderer ren = (XYLineAndShapeRenderer) plot.getRenderer();
        if (ren.getBaseLinesVisible()) {
            ren.setBaseLinesVisible(false);
        } else {
            ren.setBaseLinesVisible(true);
        }
        shapesButton.setEnabled(ren.getBaseLinesVisible());
    }

    /**
     * Přepíná zobrazení bodů trendového na grafu
     */
    private void switchShapesVisibility() {
        // This is the counterpart of switchLinesVisibility. While points are hidden, the lines
        // button is disabled, so lines cannot also be turned off.
        XYLineAndShapeRenderer ren = (XYLineAndShapeRenderer) plot.getRenderer();
        if (ren.getBaseShapesVisible()) {
            ren.setBaseShapesVisible(false);
        } else {
            ren.setBaseShapesVisible(true);
        }
        linesButton.setEnabled(ren.getBaseShapesVisible());
    }

    @Override
    protected void showAllValues() {
        // Both lists are cleared together so their indexes stay aligned when rebuilt. If neither
        // axis has an item, the chart stays empty.
        serie.clear();
        validList.clear();

        // With only Y chosen, the X values are a counter starting at 1. For example, three stored
        // values become points (1, v1), (2, v2), (3, v3).
        if (activeXItem == null && activeYItem != null) {
            IReadIterator<Item> iterator = activeYItem.getValuesIterator();
            // The statistic's monitor is held while iterating. This excludes only other code that
            // synchronizes on the same object.
            synchronized (activeYItem) {
                int count = 1;
                while (iterator.hasNext()) {
                    showValue(count++, iterator.next());
                }
            }
        }
        if (activeXItem != null && activeYItem == null) {
            IReadIterator<Item> iterator = activeXItem.getValuesIterator();
            synchronized (activeXItem) {
                int count = 1;
                while (iterator.hasNext()) {
                    showValue(iterator.next(), count++);
                }
            }
        }
        // With both axes chosen, X history is walked and each X item is matched to the Y item with
        // the same timestamp. X samples with no Y at that time are skipped. For example, X at t1,
        // t2, t3 and Y at t1, t3 give two points.
        if (activeXItem != null && activeYItem != null) {
            IReadIterator<Item> iterator = activeXItem.getValuesIterator();
            // The locks are always taken X then Y, here and in update. Any other code that locks
            // both must use the same order to avoid deadlock.
            synchronized (activeXItem) {
                synchronized (activeYItem) {
                    while (iterator.hasNext()) {
                        Item itemX = iterator.next();
                        Item itemY = activeYItem.getItem(itemX.getTimeStamp());
                        if (itemY != null) {
                            showValue(itemX, itemY);
                        }

                    }
                }
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The notifier is cast to ItemStatistic. When it reports a full buffer, the oldest point
        // and its flag are removed first. With capacity 3, points p1, p2, p3 become p2, p3, p4.
        // The isEmpty check avoids removing from an empty list.
        if (((ItemStatistic) o).isFull() && !validList.isEmpty()) {
            serie.remove(0);
            validList.remove(0);
        }
        if (activeXItem == null && activeYItem != null) {
            synchronized (activeYItem) {
                // In Y-only mode, the new point's X is the statistic's current getCount() value.
                showValue(activeYItem.getCount(), activeYItem.getLastItem());
            }
        }
        if (activeXItem != null && activeYItem == null) {
            synchronized (activeXItem) {
                showValue(activeXItem.getLastItem(), activeXItem.getCount());
            }
        }
        // This pairs the newest X and newest Y values directly. If Y has no value yet, nothing is
        // added.
        if (activeXItem != null && activeYItem != null) {
            synchronized (activeXItem) {
                synchronized (activeYItem) {
                    Item yItem = activeYItem.getLastItem();
                    if (yItem != null) {
                        showValue(activeXItem.getLastItem(), yItem);
                    }
                }
            }
        }
    }

    @Override
    public void clear() {
        // The series and flags are emptied together. The axis choices are kept.
        serie.clear();
        validList.clear();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel bottomPanel;
    private JButton defaultRangeButton;
    private JButton linesButton;
    private JButton moveDownButton;
    private JButton moveLeftButton;
    private JButton moveRightButton;
    private JButton moveUpButton;
    private JButton shapesButton;
    private JButton zoomInXButton;
    private JButton zoomInYButton;
    private JButton zoomOutXButton;
    private JButton zoomOutYButton;
    // End of variables declaration//GEN-END:variables

    private class MyRenderer extends XYLineAndShapeRenderer {

        /**
         * Draws the trend with per-point colours taken from validList.
         */
        public MyRenderer(boolean lines, boolean shapes) {
            super(lines, shapes);
        }
        @Override
        public Paint getItemPaint(int row, int col) {
            // col is the item index within the single series. It lines up with validList because
            // serie does not sort and both lists grow and shrink together. Points flagged invalid
            // get invalidColor; the rest use the normal series paint.
            if (!validList.get(col)) {
                return invalidColor;
            } else {
                return super.getItemPaint(row, col);
            }
        }
    }
}
