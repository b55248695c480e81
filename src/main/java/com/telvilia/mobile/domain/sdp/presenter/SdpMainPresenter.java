/*
 * Drives the product detail screen: it loads the product page from the landing parameters, picks a
 * vendor item, and relays bus actions between sibling components and the view. updateView asks the
 * interactor for the page, and the interactor reports back through the Callback methods here
 * (onProductDetail, onVendorItem, onBrandAttributes, onRestockPopup and their error twins). Screen
 * state lives in the SdpModel that InstanceManager keeps for this instance id, while rxBus posts
 * tell other subscribers what changed. The latency tracker is started in the constructor, and
 * persistState sends its log together with the price-match result and writes the model's settings
 * to SdpSharedPref.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelItem;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelModel;
import com.telvilia.mobile.common.logger.requester.FacebookLogRequester;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.recommendation.common.module.IRecommendProvider;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponPromotionTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.EnhancedPdpProductDetailPageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.RestockPopupVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfig;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.common.util.ShareVOBuilder;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.model.SdpLandingParam;
import com.telvilia.mobile.domain.sdp.model.SdpLatencyTracker;
import com.telvilia.mobile.domain.sdp.model.SdpMainInteractor;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.presenter.viewmodel.AttributeModel;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.log.LogHelper;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.view.SdpMainView;
import com.telvilia.mobile.domain.sdp.vo.BrandAttributeContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SdpMainPresenter extends SdpPresenter<SdpMainView, SdpModel> implements LogLifeCycle, SdpMainInteractor.Callback {
    private final SdpMainInteractor interactor;
    private final SdpLatencyTracker latencyTracker;
    private final DeviceUser deviceUser;
    private final IRecommendProvider recommendProvider;
    private final CoupangNetwork network;
    /**
     * Set only by prepareOptionList; when true, onProductDetail renders the entity list as soon as
     * the page arrives instead of waiting for prepareOptionList to render it.
     */
    private boolean shouldRenderOnLoad;
    /**
     * Starts false and only checkPriceMatch changes it, and only to true; persistState reports it
     * with the latency log.
     */
    private boolean priceMatched;

    public SdpMainPresenter(InitParams initParams, SdpMainInteractor interactor, SdpLatencyTracker latencyTracker, DeviceUser deviceUser,
                            IRecommendProvider recommendProvider, CoupangNetwork network) {
        super(initParams.instanceId);
        this.interactor = interactor;
        this.latencyTracker = latencyTracker;
        this.deviceUser = deviceUser;
        this.recommendProvider = recommendProvider;
        this.network = network;
        // Trackers start before the model is filled so page-load and TTI timing cover the whole
        // setup, not just the network call.
        startTrackers();
        model().setInitParams(initParams);
        LogHelper.registerLogHandlers(initParams);
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        // model() resolves through this lookup, so the presenter reads and writes the model
        // InstanceManager holds for the given instance id rather than one it creates.
        return InstanceManager.getModel(instanceId);
    }

    @Override
    public void unbindView() {
        // The interactor is refreshed before the base class detaches the view.
        interactor.refresh();
        super.unbindView();
    }

    @Override
    protected void initViews() {
        subscribe(Action.START_VENDOR_ITEM_UPDATE, new ActionCallback<BrandOptionVO>() {
            @Override
            public void onAction(BrandOptionVO brandOption) {
                // The view is cleared and RESET_STATUS posted before the new load starts, so
                // subscribers drop state tied to the old vendor item before loadVendorItem
                // publishes the new one.
                resetViewState();
                rxBus.post(getLogTag(), Action.RESET_STATUS);
                loadVendorItem(brandOption.getVendorItemId(), brandOption.getVendorItemUrl());
            }
        });

        subscribe(Action.OPEN_SHARE_DIALOG, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                // With no vendor item selected there is nothing to build a share payload from, so
                // the tap is ignored and no click log is sent.
                if (model().selectedVendorItemId ==  null) {
                    return;
                }

                ShareVO shareVO = new ShareVOBuilder().createProductShare(model().getSelectedVendorItem(), model().initParams.searchKeyword,
                        model().initParams.itemProductId, model().initParams.searchId, model().initParams.vendorItemPackageId);
                view().showShareSheet(shareVO);
                rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_SHARE);
            }
        });

        subscribe(Action.OPEN_PRODUCT_HANDLEBAR, new ActionCallback<Integer>() {
            @Override
            public void onAction(Integer cartCount) {
                view().setCountBadge(cartCount);
            }
        });

        subscribe(Action.CART_COUNT_UPDATED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().refreshView();
            }
        });
        subscribe(Action.SET_ADD_CART_ANIM_VISIBLE, new ActionCallback<CartAnimationDialog.CartAnimAction>() {
            @Override
            public void onAction(CartAnimationDialog.CartAnimAction cartAnimAction) {
                view().playCartAnimation(cartAnimAction);
            }
        });

        subscribe(Action.SHOW_BTF_TOOL_BAR, new ActionCallback<Boolean>() {
            @Override
            public void onAction(Boolean flag) {
                view().setFlag(flag);
            }
        });

        subscribe(Action.BTF_TOOL_BAR_ZOOM_CLICK, new ActionCallback<Boolean>() {
            @Override
            public void onAction(Boolean param) {
                openVendorItemDetail();
            }
        });

        subscribe(Action.BTF_TOOL_BAR_GOTO_TOP_CLICK, new ActionCallback<Boolean>() {
            @Override
            public void onAction(Boolean param) {
                view().showProgress();
            }
        });

        subscribe(Action.SHOW_VFP_BANNER, new ActionCallback<CouponPromotionTicketVO>() {
            @Override
            public void onAction(CouponPromotionTicketVO feedTicket) {
                view().setEnabledFlag(feedTicket.isFirst);
                // The view log fires only for the first ticket, so repeated banner events log a
                // single impression.
                if (feedTicket.isFirst) {
                    rxBus.post(getLogTag(), Action.SEND_VIEW_LOG, LogKey.VFP_BANNER);
                }
            }
        });
        subscribe(Action.RUN_SINGLE_DELAYED_UI_TASKS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                runDelayedUiTasks();
            }
        });
        subscribe(Action.RUN_SINGLE_DELAYED_IO_TASKS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                sendFunnelAndFacebookLog();
            }
        });
        subscribe(Action.OPEN_OPTION_LIST, new ActionCallback<Boolean>() {
            @Override
            public void onAction(Boolean data) {
                view().onStart();
            }
        });
        subscribe(Action.CLOSE_OPTION_LIST, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().isReady();
            }
        });
        subscribe(Action.ATF_IMAGE_SCROLLED, new ActionCallback<int[]>() {
            @Override
            public void onAction(int[] data) {
                // The payload must be exactly a pair of ints, passed to setRange as its two
                // arguments; any other length is ignored.
                if (data.length != 2) {
                    return;
                }
                view().setRange(data[0], data[1]);
            }
        });
        subscribe(Action.HIDE_KEY_BOARD, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().onResume2();
            }
        });
        subscribe(Action.SCROLL_TO_POSITION, new ActionCallback<Integer>() {
            @Override
            public void onAction(Integer integer) {
                view().setOffset(integer);
                view().setFlag(false);
            }
        });
        subscribe(Action.REQUEST_OOS_RESTOCK, new ActionCallback<String>() {
            @Override
            public void onAction(String data) {
                requestOosRestock(data);
            }
        });
        subscribe(Action.OPEN_WEB_DIALOG, new ActionCallback<String[]>() {
            @Override
            public void onAction(String[] data) {
                // At least two strings are needed for the message pair; any entries past the
                // second are ignored.
                if (data.length < 2) {
                    return;
                }
                view().showMessagePair(data[0], data[1]);
            }
        });
        subscribe(Action.HIDE_BOTTOM_BUTTON, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().scrollToTop();
            }
        });
        subscribe(Action.REDIRECT_BY_SCHEME, new ActionCallback<String>() {
            @Override
            public void onAction(String data) {
                view().showError(data);
            }
        });
        subscribe(Action.LOGIN, new ActionCallback<StringMap>() {
            @Override
            public void onAction(StringMap params) {
                view().setStringMap(params);
            }
        });
        subscribe(Action.OPEN_DOWNLOAD_BAR, new ActionCallback<StringMap>() {
            @Override
            public void onAction(StringMap params) {
                view().updateStringMap(params);
            }
        });
    }

    private void openVendorItemDetail() {
        // Nothing is shown when the model has no vendor item detail URL or it is empty.
        final String url =  model().getApiUrlInfo2().getVendorItemDetailUrl();
        if (StringUtil.isNotEmpty(url)) {
            view().showMessage(url);
        }
    }

    @Override
    protected void updateView() {
        final InitParams initParams = model().initParams;
        // Without a product id there is nothing to request, so neither the load nor the latency
        // interceptor starts.
        if (StringUtil.isEmpty(initParams.productId)) {
            return;
        }
        final SdpLandingParam landingParam = SdpLandingParam.create()
                .productId(initParams.productId)
                .categoryId(initParams.categoryId)
                .itemId(initParams.itemId)
                .vendorItemId(initParams.vendorItemId)
                .vendorId(initParams.vendorId)
                .outboundShippingPlaceId(initParams.outboundShippingPlaceId)
                .sdpMvp(initParams.sdpMvp)
                .vendorItemPackageId(initParams.vendorItemPackageId)
                .searchKeyword(initParams.searchKeyword)
                .sourceType(initParams.sourceType)
                .landingType(initParams.landingType)
                .promotionId(initParams.promotionId)
                .categoryId(initParams.categoryId)
                .hasThumbnail(initParams.thumbnailImage != null && StringUtil.isNotEmpty(initParams.thumbnailImage.getUrl()));
        // The interceptor tagged "productDetail" lets the latency tracker time this request; the
        // interactor answers on onProductDetail or onProductDetailError.
        final Interceptor interceptor = latencyTracker.createInterceptor("productDetail");
        interactor.loadProductDetail(landingParam, interceptor, this);
    }

    @Override
    public void onProductDetail(EnhancedPdpProductDetailPageVO pageVO) {
        // The model is updated first because both renderEntityList and loadVendorItem read the new
        // page from it.
        model().updateFromPage(pageVO);
        if (shouldRenderOnLoad) {
            renderEntityList();
        }
        // The vendor item is loaded whether or not the list was rendered, using the id the page
        // update left in the model and the page's vendor item URL.
        loadVendorItem(model().selectedVendorItemId, model().getPageApiUrlInfo().getVendorItemUrl());
        logTtiParams(latencyTracker.getTtiLogger());
    }

    private void renderEntityList() {
        view().showItems(model().getProductPage().getEntityList());
        // The branches are exclusive and checked in order, so a page flagged invalid takes the
        // first branch even if it is also a gift card or brand page.
        if (model().invalid) {
            view().showItemsAt(model().getProductPage().getEntityList(), 1);
            if (model().unknownProduct) {
                view().scrollToTop();
            } else if (!model().hasEntityType(ProductDetailEntityType.NORMAL_PRICE_VIEW_V3)) {
                // The delayed IO tasks are posted here only for an invalid, known product whose
                // page has no NORMAL_PRICE_VIEW_V3 entity.
                rxBus.post(getLogTag(), Action.RUN_SINGLE_DELAYED_IO_TASKS);
            }
        } else if (model().isGiftCardDetail()) {
            view().showItemsAt(model().getProductPage().getEntityList(), 1);
            view().resetState();
        } else if (model().isBrandSdp()) {
            view().hideContent();
        }

        // Out-of-stock alpha and color are stored in static utilities, so they affect every later
        // render that reads them, not just this list.
        SdpUtil.setOosAlpha(model().getMiscellaneous().getOosAlpha());
        SdpTextUtil.setOosColor(model().getMiscellaneous().oosColor);

        final SdpConfig config = model().config;
        if (config != null) {
            // A null config skips this check; only the exact style "HIDE" triggers the scroll.
            if ("HIDE".equals(config.getBottomButton().style)) {
                view().scrollToTop();
            }
        }
        // INIT_VIEW is posted last so subscribers react after the list and styling are in place.
        rxBus.post(getLogTag(), Action.INIT_VIEW);
    }

    @Override
    public void onProductDetailError(String errorCode) {
        String targetUrl = "";
        // A missing or empty code is ignored; codes other than the three handled ones fall to the
        // default case and do nothing.
        if (StringUtil.isEmpty(errorCode)) {
            return;
        }

        switch (errorCode) {
            case "RET4004": {
                // need verification
                String encodedToken = "";
                try {
                    encodedToken = URLEncoder.encode(deviceUser.getAccessToken(), "UTF-8");
                    // The return URL is encoded, appended, and the whole login URL is encoded
                    // again so it travels as a single targetUrl query value.
                    targetUrl = URLEncoder.encode("https://login.shop.example/login/adult.pang?isApp=Y&verifacation&returnUrl=" + URLEncoder.encode("shopapp://verificationResult?result=SUCCESS", "UTF-8"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    L.e("NewSdpActivity", e);
                }

                // If encoding fails, the exception is only logged and the URL is still built with
                // whatever token and target values were set before the failure.
                String url = network.getBaseUrl() + "/v3/auth/webViewLogin.pang";
                url += "?loginCheck=true&accessToken=" + encodedToken;
                url += "&accessTokenSecret=" + deviceUser.getAccessTokenSecret();
                url += "&targetUrl=" + targetUrl;
                url += "&sessionKey=" + deviceUser.getSessionKey();
                url += "&updateToken=" + deviceUser.getUpdateToken();
                view().showWarning(url);
                break;
            }
            case "RET4003":
                view().hideProgress();
                break;
            case "RET4005":
                view().updateBadge();
                break;
            default:
                break;
        }
    }

    private void logTtiParams(TtiLogger logger) {
        final String style = model().pageStyle.getStyleName();
        // The style is read even when no logger is present; the parameters are added only when one
        // exists.
        if (logger != null) {
            // isSubscribe is true exactly when the selected vendor item carries subscription
            // details.
            final boolean isSubscribe = model().getSelectedVendorItem().getSubscriptionDetail() != null;
            logger.addParam("type", style);
            logger.addParam("key", "productId");
            logger.addParam("value", model().getInitialProductId());
            logger.addParam("buyboxWinner", model().getMiscellaneous().buyboxWinner);
            logger.addParam("isSubscribe", String.valueOf(isSubscribe));
            logger.addParam("sdpMvp", String.valueOf(model().initParams.sdpMvp));
        }
    }

    private void loadVendorItem(String vendorItemId, String vendorItemUrl) {
        // A null or empty id ends the call without selecting anything or posting any action.
        if (StringUtil.isEmpty(vendorItemId)) {
            return;
        }
        // A vendor item already in the model is selected at once; otherwise it is fetched from the
        // URL and selection happens in onVendorItem, so both paths end in
        // notifyVendorItemSelected.
        VendorItemVO vendorItem = model().getVendorItemById(vendorItemId);
        if (vendorItem != null) {
            model().setSelectedVendorItem(vendorItem);
            notifyVendorItemSelected(vendorItem);
        } else {
            interactor.loadVendorItem(vendorItemUrl, this);
        }
    }

    public void requestOosRestock(String vendorItemId) {
        interactor.loadOosRestock(vendorItemId, this);
    }

    @Override
    public void onRestockPopup(RestockPopupVO restockPopupVO) {
        view().showRestockPopup(restockPopupVO);
    }

    @Override
    public void onRestockError() {
        // A failed restock request is still passed to the view, as a null popup.
        view().showRestockPopup((RestockPopupVO) null);
    }

    public void addRestockSubscription(final String originalId) {
        // Null or empty ids are ignored; otherwise the id is recorded in visitedIds before
        // UPDATE_OOS_RESTOCK goes out.
        if (StringUtil.isNotEmpty(originalId)) {
            model().visitedIds.add(originalId);
            rxBus.post(getLogTag(), Action.UPDATE_OOS_RESTOCK, originalId);
        }
    }

    @Override
    public void onVendorItem(VendorItemVO vendorItem) {
        model().setSelectedVendorItem(vendorItem);
        notifyVendorItemSelected(vendorItem);
    }

    private void notifyVendorItemSelected(VendorItemVO vendorItem) {
        // The price action is posted before VENDOR_ITEM_UPDATED, so price subscribers get the item
        // first.
        rxBus.post(getLogTag(), Action.START_PRICE_VENDOR_ITEM, vendorItem);
        rxBus.post(getLogTag(), Action.VENDOR_ITEM_UPDATED, vendorItem);

        // The ATF impression is logged only for invalid or brand-style pages.
        if (model().invalid || model().isBrandStyle()) {
            rxBus.post(getLogTag(), Action.SEND_VIEW_LOG, LogKey.ATF_IMPRESSION);
        }

        // TTI is completed here only for gift card or brand-style pages; a page that is both
        // completes it once and still gets the gift card logs.
        if (model().isGiftCardDetail() || model().isBrandStyle()) {
            latencyTracker.getTtiLogger().complete();
        }
        if (model().isGiftCardDetail()) {
            rxBus.post(getLogTag(), Action.SEND_VIEW_LOG, LogKey.GIFT_CARD_PAGE);
            rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.GIFT_CARD_PAGE));
        }
    }

    private void resetViewState() {
        view().setFlag(false);
        view().showProgress();
        view().showEmpty();
    }

    public void refreshLoginState() {
        // Delivery dates are cleared and LOGIN_STATUS_UPDATED posted only when the flag saved by
        // syncLoginFlag was false and the user is logged in now; since the flag is not updated
        // here, later calls repeat this until syncLoginFlag runs again.
        if (!model().loaded && deviceUser.isLoggedIn()) {
            model().clearDeliveryDateInfos();
            rxBus.post(getLogTag(), Action.LOGIN_STATUS_UPDATED);
        }
        // The flexible product view log is sent on every call, whatever the login state.
        rxBus.post(getLogTag(), Action.SEND_VIEW_LOG, LogKey.FLEXIBLE_PRODUCT);
    }

    public void syncLoginFlag() {
        // Records the current login state so refreshLoginState can tell whether the user logged in
        // since then.
        model().loaded = deviceUser.isLoggedIn();
    }

    public void reload() {
        // Runs the full page request again from the init params, including a new latency
        // interceptor.
        updateView();
    }

    private void runDelayedUiTasks() {
        // Shows the entity list from index 1, then starts the attribute load, then checks the
        // price against the loaded vendor item.
        view().showItemsAt(model().getProductPage().getEntityList(), 1);
        loadBaseAttributes();
        checkPriceMatch();
    }

    private void loadBaseAttributes() {
        final AttributeModel attrModel = model().getAttributeModel();
        // Already-initialized attributes skip the request; either path ends in
        // notifyBaseAttributesRetrieved, so the view always advances to index 2.
        if (attrModel.isInitialized()) {
            notifyBaseAttributesRetrieved();
        } else {
            final String url = model().getProductPage().getApiUrlInfoVO().getBaseAttributesUrl();
            interactor.loadBrandAttributes(url, this);
        }
    }

    @Override
    public void onBrandAttributes(BrandAttributeContainerEntity data) {
        model().getAttributeModel().applyContainer(data);
        notifyBaseAttributesRetrieved();
    }

    @Override
    public void onBrandAttributesError() {
        final AttributeModel model = model().getAttributeModel();
        // On failure both attribute lists are hidden and the view is still advanced, so the screen
        // does not wait on attributes that will never arrive.
        model.firstAttributeList.setNeedHide(true);
        model.secondAttributeList.setNeedHide(true);
        notifyBaseAttributesRetrieved();
    }

    private void notifyBaseAttributesRetrieved() {
        rxBus.post(getLogTag(), Action.BASE_ATTR_RETRIEVED);
        view().showItemsAt(model().getProductPage().getEntityList(), 2);
    }

    // Flags whether the landing sale price and subscribe discount still match the loaded vendor item.
    private void checkPriceMatch() {
        final InitParams initParams = model().initParams;
        // Every step guards against a null or empty value; any missing piece leaves priceMatched
        // unchanged.
        if (!StringUtil.isEmpty(model().vendorItemId)) {
            final VendorItemVO vi = model().getVendorItemById(model().vendorItemId);
            if (vi != null) {
                final BrandPriceInfoEntity priceInfoEntity = vi.getPriceInfoEntity();
                if (priceInfoEntity != null) {
                    final PriceInfoVO pi = priceInfoEntity.getPriceInfo();
                    if (pi != null) {
                        final PriceInfoEntity coupangPrice = pi.getCoupangPriceInfo();
                        // For example, a vendor item price of 12900 matches only when
                        // initParams.salePrice parses to 12900.
                        if (coupangPrice != null && (coupangPrice.getPrice() == SdpTextUtil.parsePrice(initParams.salePrice))) {
                            // Any coupon price on the item rules out a match, even when the base
                            // price agrees.
                            if (pi.getCouponPriceInfo() == null) {
                                PriceInfoEntity subPrice = pi.getSubscribePriceInfo();
                                // With no subscribe price the check passes; otherwise the init
                                // rate is truncated by the int cast, so 5.9 compares as 5 against
                                // the item's integer rate.
                                if (subPrice == null
                                        || (subPrice.getDiscountRateAsInt() == (int) initParams.subscribeDiscountRate)) {
                                    priceMatched = true;
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    private void sendFunnelAndFacebookLog() {
        // The view-product event through FacebookLogRequester is sent only when the page's
        // miscellaneous facebookEvent flag is on.
        if (model().getMiscellaneous().facebookEvent) {
            FacebookLogRequester.getInstance().logViewProduct(model().getInitialProductId());
        }

        // A one-item funnel with the initial product id is sent under the event name "ViewProduct"
        // on every call.
        List<FunnelItem> items = new ArrayList<FunnelItem>();
        items.add(new FunnelItem(model().getInitialProductId()));
        FunnelModel model = new FunnelModel();
        model.setItems(items);
        model.setEventName("ViewProduct");
        FluentLogger.getClient().getLogger().send(model);

        // The recommendation filter is applied with the initial product id and false.
        recommendProvider.applyFilter(model().getInitialProductId(), false);
    }

    public void notifyOptionListClosed() {
        rxBus.post(getLogTag(), Action.OPTION_LIST_CLOSED);
    }

    public void prepareOptionList() {
        // Setting the flag before the null check means a page that arrives later is rendered by
        // onProductDetail.
        shouldRenderOnLoad = true;
        if (model().productPage == null) {
            // With no page loaded yet, the view is filled from the landing init params until
            // onProductDetail renders the full list.
            view().showInitData(model().initParams);
        } else {
            renderEntityList();
        }
    }

    public void notifySystemUiChanged(int visibility) {
        rxBus.post(getLogTag(), Action.SYSTEM_UI_CHANGED, visibility);
    }

    public void notifyContactPicked(String name, String phone) {
        // Subscribers receive a two-element array in the order name, phone.
        rxBus.post(getLogTag(), Action.CONTACT_PICKED, new String[]{ name, phone });
    }

    public void logSelectEvent() {
        model().getGiftCardModel().logEvent("select");
    }

    public void startTrackers() {
        latencyTracker.startPageLoad();
        latencyTracker.startTti();
    }

    public void stopTrackers() {
        latencyTracker.stop();
    }

    public void persistState() {
        // The latency log goes out first with the price-match result, then the integer settings
        // and then the boolean settings are copied into SdpSharedPref under their map keys.
        latencyTracker.sendLog(priceMatched, model().initParams);
        for (Map.Entry<String, Integer> entry : model().getIntegerSettings().entrySet()) {
            SdpSharedPref.putInt(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Boolean> entry : model().getBooleanSettings().entrySet()) {
            SdpSharedPref.putBoolean(entry.getKey(), entry.getValue());
        }
    }
}
