package filebrowser.filemanager.file.folder.app.activities;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Button callback for the DocumentReader dialog. d() passes the current editor text to save and
 * then closes the reader. b() only closes it.
 */
class ReaderDialogCallback extends MaterialDialog.ButtonCallback {
    final DocumentReader documentReader;

    ReaderDialogCallback(DocumentReader documentReader) {
        this.documentReader = documentReader;
    }

    @Override
    public void d(MaterialDialog dialog) {
        this.documentReader.save(this.documentReader.uri, this.documentReader.file, this.documentReader.editText.getText().toString(), 0);
        this.documentReader.finish();
    }

    @Override
    public void b(MaterialDialog dialog) {
        this.documentReader.finish();
    }
}
