// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// v.a_2: the SDK's argument check f(...) and its logging W2(...) (warning) and J2(...) (error).
package c.b.b.a.a.v;

import android.util.Log;

public class a_2 {
    public static Object f(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void W2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void J2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
