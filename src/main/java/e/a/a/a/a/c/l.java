package e.a.a.a.a.c;

/**
 * A file object handed to file operations and their callbacks: a path, and whether it stands for
 * a folder.
 */
public class l {
    private final String path;
    public boolean directory;

    public l(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
