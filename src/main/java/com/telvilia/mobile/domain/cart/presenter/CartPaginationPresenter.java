/*
 * Runs the paginated cart screen as an MVP presenter. It sits between the CartPaginationView, a
 * CartPaginationModel that holds the loaded pages and selection, and several interactors that do
 * the network work. The presenter passes itself as the callback to those interactors, so user
 * actions usually go out through an interactor request and come back through one of the callback
 * methods here. Those callbacks update the model, then redraw the view. A first-page fetch resets
 * paging and starts a main TTI timer. Later pages are appended through loadNextPage. Most mutating
 * callbacks end by refetching the first page through onDeliveryInfoClick. Shared state is the
 * model, a set of pending request ids, the per-load set of logged item ids and the wardrobe flag,
 * which switches logging types and several view choices.
 */
package com.telvilia.mobile.domain.cart.presenter;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.TextAttributeWithImagesVO;
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.malfunction.MalfunctionManager;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.cart.CartSharedPref;
import com.telvilia.mobile.domain.cart.business.limit.model.CartSystemAlertButton;
import com.telvilia.mobile.domain.cart.business.limit.util.CartSystemAlertButtonProcessor;
import com.telvilia.mobile.domain.cart.business.limit.util.SystemAlertButtonProcessor;
import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.dto.CartAdditionalLandingInfo;
import com.telvilia.mobile.domain.cart.dto.CartBenefitVO;
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartToolTipVO;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeWithCashBackVO;
import com.telvilia.mobile.domain.cart.model.CartIntentData;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.model.interactor.CartCarouselInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartPaginationInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartTabSwitchLoggingInteractor;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.util.CartWowNudgeUtil;
import com.telvilia.mobile.domain.cart.view.CartBuyLaterListPopup;
import com.telvilia.mobile.domain.cart.view.CartPaginationView;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalInfo;
import com.telvilia.mobile.domain.cart.vo.CartAllBenefitDTO;
import com.telvilia.mobile.domain.cart.vo.CartBuyLaterDTO;
import com.telvilia.mobile.domain.cart.vo.CartCouponBadgeContentsVO;
import com.telvilia.mobile.domain.cart.vo.CartCouponPopupVO;
import com.telvilia.mobile.domain.cart.vo.CartMergeQuantityDTO;
import com.telvilia.mobile.domain.cart.vo.CartPddVO;
import com.telvilia.mobile.domain.cart.vo.CartSelectAllV3DTO;
import com.telvilia.mobile.domain.cart.vo.CartSelectItemDTO;
import com.telvilia.mobile.domain.cart.vo.CartSelectStatusDTO;
import com.telvilia.mobile.domain.cart.vo.CartSupplementVO;
import com.telvilia.mobile.domain.cart.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.vo.RequestParams;
import com.telvilia.mobile.domain.cart.vo.RestockStateVO;
import com.telvilia.mobile.domain.cart.vo.SubstituteStateVO;
import com.telvilia.mobile.domain.cart.vo.ValidateCartVO;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.CartCountdownHelper;
import com.telvilia.mobile.domain.cart.widget.CartLifeCycleListener;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Implements the view-action listener, the lifecycle logging hooks, the countdown listener and
 * three interactor callbacks. That lets one instance be handed as the callback to every request it
 * starts, so all results flow back into the same model.
 */
public class CartPaginationPresenter extends MvpBasePresenterModel<CartPaginationView, CartPaginationModel>
        implements LogLifeCycle, CartPaginationInteractor.Callback, CartActionListener,
        CartCountdownHelper.OnCountdownEventListener, CartCarouselInteractor.Callback,
        AdFeedbackSurveyInfoInteractor.Callback {
    /**
     * Counter behind nextRequestId. It starts at 0 and yields increasing ids that tag each
     * outgoing request.
     */
    @NonNull
    private final AtomicLong requestIdCounter;
    /**
     * Ids of requests that are still outstanding. nextRequestId adds each new id here, and the
     * completion callbacks remove the id they are given when they run.
     */
    @NonNull
    private final HashSet<Long> pendingRequestIds;
    private final DeviceUser deviceUser;
    private final CartLoggingInteractor loggingInteractor;
    private final CartTabSwitchLoggingInteractor tabSwitchLoggingInteractor;
    private final AdFeedbackSurveyInfoInteractor adFeedbackInteractor;
    @NonNull
    private CartCountdownHelper countdownHelper;
    @NonNull
    private CartPaginationInteractor paginationInteractor;
    /**
     * Switches the presenter into wardrobe behaviour. That means the wardrobe TTI types and
     * page-view log, the wardrobe checkout subtitle, the empty-cart landing, a hidden tab bar and
     * a cart.refresh web event after selection or deletion changes.
     */
    private boolean wardrobeMode;
    @NonNull
    private CartCarouselInteractor carouselInteractor;
    /**
     * Copied from the loaded cart page in onCartLoaded. When true, loadCarouselItems fetches the
     * carousel even if the model's carousel config is disabled.
     */
    private boolean adCarouselShown;
    /**
     * Vendor item ids already logged by onProductSelect, so each item is tracked at most once. The
     * list is cleared on every first-page fetch, so a reload logs selections again.
     */
    @NonNull
    private List<Long> reportedItemIds;
    /**
     * Listeners that receive onCreate, onResume, onPause, onStop and onDestroy from this
     * presenter. Adding the same listener twice makes it receive each event twice, because the
     * list does not check for duplicates.
     */
    private List<CartLifeCycleListener> lifeCycleListeners;
    /**
     * Holds the persisted wow-nudge-dismissed flag. Every path that shows the wow signup nudge
     * checks it, and dismissWowNudge sets it.
     */
    private CartDataStore cartDataStore;
    /**
     * Created on first use by getSystemAlertProcessor and then reused for every system alert and
     * validation popup.
     */
    @Nullable
    private SystemAlertButtonProcessor<CartSystemAlertButton> systemAlertButtonProcessor = null;

    /**
     * Builds the empty per-presenter collections and stores the collaborators. It wires the
     * countdown helper back to this presenter and pushes the intent data into the model straight
     * away. The argument named smallRegionRdsPopup is kept as cartDataStore.
     */
    public CartPaginationPresenter(@NonNull final CartLoggingInteractor loggingInteractor,
                                   @NonNull final CartTabSwitchLoggingInteractor tabSwitchLoggingInteractor,
                                   @NonNull final DeviceUser deviceUser, @NonNull final AdFeedbackSurveyInfoInteractor adFeedbackSurveyInfoInteractor,
                                   @NonNull final CartIntentData intentData, @NonNull final CartPaginationInteractor interactor,
                                   @NonNull final CartCarouselInteractor carouselInteractor,
                                   @NonNull final CartDataStore smallRegionRdsPopup) {
        requestIdCounter = new AtomicLong();
        pendingRequestIds = new HashSet<>();
        countdownHelper = new CartCountdownHelper();
        reportedItemIds = new ArrayList<>();
        lifeCycleListeners = new ArrayList<>();
        this.loggingInteractor = loggingInteractor;
        this.tabSwitchLoggingInteractor = tabSwitchLoggingInteractor;
        this.deviceUser = deviceUser;
        // Registers this presenter as the countdown listener before any page is loaded, because
        // setCartPage and appendPage receive the same helper instance.
        countdownHelper.setEventListener(this);
        paginationInteractor = interactor;
        adFeedbackInteractor = adFeedbackSurveyInfoInteractor;
        this.carouselInteractor = carouselInteractor;
        setIntentData(intentData);
        cartDataStore = smallRegionRdsPopup;
    }

    /**
     * Logs a page view of the wardrobe or the regular cart, depending on the mode flag.
     */
    public void logPageView() {
        if (wardrobeMode) {
            loggingInteractor.trackWardrobePageView();
        } else {
            loggingInteractor.trackPageView();
        }
    }

    public void setPageFlag(final boolean visited) {
        getModel().setVisitedFlag(visited);
    }

    @Override
    @NonNull
    protected CartPaginationModel createModel() {
        return new CartPaginationModel();
    }

    /**
     * After the base class attaches the view, the cart is rendered straight away. A view attached
     * after data has arrived therefore shows it without waiting for a new request.
     */
    @Override
    public void attachView(@NonNull final CartPaginationView view) {
        super.attachView(view);
        renderCartOrEmpty();
    }

    public void setWardrobeMode(final boolean wardrobeMode) {
        this.wardrobeMode = wardrobeMode;
    }

    /**
     * Full refetch of the first page without clearing model data and without a focused item.
     * withTti is true, which fetchCart turns into false for the interactor, and the shipping
     * address is included.
     */
    public void reloadCart() {
        fetchCart(false, 0L, true, true);
    }

    public void setIntentData(@NonNull final CartIntentData intentData) {
        getModel().updateIntentData(intentData);
    }

    /**
     * Same as fetchCart with includeAddress fixed to false.
     */
    public void loadCart(final boolean reset, final long focusedCartItemId, final boolean withTti) {
        fetchCart(reset, focusedCartItemId, withTti, false);
    }

    /**
     * Starts a fresh load of the first cart page. With reset set, it also restarts tracking and
     * wipes the stored page data. Without it, only the page state, logged items and interactor
     * paging are reset, so rows already drawn stay until the response arrives.
     */
    public void fetchCart(final boolean reset, final long focusedCartItemId, final boolean withTti,
                          final boolean includeAddress) {
        if (reset) {
            // The scroll is reset only when rows are showing and no item is to be focused. A
            // non-zero focusedCartItemId keeps the list where it is, so renderCartState can scroll
            // to that item later.
            if (getModel().getOrderableItemCount() > 0 && focusedCartItemId == 0L) {
                getView().resetScroll();
            }
            // Tracking and TTI are cleared before the page view and create events are logged
            // again, so the reset load counts as a new page visit.
            loggingInteractor.resetTracking();
            loggingInteractor.resetTti();
            if (wardrobeMode) {
                loggingInteractor.trackWardrobePageView();
            } else {
                loggingInteractor.trackPageView();
            }
            loggingInteractor.trackCreate();
            getModel().clearPageData();
        }
        // These three resets run on every fetch. Without them, later pages would keep appending
        // after the old offset and item selections would not be logged again.
        getModel().resetPageState();
        reportedItemIds.clear();
        paginationInteractor.resetPaging();
        // Opens the main TTI timer (MAIN or MAIN_WARDROBE), which onSummaryRefreshed or the
        // empty-cart branch of onCartLoaded finishes. Note the inversion: withTti true is sent to
        // the interactor as false, so reloadCart passes false and reloadFromTop passes true.
        paginationInteractor.fetchCartPage(loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.MAIN_WARDROBE
                : CartLoggingInteractor.TtiType.MAIN), 0L, focusedCartItemId, !withTti, false, this, includeAddress);
    }

    /**
     * Hands an item check change to the interactor, which reports back through this presenter's
     * callbacks.
     */
    public void applyItemChange(final int sectionPosition, final int itemPosition, @NonNull final CartProductItem cartProductItem, final boolean checked) {
        paginationInteractor.handleItemCheck(this, sectionPosition, itemPosition, cartProductItem, checked);
    }

    /**
     * Puts the summary into its loading look (spinner on, checkout button cleared) before asking
     * the view to refresh the given section together with the coupon and summary sections. Passing
     * -1 refreshes no single item section.
     */
    public void refreshCartSection(final int sectionIndex) {
        showLoadingState();
        getView().refreshSections(sectionIndex, getModel().getCouponSectionIndex(), getModel().getSummarySectionIndex());
    }

    /**
     * Shows the title bar link only when a title bar URL exists, and marks whether any orderable
     * item is present.
     */
    public void updateCartTitleBar() {
        getView().setTitleBarState(StringUtil.isNotEmpty(getModel().getTitleBarUrl()), getModel().getOrderableItemCount() > 0);
    }

    public void refreshTabBarWithUrl() {
        getView().openTabBarUrl(getModel().getTitleBarUrl());
        loggingInteractor.trackTabBarUrl();
    }

    /**
     * A null listener is ignored, so removing null never touches the list.
     */
    public void removeLifeCycleListener(final CartLifeCycleListener listener) {
        if (listener == null) {
            return;
        }
        lifeCycleListeners.remove(listener);
    }

    /**
     * Null listeners are dropped here so the lifecycle loops never call a method on null.
     */
    public void addLifeCycleListener(final CartLifeCycleListener listener) {
        if (listener == null) {
            return;
        }
        lifeCycleListeners.add(listener);
    }

    /**
     * Stores a pending cart parameter in the model for a later request to use.
     */
    public void setPendingCartParam(final String cartParam) {
        getModel().setCartParam(cartParam);
    }

    @Override
    public void onProductWishlist(@NonNull final CartProductItem product) {
        // Builds the restock request from the product's item and vendor item ids and sends it with
        // this presenter as callback.
        paginationInteractor.requestRestock(getModel().getRequestParams().getRestockStateParam(product.itemId, product.vendorItemId), product, this);
        // Server-provided logging takes precedence over the local one
        if (product.restockButton != null) {
            ComponentLogFacade.logClick(product.restockButton.getLogging());
        } else {
            loggingInteractor.trackRestockClick(getModel().findItemByCartItemId(product.cartItemId));
        }
    }

    @Override
    public void onProductDetailClick(@NonNull final CartProductItem product) {
        getView().openProductDetail(product);
    }

    /**
     * Entry point for a mixed product group. A null group or a group without a header ends
     * quietly. Otherwise its sponsored properties and product entities go on toward the ad
     * feedback survey request.
     */
    public void handleProductGroup(final MixedProductGroupEntity data) {
        if (data == null) {
            return;
        }
        HeaderVO header = data.getHeader();
        if (header == null) {
            return;
        }

        SponsoredPropertiesVO sponsoredProperties = header.getSponsoredProperties();
        loadSponsoredAds(sponsoredProperties, data.getProductEntities());
    }

    /**
     * The survey is requested only when the header carries sponsored properties. Plain product
     * groups stop here.
     */
    private void loadSponsoredAds(final SponsoredPropertiesVO sponsoredProperties, final List<CommonListEntity> productEntities) {
        if (sponsoredProperties == null) {
            return;
        }
        requestAdSurvey(sponsoredProperties, productEntities);
    }

    /**
     * Logs leaving the cart with the current retry count, then sets that count back to zero for
     * the next visit.
     */
    public void leaveCart() {
        loggingInteractor.trackLeave(getModel().getRetryCount());
        resetPageNumber();
    }

    /**
     * Each vendor item id is tracked once per load. A second select of the same item is ignored
     * until fetchCart or onDeliveryInfoClick clears the list.
     */
    @Override
    public void onProductSelect(final long vendorItemId, final long cartItemId) {
        if (!reportedItemIds.contains(vendorItemId)) {
            reportedItemIds.add(vendorItemId);
            loggingInteractor.trackProductSelect(vendorItemId, cartItemId);
        }
    }

    /**
     * After a merge finishes, the first page is refetched and an item refresh is logged with false
     * as its flag. onSelectionCleared logs the same event with true.
     */
    @Override
    public void onItemMerged(final long cartItemId) {
        pendingRequestIds.remove(cartItemId);
        onDeliveryInfoClick();
        loggingInteractor.trackItemRefresh(getModel().getSelectedCartItemIds(), false, getModel().getPaymentType());
    }

    /**
     * Handles only the two listed result codes and returns false for every other code, leaving it
     * to the caller. For a handled code, a non-empty message is shown as an alert and the first
     * page is refetched.
     */
    @Override
    public boolean isUrlHandled(@NonNull final String rCode, @Nullable final String rMessage) {
        if (!"RET31554".equals(rCode) && !"RET31556".equals(rCode)) {
            return false;
        }
        if (!StringUtil.isEmpty(rMessage)) {
            getView().showAlert(rMessage);
        }
        onDeliveryInfoClick();
        return true;
    }

    /**
     * Runs when an added product matches vendor items already in the cart. Every matching row is
     * unmarked and redrawn at its own section and item index, then the duplicate message is shown.
     * With no match, nothing changes.
     */
    @Override
    public void onProductAdded(@NonNull final CartProductItem product) {
        List<CartProductItem> result = getModel().findItemsByVendorItemId(product.vendorItemId);
        if (CollectionUtil.isNotEmpty(result)) {
            getModel().setItemMarked(product.vendorItemId, false);
            for (CartProductItem dupliProduct : result) {
                getView().refreshItem(getModel(), dupliProduct.sectionIndex, dupliProduct.itemIndex);
            }
            getView().showDuplicateItemMessage(product);
        }
    }

    public void showLoginRequired() {
        getView().showLoginDialog();
    }

    /**
     * Sends a delete for the given item under a new request id, timed as DELETE_ITEM or its
     * wardrobe variant.
     */
    @Override
    public void onSectionItemChange(final int sectionPosition, final int itemPosition, final long vendorItemId, final long cartItemId, final boolean checked) {
        paginationInteractor.deleteItem(nextRequestId(), vendorItemId, sectionPosition, itemPosition, cartItemId, checked,
                loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.DELETE_ITEM_WARDROBE : CartLoggingInteractor.TtiType.DELETE_ITEM), this);
    }

    /**
     * Switches to the wish tab and refreshes the header first, then removes the item from the cart
     * through the normal delete path.
     */
    @Override
    public void onWishListMoved(final int sectionPosition, final int itemPosition, final CartProductItem cartProductItem, final boolean checked) {
        getView().selectTab("TAB_WISH");
        getView().updateHeader();
        onSectionItemChange(sectionPosition, itemPosition, cartProductItem.vendorItemId, cartProductItem.cartItemId, checked);
    }

    /**
     * Shows the coupon popup attached to a product's coupon badge. Any missing level (no product,
     * badge, popup info, popup list or contents) ends the method without showing anything.
     */
    @Override
    public void onProductRemove(@Nullable final CartProductItem couponItemId) {
        if (couponItemId == null) {
            return;
        }

        CartAdditionalBadgeItem cartAdditionalBadgeItem = null;
        // The plain badge lookup is used when the new badge layout is on or there are no bundle
        // badges. The bundle lookup is used only when the old layout is active and bundle badges
        // exist.
        if (getModel().isNewCouponBadgeEnabled() || !getModel().hasBundleCouponBadges()) {
            cartAdditionalBadgeItem = getModel().findBadgeItem(couponItemId.vendorItemId, couponItemId.bundleId, "COUPON_WITH_INFO");
        } else {
            cartAdditionalBadgeItem = getModel().findBundleBadgeItem(couponItemId.vendorItemId, couponItemId.bundleId, "COUPON_WITH_INFO");
        }

        if (cartAdditionalBadgeItem == null) {
            return;
        }

        CartCouponPopupVO cartCouponPopupVO = cartAdditionalBadgeItem.getCouponPopupInfo();
        if (cartCouponPopupVO == null) {
            return;
        }

        List<CartCouponBadgeContentsVO> cartCouponBadgeContentsVOs = cartCouponPopupVO.getPopup();
        if (CollectionUtil.isEmpty(cartCouponBadgeContentsVOs)) {
            return;
        }

        // Only the first popup entry's contents are shown, even if the server sends several.
        List<TextAttributeWithImagesVO> textAttributeWithImagesVOList = cartCouponBadgeContentsVOs.get(0).getContents();
        if (CollectionUtil.isEmpty(textAttributeWithImagesVOList)) {
            return;
        }

        // The model decides whether the popup waits or shows at once. Both paths get the same
        // contents and the open and close logging.
        if (getModel().isCouponPopupDelayed()) {
            getView().showCouponPopupDelayed(textAttributeWithImagesVOList, cartCouponPopupVO.getLogging(), cartCouponPopupVO.getCloseLogging());
        } else {
            getView().showCouponPopup(textAttributeWithImagesVOList, cartCouponPopupVO.getLogging(), cartCouponPopupVO.getCloseLogging());
        }
    }

    /**
     * Builds the query string for a product landing lookup and logs the landing. For vendor item
     * 12 in package 34 the query is "?vendorItemId=12&dealId=34". For an unpackaged item it is
     * "?vendorItemId=12&title=...&sdpImageUrl=...&salePrice=..." with title and image URL-encoded.
     */
    @Override
    public void onProductAction(@NonNull final CartProductItem cartProductItem, @NonNull final String width, @NonNull final String height) {
        StringBuilder stringBuilder = new StringBuilder();

        // Package deals land by dealId; other items pass their data for the landing lookup.
        Map<String, String> logParams = new HashMap<>();
        stringBuilder.append("?vendorItemId=");
        stringBuilder.append(cartProductItem.vendorItemId);

        if (cartProductItem.vendorItemPackageId > 0L) {
            stringBuilder.append("&dealId=");
            stringBuilder.append(cartProductItem.vendorItemPackageId);
        } else {
            stringBuilder.append("&title=");
            // The item name may hold markup, so it is turned into plain text through a Spanned
            // before encoding.
            stringBuilder.append(encodeUrlParam(SpannedUtil.toSpanned(cartProductItem.getName()).toString()));

            ImageVO imageVO = cartProductItem.image;
            if (imageVO != null) {
                String url = imageVO.getUrl();
                if (StringUtil.isNotEmpty(url)) {
                    stringBuilder.append("&sdpImageUrl=");
                    stringBuilder.append(encodeUrlParam(url));

                    // The image width and height go into the log parameters only when an image URL
                    // was appended, so logParams stays empty for packaged items and items without
                    // an image.
                    logParams.put("width", width);
                    logParams.put("height", height);
                }
            }

            stringBuilder.append("&salePrice=");
            stringBuilder.append(cartProductItem.salePrice);
        }

        paginationInteractor.fetchProductLanding(stringBuilder.toString(), this, logParams);
        loggingInteractor.trackProductLanding(true);
    }

    /**
     * Turns on the loading state and sends a quantity change for the cart item. The request uses
     * the model's change-quantity URL and a payload of the current selection and payment type,
     * under a new request id and CHANGE_QUANTITY timing.
     */
    @Override
    public void onCouponApply(final long vendorItemId, final long cartItemId, final int quantity, final boolean isBundle) {
        getView().setLoading(true);
        String url = getModel().getChangeQuantityUrl();
        RequestPaginationParams.MergeChangeQuantityPayload payload = new RequestPaginationParams.MergeChangeQuantityPayload(
                getModel().getSelectedCartItemIds(), getModel().getPaymentType());
        paginationInteractor.changeQuantity(nextRequestId(), url, payload, cartItemId, quantity,
                loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.CHANGE_QUANTITY_WARDROBE
                        : CartLoggingInteractor.TtiType.CHANGE_QUANTITY), this);
    }

    /**
     * Opens the buy-later popup for the vendor. It uses a URL built by the model from the vendor
     * name and a payload of the selected cart item ids and the cart view type.
     */
    @Override
    public void onVendorClick(@NonNull final String vendorName, final String vendorId) {
        getView().openBuyLaterPopup(getModel().getBuyLaterPopupUrl(vendorName), vendorId,
                new RequestParams.BuyLaterPopupLandingPayload(getModel().getSelectedCartItemIds(), getModel().getCartViewType()));
    }

    /**
     * Closes the open popup and marks the cart item in the model before the view redraws, so the
     * redraw reflects the mark.
     */
    @Override
    public void onQuantityUpdated(final long cartItemId, final int event, final int quantity) {
        getView().dismissPopup();
        getModel().setItemMarked(cartItemId, true);
        getView().refreshItem(getModel(), event, quantity);
    }

    @Override
    public void onLinkClick(@NonNull final String url) {
        getView().openUrl(url);
    }

    /**
     * Clears the request, refetches the first page and logs a select-all event with false and the
     * event type.
     */
    @Override
    public void onQuantityChanged(long requestId, int eventType) {
        pendingRequestIds.remove(requestId);
        onDeliveryInfoClick();
        loggingInteractor.trackSelectAll(false, eventType);
    }

    public void logCartAction() {
        loggingInteractor.trackCartAction();
    }

    /**
     * Opens the bundle URL and logs the bundle click with the enum name of its type.
     */
    @Override
    public void onBundleAction(@Nullable String url, @NonNull CartSection.BundleType type, @Nullable String title, @Nullable String imageUrl, long bundleId, @NonNull String position) {
        getView().openUrl(url);
        loggingInteractor.trackBundleClick(type.name(), title, imageUrl, bundleId, position);
    }

    public void handleWowNudgeClick() {
        if (!getModel().hasToolTip(CartToolTipVO.CartToolTipType.WOW_SIGNUP_NUDGE) || cartDataStore.isWowNudgeDismissed()) {
            return;
        }

        CartToolTipVO wowNudgeTooltipVO = getModel().getToolTip(CartToolTipVO.CartToolTipType.WOW_SIGNUP_NUDGE);

        String url = wowNudgeTooltipVO.getMetadata() != null ? wowNudgeTooltipVO.getMetadata().getUrl() : null;
        getView().openUrl(url);
        getView().hideWowNudge();
        if (wowNudgeTooltipVO.getMetadata() != null) {
            ComponentLogFacade.logClick(wowNudgeTooltipVO.getMetadata().getLogging());
        }

        if (!StringUtil.isEmpty(url) && "popupWebView".equals(Uri.parse(url).getHost())) {
            getModel().setLifeCycleState(16);
            leaveCart();
        }
    }

    /**
     * Needs a coupon tab URL, otherwise nothing happens. It puts the summary into loading, then
     * fetches benefits for the tab with the first flag false, which onOldCouponChange sets to true
     * when fetching a single benefit.
     */
    @Override
    public void onTabSelected(final int sectionIndex) {
        final String url = getModel().getCouponTabUrl();
        if (StringUtil.isEmpty(url)) {
            return;
        }

        refreshCartSection(sectionIndex);
        paginationInteractor.fetchBenefit(nextRequestId(), false, url, getModel().getRequestParams().getCouponRequestPayload(getModel().getPaymentType()),
                loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.FETCH_BENEFIT_WARDROBE
                        : CartLoggingInteractor.TtiType.FETCH_BENEFIT), this);
    }

    /**
     * Drops the given id from the pending set.
     */
    @Override
    public void onItemUnselected(final long vendorItemId) {
        pendingRequestIds.remove(vendorItemId);
    }

    @Override
    public void onQuantityLimitReached(long cartItemId) {
        pendingRequestIds.remove(cartItemId);
    }

    public void dismissDialog() {
        getView().closeDialog();
    }

    @Override
    public void onLogEvent(@Nullable final LoggingVO loggingVO) {
        loggingInteractor.trackLogging(loggingVO);
    }

    /**
     * After a restock completes, the first page is refetched and a quantity change is logged with
     * false. onMergeQuantityChanged logs the same event with true.
     */
    @Override
    public void onItemRestocked(long cartItemId) {
        pendingRequestIds.remove(cartItemId);
        onDeliveryInfoClick();
        loggingInteractor.trackQuantityChange(false);
    }

    /**
     * Opens the path, logs the other URL, and applies the same popupWebView leave handling as
     * handleWowNudgeClick.
     */
    @Override
    public void onOptionSelect(String path, String url) {
        getView().openUrl(path);
        loggingInteractor.trackOptionSelect(url);

        if (!StringUtil.isEmpty(path) && "popupWebView".equals(Uri.parse(path).getHost())) {
            getModel().setLifeCycleState(16);
            leaveCart();
        }
    }

    public void showProgress() {
        getView().showProgressBar();
    }

    /**
     * Hides the nudge and persists the dismissal. After that, showFloatingTooltips,
     * showWowSignupNudge and handleWowNudgeClick all skip the nudge.
     */
    public void dismissWowNudge() {
        dismissToolTips();
        cartDataStore.setWowNudgeDismissed(true);
    }

    @Override
    public void onEmptyCartClick() {
        loggingInteractor.trackEmptyCartClick();
    }

    @Override
    public void logTextLink(@Nullable String text, @Nullable String url) {
        loggingInteractor.trackTextLink(text, url);
    }

    /**
     * Adds one to the model's retry count. leaveCart logs the total and resets it to zero.
     */
    public void increaseRetryCount() {
        final int retryCount = getModel().getRetryCount() + 1;
        getModel().setRetryCount(retryCount);
    }

    /**
     * A logged-in user gets the logged-in landing. Anyone else is sent to login with the intent's
     * referrer and the source "cart".
     */
    @Override
    public void onLoginClick() {
        if (deviceUser.isLoggedIn()) {
            getView().showLoggedInLanding();
        } else {
            CartIntentData intentData = getModel().getIntentData();
            getView().openLogin(intentData.referrer, "cart");
        }
    }

    public void openLogin() {
        CartIntentData intentData = getModel().getIntentData();
        getView().openLogin(intentData.referrer, "cart");
    }

    /**
     * Applies restock and substitute states, which may be null. When additional info is present,
     * it also applies coupon badges and logs badge and benefit amounts. It then completes the last
     * page if no next page is left, and logs the total summary only when a tracking code exists. A
     * single redraw comes at the end.
     */
    @Override
    public void onItemStatesLoaded(final long cartItemId, @Nullable final RestockStateVO rdata,
                                   @Nullable final SubstituteStateVO substituteRdata, @Nullable final CartAdditionalInfo cartAdditionalInfo) {
        pendingRequestIds.remove(cartItemId);
        getModel().setRestockState(rdata);
        getModel().setSubstituteState(substituteRdata);
        if (cartAdditionalInfo != null) {
            getModel().setCouponBadge(cartAdditionalInfo);
            getModel().updateCouponBadgeItems(cartAdditionalInfo);
            loggingInteractor.trackCouponBadge(getModel().getCouponCount(), getModel().getCouponDiscount(), "paging");
            loggingInteractor.trackBenefitAmounts(getModel().getAvailableCouponCount(), getModel().getAvailableCouponAmount());
        }

        // An empty next-page URL means the last page is loaded, so the trailing sections are added
        // now rather than after another page.
        if (StringUtil.isEmpty(getModel().getNextPageUrl())) {
            getModel().addLastPageSections();
        }
        if (StringUtil.isNotEmpty(getModel().getSummaryTrackingCode())) {
            loggingInteractor.trackTotalSummary(getModel().getTotalProductPrice(), getModel().getDiscountPrice(), getModel().getShippingFee(),
                    getModel().getCouponDiscountPrice(), getModel().getCashbackAmount(), getModel().getInstantDiscountPrice(),
                    getModel().getFinalPrice(), getModel().getSummaryTrackingCode(), getModel().getSummaryTrackingData());
        }
        getView().notifyDataChanged(getModel());
    }

    @Override
    public void onOptionChanged(final long cartItemId) {
        pendingRequestIds.remove(cartItemId);
        onDeliveryInfoClick();
    }

    /**
     * The coupon badge is stored even when null, but the view is redrawn only for non-null info.
     */
    @Override
    public void onAdditionalInfoLoaded(final long cartItemId, @Nullable final CartAdditionalInfo cartAdditionalInfo) {
        pendingRequestIds.remove(cartItemId);
        getModel().setCouponBadge(cartAdditionalInfo);
        if (cartAdditionalInfo != null) {
            getView().notifyDataChanged(getModel());
        }
    }

    /**
     * A non-empty code wins and is shown as the alert text. Only without a code is the message
     * treated as a URL and opened.
     */
    @Override
    public void onMessageShown(@Nullable String message, @Nullable String code) {
        if (StringUtil.isNotEmpty(code)) {
            getView().showAlertDialog(code, null);
            return;
        }
        getView().openUrl(message);
    }

    /**
     * Applies a select-all or unselect-all response. A null result only logs. A popup, if any, is
     * shown before the state is checked.
     */
    @Override
    public void onSelectAllResult(long requestId, @Nullable CartSelectAllV3DTO selectAllResult, final int position) {
        pendingRequestIds.remove(requestId);

        if (selectAllResult == null) {
            loggingInteractor.trackSelectAll(true, position);
            return;
        }

        if (selectAllResult.getPopupData() != null) {
            getView().showSystemAlert(selectAllResult.getPopupData(), getSystemAlertProcessor());
        }

        CartSelectStatusDTO status = selectAllResult.getSelectStatus();
        // The && binds first. The method stops when there is no status, or when the server says
        // all are selected yet lists no selected ids. The early exit skips the summary, the
        // selection update and the closing select-all log.
        if (status == null || status.isSelectedAll() && CollectionUtil.isEmpty(status.getSelectedCartItemIds())) {
            return;
        }

        CartTotalSummary total = selectAllResult.getTotalSummary();
        // With a total summary the spinner is cleared, the summary and its coupon badge are stored
        // and redrawn, and the last-page sections are added if paging is done. The refresh then
        // uses -2 as the section index with zeros, and the totals and selected coupon amounts are
        // logged.
        if (total != null) {
            getView().setLoading(false);
            getModel().setTotalSummary(total);
            getModel().setSummaryCouponBadge(selectAllResult.getCouponBadge());

            updateSummarySection();

            if (StringUtil.isEmpty(getModel().getNextPageUrl())) {
                getModel().addLastPageSections();
            }
            renderSummarySection();
            getView().refreshSections(-2, 0, 0);
            loggingInteractor.trackTotalSummary(getModel().getTotalProductPrice(), getModel().getDiscountPrice(), getModel().getShippingFee(),
                    getModel().getCouponDiscountPrice(), getModel().getCashbackAmount(), getModel().getInstantDiscountPrice(),
                    getModel().getFinalPrice(), getModel().getSummaryTrackingCode(), getModel().getSummaryTrackingData());
            loggingInteractor.trackBenefitAmounts(getModel().getSelectedCouponCount(), getModel().getSelectedCouponAmount());
        }

        // The server's selection replaces the local one that onSectionCheckChanged set
        // optimistically, and the select-all checkbox follows it.
        getModel().setSelectedItems(status.getSelectedCartItemIds(), status.getSelectedVendorItemIds());
        getModel().setSelectedAll(status.isSelectedAll());
        getView().setSelectAllChecked(status.isSelectedAll());

        getModel().setCouponBadge(selectAllResult.getCouponBadge());
        getView().notifyDataChanged(getModel());

        loggingInteractor.trackSelectAll(true, position);
    }

    /**
     * Applies a single-item selection response. dataLoaded tracks whether the badge or the summary
     * changed, so the list is redrawn once and only when needed. A popup is shown after the
     * redraw. The item-select log runs even for a null result.
     */
    @Override
    public void onSelectItemResult(long requestId, @Nullable CartSelectItemDTO selectItemResult, final long cartItemId) {
        pendingRequestIds.remove(requestId);

        if (selectItemResult != null) {
            boolean dataLoaded = false;

            CartAdditionalInfo couponBadge = selectItemResult.getCouponBadge();
            if (couponBadge != null) {
                getModel().setCouponBadge(couponBadge);
                dataLoaded = true;
            }

            CartTotalSummary total = selectItemResult.getTotalSummary();
            if (total != null) {
                getView().setLoading(false);
                getModel().setTotalSummary(total);
                getModel().setSummaryCouponBadge(selectItemResult.getCouponBadge());

                updateSummarySection();

                if (StringUtil.isEmpty(getModel().getNextPageUrl())) {
                    getModel().addLastPageSections();
                }
                renderSummarySection();
                getView().refreshSections(-2, 0, 0);
                loggingInteractor.trackTotalSummary(getModel().getTotalProductPrice(), getModel().getDiscountPrice(), getModel().getShippingFee(),
                        getModel().getCouponDiscountPrice(), getModel().getCashbackAmount(), getModel().getInstantDiscountPrice(),
                        getModel().getFinalPrice(), getModel().getSummaryTrackingCode(), getModel().getSummaryTrackingData());
                loggingInteractor.trackBenefitAmounts(getModel().getSelectedCouponCount(), getModel().getSelectedCouponAmount());
                dataLoaded = true;
            }

            if (dataLoaded) {
                getView().notifyDataChanged(getModel());
            }

            if (selectItemResult.getPopupData() != null) {
                getView().showSystemAlert(selectItemResult.getPopupData(), getSystemAlertProcessor());
            }
        }
        loggingInteractor.trackItemSelect(true, cartItemId);
    }

    @Override
    public void onEmptyResult() {
        getView().showEmptyResult();
    }

    @Override
    public void onStockChecked(long requestId) {
        pendingRequestIds.remove(requestId);
    }

    public void logCartItemClick(final CartProductItem cartProductItem) {
        loggingInteractor.trackItemClick(cartProductItem);
    }

    public void logCartExit() {
        loggingInteractor.trackCartExit();
    }

    /**
     * Logs the impression of the summary popup when a summary section exists.
     */
    public void logSummaryPopupShown() {
        SummarySection summarySection = getModel().getSummarySection();
        if (summarySection != null) {
            ComponentLogFacade.logImpression(summarySection.popupLogging);
        }
    }

    public void logCartItemMove(final CartProductItem cartProductItem) {
        loggingInteractor.trackItemMove(cartProductItem);
    }

    @Override
    public void onScrollTop() {
        loggingInteractor.trackScrollTop();
    }

    public void logCartItemView(final CartProductItem cartProductItem) {
        loggingInteractor.trackItemView(cartProductItem);
    }

    public void logCartItemAction(final CartProductItem cartProductItem) {
        loggingInteractor.trackItemAction(cartProductItem);
    }

    @Override
    public void onGroupClick(final MixedProductGroupEntity data) {
        loggingInteractor.trackGroupClick(data);
    }

    /**
     * Clears the request and refetches the first page so the new item info is shown.
     */
    @Override
    public void onItemInfoLoaded(long cartItemId) {
        pendingRequestIds.remove(cartItemId);
        onDeliveryInfoClick();
    }

    @Override
    public void onItemReloaded(long requestId) {
        pendingRequestIds.remove(requestId);
        onDeliveryInfoClick();
    }

    /**
     * Clears the request, refetches the first page and logs a refresh with true. In wardrobe mode
     * it also posts a cart.refresh web event stamped with the current time.
     */
    @Override
    public void onSelectionCleared(final long itemId) {
        pendingRequestIds.remove(itemId);
        onDeliveryInfoClick();
        loggingInteractor.trackItemRefresh(getModel().getSelectedCartItemIds(), true, getModel().getPaymentType());

        if (wardrobeMode) {
            WebEvent event = new WebEvent("cart.refresh", null, System.currentTimeMillis());
            WebEventManager.getInstance().post(event);
        }
    }

    /**
     * Shows the summary pop-out, syncs its expanded or collapsed look with the section's flag, and
     * logs the cashback nudge if the section has one.
     */
    public void refreshSummaryCashback() {
        getView().showSummaryPopOut(getModel().getSummarySection());
        updateCashbackNudge();
        logCashbackNudge();
    }

    /**
     * Hides the survey spinner and forwards to showAdFeedbackSurvey. The raw List cast lets the
     * wildcard list pass where a List of CommonListEntity is expected.
     */
    @Override
    public void onSurveyInfoLoaded(@NonNull final SurveyInfoModuleEntityVO moduleEntityVO,
                                   @NonNull final SponsoredPropertiesVO sponsoredPropertiesVO, @Nullable final String deviceType, @Nullable final String appVersion,
                                   @Nullable final String productId, @Nullable final String productImageUrl, @Nullable final List<? extends CommonListEntity> productEntity) {
        getView().hideSurveyLoading();
        showAdFeedbackSurvey(moduleEntityVO, sponsoredPropertiesVO, deviceType, appVersion, (List) productEntity);
    }

    /**
     * On failure the spinner is hidden and the shared request-failed toast is shown.
     */
    @Override
    public void onSurveyInfoFailed(@NonNull final Throwable throwable) {
        getView().hideSurveyLoading();
        getView().showToastMessage(com.telvilia.mobile.commonui.R.string.request_fail);
    }

    @Override
    public void onUrlClick(@Nullable final String targetUrl) {
        getView().openUrl(targetUrl);
    }

    public void showCashbackPopOutLog() {
        loggingInteractor.trackCashbackNudgeShown(getModel().getSummarySection(), CartLoggingInteractor.CashBackNudgeInSummaryType.POP_OUT);
    }

    @Override
    public void onSummaryCashbackNudgeShown() {
        loggingInteractor.trackCashbackNudgeShown(getModel().getSummarySection(), CartLoggingInteractor.CashBackNudgeInSummaryType.SUMMARY_SECTION);
    }

    /**
     * Positive dy hides the floating tooltips and negative dy shows them again. A zero dy, such as
     * a horizontal-only scroll, changes nothing.
     */
    public void onScrolled(final int dx, final int dy) {
        if (dy > 0) {
            hideFloatingTooltips();
        }

        if (dy < 0) {
            showFloatingTooltips();
        }
    }

    /**
     * Toggles the cashback nudge inside the summary section. It needs a summary section with
     * cashback data. Item 0 of the summary section is redrawn, and the list scrolls to it only
     * when the summary is pinned.
     */
    @Override
    public void onCouponClick() {
        SummarySection result = getModel().getSummarySection();
        if (result == null || result.wowAdditionalCashback == null) {
            return;
        }

        result.isExpandedCashBackNudgeInSummarySection = !result.isExpandedCashBackNudgeInSummarySection;

        int summarySectionPosition = getModel().getSummarySectionIndex();
        getView().refreshItem(getModel(), summarySectionPosition, 0);
        if (getModel().isSummaryPinned()) {
            getView().scrollToSection(summarySectionPosition);
        }

        loggingInteractor.trackCashbackToggle(result, CartLoggingInteractor.CashBackNudgeInSummaryType.SUMMARY_SECTION);
    }

    /**
     * Shared reload used after most mutations. It clears logged item ids and interactor paging,
     * then fetches the first page from the model's cart page URL. Unlike fetchCart, it keeps model
     * page state, opens no TTI timer (null is passed) and never asks for the address.
     */
    @Override
    public void onDeliveryInfoClick() {
        reportedItemIds.clear();
        paginationInteractor.resetPaging();
        paginationInteractor.fetchCartPage(null, getModel().getCartPageUrl(), 0L,
                false, true, this, false);
    }

    /**
     * Puts the summary into loading and deletes all selected cart items in one request, timed as
     * DELETE_CHECKED_ITEM.
     */
    public void onDelete() {
        refreshCartSection(-1);
        RequestPaginationParams.DeleteAllPayload payload = new RequestPaginationParams.DeleteAllPayload(
                getModel().getSelectedCartItemIds());
        paginationInteractor.deleteSelected(nextRequestId(), payload,
                loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.DELETE_CHECKED_ITEM_WARDROBE
                        : CartLoggingInteractor.TtiType.DELETE_CHECKED_ITEM), this);
    }

    @Override
    public void onCheckoutToggle(final boolean enabled) {
        // The toggle is logged as "Y" or "N".
        loggingInteractor.trackCheckoutToggle(enabled ? "Y" : "N");
    }

    /**
     * Selects or unselects every item optimistically. The model and view change first, then the
     * select-all or unselect-all URL and payload are chosen by the same flag. The click log is
     * skipped while the wow nudge feature is on.
     */
    @Override
    public void onSectionCheckChanged(final boolean checked, final int sectionIndex) {
        if (!CartWowNudgeUtil.isWowNudgeEnabled()) {
            loggingInteractor.trackSelectClick(checked ? "select_by_select_all" : "unselect_by_select_all");
        }

        getModel().selectAll(checked);
        getView().notifyDataChanged(getModel());
        refreshCartSection(-1);
        getView().setSelectAllChecked(getModel().isSelectedAll());
        paginationInteractor.selectAll(nextRequestId(),
                checked ? getModel().getSelectAllUrl() : getModel().getUnselectAllUrl(),
                checked ? getModel().getRequestParams().getSelectAllPayload(getModel().getAllItemIds(), getModel().getSelectableItemIds())
                        : getModel().getRequestParams().getUnselectAllPayload(getModel().getAllItemIds(), getModel().getUnselectableItemIds()),
                loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.CHECK_ALL_ITEMS_WARDROBE
                        : CartLoggingInteractor.TtiType.CHECK_ALL_ITEMS), this, sectionIndex);
    }

    /**
     * Updates the wow items' checked state locally, redraws the select-all and wow sections, then
     * sends the matching select or unselect request with a zero vendor item id. An empty URL means
     * no request, but the local state has already changed.
     */
    @Override
    public void onWowItemsCheckChanged(final boolean checked) {
        loggingInteractor.trackSelectClick(checked ? "select" : "unselect");
        getModel().setWowItemsChecked(checked);
        getView().refreshSection(getModel(), getModel().getSelectAllSectionIndex());
        refreshCartSection(getModel().getWowSectionIndex());
        getView().setSelectAllChecked(getModel().isSelectedAll());

        final String url = checked ? getModel().getSelectItemUrl() : getModel().getUnselectItemUrl();

        if (StringUtil.isNotEmpty(url)) {
            paginationInteractor.selectItem(nextRequestId(), 0L, url,
                    getModel().getRequestParams().getAdditionalInfoPayloadWowNudge(getModel().getSelectedCartItemIds(), true),
                    loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.CHECK_ITEM_WARDROBE
                            : CartLoggingInteractor.TtiType.CHECK_ITEM), this);
        }
    }

    @Override
    public void onRequestError(@NonNull final String requestType, final int httpStatusCode, @Nullable final String throwableMessage) {
        loggingInteractor.trackRequestError(requestType, httpStatusCode, throwableMessage);
    }

    /**
     * Applies one item's check locally and redraws before the request, so the checkbox responds at
     * once. The request is skipped when the select or unselect URL is empty.
     */
    @Override
    public void onItemOptionChange(int sectionPosition, int itemPosition, boolean checked, @NonNull CartProductItem compositeItem) {
        getModel().setItemChecked(compositeItem, checked);
        getView().refreshSection(getModel(), getModel().getSelectAllSectionIndex());
        refreshCartSection(sectionPosition);
        getView().setSelectAllChecked(getModel().isSelectedAll());

        final String url = checked ? getModel().getSelectItemUrl() : getModel().getUnselectItemUrl();

        if (StringUtil.isNotEmpty(url)) {
            paginationInteractor.selectItem(nextRequestId(), compositeItem.vendorItemId, url,
                    getModel().getRequestParams().getAdditionalInfoPayload(compositeItem.cartItemId, compositeItem.vendorItemId, compositeItem.quantity,
                            getModel().getSelectedCartItemIds(), getModel().getPaymentType()),
                    loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.CHECK_ITEM_WARDROBE
                            : CartLoggingInteractor.TtiType.CHECK_ITEM), this);
        }
    }

    /**
     * Starts checkout for the selected items. With nothing selected, only the select-items message
     * is shown. A logged-out user is sent to login instead.
     */
    public void proceedCheckout(final boolean isEdit) {
        if (getModel().getSelectedItemCount() <= 0) {
            getView().showSelectItemsMessage();
            return;
        }

        if (deviceUser.isLoggedIn()) {
            final InterstitialLandingHelper interstitialLandingHelper = InterstitialLandingHelper.INSTANCE;
            final boolean hasReminder = interstitialLandingHelper.isReminderEnabled();
            final boolean hasInterstitialLanding = interstitialLandingHelper.isInterstitialLandingEnabled();
            // The reminder flag is inverted into the payload, so the payload's second value is
            // true when reminders are off.
            final RequestPaginationParams.CheckoutPayload landingInfoPayload = new RequestPaginationParams.CheckoutPayload(
                    getModel().getSelectedCartItemIds(), !hasReminder, getModel().getPaymentType());

            // When the interstitial landing is on, validation goes to the no-reminder URL from the
            // cart page's API info. That URL is null while no page is loaded. Otherwise the
            // standard validation runs. Both are timed as FETCH_ORDER.
            if (hasInterstitialLanding) {
                final CartPageVO cartPageVO = getModel().getCartPage();
                final String validItemWithoutReminderUrl = cartPageVO != null ? cartPageVO.getApiInfo().validItemWithoutReminderUrl : null;

                paginationInteractor.validateCartWithoutReminder(loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.FETCH_ORDER_WARDROBE
                                : CartLoggingInteractor.TtiType.FETCH_ORDER), isEdit, landingInfoPayload, this,
                        validItemWithoutReminderUrl);
            } else {
                paginationInteractor.validateCart(loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.FETCH_ORDER_WARDROBE
                                : CartLoggingInteractor.TtiType.FETCH_ORDER), isEdit, landingInfoPayload, this);
            }
        } else {
            final CartIntentData intentData = getModel().getIntentData();
            getView().openLogin(intentData.referrer, "cart");
        }
    }

    /**
     * Reloads the first page only when showLoading is true.
     */
    public void refreshIfNeeded(final boolean showLoading) {
        if (showLoading) {
            onDeliveryInfoClick();
        }
    }

    /**
     * Resets the retry count to zero, the only state this method touches.
     */
    private void resetPageNumber() {
        getModel().setRetryCount(0);
    }

    /**
     * Unlike updateCartTitleBar, this leaves the title bar alone when there is no title bar URL.
     * Past the guard, the first argument is always true.
     */
    public void updateTitleBar() {
        if (StringUtil.isEmpty(getModel().getTitleBarUrl())) {
            return;
        }

        boolean hasValidItem = getModel().getOrderableItemCount() > 0;
        getView().setTitleBarState(StringUtil.isNotEmpty(getModel().getTitleBarUrl()), hasValidItem);
    }

    /**
     * Fetches the carousel for the carousel section's items. It runs when an ad carousel was shown
     * or the carousel config is enabled, there is a carousel URL, and that section has at least
     * one item.
     */
    private void loadCarouselItems() {
        if (!adCarouselShown && !getModel().getCarouselConfig().isCarouselEnabled()) {
            return;
        }

        String url = getModel().getCarouselUrl();
        if (StringUtil.isEmpty(url)) {
            return;
        }

        int sectionPosition = getModel().getCarouselSectionIndex();
        List<CartProductItem> cartProductItems = getModel().getProductItemsInSection(sectionPosition);
        if (CollectionUtil.isNotEmpty(cartProductItems)) {
            carouselInteractor.fetchCarousel(url, cartProductItems, this);
        }
    }

    /**
     * Turns on loading, posts a loyalty.refresh.optional web event and refetches planned delivery
     * dates with a PDD_TIMEOUT timer. If the cart item is still in the model, it logs the timeout
     * with its vendor item id and quantity.
     */
    @Override
    public void onItemDelete(long vendorItemId, long cartItemId) {
        getView().setLoading(true);
        final WebEvent webEvent = new WebEvent("loyalty.refresh.optional",
                null, System.currentTimeMillis());
        WebEventManager.getInstance().post(webEvent);

        paginationInteractor.fetchPlannedDeliveryDates(nextRequestId(), getModel().getPddUrl(),
                getModel().getPddPayload(),
                loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.PDD_TIMEOUT_WARDROBE
                        : CartLoggingInteractor.TtiType.PDD_TIMEOUT), this);

        CartProductItem cartProductItem = getModel().findItemByCartItemId(cartItemId);
        if (cartProductItem != null) {
            loggingInteractor.trackPddTimeout(cartProductItem.vendorItemId, cartProductItem.quantity);
        }
    }

    /**
     * Redraws just the row of the cart item. An id not found in the model is ignored.
     */
    @Override
    public void onItemRefreshRequested(long vendorItemId, long cartItemId) {
        CartProductItem cartProductItem = getModel().findItemByCartItemId(cartItemId);
        if (cartProductItem == null) {
            return;
        }
        getView().refreshItem(getModel(), cartProductItem.sectionIndex, cartProductItem.itemIndex);
    }

    /**
     * Redraws the list and sets the cart count, passing the same item count for both arguments.
     */
    @Override
    public void redrawCart() {
        getView().notifyDataChanged(getModel());
        getView().setCartCount(getModel().getCartItemCount(), getModel().getCartItemCount());
    }

    /**
     * Cancels all outstanding interactor work and the survey request, releases the countdown, then
     * lets each listener clean up.
     */
    @Override
    public void onDestroy() {
        paginationInteractor.cancelAll();
        adFeedbackInteractor.cancel();
        countdownHelper.release();
        for (CartLifeCycleListener listener : lifeCycleListeners) {
            listener.onDestroy();
        }
    }

    @Override
    public void onSellerClick(@Nullable final String targetUrl) {
        getView().openUrl(targetUrl);
        loggingInteractor.trackCashbackLinkClick(getModel().getSummarySection(), CartLoggingInteractor.CashBackNudgeInSummaryType.SUMMARY_SECTION);
    }

    public void updateNavigationBar() {
        getView().refreshNavigationBar();
    }

    public void dismissCartLoading() {
        loggingInteractor.trackLoadingDismiss();
    }

    @Override
    public void onItemCheckChanged(final int sectionPosition, final int itemPosition, @NonNull final CartProductItem cartProductItem, final boolean checked) {
        loggingInteractor.trackItemCheck(cartProductItem);
        getView().showItemOptions(sectionPosition, itemPosition, cartProductItem, checked);
    }

    /**
     * Pauses the countdown, notifies listeners, then sets the lifecycle state to 17 for onStop to
     * read.
     */
    @Override
    public void onPause() {
        countdownHelper.pause();
        for (CartLifeCycleListener listener : lifeCycleListeners) {
            listener.onPause();
        }
        getModel().setLifeCycleState(17);
    }

    /**
     * Logs the stop with the orderable count and notifies listeners. leaveCart runs only when the
     * model says the user is leaving and has not moved to a URL. Finally the lifecycle state is
     * reset.
     */
    @Override
    public void onStop() {
        loggingInteractor.trackStop(getModel().getOrderableItemCount());
        for (CartLifeCycleListener listener : lifeCycleListeners) {
            listener.onStop();
        }
        if (!getModel().isMovedToUrl() && getModel().isLeaving()) {
            leaveCart();
        }
        getModel().resetLifeCycleState();
    }

    /**
     * Resumes the countdown and refreshes the title bar before notifying listeners and resetting
     * the lifecycle state.
     */
    @Override
    public void onResume() {
        countdownHelper.resume();
        updateCartTitleBar();

        for (CartLifeCycleListener listener : lifeCycleListeners) {
            listener.onResume();
        }
        getModel().resetLifeCycleState();
    }

    @Override
    public void onCreate() {
        loggingInteractor.trackCreate();
        for (CartLifeCycleListener listener : lifeCycleListeners) {
            listener.onCreate();
        }
    }

    /**
     * After the base detach, the saved page view id is overwritten with an empty string, and
     * logging and survey requests are cancelled.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        CartSharedPref.savePvid("");
        loggingInteractor.cancel();
        adFeedbackInteractor.cancel();
    }

    /**
     * Passes the popup, which may be null, to the view.
     */
    public void showBuyLaterPopup(final boolean show, @Nullable final CartBuyLaterListPopup buyLaterPopup) {
        getView().setBuyLaterPopup(buyLaterPopup);
    }

    /**
     * Lets the interactor interpret a raw JSON response with this presenter as callback, and
     * returns whatever it reports.
     */
    public boolean handleJsonResponse(final JsonResponse jsonResponse) {
        return paginationInteractor.handleResponse(jsonResponse, this);
    }

    private void dismissToolTips() {
        getView().hideWowNudge();
    }

    /**
     * Shows the bottom floating tooltip if the model has one. The wow nudge reappears in floating
     * form only when present and not dismissed.
     */
    private void showFloatingTooltips() {
        if (getModel().hasToolTip(CartToolTipVO.CartToolTipType.BOTTOM_FLOATING_TOOLTIP)) {
            getView().showFloatingToolTip();
        }

        if (getModel().hasToolTip(CartToolTipVO.CartToolTipType.WOW_SIGNUP_NUDGE) && !cartDataStore.isWowNudgeDismissed()) {
            getView().showWowNudgeFloating();
        }
    }

    private void hideFloatingTooltips() {
        if (getModel().hasToolTip(CartToolTipVO.CartToolTipType.BOTTOM_FLOATING_TOOLTIP)) {
            getView().hideFloatingToolTip();
        }

        // The same-day nudge is hidden and also removed from the model, so later showToolTips
        // calls no longer pick it.
        if (getModel().hasToolTip(CartToolTipVO.CartToolTipType.SAME_DAY_DELIVERY_NUDGE)) {
            getView().hideFloatingToolTip();
            getModel().removeToolTip(CartToolTipVO.CartToolTipType.SAME_DAY_DELIVERY_NUDGE);
        }

        if (getModel().hasToolTip(CartToolTipVO.CartToolTipType.WOW_SIGNUP_NUDGE) && !cartDataStore.isWowNudgeDismissed()) {
            getView().hideWowNudgeFloating();
        }
    }

    /**
     * Before deleting, it checks the selection. With none selected it shows the must-select-one
     * alert. Otherwise visible picks the delete-all text, and false formats the count into the
     * selected text, for example 3 selected items gives the selected string with 3.
     */
    @Override
    public void onLoadingChanged(boolean visible) {
        int selectedItemCount = getModel().getSelectedItemCount();
        if (selectedItemCount <= 0) {
            getView().showAlertDialog(CartUtil.getString(com.telvilia.mobile.domain.cart.R.string.cart_purchase_selecting_one_and_over), null);
        } else {
            String text = visible ? CartUtil.getString(com.telvilia.mobile.domain.cart.R.string.cart_delete_popup_all)
                    : CartUtil.formatString(com.telvilia.mobile.domain.cart.R.string.cart_delete_popup_selected, Integer.valueOf(selectedItemCount));
            getView().showDeleteConfirm(text);
        }
    }

    /**
     * Clears the request, refetches the first page and logs a delete with false. onItemUpdated
     * logs the same event with true.
     */
    @Override
    public void onItemsSwapped(long requestId, long itemId) {
        pendingRequestIds.remove(requestId);
        onDeliveryInfoClick();
        loggingInteractor.trackItemDelete(false, itemId);
    }

    @Override
    public void onCheckoutStarted(long requestId) {
        pendingRequestIds.remove(requestId);
    }

    @Override
    public void onRequestFinished(long requestId) {
        pendingRequestIds.remove(requestId);
    }

    @Override
    public void onSecondaryRequestFinished(long requestId) {
        pendingRequestIds.remove(requestId);
    }

    @Override
    public void onInfoViewed() {
        loggingInteractor.trackInfoView();
    }

    @Override
    public void onViewShown() {
    }

    /**
     * Applies a fresh total summary, the same way as the other summary callbacks, then redraws. A
     * null summary returns early, so the success runnable never runs. When it is given and the
     * summary is non-null, it runs last, after the summary is logged.
     */
    @Override
    public void onTotalSummaryLoaded(final long requestId, @Nullable final CartTotalSummary totalSummary, @Nullable final Runnable onSuccessRunnable) {
        pendingRequestIds.remove(requestId);

        final CartTotalSummary rdata = totalSummary;
        if (rdata == null) {
            return;
        }

        getView().setLoading(false);
        getModel().setTotalSummary(rdata);

        updateSummarySection();

        if (StringUtil.isEmpty(getModel().getNextPageUrl())) {
            getModel().addLastPageSections();
        }

        renderSummarySection();
        getView().refreshSections(-2, 0, 0);
        getView().notifyDataChanged(getModel());
        loggingInteractor.trackTotalSummary(getModel().getTotalProductPrice(), getModel().getDiscountPrice(), getModel().getShippingFee(),
                getModel().getCouponDiscountPrice(), getModel().getCashbackAmount(), getModel().getInstantDiscountPrice(),
                getModel().getFinalPrice(), getModel().getSummaryTrackingCode(), getModel().getSummaryTrackingData());

        if (onSuccessRunnable != null) {
            onSuccessRunnable.run();
        }
    }

    /**
     * Passes the summary section to the view and syncs the pop-out's expanded state with it.
     */
    private void updateSummarySection() {
        getView().setSummarySection(getModel().getSummarySection());
        updateCashbackNudge();
    }

    /**
     * Keeps the pop-out in step with the section's isExpandedCashBackNudgeInSummaryPopOut flag.
     * With no section, nothing changes.
     */
    private void updateCashbackNudge() {
        SummarySection result = getModel().getSummarySection();
        if (result == null) {
            return;
        }

        if (result.isExpandedCashBackNudgeInSummaryPopOut) {
            getView().expandCashbackPopOut();
        } else {
            getView().collapseCashbackPopOut();
        }
    }

    /**
     * Runs when the first page's summary arrives. The main TTI finishes first, whether or not a
     * summary came back.
     */
    @Override
    public void onSummaryRefreshed(final long requestId, @Nullable final CartTotalSummary totalSummary,
                                   final boolean enabled, final boolean ttiEnabled) {
        loggingInteractor.finishTti(wardrobeMode ? CartLoggingInteractor.TtiType.MAIN_WARDROBE
                : CartLoggingInteractor.TtiType.MAIN);

        pendingRequestIds.remove(requestId);

        final CartTotalSummary rdata = totalSummary;
        if (rdata != null) {
            getModel().setTotalSummary(rdata);

            updateSummarySection();
            loggingInteractor.trackSummaryServerTime(rdata.serverProcessingTime);

            // Here the last-page sections are added unconditionally, while the other summary paths
            // first check for an empty next-page URL.
            getModel().addLastPageSections();

            renderSummarySection();
            getView().notifyDataChanged(getModel());
            loggingInteractor.trackTotalSummary(getModel().getTotalProductPrice(), getModel().getDiscountPrice(), getModel().getShippingFee(),
                    getModel().getCouponDiscountPrice(), getModel().getCashbackAmount(), getModel().getInstantDiscountPrice(),
                    getModel().getFinalPrice(), getModel().getSummaryTrackingCode(), getModel().getSummaryTrackingData());
        }

        // Once the page is marked loaded, the follow-up requests go out. These are the carousel,
        // the additional summary (only when no next page remains), item states for the whole cart,
        // supplement data and bundle info.
        getModel().markPageLoaded();

        loadCarouselItems();
        if (StringUtil.isEmpty(getModel().getNextPageUrl())) {
            requestAdditionalSummary();
        }
        requestAdditionalInfoWithPayloads(getModel().getRequestParams().getRestockStatePayload(), getModel().getRequestParams().getSubstituteStatePayload(),
                getModel().getRequestParams().getAdditionalInfoPayload(getModel().getSelectedCartItemIds()));
        requestSupplementInfo();
        requestBundleInfo();
        // With ttiEnabled and at least one selected item, checkout starts by itself as if the user
        // had pressed it, not in edit mode.
        if (ttiEnabled && getModel().getSelectedItemCount() > 0) {
            proceedCheckout(false);
        }
    }

    /**
     * Stores a newly loaded first page. The page view id is saved only when the page carries one.
     * With orderable items, the total summary is requested next. Otherwise the supplement is
     * fetched and the main TTI ends here, since no summary will finish it.
     */
    @Override
    public void onCartLoaded(@NonNull final CartPageVO cartPageVO, final long id, final boolean focusItem,
                             final boolean showEntryAnimation, final boolean includeAddress) {
        if (cartPageVO.getPvid() != null) {
            CartSharedPref.savePvid(cartPageVO.getPvid());
        }
        getModel().setCartPage(cartPageVO, countdownHelper);
        loggingInteractor.trackServerTime(cartPageVO.serverProcessingTime);
        if (getModel().getOrderableItemCount() > 0) {
            requestTotalSummary(showEntryAnimation, includeAddress);
        } else {
            requestSupplementInfo();
            loggingInteractor.finishTti(wardrobeMode ? CartLoggingInteractor.TtiType.MAIN_WARDROBE
                    : CartLoggingInteractor.TtiType.MAIN);
        }
        // The page is rendered only with a view attached, passing the page's focused item id and
        // focusItem as the highlight flag.
        if (isViewAttached()) {
            renderCartState(id, cartPageVO.getFocusedCartItemId(), focusItem);
        }
        // The carousel flag is refreshed from each first page before tooltips, the title bar, tab
        // visibility, the select-all box and the top banner are updated.
        adCarouselShown = cartPageVO.hasAdCarousel();
        showToolTips();
        updateTitleBar();
        if (wardrobeMode) {
            getView().setTabVisible(false);
        } else {
            getView().setTabVisible(getModel().isTabEnabled());
        }
        getView().setSelectAllChecked(getModel().isSelectedAll());
        getView().showTopBanner(getModel().getTopBanner());
    }

    /**
     * Appends a later page. Fresh payload objects go to appendPage along with the current
     * selection, and the restock, substitute and additional-info payloads are then sent in an
     * item-states request.
     */
    @Override
    public void onNextPageLoaded(@NonNull final CartPageVO cartPageVO) {
        RequestPaginationParams.PddRequestPayload pddPayload = new RequestPaginationParams.PddRequestPayload();
        RequestPaginationParams.RestockStatePayload restockStatePayload = new RequestPaginationParams.RestockStatePayload();
        RequestPaginationParams.SubstituteStatePayload substituteStatePayload = new RequestPaginationParams.SubstituteStatePayload();
        RequestPaginationParams.AdditionalInfoPayload additionalInfoPayload = new RequestPaginationParams.AdditionalInfoPayload(
                getModel().getSelectedCartItemIds());
        getModel().appendPage(cartPageVO, countdownHelper, pddPayload, restockStatePayload, substituteStatePayload, additionalInfoPayload);
        requestPageWithPayloads(restockStatePayload, substituteStatePayload, additionalInfoPayload);
        getView().setLoading(false);
        // The last page has been reached
        if (StringUtil.isEmpty(getModel().getNextPageUrl())) {
            requestAdditionalSummary();
            // On the last page, select-all is turned on when nothing is left unselected and
            // something is selectable. An all-unselectable cart therefore keeps the box unchecked.
            if (getModel().getUnselectedItemCount() == 0 && getModel().hasSelectableItems()) {
                getModel().setSelectedAll(true);
                getView().setSelectAllChecked(true);
            }
            getView().setLoadMoreVisible(false);
            getModel().markPageLoaded();
            loadCarouselItems();
        }
        getView().notifyDataChanged(getModel());
    }

    /**
     * Stores the deal list, its next URL and next page type, redraws, and retries the carousel,
     * which depends on section contents.
     */
    @Override
    public void onDealListLoaded(@NonNull final DealListVO dealListVO) {
        getModel().setDealListNextUrl(dealListVO.getNextUrl());
        getModel().setDealList(dealListVO);
        getModel().setDealListNextPageType(dealListVO.getNextPageDataType());
        getView().notifyDataChanged(getModel());
        loadCarouselItems();
    }

    /**
     * Hides any error view and shows loading before a reset fetch with no focused item. withTti
     * false means the interactor receives true.
     */
    public void reloadFromTop() {
        getView().hideErrorView();
        getView().setLoading(true);
        loadCart(true, 0L, false);
    }

    /**
     * Does nothing once the next-page URL is empty, so repeated scroll triggers after the last
     * page cost nothing.
     */
    public void loadNextPage() {
        if (StringUtil.isNotEmpty(getModel().getNextPageUrl())) {
            paginationInteractor.fetchNextPage(getModel().getNextPageUrl(), this, getModel().getPageOffset(), getModel().getCartViewType());
        }
    }

    /**
     * Moves one item from buy-later into the cart with a new request id. The payload carries the
     * current selection, a one-element set holding that item's cart item id, and the product id.
     * Without a move URL nothing is sent.
     */
    @Override
    public void onQuantityChange(@NonNull final CartProductItem cartProductItem,
                                 final int event, @Nullable final String productId) {
        final String url = getModel().getBuyLaterMoveUrl();
        if (StringUtil.isNotEmpty(url)) {
            Set<Long> movedCartItemIds = new HashSet<>();

            movedCartItemIds.add(cartProductItem.cartItemId);
            RequestPaginationParams.BuyLaterMoveToCartPayload payload = new RequestPaginationParams.BuyLaterMoveToCartPayload(
                    getModel().getSelectedCartItemIds(), movedCartItemIds, productId);
            paginationInteractor.moveToCartFromBuyLater(nextRequestId(), url, cartProductItem, productId, payload, this);
        }
    }

    /**
     * Stores the promotion messages, including null, but redraws only for a non-empty map.
     */
    @Override
    public void onPromotionMessages(long requestId, @Nullable Map<String, PromotionMessageSection> promotions) {
        pendingRequestIds.remove(requestId);
        getModel().setPromotionMessages(promotions);
        if (CollectionUtil.isNotEmptyMap(promotions)) {
            getView().notifyDataChanged(getModel());
        }
    }

    /**
     * Applies a combined benefit response. A null body only clears the request. Each part present
     * (reward cash, selection, badge, same-day info) updates its own state, and the list is
     * redrawn once at the end.
     */
    @Override
    public void onBenefitLoaded(final long requestId, @Nullable final CartAllBenefitDTO cartAllBenefitDTO) {
        pendingRequestIds.remove(requestId);
        if (cartAllBenefitDTO == null) {
            return;
        }

        PromotionMessageSection rewardCash = cartAllBenefitDTO.getRewardCash();
        if (rewardCash != null) {
            // Reward cash replaces the whole promotion map with a single "REWARD_CASH" entry.
            Map<String, PromotionMessageSection> promotions = new HashMap<>();
            promotions.put("REWARD_CASH", rewardCash);
            getModel().setPromotionMessages(promotions);
        }

        CartSelectStatusDTO selectStatus = cartAllBenefitDTO.getSelectStatus();
        if (selectStatus != null) {
            getModel().setSelectedItems(selectStatus.getSelectedCartItemIds(), selectStatus.getSelectedVendorItemIds());
            getModel().setSelectedAll(selectStatus.isSelectedAll());
            getView().setSelectAllChecked(selectStatus.isSelectedAll());

            getView().refreshSection(getModel(), getModel().getSelectAllSectionIndex());
        }

        // Benefit tracking is sent only while tracking has not been marked sent, inside
        // CartUtil.runSafely.
        if (!loggingInteractor.isTrackingSent()) {
            CartUtil.runSafely(error -> logBenefitTracking(cartAllBenefitDTO, error));
        }

        CartAdditionalInfo couponBadge = cartAllBenefitDTO.getCouponBadge();
        if (couponBadge != null) {
            getModel().setCouponBadge(couponBadge);
            getModel().updateCouponBadgeItems(couponBadge);
            loggingInteractor.trackCouponBadge(getModel().getCouponCount(), getModel().getCouponDiscount(), "paging");
        }

        CartAdditionalLandingInfo landingInfo = cartAllBenefitDTO.getSameDay();
        if (landingInfo != null) {
            getModel().setLandingInfo(landingInfo);
            // New same-day info shows the regular tooltips only when the wow signup nudge is not
            // displayed, so the nudge takes priority.
            if (!showWowSignupNudge()) {
                showToolTips();
            }
        }

        getView().notifyDataChanged(getModel());
    }

    @Override
    public void onBenefitApplied(final long requestId, @Nullable final CartBenefitVO benefitVO) {
        pendingRequestIds.remove(requestId);
        if (benefitVO != null) {
            getModel().setBenefit(benefitVO);
            renderSummarySection();
            getView().refreshSection(getModel(), getModel().getCouponSectionIndex());
            getView().refreshSection(getModel(), getModel().getSummarySectionIndex());
            getView().refreshSection(getModel(), getModel().getBenefitSectionIndex());
            requestAdditionalInfo();
        }
    }

    /**
     * Stores the landing info, including null, then picks the wow nudge if it can be shown,
     * otherwise the regular tooltips. A null landing shows neither.
     */
    @Override
    public void onLandingInfoLoaded(final long requestId, @Nullable final CartAdditionalLandingInfo additionalLanding) {
        getModel().setLandingInfo(additionalLanding);
        if (additionalLanding == null) {
            return;
        }

        if (showWowSignupNudge()) {
            return;
        }

        showToolTips();
    }

    /**
     * Returns true only when it has shown the nudge. If the tooltip is missing or dismissed, the
     * nudge is hidden and false is returned, so callers fall back to showToolTips.
     */
    private boolean showWowSignupNudge() {
        if (!getModel().hasToolTip(CartToolTipVO.CartToolTipType.WOW_SIGNUP_NUDGE) || cartDataStore.isWowNudgeDismissed()) {
            getView().hideWowNudge();
            return false;
        }

        CartToolTipVO wowNudgeTooltipVO = getModel().getToolTip(CartToolTipVO.CartToolTipType.WOW_SIGNUP_NUDGE);
        getView().setWowNudgeToolTip(wowNudgeTooltipVO);
        getView().showWowNudge();
        if (wowNudgeTooltipVO.getMetadata() != null) {
            ComponentLogFacade.logImpression(wowNudgeTooltipVO.getMetadata().getLogging());
        }

        return true;
    }

    /**
     * Shows at most one tooltip, in priority order: bottom floating tooltip, then the same-day
     * nudge, otherwise hides the tooltip. The same-day nudge is logged and auto-hidden after its
     * metadata duration when that is above zero, else after 3500. A duration of 0 therefore gives
     * 3500.
     */
    private void showToolTips() {
        if (getModel().hasToolTip(CartToolTipVO.CartToolTipType.BOTTOM_FLOATING_TOOLTIP)) {
            CartToolTipVO toolTipVO = getModel().getToolTip(CartToolTipVO.CartToolTipType.BOTTOM_FLOATING_TOOLTIP);
            showToolTip(toolTipVO);
        } else if (getModel().hasToolTip(CartToolTipVO.CartToolTipType.SAME_DAY_DELIVERY_NUDGE)) {
            CartToolTipVO nudgeTooltipVO = getModel().getToolTip(CartToolTipVO.CartToolTipType.SAME_DAY_DELIVERY_NUDGE);
            if (showToolTip(nudgeTooltipVO)) {
                loggingInteractor.trackSameDayNudge();
                CartToolTipVO.MetaDataVO metaData = nudgeTooltipVO.getMetadata();
                if (metaData != null && metaData.getDisplayDuration() > 0L) {
                    getView().hideToolTipDelayed(metaData.getDisplayDuration());
                } else {
                    getView().hideToolTipDelayed(3500L);
                }
            }
        } else {
            getView().hideToolTip();
        }
    }

    /**
     * Fading duration and tint are applied whenever metadata exists, even if nothing is then
     * shown. It returns true only when messages are present and the tooltip was displayed.
     */
    private boolean showToolTip(final CartToolTipVO toolTipVO) {
        if (toolTipVO != null) {
            final List<TextAttributeVO> toolTipMessages = toolTipVO.getDescriptions();

            CartToolTipVO.MetaDataVO metaData = toolTipVO.getMetadata();
            if (metaData != null) {
                getView().setToolTipFadingDuration(metaData.getFadingDuration());
                getView().setToolTipTintColor(metaData.getTintColor());
            }

            if (toolTipMessages != null) {
                getView().setToolTipMessages(toolTipMessages);
                getView().showToolTip();
                return true;
            }
        }

        return false;
    }

    /**
     * Clears loading and updates planned delivery dates and bundle delivery through the countdown
     * helper. Remote-area info is stored only for a hard delivery region. The list is redrawn even
     * when the data is null.
     */
    @Override
    public void onPddLoaded(long requestId, @Nullable final CartPddVO pddData) {
        pendingRequestIds.remove(requestId);
        getView().setLoading(false);
        if (pddData != null) {
            getModel().updatePlannedDeliveryDates(pddData.getPlannedDeliveryDateMap(),
                    pddData.getBundleDeliveryMap(), countdownHelper);
            if (pddData.hardDeliveryRegion) {
                getModel().setRemoteAreaInfo(pddData.remoteAreaInfoSection);
            }
        }
        getView().notifyDataChanged(getModel());
    }

    /**
     * Replaces the selection with the supplement's lists and refreshes the select-all row.
     * Tracking is sent only if not yet sent. A null body leaves everything as it was.
     */
    @Override
    public void onSupplementLoaded(long requestId, @Nullable final CartSupplementVO supplementInfo) {
        pendingRequestIds.remove(requestId);
        if (supplementInfo == null) {
            return;
        }

        getModel().setSelectedItems(supplementInfo.getSelectedCartItemIdList(), supplementInfo.getSelectedVendorItemIdList());
        getModel().setSelectedAll(supplementInfo.isSelectedAll());
        getView().setSelectAllChecked(getModel().isSelectedAll());
        getView().refreshSection(getModel(), getModel().getSelectAllSectionIndex());
        if (!loggingInteractor.isTrackingSent()) {
            CartUtil.runSafely(error -> logSupplementTracking(supplementInfo, error));
        }
    }

    /**
     * Syncs the select-all checkbox with the model.
     */
    public void updateCheckoutEnabled() {
        getView().setSelectAllChecked(getModel().isSelectedAll());
    }

    /**
     * Logs the cashback nudge's logging when a summary section with cashback data exists.
     */
    private void logCashbackNudge() {
        SummarySection summarySection = getModel().getSummarySection();
        if (summarySection == null) {
            return;
        }

        WowSignUpNudgeWithCashBackVO cashbackNudge = summarySection.wowAdditionalCashback;
        if (cashbackNudge == null) {
            return;
        }

        loggingInteractor.trackLogging(cashbackNudge.getLogging());
    }

    /**
     * Flips the pop-out expansion flag stored on the summary section, syncs the view and logs the
     * toggle. Without cashback data it does nothing.
     */
    public void togglePopOutCashback() {
        SummarySection result = getModel().getSummarySection();
        if (result == null || result.wowAdditionalCashback == null) {
            return;
        }

        result.isExpandedCashBackNudgeInSummaryPopOut = !result.isExpandedCashBackNudgeInSummaryPopOut;
        updateCashbackNudge();
        loggingInteractor.trackCashbackToggle(result, CartLoggingInteractor.CashBackNudgeInSummaryType.POP_OUT);
    }

    public void showCashbackPopOutLink(@Nullable String targetUrl) {
        getView().openUrl(targetUrl);
        loggingInteractor.trackCashbackLinkClick(getModel().getSummarySection(), CartLoggingInteractor.CashBackNudgeInSummaryType.POP_OUT);
    }

    /**
     * Makes the same single view call as updateNavigationBar.
     */
    public void gw() {
        getView().refreshNavigationBar();
    }

    /**
     * Applies a quantity-change result. Loading is cleared before the null check, so the spinner
     * goes away even for an empty body. The cart quantity, summary and badge update only when
     * present, with one redraw if any changed.
     */
    @Override
    public void onMergeQuantityChanged(long requestId, @Nullable CartMergeQuantityDTO mergeQuantityResult) {
        pendingRequestIds.remove(requestId);
        getView().setLoading(false);
        if (mergeQuantityResult == null) {
            return;
        }

        boolean dataLoaded = false;

        if (mergeQuantityResult.getCartQuantity() != null) {
            getModel().setCartQuantity(mergeQuantityResult.getCartQuantity());
            dataLoaded = true;
        }

        CartTotalSummary total = mergeQuantityResult.getTotalSummary();
        if (total != null) {
            getView().setLoading(false);
            getModel().setTotalSummary(total);

            updateSummarySection();

            if (StringUtil.isEmpty(getModel().getNextPageUrl())) {
                getModel().addLastPageSections();
            }

            renderSummarySection();
            getView().refreshSections(-2, 0, 0);

            loggingInteractor.trackTotalSummary(getModel().getTotalProductPrice(), getModel().getDiscountPrice(), getModel().getShippingFee(),
                    getModel().getCouponDiscountPrice(), getModel().getCashbackAmount(), getModel().getInstantDiscountPrice(),
                    getModel().getFinalPrice(), getModel().getSummaryTrackingCode(), getModel().getSummaryTrackingData());
            dataLoaded = true;
        }

        if (mergeQuantityResult.getCouponBadge() != null) {
            getModel().setCouponBadge(mergeQuantityResult.getCouponBadge());
            dataLoaded = true;
        }

        // With the new badge layout on, the summary coupon badge is overwritten with this result's
        // badge, even when that badge is null.
        if (getModel().isNewCouponBadgeEnabled()) {
            getModel().setSummaryCouponBadge(mergeQuantityResult.getCouponBadge());
        }

        if (dataLoaded) {
            getView().notifyDataChanged(getModel());
        }

        if (mergeQuantityResult.getPopupData() != null) {
            getView().showSystemAlert(mergeQuantityResult.getPopupData(), getSystemAlertProcessor());
        }

        loggingInteractor.trackQuantityChange(true);

        loggingInteractor.trackBenefitAmounts(getModel().getSelectedCouponCount(), getModel().getSelectedCouponAmount());
    }

    /**
     * Changes an old-style coupon. A coupon without benefitId is ignored. Otherwise the summary
     * goes into loading and the stored benefit is reset before the request.
     */
    @Override
    public void onOldCouponChange(int sectionPosition, int itemPosition, @NonNull CartCouponItemOld couponItem, boolean checked) {
        if (couponItem.benefitId == null) {
            return;
        }

        refreshCartSection(sectionPosition);
        getModel().resetBenefit();

        // Checking refetches all benefits for the current selection. Unchecking fetches the single
        // benefit by its id with the flag true, while onTabSelected passes false.
        if (checked) {
            paginationInteractor.fetchAllBenefits(nextRequestId(), getModel().getRequestParams().getCouponRequestPayload(getModel().getSelectedCartItemIds(), getModel().getPaymentType()),
                    loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.FETCH_BENEFIT_WARDROBE
                            : CartLoggingInteractor.TtiType.FETCH_BENEFIT), this);
        } else {
            paginationInteractor.fetchBenefit(nextRequestId(), true, couponItem.benefitId, getModel().getRequestParams().getCouponRequestPayload(getModel().getPaymentType()),
                    loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.FETCH_BENEFIT_WARDROBE
                            : CartLoggingInteractor.TtiType.FETCH_BENEFIT), this);
        }
    }

    @Override
    public void onToastMessage(final String toastMessage) {
        loggingInteractor.trackToast(toastMessage);
    }

    /**
     * Refreshes the header, then shows the loading state if no page is stored yet, or renders the
     * stored page without focusing any item.
     */
    protected void renderCartOrEmpty() {
        getView().updateHeader();

        if (getModel().getCartPage() == null) {
            getView().setLoading(true);
            showLoadingState();
        } else {
            renderCartState(0L, 0L, false);
        }
    }

    /**
     * Draws either the cart or an empty state. The count uses the total and the valid item count.
     * itemId picks a row to scroll to when found, and showLoading then highlights it. The id
     * argument is not read.
     */
    private void renderCartState(long id, long itemId, boolean showLoading) {
        getView().setCartCount(getModel().getCartItemCount(), getModel().getValidItemCount());
        if (getModel().getOrderableItemCount() > 0) {
            // Load-more is shown only while a next-page URL exists.
            final boolean isClearCartEnabled = StringUtil.isNotEmpty(getModel().getNextPageUrl());
            getView().setLoadMoreVisible(isClearCartEnabled);
            getView().renderCart(getModel());

            CartProductItem cartProductItem = getModel().findItemByCartItemId(itemId);
            if (cartProductItem != null) {
                getView().scrollToPosition(cartProductItem.sectionIndex, cartProductItem.itemIndex);
                if (showLoading) {
                    getView().highlightFocusedItem();
                }
            }
            getView().hideErrorView();
        } else {
            getView().setLoadMoreVisible(false);
            // The empty-cart landing, with title and link, is used in wardrobe mode or when the
            // model has one. Otherwise the plain empty cart is shown. Both receive the login
            // state.
            if (wardrobeMode || getModel().hasEmptyCartLanding()) {
                getView().showEmptyCartLanding(wardrobeMode, deviceUser.isLoggedIn(), getModel().getEmptyCartTitle(), getModel().getEmptyCartLink());
            } else {
                getView().showEmptyCart(deviceUser.isLoggedIn());
            }
        }

        // Loading is cleared in both branches, so renderCartOrEmpty's loading state always ends
        // once a page renders.
        getView().setLoading(false);
    }

    /**
     * Ends the summary loading look and sets the checkout button title and subtitle, using the
     * wardrobe subtitle in wardrobe mode. Bottom messages are replaced only when non-empty, so an
     * empty list keeps the old ones.
     */
    private void renderSummarySection() {
        getView().setSummaryLoading(false);
        if (wardrobeMode) {
            getView().setCheckoutButton(getModel().getCheckoutButtonTitle(), getModel().getWardrobeCheckoutButtonSubtitle());
        } else {
            getView().setCheckoutButton(getModel().getCheckoutButtonTitle(), getModel().getCheckoutButtonSubtitle());
        }
        List<TextAttributeVO> bottomMessages = getModel().getBottomMessages();
        if (CollectionUtil.isNotEmpty(bottomMessages)) {
            getView().setBottomMessages(bottomMessages);
        }
    }

    /**
     * Counterpart of renderSummarySection. It shows the summary spinner and blanks the checkout
     * button with nulls until a summary is rendered again.
     */
    private void showLoadingState() {
        getView().setSummaryLoading(true);
        getView().setCheckoutButton(null, null);
    }

    /**
     * Requests the total summary for the current selection. The payload's second value is always
     * true and its third comes from hasShippingAddress. The logging interactor is passed itself
     * rather than a TTI timer.
     */
    private void requestTotalSummary(final boolean showEntryAnimation, final boolean includeAddress) {
        final RequestPaginationParams.TotalSummaryPayload payload = new RequestPaginationParams.TotalSummaryPayload(
                getModel().getSelectedCartItemIds(),
                true, getModel().hasShippingAddress(), getModel().getPaymentType());
        paginationInteractor.fetchTotalSummary(nextRequestId(), getModel().getTotalSummaryUrl(), showEntryAnimation, payload, loggingInteractor,
                this, includeAddress);
    }

    /**
     * Takes the next counter value and records it as pending before it is sent. The first call
     * returns 0 and leaves {0} pending, the next returns 1.
     */
    private long nextRequestId() {
        long requestId = requestIdCounter.getAndIncrement();
        pendingRequestIds.add(requestId);
        return requestId;
    }

    /**
     * Fetches supplement data for the current selection and payment type, timed as SUPPLEMENT.
     */
    private void requestSupplementInfo() {
        final RequestPaginationParams.SupplementPayload payload = new RequestPaginationParams.SupplementPayload(
                getModel().getSelectedCartItemIds(), getModel().getPaymentType());
        paginationInteractor.fetchSupplement(nextRequestId(), payload, loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.SUPPLEMENT_WARDROBE
                : CartLoggingInteractor.TtiType.SUPPLEMENT), this);
    }

    /**
     * Sends one item-states request carrying the page's restock, substitute and additional-info
     * payloads under a new id.
     */
    private void requestPageWithPayloads(@Nullable final RequestPaginationParams.RestockStatePayload restockStatePayload,
                                         @Nullable final RequestPaginationParams.SubstituteStatePayload substituteStatePayload,
                                         @Nullable final RequestPaginationParams.AdditionalInfoPayload additionalInfoPayload) {
        paginationInteractor.fetchItemStates(nextRequestId(), getModel().getItemStatesUrl(), getModel().getAdditionalInfoUrl(),
                restockStatePayload, substituteStatePayload, additionalInfoPayload, loggingInteractor, this);
    }

    /**
     * Same request shape as requestPageWithPayloads. It is used for the whole cart's payloads
     * after a summary refresh or item removal.
     */
    private void requestAdditionalInfoWithPayloads(@Nullable final RequestPaginationParams.RestockStatePayload restockStatePayload,
                                                   @Nullable final RequestPaginationParams.SubstituteStatePayload substituteStatePayload,
                                                   @Nullable final RequestPaginationParams.AdditionalInfoPayload additionalInfoPayload) {
        paginationInteractor.fetchItemStates(nextRequestId(), getModel().getItemStatesUrl(), getModel().getAdditionalInfoUrl(),
                restockStatePayload, substituteStatePayload, additionalInfoPayload, loggingInteractor, this);
    }

    /**
     * Refetches additional info for the current selection, as after a benefit is applied.
     */
    private void requestAdditionalInfo() {
        paginationInteractor.fetchAdditionalInfo(nextRequestId(), getModel().getAdditionalInfoUrl(),
                getModel().getRequestParams().getAdditionalInfoPayload(getModel().getSelectedCartItemIds()), this);
    }

    /**
     * Requests the additional summary for the selection. Callers send it only once no next page
     * remains.
     */
    private void requestAdditionalSummary() {
        final RequestPaginationParams.AdditionalSummaryPayload payload = new RequestPaginationParams.AdditionalSummaryPayload(
                getModel().getSelectedCartItemIds());
        paginationInteractor.fetchAdditionalSummary(nextRequestId(), getModel().getAdditionalSummaryUrl(), payload, this);
    }

    /**
     * If the cart item is gone from the model, a placeholder with -1 cart item id, vendor item id
     * and quantity is used. The request still goes out with the current selection and payment
     * type.
     */
    private void requestAdditionalInfoForItem(long itemId, long cartItemId) {
        final CartProductItem cartProductItem = getModel().findItemByCartItemId(cartItemId);

        final CartProductItem product;
        if (cartProductItem == null) {
            product = new CartProductItem();
            product.cartItemId = -1L;
            product.vendorItemId = -1L;
            product.quantity = -1;
        } else {
            product = cartProductItem;
        }

        final RequestPaginationParams.AdditionalInfoPayload additionalInfoPayload = getModel().getRequestParams().getAdditionalInfoPayload(product.cartItemId,
                product.vendorItemId, product.quantity, getModel().getSelectedCartItemIds(), getModel().getPaymentType());
        paginationInteractor.fetchAdditionalInfo(nextRequestId(), getModel().getAdditionalInfoUrl(), additionalInfoPayload, this);
    }

    /**
     * Called as the post-summary follow-up from onItemUpdated. Only cartItemId affects the
     * request.
     */
    private void retryAdditionalInfo(final long itemId, final long cartItemId) {
        requestAdditionalInfoForItem(itemId, cartItemId);
    }

    /**
     * Sends the benefit's tracking with the intent's tracking source and the session id, but only
     * when the benefit carries logging. It is declared to throw so it can run inside
     * CartUtil.runSafely.
     */
    private void logBenefitTracking(final CartAllBenefitDTO couponBenefitDTO, final String uuid) throws Exception {
        if (couponBenefitDTO.getLogging() != null) {
            loggingInteractor.sendTracking(couponBenefitDTO.getLogging().getTracking(), getModel().getIntentData().trackingSource,
                    getModel().getSessionId());
        }
    }

    /**
     * Sends each event model from the validation result through FluentLogger. A null list sends
     * nothing.
     */
    private void logValidationEvents(@NonNull ValidateCartVO rdata) {
        List<EventModel> eventModels = rdata.loggings;
        if (eventModels == null) {
            return;
        }

        for (EventModel eventModel : eventModels) {
            FluentLogger.getInstance().log(eventModel).send();
        }
    }

    /**
     * With showEntryAnimation only the checkout TTI is logged. Otherwise the full checkout event
     * is logged from the model's selection and prices with a zero second amount, followed by a
     * coupon badge log tagged "checkout".
     */
    private void logCheckoutRequest(final boolean showEntryAnimation, final boolean success) {
        if (showEntryAnimation) {
            loggingInteractor.trackCheckoutTti(success);
        } else {
            loggingInteractor.trackCheckout(getModel().getSelectedCartItemIds(), getModel().getSelectedVendorItemIds(),
                    getModel().getTotalOrderPrice(), 0L, success, getModel().getTotalProductPrice(),
                    getModel().getDiscountPrice(), getModel().getShippingFee(), getModel().getSelectedItemCount(),
                    getModel().getCouponDiscountPrice(), getModel().getCashbackAmount(), getModel().getInstantDiscountPrice(),
                    getModel().getFinalPrice(), false, false, "", "", getModel().getPaymentType(),
                    wardrobeMode);
            loggingInteractor.trackCouponBadge(getModel().getCouponCount(), getModel().getCouponDiscount(), "checkout");
        }
    }

    /**
     * Sends the supplement's tracking with the intent's tracking source and the session id.
     */
    private void logSupplementTracking(final CartSupplementVO supplementInfo, final String uuid) throws Exception {
        loggingInteractor.sendTracking(supplementInfo.getTracking(), getModel().getIntentData().trackingSource, getModel().getSessionId());
    }

    /**
     * Logs the move with the "cart_buy_later" tag and the user id from the device user module.
     */
    public void logBuyLaterMove(@NonNull final CartProductItem product, @NonNull final String deeplink) {
        loggingInteractor.trackBuyLaterMove(product, "cart_buy_later", deeplink, ModuleManager.get(CommonModule.DEVICE_USER).getUserId());
    }

    /**
     * Routes a buy-later move into onBuyLaterMoved with a zero vendor item id and no product. That
     * skips pending-id removal and move logging, leaving only the reload branch. A null body does
     * nothing.
     */
    public void moveBuyLaterToCart(@Nullable final CartBuyLaterDTO rdata, final boolean isCartDataPresent, @Nullable final String landingUrl, final boolean isOrderItemExist) {
        if (rdata == null) {
            return;
        }

        onBuyLaterMoved(0L, rdata, null, isCartDataPresent, true, landingUrl, isOrderItemExist);
    }

    /**
     * Fetches bundle info under a new request id.
     */
    private void requestBundleInfo() {
        paginationInteractor.fetchBundleInfo(nextRequestId(), getModel().getBundleInfoUrl(), this);
    }

    @Override
    public void onBuyLaterMoved(final long vendorItemId, @Nullable final CartBuyLaterDTO rdata,
                                @Nullable final CartProductItem cartProductItem, final boolean isCartDataPresent, final boolean isBottomSheetOnDisappearCompleted,
                                final String landingUrl, final boolean isOrderItemExist) {
        // Pending-id removal and move logging happen only when a product is given.
        if (cartProductItem != null) {
            pendingRequestIds.remove(vendorItemId);
            logBuyLaterMove(cartProductItem, landingUrl);
        }
        // With cart data present, the list jumps to the top when an order item exists, and the
        // first page is refetched.
        if (isCartDataPresent) {
            if (isOrderItemExist) {
                getView().scrollToPosition(0, 0);
            }
            onDeliveryInfoClick();
        }
    }

    /**
     * Clears the request and refetches item states for the whole cart.
     */
    @Override
    public void onItemRemoved(long vendorItemId) {
        pendingRequestIds.remove(vendorItemId);
        requestAdditionalInfoWithPayloads(getModel().getRequestParams().getRestockStatePayload(), getModel().getRequestParams().getSubstituteStatePayload(),
                getModel().getRequestParams().getAdditionalInfoPayload(getModel().getSelectedCartItemIds()));
    }

    /**
     * Routes a checkout validation result. A non-null body logs its events and a successful
     * checkout first. The first matching destination then wins: wow signup URL, interstitial
     * landing, POST landing, scheme URL, checkout with cart item ids, then the regional or RDS
     * popup for group id with code RET31413.
     */
    @Override
    public void onCartValidated(@NonNull JsonValidateCartDTO jsonResponse, boolean ttiEnabled) {
        final ValidateCartVO rdata = jsonResponse.getRdata();
        if (rdata != null) {
            logValidationEvents(rdata);

            // TTI
            logCheckoutRequest(ttiEnabled, true);
        }

        if (rdata != null && StringUtil.isNotEmpty(rdata.getWowSighUpUrl())) {
            getView().openUrl(rdata.getWowSighUpUrl());
            return;
        }

        if (rdata != null && rdata.getRecommendationInfo() != null) {
            InterstitialLandingInfo info = rdata.getRecommendationInfo();
            getView().showInterstitialLanding(info, getModel().getInterstitialSource());
            return;
        }

        if (rdata != null && StringUtil.isNotEmpty(rdata.getLandingUrl())) {
            getView().postUrl(rdata.getLandingUrl(), rdata.getPostData());
            return;
        }

        if (rdata != null && StringUtil.isNotEmpty(rdata.getSchemeUrl())) {
            getView().openUrl(rdata.getSchemeUrl());
            return;
        }

        if (rdata != null && StringUtil.isNotEmpty(rdata.getRequestUrl()) && rdata.getCartItemIds() != null) {
            getView().openCheckout(rdata.getRequestUrl(), rdata.getCartItemIds(), getModel().getIntentData().checkoutSource, rdata.isDirectUrl());
            return;
        }

        if (rdata != null && StringUtil.isNotEmpty(rdata.getGroupId()) && "RET31413".equals(jsonResponse.getrCode())) {
            if (rdata.getRDSPopup() != null) {
                getView().showRdsPopup(rdata);
            } else {
                getView().showRegionalPopup(rdata);
            }
            return;
        }

        // TTI
        logCheckoutRequest(ttiEnabled, false);

        final String rCode = jsonResponse.getrCode();
        final String rMessage = jsonResponse.getrMessage();

        // If showValidateError fully handled the result, nothing more happens. With a message left
        // over, the RET31414 fallback runs.
        if (showValidateError(rdata, rCode, rMessage)) {
            return;
        }

        if (StringUtil.isNotEmpty(rMessage)) {
            handleRet31414Fallback(rdata, rCode);
            return;
        }

        if (rdata != null) {
            // A non-null body that reaches here is reported as an unhandled result. The report
            // uses the validation API path plus the campaign query, a wardrobe-specific function
            // name, and the code and message.
            final String api = "/api/cart/v2/validItems" + CampaignLogHelper.getCampaignQuery(false, true);
            final String function = wardrobeMode ? "wardrobeCheckoutValidationFail" : "checkoutValidationFail";
            MalfunctionManager.report("CART", function, MalfunctionReasonType.Native.of("unhandledRData"),
                    "validateCartVO nonNull but still show error toast, rCode=" + jsonResponse.getrCode() + ",rMessage="
                            + rMessage, api);
        }
    }

    /**
     * Shows the error for a failed validation and reports whether it was fully handled. A popup in
     * the body wins and returns true. An empty message shows the default error and returns false.
     * Three codes show the message with a jump to the item and return true. Any other message is
     * shown and returns false.
     */
    private boolean showValidateError(@Nullable final ValidateCartVO rdata,
                                      @NonNull final String rCode, @Nullable final String rMessage) {
        if (rdata != null && rdata.getPopupData() != null) {
            getView().showValidationPopup(rdata.getPopupData(), getSystemAlertProcessor(), dismissed -> handleRet31414Popup(rCode, rdata, dismissed));
            return true;
        }

        // The empty message returns false, so onCartValidated skips the RET31414 fallback and goes
        // on to the malfunction report when a body exists.
        if (rMessage == null || StringUtil.isEmpty(rMessage)) {
            getView().showAlertDialog(CartUtil.getString(R.string.cart_popup_default_error), null);
            return false;
        }

        if ("RET31419".equals(rCode) || "RET31417".equals(rCode) || "RET31415".equals(rCode)) {
            // Move to the item in question after the message is closed
            getView().showAlertDialog(rMessage, () -> handleCartItemError(rdata));
            return true;
        }

        getView().showAlertDialog(rMessage, null);
        return false;
    }

    /**
     * For RET31414 it scrolls to the unorderable section when there is one. Otherwise it reloads
     * the cart focused on the body's vendor item, showing loading first. Other codes are ignored.
     */
    private void handleRet31414Fallback(@Nullable final ValidateCartVO rdata, @NonNull final String rCode) {
        if ("RET31414".equals(rCode)) {
            if (getModel().hasUnorderableSection()) {
                getView().scrollToPosition(getModel().getUnorderableSectionIndex(), 0);
            } else {
                if (rdata != null) {
                    getView().setLoading(true);
                    loadCart(false, rdata.getVendorItemId(), true);
                }
            }
        }
    }

    /**
     * Runs when the validation popup closes. rdata is non-null here because the popup is only
     * shown for a non-null body. For RET31414 it scrolls to the item, or reloads focused on its
     * vendor item when the item is not in the model.
     */
    private void handleRet31414Popup(final String rCode, final ValidateCartVO rdata, final DialogInterface dismissed) {
        if ("RET31414".equals(rCode)) {
            final CartProductItem item = getModel().findItemByCartItemId(rdata.getCartItemId());
            if (item != null) {
                getView().scrollToPosition(item.sectionIndex, item.itemIndex);
            } else {
                loadCart(false, rdata.getVendorItemId(), true);
            }
        }
    }

    /**
     * Scrolls to the item named by the validation result. A missing body or a cart item id of zero
     * or below does nothing. An item not in the model causes a reload focused on its vendor item.
     */
    private void handleCartItemError(final ValidateCartVO rdata) {
        if (rdata == null || rdata.getCartItemId() <= 0L) {
            return;
        }

        final CartProductItem item = getModel().findItemByCartItemId(rdata.getCartItemId());
        if (item != null) {
            getView().scrollToPosition(item.sectionIndex, item.itemIndex);
        } else {
            loadCart(false, rdata.getVendorItemId(), true);
        }
    }

    /**
     * Runs after an item delete. If the page reports the max item count was exceeded, it reloads
     * the first page. Otherwise it removes the item locally, then either shows the empty state or
     * requests a new summary and redraws.
     */
    @Override
    public void onItemUpdated(long requestId, int sectionPosition, int itemPosition,
                              boolean isOrderable, long itemId, long cartItemId) {
        pendingRequestIds.remove(requestId);

        CartPageVO cartPageVO = getModel().getCartPage();
        if (cartPageVO != null && cartPageVO.hasExceedMaxItemCount()) {
            onDeliveryInfoClick();
        } else {
            getModel().applyItemDeletion(itemId, cartItemId, isOrderable);
            getView().setCartCount(getModel().getCartItemCount(), getModel().getValidItemCount());
            if (getModel().getOrderableItemCount() <= 0) {
                if (wardrobeMode || getModel().hasEmptyCartLanding()) {
                    getView().showEmptyCartLanding(wardrobeMode, deviceUser.isLoggedIn(), getModel().getEmptyCartTitle(), getModel().getEmptyCartLink());
                } else {
                    getView().showEmptyCart(deviceUser.isLoggedIn());
                }
            } else {
                if (isOrderable) {
                    // For an orderable item, additional info is refetched after the summary
                    // arrives. hasShippingAddress fills the enableTti argument here.
                    requestTotalSummaryThen(() -> retryAdditionalInfo(itemId, cartItemId), false, getModel().hasShippingAddress());
                } else {
                    requestTotalSummaryThen(null, false, getModel().hasShippingAddress());
                }

                getView().notifyDataChanged(getModel());
            }

            // showToolTips runs before dismissToolTips, which only hides the wow nudge, so other
            // tooltips stay visible.
            showToolTips();
            dismissToolTips();
            updateCartTitleBar();
        }
        // The delete is logged with true on both the reload and the local path, and in wardrobe
        // mode a cart.refresh web event is posted.
        loggingInteractor.trackItemDelete(true, itemId);

        if (wardrobeMode) {
            WebEvent event = new WebEvent("cart.refresh", null, System.currentTimeMillis());
            WebEventManager.getInstance().post(event);
        }
    }

    /**
     * Requests the total summary with an optional runnable and a TOTAL_SUMMARY timer. The payload
     * is the selection, the two flags in their given order and the payment type.
     */
    private void requestTotalSummaryThen(@Nullable final Runnable onSuccessRunnable, final boolean showEntryAnimation, final boolean enableTti) {
        final RequestPaginationParams.TotalSummaryPayload payload = new RequestPaginationParams.TotalSummaryPayload(
                getModel().getSelectedCartItemIds(), showEntryAnimation, enableTti, getModel().getPaymentType());
        paginationInteractor.fetchTotalSummaryWithCallback(nextRequestId(), getModel().getTotalSummaryUrl(), payload,
                loggingInteractor.startTti(wardrobeMode ? CartLoggingInteractor.TtiType.TOTAL_SUMMARY_WARDROBE
                        : CartLoggingInteractor.TtiType.TOTAL_SUMMARY), onSuccessRunnable, this);
    }

    @Override
    public void onCartCleared(boolean isSuccess) {
        // On success only the checkout TTI is logged with false. On failure a checkout event with
        // empty lists and zero amounts is logged, plus a zero "checkout" coupon badge. The popup
        // is dismissed either way.
        if (isSuccess) {
            loggingInteractor.trackCheckoutTti(false);
        } else {
            loggingInteractor.trackCheckout(new ArrayList<>(), new ArrayList<>(), 0L, 0L, false,
                    0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, false,
                    false, "", "", getModel().getPaymentType(), wardrobeMode);
            loggingInteractor.trackCouponBadge(0L, 0L, "checkout");
        }
        getView().dismissPopup();
    }

    /**
     * Shows the survey only when both the module entity and the sponsored properties are non-null,
     * with the entity list turned into carousel items.
     */
    private void showAdFeedbackSurvey(final SurveyInfoModuleEntityVO moduleEntityVO,
                                      final SponsoredPropertiesVO sponsoredPropertiesVO, @Nullable final String id,
                                      @Nullable final String imageUrl, final List<CommonListEntity> sdpUriList) {
        if (moduleEntityVO != null && sponsoredPropertiesVO != null) {
            getView().showSurvey(
                    sponsoredPropertiesVO,
                    moduleEntityVO,
                    id,
                    imageUrl,
                    toAdFeedbackItems(sdpUriList));
        }
    }

    /**
     * Turns product entities into carousel items. A null list gives an empty list, and entities
     * that are not ProductVitaminEntity are skipped. A list of one product and one other entity
     * yields one item.
     */
    @NonNull
    private ArrayList<AdFeedbackCarouselItemVO> toAdFeedbackItems(@Nullable final List<CommonListEntity> entities) {
        final ArrayList<AdFeedbackCarouselItemVO> sdpUriList = new ArrayList<>();
        if (entities == null) {
            return sdpUriList;
        }
        for (final CommonListEntity entity : entities) {
            if (entity instanceof ProductVitaminEntity) {
                ProductVitaminEntity productEntity = (ProductVitaminEntity) entity;
                final DisplayItemData data = new DisplayItemData(productEntity.getDisplayItem());
                sdpUriList.add(new AdFeedbackCarouselItemVO(data.getId(), data.getProductId(), data.getVendorItemId(), data.getImageUrl(),
                        data.getTitle(), data.getPrice(), data.getLandingUrl()));
            }
        }
        return sdpUriList;
    }

    /**
     * Shows the survey spinner and calls cancel on the interactor before fetching. The new request
     * passes null for its four optional fields and this presenter as callback.
     */
    private void requestAdSurvey(SponsoredPropertiesVO sponsoredPropertiesVO, List<CommonListEntity> productEntities) {
        getView().showSurveyLoading();
        adFeedbackInteractor.cancel();
        adFeedbackInteractor.fetchSurveyInfo(sponsoredPropertiesVO, null, null, null, null, productEntities, this);
    }

    /**
     * URL-encodes a value as UTF-8. Any exception, including one raised for a null value, yields
     * an empty string, so onProductAction still builds its query.
     */
    @NonNull
    private String encodeUrlParam(@Nullable final String param) {
        try {
            return URLEncoder.encode(param, "UTF-8");
        } catch (final Exception e) {
            return "";
        }
    }

    /**
     * Creates the processor once and reuses it. Its getCartItemIds reads the model each time it is
     * called, so it always returns the selection at that moment rather than the one at creation.
     */
    @Nullable
    private SystemAlertButtonProcessor<CartSystemAlertButton> getSystemAlertProcessor() {
        if (systemAlertButtonProcessor == null) {
            systemAlertButtonProcessor = new CartSystemAlertButtonProcessor() {
                @NonNull
                @Override
                public Collection<Long> getCartItemIds() {
                    return getModel().getSelectedCartItemIds();
                }
            };
        }
        return systemAlertButtonProcessor;
    }
}
