// Stand-in for the navigation drawer's item base (name, icon, identifier, level).
package c.h.d.d;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.h.d.d.a.c_2;

/**
 * State shared by the drawer items; T is the item's own type, returned by the setters.
 */
public abstract class DrawerItemBase<T> implements c_2 {
    protected CharSequence name;
    /** A string resource for the name, resolved in createView; 0 when the name is a string. */
    protected int nameRes;
    protected Drawable icon;
    protected long identifier = -1;
    /** Indentation depth: 0 for top-level rows, 1 for the entries of a section. */
    protected int level;
    protected boolean expanded;

    /** Sets the identifier that a() returns and b_2.a(long, boolean) finds. */
    @SuppressWarnings("unchecked")
    public T a(long identifier) {
        this.identifier = identifier;
        return (T) this;
    }

    @Override
    public long a() {
        return identifier;
    }

    @Override
    public boolean e() {
        return expanded;
    }

    protected void setName(CharSequence name) {
        this.name = name;
        nameRes = 0;
    }

    /**
     * The drawer row: the icon (24 dp) and the name, indented by 16 dp per level. The drawer
     * calls this each time it redraws.
     */
    public View createView(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight((int) (48 * dp));
        row.setPadding((int) (16 * dp * (level + 1)), 0, (int) (16 * dp), 0);
        ImageView image = new ImageView(context);
        image.setImageDrawable(icon);
        row.addView(image, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
        TextView text = new TextView(context);
        text.setText(nameRes != 0 ? context.getText(nameRes) : name);
        text.setPadding((int) (24 * dp), 0, 0, 0);
        row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
