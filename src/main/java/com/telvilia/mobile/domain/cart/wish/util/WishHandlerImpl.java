/*
 * Sends wish-list requests for single products (DDP by package id, SDP by product, item and vendor
 * item ids), for brands and for travel items, and adds a wish item to the cart. Each public entry
 * point builds a URL, sets an HTTP method and runs the request through executeWithInterceptor.
 * Successful product and travel adds and removes also post an event on WishRxEvent. Two fields
 * hold in-flight work: request is shared by every add, remove, check, link and cart call, and
 * countRequest by the two count calls. A second call of the same kind gets the unfinished request
 * back instead of starting a new one, and logged-out users are handled differently per path.
 */
package com.telvilia.mobile.domain.cart.wish.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.wish.common.dto.SDPProduct;
import com.telvilia.mobile.domain.wish.common.dto.WishCheckVO;
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO;
import com.telvilia.mobile.domain.wish.common.dto.WishDDPEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishProductLinkUriVO;
import com.telvilia.mobile.domain.wish.common.dto.WishProductType;
import com.telvilia.mobile.domain.wish.common.dto.WishSDPEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.domain.wish.common.module.WishHandler;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.RequestPolicy;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WishHandlerImpl implements WishHandler {
    /**
     * Both are resolved through CommonModule keys and read through get() at use time, so login
     * state and user id are taken fresh for each call.
     */
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    /**
     * One policy instance is shared by every request built in executeWithInterceptor.
     */
    private static final RequestPolicy DEFAULT_POLICY = new RequestPolicy(3000, 1, 1.0f);

    /**
     * Action words that replace the {action} placeholder of the brand wish URL template; for
     * example CHECK yields "check".
     */
    public enum BRAND_WISH_ACTION {
        COUNT("count"),
        ADD("add"),
        CHECK("check"),
        DELETE("delete"),
        LIST("list");

        private String action;

        BRAND_WISH_ACTION(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }

    /**
     * Shared by all non-count requests, whatever their kind, so while an add is still running a
     * check call gets that add back; cancelRequests cancels it.
     */
    private IRequest request;
    /**
     * Kept apart from request so that counts can run while a wish write is in flight; both count
     * methods share it.
     */
    private IRequest countRequest;

    /**
     * Attached by addWishUnit and addWish: a successful response posts an ADD event to
     * WishRxEvent, and an unsuccessful one returns before posting, so subscribers only see adds
     * the server accepted.
     */
    private Interceptor<WishUnitVO> addInterceptor = new Interceptor<WishUnitVO>() {
        @Override
        public void onResponse(WishUnitVO wishUnitVO) {
            if (!wishUnitVO.isSuccess()) {
                L.d(wishUnitVO.getrMessage());
                return;
            }

            WishRxEvent.postAdd(wishUnitVO);
        }
    };

    /**
     * Attached by removeWishUnit and removeTravelWish; it posts a DELETE event only when the
     * response reports success.
     */
    private Interceptor<WishUnitVO> deleteInterceptor = new Interceptor<WishUnitVO>() {
        @Override
        public void onResponse(WishUnitVO wishUnitVO) {
            if (!wishUnitVO.isSuccess()) {
                L.d(wishUnitVO.getrMessage());
                return;
            }

            WishRxEvent.postDelete(wishUnitVO);
        }
    };

    /**
     * Maps each operation to its HTTP method: ADD is POST, REMOVE is DELETE and the rest are GET.
     * Calls that never set a method, such as the brand adds and fetchBrandWishCount, keep whatever
     * NetworkUtil.createRequest chose.
     */
    private enum REQUEST_TYPE {
        ADD(HttpMethod.POST), REMOVE(HttpMethod.DELETE), CHECK(HttpMethod.GET), COUNT(HttpMethod.GET), LINK_URI(HttpMethod.GET);

        private HttpMethod method;

        REQUEST_TYPE(HttpMethod method) {
            this.method = method;
        }
    }

    /**
     * Fills the stored brand wish template with the action. Any exception while reading or
     * replacing, such as a null template, yields an empty string, and that empty string is then
     * used as the request URL.
     */
    public String buildBrandActionUrl(String action) {
        try {
            String url = NetworkSharedPref.getServiceRequestUris().getBrandWish();
            url = url.replace("{action}", action);
            return url;
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * Same template step, then the URL-encoded name is appended as the name query parameter. For a
     * template ending in /{action}, action "delete" and name "x", the result ends in /delete?name=
     * followed by the encoded x. Failures also give an empty string.
     */
    private String buildBrandNamedUrl(String action, String name) {
        try {
            String url = NetworkSharedPref.getServiceRequestUris().getBrandWish();
            url = url.replace("{action}", action);
            return url + "?name=" + UrlUtils.encode(name);
        } catch (Exception exception) {
            return "";
        }
    }

    private IRequest addWishUnit(Context context, final WishUnitVO wishUnitVO, final HttpResponseCallback<WishUnitVO> callback) {
        // Login is checked before the in-flight guard, so a logged-out call opens login even while
        // a request is running; the null result tells the caller that nothing was sent.
        if (!deviceUser.get().isLoggedIn()) {
            globalDispatcher.get().startLogin(context, "WISH_LOGIN", "WISH_LOGIN", 300);
            return null;
        }

        // Returning the running request keeps one wish request at a time; this call's callback is
        // not attached to it.
        if (request != null && !request.isFinished()) {
            return request;
        }

        // buildItemPath throws for a unit whose type is neither DDP nor SDP, before any request is
        // created.
        String itemPath = buildItemPath(wishUnitVO);
        List<NameValuePair> parameters = new ArrayList<>();
        // This parameter list goes with the POST; addWish sends its POST with none.
        parameters.add(new BasicNameValuePair("POST", ""));

        HttpRequestVO requestVO = NetworkUtil.createRequest(itemPath, WishUnitVO.class, false, false, parameters);
        requestVO.setHttpMethod(REQUEST_TYPE.ADD.method);

        request = executeWithInterceptor(requestVO, callback, addInterceptor);
        return request;
    }

    /**
     * Used by both brand delete paths. Unlike removeWishUnit it runs without the delete
     * interceptor, so no DELETE event is posted, and it sets GET instead of REQUEST_TYPE.REMOVE.
     */
    private IRequest deleteWishByUrl(String url, HttpResponseCallback<WishUnitVO> callback) {
        if (!deviceUser.get().isLoggedIn()) {
            // Logged-out callers get an exception rather than a login prompt, so callers must
            // check login first.
            throw new InvalidParameterException("Not login user can`t remove wishitem");
        }

        if (request != null && !request.isFinished()) {
            return request;
        }

        HttpRequestVO requestVO = NetworkUtil.createRequest(url, WishUnitVO.class, false, false, null);
        requestVO.setHttpMethod(HttpMethod.GET);

        request = execute(requestVO, callback);

        return request;
    }

    private IRequest removeWishUnit(WishUnitVO wishUnitVO, HttpResponseCallback<WishUnitVO> callback) {
        if (!deviceUser.get().isLoggedIn()) {
            throw new InvalidParameterException("Not login user can`t remove wishitem");
        }

        if (request != null && !request.isFinished()) {
            return request;
        }

        // The same per-user item path serves check, add and remove; only the HTTP method differs.
        String itemPath = buildItemPath(wishUnitVO);
        HttpRequestVO requestVO = NetworkUtil.createRequest(itemPath, WishUnitVO.class, false, false, null);
        requestVO.setHttpMethod(REQUEST_TYPE.REMOVE.method);

        request = executeWithInterceptor(requestVO, callback, deleteInterceptor);
        return request;
    }

    /**
     * There is no login check here, and the link path carries no user id; the call still shares
     * the request guard with the writes.
     */
    private IRequest requestLinkUri(WishUnitVO wishUnitVO, final HttpResponseCallback<WishProductLinkUriVO> callback) {
        if (request != null && !request.isFinished()) {
            return request;
        }

        String linkUriPath = buildLinkUriPath(wishUnitVO);
        HttpRequestVO requestVO = NetworkUtil.createRequest(linkUriPath, WishProductLinkUriVO.class, false, false, null);
        requestVO.setHttpMethod(REQUEST_TYPE.LINK_URI.method);

        request = execute(requestVO, callback);
        return request;
    }

    private String buildItemPath(WishUnitVO wishUnitVO) {
        // Picks the per-user item path by type. For example, an SDP unit with ids 1, 2 and 3 for
        // user u1 gives /v3/wishlist/u1/items/sdp/1/2/3. A null type or any other type throws.
        if (wishUnitVO.type == WishProductType.DDP) {
            return buildDdpItemPath(wishUnitVO.packageId);
        } else if (wishUnitVO.type == WishProductType.SDP) {
            return buildSdpItemPath(wishUnitVO.productId, wishUnitVO.itemId, wishUnitVO.vendorItemId);
        }
        throw new InvalidParameterException("Unknown WishProductType");
    }

    private String buildLinkUriPath(WishUnitVO wishUnitVO) {
        // Same dispatch as buildItemPath, but to link URI paths that carry no user id; for
        // example, DDP package 42 gives /v3/wishlist/items/linkuri/ddp/42.
        if (wishUnitVO.type == WishProductType.DDP) {
            return buildDdpLinkUriPath(wishUnitVO.packageId);
        } else if (wishUnitVO.type == WishProductType.SDP) {
            return buildSdpLinkUriPath(wishUnitVO.productId, wishUnitVO.itemId, wishUnitVO.vendorItemId);
        }
        throw new InvalidParameterException("Unknown WishProductType");
    }

    private String buildCountPath() {
        // The user id is read at call time, so the path follows the current account.
        return String.format(Locale.getDefault(), "/v3/wishlist/%s/count", deviceUser.get().getUserId());
    }

    private String buildDdpItemPath(long coupangSrl) {
        // For example, user u1 and id 42 give /v3/wishlist/u1/items/ddp/42; checkDdpWish sends a
        // GET to this same path.
        return String.format(Locale.getDefault(), "/v3/wishlist/%s/items/ddp/%d", deviceUser.get().getUserId(), coupangSrl);
    }

    private String buildSdpItemPath(long productId, long itemId, long vendorItemId) {
        return String.format(Locale.getDefault(), "/v3/wishlist/%s/items/sdp/%d/%d/%d", deviceUser.get().getUserId(), productId, itemId, vendorItemId);
    }

    private String buildDdpLinkUriPath(long coupangSrl) {
        return String.format(Locale.getDefault(), "/v3/wishlist/items/linkuri/ddp/%d", coupangSrl);
    }

    private String buildSdpLinkUriPath(long productId, long itemId, long vendorItemId) {
        return String.format(Locale.getDefault(), "/v3/wishlist/items/linkuri/sdp/%d/%d/%d", productId, itemId, vendorItemId);
    }

    /**
     * WishDDPEntity and ProductEntity become DDP units, and WishSDPEntity and ProductVitaminEntity
     * become SDP units; the two product entities are read through DisplayItemData.
     */
    private WishUnitVO toWishUnit(CommonListEntity itemWrapper) throws InvalidParameterException {
        WishUnitVO wishUnitVO;
        if (itemWrapper instanceof WishDDPEntity) {
            WishDDPEntity wishDDPItem = (WishDDPEntity) itemWrapper;
            wishUnitVO = ddpUnit(wishDDPItem.getCoupangSrl());
        } else if (itemWrapper instanceof ProductEntity) {
            DisplayItemData data = new DisplayItemData((ProductEntity) itemWrapper);
            wishUnitVO = ddpUnit(Long.valueOf(data.getProductId()));
        } else if (itemWrapper instanceof WishSDPEntity) {
            WishSDPEntity wishSDPItem = (WishSDPEntity) itemWrapper;
            SDPProduct product = wishSDPItem.product;
            wishUnitVO = sdpUnit(product.itemProductId, product.itemId, product.vendorItemId);
        } else if (itemWrapper instanceof ProductVitaminEntity) {
            ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) itemWrapper;
            DisplayItemData data = new DisplayItemData(productVitaminEntity);
            wishUnitVO = sdpUnit(Long.valueOf(data.getProductId()), Long.valueOf(data.getItemId()), Long.valueOf(data.getVendorItemId()));
        } else {
            // A null wrapper fails every instanceof test and lands here. The message names the
            // view type when one is present and otherwise says null, and the exception is logged
            // through the crash-reporting module before being thrown to the caller.
            String message = "Unknown itemWrapper type";
            if(itemWrapper != null && itemWrapper.getCommonViewType() != null) {
                message += ": item wrapper is " + itemWrapper.getCommonViewType().value();
            } else {
                message += ": item wrapper is null";
            }

            InvalidParameterException e = new InvalidParameterException(message);
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
            throw e;
        }

        return wishUnitVO;
    }

    private WishUnitVO ddpUnit(long coupangSrl) {
        // DDP units carry only packageId; the SDP id fields are left unset.
        WishUnitVO wishDDPUnit = new WishUnitVO();
        wishDDPUnit.type = WishProductType.DDP;
        wishDDPUnit.packageId = coupangSrl;
        return wishDDPUnit;
    }

    private WishUnitVO sdpUnit(long productId, long itemId, long vendorItemId) {
        // SDP units carry the three ids; packageId is left unset.
        WishUnitVO wishSDPUnit = new WishUnitVO();
        wishSDPUnit.type = WishProductType.SDP;
        wishSDPUnit.productId = productId;
        wishSDPUnit.itemId = itemId;
        wishSDPUnit.vendorItemId = vendorItemId;
        return wishSDPUnit;
    }

    /**
     * For logged-out users it builds an answer with code RET0000 and exist false, calls the
     * callback synchronously on the caller's thread and returns null without a network request.
     * The url is sent as given.
     */
    @Override
    public IRequest checkWish(String url, HttpResponseCallback<WishCheckVO> callback) {
        if (!deviceUser.get().isLoggedIn()) {
            WishCheckVO vo = new WishCheckVO();
            vo.setrCode("RET0000");
            vo.exist = false;
            callback.onResponse(vo);
            return null;
        }
        if (request != null && !request.isFinished()) {
            return request;
        }

        HttpRequestVO requestVO = NetworkUtil.createRequest(url, WishCheckVO.class, false, false, null);
        requestVO.setHttpMethod(REQUEST_TYPE.CHECK.method);

        request = execute(requestVO, callback);
        return request;
    }

    public IRequest removeWishEntity(CommonListEntity itemWrapper, HttpResponseCallback<WishUnitVO> callback) {
        // toWishUnit runs first, so an unsupported entity throws before removeWishUnit checks
        // login.
        return removeWishUnit(toWishUnit(itemWrapper), callback);
    }

    public IRequest requestLinkUriForEntity(CommonListEntity itemWrapper, HttpResponseCallback<WishProductLinkUriVO> callback) {
        // toWishUnit runs first, so an unsupported entity throws before any request is made.
        return requestLinkUri(toWishUnit(itemWrapper), callback);
    }

    public IRequest fetchWishCount(HttpResponseCallback<WishCountVO> callback) {
        // Guarded only by countRequest, so it can run while a wish write holds request.
        if (countRequest != null && !countRequest.isFinished()) {
            return countRequest;
        }

        HttpRequestVO requestVO = NetworkUtil.createRequest(buildCountPath(), WishCountVO.class, false, false, null);
        requestVO.setHttpMethod(REQUEST_TYPE.COUNT.method);

        countRequest = execute(requestVO, callback);
        return countRequest;
    }

    /**
     * Same logged-out shortcut as checkWish. The url argument is sent as the encoded name query
     * value of the brand check URL, not as the URL itself.
     */
    @Override
    public IRequest checkBrandWish(String url, final HttpResponseCallback<WishCheckVO> callback) {
        if (!deviceUser.get().isLoggedIn()) {
            WishCheckVO vo = new WishCheckVO();
            vo.setrCode("RET0000");
            vo.exist = false;
            callback.onResponse(vo);
            return null;
        }
        if (request != null && !request.isFinished()) {
            return request;
        }
        String buildUrl = buildBrandNamedUrl(BRAND_WISH_ACTION.CHECK.getAction(), url);
        HttpRequestVO requestVO = NetworkUtil.createRequest(buildUrl, WishCheckVO.class, false, false, null);
        requestVO.setHttpMethod(REQUEST_TYPE.CHECK.method);

        request = execute(requestVO, callback);
        return request;
    }

    @Override
    public IRequest checkDdpWish(long coupangSrl, HttpResponseCallback<WishCheckVO> callback) {
        return checkWish(buildDdpItemPath(coupangSrl), callback);
    }

    /**
     * Opens login from the Activity when the user is logged out; otherwise it adds through the
     * per-user DDP item path.
     */
    @Override
    public IRequest addDdpWish(final Activity activity, long coupangSrl, final HttpResponseCallback<WishUnitVO> callback) {
        return addWishUnit(activity, ddpUnit(coupangSrl), callback);
    }

    @Override
    public IRequest removeDdpWish(long coupangSrl, HttpResponseCallback<WishUnitVO> callback) {
        return removeWishUnit(ddpUnit(coupangSrl), callback);
    }

    /**
     * Like addWishUnit, but with a caller-built URL and with login opened from the Fragment; the
     * POST carries no parameter list.
     */
    @Override
    public IRequest addWish(final Fragment fragment, String url, final HttpResponseCallback<WishUnitVO> callback) {
        if (!deviceUser.get().isLoggedIn()) {
            globalDispatcher.get().startLogin(fragment, "WISH_LOGIN", "WISH_LOGIN", 300);
            return null;
        }

        if (request != null && !request.isFinished()) {
            return request;
        }

        HttpRequestVO requestVO = NetworkUtil.createRequest(url, WishUnitVO.class, false, false, null);
        requestVO.setHttpMethod(REQUEST_TYPE.ADD.method);

        request = executeWithInterceptor(requestVO, callback, addInterceptor);

        return request;
    }

    /**
     * There is no login check here, unlike addBrandWish. No method is set and no interceptor runs,
     * so no ADD event is posted.
     */
    @Override
    public IRequest addBrandWishDirectly(final String name, final HttpResponseCallback<WishUnitVO> callback) {
        if (request != null && !request.isFinished()) {
            return request;
        }
        String buildUrl = buildBrandNamedUrl(BRAND_WISH_ACTION.ADD.getAction(), name);
        HttpRequestVO requestVO = NetworkUtil.createRequest(buildUrl, WishUnitVO.class, false, false, null);

        request = execute(requestVO, callback);
        return request;
    }

    /**
     * The url argument is encoded as the name query value, the same as removeBrandWish does with
     * name.
     */
    @Override
    public IRequest deleteBrandWish(String url, int code, final HttpResponseCallback<WishUnitVO> callback) {
        String buildUrl = buildBrandNamedUrl(BRAND_WISH_ACTION.DELETE.getAction(), url);
        return deleteWishByUrl(buildUrl, callback);
    }

    @Override
    public IRequest removeBrandWish(String name, final HttpResponseCallback<WishUnitVO> callback) {
        String buildUrl = buildBrandNamedUrl(BRAND_WISH_ACTION.DELETE.getAction(), name);
        return deleteWishByUrl(buildUrl, callback);
    }

    /**
     * When logged out it starts the login screen from the given Activity with
     * FLAG_ACTIVITY_CLEAR_TOP and returns null. Otherwise brandItemSrl is sent as the brand name.
     */
    @Override
    public IRequest addBrandWish(Activity activity, String brandItemSrl, final HttpResponseCallback<WishUnitVO> callback) {
        if (!deviceUser.get().isLoggedIn()) {
            LoginRemoteIntentBuilder.create()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .setLoginType("WISH_LOGIN")
                    .start(activity);
            return null;
        }
        if (request != null && !request.isFinished()) {
            return request;
        }

        String buildUrl = buildBrandNamedUrl(BRAND_WISH_ACTION.ADD.getAction(), brandItemSrl);
        HttpRequestVO requestVO = NetworkUtil.createRequest(buildUrl, WishUnitVO.class, false, false, null);

        request = execute(requestVO, callback);
        return request;
    }

    /**
     * Shares countRequest with fetchWishCount, so while a product count is running this returns
     * that request instead of a brand count, and the reverse also holds.
     */
    @Override
    public IRequest fetchBrandWishCount(final HttpResponseCallback<WishCountVO> callback) {
        if (countRequest != null && !countRequest.isFinished()) {
            return countRequest;
        }
        String buildUrl = buildBrandActionUrl(BRAND_WISH_ACTION.COUNT.getAction());
        HttpRequestVO requestVO = NetworkUtil.createRequest(buildUrl, WishCountVO.class, false, false, null);

        countRequest = execute(requestVO, callback);
        return countRequest;
    }

    /**
     * Sends DELETE to a caller-built URL through the delete interceptor, so a success posts a
     * DELETE event just as product removes do.
     */
    @Override
    public IRequest removeTravelWish(String url, HttpResponseCallback<WishUnitVO> callback) {
        if (!deviceUser.get().isLoggedIn()) {
            throw new InvalidParameterException("Not login user can`t remove wishTravelItem");
        }
        if (request != null && !request.isFinished()) {
            return request;
        }
        HttpRequestVO requestVO = NetworkUtil.createRequest(url, WishUnitVO.class, false, false, null);
        requestVO.setHttpMethod(REQUEST_TYPE.REMOVE.method);

        request = executeWithInterceptor(requestVO, callback, deleteInterceptor);
        return request;
    }

    /**
     * Cancels whichever tracked requests exist. The fields keep their references, so later guards
     * rely on what isFinished reports after cancel.
     */
    @Override
    public void cancelRequests() {
        if (countRequest != null) {
            countRequest.cancel();
        }

        if (request != null) {
            request.cancel();
        }
    }

    /**
     * The raw HttpResponseCallback type lets one helper serve every response type.
     */
    private IRequest execute(HttpRequestVO requestVO, HttpResponseCallback callback) {
        return executeWithInterceptor(requestVO, callback, null);
    }

    /**
     * Each call builds a fresh factory with DEFAULT_POLICY and at most one interceptor, and the
     * request starts before it is returned. The local request hides the field, so callers store
     * the result themselves.
     */
    private IRequest executeWithInterceptor(HttpRequestVO requestVO, HttpResponseCallback callback, Interceptor interceptor) {
        RequestFactory.Builder builder = new RequestFactory.Builder().setPolicy(DEFAULT_POLICY);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }

        IRequest request = builder.build().create(requestVO, callback);
        request.execute();
        return request;
    }

    /**
     * Adds one unit of the item to the cart. It throws unless the item implements ModelStatus and
     * the user is logged in.
     */
    public IRequest addToCart(@NonNull ListItemEntity item, @NonNull final AddToCartCallback callback) {
        if (!(item instanceof ModelStatus)) {
            throw new InvalidParameterException("invalid data model");
        }

        if (!deviceUser.get().isLoggedIn()) {
            throw new InvalidParameterException("Not login user can`t remove wishitem");
        }

        String requestUrl;
        DisplayItemData data;
        // Items that are not ProductBaseEntity get DisplayItemData over an empty map, so their ids
        // come from that empty data.
        if (item instanceof ProductBaseEntity) {
            data = new DisplayItemData((ProductBaseEntity) item);
        } else {
            data = new DisplayItemData(new HashMap<>());
        }

        int quantity = 1;
        List<NameValuePair> parameters = new ArrayList<>();
        // The cart store is flagged as updated before the request is sent, so the flag stays set
        // even when the add later fails.
        CartDataStore dataStore = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getDataStore();
        dataStore.setCartUpdated(true);
        parameters.add(new BasicNameValuePair("sid", dataStore.getSessionId()));
        parameters.add(new BasicNameValuePair("coupangSrl", String.valueOf(data.getProductId())));
        parameters.add(new BasicNameValuePair("type", "PRODUCT"));
        // Pairs the vendor item with the quantity; for example, vendor item 77 gives 77:1.
        parameters.add(new BasicNameValuePair("options", data.getVendorItemId() + ":" + quantity));
        parameters.add(new BasicNameValuePair("referrer", "wish"));
        requestUrl = String.format("/v3/cart/products/%s/add", String.valueOf(data.getProductId()));

        HttpRequestVO requestVO = NetworkUtil.createRequest(requestUrl, JsonAddCartVO.class, false, false, parameters);

        // Overwrites the shared request without the in-flight guard, so a running wish request
        // leaves the field but is not cancelled.
        request = execute(requestVO, new HttpResponseCallback<JsonAddCartVO>() {
            @Override
            public void onError(HttpNetworkError httpNetworkError) {
                // Network errors are reported with no message and isSpecialFailure false.
                callback.onCartAddFailed(item, null, false);
            }

            @Override
            public void onResponse(JsonAddCartVO result) {
                try {
                    // Success needs both the RET0000 code and rdata of type CartResponseDTO; any
                    // other response fails, with isSpecialFailure true only for code RET31416.
                    // Exceptions thrown in this block, including from the caller's callbacks, are
                    // caught and discarded.
                    if ("RET0000".equals(result.getrCode()) && result.getRdata() instanceof CartResponseDTO) {
                        callback.onCartAddSucceeded(item, (CartResponseDTO) result.getRdata());
                    } else {
                        callback.onCartAddFailed(item, result.getrMessage(), "RET31416".equals(result.getrCode()));
                    }
                } catch (Exception e) {
                }
            }
        });

        return request;
    }

    /**
     * Receives the outcome of addToCart; because of the catch there, at most one method runs per
     * response or error.
     */
    public interface AddToCartCallback {
        void onCartAddFailed(@NonNull ListItemEntity item, @Nullable String message, boolean isSpecialFailure);

        void onCartAddSucceeded(@NonNull ListItemEntity item, @NonNull CartResponseDTO response);
    }
}
