package filebrowser.filemanager.file.folder.app.helper;

/**
 * Clears the activity's back-pressed flag when run, so the next back press only toasts again.
 */
class ResetFlagRunnable implements Runnable {
    final MainSettingsHelper owner;

    ResetFlagRunnable(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public void run() {
        owner.activity.backPressedOnce = false;
    }
}
