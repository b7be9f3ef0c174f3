// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// i1: the internal ad request built from an h1.
package c.b.b.a.e.a;

public class i1 {
    public final h1 builder;

    public i1(h1 builder) {
        this.builder = builder;
    }
}
