/*
 * Sends the wardrobe cart's HTTP requests under /api/cart/wardrobe and turns each reply into calls
 * on a CartPaginationInteractor.Callback. It extends CartPaginationInteractorImpl and uses that
 * parent's network, validator and benefitRequest field and its helpers. createEncodedToken
 * supplies the token query parameter for page loads, handleErrorResponse decides whether a parsed
 * reply may be used, and toErrorEntry turns a network error into a code and message pair. Every
 * request carries the default headers. Most failures call a request-specific callback method and
 * then onRequestError.
 */
package com.telvilia.mobile.domain.cart.business.wardrobe;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.malfunction.MalfunctionManager;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.malfunction.MonitoredHttpResponseCallback;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.cart.common.CartUrlUtil;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.JsonBenefitDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartPageDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartSchemeDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartSupplementDTO;
import com.telvilia.mobile.domain.cart.dto.JsonTotalSummaryDTO;
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO;
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartPaginationInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartPaginationInteractorImpl;
import com.telvilia.mobile.domain.cart.model.interactor.validator.CartValidateInterceptor;
import com.telvilia.mobile.domain.cart.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.vo.RequestParams;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.AbstractMap;
import java.util.Map;

public class CartWardrobePaginationInteractorImpl extends CartPaginationInteractorImpl {

    public CartWardrobePaginationInteractorImpl(@NonNull CoupangNetwork network, @NonNull DeviceUser deviceUser) {
        super(network, deviceUser);
    }

    /**
     * Loads the first wardrobe page with a token and at most one position hint, checks the reply
     * with the landing validator, and reports through onCartPageRefreshed or onEmptyResult.
     */
    @Override
    protected void requestLandingPage(@Nullable Interceptor cspNetworkInterceptor, long lastLoadedCartItemId, long focusedVendorItemId, boolean isMergePurchase, boolean isInstantCheckout, @NonNull CartPaginationInteractor.Callback callback, boolean isEventTriggered) {
        Pair[] params = null;
        // If creating the token or the pairs throws, params stays null and buildUrl is still
        // called with null, so the request goes ahead.
        try {
            String token = createEncodedToken();
            // focusedVendorItemId takes precedence: focused 7 with lastLoaded 42 sends the token
            // plus focusedVendorItemId=7; focused 0 with lastLoaded 42 sends the token plus
            // lastLoadedCartItemId=42; both zero or negative sends the token alone.
            if (focusedVendorItemId > 0) {
                params = new Pair[]{new Pair<>("token", token), new Pair<>("focusedVendorItemId", focusedVendorItemId)};
            } else if (lastLoadedCartItemId > 0) {
                params = new Pair[]{new Pair<>("token", token), new Pair<>("lastLoadedCartItemId", lastLoadedCartItemId)};
            } else {
                params = new Pair[]{new Pair<>("token", token)};
            }
        } catch (Exception e) {
            // ignore
        }
        String url = CartUrlUtil.buildUrl(network, "/api/cart/wardrobe/v2/pages", params);
        IRequest request = Network.get(url, JsonCartPageDTO.class)
                .headers(NetworkUtil.getDefaultHeaders())
                .addInterceptor(cspNetworkInterceptor)
                .addInterceptor(new CartValidateInterceptor("landing", validator))
                .addInterceptor(new CSPNetworkExceptionCollector("CART"))
                .build();
        // A null build result ends the call with no callback at all, so the caller gets neither a
        // page nor an error.
        if (request == null) {
            return;
        }
        request.execute(new MonitoredHttpResponseCallback<JsonCartPageDTO>("CART", "wardrobeLandingFail", url) {
            @Override
            public void onResponse(@Nullable JsonCartPageDTO jsonData) {
                super.onResponse(jsonData);
                // jsonData is dereferenced only after handleErrorResponse returns false, which the
                // code relies on to rule out a null reply.
                if (!handleErrorResponse(jsonData, callback)) {
                    CartPageVO vo = jsonData.getRdata();
                    if (vo != null) {
                        // A null rdata is reported as an empty result rather than as an error.
                        callback.onCartPageRefreshed(vo, focusedVendorItemId, isMergePurchase, isInstantCheckout, isEventTriggered);
                    } else {
                        callback.onEmptyResult();
                    }
                }
            }

            @Override
            public void onError(@Nullable HttpNetworkError hne) {
                super.onError(hne);
                // An error first signals onEmptyResult, then onRequestError with the full request
                // URL and the code and message from toErrorEntry.
                callback.onEmptyResult();
                AbstractMap.SimpleEntry<Integer, String> error = toErrorEntry(hne);
                callback.onRequestError(url, error.getKey(), error.getValue());
            }
        });
    }

    /**
     * Follows a pageUrl given by the caller, adding only the token, and delivers the page through
     * onCartPageLoaded rather than onCartPageRefreshed.
     */
    @Override
    protected void requestNextPage(@NonNull String pageUrl, @NonNull CartPaginationInteractor.Callback callback) {
        Pair[] params = null;
        try {
            String token = createEncodedToken();
            params = new Pair[]{new Pair<>("token", token)};
        } catch (Exception e) {
            // ignore
        }
        // build() feeds execute directly, and only the pagination validator is attached, with no
        // CSP interceptor or exception collector.
        String url = CartUrlUtil.buildUrl(network, pageUrl, params);
        Network.get(url, JsonCartPageDTO.class)
                .headers(NetworkUtil.getDefaultHeaders())
                .addInterceptor(new CartValidateInterceptor("pagination", validator))
                .build()
                .execute(new MonitoredHttpResponseCallback<JsonCartPageDTO>("CART", "wardrobeLandingNextPageFail", url) {
                    @Override
                    public void onError(@Nullable HttpNetworkError hne) {
                        super.onError(hne);
                        callback.onEmptyResult();
                        AbstractMap.SimpleEntry<Integer, String> error = toErrorEntry(hne);
                        // Errors are reported under the pageUrl the caller passed, not the URL
                        // with the token added.
                        callback.onRequestError(pageUrl, error.getKey(), error.getValue());
                    }

                    @Override
                    public void onResponse(@Nullable JsonCartPageDTO jsonData) {
                        super.onResponse(jsonData);
                        if (!handleErrorResponse(jsonData, callback)) {
                            CartPageVO vo = jsonData.getRdata();
                            if (vo != null) {
                                callback.onCartPageLoaded(vo);
                            } else {
                                callback.onEmptyResult();
                            }
                        }
                    }
                });
    }

    /**
     * Works like requestNextPage, with the same token handling, validator tag, monitoring key and
     * callbacks, but sends payload as a POST body.
     */
    @Override
    protected void requestNextPagePost(@NonNull String pageUrl, @NonNull CartPaginationInteractor.Callback callback, @NonNull RequestParams.LoadNextPagePayload payload) {
        Pair[] params = null;
        try {
            String token = createEncodedToken();
            params = new Pair[]{new Pair<>("token", token)};
        } catch (Exception e) {
            // ignore
        }
        String url = CartUrlUtil.buildUrl(network, pageUrl, params);
        Network.post(url, JsonCartPageDTO.class)
                .body(payload)
                .headers(NetworkUtil.getDefaultHeaders())
                .addInterceptor(new CartValidateInterceptor("pagination", validator))
                .build()
                .execute(new MonitoredHttpResponseCallback<JsonCartPageDTO>("CART", "wardrobeLandingNextPageFail", url) {
                    @Override
                    public void onError(@Nullable HttpNetworkError hne) {
                        super.onError(hne);
                        callback.onEmptyResult();
                        AbstractMap.SimpleEntry<Integer, String> error = toErrorEntry(hne);
                        callback.onRequestError(pageUrl, error.getKey(), error.getValue());
                    }

                    @Override
                    public void onResponse(@Nullable JsonCartPageDTO jsonData) {
                        super.onResponse(jsonData);
                        if (!handleErrorResponse(jsonData, callback)) {
                            CartPageVO vo = jsonData.getRdata();
                            if (vo != null) {
                                callback.onCartPageLoaded(vo);
                            } else {
                                callback.onEmptyResult();
                            }
                        }
                    }
                });
    }

    /**
     * Refreshes the total summary for request id, posting payload when present and otherwise
     * sending a GET. totalSummaryUrl is used as given, with no token and no template resolution.
     */
    @Override
    protected void requestTotalSummaryBenefit(long id, @Nullable String totalSummaryUrl, boolean applyCoupon, @Nullable RequestPaginationParams.TotalSummaryPayload payload, @NonNull CartLoggingInteractor loggingInteractor, @NonNull CartPaginationInteractor.Callback callback, boolean isEventTriggered) {
        // An empty URL sends nothing and only files a malfunction report tagged with requestId=id;
        // no callback method fires for this id.
        if (StringUtil.isNotEmpty(totalSummaryUrl)) {
            (payload != null
                    ? Network.post(totalSummaryUrl, JsonTotalSummaryDTO.class).body(payload)
                    : Network.get(totalSummaryUrl, JsonTotalSummaryDTO.class))
                    .headers(NetworkUtil.getDefaultHeaders())
                    .addInterceptor(loggingInteractor.createLoggingInterceptor("cartBenefit"))
                    .build()
                    .execute(new MonitoredHttpResponseCallback<JsonTotalSummaryDTO>("CART", "wardrobeTotalSummaryFail", totalSummaryUrl) {
                        @Override
                        public void onError(@Nullable HttpNetworkError hne) {
                            super.onError(hne);
                            // On error, onItemRemoved(id) is called first, then onRequestError
                            // under the fixed label /requestPddAndBenefit rather than the URL.
                            callback.onItemRemoved(id);
                            AbstractMap.SimpleEntry<Integer, String> error = toErrorEntry(hne);
                            callback.onRequestError("/requestPddAndBenefit", error.getKey(), error.getValue());
                        }

                        @Override
                        public void onResponse(@Nullable JsonTotalSummaryDTO jsonData) {
                            super.onResponse(jsonData);
                            // This reply skips handleErrorResponse: a null reply or null rdata
                            // still reaches onSummaryRefreshed with a null summary, so the
                            // receiver has to accept null.
                            CartTotalSummary vo = null;
                            if (jsonData != null) {
                                vo = jsonData.getRdata();
                            }
                            callback.onSummaryRefreshed(id, vo, applyCoupon, isEventTriggered);
                        }
                    });
        } else {
            // 요약 영역 URL이 없음
            MalfunctionManager.reportWithUrl("CART", "wardrobeTotalSummaryFail", MalfunctionReasonType.Native.toReasonWithExtra("emptyTotalSummaryUrl"), "requestId=" + id, null);
        }
    }

    /**
     * Fetches supplements for id from the fixed endpoint, POST with payload or GET without it,
     * using a plain HttpResponseCallback, so no monitoring key is attached as it is for page and
     * summary requests.
     */
    @Override
    protected void requestSupplements(long id, @Nullable RequestPaginationParams.SupplementPayload payload, @Nullable Interceptor cspNetworkInterceptor, @NonNull CartPaginationInteractor.Callback callback) {
        (payload != null
                ? Network.post(CartUrlUtil.resolveUrlTemplate(network, "/api/cart/wardrobe/v2/supplements"), JsonCartSupplementDTO.class)
                        .body(payload)
                : Network.get(CartUrlUtil.resolveUrlTemplate(network, "/api/cart/wardrobe/v2/supplements"), JsonCartSupplementDTO.class))
                .headers(NetworkUtil.getDefaultHeaders())
                .addInterceptor(cspNetworkInterceptor)
                .build()
                .execute(new HttpResponseCallback<JsonCartSupplementDTO>() {
                    @Override
                    public void onError(@Nullable HttpNetworkError hne) {
                        // Failure calls onItemUnselected(id), then reports the error against the
                        // endpoint path.
                        callback.onItemUnselected(id);
                        AbstractMap.SimpleEntry<Integer, String> error = toErrorEntry(hne);
                        callback.onRequestError("/api/cart/wardrobe/v2/supplements", error.getKey(), error.getValue());
                    }

                    @Override
                    public void onResponse(@Nullable JsonCartSupplementDTO jsonData) {
                        // getRdata is reached only when handleErrorResponse returns false, and its
                        // value is passed on as is, even if it is null.
                        if (!handleErrorResponse(jsonData, callback)) {
                            callback.onSupplementLoaded(id, jsonData.getRdata());
                        }
                    }
                });
    }

    /**
     * Posts a deletion for the cart item whose id is payload: the value fills the
     * {cartItemId:long} placeholder and also names the validator, so payload 123 gives the tag
     * delete_123. The POST has no body.
     */
    @Override
    public void requestCartPage(long id, long targetId, int position, int resourceId, long payload, boolean applyCoupon, @Nullable Interceptor interceptor, @NonNull CartPaginationInteractor.Callback callback) {
        String url = CartUrlUtil.resolveUrlTemplate(network, "/api/cart/wardrobe/v2/items/{cartItemId:long}/deletions", String.valueOf(payload));
        Network.post(url, JsonCartItemStatusDTO.class)
                .headers(NetworkUtil.getDefaultHeaders())
                .addInterceptor(interceptor)
                .addInterceptor(new CartValidateInterceptor("delete_" + payload, validator))
                .build()
                .execute(new HttpResponseCallback<JsonCartItemStatusDTO>() {
                    @Override
                    public void onResponse(@NonNull JsonCartItemStatusDTO jsonData) {
                        // On success, every argument the caller passed goes on to onItemUpdated.
                        if (!handleErrorResponse(jsonData, callback)) {
                            callback.onItemUpdated(id, position, resourceId, applyCoupon, targetId, payload);
                        }
                    }

                    @Override
                    public void onError(@Nullable HttpNetworkError hne) {
                        // Failure calls onItemsSwapped(id, targetId), then onRequestError with the
                        // resolved URL.
                        callback.onItemsSwapped(id, targetId);
                        AbstractMap.SimpleEntry<Integer, String> error = toErrorEntry(hne);
                        callback.onRequestError(url, error.getKey(), error.getValue());
                    }
                });
    }

    /**
     * Validates the cart before checkout. A non-empty checkoutUrl replaces the default validItems
     * path, and the campaign query string is added to either before the template is resolved.
     * filterFresh mirrors instantCheckout, while freshInterstitial is always true.
     */
    @Override
    public void requestCheckout(@Nullable Interceptor cspNetworkInterceptor, boolean instantCheckout, @Nullable RequestPaginationParams.CheckoutPayload payload, @NonNull CartPaginationInteractor.Callback callback, @Nullable String checkoutUrl) {
        String url = (StringUtil.isEmpty(checkoutUrl) ? "/api/cart/wardrobe/v2/validItems" : checkoutUrl) + CampaignLogHelper.getCampaignQueryString(false, true);
        (payload != null
                ? Network.post(CartUrlUtil.resolveUrlTemplate(network, url), JsonValidateCartDTO.class)
                        .body(payload)
                : Network.get(CartUrlUtil.resolveUrlTemplate(network, url), JsonValidateCartDTO.class))
                .addInterceptor(cspNetworkInterceptor)
                .headers(NetworkUtil.getDefaultHeaders())
                .param("filterFresh", String.valueOf(instantCheckout))
                .param("freshInterstitial", Boolean.TRUE.toString())
                .build()
                .execute(new MonitoredHttpResponseCallback<JsonValidateCartDTO>("CART", "wardrobeCheckoutValidationFail", url) {
                    @Override
                    public void onError(@Nullable HttpNetworkError hne) {
                        super.onError(hne);
                        callback.onLoggingChanged(instantCheckout);
                        AbstractMap.SimpleEntry<Integer, String> error = toErrorEntry(hne);
                        // The error is reported under checkoutUrl exactly as passed, which is null
                        // or empty when the default path was used.
                        callback.onRequestError(checkoutUrl, error.getKey(), error.getValue());
                    }

                    @Override
                    public void onResponse(@Nullable JsonValidateCartDTO jsonData) {
                        super.onResponse(jsonData);
                        if (!handleErrorResponse(jsonData, callback)) {
                            // The whole reply, not just rdata, goes to onCartValidated together
                            // with instantCheckout.
                            callback.onCartValidated(jsonData, instantCheckout);
                        }
                    }
                });
    }

    /**
     * Sends the same request as requestCheckout, with the path fixed to the default validItems
     * endpoint, and uses the same monitored callback and key.
     */
    @Override
    public void requestCheckoutWithoutLogging(@Nullable Interceptor cspNetworkInterceptor, boolean instantCheckout, @Nullable RequestPaginationParams.CheckoutPayload payload, @NonNull CartPaginationInteractor.Callback callback) {
        String url = "/api/cart/wardrobe/v2/validItems" + CampaignLogHelper.getCampaignQueryString(false, true);
        (payload != null
                ? Network.post(CartUrlUtil.resolveUrlTemplate(network, url), JsonValidateCartDTO.class)
                        .body(payload)
                : Network.get(CartUrlUtil.resolveUrlTemplate(network, url), JsonValidateCartDTO.class))
                .addInterceptor(cspNetworkInterceptor)
                .headers(NetworkUtil.getDefaultHeaders())
                .param("filterFresh", String.valueOf(instantCheckout))
                .param("freshInterstitial", Boolean.TRUE.toString())
                .build()
                .execute(new MonitoredHttpResponseCallback<JsonValidateCartDTO>("CART", "wardrobeCheckoutValidationFail", url) {
                    @Override
                    public void onError(@Nullable HttpNetworkError hne) {
                        super.onError(hne);
                        callback.onLoggingChanged(instantCheckout);
                        AbstractMap.SimpleEntry<Integer, String> error = toErrorEntry(hne);
                        // Errors are reported under the bare path, without the campaign query
                        // string.
                        callback.onRequestError("/api/cart/wardrobe/v2/validItems", error.getKey(), error.getValue());
                    }

                    @Override
                    public void onResponse(@Nullable JsonValidateCartDTO jsonData) {
                        super.onResponse(jsonData);
                        if (!handleErrorResponse(jsonData, callback)) {
                            callback.onCartValidated(jsonData, instantCheckout);
                        }
                    }
                });
    }

    /**
     * url is added directly onto the resolved scheme endpoint with no separator in between, so it
     * must carry its own.
     */
    @Override
    public void requestPageByUrl(@NonNull String url, @NonNull CartPaginationInteractor.Callback callback, @Nullable Map<String, String> extraParam) {
        String requestUrl = CartUrlUtil.resolveUrlTemplate(network, "/api/cart/wardrobe/v1/items/scheme") + url;
        Network.get(requestUrl, JsonCartSchemeDTO.class)
                .headers(NetworkUtil.getDefaultHeaders())
                .build()
                .execute(new HttpResponseCallback<JsonCartSchemeDTO>() {
                    @Override
                    public void onResponse(@NonNull JsonCartSchemeDTO jsonData) {
                        // rdata is read before handleErrorResponse, but it is used only when that
                        // call returns false and rdata is non-null; otherwise nothing reaches the
                        // callback. extraParam is merged into the returned link before
                        // onMessageShown.
                        JsonCartSchemeDTO.RDataDTO data = jsonData.getRdata();
                        if (!handleErrorResponse(jsonData, callback) && data != null) {
                            callback.onMessageShown(UrlUtil.appendQueryParams(data.link, extraParam), data.alertMessage);
                        }
                    }

                    @Override
                    public void onError(@Nullable HttpNetworkError hne) {
                        // On failure only onRequestError fires; no per-item callback comes before
                        // it.
                        AbstractMap.SimpleEntry<Integer, String> error = toErrorEntry(hne);
                        callback.onRequestError(requestUrl, error.getKey(), error.getValue());
                    }
                });
    }

    /**
     * With a payload, the chosen ids are posted to delete/ids; without one, the delete-all
     * endpoint is posted with a null body. The validator is tagged with the resolved URL, so the
     * two modes log under different tags.
     */
    @Override
    public void deleteAllItems(long id, @Nullable RequestPaginationParams.DeleteAllPayload payload, @Nullable Interceptor cspNetworkInterceptor, @NonNull CartPaginationInteractor.Callback callback) {
        String urlTemplate;
        if (payload != null) {
            urlTemplate = "/api/cart/wardrobe/v2/items/delete/ids";
        } else {
            urlTemplate = "/api/cart/wardrobe/v2/items/all/deletions";
        }
        String url = CartUrlUtil.resolveUrlTemplate(network, urlTemplate);
        Network.post(url, JsonCartItemStatusDTO.class)
                .body(payload)
                .headers(NetworkUtil.getDefaultHeaders())
                .addInterceptor(cspNetworkInterceptor)
                .addInterceptor(new CartValidateInterceptor(url, validator))
                .build()
                .execute(new HttpResponseCallback<JsonCartItemStatusDTO>() {
                    @Override
                    public void onError(@Nullable HttpNetworkError hne) {
                        // Failure calls onItemMerged(id) first, and the error label is always the
                        // all/deletions path, whichever endpoint was called; success calls
                        // onSelectionCleared(id).
                        callback.onItemMerged(id);
                        AbstractMap.SimpleEntry<Integer, String> error = toErrorEntry(hne);
                        callback.onRequestError("/api/cart/wardrobe/v2/items/all/deletions", error.getKey(), error.getValue());
                    }

                    @Override
                    public void onResponse(@NonNull JsonCartItemStatusDTO jsonData) {
                        if (!handleErrorResponse(jsonData, callback)) {
                            callback.onSelectionCleared(id);
                        }
                    }
                });
    }

    /**
     * Applies coupons through the shared benefitRequest field: the previous request is passed to
     * cancelIfPending before the field is replaced, so the field always holds the newest coupon
     * request.
     */
    @Override
    public void requestCouponApply(long id, @NonNull RequestPaginationParams.CouponRequestPayload payload, @Nullable Interceptor interceptor, @NonNull CartPaginationInteractor.Callback callback) {
        cancelIfPending(benefitRequest);
        String url = CartUrlUtil.resolveUrlTemplate(network, "/api/cart/wardrobe/v1/coupon/multi/apply");
        benefitRequest = Network.post(url, JsonBenefitDTO.class)
                .headers(NetworkUtil.getDefaultHeaders())
                .addInterceptor(interceptor)
                .body(payload)
                .build();
        // A null build leaves benefitRequest null and returns without any callback.
        if (benefitRequest == null) {
            return;
        }
        benefitRequest.execute(new HttpResponseCallback<JsonBenefitDTO>() {
            @Override
            public void onError(@Nullable HttpNetworkError hne) {
                // Failure calls onOptionChanged(id), then onRequestError with the resolved URL;
                // success passes rdata to onBenefitApplied once handleErrorResponse returns false.
                super.onError(hne);
                callback.onOptionChanged(id);
                AbstractMap.SimpleEntry<Integer, String> error = toErrorEntry(hne);
                callback.onRequestError(url, error.getKey(), error.getValue());
            }

            @Override
            public void onResponse(@Nullable JsonBenefitDTO jsonData) {
                if (!handleErrorResponse(jsonData, callback)) {
                    callback.onBenefitApplied(id, jsonData.getRdata());
                }
            }
        });
    }
}
