// Stand-in for the HTTP client's request (a GET whose body is a JSON array).
package c.c.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.androidnetworking.error.ANError;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import c.c.d.f_2;

public class j_2 {
    private final String url;
    private final o priority;

    j_2(String url, o priority) {
        this.url = url;
        this.priority = priority;
    }

    /**
     * Sends the GET on its own thread; the listener hears on the main thread either the body as
     * a JSON array, or an ANError for a failed connection, a non-2xx status or a body that is not
     * a JSON array.
     */
    public void a(f_2 listener) {
        new Thread(new GetTask(url, priority, listener, new Handler(Looper.getMainLooper())), "http-get").start();
    }

    /** Builder of a GET request. */
    public static class GetBuilder {
        private final String url;
        private o priority;

        public GetBuilder(String url) {
            this.url = url;
        }

        public GetBuilder a(o priority) {
            this.priority = priority;
            return this;
        }

        public j_2 a() {
            return new j_2(url, priority);
        }
    }

    /** Does the request and posts the outcome to the handler. */
    static class GetTask implements Runnable {
        final String url;
        final o priority;
        final f_2 listener;
        final Handler handler;

        GetTask(String url, o priority, f_2 listener, Handler handler) {
            this.url = url;
            this.priority = priority;
            this.listener = listener;
            this.handler = handler;
        }

        @Override
        public void run() {
            // The library uses priority to order its shared request queue; this stub starts one
            // thread per request and only lowers that thread's priority for LOW.
            if (priority == o.LOW) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            Object outcome;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try {
                    int status = connection.getResponseCode();
                    if (status / 100 != 2) throw new IOException("HTTP " + status);
                    outcome = new JSONArray(read(connection.getInputStream()));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                outcome = new ANError(e.getMessage(), e);
            }
            handler.post(new DeliverRunnable(listener, outcome));
        }

        private static String read(InputStream in) throws IOException {
            try (InputStream stream = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return out.toString("UTF-8");
            }
        }
    }

    /** Hands the response or the error to the listener. */
    static class DeliverRunnable implements Runnable {
        final f_2 listener;
        final Object outcome;

        DeliverRunnable(f_2 listener, Object outcome) {
            this.listener = listener;
            this.outcome = outcome;
        }

        @Override
        public void run() {
            if (outcome instanceof ANError) listener.a((ANError) outcome);
            else listener.a((JSONArray) outcome);
        }
    }
}
