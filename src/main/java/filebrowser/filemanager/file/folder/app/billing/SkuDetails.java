package filebrowser.filemanager.file.folder.app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's store listing, read from the store's JSON: its id and formatted price.
 */
public class SkuDetails {
    private final String sku;
    private final String price;

    /** Throws JSONException when the details are not a JSON object. */
    public SkuDetails(String jsonSkuDetails) throws JSONException {
        JSONObject o = new JSONObject(jsonSkuDetails);
        // Missing fields read as empty text; only JSON that is not an object throws.
        sku = o.optString("productId");
        price = o.optString("price");
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
