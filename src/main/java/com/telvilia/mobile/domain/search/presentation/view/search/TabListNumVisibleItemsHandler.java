/*
 * Callback contract that receives the start and end indexes of the visible tab list items.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

public interface TabListNumVisibleItemsHandler {
    void onVisibleItemCount(int startVisibleIndex, int endVisibleIndex);
}
