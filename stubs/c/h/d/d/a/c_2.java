// Stand-in for the navigation drawer's item interface.
package c.h.d.d.a;

/**
 * An entry of the drawer (c.h.d.b_2).
 */
public interface c_2 {
    /** The identifier given with a(long), -1 when none was given. */
    long a();

    /** Whether the item is an expanded section; false for every other item. */
    boolean e();
}
