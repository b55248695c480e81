/*
 * Screen operations the category menu presenter calls: setting the title, toggling loading,
 * showing the list, and opening a category as a web landing, scheme landing or product list.
 */
package com.telvilia.mobile.domain.category.common.fragment.mvp;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface CategoryMenuView extends MvpView {
    void setTitle(String title);

    void showCategories(List<CategoryVO> categories);

    void showWebLanding(CategoryVO menuItem);

    void showProductList(CategoryVO menuItem);

    void setLoading(boolean isLoading);

    void showSchemeLanding(@NonNull final CategoryVO categoryVO);

}
