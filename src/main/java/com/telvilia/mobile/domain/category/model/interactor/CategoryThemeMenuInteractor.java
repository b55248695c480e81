/*
 * Contract for loading theme menu categories asynchronously: loadThemeMenu takes a callback that
 * later receives either the category list or an error code and message.
 */
package com.telvilia.mobile.domain.category.model.interactor;

import com.telvilia.mobile.common.dto.category.CategoryVO;

import java.util.List;

public interface CategoryThemeMenuInteractor {
    void loadThemeMenu(ThemeCategoryCallback themeCategoryCallback);

    public interface ThemeCategoryCallback {
        void onCategoriesLoaded(List<CategoryVO> categories);

        void onError(String rCode, String rMessage);
    }
}
