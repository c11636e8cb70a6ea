/*
 * Runnable that sets the reader's editor hint to the I/O error message, reaching the editor
 * through its owning FileReadTask.
 */
package filebrowser.filemanager.file.folder.app.activities;

import filebrowser.filemanager.file.folder.app.R;

class IoErrorHintTask implements Runnable {
    final FileReadTask owner;

    IoErrorHintTask(FileReadTask fileReadTask) {
        this.owner = fileReadTask;
    }

    @Override
    public void run() {
        this.owner.reader.editText.setHint(R.string.error_io);
    }
}
