package filebrowser.filemanager.file.folder.app.helper;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Scans the LAN for SMB hosts: probes TCP port 445 on addresses 1 to 254 of the device's Wi-Fi
 * network (the default setting "lan_scan_address" gives another address to take the network
 * from) and posts each host that answers to the page on the main thread. With neither a setting
 * nor a Wi-Fi address nothing is scanned. Stops when interrupted.
 */
public class ScanThread extends Thread {
    final LanConnectionController page;
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());

    ScanThread(LanConnectionController controller) {
        page = controller;
        // controller.activity must already be set when the thread is made.
        context = controller.activity.getApplicationContext();
    }

    @Override
    public void run() {
        byte[] address = networkAddress();
        if (address == null) return;
        for (int i = 1; i < 255 && !isInterrupted(); i++) {
            address[3] = (byte) i;
            try (Socket socket = new Socket()) {
                InetAddress host = InetAddress.getByAddress(address);
                // Each silent address waits up to 200 ms, so a sweep with no answers takes at most
                // about 254 × 200 ms ≈ 51 s.
                socket.connect(new InetSocketAddress(host, 445), 200);
                // getHostName may do a reverse lookup on this thread and gives the address text
                // when none is found.
                handler.post(new HostFound(page, host.getHostAddress(), host.getHostName()));
            } catch (Exception e) {
                // Nothing answers on this address.
            }
        }
    }

    /**
     * The setting's address, else the Wi-Fi address, else null (no Wi-Fi connection).
     */
    private byte[] networkAddress() {
        String setting = PreferenceManager.getDefaultSharedPreferences(context).getString("lan_scan_address", "");
        try {
            // A setting that does not resolve returns null: nothing is scanned, and the Wi-Fi
            // address is not tried.
            if (setting.length() > 0) return InetAddress.getByName(setting).getAddress();
        } catch (Exception e) {
            return null;
        }
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int ip = wifi == null || wifi.getConnectionInfo() == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        // 0 means there is no Wi-Fi address.
        if (ip == 0) return null;
        // The int holds the address with its first byte lowest.
        return new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
    }

    /**
     * Adds one found host to the page's list.
     */
    static class HostFound implements Runnable {
        final LanConnectionController page;
        final String ip, name;

        HostFound(LanConnectionController controller, String hostIp, String hostName) {
            page = controller;
            ip = hostIp;
            name = hostName;
        }

        @Override
        public void run() {
            // A result that arrives after the view is destroyed is dropped.
            if (page.getView() != null) page.addHost(ip, name);
        }
    }
}
