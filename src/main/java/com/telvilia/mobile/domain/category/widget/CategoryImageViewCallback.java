/*
 * Listener through which the image collection view reports tile exposures and tile clicks.
 */
package com.telvilia.mobile.domain.category.widget;

public interface CategoryImageViewCallback {
    void onItemExposed(String rootComponentId, String categoryId);

    void onItemClicked(String categoryId, String sectionType);

}
