package explorer.base.drawer;

/**
 * A drawer entry that opens a path: a folder, a server, "otg:/" or one of the drawer codes.
 */
public class PathDrawerItem extends c.h.d.d.t implements e.a.a.a.a.b.a_2 {
    private final String path;

    public PathDrawerItem(String name, String path, c.h.c.c_2 icon) {
        setName(name);
        a(icon);
        this.path = path;
    }

    /** A saved bookmark's entry (bookmark is true at every caller); shown like any other. */
    public PathDrawerItem(String name, String path, c.h.c.c_2 icon, boolean bookmark) {
        this(name, path, icon);
    }

    public String getName() {
        return String.valueOf(name);
    }

    public String getPath() {
        return path;
    }

    @Override
    public String y() {
        return path;
    }

    @Override
    public String z() {
        return getName();
    }
}
