/*
 * Text entry view styled through autoCompleteTextViewStyle that looks for an enclosing
 * TextInputLayout and uses it: it takes the layout's hint when the layout's B flag is set, and
 * under an AT_MOST width constraint it widens itself to fit its adapter's widest item plus the
 * layout's end icon. A j0 built in the constructor is given the view's adapter again on every
 * setAdapter, and when the input type is 0 and touch exploration is on, showDropDown shows that j0
 * itself. The incoming context first passes through a_2.a, which may wrap it in a theme overlay.
 */
package c.b.b.b.y;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import b.b.h.j0;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvefen.bestpianokeyboard.R;

import java.util.Locale;

public class p extends b.b.h.d {

    /**
     * Fetched once in the constructor; showDropDown reads touch exploration from it and tolerates
     * null.
     */
    public final AccessibilityManager f;
    public final j0 e;
    /**
     * Scratch rect reused by onMeasure to read background padding, so a measure pass allocates no
     * new rect.
     */
    public final Rect g;

    public p(Context context, AttributeSet attributeSet) {
        // a_2.a may return a wrapped context carrying a theme overlay, so super and the
        // getContext() call below both see the themed one.
        super(c.b.b.b.z.a.a_2.a(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0),
                attributeSet, R.attr.autoCompleteTextViewStyle);
        this.g = new Rect();

        Context themedContext = getContext();
        TypedArray attributes = c.b.b.b.q.j.d(themedContext, attributeSet, c.b.b.b.b_2.i,
                R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // Only when index 0 of the styled array is present and equals 0 is the key listener
        // removed, which stops keyboard typing into the field; a missing value leaves it editable.
        if (attributes.hasValue(0) && attributes.getInt(0, 0) == 0) {
            setKeyListener(null);
        }
        this.f = (AccessibilityManager) themedContext.getSystemService("accessibility");
        this.e = new j0(themedContext, null, R.attr.listPopupWindowStyle, 0);
        this.e.r(true);
        this.e.t = this;
        this.e.D.setInputMethodMode(2);
        // Starts the j0 with whatever adapter super already holds; setAdapter repeats this call so
        // the two stay matched.
        this.e.n(getAdapter());
        this.e.u = new o(this);
        attributes.recycle();
    }

    /**
     * Static helper taking the view explicitly; the shown text comes from
     * convertSelectionToString, so how an item reads depends on that method.
     */
    public static void a(p view, Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }

    /**
     * Walks up the parent chain on every call and returns the nearest TextInputLayout ancestor, or
     * null once it passes the root without finding one.
     */
    public final TextInputLayout b() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout layout = b();
        // Falls back to this view's own hint when there is no enclosing layout or the layout's B
        // flag is clear.
        if (layout == null || !layout.B) {
            return super.getHint();
        }
        return layout.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout layout = b();
        // Sets a hint of "" only when inside a layout whose B flag is set, this view's own hint is
        // null, and the device manufacturer name, lowercased in the English locale, equals one
        // fixed value.
        if (layout != null && layout.B && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an AT_MOST width spec triggers widening; EXACTLY and UNSPECIFIED keep the width
        // super measured.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            int measuredWidth = getMeasuredWidth();
            ListAdapter adapter = getAdapter();
            TextInputLayout layout = b();
            int popupWidth = 0;
            if (adapter != null && layout != null) {
                int itemWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
                int itemHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
                j0 popupWindow = this.e;
                // Measure at most 15 items ending near the current selection.
                int selected = Math.max(0, !popupWindow.b() ? -1 : popupWindow.g.getSelectedItemPosition());
                int end = Math.min(adapter.getCount(), selected + 15);
                int position = Math.max(0, end - 15);
                View view = null;
                int viewType = 0;
                int backgroundPadding = 0;
                int maxItemWidth = 0;
                while (position < end) {
                    int itemViewType = adapter.getItemViewType(position);
                    // A view goes back to getView for reuse only while consecutive items share a
                    // view type; a type change drops it, so the adapter receives null.
                    if (itemViewType != viewType) {
                        view = null;
                        viewType = itemViewType;
                    }
                    view = adapter.getView(position, view, layout);
                    // Items with no layout params get wrap-content (-2) on both sides so measure()
                    // can run on them.
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    }
                    // Both specs are UNSPECIFIED, so each item reports its natural width.
                    view.measure(itemWidthSpec, itemHeightSpec);
                    maxItemWidth = Math.max(maxItemWidth, view.getMeasuredWidth());
                    position++;
                }
                // When the j0 has a background, its left and right padding are added to the needed
                // width.
                Drawable background = this.e.h();
                if (background != null) {
                    background.getPadding(this.g);
                    Rect rect = this.g;
                    backgroundPadding = rect.left + rect.right;
                }
                // Needed width is end icon width plus widest item plus background padding: 48 +
                // 200 + 16 = 264.
                popupWidth = layout.getEndIconView().getMeasuredWidth() + maxItemWidth + backgroundPadding;
            }
            // Takes the larger of super's width and the needed width, capped at the spec size:
            // super 150, need 264 and limit 240 give 240; height stays as super measured.
            setMeasuredDimension(Math.min(Math.max(measuredWidth, popupWidth), MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Passes getAdapter() rather than the argument, so the j0 holds whatever super actually
        // stored.
        this.e.n(getAdapter());
    }

    @Override
    public void showDropDown() {
        // Input type 0 with touch exploration on shows the j0 directly and skips
        // super.showDropDown; a null manager or exploration turned off falls through to super.
        if (getInputType() == 0) {
            AccessibilityManager manager = this.f;
            if (manager != null && manager.isTouchExplorationEnabled()) {
                this.e.show();
                return;
            }
        }
        super.showDropDown();
    }
}
