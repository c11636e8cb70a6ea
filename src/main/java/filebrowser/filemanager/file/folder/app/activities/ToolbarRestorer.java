package filebrowser.filemanager.file.folder.app.activities;

import androidx.fragment.app.FragmentManager;

/**
 * Shows the toolbar again, which the lock screen hides, once another page is shown.
 */
class ToolbarRestorer implements FragmentManager.OnBackStackChangedListener {
    final MainActivity activity;

    ToolbarRestorer(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onBackStackChanged() {
        if (!(activity.getCurrentFragment() instanceof c.d.a.a.l)) activity.setToolbarVisible(true);
    }
}
