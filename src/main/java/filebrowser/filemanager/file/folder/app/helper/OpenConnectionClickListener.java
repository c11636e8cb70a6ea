/*
 * Handles the edit button on a LAN host row by passing the tapped connection and its bind-time
 * position to the controller's editConnection.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.view.View;

class OpenConnectionClickListener implements View.OnClickListener {
    final SmbConnectionAdapter adapter;
    final SmbConnectionAdapter.ViewHolder holder;
    final int position;

    OpenConnectionClickListener(SmbConnectionAdapter connectionAdapter, SmbConnectionAdapter.ViewHolder viewHolder, int position) {
        adapter = connectionAdapter;
        holder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The connection is taken from the holder's current adapter position, not from the
        // captured one.
        adapter.owner.editConnection(adapter.connections.get(holder.getAdapterPosition()), position);
    }
}
