/*
 * Robolectric tests of the file list in MainActivity over a small folder tree, d1, on storage:
 * browsing in and back out, hidden entries, the drawer's collections, per-path sort and view,
 * recreation and copying the path. Each test calls launch() first, since it sets the showHidden
 * preference and the permissions the activity reads when it is built; list() idles the main looper
 * before every read so pending loads have landed.
 */
package explorer.base.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import explorer.base.filesystem.FileItem;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.DocumentReader;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;
import filebrowser.filemanager.file.folder.app.utils.OpenMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileListFragmentTest {
    File root;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * A storage folder: a/b, a/pic2.png, .secret, notes.txt, pic1.jpg; listings run at once.
     */
    @Before
    public void makeFolder() throws Exception {
        // Listing tasks run inline on the calling thread, so one looper idle settles a refresh.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        root = new File(EmailUtils.getStoragePath(), "d1");
        new File(root, "a/b").mkdirs();
        // The leading dot makes .secret the one hidden entry; a/pic2.png puts a picture one level
        // down.
        for (String name : new String[]{".secret", "notes.txt", "pic1.jpg", "a/pic2.png"}) new File(root, name).createNewFile();
    }

    private void launch(boolean showHidden) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // commit() writes synchronously, so the setting is in place before the activity is
        // created.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("showHidden", showHidden).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private FileListFragment list() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFileListFragment();
    }

    private String names() {
        List<String> names = new ArrayList<>();
        for (FileItem item : list().getItems()) names.add(item.getName());
        return String.join(",", names);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(String name) {
        List<FileItem> items = list().getItems();
        for (int i = 0; i < items.size(); i++) {
            // The list is a GridView in both views; the row index is found by name because folders
            // sort before files.
            if (items.get(i).getName().equals(name)) ((GridView) list().getView()).performItemClick(null, i, 0);
        }
    }

    private void menu(int id, int choice) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        // Picks row number choice in the dialog the menu item opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }

    private void back() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browseFromHomeOpenAFileAndBackToTheRoot() {
        launch(false);
        ((ListView) activity.getCurrentFragment().getView()).performItemClick(null, 0, 0);
        tap("d1");
        assertEquals("a,notes.txt,pic1.jpg", names());
        assertEquals(root.getPath(), text(R.id.fullpath));
        // Counts only shown entries: a as the folder, notes.txt and pic1.jpg as the files, with
        // .secret left out.
        assertEquals("1 folders and 2 files", text(R.id.pathname));

        tap("notes.txt");
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentReader.class.getName(), reader.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(root, "notes.txt")), reader.getData());

        tap("a");
        assertEquals("b,pic2.png", names());
        // The two backs climb from a to d1, then from d1 to the storage root.
        back();
        back();
        assertEquals(EmailUtils.getStoragePath(), list().getCurrentPath());
        // At the storage root back leaves the list for the page before it.
        back();
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
    }

    @Test
    public void hiddenEntriesShowOnlyWhenAskedButTheDialogListsThem() {
        launch(true);
        activity.openPath("d1", root.getPath(), false);
        // With hidden entries shown, .secret sorts among the files by name, '.' before 'n'.
        assertEquals("a,.secret,notes.txt,pic1.jpg", names());
        // The field is changed directly and a refresh reloads, dropping .secret without a
        // relaunch.
        activity.showHidden = false;
        list().refresh();
        assertEquals("a,notes.txt,pic1.jpg", names());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.hiddenitems));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The hidden items dialog still lists .secret, and choosing it starts an activity on that
        // file.
        assertEquals(".secret", shadowOf(activity).getNextStartedActivity().getData().getLastPathSegment());
    }

    @Test
    public void drawerCodesCollectFromTheWholeStorage() {
        launch(false);
        activity.helper.drawer.a(62L, true);
        // After the first drawer call the list switches to BUCKET_IMAGE and gathers pictures from
        // both d1 and its subfolder a.
        assertEquals(OpenMode.BUCKET_IMAGE, list().getOpenMode());
        assertEquals("pic1.jpg,pic2.png", names());
        activity.helper.drawer.a(53L, true);
        assertEquals("notes.txt", names());
        // Such a collection puts a title on the path line instead of a folder path.
        assertEquals("Documents", text(R.id.fullpath));
    }

    @Test
    public void sortAndViewAreKeptPerPath() {
        launch(false);
        activity.openPath("d1", root.getPath(), false);
        list();
        menu(R.id.sortby, 1);
        menu(R.id.view, 1);
        // Sort choice 1 puts pic1.jpg before notes.txt, after the folder; view choice 1 is a
        // 3-column grid.
        assertEquals("a,pic1.jpg,notes.txt", names());
        assertEquals(3, ((GridView) list().getView()).getNumColumns());

        tap("a");
        assertEquals(1, ((GridView) list().getView()).getNumColumns());
        // Folder a starts from its own state, one column and ascending order, not from d1's.
        assertEquals("ASC", list().pathState.sortDirection);
        back();
        // Back restores d1's chosen order and grid, so the state is kept per path.
        assertEquals("a,pic1.jpg,notes.txt", names());
        assertEquals(3, ((GridView) list().getView()).getNumColumns());
    }

    /** A recreated screen (a rotation) lists the same nested folder in the same view and order. */
    @Test
    public void folderViewAndSortSurviveRecreation() throws Exception {
        new File(root, "a/x.txt").createNewFile();
        launch(false);
        activity.openPath("d1", root.getPath(), false);
        tap("a");
        menu(R.id.sortby, 1);
        menu(R.id.view, 1);
        assertEquals("b,x.txt,pic2.png", names());
        // recreate() builds a new activity, so the field must be fetched again.
        controller.recreate();
        activity = controller.get();
        assertEquals(new File(root, "a").getPath(), list().getCurrentPath());
        assertEquals("b,x.txt,pic2.png", names());
        // The nested path, the sort order and the 3 columns all come back after recreation.
        assertEquals(3, ((GridView) list().getView()).getNumColumns());
    }

    @Test
    public void longPressOnThePathLineCopiesThePath() {
        launch(false);
        activity.openPath("d1", root.getPath(), false);
        list();
        activity.findViewById(R.id.fullpath).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A long press on the path line puts the full path on the clipboard and confirms with a
        // toast.
        assertEquals(root.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.path_copied_to_clipboard), ShadowToast.getTextOfLatestToast());
    }
}
