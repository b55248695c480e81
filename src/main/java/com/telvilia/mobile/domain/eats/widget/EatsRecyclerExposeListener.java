/*
 * Callback for changes to the visible item range and for the last visible position.
 */
package com.telvilia.mobile.domain.eats.widget;

public interface EatsRecyclerExposeListener {
    void onVisiblePositionChanged(int firstItemPosition, int lastItemPosition);

    void exposeLastBiggestViewCount(int lastItemPosition);
}
