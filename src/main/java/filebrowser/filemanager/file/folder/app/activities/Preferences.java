package filebrowser.filemanager.file.folder.app.activities;

/**
 * The settings list as an activity of its own (SettingActivity.navigate(1)), with the same
 * preferences and back/home rules.
 */
public class Preferences extends SettingActivity {
}
