/*
 * Receives the result of the inventory query started by PurchaseManager's setup. Only a non-null,
 * successful result gets past the early returns. If the inventory then holds a purchase of the pro
 * item, it stores the premium flag in the app preferences and clears the cached ad in EmailUtils.
 * After that it disposes the manager's helper, which ends that billing session.
 */
package filebrowser.filemanager.file.folder.app.proad;

import filebrowser.filemanager.file.folder.app.billing.IabHelper;
import filebrowser.filemanager.file.folder.app.billing.IabResult;
import filebrowser.filemanager.file.folder.app.billing.Inventory;
import filebrowser.filemanager.file.folder.app.billing.Purchase;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

class InventoryFinishedListener implements IabHelper.QueryInventoryFinishedListener {
    final PurchaseManager manager;

    InventoryFinishedListener(PurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

        if (result == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            return;
        }
        // Do we have the premium upgrade?
        Purchase premiumPurchase = inventory.getPurchase("filebrowser.filemanager.file.folder.app_pro");
        if (premiumPurchase != null) {
            AppConfig.getInstance().getPrefs().putBoolean("IS_PREMIUM_M", true);
            EmailUtils.cachedAd = null;
        }

        // This listener is the last step of the PurchaseManager flow, so the helper is released
        // here. Nulling the field is the same state that SetupFinishedListener checks to tell a
        // disposed manager.
        if (manager.helper != null) {
            try {
                manager.helper.dispose();
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
            manager.helper = null;
        }
    }
}
