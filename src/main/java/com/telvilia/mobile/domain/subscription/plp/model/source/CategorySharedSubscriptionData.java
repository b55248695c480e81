/*
 * Stores the category query through the static CategorySharedPref.setCategory, so instances hold
 * no state of their own.
 */
package com.telvilia.mobile.domain.subscription.plp.model.source;

import com.telvilia.mobile.common.domainmodel.category.CategorySharedPref;

public class CategorySharedSubscriptionData implements CategorySharedData {
    @Override
    public void saveCategory(final String query) {
        CategorySharedPref.setCategory(query);
    }
}
