package explorer.base.filesystem;

import java.io.File;

/**
 * Makes the file objects that FileOperations takes.
 */
public class FileItems {
    /** The file object of file; directory says whether it stands for a folder. */
    public static e.a.a.a.a.c.l fromFile(File file, boolean directory) {
        e.a.a.a.a.c.l item = new e.a.a.a.a.c.l(file.getPath());
        item.directory = directory;
        return item;
    }
}
