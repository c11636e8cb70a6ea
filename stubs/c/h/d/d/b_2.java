// Stand-in for the navigation drawer's item class that holds the row holder type.
package c.h.d.d;

public class b_2 {

    /** Row holder type; only named as j_2's type argument. */
    public static class a_2 {
    }
}
