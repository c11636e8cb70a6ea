/*
 * Positive-button listener for a permission rationale dialog. It carries the permission name,
 * request code and dialog, and on click hands them to
 * BasePermissionActivity.grantPermissionFromDialog, which starts the system request and dismisses
 * the dialog. The request code is kept so the result reaches the callback slot stored under that
 * code.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class PermissionClickListener implements View.OnClickListener {
    private final BasePermissionActivity activity;
    private final MaterialDialog dialog;
    private final String permission;
    private final int requestCode;

    public PermissionClickListener(BasePermissionActivity basePermissionActivity, String permission, int requestCode, MaterialDialog materialDialog) {
        this.activity = basePermissionActivity;
        this.permission = permission;
        this.requestCode = requestCode;
        this.dialog = materialDialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.grantPermissionFromDialog(this.permission, this.requestCode, this.dialog, view);
    }
}
