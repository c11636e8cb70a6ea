/*
 * Opens temporary files in DocumentReader through VIEW intents and checks loading, saving, and the
 * prompt shown when leaving with changes. The reader works on background threads, so each step
 * that depends on it goes through waitFor, which sleeps and drains the main looper until a
 * condition holds. open counts a load as finished once the edit text is enabled or has a hint.
 * That covers the text, empty and missing cases alike.
 */
package filebrowser.filemanager.file.folder.app.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import filebrowser.filemanager.file.folder.app.R;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocumentReaderTest {
    /**
     * A fresh folder for each test, removed afterwards, so files written here don't carry over
     * between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Idles the UI queue until done holds (the reader works on threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms (about 3 seconds). Each round runs the main looper's queued
        // tasks so that results posted from the worker threads get applied.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserts the condition's final value instead of looping forever, so a load or save that
        // never finishes fails here.
        assertTrue(done.getAsBoolean());
    }

    private File file(String name, String text) throws Exception {
        // Files.writeString creates or overwrites the file in UTF-8 and returns its path.
        return Files.writeString(tmp.getRoot().toPath().resolve(name), text).toFile();
    }

    private static DocumentReader open(File f) throws Exception {
        DocumentReader r = Robolectric.buildActivity(DocumentReader.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(f))).setup().get();
        waitFor(() -> r.editText.isEnabled() || r.editText.getHint() != null);
        return r;
    }

    /**
     * With unsaved text, back must not finish the reader at once but raise a dialog. Clicking the
     * given button and idling should then finish it.
     */
    private static void answer(DocumentReader r, DialogAction action) {
        r.onBackPressed();
        assertFalse(r.isFinishing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(r.isFinishing());
    }

    @Test
    public void opensTextAndSavesEdit() throws Exception {
        File f = file("notes.txt", "hello\nworld");
        DocumentReader r = open(f);
        assertEquals("hello\nworld", r.editText.getText().toString());
        r.editText.setText("changed");
        shadowOf(r).clickMenuItem(R.id.reader_save);
        // The save runs off the main thread, so the "Done" toast is the signal that it finished
        // before the file is read back.
        waitFor(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("changed", Files.readString(f.toPath()));
        // After a save nothing is pending, so a single back press finishes without a prompt.
        r.onBackPressed();
        assertTrue(r.isFinishing());
    }

    @Test
    public void emptyAndMissingFilesShowHints() throws Exception {
        DocumentReader empty = open(file("empty.txt", ""));
        assertEquals(empty.getString(R.string.file_empty), empty.editText.getHint().toString());
        // This file is never created, so the hint shows the not-found message and editing stays
        // disabled.
        DocumentReader missing = open(new File(tmp.getRoot(), "gone.txt"));
        assertEquals(missing.getString(R.string.error_file_not_found), missing.editText.getHint().toString());
        assertFalse(missing.editText.isEnabled());
    }

    @Test
    public void leavingWithChangesAsks() throws Exception {
        File f = file("a.txt", "old");
        DocumentReader close = open(f);
        close.editText.setText("new");
        // NEGATIVE leaves without writing, so the file still holds "old".
        answer(close, DialogAction.NEGATIVE);
        assertEquals("old", Files.readString(f.toPath()));

        DocumentReader save = open(f);
        save.editText.setText("new");
        answer(save, DialogAction.POSITIVE);
        // Waits for both the file length (3 bytes for "new") and the toast, so the read below sees
        // the finished write.
        waitFor(() -> f.length() == 3 && "Done".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new", Files.readString(f.toPath()));
    }
}
