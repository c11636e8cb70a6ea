package filebrowser.filemanager.file.folder.app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import billingservice.BillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the store's billing service about one-time in-app products: setup, the inventory query
 * and the purchase flow. Setup and query results reach their listeners later, on the main thread.
 * A purchase is taken only when its signature verifies against the app's public key (base64 X.509,
 * SHA1withRSA); a key that does not decode verifies nothing.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    static final String ITEM_TYPE_INAPP = "inapp";
    private static final String TAG = "IabHelper";
    private final Context context;
    private final String signatureBase64;
    /**
     * Results are posted to the main looper, so listeners always run on the main thread and only
     * after the call that started them has returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BillingService service;
    /**
     * disposed is checked inside every posted result, so a dispose() that lands between posting
     * and running drops the callback.
     */
    private boolean debug, disposed;
    /** The async operation in progress, null when none. */
    private String asyncOperation;
    private int requestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context is kept, so the helper holds on to no activity.
        context = ctx.getApplicationContext();
        signatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debug = enable;
    }

    /**
     * Connects to the billing service; the listener then hears whether in-app products are
     * supported. Throws IllegalStateException after dispose().
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        if (disposed) throw new IllegalStateException("IabHelper was disposed of.");
        BillingService billing = new BillingService(context);
        int response = billing.isBillingSupported(ITEM_TYPE_INAPP);
        // service stays null unless the store answered OK, so after a failed setup checkSetupDone
        // refuses every later operation.
        if (response == BILLING_RESPONSE_RESULT_OK) service = billing;
        IabResult result = new IabResult(response, service != null ? "Setup successful." : "Billing unavailable.");
        handler.post(() -> {
            logDebug(result.toString());
            if (!disposed) listener.onIabSetupFinished(result);
        });
    }

    /**
     * Asks for the owned purchases and, when querySkuDetails, the listings of moreItemSkus (this
     * store sells no subscriptions, so moreSubsSkus is not asked). A purchase whose signature does
     * not verify is left out and the result is IABHELPER_VERIFICATION_FAILED. Throws
     * IllegalStateException before setup, IabAsyncInProgressException while another operation runs.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        checkSetupDone("queryInventory");
        // The operation is marked before posting and cleared by the posted task, so a second query
        // started before it runs throws IabAsyncInProgressException.
        flagStartAsync("refresh inventory");
        handler.post(() -> {
            Inventory inventory = new Inventory();
            IabResult result = queryPurchases(inventory);
            // Listings are asked only when the purchase query succeeded; after a failure or a
            // failed verification that result is kept and listings are skipped.
            if (result.isSuccess() && querySkuDetails) result = querySkuDetails(inventory, moreItemSkus);
            // Cleared before the listener runs, so the listener may start the next operation
            // itself.
            asyncOperation = null;
            logDebug(result.toString());
            // On failure the inventory still holds every purchase that verified before it.
            if (!disposed) listener.onQueryInventoryFinished(result, inventory);
        });
    }

    /**
     * Asks the store to buy sku. When the store refuses (as an unpaid request does) the listener
     * hears the failure at once; otherwise the store's screen is started for requestCode and
     * handleActivityResult takes its answer.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String payload) throws IabAsyncInProgressException {
        checkSetupDone("launchPurchaseFlow");
        // The flag stays set until handleActivityResult, so nothing else can start while the
        // store's screen is open.
        flagStartAsync("launchPurchaseFlow");
        Bundle buy = service.getBuyIntent(sku, ITEM_TYPE_INAPP, payload);
        int response = buy.getInt(BillingService.RESPONSE_CODE);
        PendingIntent pendingIntent = buy.getParcelable(BillingService.BUY_INTENT);
        if (pendingIntent == null) {
            asyncOperation = null;
            // A missing intent with an OK code still fails as IABHELPER_BAD_RESPONSE, so the
            // listener never hears success without a purchase.
            listener.onIabPurchaseFinished(new IabResult(response != BILLING_RESPONSE_RESULT_OK ? response
                    : IABHELPER_BAD_RESPONSE, "Unable to buy item"), null);
            return;
        }
        // Kept only once the intent exists; handleActivityResult matches this code and needs the
        // listener to be set.
        this.requestCode = requestCode;
        purchaseListener = listener;
        try {
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // State is undone so that a later purchase can start.
            asyncOperation = null;
            purchaseListener = null;
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    /**
     * Takes the answer of the purchase flow started for requestCode; false for any other result.
     * The purchase counts only when the store answered OK and its signature verifies.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for another code, or a second result after this one was taken, is left to the
        // caller.
        if (requestCode != this.requestCode || purchaseListener == null) return false;
        OnIabPurchaseFinishedListener listener = purchaseListener;
        // Cleared before the listener runs, so it may launch another flow.
        purchaseListener = null;
        asyncOperation = null;
        // A null data intent reads as an empty one: the response defaults to OK, the JSON is null
        // and the result is IABHELPER_BAD_RESPONSE.
        Intent answer = data != null ? data : new Intent();
        int response = answer.getIntExtra(BillingService.RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        String json = answer.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String signature = answer.getStringExtra(RESPONSE_INAPP_SIGNATURE);
        Purchase purchase = null;
        IabResult result;
        // Any result code but RESULT_OK counts as a cancel, whatever response the store put in the
        // intent.
        if (resultCode != Activity.RESULT_OK) {
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        } else if (response != BILLING_RESPONSE_RESULT_OK || json == null) {
            // Missing purchase data outranks the store's response code.
            result = new IabResult(json == null ? IABHELPER_BAD_RESPONSE : response, "Problem purchasing item.");
        } else if (!verifyPurchase(json, signature)) {
            result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
        } else {
            try {
                purchase = new Purchase(json, signature);
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
            } catch (JSONException e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
            }
        }
        listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    /**
     * Lets go of the service; results still on their way are dropped. Throws
     * IabAsyncInProgressException while an operation runs.
     */
    public void dispose() throws IabAsyncInProgressException {
        if (asyncOperation != null) {
            throw new IabAsyncInProgressException("Can't dispose because " + asyncOperation + " is in progress.");
        }
        // The flag drops posted results; clearing service makes checkSetupDone throw for any later
        // call.
        disposed = true;
        service = null;
        purchaseListener = null;
    }

    private IabResult queryPurchases(Inventory inventory) {
        Bundle owned = service.getPurchases(ITEM_TYPE_INAPP);
        int response = owned.getInt(BillingService.RESPONSE_CODE);
        if (response != BILLING_RESPONSE_RESULT_OK) return new IabResult(response, "Error querying owned items.");
        ArrayList<String> data = owned.getStringArrayList(BillingService.INAPP_PURCHASE_DATA_LIST);
        ArrayList<String> signatures = owned.getStringArrayList(BillingService.INAPP_DATA_SIGNATURE_LIST);
        IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
        // Purchase data and signatures are paired by index. One bad entry does not stop the loop:
        // verified purchases are still added and the last failure sets the result.
        for (int i = 0; i < data.size(); i++) {
            try {
                if (verifyPurchase(data.get(i), signatures.get(i))) {
                    inventory.addPurchase(new Purchase(data.get(i), signatures.get(i)));
                } else {
                    Log.w(TAG, "Purchase signature verification FAILED. Not adding item.");
                    result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Purchase signature verification failed.");
                }
            } catch (JSONException e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
            }
        }
        return result;
    }

    private IabResult querySkuDetails(Inventory inventory, List<String> skus) {
        if (skus != null && !skus.isEmpty()) {
            Bundle ask = new Bundle();
            // The SKUs are copied because the bundle needs an ArrayList.
            ask.putStringArrayList(BillingService.ITEM_ID_LIST, new ArrayList<>(skus));
            try {
                Bundle details = service.getSkuDetails(ITEM_TYPE_INAPP, ask);
                int response = details.getInt(BillingService.RESPONSE_CODE);
                if (response != BILLING_RESPONSE_RESULT_OK) return new IabResult(response, "Error querying prices.");
                for (String json : details.getStringArrayList(BillingService.DETAILS_LIST)) {
                    inventory.addSkuDetails(new SkuDetails(json));
                }
            } catch (JSONException e) {
                return new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse product details.");
            }
        }
        // A null or empty SKU list succeeds without asking the store.
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
    }

    /**
     * True only when signature is the app key's SHA1withRSA signature of signedData; an empty or
     * malformed key, data or signature gives false.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signatureBase64) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // Any failure, such as a malformed key, bad base64 or an unknown algorithm, lands in
            // the catch and gives false.
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(signatureBase64, Base64.DEFAULT))));
            // getBytes() uses the platform charset, which on Android is UTF-8.
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.w(TAG, "Signature check failed: " + e);
            return false;
        }
    }

    private void checkSetupDone(String operation) {
        // service is null before setup, after a failed setup and after dispose().
        if (service == null) throw new IllegalStateException("Billing is not set up; can't " + operation);
    }

    private void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (asyncOperation != null) {
            throw new IabAsyncInProgressException("Can't start " + operation + ": " + asyncOperation + " is in progress.");
        }
        // The name is kept for the exception messages of later calls.
        asyncOperation = operation;
    }

    private void logDebug(String message) {
        if (debug) Log.d(TAG, message);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /** Thrown when an operation starts while another one is still in progress. */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }
}
