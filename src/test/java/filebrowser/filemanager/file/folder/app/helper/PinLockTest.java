package filebrowser.filemanager.file.folder.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import explorer.base.fragments.FileListFragment;
import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.SecureStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PinLockTest {
    private Process relay;
    private File outbox;
    private MainActivity activity;

    @Before
    public void startRelay() throws Exception {
        outbox = Files.createTempDirectory("outbox").toFile();
        relay = new ProcessBuilder("python3", "stubs/mail-relay/relay.py", "--port", "0", "--outbox", outbox.getPath()).start();
        String port = new BufferedReader(new InputStreamReader(relay.getInputStream())).readLine().trim();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enabledisable", true)
                .putString("mail_relay_url", "http://127.0.0.1:" + port + "/email.php?").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopRelay() {
        relay.destroy();
        for (File mail : outbox.listFiles()) mail.delete();
        outbox.delete();
    }

    /** Opens the hidden cabinet through its drawer item and returns the lock screen's view. */
    private View openCabinet() {
        for (c.h.d.d.a.c_2 item : activity.helper.drawer.c()) {
            if (item.a() == 11L) activity.helper.handleDrawerItemClick(item);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Fragment lock = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(lock instanceof c.d.a.a.l);
        return lock.getView();
    }

    private void enter(View lock, String pin) {
        ((EditText) lock.findViewById(android.R.id.input)).setText(pin);
        lock.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertToast(int res) {
        assertEquals(activity.getString(res), ShadowToast.getTextOfLatestToast());
    }

    /** Lets the main looper run until the toast shows (the relay answers on another thread), at most 10 s. */
    private void waitForToast(int res) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.getString(res).equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertToast(res);
    }

    @Test
    public void pinIsSetUpThenUnlocksTheCabinetAndForgotMailsTheRecoveryCode() throws Exception {
        enter(openCabinet(), "1234");
        assertToast(R.string.pin_created);

        enter(openCabinet(), "9999");
        assertToast(R.string.pin_failed);
        enter(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView(), "1234");
        Fragment cabinet = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(cabinet instanceof FileListFragment);
        assertTrue(((FileListFragment) cabinet).hiddenFolder);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());

        openCabinet().findViewById(android.R.id.button3).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.input_email);
        TextView error = dialog.findViewById(R.id.error);
        View ok = dialog.findViewById(R.id.tv_create);
        ok.performClick();
        assertEquals(activity.getString(R.string.error_email), error.getText().toString());
        email.setText("not an address");
        ok.performClick();
        assertEquals(activity.getString(R.string.error_email_inn), error.getText().toString());
        email.setText("me@example.com");
        ok.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("me@example.com", AppConfig.getInstance().getPrefs().getString("forgot_email_id"));
        waitForToast(R.string.email_sent);
        File[] mails = outbox.listFiles();
        assertEquals(1, mails.length);
        String mail = new String(Files.readAllBytes(mails[0].toPath()));
        assertTrue(mail.contains("To: me@example.com"));
        assertTrue(mail.contains(SecureStorage.getRecoveryCode(activity)));
    }

    @Test
    public void savedAddressSkipsTheDialogAndARelayFailureIsToasted() throws Exception {
        enter(openCabinet(), "1234");
        AppConfig.getInstance().getPrefs().putString("forgot_email_id", "me@example.com");
        relay.destroy();
        relay.waitFor();
        openCabinet().findViewById(android.R.id.button3).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        waitForToast(R.string.unable_to_process_request);
        assertEquals(0, outbox.listFiles().length);
    }
}
