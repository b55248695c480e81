/*
 * Declares what a presenter can ask of one subscription list page: loading and progress states,
 * the title, network error, empty-state, dialog and toast feedback, category and subcategory
 * headers, and the product list itself, which can be replaced, cleared or appended to. It also
 * carries paging and scroll signals such as retry, load more, scroll to top and scroll to a
 * position, plus tab selection and a TTI logger set on the page.
 */
package com.telvilia.mobile.domain.subscription.plp.view;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.domain.subscription.plp.SubscriptionMvpConstants;
import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

public interface SubscriptionMvpListFragmentView extends MvpView {
    void showLoading();
    void hideProgress();
    void showTitle(String title);
    void refresh();
    void showNetworkError();
    void showCategories(Categories categories, String selectedCategoryId);
    void showEmptyMode(SubscriptionMvpConstants.EmptyMode emptyMode);
    /**
     * Unlike showEmptyMode, this also receives the category and its index along with the empty
     * mode.
     */
    void showEmptyCategory(SubscriptionMvpConstants.EmptyMode emptyMode, CategoryVO category, int index);
    void showSubCategories(CategoryVO category, List<CategoryVO> subCategories, int index);
    void showProductVitamin(ProductVitaminEntity vitaminEntity, String logCategory, RecommendationVO recommendationVO, ExtraDTO extraDTO);
    void showDialog(String title, String message, boolean shouldFinishOnConfirm);
    void showToast(String message);
    void updateItems(boolean include, List<ListItemEntity> entities, String logCategory);
    void clearList();
    void appendItems(List<ListItemEntity> entities);
    void onRetry();
    void onLoadMore();
    void setTtiLogger(TtiLogger ttiLogger);
    void onScrollTop();
    void showFloatingButton();
    void scrollToPosition(int position);
    void setSubViewType(SubViewType subViewType);
    void setSelectedTab(int tab);
    void selectTab(int tab);
}
