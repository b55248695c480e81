/*
 * Drives a product page's bottom purchase bar: it listens on the shared action bus for vendor item
 * updates, option list and fragment changes, favorite results and login success, and rebinds the
 * view's purchase, add-to-cart, out-of-stock and tooltip controls from the selected vendor item.
 * User clicks become dispatched actions plus log events; onPurchaseClick chooses among checkout, a
 * help-link redirect, an action scheme, a warranty recommendation or the product handlebar.
 * Favorites go out as REQUEST_FAVORITE, and the result comes back through FAVORITE_UPDATED into
 * applyFavoriteUpdate. Model state is shared through the model looked up by instance id, while two
 * flags here gate tooltip handling.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.malfunction.MalfunctionManager;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.WishDataStore;
import com.telvilia.mobile.commonui.rds.VOUtil;
import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BottomButtonTooltipVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BottomButtonVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.WarrantyNudge;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.FavoriteParam;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.BottomButtonInterface;
import com.telvilia.mobile.domain.sdp.interstellar.vo.SdpCartVO;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.BundleOptionParams;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BottomButtonPresenter extends SdpPresenter<BottomButtonInterface, SdpModel> {
    @NonNull
    private final DeviceUser deviceUser;
    @NonNull
    private final WishDataStore wishDataStore;
    /**
     * Set true by the first showTooltipIfNeeded call so that later calls return at once;
     * VI_UPDATED resets it to false, so each vendor item update allows one more check.
     */
    private boolean tooltipChecked = false;
    /**
     * Set true after every VI_UPDATED and false on OPEN_OPTION_LIST or PUSH_FRAGMENT;
     * tooltipProcessor acts only while it is false, so closing a list or popping a fragment
     * changes nothing unless one of those two events came after the last vendor item update.
     */
    private boolean optionListOpen;
    @NonNull
    private final ActionProcessor tooltipProcessor = new ActionProcessor<EmptyData>() {
        @Override
        public void process(@NonNull EmptyData value) {
            if (optionListOpen) {
                return;
            }
            BottomButtonTooltipVO tooltip = getModel().getSelectedVendorItem().getBottomButtonTooltip();
            if (tooltip != null) {
                getView().showBottomTooltip(tooltip);
            } else {
                getView().hideAddToCartButton();
            }
        }
    };


    /**
     * The instance id also selects the shared SdpModel through createModel.
     */
    public BottomButtonPresenter(int instanceId, @NonNull DeviceUser deviceUser, @NonNull WishDataStore wishDataStore) {
        super(instanceId);
        this.deviceUser = deviceUser;
        this.wishDataStore = wishDataStore;
    }

    /**
     * A handlebar help link takes priority over checkout: the selected option's quantity data for
     * its current quantity supplies the handlebars, and a single entry is used whatever the speed
     * type, while longer lists are indexed by the selected speed type index, which must lie inside
     * the list. A non-empty right-button help link redirects, closes the handlebar, logs and skips
     * checkout.
     */
    private void directCheckout(@NotNull SdpVendorItemVO vendor) {
        SdpQuantityBaseVO quantityBaseVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
        if (quantityBaseVO != null) {
            List<SdpHandlebarDeliveryVO> handleBarList = quantityBaseVO.getHandleBarList();
            if (CollectionUtil.isNotEmpty(handleBarList)) {
                SdpHandlebarDeliveryVO handleBar;
                if (handleBarList.size() == 1) {
                    handleBar = handleBarList.get(0);
                } else {
                    handleBar = handleBarList.get(getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex());
                }

                if (handleBar != null && StringUtil.isNotEmpty(handleBar.getRightButtonHelpLink())) {
                    ActionDispatcher.dispatch(getLogTag(), Action.REDIRECT_BY_SCHEME, handleBar.getRightButtonHelpLink());
                    ActionDispatcher.dispatch(getLogTag(), Action.CLOSE_PRODUCT_HANDLEBAR, "");
                    sendLumberjackLogWithMap(LogKey.HANDLE_BAR_LOYALTY_CLICK, getModel().mergeLogInfo(handleBar.getLogInfo()));
                    return;
                }

            }
        }


        // The empty-URL check applies to the vendor argument; on failure a malfunction is reported
        // with the vendor item id and the model's vendor-item API URL, and no CHECK_OUT is
        // dispatched.
        String checkoutUrl = vendor.getApiUrl().getCheckout();
        if (StringUtil.isEmpty(checkoutUrl)) {
            MalfunctionManager.reportWithUrl("SDP", "directCheckoutFail",
                    MalfunctionReasonType.Native.toReasonWithExtra("emptyCheckoutUrl"),
                    "vendorItemId=" + vendor.getVendorItemId(), getModel().getApiUrl2().getVendorItem());
            return;
        }

        // Vendor item id and quantity joined by a colon, e.g. id 123 with quantity 2 gives
        // "123:2".
        String vendorItemQuantity = String.format("%s:%s", vendor.getVendorItemId(), vendor.getQuantity());

        CheckOutUrlParamsDTO urlParamsDTO =
                new CheckOutUrlParamsDTO(getModel().getProductVO().getCoupangSrl(), vendorItemQuantity,
                        "", "", String.valueOf(getModel().getProductId2()), getModel().searchInfo.searchKeyword,
                        getModel().searchInfo.searchId);

        // The request URL comes from the selected option's checkout URL, not from the vendor
        // argument checked above.
        urlParamsDTO.setRequestUrl(getModel().getAttributeModel().getSelectedOption().getApiUrl().getCheckout());
        urlParamsDTO.setPreOrder(getModel().hasPreOrder());

        // Bundle option params and the relation key are both derived from the same vendor and the
        // model's bundle items, so they describe the same selection.
        urlParamsDTO.setBundleOptions(BundleOptionParams.buildOptionParams(vendor, getModel().getBundleItems()));
        urlParamsDTO.setRelationKey(BundleOptionParams.buildColonSeparatedIds(vendor, getModel().getBundleItems()));
        CheckOutUrlParamsBuilder urlParamsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(CheckOutUrlParamsBuilder.class);
        urlParamsBuilder.setParams(urlParamsDTO);
        urlParamsBuilder.setWithDefaults(true);

        // A null build result is sent as an empty string, so CHECK_OUT always carries a non-null
        // payload.
        ActionDispatcher.dispatch(getLogTag(), Action.CHECK_OUT, StringUtil.nullToEmpty(urlParamsBuilder.build()));

        String bundleIds = BundleOptionParams.joinItemIds(getModel().getBundleItems());
        // The click log records the loser flag, the final price as plain text, the quantity, the
        // joined bundle item ids and the selected PRICE attribute value.
        sendLumberjackLogWithPairs(LogKey.CLICK_CHECK_OUT,
                "isLoser", String.valueOf(vendor.isLoser()),
                "price", SdpUtil.extractPlainText(vendor.getAtfPrice().getFinalPrice()),
                "quantity", String.valueOf(vendor.getQuantity()),
                "bundleOptionItems", bundleIds, "fixPrice", getModel().getAttributeModel().getSelectedOption().getSelectedAttributeValue("PRICE"));
    }

    /**
     * True when the selected vendor has warranty nudges, its bundle options contain the option
     * named by the first nudge, and that option is still unchosen; a missing nudge list, bundle
     * option, option list or matching option gives false. Example: a multiple-choice option with a
     * checked default item and an unchecked extra item gives true; checking the extra item gives
     * false.
     */
    private boolean needsWarrantyChoice() {
        SdpVendorItemVO vendor = getModel().getSelectedVendorItem();
        List<WarrantyNudge> nudges = vendor.getWarrantyNudges();
        if (CollectionUtil.isEmpty(nudges)) {
            return false;
        }
        BundleOptionVO bundleOption = vendor.getBundleOption();
        if (bundleOption == null) {
            return false;
        }
        List<AdditionalBundleOptionVO> options = bundleOption.getOptions();
        if (options == null) {
            return false;
        }
        String warrantyID = nudges.get(0).getOptionId();
        AdditionalBundleOptionVO warrantyOption = null;
        // The loop does not break, so when option ids repeat, the last case-insensitive match is
        // used.
        for (AdditionalBundleOptionVO option : options) {
            if (option.getOptionId().equalsIgnoreCase(warrantyID)) {
                warrantyOption = option;
            }
        }
        if (warrantyOption == null) {
            return false;
        }
        List<AdditionalBundleOptionItemVO> items = warrantyOption.getItems();
        if (CollectionUtil.isNotEmpty(items)) {
            // A single-choice option counts as chosen only when its first item is checked; a
            // multiple-choice option needs some checked non-default item. An empty item list falls
            // through to true.
            if (!warrantyOption.isMultiple()) {
                return !items.get(0).isChecked();
            }
            for (AdditionalBundleOptionItemVO item : items) {
                if (!item.isDefault() && item.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only CHECKOUT acts; for other action types onPurchaseClick still sends its logs and
     * BOTTOM_BUTTON_CLICKED.
     */
    private void handleActionType(@NotNull BottomButtonVO.ActionType actionType) {
        if (actionType == BottomButtonVO.ActionType.CHECKOUT) {
            directCheckout(getModel().getSelectedVendorItem());
        }
    }

    private void handleActionScheme(String actionScheme) {
        ActionDispatcher.dispatch(getLogTag(), Action.HANDLE_ACTION_SCHEME, actionScheme);
        sendLumberjackLog(LogKey.CLICK_ONE_TIME_PURCHASE_BTN);
    }

    /**
     * The wish state follows the HTTP method: GET keeps the reported checked flag, POST forces
     * true and any other method forces false. Purchase-button visibility and the wish store change
     * only when the request succeeded, but the vendor item's wishlist flag and the OOS button
     * enable are set either way; e.g. a failed POST leaves the store untouched yet marks the item
     * as wished.
     */
    private void applyFavoriteUpdate(@NonNull FavoriteParam favoriteParam) {
        boolean success = favoriteParam.isFavorite();
        HttpMethod httpMethod = favoriteParam.getHttpMethod();
        boolean wish = favoriteParam.isChecked();
        if (httpMethod != HttpMethod.GET) {
            if (httpMethod == HttpMethod.POST) {
                wish = true;
            } else {
                wish = false;
            }
        }
        if (success) {
            getView().setPurchaseBtnVisible(wish);
            wishDataStore.updateWish(String.valueOf(getModel().getProductId2()),
                    String.valueOf(getModel().getItemId(null)),
                    String.valueOf(getModel().getSelectedVendorItem().getVendorItemId()), wish);
        }
        getModel().getSelectedVendorItem().setWishList(wish);
        getView().setOosBtnEnable(wish);
    }

    /**
     * The handlebar always opens; the one-time purchase click is logged only when bundle info, the
     * bundle set or its handlebar info is missing, or no bundle product is selected.
     */
    private void openProductHandlebar(int tagType) {
        ActionDispatcher.dispatch(getLogTag(), Action.OPEN_PRODUCT_HANDLEBAR, tagType);
        BundleInfoVO bundleInfo = getModel().getSelectedBundleInfo();
        BundleSetVO bundleSet = getModel().getBundleSet();
        if (bundleInfo == null || bundleSet == null || bundleSet.getHandleBarInfo() == null || bundleInfo.getSelectedBundleProductIds().isEmpty()) {
            sendLumberjackLog(LogKey.CLICK_ONE_TIME_PURCHASE_BTN);
        }
    }

    private void openRecommendCe(int type) {
        ActionDispatcher.dispatch(getLogTag(), Action.OPEN_RECOMMEND_CE, type);
        sendLumberjackLog(LogKey.SDP_WARRANTY_BOTTOM_SHEET_IMPRESSION);
    }

    /**
     * User clicks pass needToast true; the background GET after a vendor item update passes false.
     */
    private void requestFavorite(boolean needToast, @NonNull HttpMethod httpMethod) {
        ActionDispatcher.dispatch(getLogTag(),
                Action.REQUEST_FAVORITE,
                new FavoriteParam(needToast, httpMethod));
    }

    /**
     * A button with a non-empty label supplies the purchase, OOS and add-to-cart texts, its
     * disabled flag drives every enable and the clickability, and its favorite-visible flag drives
     * add-to-cart visibility. Without one, only clickability, purchase enable and add-to-cart
     * enable are turned off; earlier texts and visibility stay as they were.
     */
    private void bindBottomButton(@NonNull SdpVendorItemVO vendor) {
        boolean hasBottomButton;
        BottomButtonVO bottomButtonVO = vendor.getBottomButtonVO();
        if (bottomButtonVO != null && StringUtil.isNotEmpty(bottomButtonVO.getLabel())) {
            hasBottomButton = true;
            getView().setLabel(bottomButtonVO.getLabel());
            getView().setPurchaseBtnEnable(!bottomButtonVO.isDisabled());
            getView().setOosBtnText(bottomButtonVO.getLabel());
            getView().setAddToCartBtnVisible(bottomButtonVO.isFavoriteVisible());
            getView().setAddToCartBtnText(bottomButtonVO.getLabel());
            getView().setAddToCartBtnEnable(!bottomButtonVO.isDisabled());
            if (vendor.isAddToCartForSoldOut()) {
                sendLumberjackLog(LogKey.SDP_SAVE_TO_CART_IMPRESSION);
            }
            getView().setButtonClickable(!bottomButtonVO.isDisabled());

            // The loyalty impression needs both a help link and ATF delivery; onPurchaseClick logs
            // the matching click on ATF delivery alone.
            if (StringUtil.isNotEmpty(bottomButtonVO.getHelpLink()) && getModel().hasAtfDelivery()) {
                sendLumberjackLogWithMap(LogKey.BOTTOM_BUTTON_LOYALTY, getModel().mergeLogInfo(null));
            }
        } else {
            hasBottomButton = false;
        }
        if (!hasBottomButton) {
            getView().setButtonClickable(false);
            getView().setPurchaseBtnEnable(false);
            getView().setAddToCartBtnEnable(false);
        }
    }

    /**
     * Three exclusive states, checked in this order: add-to-cart for sold out, sold out, then
     * available. In the first two, a vendor item id found in the model's restocked ids sets
     * OosRestock to 1 on the shared vendor item before the view reads it. An available item with
     * subscribe info gets a label from its discount rate; otherwise the purchase button is hidden.
     */
    private void bindSoldOutState(@NonNull SdpVendorItemVO vendor) {
        if (vendor.isAddToCartForSoldOut()) {
            if (getModel().restockedVendorItemIds.contains(vendor.getVendorItemId())) {
                vendor.setOosRestock(1);
            }
            getView().setBottomBarVisibility(vendor.getOosRestock());
        } else if (vendor.isSoldOut()) {
            if (getModel().restockedVendorItemIds.contains(vendor.getVendorItemId())) {
                vendor.setOosRestock(1);
            }
            getView().setAddToCartBtnTextRes(vendor.getOosRestock());
        } else {
            if (vendor.getSubscribeInfo() != null) {
                getView().setLabelResId(vendor.getSubscribeInfo().getDiscountRate());
            } else {
                getView().hidePurchaseButton();
            }
        }
    }

    /**
     * No tooltip hides the bottom buttons; a FASHION_FREE_RETURN tooltip is left to
     * showTooltipIfNeeded, which caps it by close count.
     */
    private void bindTooltip(@NonNull SdpVendorItemVO vendor) {
        if (vendor.getBottomButtonTooltip() == null) {
            getView().hideBottomButtons();
            return;
        }
        if (!"FASHION_FREE_RETURN".equals(vendor.getBottomButtonTooltip().getViewType())) {
            getView().showBottomTooltip(vendor.getBottomButtonTooltip());
        }
    }

    /**
     * Uses the selected option, not the selected vendor item. An add-to-cart-for-sold-out item
     * gets a quantity of at least 1, e.g. 0 becomes 1; other items pass their quantity unchanged.
     */
    public void addToCart() {
        SdpVendorItemVO item = getModel().getAttributeModel().getSelectedOption();
        SdpCartVO data = new SdpCartVO();
        int quantity = item.getQuantity();
        if (item.isAddToCartForSoldOut()) {
            quantity = Math.max(quantity, 1);
        }
        CartItemDTO dataItem = new CartItemDTO(String.valueOf(getModel().getProductId2()), String.valueOf(item.getVendorItemId()), quantity, String.valueOf(item.getItemId()));

        List<CartItemDTO> cartList = new ArrayList<>();
        cartList.add(dataItem);
        data.setCartItemDTOS(cartList);
        // The cart animation starts before the add-to-cart request is dispatched; the click notice
        // and log follow.
        ActionDispatcher.dispatch(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE,
                new CartAnimationDialog.CartAnimAction(CartAnimationDialog.CartAnimState.START));

        ActionDispatcher.dispatch(getLogTag(),
                Action.REQUEST_ADD_TO_CART,
                data);
        ActionDispatcher.dispatchWithoutData(getLogTag(),
                Action.BOTTOM_BUTTON_CLICKED);
        sendLumberjackLog(LogKey.SDP_SAVE_TO_CART_CLICK);
    }

    /**
     * When logged out, login is requested and the "favorite" default category is stored, so
     * LOGIN_SUCCESS can post the favorite afterwards; when logged in, a wished item gets DELETE
     * and any other item POST.
     */
    public void toggleFavorite() {
        if (!deviceUser.isLoggedIn()) {
            ActionDispatcher.dispatch(getLogTag(), Action.LOGIN, StringMap.EMPTY);
            getModel().setDefaultCategory("favorite");
            return;
        }
        boolean isUnFavorite = getModel().getSelectedVendorItem().isWishList();

        requestFavorite(true, isUnFavorite ? HttpMethod.DELETE : HttpMethod.POST);

        sendLumberjackLog(isUnFavorite ? LogKey.CLICK_DELETE_FAVORITE : LogKey.CLICK_ADD_FAVORITE);
    }

    /**
     * needsWarrantyChoice is evaluated before branching. With a bottom button, the order is action
     * type, then help link, then action scheme, then the warranty recommendation or handlebar;
     * with none, only the last choice applies. BOTTOM_BUTTON_CLICKED is dispatched on every path.
     */
    public void onPurchaseClick(int tagType) {
        BottomButtonVO bottomButton = getModel().getSelectedVendorItem().getBottomButtonVO();
        final boolean needWrc = needsWarrantyChoice();
        if (bottomButton != null) {
            if (bottomButton.getActionType() != null) {
                handleActionType(bottomButton.getActionType());
            } else if (StringUtil.isNotEmpty(bottomButton.getHelpLink())) {
                ActionDispatcher.dispatch(getLogTag(), Action.REDIRECT_BY_SCHEME, bottomButton.getHelpLink());
            } else if (StringUtil.isNotEmpty(bottomButton.getActionScheme())) {
                handleActionScheme(bottomButton.getActionScheme());
            } else {
                if (needWrc) {
                    openRecommendCe(tagType);
                } else {
                    openProductHandlebar(tagType);
                }
            }
            if (getModel().hasAtfDelivery()) {
                sendLumberjackLogWithMap(LogKey.BOTTOM_BUTTON_LOYALTY_CLICK, getModel().mergeLogInfo(null));
            }

            if (bottomButton.getLogging() != null) {
                ComponentLogFacade.logClick(bottomButton.getLogging());
                ComponentLogFacade.logAction(bottomButton.getLogging());
            }
        } else {
            if (needWrc) {
                openRecommendCe(tagType);
            } else {
                openProductHandlebar(tagType);
            }
        }
        ActionDispatcher.dispatchWithoutData(getLogTag(), Action.BOTTOM_BUTTON_CLICKED);
    }

    /**
     * The restock request goes out only when logged in and the selected option has a non-empty
     * restock URL; BOTTOM_BUTTON_CLICKED is dispatched in every case.
     */
    public void requestRestock() {
        if (!deviceUser.isLoggedIn()) {
            ActionDispatcher.dispatch(getLogTag(), Action.LOGIN, StringMap.EMPTY);
        } else {
            String restockApiUrl = getModel().getAttributeModel().getSelectedOption().getApiUrl().getRestock();
            if (StringUtil.isNotEmpty(restockApiUrl)) {
                ActionDispatcher.dispatch(getLogTag(), Action.REQUEST_OOS_RESTOCK, restockApiUrl);
                sendLumberjackLog(LogKey.HANDLEBAR_RESTOCK_CLICK);
            }
        }
        ActionDispatcher.dispatchWithoutData(getLogTag(), Action.BOTTOM_BUTTON_CLICKED);
    }

    public void logRestock() {
        sendLumberjackLog(LogKey.HANDLEBAR_RESTOCK);
    }

    /**
     * The AB log is sent for any tooltip on the first check, but only a FASHION_FREE_RETURN
     * tooltip with a message is shown, and only until closeTooltip has raised its close count to
     * 3; e.g. a count of 2 shows it, 3 does not.
     */
    public void showTooltipIfNeeded() {
        if (tooltipChecked) {
            return;
        }
        tooltipChecked = true;
        BottomButtonTooltipVO tooltip = getModel().getSelectedVendorItem().getBottomButtonTooltip();
        if (tooltip == null) {
            return;
        }
        sendAbTrackingLog(tooltip.getLogging());
        if ("FASHION_FREE_RETURN".equals(tooltip.getViewType()) && !VOUtil.isEmpty(tooltip.getMessage())) {
            if (SdpSharedPref.getInt("SDP_FREE_RETURN_TOOLTIP_CLOSE_COUNT", 0) >= 3) {
                return;
            }
            getView().showBottomTooltip(tooltip);
        }
    }

    /**
     * Opens the product handlebar with the fixed tag type 2 rather than a caller-supplied one.
     */
    public void onSubscriptionClick() {
        ActionDispatcher.dispatch(getLogTag(), Action.OPEN_PRODUCT_HANDLEBAR, 2);
        ActionDispatcher.dispatchWithoutData(getLogTag(), Action.BOTTOM_BUTTON_CLICKED);
        sendLumberjackLog(LogKey.CLICK_SUBSCRIPTION_BTN);
    }

    /**
     * Per-type close counters in shared preferences grow by one per close and persist across
     * pages; the hide action is dispatched even when there is no tooltip.
     */
    public void closeTooltip() {
        BottomButtonTooltipVO tooltip = getModel().getSelectedVendorItem().getBottomButtonTooltip();
        if (tooltip != null) {
            ComponentLogFacade.logClick(tooltip.getLogging());
            if ("FASHION_FREE_RETURN".equals(tooltip.getViewType())) {
                SdpSharedPref.putInt("SDP_FREE_RETURN_TOOLTIP_CLOSE_COUNT", SdpSharedPref.getInt("SDP_FREE_RETURN_TOOLTIP_CLOSE_COUNT", 0) + 1);
            }
            if ("WOW_HOME_FITTING".equals(tooltip.getViewType())) {
                SdpSharedPref.putInt("SDP_WOW_HOME_FITTING_TOOLTIP_COUNT",
                        SdpSharedPref.getInt("SDP_WOW_HOME_FITTING_TOOLTIP_COUNT", 0) + 1);
            }
        }
        ActionDispatcher.dispatchWithoutData(getLogTag(), Action.HIDE_BOTTOM_BUTTON_TOOLTIP);
    }

    /**
     * The impression is logged only when a tooltip exists, but SHOW_BOTTOM_BUTTON_TOOLTIP is
     * dispatched regardless.
     */
    public void showTooltip() {
        BottomButtonTooltipVO tooltip = getModel().getSelectedVendorItem().getBottomButtonTooltip();
        if (tooltip != null) {
            ComponentLogFacade.logImpression(tooltip.getLogging());
        }
        ActionDispatcher.dispatchWithoutData(getLogTag(), Action.SHOW_BOTTOM_BUTTON_TOOLTIP);

    }

    @NonNull
    @Override
    protected SdpModel createModel(int instanceId) {
        // The model is looked up by instance id, so this presenter shares state with the other
        // components of the same instance.
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {
        // An invalid product only shows the purchase button. Otherwise the sold-out state is bound
        // before the bottom button, whose enables are then applied; a logged-in user triggers a
        // silent favorite GET; then the flags are reset for the new item.
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO value) {
                if (getModel().getProductVO().isInvalid()) {
                    getView().showPurchaseButton();
                    return;
                }
                bindSoldOutState(value);
                bindBottomButton(value);
                if (deviceUser.isLoggedIn()) {
                    requestFavorite(false, HttpMethod.GET);
                }
                optionListOpen = true;
                bindTooltip(value);
                tooltipChecked = false;
            }
        });

        subscribeAction(Action.RESET_STATUS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData value) {
                getView().setButtonClickable(false);
            }
        });

        // The payload id is ignored; the currently selected vendor item is checked against the
        // model's restocked ids instead.
        subscribeAction(Action.NEW_UPDATE_OOS_RESTOCK, new ActionProcessor<Long>() {
            @Override
            public void process(@NonNull Long vendorItemId) {
                SdpVendorItemVO vi = getModel().getSelectedVendorItem();
                if (getModel().restockedVendorItemIds.contains(vi.getVendorItemId())) {
                    vi.setOosRestock(1);
                    getView().setOosBtnTextRes(1);
                }
            }
        });

        subscribeAction(Action.FAVORITE_UPDATED, new ActionProcessor<FavoriteParam>() {
            @Override
            public void process(@NonNull FavoriteParam value) {
                applyFavoriteUpdate(value);
            }
        });

        // Acts only when toggleFavorite stored the "favorite" category before sending the user to
        // log in, completing the favorite add.
        subscribeAction(Action.LOGIN_SUCCESS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData value) {
                if ("favorite".equals(getModel().getDefaultCategory())) {
                    requestFavorite(true, HttpMethod.POST);
                    sendLumberjackLog(LogKey.CLICK_ADD_FAVORITE);
                }
            }
        });

        // The Boolean payload is ignored; opening the list hides the buttons and clears
        // optionListOpen so that a later close restores the tooltip.
        subscribeAction(Action.OPEN_OPTION_LIST, new ActionProcessor<Boolean>() {
            @Override
            public void process(@Nullable Boolean value) {
                getView().hideBottomButtons();
                optionListOpen = false;
            }
        });

        subscribeAction(Action.OPTION_LIST_CLOSED, tooltipProcessor);

        subscribeAction(Action.PUSH_FRAGMENT, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData value) {
                getView().hideBottomButtons();
                optionListOpen = false;
            }
        });

        subscribeAction(Action.POP_FRAGMENT, tooltipProcessor);

        subscribeAction(Action.UPDATE_PURCHASE_BUTTON_TEXT, new ActionProcessor<Integer>() {
            @Override
            public void process(@NonNull Integer labelTextRes) {
                getView().setPurchaseButtonText(labelTextRes);
            }
        });

        // True hides the purchase button; false rebinds the sold-out state of the currently
        // selected vendor item to restore its normal look.
        subscribeAction(Action.UPDATE_PURCHASE_BUTTON_DEFAULT_STYLE, new ActionProcessor<Boolean>() {
            @Override
            public void process(@NonNull Boolean invisible) {
                if (invisible) {
                    getView().hidePurchaseButton();
                } else {
                    bindSoldOutState(getModel().getSelectedVendorItem());
                }
            }
        });

        // Shows the out-of-stock button whenever loading is signalled.
        subscribeAction(Action.SHOW_BOTTOM_BUTTON_LOADING, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData value) {
                getView().showOosButton();
            }
        });
    }
}
