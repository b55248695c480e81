/*
 * Adapts a CategoryRepository to the category interactor. It passes the stored Context into each
 * repository request and wraps the caller's callback, so that a null result from the repository
 * reaches the caller as a failure.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor;

import android.content.Context;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;

public class CategoryRepositoryRemoteInteractor implements CategoryRepositoryInteractor {
    private Context context;
    private CategoryRepository categoryRepository;

    public CategoryRepositoryRemoteInteractor(Context context, CategoryRepository categoryRepository) {
        this.context = context;
        this.categoryRepository = categoryRepository;
    }

    @Override
    public void clearCache() {
        categoryRepository.clearCache();
    }

    @Override
    public void refreshCategories() {
        // No callback is passed here, so this method hands no result back to its caller.
        categoryRepository.requestCategories(context, null);
    }

    @Override
    public void loadCategories(CategoryRepositoryCallback callback) {
        // The caller's callback is wrapped in CategoriesCallback, which translates the repository
        // result before passing it on.
        categoryRepository.loadCategories(context, new CategoriesCallback(callback), true);
    }

    static class CategoriesCallback implements CategoryRepository.LoadCategoriesCallback {
        private CategoryRepositoryCallback callback;

        public CategoriesCallback(CategoryRepositoryCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoadedCategory(Categories categories) {
            // A null Categories counts as a failed load. Any non-null value, even one with no
            // categories in it, is passed on as loaded.
            if (categories == null) {
                callback.onCategoriesFailed();
            } else {
                callback.onCategoriesLoaded(categories);
            }
        }
    }
}
