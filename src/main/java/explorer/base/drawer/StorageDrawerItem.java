package explorer.base.drawer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import filebrowser.filemanager.file.folder.app.seekbar.CustomSeekBar;
import filebrowser.filemanager.file.folder.app.seekbar.Segment;


/**
 * A storage volume's drawer entry: its name and icon, a bar of used and free space, and the
 * summary ("X free of Y").
 */
public class StorageDrawerItem extends c.h.d.d.j_2<StorageDrawerItem, c.h.d.d.b_2.a_2> {
    private final String path, summary;
    private final int used, total, color;

    /** used and total are in the same unit (the caller passes bytes / 10000); color tints the used part. */
    public StorageDrawerItem(String name, String path, c.h.c.c_2 icon, int used, int total, String summary, int color) {
        setName(name);
        this.icon = icon;
        this.path = path;
        this.used = used;
        this.total = total;
        this.summary = summary;
        this.color = color;
    }

    public String getName() {
        return String.valueOf(name);
    }

    public String getPath() {
        return path;
    }

    /**
     * The icon-and-name row, then a CustomSeekBar of two segments, used in color and free in the
     * same colour at a quarter of its opacity (all free when total is 0), then the summary; the
     * two lines are indented like the name. The bar is only shown, not dragged.
     */
    @Override
    public View createView(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(super.createView(context));
        float usedWeight = total > 0 ? used * 100f / total : 0;
        CustomSeekBar bar = new CustomSeekBar(context);
        bar.setEnabled(false);
        addSegment(bar, usedWeight, color);
        addSegment(bar, 100 - usedWeight, color & 0xFFFFFF | 0x40000000);
        TextView text = new TextView(context);
        text.setText(summary);
        float dp = context.getResources().getDisplayMetrics().density;
        for (View v : new View[]{bar, text}) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins((int) (dp * (16 * (level + 1) + 48)), 0, (int) (dp * 16), 0);
            box.addView(v, params);
        }
        return box;
    }

    /**
     * Adds a segment unless its weight is 0 (the bar draws an empty one wrongly).
     */
    private static void addSegment(CustomSeekBar bar, float weight, int color) {
        if (weight <= 0) return;
        Segment segment = new Segment();
        segment.weight = weight;
        segment.color = color;
        bar.addSegment(segment);
    }
}
