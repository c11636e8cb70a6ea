package filebrowser.filemanager.file.folder.app.utils;

/** Where a path lives; parcels and intents carry the ordinal, so the order stays fixed. */
public enum OpenMode {
    /**
     * Add new modes at the end: inserting or reordering shifts the stored ordinals.
     */
    UNKNOWN, FILE, SMB, CUSTOM, BUCKET_IMAGE, BUCKET_VIDEO, OTG
}
