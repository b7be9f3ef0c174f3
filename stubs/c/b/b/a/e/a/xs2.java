// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// xs2: the factory of the request sent to a loader; a.a(context, request) gives that request.
package c.b.b.a.e.a;

import android.content.Context;

public class xs2 {
    public static final xs2 a = new xs2();

    public i1 a(Context context, i1 request) {
        return request;
    }
}
