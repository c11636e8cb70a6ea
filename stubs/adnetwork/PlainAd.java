// Stands in for the ad network's full-screen ad: a plain ad that loads in process and shows in AdActivity.
package adnetwork;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * One ad: load() reports on the main thread once it is ready; show() opens it full screen, once.
 */
public class PlainAd {
    private final Context context;
    private boolean loaded;

    /** unitId names the ad slot; the plain network serves the same ad to every slot. */
    public PlainAd(Context context, String unitId) {
        this.context = context.getApplicationContext();
    }

    /** Loads the ad; onLoaded runs on the main thread when it is ready to show. */
    public void load(Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            onLoaded.run();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Opens the ad over everything; onClosed runs when the user closes it. A shown ad is used up. */
    public void show(Runnable onClosed) {
        loaded = false;
        AdActivity.onClosed = onClosed;
        context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
