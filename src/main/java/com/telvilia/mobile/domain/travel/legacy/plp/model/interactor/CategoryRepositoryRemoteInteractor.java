/*
 * Implements category loading on top of CategoryRepository, wrapping its LoadCategoriesCallback in
 * CategoriesCallback so a null result becomes onFailure and a non-null one becomes onSuccess.
 * loadCategory first calls loadCategories with one extra true flag. If the result contains the
 * requested name, or no name was given, it is passed on; otherwise a second loadCategories with
 * two true flags runs and its result goes straight to the caller. cancelLoading defers to the
 * repository's cancel.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor;

import android.content.Context;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CategoryRepositoryRemoteInteractor implements CategoryRepositoryInteractor {

    private Context context;
    private CategoryRepository repository;

    public CategoryRepositoryRemoteInteractor(final Context context, final CategoryRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public void loadCategories() {
        // Passes a null callback, so the result of this load is not reported back through this
        // class.
        repository.loadCategories(context, null);
    }

    @Override
    public void loadCategory(final String categoryName, final CategoryRepositoryCallback categoryCallback) {
        CategoryRepository.LoadCategoriesCallback cachedCallback = new CategoriesCallback(new CategoryRepositoryCallback() {
            @Override
            public void onSuccess(final Categories categories) {
                // When StringUtil.isEmpty reports the name empty, no lookup is done and whatever
                // categories loaded are accepted.
                if (StringUtil.isEmpty(categoryName)) {
                    categoryCallback.onSuccess(categories);
                    return;
                }

                if (CategoryHelper.findCategory(categories, categoryName) != null) {
                    categoryCallback.onSuccess(categories);
                    return;
                }

                // requested category not among the loaded ones: load again
                CategoryRepository.LoadCategoriesCallback netCallback = new CategoriesCallback(categoryCallback);
                // The second load reports through a plain CategoriesCallback, so its result
                // reaches the caller without another name check; asking for a name absent from
                // both loads ends in onSuccess with the second result, not onFailure.
                repository.loadCategories(context, netCallback, true, true);
            }

            @Override
            public void onFailure() {
                // A failed first load ends the request; no second load is tried.
                categoryCallback.onFailure();
            }
        });
        // Starts the first load; the anonymous callback above decides whether a second one is
        // needed.
        repository.loadCategories(context, cachedCallback, true);
    }

    @Override
    public void cancelLoading() {
        repository.cancel();
    }

    static class CategoriesCallback implements CategoryRepository.LoadCategoriesCallback {
        private CategoryRepositoryCallback callback;

        CategoriesCallback(final CategoryRepositoryCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoadedCategory(final Categories categories) {
            // A null Categories is the only failure signal this wrapper sees, and it is turned
            // into onFailure.
            if (categories == null) {
                callback.onFailure();
                return;
            }
            callback.onSuccess(categories);
        }
    }
}
