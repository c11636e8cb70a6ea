package filebrowser.filemanager.file.folder.app.proad;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import filebrowser.filemanager.file.folder.app.R;

/**
 * The other way to buy when in-app billing can't: the app's page in the store app.
 */
public class PurchaseFallback {
    /** Opens the store page of this app; with no store app it toasts that none is available. */
    public static void open(FragmentActivity activity) {
        // With no app for market: links, startActivity throws ActivityNotFoundException, which is
        // caught below.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
        }
    }
}
