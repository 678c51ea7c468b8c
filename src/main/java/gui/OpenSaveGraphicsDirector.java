/*
 * Keeps one remembered save path in static state and writes the ByteStorage stream to it. With no
 * path yet, save falls back to saveAs, which shows a SaveDialog; saveAs saves only if
 * setPathWrote(true) was called while the dialog was shown, and that save needs setPath to have
 * set a path. open shows a chooser for .ubx files in the "files" directory.
 */
package gui;

import exceptions.FileNotChoosedException;

import gui.dialogs.SaveDialog;

import java.awt.Frame;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import storage.ByteStorage;

/**
 * Static helper class which manages open and save dialog windows.
 *  */
public class OpenSaveGraphicsDirector {
	
	
	/**
	 * Stays null until setPath is called, so the first save always goes through saveAs.
	 */
	private static String path = null;
	private static FileWriter fileWriter;
	private static boolean pathWrote;
	
	public static void save(Frame parent) throws IOException {
		if(path != null) {
			// Replaces any existing file at path instead of appending to it.
			fileWriter = new FileWriter(path);
			try {
				fileWriter.write(ByteStorage.getInstance().getStream());
			} finally {
				fileWriter.close();
			}
		} else {
			saveAs(parent);
		}
	}
	
	public static void saveAs(Frame parent) throws IOException {
		// Reset before the dialog opens, so a dialog that never sets it leads to no save.
		pathWrote = false;
		File curDir = new File("files");
        if(!curDir.exists()) {
        	curDir.mkdirs();
        }
		SaveDialog sd = new SaveDialog(parent, curDir.getCanonicalPath());
		sd.setVisible(true);
		if(pathWrote) save(parent);
	}
	
	public static File open(Frame parent) throws FileNotChoosedException {
		JFileChooser fileChooser = new JFileChooser(new File("files"));
		FileNameExtensionFilter filter = new FileNameExtensionFilter("UBX", "ubx", "UBX");
		fileChooser.setFileFilter(filter);
		
		int result = fileChooser.showOpenDialog(parent);
		// Cancel or an error both end in FileNotChoosedException rather than a null return.
		if (result == JFileChooser.APPROVE_OPTION) {
            return fileChooser.getSelectedFile();
		}
		else throw new FileNotChoosedException();
	}
	
	public static void setPath(String pathName) {
		path = pathName;
	} 
	
	public static void setPathWrote(boolean pathWrote) {
		OpenSaveGraphicsDirector.pathWrote = pathWrote;
	}
}
