/*
 * Launch screen that shows the app name in its own font, prepares the package folder through
 * TinyDB, starts loading an ad and then waits 3 s. After the delay, StartupRunnable calls proceed,
 * which on Android 6 and later first makes sure storage write access is held, then opens
 * MainActivity either directly or after the ad. An ad is shown only when the user is not ad-free,
 * FIRST_TIME_INTRO reads false, the device is online and the ad has finished loading. Closing the
 * ad reaches openMainAfterAd through AdClosedListener.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.database.TinyDB;
import filebrowser.filemanager.file.folder.app.proad.AdManager;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set in onCreate from AdManager.getInstance(); startMainWithAd treats null as "no ad" and
     * opens the main screen.
     */
    private AdManager adManager;
    /**
     * Created with the activity, so it posts to the main thread; onDestroy clears it.
     */
    final Handler handler = new Handler();
    TinyDB db;
    /**
     * Stored by checkPermissionThen and run by onPermissionsGranted; it is not cleared after
     * running.
     */
    public SplashPermissionCallback permissionCallback;

    private void startMainWithAd() {
        // true is passed as the default for FIRST_TIME_INTRO, so when the flag is unset no ad is
        // shown. The ad is not waited for: if it has not loaded when the delay ends, the main
        // screen opens at once.
        if (db.getBoolean("FIRST_TIME_INTRO", true) || !EmailUtils.isOnline()) {
            openMainActivity();
            Log.d("SplashActivity", "startMainActWithAd: device offline or first time intro");

        } else {

            if (adManager != null) {
                if (adManager.isAdLoaded()) {
                    adManager.showAd(new AdClosedListener(this));
                } else {
                    openMainActivity();
                }
            } else {
                openMainActivity();
                Log.d("SplashActivity", "startMainActWithAd: Open MainActivity for premium members");
            }
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial opens the app settings dialog and keeps the splash open; any other
        // denial closes it without opening the main screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
            return;
        }
        finish();
    }


    /**
     * Check the permission
     */
    public void checkPermissionThen(SplashPermissionCallback permissionCallback) {
        // The callback is stored first, so onPermissionsGranted() can resume it after an
        // asynchronous request. It runs right away only when the permission is already held.
        this.permissionCallback = permissionCallback;
        if (checkPermission() && permissionCallback != null) {

            permissionCallback.onPermissionGranted();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        if (permissionCallback != null) {
            // Checked again because EasyPermissions reports whichever permissions were granted; if
            // write access is still missing, the splash closes.
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionCallback.onPermissionGranted();
            else
                finish();
        }
    }


    /**
     * Check if the app has the permission, requesting it if not
     */
    @AfterPermissionGranted(101)
    public boolean checkPermission() {

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.external_permission), 101,
                    perms);
        }
        // False means a request is in flight; the callback stored by checkPermissionThen resumes
        // the flow when the grant arrives.
        return false;
    }

    /**
     * Implemented by the lambda in proceed and by ActivityRestarter in BasePermissionActivity.
     */
    public interface SplashPermissionCallback {
        void onPermissionGranted();
    }

    /**
     * Direct system check used by proceed; it never starts a request.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This flow handles the storage permission, an offline check and if needed advertisement is displayed if can load one
     */
    public void proceed() {
        // Below Android 6 storage access is granted at install time, so the check is skipped. Both
        // branches make the same choice: when EmailUtils.isAdFree() is true the main screen opens
        // directly, otherwise startMainWithAd decides whether to show the ad.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermission()) {
            checkPermissionThen(() -> {
                if (EmailUtils.isAdFree()) {
                    openMainActivity();
                } else {
                    startMainWithAd();
                }
            });
        } else {
            if (EmailUtils.isAdFree()) {
                openMainActivity();
            } else {
                startMainWithAd();
            }
        }
    }

    /**
     * Reached from AdClosedListener, which startMainWithAd passes to showAd only after checking
     * that adManager is non-null.
     */
    public void openMainAfterAd() {
        Log.d("SplashActivity", "startMainActWithAd: setAdLoadedListener: Open MainActivity on ad closed");
        openMainActivity();
        // The ad-loaded listener is cleared only after the main screen has been started.
        adManager.setAdLoadedListener((AdManager.AdLoadedListener) null);
    }

    public void openMainActivity() {


        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // finish is posted, so it runs on a later pass of the main loop after startActivity and
        // the transition call. This Handler is not the field, so the clearing in onDestroy does
        // not cancel it.
        new Handler().post(this::finish);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fm_activity_splash);

        Typeface font = ResourcesCompat.getFont(this, R.font.lobster_1);
        ((TextView) findViewById(R.id.app_name)).setTypeface(font);


        db = AppConfig.getInstance().tinyDB;
        db.createPackageFolder();
        adManager = AdManager.getInstance();
        // Loading starts here, giving the ad the 3 s delay to complete before startMainWithAd
        // checks isAdLoaded.
        adManager.loadAd(getApplicationContext(), "YOUR_AD_UNIT_ID", true);


        // proceed runs 3000 ms later on the main thread, unless onDestroy removes the task first.
        handler.postDelayed(new StartupRunnable(this), 3000L);
    }


    /** A splash left before its 3 s are up opens nothing. */
    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, the
        // StartupRunnable included.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
