// Stand-in for the recycler item library's adapter: binds an ItemAdapter's items to a RecyclerView.
package ui.recycler.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import ui.recycler.items.adapters.ItemAdapter;

/**
 * Each row is inflated from its item's layout, given the item's holder and bound to the item.
 */
public class CompositeAdapter<Item extends ListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Item> items;

    private CompositeAdapter(ItemAdapter<Item> itemAdapter) {
        items = itemAdapter.getAdapterItems();
        itemAdapter.attach(this);
    }

    /** An adapter over the item adapter's list; it redraws when setItems is called there. */
    public static <Item extends ListItem> CompositeAdapter<Item> of(ItemAdapter<Item> itemAdapter) {
        return new CompositeAdapter<>(itemAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Uses the first item of that type to inflate the row and make its holder. */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Item item : items) {
            if (item.getType() == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutRes(), parent, false);
                return item.createViewHolder(view);
            }
        }
        throw new IllegalStateException("no item of view type " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder<Item> itemHolder = (ViewHolder<Item>) holder;
        itemHolder.item = items.get(position);
        itemHolder.bindView(itemHolder.item, Collections.emptyList());
    }

    /** Unbinds the row's item when the row is recycled. */
    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ViewHolder<Item> itemHolder = (ViewHolder<Item>) holder;
        if (itemHolder.item != null) itemHolder.unbindView(itemHolder.item);
        itemHolder.item = null;
    }

    /** A row holder that shows one item at a time. */
    public static abstract class ViewHolder<Item extends ListItem> extends RecyclerView.ViewHolder {
        private Item item;

        public ViewHolder(View view) {
            super(view);
        }

        public abstract void bindView(Item item, List<Object> payloads);

        public abstract void unbindView(Item item);
    }
}
