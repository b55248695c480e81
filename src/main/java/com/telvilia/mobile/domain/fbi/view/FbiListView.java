/*
 * Declares the operations a presenter can call on the item list screen, extending MvpView. They
 * cover the search box, list contents, headers and empty areas, add-to-cart results, toasts,
 * popups and bottom sheets, and moving to a web view or a product detail page. The item callbacks
 * take list positions so single rows, removals or inserted ranges can be refreshed instead of the
 * whole list. getViewModelScope gives a coroutine scope, and getProgressHandler a network progress
 * handler, for work tied to the view.
 */
package com.telvilia.mobile.domain.fbi.view;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.cart.CartFBIEmptyAreaVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO;
import com.telvilia.mobile.common.dto.search.SearchBoxVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterData;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public interface FbiListView extends MvpView {

    void updateSearchBox(@Nullable SearchBoxVO searchBox);
    void setProductListResult(List<CommonListEntity> productMap);

    void showHandleBar(@NonNull ProductVitaminEntity productVitamin, @NonNull Map<String, String> logParam);
    void updateSingleWidget(@Nullable CommonListEntity widget);
    /**
     * The overloads below keep the message and cart flag and add either an icon drawable or a
     * display duration with an action label.
     */
    void showAddToCartMessage(@Nullable String message, boolean isForCart);
    void showAddToCartMessage(@Nullable String message, boolean isForCart, @DrawableRes int iconId);
    void showAddToCartMessage(@Nullable String message, boolean isForCart, int durationTime, @Nullable String actionMessage);
    void showToastMessage(String message);
    void showCommonPopupAction(@NonNull String title, @NonNull String message, @NonNull String yesText);
    void changeFooterEmptyView(int visibility);
    void topSelectViewVisibility(int visibility);
    void onScrollDistance(int distance);
    void initFilterView(@NonNull FbiFilterData fbiFilterData);
    void resetListView();
    void updateCartFBIHeader(@Nullable HeaderVO header);
    void updateCartFBIEmptyArea(@Nullable CartFBIEmptyAreaVO cartFBIEmptyArea);
    void adjustViewShowProductOnlyOnListLoad();
    void onLoadFail(ListEmptyView.LoadStatus loadStatus);
    NetworkProgressHandler getProgressHandler();
    void listViewSetAlpha(float alpha);
    /**
     * Positions index the displayed list; updateItemRangeInserted(3, 2) covers positions 3 and 4,
     * while updateItemList refreshes everything.
     */
    void updateItemChanged(int position);
    void updateItemRemoved(int position);
    void updateItemRangeInserted(int positionStart, int itemCount);
    void updateItemList();
    void updateTitleBar(String productName);
    /**
     * Success needs both a message and a result code; the error variant accepts a null message.
     */
    void showAddCartSuccessMsg(@NonNull String message, @NonNull String messageResultCode);
    void showAddCartErrorMsg(@Nullable String message, boolean isForCart);
    void setAddCartFinish(boolean isVendorNotAvailable, @NonNull ProductVitaminEntity productVitamin);
    void resetNormalCartTabInCartPage();
    void setRocketFreshMessage(boolean isRocketFresh, @Nullable FlexBoxVO message, int containerVisibility);
    /**
     * Every argument is required, including the tracker and log keys and the impression map used
     * for logging.
     */
    void openDeleteFbiProductBottomSheet(@NonNull OpenBottomSheetVO bottomSheetVO, @NonNull ProductUnitDataVO productInfo,
                                         @NonNull String trackerKey, @NonNull String logKey, @NonNull HashMap<?, ?> logImpressionMap);
    void moveToWebViewActivity(@NonNull String title, @Nullable String url);
    void moveToProductDetailPage(@NonNull ExtraDTO extra,
                                 @NonNull MoveToProductDetailVO moveToProductDetail);
    void setRdsMessageBoxHeader(@Nullable MessageBoxVO messageBoxVO);
    void bindView();
    /**
     * Never null, so callers can launch coroutines on it without a check.
     */
    @NonNull
    CoroutineScope getViewModelScope();
    void setupProductListAdapterForPUP(@NonNull List<SubViewType> itemTypeList);
}
