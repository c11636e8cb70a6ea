// Stand-in for the dialog library's dialog: a platform AlertDialog with title, content and two buttons.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Made by its Builder and created at once, so getActionButton works before show().
 */
public class MaterialDialog extends AlertDialog {

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        setTitle(builder.title);
        setMessage(builder.content);
        ButtonListener listener = new ButtonListener(this, builder.callback);
        if (builder.positive != null) setButton(BUTTON_POSITIVE, builder.positive, listener);
        if (builder.negative != null) setButton(BUTTON_NEGATIVE, builder.negative, listener);
        create();
    }

    /** The button of that action, null when the dialog has none. */
    public TextView getActionButton(DialogAction action) {
        return getButton(action == DialogAction.POSITIVE ? BUTTON_POSITIVE
                : action == DialogAction.NEGATIVE ? BUTTON_NEGATIVE : BUTTON_NEUTRAL);
    }

    /** Button callbacks: d for the positive button, b for the negative one; both do nothing by default. */
    public static abstract class ButtonCallback {
        public void d(MaterialDialog dialog) {
        }

        public void b(MaterialDialog dialog) {
        }
    }

    /** Collects the dialog's texts (string resources or strings) and callback. */
    public static class Builder {
        final Context context;
        CharSequence title, content, positive, negative;
        ButtonCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int res) {
            return title(context.getText(res));
        }

        public Builder title(CharSequence text) {
            title = text;
            return this;
        }

        public Builder content(int res) {
            return content(context.getText(res));
        }

        public Builder content(CharSequence text) {
            content = text;
            return this;
        }

        public Builder positiveText(int res) {
            return positiveText(context.getText(res));
        }

        public Builder positiveText(CharSequence text) {
            positive = text;
            return this;
        }

        public Builder negativeText(int res) {
            return negativeText(context.getText(res));
        }

        public Builder negativeText(CharSequence text) {
            negative = text;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        /** The dialog, created but not shown. */
        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
