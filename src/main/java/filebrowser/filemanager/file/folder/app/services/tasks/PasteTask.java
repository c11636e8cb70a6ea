package filebrowser.filemanager.file.folder.app.services.tasks;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import explorer.base.filesystem.FileItem;
import explorer.base.fragments.FileListFragment;
import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;

/**
 * Copies or moves the given items into the folder dest and returns those that could not be pasted: a name
 * already in dest is left alone unless overwrite is set, and a folder is never pasted into itself. A move
 * renames when it can, else copies then deletes the source. In root mode an item the app could not paste is
 * handed to "su". The list is refreshed afterwards, with a toast when an item failed.
 */
public class PasteTask extends AsyncTask<ArrayList<FileItem>, String, ArrayList<FileItem>> {
    private final FileListFragment fragment;
    private final String dest;
    private final boolean move, rootMode, overwrite;
    private final MainActivity activity;

    public PasteTask(FileListFragment fragment, String dest, boolean move, MainActivity activity, boolean rootMode,
                     boolean overwrite) {
        this.fragment = fragment;
        this.dest = dest;
        this.move = move;
        this.activity = activity;
        this.rootMode = rootMode;
        this.overwrite = overwrite;
    }

    @Override
    protected ArrayList<FileItem> doInBackground(ArrayList<FileItem>... lists) {
        ArrayList<FileItem> failed = new ArrayList<>();
        for (FileItem item : lists[0]) {
            File src = new File(item.getPath());
            if (!paste(src, new File(dest, src.getName()))) failed.add(item);
        }
        return failed;
    }

    private boolean paste(File src, File target) {
        // Adding "/" to both stops a folder going into itself or below it ("/a" into "/a/b"),
        // while "/ab" is not taken as being inside "/a".
        if (!src.exists() || (target.getPath() + "/").startsWith(src.getPath() + "/")) return false;
        // An existing target fails the item unless overwrite is set and the target is deleted
        // first.
        if (target.exists() && !(overwrite && FileTransfers.delete(target))) return false;
        // A rename works only within one file system. Across volumes it returns false and the copy
        // below runs.
        if (move && src.renameTo(target)) return true;
        // For a move, the source is deleted only after the whole copy has succeeded.
        if (FileTransfers.copy(src, target) && (!move || FileTransfers.delete(src))) return true;
        // The last try runs as superuser, and only in root mode.
        return rootMode && su((move ? "mv " : "cp -r ") + quote(src) + " " + quote(target));
    }

    private static String quote(File f) {
        // Single quotes stop the shell from expanding the path. Each ' becomes '\'': "it's" gives
        // 'it'\''s'.
        return "'" + f.getPath().replace("'", "'\\''") + "'";
    }

    /** Runs a command as superuser; true when it exits with 0. */
    private static boolean su(String command) {
        try {
            // waitFor blocks this background thread until su exits. A device without su throws,
            // which gives false.
            return Runtime.getRuntime().exec(new String[]{"su", "-c", command}).waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<FileItem> failed) {
        if (fragment.isAdded()) fragment.refresh();
        if (!failed.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.paste_failed, failed.size()), Toast.LENGTH_SHORT).show();
        }
    }
}
