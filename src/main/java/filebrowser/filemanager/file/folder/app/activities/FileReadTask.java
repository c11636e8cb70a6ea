package filebrowser.filemanager.file.folder.app.activities;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the reader's document as UTF-8 into fileContent off the UI thread, then posts the text
 * (TextUpdateTask). A missing document posts FileNotFoundHintTask, any other read error
 * IoErrorHintTask; fileContent then stays as it was.
 */
class FileReadTask implements Runnable {
    final DocumentReader reader;

    FileReadTask(DocumentReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        try (InputStream in = reader.file != null ? new FileInputStream(reader.file)
                : reader.getContentResolver().openInputStream(reader.uri)) {
            if (in == null) throw new FileNotFoundException();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            reader.fileContent = new String(out.toByteArray(), StandardCharsets.UTF_8);
            reader.runOnUiThread(new TextUpdateTask(this));
        } catch (FileNotFoundException e) {
            reader.runOnUiThread(new FileNotFoundHintTask(this));
        } catch (IOException | RuntimeException e) {
            reader.runOnUiThread(new IoErrorHintTask(this));
        }
    }
}
