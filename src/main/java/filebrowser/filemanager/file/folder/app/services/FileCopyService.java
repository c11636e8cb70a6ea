package filebrowser.filemanager.file.folder.app.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import filebrowser.filemanager.file.folder.app.R;

/**
 * Copies the items in "FILE_PATHS" into the "otg:/" folder "COPY_DIRECTORY" of the USB drive, off the main
 * thread ("MODE" is the ordinal of that list's open mode, OTG). It is started as a foreground service, so it
 * shows a "copying" notification until the last start's copy is over, then stops.
 */
public class FileCopyService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Channels exist only from Android 8 on. Creating the same channel again on each start
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("copy", getString(R.string.copying), NotificationManager.IMPORTANCE_LOW));
        }
        // A service started in the foreground has to call startForeground soon. Every start reuses
        // id 1, so only one notification shows.
        startForeground(1, new NotificationCompat.Builder(this, "copy").setContentTitle(getString(R.string.copying))
                .setSmallIcon(android.R.drawable.stat_sys_upload).build());
        // Each start runs in the thread pool, so copies can overlap. startId lets each task stop
        // the service only if no later start came.
        new OtgCopyTask(this, intent.getParcelableArrayListExtra("FILE_PATHS"), startId)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, intent.getStringExtra("COPY_DIRECTORY"));
        // Not restarted if the process is killed; a copy that was cut off is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
