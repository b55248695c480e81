/*
 * Declares one operation that stores the selected category type string.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.source;

public interface CategorySharedData {
    void saveCategory(String selectedCategoryType);
}
