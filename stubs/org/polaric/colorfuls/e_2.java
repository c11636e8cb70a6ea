// Stand-in for the theme library's configuration: stores whether the dark theme is on.
package org.polaric.colorfuls;

import android.content.Context;
import android.content.SharedPreferences;

public class e_2 {
    private static final String KEY = "dark_theme";

    /** A config starting from the stored choice. */
    public static a_2 b(Context context) {
        return new a_2(context);
    }

    static boolean isDark(Context context) {
        return prefs(context).getBoolean(KEY, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("colorfuls", Context.MODE_PRIVATE);
    }

    public static class a_2 {
        private final Context context;
        private boolean dark;

        a_2(Context context) {
            this.context = context;
            dark = isDark(context);
        }

        public a_2 a(boolean dark) {
            this.dark = dark;
            return this;
        }

        /** Stores the choice at once; activities started or recreated afterwards use it. */
        public void a() {
            prefs(context).edit().putBoolean(KEY, dark).commit();
        }
    }
}
