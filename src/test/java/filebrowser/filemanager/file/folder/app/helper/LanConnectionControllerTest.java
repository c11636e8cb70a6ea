package filebrowser.filemanager.file.folder.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import explorer.base.drawer.PathDrawerItem;
import explorer.base.fragments.FileListFragment;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.utils.OpenMode;

import java.net.InetAddress;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanConnectionControllerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    MainActivity activity;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lan_scan_address", "127.0.0.1").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the page from the drawer and lets its scan finish. */
    private LanConnectionController openPage() throws Exception {
        activity.helper.drawer.a(58L, true);
        shadowOf(Looper.getMainLooper()).idle();
        LanConnectionController page = (LanConnectionController) activity.getCurrentFragment();
        page.scanThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private View row(LanConnectionController page, int id) {
        RecyclerView list = page.getView().findViewById(R.id.lan_hosts);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.call();
    }

    /** Waits for the file list to show the entry; its position, or -1. */
    private int find(String name) throws Exception {
        int[] found = {-1};
        waitFor(() -> {
            FileListFragment files = activity.getFileListFragment();
            for (int i = 0; files != null && i < files.getItems().size(); i++) {
                if (files.getItems().get(i).getName().equals(name)) found[0] = i;
            }
            return found[0] >= 0;
        });
        return found[0];
    }

    @Test
    public void scanConnectEditAndFavourite() throws Exception {
        Process smbd = Samba.start(tmp.getRoot());
        try {
            LanConnectionController page = openPage();
            assertEquals(1, page.hosts.size());
            assertEquals("127.0.0.1", text(row(page, R.id.secondLine)));
            String name = InetAddress.getByAddress(new byte[]{127, 0, 0, 1}).getHostName();
            assertEquals(name, text(row(page, R.id.firstline)));

            row(page, R.id.edit_smb_connection).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.connection_name)).setText("Office");
            ((EditText) dialog.findViewById(R.id.connection_user)).setText("ana");
            ((EditText) dialog.findViewById(R.id.connection_password)).setText("p@ss/w0rd");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            row(page, R.id.fav).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            boolean inDrawer = false;
            for (c.h.d.d.a.c_2 item : activity.helper.drawer.c()) {
                inDrawer |= item instanceof PathDrawerItem && "Office".equals(((PathDrawerItem) item).getName());
            }
            assertTrue(inDrawer);

            // The saved user, with reserved characters in the password (unknown to Samba, so a guest),
            // opens the host's shares, then a share.
            row(page, R.id.host_card).performClick();
            int share = find("share");
            FileListFragment files = activity.getFileListFragment();
            ((AdapterView<?>) files.getView()).performItemClick(null, share, 0);
            assertTrue(find("a.txt") >= 0 && find("docs") >= 0);
            assertEquals(OpenMode.SMB, files.getOpenMode());
            assertEquals("smb://ana:p%40ss%2Fw0rd@127.0.0.1/share/", files.getCurrentPath());
            assertEquals("smb://127.0.0.1/share/", text(activity.findViewById(R.id.fullpath)));

            // Reopened, the page lists the saved host once, with its name and star.
            page = openPage();
            assertEquals(1, page.hosts.size());
            assertEquals("Office(" + name + ")", text(row(page, R.id.firstline)));
            assertTrue(page.hosts.get(0).isFav());
        } finally {
            Samba.stop(smbd);
        }
    }

    @Test
    public void nothingFoundShowsEmptyState() throws Exception {
        LanConnectionController page = openPage();
        assertEquals(0, page.hosts.size());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.lan_empty).getVisibility());
        assertEquals(R.drawable.process, shadowOf(page.emptyImage.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.no_lan_process), text(page.emptyText));
    }
}
