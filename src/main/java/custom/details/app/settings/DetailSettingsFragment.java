package custom.details.app.settings;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import filebrowser.filemanager.file.folder.app.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The hidden-cabinet lock switch. It starts from the stored "enabledisable" and only keeps the
 * choice in getState(); the settings screen stores it when this screen is left.
 */
public class DetailSettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    private final MutableLiveData<AtomicBoolean> state = new MutableLiveData<>();

    public MutableLiveData<AtomicBoolean> getState() {
        return state;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_settings, container, false);
        boolean on = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("enabledisable", false);
        state.setValue(new AtomicBoolean(on));
        Switch lock = view.findViewById(R.id.lock_switch);
        lock.setChecked(on);
        lock.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        state.getValue().set(isChecked);
    }
}
