/*
 * Listener with two callbacks: scrolled, given the dy amount, and loadNext.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget;

public interface SellerRecyclerViewScrollEventListener {
    void scrolled(int dy);
    void loadNext();
}
