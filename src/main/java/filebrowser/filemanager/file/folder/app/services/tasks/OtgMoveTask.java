package filebrowser.filemanager.file.folder.app.services.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;

import explorer.base.filesystem.FileItem;
import explorer.base.fragments.FileListFragment;
import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.utils.OpenMode;

/**
 * Moves local items into the "otg:/" folder given to execute: each is copied into the USB drive's document tree
 * and its source deleted once copied; an item that fails stays where it was. Then the list (in mode, OTG) is
 * refreshed, with a toast when an item failed. The result is the number of failed items.
 */
public class OtgMoveTask extends AsyncTask<String, Void, Integer> {
    private final ArrayList<FileItem> items;
    private final FileListFragment fragment;
    private final Context context;

    public OtgMoveTask(ArrayList<FileItem> items, FileListFragment fragment, FragmentActivity activity, OpenMode mode) {
        this.items = items;
        this.fragment = fragment;
        // The application context outlives the activity, so the task keeps no activity and can
        // still toast after it closes.
        this.context = activity.getApplicationContext();
    }

    @Override
    protected Integer doInBackground(String... paths) {
        Uri folder = FileTransfers.resolveOtg(context, paths[0]);
        int failed = 0;
        for (FileItem item : items) {
            try {
                File src = new File(item.getPath());
                // Throws on any failure, so the source is deleted only after a full copy.
                FileTransfers.copyToOtg(context.getContentResolver(), src, folder);
                // A source that cannot be deleted counts as failed, even though the copy now
                // exists on the drive.
                if (!FileTransfers.delete(src)) failed++;
            } catch (Exception e) {
                failed++;
            }
        }
        return failed;
    }

    @Override
    protected void onPostExecute(Integer failed) {
        // The fragment may be gone by the time the task ends.
        if (fragment.isAdded()) fragment.refresh();
        if (failed > 0) Toast.makeText(context, context.getString(R.string.paste_failed, failed), Toast.LENGTH_SHORT).show();
    }
}
