package filebrowser.filemanager.file.folder.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starts a service the way the Android version allows.
 */
public class ServiceStarter {
    /** startForegroundService on Android O and later, startService before. */
    public static void start(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, the started service has to call startForeground promptly or the system
            // raises an error.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
