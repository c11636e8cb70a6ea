package filebrowser.filemanager.file.folder.app.helper;

import filebrowser.filemanager.file.folder.app.activities.SettingActivity;

/**
 * Keeps the settings screen it was made for.
 */
public class SettingsHelper {
    /**
     * The settings screen this helper was made for; set once and never replaced.
     */
    final SettingActivity activity;

    public SettingsHelper(SettingActivity activity) {
        this.activity = activity;
    }
}
