/*
 * Declares the category operations a caller can ask for: clearing the cache, refreshing, and
 * loading categories. A nested callback reports either the loaded categories or a failure.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor;

import com.telvilia.mobile.common.domainmodel.category.Categories;

public interface CategoryRepositoryInteractor {
    void clearCache();
    void refreshCategories();
    void loadCategories(CategoryRepositoryCallback callback);

    interface CategoryRepositoryCallback {
        void onCategoriesLoaded(Categories categories);
        void onCategoriesFailed();
    }
}
