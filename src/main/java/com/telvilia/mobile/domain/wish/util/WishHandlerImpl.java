/*
 * Sends wish-list network calls (check, add, remove and count for DDP and SDP units, brands and
 * travel items, plus pin and link-URI lookups) and passes the replies to callbacks and to add or
 * delete events. Most entry points build a WishUnitVO or take a URL, check login, choose a URL and
 * HTTP method, and then execute the request at once under one shared RequestPolicy. A CommonABTest
 * flag chooses between member-serial URLs and modular endpoints, whose JSON wrapper replies are
 * unwrapped first. countRequest gates the count calls and pendingRequest gates every other call:
 * while either one is unfinished, a new call in its group returns it unchanged.
 */
package com.telvilia.mobile.domain.wish.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.wish.common.dto.JsonWishCheckVO;
import com.telvilia.mobile.domain.wish.common.dto.JsonWishCountVO;
import com.telvilia.mobile.domain.wish.common.dto.JsonWishPinItemResponseDTO;
import com.telvilia.mobile.domain.wish.common.dto.JsonWishUnitVO;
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
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.RequestPolicy;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps no per-call state beyond the two request handles, so one instance serializes its calls;
 * for example, a wish add in flight blocks a brand check until the add finishes.
 */
public class WishHandlerImpl implements WishHandler {
    private static final int MAX_TIMEOUT = 3000;
    private static final int RETRY_COUNT = 1;
    private static final float RETRY_MULTIPLIER = 1;
    /**
     * Built once and shared by every request from every instance, so changing these constants
     * changes the policy of all wish calls at once.
     */
    private final static RequestPolicy requestPolicy = new RequestPolicy(MAX_TIMEOUT, RETRY_COUNT, RETRY_MULTIPLIER);

    /**
     * Attached to add requests. A reply that is non-null and not successful only has its message
     * logged. Any other value, including null, is emitted as an add event through WishRxEvent.
     */
    private final Interceptor addInterceptor = new Interceptor<WishUnitVO>() {
        @Override
        public void onResponse(WishUnitVO wishUnitVO) {
            if (wishUnitVO != null && !wishUnitVO.isSuccess()) {
                L.log(wishUnitVO.getrMessage());
                return;
            }

            WishRxEvent.emitAdd(wishUnitVO);
        }
    };

    /**
     * Uses the same filter as addInterceptor, but successful or null replies become delete events,
     * so subscribers see removals from both removeWishItem branches and from travel removal.
     */
    private final Interceptor removeInterceptor = new Interceptor<WishUnitVO>() {
        @Override
        public void onResponse(WishUnitVO wishUnitVO) {
            if (wishUnitVO != null && !wishUnitVO.isSuccess()) {
                L.log(wishUnitVO.getrMessage());
                return;
            }

            WishRxEvent.emitDelete(wishUnitVO);
        }
    };

    private final DeviceUser deviceUser;
    /**
     * Handle of the latest count request. It is kept apart from pendingRequest so that a count
     * refresh neither blocks nor is blocked by an add or remove.
     */
    private IRequest countRequest;
    /**
     * Handle of the latest non-count request of any kind. Each entry point returns it unchanged
     * while it is unfinished, so a second call made meanwhile gets the first call's request and
     * its own callback is never wired in.
     */
    private IRequest pendingRequest;
    private final GlobalDispatcher globalDispatcher;
    private final CrashlyticsWrapper crashlyticsWrapper;
    private final MemberManager memberManager;
    private final NetworkUtilProvider networkUtilProvider;

    public WishHandlerImpl(final DeviceUser deviceUser, final GlobalDispatcher globalDispatcher,
                           final CrashlyticsWrapper crashlyticsWrapper, final MemberManager memberManager,
                           final NetworkUtilProvider networkUtilProvider) {
        this.deviceUser = deviceUser;
        this.globalDispatcher = globalDispatcher;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.memberManager = memberManager;
        this.networkUtilProvider = networkUtilProvider;
    }

    /**
     * Modular check endpoint with the package id in the path and no member serial; for example,
     * packageId 55 gives /modular/v1/endpoints/12946/api/v3/wishlist/items/ddp/55.
     */
    private String buildCheckDdpUrl(final WishUnitVO unitVO) {
        return String.format(Locale.getDefault(), "/modular/v1/endpoints/12946/api/v3/wishlist/items/ddp/%d",
                unitVO.packageId);
    }

    /**
     * Legacy count URL, keyed by the member serial that deviceUser returns at call time.
     */
    private String buildCountUrl() {
        return String.format(Locale.getDefault(), "/v3/wishlist/%s/count", deviceUser.getMemberSrl());
    }

    /**
     * Legacy DDP item URL used for check, insert and remove alike; only the HTTP method tells them
     * apart. For example, package 55 gives /v3/wishlist/<member serial>/items/ddp/55.
     */
    private String buildDdpItemUrl(final long packageSrl) {
        return String.format(Locale.getDefault(), "/v3/wishlist/%s/items/ddp/%d", deviceUser.getMemberSrl(), packageSrl);
    }

    /**
     * Modular DDP delete endpoint, which removeWishItem sends as POST rather than DELETE.
     */
    private String buildDdpDeleteUrl(final long packageSrl) {
        return String.format(Locale.getDefault(), "/modular/v1/endpoints/12649/api/v3/wishlist/items/ddp/%d/delete",
                packageSrl);
    }

    private String buildLinkUriDdpUrl(final long packageSrl) {
        return String.format(Locale.getDefault(), "/v3/wishlist/items/linkuri/ddp/%d", packageSrl);
    }

    /**
     * Chooses the modular delete URL by unit type. A type that is neither DDP nor SDP throws
     * InvalidParameterException before any request is built.
     */
    private String buildRemoveUrl(final WishUnitVO unitVO) {
        if (unitVO.type == WishProductType.DDP) {
            return buildDdpDeleteUrl(unitVO.packageId);
        } else if (unitVO.type == WishProductType.SDP) {
            return buildSdpDeleteUrl(unitVO.productId, unitVO.itemId, unitVO.vendorItemId);
        } else {
            throw new InvalidParameterException("Unknown WishProductType");
        }
    }

    private String buildDdpInsertUrl(final WishUnitVO unitVO) {
        return String.format(Locale.getDefault(), "/modular/v1/endpoints/12951/api/v3/wishlist/items/ddp/%d",
                unitVO.packageId);
    }

    /**
     * Only SDP URLs carry the source type, as a query value. A null source type becomes an empty
     * value, so the URL then ends with ?sourceType=.
     */
    private String buildLinkUriUrl(final WishUnitVO unitVO, final ProductWishListSourceType sourceType) {
        if (unitVO.type == WishProductType.DDP) {
            return buildLinkUriDdpUrl(unitVO.packageId);
        } else if (unitVO.type == WishProductType.SDP) {
            return buildSdpLinkUriUrl(unitVO.productId, unitVO.itemId, unitVO.vendorItemId,
                    sourceType == null ? "" : sourceType.getDomain());
        } else {
            throw new InvalidParameterException("Unknown WishProductType");
        }
    }

    /**
     * The path order is product, item, vendor item; for example, 10, 20 and 30 give
     * .../items/sdp/10/20/30/delete.
     */
    private String buildSdpDeleteUrl(final long productSrl, final long itemSrl, final long vendorItemSrl) {
        return String.format(Locale.getDefault(),
                "/modular/v1/endpoints/12647/api/v3/wishlist/items/sdp/%d/%d/%d/delete", productSrl, itemSrl, vendorItemSrl);
    }

    private String buildSdpItemUrl(final long productSrl, final long itemSrl, final long vendorItemSrl) {
        return String.format(Locale.getDefault(), "/v3/wishlist/%s/items/sdp/%d/%d/%d", deviceUser.getMemberSrl(),
                productSrl, itemSrl, vendorItemSrl);
    }

    private String buildSdpLinkUriUrl(final long productSrl, final long itemSrl, final long vendorItemSrl,
                                      final String sourceType) {
        return String.format(Locale.getDefault(), "/v3/wishlist/items/linkuri/sdp/%d/%d/%d?sourceType=%s",
                productSrl, itemSrl, vendorItemSrl, sourceType);
    }

    /**
     * Legacy item URL shared by check, insert and remove, chosen by unit type. Unknown types throw
     * as they do in buildRemoveUrl.
     */
    private String buildItemUrl(final WishUnitVO unitVO) {
        if (unitVO.type == WishProductType.DDP) {
            return buildDdpItemUrl(unitVO.packageId);
        } else if (unitVO.type == WishProductType.SDP) {
            return buildSdpItemUrl(unitVO.productId, unitVO.itemId, unitVO.vendorItemId);
        } else {
            throw new InvalidParameterException("Unknown WishProductType");
        }
    }

    /**
     * Modular DDP check. A logged-out user gets an immediate WishCheckVO with exist false and the
     * code RET0000, and null is returned because nothing is sent. The request goes out as a POST,
     * and its JsonWishCheckVO reply is unwrapped below.
     */
    private IRequest requestDdpCheck(final String url, final HttpResponseCallback callback) {
        if (!deviceUser.isCoupangLogin()) {
            WishCheckVO wishCheckVO = new WishCheckVO();
            wishCheckVO.setrCode("RET0000");
            wishCheckVO.exist = false;
            if (callback != null) {
                callback.onResponse(wishCheckVO);
            }
            return null;
        }

        // A null URL returns null without calling the callback at all, unlike the logged-out case
        // above.
        if (url == null) {
            return null;
        }

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        HttpRequestVO request = networkUtilProvider.getHttpRequestVO(url, JsonWishCheckVO.class, false,
                false, null);
        request.setMethod(HttpMethod.POST);

        pendingRequest = sendRequest(request, new HttpResponseCallback<JsonWishCheckVO>() {
            @Override
            public void onResponse(final JsonWishCheckVO response) {
                // The caller receives the inner rData, not the wrapper, with the wrapper's code
                // and message copied onto it. A null reply or a null rData reaches the callback as
                // null.
                JsonResponse result = null;
                if (response != null) {
                    result = response.getRData();
                }

                if (result != null) {
                    result.setrCode(response.getrCode());
                    result.setrMessage(response.getrMessage());
                }

                if (callback != null) {
                    callback.onResponse(result);
                }
            }

            @Override
            public void onError(HttpNetworkError error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });

        return pendingRequest;
    }

    /**
     * Maps a list entity to a WishUnitVO by its runtime class: WishDDPEntity and ProductEntity
     * give DDP units, and WishSDPEntity and ProductVitaminEntity give SDP units. The two product
     * entities go through DisplayItemData and parse string fields with Long.valueOf, so a null or
     * non-numeric field throws NumberFormatException, which is not logged the way the unknown-type
     * case is.
     */
    private WishUnitVO toWishUnit(CommonListEntity itemWrapper) {
        WishUnitVO unitVO;
        if (itemWrapper instanceof WishDDPEntity) {
            unitVO = createDdpUnit(((WishDDPEntity) itemWrapper).getCoupangSrl());
        } else if (itemWrapper instanceof ProductEntity) {
            DisplayItemData displayItem = new DisplayItemData((ProductEntity) itemWrapper);
            // The category label is parsed as the package id; for example, a label of "55" gives a
            // DDP unit with packageId 55.
            unitVO = createDdpUnit(Long.valueOf(displayItem.getCategoryLabel()));
        } else if (itemWrapper instanceof WishSDPEntity) {
            SDPProduct product = ((WishSDPEntity) itemWrapper).product;
            unitVO = createSdpUnit(product.itemProductId, product.itemId, product.vendorItemId);
        } else if (itemWrapper instanceof ProductVitaminEntity) {
            DisplayItemData item = new DisplayItemData((ProductVitaminEntity) itemWrapper);
            // Category label, status name and model name become the product, item and vendor item
            // ids, in that order.
            unitVO = createSdpUnit(Long.valueOf(item.getCategoryLabel()), Long.valueOf(item.getStatusName()),
                    Long.valueOf(item.getModelName()));
        } else {
            String message;
            // A null wrapper and a wrapper without a view type share one message. The exception
            // goes to crashlyticsWrapper before it is thrown, so the report keeps the view type
            // when there is one.
            if (itemWrapper == null || itemWrapper.getCommonViewType() == null) {
                message = "Unknown itemWrapper type: item wrapper is null";
            } else {
                message = "Unknown itemWrapper type: item wrapper is " + itemWrapper.getCommonViewType().value();
            }
            InvalidParameterException invalidParameterException = new InvalidParameterException(message);
            crashlyticsWrapper.logException(invalidParameterException);
            throw invalidParameterException;
        }
        return unitVO;
    }

    private WishUnitVO createDdpUnit(final long packageSrl) {
        WishUnitVO unitVO = new WishUnitVO();
        unitVO.type = WishProductType.DDP;
        unitVO.packageId = packageSrl;
        return unitVO;
    }

    private WishUnitVO createSdpUnit(final long productSrl, final long itemSrl, final long vendorItemSrl) {
        WishUnitVO unitVO = new WishUnitVO();
        unitVO.type = WishProductType.SDP;
        unitVO.productId = productSrl;
        unitVO.itemId = itemSrl;
        unitVO.vendorItemId = vendorItemSrl;
        return unitVO;
    }

    private IRequest sendRequest(final HttpRequestVO requestVO, final HttpResponseCallback callback) {
        return sendRequestWithInterceptor(requestVO, callback, null);
    }

    /**
     * Every request built here uses the shared requestPolicy. An interceptor, when given, is added
     * to the builder before the request is created. execute() runs before returning, so the
     * returned IRequest is already running and the caller keeps it only to check or cancel it.
     */
    private IRequest sendRequestWithInterceptor(final HttpRequestVO requestVO, final HttpResponseCallback callback,
                                                final Interceptor interceptor) {
        RequestFactory.Builder builder = new RequestFactory.Builder().setPolicy(requestPolicy);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        IRequest request = builder.build().createRequest(requestVO, callback);
        request.execute();
        return request;
    }

    /**
     * Modular DDP insert. A logged-out user is sent to login through the activity found from the
     * context, when one is found, and null is returned.
     */
    private IRequest requestDdpInsert(Context context, final WishUnitVO unitVO, final HttpResponseCallback callback) {
        if (!deviceUser.isCoupangLogin()) {
            Activity activity = ActivityUtil.findActivity(context);
            if (activity != null) {
                memberManager.login(activity, null, 300);
            }
            return null;
        }

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        String url = buildDdpInsertUrl(unitVO);

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, JsonWishUnitVO.class,
                false, false, null);
        requestVO.setMethod(HttpMethod.POST);

        // Two wrappers unwrap the same JsonWishUnitVO. The callback wrapper passes the inner data
        // to the caller, and the interceptor wrapper passes it to addInterceptor so that an add
        // event is emitted. Both copy the code and message onto the inner data first.
        pendingRequest = sendRequestWithInterceptor(requestVO, new HttpResponseCallback<JsonWishUnitVO>() {
            @Override
            public void onResponse(JsonWishUnitVO response) {
                JsonResponse result = null;
                if (response != null) {
                    result = response.getRData();
                }

                if (result != null) {
                    result.setrCode(response.getrCode());
                    result.setrMessage(response.getrMessage());
                }

                if (callback != null) {
                    callback.onResponse(result);
                }
            }

            @Override
            public void onError(HttpNetworkError error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }, new Interceptor<JsonWishUnitVO>() {
            @Override
            public void onResponse(JsonWishUnitVO response) {
                JsonResponse result = null;
                if (response != null) {
                    result = response.getRData();
                }

                if (result != null) {
                    result.setrMessage(response.getrMessage());
                    result.setrCode(response.getrCode());
                }

                if (addInterceptor != null) {
                    addInterceptor.onResponse(result);
                }
            }
        });

        return pendingRequest;
    }

    /**
     * Legacy insert on the member-serial item URL, sent with REQUEST_TYPE.ADD (POST) plus one
     * name-value pair named POST with an empty value. The raw WishUnitVO reply goes directly to
     * the caller and to addInterceptor.
     */
    private IRequest requestInsertWish(Context context, final WishUnitVO unitVO, final HttpResponseCallback callback) {
        if (!deviceUser.isCoupangLogin()) {
            Activity activity = ActivityUtil.findActivity(context);
            if (activity != null) {
                memberManager.login(activity, null, 300);
            }
            return null;
        }

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        String url = buildItemUrl(unitVO);

        List<BasicNameValuePair> params = new ArrayList<>();
        BasicNameValuePair method = new BasicNameValuePair("POST", "");
        params.add(method);

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishUnitVO.class,
                false, false, params);
        requestVO.setMethod(REQUEST_TYPE.getMethod(REQUEST_TYPE.ADD));

        pendingRequest = sendRequestWithInterceptor(requestVO, callback, addInterceptor);

        return pendingRequest;
    }

    /**
     * Fills the {action} placeholder of the brand-wish URL template held in NetworkSharedPref and
     * appends the URL-encoded keyword as the name query value; for example, action check and
     * keyword ab give <template with check>?name=ab. Any exception, such as a null template,
     * yields an empty string, which the caller then uses as the request URL.
     */
    private String buildBrandWishUrl(String action, String keyword) {
        try {
            String url = NetworkSharedPref.getInstance().getBrandWish();
            url = url.replace("{action}", action);
            return url + "?name=" + UrlUtils.encodeUrlValue(keyword);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Shared by both removeWishBrand overloads. A logged-out user causes an exception instead of a
     * login prompt, and the request is a GET whatever action the URL holds.
     */
    private IRequest requestBrandWish(final String url, final HttpResponseCallback callback) {
        if (!deviceUser.isCoupangLogin()) {
            throw new InvalidParameterException("Not login user can`t remove wishitem");
        }

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishUnitVO.class, false,
                false, null);
        requestVO.setMethod(HttpMethod.GET);

        pendingRequest = sendRequest(requestVO, callback);

        return pendingRequest;
    }

    /**
     * No login check is made here, and the source type only affects SDP units.
     */
    private IRequest requestLinkUri(final WishUnitVO unitVO, final HttpResponseCallback callback,
                                    final ProductWishListSourceType sourceType) {
        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        String url = buildLinkUriUrl(unitVO, sourceType);

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishProductLinkUriVO.class, false,
                false, null);
        requestVO.setMethod(REQUEST_TYPE.getMethod(REQUEST_TYPE.LINK_URI));

        pendingRequest = sendRequest(requestVO, callback);

        return pendingRequest;
    }

    /**
     * The flag chooses between the modular POST check, whose JSON reply is unwrapped, and a legacy
     * GET on the member-serial item URL, which delivers WishCheckVO directly.
     */
    @Override
    public IRequest checkIsDdpWishItem(final long packageSrl, final HttpResponseCallback callback) {
        WishUnitVO unitVO = createDdpUnit(packageSrl);
        if (CommonABTest.isWishApiMemberSrlRemoved()) {
            return requestDdpCheck(buildCheckDdpUrl(unitVO), callback);
        } else {
            return checkIsWishItem(buildItemUrl(unitVO), callback);
        }
    }

    /**
     * The callback must not be null, because the logged-out path calls it without a check. The
     * reply type here is a plain WishCheckVO.
     */
    @Override
    public IRequest checkIsWishItem(final String url, final HttpResponseCallback callback) {
        if (!deviceUser.isCoupangLogin()) {
            WishCheckVO wishCheckVO = new WishCheckVO();
            wishCheckVO.setrCode("RET0000");
            wishCheckVO.exist = false;
            callback.onResponse(wishCheckVO);

            return null;
        }

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishCheckVO.class, false,
                false, null);
        requestVO.setMethod(REQUEST_TYPE.getMethod(REQUEST_TYPE.CHECK));

        pendingRequest = sendRequest(requestVO, callback);

        return pendingRequest;
    }


    /**
     * Uses the check action in the brand template URL with a GET. A logged-out user gets the same
     * immediate not-existing reply as in checkIsWishItem.
     */
    @Override
    public IRequest checkWishBrandItem(String keyword, HttpResponseCallback callback) {
        if (!deviceUser.isCoupangLogin()) {
            WishCheckVO wishCheckVO = new WishCheckVO();
            wishCheckVO.setrCode("RET0000");
            wishCheckVO.exist = false;
            callback.onResponse(wishCheckVO);

            return null;
        }

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        String url = buildBrandWishUrl(BRAND_WISH_ACTION.CHECK.getAction(), keyword);

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishCheckVO.class, false,
                false, null);
        requestVO.setMethod(REQUEST_TYPE.getMethod(REQUEST_TYPE.CHECK));

        pendingRequest = sendRequest(requestVO, callback);

        return pendingRequest;
    }

    /**
     * The flag chooses between the modular insert and the legacy insert. Both send a logged-out
     * user to login and return null.
     */
    @Override
    public IRequest insertDdpWishItem(Activity activity, final long packageSrl,
                                      final HttpResponseCallback callback) {
        WishUnitVO unitVO = createDdpUnit(packageSrl);

        if (CommonABTest.isWishApiMemberSrlRemoved()) {
            return requestDdpInsert(activity, unitVO, callback);
        } else {
            return requestInsertWish(activity, unitVO, callback);
        }
    }

    /**
     * A logged-out user is sent to login with a LoginParam carrying
     * Intent.FLAG_ACTIVITY_CLEAR_TOP. No method is set on the request, and no interceptor is
     * attached, so no add event is emitted.
     */
    @Override
    public IRequest insertWishBrand(Activity activity, String keyword, HttpResponseCallback callback) {
        if (!deviceUser.isCoupangLogin()) {
            LoginParam param = new LoginParam.Builder().setRegisterPasskey(Intent.FLAG_ACTIVITY_CLEAR_TOP).build();
            memberManager.login(activity, param, null);
            return null;
        }

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        String url = buildBrandWishUrl(BRAND_WISH_ACTION.ADD.getAction(), keyword);

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishUnitVO.class, false,
                false, null);

        pendingRequest = sendRequest(requestVO, callback);

        return pendingRequest;
    }

    /**
     * This overload makes no login check and takes no activity; the request it sends matches the
     * one above.
     */
    @Override
    public IRequest insertWishBrand(String keyword, HttpResponseCallback callback) {
        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        String url = buildBrandWishUrl(BRAND_WISH_ACTION.ADD.getAction(), keyword);

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishUnitVO.class, false,
                false, null);

        pendingRequest = sendRequest(requestVO, callback);

        return pendingRequest;
    }

    /**
     * The caller supplies the full URL, and login is started from the fragment. The request is
     * sent as POST with addInterceptor, so a successful reply emits an add event.
     */
    @Override
    public IRequest insertWishTravelItem(Fragment fragment, final String url, final HttpResponseCallback callback) {
        if (!deviceUser.isCoupangLogin()) {
            memberManager.login(fragment, null, 300);
            return null;
        }

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishUnitVO.class, false,
                false, null);
        requestVO.setMethod(REQUEST_TYPE.getMethod(REQUEST_TYPE.ADD));

        pendingRequest = sendRequestWithInterceptor(requestVO, callback, addInterceptor);

        return pendingRequest;
    }

    /**
     * Goes through removeWishItem(WishUnitVO), so the same login rule and flag apply.
     */
    @Override
    public IRequest removeDdpWishItem(final long packageSrl, final HttpResponseCallback callback) {
        return removeWishItem(createDdpUnit(packageSrl), callback);
    }

    @Override
    public IRequest removeWishBrand(String keyword, HttpResponseCallback callback) {
        return requestBrandWish(buildBrandWishUrl(BRAND_WISH_ACTION.DELETE.getAction(), keyword), callback);
    }

    @Override
    public IRequest removeWishBrand(String keyword, int position, HttpResponseCallback callback) {
        return requestBrandWish(buildBrandWishUrl(BRAND_WISH_ACTION.DELETE.getAction(), keyword), callback);
    }

    /**
     * toWishUnit throws for unsupported entity types before any login or pending-request check.
     */
    @Override
    public IRequest removeWishItem(CommonListEntity itemWrapper, final HttpResponseCallback callback) {
        WishUnitVO unitVO = toWishUnit(itemWrapper);
        return removeWishItem(unitVO, callback);
    }

    /**
     * A logged-out caller gets InvalidParameterException, so callers must check login first. With
     * the flag on, the modular delete URL is POSTed and its JSON reply is unwrapped for both the
     * caller and removeInterceptor. With it off, the legacy item URL is sent as DELETE and the raw
     * WishUnitVO reaches both.
     */
    @Override
    public IRequest removeWishItem(final WishUnitVO unitVO, final HttpResponseCallback callback) {
        if (!deviceUser.isCoupangLogin()) {
            throw new InvalidParameterException("Not login user can`t remove wishitem");
        }

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        if (CommonABTest.isWishApiMemberSrlRemoved()) {
            String url = buildRemoveUrl(unitVO);

            HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, JsonWishUnitVO.class,
                    false, false, null);
            requestVO.setMethod(HttpMethod.POST);

            pendingRequest = sendRequestWithInterceptor(requestVO, new HttpResponseCallback<JsonWishUnitVO>() {
                @Override
                public void onResponse(JsonWishUnitVO response) {
                    // The callback gets the inner WishUnitVO or null; the wrapper's code and
                    // message are not copied onto it on this path.
                    WishUnitVO result = null;
                    if (response != null) {
                        result = response.getRData();
                    }

                    if (callback != null) {
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onError(HttpNetworkError error) {
                    if (callback != null) {
                        callback.onError(error);
                    }
                }

                @Override
                public void onFinish() {
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            }, new Interceptor<JsonWishUnitVO>() {
                @Override
                public void onResponse(JsonWishUnitVO response) {
                    WishUnitVO result = null;
                    if (response != null) {
                        result = response.getRData();
                    }

                    if (removeInterceptor != null) {
                        removeInterceptor.onResponse(result);
                    }
                }
            });
        } else {
            String url = buildItemUrl(unitVO);

            HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishUnitVO.class,
                    false, false, null);
            requestVO.setMethod(REQUEST_TYPE.getMethod(REQUEST_TYPE.REMOVE));

            pendingRequest = sendRequestWithInterceptor(requestVO, callback, removeInterceptor);
        }


        return pendingRequest;
    }

    /**
     * Sends the caller-supplied URL as DELETE; a successful reply emits a delete event through
     * removeInterceptor.
     */
    @Override
    public IRequest removeWishTravelItem(String url, HttpResponseCallback callback) {
        if (!deviceUser.isCoupangLogin()) {
            throw new InvalidParameterException("Not login user can`t remove wishTravelItem");
        }

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishUnitVO.class,
                false, false, null);
        requestVO.setMethod(REQUEST_TYPE.getMethod(REQUEST_TYPE.REMOVE));

        pendingRequest = sendRequestWithInterceptor(requestVO, callback, removeInterceptor);

        return pendingRequest;
    }

    /**
     * Pinning is sent as POST (REQUEST_TYPE.ADD), expects a JsonWishPinItemResponseDTO reply and
     * has no interceptor, so no add event is emitted.
     */
    @Override
    public IRequest requestPinnedItem(String url, HttpResponseCallback callback) {
        if (!deviceUser.isCoupangLogin()) {
            throw new InvalidParameterException("Not login user can`t pinned wish item");
        }

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return pendingRequest;
        }

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, JsonWishPinItemResponseDTO.class,
                false, false, null);
        requestVO.setMethod(REQUEST_TYPE.getMethod(REQUEST_TYPE.ADD));

        pendingRequest = sendRequest(requestVO, callback);

        return pendingRequest;
    }

    /**
     * Throws from toWishUnit for unsupported entities; otherwise it shares pendingRequest with
     * every other non-count call.
     */
    @Override
    public IRequest requestProductLinkUri(CommonListEntity itemWrapper, final HttpResponseCallback callback,
                                          ProductWishListSourceType sourceType) {
        WishUnitVO unitVO = toWishUnit(itemWrapper);
        return requestLinkUri(unitVO, callback, sourceType);
    }

    /**
     * Shares countRequest with requestWishCount, so a brand count and a wish count cannot run at
     * the same time, and the second call gets the first call's request. No method is set on this
     * request.
     */
    @Override
    public IRequest requestWishBrandCount(HttpResponseCallback callback) {
        if (countRequest != null && !countRequest.isFinished()) {
            return countRequest;
        }

        String url = buildBrandWishActionUrl(BRAND_WISH_ACTION.COUNT.getAction());

        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishCountVO.class, false,
                false, null);

        countRequest = sendRequest(requestVO, callback);

        return countRequest;
    }

    /**
     * With the flag on, the modular count endpoint's JSON reply is unwrapped and the code and
     * message are copied onto it; the callback must not be null there, because it is called
     * without a check. With the flag off, the member-serial count URL delivers WishCountVO
     * directly.
     */
    @Override
    public IRequest requestWishCount(final HttpResponseCallback callback) {
        if (countRequest != null && !countRequest.isFinished()) {
            return countRequest;
        }

        if (CommonABTest.isWishApiMemberSrlRemoved()) {
            String url = String.format(Locale.getDefault(), "/modular/v1/endpoints/12944/v3/wishlist/count");
            HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, JsonWishCountVO.class,
                    false, false, null);
            requestVO.setMethod(REQUEST_TYPE.getMethod(REQUEST_TYPE.COUNT));

            countRequest = sendRequest(requestVO, new HttpResponseCallback<JsonWishCountVO>() {
                @Override
                public void onResponse(JsonWishCountVO response) {
                    JsonResponse result = null;
                    if (response != null) {
                        result = response.getRData();
                    }

                    if (result != null) {
                        result.setrCode(response.getrCode());
                        result.setrMessage(response.getrMessage());
                    }

                    callback.onResponse(result);
                }

                @Override
                public void onError(HttpNetworkError error) {
                    callback.onError(error);
                }

                @Override
                public void onFinish() {
                    callback.onFinish();
                }
            });
        } else {
            String url = buildCountUrl();
            HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, WishCountVO.class, false,
                    false, null);
            requestVO.setMethod(REQUEST_TYPE.getMethod(REQUEST_TYPE.COUNT));

            countRequest = sendRequest(requestVO, callback);
        }


        return countRequest;
    }

    /**
     * Cancels the count request and the non-count request, when each exists; the fields themselves
     * are not cleared.
     */
    @Override
    public void stopRequests() {
        if (countRequest != null) {
            countRequest.cancel();
        }

        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

    /**
     * Performs the same template substitution as buildBrandWishUrl but adds no name query; it is
     * used for the brand count. Any exception also yields an empty string.
     */
    public String buildBrandWishActionUrl(String action) {
        try {
            String url = NetworkSharedPref.getInstance().getBrandWish();
            url = url.replace("{action}", action);
            return url;
        } catch (Exception ex) {
            return "";
        }
    }


    /**
     * Maps each operation to its HTTP method. On the legacy item URL, ADD and REMOVE differ only
     * by this method.
     */
    private enum REQUEST_TYPE {
        ADD(HttpMethod.POST),
        REMOVE(HttpMethod.DELETE),
        CHECK(HttpMethod.GET),
        COUNT(HttpMethod.GET),
        LINK_URI(HttpMethod.GET);

        private HttpMethod method;

        REQUEST_TYPE(HttpMethod method) {
            this.method = method;
        }

        static HttpMethod getMethod(REQUEST_TYPE type) {
            return type.method;
        }
    }

    /**
     * Each value's string fills {action} in the brand-wish URL template; for example, DELETE gives
     * delete.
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
            return this.action;
        }
    }
}
