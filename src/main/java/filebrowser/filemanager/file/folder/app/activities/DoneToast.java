/*
 * Runnable that shows a short toast with the done string. The string is looked up through the
 * reader, and the toast is shown with the reader's context field.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.content.Context;
import android.widget.Toast;

import filebrowser.filemanager.file.folder.app.R;

class DoneToast implements Runnable {
    final DocumentReader reader;

    DoneToast(DocumentReader documentReader) {
        this.reader = documentReader;
    }

    @Override
    public void run() {
        Context context = this.reader.context;
        Toast.makeText(context, this.reader.getString(R.string.done), Toast.LENGTH_SHORT).show();
    }
}
