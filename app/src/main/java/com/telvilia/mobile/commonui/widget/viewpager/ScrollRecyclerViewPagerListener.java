/*
 * Callbacks for page scroll, page selection and scroll-state changes coming from recycler-based
 * pagers.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

public interface ScrollRecyclerViewPagerListener {
    void onPageScrolled(int position);
    void onSelected(int position);
    void onScrollStateChanged(int state);
}
