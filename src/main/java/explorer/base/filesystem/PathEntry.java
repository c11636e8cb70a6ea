package explorer.base.filesystem;

public class PathEntry {
    public final String path;
    public final boolean isFile;
    public final long lastModified;

    public PathEntry(String path, boolean isFile, long lastModified) {
        this.path = path;
        this.isFile = isFile;
        this.lastModified = lastModified;
    }
}
