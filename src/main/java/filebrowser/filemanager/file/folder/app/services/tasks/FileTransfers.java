package filebrowser.filemanager.file.folder.app.services.tasks;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import explorer.base.filesystem.StorageFile;

import filebrowser.filemanager.file.folder.app.utils.OpenMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Copying, deleting and unpacking for the paste, move and extract jobs. "otg:/a/b" is the folder b in folder a
 * of the USB drive's document tree, the one granted with request 223 and stored in default prefs "uri_usb_otg".
 */
public final class FileTransfers {
    private FileTransfers() {
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 at the end and never 0 for a non-empty buffer, so the loop ends only at
        // end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    }

    /** Copies a file or a folder tree to target; false when any part failed. */
    static boolean copy(File src, File target) {
        if (src.isDirectory()) {
            File[] files = src.listFiles();
            // An unreadable folder (null listing) fails. mkdirs returns false for an existing
            // folder, which still counts as fine.
            boolean ok = files != null && (target.mkdirs() || target.isDirectory());
            // &= carries on after a failure, so the rest of the tree is still copied.
            if (ok) for (File f : files) ok &= copy(f, new File(target, f.getName()));
            return ok;
        }
        // An existing target file is truncated and overwritten.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            copyStream(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file or a folder with everything in it; false when something stays. */
    static boolean delete(File f) {
        File[] files = f.listFiles();
        // Children go first, because a folder is deleted only when empty. Their results are
        // ignored, since f.delete fails if any stayed.
        if (files != null) for (File c : files) delete(c);
        return f.delete();
    }

    /** The folder document of an "otg:/" path, or null when no tree is granted or a folder on the way is missing. */
    public static Uri resolveOtg(Context context, String path) {
        try {
            // Starts at "otg:/", so anything before it is dropped. Without it, indexOf gives -1,
            // substring throws, and null is returned.
            return new StorageFile(OpenMode.OTG, path.substring(path.indexOf("otg:/"))).documentUri(context);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies a local file or folder tree into a folder document as a new document of the same name (the drive
     * refuses or renames a name it already has). Throws when any part failed.
     */
    public static void copyToOtg(ContentResolver resolver, File src, Uri folder) throws IOException {
        if (!src.exists()) throw new IOException("missing " + src);
        Uri target = DocumentsContract.createDocument(resolver, folder,
                src.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream", src.getName());
        // createDocument can return null instead of throwing.
        if (target == null) throw new IOException("cannot create " + src.getName());
        if (src.isDirectory()) {
            File[] files = src.listFiles();
            if (files == null) throw new IOException("cannot list " + src);
            // The first failure throws and stops the rest of the tree; whatever was already made
            // stays on the drive.
            for (File f : files) copyToOtg(resolver, f, target);
        } else {
            try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(target)) {
                copyStream(in, out);
            }
        }
    }

    /** Writes every entry of a zip under dest; an entry naming a place outside dest is skipped. False when any failed. */
    static boolean unzip(File archive, File dest) {
        boolean ok = true;
        try (ZipFile zip = new ZipFile(archive)) {
            // The trailing separator stops "/dest2" from passing as being inside "/dest".
            String root = dest.getCanonicalPath() + File.separator;
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                File out = new File(dest, entry.getName());
                // Canonical paths resolve ".." and links, so an entry such as "../x" falls
                // outside. It is skipped and the result becomes false.
                if (!out.getCanonicalPath().startsWith(root)) {
                    ok = false;
                } else if (entry.isDirectory()) {
                    ok &= out.mkdirs() || out.isDirectory();
                } else {
                    // A zip may list a file before its folder, or have no entry for the folder at
                    // all.
                    out.getParentFile().mkdirs();
                    // An IOException here ends the whole unzip with false; the entries already
                    // written stay.
                    try (InputStream in = zip.getInputStream(entry); OutputStream o = new FileOutputStream(out)) {
                        copyStream(in, o);
                    }
                }
            }
            return ok;
        } catch (IOException e) {
            return false;
        }
    }
}
