package filebrowser.filemanager.file.folder.app.helper;

import c.h.d.d.a.c_2;

import filebrowser.filemanager.file.folder.app.proad.AdManager;

/**
 * Opens the chosen drawer item once the ad shown before it has closed.
 */
public class SelectItemCallback implements AdManager.OnAdClosedListener {
    private final ItemSelectListener listener;
    private final c_2 item;

    SelectItemCallback(ItemSelectListener listener, c_2 item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onAdClosed() {
        // Opens the item only once AdManager reports the ad closed, or at once when no ad was
        // loaded.
        listener.selectItem(item);
    }
}
