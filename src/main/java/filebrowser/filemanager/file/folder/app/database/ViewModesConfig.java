/*
 * Holds the display settings for one location (open mode, path, view mode, sort column and
 * direction) and carries them across Android Parcels. prepare fills the view and sort values from
 * stored preferences for a mode and path. Equality and hashing use only mode and path, so two
 * configs for the same location match whatever their view or sort.
 */
package filebrowser.filemanager.file.folder.app.database;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import filebrowser.filemanager.file.folder.app.utils.OpenMode;

public class ViewModesConfig implements Parcelable {

    public OpenMode openMode;
    public String path;
    public int viewMode;
    public int sortBy;
    public String sortDirection;

    public ViewModesConfig() {
        openMode = OpenMode.FILE;
        viewMode = 0;
        sortBy = 0;
        sortDirection = "ASC";
    }

    /**
     * Fields are read in the same order writeToParcel writes them, so the defaults set first are
     * all overwritten.
     */
    protected ViewModesConfig(Parcel in) {
        openMode = OpenMode.FILE;
        viewMode = 0;
        sortBy = 0;
        sortDirection = "ASC";
        int tmpOpenMode = in.readInt();
        // Rebuilds the mode from the ordinal written by writeToParcel, so both sides need the same
        // OpenMode constant order; -1 gives back a null mode.
        this.openMode = tmpOpenMode == -1 ? null : OpenMode.values()[tmpOpenMode];
        this.path = in.readString();
        this.viewMode = in.readInt();
        this.sortBy = in.readInt();
        this.sortDirection = in.readString();
    }

    public static final Creator<ViewModesConfig> CREATOR = new Creator<ViewModesConfig>() {
        @Override
        public ViewModesConfig createFromParcel(Parcel in) {
            return new ViewModesConfig(in);
        }

        @Override
        public ViewModesConfig[] newArray(int size) {
            return new ViewModesConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ViewModesConfig.class != o.getClass()) {
            return false;
        }

        ViewModesConfig that = (ViewModesConfig) o;

        // Enum constants are singletons, so comparing references is enough here.
        if (openMode != that.openMode) {
            return false;
        }
        // viewMode, sortBy and sortDirection are ignored, which keeps equals consistent with
        // hashCode.
        return path != null ? path.equals(that.path) : that.path == null;

    }

    @Override
    public int hashCode() {
        int result = openMode != null ? openMode.hashCode() : 0;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.openMode == null ? -1 : this.openMode.ordinal());
        dest.writeString(this.path);
        dest.writeInt(this.viewMode);
        dest.writeInt(this.sortBy);
        dest.writeString(this.sortDirection);
    }

    /**
     * Points this config at a path in a mode and loads the view and sort choice kept for that
     * pair (SharedPreferences "view_modes", key mode name + path, value "view,sort,direction").
     * With none kept, the view follows the "view" setting (0 list when true, 1 grid) and the sort
     * is by name (0), ascending.
     */
    public void prepare(Context context, String path, OpenMode mode) {
        this.path = path;
        this.openMode = mode;
        // The key joins the mode's string form directly to the path, with no separator.
        String kept = context.getSharedPreferences("view_modes", Context.MODE_PRIVATE).getString(mode + path, null);
        if (kept == null) {
            viewMode = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("view", true) ? 0 : 1;
            sortBy = 0;
            sortDirection = "ASC";
            return;
        }
        // A stored "1,0,DESC" gives viewMode 1, sortBy 0 and direction "DESC". Fewer than three
        // parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        String[] v = kept.split(",");
        viewMode = Integer.parseInt(v[0]);
        sortBy = Integer.parseInt(v[1]);
        sortDirection = v[2];
    }

    public OpenMode getOpenMode() {
        return openMode;
    }
}
