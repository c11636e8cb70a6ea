/*
 * Shows a toast on the owner's activity for each outcome. The JSONArray overload gives a long
 * email-sent toast, and the ANError overload gives a short unable-to-process toast.
 */
package filebrowser.filemanager.file.folder.app.helper;

import android.widget.Toast;

import com.androidnetworking.error.ANError;

import c.c.d.f_2;

import e.a.a.a.a.d.ha;

import filebrowser.filemanager.file.folder.app.R;

import org.json.JSONArray;

class EmailSendCallback implements f_2 {
    final MainSettingsHelper owner;

    EmailSendCallback(MainSettingsHelper settingsHelper) {
        owner = settingsHelper;
    }

    @Override
    public void a(JSONArray response) {
        Toast.makeText(owner.activity, ha.b(R.string.email_sent), Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(ANError error) {
        Toast.makeText(owner.activity, ha.b(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
    }
}
