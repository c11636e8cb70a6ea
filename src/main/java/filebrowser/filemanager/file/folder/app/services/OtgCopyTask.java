package filebrowser.filemanager.file.folder.app.services;

import android.app.Service;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import explorer.base.filesystem.FileItem;
import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.services.tasks.FileTransfers;

/**
 * FileCopyService's work for one start: copies the items into the "otg:/" folder given to execute, toasts
 * done or how many failed, and stops the service unless a later start is still running.
 */
class OtgCopyTask extends AsyncTask<String, Void, Integer> {
    private final Service service;
    private final ArrayList<FileItem> items;
    private final int startId;

    OtgCopyTask(Service service, ArrayList<FileItem> items, int startId) {
        this.service = service;
        this.items = items;
        this.startId = startId;
    }

    @Override
    protected Integer doInBackground(String... paths) {
        // May be null when no tree is granted or a folder is missing. Every copy error below is
        // caught and counted.
        Uri folder = FileTransfers.resolveOtg(service, paths[0]);
        int failed = 0;
        for (FileItem item : items) {
            try {
                FileTransfers.copyToOtg(service.getContentResolver(), new File(item.getPath()), folder);
            } catch (Exception e) {
                // Any exception counts the whole item as failed, even when part of a folder tree
                // was already written.
                failed++;
            }
        }
        return failed;
    }

    @Override
    protected void onPostExecute(Integer failed) {
        Toast.makeText(service, failed == 0 ? service.getString(R.string.done)
                : service.getString(R.string.paste_failed, failed), Toast.LENGTH_SHORT).show();
        // stopSelf(startId) stops only if this was the latest start, so an earlier task ending
        // does not stop a later copy.
        service.stopSelf(startId);
    }
}
