package filebrowser.filemanager.file.folder.app.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * What an inventory query found: product listings and the verified purchases, by product id.
 */
public class Inventory {
    private final Map<String, SkuDetails> skuMap = new HashMap<>();
    private final Map<String, Purchase> purchaseMap = new HashMap<>();

    /** The purchase of that product, null if it is not owned. */
    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    /** The listing of that product, null if the store did not return it. */
    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }

    public void addPurchase(Purchase purchase) {
        // One purchase per product id. A later purchase of the same id replaces the earlier one.
        purchaseMap.put(purchase.getSku(), purchase);
    }

    void addSkuDetails(SkuDetails details) {
        // One listing per product id; a listing without "productId" is filed under the empty id.
        skuMap.put(details.getSku(), details);
    }
}
