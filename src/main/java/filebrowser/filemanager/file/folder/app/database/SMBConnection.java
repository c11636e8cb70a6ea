package filebrowser.filemanager.file.folder.app.database;

import android.net.Uri;
import android.text.TextUtils;

/**
 * A LAN host, scanned or saved: its display name, the name the scan found, its IP address,
 * optional credentials and the favourite flag.
 */
public class SMBConnection {
    public String conName, searchName, ipAddr, user, password;
    public boolean fav;

    public SMBConnection(String conName, String searchName, String ipAddr) {
        this.conName = conName;
        this.searchName = searchName;
        this.ipAddr = ipAddr;
    }

    public boolean isFav() {
        return fav;
    }

    /**
     * "smb://[user[:password]@]ipAddr/"; the credentials part only when a user is set, each
     * URI-encoded, so that reserved characters such as '@', ':' or '/' stay in it.
     */
    public String getPath() {
        String login = TextUtils.isEmpty(user) ? ""
                : Uri.encode(user) + (TextUtils.isEmpty(password) ? "" : ":" + Uri.encode(password)) + "@";
        return "smb://" + login + ipAddr + "/";
    }
}
