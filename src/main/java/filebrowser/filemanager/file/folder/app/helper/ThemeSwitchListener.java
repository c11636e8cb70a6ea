/*
 * Reacts to the drawer's theme switch by passing the checked state to a config from
 * org.polaric.colorfuls for the activity. It then stores the same value under "dark_theme" and
 * recreates the activity. The two branches differ only in that boolean.
 */
package filebrowser.filemanager.file.folder.app.helper;

import com.mikepenz.materialdrawer.util.SwitchView;

import filebrowser.filemanager.file.folder.app.utils.AppConfig;

class ThemeSwitchListener implements c.h.d.c.b_2 {
    final MainSettingsHelper owner;

    ThemeSwitchListener(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public void a(c.h.d.d.a.c_2 drawerItem, SwitchView switchView, boolean isChecked) {
        if (isChecked) {
            org.polaric.colorfuls.e_2.a_2 config = org.polaric.colorfuls.e_2.b(owner.activity);
            config.a(true);
            // The theme config is applied before the preference is written.
            config.a();
            AppConfig.getInstance().getPrefs().putBoolean("dark_theme", true);
            // recreate comes last, so the rebuilt activity sees both the applied config and the
            // saved preference.
            owner.activity.recreate();
            return;
        }
        org.polaric.colorfuls.e_2.a_2 lightConfig = org.polaric.colorfuls.e_2.b(owner.activity);
        lightConfig.a(false);
        lightConfig.a();
        AppConfig.getInstance().getPrefs().putBoolean("dark_theme", false);
        owner.activity.recreate();
    }
}
