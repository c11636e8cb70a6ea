/*
 * Starts PIN recovery by reading the recovery code from SecureStorage. If an address is saved
 * under "forgot_email_id", the code is sent there; otherwise the email dialog opens to ask for
 * one.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.text.TextUtils;
import android.widget.Toast;

import c.d.a.a.l.a_2;

import e.a.a.a.a.d.ha;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.SecureStorage;

class ForgotPasswordEmailCallback implements a_2 {
    final MainSettingsHelper owner;

    ForgotPasswordEmailCallback(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public void a() {
        String email = AppConfig.getInstance().getPrefs().getString("forgot_email_id");
        // Any exception while reading the code, sending it or showing the dialog ends in a short
        // unable-to-process toast.
        try {
            String recoveryCode = SecureStorage.getRecoveryCode(AppConfig.getInstance());
            if (!TextUtils.isEmpty(email)) {
                owner.sendRecoveryEmail(email, recoveryCode);
            } else {
                owner.showEmailDialog(recoveryCode);
            }
        } catch (Exception e) {
            Toast.makeText(owner.activity, ha.b(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
        }
    }
}
