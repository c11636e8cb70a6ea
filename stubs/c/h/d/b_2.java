// Stand-in for the navigation drawer: a list of rows built from the drawer items.
package c.h.d;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import c.h.d.d.DrawerItemBase;
import c.h.d.d.a.c_2;
import c.h.d.d.a.e_2;
import c.h.d.d.s;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer: the slider (e()) is a scrolling column with one row per item, the open sections'
 * sub-items under their header. Built by l.a() it is a panel over the activity's content,
 * opened and closed by the toolbar's navigation button; built by l.b() it is only the slider.
 */
public class b_2 {

    /** Item click (OnDrawerItemClickListener); position is the row index, view may be null. */
    public interface a_2 {
        boolean a(View view, int position, c_2 drawerItem);
    }

    /** Item long click. */
    public interface b_3 {
        boolean a(View view, int position, c_2 drawerItem);
    }

    private final Activity activity;
    private final List<c_2> items = new ArrayList<>();
    private final List<c_2> shown = new ArrayList<>();
    private final LinearLayout rows;
    private final ScrollView slider;
    private final a_2 clickListener;
    private final b_3 longClickListener;
    private FrameLayout panel;
    private c_2 selected;

    b_2(Activity activity, List<c_2> items, a_2 clickListener, b_3 longClickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        slider = new ScrollView(activity);
        // Rows are plain views in a ScrollView, all rebuilt on each render, where MaterialDrawer
        // recycles them in a RecyclerView.
        slider.addView(rows);
        slider.setClickable(true);
        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        slider.setBackgroundColor(background.data);
        a(items);
    }

    /**
     * Puts the slider, closed, in a panel over android.R.id.content (at most 320 dp wide, a dim
     * scrim beside it closes it); the toolbar's navigation button, given a placeholder icon when
     * it has none, opens and closes it.
     */
    void attach(Toolbar toolbar) {
        float dp = activity.getResources().getDisplayMetrics().density;
        PanelToggle toggle = new PanelToggle(this);
        panel = new FrameLayout(activity);
        View scrim = new View(activity);
        scrim.setBackgroundColor(0x99000000);
        scrim.setOnClickListener(toggle);
        panel.addView(scrim);
        int width = Math.min((int) (320 * dp), activity.getResources().getDisplayMetrics().widthPixels - (int) (56 * dp));
        panel.addView(slider, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        panel.setVisibility(View.GONE);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(panel);
        if (toolbar != null) {
            // MaterialDrawer shows the hamburger through ActionBarDrawerToggle; this stub puts a
            // grey placeholder shape there.
            if (toolbar.getNavigationIcon() == null) toolbar.setNavigationIcon(new c.h.c.c_2(() -> "menu", 0xFF808080));
            toolbar.setNavigationOnClickListener(toggle);
        }
    }

    /** Opens the panel when closed, closes it when open; nothing for an embedded slider. */
    void toggle() {
        if (panel != null) panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Selects the row at the given position among the rows shown; false when there is none. */
    public boolean b(int position, boolean fire) {
        return position >= 0 && position < shown.size() && a(shown.get(position), fire);
    }

    /** Selects the first item with this identifier, sub-items included; false when there is none. */
    public boolean a(long identifier, boolean fire) {
        for (c_2 item : c()) {
            if (item.a() == identifier) return a(item, fire);
        }
        return false;
    }

    /**
     * Highlights the item (even inside a closed section); with fire it acts as a click on its row.
     * False when the item is not in the drawer.
     */
    public boolean a(c_2 item, boolean fire) {
        if (!c().contains(item)) return false;
        if (fire) {
            click(item, null);
        } else {
            selected = item;
            render();
        }
        return true;
    }

    /** Replaces all items and redraws. */
    public void a(List<c_2> newItems) {
        items.clear();
        items.addAll(newItems);
        render();
    }

    /** Every item in display order, the sub-items of sections (open or closed) after their header. */
    public List<c_2> c() {
        List<c_2> all = new ArrayList<>();
        flatten(items, all);
        return all;
    }

    /** The slider view. */
    public View e() {
        return slider;
    }

    /**
     * A section opens or closes; any other item is selected and the panel closes. Then the
     * item-click listener is called.
     */
    void click(c_2 item, View view) {
        if (item instanceof s) {
            ((s) item).c(!item.e());
        } else {
            selected = item;
            if (panel != null) panel.setVisibility(View.GONE);
        }
        render();
        // The return value is ignored, and a non-section click has already closed the panel; in
        // MaterialDrawer, returning true keeps the drawer open.
        if (clickListener != null) clickListener.a(view, shown.indexOf(item), item);
    }

    void longClick(c_2 item, View view) {
        if (longClickListener != null) longClickListener.a(view, shown.indexOf(item), item);
    }

    private static void flatten(List<c_2> list, List<c_2> out) {
        for (c_2 item : list) {
            out.add(item);
            if (item instanceof s) flatten(((s) item).getSubItems(), out);
        }
    }

    private void render() {
        rows.removeAllViews();
        shown.clear();
        addRows(items);
    }

    /** Only e_2 items take clicks; the selected row is tinted grey. */
    private void addRows(List<c_2> list) {
        for (c_2 item : list) {
            View row = item instanceof DrawerItemBase ? ((DrawerItemBase<?>) item).createView(activity) : new View(activity);
            RowListener listener = new RowListener(this, item);
            if (item instanceof e_2) row.setOnClickListener(listener);
            row.setOnLongClickListener(listener);
            if (item == selected) row.setBackgroundColor(0x40808080);
            shown.add(item);
            rows.addView(row);
            if (item instanceof s && item.e()) addRows(((s) item).getSubItems());
        }
    }
}
