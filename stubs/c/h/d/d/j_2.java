// Stand-in for the navigation drawer's base of custom items.
package c.h.d.d;

import c.h.d.d.a.e_2;

/**
 * Base of items that draw their own row (override createView); a click selects them. VH is the
 * row holder type of the library, unused here.
 */
public abstract class j_2<T, VH> extends DrawerItemBase<T> implements e_2 {

    /** Sets the indentation level (1 inside a section). */
    @SuppressWarnings("unchecked")
    public T b(int level) {
        this.level = level;
        return (T) this;
    }
}
