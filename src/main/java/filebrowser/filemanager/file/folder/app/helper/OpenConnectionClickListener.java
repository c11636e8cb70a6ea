package filebrowser.filemanager.file.folder.app.helper;

import android.view.View;

/**
 * Opens the edit screen for the tapped connection.
 */
class OpenConnectionClickListener implements View.OnClickListener {
    final SmbConnectionAdapter adapter;
    final SmbConnectionAdapter.ViewHolder holder;
    final int position;

    OpenConnectionClickListener(SmbConnectionAdapter connectionAdapter, SmbConnectionAdapter.ViewHolder viewHolder, int i) {
        adapter = connectionAdapter;
        holder = viewHolder;
        position = i;
    }

    @Override
    public void onClick(View view) {
        SmbConnectionAdapter smbConnectionAdapter = adapter;
        // The list index comes from the holder at click time, not from bind time.
        smbConnectionAdapter.owner.editConnection(smbConnectionAdapter.connections.get(holder.getAdapterPosition()), position);
    }
}
