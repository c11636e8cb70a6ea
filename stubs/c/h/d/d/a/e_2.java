// Stand-in for the navigation drawer's marker of items that a click selects.
package c.h.d.d.a;

/**
 * Marks drawer items that open something: a click selects them and calls the drawer's item-click listener.
 */
public interface e_2 {
}
