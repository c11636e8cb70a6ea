/*
 * Delayed task posted by SplashActivity in onCreate; when the 3 s delay ends it calls proceed() to
 * start the permission and ad flow.
 */
package filebrowser.filemanager.file.folder.app.activities;

public final class StartupRunnable implements Runnable {
    private final SplashActivity activity;

    public StartupRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        this.activity.proceed();
    }
}
