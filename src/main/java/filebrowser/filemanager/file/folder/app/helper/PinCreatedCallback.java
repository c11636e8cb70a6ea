/*
 * Runs when a new PIN is created. It shows a pin-created toast, then stores the PIN and its
 * recovery code through SecureStorage with the application context.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.widget.Toast;

import c.d.a.a.l.b_2;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.SecureStorage;

class PinCreatedCallback implements b_2 {
    final MainSettingsHelper owner;

    PinCreatedCallback(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public void a(String code, String recoveryCode) {
        Toast.makeText(AppConfig.getInstance(), owner.activity.getResources().getString(R.string.pin_created), Toast.LENGTH_SHORT).show();
        SecureStorage.saveCode(AppConfig.getInstance(), code);
        // This stored recovery code is what ForgotPasswordEmailCallback later reads and sends.
        SecureStorage.saveRecoveryCode(AppConfig.getInstance(), recoveryCode);
    }
}
