/*
 * Sleeps 100 ms on whatever thread runs it, then posts a ScrollToEndRunnable to the given handler
 * so the scroll view is moved to its right end.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.os.Handler;
import android.widget.HorizontalScrollView;

class DelayedScrollRunnable implements Runnable {
    final MainSettingsHelper owner;
    final Handler handler;
    final HorizontalScrollView scrollView;

    DelayedScrollRunnable(MainSettingsHelper settingsHelper, Handler handler, HorizontalScrollView view) {
        owner = settingsHelper;
        this.handler = handler;
        scrollView = view;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
        }
        handler.post(new ScrollToEndRunnable(this));
    }
}
