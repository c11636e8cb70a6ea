// Stand-in for the navigation drawer's switch widget.
package com.mikepenz.materialdrawer.util;

import android.content.Context;
import android.widget.Switch;

/**
 * The switch shown in a drawer switch row (c.h.d.d.u).
 */
public class SwitchView extends Switch {
    public SwitchView(Context context) {
        super(context);
    }
}
