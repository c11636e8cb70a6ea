package filebrowser.filemanager.file.folder.app.activities;

import android.net.Uri;

import filebrowser.filemanager.file.folder.app.exceptions.RootNotPermittedException;
import filebrowser.filemanager.file.folder.app.exceptions.StreamNotFoundException;

import java.io.File;
import java.io.IOException;

/**
 * Each failure is shown through runOnUiThread, so run() can be called off the UI thread.
 * Exceptions not caught below propagate to the caller.
 */
class DocumentLoadTask implements Runnable {
    final DocumentReader reader;
    final File file;
    final String text;
    final Uri uri;

    DocumentLoadTask(DocumentReader documentReader, Uri uri2, File file2, String str) {
        this.reader = documentReader;
        this.uri = uri2;
        this.file = file2;
        this.text = str;
    }

    @Override
    public void run() {
        try {
            this.reader.load(this.uri, this.file, this.text);
        } catch (StreamNotFoundException e) {
            e.printStackTrace();
            this.reader.runOnUiThread(new FileNotFoundToast(this));
        } catch (IOException e2) {
            e2.printStackTrace();
            this.reader.runOnUiThread(new IoErrorToast(this));
        } catch (RootNotPermittedException e3) {
            e3.printStackTrace();
            this.reader.runOnUiThread(new RootFailureToast(this));
        } catch (SecurityException unused) {
            this.reader.runOnUiThread(new PermissionErrorToast(this));
        }
    }
}
