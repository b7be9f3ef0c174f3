// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// x.a_2: the interstitial ad. a(...) loads one and hands it to the load callback at once;
// d(Activity) shows it, which in the stand-in ends it at once and calls the dismissed callback.
package c.b.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.AdRequest;
import c.b.b.a.a.k;

public class a_2 {
    public k callback;

    public static void a(Context context, String adUnitId, AdRequest request, b_2<a_2> loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(k callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.a();
        }
    }
}
