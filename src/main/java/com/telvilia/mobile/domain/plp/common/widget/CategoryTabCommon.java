/*
 * Contract for the category tab bar. It covers styling, a tab list with an optional sub-category
 * list, and a fixed and a scrollable layout to switch between. Listeners hear top-level and
 * sub-category index changes, and the folding views, fixed search bar and tooltip are also reached
 * through it.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.CategoryColorSetVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;

import java.util.List;

public interface CategoryTabCommon {
    interface OnCategoryListener {
        /**
         * @param index 선택된 카테고리 포지션
         */
        void onCategoryChanged(int index);

        /**
         * Reports the index of the selected sub-category, which is separate from the top-level
         * index sent to onCategoryChanged.
         */
        void onSubCategoryChanged(int index);
    }

    void setCategoryTabStyle(@Nullable String style);

    void setCategoryTabColorSet(@Nullable CategoryColorSetVO colorSetVO);

    void setVisible(int visibility);

    boolean isCategoryVisible();

    void displaySubCategory();

    void hideSubCategory();

    @Nullable
    View getFoldingView();

    @Nullable
    View getUnFoldingView();

    /**
     * Nullable list arguments here and below let callers pass no tabs at all.
     */
    void setItemList(@Nullable List<CategoryTabVO> itemList);

    void setOnCategoryListener(@Nullable OnCategoryListener onCategoryListener);

    void setSubItemList(@Nullable List<CategoryTabVO> subCategoryList);

    /**
     * Takes the colour set along with the fixed sub-items, while the scrollable list gets its
     * colours through setCategoryTabColorSet.
     */
    void setFixedSubItemList(@Nullable List<CategoryTabVO> subCategoryList, @Nullable CategoryColorSetVO colorSetVO);

    void showFixedSubCategoryIfNeeded();

    void hideScrollableSubCategoryOnly();

    void switchTabToFixed();

    void switchTabToScrollable();

    void backToFirstCategoryTab();

    int getTabCount();

    int getSelectedIndex();

    /**
     * Clears whatever is cached for switching between the fixed and scrollable layouts.
     */
    void clearSwitchTabCache();

    /**
     * lineView is non-null and goes with the added tabs. The fixed flag picks between the fixed
     * and the scrollable bar.
     */
    void addTextTab(@Nullable List<CategoryTabVO> tabs, @NonNull View lineView, boolean fixed);

    void addImageTab(@Nullable List<CategoryTabVO> tabs, @NonNull View lineView, boolean fixed);

    @Nullable
    View getFixedSearchBar();
    void showCategoryTabTooltip(@Nullable List<CategoryTabVO> tabs);
}
