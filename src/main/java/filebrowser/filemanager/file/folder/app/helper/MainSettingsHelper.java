/*
 * Drives the main activity's navigation. It builds the side drawer's sections, maps drawer clicks
 * and options-menu items to fragment swaps in the content frame, and routes back presses according
 * to which fragment is showing. Most actions read and write fields the activity owns, such as
 * pendingPath, pendingTransaction, pendingFilePath, copyItems and moveItems, so the helper and the
 * activity share that state. Many navigation methods stage a transaction in
 * activity.pendingTransaction and commit it at once through clearPendingTransaction. It also runs
 * the PIN lock and recovery-email flow and, in root mode, starts a shell whose callbacks run on a
 * dedicated handler thread.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import explorer.base.drawer.PathDrawerItem;
import explorer.base.drawer.StorageDrawerItem;
import explorer.base.filesystem.FileItem;
import explorer.base.filesystem.FileItems;
import explorer.base.filesystem.FileOperations;
import explorer.base.filesystem.PathEntry;
import explorer.base.filesystem.StorageFile;
import explorer.base.fragments.AppsFragment;
import explorer.base.fragments.ArchiveViewerFragment;
import explorer.base.fragments.DocumentsFragment;
import explorer.base.fragments.DrawerPageFragment;
import explorer.base.fragments.FileListFragment;
import explorer.base.fragments.FtpServerFragment;
import explorer.base.fragments.HomeFragment;
import explorer.base.fragments.UsbDevices;
import explorer.base.fragments.UsbVolume;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.activities.BasePermissionActivity;
import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.activities.SettingActivity;
import filebrowser.filemanager.file.folder.app.helper.storage.StorageVolumeInfo;
import filebrowser.filemanager.file.folder.app.proad.InAppActivity;
import filebrowser.filemanager.file.folder.app.services.FileCopyService;
import filebrowser.filemanager.file.folder.app.services.tasks.OtgMoveTask;
import filebrowser.filemanager.file.folder.app.services.tasks.PasteTask;
import filebrowser.filemanager.file.folder.app.utils.ActionHelper;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;
import filebrowser.filemanager.file.folder.app.utils.EntryEditDialog;
import filebrowser.filemanager.file.folder.app.utils.OpenMode;
import filebrowser.filemanager.file.folder.app.utils.PathTableUtils;
import filebrowser.filemanager.file.folder.app.utils.SecureStorage;
import filebrowser.filemanager.file.folder.app.utils.ServiceStarter;
import filebrowser.filemanager.file.folder.app.utils.drawer.EntryComparator;
import filebrowser.filemanager.file.folder.app.utils.drawer.IconFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds the activity it was built for. Several methods call back through activity.helper rather
 * than this, so they act on whichever helper the activity currently holds.
 */
public class MainSettingsHelper {

    MainActivity activity;
    /**
     * Created when the class loads, so it binds to the looper of the thread that loads the class;
     * scrollToEnd makes its own local Handler instead of using this one.
     */
    public static Handler handler = new Handler();
    /**
     * Assigned only by initSuperuserShell in root mode, and stopped by quitHandlerThread under the
     * same root-mode check.
     */
    private static HandlerThread handlerThread;
    /**
     * Stays null until setupDrawer builds it. goToPage, highlightPath and buildDrawerItems check
     * for null first, and setupDrawer returns early once it is set, so the drawer is built at most
     * once per helper.
     */
    public c.h.d.b_2 drawer = null;
    /**
     * Static, so one shell is shared by every helper instance; it is set in initSuperuserShell and
     * used again in quitHandlerThread.
     */
    public static eu.chainfire.libsuperuser.c_2.c_3 rootShell;
    /**
     * Left null when PathTableUtils.getInstance throws in the constructor.
     */
    private PathTableUtils storageHelper;
    public boolean pendingRefresh = false;
    /**
     * Filled from the "colorednavigation" preference by loadViewPreferences.
     */
    public boolean colorNavigation = false;
    /**
     * Each of these callbacks is constructed with this helper, so it can reach the helper and,
     * through it, the activity.
     */
    public BroadcastReceiver storageReceiver = new UsbStateReceiver(this);
    final c.d.a.a.l.b_2 createListener = new PinCreatedCallback(this);
    final c.d.a.a.l.a_2 forgotListener = new ForgotPasswordEmailCallback(this);
    final c.d.a.a.l.c_2 loginListener = new PinCheckCallback(this);
    private SharedPreferences prefs;
    /**
     * Shared by the theme switch built in buildDrawerItems and by the case 65 branch of
     * handleDrawerItemClick.
     */
    private c.h.d.c.b_2 themeChangeListener = new ThemeSwitchListener(this);
    private ActionHelper actionHelper;
    private static int sortOrder = 1, viewMode = 6, selectionMode = 1, fileLimit = 2;

    /**
     * Reads sharedPref and actionHelper from the activity, so the activity must assign both before
     * it creates the helper, or these fields stay null. A failure of PathTableUtils.getInstance is
     * swallowed.
     */
    public MainSettingsHelper(MainActivity act) {
        this.activity = act;
        this.prefs = act.sharedPref;
        this.actionHelper = act.actionHelper;
        try {
            this.storageHelper = PathTableUtils.getInstance();
        } catch (Exception e) {

        }
    }
    /**
     * findBookmark and findServer return -1 when the pair is unknown. The method returns only when
     * both miss, so the edit dialog opens for a stored bookmark or a stored server.
     */
    final void openEntry(String source, String destination) {
        if (PathTableUtils.findBookmark(new String[]{source, destination}) == -1
                && PathTableUtils.findServer(new String[]{source, destination}) == -1) return;
        EntryEditDialog.show(activity, source, destination, new BookSaveCallback(this));
    }
    /**
     * Consumes activity.pendingPath. A file is opened directly. A folder is shown either by
     * building a new list fragment or by handing it to the list that is already showing, and
     * hiddenFolder picks the hidden variant of each. Any staged transaction is committed before
     * the lookup. For example, the hidden-cabinet drawer item sets pendingPath to "11" and calls
     * this with true.
     */
    void openPendingFile(boolean hiddenFolder) {
        clearPendingTransaction();
        if (activity.pendingPath != null) {
            try {
                StorageFile file = new StorageFile(OpenMode.UNKNOWN, activity.pendingPath);
                file.resolveMode(activity);
                if (file.isFile()) {

                    // Files open through utilities as a plain File. The early return also skips
                    // the options-menu rebuild at the end.
                    activity.utilities.openFile(new File(activity.pendingPath), activity);
                    activity.pendingPath = null;
                    return;
                }

                FileListFragment ma = activity.getFileListFragment();
                if (ma == null) {
                    if (hiddenFolder) {
                        openHiddenFolder(activity.pendingPath);
                    } else {
                        openFolderFragment(activity.pendingPath);
                    }
                    // Runs the transaction just committed by openFolderFragment or
                    // openHiddenFolder now, instead of leaving it queued on the main looper.
                    activity.getSupportFragmentManager().executePendingTransactions();

                } else {
                    if (hiddenFolder) {
                        ma.openHiddenEntry(new PathEntry(activity.pendingPath, false, file.lastModified()));
                    } else {
                        ma.openEntry(new PathEntry(activity.pendingPath, false, file.lastModified()));
                    }
                }
            } catch (ClassCastException e) {
                // On a ClassCastException a list fragment is built with an empty path, and
                // pendingPath is still cleared below.
                openFolderFragment("");
            }
            activity.pendingPath = null;
        }
        // Reached whenever the method does not return early, including when pendingPath was null,
        // so the menu is rebuilt even if nothing was opened.
        activity.supportInvalidateOptionsMenu();
    }
    /**
     * With a stored PIN the unlock screen asks for it; without one the PIN setup opens.
     */
    public void showLockScreen(boolean pinExists, c.d.a.a.l.c_2 login, c.d.a.a.l.a_2 forgot, c.d.a.a.l.b_2 create) {
        // showUnlockScreen takes its callbacks in the order create, login, forgot, unlike this
        // method's parameters. showPinSetup is given no lock-fail callback from here.
        if (pinExists) showUnlockScreen(true, create, login, forgot);
        else showPinSetup(create, null);
    }
    /**
     * Stores the document-tree grant of the USB drive under "uri_usb_otg"; an empty path removes
     * it, so the next "otg:/" visit asks for the grant again.
     */
    public void setUsbPath(String path) {
        // openOtgOrStorage reads this key with "n/a" as the default, so removing it is what makes
        // the next visit ask again.
        if (TextUtils.isEmpty(path)) prefs.edit().remove("uri_usb_otg").apply();
        else prefs.edit().putString("uri_usb_otg", path).apply();
    }
    /**
     * Hands the item to the activity's own handler and returns whatever the activity reports as
     * consumed.
     */
    private boolean delegateMenuItem(MenuItem m) {
        return activity.handleMenuItem(m);
    }
    /**
     * Builds the FTP, apps and SMB items and appends them under a network header. Each item's long
     * value (61, 60, 58) is one of the cases in handleDrawerItemClick, so changing a value here
     * means changing the matching case there.
     */
    private void addNetworkEntries(ArrayList<c.h.d.d.a.c_2> rootItems) {
        ArrayList<c.h.d.d.a.c_2> networkItems = new ArrayList<>();
        // server entry
        PathDrawerItem ftpItem = new PathDrawerItem("FTP " + activity.getResources().getString(R.string.server),
                "100", IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_web, EmailUtils.getIconColor()));
        // 61 is the value that handleDrawerItemClick routes to openFtpServerFragment.
        ftpItem.a(61L);
        ftpItem.a(1);
        networkItems.add(ftpItem);

        PathDrawerItem appsItem = new PathDrawerItem(activity.getResources().getString(R.string.apps),
                "", IconFactory.createItemIcon(CommunityMaterial.b_2.cmd_android_head, EmailUtils.getIconColor()));
        appsItem.a(60L);
        appsItem.a(1);
        networkItems.add(appsItem);
        PathDrawerItem smbItem = new PathDrawerItem(activity.getResources().getString(R.string.smb_con),
                "", IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_server_network, EmailUtils.getIconColor()));
        // 58 is routed by handleDrawerItemClick to openRemoteFragment.
        smbItem.a(58L);
        smbItem.a(1);
        networkItems.add(smbItem);

        c.h.d.d.s sectionHeader = new c.h.d.d.s();
        sectionHeader.b(R.string.network);
        sectionHeader.a(IconFactory.createHeaderIcon(CommunityMaterial.a_2.cmd_lan, EmailUtils.getIconColor()));
        sectionHeader.c(false);
        sectionHeader.a(73L);
        sectionHeader.a(networkItems);
        // The header, with its three items, is appended after whatever sections rootItems already
        // holds; buildDrawerItems calls this last among the sections.
        rootItems.add(sectionHeader);

    }
    /**
     * Acts only when the path no longer exists on disk. It shows the bookmark-lost toast and
     * passes a FileItems list built from the path to FileOperations.execute, using the current
     * rootMode and a NoOpConnectionListener.
     */
    private void restoreLostBookmark(String path) {
        if (!new File(path).exists()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.bookmark_lost), Toast.LENGTH_SHORT).show();
            FileOperations.execute(FileItems.fromFile(new File(path), true), activity, BasePermissionActivity.rootMode,
                    new NoOpConnectionListener(this));
        }
    }
    /**
     * Does nothing when nothing is staged. The slot is cleared even when commit throws, so a
     * failed transaction is reported to Crashlytics once and never retried.
     */
    private void clearPendingTransaction() {
        if (activity.pendingTransaction != null) {
            try {
                activity.pendingTransaction.commit();
            }
            catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            activity.pendingTransaction = null;
        }
    }
    /**
     * Creates a new view model on every call and observes the LiveData it returns, with the
     * activity as lifecycle owner. The hidden-cabinet click uses this when the lock is enabled.
     */
    private void observeLockState() {
        c.d.a.b.e_2 viewModel = new c.d.a.b.e_2();
        LiveData<com.example.lockscreen.security.d_2<Boolean>> liveData = viewModel.d();
        liveData.observe(activity, new PinStatusObserver(this));
    }
    /**
     * Returns when a LanConnectionController is already showing, so repeated clicks do not stack
     * copies on the back stack. Otherwise the replacement is staged in pendingTransaction and
     * committed immediately.
     */
    private void openRemoteFragment() {
        Fragment current = activity.getCurrentFragment();
        if (current != null && current instanceof LanConnectionController) return;
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_right);
        transaction.replace(R.id.content_frame, new LanConnectionController());
        transaction.addToBackStack(LanConnectionController.class.getName());
        activity.pendingTransaction = transaction;
        clearPendingTransaction();
    }
    /**
     * Replaces the content with a new list fragment for p, adds it to the back stack and resets
     * the toolbar title. When the activity was opened from an intent and a file path is waiting,
     * that file is opened afterwards and the waiting path is cleared, so it opens only once.
     * openFolderFragmentWithOptions and openHiddenFolder end with the same check.
     */
    public FileListFragment openFolderFragment(String p) {
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        activity.setToolbarTitle(activity.getString(R.string.app_name));
        FileListFragment ma = new FileListFragment();
        Bundle bundle = activity.createPathArguments(p);
        ma.setArguments(bundle);
        transaction.replace(R.id.content_frame, ma);
        transaction.addToBackStack(FileListFragment.class.getName());
        // commit only schedules the swap. A viewer opened just below is scheduled after it, so
        // openZipViewer's add lands on top of the new list.
        transaction.commit();
// finally check any open file requests
        if (activity.openedFromIntent) {
            if (activity.pendingFilePath != null) {
                // The suffix test is case-sensitive: "a.zip" and "b.apk" go to the archive viewer,
                // while "A.ZIP" goes to openFilePath.
                if (activity.pendingFilePath.endsWith(".zip") || activity.pendingFilePath.endsWith(".apk")) {
                    openZipViewer(activity.pendingFilePath);
                } else activity.openFilePath(activity.pendingFilePath);
                activity.pendingFilePath = null;
            }
        }
        return ma;
    }
    /**
     * Unlike openFolderFragment, the transaction is not added to the back stack, so the fragment
     * it replaces cannot be popped back. When shouldsearch is set, pathState is prepared for p in
     * FILE mode before the arguments are attached.
     */
    public FileListFragment openFolderFragmentWithOptions(String p, boolean hiddenFolder, boolean shouldsearch) {
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        activity.setToolbarTitle(activity.getString(R.string.app_name));
        FileListFragment ma = new FileListFragment();
        if (shouldsearch) {
            ma.pathState.prepare(activity, p, OpenMode.FILE);
        }
        Bundle bundle = activity.createPathArguments(p);
        ma.setArguments(bundle);
        if (hiddenFolder) {
            // The hidden flag is set on the fragment's field, whereas openHiddenFolder passes it
            // in the arguments under "hiddenFolder". Only arguments survive when the system
            // recreates a fragment.
            ma.hiddenFolder = true;
            transaction.replace(R.id.content_frame, ma);
        } else transaction.replace(R.id.content_frame, ma);
        transaction.commit();

// finally check any open file requests
        if (activity.openedFromIntent) {
            if (activity.pendingFilePath != null) {
                if (activity.pendingFilePath.endsWith(".zip") || activity.pendingFilePath.endsWith(".apk")) {
                    openZipViewer(activity.pendingFilePath);
                } else activity.openFilePath(activity.pendingFilePath);
                activity.pendingFilePath = null;
            }
        }
        return ma;
    }
    /**
     * Fills the free_of string with the volume's free and total sizes. Formatter.formatFileSize
     * picks the unit and formatting for the context's locale, and the builder holds only that one
     * string.
     */
    public String formatStorageSummary(StorageVolumeInfo volume, Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append(context.getString(
                R.string.free_of,
                Formatter.formatFileSize(context, volume.getFree()),
                Formatter.formatFileSize(context, volume.getTotal())
        ));

        return builder.toString();
    }
    /**
     * Runs only in root mode, matching initSuperuserShell. quitSafely, available from API 18, lets
     * messages already due run before the looper stops, while quit on older devices drops every
     * queued message. rootShell is used after the thread has been told to stop.
     */
    public void quitHandlerThread() {
        if (BasePermissionActivity.rootMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                handlerThread.quitSafely();
            } else {
                handlerThread.quit();
            }
            rootShell.a();
        }
    }
    /**
     * Does nothing before setupDrawer has run, and any exception thrown from the drawer call is
     * swallowed.
     */
    public void goToPage(int position, boolean animate) {
        if (drawer == null) return;
        try {
            drawer.b(position, false);
        }
        catch (Exception e) {

        }
    }
    /**
     * Runs once: a later call returns because drawer is already set. On screens wider than 750 dp
     * the drawer's view is added to menu_container, which is made visible; narrower screens hide
     * that container and use the other build call.
     */
    public void setupDrawer(Bundle savedInstanceState, Toolbar toolbar) {

        if (drawer != null) return;
        c.h.d.l builder = new c.h.d.l();
        builder.a(activity);
        builder.a(toolbar);
        builder.a(true);
        builder.a(savedInstanceState);
        builder.a(new ItemSelectListener(this));
        builder.a(new ItemClickListener(this));
        builder.a(new c.h.d.d.a.c_2[]{new c.h.d.d.m<>()});
        builder.a(savedInstanceState);
        // An 800 dp wide screen takes the first branch, and a 411 dp wide screen takes the second.
        if (EmailUtils.getScreenWidthDp(activity) > 750) {
            drawer = builder.b();
            final View mainmenu = activity.findViewById(R.id.menu_container);
            mainmenu.setVisibility(View.VISIBLE);
            ((ViewGroup) mainmenu).addView(drawer.e());
        } else {
            activity.findViewById(R.id.menu_container).setVisibility(View.GONE);
            drawer = builder.a();
        }
    }
    /**
     * The Handler is created on the calling thread before the worker starts, so
     * DelayedScrollRunnable receives one bound to the caller's looper. This must therefore be
     * called from a thread that has a Looper, such as the main thread.
     */
    public void scrollToEnd(HorizontalScrollView pathScrollView) {
        Handler handler = new Handler();
        new Thread(new DelayedScrollRunnable(this, handler, pathScrollView)).start();
    }
    /**
     * Builds the lock fragment with the set_up_pin title, passes 0 where showUnlockScreen passes
     * 1, and supplies no stored PIN. It marks the fragment with "main" = true, stages and commits
     * the transaction at once, then hides the toolbar and rebuilds the menu.
     */
    public void showPinSetup(c.d.a.a.l.b_2 cb, c.d.a.a.l.d_2 lockFailCallback) {
        c.d.a.b_2.a_2 builder = new c.d.a.b_2.a_2(AppConfig.getInstance());
        builder.a(activity.getString(R.string.set_up_pin));
        builder.a(4);
        c.d.a.a.l lockFragment = new c.d.a.a.l();
        builder.b(0);
        lockFragment.a(builder.a());
        lockFragment.a(cb);
        lockFragment.a(lockFailCallback);

        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putBoolean("main", true);
        lockFragment.setArguments(args);
        transaction.replace(R.id.content_frame, lockFragment);
        transaction.addToBackStack(c.d.a.a.l.class.getName());
        activity.pendingTransaction = transaction;
        clearPendingTransaction();
        activity.setToolbarVisible(false);
        activity.supportInvalidateOptionsMenu();

    }
    /**
     * Dispatches on the item's long value narrowed to int, using the values assigned in the
     * add*Entries methods and buildDrawerItems. Values with no case fall through to type checks:
     * storage and path items open their path, and section headers store their expanded state. Any
     * exception is swallowed, so a failing click has no visible effect.
     */
    public void handleDrawerItemClick(c.h.d.d.a.c_2 item) {
        try {
            int id = (int) item.a();
            switch (id) {
                case 11:
                    // With the lock off, the hidden cabinet opens at once through openPendingFile
                    // with path "11" in hidden mode. With the lock on, opening waits on the
                    // lock-state observer.
                    boolean lockEnabled = activity.sharedPref.getBoolean("enabledisable", false);
                    if (!lockEnabled) {
                        activity.pendingPath = "11";
                        activity.helper.openPendingFile(true);
                    } else {
                        observeLockState();
                    }
                    break;
                // Identifier 60 belongs to the apps item, and openAppsFragment shows AppsFragment.
                case 60:
                    openAppsFragment();
                    break;
                // Identifier 61 belongs to the FTP item, and openFtpServerFragment shows
                // FtpServerFragment.
                case 61:
                    openFtpServerFragment();
                    break;
                case 64:
                    activity.helper.openDocumentsFragment();
                    break;
                case 65:
                    // Passes the listener the inverse of the stored dark_theme value, so each
                    // click toggles the theme.
                    final boolean darkTheme = AppConfig.getInstance().getPrefs().getBoolean("dark_theme", false);
                    themeChangeListener.a(item, null, !darkTheme);
                    break;
                case 59:
                    Intent in = new Intent(activity, SettingActivity.class);
                    activity.startActivity(in);
                    break;
                case 58:
                    openRemoteFragment();
                    break;
                // Identifier 57 belongs to the home item, and openHomeFragment shows
                // HomeFragment.
                case 57:
                    openHomeFragment();
                    break;
                default:
                    // Storage and path items both check for a bookmark match first.
                    // openOtgOrStorage runs whether or not the bookmarked path still exists.
                    if (item instanceof StorageDrawerItem) {
                        StorageDrawerItem storageItem = (StorageDrawerItem) item;
                        if (PathTableUtils.findBookmark(new String[]{storageItem.getName(), storageItem.getPath()}) != -1) {
                            restoreLostBookmark(storageItem.getPath());
                        }
                        openOtgOrStorage(storageItem.getPath());
                    } else if (item instanceof PathDrawerItem) {
                        PathDrawerItem pathItem = (PathDrawerItem) item;
                        if (PathTableUtils.findBookmark(new String[]{pathItem.getName(), pathItem.getPath()}) != -1) {
                            restoreLostBookmark(pathItem.getPath());
                        }
                        openOtgOrStorage(pathItem.getPath());
                    } else if (item instanceof c.h.d.d.s) {
                        final boolean expanded = item.e();
                        final long identifier = item.a();
                        AppConfig.getInstance().getPrefs().putBoolean(String.valueOf(identifier), expanded);
                    }
                    break;
            }
        }
        catch (Exception e) {

        }
    }
    /**
     * Both values are URI-encoded so that '&' or '=' inside them can't split the query. message
     * the address goes in "dest" and the recovery code in "code". The relay URL comes from the
     * "mail_relay_url" setting, whose default is the app's relay.
     */
    public void sendRecoveryEmail(String dest, String code) {
        // Uri.encode escapes every character outside letters, digits and a few marks. For example,
        // dest "a&b" with code "1 2" gives "dest=a%26b&code=1%202".
        String parameter = "dest=" + Uri.encode(dest) + "&" + "code=" + Uri.encode(code);
        // The query is appended directly to the stored URL, so a custom "mail_relay_url" must
        // already end with "?" or "&" for the parameters to parse.
        c.c.a.j_2 request = c.c.a_2.a(prefs.getString("mail_relay_url", "https://mail-relay.example/email.php?") + parameter)
                .a(c.c.a.o.LOW)
                .a();
        // The request is handed an EmailSendCallback built with this helper.
        request.a(new EmailSendCallback(this));
    }
    /**
     * Returns on an empty path without touching any view. For a normal listing it sets the folder
     * and file counts, the full path and the path bar. Search results instead show search_results,
     * clear the path name, and leave the counts and path bar unchanged.
     */
    public void updatePathDisplay(String p, boolean isSearchResult, OpenMode mode, int folderCount, int fileCount) {
        if (p.length() == 0) return;

        // Only SMB paths that start with "smb:/" are reformatted. An SMB-mode path without that
        // prefix is shown as given, as are paths in every mode other than CUSTOM.
        if (mode == OpenMode.SMB && p.startsWith("smb:/")) activity.displayPath = actionHelper.formatSmbPath(p);
        else if (mode == OpenMode.CUSTOM) activity.displayPath = actionHelper.formatCustomPath(p);
        else activity.displayPath = p;
        TextView fullPath = activity.findViewById(R.id.fullpath);
        TextView pathName = activity.findViewById(R.id.pathname);
        if (isSearchResult == false) {
            activity.setFolderCountText(activity.getResources().getString(R.string.file_folder_count, folderCount, fileCount));
            fullPath.setText(activity.displayPath);
            activity.updatePathBar(p);
        } else {
            fullPath.setText(R.string.search_results);
            pathName.setText(R.string.empty);
        }
    }
    /**
     * Copies the stored "books" list before refreshing and sorting it, so the sort reorders only
     * the copy. Entries with an empty first field are skipped. The section is added even when
     * there are no bookmarks, but any exception drops the whole section.
     */
    public void addBookmarkEntries(ArrayList<c.h.d.d.a.c_2> rootItems) {
        ArrayList<c.h.d.d.a.c_2> bookmarkItems = new ArrayList<>();
        try {
            ArrayList<String[]> books = new ArrayList<>(activity.dataUtils.getList("books"));
            PathTableUtils.refresh(books);
            if (books.size() > 0) {
                Collections.sort(books, new EntryComparator());
                for (String[] entry : books) {
                    if (entry.length == 0 || TextUtils.isEmpty(entry[0])) continue;

                    String type = entry[0].toLowerCase(Locale.ROOT);
                    switch (type) {
                        case "dcim": {
                            PathDrawerItem dcim = new PathDrawerItem(entry[0], entry[1],
                                    IconFactory.createItemIcon(CommunityMaterial.b_2.cmd_camera, EmailUtils.getIconColor()), true);
                            dcim.a(1);
                            bookmarkItems.add(dcim);
                            break;
                        }
                        case "download": {
                            PathDrawerItem down = new PathDrawerItem(entry[0], entry[1],
                                    IconFactory.createItemIcon(CommunityMaterial.b_2.cmd_download, EmailUtils.getIconColor()), true);
                            down.a(1);
                            bookmarkItems.add(down);
                            break;
                        }
                        case "pictures": {
                            PathDrawerItem pic = new PathDrawerItem(entry[0], entry[1],
                                    IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_image, EmailUtils.getIconColor()), true);
                            pic.a(1);
                            bookmarkItems.add(pic);
                            break;
                        }
                        case "music": {
                            PathDrawerItem folder = new PathDrawerItem(entry[0], entry[1],
                                    IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_music_note, EmailUtils.getIconColor()), true);
                            folder.a(1);
                            bookmarkItems.add(folder);
                            break;
                        }
                        case "movies": {
                            PathDrawerItem folder = new PathDrawerItem(entry[0], entry[1],
                                    IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_play, EmailUtils.getIconColor()), true);
                            folder.a(1);
                            bookmarkItems.add(folder);
                            break;
                        }
                        // Any name without a case of its own, such as "Work", gets the
                        // folder-outline icon.
                        default: {
                            PathDrawerItem folder = new PathDrawerItem(entry[0], entry[1],
                                    IconFactory.createItemIcon(CommunityMaterial.b_2.cmd_folder_outline, EmailUtils.getIconColor()), true);
                            folder.a(1);
                            bookmarkItems.add(folder);
                        }
                    }
                }
            }
            c.h.d.d.s listBookmarkSection = new c.h.d.d.s();
            listBookmarkSection.b(R.string.book_marks);
            listBookmarkSection.a(IconFactory.createHeaderIcon(CommunityMaterial.b_2.cmd_bookmark, EmailUtils.getIconColor()));
            listBookmarkSection.c(false);
            listBookmarkSection.a(72L);
            listBookmarkSection.a(bookmarkItems);
            rootItems.add(listBookmarkSection);
        }
        catch (Exception e) {

        }
    }
    public void onHiddenChanged(boolean bool) {

    }
    /**
     * Unlike showPinSetup, this commits directly with a fade instead of staging through
     * pendingTransaction. It gives the lock fragment the PIN read from SecureStorage, sets the
     * login, forgot and create callbacks, then hides the toolbar and rebuilds the menu.
     */
    public void showUnlockScreen(boolean cancelable, c.d.a.a.l.b_2 create,
                                 c.d.a.a.l.c_2 login, c.d.a.a.l.a_2 forgot) {
        androidx.fragment.app.FragmentTransaction transaction;

        c.d.a.b_2.a_2 builder = new c.d.a.b_2.a_2(AppConfig.getInstance());
        builder.a(activity.getResources().getString(R.string.unlock));
        builder.a(4);
        c.d.a.a.l lockFragment = new c.d.a.a.l();
        builder.b(1);
        lockFragment.c(SecureStorage.readPin(AppConfig.getInstance()));
        lockFragment.a(login);
        lockFragment.a(forgot);
        lockFragment.a(builder.a());
        lockFragment.a(create);
        transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.content_frame, lockFragment);
        transaction.addToBackStack(c.d.a.a.l.class.getName());
        transaction.commit();

        activity.setToolbarVisible(false);
        activity.supportInvalidateOptionsMenu();
    }
    /**
     * Returns true once the clip is set. Any exception, including a null clipboard service,
     * returns false. The clip's label is the path_copied_to_clipboard string and its content is
     * text.
     */
    public boolean copyToClipboard(Context context, String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getString(R.string.path_copied_to_clipboard), text);
            clipboard.setPrimaryClip(clip);
            return true;
        }
        catch (Exception e) {

        }
        return false;
    }
    /**
     * listFragment stays null when no list fragment is showing. Items that need it then go to the
     * activity handler, except history and sortby, which still report the item as consumed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        FileListFragment listFragment = null;
        try {
            // A failing lookup is swallowed and leaves listFragment null, so every case below
            // treats it as if no list were showing.
            listFragment = activity.getFileListFragment();
        }
        catch (Exception e) {

        }
        int id = item.getItemId();
        switch (id) {
            // The archive is only extracted when the archive viewer is showing.
            case R.id.extract:
                Fragment frag = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (frag instanceof ArchiveViewerFragment) {
                    ArchiveViewerFragment archiveViewer = (ArchiveViewerFragment) frag;
                    actionHelper.extract(archiveViewer.archive);
                }
                break;
            case R.id.file:
                if (listFragment != null) {
                    // CUSTOM and bucket image or video listings cannot hold new entries, so file
                    // and folder both show the not-supported message there. createNew takes 1 for
                    // a file and 0 for a folder.
                    if (listFragment.getOpenMode().equals(OpenMode.CUSTOM) || listFragment.getOpenMode().equals(OpenMode.BUCKET_IMAGE) || listFragment.getOpenMode().equals(OpenMode.BUCKET_VIDEO)) {
                        EmailUtils.showNotSupported(activity);
                    } else actionHelper.createNew(1);
                } else return delegateMenuItem(item);
                break;
            case R.id.folder:
                if (listFragment != null) {
                    if (listFragment.getOpenMode().equals(OpenMode.CUSTOM) || listFragment.getOpenMode().equals(OpenMode.BUCKET_IMAGE) || listFragment.getOpenMode().equals(OpenMode.BUCKET_VIDEO)) {
                        EmailUtils.showNotSupported(activity);
                    } else actionHelper.createNew(0);
                } else return delegateMenuItem(item);
                break;
            case R.id.hiddenitems:
                if (listFragment != null) {
                    activity.utilities.showHiddenDialog(listFragment);
                } else return delegateMenuItem(item);
                break;
            case R.id.history:
                if (listFragment != null) {
                    activity.utilities.showHistoryDialog(listFragment);
                }
                break;
            case R.id.paste:
                if (listFragment != null) {
                    String basePath = listFragment.getCurrentPath();
                    // A destination containing "otg:/" goes to FileCopyService for a copy or to
                    // OtgMoveTask for a move. Any other destination uses PasteTask, whose third
                    // argument is false for a copy and true for a move.
                    if (basePath.contains("otg:/")) {
                        // When both lists are set, copy takes precedence, and one operation starts
                        // per paste.
                        if (activity.copyItems != null) {
                            // The service receives the items, the destination and the open mode's
                            // ordinal through the extras "FILE_PATHS", "COPY_DIRECTORY" and
                            // "MODE".
                            Intent intent = new Intent(activity.appContext, FileCopyService.class);
                            intent.putParcelableArrayListExtra("FILE_PATHS", activity.copyItems);
                            intent.putExtra("COPY_DIRECTORY", basePath);
                            intent.putExtra("MODE", listFragment.getOpenMode().ordinal());
                            ServiceStarter.start(activity, intent);
                        } else if (activity.moveItems != null) {
                            new OtgMoveTask(activity.moveItems, listFragment, listFragment.getActivity(), listFragment.getOpenMode())
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, basePath);
                        }
                    } else {
                        if (activity.copyItems != null) {
                            AsyncTask<ArrayList<FileItem>, String, ArrayList<FileItem>>
                                    copyTask = new PasteTask(listFragment, basePath, false, activity, BasePermissionActivity.rootMode, false);
                            copyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity.copyItems);
                        } else if (activity.moveItems != null) {
                            PasteTask moveTask = new PasteTask(listFragment, basePath, true, activity, BasePermissionActivity.rootMode, false);
                            moveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity.moveItems);
                        }
                    }

                    // Both pending lists are cleared once the work has started, so a second paste
                    // does nothing until something is copied or cut again. updatePasteVisibility
                    // then hides this item.
                    activity.copyItems = null;
                    activity.moveItems = null;
                    updatePasteVisibility(item);
                } else return delegateMenuItem(item);
                break;
            case R.id.pro:
                Intent in = new Intent(activity, InAppActivity.class);
                activity.startActivity(in);
                break;
            case R.id.sortby:
                if (listFragment != null) {
                    activity.utilities.showSortDialog(listFragment);
                }
                break;
            case R.id.view:
                if (listFragment != null) {
                    activity.utilities.showViewDialog(listFragment);
                } else return delegateMenuItem(item);
                break;
            default:
                return delegateMenuItem(item);
        }
        // Every case that did not return reports the item as handled.
        return true;
    }
    /**
     * Works like openFolderFragment, except that the arguments also carry "hiddenFolder" = true.
     */
    public FileListFragment openHiddenFolder(String p) {
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        activity.setToolbarTitle(activity.getString(R.string.app_name));
        FileListFragment ma = new FileListFragment();
        Bundle bundle = activity.createPathArguments(p);
        bundle.putBoolean("hiddenFolder", true);
        ma.setArguments(bundle);
        transaction.replace(R.id.content_frame, ma);
        transaction.addToBackStack(FileListFragment.class.getName());
        transaction.commit();
// finally check any open file requests
        if (activity.openedFromIntent) {
            if (activity.pendingFilePath != null) {
                if (activity.pendingFilePath.endsWith(".zip") || activity.pendingFilePath.endsWith(".apk")) {
                    openZipViewer(activity.pendingFilePath);
                } else activity.openFilePath(activity.pendingFilePath);
                activity.pendingFilePath = null;
            }
        }
        return ma;
    }
    /**
     * Two presses within 2000 ms finish the activity. The first press sets backPressedOnce, shows
     * the press-again toast, and posts ResetFlagRunnable to run 2000 ms later. For example, a
     * second press at 1500 ms still finds the flag set and exits.
     */
    public void onBackPressedExit() {
        if (activity.backPressedOnce) {
            activity.finish();
        } else {
            activity.backPressedOnce = true;
            Toast.makeText(activity, R.string.pressagain, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }
    /**
     * Hides the item when nothing is waiting to be copied or moved. Otherwise it only ever shows
     * the item, and only when a list in FILE, SMB or OTG mode fills the content frame; in every
     * other case the item keeps its current visibility.
     */
    public void updatePasteVisibility(MenuItem item) {
        if (activity.moveItems == null && activity.copyItems == null) {
            item.setVisible(false);
        } else {
            Fragment frag = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (frag instanceof FileListFragment) {
                FileListFragment listFragment = (FileListFragment) frag;
                String mode = listFragment.pathState.getOpenMode().name();
                // Modes are compared by their enum names, so, for example, a CUSTOM listing leaves
                // the item as it was.
                if (mode.equals(OpenMode.FILE.name()) || mode.equals(OpenMode.SMB.name()) || mode.equals(OpenMode.OTG.name())) {
                    item.setVisible(true);
                }
            }
        }
    }
    /**
     * Builds the collections section. None of these values (56, 62, 63, 52, 53, 54) has its own
     * case in handleDrawerItemClick, so clicks on them reach the PathDrawerItem branch and open
     * the item's path through openOtgOrStorage.
     */
    public void addRecentEntries(ArrayList<c.h.d.d.a.c_2> rootItems) {
        ArrayList<c.h.d.d.a.c_2> collectionsItems = new ArrayList<>();
        PathDrawerItem recentItem = new PathDrawerItem(activity.getResources().getString(R.string.recent),
                "6", IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_history, EmailUtils.getIconColor()));
        recentItem.a(56L);
        recentItem.a(1);
        collectionsItems.add(recentItem);
        PathDrawerItem images = new PathDrawerItem(activity.getString(R.string.images),
                "101", IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_image, EmailUtils.getIconColor()));
        images.a(62L);
        images.a(1);
        collectionsItems.add(images);
        PathDrawerItem video = new PathDrawerItem(activity.getString(R.string.videos),
                "102", IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_play_circle_outline, EmailUtils.getIconColor()));
        video.a(63L);
        video.a(1);
        collectionsItems.add(video);
        PathDrawerItem audio = new PathDrawerItem(activity.getResources().getString(R.string.audio),
                "2", IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_headphones, EmailUtils.getIconColor()));
        audio.a(52L);
        audio.a(1);
        collectionsItems.add(audio);
        PathDrawerItem documents = new PathDrawerItem(activity.getResources().getString(R.string.documents),
                "3", IconFactory.createItemIcon(CommunityMaterial.b_2.cmd_file_document, EmailUtils.getIconColor()));
        documents.a(53L);
        documents.a(1);
        collectionsItems.add(documents);
        PathDrawerItem apks = new PathDrawerItem(activity.getResources().getString(R.string.apks),
                "4", IconFactory.createItemIcon(CommunityMaterial.b_2.cmd_android, EmailUtils.getIconColor()));
        apks.a(54L);
        apks.a(1);
        collectionsItems.add(apks);

        c.h.d.d.s collectionsHeader = new c.h.d.d.s();
        collectionsHeader.b(R.string.collections);
        collectionsHeader.a(IconFactory.createHeaderIcon(CommunityMaterial.b_2.cmd_file_tree, EmailUtils.getIconColor()));
        collectionsHeader.c(false);
        collectionsHeader.a(71L);
        collectionsHeader.a(collectionsItems);
        rootItems.add(collectionsHeader);
    }
    /**
     * Takes the first entry of activity.storageVolumes and returns "/" when the list is empty.
     */
    public String currentStoragePath() {

        List<StorageVolumeInfo> volume_list = activity.storageVolumes;
        if (volume_list.size() > 0) {
            StorageVolumeInfo volume = volume_list.get(0);
            return volume.getPath();
        } else return "/";
    }
    /**
     * Adds rather than replaces, so the archive viewer sits over the current fragment. It is not
     * put on the back stack, and onBackPressed removes it itself when the viewer cannot go further
     * up.
     */
    public void openZipViewer(String p) {
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_top, R.anim.slide_in_bottom);
        ArchiveViewerFragment archiveViewer = new ArchiveViewerFragment();
        Bundle args = new Bundle();
        args.putString("path", p);
        archiveViewer.setArguments(args);
        transaction.add(R.id.content_frame, archiveViewer);
        transaction.commit();
    }
    /**
     * Builds the storage section: home (57), one entry per storage volume, one per attached USB
     * device, then recycle (64). Recycle is appended to storageItems after the header has been
     * added to rootItems. Any exception drops the whole section.
     */
    public void addStorageEntries(ArrayList<c.h.d.d.a.c_2> rootItems) {
        try {
            ArrayList<c.h.d.d.a.c_2> storageItems = new ArrayList<>();
            PathDrawerItem homeItem = new PathDrawerItem(activity.getResources().getString(R.string.home),
                    "", IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_home, EmailUtils.getIconColor()));
            homeItem.a(57L);
            homeItem.a(1);
            storageItems.add(homeItem);

            List<String> storageDirectories = new ArrayList<>();
            Iterator<UsbDevice> usb = UsbDevices.list(activity);
            for (StorageVolumeInfo svitem : activity.storageVolumes) {
                if (svitem.isRemovable()) {
                    String s = activity.getResources().getString(R.string.ext_storage);
                    c.h.c.c_2 drawable = IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_sd, EmailUtils.getIconColor());
                    // Used and total bytes are divided by 10000 before the int cast, which keeps
                    // them in range. A 256,000,000,000-byte volume becomes 25,600,000, while the
                    // raw count would exceed int's 2,147,483,647.
                    c.h.d.d.j_2<StorageDrawerItem, c.h.d.d.b_2.a_2> sedrawerItem
                            = new StorageDrawerItem(s, svitem.getPath(),
                            drawable, (int) (svitem.getUsed() / 10000), (int) (svitem.getTotal() / 10000), formatStorageSummary(svitem, AppConfig.getInstance()),
                            EmailUtils.getIconColor());

                    sedrawerItem.b(1);
                    storageItems.add(sedrawerItem);
                } else {
                    String s = activity.getResources().getString(R.string.internal_storage);
                    c.h.c.c_2 drawable = IconFactory.createItemIcon(CommunityMaterial.b_2.cmd_cellphone, EmailUtils.getIconColor());
                    c.h.d.d.j_2<StorageDrawerItem, c.h.d.d.b_2.a_2> sedrawerItem
                            = new StorageDrawerItem(s, svitem.getPath(), drawable,
                            (int) (svitem.getUsed() / 10000), (int) (svitem.getTotal() / 10000), formatStorageSummary(svitem, AppConfig.getInstance()), EmailUtils.getIconColor());
                    sedrawerItem.b(1);
                    storageItems.add(sedrawerItem);
                }
                // Only volume paths are collected; USB device paths are not passed to
                // PathTableUtils.refresh.
                storageDirectories.add(svitem.getPath());
            }
            while (usb.hasNext()) {
                // Each USB device is converted to a UsbVolume, and its name and path become a
                // plain PathDrawerItem.
                UsbVolume vol = UsbDevices.toVolume(usb.next());

                storageItems.add(new PathDrawerItem(vol.getName(), vol.path, IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_usb, EmailUtils.getIconColor())));
            }
            PathTableUtils.refresh(storageDirectories);

            c.h.d.d.s sectionHeader = new c.h.d.d.s();
            sectionHeader.b(R.string.storage);
            sectionHeader.a(IconFactory.createHeaderIcon(CommunityMaterial.b_2.cmd_database, EmailUtils.getIconColor()));
            sectionHeader.c(false);
            sectionHeader.a(70L);
            sectionHeader.a(storageItems);
            rootItems.add(sectionHeader);
            PathDrawerItem recycleitem = new PathDrawerItem(activity.getResources().getString(R.string.recycle),
                    "", IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_recycle, EmailUtils.getIconColor()));
            recycleitem.a(64L);
            recycleitem.a(1);
            storageItems.add(recycleitem);
        }
        catch (Exception e) {

        }
    }
    /**
     * Without stored values, hidden files stay off, the list view stays on, and colored navigation
     * stays off.
     */
    public void loadViewPreferences() {
        activity.showHidden = prefs.getBoolean("showHidden", false);
        activity.useListView = prefs.getBoolean("view", true);
        colorNavigation = prefs.getBoolean("colorednavigation", false);
    }
    /**
     * For "otg:/" on Lollipop or later with no stored grant ("n/a" is the default used for the
     * read), it shows a toast and starts the document-tree picker with request code 223, leaving
     * pendingPath set. The picker action exists only from API 21, hence the version test. Every
     * other case opens the path at once.
     */
    public void openOtgOrStorage(String path) {
        activity.pendingPath = path;
        if (activity.pendingPath.equals("otg:/") && prefs.getString("uri_usb_otg", "n/a").equals("n/a") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.otg_access), Toast.LENGTH_LONG).show();
            // saf intent
            final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            activity.startActivityForResult(intent, 223);

        } else {
            activity.helper.openPendingFile(false);
        }
    }
    /**
     * Builds the quick, compressed and hidden-cabinet items under the "other" header. Value 11 has
     * its own case in handleDrawerItemClick and goes through the lock check, while 55 and 10 fall
     * through to opening the item's path.
     */
    public void addQuickEntries(ArrayList<c.h.d.d.a.c_2> rootItems) {
        ArrayList<c.h.d.d.a.c_2> otherItems = new ArrayList<>();
        PathDrawerItem quickItem = new PathDrawerItem(activity.getResources().getString(R.string.quick),
                "5", IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_quicktime, EmailUtils.getIconColor()));
        quickItem.a(55L);
        quickItem.a(1);
        otherItems.add(quickItem);
        PathDrawerItem zipItem = new PathDrawerItem(activity.getResources().getString(R.string.compressed),
                String.valueOf(10), IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_zip_box, EmailUtils.getIconColor()));
        zipItem.a(10L);
        zipItem.a(1);
        otherItems.add(zipItem);
        PathDrawerItem hiddenCabinetItem = new PathDrawerItem(activity.getResources().getString(R.string.hidden_cabinet),
                "11", IconFactory.createItemIcon(CommunityMaterial.b_2.cmd_file_hidden, EmailUtils.getIconColor()));
        hiddenCabinetItem.a(11L);
        hiddenCabinetItem.a(1);
        otherItems.add(hiddenCabinetItem);
        c.h.d.d.s otherHeader = new c.h.d.d.s();
        otherHeader.b(R.string.other);
        otherHeader.a(IconFactory.createHeaderIcon(CommunityMaterial.b_2.cmd_dots_horizontal_circle, EmailUtils.getIconColor()));
        otherHeader.c(false);
        otherHeader.a(74L);
        otherHeader.a(otherItems);
        rootItems.add(otherHeader);
    }
    /**
     * Root mode only. The started thread carries the shell's callbacks and is the one stopped in
     * quitHandlerThread.
     */
    public void initSuperuserShell() {
        if (BasePermissionActivity.rootMode) {
            handlerThread = new HandlerThread("handler");
            handlerThread.start();
            eu.chainfire.libsuperuser.c_2.a_2 builder = new eu.chainfire.libsuperuser.c_2.a_2();
            builder.b();
            // The shell is given a Handler on the new thread's looper.
            builder.a(new Handler(handlerThread.getLooper()));
            rootShell = builder.a();
        }
    }
    /**
     * Fills the field with the stored forgot_email_id when there is one. The dialog cannot be
     * cancelled by back or an outside touch, so its two buttons are the only ways out. The
     * listeners are attached after show because both need the AlertDialog that show returns.
     */
    public void showEmailDialog(String recoveryCode) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fm_email, null);
        EditText mEditTextEmail = dialogView.findViewById(R.id.input_email);
        String savedEmail = AppConfig.getInstance().getPrefs().getString("forgot_email_id");
        if (!TextUtils.isEmpty(savedEmail))
            mEditTextEmail.setText(savedEmail);
        TextView error = dialogView.findViewById(R.id.error);
        Button dia_create = dialogView.findViewById(R.id.tv_create);
        Button dia_close = dialogView.findViewById(R.id.tv_close);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        builder.setTitle(activity.getResources().getString(R.string.enter_email));
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        dia_create.setOnClickListener(new EmailDialogOkListener(this, mEditTextEmail, error, recoveryCode, dialog));
        dia_close.setOnClickListener(new DismissDialogListener(this, dialog));
    }

    public void onResumeNoop() {

    }

    /**
     * Walks the drawer's items and calls drawer.a(item, false) on each path item whose non-empty
     * path equals oldPath. Items with an empty path, such as home or apps, never match.
     */
    public void highlightPath(String oldPath) {
        if (drawer == null) return;
        for (c.h.d.d.a.c_2 item : drawer.c()) {
            if (item instanceof PathDrawerItem) {
                String path = ((PathDrawerItem) item).getPath();
                if (!TextUtils.isEmpty(path)) {
                    if (path.equals(oldPath)) {
                        drawer.a(item, false);
                    }
                }
            }
        }
    }
    /**
     * Routes back by the fragment in the content frame. Home exits on a double press, hiding an
     * open panel first unless exit-on-back is on. A list goes up through goBack. Drawer pages and
     * the FTP fragment call drawer.a(1, true) when theirs is the only back-stack entry. Any
     * exception falls back to activity.fallbackBack.
     */
    public void onBackPressed() {
        try {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (fragment == null) {
                activity.defaultBack();
                return;
            }
            if (fragment instanceof HomeFragment) {
                if (EmailUtils.isExitOnBack()) {
                    activity.helper.onBackPressedExit();
                } else {
                    if (activity.panel != null && activity.panel.isShowing()) {
                        activity.panel.hide();
                    } else {
                        activity.helper.onBackPressedExit();
                    }
                }

            } else if (fragment instanceof FileListFragment) {
                final FileListFragment ma = (FileListFragment) fragment;
                ma.goBack();
            } else if (fragment instanceof ArchiveViewerFragment) {
                ArchiveViewerFragment zipViewer = (ArchiveViewerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                // An open action mode closes first; after that the viewer goes up a level, then an
                // intent launch finishes the activity, and otherwise the viewer removes itself.
                if (zipViewer.actionMode != null) zipViewer.actionMode.finish();
                else if (zipViewer.canGoUp()) {
                    zipViewer.goUp();
                } else if (activity.openedFromIntent) {
                    activity.openedFromIntent = false;
                    activity.finish();
                } else {
                    androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_out_bottom, R.anim.slide_out_bottom);
                    transaction.remove(zipViewer);
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, at the cost of the change being lost if that state is
                    // restored.
                    transaction.commitAllowingStateLoss();
                    activity.supportInvalidateOptionsMenu();
                }
            } else if (fragment instanceof DrawerPageFragment || fragment instanceof FtpServerFragment) {
                if (activity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    drawer.a(1, true);
                } else activity.defaultBack();
            } else {
                activity.defaultBack();
            }
        }
        catch (Exception e) {
            activity.fallbackBack();
        }
    }
    /**
     * Follows the same pattern as openRemoteFragment: it returns when an AppsFragment is already
     * showing, and otherwise stages the replacement and commits it at once.
     */
    public void openAppsFragment() {
        Fragment current = activity.getCurrentFragment();
        if (current != null && current instanceof AppsFragment) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_right);
        transaction.replace(R.id.content_frame, new AppsFragment());
        transaction.addToBackStack(AppsFragment.class.getName());
        activity.pendingTransaction = transaction;
        clearPendingTransaction();
    }
    /**
     * Returns when a HomeFragment is already showing; otherwise it stages the replacement, adds it
     * to the back stack and commits it through clearPendingTransaction.
     */
    public void openHomeFragment() {
        Fragment current = activity.getCurrentFragment();
        if (current != null && current instanceof HomeFragment) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_right);
        transaction.replace(R.id.content_frame, new HomeFragment());
        transaction.addToBackStack(HomeFragment.class.getName());
        activity.pendingTransaction = transaction;
        clearPendingTransaction();
    }
    /**
     * Returns when an FtpServerFragment is already showing, so repeated clicks add nothing to the
     * back stack.
     */
    public void openFtpServerFragment() {
        Fragment current = activity.getCurrentFragment();
        if (current != null && current instanceof FtpServerFragment) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_right);
        transaction.replace(R.id.content_frame, new FtpServerFragment());
        transaction.addToBackStack(FtpServerFragment.class.getName());
        activity.pendingTransaction = transaction;
        clearPendingTransaction();
    }
    /**
     * Unlike the other open methods here, this commits directly with a fade rather than staging
     * through pendingTransaction, and it resets the toolbar title.
     */
    public void openDocumentsFragment() {
        Fragment current = activity.getCurrentFragment();
        if (current != null && current instanceof DocumentsFragment) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        activity.setToolbarTitle(activity.getString(R.string.app_name));
        transaction.replace(R.id.content_frame, new DocumentsFragment());
        transaction.addToBackStack(DocumentsFragment.class.getName());
        transaction.commit();
    }
    /**
     * Assembles the drawer in this order: saved servers, with one c.h.d.d.q item after them when
     * any exist; the theme switch (65); storage; bookmarks; collections; quick; network; and
     * settings (59). A failure while listing servers is printed and the rest still builds. The
     * list always goes to PathTableUtils.attachItems, and to the drawer only once setupDrawer has
     * created it.
     */
    public void buildDrawerItems() {
        ArrayList<c.h.d.d.a.c_2> rootItems = new ArrayList<>();
        try {
            ArrayList<String[]> servers = PathTableUtils.getServers();

            if (servers.size() > 0) {
                // Servers are sorted with the same EntryComparator as bookmarks, so both lists
                // follow one order.
                Collections.sort(servers, new EntryComparator());
                for (String[] server : servers) {
                    PathDrawerItem smbConnDrawerItem = new PathDrawerItem(server[0],
                            server[1], IconFactory.createItemIcon(CommunityMaterial.a_2.cmd_server_network, EmailUtils.getIconColor()));

                    rootItems.add(smbConnDrawerItem);
                }
                rootItems.add(new c.h.d.d.q());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        c.h.d.d.u themeItem = new c.h.d.d.u();
        themeItem.a(activity.getResources().getString(R.string.theme));
        themeItem.a(IconFactory.createHeaderIcon(CommunityMaterial.a_2.cmd_theme_light_dark, EmailUtils.getIconColor()));
        themeItem.d(EmailUtils.isDarkTheme());
        themeItem.a(themeChangeListener);
        themeItem.a(65L);
        rootItems.add(themeItem);

        addStorageEntries(rootItems);
        addBookmarkEntries(rootItems);
        addRecentEntries(rootItems);
        addQuickEntries(rootItems);
        addNetworkEntries(rootItems);

        // settings item
        c.h.d.d.t settingsItem = new c.h.d.d.t();
        settingsItem.b(R.string.setting);
        settingsItem.a(59L);
        settingsItem.a(IconFactory.createHeaderIcon(CommunityMaterial.a_2.cmd_settings, EmailUtils.getIconColor()));
        rootItems.add(settingsItem);

        PathTableUtils.attachItems(rootItems);

        if (drawer != null) {
            drawer.a(rootItems);
        }
    }
    /**
     * Does nothing when no list fragment is showing. Otherwise it redraws the path display and
     * counts from that fragment's state and highlights its path in the drawer.
     */
    public void refreshCurrentFolder() {
        FileListFragment currentFragment = activity.getFileListFragment();
        if (currentFragment == null) return;
        activity.helper.updatePathDisplay(currentFragment.getCurrentPath(),
                currentFragment.isSearchResult, currentFragment.getOpenMode(),
                currentFragment.folderCount, currentFragment.fileCount);
        activity.helper.highlightPath(currentFragment.getCurrentPath());
    }
}
