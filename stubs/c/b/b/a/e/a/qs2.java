// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// qs2: the wrapper of the ad listener.
package c.b.b.a.e.a;

import c.b.b.a.a.c_2;

public class qs2 {
    public final c_2 a;

    public qs2(c_2 listener) {
        this.a = listener;
    }
}
