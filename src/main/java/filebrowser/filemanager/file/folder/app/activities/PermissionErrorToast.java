/*
 * Runnable posted by DocumentLoadTask when writing throws SecurityException. It joins the
 * permission string, a single space and the error string into one message and shows it as a short
 * toast with the reader's context.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.content.Context;
import android.widget.Toast;

import filebrowser.filemanager.file.folder.app.R;

class PermissionErrorToast implements Runnable {
    final DocumentLoadTask task;

    PermissionErrorToast(DocumentLoadTask documentLoadTask) {
        this.task = documentLoadTask;
    }

    @Override
    public void run() {
        Context context = this.task.reader.context;
        StringBuilder sb = new StringBuilder();
        sb.append(this.task.reader.context.getString(R.string.permission));
        sb.append(" ");
        sb.append(this.task.reader.getString(R.string.error));
        Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
    }
}
