/*
 * Builds the context a themed view should use: it reads the overlay id in materialThemeOverlay
 * from the view's attributes and default style, wraps the context in a c_2 with that id, then
 * reapplies the view's own android:theme or app theme on top.
 */
package c.b.b.b.z.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import b.b.g.c_2;

import com.cyvefen.bestpianokeyboard.R;

public class a_2 {

    public static final int[] a = {android.R.attr.theme, R.attr.theme};
    public static final int[] b = {R.attr.materialThemeOverlay};

    public static Context a(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        Context themedContext;
        TypedArray overlayAttributes = context.obtainStyledAttributes(attributeSet, b, defStyleAttr, defStyleRes);
        int themeId = 0;
        int resourceId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();
        boolean alreadyWrapped = (context instanceof c_2) && ((c_2) context).a == resourceId;
        // Returns the context unchanged when no overlay is set, or when it is already a c_2 whose
        // field a equals that id, so repeated calls don't stack wrappers.
        if (resourceId == 0 || alreadyWrapped) {
            return context;
        }
        themedContext = new c_2(context, resourceId);
        // Re-apply the theme set on the view itself on top of the overlay.
        TypedArray themeAttributes = context.obtainStyledAttributes(attributeSet, a);
        int androidThemeId = themeAttributes.getResourceId(0, 0);
        int appThemeId = themeAttributes.getResourceId(1, 0);
        themeAttributes.recycle();
        // android:theme wins over the app theme attribute when both are set; with neither, only
        // the overlay applies.
        if (androidThemeId != 0) {
            themeId = androidThemeId;
        } else if (appThemeId != 0) {
            themeId = appThemeId;
        }
        if (themeId != 0) {
            // Passing true lets the view theme's values replace any the overlay already set.
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }
}
