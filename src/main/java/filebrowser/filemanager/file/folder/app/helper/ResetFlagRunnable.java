package filebrowser.filemanager.file.folder.app.helper;

/**
 * Clears the activity's busy flag when run.
 */
class ResetFlagRunnable implements Runnable {
    final MainSettingsHelper owner;

    ResetFlagRunnable(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public void run() {
        owner.activity.busy = false;
    }
}
