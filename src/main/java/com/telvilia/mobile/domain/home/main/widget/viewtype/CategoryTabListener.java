/*
 * Callbacks for a category tab being changed, refreshed or hidden.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype;

public interface CategoryTabListener {
    void onTabChanged();
    void onTabRefresh();
    void onTabHidden();
}
