/*
 * Uses MainActivity's options menu to create a file and a folder in a test folder, and checks a
 * bookmark whose folder is missing. Before each test, storage is granted, AsyncTask work is made
 * to run inline, and the menu folder under storage is opened, so list reloads finish when the main
 * looper idles. create clicks a menu item, types the name into the dialog's EditText and confirms.
 */
package filebrowser.filemanager.file.folder.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import explorer.base.drawer.PathDrawerItem;
import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileMenuTest {
    private MainActivity activity;
    private File dir;

    @Before
    public void openFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runnable::run executes each task on the calling thread instead of a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dir = new File(EmailUtils.getStoragePath(), "menu");
        dir.mkdirs();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openPath("menu", dir.getPath(), false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void create(int menuItem, String name) {
        shadowOf(activity).clickMenuItem(menuItem);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newFileAndFolderAppear() {
        create(R.id.file, "notes.txt");
        create(R.id.folder, "docs");
        assertTrue(new File(dir, "notes.txt").isFile());
        assertTrue(new File(dir, "docs").isDirectory());
        // Both new entries are in the list, so it was reloaded after each create.
        assertEquals(2, activity.getFileListFragment().getItems().size());
    }

    @Test
    public void lostBookmarkIsToastedAndMadeAgain() {
        File gone = new File(dir, "gone");
        // gone is never created on disk, so the bookmark points at a missing path.
        activity.dataUtils.addBook("gone", gone.getPath(), "books");
        // The drawer is rebuilt so that it includes the new bookmark.
        activity.helper.buildDrawerItems();
        // Only the entry whose path matches the bookmark is selected.
        for (c.h.d.d.a.c_2 item : activity.helper.drawer.c()) {
            if (item instanceof PathDrawerItem && gone.getPath().equals(((PathDrawerItem) item).getPath())) {
                activity.helper.drawer.a(item, true);
            }
        }
        // Selecting it toasts bookmark_lost and creates the folder again.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.bookmark_lost)));
        assertTrue(gone.isDirectory());
    }
}
