package filebrowser.filemanager.file.folder.app.helper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.database.SMBConnection;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

import java.util.ArrayList;

/**
 * The LAN connections page: the saved SMB hosts, then the hosts the running scan finds, with
 * connect, edit and favorite actions.
 */
public class LanConnectionController extends Fragment {
    MainActivity activity;
    boolean darkTheme;
    ImageView emptyImage;
    TextView emptyText;
    ArrayList<SMBConnection> hosts;
    SmbConnectionAdapter adapter;
    ScanThread scanThread;

    /**
     * Lists the saved hosts and starts a new scan each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lan_connections, container, false);
        // The page only works inside MainActivity, whose database and helper it uses.
        activity = (MainActivity) getActivity();
        darkTheme = EmailUtils.isDarkTheme();
        emptyImage = view.findViewById(R.id.lan_empty_image);
        emptyText = view.findViewById(R.id.lan_empty_text);
        // This list is shared with the adapter; addHost changes it in place and then notifies.
        hosts = activity.connectionDb.getSMBConnections();
        // The ScanThread constructor reads activity, so activity must be set before this line.
        scanThread = new ScanThread(this);
        adapter = new SmbConnectionAdapter(this, hosts, scanThread, (LinearLayout) view.findViewById(R.id.lan_empty));
        RecyclerView list = view.findViewById(R.id.lan_hosts);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Started last, once the adapter exists for found hosts to reach.
        scanThread.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        // An interrupt stops the loop only between probes. A probe already running finishes, and
        // HostFound drops it once the view is gone.
        scanThread.interrupt();
        super.onDestroyView();
    }

    /**
     * Adds a host found by the scan; a host already listed (saved) only gets the scanned name.
     * Called on the main thread.
     */
    void addHost(String ip, String name) {
        for (int i = 0; i < hosts.size(); i++) {
            // Matched by IP address. Saved hosts come first in the list, since it starts as the
            // saved rows.
            if (ip.equals(hosts.get(i).ipAddr)) {
                hosts.get(i).searchName = name;
                adapter.notifyItemChanged(i);
                return;
            }
        }
        // A scanned host has an empty display name and is not saved until it is edited or made a
        // favorite.
        hosts.add(new SMBConnection("", name, ip));
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the host's shares in the file list, with the connection's user and password if set.
     * A host is always a folder, so nothing is asked of the network here.
     */
    void connect(SMBConnection connection, int position) {
        activity.helper.openFolderFragment(connection.getPath());
    }

    /**
     * Asks for the name, user and password of the host and saves them; the row then shows the
     * new name and the drawer lists the host among the servers.
     */
    void editConnection(SMBConnection connection, int position) {
        // No root is given; the dialog supplies the parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.connection_edit, null);
        ((EditText) view.findViewById(R.id.connection_name)).setText(connection.conName);
        ((EditText) view.findViewById(R.id.connection_user)).setText(connection.user);
        ((EditText) view.findViewById(R.id.connection_password)).setText(connection.password);
        new AlertDialog.Builder(activity).setTitle(connection.ipAddr).setView(view)
                .setPositiveButton(R.string.ok, new EditSaveListener(this, connection, view, position))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Flips the favorite flag and saves the host; the caller redraws the row.
     */
    void toggleFavorite(SMBConnection connection) {
        connection.fav = !connection.fav;
        save(connection);
    }

    private void save(SMBConnection connection) {
        // Saving replaces the row with the same IP, so an unsaved scanned host becomes saved here.
        // The drawer is rebuilt to list it.
        activity.connectionDb.saveSMBConnection(connection);
        activity.helper.buildDrawerItems();
    }

    /**
     * Stores the edited name, user and password. An empty user connects as guest.
     */
    static class EditSaveListener implements DialogInterface.OnClickListener {
        final LanConnectionController owner;
        final SMBConnection connection;
        final View view;
        final int position;

        EditSaveListener(LanConnectionController controller, SMBConnection smbConnection, View dialogView, int position) {
            owner = controller;
            connection = smbConnection;
            view = dialogView;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            connection.conName = ((EditText) view.findViewById(R.id.connection_name)).getText().toString().trim();
            // Name and user are trimmed. The password is kept as typed.
            connection.user = ((EditText) view.findViewById(R.id.connection_user)).getText().toString().trim();
            connection.password = ((EditText) view.findViewById(R.id.connection_password)).getText().toString();
            owner.save(connection);
            // position is the row as it was when the dialog opened.
            owner.adapter.notifyItemChanged(position);
        }
    }
}
