/*
 * Walks a view tree depth first and passes each TextView it finds to TextViewUtil.updateTextView.
 */
package com.telvilia.mobile.rds.extension;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import org.jetbrains.annotations.Nullable;

import java.util.Iterator;

public final class ViewGroupExtensionKt {
    public static final void updateTextViewsRecursively(@Nullable ViewGroup group) {
        if (group == null) {
            return;
        }
        // Null and childless groups end the walk at once; nested groups are fully visited before
        // their later siblings.
        if (group.getChildCount() == 0) {
            return;
        }
        Iterator<View> iterator = ViewGroupKt.getChildren(group).iterator();
        while (iterator.hasNext()) {
            View it = iterator.next();
            // ViewGroup is checked first, so a view that is both a ViewGroup and a TextView would
            // be descended into rather than updated.
            if (it instanceof ViewGroup) {
                updateTextViewsRecursively((ViewGroup) it);
            } else if (it instanceof TextView) {
                TextViewUtil.updateTextView((TextView) it);
            }
        }
    }
}
