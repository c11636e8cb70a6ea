package filebrowser.filemanager.file.folder.app.activities;

import android.view.View;
import android.widget.Toast;

import filebrowser.filemanager.file.folder.app.R;

/**
 * Long press on the path line: copies the shown path to the clipboard and toasts whether that
 * worked.
 */
class PathCopyListener implements View.OnLongClickListener {
    final MainActivity activity;

    PathCopyListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean copied = activity.helper.copyToClipboard(activity, activity.displayPath);
        Toast.makeText(activity, copied ? R.string.path_copied_to_clipboard : R.string.error, Toast.LENGTH_SHORT).show();
        return true;
    }
}
