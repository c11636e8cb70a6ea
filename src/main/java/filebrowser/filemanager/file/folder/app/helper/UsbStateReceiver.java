/*
 * Listens for USB device attach and detach broadcasts and rebuilds the drawer on either; a detach
 * also clears the stored USB path by setting it to an empty string.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UsbStateReceiver extends BroadcastReceiver {
    final MainSettingsHelper owner;

    UsbStateReceiver(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (intent.getAction().equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
            owner.buildDrawerItems();
        } else if (intent.getAction().equals("android.hardware.usb.action.USB_DEVICE_DETACHED")) {
            owner.buildDrawerItems();
            owner.setUsbPath("");
        }
    }
}
