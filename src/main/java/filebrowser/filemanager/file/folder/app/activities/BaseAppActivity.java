/*
 * Base activity that gives subclasses the application object, cast to AppConfig, and the
 * AppComponent that object holds; onCreate adds nothing beyond the superclass.
 */
package filebrowser.filemanager.file.folder.app.activities;

import android.os.Bundle;

import filebrowser.filemanager.file.folder.app.utils.AppConfig;
import filebrowser.filemanager.file.folder.app.utils.component.AppComponent;

public class BaseAppActivity extends org.polaric.colorfuls.f_2 {
    protected AppConfig getAppConfig() {
        // Throws ClassCastException if the running application object is not an AppConfig.
        return (AppConfig) getApplication();
    }

    public AppComponent getAppComponent() {
        return getAppConfig().getAppComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
