/*
 * Applies an inventory query result to ProFragment. A failed result shows a connection-failure
 * message dialog. When the store returns details for the pro item, its price goes onto the pay
 * button. When the inventory also holds a purchase of it, the label is overwritten with
 * "purchased", the premium flag is stored and the cached ad is cleared. So with both present, for
 * example, the button ends up showing "purchased", not the price.
 */
package filebrowser.filemanager.file.folder.app.proad;

import core.app.shared.res.text.utils.ResUtils;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.billing.IabHelper;
import filebrowser.filemanager.file.folder.app.billing.IabResult;
import filebrowser.filemanager.file.folder.app.billing.Inventory;
import filebrowser.filemanager.file.folder.app.billing.SkuDetails;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

class ProInventoryListener implements IabHelper.QueryInventoryFinishedListener {
    final ProFragment fragment;

    ProInventoryListener(ProFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

        // activity is assigned in onCreateView just before payButton. While it is null the button
        // may not exist yet, so nothing is touched.
        if (fragment.activity == null) return;
        if (result == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            fragment.showMessage(ResUtils.getString(R.string.failed_connection));
            return;
        }
        // Do we have the premium upgrade?
        SkuDetails skuDetails = inventory.getSkuDetails("filebrowser.filemanager.file.folder.app_pro");
        // The price is the display string carried in the store's item details, used on the button
        // as is.
        if (skuDetails != null) {
            fragment.payButton.setText(skuDetails.getPrice());
        }

        // The fragment keeps this purchase, or null, in its premiumPurchase field.
        fragment.premiumPurchase = inventory.getPurchase("filebrowser.filemanager.file.folder.app_pro");
        if (fragment.premiumPurchase != null) {
            fragment.payButton.setText(R.string.purchased);
            fragment.payButton.setClickable(true);
            AppConfig.getInstance().getPrefs().putBoolean("IS_PREMIUM_M", true);
            EmailUtils.cachedAd = null;
        }
    }
}
