package explorer.base.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import explorer.base.filesystem.FileItem;
import explorer.base.filesystem.PathEntry;
import explorer.base.filesystem.StorageFile;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.database.ViewModesConfig;
import filebrowser.filemanager.file.folder.app.helper.storage.StorageVolumeInfo;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;
import filebrowser.filemanager.file.folder.app.utils.OpenMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A folder's entries in any mode (StorageFile): folders first, in the sort and the view (list or
 * grid) kept for the path in pathState, hidden entries only with MainActivity.showHidden or in the
 * hidden cabinet. A tap opens an entry, a long press offers Copy and Cut. Arguments: "path" (""
 * for the storage root) and "hiddenFolder".
 */
public class FileListFragment extends Fragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    public ViewModesConfig pathState = new ViewModesConfig();
    /** Shown as the hidden cabinet: hidden entries are listed too. */
    public boolean hiddenFolder;
    public boolean isSearchResult;
    public int folderCount, fileCount;
    /** Every entry of the path, hidden ones included. */
    private ArrayList<FileItem> allItems = new ArrayList<>();
    private final ArrayList<FileItem> items = new ArrayList<>();
    private GridView grid;
    private ListTask task;

    /**
     * Lists the current path again when the view comes back, or the one kept in the saved state
     * when the screen was recreated, else the "path" argument.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            pathState = savedInstanceState.getParcelable("pathState");
            hiddenFolder = savedInstanceState.getBoolean("hiddenFolder");
        }
        grid = new GridView(getContext());
        grid.setAdapter(new FileItemAdapter(getContext(), items));
        grid.setOnItemClickListener(this);
        grid.setOnItemLongClickListener(this);
        Bundle args = getArguments();
        if (args != null) hiddenFolder |= args.getBoolean("hiddenFolder");
        loadPath(pathState.path != null ? pathState.path : args == null ? null : args.getString("path"));
        return grid;
    }

    /** Keeps the shown path, its view and sort, and the hidden-folder flag for a recreated screen. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pathState", pathState);
        outState.putBoolean("hiddenFolder", hiddenFolder);
    }

    /** A folder is listed here; a local file opens, other files are not supported. */
    public void openEntry(PathEntry entry) {
        hiddenFolder = false;
        open(entry.path, entry.isFile);
    }

    /** Like openEntry, for the hidden cabinet: hidden entries are listed too. */
    public void openHiddenEntry(PathEntry entry) {
        hiddenFolder = true;
        open(entry.path, entry.isFile);
    }

    public OpenMode getOpenMode() {
        return pathState.getOpenMode();
    }

    public String getCurrentPath() {
        return pathState.path;
    }

    /**
     * Up a folder. At a top (the storage root or a volume's root, an SMB host, "otg:/", a drawer
     * code, "/") the activity's back instead.
     */
    public void goBack() {
        MainActivity activity = (MainActivity) getActivity();
        String path = getCurrentPath();
        String parent = new StorageFile(getOpenMode(), path).getParent();
        boolean top = parent == null || path.equals(EmailUtils.getStoragePath());
        for (StorageVolumeInfo volume : activity.storageVolumes) top |= path.equals(volume.getPath());
        if (top) activity.defaultBack();
        else loadPath(parent);
    }

    /** Lists path here ("" or null: the storage root); the entries show once read, off the main thread. */
    public void loadPath(String path) {
        load(TextUtils.isEmpty(path) ? EmailUtils.getStoragePath() : path, null, false);
    }

    public void refresh() {
        loadPath(getCurrentPath());
    }

    /** Makes a folder, or a file, named name in the shown folder, then lists it again. */
    public void create(String name, boolean folder) {
        load(getCurrentPath(), name, folder);
    }

    /** The entries shown. */
    public ArrayList<FileItem> getItems() {
        return items;
    }

    /** The entries of the path whose names start with ".", shown or not. */
    public ArrayList<FileItem> getHiddenItems() {
        ArrayList<FileItem> hidden = new ArrayList<>();
        for (FileItem item : allItems) if (item.getName().startsWith(".")) hidden.add(item);
        return hidden;
    }

    /**
     * Shows the list in this view (0 list, 1 grid) and sort (0 name, 1 date, 2 size; "ASC" or
     * "DESC"), and keeps them for the path and mode (read back by ViewModesConfig.prepare).
     */
    public void setViewMode(int viewMode, int sortBy, String direction) {
        pathState.viewMode = viewMode;
        pathState.sortBy = sortBy;
        pathState.sortDirection = direction;
        requireContext().getSharedPreferences("view_modes", Context.MODE_PRIVATE).edit()
                .putString(pathState.openMode + pathState.path, viewMode + "," + sortBy + "," + direction).apply();
        arrange();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileItem item = items.get(position);
        open(item.getPath(), !item.isDirectory());
    }

    /** Offers Copy and Cut for the entry (CopyCutListener). */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        FileItem item = items.get(position);
        new AlertDialog.Builder(getContext()).setTitle(item.getName())
                .setItems(R.array.copy_cut, new CopyCutListener((MainActivity) getActivity(), item)).show();
        return true;
    }

    /**
     * Shows the listing of the current path (null: it could not be read, a toast says so), then
     * the path line and counts, the drawer highlight, and adds the path to the history.
     * failed: the file or folder asked for could not be made.
     */
    void show(ArrayList<FileItem> listed, boolean failed) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null || getView() == null) return;
        if (failed || listed == null) {
            Toast.makeText(activity, failed ? R.string.cannot_create : R.string.cannot_list, Toast.LENGTH_SHORT).show();
        }
        allItems = listed == null ? new ArrayList<FileItem>() : listed;
        arrange();
        String path = getCurrentPath();
        activity.helper.updatePathDisplay(path, isSearchResult, getOpenMode(), folderCount, fileCount);
        activity.helper.highlightPath(path);
        if (listed == null) return;
        String name = activity.utilities.formatCustomPath(path);
        activity.dbHelper.addBook(name.equals(path) ? new File(path).getName() : name, path, "history");
    }

    /** A folder is listed, a local file opens through the activity's utilities. */
    private void open(String path, boolean isFile) {
        MainActivity activity = (MainActivity) getActivity();
        if (!isFile) loadPath(path);
        else if (path.startsWith("/")) activity.utilities.openFile(new File(path), activity);
        else EmailUtils.showNotSupported(activity);
    }

    /** Points pathState at path (its kept view and sort) and starts reading it, dropping an older read. */
    private void load(String path, String newName, boolean folder) {
        if (getContext() == null) return;
        StorageFile file = new StorageFile(OpenMode.UNKNOWN, path);
        pathState.prepare(getContext(), path, file.resolveMode(getContext()));
        if (task != null) task.cancel(false);
        task = new ListTask(this, file, newName, folder);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Filters, sorts and counts the entries and shows them in the view of pathState. */
    private void arrange() {
        boolean showHidden = hiddenFolder || ((MainActivity) getActivity()).showHidden;
        items.clear();
        for (FileItem item : allItems) if (showHidden || !item.getName().startsWith(".")) items.add(item);
        Collections.sort(items, new ItemOrder(pathState.sortBy, "DESC".equals(pathState.sortDirection)));
        folderCount = 0;
        for (FileItem item : items) if (item.isDirectory()) folderCount++;
        fileCount = items.size() - folderCount;
        grid.setNumColumns(pathState.viewMode == 1 ? 3 : 1);
        ((FileItemAdapter) grid.getAdapter()).notifyDataSetChanged();
    }
}
