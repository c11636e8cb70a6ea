/*
 * Runnable posted by DocumentLoadTask when writing throws RootNotPermittedException. It shows a
 * short root-failure toast, built from the reader's context resources.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.content.Context;
import android.widget.Toast;

import filebrowser.filemanager.file.folder.app.R;

class RootFailureToast implements Runnable {
    final DocumentLoadTask task;

    RootFailureToast(DocumentLoadTask documentLoadTask) {
        this.task = documentLoadTask;
    }

    @Override
    public void run() {
        Context context = this.task.reader.context;
        Toast.makeText(context, context.getResources().getString(R.string.root_failure), Toast.LENGTH_SHORT).show();
    }
}
