package com.cyvefen.bestpianokeyboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** Finds a button of a screen by the text it shows, as a person would. */
final class ViewLookup {

    private ViewLookup() {
    }

    /**
     * The search is depth-first in child order and returns the first match, or null. text must not
     * be null. contentEquals also matches styled text.
     */
    static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
