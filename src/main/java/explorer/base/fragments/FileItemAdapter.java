package explorer.base.fragments;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import explorer.base.filesystem.FileItem;

import filebrowser.filemanager.file.folder.app.R;

import java.util.List;

/**
 * One row per entry: a folder or file mark, the name, and a file's size.
 */
class FileItemAdapter extends ArrayAdapter<FileItem> {
    FileItemAdapter(Context context, List<FileItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        FileItem item = getItem(position);
        TextView name = view.findViewById(android.R.id.text1);
        name.setText(item.getName());
        name.setCompoundDrawablePadding((int) (8 * getContext().getResources().getDisplayMetrics().density));
        name.setCompoundDrawablesWithIntrinsicBounds(item.isDirectory() ? R.drawable.folder : R.drawable.file, 0, 0, 0);
        ((TextView) view.findViewById(android.R.id.text2))
                .setText(item.isDirectory() ? "" : Formatter.formatFileSize(getContext(), item.size));
        return view;
    }
}
