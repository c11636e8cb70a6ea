/*
 * Observes the result of a PIN lookup to open the lock screen. A null result is ignored and an
 * error shows a cannot-get-PIN toast. Otherwise the Boolean result is passed to showLockScreen
 * with the owner's login, forgot and create listeners.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.example.lockscreen.security.SecurityResult;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;

class PinStatusObserver implements Observer<SecurityResult<Boolean>> {
    final MainSettingsHelper owner;

    PinStatusObserver(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public void onChanged(SecurityResult<Boolean> result) {
        if (result == null) {
            return;
        }
        if (result.getError() != null) {
            Toast.makeText(AppConfig.getInstance(), owner.activity.getResources().getString(R.string.cannot_get_pin), Toast.LENGTH_SHORT).show();
            return;
        }
        owner.showLockScreen(result.getResult().booleanValue(), owner.loginListener, owner.forgotListener, owner.createListener);
    }
}
