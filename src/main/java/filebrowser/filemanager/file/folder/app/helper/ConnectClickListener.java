/*
 * Handles a tap on a LAN host row. It first stops any running scan, then asks the controller to
 * connect, preferring a stored connection with the same IP address over the scanned entry.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.view.View;

import filebrowser.filemanager.file.folder.app.database.SMBConnection;

class ConnectClickListener implements View.OnClickListener {
    final SmbConnectionAdapter adapter;
    final SmbConnectionAdapter.ViewHolder holder;
    final int position;

    ConnectClickListener(SmbConnectionAdapter connectionAdapter, SmbConnectionAdapter.ViewHolder viewHolder, int position) {
        adapter = connectionAdapter;
        holder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reading the field into a local keeps the null check and the interrupt on the same thread
        // object.
        ScanThread scanThread = adapter.scanThread;
        if (scanThread != null) {
            scanThread.interrupt();
        }
        // The row is found by the holder's current adapter position, while connect gets the
        // position captured when the row was bound.
        SMBConnection smbConnectionByIp = adapter.owner.activity.connectionDb.getSMBConnectionByIp(adapter.connections.get(holder.getAdapterPosition()).ipAddr);
        if (smbConnectionByIp != null) {
            adapter.owner.connect(smbConnectionByIp, position);
            return;
        }
        adapter.owner.connect(adapter.connections.get(holder.getAdapterPosition()), position);
    }
}
