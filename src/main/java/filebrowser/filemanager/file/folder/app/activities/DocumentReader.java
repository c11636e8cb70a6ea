package filebrowser.filemanager.file.folder.app.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.exceptions.RootNotPermittedException;
import filebrowser.filemanager.file.folder.app.exceptions.StreamNotFoundException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text reader and editor for the document given as the intent's data Uri (a "file" Uri also sets
 * file). Reading and saving run on their own threads; leaving with unsaved changes asks first.
 */
public class DocumentReader extends BaseAppActivity {
    Context context;
    Uri uri;
    File file;
    EditText editText;
    /** The text as read or last saved; the editor differing from it means unsaved changes. */
    String fileContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader);
        context = this;
        uri = getIntent().getData();
        if (uri != null && "file".equals(uri.getScheme())) file = new File(uri.getPath());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (uri != null) setTitle(uri.getLastPathSegment());
        editText = findViewById(R.id.reader_text);
        setLoading(true);
        new Thread(new FileReadTask(this)).start();
    }

    /**
     * Locks the editor while loading. A document that could not be read stays locked, so its
     * hint shows and no empty text can be saved over it.
     */
    void setLoading(boolean loading) {
        editText.setEnabled(!loading);
    }

    /**
     * Writes text to the document as UTF-8, replacing its content, then shows the done toast.
     * Runs off the UI thread (DocumentLoadTask).
     *
     * @throws RootNotPermittedException the file exists but is not writable by the app
     * @throws StreamNotFoundException   the resolver gave no stream for uri
     */
    void write(Uri uri, File file, String text) throws StreamNotFoundException, IOException, RootNotPermittedException {
        if (file != null && file.exists() && !file.canWrite()) throw new RootNotPermittedException();
        OutputStream out = file != null ? new FileOutputStream(file) : getContentResolver().openOutputStream(uri, "wt");
        if (out == null) throw new StreamNotFoundException();
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
        fileContent = text;
        runOnUiThread(new DoneToast(this));
    }

    /** Saves text on a new thread; the last argument is not used. */
    void save(Uri uri, File file, String text, int unused) {
        new Thread(new DocumentLoadTask(this, uri, file, text)).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reader, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.reader_save) {
            if (editText.isEnabled()) save(uri, file, editText.getText().toString(), 0);
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else return super.onOptionsItemSelected(item);
        return true;
    }

    /** With unsaved changes a dialog offers save and close, or close; otherwise the reader closes. */
    @Override
    public void onBackPressed() {
        if (editText.getText().toString().equals(fileContent)) {
            super.onBackPressed();
            return;
        }
        new MaterialDialog.Builder(this).title(getTitle()).content(R.string.unsaved)
                .positiveText(R.string.save_close).negativeText(R.string.close)
                .callback(new ReaderDialogCallback(this)).build().show();
    }
}
