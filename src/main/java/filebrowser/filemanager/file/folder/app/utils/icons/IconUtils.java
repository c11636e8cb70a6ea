package filebrowser.filemanager.file.folder.app.utils.icons;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.typeface.IIcon;

import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

/**
 * Icon drawables for lists and dialogs.
 */
public class IconUtils {
    /** The icon in a colour value, size dp square. */
    public static Drawable sizedIcon(IIcon icon, int color, int size) {
        // dp to px at the display density, e.g. 24 dp at density 2.0 gives 48 px and at 1.5 gives
        // 36 px.
        int px = Math.round(size * AppConfig.getInstance().getResources().getDisplayMetrics().density);
        // Overriding the intrinsic size makes layouts that ask for it see the icon as px square.
        return new c.h.c.c_2(icon, color) {
            @Override
            public int getIntrinsicWidth() {
                return px;
            }

            @Override
            public int getIntrinsicHeight() {
                return px;
            }
        };
    }

    /** The icon in a colour resource. */
    public static Drawable icon(IIcon icon, int colorRes) {
        // colorRes is a resource id resolved here, whereas sizedIcon takes a ready colour value.
        return new c.h.c.c_2(icon, ContextCompat.getColor(AppConfig.getInstance(), colorRes));
    }

    /** The icon in the theme's icon colour. */
    public static Drawable getIcon(IIcon icon) {
        return new c.h.c.c_2(icon, EmailUtils.getIconColor());
    }

    /** The icon in a colour resource. */
    public static Drawable getColoredIcon(IIcon icon, int colorRes) {
        return icon(icon, colorRes);
    }
}
