// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// t1: the stub ad loader. W(request) loads nothing and reports the failure to the ad listener.
package c.b.b.a.e.a;

import c.b.b.a.a.l;

public class t1 {
    public final u1 builder;

    public t1(u1 builder) {
        this.builder = builder;
    }

    public void W(i1 request) {
        if (builder.adListener != null) {
            builder.adListener.a.c(new l());
        }
    }
}
