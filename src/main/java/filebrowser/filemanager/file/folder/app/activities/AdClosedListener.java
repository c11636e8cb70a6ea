/*
 * Connects the ad manager back to the splash screen: when the shown ad is closed, it asks
 * SplashActivity to open the main screen.
 */
package filebrowser.filemanager.file.folder.app.activities;

import filebrowser.filemanager.file.folder.app.proad.AdManager;

public final class AdClosedListener implements AdManager.OnAdClosedListener {
    private final SplashActivity activity;

    public AdClosedListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.openMainAfterAd();
    }
}
