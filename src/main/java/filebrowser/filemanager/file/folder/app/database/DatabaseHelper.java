package filebrowser.filemanager.file.folder.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite data: bookmarks ("books"), history ("history"), both rows of name and path with
 * one row per path, and the saved SMB hosts, one per IP address.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Folder names under the storage root. They are bookmarked once, when the database file is
     * first created.
     */
    private static final String[] SEEDED_BOOKMARKS = {"DCIM", "Download", "Movies", "Music", "Pictures"};

    public DatabaseHelper(Context context) {
        // onCreate runs only when the file does not exist yet.
        super(context, "app_data.db", null, 1);
    }

    /** Creates the tables and bookmarks the usual media folders of the storage root. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{"books", "history"}) {
            // The UNIQUE path is what makes CONFLICT_REPLACE in insertBook replace the row for the
            // same path.
            db.execSQL("CREATE TABLE " + table + " (name TEXT, path TEXT UNIQUE, info TEXT, extra TEXT)");
        }
        // ipAddr is UNIQUE: one saved host per address. fav is stored as 0 or 1.
        db.execSQL("CREATE TABLE smb (conName TEXT, searchName TEXT, ipAddr TEXT UNIQUE, user TEXT, password TEXT, fav INTEGER)");
        for (String name : SEEDED_BOOKMARKS) {
            // The db passed in is used because getWritableDatabase() may not be called from inside
            // onCreate.
            insertBook(db, "books", name, new File(EmailUtils.getStoragePath(), name).getPath(), null, null);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The rows {name, path} of "books" or "history", oldest first; any other table throws IllegalArgumentException. */
    public List<String[]> getList(String table) {
        List<String[]> rows = new ArrayList<>();
        // Rows are in rowid order. REPLACE deletes the old row and inserts a new one, so re-adding
        // a path moves it to the end.
        try (Cursor c = getReadableDatabase().query(checkTable(table), new String[]{"name", "path"},
                null, null, null, null, "rowid")) {
            while (c.moveToNext()) rows.add(new String[]{c.getString(0), c.getString(1)});
        }
        return rows;
    }

    /** Adds the entry, or replaces the row that has this path. */
    public void addBook(String name, String path, String table) {
        addBookWithDetails(name, path, null, null, table);
    }

    /** Like addBook, with two more texts kept with the entry. */
    public void addBookWithDetails(String name, String path, String info, String extra, String table) {
        insertBook(getWritableDatabase(), checkTable(table), name, path, info, extra);
    }

    /** The saved host with this IP address, null if none is saved. */
    public SMBConnection getSMBConnectionByIp(String ip) {
        List<SMBConnection> found = readConnections("ipAddr = ?", new String[]{ip});
        // ipAddr is unique, so there is at most one match.
        return found.isEmpty() ? null : found.get(0);
    }

    public ArrayList<SMBConnection> getSMBConnections() {
        return readConnections(null, null);
    }

    /** Saves the host, replacing the one saved with the same IP address. */
    public void saveSMBConnection(SMBConnection connection) {
        ContentValues values = new ContentValues();
        values.put("conName", connection.conName);
        values.put("searchName", connection.searchName);
        values.put("ipAddr", connection.ipAddr);
        values.put("user", connection.user);
        values.put("password", connection.password);
        values.put("fav", connection.fav ? 1 : 0);
        // REPLACE deletes and reinserts the row, so a re-saved host moves to the end of
        // getSMBConnections.
        getWritableDatabase().insertWithOnConflict("smb", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private ArrayList<SMBConnection> readConnections(String selection, String[] args) {
        ArrayList<SMBConnection> connections = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("smb", new String[]{"conName", "searchName", "ipAddr",
                "user", "password", "fav"}, selection, args, null, null, "rowid")) {
            while (c.moveToNext()) {
                SMBConnection connection = new SMBConnection(c.getString(0), c.getString(1), c.getString(2));
                connection.user = c.getString(3);
                connection.password = c.getString(4);
                connection.fav = c.getInt(5) != 0;
                connections.add(connection);
            }
        }
        return connections;
    }

    private static void insertBook(SQLiteDatabase db, String table, String name, String path, String info, String extra) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("path", path);
        values.put("info", info);
        values.put("extra", extra);
        db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static String checkTable(String table) {
        // Table names cannot be bound as query arguments, so only these two names reach the SQL
        // text.
        if (!"books".equals(table) && !"history".equals(table)) {
            throw new IllegalArgumentException("No such table: " + table);
        }
        return table;
    }
}
