package filebrowser.filemanager.file.folder.app.services.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import explorer.base.filesystem.FileItem;
import explorer.base.fragments.FileListFragment;
import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.services.FileCopyService;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;
import filebrowser.filemanager.file.folder.app.utils.OpenMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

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
public class PasteTaskTest {
    private MainActivity activity;
    private FileListFragment list;
    private File src, dest;

    @Before
    public void openSource() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        src = new File(EmailUtils.getStoragePath(), "src");
        dest = new File(EmailUtils.getStoragePath(), "dest");
        dest.mkdirs();
        new File(src, "sub").mkdirs();
        Files.write(new File(src, "a.txt").toPath(), "a".getBytes());
        Files.write(new File(src, "b.txt").toPath(), "b".getBytes());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openPath("src", src.getPath(), false);
        idle();
        list = activity.getFileListFragment();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses name in the source list, picks Copy (0) or Cut (1). */
    private void pick(String name, int action) {
        list.loadPath(src.getPath());
        idle();
        for (int i = 0; i < list.getItems().size(); i++) {
            if (list.getItems().get(i).getName().equals(name)) list.onItemLongClick(null, null, i, 0);
        }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        idle();
    }

    private MenuItem paste(String path) {
        list.loadPath(path);
        idle();
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.paste);
        assertTrue(item.isVisible());
        activity.onOptionsItemSelected(item);
        idle();
        return item;
    }

    @Test
    public void copiedAndMovedFilesLandWherePasted() {
        pick("a.txt", 0);
        assertFalse(paste(dest.getPath()).isVisible());
        assertEquals(1, new File(dest, "a.txt").length());
        assertTrue(new File(src, "a.txt").exists());
        pick("b.txt", 1);
        paste(dest.getPath());
        assertEquals(1, new File(dest, "b.txt").length());
        assertFalse(new File(src, "b.txt").exists());
        assertEquals(2, list.getItems().size());
    }

    @Test
    public void takenNamesAndFolderIntoItselfAreRefused() throws Exception {
        Files.write(new File(dest, "a.txt").toPath(), "old".getBytes());
        File a = new File(src, "a.txt"), sub = new File(src, "sub");
        new PasteTask(list, dest.getPath(), true, activity, false, false).execute(items(a));
        new PasteTask(list, sub.getPath(), true, activity, false, false).execute(items(sub));
        idle();
        assertEquals(3, new File(dest, "a.txt").length());
        assertTrue(a.exists());
        assertTrue(sub.isDirectory());
        assertFalse(new File(sub, "sub").exists());
        assertEquals(activity.getString(R.string.paste_failed, 1), ShadowToast.getTextOfLatestToast());
    }

    private static ArrayList<FileItem> items(File f) {
        return new ArrayList<>(Collections.singletonList(new FileItem(f.getPath(), f.isDirectory(), 0, 0, OpenMode.FILE)));
    }

    @Test
    public void pasteOntoUsbDriveLandsInItsFolder() {
        File drive = new File(activity.getFilesDir(), "usbdrive");
        new File(drive, "Music").mkdirs();
        activity.sharedPref.edit().putString("uri_usb_otg",
                DocumentsContract.buildTreeDocumentUri("usbdrive.documents", "root").toString()).commit();
        pick("a.txt", 0);
        paste("otg:/Music/");
        Robolectric.buildService(FileCopyService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        idle();
        assertEquals(1, new File(drive, "Music/a.txt").length());
        pick("b.txt", 1);
        paste("otg:/Music/");
        assertEquals(1, new File(drive, "Music/b.txt").length());
        assertFalse(new File(src, "b.txt").exists());
    }
}
