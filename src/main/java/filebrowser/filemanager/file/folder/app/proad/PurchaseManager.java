package filebrowser.filemanager.file.folder.app.proad;

import android.content.Context;

import filebrowser.filemanager.file.folder.app.billing.IabHelper;

/**
 * Headless premium check: it builds its own helper and queries the inventory.
 * InventoryFinishedListener disposes the helper afterwards.
 */
public class PurchaseManager {
    public  Context context;
    IabHelper helper;
    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener inventoryListener = new InventoryFinishedListener(this);

    public PurchaseManager(Context context) {
        this.context = context;
    }

    private String getKeyPart() {

        return "YOUR_PUBLIC_KEY_PART_2";
    }

    public void startSetup() {
        // The three parts must be joined in this order to form the key passed to IabHelper.
        String base64Key = "YOUR_PUBLIC_KEY_PART_1"
                + getKeyPart()
                + "YOUR_PUBLIC_KEY_PART_3";

        helper = new IabHelper(context, base64Key);

        helper.enableDebugLogging(false);

        // Start setup. The specified listener
        // will be called once setup completes.
        helper.startSetup(new SetupFinishedListener(this));
    }
}
