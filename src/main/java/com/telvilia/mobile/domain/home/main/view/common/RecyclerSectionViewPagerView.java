/*
 * Adds access to the section's RecyclerView and a hook for an extra scroll listener.
 */
package com.telvilia.mobile.domain.home.main.view.common;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerSectionViewPagerView extends SectionViewPagerView {
    RecyclerView getRecyclerView();
    void setScrollListener(RecyclerView.OnScrollListener l);
}
