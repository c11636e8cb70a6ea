package explorer.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * A page opened from the drawer: a list of one text per row.
 */
public abstract class DrawerPageFragment extends Fragment implements AdapterView.OnItemClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows()));
        list.setOnItemClickListener(this);
        return list;
    }

    /** The texts shown, one per row. */
    protected abstract List<String> rows();

    /** A tap on a row; nothing unless the page says otherwise. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
