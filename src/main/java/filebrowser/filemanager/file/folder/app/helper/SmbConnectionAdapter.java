/*
 * Binds LAN SMB connections to a RecyclerView, one smb_list_row each, showing a name, the IP
 * address, a laptop icon, an edit button and a favorite star. Taps go to small listener classes
 * that read this adapter's fields and call back into the LanConnectionController. Colors follow
 * the controller's darkTheme flag. Each getItemCount call also shows or hides the empty view.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.database.SMBConnection;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.icons.IconUtils;

import java.util.ArrayList;

public class SmbConnectionAdapter extends RecyclerView.Adapter<SmbConnectionAdapter.ViewHolder> {
    /**
     * Receives connect, edit and favorite actions and supplies the theme flag and the empty-state
     * image and text.
     */
    LanConnectionController owner;
    /**
     * Backing list; rows and listeners index into it by adapter position.
     */
    ArrayList<SMBConnection> connections;
    /**
     * Interrupted by ConnectClickListener before connecting when it is not null.
     */
    ScanThread scanThread;
    LinearLayout emptyView;

    SmbConnectionAdapter(LanConnectionController lanConnectionController, ArrayList<SMBConnection> connectionList, ScanThread thread, LinearLayout emptyLayout) {
        this.owner = lanConnectionController;
        this.connections = connectionList;
        this.scanThread = thread;
        this.emptyView = emptyLayout;
    }

    /**
     * Builds the first-line label. For example, conName "Office" with searchName "PC1" gives
     * "Office(PC1)". If either name is empty, the other is used alone, and a case-insensitive
     * match gives only conName.
     */
    private String getDisplayName(SMBConnection connection) {
        if (TextUtils.isEmpty(connection.conName)) {
            return connection.searchName;
        }
        if (TextUtils.isEmpty(connection.searchName)) {
            return connection.conName;
        }
        if (connection.conName.equalsIgnoreCase(connection.searchName)) {
            return connection.conName;
        }
        return connection.conName + "(" + connection.searchName + ")";
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        SMBConnection connection = this.connections.get(viewHolder.getAdapterPosition());
        // Listeners are created anew on each bind, so a recycled row never keeps the previous
        // row's holder or position.
        viewHolder.hostCardView.setOnClickListener(new ConnectClickListener(this, viewHolder, position));
        viewHolder.editButton.setOnClickListener(new OpenConnectionClickListener(this, viewHolder, position));
        viewHolder.firstLineView.setText(getDisplayName(connection));
        viewHolder.iconView.setImageDrawable(IconUtils.sizedIcon(CommunityMaterial.a_2.cmd_laptop_chromebook, AppConfig.getInstance().getResources().getColor(R.color.md_blue_900), 60));
        viewHolder.secondLineView.setText(connection.ipAddr);
        // Dark theme gives a white edit icon and a light grey name; light theme gives grey600 and
        // black.
        if (this.owner.darkTheme) {
            viewHolder.editButton.setImageDrawable(IconUtils.icon(CommunityMaterial.b_2.cmd_account, R.color.white));
            viewHolder.firstLineView.setTextColor(AppConfig.getInstance().getResources().getColor(R.color.grey_200));
        } else {
            viewHolder.editButton.setImageDrawable(IconUtils.icon(CommunityMaterial.b_2.cmd_account, R.color.grey600));
            viewHolder.firstLineView.setTextColor(AppConfig.getInstance().getResources().getColor(R.color.black));
        }
        // A favorite gets a filled star and any other row an outline star, each tinted to match
        // the theme.
        if (connection.isFav()) {
            if (this.owner.darkTheme) {
                viewHolder.favButton.setImageDrawable(IconUtils.icon(CommunityMaterial.a_2.cmd_star, R.color.white));
            } else {
                viewHolder.favButton.setImageDrawable(IconUtils.icon(CommunityMaterial.a_2.cmd_star, R.color.grey600));
            }
        } else if (this.owner.darkTheme) {
            viewHolder.favButton.setImageDrawable(IconUtils.icon(CommunityMaterial.a_2.cmd_star_outline, R.color.white));
        } else {
            viewHolder.favButton.setImageDrawable(IconUtils.icon(CommunityMaterial.a_2.cmd_star_outline, R.color.grey600));
        }
        viewHolder.favButton.setOnClickListener(new FavoriteClickListener(this, viewHolder));
    }

    /**
     * Each time RecyclerView asks for the count, this also updates the empty state. An empty list
     * shows the process image and no-LAN text, and any row hides the empty view.
     */
    @Override
    public int getItemCount() {
        if (this.connections.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.owner.emptyImage.setImageDrawable(AppConfig.getInstance().getResources().getDrawable(R.drawable.process));
            this.owner.emptyText.setText(AppConfig.getInstance().getResources().getString(R.string.no_lan_process));
        } else {
            // The empty view takes no space while hosts are listed.
            this.emptyView.setVisibility(View.GONE);
        }
        return this.connections.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.smb_list_row, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View hostCardView;
        private TextView firstLineView;
        private ImageView iconView;
        private TextView secondLineView;
        private ImageView editButton;
        private ImageView favButton;

        ViewHolder(View view) {
            super(view);
            hostCardView = view.findViewById(R.id.host_card);
            firstLineView = view.findViewById(R.id.firstline);
            iconView = view.findViewById(R.id.icon);
            secondLineView = view.findViewById(R.id.secondLine);
            editButton = view.findViewById(R.id.edit_smb_connection);
            favButton = view.findViewById(R.id.fav);
        }
    }
}
