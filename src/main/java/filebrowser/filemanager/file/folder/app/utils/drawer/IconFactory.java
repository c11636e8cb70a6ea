package filebrowser.filemanager.file.folder.app.utils.drawer;

import com.mikepenz.iconics.typeface.IIcon;

/**
 * The drawer's icons: the icon drawn in the given colour.
 */
public class IconFactory {
    /** The icon of a drawer entry. */
    public static c.h.c.c_2 createItemIcon(IIcon icon, int color) {
        // Both factory methods build the same drawable.
        return new c.h.c.c_2(icon, color);
    }

    /** The icon of a section header or a top-level item. */
    public static c.h.c.c_2 createHeaderIcon(IIcon icon, int color) {
        // Same construction as createItemIcon.
        return new c.h.c.c_2(icon, color);
    }
}
