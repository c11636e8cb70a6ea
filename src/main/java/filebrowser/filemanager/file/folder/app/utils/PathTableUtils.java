package filebrowser.filemanager.file.folder.app.utils;

import android.text.TextUtils;

import filebrowser.filemanager.file.folder.app.database.DatabaseHelper;
import filebrowser.filemanager.file.folder.app.database.SMBConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The drawer's path tables, kept in memory while the drawer is built: bookmarks and servers as
 * {name, path} rows, the storage folders, and the drawer items themselves.
 */
public class PathTableUtils {
    /**
     * Lazy; all tables are static, so every instance sees the same data.
     */
    private static PathTableUtils instance;
    private static ArrayList<String[]> bookmarks = new ArrayList<>();
    private static ArrayList<String[]> servers = new ArrayList<>();
    private static List<String> storageDirs = new ArrayList<>();
    private static ArrayList<c.h.d.d.a.c_2> items = new ArrayList<>();

    public static PathTableUtils getInstance() {
        if (instance == null) instance = new PathTableUtils();
        return instance;
    }

    /** The index of the bookmark with this {name, path}, -1 if there is none. */
    public static int findBookmark(String[] entry) {
        return indexOf(bookmarks, entry);
    }

    /** The index of the server with this {name, path}, -1 if there is none. */
    public static int findServer(String[] entry) {
        return indexOf(servers, entry);
    }

    /** Replaces the bookmark table. */
    public static void refresh(ArrayList<String[]> books) {
        // Copies the list, so later changes to books don't reach the table. The String[] rows
        // themselves are shared.
        bookmarks = new ArrayList<>(books);
    }

    /** Replaces the storage folder list. */
    public static void refresh(List<String> dirs) {
        storageDirs = new ArrayList<>(dirs);
    }

    /**
     * Reloads the server table, {name, smb path} of each saved SMB host (its address when it has
     * no name), and returns a copy of it.
     */
    public static ArrayList<String[]> getServers() {
        ArrayList<String[]> rows = new ArrayList<>();
        // try-with-resources closes the helper even when reading throws. A failure propagates and
        // leaves servers unchanged.
        try (DatabaseHelper db = new DatabaseHelper(AppConfig.getInstance())) {
            for (SMBConnection c : db.getSMBConnections()) {
                // An empty or null name falls back to the address.
                rows.add(new String[]{TextUtils.isEmpty(c.conName) ? c.ipAddr : c.conName, c.getPath()});
            }
        }
        // The table keeps its own list and callers get a copy, so editing the returned list leaves
        // findServer unaffected.
        servers = rows;
        return new ArrayList<>(rows);
    }

    /** Keeps the drawer's items. */
    public static void attachItems(ArrayList<c.h.d.d.a.c_2> drawerItems) {
        // Keeps the caller's list itself, not a copy, so changes to it show here.
        items = drawerItems;
    }

    /** Empties every table. */
    public static void release() {
        bookmarks = new ArrayList<>();
        servers = new ArrayList<>();
        storageDirs = new ArrayList<>();
        items = new ArrayList<>();
    }

    /** The index in getPathEntries() of the server with this path, -1 if there is none. */
    public static int findPathIndex(String path) {
        for (int i = 0; i < servers.size(); i++) {
            // Compares the path only; the first row with that path wins.
            if (servers.get(i)[1].equals(path)) return i;
        }
        return -1;
    }

    /** The server rows, String[]{name, path}. */
    public static List getPathEntries() {
        // The live list, not a copy. getServers() replaces it, so a reference held across a reload
        // goes stale.
        return servers;
    }

    /** The index of the bookmark, else of the server, with this {name, path}; -1 if neither has it. */
    public static int findEntryIndex(String[] entry) {
        int index = findBookmark(entry);
        // A bookmark hit wins, and the index alone doesn't say which table it came from.
        return index != -1 ? index : findServer(entry);
    }

    private static int indexOf(List<String[]> table, String[] entry) {
        for (int i = 0; i < table.size(); i++) {
            // Arrays.equals compares element by element, so name and path must both match exactly
            // (case-sensitive).
            if (Arrays.equals(table.get(i), entry)) return i;
        }
        return -1;
    }
}
