/*
 * Callbacks for a list's next-page request and first-visible-position changes.
 */
package com.telvilia.mobile.domain.seller.widget;

public interface SellerRecyclerViewScrollEventListener {
    void onLoadNextRequired();
    void onFirstVisiblePositionChanged(int position);
}
