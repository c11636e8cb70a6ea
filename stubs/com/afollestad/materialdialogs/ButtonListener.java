// Part of the dialog library stand-in: passes button taps to the ButtonCallback.
package com.afollestad.materialdialogs;

import android.content.DialogInterface;

/**
 * Positive goes to callback.d, negative to callback.b; nothing without a callback.
 */
class ButtonListener implements DialogInterface.OnClickListener {
    private final MaterialDialog dialog;
    private final MaterialDialog.ButtonCallback callback;

    ButtonListener(MaterialDialog dialog, MaterialDialog.ButtonCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface unused, int which) {
        if (callback == null) return;
        if (which == DialogInterface.BUTTON_POSITIVE) callback.d(dialog);
        else if (which == DialogInterface.BUTTON_NEGATIVE) callback.b(dialog);
    }
}
