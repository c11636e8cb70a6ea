package filebrowser.filemanager.file.folder.app.utils;

import android.app.Application;
import android.content.Context;

import filebrowser.filemanager.file.folder.app.database.TinyDB;
import filebrowser.filemanager.file.folder.app.proad.PurchaseManager;
import filebrowser.filemanager.file.folder.app.utils.component.AppComponent;

/**
 * The application: the app-wide context, its preferences (TinyDB) and component. At start-up it
 * asks the store once whether the pro upgrade is owned.
 */
public class AppConfig extends Application {
    /** Wraps each activity's base context (BasePermissionActivity.attachBaseContext). */
    public static ConfigWrapper contextWrapper = new ConfigWrapper();
    private static AppConfig instance;
    /**
     * Null until onCreate; getPrefs() returns this same object.
     */
    public TinyDB tinyDB;
    private final AppComponent appComponent = new AppComponent();

    /** The running application; null before onCreate. */
    public static AppConfig getInstance() {
        return instance;
    }

    public TinyDB getPrefs() {
        return tinyDB;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: helpers such as EmailUtils reach the app through getInstance(), which returns
        // null until this line runs.
        instance = this;
        tinyDB = new TinyDB(this);
        // Runs once per process start, after the prefs exist.
        new PurchaseManager(this).startSetup();
    }

    /**
     * The app keeps the system's locale and configuration, so the context is used as given.
     */
    public static class ConfigWrapper {
        public Context wrap(Context context) {
            return context;
        }
    }
}
