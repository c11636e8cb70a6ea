/*
 * Follows SplashActivity's launch paths: first run with storage granted, a denial, a permanent
 * denial, and later launches with and without an ad. launchAndWait builds the splash and advances
 * the main looper's clock three seconds so its delayed work runs. next pops the next started
 * activity's class name, or null when none is left. Flags in AppConfig's prefs (FIRST_TIME_INTRO,
 * IS_PREMIUM_M) and the connectivity state decide between showing an ad and going straight to
 * MainActivity.
 */
package filebrowser.filemanager.file.folder.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import adnetwork.AdActivity;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.proad.AdManager;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

import java.io.File;
import java.time.Duration;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Robolectric's application object, shared by the shadows each test configures.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A loaded ad outlives the test in the ad manager; later tests start without one. */
    @After
    public void dropLoadedAd() {
        // cachedAd is static, so it is cleared after every test.
        EmailUtils.cachedAd = null;
    }

    private SplashActivity launchAndWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor advances the paused looper's clock, running tasks posted with delays of up to 3
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call consumes one started intent, so a second call checks that nothing else was
        // started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensMainActivity() {
        shadowOf(app).grantPermissions(STORAGE);
        SplashActivity splash = launchAndWait();
        assertEquals(MainActivity.class.getName(), next(splash));
        // Only one activity was started.
        assertNull(next(splash));
        // The first run also creates a folder named after the package in external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getPackageName()).isDirectory());
    }

    @Test
    public void deniedStoragePermissionFinishes() {
        SplashActivity splash = launchAndWait();
        // Without the grant, the splash asks for storage first.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(STORAGE, asked[0]);
        // Discards the intent started so far, so that next below sees only what follows the
        // result.
        shadowOf(splash).getNextStartedActivity();
        // With rationale on, the denial is not treated as permanent: the splash just finishes and
        // starts nothing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        splash.onRequestPermissionsResult(101, asked, new int[]{-1});
        assertTrue(splash.isFinishing());
        assertNull(next(splash));

        // The main screen, reached without the permission, asks again; a denial toasts and finishes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's own denial shows external_permission as a toast and finishes.
        main.onRequestPermissionsResult(101, asked, new int[]{-1});
        assertEquals(app.getString(R.string.external_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    /** "Don't ask again": the app-settings dialog, a declared activity, leads to the app's details. */
    @Test
    public void permanentDenialOpensAppSettings() {
        SplashActivity splash = launchAndWait();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The system's permission and Settings screens are not part of this host; the app's own are.
        shadowOf(splash).getNextStartedActivity();
        // With checkActivities(true), starting an activity not declared in the manifest fails, so
        // the holder intent showing up proves it is declared. The check is turned off before the
        // dialog starts the system Settings screen.
        shadowOf(app).checkActivities(true);
        // The rationale flag stays at its default of false, so this denial is handled as "don't
        // ask again".
        splash.onRequestPermissionsResult(101, asked, new int[]{-1});
        Intent holder = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), holder.getComponent().getClassName());
        AppSettingsDialogHolderActivity dialog = Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, holder).setup().get();
        shadowOf(app).checkActivities(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The data Uri names this app's package with the package: scheme.
        assertEquals("package:" + app.getPackageName(), details.getDataString());
    }

    @Test
    public void laterLaunchShowsLoadedAdThenMainActivity() {
        shadowOf(app).grantPermissions(STORAGE);
        // FIRST_TIME_INTRO false marks a later launch, on which a loaded ad is shown first.
        AppConfig.getInstance().getPrefs().putBoolean("FIRST_TIME_INTRO", false);
        SplashActivity splash = launchAndWait();
        Intent ad = shadowOf(splash).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        // MainActivity isn't started until the ad closes.
        assertNull(next(splash));
        // Showing the ad uses it up, so no ad stays loaded.
        assertFalse(AdManager.getInstance().isAdLoaded());

        // Backing out of AdActivity and idling lets the splash go on to MainActivity.
        Robolectric.buildActivity(AdActivity.class, ad).setup().get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void adFreeOrOfflineLaunchOpensMainActivityWithoutAd() {
        shadowOf(app).grantPermissions(STORAGE);
        AppConfig.getInstance().getPrefs().putBoolean("FIRST_TIME_INTRO", false);
        // With IS_PREMIUM_M true no ad is shown.
        AppConfig.getInstance().getPrefs().putBoolean("IS_PREMIUM_M", true);
        SplashActivity splash = launchAndWait();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertNull(next(splash));

        AppConfig.getInstance().getPrefs().putBoolean("IS_PREMIUM_M", false);
        // With premium off again but no active network, there is still no ad.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        splash = launchAndWait();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertNull(next(splash));
    }
}
