// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// z.b_2: the native ad, and c_2 its loaded listener (the stand-in never loads a native ad).
package c.b.b.a.a.z;

public abstract class b_2 {
    public interface c_2 {
    }
}
