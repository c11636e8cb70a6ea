/*
 * Handles drawer item taps for items of type a_2 by looking the item's path up in PathTableUtils
 * and opening what it finds.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.view.View;

import c.h.d.d.a.c_2;

import e.a.a.a.a.b.a_2;

import filebrowser.filemanager.file.folder.app.utils.PathTableUtils;

class ItemClickListener implements c.h.d.b_2.b_3 {
    final MainSettingsHelper owner;

    ItemClickListener(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public boolean a(View view, int position, c_2 drawerItem) {
        // Any other item type does nothing here and still returns false.
        if (drawerItem instanceof a_2) {
            a_2 browseItem = (a_2) drawerItem;
            String path = browseItem.y();
            int pathIndex = PathTableUtils.findPathIndex(path);
            // -1 means the path is not in the table. When it is found, column 0 of that row goes
            // to openPath together with the path itself.
            if (pathIndex != -1) {
                owner.activity.openPath(((String[]) PathTableUtils.getPathEntries().get(pathIndex))[0], path, true);
            }
            // This lookup runs independently of the first, so an item that matches both opens a
            // path and an entry.
            int entryIndex = PathTableUtils.findEntryIndex(new String[]{browseItem.z(), path});
            if (entryIndex != -1) {
                owner.openEntry(browseItem.z(), path);
            }
        }
        return false;
    }
}
