/*
 * Handles drawer selections of e_2 items. When ProAdHelper says an ad is due, the selection is
 * handed to SelectItemCallback with the ad. Otherwise it goes straight to the owner's drawer click
 * handler.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.view.View;

import c.h.d.d.a.c_2;
import c.h.d.d.a.e_2;

import filebrowser.filemanager.file.folder.app.proad.ProAdHelper;

class ItemSelectListener implements c.h.d.b_2.a_2 {
    final MainSettingsHelper owner;

    ItemSelectListener(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public boolean a(View view, int position, c_2 drawerItem) {
        if (drawerItem instanceof e_2) {
            ProAdHelper adHelper = ProAdHelper.getInstance();
            if (adHelper.shouldShowAd()) {
                adHelper.showAd(new SelectItemCallback(this, drawerItem));
            } else {
                selectItem(drawerItem);
            }
        }
        return false;
    }

    /**
     * Route to handleDrawerItemClick, used here when no ad is shown.
     */
    public void selectItem(c_2 drawerItem) {
        owner.handleDrawerItemClick(drawerItem);
    }
}
