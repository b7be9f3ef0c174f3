// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// c_2: the ad listener; c(l) is called when an ad fails to load.
package c.b.b.a.a;

public abstract class c_2 {
    public void c(l error) {
    }
}
