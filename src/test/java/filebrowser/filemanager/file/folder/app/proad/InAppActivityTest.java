package filebrowser.filemanager.file.folder.app.proad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import billingservice.BillingService;

import filebrowser.filemanager.file.folder.app.R;
import filebrowser.filemanager.file.folder.app.billing.IabResult;
import filebrowser.filemanager.file.folder.app.billing.Inventory;
import filebrowser.filemanager.file.folder.app.billing.Purchase;
import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.EmailUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppActivityTest {
    private static final String PRO = "filebrowser.filemanager.file.folder.app_pro";

    private static ProFragment openProScreen() {
        InAppActivity activity = Robolectric.buildActivity(InAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ProFragment) activity.getSupportFragmentManager().findFragmentById(R.id.pro_container);
    }

    @Test
    public void listsProItemsWithStorePrice() {
        ProFragment pro = openProScreen();
        RecyclerView list = pro.getView().findViewById(R.id.recycleView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("$2.99", pro.payButton.getText().toString());
    }

    @Test
    public void payEndsUnpaid() {
        ProFragment pro = openProScreen();
        pro.payButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(EmailUtils.isAdFree());
        assertEquals("$2.99", pro.payButton.getText().toString());
        assertTrue(pro.payButton.isEnabled());
    }

    @Test
    public void ownedPurchaseCountsOnlyBehindSignatureCheck() throws Exception {
        new BillingService(AppConfig.getInstance()).recordPurchase(PRO, "c2lnbmF0dXJl");
        ProFragment pro = openProScreen();
        String purchased = pro.getString(R.string.purchased);
        assertFalse(purchased.equals(pro.payButton.getText().toString()));
        assertFalse(EmailUtils.isAdFree());

        Inventory inventory = new Inventory();
        inventory.addPurchase(new Purchase("{\"productId\":\"" + PRO + "\"}", "c2lnbmF0dXJl"));
        new ProInventoryListener(pro).onQueryInventoryFinished(new IabResult(0, "OK"), inventory);
        assertEquals(purchased, pro.payButton.getText().toString());
        assertTrue(EmailUtils.isAdFree());
        assertNull(EmailUtils.cachedAd);
    }
}
