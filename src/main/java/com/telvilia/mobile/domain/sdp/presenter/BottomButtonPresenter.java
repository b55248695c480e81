/*
 * Drives the product page's bottom action bar. It listens for bus actions to choose which button
 * state the view shows, keeps the selected item's wish-list flag in step with the server, and
 * turns button taps into bus posts or gift-card checkout requests. Network work goes through the
 * interactor, which reports back through the Callback methods on this same object. Two flags
 * remember a favorite tap or gift-card checkout made while logged out, and the login-status
 * handler replays each one once. State is read from and written to the SdpModel looked up by
 * instance id, so a favorite status written here is seen by any other code that reads the same
 * model.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import android.text.SpannableString;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.dto.product.GiftCardCheckOutVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfig;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.model.BottomButtonInteractor;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.view.BottomButtonInterface;
import com.telvilia.mobile.domain.subscription.common.dto.SubscriptionBubbleMessageVO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BottomButtonPresenter extends SdpPresenter<BottomButtonInterface, SdpModel> implements BottomButtonInteractor.Callback {

    /**
     * Runs the wish-list, bubble-message and gift-card requests; results come back through
     * onWishChecked, onBubbleMessageLoaded, onGiftCardChecked and onError.
     */
    private final BottomButtonInteractor interactor;
    /**
     * Set when a favorite tap is blocked by login; the LOGIN_STATUS_UPDATED handler then posts the
     * wish and clears it.
     */
    private boolean favoriteAfterLogin;
    /**
     * Set when a validated gift-card submit is blocked by login; the LOGIN_STATUS_UPDATED handler
     * then issues the checkout and clears it.
     */
    private boolean checkoutAfterLogin;

    /**
     * Supplies the login gate, the member serial substituted into the gift-card wish URL, and the
     * session id sent with checkout.
     */
    private final DeviceUser deviceUser;

    public BottomButtonPresenter(int instanceId, BottomButtonInteractor interactor, DeviceUser deviceUser) {
        super(instanceId);
        this.interactor = interactor;
        this.deviceUser = deviceUser;
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        // Looks up the model by instance id, so presenters built with the same id read and write
        // the same model.
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void initViews() {
        // When a server config is present, its bottom-button section alone decides the layout.
        // Otherwise the invalid and gift-card flags in the model pick the state.
        subscribe(Action.INIT_VIEW, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(final EmptyData data) {
                SdpConfig config = model().config;
                if (config != null) {
                    view().applyViewConfig(config.getBottomButton());
                    // The impression log is skipped only when the configured style is "HIDE".
                    if (!"HIDE".equals(config.getBottomButton().style)) {
                        rxBus.post(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.HANDLEBAR);
                    }
                } else {
                    // For an invalid item, wish status is fetched only if the favorite icon is
                    // shown, the product is known and the user is logged in.
                    if (model().invalid) {
                        boolean hideFavorite = model().getMiscellaneous().hideHandlerBarFavorite;
                        view().showInvalidItem(hideFavorite);
                        if (!hideFavorite && !model().unknownProduct && deviceUser.isLoggedIn()) {
                            requestWishList(false, HttpMethod.GET);
                        }

                        // With handlebarEnable, even an invalid item gets the normal purchase
                        // button and is clickable.
                        if (model().getMiscellaneous().handlebarEnable) {
                            view().showDefaultPurchase();
                            view().setButtonClickable(true);
                        }
                    } else if (model().isGiftCardDetail()) {
                        boolean hideFavorite = model().getMiscellaneous().hideHandlerBarFavorite;
                        view().showDisabled(hideFavorite);
                        view().setButtonClickable(true);
                        if (!hideFavorite && deviceUser.isLoggedIn()) {
                            requestWishList(false, HttpMethod.GET);
                        }
                    }

                    // Reached in every branch without a config, including a plain valid item. The
                    // label is set only when it is non-empty.
                    if (StringUtil.isNotEmpty(model().getMiscellaneous().handlebarLabel)) {
                        view().setHandleBarLabel(StringUtil.nullToEmpty(model().getMiscellaneous().handlebarLabel));
                    }
                }
            }
        });

        subscribe(Action.PRICE_UPDATED, new ActionCallback<BrandPriceInfoEntity>() {
            @Override
            public void onAction(final BrandPriceInfoEntity data) {
                // Restock stays -1 when the selected item has no price info. An already visited
                // item has its restock forced to 0, so it shows showInvalid(0).
                if (data.isOos()) {
                    int restock = -1;
                    BrandPriceInfoEntity priceInfo = model().getSelectedVendorItem().getPriceInfoEntity();
                    if (priceInfo != null) {
                        if (model().visitedIds.contains(model().getSelectedVendorItem().getVendorItemId())) {
                            priceInfo.setOosRestock(0);
                        }
                        restock = priceInfo.getOosRestock();
                    }
                    view().showInvalid(restock);
                } else if (data.getSubscribePriceInfo() != null) {
                    String subscriptionDiscountRate = data.getSubscribePriceInfo().getDiscountRate();
                    // A non-numeric rate such as "" or "10%" becomes 0. A rate of "15" becomes 15.
                    int discountRate = (NumberUtil.isNumeric(subscriptionDiscountRate)) ? Integer.valueOf(subscriptionDiscountRate) : 0;
                    SubscribableItemViewInAppTracker.recordImpression(model().getSelectedVendorItem().getVendorItemId());
                    // The bubble is fetched only when the recorded impression count equals exactly
                    // 2, so the third and later impressions do not refetch it.
                    if (SubscribableItemViewInAppTracker.getImpressionCount(model().selectedVendorItemId) == 2) {
                        requestSubscriptionBubble();
                    }
                    view().showSubscriptionDiscount(discountRate);
                } else {
                    view().showDefaultPurchase();
                }

                // All three branches end clickable. This undoes RESET_STATUS, and the wish status
                // is refreshed on every price update for logged-in users.
                view().setButtonClickable(true);
                if (deviceUser.isLoggedIn()) {
                    requestWishList(false, HttpMethod.GET);
                }
            }
        });

        subscribe(Action.LOGIN_STATUS_UPDATED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                // Replays the deferred favorite as a POST, so it always adds and never removes.
                // Each flag is cleared right after its request is issued, so a later login event
                // does not repeat it.
                if (favoriteAfterLogin) {
                    requestWishList(true, HttpMethod.POST);
                    favoriteAfterLogin = false;
                }

                if (checkoutAfterLogin) {
                    requestGiftCardCheckout();
                    checkoutAfterLogin = false;
                }
            }
        });

        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                // The button stays unclickable until a later PRICE_UPDATED or INIT_VIEW makes it
                // clickable again.
                view().setButtonClickable(false);
            }
        });

        subscribe(Action.VENDOR_ITEM_UPDATED, new ActionCallback<VendorItemVO>() {
            @Override
            public void onAction(VendorItemVO vo) {
                // Only gift-card pages refresh the wish status on an item change. Other pages
                // refresh it on PRICE_UPDATED.
                if (model().isGiftCardDetail()
                        && !model().getMiscellaneous().hideHandlerBarFavorite
                        && deviceUser.isLoggedIn()) {
                    requestWishList(false, HttpMethod.GET);
                }
            }
        });

        subscribe(Action.UPDATE_OOS_RESTOCK, new ActionCallback<String>() {
            @Override
            public void onAction(String data) {
                // The posted string is not used. Restock is zeroed and redrawn only for an already
                // visited item that has price info.
                BrandPriceInfoEntity priceInfo = model().getSelectedVendorItem().getPriceInfoEntity();
                if (priceInfo != null) {
                    if (model().visitedIds.contains(priceInfo.getVendorItemId())) {
                        priceInfo.setOosRestock(0);
                        view().updateRestockButton(priceInfo.getOosRestock());
                    }
                }
            }
        });
    }

    private void requestSubscriptionBubble() {
        String bubbleUrl = model().getApiUrlInfo2().getSnsBubbleMessageUrlV2();
        // The URL is passed as read from the model, and the result arrives in
        // onBubbleMessageLoaded.
        interactor.fetchBubbleMessage(bubbleUrl, this);
    }


    @Override
    public void onBubbleMessageLoaded(SubscriptionBubbleMessageVO data) {
        // The click count for the message type is recorded and then checked. The tooltip appears
        // only when that count is exactly 1, and only if the descriptions yield a non-null
        // spannable.
        if (data.isGeneralMessage()) {
            SubscribableItemViewInAppTracker.recordClick(data.getType());
            if (SubscribableItemViewInAppTracker.getClickCount(data.getType()) == 1) {
                SpannableString spannableString = SpannedUtil.getSpannableString(data.getDescriptions());
                if (spannableString != null) {
                    view().showToolTip(spannableString);
                }
            }
        }
    }

    /**
     * A logged-out tap asks for login and defers the wish. A logged-in tap deletes an existing
     * favorite or posts a new one, with a toast, and logs the matching event.
     */
    public void toggleFavorite() {
        if (!deviceUser.isLoggedIn()) {
            rxBus.post(getLogTag(), Action.LOGIN, StringMap.EMPTY);
            favoriteAfterLogin = true;
            return;
        }

        boolean isFavorite = model().getSelectedVendorItem().isFavoriteStatus();
        requestWishList(true, isFavorite ? HttpMethod.DELETE : HttpMethod.POST);
        rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, isFavorite ? LogKey.CLICK_DELETE_FAVORITE : LogKey.CLICK_ADD_FAVORITE);
    }

    /**
     * buildWishListUrl can return null when the ids it needs are missing. That URL is handed to
     * the interactor unchanged.
     */
    private void requestWishList(boolean showToast, HttpMethod method) {
        String wishUrl = buildWishListUrl();
        interactor.checkWish(wishUrl, method, showToast, this);
    }

    @Override
    public void onWishChecked(boolean showToast, HttpMethod method, boolean result) {
        // The server result is used only for GET. After POST the item counts as a favorite and
        // after DELETE it does not, whatever result says. Any other method counts as not a
        // favorite.
        boolean isFavoriteItem;
        if (method == HttpMethod.GET) {
            isFavoriteItem = result;
        } else if (method == HttpMethod.POST) {
            isFavoriteItem = true;
        } else if (method == HttpMethod.DELETE) {
            isFavoriteItem = false;
        } else {
            isFavoriteItem = false;
        }

        // update model
        model().getSelectedVendorItem().setFavoriteStatus(isFavoriteItem);
        view().setFavoriteSelected(isFavoriteItem);
        if (showToast) {
            view().showFavoriteToast(isFavoriteItem);
        }
    }

    public void onBottomButtonClick() {
        SdpConfig config = model().config;
        // A configured action takes precedence. An unknown action, or REDIRECT with an empty
        // scheme, does nothing.
        if (config != null && StringUtil.isNotEmpty(config.getBottomButton().action)) {
            if (config.getBottomButton().action.equals("CHECKOUT")) {
                submitGiftCardForm();
            } else if (config.getBottomButton().action.equals("HANDLEBAR")) {
                rxBus.post(getLogTag(), Action.OPEN_PRODUCT_HANDLEBAR, 1);
                rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_ONE_TIME_PURCHASE_BTN);
            } else if (config.getBottomButton().action.equals("REDIRECT") && StringUtil.isNotEmpty(config.getBottomButton().scheme)) {
                rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, config.getBottomButton().scheme);
                rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.HANDLEBAR);
            }
        } else {
            // Without a config, gift cards go to the form. A redirect happens only when
            // handlebarEnable, invalid and a non-empty handlebarScheme all hold; otherwise the
            // handlebar opens with 1. For example, a valid item with a scheme still opens the
            // handlebar.
            if (model().isGiftCardDetail()) {
                submitGiftCardForm();
            } else if (!model().getMiscellaneous().handlebarEnable || !model().invalid || !StringUtil.isNotEmpty(model().getMiscellaneous().handlebarScheme)) {
                rxBus.post(getLogTag(), Action.OPEN_PRODUCT_HANDLEBAR, 1);
                rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_ONE_TIME_PURCHASE_BTN);
            } else {
                rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(model().getMiscellaneous().handlebarScheme));
            }
        }
    }

    private void submitGiftCardForm() {
        rxBus.postEmpty(getLogTag(), Action.CLEAR_FOCUS);
        // Checks run in order: an option is selected, at least one of name or phone is filled, the
        // trimmed name matches its pattern, and the phone matches its pattern. The first failure
        // posts its hint code and stops.
        if (StringUtil.isEmpty(model().getGiftCardModel().getSelectedOptionValue())) {
            rxBus.post(getLogTag(), Action.ERROR_INPUT_HINT, 0);
            return;
        } else if (StringUtil.isEmpty(model().getGiftCardModel().getRecipientName()) && StringUtil.isEmpty(model().getGiftCardModel().getRecipientPhoneNumber())) {
            rxBus.post(getLogTag(), Action.ERROR_INPUT_HINT, 17);
            return;
        } else if (!model().getGiftCardModel().getRecipientName().trim().matches(StringUtil.defaultIfEmpty(model().getMiscellaneous().nameRegularExpression, "^.{1,40}$"))) {
            rxBus.post(getLogTag(), Action.ERROR_INPUT_HINT, 1);
            return;
        } else if (!model().getGiftCardModel().getRecipientPhoneNumber().replaceAll("[\\s\\-\\(\\)\\/]", "").matches(StringUtil.defaultIfEmpty(model().getMiscellaneous().phoneRegularExpression, "^(0|\\+820?|00820?)(1[016789])\\s*(\\d{3,4})\\s*(\\d{4})$"))) {
            rxBus.post(getLogTag(), Action.ERROR_INPUT_HINT, 16);
            return;
        }

        // Earlier error messages are cleared only after every check passes.
        rxBus.postEmpty(getLogTag(), Action.CLEAR_ERROR_MESSAGE);

        // A checkout deferred for login is replayed later without running the form checks again.
        if (!deviceUser.isLoggedIn()) {
            rxBus.post(getLogTag(), Action.LOGIN, StringMap.EMPTY);
            checkoutAfterLogin = true;
            return;
        }
        requestGiftCardCheckout();
    }

    public void onSubscriptionClick() {
        // The handlebar opens with 2 for subscription, where the purchase button uses 1.
        rxBus.post(getLogTag(), Action.OPEN_PRODUCT_HANDLEBAR, 2);
        rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_SUBSCRIPTION_BTN);
    }

    private void requestGiftCardCheckout() {
        String url = model().getPageApiUrlInfo().getCheckoutUrl();
        // The body is an ordered list of name/value entries. A null sdpVisitKey is sent as empty.
        List requestBodies = new ArrayList<>();
        requestBodies.add(new AbstractMap.SimpleEntry<>("message", model().getGiftCardModel().getMessage()));
        requestBodies.add(new AbstractMap.SimpleEntry<>("recipientName", model().getGiftCardModel().getRecipientName()));
        requestBodies.add(new AbstractMap.SimpleEntry<>("recipientPhoneNumber", model().getGiftCardModel().getRecipientPhoneNumber()));
        requestBodies.add(new AbstractMap.SimpleEntry<>("vendorItemId", model().getSelectedVendorItem().getVendorItemId()));
        requestBodies.add(new AbstractMap.SimpleEntry<>("vendorItemPackageId", model().getSelectedVendorItem().getVendorItemPackageId()));
        requestBodies.add(new AbstractMap.SimpleEntry<>("sdpVisitKey", StringUtil.nullToEmpty(model().getTrackMeta().sdpVisitKey)));
        requestBodies.add(new AbstractMap.SimpleEntry<>("sid", deviceUser.getSessionId()));
        interactor.checkGiftCard(url, requestBodies, this);

        // Both logs are posted as soon as the request is issued, before any response.
        rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_GIFT_CARD_CHECKOUT);
        rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.CLICK_GIFT_CARD_CHECKOUT));
    }

    @Override
    public void onGiftCardChecked(GiftCardCheckOutVO giftCardCheckOutVO) {
        String checkoutUrl = giftCardCheckOutVO.checkoutUrl;
        // A response without a checkout URL ends here with no view change and no error shown.
        if (StringUtil.isEmpty(checkoutUrl)) {
            return;
        }
        String vendorItemId = model().getSelectedVendorItem().getVendorItemId();
        // The key joins the vendor item id with 1, so item "123" gives "123:1".
        String key = String.format("%s:%s", vendorItemId, 1);
        CheckOutUrlParamsDTO paramsDTO = new CheckOutUrlParamsDTO(model().getSelectedVendorItem().getCoupangSrl(),
                key, "", "", model().getInitialProductId(),
                model().initParams.searchKeyword, model().initParams.searchId);
        paramsDTO.setRequestUrl(checkoutUrl);
        // The builder comes from the common module factory. Whether webview login is enabled
        // follows the A/B flag.
        CheckOutUrlParamsBuilder builder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY).create(CheckOutUrlParamsBuilder.class);
        builder.setParams(paramsDTO);
        builder.setWebViewLoginEnabled(CommonABTest.isWebViewLoginEnabled());
        view().openPurchaseIntent(builder.build());
    }

    @Override
    public void onError() {
        // Failure callback from the interactor; it shows the checkout error in the view.
        view().showCheckoutError();
    }

    private String buildWishListUrl() {
        // Gift cards use the model URL with {memberSrl} replaced, and invalid items use the page
        // URL as given. Otherwise the URL is built from three ids; for example 11, 22 and 33 give
        // "/v3/products/wish-list?vendorItemId=11&productId=22&itemId=33". If any id is empty,
        // null is returned.
        String url = null;
        if (model().isGiftCardDetail()) {
            url = model().getApiUrlInfo2().getWishListUrl();
            if (StringUtil.isNotEmpty(url)) {
                url = url.replace("{memberSrl}", deviceUser.getMemberSrl());
            }
        } else if (model().getSelectedVendorItem().isInvalid()) {
            url = model().getPageApiUrlInfo().getWishListUrl();
        } else {
            VendorItemVO vendorItemVO = model().getSelectedVendorItem();
            String vendorItemId = vendorItemVO.getVendorItemId();
            String initialProductId = model().getInitialProductId();
            String itemId = vendorItemVO.getItemId();
            if (StringUtil.isNotEmpty(vendorItemId) && StringUtil.isNotEmpty(initialProductId) && StringUtil.isNotEmpty(itemId)) {
                url = String.format(Locale.getDefault(), "/v3/products/wish-list?vendorItemId=%s&productId=%s&itemId=%s", vendorItemId, initialProductId, itemId);
            }
        }
        return url;
    }

    public void requestRestockNotification(final boolean pushRequested) {
        // Unlike a favorite or checkout, a logged-out restock request is not deferred, so the user
        // must tap again after login.
        if (!deviceUser.isLoggedIn()) {
            rxBus.post(getLogTag(), Action.LOGIN, StringMap.EMPTY);
        } else {
            String restockUrl = model().getApiUrlInfo2().getOosRestockUrl();
            if (StringUtil.isNotEmpty(restockUrl)) {
                // The flag is appended with "&", so true yields restockUrl +
                // "&enableNotification=true".
                rxBus.post(getLogTag(), Action.REQUEST_OOS_RESTOCK, restockUrl + "&enableNotification=" + pushRequested);
                rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.HANDLEBAR_RESTOCK);
            }
        }
    }

    public void sendRestockImpressionLog() {
        // Exposed for the view, which decides when the restock button is seen.
        rxBus.post(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.HANDLEBAR_RESTOCK);
    }

}
