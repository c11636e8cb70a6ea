package explorer.base.filesystem;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Restores a lost path, such as a bookmarked folder that was deleted.
 */
public class FileOperations {
    /**
     * Makes the item again when it is missing: a folder with its parents, or an empty file. The
     * callback gets a(item) when the item exists afterwards, b(item) when it could not be made.
     * rootMode is not needed: the storage paths are the app's to write.
     */
    public static void execute(e.a.a.a.a.c.l item, Context context, boolean rootMode, e.a.a.a.a.c.r.a_2 callback) {
        File f = new File(item.getPath());
        try {
            if (!f.exists() && item.directory) {
                f.mkdirs();
            } else if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            }
        } catch (IOException e) {
        }
        if (f.exists()) callback.a(item);
        else callback.b(item);
    }
}
