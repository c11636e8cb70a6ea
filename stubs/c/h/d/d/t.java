// Stand-in for the navigation drawer's primary item.
package c.h.d.d;

import android.graphics.drawable.Drawable;

import c.h.d.d.a.e_2;

/**
 * A plain entry: a click selects it and calls the drawer's item-click listener.
 */
public class t extends DrawerItemBase<t> implements e_2 {

    /** Sets the name from a string resource. */
    public t b(int nameRes) {
        this.nameRes = nameRes;
        return this;
    }

    public t a(Drawable icon) {
        this.icon = icon;
        return this;
    }

    /** Sets the indentation level (1 inside a section); a(long) sets the identifier. */
    public t a(int level) {
        this.level = level;
        return this;
    }
}
