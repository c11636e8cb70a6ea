// Stand-in for the theme library's base activity: applies the stored dark or light theme.
package org.polaric.colorfuls;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class f_2 extends AppCompatActivity {

    /** Sets the AppCompat NoActionBar theme, dark or light as e_2 stored, before the activity is created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(e_2.isDark(this) ? androidx.appcompat.R.style.Theme_AppCompat_NoActionBar
                : androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }
}
