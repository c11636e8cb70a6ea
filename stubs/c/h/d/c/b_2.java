// Stand-in for the navigation drawer's switch-item listener.
package c.h.d.c;

import com.mikepenz.materialdrawer.util.SwitchView;

/**
 * Called when the switch of a drawer switch item (c.h.d.d.u) is toggled.
 */
public interface b_2 {
    /** switchView is the row's switch, or null when the caller has none. */
    void a(c.h.d.d.a.c_2 drawerItem, SwitchView switchView, boolean isChecked);
}
