/*
 * Drives the app start the way a user would, printing each stage: the splash's app name, any
 * permission it asks for, and then MainActivity's toolbar title, the visible text of its window
 * and each drawer entry's row. It stops early when the splash starts no activity.
 */
package filebrowser.filemanager.file.folder.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import filebrowser.filemanager.file.folder.app.activities.MainActivity;
import filebrowser.filemanager.file.folder.app.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app in its host: launches SplashActivity as the launcher does, grants the storage
 * permission when the app asks, lets the 3 s splash pass and prints what MainActivity shows. Not a
 * test (the name keeps it out of `mvn test`); run it with
 * `mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("== splash: " + ((TextView) splash.findViewById(R.id.app_name)).getText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Null when the splash requested no permission, in which case no grant is simulated.
        String[] asked = shadowOf(splash).getLastRequestedPermission() == null
                ? null : shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            System.out.println("== the app asks for: " + String.join(", ", asked) + "; the user grants it");
            shadowOf(app).grantPermissions(asked);
            // Robolectric does not answer the request itself, so the result is delivered by hand
            // with a grant for every permission asked, using the request's own code.
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);
        }
        // Lets the splash act on the grant and start its next activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            System.out.println("== the splash opened nothing");
            return;
        }
        // Built from the intent the splash started, so its extras reach MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // A second of idling lets delayed work after setup finish before the screen is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity activity = main.get();
        System.out.println("== " + activity.getClass().getSimpleName() + ", toolbar: "
                + activity.getSupportActionBar().getTitle());
        System.out.println("== screen:");
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("== drawer entries:");
        for (c.h.d.d.a.c_2 item : activity.helper.drawer.c()) {
            // Each entry is cast to DrawerItemBase to build a fresh row view against the activity.
            View row = ((c.h.d.d.DrawerItemBase<?>) item).createView(activity);
            System.out.println("  " + texts(row));
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped with its whole subtree; every level prints at the
        // same indent.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Unlike print, visibility is ignored and empty texts still add a space, so a row reads as
        // its texts joined in view order.
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) sb.append(texts(group.getChildAt(i)));
        }
        return sb.toString();
    }
}
