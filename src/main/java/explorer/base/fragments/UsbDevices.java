package explorer.base.fragments;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.Collections;
import java.util.Iterator;

/**
 * The USB devices attached to the device.
 */
public class UsbDevices {
    /** The attached devices; none when the device has no USB host support. */
    public static Iterator<UsbDevice> list(Context context) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        return manager == null ? Collections.<UsbDevice>emptyIterator() : manager.getDeviceList().values().iterator();
    }

    /** The device's volume, named by its product name, or its device name when it reports none. */
    public static UsbVolume toVolume(UsbDevice device) {
        String name = device.getProductName();
        return new UsbVolume(name != null ? name : device.getDeviceName());
    }
}
