// Stand-in for the HTTP client's request priority.
package c.c.a;

public enum o {
    /** Runs the request on a background-priority thread. */
    LOW
}
