// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// tt2: the holder of the SDK's client API; a.c is that API.
package c.b.b.a.e.a;

public class tt2 {
    public static final tt2 a = new tt2();
    public final rt2 c = new rt2();
}
