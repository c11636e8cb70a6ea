package explorer.base.drawer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageDrawerItemTest {
    /** The bar of a 400 px wide row, drawn; the pixels at x 50 and 300, for used of total. */
    private static int[] bar(int used, int total) {
        ViewGroup box = (ViewGroup) new StorageDrawerItem("Internal", "/s", null, used, total, "", 0xFFFF0000)
                .createView(RuntimeEnvironment.getApplication());
        // Child 1 is taken as the bar, so this depends on the row's child order.
        View bar = box.getChildAt(1);
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        // Measured and laid out by hand, since no window lays out a view that isn't attached to
        // one.
        bar.layout(0, 0, 400, 20);
        Bitmap bitmap = Bitmap.createBitmap(400, 20, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        return new int[]{bitmap.getPixel(50, 10), bitmap.getPixel(300, 10)};
    }

    @Test
    public void barShowsUsedThenFree() {
        // 25 of 100 fills the first quarter, x 0 to 100 of the 400 px, so x 50 is used and x 300
        // is free.
        int[] quarter = bar(25, 100);
        assertEquals(0xFFFF0000, quarter[0]);
        // The free part is the same colour at alpha 0x40.
        assertEquals(0x40FF0000, quarter[1]);
        // An unknown size (total 0) draws all free rather than dividing by zero.
        assertEquals(0x40FF0000, bar(0, 0)[0]);
    }
}
