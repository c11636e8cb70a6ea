// Stand-in for the recycler item library's plain item list.
package ui.recycler.items.adapters;

import ui.recycler.items.ListItem;

/**
 * An ItemAdapter with nothing added.
 */
public class SimpleItemAdapter<Item extends ListItem> extends ItemAdapter<Item> {
}
