/*
 * Runnable posted by DocumentLoadTask when writing throws IOException. It shows a short I/O error
 * toast, built from the reader's context and its resources.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.content.Context;
import android.widget.Toast;

import filebrowser.filemanager.file.folder.app.R;

class IoErrorToast implements Runnable {
    final DocumentLoadTask task;

    IoErrorToast(DocumentLoadTask documentLoadTask) {
        this.task = documentLoadTask;
    }

    @Override
    public void run() {
        Context context = this.task.reader.context;
        Toast.makeText(context, context.getResources().getString(R.string.error_io), Toast.LENGTH_SHORT).show();
    }
}
