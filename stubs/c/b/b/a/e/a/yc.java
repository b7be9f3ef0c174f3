// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// yc: the mediation adapter creator, handed to the loader builder task.
package c.b.b.a.e.a;

public class yc {
}
