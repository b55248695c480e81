/*
 * MVP view contract for the category header: it adds category-tab setup from a request URL and tab
 * data, multi-module tab setup, sub-category tab updates and the search bar to CategoryHeaderView,
 * and every data argument may be null.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO;
import com.telvilia.mobile.common.dto.category.SearchBarVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.Nullable;

public interface CategoryHeaderMvpView extends MvpView, CategoryHeaderView {

    void initCategoryTab(@Nullable String requestUrl, @Nullable final CategoryTabEntityVO categoryTabVo);

    void initMultiModuleCategoryTab();

    void updateSubCategoryTab(@Nullable final CategoryTabEntityVO subCategoryTabEntity);

    void setSearchBar(@Nullable SearchBarVO searchBarVO);
}
