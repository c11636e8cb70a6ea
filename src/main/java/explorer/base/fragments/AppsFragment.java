package explorer.base.fragments;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The installed apps the device lets this app see: label and package name, by label.
 */
public class AppsFragment extends DrawerPageFragment {
    @Override
    protected List<String> rows() {
        PackageManager manager = requireContext().getPackageManager();
        List<String> rows = new ArrayList<>();
        for (ApplicationInfo app : manager.getInstalledApplications(0)) rows.add(app.loadLabel(manager) + "\n" + app.packageName);
        Collections.sort(rows, String.CASE_INSENSITIVE_ORDER);
        return rows;
    }
}
