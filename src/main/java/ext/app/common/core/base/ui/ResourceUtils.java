package ext.app.common.core.base.ui;

import core.app.shared.res.text.utils.ResUtils;

/**
 * String resources without a context at hand.
 */
public class ResourceUtils {
    /** Same as ResUtils.getString. */
    public static String getString(int id) {
        return ResUtils.getString(id);
    }
}
