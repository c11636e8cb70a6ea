package ext.app.common.core.base.ui.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import androidx.fragment.app.FragmentActivity;

import custom.details.app.settings.DetailSettingsFragment;

import filebrowser.filemanager.file.folder.app.R;

/**
 * The app's preference list (R.xml.preferences) in the default SharedPreferences. The
 * hidden-cabinet lock entry opens enableState over the list in R.id.prefsfragment.
 */
public class PrefsFragment extends PreferenceFragment {
    /** The detail screen holding the lock switch; the host stores it as "enabledisable" on leaving. */
    public DetailSettingsFragment enableState = new DetailSettingsFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference) {
        if (!"enabledisable".equals(preference.getKey())) return super.onPreferenceTreeClick(screen, preference);
        ((FragmentActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.prefsfragment, enableState).commit();
        return true;
    }
}
