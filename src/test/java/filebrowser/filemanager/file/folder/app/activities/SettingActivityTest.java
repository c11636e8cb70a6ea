/*
 * Checks that values changed in SettingActivity reach MainActivity, and that the lock switch on
 * the detail page is stored when that page is left. Settings is opened the way the main screen
 * opens it: SettingActivity is built from the intent the main screen started. Preferences are
 * toggled through tap, which clicks the item in the visible list. MainActivityTest.idle drains the
 * main looper around each step.
 */
package filebrowser.filemanager.file.folder.app.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.Preference;
import android.widget.ListView;

import custom.details.app.settings.DetailSettingsFragment;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Runs before every test, since each test builds a main screen or a settings screen.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the preference with this key in the shown list, as a user would. */
    static void tap(SettingActivity settings, String key) {
        // Idling first lets the preference list fill before it is read.
        MainActivityTest.idle();
        ListView list = settings.prefsFragment.getView().findViewById(android.R.id.list);
        // Every item whose key matches is clicked. A missing key clicks nothing, and the failure
        // shows up only in the test's later assertions.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object pref = list.getAdapter().getItem(i);
            // performItemClick is given a null view and i as both the position and the id.
            if (pref instanceof Preference && key.equals(((Preference) pref).getKey())) list.performItemClick(null, i, i);
        }
        MainActivityTest.idle();
    }

    @Test
    public void preferenceSetInSettingsReachesMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // showHidden starts false on a fresh main screen.
        assertFalse(main.showHidden);
        main.helper.drawer.a(59L, true);
        Intent open = shadowOf(main).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        tap(settings, "showHidden");
        // The home button finishes Settings and starts MainActivity again; a newly built
        // MainActivity then reads showHidden as true.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().showHidden);
    }

    /** Back from Settings to the same main screen: its list and navigation bar follow the new values. */
    @Test
    public void backFromSettingsShowsHiddenFilesAndColoursNavigation() throws Exception {
        // AsyncTask work runs inline, so folder loads complete when the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File dir = new File(EmailUtils.getStoragePath(), "s1");
        dir.mkdirs();
        // The only entry in s1 is a dot-file, so the list starts empty while hidden files are off.
        new File(dir, ".hidden").createNewFile();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.openPath("s1", dir.getPath(), false);
        MainActivityTest.idle();
        assertTrue(main.getFileListFragment().getItems().isEmpty());
        main.helper.drawer.a(59L, true);
        Intent open = shadowOf(main).getNextStartedActivity();
        // Pausing and stopping the main screen plays Settings covering it; restart and resume
        // below bring the same instance back.
        controller.pause().stop();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        tap(settings, "showHidden");
        // colorednavigation is toggled so that the navigation bar takes the toolbar's colour,
        // which is checked at the end.
        tap(settings, "colorednavigation");
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        controller.restart().resume();
        MainActivityTest.idle();
        assertEquals(".hidden", main.getFileListFragment().getItems().get(0).getName());
        // The cast needs the toolbar's background to be a ColorDrawable; its colour is compared
        // with the navigation bar's.
        int primary = ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor();
        assertEquals(primary, main.getWindow().getNavigationBarColor());
    }

    @Test
    public void leavingLockSwitchStoresIt() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Tapping enabledisable shows DetailSettingsFragment, which holds the lock switch.
        tap(settings, "enabledisable");
        DetailSettingsFragment detail = (DetailSettingsFragment) settings.getPrefsFragment();
        detail.getView().findViewById(R.id.lock_switch).performClick();
        // Back from the detail page stores the switch, removes the fragment (getPrefsFragment
        // returns null) and keeps Settings open.
        settings.onBackPressed();
        MainActivityTest.idle();
        assertTrue(settings.preferences.getBoolean("enabledisable", false));
        assertNull(settings.getPrefsFragment());
        assertFalse(settings.isFinishing());

        // The second round flips the switch back and leaves through the home button. That also
        // stores the value (false) and keeps the activity open, so only the next back press
        // finishes it.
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
