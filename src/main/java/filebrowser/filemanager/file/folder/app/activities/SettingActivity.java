/*
 * Settings screen that hosts a preference fragment in the prefsfragment container and handles back
 * and toolbar-up navigation. navigate picks what to show: 0 installs a fresh PrefsFragment, 1
 * opens the Preferences activity, and 2 removes the current fragment before installing a fresh
 * one. Back and up read state and exitAfterPrefs to choose between restarting the screen, going
 * back to the list, or leaving. When a DetailSettingsFragment is showing, they first save the
 * enable flag and then replace that fragment. Permission results are not handled on this screen.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import custom.details.app.settings.DetailSettingsFragment;

import ext.app.common.core.base.ui.settings.PrefsFragment;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.helper.SettingsHelper;

import java.util.Objects;

public class SettingActivity extends BasePermissionActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    Toolbar toolbar;
    PrefsFragment prefsFragment;
    public androidx.fragment.app.FragmentTransaction fragmentTransaction;
    /**
     * Only navigate writes it in this class, setting it to 0; back and up treat 1 and 2 as
     * sub-screens to return from.
     */
    int state = 0;
    public SettingsHelper helper;
    /**
     * When it is 1 while state is 1, back and up restart the whole screen instead of returning to
     * the list.
     */
    public int exitAfterPrefs = 0;

    /**
     * Trace: i=0 skips the first block and reaches the replace; i=1 starts Preferences and
     * returns; i=2 passes both checks and takes the removal path; any other value returns without
     * doing anything.
     */
    public void navigate(int i) {
        if (i != 0) {
            if (i == 1) {
                startActivity(new Intent(SettingActivity.this, Preferences.class));
                return;
            } else if (i != 2) {
                return;
            }
        }
        if (i != 2) {
            this.prefsFragment = new PrefsFragment();
            // This replace goes through the platform fragment manager, while removal and
            // getPrefsFragment use the support manager.
            FragmentTransaction prefsTransaction = getFragmentManager().beginTransaction();
            prefsTransaction.replace(R.id.prefsfragment, this.prefsFragment);
            prefsTransaction.commit();
            this.state = 0;
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // requireNonNull throws NullPointerException when the support manager has no fragment in
        // the container. commitAllowingStateLoss lets the removal proceed even after state has
        // been saved.
        transaction.remove(Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.prefsfragment)));
        transaction.commitAllowingStateLoss();
        // Calling again with 0 installs a fresh list fragment after the removal.
        navigate(0);
    }

    @Override
    public void onBackPressed() {
        // Trace: state 1 with exitAfterPrefs 1 restarts the screen; state 2, or state 1 otherwise,
        // returns to the list; any other state checks for a DetailSettingsFragment before falling
        // back to the default back handling.
        int i = this.state;
        if (i == 1 && this.exitAfterPrefs == 1) {
            restartActivity(this);
        } else if (!(i == 1 || i == 2)) {
            if (getPrefsFragment() instanceof DetailSettingsFragment) {
                // Both branches store the value the enable state holds; for example, true stores
                // "enabledisable"=true. The value is read from the prefsFragment field, not from
                // the fragment found above, and a null value throws NullPointerException.
                if (!(Boolean) Objects.requireNonNull(this.prefsFragment.enableState.getState().getValue()).get()) {
                    SharedPreferences.Editor edit = this.prefsFragment.getPreferenceScreen().getSharedPreferences().edit();
                    edit.putBoolean("enabledisable", false);
                    edit.apply();
                } else {
                    SharedPreferences.Editor edit = this.prefsFragment.getPreferenceScreen().getSharedPreferences().edit();
                    edit.putBoolean("enabledisable", true);
                    edit.apply();
                }
                // The detail fragment is removed and the list reinstalled, so back leaves detail
                // settings without closing the activity.
                androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.prefsfragment)));
                transaction.commit();
                navigate(0);
                return;
            }
            // With no detail fragment showing, the default back handling runs.
            super.onBackPressed();
        } else {
            navigate(0);
        }
    }

    /**
     * Relaunches the given activity from its own intent with fade animations; a null activity is
     * ignored.
     */
    public void restartActivity(Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            activity.startActivity(activity.getIntent());
        }
    }

    /**
     * Looks only in the support fragment manager.
     */
    public Fragment getPrefsFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.prefsfragment);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The default preferences are loaded before super.onCreate, which runs the permission step
        // and reads them for rootMode.
        PreferenceManager.getDefaultSharedPreferences(this);
        super.onCreate(bundle);
        // The layout must be set before the toolbar lookup, and the toolbar must become the action
        // bar before the up arrow can be enabled.
        setContentView(R.layout.fm_prefs_frag);
        this.helper = new SettingsHelper(this);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Installs the list fragment on every creation, including a recreation.
        navigate(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Items other than home are reported as handled without any action.
        if (itemId != android.R.id.home) {
            return true;
        }
        // Unlike back, state 2 is not sent back to the list here: it goes on to the detail check
        // or leaves for MainActivity.
        if (this.state == 1 && this.exitAfterPrefs == 1) {
            restartActivity(this);
        } else if (this.state == 1) {
            navigate(0);
        } else if (getPrefsFragment() instanceof DetailSettingsFragment) {
            if (!(Boolean) Objects.requireNonNull(this.prefsFragment.enableState.getState().getValue()).get()) {
                SharedPreferences.Editor edit = this.prefsFragment.getPreferenceScreen().getSharedPreferences().edit();
                edit.putBoolean("enabledisable", false);
                edit.apply();
            } else {
                SharedPreferences.Editor edit = this.prefsFragment.getPreferenceScreen().getSharedPreferences().edit();
                edit.putBoolean("enabledisable", true);
                edit.apply();
            }
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.prefsfragment)));
            transaction.commit();
            navigate(0);
        } else {
            // Leaving settings starts MainActivity with a MAIN/LAUNCHER intent and finishes this
            // screen, with a fade set before and after finish().
            Intent intent = new Intent(SettingActivity.this, MainActivity.class);
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            startActivity(intent);
        }
        return true;
    }

    /**
     * The empty body skips the base class handling, so slot-1 callbacks and EasyPermissions
     * results, including code 101, are not dispatched while this screen is in front.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
