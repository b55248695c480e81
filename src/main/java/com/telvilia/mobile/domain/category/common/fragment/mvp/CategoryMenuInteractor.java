/*
 * Contract for loading the category menu: a page is set first, then a load reports its start,
 * finish, loaded categories or error through the nested callback.
 */
package com.telvilia.mobile.domain.category.common.fragment.mvp;

import com.telvilia.mobile.common.dto.category.CategoryVO;

import java.util.List;

public interface CategoryMenuInteractor {
    interface CategoryCallback {
        void onCategoriesLoaded(List<CategoryVO> categories);

        void onLoadStarted();

        void onLoadFinished();

        void onError(String errorCode, String errorMessage);
    }

    void setPage(int pagePosition);

    void loadCategories(CategoryCallback callback);
}
