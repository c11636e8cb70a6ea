package explorer.base.fragments;

import android.text.format.Formatter;

import filebrowser.filemanager.file.folder.app.database.TinyDB;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The recycle bin: the entries of ".recycle" in the package folder, with their sizes.
 */
public class DocumentsFragment extends DrawerPageFragment {
    @Override
    protected List<String> rows() {
        File[] files = new File(new TinyDB(requireContext()).createPackageFolder(), ".recycle").listFiles();
        List<String> rows = new ArrayList<>();
        if (files != null) for (File f : files) rows.add(f.getName() + "\n" + Formatter.formatFileSize(getContext(), f.length()));
        return rows;
    }
}
