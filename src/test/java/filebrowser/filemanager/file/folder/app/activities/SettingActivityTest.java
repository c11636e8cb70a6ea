package filebrowser.filemanager.file.folder.app.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.preference.Preference;
import android.widget.ListView;

import custom.details.app.settings.DetailSettingsFragment;

import filebrowser.filemanager.file.folder.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the preference with this key in the shown list, as a user would. */
    static void tap(SettingActivity settings, String key) {
        MainActivityTest.idle();
        ListView list = settings.prefsFragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object pref = list.getAdapter().getItem(i);
            if (pref instanceof Preference && key.equals(((Preference) pref).getKey())) list.performItemClick(null, i, i);
        }
        MainActivityTest.idle();
    }

    @Test
    public void preferenceSetInSettingsReachesMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.showHidden);
        main.helper.drawer.a(59L, true);
        Intent open = shadowOf(main).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        tap(settings, "showHidden");
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().showHidden);
    }

    @Test
    public void leavingLockSwitchStoresIt() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, "enabledisable");
        DetailSettingsFragment detail = (DetailSettingsFragment) settings.getPrefsFragment();
        detail.getView().findViewById(R.id.lock_switch).performClick();
        settings.onBackPressed();
        MainActivityTest.idle();
        assertTrue(settings.preferences.getBoolean("enabledisable", false));
        assertNull(settings.getPrefsFragment());
        assertFalse(settings.isFinishing());

        tap(settings, "enabledisable");
        settings.getPrefsFragment().getView().findViewById(R.id.lock_switch).performClick();
        shadowOf(settings).clickMenuItem(android.R.id.home);
        MainActivityTest.idle();
        assertFalse(settings.preferences.getBoolean("enabledisable", true));
        assertFalse(settings.isFinishing());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
