// Stand-in for the navigation drawer's divider.
package c.h.d.d;

import android.content.Context;
import android.view.View;

/**
 * A thin grey line between rows; not clickable.
 */
public class q extends DrawerItemBase<q> {
    @Override
    public View createView(Context context) {
        View line = new View(context);
        line.setMinimumHeight(Math.max(1, (int) context.getResources().getDisplayMetrics().density));
        line.setBackgroundColor(0x40808080);
        return line;
    }
}
