// Stands in for the store's in-app billing service: its catalog, the purchases it has recorded and the buy request.
package billingservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Answers in the store's protocol: Bundles with RESPONSE_CODE and lists of JSON strings. Recorded
 * purchases live in the context's private preferences, so each app data set has its own.
 */
public class BillingService {
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String ITEM_ID_LIST = "ITEM_ID_LIST";
    public static final String DETAILS_LIST = "DETAILS_LIST";
    public static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    public static final String BUY_INTENT = "BUY_INTENT";
    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ERROR = 6;
    /** Product id and price of each in-app product on sale. */
    private static final String[][] CATALOG = {{"filebrowser.filemanager.file.folder.app_pro", "$2.99"}};
    private final SharedPreferences purchases;

    public BillingService(Context context) {
        purchases = context.getSharedPreferences("billingservice", Context.MODE_PRIVATE);
    }

    /** Only one-time in-app products ("inapp") are sold; anything else is unavailable. */
    public int isBillingSupported(String type) {
        return "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    /** The details (productId, type, price) of each asked id found in the catalog. */
    public Bundle getSkuDetails(String type, Bundle skus) throws JSONException {
        ArrayList<String> asked = skus.getStringArrayList(ITEM_ID_LIST), details = new ArrayList<>();
        for (String[] product : CATALOG) {
            if (asked != null && asked.contains(product[0])) {
                details.add(new JSONObject().put("productId", product[0]).put("type", type)
                        .put("price", product[1]).toString());
            }
        }
        Bundle answer = answer(isBillingSupported(type));
        answer.putStringArrayList(DETAILS_LIST, details);
        return answer;
    }

    /** The recorded purchases with their signatures; none until a purchase is recorded. */
    public Bundle getPurchases(String type) {
        ArrayList<String> data = new ArrayList<>(), signatures = new ArrayList<>();
        for (String[] product : CATALOG) {
            if (purchases.contains(product[0])) {
                data.add(purchases.getString(product[0], null));
                signatures.add(purchases.getString(product[0] + ".signature", null));
            }
        }
        Bundle answer = answer(isBillingSupported(type));
        answer.putStringArrayList(INAPP_PURCHASE_DATA_LIST, data);
        answer.putStringArrayList(INAPP_DATA_SIGNATURE_LIST, signatures);
        return answer;
    }

    /** A buy request: no payment can be taken here, so it ends unpaid with RESULT_ERROR and no BUY_INTENT. */
    public Bundle getBuyIntent(String sku, String type, String developerPayload) {
        return answer(RESULT_ERROR);
    }

    /** Records that the product is owned, its purchase data signed with the given signature (for a test's own use). */
    public void recordPurchase(String sku, String signature) throws JSONException {
        String data = new JSONObject().put("productId", sku).put("purchaseState", 0)
                .put("purchaseTime", System.currentTimeMillis()).toString();
        purchases.edit().putString(sku, data).putString(sku + ".signature", signature).apply();
    }

    private static Bundle answer(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt(RESPONSE_CODE, code);
        return bundle;
    }
}
