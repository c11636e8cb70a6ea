package filebrowser.filemanager.file.folder.app.utils;

/**
 * Bookmark callbacks.
 */
public class BookUtils {
    /** Told when an edited entry is saved; note the argument orders differ. */
    public interface SaveCallback {
        void onSavedWithDetails(String path, String name, String info, String extraInfo);

        /**
         * Name comes first and path second, unlike onSavedWithDetails; EntrySaveListener calls
         * this one.
         */
        void onSaved(String name, String path);
    }
}
