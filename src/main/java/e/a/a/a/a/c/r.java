package e.a.a.a.a.c;

/**
 * Holder of the file-operation callback type.
 */
public class r {
    /**
     * What a file operation reports: a(l) it is done, b(l) it failed. The other three (a state
     * change, a rename from one item to another, a removal) have no sender here.
     */
    public interface a_2 {
        void a(l item);

        void a(l item, boolean state);

        void b(l item);

        void a(l item, l otherItem);

        void c(l item);
    }
}
