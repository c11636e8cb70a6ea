/*
 * Closes the AlertDialog it was built with whenever the attached view is clicked, so a button can
 * dismiss its own dialog.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MainSettingsHelper owner;
    final AlertDialog dialog;

    DismissDialogListener(MainSettingsHelper settingsHelper, AlertDialog alertDialog) {
        this.owner = settingsHelper;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
