// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// l: the error handed to an ad listener when a load fails.
package c.b.b.a.a;

public class l {
}
