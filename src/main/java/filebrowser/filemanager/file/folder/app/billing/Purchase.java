package filebrowser.filemanager.file.folder.app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned product: the store's purchase data (JSON) and its signature.
 */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final String sku;

    /** Throws JSONException when the purchase data is not a JSON object. */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        // A missing "productId" gives an empty id rather than an exception. The JSON text is kept
        // unchanged, since the signature covers exactly those bytes.
        this.sku = new JSONObject(jsonPurchaseInfo).optString("productId");
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
