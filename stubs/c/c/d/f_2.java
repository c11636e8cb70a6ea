// Stand-in for the HTTP client's JSON array response listener.
package c.c.d;

import com.androidnetworking.error.ANError;

import org.json.JSONArray;

public interface f_2 {
    /** The response body parsed as a JSON array (main thread). */
    void a(JSONArray response);

    /** The request failed: connection, HTTP status or parsing (main thread). */
    void a(ANError error);
}
