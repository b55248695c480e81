/*
 * Listener for a see-all tap on a single text link row.
 */
package com.telvilia.mobile.domain.category.widget;

public interface CategoryTextLinkCallback {
    void onSeeAllClicked(String componentId, String sectionType);
}
