package explorer.base.filesystem;

import android.os.Parcel;
import android.os.Parcelable;

import filebrowser.filemanager.file.folder.app.utils.OpenMode;

/**
 * One listed entry: its path, name (the last path segment), size and date in bytes and ms, whether
 * it is a folder, and the mode it lives in (FILE for local files, whatever list shows them).
 */
public class FileItem implements Parcelable {
    private final String path;
    private final boolean directory;
    public final long size, date;
    private final OpenMode mode;

    public FileItem(String path, boolean directory, long size, long date, OpenMode mode) {
        this.path = path;
        this.directory = directory;
        this.size = size;
        this.date = date;
        this.mode = mode;
    }

    protected FileItem(Parcel in) {
        this(in.readString(), in.readInt() == 1, in.readLong(), in.readLong(), OpenMode.values()[in.readInt()]);
    }

    public String getPath() {
        return path;
    }

    /** The last segment of the path; a trailing "/" (SMB folders) is left out. */
    public String getName() {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return p.substring(p.lastIndexOf('/') + 1);
    }

    public boolean isDirectory() {
        return directory;
    }

    public OpenMode getMode() {
        return mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes path, directory flag, size, date and the mode's ordinal, the order the reader uses. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(directory ? 1 : 0);
        dest.writeLong(size);
        dest.writeLong(date);
        dest.writeInt(mode.ordinal());
    }

    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            return new FileItem(in);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };
}
