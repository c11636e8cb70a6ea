// Stand-in for the recycler item library's item base.
package ui.recycler.items.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.recycler.items.ListItem;

/**
 * Base of an item whose own type is Item and whose holder is VH.
 */
public abstract class BaseListItem<Item, VH extends RecyclerView.ViewHolder> implements ListItem {
    @Override
    public abstract VH createViewHolder(View view);
}
