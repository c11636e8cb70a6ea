package filebrowser.filemanager.file.folder.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import billingservice.BillingService;

import filebrowser.filemanager.file.folder.app.R;

/**
 * Small app-wide helpers: theme and icon colour, preferences, network, storage and checks.
 */
public class EmailUtils {
    /** The loaded ad (AdManager keeps it here); null when none is loaded or the user is ad-free. */
    public static Object cachedAd;

    /** The drawer icons' tint: white on the dark theme, grey on the light one. */
    public static int getIconColor() {
        // Needs AppConfig.onCreate to have run: before that getInstance() is null and this throws.
        return ContextCompat.getColor(AppConfig.getInstance(), isDarkTheme() ? R.color.white : R.color.grey600);
    }

    /** The screen's current width in dp. */
    public static int getScreenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    public static void showNotSupported(Context context) {
        Toast.makeText(context, R.string.not_supported, Toast.LENGTH_SHORT).show();
    }

    /** The "exit_on_back" setting, false by default. */
    public static boolean isExitOnBack() {
        // Read from the default shared preferences, not from TinyDB like the theme and ad-free
        // flags.
        return PreferenceManager.getDefaultSharedPreferences(AppConfig.getInstance()).getBoolean("exit_on_back", false);
    }

    public static boolean isDarkTheme() {
        // Read from TinyDB; the key must match the one the setting is written under.
        return AppConfig.getInstance().getPrefs().getBoolean("dark_theme", false);
    }

    /** True once the pro upgrade is owned ("IS_PREMIUM_M"). */
    public static boolean isAdFree() {
        // The key is shared with whatever records the purchase, so renaming it on one side alone
        // loses the flag.
        return AppConfig.getInstance().getPrefs().getBoolean("IS_PREMIUM_M", false);
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    /** True when the store's billing service answers that it sells in-app products. */
    public static boolean isPlayServicesAvailable(Context context) {
        // Builds a new BillingService on every call.
        return new BillingService(context).isBillingSupported("inapp") == BillingService.RESULT_OK;
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppConfig.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both count as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** False for an empty text or one that is not an email address. */
    public static boolean isValidEmail(String email) {
        // TextUtils.isEmpty counts null as empty, so null gives false rather than throwing.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The root of the primary external storage. */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static boolean hasStoragePermission(Context context) {
        // Only the write permission is checked; read is not.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
