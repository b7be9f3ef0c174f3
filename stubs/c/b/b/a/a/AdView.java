// Stand-in for the Google Mobile Ads SDK, which is an outside service and is not rebuilt here.
// AdView: the banner view. It is added to its container by the caller and "loads" there at once.
package c.b.b.a.a;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * This only makes the view visible. The SDK's AdView requests an ad over the network instead.
     */
    public void loadAd(AdRequest request) {
        setVisibility(View.VISIBLE);
    }

    public void destroy() {
        removeAllViews();
    }

    public void pause() {
    }

    public void resume() {
    }
}
