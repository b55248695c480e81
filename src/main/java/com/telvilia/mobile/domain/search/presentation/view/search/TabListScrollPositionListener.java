/*
 * Callback contract that receives a tab list scroll state value and a dy amount.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

public interface TabListScrollPositionListener {
    void onTabListScrolled(int state, int dy);
}
