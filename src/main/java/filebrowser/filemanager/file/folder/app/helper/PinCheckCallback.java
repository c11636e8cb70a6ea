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
        // The hidden cabinet path is set before it is opened, so the unlocked cabinet shows.
        owner.activity.pendingPath = "11";
        owner.openPendingFile(true);
    }

    @Override
    public void b() {
        Toast.makeText(AppConfig.getInstance(), owner.activity.getResources().getString(R.string.pin_failed), Toast.LENGTH_SHORT).show();
    }
}
