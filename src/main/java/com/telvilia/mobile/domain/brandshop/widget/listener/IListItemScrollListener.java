/*
 * Interface exposing a view, an integer scroll state and a scroll-offset callback.
 */
package com.telvilia.mobile.domain.brandshop.widget.listener;

import android.view.View;

public interface IListItemScrollListener {
    View getOverScrollDetectListView();

    int getScrollState();

    void onScroll(float scrollOffset);
}
