// Stands in for the ad network's ad screen: a solid placeholder with a close button.
package adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Shows the ad shown by PlainAd.show(); closing it (button or back) runs that ad's close action.
 */
public class AdActivity extends Activity {
    static Runnable onClosed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.rgb(38, 50, 56));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    /** Back closes the ad, also when it is the root of its task. */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        Runnable closed = onClosed;
        onClosed = null;
        if (closed != null) closed.run();
    }
}
