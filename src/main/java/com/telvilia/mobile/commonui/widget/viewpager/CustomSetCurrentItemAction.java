/*
 * Callback that sets an infinite pager's current item, optionally with a smooth scroll.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import org.jetbrains.annotations.NotNull;

public interface CustomSetCurrentItemAction {
    void setCurrentItem(@NotNull InfiniteRecyclerViewPager infiniteRecyclerViewPager, boolean smoothScroll, int item);
}
