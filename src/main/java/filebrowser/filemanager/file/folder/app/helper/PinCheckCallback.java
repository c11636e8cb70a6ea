package filebrowser.filemanager.file.folder.app.helper;

import android.widget.Toast;

import c.d.a.a.l.c_2;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;

/**
 * Result of PIN entry: success unlocks, failure only shows a toast.
 */
class PinCheckCallback implements c_2 {
    final MainSettingsHelper owner;

    PinCheckCallback(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public void a() {
        // The lock state is set before the helper is told, so it sees the unlocked state.
        owner.activity.lockState = "11";
        owner.activity.settingsHelper.onPinVerified(true);
    }

    @Override
    public void b() {
        Toast.makeText(AppConfig.getInstance(), owner.activity.getResources().getString(R.string.pin_failed), 0).show();
    }
}
