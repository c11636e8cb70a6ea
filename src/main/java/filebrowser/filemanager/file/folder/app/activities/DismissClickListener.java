/*
 * Click listener that only dismisses the MaterialDialog it was built with; BasePermissionActivity
 * attaches it to the install-permission dialog's negative button.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    public DismissClickListener(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
