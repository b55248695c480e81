/*
 * Searches a view tree depth-first for the first view whose tag stored under R.id.medusa_view_id
 * equals a given string. findViewByTag checks the current view and then hands off to
 * findViewByTagInChildren, which calls findViewByTag again for each child in index order, so the
 * two methods recurse into each other until a match is found or every branch is exhausted.
 */
package com.telvilia.mobile.medusa.binder.support;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvilia.mobile.medusa.R;

public class BindViewHelper {
    @Nullable
    public static View findViewByTag(View viewHierarchy, String tag) {
        // A null tree or a null or empty tag returns null before any view is visited.
        if (viewHierarchy == null || TextUtils.isEmpty(tag)) {
            return null;
        }

        Object viewTag = viewHierarchy.getTag(R.id.medusa_view_id);
        // Because tag.equals(viewTag) is used, a tag stored as a non-String object never matches.
        if (viewTag != null && tag.equals(viewTag)) {
            return viewHierarchy;
        }

        return findViewByTagInChildren(viewHierarchy, tag);
    }

    @Nullable
    private static View findViewByTagInChildren(View viewHierarchy, String tag) {
        // Leaf views have no children to search, so the branch ends here with null.
        if (!(viewHierarchy instanceof ViewGroup)) {
            return null;
        }

        ViewGroup rootViewHierarchy = (ViewGroup) viewHierarchy;
        int childCount = rootViewHierarchy.getChildCount();
        View result = null;

        for(int i = 0; i < childCount ; i++) {
            result = findViewByTag(rootViewHierarchy.getChildAt(i), tag);
            if (result != null) {
                break;
            }
        }

        return result;
    }
}
