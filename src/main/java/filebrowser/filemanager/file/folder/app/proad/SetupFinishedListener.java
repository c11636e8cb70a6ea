package filebrowser.filemanager.file.folder.app.proad;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import filebrowser.filemanager.file.folder.app.billing.IabHelper;
import filebrowser.filemanager.file.folder.app.billing.IabResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Continues PurchaseManager.startSetup. After a successful setup it starts the inventory query
 * handled by InventoryFinishedListener.
 */
class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {
    final PurchaseManager manager;

    SetupFinishedListener(PurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        // On failure the query is skipped and the helper stays assigned.
        if (!result.isSuccess()) { // Oh noes, there was a problem.
            return;
        }

        // Setup is asynchronous, so the helper may have been disposed and nulled meanwhile.
        if (manager.helper == null) { // Have we been disposed of in the meantime? If so, quit.
            return;
        }

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        List<String> additionalSkuList = new ArrayList<>();
        additionalSkuList.add("filebrowser.filemanager.file.folder.app_pro");
        try {
            // true also requests SKU details for the listed SKU.
            manager.helper.queryInventoryAsync(true, additionalSkuList, null, manager.inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
