/*
 * Scrolls the scroll view held by its DelayedScrollRunnable fully to the right; it runs on that
 * runnable's handler.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.view.View;

class ScrollToEndRunnable implements Runnable {
    final DelayedScrollRunnable owner;

    ScrollToEndRunnable(DelayedScrollRunnable delayedRunnable) {
        owner = delayedRunnable;
    }

    @Override
    public void run() {
        owner.scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
