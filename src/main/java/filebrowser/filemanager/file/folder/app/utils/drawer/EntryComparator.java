package filebrowser.filemanager.file.folder.app.utils.drawer;

import java.util.Comparator;

/**
 * Orders {name, path} rows by name, ignoring case.
 */
public class EntryComparator implements Comparator<String[]> {
    @Override
    public int compare(String[] a, String[] b) {
        // A null row or name throws; names equal ignoring case compare as 0.
        return a[0].compareToIgnoreCase(b[0]);
    }
}
