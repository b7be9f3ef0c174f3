// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// d: the ad loader. The app calls its loader directly: c_4.W(a.a(b, request)).
package c.b.b.a.a;

import android.content.Context;

import c.b.b.a.e.a.t1;
import c.b.b.a.e.a.xs2;

public class d {
    public final xs2 a;
    public final Context b;
    public final t1 c_4;

    public d(Context context, t1 loader, xs2 requestFactory) {
        this.b = context;
        this.c_4 = loader;
        this.a = requestFactory;
    }
}
