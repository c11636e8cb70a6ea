/*
 * Shared base for screens that need external storage write access. On Android 6 and later,
 * onCreate checks that access and, when it is missing, requests it through EasyPermissions with an
 * ActivityRestarter as the pending callback, so the screen relaunches itself once access is
 * granted. System results come back through onRequestPermissionsResult: request code 1, used for
 * the package-install permission, is dispatched to a callback slot here, and every other code goes
 * to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied. The class also owns
 * a progress dialog and copies the root-mode preference into a static flag.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ext.app.common.core.base.ui.ResourceUtils;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.ui.dialogs.DialogFactory;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;
import filebrowser.filemanager.file.folder.app.utils.PathTableUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BasePermissionActivity extends BaseAppActivity implements EasyPermissions.PermissionCallbacks, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Default shared preferences, assigned in onCreate; null until then.
     */
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;
    /**
     * Static, so one value is shared by every instance; each onCreate overwrites it from the
     * "rootmode" preference, with false as the default.
     */
    public static boolean rootMode;
    /**
     * Callbacks indexed by request code. With two slots only codes 0 and 1 can be stored; any
     * other code passed to requestPermissionWithRationale throws ArrayIndexOutOfBoundsException.
     */
    private BasePermissionCallback[] permissionCallbacks = new BasePermissionCallback[2];
    /**
     * Run by onPermissionsGranted. It is not cleared after running, so a later grant delivered
     * through EasyPermissions runs it again.
     */
    public SplashActivity.SplashPermissionCallback pendingCallback;

    /**
     * True only for a single granted result. An empty array, as delivered when the request is
     * interrupted, gives false, and so does a denial.
     */
    private boolean isGranted(int[] grantResults) {
        return grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public interface BasePermissionCallback {
        void onGranted();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a permanent denial the system no longer shows the prompt, so the user is sent to
        // the app settings screen instead and this screen stays open.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            exitWithPermissionError();
        }
    }


    public void checkPermissionThen(SplashActivity.SplashPermissionCallback callback) {
        // Stored before checking so that onPermissionsGranted() can run it later. It runs
        // immediately only when the permission is already held.
        this.pendingCallback = callback;
        if (checkPermission()) {
            if (callback != null) {
                callback.onPermissionGranted();
            }
        }


    }

    /**
     * The dialog is only a rationale: it appears only if the system says one should be shown.
     * Otherwise the install permission is requested straight away under code 1, so the result
     * takes the slot-1 path in onRequestPermissionsResult.
     */
    public void requestInstallPermission(BasePermissionCallback basePermissionCallback) {
        MaterialDialog dialog = DialogFactory.createDialog(this, R.string.grant_apkinstall_permission, R.string.grantper, R.string.grant, R.string.cancel);
        TextView negativeButton = dialog.getActionButton(DialogAction.NEGATIVE);
        negativeButton.setOnClickListener(new DismissClickListener(dialog));
        // Not cancelable, so only its buttons close it; the negative one dismisses it without
        // requesting anything.
        dialog.setCancelable(false);
        requestPermissionWithRationale("android.permission.REQUEST_INSTALL_PACKAGES", 1, dialog, basePermissionCallback);
    }

    /**
     * Called by PermissionClickListener from the rationale dialog's positive button. It starts the
     * system request, then closes the dialog.
     */
    public void grantPermissionFromDialog(String permission, int requestCode, MaterialDialog dialog, View view) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        dialog.dismiss();
    }

    /**
     * The callback is stored before branching, so whichever route starts the request, the result
     * finds it in the slot for requestCode. When a rationale is due, nothing is requested until
     * the positive button is tapped; a negative tap leaves the callback stored but not run.
     */
    public void requestPermissionWithRationale(String permission, int requestCode, MaterialDialog dialog, BasePermissionCallback basePermissionCallback) {
        this.permissionCallbacks[requestCode] = basePermissionCallback;
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new PermissionClickListener(this, permission, requestCode, dialog));
            dialog.show();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Every subclass runs on the context returned by AppConfig.contextWrapper.wrap instead of
        // the raw base context.
        super.attachBaseContext(AppConfig.contextWrapper.wrap(context));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Acts only when checkPermissionThen has stored a callback. Write access is checked again
        // because this is called for whatever permissions were granted; if it is still missing,
        // the screen closes with the permission toast.
        if (this.pendingCallback != null) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                this.pendingCallback.onPermissionGranted();
            else
                exitWithPermissionError();
        }
    }

    /**
     * Returns true at once when write access is held. Otherwise it starts a request with code 101
     * and returns false, and the outcome arrives later. Because 101 is not 1, that result is
     * routed through EasyPermissions.
     */
    @AfterPermissionGranted(101)
    public boolean checkPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        }
        EasyPermissions.requestPermissions(this, getString(R.string.external_permission), 101, perms);
        return false;
    }

    public void showProgressDialog(String title) {
        // Does nothing before onCreate has created the dialog. Each call resets it to an
        // indeterminate spinner that taps outside it cannot dismiss.
        if (this.progressDialog != null) {
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setTitle(title);
            this.progressDialog.setMessage(ResourceUtils.getString(R.string.please_wait));
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog exists or when it is not showing.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public void exitWithPermissionError() {
        Toast.makeText(this, R.string.external_permission, Toast.LENGTH_SHORT).show();
        // super.finish() bypasses any finish() override in a subclass.
        super.finish();
    }

    public final String getStoragePath() {
        return EmailUtils.getStoragePath();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created before the permission step, so showProgressDialog has a dialog to work with from
        // here on.
        this.progressDialog = new ProgressDialog(this);
        // Below Android 6 permissions are granted at install time, so no runtime check is made.
        // When EmailUtils reports no storage permission, a later grant finishes this screen and
        // starts it again with the same intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !EmailUtils.hasStoragePermission(this)) {
            checkPermissionThen(new ActivityRestarter(this));
        }
        // The request above does not block, so these lines run whether or not access was granted.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        rootMode = this.preferences.getBoolean("rootmode", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs whenever any screen derived from this class is destroyed, not only the last one.
        PathTableUtils.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is handled only here and never reaches EasyPermissions. A denial is ignored. A
        // grant runs slot 1 once and then clears it; the slot is empty in a screen recreated
        // while the request was open.
        if (requestCode == 1) {
            if (isGranted(grantResults)) {
                BasePermissionCallback basePermissionCallback = this.permissionCallbacks[1];
                if (basePermissionCallback != null) basePermissionCallback.onGranted();
                this.permissionCallbacks[1] = null;
                return;
            }
            return;
        }
        // Every other code, including 101 from checkPermission, is decoded by EasyPermissions. It
        // then calls onPermissionsGranted or onPermissionsDenied, plus any @AfterPermissionGranted
        // method for that code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
