// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// pt2: the task that creates a native ad loader builder; d(Context, boolean) returns a q.
package c.b.b.a.e.a;

import android.content.Context;

public class pt2 {
    public pt2(rt2 clientApi, Context context, String adUnitId, yc adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new q();
    }
}
