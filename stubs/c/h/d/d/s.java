// Stand-in for the navigation drawer's expandable section.
package c.h.d.d;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import c.h.d.d.a.c_2;
import c.h.d.d.a.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A section header: a click toggles whether its sub-items show (e() tells which) and calls the
 * drawer's item-click listener.
 */
public class s extends DrawerItemBase<s> implements e_2 {
    private List<c_2> subItems = new ArrayList<>();

    /** Sets the name from a string resource. */
    public s b(int nameRes) {
        this.nameRes = nameRes;
        return this;
    }

    public s a(Drawable icon) {
        this.icon = icon;
        return this;
    }

    /** Opens (true) or closes (false) the section. */
    public s c(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    /** Takes the given list as the sub-items; later changes to it show after the next redraw. */
    public s a(List<c_2> items) {
        subItems = items;
        return this;
    }

    public List<c_2> getSubItems() {
        return subItems;
    }

    /** The base row with a "▾" (open) or "▸" (closed) mark at its end. */
    @Override
    public View createView(Context context) {
        ViewGroup row = (ViewGroup) super.createView(context);
        TextView mark = new TextView(context);
        // Text arrows stand in for MaterialDrawer's arrow icon, which rotates as the section
        // opens.
        mark.setText(expanded ? "\u25BE" : "\u25B8");
        row.addView(mark);
        return row;
    }
}
