/*
 * Validates the address typed into a recovery-email dialog. Empty input and malformed input each
 * show their own message in the error view and leave the dialog open. Only a valid address is
 * stored, gets the recovery code sent to it and closes the dialog.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

class EmailDialogOkListener implements View.OnClickListener {
    final MainSettingsHelper owner;
    final EditText emailInput;
    final TextView errorView;
    final String recoveryCode;
    final AlertDialog dialog;

    EmailDialogOkListener(MainSettingsHelper settingsHelper, EditText text, TextView view, String recoveryCode, AlertDialog alertDialog) {
        owner = settingsHelper;
        emailInput = text;
        errorView = view;
        this.recoveryCode = recoveryCode;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Empty text is checked first, so a blank field gets the missing-email message rather than
        // the invalid-format one.
        if (TextUtils.isEmpty(emailInput.getText().toString())) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(R.string.error_email);
        } else if (!EmailUtils.isValidEmail(emailInput.getText().toString())) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(R.string.error_email_inn);
        } else {
            // Saved under "forgot_email_id" so a later forgot-password request can send without
            // asking again.
            AppConfig.getInstance().getPrefs().putString("forgot_email_id", emailInput.getText().toString());
            owner.sendRecoveryEmail(emailInput.getText().toString(), recoveryCode);
            dialog.dismiss();
        }
    }
}
