// Stand-in for the navigation drawer's switch item.
package c.h.d.d;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.materialdrawer.util.SwitchView;

/**
 * A row with a switch: tapping the row or the switch toggles it and calls the c.h.d.c.b_2
 * listener; it is never selected.
 */
public class u extends DrawerItemBase<u> {
    private boolean checked;
    private c.h.d.c.b_2 listener;

    public u a(String name) {
        setName(name);
        return this;
    }

    public u a(Drawable icon) {
        this.icon = icon;
        return this;
    }

    /** Sets the switch state without calling the listener. */
    public u d(boolean checked) {
        this.checked = checked;
        return this;
    }

    public u a(c.h.d.c.b_2 listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View createView(Context context) {
        ViewGroup row = (ViewGroup) super.createView(context);
        SwitchView switchView = new SwitchView(context);
        switchView.setChecked(checked);
        SwitchRowListener rowListener = new SwitchRowListener(this, switchView);
        switchView.setOnCheckedChangeListener(rowListener);
        row.setOnClickListener(rowListener);
        row.addView(switchView);
        return row;
    }

    /** Keeps the new state and reports it. */
    void onToggled(SwitchView switchView, boolean isChecked) {
        checked = isChecked;
        if (listener != null) listener.a(this, switchView, isChecked);
    }
}
