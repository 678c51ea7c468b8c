/*
 * Drives the save dialog without showing it by finding the name field and the Uložit button in its
 * component tree, typing a name and clicking. One test checks that a valid name closes the dialog
 * and that saving then writes the whole received byte stream to that name with .ubx appended. The
 * other checks that a blank name keeps the dialog open with a prompt and creates no file.
 */
package gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gui.OpenSaveGraphicsDirector;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import storage.ByteStorage;

/**
 * Dialog se nezobrazuje: test vyplní název a stiskne jeho tlačítko.
 */
public class SaveDialogTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Depth-first walk over the whole tree. A matching component that is also a container is both
     * collected and searched, so nested matches are found as well.
     */
    private static <T extends Component> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    private SaveDialog confirm(String name) throws Exception {
        SaveDialog[] dialog = new SaveDialog[1];
        // The dialog is built and clicked on the event thread. doClick runs the listeners before
        // it returns, so the dialog's state is settled when invokeAndWait ends.
        SwingUtilities.invokeAndWait(() -> {
            dialog[0] = new SaveDialog(null, folder.getRoot().getPath());
            find(dialog[0], JTextField.class).get(0).setText(name);
            // get() throws if no button is labelled Uložit, which fails the test.
            find(dialog[0], AbstractButton.class).stream()
                    .filter(b -> b.getText().equals("Uložit")).findFirst().get().doClick();
        });
        return dialog[0];
    }

    @Test
    public void saveWritesReceivedMessagesToNamedUbxFile() throws Exception {
        String first = "$GPVTG,054.7,T,034.4,M,005.5,N,010.2,K,A*25\r\n";
        ByteStorage.getInstance().add(first);
        // Not displayable means the dialog disposed itself after accepting the name.
        assertFalse(confirm("jizda").isDisplayable());

        OpenSaveGraphicsDirector.save(null);
        File saved = new File(folder.getRoot(), "jizda.ubx");
        assertEquals(first, Files.readString(saved.toPath()));

        // "Uložit" znovu zapíše do stejného souboru
        String second = "$GPGGA,123519.00,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*69\r\n";
        ByteStorage.getInstance().add(second);
        // The file afterwards holds the full stream, first plus second, not just what arrived
        // since the previous save.
        OpenSaveGraphicsDirector.save(null);
        assertEquals(first + second, Files.readString(saved.toPath()));
    }

    @Test
    public void emptyNameKeepsDialogOpenAndTellsTheUser() throws Exception {
        SaveDialog dialog = confirm("  ");
        assertTrue(dialog.isDisplayable());
        assertTrue(find(dialog, JLabel.class).stream().anyMatch(l -> l.getText().equals("Zadejte název souboru")));
        // An empty folder shows that nothing was written for the blank name.
        assertEquals(0, folder.getRoot().list().length);
        SwingUtilities.invokeAndWait(dialog::dispose);
    }
}
