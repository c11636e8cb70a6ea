/*
 * Drives MainActivity's install-permission request under Robolectric. Storage is granted up front
 * and the rationale flag for INSTALL is set to true, so requestInstallPermission first shows a
 * MaterialDialog instead of asking the system. The test clicks the dialog's buttons and passes
 * results straight to onRequestPermissionsResult. An AtomicInteger counts how many times the
 * waiting callback runs, which is how the test checks that only a grant delivered to the same
 * screen runs it.
 */
package filebrowser.filemanager.file.folder.app.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BasePermissionActivityTest {
    /**
     * Written as a literal string; the same name is given to the shadow package manager and
     * expected in the recorded request.
     */
    private static final String INSTALL = "android.permission.REQUEST_INSTALL_PACKAGES";

    /**
     * The rationale dialog asks first; grant runs the waiting callback once, a denial nothing, and
     * a grant that reaches a screen recreated meanwhile nothing either.
     */
    @Test
    public void installPermissionAsksWithRationaleAndRunsCallbackOnGrant() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With rationale on, the request has to go through the dialog. The null last-requested
        // permission below confirms that nothing reached the system before the positive click.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(INSTALL, true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        AtomicInteger granted = new AtomicInteger();

        // The callback is granted::incrementAndGet, so the counter is the only record of how many
        // times it ran.
        main.requestInstallPermission(granted::incrementAndGet);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).getLastRequestedPermission());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // The positive button is what issues the system request, and for INSTALL alone.
        assertArrayEquals(new String[]{INSTALL}, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        // -1 is PERMISSION_DENIED, so the count stays 0. The grant that follows (0,
        // PERMISSION_GRANTED) raises it to 1, so the callback was still waiting after the denial.
        main.onRequestPermissionsResult(1, new String[]{INSTALL}, new int[]{-1});
        assertEquals(0, granted.get());
        main.onRequestPermissionsResult(1, new String[]{INSTALL}, new int[]{0});
        assertEquals(1, granted.get());

        main.requestInstallPermission(granted::incrementAndGet);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog without a request, and this callback never runs.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());

        // recreate builds a new MainActivity. A grant delivered to it leaves the count at 1, so
        // the callback from before recreation does not run there.
        screen.recreate();
        screen.get().onRequestPermissionsResult(1, new String[]{INSTALL}, new int[]{0});
        assertEquals(1, granted.get());
    }
}
