// Stand-in for the recycler item library's item interface.
package ui.recycler.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item of a CompositeAdapter: its row layout, its view type and the holder for an inflated row.
 */
public interface ListItem {
    /** The view type; items of one type share a layout and holder class. */
    int getType();

    int getLayoutRes();

    /** A holder for a row inflated from getLayoutRes(); CompositeAdapter expects a CompositeAdapter.ViewHolder. */
    RecyclerView.ViewHolder createViewHolder(View view);
}
