package explorer.base.fragments;

import android.content.DialogInterface;

import explorer.base.filesystem.FileItem;

import filebrowser.filemanager.file.folder.app.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Copy (0) or Cut (1) of an entry: it becomes the activity's copyItems or moveItems, the other
 * list is cleared, and the menu is rebuilt so Paste shows.
 */
class CopyCutListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final FileItem item;

    CopyCutListener(MainActivity activity, FileItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList<FileItem> chosen = new ArrayList<>(Collections.singletonList(item));
        activity.copyItems = which == 0 ? chosen : null;
        activity.moveItems = which == 1 ? chosen : null;
        activity.supportInvalidateOptionsMenu();
    }
}
