/*
 * Defines the calls a presenter makes on the travel product-list screen. It passes category data
 * to build the category view, filter tabs with product counts and tab images, and section panels
 * for the selected category. It also toggles a progress indicator around loading.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.view;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelMvpListActivityView extends MvpView {
    /**
     * 카테고리 데이터가 준비되었다. 카테고리 데이터를 리러하게 보여준다.
     */
    void showCategory(CategoryVO selectedCategoryVo, Categories categories, String productId);

    /**
     * 현재 선택된 카테고리 탭에 따른 필터
     */
    void showFilters(List<CategoryVO> categoryTabs, CategoryVO selectedTab, int selectedTabIndex,
                     String productIdIndex, int productCount, boolean isEmptyModel, List<String> tabProductImageList);

    /**
     * 서브 카테고리 패널을 보여줘라.
     */
    void showSections(int selectedColor, List<SectionVO> sectionList, CategoryVO category, List<CategoryVO> categoryList);

    /**
     * Expected to be paired with hideProgress once the work it covers finishes.
     */
    void showProgress();

    void hideProgress();
}
