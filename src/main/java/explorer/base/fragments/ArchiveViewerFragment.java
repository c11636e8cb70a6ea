package explorer.base.fragments;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import filebrowser.filemanager.file.folder.app.R;

/**
 * Shows the entries of the .zip or .apk named by argument "path", one folder inside it at a time: files by name,
 * folders with a trailing "/" (a tap opens them). It is added over the file list; back calls goUp while
 * canGoUp, then removes it.
 */
public class ArchiveViewerFragment extends Fragment implements AdapterView.OnItemClickListener {
    public File archive;
    /** An action mode open over the viewer; back finishes it first. */
    public ActionMode actionMode;
    private String folder = "";
    private ArrayAdapter<String> adapter;
    private TextView pathView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        archive = new File(getArguments().getString("path"));
        View view = inflater.inflate(R.layout.archive_viewer, container, false);
        pathView = view.findViewById(R.id.archive_path);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        ListView list = view.findViewById(R.id.archive_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list();
        return view;
    }

    /** Lists the entries directly inside the current folder, sorted; an unreadable archive lists nothing and toasts. */
    private void list() {
        TreeSet<String> names = new TreeSet<>();
        try (ZipFile zip = new ZipFile(archive)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                String name = e.nextElement().getName();
                if (!name.startsWith(folder) || name.equals(folder)) continue;
                int slash = name.indexOf('/', folder.length());
                names.add(slash < 0 ? name.substring(folder.length()) : name.substring(folder.length(), slash + 1));
            }
        } catch (IOException e) {
            Toast.makeText(getContext(), R.string.error_io, Toast.LENGTH_SHORT).show();
        }
        adapter.clear();
        adapter.addAll(names);
        pathView.setText(archive.getName() + "/" + folder);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = adapter.getItem(position);
        if (name.endsWith("/")) {
            folder += name;
            list();
        }
    }

    /** True inside a folder of the archive, false at its top. */
    public boolean canGoUp() {
        return !folder.isEmpty();
    }

    /** Lists the folder above the current one. */
    public void goUp() {
        folder = folder.substring(0, folder.lastIndexOf('/', folder.length() - 2) + 1);
        list();
    }
}
