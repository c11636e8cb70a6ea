package explorer.base.fragments;

import android.content.Context;
import android.os.AsyncTask;

import explorer.base.filesystem.FileItem;
import explorer.base.filesystem.StorageFile;

import java.util.ArrayList;

/**
 * Reads a folder's entries off the main thread, after making a new entry in it when newName is
 * set, and hands them to the list (null when the folder could not be read).
 */
class ListTask extends AsyncTask<Void, Void, ArrayList<FileItem>> {
    final FileListFragment list;
    final StorageFile file;
    final Context context;
    final String newName;
    final boolean folder;
    boolean failed;

    ListTask(FileListFragment list, StorageFile file, String newName, boolean folder) {
        this.list = list;
        this.file = file;
        this.context = list.requireContext().getApplicationContext();
        this.newName = newName;
        this.folder = folder;
    }

    @Override
    protected ArrayList<FileItem> doInBackground(Void... none) {
        try {
            if (newName != null) file.create(context, newName, folder);
        } catch (Exception e) {
            failed = true;
        }
        try {
            return file.listFiles(context);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<FileItem> items) {
        list.show(items, failed);
    }
}
