/*
 * Static helpers that tell whether a child view sits at adapter position 0 or at the last adapter
 * position of its RecyclerView; the public methods delegate to the private ones.
 */
package com.telvilia.mobile.commonui.widget.recyclerview.decoration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpaceDecorationKt {
    public static final boolean isFirstChild(RecyclerView recyclerView, View child) {
        return isFirstPosition(recyclerView, child);
    }

    public static final boolean isLastChild(RecyclerView recyclerView, View child) {
        return isLastPosition(recyclerView, child);
    }

    private static final boolean isFirstPosition(RecyclerView recyclerView, View child) {
        return recyclerView.getChildAdapterPosition(child) == 0;
    }

    private static final boolean isLastPosition(RecyclerView recyclerView, View child) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter, or an empty one, the target is -1, which is also
        // RecyclerView.NO_POSITION, so a child whose position is unknown then compares as last.
        return childAdapterPosition == (adapter != null ? adapter.getItemCount() + -1 : -1);
    }
}
