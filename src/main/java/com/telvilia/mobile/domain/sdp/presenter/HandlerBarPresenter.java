/*
 * Runs the purchase bar of a product page. It loads option attributes and options, keeps track of
 * the selected option, and fetches delivery dates, quantity-based info, subscription promotions
 * and fraud limits through the interactor, whose results come back through this class's Callback
 * methods. The selected option is always read from the AttributeModel held by the instance's
 * SdpModel. Fetched delivery and quantity data are cached on the BrandOptionVO by quantity, so
 * repeat lookups skip the network. initViews wires bus subscriptions, updateView shows the bar,
 * and user actions read the selected option and post animation, navigation and log events on the
 * rx bus.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import android.os.Handler;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.dto.product.ProductDetailPageStyle;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubscriptionPromotionInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.model.HandleBarInteractor;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.presenter.viewmodel.AttributeModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.view.HandleBarView;
import com.telvilia.mobile.domain.sdp.vo.BrandAttributeContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.domain.sdp.vo.FdsLimitVO;
import com.telvilia.mobile.domain.sdp.vo.PdpQuantityBasedInfoList;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HandlerBarPresenter extends SdpPresenter<HandleBarView, SdpModel> implements HandleBarInteractor.Callback {

    /**
     * 1 makes updateView load base attributes, and 0 lets refreshAtfImage post image refreshes;
     * setEntryType must run before updateView for this to take effect.
     */
    private int entryType;
    private final HandleBarInteractor interactor;
    private final DeviceUser deviceUser;
    private final CartDataStore cartDataStore;
    /**
     * The most recent selected option that was not invalid; onVendorItemUpdate falls back to it
     * when the current selection turns invalid.
     */
    private BrandOptionVO lastValidOption;
    /**
     * Set by onVendorItemUpdate when attributes were reselected for lastValidOption;
     * refreshOnResume then re-requests options instead of only reloading the delivery date.
     */
    private boolean needsReselect;
    private AttributeModel attributeModel;

    public HandlerBarPresenter(int instanceNumber, HandleBarInteractor interactor, DeviceUser deviceUser,
                               CartDataStore cartDataStore) {
        super(instanceNumber);
        this.interactor = interactor;
        this.deviceUser = deviceUser;
        this.cartDataStore = cartDataStore;
        // Cached once here; refreshOnResume reads the same AttributeModel again through
        // model().getAttributeModel().
        this.attributeModel = model().getAttributeModel();
    }

    @Override
    protected SdpModel provideModel(int instanceNumber) {
        return InstanceManager.getModel(instanceNumber);
    }

    @Override
    protected void initViews() {
        // Only the fashion brand page style redraws options on base-attribute updates; other
        // styles never subscribe to that action.
        if (model().pageStyle == ProductDetailPageStyle.BRAND_SDP_FASHION) {
            subscribe(Action.BASE_ATTR_UPDATED, new ActionCallback<EmptyData>() {
                @Override
                public void onAction(final EmptyData data) {
                    updateOptionViews();
                }
            });
        }
        subscribe(Action.LOGIN_STATUS_UPDATED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(final EmptyData data) {
                onLoginStatusChanged();
            }
        });
        subscribe(Action.UPDATE_OOS_RESTOCK, new ActionCallback<String>() {
            @Override
            public void onAction(final String vendorItemId) {
                final BrandOptionVO option = getSelectedOption();
                // The restock flag is cleared only when the event's vendor item id matches the
                // current selection; the cleared value 0 is then pushed to the button style.
                if (option != null && vendorItemId.equals(option.getVendorItemId())) {
                    option.setOosRestock(0);
                    view().setButtonStyle(option.getOosRestock());
                }
            }
        });
        subscribe(Action.VENDOR_ITEM_UPDATED, new ActionCallback<VendorItemVO>() {
            @Override
            public void onAction(final VendorItemVO model) {
                // Any vendor item change re-fetches the promotion for whatever
                // selectedVendorItemId holds at that moment.
                loadSubscriptionPromotion();
            }
        });
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    @Override
    protected void updateView() {
        // Because show() runs after this block, a non-fashion page whose hideAddCart flag is set
        // is hidden, reset and dismissed, then shown again.
        if (model().pageStyle != ProductDetailPageStyle.BRAND_SDP_FASHION) {
            view().hide();
            view().reset();
            view().dismiss2();
        }
        if (model().getMiscellaneous().hideAddCart) {
            view().show();
        }
        view().showTip(model().getMiscellaneous().addToCartLabel);
        view().showSubtitle(model().getMiscellaneous().directPurchaseLabel);
        // Only entry type 1 loads attributes here; other entry types leave the option lists as
        // they are.
        if (entryType == 1) {
            loadBaseAttributes();
        }
    }

    public void loadSubscriptionPromotion() {
        final String url = model().getApiUrlInfo2().getDetailSubscriptionPromotionUrl();
        final String vendorItemId = model().selectedVendorItemId;

        // Returns without a request when no vendor item is selected or no promotion URL exists;
        // otherwise the result arrives in onSubscriptionPromotion.
        if (StringUtil.isEmpty(vendorItemId) || StringUtil.isEmpty(url)) {
            return;
        }

        interactor.fetchSubscriptionPromotion(url, vendorItemId, this);
    }

    @Override
    public void onSubscriptionPromotion(final String vendorItemId, final SdpSubscriptionPromotionInfo info) {
        // The badge is updated for the requested vendor item in every case, but the view only
        // shows the promotion if that item is still selected, since the user may switch while the
        // request is in flight.
        info.setVendorItemId(vendorItemId);
        model().updatePromotionBadge(info);

        if (vendorItemId.equals(model().selectedVendorItemId)) {
            showSubscriptionPromotion(info);
        }
    }

    private void showSubscriptionPromotion(final SdpSubscriptionPromotionInfo info) {
        // Nothing is shown when the promotion flag is false, and subscriptions shown earlier are
        // not cleared here.
        if (info.isPromotionFlag()) {
            view().showSubscriptions(info.getSubscriptionPromotions());
        }
    }

    private void loadBaseAttributes() {
        // An initialized attribute model is redrawn from memory without a network request;
        // otherwise onBrandAttributes or onBrandAttributesFailed continues the flow.
        if (attributeModel.isInitialized()) {
            updateOptionViews();
        } else {
            final String url = model().getProductPage().getApiUrlInfoVO().getBaseAttributesUrl();
            interactor.fetchBrandAttributes(url, this);
        }
    }

    @Override
    public void onBrandAttributes(final BrandAttributeContainerEntity container) {
        attributeModel.applyContainer(container);
        updateOptionViews();
    }

    @Override
    public void onBrandAttributesFailed() {
        // On failure both attribute lists are hidden, yet updateOptionViews still runs so messages
        // and delivery placeholders appear and option requests are still attempted.
        attributeModel.firstAttributeList.setNeedHide(true);
        attributeModel.secondAttributeList.setNeedHide(true);
        updateOptionViews();
    }

    private void updateOptionViews() {
        // Draws the selected option name (when present), both attribute lists and the delivery
        // placeholders, then requests options for the first and then the second selected
        // attribute, cache first.
        final String message = attributeModel.getSelectedOptionName();
        if (StringUtil.isNotEmpty(message)) {
            view().showMessage(message);
        }
        view().showSelection(attributeModel.firstAttributeList, attributeModel.secondAttributeList, attributeModel.emptyMessage);
        view().showDeliveryInfo(attributeModel.loadingAttributeMessage, attributeModel.unavailableMessage,
                attributeModel.loadingImage);
        requestOptions(attributeModel.getFirstSelectedAttribute(), true);
        requestOptions(attributeModel.getSecondSelectedAttribute(), true);
    }

    private void requestOptions(final BrandOptionAttributeVO attribute, final boolean useCache) {
        // With useCache, options already collected are drawn at once and a complete result ends
        // here; otherwise, and always when useCache is false, the next page is fetched only while
        // hasMorePages is true.
        if (useCache) {
            final AttributeModel.OptionResult result = attributeModel.collectOptions(attribute);
            if (CollectionUtil.isNotEmpty(result.optionsByKey)) {
                applyOptionResult(result, attribute);
            }
            if (result.complete) {
                return;
            }
        }

        if (!attributeModel.hasMorePages(attribute)) {
            return;
        }

        final String url = attributeModel.buildAttributeUrl(attribute);
        interactor.fetchBrandOptions(url, attribute, this);
    }

    @Override
    public void onBrandOptions(final BrandOptionContainerEntity container, final BrandOptionAttributeVO attribute) {
        // Each page is merged by applyOptions, and while more pages remain requestOptions is
        // called without cache, so pages are fetched one after another until none are left.
        final AttributeModel.OptionResult result = attributeModel.applyOptions(attribute, container);
        if (CollectionUtil.isNotEmpty(result.optionsByKey)) {
            applyOptionResult(result, attribute);
        }
        if (attributeModel.hasMorePages(attribute)) {
            requestOptions(attribute, false);
        }
    }

    private void applyOptionResult(final AttributeModel.OptionResult result, final BrandOptionAttributeVO attribute) {
        // Results for an attribute that is no longer selected are dropped, since the user may have
        // picked another attribute while the page loaded.
        if (!attributeModel.isSelectedAttribute(attribute)) {
            return;
        }
        view().showOptionMap(result.attribute, result.optionsByKey);
        // When the result resolves a selected option, quantity info is loaded before the delivery
        // date, and the option is remembered as last valid unless it is invalid.
        if (result.selectedOption != null) {
            view().selectOption(result.selectedOption);
            loadQuantityBasedInfo();
            loadDeliveryDate();
            if (!result.selectedOption.isInvalid()) {
                lastValidOption = result.selectedOption;
            }
            refreshAtfImage(result.selectedOption.getAtfImageUrl());
        }
    }

    private void loadDeliveryDate() {
        final BrandOptionVO option = getSelectedOption();
        if (option == null || StringUtil.isEmpty(option.getDeliveryUrl())) {
            return;
        }
        // A quantity of zero or below falls back to 1, so a delivery date is always asked for at
        // least one item; e.g. quantity 0 gives a URL ending in "&quantity=1".
        int quantity = 1;
        if (option.getQuantity() > 0) {
            quantity = option.getQuantity();
        }

        // Delivery dates are cached per quantity on the option; a hit is shown immediately and no
        // request is made.
        if (option.getDeliveryDateInfo(quantity) != null) {
            showDeliveryInfo(option);
            return;
        }

        final String url = option.getDeliveryUrl() + "&quantity=" + quantity;
        interactor.fetchDeliveryDate(url, option, quantity, HandlerBarPresenter.this);
    }

    @Override
    public void onDeliveryDate(final DeliveryDateInfo info, final BrandOptionVO option, final int quantity) {
        // A response for a different vendor item than the option it was requested for is ignored.
        if (!option.getVendorItemId().equals(info.getVendorItemId())) {
            return;
        }
        // The info is stored under the quantity the server reports (1 if it reports none) and
        // shown only when that equals the requested quantity; e.g. asked for 3 but answered for 2,
        // it is cached under 2 and not displayed.
        int adjusted = 1;
        if (info.getQuantity() > 0) {
            adjusted = info.getQuantity();
        }
        option.addDeliveryDateInfo(adjusted, info);
        if (adjusted != quantity) {
            return;
        }
        showDeliveryInfo(option);
    }

    private boolean isCurrentOption(final BrandOptionVO option) {
        final BrandOptionVO selected = getSelectedOption();
        // Options are compared by vendor item id, not by reference, so a different object for the
        // selected item still counts as current.
        return selected != null && option.getVendorItemId().equals(selected.getVendorItemId());
    }

    private void loadQuantityBasedInfo() {
        final BrandOptionVO option = getSelectedOption();
        if (option == null) {
            return;
        }
        int quantity = option.getQuantity();
        // No request for a non-positive quantity or one outside the option's valid range.
        if (quantity <= 0 || !option.isValidQuantity(quantity)) {
            return;
        }

        if (option.getQuantityBasedInfo(quantity) == null) {
            // When the current quantity has no info, fetching starts at the first quantity after
            // the highest one already cached at or below it.
            requestQuantityBasedInfo(nextUnfetchedQuantity(quantity, option), option);
            return;
        }

        // prefetch ahead of the current quantity
        quantity += model().defaultLimit / 2;
        // E.g. quantity 4 and defaultLimit 10 checks quantity 9; if it is missing,
        // nextUnfetchedQuantity walks down from 9 and the request starts just above the highest
        // cached quantity.
        if (option.getQuantityBasedInfo(quantity) == null) {
            requestQuantityBasedInfo(nextUnfetchedQuantity(quantity, option), option);
        }
    }

    private void requestQuantityBasedInfo(final int quantity, final BrandOptionVO option) {
        if (StringUtil.isEmpty(option.getQuantityBasedInfoUrl())) {
            return;
        }
        // No request when nothing remains in stock or the option's quantity is below 1.
        if (option.getRemainCount() < 1 || option.getQuantity() < 1) {
            return;
        }
        // The remain count is appended straight after the stored URL, followed by the quantity the
        // fetch starts from.
        final String url = option.getQuantityBasedInfoUrl() + option.getRemainCount() + "&quantity=" + quantity;
        interactor.fetchQuantityBasedInfo(url, option, this);
    }

    @Override
    public void onQuantityBasedInfo(final PdpQuantityBasedInfoList quantityList, final BrandOptionVO option) {
        // defaultLimit only grows, taking the size of any larger response, so later prefetches
        // look further ahead by half of it.
        if (quantityList.getQuantityBasedInfos().size() > model().defaultLimit) {
            model().defaultLimit = quantityList.getQuantityBasedInfos().size();
        }
        // The info is cached on the option even when it is no longer selected; only the view
        // update is limited to the current option.
        option.addQuantityBasedInfos(quantityList.getQuantityBasedInfos());
        if (!isCurrentOption(option)) {
            return;
        }
        view().disableOption(option);
        int quantity = option.getQuantity();
        // If the current quantity still has no info after merging, for example because the user
        // kept increasing it, another request continues from the first gap.
        if (option.getQuantityBasedInfo(quantity) == null) {
            requestQuantityBasedInfo(nextUnfetchedQuantity(quantity, option), option);
        }
    }

    // walks down to the highest quantity that already has info and returns the one after it
    private int nextUnfetchedQuantity(int start, final BrandOptionVO option) {
        // E.g. cached quantities 1 to 5 and start 9: the loop stops at 5 and 6 is returned; with
        // nothing cached it stops at 0 and 1 is returned.
        while (start > 0 && option.getQuantityBasedInfo(start) == null) {
            start--;
        }
        return start + 1;
    }

    public void addToCart() {
        final BrandOptionVO option = getSelectedOption();
        if (option == null) {
            return;
        }
        // The cart animation starts before the request; onCartAdded completes it and onCartFailed
        // cancels it.
        rxBus.post(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, CartAnimationDialog.CartAnimAction.START);

        // The cart path is built from the initial product id, while the chosen option travels in
        // the "options" parameter.
        final String path = String.format("/v3/cart/products/%s/add", model().getInitialProductId());
        final List<Map.Entry<String, String>> params = buildAddCartParams(option);
        interactor.addToCart(path, params, this);

        // The click is logged as soon as the request is issued, without waiting for its outcome.
        rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_ADD_CART);
    }

    public void addSubscriptionToCart() {
        rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_ADD_SUBS_CART);
    }

    @Override
    public void onCartAdded(final CartResponseDTO response) {
        // The returned session id, the cart badge count and the cart-updated flag are stored
        // before the animation is completed.
        cartDataStore.setSid(response.getSid());
        BadgeSharedPref.setCartCount(response.getCartItemCount());
        cartDataStore.setCartUpdated(true);
        rxBus.post(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, CartAnimationDialog.CartAnimAction.COMPLETE);
    }

    @Override
    public void onCartFailed() {
        rxBus.post(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, CartAnimationDialog.CartAnimAction.CANCEL);
    }

    public void startCheckout() {
        // Checkout always goes through the fraud-limit check, which decides whether goToCheckout
        // runs.
        checkFraudLimit();
    }

    private void checkFraudLimit() {
        // Guests, users without a member serial, and pages without a limit-check URL go straight
        // to checkout.
        if (!deviceUser.isLoggedIn()
                || StringUtil.isEmpty(deviceUser.getMemberSrl())
                || StringUtil.isEmpty(model().getApiUrlInfo2().getFraudDetectorLimitCheckUrl())) {
            goToCheckout();
            return;
        }
        // The bar stays expanded while the check runs and onFdsLimit or onFdsLimitFailed collapses
        // it; with no selected option it returns expanded and sends no request.
        view().setExpanded(true);
        if (attributeModel.getSelectedOption() == null) {
            return;
        }

        // The selected quantity is appended directly after the limit-check URL, followed by the
        // member serial parameter.
        final String url = model().getApiUrlInfo2().getFraudDetectorLimitCheckUrl() + attributeModel.getSelectedOption().getQuantity()
                + "&memberSrl=" + deviceUser.getMemberSrl();
        interactor.fetchFdsLimit(url, this);
    }

    @Override
    public void onFdsLimit(final FdsLimitVO fdsLimit) {
        view().setExpanded(false);
        // Over the limit, a warning notice is shown and checkout does not start.
        if (fdsLimit.isOverLimit()) {
            view().showNotice(fdsLimit.getWarningMessage());
        } else {
            goToCheckout();
        }
    }

    @Override
    public void onFdsLimitFailed() {
        view().setExpanded(false);
        // A failed check does not block checkout.
        goToCheckout();
    }

    private void goToCheckout() {
        final BrandOptionVO option = getSelectedOption();
        if (option == null) {
            return;
        }
        // The option serial and quantity are joined with a colon, e.g. "123:2" for quantity 2.
        final String optionSrl = String.format("%s:%s", option.getOptionSrl(), option.getQuantity());
        final CheckOutUrlParamsDTO checkOutUrlParamsDTO = new CheckOutUrlParamsDTO(option.getCoupangSrl(), optionSrl, "",
                "", attributeModel.productId, model().initParams.searchKeyword, model().initParams.searchId);
        checkOutUrlParamsDTO.setRequestUrl(attributeModel.checkoutUrl);

        // The URL builder comes from the module manager; the URL it builds is handed to the view's
        // footer.
        final CheckOutUrlParamsBuilder urlParamsBuilder =
                ModuleManager.getModule(CommonModule.URL_PARAMS_BUILDER_FACTORY).create(CheckOutUrlParamsBuilder.class);
        urlParamsBuilder.setParams(checkOutUrlParamsDTO);
        urlParamsBuilder.setWebViewLogin(CommonABTest.isWebViewLoginEnabled());
        view().showFooter(urlParamsBuilder.build());

        rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_CHECK_OUT);
    }

    public void onVendorItemUpdate() {
        final BrandOptionVO option = getSelectedOption();
        // When the current option is invalid and a valid one was seen before, attributes are
        // reselected for that earlier option and needsReselect records it for refreshOnResume.
        if (lastValidOption != null && option != null && option.isInvalid()) {
            attributeModel.selectAttributesFor(lastValidOption);
            needsReselect = true;
        } else {
            needsReselect = false;
        }

        // If the last valid option is not the selected vendor item, a vendor item update is
        // started with it; otherwise the handle bar is closed.
        if (lastValidOption != null && !lastValidOption.getVendorItemId().equals(model().selectedVendorItemId)) {
            rxBus.post(getLogTag(), Action.START_VENDOR_ITEM_UPDATE, lastValidOption);
        } else {
            rxBus.post(getLogTag(), Action.CLOSE_PRODUCT_HANDLEBAR, "");
        }
    }

    public void updateInvalidMessage(final int state) {
        // The warning needs an initial product id and a non-negative state, and nothing is shown
        // when the built option URL is empty.
        if (!StringUtil.isEmpty(model().getInitialProductId()) && state >= 0) {
            final String invalidUrl = attributeModel.buildOptionUrl();
            if (StringUtil.isEmpty(invalidUrl)) {
                return;
            }
            view().showWarning(invalidUrl);
        }
    }

    public void onOptionSelected(final BrandOptionAttributeVO attribute) {
        attributeModel.selectAttribute(attribute);
        final BrandOptionVO option = getSelectedOption();
        // No option matching the chosen attributes shows an error with the options key; options
        // for the attribute are still requested and the click is still logged.
        if (option == null) {
            view().showError(attributeModel.buildOptionsKey());
        } else {
            // An already visited vendor item has its restock flag cleared before being drawn.
            if (model().visitedIds.contains(option.getVendorItemId())) {
                option.setOosRestock(0);
            }
            view().selectOption(option);
            loadDeliveryDate();
            if (!option.isInvalid()) {
                lastValidOption = option;
            }
            refreshAtfImage(option.getAtfImageUrl());
        }

        requestOptions(attribute, true);

        rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_OPTION_SELECTED);
    }

    public void onQuantityIncrease(final Handler handler) {
        changeQuantity(true, handler);
        // Both quantity handlers log the same quantity picker click event.
        rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.SDP_QUANTITY_PICKER_CLICK));
    }

    public void onQuantityDecrease(final Handler handler) {
        changeQuantity(false, handler);
        rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.SDP_QUANTITY_PICKER_CLICK));
    }

    private void changeQuantity(final boolean increase, final Handler handler) {
        final BrandOptionVO option = getSelectedOption();
        if (option == null) {
            return;
        }
        int quantity;
        if (increase) {
            quantity = option.getQuantity() + 1;
        } else {
            quantity = option.getQuantity() - 1;
        }
        // An out-of-range quantity is not stored; the view is given the rejected value through
        // selectOptionAt, e.g. decreasing from 1 to 0 when 0 is not valid keeps quantity 1.
        if (!option.isValidQuantity(quantity)) {
            view().selectOptionAt(option, quantity);
            return;
        }
        option.setQuantity(quantity);
        view().highlightOption(option);
        // Cached quantity info updates the view at once, and a cached delivery date is shown and
        // ends the method without any request.
        if (option.getQuantityBasedInfo(quantity) != null) {
            view().disableOption(option);
        }
        if (option.getDeliveryDateInfo(quantity) != null) {
            showDeliveryInfo(option);
            return;
        }

        // Quantity info is fetched right away, while the delivery date request is delayed below.
        loadQuantityBasedInfo();
        // debounce the delivery date request while the quantity keeps changing
        handler.removeCallbacks(quantityUpdateTask);
        // Each change within 500 ms drops the pending task and reschedules it, so only the last of
        // a quick run of taps triggers loadDeliveryDate, which reads the option's quantity when it
        // runs.
        handler.postDelayed(quantityUpdateTask, 500);
    }

    /**
     * A single shared Runnable instance lets removeCallbacks find and cancel the one posted
     * earlier.
     */
    private final Runnable quantityUpdateTask = new Runnable() {
        @Override
        public void run() {
            loadDeliveryDate();
        }
    };

    private void showDeliveryInfo(final BrandOptionVO option) {
        // Delivery info for an option that is no longer selected is not drawn.
        if (!isCurrentOption(option)) {
            return;
        }

        view().deselectOption(option);
        final ResourceInfoVO resource = getDeliveryBadge(option);
        if (resource != null) {
            // The first argument is true when no stock remains for the option.
            view().setIcon(option.getRemainCount() <= 0, resource);
        }
    }

    private ResourceInfoVO getDeliveryBadge(final BrandOptionVO option) {
        // The badge comes from the delivery date info for the current quantity (1 when none is
        // set), then from the option itself; null leaves the icon unchanged.
        final int quantity = option.getQuantity() > 0 ? option.getQuantity() : 1;
        final DeliveryDateInfo dateInfo = option.getDeliveryDateInfo(quantity);
        if (dateInfo != null && dateInfo.getDeliveryBadge() != null) {
            return dateInfo.getDeliveryBadge();
        }
        if (option.getDeliveryBadge() != null) {
            return option.getDeliveryBadge();
        }
        return null;
    }

    public void onLoginStatusChanged() {
        // Cached options are cleared on every login change, but the delivery date is reloaded only
        // while the bar is showing.
        attributeModel.clearOptions();
        if (view().isShowing()) {
            loadDeliveryDate();
        }
    }

    public void refreshOnResume(final int state) {
        final AttributeModel model = model().getAttributeModel();
        final BrandOptionVO option = model.getSelectedOption();
        if (option == null) {
            return;
        }
        // Any quantity above 1 is reset to 1 on resume.
        if (option.getQuantity() > 1) {
            option.setQuantity(1);
        }
        // State 2 only re-enables the option; other states reselect it and either re-request
        // options after a fallback reselect or just reload the delivery date.
        if (state == 2) {
            view().enableOption(option);
        } else {
            view().selectOption(option);
            if (needsReselect) {
                view().showAttributes(model.getFirstSelectedAttribute(), model.getSecondSelectedAttribute());
                requestOptions(model.getFirstSelectedAttribute(), true);
                requestOptions(model.getSecondSelectedAttribute(), true);
            } else {
                loadDeliveryDate();
            }
        }
    }

    public void onCartCountUpdated() {
        rxBus.postEmpty(getLogTag(), Action.CART_COUNT_UPDATED);
    }

    private void refreshAtfImage(final String resId) {
        // Image refresh is posted only for entry type 0 and a non-empty resource id.
        if (entryType == 0 && StringUtil.isNotEmpty(resId)) {
            rxBus.post(getLogTag(), Action.REFRESH_ATF_IMAGE, resId);
        }
    }

    public void cancelRequests() {
        interactor.cancelRequest();
    }

    public BrandOptionVO getSelectedOption() {
        return attributeModel.getSelectedOption();
    }

    private List<Map.Entry<String, String>> buildAddCartParams(final BrandOptionVO option) {
        final InitParams initParams = model().initParams;
        final List<Map.Entry<String, String>> entries = new ArrayList<>();
        // Pairs with empty values are dropped by addParams, and the options value is
        // "vendorItemId:quantity".
        addParams(entries,
                "q", initParams.searchKeyword,
                "searchId", initParams.searchId,
                "sid", deviceUser.getSid(),
                "coupangSrl", model().getInitialProductId(),
                "type", "PRODUCT",
                "vendorItemPackageId", initParams.vendorItemPackageId,
                "options", String.format("%s:%s", option.getVendorItemId(), option.getQuantity()),
                TrackingKey.SDP_VISIT_KEY.getKey(), model().getTrackMeta().sdpVisitKey);

        // Click and landing tracking keys are added only when the visit came from a search, i.e. a
        // search id is present.
        if (StringUtil.isNotEmpty(initParams.searchId)) {
            addParams(entries,
                    TrackingKey.CLICK_PRODUCT_ID.getKey(), model().getInitialProductId(),
                    TrackingKey.CLICK_ITEM_ID.getKey(), initParams.itemId,
                    TrackingKey.LAND_PRODUCT_ID.getKey(), model().productId,
                    TrackingKey.CART_ITEM_ID.getKey(), option.getItemId());
        }
        return entries;
    }

    // values are key/value pairs; pairs with an empty value are skipped
    private void addParams(final List<Map.Entry<String, String>> params, final String... values) {
        // Values must come in key/value order with an even count; an odd count reads past the end
        // and throws ArrayIndexOutOfBoundsException. E.g. ("q", "", "type", "PRODUCT") adds only
        // type=PRODUCT.
        int index = 0;
        while (index < values.length) {
            final String key = values[index++];
            final String value = values[index++];
            if (StringUtil.isNotEmpty(value)) {
                params.add(new AbstractMap.SimpleEntry<String, String>(key, value));
            }
        }
    }

    public void requestOosRestock(boolean enableEmailAlert) {
        // Guests are sent to login instead; for a logged-in user, no selected option or an empty
        // restock URL does nothing.
        if (!deviceUser.isLoggedIn()) {
            rxBus.post(getLogTag(), Action.LOGIN, StringMap.EMPTY);
        } else if (getSelectedOption() != null) {
            final String url = getSelectedOption().getOosRestockUrl();
            if (StringUtil.isNotEmpty(url)) {
                // The notification flag is appended to the restock URL as true or false.
                rxBus.post(getLogTag(), Action.REQUEST_OOS_RESTOCK, url + "&enableNotification=" + enableEmailAlert);
                rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.OPTION_RESTOCK);
            }
        }
    }

    public void logOosRestockImpression() {
        rxBus.post(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.OPTION_RESTOCK);
    }

    public boolean usesFinalPrice() {
        // The final price is used when either the miscellaneous flag is set or the page has the
        // NORMAL_PRICE_VIEW_V3 entity type.
        return model().getMiscellaneous().useFinalPrice ||
                model().hasEntityType(ProductDetailEntityType.NORMAL_PRICE_VIEW_V3);
    }

}
