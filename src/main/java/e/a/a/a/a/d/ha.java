package e.a.a.a.a.d;

import core.app.shared.res.text.utils.ResUtils;

/**
 * String resources without a context at hand.
 */
public class ha {
    /** Same as ResUtils.getString. */
    public static String b(int id) {
        return ResUtils.getString(id);
    }
}
