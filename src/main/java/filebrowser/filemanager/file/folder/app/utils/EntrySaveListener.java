/*
 * Turns OK in the entry edit dialog into SaveCallback.onSaved with the trimmed name and path; the
 * dialog closes either way, so an empty field drops the edit.
 */
package filebrowser.filemanager.file.folder.app.utils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * OK of the entry edit dialog: reports the name and path, unless either is empty.
 */
class EntrySaveListener implements DialogInterface.OnClickListener {
    private final EditText nameInput, pathInput;
    private final BookUtils.SaveCallback callback;

    EntrySaveListener(EditText nameInput, EditText pathInput, BookUtils.SaveCallback callback) {
        this.nameInput = nameInput;
        this.pathInput = pathInput;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimming first makes a field of only spaces count as empty, so "  " saves nothing.
        String name = nameInput.getText().toString().trim(), path = pathInput.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(path)) callback.onSaved(name, path);
    }
}
