package filebrowser.filemanager.file.folder.app.exceptions;

/**
 * No stream could be opened on the document (the resolver gave none).
 */
public class StreamNotFoundException extends Exception {
}
