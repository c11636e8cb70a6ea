package filebrowser.filemanager.file.folder.app.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * The app's preferences: a thin wrapper over the default SharedPreferences.
 */
public class TinyDB {
    private final Context context;
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        // The application context is kept so that no activity is held.
        this.context = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes in the background, but reads through these preferences see the new value
        // at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The stored text, "" when unset. */
    public String getString(String key) {
        // An unset key and a stored empty text read the same.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Makes (if missing) and returns the app's folder on the primary storage, named after the
     * package; the hidden cabinet is its ".hidden" subfolder, the recycle bin its ".recycle".
     */
    public File createPackageFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        // The result of mkdirs is not checked. The folder may already exist, and the path is
        // returned either way.
        folder.mkdirs();
        return folder;
    }
}
