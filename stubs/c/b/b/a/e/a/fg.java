// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// fg: the wrapper of the native ad loaded listener.
package c.b.b.a.e.a;

import c.b.b.a.a.z.b_2;

public class fg {
    public final b_2.c_2 a;

    public fg(b_2.c_2 listener) {
        this.a = listener;
    }
}
