package com.telvilia.mobile.commonui.widget.viewpager;

import java.util.List;

/**
 * InfiniteViewPager starts these adapters at realCount × 100.
 */
public interface Loopable<FRAGMENT> {
    int getRealCount();
    List<FRAGMENT> getItemList();
}
