package filebrowser.filemanager.file.folder.app.ui.dialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Builds the app's dialogs.
 */
public class DialogFactory {
    /** A created (not shown) dialog with the title, the message and positive/negative buttons, all string resources. */
    public static MaterialDialog createDialog(Context context, int content, int title, int positive, int negative) {
        // build() rather than show(), so the caller can add callbacks before showing it.
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positive)
                .negativeText(negative)
                .build();
    }
}
