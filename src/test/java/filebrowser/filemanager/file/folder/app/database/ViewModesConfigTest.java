/*
 * Writes a ViewModesConfig into a Parcel and reads it back through CREATOR, checking that every
 * field survives and that a null openMode comes back as null.
 */
package filebrowser.filemanager.file.folder.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import filebrowser.filemanager.file.folder.app.utils.OpenMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModesConfigTest {
    private static ViewModesConfig throughParcel(ViewModesConfig config) {
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        // Rewinding to position 0 is required: otherwise createFromParcel would start reading
        // after the data just written.
        parcel.setDataPosition(0);
        return ViewModesConfig.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void aParcelKeepsEveryFieldAndANullMode() {
        ViewModesConfig config = new ViewModesConfig();
        config.openMode = OpenMode.OTG;
        config.path = "otg:/a/";
        config.viewMode = 1;
        config.sortBy = 2;
        config.sortDirection = "DESC";
        ViewModesConfig back = throughParcel(config);
        // Besides equals, viewMode, sortBy and sortDirection are compared directly below.
        assertEquals(config, back);
        assertEquals(1, back.viewMode);
        assertEquals(2, back.sortBy);
        assertEquals("DESC", back.sortDirection);
        // A null openMode must come back as null, not as some default mode.
        config.openMode = null;
        assertNull(throughParcel(config).openMode);
    }
}
