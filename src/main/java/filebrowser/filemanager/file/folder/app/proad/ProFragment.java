/*
 * Shows the pro upgrade screen: a list of three benefit rows and a pay button. onCreateView builds
 * an IabHelper from the host InAppActivity's key and starts setup. On success it queries the
 * inventory with ProInventoryListener, which writes the price or a purchased label onto the
 * button. Tapping the button launches the purchase flow. Its result comes back through
 * onActivityResult, which must hand it to the helper, and then to purchaseFinishedListener, which
 * stores the premium flag, shows a thank-you dialog and relabels the button. onDestroy disposes
 * the helper and sets it to null, and the asynchronous callbacks guard against that null.
 */
package filebrowser.filemanager.file.folder.app.proad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import core.app.shared.res.text.utils.ResUtils;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.billing.IabHelper;
import filebrowser.filemanager.file.folder.app.billing.IabResult;
import filebrowser.filemanager.file.folder.app.billing.Purchase;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;
import filebrowser.filemanager.file.folder.app.utils.icons.IconUtils;

import java.util.ArrayList;
import java.util.List;

public class ProFragment extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView by casting the host, so the host must be an InAppActivity.
     * ProInventoryListener does nothing while this is still null.
     */
    public InAppActivity activity;
    public Button payButton;
    /**
     * Created in onCreateView and nulled in onDestroy. The setup callback and onActivityResult
     * treat null as "already torn down".
     */
    public IabHelper helper;
    /**
     * Written by ProInventoryListener: null when the queried inventory holds no purchase of the
     * pro item.
     */
    Purchase premiumPurchase;
    // Request code for the purchase flow.
    private int requestCode = 10001;
    // Callback for when a purchase is finished
    private IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) // payment result
        {
            try {
                if (result.isFailure()) {
                    return;           // If the purchase is not done successfully, quit
                }

                // Only the pro item is acted on; a successful purchase of any other item is left
                // unrecorded.
                if (purchase.getSku().equals("filebrowser.filemanager.file.folder.app_pro")) {
                    // bought the premium upgrade
                    AppConfig.getInstance().getPrefs().putBoolean(
                            "IS_PREMIUM_M", true);

                    showDialog(ResUtils.getString(R.string.you_support_me), ResUtils.getString(R.string.support_message));  //show dialog about payment

                    payButton.setText(ResUtils.getString(R.string.purchased));
                    // Drops the cached ad, the same step both inventory listeners take when they
                    // find the purchase.
                    EmailUtils.cachedAd = null;
                }


            } catch (Exception e) {
                // Any exception while handling the result is reported to Crashlytics instead of
                // escaping into the billing callback.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
    };
    // Listener that's called when we finish querying the items and subscriptions we own
    private IabHelper.QueryInventoryFinishedListener inventoryListener = new ProInventoryListener(this);

    /**
     * Does nothing once the fragment is detached. A title and check icon are added only for a
     * non-empty title, so showMessage, which passes null, gives a plain message dialog. The OK
     * button has no listener and just dismisses the dialog.
     */
    final void showDialog(String title, String message) {
        if (getActivity() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
            builder.setIcon(IconUtils.getIcon(CommunityMaterial.b_2.cmd_check));
        }
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Runs the same query as the setup callback. Every exception, including an operation already
     * in progress, is recorded rather than thrown.
     */
    final void queryInventory() {
        List<String> additionalSkuList = new ArrayList<>();
        additionalSkuList.add("filebrowser.filemanager.file.folder.app_pro");
        try {
            helper.queryInventoryAsync(true, additionalSkuList, null, inventoryListener);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    final void showMessage(String message) {
        showDialog(null, message);
    }

    /**
     * The checks run in a fixed order: missing Play Services first, then no network, and only then
     * the generic message. onClick passes the exception it caught, so the Crashlytics branch is
     * the one taken from there. The PurchaseFallback branch runs only for callers that pass null.
     */
    public void handleError(Exception e) {

        if (getActivity() == null) return;
        if (!EmailUtils.isPlayServicesAvailable(getActivity())) {
            Toast.makeText(getActivity(), ResUtils.getString(R.string.google_play_service_error), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!EmailUtils.isNetworkAvailable()) {
            Toast.makeText(getActivity(), ResUtils.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            return;
        }
        if (e != null) {
            FirebaseCrashlytics.getInstance().recordException(e);   // unknown error
            Toast.makeText(getActivity(), ResUtils.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), ResUtils.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
            PurchaseFallback.open(getActivity());
        }
    }

    /**
     * Three rows in a fixed order, each with a tinted icon, a title and a subtitle.
     */
    public ArrayList<ProItem> buildItems() {
        ArrayList<ProItem> proItems = new ArrayList<>();
        proItems.add(new ProItem(IconUtils.getColoredIcon(CommunityMaterial.b_2.cmd_block_helper, R.color.md_red_500), ResUtils.getString(R.string.remove_ads), ResUtils.getString(R.string.annoyed_with_ads)));
        proItems.add(new ProItem(IconUtils.getColoredIcon(CommunityMaterial.b_2.cmd_crown, R.color.md_indigo_500), ResUtils.getString(R.string.vip_support), ResUtils.getString(R.string.premium_support)));
        proItems.add(new ProItem(IconUtils.getColoredIcon(CommunityMaterial.b_2.cmd_console, R.color.md_green_500), ResUtils.getString(R.string.support_developer), ResUtils.getString(R.string.support_developer_sub_title)));
        return proItems;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // After onDestroy the helper is null, and the result is dropped without reaching super.
        if (helper == null) {
            return;
        }
        // Pass on the activity result to the helper for handling
        if (!helper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.payment) {

            // The button is disabled, then re-enabled 800 ms later whatever the outcome, which
            // absorbs a quick double tap. The Handler uses the looper of the thread running
            // onClick, which is the UI thread.
            payButton.setEnabled(false);
            try {
                // The last argument is an empty developer payload string.
                helper.launchPurchaseFlow(getActivity(), "filebrowser.filemanager.file.folder.app_pro", requestCode, purchaseFinishedListener, "");
            } catch (IabHelper.IabAsyncInProgressException e) {
                Toast.makeText(activity, R.string.async_operation_error, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                handleError(e);
            }

            // enable it again after 800ms
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    payButton.setEnabled(true);
                }
            }, 800);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pro_fragment, container, false);
        //RecyclerView
        RecyclerView recyclerView = root.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // set replaces the adapter's contents with the three rows from buildItems.
        ItemAdapter mFastItemAdapter = new ItemAdapter<>();
        recyclerView.setAdapter(FastAdapter.with(mFastItemAdapter));
        mFastItemAdapter.set(buildItems());

        activity = (InAppActivity) getActivity();
        payButton = root.findViewById(R.id.payment);
        payButton.setOnClickListener(this);
        // The key comes from the host activity, so the cast just above must already have
        // succeeded.
        helper = new IabHelper(getActivity(), activity.base64Key);
        helper.enableDebugLogging(false);

        // Start setup. The specified listener
        // will be called once setup completes.
        helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {  // Oh noes, there was a problem.
                    return;
                }

                if (helper == null) { // Have we been disposed of in the meantime? If so, quit.
                    return;
                }

                // The first argument true asks for item details as well, which
                // ProInventoryListener reads to show the price.
                List<String> additionalSkuList = new ArrayList<>();
                additionalSkuList.add("filebrowser.filemanager.file.folder.app_pro");
                try {
                    helper.queryInventoryAsync(true, additionalSkuList, null, inventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        // Disposing and nulling here is what the setup callback and onActivityResult detect as
        // teardown.
        if (helper != null) {
            try {
                helper.dispose();
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
            helper = null;
        }
        super.onDestroy();
    }

}
