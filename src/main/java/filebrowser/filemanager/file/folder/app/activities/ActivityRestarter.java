/*
 * Restarts a BasePermissionActivity once storage access is granted. It reads the activity's
 * launching intent first, finishes the activity, then starts a new instance from that same intent.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.content.Intent;

class ActivityRestarter implements SplashActivity.SplashPermissionCallback {
    final BasePermissionActivity activity;

    ActivityRestarter(BasePermissionActivity basePermissionActivity) {
        this.activity = basePermissionActivity;
    }

    @Override
    public void onPermissionGranted() {
        Intent intent = this.activity.getIntent();
        this.activity.finish();
        this.activity.startActivity(intent);
    }
}
