/*
 * A SeekBar that paints a row of coloured bands behind its normal track and thumb. Callers append
 * Segments, and onDraw lays them out left to right, each taking its weight as a percentage of the
 * view width. The base class then draws on top of the bands. Segments are never removed, and the
 * list is wrapped as synchronized for the additions.
 */
package filebrowser.filemanager.file.folder.app.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomSeekBar extends AppCompatSeekBar {
	private List<Segment> segments = Collections.synchronizedList(new ArrayList<Segment>());
	/**
	 * Replaced for every segment on each draw, so these fields only hold the last band drawn.
	 */
	Rect rect;
	Paint paint;

	public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
		try {
			if(segments !=null) {
				int padingToThumb = getThumbOffset();
				int width = getWidth();
				int height = getHeight();
				int cursor = 0;
				for(Segment segment:segments){
					paint = new Paint();
					paint.setColor(segment.color);
					// For example, with width 400 and weights 25 then 50, the first band spans 0
					// to 98 and the cursor moves to 100. The second band spans 100 to 298, and the
					// cursor ends at 300.
					int next = (int) (segment.weight * width/100) + cursor;
					rect = new Rect();
					// Each band stops 2 px short of the next, leaving a gap. It is inset
					// vertically by half the thumb offset: an offset of 16 gives top 8 and bottom
					// height minus 8.
					rect.set(cursor, (padingToThumb/2), next-2,height-(padingToThumb/2));
					canvas.drawRect(rect, paint);
					cursor = next;
				}
				// Called after the bands so the progress and thumb are painted over them.
				super.onDraw(canvas);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	   super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Adds a segment drawn after the ones already there; its weight is a percentage of the width.
	 */
	public void addSegment(Segment segment) {
		// No redraw is requested here, so the new segment appears at the next draw.
		segments.add(segment);
	}
}
