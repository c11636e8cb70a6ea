package filebrowser.filemanager.file.folder.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import filebrowser.filemanager.file.folder.app.R;

/**
 * The dialog that edits a bookmark or server entry's name and path.
 */
public class EntryEditDialog {
    /** Shows the entry filled in; OK reports the edited name and path through callback.onSaved. */
    public static void show(Context context, String name, String path, BookUtils.SaveCallback callback) {
        // Inflated without a parent; setView attaches it to the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.entry_edit, null);
        EditText nameInput = view.findViewById(R.id.entry_name);
        EditText pathInput = view.findViewById(R.id.entry_path);
        nameInput.setText(name);
        pathInput.setText(path);
        // Cancel has no listener, so it only closes. OK goes through EntrySaveListener, which
        // trims both fields and drops an empty name or path.
        new AlertDialog.Builder(context)
                .setTitle(R.string.edit_entry)
                .setView(view)
                .setPositiveButton(R.string.ok, new EntrySaveListener(nameInput, pathInput, callback))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
