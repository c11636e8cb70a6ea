package core.app.shared.res.text.utils;

import filebrowser.filemanager.file.folder.app.utils.AppConfig;

/**
 * String resources without a context at hand.
 */
public class ResUtils {
    /** The app's string resource id as text. */
    public static String getString(int id) {
        return AppConfig.getInstance().getString(id);
    }
}
