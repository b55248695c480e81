/*
 * Fluent helper bound to one parent view: each setter finds a child by id, then shows and fills it
 * or hides it, and returns the same helper so calls chain.
 */
package com.telvilia.mobile.design.subheader;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * Header 도메인 Helper
 */
class SubHeaderHelper {

    View view;

    private SubHeaderHelper(View view) {
        this.view = view;
    }

    static SubHeaderHelper of(View view) {
        return new SubHeaderHelper(view);
    }

    SubHeaderHelper setIconById(int viewId, @DrawableRes int resource) {
        return setIcon(view.findViewById(viewId), resource);
    }

    /**
     * A null view, such as an id not present in the layout, is skipped silently. Resource 0 or -1
     * hides the view; any other id is set as its background, not as an image source, and makes it
     * visible.
     */
    SubHeaderHelper setIcon(View view, @DrawableRes int resource) {
        if (view != null) {
            if (resource == 0 || resource == -1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setBackgroundResource(resource);
            }
        }
        return this;
    }

    SubHeaderHelper setTextById(int viewId, CharSequence text) {
        return setText2(view.findViewById(viewId), text);
    }

    /**
     * Only TextView instances are touched; any other view type or a missing view is ignored. Null
     * or empty text hides the view, so "" makes it GONE rather than showing a blank label.
     */
    SubHeaderHelper setText2(View view, CharSequence text) {
        if (view instanceof TextView) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                ((TextView) view).setText(text);
            }
        }
        return this;
    }

}
