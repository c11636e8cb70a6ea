/*
 * Exercises MainActivity under Robolectric: the drawer and the pages it opens, bookmarks, a
 * pending ad, the theme switch, USB broadcasts, back-press exit, VIEW intents served by another
 * app's provider, and root mode. Before each test storage permission is granted, and most tests
 * build the screen through start, which also drains the main looper. The static helpers idle, find
 * and item are also used by other tests in the package. SenderProvider answers the queries made
 * for the VIEW intents that view builds.
 */
package filebrowser.filemanager.file.folder.app.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.*;
import android.widget.*;

import adnetwork.AdActivity;

import androidx.appcompat.app.AlertDialog;

import explorer.base.drawer.PathDrawerItem;
import explorer.base.drawer.StorageDrawerItem;
import explorer.base.fragments.*;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.proad.AdManager;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Runs before every test, since each one builds a MainActivity.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs every task queued on the main looper, including ones posted by setup or by a click.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The drawer's path entry with this name, null if there is none. */
    static PathDrawerItem item(MainActivity main, String name) {
        // Walks what main.helper.drawer.c() yields and returns the first PathDrawerItem whose name
        // matches exactly.
        for (Object i : main.helper.drawer.c()) {
            if (i instanceof PathDrawerItem && name.equals(((PathDrawerItem) i).getName())) return (PathDrawerItem) i;
        }
        return null;
    }

    /** The first view under v that is the class given, or the TextView showing the text given. */
    static View find(View v, Object what) {
        // what is either a Class, matched with isInstance, or a string, matched against a
        // TextView's text. Each view is checked before its children, so the first match in
        // depth-first pre-order wins.
        if (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof TextView && what.equals(((TextView) v).getText().toString())) return v;
        // The loop condition also serves as the ViewGroup check, so a leaf view ends the loop at
        // once and the search returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), what);
            if (found != null) return found;
        }
        return null;
    }

    private static Class<?> open(MainActivity main, long id) {
        // Draining the queue after the call lets any fragment change land before the current
        // fragment's class is read.
        main.helper.drawer.a(id, true);
        idle();
        return main.getCurrentFragment().getClass();
    }

    @Test
    public void drawerListsVolumesAndBookmarksAndOpensPages() {
        MainActivity main = start();
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        // The intro flag reads false after the first start; true is the default only when the key
        // is missing.
        assertFalse(AppConfig.getInstance().getPrefs().getBoolean("FIRST_TIME_INTRO", true));
        // The first storage volume must appear as a StorageDrawerItem with the same path.
        String volume = main.storageVolumes.get(0).getPath();
        assertTrue(main.helper.drawer.c().stream().anyMatch(i -> i instanceof StorageDrawerItem && volume.equals(((StorageDrawerItem) i).getPath())));
        for (String book : new String[]{"DCIM", "Download", "Movies", "Music", "Pictures"}) {
            assertNotNull(book, item(main, book));
        }
        // Each id is checked by which fragment class it leaves current; the last one returns to
        // HomeFragment.
        assertEquals(AppsFragment.class, open(main, 60));
        assertEquals(FtpServerFragment.class, open(main, 61));
        assertEquals(DocumentsFragment.class, open(main, 64));
        assertEquals(HomeFragment.class, open(main, 57));
        // Passing the Download entry itself instead of an id opens the file list at that folder.
        main.helper.drawer.a(item(main, "Download"), true);
        idle();
        assertTrue(main.getFileListFragment().getCurrentPath().endsWith("/Download"));
    }

    /** With an ad loaded and no upgrade, a drawer page opens only once the ad is closed. */
    @Test
    public void dueAdShowsBeforeThePageOpens() {
        MainActivity main = start();
        // With an ad loaded, the page switch is held back: HomeFragment is still current after the
        // call, and AdActivity has been started instead.
        AdManager.getInstance().loadAd(main, "unit", true);
        idle();
        assertEquals(HomeFragment.class, open(main, 60));
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        // Finishing AdActivity and draining the queue lets the held switch through, leaving
        // AppsFragment current.
        Robolectric.buildActivity(AdActivity.class, ad).setup().get().finish();
        idle();
        assertTrue(main.getCurrentFragment() instanceof AppsFragment);
    }

    @Test
    public void themeSwitchFlipsAndRecreates() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The first CompoundButton in the drawer's view is clicked. That stores dark_theme and
        // recreates the activity, so controller.get() returns a new instance.
        find(main.helper.drawer.e(), CompoundButton.class).performClick();
        idle();
        assertTrue(AppConfig.getInstance().getPrefs().getBoolean("dark_theme", false));
        assertNotSame(main, controller.get());
        TypedValue light = new TypedValue();
        // isLightTheme resolves to 0 (false), which confirms that the recreated activity uses a
        // dark theme.
        controller.get().getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
    }

    @Test
    public void bookmarkEditedThroughDialogShowsInDrawer() {
        MainActivity main = start();
        main.helper.drawer.a(72L, true);
        ((View) find(main.helper.drawer.e(), "Music").getParent()).performLongClick();
        // The long press opens an edit dialog. The name is set to Songs and confirmed; after
        // idling, the drawer lists Songs and no longer Music.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.entry_name)).setText("Songs");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(item(main, "Songs"));
        assertNull(item(main, "Music"));
    }

    @Test
    public void usbBroadcastsRebuildDrawerAndTreeGrantIsStored() {
        MainActivity main = start();
        // The bookmark is written only to the database. The drawer lists it once the attach
        // broadcast has been handled.
        main.dbHelper.addBook("Stick", "/mnt/stick", "books");
        main.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        idle();
        assertNotNull(item(main, "Stick"));

        // For otg:/ an activity is started for a result. The tree Uri returned with RESULT_OK is
        // stored under uri_usb_otg.
        main.helper.openOtgOrStorage("otg:/");
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Uri tree = Uri.parse("content://usbdrive.documents/tree/root");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), main.sharedPref.getString("uri_usb_otg", null));

        // Detaching clears the stored tree Uri again.
        main.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        idle();
        assertNull(main.sharedPref.getString("uri_usb_otg", null));
    }

    @Test
    public void backTwiceOnHomeExitsAndOnePressRearms() {
        MainActivity main = start();
        main.onBackPressed();
        assertEquals(main.getString(R.string.pressagain), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 2.1 s the first press no longer counts, so the next press only shows the toast
        // again. The third press, right after it, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Another app's provider: "_data" is the storage file named by the Uri's last segment, when there is one. */
    public static class SenderProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            File file = new File(EmailUtils.getStoragePath(), uri.getLastPathSegment());
            if (file.exists()) cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        /**
         * Only query returns data; the other overrides return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Started as the system would for another app's VIEW intent: the activity the package manager finds. */
    private static MainActivity view(String name) throws Exception {
        // The authority sender matches the name the provider is registered under. Together with
        // ACTION_VIEW, the zip MIME type is what the package manager matches against.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://sender/" + name), "application/zip");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        // The first match is built from its class name and cast to MainActivity, so the test fails
        // if the match is a different activity.
        return (MainActivity) Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class), view).setup().get();
    }

    @Test
    public void fileSentByAnotherAppOpens() throws Exception {
        // AsyncTask work runs inline on the calling thread, so the archive is read while the
        // looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers SenderProvider under the authority sender.
        Robolectric.buildContentProvider(SenderProvider.class).create("sender");
        File zip = new File(EmailUtils.getStoragePath(), "sent.zip");
        // A zip with one empty entry, inside.txt, written to storage so that the provider finds
        // it.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("inside.txt"));
        }
        MainActivity main = view("sent.zip");
        idle();
        ListView entries = main.getCurrentFragment().getView().findViewById(R.id.archive_list);
        assertEquals("inside.txt", entries.getItemAtPosition(0).toString());
        // Back from the archive view finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // gone.zip doesn't exist, so the cursor is empty: the error_io toast shows and
        // HomeFragment stays current.
        main = view("gone.zip");
        assertEquals(main.getString(R.string.error_io), ShadowToast.getTextOfLatestToast());
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
    }

    /** Root mode turned on in Settings under an open screen: that screen opened no shell and closes none. */
    @Test
    public void rootModeOpensShellAndClosesItOnDestroy() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Settings is opened twice from the same screen, and rootmode is tapped only in the first
        // pass. The second pass opens Settings with root mode already on.
        for (int i = 0; i < 2; i++) {
            first.get().helper.drawer.a(59L, true);
            Intent open = shadowOf(first.get()).getNextStartedActivity();
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
            if (i == 0) SettingActivityTest.tap(settings, "rootmode");
            settings.onBackPressed();
            assertTrue(settings.isFinishing());
        }
        // The first screen is destroyed before the snapshot of child processes, so any shell it
        // opened or closed doesn't affect the count below.
        first.pause().stop().destroy();

        // Child processes that exist before the second MainActivity. Any child that is new after
        // its setup counts as the shell it opened.
        Set<ProcessHandle> before = ProcessHandle.current().children().collect(Collectors.toSet());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<ProcessHandle> shells = ProcessHandle.current().children()
                .filter(p -> !before.contains(p)).collect(Collectors.toList());
        // Exactly one new process: the second screen opened one shell.
        assertEquals(1, shells.size());
        controller.pause().stop().destroy();
        // Destroying the activity must end that shell within 10 seconds; otherwise get throws
        // TimeoutException.
        shells.get(0).onExit().get(10, TimeUnit.SECONDS);
    }
}
