package filebrowser.filemanager.file.folder.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the hidden cabinet's PIN code and its recovery code in the app's private preferences.
 */
public class SecureStorage {
    private static SharedPreferences store(Context context) {
        // MODE_PRIVATE keeps the file to this app. Values are stored exactly as given.
        return context.getSharedPreferences("secure_storage", Context.MODE_PRIVATE);
    }

    /** The stored PIN code as saved by saveCode, null if none. */
    public static String readPin(Context context) {
        // Same key as saveCode; null until a code has been saved.
        return store(context).getString("pin_code", null);
    }

    /** The stored recovery code, null if none. */
    public static String getRecoveryCode(Context context) {
        return store(context).getString("recovery_code", null);
    }

    public static void saveCode(Context context, String code) {
        // apply() writes to disk in the background, but a readPin right after still sees the new
        // value in memory.
        store(context).edit().putString("pin_code", code).apply();
    }

    public static void saveRecoveryCode(Context context, String code) {
        store(context).edit().putString("recovery_code", code).apply();
    }
}
