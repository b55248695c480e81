/*
 * Defines how the list screen asks for categories: a plain load, a load checked against one named
 * category and reported through success or failure callbacks, and cancellation.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor;

import com.telvilia.mobile.common.domainmodel.category.Categories;

public interface CategoryRepositoryInteractor {
    interface CategoryRepositoryCallback {
        void onSuccess(Categories categories);

        void onFailure();
    }

    void loadCategories();

    void loadCategory(final String category, final CategoryRepositoryCallback callback);

    void cancelLoading();
}
