package filebrowser.filemanager.file.folder.app.proad;

import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

/**
 * Decides whether a drawer step is preceded by an ad, and shows it.
 */
public class ProAdHelper {
    /**
     * Created when the class loads, so unlike AdManager it needs no null check.
     */
    private static final ProAdHelper instance = new ProAdHelper();

    public static ProAdHelper getInstance() {
        return instance;
    }

    /** True when the user is not ad-free and an ad has loaded. */
    public boolean shouldShowAd() {
        // The ad-free check comes first, so ad-free users never reach AdManager here.
        return !EmailUtils.isAdFree() && AdManager.getInstance().isAdLoaded();
    }

    /** Shows the loaded ad; the callback runs when it closes (at once when none is loaded). */
    public void showAd(AdManager.OnAdClosedListener callback) {
        AdManager.getInstance().showAd(callback);
    }
}
