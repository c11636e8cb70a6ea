// Stand-in for the PIN lock screen library's view model that tells whether a PIN is stored.
package c.d.a.b;

import android.app.ActivityThread;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.lockscreen.security.d_2;

import c.d.a.a.l;

public class e_2 extends ViewModel {
    /**
     * Whether the lock screen has created a PIN in this app (its own preferences). Without an
     * application to read them from, the result carries an error instead.
     */
    public LiveData<d_2<Boolean>> d() {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            return new MutableLiveData<>(new d_2<Boolean>(null, new IllegalStateException("no application")));
        }
        return new MutableLiveData<>(new d_2<>(l.hasPin(app), null));
    }
}
