package gui;

import java.util.Observer;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartTheme;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.AbstractIntervalXYDataset;

import storage.EnumerationItem;
import storage.ItemManager;
import storage.ItemStatistic;

/**
 * Třída zobrazující grafické podoby sledovaných hodnot.
 */
public abstract class AbstractGraph extends JPanel implements Observer {

    ////////////////////////   GRAFICKÉ KOMPONENTY   //////////////////////////

    protected NumberAxis xAxis;
    protected ValueAxis yAxis;
    //o kolik se posunou hranice os při jednom posunu
    protected double xAdd;
    protected double yAdd;
    protected XYItemRenderer renderer;
    protected AbstractIntervalXYDataset dataset;
    protected XYPlot plot;
    protected JFreeChart chart;
    protected ChartPanel panel; //hlavní prvek pro zobrazení

    ////////////////////////     DATOVÉ PROMĚNNÉ     //////////////////////////

    /**
     * Hodnota na ose x.
     */
    protected ItemStatistic activeXItem;
    /**
     * Hodnota na ose y.
     */
    protected ItemStatistic activeYItem;


    /**
     * Vytvoří novou instanci třídy <code>AbstractGraph</code> s prescribovaným
     * rendererem a datasetem.
     *
     * @param renderer Způsob vykreslování dat
     * @param dataset Zdroj dat
     */
    public AbstractGraph(XYItemRenderer renderer, AbstractIntervalXYDataset dataset) {
        this.renderer = renderer;
        this.dataset = dataset;
        // Only private and final methods run here, so subclass fields are not touched before they
        // are initialised. The axes must exist before setDefaultRange uses them.
        createPanel();
        setDefaultRange();
    }


    /**
     * Vytvoří a nastaví hlavní zobrazovací prvek.
     */
    private void createPanel() {
        this.renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
        this.xAxis = new NumberAxis();
        this.yAxis = new NumberAxis();

        ((NumberAxis) yAxis).setAutoRangeIncludesZero(false);
        xAxis.setAutoRangeIncludesZero(false);
        xAxis.setAutoRange(true);
        yAxis.setAutoRange(true);

        this.plot = new XYPlot(dataset, xAxis, yAxis, renderer);
        this.plot.setDomainZeroBaselineVisible(true);
        this.plot.setRangeZeroBaselineVisible(true);

        // No title is set here; subclasses set their own.
        this.chart = new JFreeChart(null, plot);

        ChartTheme theme = new StandardChartTheme("JFree");
        theme.apply(chart);
        chart.removeLegend();

        this.panel = new ChartPanel(chart);
        panel.setMouseZoomable(true);
        panel.setMouseWheelEnabled(true);
    }

    //////////////////////////////////////////////////////////////////
    /////////////////        SPRÁVA DAT V GRAFU       ////////////////
    //////////////////////////////////////////////////////////////////

    /**
     * Vybere zobrazované hodnoty na ose x.
     *
     * @param itemType Nová hodnota zobrazovaná na ose x
     */
    protected final void chooseXValue(EnumerationItem itemType) {
        // Both subscriptions are dropped first. The graph observes the x item when one is set and
        // otherwise the y item, so either may be the current one.
        if (activeXItem != null) {
            activeXItem.deleteObserver(this);
        }
        if (activeYItem != null) {
            activeYItem.deleteObserver(this);
        }
        // The old data is removed before the statistic changes, so values of two items are never
        // mixed.
        clear();
        ItemManager itemManager = ItemManager.getInstance();
        if (itemType == null) {
            activeXItem = null;
            xAxis.setLabel("Počet");
            // With no x item, the y item becomes the only source of updates again.
            if (activeYItem != null) {
                activeYItem.addObserver(this);
            }
        } else {
            activeXItem = itemManager.getItemStatistic(itemType);
            xAxis.setLabel(itemType.getDescription());
            activeXItem.addObserver(this);
        }
        // A null item gives the tick units for the plain count axis.
        xAxis.setStandardTickUnits(new MyTickUnits().getMyTickUnits(activeXItem));
        // The data is rebuilt for the new selection before the auto range refits the axes to it.
        showAllValues();
        setDefaultRange();
    }

    /**
     * Vybere zobrazované hodnoty na ose y.
     *
     * @param itemType Nová hodnota zobrazovaná na ose y
     */
    protected final void chooseYValue(EnumerationItem itemType) {
        // If x and y are the same statistic, removing the observer here would also cut off the x
        // subscription.
        if (activeYItem != null && activeXItem != activeYItem) {
            activeYItem.deleteObserver(this);
        }
        clear();
        ItemManager itemManager = ItemManager.getInstance();
        if (itemType == null) {
            activeYItem = null;
            yAxis.setLabel("Počet");
        } else {
            activeYItem = itemManager.getItemStatistic(itemType);
            yAxis.setLabel(itemType.getDescription());
            // The y item is subscribed only when there is no x item, so the graph never receives
            // the same change twice.
            if (activeXItem == null) {
                activeYItem.addObserver(this);
            }
        }
        yAxis.setStandardTickUnits(new MyTickUnits().getMyTickUnits(activeYItem));

        showAllValues();
        setDefaultRange();
    }

    /**
     * Vymaže a znovu zobrazí veškeré hodnoty.
     */
    protected abstract void showAllValues();

    /**
     * Zjistí, jestli je daná hodnota zobrazována na ose x.
     *
     * @param item Testovaná hodnota
     *
     * @return True - jestliže je testovaná hodnota zobrazována na ose x.
     */
    protected boolean isItemActive(ItemStatistic item) {
        // The item must not be null. Only the x axis is checked.
        return item.equals(activeXItem);
    }

    //////////////////////////////////////////////////////////////////
    /////////////////    OVLÁDÁNÍ POHLEDU NA GRAF     ////////////////
    //////////////////////////////////////////////////////////////////

    /**
     * Nastaví výchozí rozmezí zobrazovanýchdat podle dat v aktuálním datasetu.
     */
    protected final void setDefaultRange() {
        // Auto range recalculates the bounds from the dataset and discards any manual zoom or pan.
        yAxis.setAutoRange(true);
        xAxis.setAutoRange(true);
    }

    /**
     * Posune pohled na grafu dolů.
     */
    protected void moveDown() {
        aproximateAxisAdds();
        // Both bounds shift by the same step, so the visible length and the zoom level stay the
        // same.
        yAxis.setLowerBound(yAxis.getLowerBound() - yAdd);
        yAxis.setUpperBound(yAxis.getUpperBound() - yAdd);
    }

    /**
     * Posune pohled na grafu nahoru.
     */
    protected void moveUp() {
        aproximateAxisAdds();
        yAxis.setLowerBound(yAxis.getLowerBound() + yAdd);
        yAxis.setUpperBound(yAxis.getUpperBound() + yAdd);
    }

    /**
     * Posune pohled na grafu vpravo.
     */
    protected void moveRight() {
        aproximateAxisAdds();
        xAxis.setLowerBound(xAxis.getLowerBound() + xAdd);
        xAxis.setUpperBound(xAxis.getUpperBound() + xAdd);
    }

    /**
     * Posune pohled na grafu vlevo.
     */
    protected void moveLeft() {
        aproximateAxisAdds();
        xAxis.setLowerBound(xAxis.getLowerBound() - xAdd);
        xAxis.setUpperBound(xAxis.getUpperBound() - xAdd);
    }

    /**
     * Přiblíží pohled na grafu na ose x.
     */
    protected void zoomInX() {
        aproximateAxisAdds();
        panel.zoomInDomain(0, 0);
    }

    /**
     * Přiblíží pohled na grafu na ose y.
     */
    protected void zoomInY() {
        aproximateAxisAdds();
        panel.zoomInRange(0, 0);
    }

    /**
     * Oddálí pohled na grafu na ose x.
     */
    protected void zoomOutX() {
        aproximateAxisAdds();
        panel.zoomOutDomain(0, 0);
    }

    /**
     * Oddálí pohled na grafu na ose y.
     */
    protected void zoomOutY() {
        aproximateAxisAdds();
        panel.zoomOutRange(0, 0);
    }

    /**
     * Přiřadí proměným uchovávajícím hodnotu o kterou dané strany grafu posunout rozmezí os grafu
     * při posunování pohledu.
     */
    private void aproximateAxisAdds() {
        // The step is one tenth of the visible length; for example, an x range of 10 to 30 gives
        // xAdd = 2.
        xAdd = xAxis.getRange().getLength() / 10;
        yAdd = yAxis.getRange().getLength() / 10;
    }

    /**
     * Vymaže graf včetně aktuálních dat.
     */
    protected abstract void clear();
}
