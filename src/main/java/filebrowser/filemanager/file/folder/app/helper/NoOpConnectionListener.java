/*
 * Implements each method of the e.a.a.a.a.c.r.a_2 listener with an empty body, so registering it
 * makes those notifications do nothing.
 */
package filebrowser.filemanager.file.folder.app.helper;

import e.a.a.a.a.c.l;

class NoOpConnectionListener implements e.a.a.a.a.c.r.a_2 {
    final MainSettingsHelper owner;

    NoOpConnectionListener(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public void a(l item) {
    }

    @Override
    public void a(l item, boolean state) {
    }

    @Override
    public void b(l item) {
    }

    @Override
    public void a(l item, l otherItem) {
    }

    @Override
    public void c(l item) {
    }
}
