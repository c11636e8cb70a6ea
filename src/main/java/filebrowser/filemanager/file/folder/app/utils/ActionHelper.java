package filebrowser.filemanager.file.folder.app.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import explorer.base.filesystem.FileItem;
import explorer.base.filesystem.PathEntry;
import explorer.base.filesystem.StorageFile;
import explorer.base.fragments.FileListFragment;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.DocumentReader;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The file list's actions: path names, new file or folder, opening a file, and the dialogs of
 * the options menu (hidden items, history, sort, view).
 */
public class ActionHelper {
    /** Extensions of the files DocumentReader opens. */
    private static final String TEXT = " txt log md csv json xml html htm js css java ini conf cfg properties sh ";
    /** The drawer codes, and the names formatCustomPath gives them at the same index. */
    private static final String[] CODES = {"2", "3", "4", "5", "6", "10", "11", "101", "102"};
    /**
     * Same order as CODES: CODE_NAMES[i] names CODES[i], so the two arrays must change together.
     */
    private static final int[] CODE_NAMES = {R.string.audio, R.string.documents, R.string.apks, R.string.quick,
            R.string.recent, R.string.compressed, R.string.hidden_cabinet, R.string.images, R.string.videos};
    private final MainActivity activity;

    public ActionHelper(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The path without the user and password of an smb:// address ("smb://u:p@host/s/" gives
     * "smb://host/s/"); other paths as they are.
     */
    public String formatSmbPath(String path) {
        return path.replaceFirst("^smb://[^/]*@", "smb://");
    }

    /** The name of a drawer code ("101" gives Images); any other path as it is. */
    public String formatCustomPath(String path) {
        // Exact match only: "101/x" is returned as it is.
        for (int i = 0; i < CODES.length; i++) if (CODES[i].equals(path)) return activity.getString(CODE_NAMES[i]);
        return path;
    }

    /**
     * Asks a name, then makes a file (type 1) or a folder (type 0) of that name in the folder the
     * list shows and lists it again. Does nothing when no list shows; an empty name makes nothing.
     */
    public void createNew(int type) {
        FileListFragment list = activity.getFileListFragment();
        // With no list shown there is no folder to create in.
        if (list == null) return;
        EditText name = new EditText(activity);
        // Type 1 gives the file title. The folder flag is set only for type 0.
        new AlertDialog.Builder(activity).setTitle(type == 1 ? R.string.new_file : R.string.new_folder).setView(name)
                .setPositiveButton(R.string.ok, new NameEntryListener(list, name, type == 0))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Extracts the archive shown in the archive viewer.
     */
    public void extract(File archive) {
        // The thread pool keeps the unpacking from waiting behind other AsyncTasks on the default
        // serial executor.
        new filebrowser.filemanager.file.folder.app.services.tasks.ExtractTask(activity)
                .executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, archive);
    }

    /**
     * Opens a local file and adds it to the history: .zip and .apk in the archive viewer, text
     * files in DocumentReader (the file's Uri as the Intent's data), others in an app that views
     * their type, through the app's FileProvider. A toast says so when no app can.
     */
    public void openFile(File file, MainActivity activity) {
        // Recorded before opening, so a file that no app can open still enters the history.
        activity.dbHelper.addBook(file.getName(), file.getPath(), "history");
        String ext = StorageFile.extension(file.getName());
        if (ext.equals("zip") || ext.equals("apk")) {
            activity.helper.openZipViewer(file.getPath());
        } else if (TEXT.contains(" " + ext + " ")) {
            activity.startActivity(new Intent(activity, DocumentReader.class).setData(Uri.fromFile(file)));
        } else {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            try {
                // The authority has to match the FileProvider the app declares. A file outside its
                // paths makes getUriForFile throw IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", file);
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (RuntimeException e) {
                Toast.makeText(activity, R.string.no_app, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Lists the hidden entries (names starting with ".") of the shown folder; a tap opens one. */
    public void showHiddenDialog(FileListFragment fragment) {
        List<PathEntry> entries = new ArrayList<>();
        for (FileItem item : fragment.getHiddenItems()) {
            entries.add(new PathEntry(item.getPath(), !item.isDirectory(), item.date));
        }
        showEntries(fragment, R.string.hidden_items, entries);
    }

    /** Lists the paths opened before, newest first; a tap opens one (a file, or a folder in the list). */
    public void showHistoryDialog(FileListFragment fragment) {
        List<PathEntry> entries = new ArrayList<>();
        for (String[] row : activity.dbHelper.getList("history")) {
            // Inserting at 0 reverses the stored order, so the last row read comes first. History
            // rows get date 0.
            entries.add(0, new PathEntry(row[1], new File(row[1]).isFile(), 0));
        }
        showEntries(fragment, R.string.history, entries);
    }

    /** Name, date or size, each ascending or descending; the choice is kept for the shown path. */
    public void showSortDialog(FileListFragment fragment) {
        // Dialog index is sortBy * 2, plus 1 for descending: date (1) descending gives 3.
        int checked = fragment.pathState.sortBy * 2 + ("DESC".equals(fragment.pathState.sortDirection) ? 1 : 0);
        new AlertDialog.Builder(activity).setTitle(R.string.sort_by)
                .setSingleChoiceItems(R.array.sort, checked, new ModeChoiceListener(fragment, true)).show();
    }

    /** List or grid; the choice is kept for the shown path. */
    public void showViewDialog(FileListFragment fragment) {
        new AlertDialog.Builder(activity).setTitle(R.string.view)
                .setSingleChoiceItems(R.array.view, fragment.pathState.viewMode, new ModeChoiceListener(fragment, false)).show();
    }

    /** A dialog of the entries' paths (codes by name, SMB without credentials), or of a line saying there are none. */
    private void showEntries(FileListFragment fragment, int title, List<PathEntry> entries) {
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) names[i] = formatCustomPath(formatSmbPath(entries.get(i).path));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title);
        // An empty list shows the "none" line instead of a blank dialog.
        if (names.length == 0) builder.setMessage(R.string.none);
        builder.setItems(names, new EntryChoiceListener(fragment, entries)).show();
    }

    /**
     * The OK of the new-name dialog: makes a folder or a file of the typed name in the list's folder;
     * a blank name makes nothing.
     */
    private static class NameEntryListener implements DialogInterface.OnClickListener {
        final FileListFragment list;
        final EditText name;
        final boolean folder;

        NameEntryListener(FileListFragment list, EditText name, boolean folder) {
            this.list = list;
            this.name = name;
            this.folder = folder;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Trimmed, so a name made only of spaces creates nothing.
            String text = name.getText().toString().trim();
            if (!text.isEmpty()) list.create(text, folder);
        }
    }

    /**
     * A choice in the sort dialog (index / 2: name, date, size; odd: descending) or the view dialog
     * (0 list, 1 grid): the list shows it and keeps it for its path; the dialog closes.
     */
    private static class ModeChoiceListener implements DialogInterface.OnClickListener {
        final FileListFragment list;
        final boolean sort;

        ModeChoiceListener(FileListFragment list, boolean sort) {
            this.list = list;
            this.sort = sort;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which / 2 is the sort field and which % 2 the direction: 3 gives date, descending.
            // The view mode stays as it is.
            if (sort) list.setViewMode(list.pathState.viewMode, which / 2, which % 2 == 0 ? "ASC" : "DESC");
            else list.setViewMode(which, list.pathState.sortBy, list.pathState.sortDirection);
            // A single-choice dialog stays open after a tap, so it is closed here.
            dialog.dismiss();
        }
    }

    /**
     * A tap in the hidden-items or history dialog: the list opens the chosen entry.
     */
    private static class EntryChoiceListener implements DialogInterface.OnClickListener {
        final FileListFragment list;
        final List<PathEntry> entries;

        EntryChoiceListener(FileListFragment list, List<PathEntry> entries) {
            this.list = list;
            this.entries = entries;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which indexes entries directly, because the names were built in the same order.
            list.openEntry(entries.get(which));
        }
    }
}
