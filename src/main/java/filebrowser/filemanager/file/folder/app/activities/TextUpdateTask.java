/*
 * Runnable that fills the reader's editor with the loaded fileContent, sets the hint according to
 * the result, and ends the loading state.
 */
package filebrowser.filemanager.file.folder.app.activities;

import filebrowser.filemanager.file.folder.app.R;

class TextUpdateTask implements Runnable {
    final FileReadTask owner;

    TextUpdateTask(FileReadTask fileReadTask) {
        this.owner = fileReadTask;
    }

    @Override
    public void run() {
        try {
            this.owner.reader.editText.setText(this.owner.reader.fileContent);
            // An empty file shows the file-empty hint; any content clears the hint.
            if (this.owner.reader.fileContent.isEmpty()) {
                this.owner.reader.editText.setHint(R.string.file_empty);
            } else {
                this.owner.reader.editText.setHint(null);
            }
        } catch (OutOfMemoryError unused) {
            this.owner.reader.editText.setHint(R.string.error);
        }
        this.owner.reader.setLoading(false);
    }
}
