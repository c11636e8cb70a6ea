package filebrowser.filemanager.file.folder.app.helper.storage;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One storage volume of the device: its root folder, whether it can be removed, and its space.
 */
public class StorageVolumeInfo {
    private final File root;
    private final boolean removable;

    public StorageVolumeInfo(File root, boolean removable) {
        this.root = root;
        this.removable = removable;
    }

    /**
     * The device's mounted shared storage volumes: the primary external storage folder first, then
     * the roots of the app's external files folders on the other volumes
     * (".../Android/data/<package>/files").
     */
    public static List<StorageVolumeInfo> list(Context context) {
        List<StorageVolumeInfo> volumes = new ArrayList<>();
        File primary = Environment.getExternalStorageDirectory();
        volumes.add(new StorageVolumeInfo(primary, Environment.isExternalStorageRemovable(primary)));
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        // Index 0 is the primary volume, which is already added above, so the loop starts at 1.
        for (int i = 1; i < dirs.length; i++) {
            // A volume that is not available right now gives a null entry, which is skipped.
            if (dirs[i] == null) continue;
            String path = dirs[i].getPath();
            int dataIndex = path.indexOf("/Android/data/");
            // Cuts off the app folder to reach the volume root:
            // "/storage/sdcard1/Android/data/pkg/files" gives "/storage/sdcard1". Without that
            // marker, or with it at index 0, the folder itself is kept.
            File root = dataIndex > 0 ? new File(path.substring(0, dataIndex)) : dirs[i];
            volumes.add(new StorageVolumeInfo(root, Environment.isExternalStorageRemovable(dirs[i])));
        }
        return volumes;
    }

    public String getPath() {
        return root.getPath();
    }

    /** Free bytes. */
    public long getFree() {
        return root.getFreeSpace();
    }

    /** Size in bytes. */
    public long getTotal() {
        return root.getTotalSpace();
    }

    /** Used bytes: total minus free. */
    public long getUsed() {
        // Free and total are read separately. A root that does not exist reads 0 for both, so used
        // is 0.
        return getTotal() - getFree();
    }

    public boolean isRemovable() {
        return removable;
    }
}
