package filebrowser.filemanager.file.folder.app.services.tasks;

import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import explorer.base.fragments.FileListFragment;
import filebrowser.filemanager.file.folder.app.R;

/**
 * Unpacks the archive given to execute into the folder of the file list under the archive viewer (the archive's
 * own folder when there is no local list under it), then refreshes that list and toasts done or failed.
 */
public class ExtractTask extends AsyncTask<File, Void, Boolean> {
    private final FragmentActivity activity;
    private FileListFragment list;
    private File folder;

    public ExtractTask(FragmentActivity activity) {
        this.activity = activity;
        // When there are several FileListFragments, the last one found is used.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileListFragment) list = (FileListFragment) f;
        }
        // Read here on the creating thread, before the background work starts.
        if (list != null) folder = new File(list.getCurrentPath());
    }

    @Override
    protected Boolean doInBackground(File... archives) {
        // Falls back to the archive's own folder when no list was found or the list's path is not
        // a local folder.
        return FileTransfers.unzip(archives[0], folder != null && folder.isDirectory() ? folder : archives[0].getParentFile());
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        // The list may have been removed while unpacking; then the refresh is skipped.
        if (list != null && list.isAdded()) list.refresh();
        Toast.makeText(activity, ok ? R.string.done : R.string.extract_failed, Toast.LENGTH_SHORT).show();
    }
}
