// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// AdSize: a banner size; a(Context, int) is the anchored adaptive size for a width in dp.
package c.b.b.a.a;

import android.content.Context;

public class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static AdSize a(Context context, int width) {
        return new AdSize(width);
    }
}
