// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// q: the ad loader builder. H3 adds the native ad listener, j0 the ad listener, b() builds the
// loader. The stand-in has no ad to serve, so the built loader reports a failure to the ad listener.
package c.b.b.a.e.a;

public class q {
    public final u1 stub = new u1();

    public void H3(fg nativeListener) {
    }

    public void j0(qs2 adListener) {
        stub.adListener = adListener;
    }

    public t1 b() {
        return new t1(stub);
    }
}
