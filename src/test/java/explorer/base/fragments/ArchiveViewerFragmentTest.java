/*
 * Robolectric tests of the archive viewer opened from the file list: the fixture opens a zips
 * folder on storage, open() writes a.zip there and taps it, and listed() reads the viewer's rows.
 * Async tasks run inline and the main looper is idled after each step, so listing, opening and
 * extraction finish before each assertion.
 */
package explorer.base.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.ListView;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArchiveViewerFragmentTest {
    private MainActivity activity;
    private File dir;
    private ListView entries;

    @Before
    public void openFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs each AsyncTask on the calling thread, so folder loads and extraction have finished
        // when the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dir = new File(EmailUtils.getStoragePath(), "zips");
        dir.mkdirs();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openPath("zips", dir.getPath(), false);
        idle();
    }

    /** Writes a.zip (each entry holds its name), taps it in the list. */
    private void open(String... names) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, "a.zip")))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        FileListFragment list = activity.getFileListFragment();
        // The folder was listed before a.zip existed, so it must be reloaded for the zip to
        // appear.
        list.refresh();
        idle();
        for (int i = 0; i < list.getItems().size(); i++) {
            if (list.getItems().get(i).getName().equals("a.zip")) list.onItemClick(null, null, i, 0);
        }
        idle();
        // Read from the fragment that is current after the tap, which is the viewer.
        entries = activity.getCurrentFragment().getView().findViewById(R.id.archive_list);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String listed() {
        String s = "";
        // Each row's text plus a space, so the expected strings end with a space.
        for (int i = 0; i < entries.getCount(); i++) s += entries.getItemAtPosition(i) + " ";
        return s;
    }

    @Test
    public void showsFoldersGoesUpClosesAndExtracts() throws Exception {
        open("notes.txt", "docs/a/b.txt", "docs/c.txt");
        // Only the top level shows: the two docs/ entries fold into one docs/ folder, listed
        // before the file.
        assertEquals("docs/ notes.txt ", listed());
        entries.performItemClick(null, 0, 0);
        assertEquals("a/ c.txt ", listed());
        shadowOf(activity).clickMenuItem(R.id.extract);
        idle();
        // Each entry holds its name, so docs/a/b.txt extracts to 12 bytes, one per character of
        // its name; the whole archive lands beside a.zip, not just the open folder.
        assertEquals(12, new File(dir, "docs/a/b.txt").length());
        assertTrue(new File(dir, "notes.txt").isFile());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        // The first back climbs from docs/ to the archive root; the second leaves the viewer for
        // the file list.
        activity.onBackPressed();
        assertEquals("docs/ notes.txt ", listed());
        activity.onBackPressed();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof FileListFragment);
    }

    @Test
    public void extractSkipsEntriesLeavingTheFolder() throws Exception {
        open("../escaped.txt", "kept.txt");
        shadowOf(activity).clickMenuItem(R.id.extract);
        idle();
        assertTrue(new File(dir, "kept.txt").isFile());
        // The ../ entry would resolve to dir's parent; it is not written there, kept.txt still is,
        // and the run reports failure.
        assertFalse(new File(dir.getParentFile(), "escaped.txt").exists());
        assertEquals(activity.getString(R.string.extract_failed), ShadowToast.getTextOfLatestToast());
    }
}
