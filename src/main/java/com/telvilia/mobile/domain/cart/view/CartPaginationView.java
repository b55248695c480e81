/*
 * Declares the display operations a cart pagination presenter can call on its screen. These cover
 * page models, products, summaries, banners, tooltips, dialogs, popups, and loading or error
 * states. Because it extends MvpView it is the view half of an MVP pairing and holds no state
 * itself. The nullability annotations on each parameter form the contract: implementations accept
 * null where @Nullable appears, and callers do not pass null where @NonNull is set.
 */
package com.telvilia.mobile.domain.cart.view;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.TextAttributeWithImagesVO;
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.cart.business.limit.model.CartPopupData;
import com.telvilia.mobile.domain.cart.business.limit.model.CartSystemAlertButton;
import com.telvilia.mobile.domain.cart.business.limit.util.SystemAlertButtonProcessor;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartToolTipVO;
import com.telvilia.mobile.domain.cart.dto.CartWardrobeEntrySection;
import com.telvilia.mobile.domain.cart.dto.CartWardrobeHeaderSection;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.vo.RequestParams;
import com.telvilia.mobile.domain.cart.vo.ValidateCartVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface CartPaginationView extends MvpView {
    /**
     * Single-method callback taken by showMessageDialog; that parameter is nullable, so an
     * implementation has to cope with a dialog that has no confirm action.
     */
    interface MessageDialogCallback {
        void onConfirm();
    }

    void showErrorMessage(@NonNull String message);
    void clearCartItems();
    void showEmptyCart();
    void showCouponMessages(@NonNull List<TextAttributeVO> messages);
    /**
     * Receives the whole model along with two int bounds, whereas showPageModel and showModel take
     * the model alone.
     */
    void updatePageItems(@NonNull CartPaginationModel model, int startIndex, int endIndex);
    void showPageModel(@NonNull CartPaginationModel model);
    void dismissDialog();
    /**
     * The two flags are primitives while both sections are nullable, so visibility and enablement
     * are always given even when no section data comes with them.
     */
    void updateWardrobeSection(boolean isVisible, boolean isEnabled, @Nullable CartWardrobeEntrySection wardrobeEntrySection, @Nullable CartWardrobeHeaderSection wardrobeHeaderSection);
    void showLoadingMore();
    /**
     * Same shape as showImageBanners: a non-null item list plus separate nullable impression and
     * click logs.
     */
    void showBanners(@NonNull List<TextAttributeWithImagesVO> items, @Nullable LoggingVO impressionLog, @Nullable LoggingVO clickLog);
    void setPageCount(int pageCount);
    void handleValidateResult(ValidateCartVO result);
    void showSoldOutMessage(String message);
    void hideEmptyView();
    /**
     * Locates the product by a group position and a child position within that group, and passes
     * the animation flag through.
     */
    void updateProductItem(int groupPosition, int childPosition, @NonNull CartProductItem item, boolean animation);
    /**
     * showPopupWithDismiss below takes the same popup data and optional button processor, plus a
     * nullable dismiss listener.
     */
    void showPopup(@NonNull CartPopupData popupData, @Nullable SystemAlertButtonProcessor<CartSystemAlertButton> processor);
    void showRetryView();
    void showTextAttributes(@Nullable List<TextAttributeVO> messages, @Nullable List<TextAttributeVO> links);
    void setButtonsEnabled(boolean isOptionButtonEnable, boolean isDeleteButtonEnabled);
    void showSummaryTexts(List<TextAttributeVO> summaryText);
    void showNotice(@Nullable String message);
    void showLoginRequired();
    void setRefreshing(boolean flag);
    void showNoItems();
    void showSummary(@Nullable SummarySection summary);
    /**
     * None of these three parameters carries a nullability annotation; the payload type is nested
     * in RequestParams.
     */
    void openBuyLaterLanding(String landingUrl, String source, RequestParams.BuyLaterPopupLandingPayload buyLaterPopupLandingPayload);
    void showUrlError(String message);
    void showSurvey(@NonNull SponsoredPropertiesVO surveyVO, @NonNull SurveyInfoModuleEntityVO surveyInfoModuleEntityVO, @Nullable String subtitle1, @Nullable String subtitle2, @NonNull ArrayList<AdFeedbackCarouselItemVO> carouselItemList);
    void removeProduct(@NonNull CartProductItem item);
    void showValidateError(ValidateCartVO result);
    void hideAdBanner();
    void scrollToTop();
    void showDeleteConfirm();
    void finishPage();
    void showMessage(String message);
    void showBuyLaterList();
    void hideBuyLater();
    void setSelectAll(boolean isSelectAll);
    void showTitle(@Nullable String title);
    /**
     * Takes a boxed Long, so unlike the primitive long of removeItemById it can be handed null;
     * updateItemCounts identifies items by an int instead.
     */
    void moveToItem(Long productVendorItemId);
    void updateModelAt(@NonNull CartPaginationModel model, int position);
    void showPaginationLoading();
    void setBottomVisible(boolean isVisible);
    void showReloadView();
    void showStringMessage(@StringRes int stringRes);
    /**
     * Selected and total counts arrive together in one call, so both are always updated as a pair.
     */
    void updateCount(int selectCount, int totalCount);
    void setCheckoutEnabled(boolean isEnabled);
    void openInterstitial(@Nullable InterstitialLandingInfo interstitialLandingInfo, @Nullable String landingUrl);
    void showToolTip(@Nullable CartToolTipVO toolTip);
    /**
     * A primitive long, so a missing id cannot be expressed here.
     */
    void removeItemById(long vendorItemProviderId);
    void hideToolTip();
    void updateSummary(@Nullable SummarySection summary);
    void updateItemCounts(int currentCount, int maxCount, int vendorItemId);
    void showModel(@NonNull CartPaginationModel model);
    void showImageBanners(@NonNull List<TextAttributeWithImagesVO> items, @Nullable LoggingVO impressionLog, @Nullable LoggingVO clickLog);
    void setCartRefreshing(boolean isRefreshing);
    void showCouponDialog();
    void hideCouponDialog();
    void setPaginationVisible(boolean isVisible);

    void openWebPage(@NonNull String title, @NonNull String url, @Nullable String token, boolean isModal);

    void setLoading(boolean isLoading);

    void showLoginPopup();

    void updateRange(int start, int itemCount);

    void showError();

    void updateHeader();

    void showTitleAndSubtitle(@Nullable String title, @Nullable String desc);

    /**
     * The param map is nullable and its values are typed only as Object, so implementations check
     * value types themselves.
     */
    void showDialog(@NonNull String uri, @Nullable Map<String, Object> param);

    void showMessageDialog(@NonNull String message, @Nullable MessageDialogCallback callback);

    void hideError();

    void showRetryDialog();

    void showPopupWithDismiss(@NonNull CartPopupData popupData, @Nullable SystemAlertButtonProcessor<CartSystemAlertButton> processor, @Nullable DialogInterface.OnDismissListener dismissListener);

    /**
     * Takes a CartBuyLaterListPopup from this package; the parameter has no nullability
     * annotation.
     */
    void showBuyLaterPopup(CartBuyLaterListPopup buyLaterListPopup);

    void addProduct(@NonNull CartProductItem productItem);
}
