package filebrowser.filemanager.file.folder.app.helper;

import android.view.View;

import filebrowser.filemanager.file.folder.app.database.SMBConnection;
import filebrowser.filemanager.file.folder.app.helper.ScanThread;

/**
 * Connects to the tapped host, stopping any running network scan first.
 */
class ConnectClickListener implements View.OnClickListener {
    final SmbConnectionAdapter adapter;
    final SmbConnectionAdapter.ViewHolder holder;
    final int position;

    ConnectClickListener(SmbConnectionAdapter connectionAdapter, SmbConnectionAdapter.ViewHolder viewHolder, int i) {
        adapter = connectionAdapter;
        holder = viewHolder;
        position = i;
    }

    @Override
    public void onClick(View view) {
        ScanThread scanThread = adapter.scanThread;
        if (scanThread != null) {
            // Interrupting the scan keeps it from running while the connection opens.
            scanThread.interrupt();
        }
        SmbConnectionAdapter smbConnectionAdapter = adapter;
        // A stored connection with the same IP is preferred, so saved details are used.
        SMBConnection smbConnectionByIp = smbConnectionAdapter.owner.activity.connectionDb.getSMBConnectionByIp(smbConnectionAdapter.connections.get(holder.getAdapterPosition()).ipAddr);
        if (smbConnectionByIp != null) {
            adapter.owner.connect(smbConnectionByIp, position);
            return;
        }
        SmbConnectionAdapter smbConnectionAdapter2 = adapter;
        // With no stored match, the scanned entry is used as it is.
        smbConnectionAdapter2.owner.connect(smbConnectionAdapter2.connections.get(holder.getAdapterPosition()), position);
    }
}
