package explorer.base.fragments;

import android.view.View;
import android.widget.AdapterView;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.helper.storage.StorageVolumeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The first page: the device's storage volumes, each with its free space; a tap lists its files.
 */
public class HomeFragment extends DrawerPageFragment {
    private List<StorageVolumeInfo> volumes;

    @Override
    protected List<String> rows() {
        MainActivity activity = (MainActivity) requireActivity();
        volumes = StorageVolumeInfo.list(activity);
        List<String> rows = new ArrayList<>();
        for (StorageVolumeInfo volume : volumes) {
            rows.add(getString(volume.isRemovable() ? R.string.ext_storage : R.string.internal_storage) + "\n"
                    + activity.helper.formatStorageSummary(volume, activity));
        }
        return rows;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((MainActivity) requireActivity()).helper.openFolderFragment(volumes.get(position).getPath());
    }
}
