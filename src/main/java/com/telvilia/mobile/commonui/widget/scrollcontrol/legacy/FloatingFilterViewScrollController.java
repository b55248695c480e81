/*
 * Setters for a scroll listener that shows or hides a floating filter view: header view, header
 * offset, list, sticky row class, and hiding while skipping one zero scroll.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol.legacy;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public interface FloatingFilterViewScrollController {
    void hideAndIgnoreZeroScroll();

    void setFloatingHeight(int height);

    void setHeaderView(View view);

    void setHeaderViewScrollY(int scrollY);

    void setListView(@Nullable RecyclerView recyclerView);

    void setStickyFloatingView(@Nullable Class<?> viewClass);
}
