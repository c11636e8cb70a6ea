/*
 * Receives save results from BookUtils, records each saved entry in the activity's database under
 * "books", then rebuilds the drawer so the entry shows there.
 */
package filebrowser.filemanager.file.folder.app.helper;

import filebrowser.filemanager.file.folder.app.utils.BookUtils;

class BookSaveCallback implements BookUtils.SaveCallback {
    final MainSettingsHelper owner;

    BookSaveCallback(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public void onSavedWithDetails(String path, String name, String info, String extraInfo) {
        // This overload receives path before name but stores name first, as onSaved does.
        owner.activity.dbHelper.addBookWithDetails(name, path, info, extraInfo, "books");
        owner.buildDrawerItems();
    }

    @Override
    public void onSaved(String name, String path) {
        owner.activity.dbHelper.addBook(name, path, "books");
        owner.buildDrawerItems();
    }
}
