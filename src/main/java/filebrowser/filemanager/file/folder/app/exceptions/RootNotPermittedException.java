package filebrowser.filemanager.file.folder.app.exceptions;

/**
 * The file can only be written with root access, which the app does not have. Not an IOException,
 * so callers catch it on its own.
 */
public class RootNotPermittedException extends Exception {
}
