// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// k: the full-screen content callback; a() is called when a shown ad is dismissed.
package c.b.b.a.a;

public abstract class k {
    public void a() {
    }
}
