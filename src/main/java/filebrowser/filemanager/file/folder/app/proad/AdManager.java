package filebrowser.filemanager.file.folder.app.proad;

import android.content.Context;

import adnetwork.PlainAd;

import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

/**
 * Loads one full-screen ad from the ad network and shows it. The loaded ad is kept in
 * EmailUtils.cachedAd; showing it uses it up.
 */
public class AdManager {
    private static AdManager instance;
    private AdLoadedListener loadedListener;
    private OnAdClosedListener closedListener;

    public static AdManager getInstance() {
        // Made on first call without locking, so the first calls must come from one thread.
        if (instance == null) instance = new AdManager();
        return instance;
    }

    /**
     * Starts loading an ad for unitId; once loaded it replaces any cached ad and the loaded
     * listener hears of it. Ad-free users load nothing. The network has one full-screen kind, so
     * fullScreen changes nothing.
     */
    public void loadAd(Context context, String unitId, boolean fullScreen) {
        if (EmailUtils.isAdFree()) return;
        PlainAd ad = new PlainAd(context, unitId);
        // The cache is set only in this callback, so isAdLoaded stays false until the network
        // calls back.
        ad.load(() -> onLoaded(ad));
    }

    public boolean isAdLoaded() {
        return EmailUtils.cachedAd instanceof PlainAd && ((PlainAd) EmailUtils.cachedAd).isLoaded();
    }

    /**
     * Shows the loaded ad and tells the listener when it closes; with no ad loaded the listener
     * hears at once.
     */
    public void showAd(OnAdClosedListener listener) {
        // Set before the check so that the no-ad path below also reaches this listener.
        closedListener = listener;
        if (!isAdLoaded()) {
            onClosed();
            return;
        }
        PlainAd ad = (PlainAd) EmailUtils.cachedAd;
        // Cleared before showing so the same ad is shown at most once. The next show needs another
        // loadAd.
        EmailUtils.cachedAd = null;
        ad.show(this::onClosed);
    }

    /** The listener told when an ad has loaded; null lets go of it. */
    public void setAdLoadedListener(AdLoadedListener listener) {
        loadedListener = listener;
    }

    /** The listener told when the shown ad closes (showAd sets it too); null lets go of it. */
    public void setAdLoadedListener(OnAdClosedListener listener) {
        closedListener = listener;
    }

    private void onLoaded(PlainAd ad) {
        EmailUtils.cachedAd = ad;
        if (loadedListener != null) loadedListener.onAdLoaded();
    }

    private void onClosed() {
        // Cleared before the call, so each listener hears at most once. A listener that calls
        // showAd again keeps its new listener.
        OnAdClosedListener listener = closedListener;
        closedListener = null;
        if (listener != null) listener.onAdClosed();
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    public interface AdLoadedListener {
        void onAdLoaded();
    }
}
