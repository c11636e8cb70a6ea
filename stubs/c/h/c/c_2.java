// Stand-in for the icon font drawable: the icon art is missing, so each icon is one plain solid shape.
package c.h.c;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.typeface.IIcon;

/**
 * Draws the icon as a circle, square, triangle or diamond in the given colour, the shape picked
 * from the icon's name; icons named "*_outline" draw as a ring, so star and star_outline differ.
 * Its intrinsic size is 24 dp.
 */
public class c_2 extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean ring;
    private final int shape;

    public c_2(IIcon icon, int color) {
        String name = icon.getName();
        ring = name.endsWith("_outline");
        // Each name always gets the same shape; abs turns a negative remainder into 1..3, e.g. -3
        // into 3.
        shape = Math.abs(name.hashCode() % 4);
        paint.setColor(color);
        if (ring) paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float r = Math.min(b.width(), b.height()) / 2f, x = b.exactCenterX(), y = b.exactCenterY();
        if (ring) {
            paint.setStrokeWidth(r / 4);
            canvas.drawCircle(x, y, r * 7 / 8, paint);
        } else if (shape == 0) {
            canvas.drawCircle(x, y, r, paint);
        } else if (shape == 1) {
            canvas.drawRect(x - r * 0.8f, y - r * 0.8f, x + r * 0.8f, y + r * 0.8f, paint);
        } else {
            Path path = new Path();
            path.moveTo(x, y - r);
            path.lineTo(x + r, shape == 2 ? y + r : y);
            if (shape == 3) path.lineTo(x, y + r);
            path.lineTo(x - r, shape == 2 ? y + r : y);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (24 * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public int getIntrinsicHeight() {
        return getIntrinsicWidth();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
