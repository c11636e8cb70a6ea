package filebrowser.filemanager.file.folder.app.utils.component;

/**
 * The application's component, handed to activities by AppConfig.getAppComponent(); it provides
 * nothing yet.
 */
public class AppComponent {
}
