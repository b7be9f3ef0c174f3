// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// AdRequest and AdRequest.Builder: an ad request carries nothing in the stand-in.
package c.b.b.a.a;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
