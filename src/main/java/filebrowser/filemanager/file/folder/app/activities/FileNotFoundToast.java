/*
 * Runnable posted by DocumentLoadTask when writing throws StreamNotFoundException. It shows a
 * short file-not-found toast, built from the reader's context and that context's resources.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.content.Context;
import android.widget.Toast;

import filebrowser.filemanager.file.folder.app.R;

class FileNotFoundToast implements Runnable {
    final DocumentLoadTask task;

    FileNotFoundToast(DocumentLoadTask documentLoadTask) {
        this.task = documentLoadTask;
    }

    @Override
    public void run() {
        Context context = this.task.reader.context;
        Toast.makeText(context, context.getResources().getString(R.string.error_file_not_found), Toast.LENGTH_SHORT).show();
    }
}
