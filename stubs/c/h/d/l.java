// Stand-in for the navigation drawer's builder.
package c.h.d;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import c.h.d.d.a.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects the activity, toolbar, listeners and first items, then builds the drawer.
 */
public class l {
    private Activity activity;
    private Toolbar toolbar;
    private boolean toggle;
    private b_2.a_2 clickListener;
    private b_2.b_3 longClickListener;
    private final List<c_2> items = new ArrayList<>();

    public l a(Activity activity) {
        this.activity = activity;
        return this;
    }

    public l a(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    /** With true, a() makes the toolbar's navigation button open and close the drawer. */
    public l a(boolean toggle) {
        this.toggle = toggle;
        return this;
    }

    /** Accepted for the caller's saved state; nothing of the drawer is restored from it. */
    public l a(Bundle savedInstanceState) {
        return this;
    }

    public l a(b_2.a_2 listener) {
        clickListener = listener;
        return this;
    }

    public l a(b_2.b_3 listener) {
        longClickListener = listener;
        return this;
    }

    /** Adds items after the ones already given. */
    public l a(c_2... drawerItems) {
        items.addAll(Arrays.asList(drawerItems));
        return this;
    }

    /** Builds only the slider view, for the caller to place (wide screens). */
    public b_2 b() {
        return new b_2(activity, items, clickListener, longClickListener);
    }

    /** Builds the drawer as a closed panel over the activity's content. */
    public b_2 a() {
        b_2 drawer = b();
        drawer.attach(toggle ? toolbar : null);
        return drawer;
    }
}
