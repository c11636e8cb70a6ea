// Stand-in for the navigation drawer's plain header item.
package c.h.d.d;

import android.content.Context;
import android.view.View;

/**
 * An empty 8 dp space at the top of the drawer; not clickable.
 */
public class m<T> extends DrawerItemBase<m<T>> {
    @Override
    public View createView(Context context) {
        View space = new View(context);
        space.setMinimumHeight((int) (8 * context.getResources().getDisplayMetrics().density));
        return space;
    }
}
