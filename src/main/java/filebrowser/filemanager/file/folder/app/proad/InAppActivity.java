package filebrowser.filemanager.file.folder.app.proad;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import filebrowser.filemanager.file.folder.app.R;

/**
 * The pro upgrade screen: hosts ProFragment and hands it the purchase flow's results.
 */
public class InAppActivity extends AppCompatActivity {
    /** The app's public billing key, made of the same parts as PurchaseManager's. */
    public String base64Key = "YOUR_PUBLIC_KEY_PART_1" + "YOUR_PUBLIC_KEY_PART_2" + "YOUR_PUBLIC_KEY_PART_3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app);
        // Only on a fresh start. After recreation the fragment manager restores ProFragment, and
        // adding another would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.pro_container, new ProFragment()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Purchase results come to the activity, and the fragment in the container gets them from
        // here; nothing happens when none is attached.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.pro_container);
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }
}
