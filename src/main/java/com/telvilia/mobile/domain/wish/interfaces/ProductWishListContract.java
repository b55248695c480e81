/*
 * Defines the product wish list MVP pair. The Presenter receives paging, removal, sharing,
 * pinning, tab, filter, similar-item and logging requests. The View renders lists, headers, tabs,
 * banners, snackbars, popups, and empty or failure states. Several View methods have default
 * overloads that fill boolean flags and forward to one abstract form, so implementations override
 * only that form. isShareButtonVisible is the only View method that returns state to its caller.
 */
package com.telvilia.mobile.domain.wish.interfaces;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.EmptyPageVO;
import com.telvilia.mobile.common.dto.HeaderViewVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;
import com.telvilia.mobile.common.dto.cart.SduiRemoveToWish;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.wish.common.dto.NewlyDiscountedWishItemBannerVO;
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarVO;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.domain.wish.view.viewholder.WishListHeaderType;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductWishListContract {

    interface View extends MvpView {

        /**
         * A view-side paging trigger that takes no arguments. Presenter.loadNextContents, by
         * contrast, needs the current list and the price bounds.
         */
        void doLoadNextContents();

        /**
         * This is one of three list setters, along with loadModel and setItemList. Each accepts a
         * list of any CommonListEntity subtype.
         */
        void reloadModel(@NotNull List<? extends CommonListEntity> list);

        void notifyAdvertisementLoaded(int position);

        /**
         * Takes only the URL. The presenter's updateNextPageInfo also takes a questionMarkType.
         */
        void updateNextPageInfo(@NotNull String url);

        // Remaining flags default to false
        default void removeFromWishList(@NotNull WishUnitVO item, boolean showToast, boolean checkButtonEnabled) {
            removeFromWishList(item, showToast, checkButtonEnabled, false, false);
        }

        // Last flag defaults to false
        default void removeFromWishList(@NotNull WishUnitVO item, boolean showToast, boolean checkButtonEnabled, boolean isRemovedItem) {
            removeFromWishList(item, showToast, checkButtonEnabled, isRemovedItem, false);
        }

        /**
         * This is the only abstract removal form. Both default overloads forward to it, filling
         * missing flags with false. For example, removeFromWishList(item, true, false) arrives
         * here as (item, true, false, false, false).
         */
        void removeFromWishList(@NotNull WishUnitVO item, boolean showToast, boolean checkButtonEnabled, boolean isRemovedItem, boolean isSduiRemoval);

        void onEditMode(boolean editMode);

        void displayDeleteErrorMessage();

        void displayDeleteSuccessMessage();

        void moveToTopPosition();

        void updateBottomButtonShareCount(int shareCount);

        void showShareDialog(@NotNull ShareVO shareVO);

        void startPopupWebViewWithRequestCode(@NotNull String requestCode);

        void displayLandingErrorMessage();

        void showSnackBar(@Nullable SnackbarVO snackBar);

        void fallbackFirstTab();

        /**
         * The only View method with a return value, which lets the presenter query view state
         * before acting.
         */
        boolean isShareButtonVisible();

        void showShareLinkFailedSnackBar();

        /**
         * buildInfo is a non-null string map passed along with the scheme link.
         */
        void handleScheme(@NotNull String schemeLink, @NotNull Map<String, String> buildInfo);

        void loadEmptyResult(@Nullable EmptyPageVO emptyPageVO);

        void showWishSimilarDialog(@Nullable WishSimilarVO wishSimilarVO);

        void showWishSimilarNetworkErrorSnackBar();

        void showWishSimilarEmptySnackBar();

        void updateWishList();

        void showWishDiscountBanner(@Nullable NewlyDiscountedWishItemBannerVO wishDiscountInfoVO);

        void hideEmptyView();

        void loadModel(@NotNull List<? extends CommonListEntity> list);

        void setHeaderView(@NotNull WishListHeaderType headerType);

        void showWishSimilarWidget(@Nullable WishSimilarVO resultVO);

        void bindFillTab(@Nullable FillTabVO fillTab);

        void updateWishCount(int wishCount);

        void hideTab();

        void loadFailView();

        void showPinMaximumPopup();

        void setItemList(@NotNull List<? extends CommonListEntity> list);

        // Check box is shown by default
        default void showShareHeader(@Nullable HeaderViewVO headerViewVO) {
            showShareHeader(headerViewVO, true);
        }

        /**
         * This is the abstract form that implementations override. The one-argument default
         * reaches it with true.
         */
        void showShareHeader(@Nullable HeaderViewVO headerViewVO, boolean isShowCheckBox);

        void showShareBottomButton(@Nullable FlexBoxVO flexBoxVO);

        void removeHeaderView(boolean isAnimationNeed);

        // Rx event support defaults to false
        default void loadView(@Nullable PopupTemplateVO popupTemplateVO, @Nullable EmptyPageVO emptyPageVO) {
            loadView(popupTemplateVO, emptyPageVO, false);
        }

        /**
         * This is the abstract form behind the two-argument default, which passes false for
         * isSupportRxEvent.
         */
        void loadView(@Nullable PopupTemplateVO popupTemplateVO, @Nullable EmptyPageVO emptyPageVO, boolean isSupportRxEvent);
    }


    interface Presenter {

        /**
         * Nullable, so the request URL may be cleared as well as set.
         */
        void setRequestUrl(@Nullable String requestUrl);

        void setSourceType(@NotNull ProductWishListSourceType sourceType);

        /**
         * landingKey is required and non-null, alongside the current list.
         */
        void loadContents(@NotNull List<? extends CommonListEntity> list, @NotNull String landingKey);

        void loadNextContents(@NotNull List<? extends CommonListEntity> list, int filterMinPrice, int filterMaxPrice);

        void updateNextPageInfo(@NotNull String url, int questionMarkType);

        /**
         * Overloaded with a non-null SduiRemoveToWish version. This form accepts a nullable list
         * entity.
         */
        void requestRemoveWishItem(@Nullable CommonListEntity item);

        void requestRemoveWishItem(@NotNull final SduiRemoveToWish item);

        /**
         * Works together with resetShareCheckBoxState and getShareCheckBoxState, all keyed by a
         * nullable CommonListEntity.
         */
        void updateShareCheckBoxStates(@Nullable CommonListEntity item, boolean checkButtonChecked);

        void resetShareCheckBoxState();

        boolean getShareCheckBoxState(@Nullable CommonListEntity item);

        void onShareClick(@Nullable ActionVO<?> action);

        void onPopupWebViewShareWithOptionResult(boolean isRequestSuccess);

        void onDestroy();

        /**
         * Takes the clicked view as a ClickedView, so a null Android view can be passed wrapped
         * through ClickedViewKt.fromView.
         */
        void requestProductPageUri(@NotNull ListItemEntity item, @NotNull ClickedView requestClickedView);

        void removeItemForSDP();

        void requestPinWishItem(@Nullable final String request);

        void requestWishSimilarData(@Nullable final CommonListEntity wishUnit);

        /**
         * Paired with unsubscribeRxRemove, and the View's loadView carries an isSupportRxEvent
         * flag alongside.
         */
        void subscribeRxEvent();

        void unsubscribeRxRemove();

        void showBottomButton();

        /**
         * Has the same signature as loadTabContent. confirmYn is non-null here but nullable in
         * onFilterClick.
         */
        void onTabClick(@NotNull String tabId, @Nullable String pinYn, @NotNull String confirmYn);

        /**
         * Adds a nullable activeTabId ahead of the tab arguments. pinYn and confirmYn are both
         * nullable here.
         */
        void onFilterClick(@Nullable String activeTabId, @NotNull String tabId, @Nullable String pinYn,
                                  @Nullable String confirmYn);

        void loadTabContent(@NotNull String tabId, @Nullable String pinYn, @NotNull String confirmYn);

        void logMoveToTop(@NotNull String source);

        void logDismissShareDialog();

        void logAddCartButtonClick(@Nullable CommonListEntity wishUnit);

        /**
         * The View side has updateWishCount(int) for showing a count.
         */
        void requestWishCount();
    }

}
