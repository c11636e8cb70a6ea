/*
 * Runnable that writes the given text through DocumentReader.write, addressed by the Uri and File
 * it was built with, and reports failures. Each failure type maps to its own toast Runnable, which
 * is posted to the UI thread through runOnUiThread. A successful write posts nothing from here.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.net.Uri;

import filebrowser.filemanager.file.folder.app.exceptions.RootNotPermittedException;
import filebrowser.filemanager.file.folder.app.exceptions.StreamNotFoundException;

import java.io.File;
import java.io.IOException;

class DocumentLoadTask implements Runnable {
    final DocumentReader reader;
    final File file;
    final String text;
    final Uri uri;

    DocumentLoadTask(DocumentReader documentReader, Uri uri, File file, String text) {
        this.reader = documentReader;
        this.uri = uri;
        this.file = file;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            this.reader.write(this.uri, this.file, this.text);
        } catch (StreamNotFoundException e) {
            e.printStackTrace();
            this.reader.runOnUiThread(new FileNotFoundToast(this));
        } catch (IOException e) {
            e.printStackTrace();
            this.reader.runOnUiThread(new IoErrorToast(this));
        } catch (RootNotPermittedException e) {
            e.printStackTrace();
            this.reader.runOnUiThread(new RootFailureToast(this));
        } catch (SecurityException unused) {
            this.reader.runOnUiThread(new PermissionErrorToast(this));
        }
    }
}
