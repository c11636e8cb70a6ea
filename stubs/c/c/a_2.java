// Stand-in for the HTTP client's entry point.
package c.c;

import c.c.a.j_2;

public class a_2 {
    /** Starts a GET request to the given URL. */
    public static j_2.GetBuilder a(String url) {
        return new j_2.GetBuilder(url);
    }
}
