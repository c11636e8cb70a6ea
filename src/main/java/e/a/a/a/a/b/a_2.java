package e.a.a.a.a.b;

/**
 * A drawer entry that points at a path (the drawer's path items).
 */
public interface a_2 {
    /** The path. */
    String y();

    /** The name shown. */
    String z();
}
