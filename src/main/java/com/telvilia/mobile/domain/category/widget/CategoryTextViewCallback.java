/*
 * Listener through which the text collection view reports component and item exposures, item taps,
 * and see-all taps on its header.
 */
package com.telvilia.mobile.domain.category.widget;

public interface CategoryTextViewCallback {
    void onItemExposed(String rootComponentId, String componentId);

    void onItemClicked(String rootComponentId, String componentId);

    void onComponentExposed(String componentId);

    void onSeeAllClicked(String componentId, String sectionType);
}
