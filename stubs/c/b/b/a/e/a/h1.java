// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// h1: the internal ad request builder; d holds the test device ids.
package c.b.b.a.e.a;

import java.util.HashSet;

public class h1 {
    public final HashSet<String> d = new HashSet<>();
}
