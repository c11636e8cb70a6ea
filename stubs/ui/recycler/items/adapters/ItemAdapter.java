// Stand-in for the recycler item library's list of items.
package ui.recycler.items.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.recycler.items.ListItem;

/**
 * Holds the items that a CompositeAdapter shows.
 */
public class ItemAdapter<Item extends ListItem> {
    private final List<Item> items = new ArrayList<>();
    private RecyclerView.Adapter<?> owner;

    /** Replaces the items and redraws the adapter this list is attached to. */
    public ItemAdapter<Item> setItems(List<Item> newItems) {
        items.clear();
        items.addAll(newItems);
        if (owner != null) owner.notifyDataSetChanged();
        return this;
    }

    /** The live list of items. */
    public List<Item> getAdapterItems() {
        return items;
    }

    /** Called by CompositeAdapter.of: setItems redraws that adapter. */
    public void attach(RecyclerView.Adapter<?> adapter) {
        owner = adapter;
    }
}
