/*
 * Toggles the favorite flag of the tapped LAN connection through the controller, then refreshes
 * only that row so onBindViewHolder redraws its star.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
    final SmbConnectionAdapter.ViewHolder holder;
    final SmbConnectionAdapter adapter;

    FavoriteClickListener(SmbConnectionAdapter connectionAdapter, SmbConnectionAdapter.ViewHolder viewHolder) {
        adapter = connectionAdapter;
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        adapter.owner.toggleFavorite(adapter.connections.get(holder.getAdapterPosition()));
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
