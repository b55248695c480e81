/*
 * Saves the category by passing the selected type string unchanged to the static
 * CategorySharedPref store.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.source;

import com.telvilia.mobile.common.domainmodel.category.CategorySharedPref;

public class CategorySharedTravelData implements CategorySharedData {

    @Override
    public void saveCategory(String selectedCategoryType) {
        CategorySharedPref.saveSelectedCategoryType(selectedCategoryType);
    }
}
