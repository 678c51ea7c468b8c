/*
 * Shows the latest navigation readings in a two-row Swing status panel. The top row holds four
 * read-only text fields for longitude, latitude, height and speed. The bottom row holds captions
 * and indicators for the port, the loaded file, full memory, DGPS, navigation mode, date and time.
 * The constructor builds the widgets and registers one Observer per quantity on the ItemStatistic
 * objects from ItemManager.getInstance, then hides the bottom-row labels. Each observer takes the
 * statistic's last item and passes it to a private show method, which formats the value through
 * MembersConvertor. Callers reveal or hide the port and file captions with the public show/hide
 * pairs, and reset the readings with clear.
 */
package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import members.MembersConvertor;

import storage.EnumerationItem;
import storage.Item;
import storage.ItemManager;
import storage.ItemStatistic;

/**
 * Infopanel gives basic information about navigation parameters and loaded
 * file.
 */
public class InfoPanel extends JPanel {

    /**
     * Creates new form InfoPanel
     */
    public InfoPanel() {
        // initComponents runs before initListeners so that every field an observer writes to is
        // already assigned when a notification arrives; reversing the order would leave the
        // observers pointing at null fields until the components exist.
        initComponents();
        initListeners();
        // initial gui state
        loadedFileCaptionLabel.setVisible(false);
        fileLabel.setVisible(false);
        portLabel.setVisible(false);
        portCaptionLabel.setVisible(false);
        fullMemoryLabel.setVisible(false);
        dgpsLabel.setVisible(false);
        navModeLabel.setVisible(false);
        dateLabel.setVisible(false);
        timeLabel.setVisible(false);
    }

    /**
     * Initializes listeners, which are called on changes of navigation
     * parameters of loaded file or incoming serial.
     */
    private void initListeners() {
        // Each observer below is attached to the ItemStatistic returned for one EnumerationItem.
        // It casts the Observable back to ItemStatistic to read its last item and ignores the arg
        // parameter, so it displays whatever item the statistic holds at notification time.
        ItemManager itemManager = ItemManager.getInstance();
        itemManager.getItemStatistic(EnumerationItem.LATITUDE).addObserver(new Observer() {

            public void update(Observable o, Object arg) {
                Item lat = ((ItemStatistic) o).getLastItem();
                showLatitude(lat);
            }
        });
        itemManager.getItemStatistic(EnumerationItem.LONGITUDE).addObserver(new Observer() {

            public void update(Observable o, Object arg) {
                Item lon = ((ItemStatistic) o).getLastItem();
                showLongitude(lon);
            }
        });
        itemManager.getItemStatistic(EnumerationItem.ALT_MSL).addObserver(new Observer() {

            public void update(Observable o, Object arg) {
                Item msl = ((ItemStatistic) o).getLastItem();
                showHeigh(msl);
            }
        });
        itemManager.getItemStatistic(EnumerationItem.SOG).addObserver(new Observer() {

            public void update(Observable o, Object arg) {
                Item spd = ((ItemStatistic) o).getLastItem();
                showSpeed(spd);
            }
        });
        itemManager.getItemStatistic(EnumerationItem.UTC_DATE).addObserver(new Observer() {

            public void update(Observable o, Object arg) {
                Item date = ((ItemStatistic) o).getLastItem();
                showDate(date);
            }
        });
        itemManager.getItemStatistic(EnumerationItem.UTC_TIME).addObserver(new Observer() {

            public void update(Observable o, Object arg) {
                Item time = ((ItemStatistic) o).getLastItem();
                // Besides the time, this observer refreshes the full-memory indicator from the
                // UTC_TIME statistic's own isFull, so that label changes only when a UTC_TIME
                // update arrives.
                showTime(time);
                checkForFullMemory((ItemStatistic) o);
            }
        });
        itemManager.getItemStatistic(EnumerationItem.DGPS).addObserver(new Observer() {

            public void update(Observable o, Object arg) {
                // The label is shown only when the last DGPS value equals exactly 1.0; any other
                // value, for example 0.0 or 2.0, hides it again.
                dgpsLabel.setVisible(((ItemStatistic) o).getLastItem().getValue() == 1.0);
            }
        });
        itemManager.getItemStatistic(EnumerationItem.NAV_MODE).addObserver(new Observer() {

            public void update(Observable o, Object arg) {
                // The mode label is set and made visible on every NAV_MODE notification; see
                // showMode for how the value picks the text.
                showMode(((ItemStatistic) o).getLastItem());
            }
        });
    }

    /**
     * Helper method, initiate gui query.
     */
    private void initComponents() {

        // Every component is created before any property is set or the layout is built, since the
        // GroupLayout groups below reference all seventeen fields.
        longitudeLabel = new JLabel();
        longitudeTextField = new JTextField();
        latitudeLabel = new JLabel();
        latitudeTextField = new JTextField();
        heighLabel = new JLabel();
        heighTextField = new JTextField();
        speedLabel = new JLabel();
        speedTextField = new JTextField();
        loadedFileCaptionLabel = new JLabel();
        fileLabel = new JLabel();
        dateLabel = new JLabel();
        timeLabel = new JLabel();
        portLabel = new JLabel();
        portCaptionLabel = new JLabel();
        fullMemoryLabel = new JLabel();
        dgpsLabel = new JLabel();
        navModeLabel = new JLabel();

        // The panel gets a black line border, a blue foreground and a preferred size of 400 by 70
        // pixels; the layout's own sizing can still make the actual size differ.
        setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        setForeground(new Color(0, 0, 255));
        setPreferredSize(new Dimension(400, 70));

        longitudeLabel.setText("Zem. délka:");

        longitudeTextField.setEditable(false);
        longitudeTextField.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        longitudeTextField.setHorizontalAlignment(SwingConstants.CENTER);
        // The "000" placeholder is also what clear writes back, so the fields look the same after
        // a reset as at start-up.
        longitudeTextField.setText("000");

        latitudeLabel.setText("Zem. šířka:");

        latitudeTextField.setEditable(false);
        latitudeTextField.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        latitudeTextField.setHorizontalAlignment(SwingConstants.CENTER);
        latitudeTextField.setText("000");

        heighLabel.setText("Nadm. výška:");
        heighTextField.setEditable(false);
        heighTextField.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        heighTextField.setHorizontalAlignment(SwingConstants.CENTER);
        heighTextField.setText("000");

        speedLabel.setText("Rychlost:");
        speedTextField.setEditable(false);
        speedTextField.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        speedTextField.setHorizontalAlignment(SwingConstants.CENTER);
        speedTextField.setText("000");

        loadedFileCaptionLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        loadedFileCaptionLabel.setText("Načtený soubor:");

        // These placeholder texts are never seen as they stand: each of these labels is hidden at
        // construction, and every method that makes one visible sets its text first.
        fileLabel.setText("jLabel2");

        dateLabel.setText("date");

        timeLabel.setText("time");

        portLabel.setText("jLabel3");

        portCaptionLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        portCaptionLabel.setText("P\u0159ipojeno k portu:");

        fullMemoryLabel.setForeground(new Color(255, 0, 0));
        fullMemoryLabel.setText("PAMĚŤ JE PLNÁ!");

        dgpsLabel.setForeground(new Color(0, 0, 255));
        dgpsLabel.setText("DGPS");

        navModeLabel.setText("2D/3D");

        // Horizontally, one parallel group stacks two sequential rows. In the top row, each
        // caption is followed by its field at a fixed width of 144, 144, 113 and 102 pixels for
        // longitude, latitude, height and speed. The bottom row places the indicators one after
        // another with 18-pixel gaps. The trailing container gap has a default preferred size (-1)
        // and a maximum of Short.MAX_VALUE, so it absorbs any extra width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(longitudeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(longitudeTextField, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(latitudeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(latitudeTextField, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(heighLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(heighTextField, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(speedLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(speedTextField, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
                .addComponent(portCaptionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(portLabel)
                .addGap(18, 18, 18)
                .addComponent(loadedFileCaptionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fileLabel)
                .addGap(18, 18, 18)
                .addComponent(fullMemoryLabel)
                .addGap(18, 18, 18)
                .addComponent(dgpsLabel)
                .addGap(18, 18, 18)
                .addComponent(navModeLabel)
                .addGap(18, 18, 18)
                .addComponent(dateLabel)
                .addGap(18, 18, 18)
                .addComponent(timeLabel)))
                .addContainerGap(-1, Short.MAX_VALUE))
                );
        // Vertically, the two rows follow each other with a related gap. Each row is
        // baseline-aligned, so captions line up with the text inside the fields. The fields have
        // fixed heights of 32 pixels, except speed at 31.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(longitudeLabel)
                .addComponent(longitudeTextField, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addComponent(latitudeLabel)
                .addComponent(latitudeTextField, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addComponent(heighLabel)
                .addComponent(heighTextField, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addComponent(speedLabel)
                .addComponent(speedTextField, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(loadedFileCaptionLabel)
                .addComponent(fileLabel)
                .addComponent(dateLabel)
                .addComponent(timeLabel)
                .addComponent(portLabel)
                .addComponent(portCaptionLabel)
                .addComponent(fullMemoryLabel)
                .addComponent(dgpsLabel)
                .addComponent(navModeLabel))
                .addContainerGap(-1, Short.MAX_VALUE))
                );
    }

    /**
     * Sets names of loaded file to related field and make visible it.
     *
     * @param fileName
     */
    public void showLoadedFile(String fileName) {
        // The text is set before the two labels are made visible, so the placeholder never shows.
        // Calling this again simply replaces the displayed name.
        fileLabel.setText(fileName);
        loadedFileCaptionLabel.setVisible(true);
        fileLabel.setVisible(true);
    }

    /**
     * Makes hide information about loaded file.
     */
    public void hideLoadedFile() {
        // Only visibility changes here; the old file name stays in the label until the next
        // showLoadedFile overwrites it.
        loadedFileCaptionLabel.setVisible(false);
        fileLabel.setVisible(false);
    }

    /**
     * Sets name of connected serial port into related field and make visible
     * it.
     *
     * @param port
     */
    public void showConnectedPort(String port) {
        // Like showLoadedFile, the text is assigned before both labels are revealed.
        portLabel.setText(port);
        portLabel.setVisible(true);
        portCaptionLabel.setVisible(true);
    }

    /**
     * Makes hide information about connected serial port.
     */
    public void hideConnectedPort() {
        // The port name is left in the label and is replaced on the next showConnectedPort.
        portLabel.setVisible(false);
        portCaptionLabel.setVisible(false);
    }

    /**
     * Restore default state of gui.
     */
    public void clear() {
        // clear hides only the five data-driven labels and resets the four fields to black "000".
        // It leaves the port and file captions as they are, since those are controlled by their
        // own show/hide methods. The next observer update for a quantity shows that quantity
        // again.
        fullMemoryLabel.setVisible(false);
        dgpsLabel.setVisible(false);
        navModeLabel.setVisible(false);
        dateLabel.setVisible(false);
        timeLabel.setVisible(false);
        latitudeTextField.setForeground(Color.black);
        longitudeTextField.setForeground(Color.black);
        speedTextField.setForeground(Color.black);
        heighTextField.setForeground(Color.black);
        latitudeTextField.setText("000");
        longitudeTextField.setText("000");
        speedTextField.setText("000");
        heighTextField.setText("000");
    }

    /**
     * Shows in appropriate format the latitude value in gui. Invalid items are
     * marked by red color value.
     *
     * @param latitude
     */
    private void showLatitude(Item latitude) {
        // All four field show methods follow the same order: the colour is chosen first, red for
        // an invalid item and black otherwise, and then the formatted value is written either way,
        // so an invalid reading is still displayed, just in red.
        if (!latitude.isValid()) {
            latitudeTextField.setForeground(Color.red);
        } else {
            latitudeTextField.setForeground(Color.black);
        }
        latitudeTextField.setText(MembersConvertor.valueToString(latitude.getValue(), EnumerationItem.LATITUDE));
    }

    /**
     * Shows in appropriate format the longitude value in gui. Invalid items are
     * marked by red color value.
     *
     * @param longitude
     */
    private void showLongitude(Item longitude) {
        if (!longitude.isValid()) {
            longitudeTextField.setForeground(Color.red);
        } else {
            longitudeTextField.setForeground(Color.black);
        }
        // The longitude field is coloured and filled the same way as latitude, using the LONGITUDE
        // format.
        longitudeTextField.setText(MembersConvertor.valueToString(longitude.getValue(), EnumerationItem.LONGITUDE));
    }

    /**
     * Shows in appropriate format the heigh value in gui. Invalid items are
     * marked by red color value.
     *
     * @param heigh
     */
    private void showHeigh(Item heigh) {
        if (!heigh.isValid()) {
            heighTextField.setForeground(Color.red);
        } else {
            heighTextField.setForeground(Color.black);
        }
        // Height is formatted with the ALT_MSL kind of EnumerationItem.
        heighTextField.setText(MembersConvertor.valueToString(heigh.getValue(), EnumerationItem.ALT_MSL));
    }

    /**
     * Shows in appropriate format the speed value in gui. Invalid items are
     * marked by red color value.
     *
     * @param speed
     */
    private void showSpeed(Item speed) {
        if (!speed.isValid()) {
            speedTextField.setForeground(Color.red);
        } else {
            speedTextField.setForeground(Color.black);
        }
        // Speed is formatted with the SOG kind.
        speedTextField.setText(MembersConvertor.valueToString(speed.getValue(), EnumerationItem.SOG));
    }

    /**
     * Shows in appropriate format the date of recorded point. Designed to show
     * current date from UTC.
     *
     * @param date
     */
    private void showDate(Item date) {
        // Once shown, the date label stays visible until clear hides it; later updates only
        // replace its text.
        dateLabel.setText(MembersConvertor.valueToString(date.getValue(), EnumerationItem.UTC_DATE));
        dateLabel.setVisible(true);
    }

    /**
     * Shows in appropriate format the time of recorded point. Designed to show
     * current time from UTC.
     *
     * @param time
     */
    private void showTime(Item time) {
        String timeS = MembersConvertor.valueToString(time.getValue(), EnumerationItem.UTC_TIME);
        // Only the first eight characters of the converted time are kept; for example, an
        // eleven-character result is cut to its first eight before display.
        timeS = timeS.substring(0, 8);
        timeLabel.setText(timeS);
        timeLabel.setVisible(true);
    }

    /**
     * Shows in appropriate format the navigation mode of recorded point. Design
     * to show current navigation mode from receiver.
     *
     * @param navMode
     */
    private void showMode(Item navMode) {
        // Only a value of exactly 0.0 selects the 2D text; every other value, including 1.0 or
        // 2.0, selects 3D.
        if (navMode.getValue() == 0.0) {
            navModeLabel.setText("2D mód");
        } else {
            navModeLabel.setText("3D mód");
        }
        navModeLabel.setVisible(true);
    }

    /**
     * Checks for fullness of main memory. If memory is full then appropriate
     * label is shown in related panel.
     *
     * @param itemStat
     */
    private void checkForFullMemory(ItemStatistic itemStat) {
        // The label follows isFull on every call, so it hides again if a later UTC_TIME update
        // reports the statistic as no longer full.
        fullMemoryLabel.setVisible(itemStat.isFull());
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel dateLabel;
    /**
     * These fields are assigned once in initComponents and never replaced; the observers, the
     * public show/hide methods and clear all change these same component instances.
     */
    private JLabel dgpsLabel;
    private JLabel fileLabel;
    private JLabel fullMemoryLabel;
    private JLabel heighLabel;
    private JTextField heighTextField;
    private JLabel loadedFileCaptionLabel;
    private JLabel portCaptionLabel;
    private JLabel latitudeLabel;
    private JTextField latitudeTextField;
    private JLabel longitudeLabel;
    private JTextField longitudeTextField;
    private JLabel navModeLabel;
    private JLabel portLabel;
    private JLabel speedLabel;
    private JTextField speedTextField;
    private JLabel timeLabel;
    // End of variables declaration//GEN-END:variables
}
