// Part of the navigation drawer stand-in: clicks on one drawer row.
package c.h.d;

import android.view.View;

import c.h.d.d.a.c_2;

/**
 * Passes a row's click and long click to the drawer with the row's item.
 */
class RowListener implements View.OnClickListener, View.OnLongClickListener {
    private final b_2 drawer;
    private final c_2 item;

    RowListener(b_2 drawer, c_2 item) {
        this.drawer = drawer;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        drawer.click(item, view);
    }

    @Override
    public boolean onLongClick(View view) {
        drawer.longClick(item, view);
        return true;
    }
}
