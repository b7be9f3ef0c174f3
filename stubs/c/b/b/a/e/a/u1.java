// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// u1: the stub loader builder that a stub loader is made from; it keeps the ad listener.
package c.b.b.a.e.a;

public class u1 {
    public qs2 adListener;
}
