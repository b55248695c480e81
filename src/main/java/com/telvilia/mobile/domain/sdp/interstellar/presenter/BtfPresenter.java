/*
 * Drives the web view part of a product page: it listens for bus actions, loads vendor item pages
 * into the view, turns numeric web view event codes into view calls or bus posts, and sends logs.
 * The SdpModel is fetched from InstanceManager by activity instance id. Its default category
 * string carries login intent between calls: handleLoginRequest sets it and posts LOGIN, then
 * LOGIN_SUCCESS sends the favorite-brand request. A vendor item update arriving meanwhile waits in
 * a zip of two SingleSubjects until that request completes.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.malfunction.MalfunctionManager;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.advertising.logger.viewable.WebViewedItemInfo;
import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpBtfViewInterface;
import com.telvilia.mobile.domain.sdp.interstellar.vo.SdpCartVO;
import com.telvilia.mobile.domain.sdp.interstellar.widget.snackbar.SnackBarPrams;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.BundleOptionParams;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.domain.wish.common.module.WishHandler;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.SingleSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class BtfPresenter extends SdpPresenter<SdpBtfViewInterface, SdpModel> {

    /**
     * Login reasons a web page can pass to handleLoginRequest, keyed by the exact string each
     * constant holds; LOGIN_REQUEST_UNKNOWN stands in for any string that matches no other
     * constant.
     */
    public enum LogInRequest {
        LOGIN_REQUEST_ADD_FAVORITE_BRAND("AddFavoriteBrand"),
        LOGIN_REQUEST_REMOVE_FAVORITE_BRAND("RemoveFavoriteBrand"),
        LOGIN_REQUEST_UNKNOWN("Unknown");

        @NonNull
        private final String value;

        LogInRequest(@NonNull final String value) {
            this.value = value;
        }

        /**
         * Linear search over all constants comparing strings case-sensitively; no match returns
         * null, so "Unknown" returns LOGIN_REQUEST_UNKNOWN but "addfavoritebrand" returns null.
         * The argument must be non-null because equals is called on it.
         */
        @Nullable
        public static LogInRequest findByValue(final String value) {
            for (final LogInRequest request : LogInRequest.values()) {
                if(value.equals(request.value)) {
                    return request;
                }
            }
            return null;
        }
    }

    /**
     * Holds the zip subscription built by subscribeVendorItemUpdates; it is disposed before each
     * replacement and on detach.
     */
    @Nullable private Disposable subscription;

    /**
     * BTF에서 option 관련 Page 로깅을 위해서 landing 진입시 TRUE로 고정하고 Reset Action 수신시 FALSE처리
     */
    private boolean landingTracked;

    /**
     * Vendor Item 주문 시 load success는 최초가 아니면 항상 옵션에서 넘어는 것이므로. 최초만 True로 settled
     */
    private boolean landSuccessTracked;

    /**
     * Vendor Item 변경을 구독하고, 브랜드 즐겨찾기 요청이 끝나면 로그인 이후임을 알 수 있다.
     * 즉, 로그인 이후 발생한 vendor item 변경 이벤트를 브랜드 즐겨찾기 요청 완료 이후에
     * 처리하기 위한 SingleSubject
     */
    @NonNull
    private final SingleSubject<SdpVendorItemVO> vendorItemSubject = SingleSubject.create();

    /**
     * Receives true from onCompleted of the add or remove favorite request, so a vendor item held
     * during login is opened only after that request finishes. Like any SingleSubject it keeps
     * only its first value.
     */
    @NonNull
    private final SingleSubject<Boolean> favoriteResultSubject = SingleSubject.create();

    @NonNull
    private final DeviceUser deviceUser;

    @NonNull
    private final WishHandler wishHandler;

    @NonNull
    private final ResourceWrapper resourceWrapper;

    public BtfPresenter(int activityInstanceId,
                        @NonNull DeviceUser deviceUser,
                        @NonNull WishHandler wishHandler,
                        @NonNull ResourceWrapper resourceWrapper) {
        super(activityInstanceId);
        this.deviceUser = deviceUser;
        this.wishHandler = wishHandler;
        this.resourceWrapper = resourceWrapper;
    }

    /**
     * Uses the model looked up per activity instance id, the same lookup the other presenters here
     * use.
     */
    @NonNull
    @Override
    protected SdpModel createModel(int activityInstanceId) {
        return InstanceManager.getSdpModel(activityInstanceId);
    }

    @Override
    protected void bindActions() {
        // Reset clears landingTracked so the next page load logs as "landing" again, then rebuilds
        // the zip subscription.
        subscribeAction(Action.RESET_STATUS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull final EmptyData data) {
                landingTracked = false;

                // BTF WebView 가 Reset 됨과 동시에 VI 변경 구독 재실행
                subscribeVendorItemUpdates();
            }
        });

        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO vo) {
                // 브랜드 즐겨찾기 등록을 위한 로그인 중이면 등록 요청이 끝난 뒤에 VI 랜딩을 연다
                if ("add_favorite_brand".equals(getModel().getDefaultCategory())) {
                    // A SingleSubject accepts only its first value, so if several updates arrive
                    // during this login flow only the first is held for the zip.
                    vendorItemSubject.onSuccess(vo);
                } else {
                    openVendorItemLanding(vo);
                }
            }
        });

        subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                // ITEM이 INVALID 일 때
                if (getModel().getProductVO().isInvalid()) {
                    rxBus.post(getLogTag(), Action.HIDE_DIVIDER);
                    // An unknown product also needs the view to recompute its height, beyond
                    // hiding the divider.
                    if (getModel().getProductVO().isUnknownProduct()) {
                        getView().updateHeight();
                    }
                }
            }
        });

        subscribeAction(Action.BTF_TOOL_BAR_GOTO_TOP_CLICK, new ActionProcessor<Boolean>() {
            @Override
            public void process(@NonNull final Boolean isGoToTopClick) {
                getView().resetScroll();
            }
        });

        subscribeAction(Action.SYSTEM_UI_CHANGED, new ActionProcessor<Integer>() {
            @Override
            public void process(@NonNull Integer systemUiVisibility) {
                applySystemUi(systemUiVisibility);
            }
        });

        subscribeAction(Action.NOTIFY_VIEW_DISAPPEAR, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().flushPageLogs();
            }
        });

        subscribeAction(Action.LOGIN_SUCCESS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                // Only the two favorite-brand categories trigger work here; any other value, such
                // as the "web_view" set by event type 8, falls through with nothing done.
                switch (getModel().getDefaultCategory()) {
                    case "add_favorite_brand":
                        requestAddFavoriteBrand();
                        break;
                    case "remove_favorite_brand":
                        requestRemoveFavoriteBrand();
                        break;
                }
            }
        });
    }

    @Override
    public void detachView() {
        // The view is destroyed and the zip subscription disposed before the base class detach
        // runs.
        getView().destroyView();
        disposeSubscription();

        super.detachView();
    }

    @Override
    public void attachView(@NonNull SdpBtfViewInterface view) {
        // The zip subscription is created only after the base attach because it can fire at once
        // when both subjects already hold values, and its result calls into the view.
        super.attachView(view);

        subscribeVendorItemUpdates();
    }

    /**
     * The web view part counts as enabled exactly when the model shows the bottom button.
     */
    public boolean isBtfEnabled() {
        return getModel().isBottomButtonVisible();
    }

    /**
     * Dispatches a web page event by numeric code: 1 opens a link, 2 adds items to the cart, 5
     * opens an offer list from title, type and url, 7 opens a web dialog, 8 opens the download bar
     * or asks for login, 9 logs a load error with the data, 10 changes the model's source type;
     * any other code is ignored.
     */
    public void handleWebViewEvent(int type, @NonNull StringMap data) {

        switch (type) {
            // Link Open Event Case
            case 1: {
                openWebUrl(data);
                break;
            }
            // Add to Cart Event
            case 2: {
                addItemsToCart(data);
                break;
            }
            // 구매 평 목록 호출 Case
            case 5: {
                getView().openOfferList(data.get("title"), data.get("type"), data.get("url"));
                break;
            }
            case 7: {
                showWebDialog(data);
                break;
            }
            case 8: {
                // A logged-out user is sent to login with the same data and the category
                // "web_view" is recorded; LOGIN_SUCCESS has no case for that value, so nothing
                // reruns here after login.
                if (deviceUser.isLoggedIn()) {
                    rxBus.postWithData(getLogTag(), Action.OPEN_DOWNLOAD_BAR, data);
                } else {
                    rxBus.postWithData(getLogTag(), Action.LOGIN, data);
                    getModel().setDefaultCategory("web_view");
                }
                break;
            }
            case 9: {
                sendLumberjackLogWithMap(LogKey.SDP_BTF_LOAD_ERROR, data);
                break;
            }
            case 10: {
                getModel().params.setSourceType("sdp_review_live");
                break;
            }

            default:
                // Default Case
        }
    }

    public void sendReachedTop(boolean isReachedTop) {
        rxBus.postWithData(getLogTag(), Action.BTF_REACHED_TOP, isReachedTop);
    }

    /**
     * The snackbar's action button opens the favorite brand list and logs that click.
     */
    public void showAddFavoriteSnackBar() {
        String content = resourceWrapper.getString(R.string.sdp_snackbar_on_add_brand_to_favorite);
        String actionText = resourceWrapper.getString(R.string.sdp_snackbar_on_add_brand_to_favorite_move_to_brand_list);
        SnackBarPrams snackBarPrams = new SnackBarPrams(content, actionText, this::onGoToFavoriteClick);

        rxBus.postWithData(getLogTag(), Action.SHOW_SNACK_BAR, snackBarPrams);
        sendLumberjackLog(LogKey.ADD_BRAND_TO_FAVORITE_SNACK_BAR_IMPRESSION);
    }

    /**
     * Stores the login reason in the model's default category before posting LOGIN, because
     * LOGIN_SUCCESS and VI_UPDATED read that category later. An unrecognized source maps to
     * LOGIN_REQUEST_UNKNOWN, which no case handles, so no login starts.
     */
    public void handleLoginRequest(String source) {
        LogInRequest request = LogInRequest.findByValue(source);
        switch (request != null ? request : LogInRequest.LOGIN_REQUEST_UNKNOWN) {
            case LOGIN_REQUEST_ADD_FAVORITE_BRAND:
                getModel().setDefaultCategory("add_favorite_brand");
                rxBus.postWithData(getLogTag(), Action.LOGIN, StringMap.EMPTY);
                break;

            case LOGIN_REQUEST_REMOVE_FAVORITE_BRAND:
                getModel().setDefaultCategory("remove_favorite_brand");
                rxBus.postWithData(getLogTag(), Action.LOGIN, StringMap.EMPTY);
                break;
        }
    }

    /**
     * Runs when a page finishes loading: enables bundles, then logs "landing" for this presenter's
     * first success and "option" for every later one, since landSuccessTracked is never cleared.
     * Within this class the page id holds the load start time from openVendorItemLanding until
     * this reset to 0.
     */
    public void onLandSuccess() {
        getModel().setBundleEnabled(true);

        final StringMap data = new StringMap();
        if (landSuccessTracked) {
            data.put("currentVendorItem", "option");
        } else {
            landSuccessTracked = true;
            data.put("currentVendorItem", "landing");
        }

        sendLumberjackLogWithMap(LogKey.SDP_BTF_LAND_SUCCESS, data);
        getModel().setPageId(0L);
        SdpSharedPref.putInt("SDP_BTF_BLANK", 0);
    }

    /**
     * Each non-null value is stringified and parsed into an EventModel, and only models with a
     * non-empty id and version are sent; a null or empty map sends nothing.
     */
    public void logEvents(Map viewableLogList) {
        if (viewableLogList != null && viewableLogList.size() != 0) {

            for (Object eventModelStringObject : viewableLogList.values()) {

                if (eventModelStringObject == null) {
                    continue;
                }
                EventModel eventModel = new EventModel(eventModelStringObject.toString());
                if (!StringUtil.isNotEmpty(eventModel.getId())
                        || !StringUtil.isNotEmpty(eventModel.getVersion())) {
                    continue;
                }

                FluentLogger.getLogger().withData(eventModel).send();
            }
        }
    }

    /**
     * Logs an impression for an entry only when the manager judges its exposed and viewed times to
     * qualify, passing the map key as the item identifier.
     */
    public void logViewableImpressions(@NonNull Map<String, WebViewedItemInfo> viewedItemLogMap){
        for( Map.Entry<String, WebViewedItemInfo> entry : viewedItemLogMap.entrySet()){
            if(ViewableImpressionLogManager.Companion.isViewableImpression(entry.getValue().getExposedTime(), entry.getValue().getViewedTime())){
                ViewableImpressionLogManager.Companion.logViewableImpression(entry.getKey(),  entry.getValue().getExposedTime(), entry.getValue().getViewedTime());
            }
        }
    }

    public void showWebViewCrashedSnackBar() {
        String content = resourceWrapper.getString(R.string.sdp_snackbar_on_webview_crashed_message);
        String actionText = resourceWrapper.getString(R.string.sdp_snackbar_on_webview_crashed_refresh);
        // The refresh action posts RECREATE_BTF_VIEW on the bus for its listeners to rebuild the
        // web view.
        SnackBarPrams snackBarPrams = new SnackBarPrams(content, actionText, this::recreateBtfView);

        rxBus.postWithData(getLogTag(), Action.SHOW_SNACK_BAR, snackBarPrams);
    }

    public void showRemoveFavoriteSnackBar() {
        String content = resourceWrapper.getString(R.string.sdp_snackbar_on_remove_brand_from_favorite);
        // No action text or callback, so this snackbar only shows the message.
        SnackBarPrams snackBarPrams = new SnackBarPrams(content, null, null);

        rxBus.postWithData(getLogTag(), Action.SHOW_SNACK_BAR, snackBarPrams);
        sendLumberjackLog(LogKey.REMOVE_BRAND_FROM_FAVORITE_SNACK_BAR_IMPRESSION);
    }

    private void applySystemUi(int systemUiVisibility) {
        getView().onSystemUiVisibilityChanged(systemUiVisibility);
    }

    /**
     * Without a brand no request is sent, so favoriteResultSubject stays empty and a vendor item
     * held in vendorItemSubject is not opened by the zip. The zip is released from onCompleted,
     * separately from onResponse, which shows the snackbar only for a successful response.
     */
    private void requestAddFavoriteBrand() {
        if (getModel().getBrand() != null) {
            wishHandler.addBrandToFavorite(getModel().getBrand(), new HttpResponseCallback<WishUnitVO>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();

                    if (favoriteResultSubject != null) {
                        favoriteResultSubject.onSuccess(true);
                    }
                }

                @Override
                public void onResponse(WishUnitVO response) {
                    if (response != null && response.isSuccess()) {
                        showAddFavoriteSnackBar();
                    }
                }
            });
        }
    }

    /**
     * Mirrors requestAddFavoriteBrand, showing the removal snackbar on success and releasing
     * favoriteResultSubject on completion in the same way.
     */
    private void requestRemoveFavoriteBrand() {
        if (getModel().getBrand() != null) {
            wishHandler.removeBrandFromFavorite(getModel().getBrand(), new HttpResponseCallback<WishUnitVO>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();

                    if (favoriteResultSubject != null) {
                        favoriteResultSubject.onSuccess(true);
                    }
                }

                @Override
                public void onResponse(WishUnitVO response) {
                    if (response != null && response.isSuccess()) {
                        showRemoveFavoriteSnackBar();
                    }
                }
            });
        }
    }

    /**
     * Returns Unit so the method reference fits the snackbar's Kotlin callback type.
     */
    private Unit onGoToFavoriteClick() {
        getView().openBrandList();
        sendLumberjackLog(LogKey.GO_TO_FAVORITE_CLICK);
        return Unit.INSTANCE;
    }

    private Unit recreateBtfView() {
        rxBus.post(getLogTag(), Action.RECREATE_BTF_VIEW);
        return Unit.INSTANCE;
    }

    /**
     * VI 가 변경되거나, 브랜드 즐겨찾기 등록이후 VI 랑딩을 열어준다.
     *
     * @param vendorItemVO vendor item
     */
    private void openVendorItemLanding(@NonNull SdpVendorItemVO vendorItemVO) {
        // The value loaded is the vendor item detail entry of the item's API URLs, passed with the
        // numeric vendor item id as a string. When it is empty nothing loads, nothing is logged
        // and the page id keeps its old value.
        final String vendorItemId = vendorItemVO.getApiUrl().getVendorItemDetail();

        if (StringUtil.isNotEmpty(vendorItemId)) {
            getView().loadPage(vendorItemId, String.valueOf(vendorItemVO.getVendorItemId()));

            final StringMap data = new StringMap();
            if (!landingTracked) {
                data.put("currentVendorItem", "landing");
                landingTracked = true;
            } else {
                data.put("currentVendorItem", "option");
            }
            sendLumberjackLogWithMap(LogKey.SDP_BTF_START_LAND, data);
            getModel().setPageId(System.currentTimeMillis());
        }
    }

    /**
     * Returns null for an empty string or when Gson cannot parse the JSON array, with the error
     * only logged at debug level; a null result makes addItemsToCart fall back to single-item
     * fields.
     */
    @Nullable
    private List<CartItemDTO> parseCartItems(@Nullable String itemListJson) {
        if (StringUtil.isEmpty(itemListJson)) {
            return null;
        }

        try {
            return new GsonBuilder().create().fromJson(itemListJson, new TypeToken<ArrayList<CartItemDTO>>() {
            }.getType());
        } catch (Exception ex) {
            L.d("Cannot add frequently bought together items to cart!!:" + ex.getMessage());
        }
        return null;
    }

    private void addItemsToCart(@NonNull Map<String, String> data) {
        List<CartItemDTO> cartItemDTOS = parseCartItems(data.get("itemList"));
        if (cartItemDTOS == null) {
            // With no usable item list, productId, itemId and vendorItemId must all be non-empty;
            // otherwise a malfunction is reported with the raw data and the model's vendor item
            // API value, and nothing is added.
            if (!StringUtil.isNotEmpty(data.get("productId"))
                    || !StringUtil.isNotEmpty(data.get("itemId"))
                    || !StringUtil.isNotEmpty(data.get("vendorItemId"))) {
                MalfunctionManager.report("SDP", "addToCartFail", MalfunctionReasonType.Native.of("btfErrorParameter"), data.toString(), getModel().getApiUrl2().getVendorItem());
                return;
            }
            cartItemDTOS = new ArrayList<>();
            // Builds one item with quantity 1 using the constructor order productId, vendorItemId,
            // quantity, itemId, so data {productId:10, itemId:20, vendorItemId:30} yields
            // CartItemDTO(10, 30, 1, 20).
            cartItemDTOS.add(new CartItemDTO(data.get("productId"), data.get("vendorItemId"), 1, data.get("itemId")));
        }

        SdpCartVO params = new SdpCartVO();
        params.setCartItemDTOS(cartItemDTOS);

        // set add to cart anim visible
        rxBus.postWithData(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, new CartAnimationDialog.CartAnimAction(CartAnimationDialog.CartAnimState.START));

        // request add to cart
        rxBus.postWithData(getLogTag(), Action.REQUEST_ADD_TO_CART, params);

        String bundleOptionItems = BundleOptionParams.createParam(((SdpModel) getModel()).getBundleItems());

        // The click log records the selected option's loser flag, formatted final price and
        // quantity, plus the bundle items encoded by BundleOptionParams.
        final SdpVendorItemVO vendorItemVO = getModel().getAttributeModel().getSelectedOption();
        sendLumberjackLogWithPairs(LogKey.CLICK_ADD_CART, "isLoser", String.valueOf(vendorItemVO.isLoser()),
                "price", SdpUtil.formatPrice(vendorItemVO.getAtfPrice().getFinalPrice()), "quantity", String.valueOf(vendorItemVO.getQuantity()), "bundleOptionItems", bundleOptionItems);
    }

    private void openWebUrl(@NonNull Map<String, String> data) {
        String url = data.get("url");
        String title = data.get("title");
        // Only "Y" in either case for tab opens a new tab; a missing tab becomes an empty string
        // and opens in place, and an empty url opens nothing.
        String openNewTab = StringUtil.nullToEmpty(data.get("tab"));

        if (StringUtil.isEmpty(url)) {
            return;
        }

        getView().openWebView(url, title, "Y".equals(openNewTab.toUpperCase()));
    }

    private void showWebDialog(@NonNull Map<String, String> data) {
        String dialogTitle = data.get("title");
        String dialogUrl = data.get("url");
        // Title and url go out as a two-element array in that order; missing keys stay null in it.
        rxBus.postWithData(getLogTag(), Action.OPEN_WEB_DIALOG, new String[]{dialogTitle, dialogUrl});
    }

    /**
     * Disposing first keeps one zip subscription at a time. Zip emits once both subjects have a
     * value and passes on only the vendor item, dropping the boolean. Because a SingleSubject
     * replays its stored value to new subscribers, resubscribing after both have values opens the
     * landing again right away.
     */
    private void subscribeVendorItemUpdates() {
        disposeSubscription();

        // VI 변경과 브랜드 즐겨찾기 요청 완료가 모두 도착하면 VI 랜딩을 연다
        subscription = Single.zip(
                vendorItemSubject,
                favoriteResultSubject,
                (vendorItemVO, isSuccess) -> vendorItemVO
        ).subscribe(vendorItemVO -> BtfPresenter.this.openVendorItemLanding(vendorItemVO));
    }

    /**
     * The field keeps the disposed reference; the isDisposed check turns repeated calls into
     * no-ops.
     */
    private void disposeSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
