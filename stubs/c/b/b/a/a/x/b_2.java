// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// x.b_2: the interstitial load callback; b(ad) is called with the loaded ad.
package c.b.b.a.a.x;

public abstract class b_2<AdT> {
    public void b(AdT ad) {
    }
}
