package filebrowser.filemanager.file.folder.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContextWrapper;

import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.helper.storage.StorageVolumeInfo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageSummaryTest {
    @Test
    public void summaryTextAndCopyPath() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StorageVolumeInfo volume = new StorageVolumeInfo(new File("/"), false) {
            @Override
            public long getFree() {
                return 1_500_000_000L;
            }

            @Override
            public long getTotal() {
                return 32_000_000_000L;
            }
        };
        assertEquals("1.50 GB free of 32.00 GB", activity.helper.formatStorageSummary(volume, activity));

        assertTrue(activity.helper.copyToClipboard(activity, "/storage/d1"));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("/storage/d1", clipboard.getPrimaryClip().getItemAt(0).getText());
        // Without a clipboard service the copy reports false instead of crashing.
        assertFalse(activity.helper.copyToClipboard(new ContextWrapper(activity) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        }, "/x"));
    }
}
