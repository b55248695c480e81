package com.telvilia.mobile.domain.travel.legacy.plp.view;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.domain.travel.legacy.plp.TravelMvpConstants;
import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

/**
 * View contract for one travel listing page; the presenter pushes every state change through these
 * calls.
 */
public interface TravelMvpListFragmentView extends MvpView {
    /**
     * Page state is passed as a plain int mode.
     */
    void showPageState(int mode);
    /**
     * 좌측 카테고리 트리 셋팅
     * @param categories 표시할 category 목록
     */
    void showCategories(Categories categories, final String currentCategoryId);

    /**
     * 서브 카테고리를 키워드로 보여준다.
     * @param categoryVO 선택된 상위 category
     * @param categoryList 표시할 category 목록
     * @param toBeHierarchy 기본 계층
     */
    void showSubCategories(CategoryVO categoryVO, List<CategoryVO> categoryList, int toBeHierarchy);

    /**
     * Shows one recommended product with its image URL and recommendation log data.
     */
    void showRecommendedProduct(ProductEntity productEntity, String productImageUrl, RecommendationVO recommendationVO);

    /**
     * Switches the visible sub view to the given type.
     */
    void showSubView(SubViewType subViewType);

    /**
     * 아이템 카운터 표시
     * @param productCount 아이템 카운터
     */
    void showItemCount(int productCount);

    /**
     * Shows the empty state that matches the given mode.
     */
    void showEmptyMode(TravelMvpConstants.EmptyMode emptyMode);

    /**
     * 카테고리 선정시 에러 처리
     * @param mode EmptyMode
     * @param categoryVO 선햑된 카테고리
     * @param toBeLoad 상/하위 카테고리 식별
     */
    void showEmptyCategory(TravelMvpConstants.EmptyMode mode, CategoryVO categoryVO, int toBeLoad);

    /**
     * 실제 데이터가 보여질 때 tti logging start
     */
    void startTtiLogging(TtiLogger ttiLogger);

    /**
     * Shows a plain message; showDialog adds a title and content.
     */
    void showMessage(String message);

    void showDialog(String title, String content);

    /**
     * 확인 dialog 노출
     * @param message 표시하고자 하는 message
     * @param title dialog title
     * @param isUserActionCancel 사용부 cancel 여부
     */
    void showConfirmDialog(final String title, final String message, final boolean isUserActionCancel);

    /**
     * 필터 패널을 위한 아이템 목록을 표시한다.
     * @param itemEntityList 아이템 목록
     */
    void showItems(List<ListItemEntity> itemEntityList);

    /**
     * 필터 선택 표시를 위한 네비게이션 바 보여준다.
     * @param filterList 필터 목록
     * @param filterVO 현재 선택된 필터
     */
    void showFilterSelection(List<NameValuePair> filterList, NameValuePair filterVO);

    /**
     * 상품 목록을 보여준다.
     */
    void showProductList(boolean firstSetting, List<ListItemEntity> itemEntityList, String backgroundColor, DummyEntity productListBrand, boolean viewType);

    /**
     * page 교체 를 위한 처리
     */
    void setPageNumber(int targetPage);

    /**
     * Sets the page title.
     */
    void showTitle(String title);

    /**
     * Reports whether the view's own parameters hold this name with this value.
     */
    boolean hasParameter(String name, String value);

    /**
     * Redraws the current list without loading new data.
     */
    void refreshList();

    /**
     * Shows a toast built from a product name.
     */
    void showToast(String productName);

    /**
     * Loading, retry, empty and network error views come as show/hide pairs; each show should be
     * matched by its hide.
     */
    void showLoading();

    void showRetry();

    void showBackButton();

    void hideRetry();

    void showEmptyView();

    void hideEmptyView();

    void showNetworkError();

    void hideNetworkError();

    void hideLoading();
}
