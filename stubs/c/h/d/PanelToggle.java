// Part of the navigation drawer stand-in: the toolbar button and the scrim.
package c.h.d;

import android.view.View;

/**
 * Opens the drawer panel when closed, closes it when open.
 */
class PanelToggle implements View.OnClickListener {
    private final b_2 drawer;

    PanelToggle(b_2 drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View view) {
        drawer.toggle();
    }
}
