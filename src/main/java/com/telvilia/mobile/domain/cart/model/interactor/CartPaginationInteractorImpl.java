/*
 * Sends cart HTTP requests and reports their outcomes through the caller's Callback. Most methods
 * build a URL, often through CartUrlUtil with the network field, and send a GET or POST via
 * Network with default headers. On a response they first run handleErrorResponse, which stops on a
 * null body or on a code the callback claims, and only then pass rdata to a result method.
 * Failures usually trigger a request-specific method, then onRequestError with toErrorEntry's code
 * and message. Many entry points defer the fetch into a consumer given to
 * CartUtil.emitSingleValue. Shared state: validator backs every CartValidateInterceptor,
 * benefitRequest tracks coupon requests, and disposables holds the item-state subscription.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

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
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.domain.cart.CartSharedPref;
import com.telvilia.mobile.domain.cart.common.CartUrlUtil;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.JsonAdditionalInfoDTO;
import com.telvilia.mobile.domain.cart.dto.JsonAdditionalLandingInfoDTO;
import com.telvilia.mobile.domain.cart.dto.JsonAdditionalSummaryDTO;
import com.telvilia.mobile.domain.cart.dto.JsonBenefitDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartBuyLaterDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartMergeQuantityDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartPageDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartSchemeDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartSelectAllV3DTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartSelectItemDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartSupplementDTO;
import com.telvilia.mobile.domain.cart.dto.JsonRestockStateDTO;
import com.telvilia.mobile.domain.cart.dto.JsonSubstituteStateDTO;
import com.telvilia.mobile.domain.cart.dto.JsonTotalSummaryDTO;
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO;
import com.telvilia.mobile.domain.cart.model.interactor.validator.CartRequestValidator;
import com.telvilia.mobile.domain.cart.model.interactor.validator.CartValidateInterceptor;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.vo.CartAddWishDTO;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalInfo;
import com.telvilia.mobile.domain.cart.vo.CartBuyLaterDTO;
import com.telvilia.mobile.domain.cart.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.vo.RequestParams;
import com.telvilia.mobile.domain.cart.vo.RestockStateVO;
import com.telvilia.mobile.domain.cart.vo.SubstituteStateVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Callers supply a Callback on each call and no callback is stored in fields, so a method's
 * outcome reaches only the callback passed to it.
 */
public class CartPaginationInteractorImpl implements CartPaginationInteractor {
    /**
     * Passed to CartUrlUtil.buildUrl and buildUrlWithParams whenever a request path is relative;
     * methods given a full URL, such as the summary, landing-info or PDD URL, hand it to Network
     * unchanged.
     */
    @NonNull
    protected final CoupangNetwork network;
    /**
     * One validator is shared by every CartValidateInterceptor built here, under tags such as
     * "landing", "pagination", "delete_<id>" or a URL. requestPromotion asks it whether a URL was
     * already requested, and clearPendingRequests calls its cancelAll. It is not final, so a
     * subclass can swap it.
     */
    @NonNull
    protected CartRequestValidator validator = new CartRequestValidator();
    /**
     * Holds the most recent coupon request from applyCoupon or applyCouponMulti. Both call
     * cancelIfPending on it before replacing it, so a newer coupon request from either method
     * cancels an older one. It is null until the first coupon request, and it is set to null if
     * build() returns null.
     */
    @Nullable
    protected IRequest<JsonBenefitDTO> benefitRequest;
    /**
     * Supplies the user id and session id that createEncodedToken joins into the page token.
     */
    @NonNull
    private final DeviceUser deviceUser;
    /**
     * Only fetchOtherInfo adds to it, storing the item-state subscription; cancelAll is the only
     * other member that touches it, so no other request here is reached through it.
     */
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CartPaginationInteractorImpl(@NonNull final CoupangNetwork coupangNetwork, @NonNull final DeviceUser deviceUser) {
        this.network = coupangNetwork;
        this.deviceUser = deviceUser;
    }

    // Stores each zipped response in the shared map under its response class.
    @NonNull
    private <T extends JsonResponse> BiFunction<Map<Class<?>, JsonResponse>, T, Map<Class<?>, JsonResponse>> collectResponse(@NonNull final Class<T> clazz) {
        // The same map is mutated and returned, so every response chained in fetchOtherInfo lands
        // in the one HashMap from createEmptyResponses, keyed by its DTO class, which is the key
        // extractRdata later uses to find it. A second response of the same class would overwrite
        // the first.
        return new BiFunction<Map<Class<?>, JsonResponse>, T, Map<Class<?>, JsonResponse>>() {
            @Override
            @NonNull
            public Map<Class<?>, JsonResponse> apply(@NonNull final Map<Class<?>, JsonResponse> responses, @NonNull final T response) {
                responses.put(clazz, response);
                return responses;
            }
        };
    }

    /**
     * Seeds the chain in fetchOtherInfo with a new HashMap on each call, so two fetchOtherInfo
     * calls never share a result map; when no request qualifies, the map stays empty.
     */
    @NonNull
    private Observable<Map<Class<?>, JsonResponse>> createEmptyResponses() {
        return Observable.just(new HashMap<Class<?>, JsonResponse>());
    }

    // Returns null when the response is missing or its data is not of the expected type.
    @Nullable
    private <T extends JsonResponse, R> R extractRdata(@NonNull final Map<Class<?>, JsonResponse> responses,
                                                        @NonNull final Class<T> responseClass,
                                                        @NonNull final Class<R> resultClass) {
        // A missing key gives a null json, and the NullPointerException from getRdata is caught
        // and turned into null. resultClass only fixes R for the caller, because the generic cast
        // itself checks nothing at runtime.
        try {
            final JsonResponse json = responses.get(responseClass);
            return (R) json.getRdata();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Resolves the given path with CartUrlUtil.buildUrl and posts the payload. Any error is
     * replaced by a fresh empty JsonSubstituteStateDTO, so a failure here reaches fetchOtherInfo's
     * chain as a normal value rather than as an error.
     */
    @NonNull
    private Observable<JsonSubstituteStateDTO> fetchSubstituteState(@NonNull final String substituteItemStateUrl,
                                                                    @NonNull RequestPaginationParams.SubstituteStatePayload payload) {
        return Network.post(CartUrlUtil.buildUrl(network, substituteItemStateUrl), JsonSubstituteStateDTO.class)
                      .setHeaders(NetworkUtil.getDefaultHeaders())
                      .setBody(payload)
                      .toObservable()
                      .onErrorReturn(new Function<Throwable, JsonSubstituteStateDTO>() { //SUPPRESS CHECKSTYLE
                          @Override
                          @NonNull
                          public JsonSubstituteStateDTO apply(@Nullable final Throwable throwable) {
                              return new JsonSubstituteStateDTO();
                          }
                      });
    }

    /**
     * Unlike fetchSubstituteState, the URL goes to Network.post as given, without
     * CartUrlUtil.buildUrl; errors likewise become an empty JsonAdditionalInfoDTO.
     */
    @NonNull
    private Observable<JsonAdditionalInfoDTO> fetchAdditionalInfo(@NonNull final String itemReviewsSummariesUrl,
                                                                  @NonNull RequestPaginationParams.AdditionalInfoPayload payload) {
        return Network.post(itemReviewsSummariesUrl, JsonAdditionalInfoDTO.class)
                      .setHeaders(NetworkUtil.getDefaultHeaders())
                      .setBody(payload)
                      .toObservable()
                      .onErrorReturn(new Function<Throwable, JsonAdditionalInfoDTO>() {
                          @Override
                          @NonNull
                          public JsonAdditionalInfoDTO apply(final Throwable error) {
                              return new JsonAdditionalInfoDTO();
                          }
                      });
    }

    /**
     * Turns any error into a (code, message) pair for onRequestError. Null gives (-1, "Unknown").
     * Only an HttpNetworkError contributes a status code; other throwables keep -1. An empty
     * message is replaced by the class name. Example: an IOException with no message yields (-1,
     * "java.io.IOException"), and an HttpNetworkError with status 500 and message "Server" yields
     * (500, "Server").
     */
    @NonNull
    public static AbstractMap.SimpleEntry<Integer, String> toErrorEntry(@Nullable final Throwable error) {
        String errorMessage = "Unknown";
        int errorCode = -1;
        if (error != null) {
            if (error instanceof HttpNetworkError) {
                errorCode = ((HttpNetworkError) error).getStatusCode();
            }
            String message = error.getMessage();
            if (StringUtil.isEmpty(message)) {
                message = error.getClass().getName();
            }
            errorMessage = message;
        }
        return new AbstractMap.SimpleEntry<Integer, String>(errorCode, errorMessage);
    }

    /**
     * Calls d() on disposables only. The validator's tracking is cleared separately by
     * clearPendingRequests, and benefitRequest is cancelled only through cancelIfPending.
     */
    @Override
    public void cancelAll() {
        disposables.d();
    }

    /**
     * Posts to the item deletions endpoint for loadedCartItemId. On success, onItemUpdated echoes
     * quantity, init, isComplete and both ids back with requestId. On failure, onItemsSwapped
     * receives vendorItemId before the error is reported.
     */
    @Override
    public void requestCartPage(final long requestId, final long vendorItemId, final int quantity, final int init, final long loadedCartItemId,
                                final boolean isComplete, @Nullable Interceptor headerRefreshInterceptor,
                                @NonNull final Callback callback) {
        // The item id is passed as the extra argument that goes with the {cartItemId:long} segment
        // of the path.
        String pageUrl = CartUrlUtil.buildUrl(network, "/api/cart/v2/items/{cartItemId:long}/deletions", String.valueOf(loadedCartItemId));

        // Sent with no body. The validator tag is per item: loadedCartItemId 42 gives "delete_42",
        // so deletions of different items carry different tags.
        Network.post(pageUrl, JsonCartItemStatusDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .addInterceptor(headerRefreshInterceptor)
                .addInterceptor(new CartValidateInterceptor("delete_" + String.valueOf(loadedCartItemId), validator))
                .build()
                .execute(new HttpResponseCallback<JsonCartItemStatusDTO>() {
                    @Override
                    public void onResponse(@NonNull final JsonCartItemStatusDTO data) {
                        if (handleErrorResponse(data, callback)) {
                            return;
                        }

                        callback.onItemUpdated(requestId, quantity, init, isComplete, vendorItemId, loadedCartItemId);
                    }

                    @Override
                    public void onError(@Nullable final HttpNetworkError error) {
                        callback.onItemsSwapped(requestId, vendorItemId);
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        // Reports the same built URL that the request used.
                        callback.onRequestError(pageUrl, errorEntry.getKey(), errorEntry.getValue());
                    }
                });
    }

    @Override
    public void requestTotalSummary(final long requestId, @Nullable final String summaryUrl,
                                    @Nullable RequestPaginationParams.TotalSummaryPayload payload,
                                    @Nullable Interceptor headerRefreshInterceptor,
                                    @Nullable final Runnable onComplete,
                                    @NonNull final Callback callback) {
        // A null summaryUrl returns without any callback; an empty string is not checked here and
        // still goes on to the fetch.
        if (summaryUrl == null) {
            return;
        }
        // The fetch runs inside the consumer handed to CartUtil.emitSingleValue; the emitted
        // string is ignored.
        CartUtil.emitSingleValue(new Consumer<String>() {
            @Override
            public void accept(final String ignored) {
                fetchTotalSummary(requestId, summaryUrl, payload, headerRefreshInterceptor, onComplete, callback);
            }
        });
    }

    /**
     * Posts the payload when one is given, otherwise sends a GET, and uses summaryUrl itself as
     * the validator tag. onComplete is not run here: it travels with the loaded summary to
     * onTotalSummaryLoaded. On failure it is dropped while onSummaryRefreshedFailed and
     * onRequestError fire.
     */
    private void fetchTotalSummary(final long requestId, @NonNull final String summaryUrl,
                                   @Nullable RequestPaginationParams.TotalSummaryPayload payload,
                                   @Nullable final Interceptor headerRefreshInterceptor,
                                   @Nullable final Runnable onComplete,
                                   @NonNull final Callback callback) {
        (payload != null
                ? Network.post(summaryUrl, JsonTotalSummaryDTO.class).setBody(payload)
                : Network.get(summaryUrl, JsonTotalSummaryDTO.class))
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .addInterceptor(headerRefreshInterceptor)
                .addInterceptor(new CartValidateInterceptor(summaryUrl, validator))
                .build()
                .execute(new HttpResponseCallback<JsonTotalSummaryDTO>() {
                    @Override
                    public void onResponse(final JsonTotalSummaryDTO response) {
                        if (handleErrorResponse(response, callback)) {
                            return;
                        }

                        // Reached only when handleErrorResponse returned false, so response is
                        // non-null here.
                        callback.onTotalSummaryLoaded(requestId, response.getRdata(), onComplete);
                    }

                    @Override
                    public void onError(@Nullable final HttpNetworkError error) {
                        callback.onSummaryRefreshedFailed(requestId);
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onRequestError(summaryUrl, errorEntry.getKey(), errorEntry.getValue());
                    }
                });
    }

    /**
     * Only a non-empty landing-info URL starts a request; otherwise nothing is sent and no
     * callback fires.
     */
    @Override
    public void requestItemDetail(final long requestId, @Nullable final String getLandingInfoUrl, @NonNull final Callback callback) {
        if (StringUtil.isNotEmpty(getLandingInfoUrl)) {
            CartUtil.emitSingleValue(new Consumer<String>() {
                @Override
                public void accept(final String ignored) throws Exception {
                    requestLandingInfo(getLandingInfoUrl, callback, requestId, ignored);
                }
            });
        }
    }

    /**
     * Sends a plain GET with default headers and no interceptors. A null response or a claimed
     * error stops at handleErrorResponse. A transport failure reports only onRequestError, with no
     * request-specific failure method.
     */
    private void requestLandingInfo(final String landingInfoUrl, final Callback callback, final long requestId, final String ignored) throws Exception {
        Network.get(landingInfoUrl, JsonAdditionalLandingInfoDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .build()
                .execute(new HttpResponseCallback<JsonAdditionalLandingInfoDTO>() {
                    @Override
                    public void onResponse(@Nullable JsonAdditionalLandingInfoDTO response) {
                        if (handleErrorResponse(response, callback)) {
                            return;
                        }

                        if (response != null) {
                            callback.onLandingInfoLoaded(requestId, response.getRdata());
                        }
                    }

                    @Override
                    public void onError(@Nullable HttpNetworkError error) {
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onRequestError(landingInfoUrl, errorEntry.getKey(), errorEntry.getValue());
                    }
                });
    }

    @Override
    public void requestPddDelivery(final long requestId, @Nullable final String pddParcelUrl,
                                   @NonNull RequestPaginationParams.PddRequestPayload payload,
                                   @Nullable Interceptor headerRefreshInterceptor, @NonNull final Callback callback) {
        // Only a null pddParcelUrl is rejected here; unlike the StringUtil.isNotEmpty checks
        // elsewhere, an empty string passes.
        if (pddParcelUrl == null) {
            return;
        }
        CartUtil.emitSingleValue(new Consumer<String>() {
            @Override
            public void accept(final String ignored) {
                fetchPddCart(requestId, pddParcelUrl, payload, headerRefreshInterceptor, callback);
            }
        });
    }

    /**
     * Posts the payload with the optional header-refresh interceptor but no validator tag. A
     * success passes rdata to onPddLoaded; a failure calls onCouponApplied with requestId before
     * onRequestError.
     */
    private void fetchPddCart(final long requestId, @Nullable final String pddParcelUrl, @NonNull RequestPaginationParams.PddRequestPayload payload,
                              @Nullable Interceptor headerRefreshInterceptor, @NonNull final Callback callback) {
        Network.post(pddParcelUrl, JsonCartDTO.Pdd.class)
                .setHeaders(NetworkUtil.getDefaultHeaders()).addInterceptor(headerRefreshInterceptor).setBody(payload).build()
                .execute(new HttpResponseCallback<JsonCartDTO.Pdd>() {
                    @Override
                    public void onResponse(final JsonCartDTO.Pdd response) {
                        if (handleErrorResponse(response, callback)) {
                            return;
                        }

                        callback.onPddLoaded(requestId, response.getRdata());
                    }

                    @Override
                    public void onError(@Nullable final HttpNetworkError error) {
                        callback.onCouponApplied(requestId);
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onRequestError(pddParcelUrl, errorEntry.getKey(), errorEntry.getValue());
                    }
                });
    }

    /**
     * Delegates to the shared validator, the same instance that every CartValidateInterceptor here
     * and requestPromotion consult; the Rx subscription is left to cancelAll.
     */
    @Override
    public void clearPendingRequests() {
        validator.cancelAll();
    }

    /**
     * Does nothing for a null or already cancelled request, so callers can pass benefitRequest
     * before any coupon request exists.
     */
    protected void cancelIfPending(@Nullable final IRequest request) {
        if (request == null || request.isCanceled()) {
            return;
        }

        request.cancel();
    }

    /**
     * Posts the payload without header-refresh or validator interceptors. The callback receives
     * the fixed flags true, false, true alongside the item and tag. It also receives a null
     * buyLater when the response has no rdata.
     */
    @Override
    public void moveBuyLaterToCart(final long requestId, @NonNull final String url, @NonNull final CartProductItem item,
                                   @Nullable final String tag,
                                   @Nullable RequestPaginationParams.BuyLaterMoveToCartPayload payload,
                                   @NonNull final Callback callback) {
        Network.post(url, JsonCartBuyLaterDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .setBody(payload)
                .build()
                .execute(new HttpResponseCallback<JsonCartBuyLaterDTO>() {
                    @Override
                    public void onResponse(@NonNull final JsonCartBuyLaterDTO response) {
                        if (handleErrorResponse(response, callback)) {
                            return;
                        }

                        CartBuyLaterDTO buyLater = response.getRdata();
                        if (buyLater != null) {
                            // Marks the moved item as the only deleted buy-later entry, using
                            // item.vendorItemId, before the DTO is handed on.
                            List<Long> deletedItemIds = new ArrayList<>();
                            deletedItemIds.add(item.vendorItemId);
                            buyLater.setDeleteBuyLaterItems(deletedItemIds);
                        }
                        callback.onBuyLaterMovedToCart(requestId, buyLater, item, true, false, tag, true);
                    }

                    @Override
                    public void onError(@Nullable final HttpNetworkError error) {
                        // On failure only onBuyLaterMoveFailed reaches the callback; nothing is
                        // passed to onRequestError for this request.
                        CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onBuyLaterMoveFailed(requestId);
                    }
                });
    }

    @Override
    public void applyCoupon(final long requestId, final boolean isAdding, @NonNull final String couponCode,
                            @NonNull RequestPaginationParams.CouponRequestPayload payload,
                            @Nullable Interceptor headerRefreshInterceptor, @NonNull final Callback callback) {
        // Cancels the previous coupon request, whether it came from this method or from
        // applyCouponMulti, before benefitRequest is replaced.
        cancelIfPending(benefitRequest);

        // isAdding picks the action segment: adding "ABC" posts to
        // "/api/cart/v1/coupon/apply/ABC", and removing it posts to
        // "/api/cart/v1/coupon/cancel/ABC". couponCode is concatenated into the path as given.
        String type = isAdding ? "apply" : "cancel";
        final String url = CartUrlUtil.buildUrlWithParams(network, "/api/cart/v1/coupon/" + type + "/" + couponCode, null);

        benefitRequest = Network.post(url, JsonBenefitDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .addInterceptor(headerRefreshInterceptor)
                .setBody(payload)
                .build();

        // If build() yields null, nothing is sent and benefitRequest stays null, which the next
        // cancelIfPending treats as nothing to cancel.
        if (benefitRequest == null) {
            return;
        }

        benefitRequest
                .execute(new HttpResponseCallback<JsonBenefitDTO>() {
                    @Override
                    public void onError(@Nullable HttpNetworkError error) {
                        // The base class onError runs first; then onOptionChanged and
                        // onRequestError report the failure with the coupon URL.
                        super.onError(error);
                        callback.onOptionChanged(requestId);
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onRequestError(url, errorEntry.getKey(), errorEntry.getValue());
                    }

                    @Override
                    public void onResponse(@Nullable final JsonBenefitDTO response) {
                        if (handleErrorResponse(response, callback)) {
                            return;
                        }

                        callback.onBenefitApplied(requestId, response.getRdata());
                    }
                });
    }

    @Override
    public void changeMergeQuantity(final long requestId, final String vendorSlug, @Nullable RequestPaginationParams.MergeChangeQuantityPayload payload,
                                    final long vendorItemId, final int quantity,
                                    @Nullable Interceptor headerRefreshInterceptor, @NonNull final Callback callback) {
        // vendorSlug is the path handed to CartUrlUtil.buildUrl, with vendorItemId and quantity as
        // its extra arguments. A failure calls onQuantityUpdated with requestId before
        // onRequestError; a success hands rdata to onMergeQuantityChanged.
        final String url = CartUrlUtil.buildUrl(network, vendorSlug, String.valueOf(vendorItemId), String.valueOf(quantity));

        Network.post(url, JsonCartMergeQuantityDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .addInterceptor(headerRefreshInterceptor)
                .setBody(payload)
                .build()
                .execute(new HttpResponseCallback<JsonCartMergeQuantityDTO>() {
                    @Override
                    public void onError(@Nullable HttpNetworkError error) {
                        callback.onQuantityUpdated(requestId);
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onRequestError(url, errorEntry.getKey(), errorEntry.getValue());
                    }

                    @Override
                    public void onResponse(@NonNull final JsonCartMergeQuantityDTO data) {
                        if (handleErrorResponse(data, callback)) {
                            return;
                        }

                        callback.onMergeQuantityChanged(requestId, data.getRdata());
                    }
                });
    }

    /**
     * Defers requestLandingPage through CartUtil.emitSingleValue, and loadedCartItemId is passed
     * on as focusedCartItemId.
     */
    @Override
    public void requestSelection(
            @Nullable final Interceptor headerRefreshInterceptor,
            final long requestId, final long loadedCartItemId, final boolean isCartPageRefreshed,
            boolean showSelectionErrorMessage, @NonNull final Callback callback, boolean isFresh) {
        CartUtil.emitSingleValue(new Consumer<String>() {
            @Override
            public void accept(final String landing) {
                requestLandingPage(headerRefreshInterceptor,
                        requestId,
                        loadedCartItemId,
                        isCartPageRefreshed,
                        showSelectionErrorMessage,
                        callback,
                        isFresh);
            }
        });
    }

    /**
     * Loads the landing cart page with a GET to "/api/cart/v2/pages", carrying the encoded token
     * plus at most one position parameter.
     */
    protected void requestLandingPage(
            @Nullable final Interceptor headerRefreshInterceptor,
            final long requestId,
            final long focusedCartItemId,
            final boolean isCartPageRefreshed,
            final boolean showSelectionErrorMessage,
            @NonNull final Callback callback,
            final boolean isFresh) {
        // If createEncodedToken throws, the catch leaves pairs null and the request still goes
        // out, built with null pairs in the same way applyCoupon passes them.
        Pair[] pairs = null;
        try {
            String token = createEncodedToken();
            // A focused item wins over requestId. focusedCartItemId 5 with requestId 7 gives token
            // and focusedVendorItemId=5. focusedCartItemId 0 with requestId 7 gives token and
            // lastLoadedCartItemId=7. Both 0 or negative give only token.
            if (focusedCartItemId > 0) {
                pairs = new Pair[]{new Pair<>("token", token), new Pair<>("focusedVendorItemId", focusedCartItemId)};
            } else {
                if (requestId > 0) {
                    pairs = new Pair[]{new Pair<>("token", token), new Pair<>("lastLoadedCartItemId", requestId)};
                } else {
                    pairs = new Pair[]{new Pair<>("token", token)};
                }
            }
        } catch (Exception ignore) {
        }

        final String landingRequestUrl = CartUrlUtil.buildUrlWithParams(network, "/api/cart/v2/pages", pairs);

        // Tagged "landing" for the shared validator; failures are also collected under "CART" by
        // the network exception collector.
        IRequest<JsonCartPageDTO> request = Network.get(landingRequestUrl, JsonCartPageDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .addInterceptor(headerRefreshInterceptor)
                .addInterceptor(new CartValidateInterceptor("landing", validator))
                .addInterceptor(new CSPNetworkExceptionCollector<>("CART"))
                .build();

        // A null request from build() ends the call silently, with no callback to the caller.
        if (request == null) {
            return;
        }

        // The monitored callback is tagged "landingFail" with the URL. Both overrides call super
        // first, so it sees every result before the cart handling runs.
        request.execute(new MonitoredHttpResponseCallback<JsonCartPageDTO>("CART", "landingFail", landingRequestUrl) {
            @Override
            public void onResponse(@Nullable JsonCartPageDTO data) {
                super.onResponse(data);
                if (handleErrorResponse(data, callback)) {
                    return;
                }

                // A body without rdata counts as an empty cart and calls onEmptyResult; otherwise
                // onCartPageRefreshed gets the page with the focus and refresh flags passed in.
                CartPageVO last = data.getRdata();

                if (last != null) {
                    callback.onCartPageRefreshed(last, focusedCartItemId, isCartPageRefreshed, showSelectionErrorMessage, isFresh);
                } else {
                    callback.onEmptyResult();
                }
            }

            @Override
            public void onError(@Nullable HttpNetworkError error) {
                super.onError(error);
                // A transport failure also shows up as an empty result, then is reported with the
                // built landing URL.
                callback.onEmptyResult();
                AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                callback.onRequestError(landingRequestUrl, errorEntry.getKey(), errorEntry.getValue());
            }
        });
    }

    /**
     * Defers requestSupplements through CartUtil.emitSingleValue, passing the arguments unchanged.
     */
    @Override
    public void requestSupplement(final long requestId, @Nullable RequestPaginationParams.SupplementPayload payload,
                                  @Nullable final Interceptor headerRefreshInterceptor, @NonNull final Callback callback) {

        CartUtil.emitSingleValue(new Consumer<String>() {
            @Override
            public void accept(final String landing) {
                requestSupplements(requestId, payload, headerRefreshInterceptor, callback);
            }
        });
    }

    /**
     * Posts the payload to the supplements path when one is given, otherwise sends a GET, with the
     * header-refresh interceptor and no validator. A success passes rdata to onSupplementLoaded; a
     * failure calls onItemUnselected with requestId.
     */
    protected void requestSupplements(final long requestId,
                                      @Nullable RequestPaginationParams.SupplementPayload payload,
                                      @Nullable final Interceptor headerRefreshInterceptor, @NonNull final Callback callback) {
        // Kept relative: buildUrl resolves it for the request, but onRequestError receives this
        // relative path.
        final String url = "/api/cart/v2/supplements";

        IRequest<JsonCartSupplementDTO> request = (payload != null
                ? Network.post(CartUrlUtil.buildUrl(network, url), JsonCartSupplementDTO.class).setBody(payload)
                : Network.get(CartUrlUtil.buildUrl(network, url), JsonCartSupplementDTO.class))
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .addInterceptor(headerRefreshInterceptor)
                .build();

        request.execute(new HttpResponseCallback<JsonCartSupplementDTO>() {
            @Override
            public void onResponse(final JsonCartSupplementDTO response) {
                if (handleErrorResponse(response, callback)) {
                    return;
                }

                callback.onSupplementLoaded(requestId, response.getRdata());
            }

            @Override
            public void onError(@Nullable HttpNetworkError error) {
                callback.onItemUnselected(requestId);
                AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                callback.onRequestError(url, errorEntry.getKey(), errorEntry.getValue());
            }
        });
    }

    /**
     * additionalInfoUrl fills fetchOtherInfo's substituteUrl position, so it addresses the
     * substitute-state request. restockUrl addresses the additional-info request. The restock
     * request uses its own fixed URL.
     */
    @Override
    public void requestItemStates(
            final long requestId,
            @Nullable final String additionalInfoUrl,
            @Nullable final String restockUrl,
            @Nullable RequestPaginationParams.RestockStatePayload restockPayload,
            @Nullable RequestPaginationParams.SubstituteStatePayload substitutePayload,
            @Nullable RequestPaginationParams.AdditionalInfoPayload infoPayload,
            @NonNull final CartLoggingInteractor loggingInteractor,
            @NonNull final Callback callback) {
        CartUtil.emitSingleValue(new Consumer<String>() {
            @Override
            public void accept(final String ignored) {
                fetchOtherInfo(requestId, additionalInfoUrl, restockUrl, restockPayload, substitutePayload, infoPayload, loggingInteractor, callback);
            }
        });
    }

    /**
     * Builds one chain from an empty map, adding a request for each state whose inputs are
     * present, and delivers all three results together to onItemStatesLoaded.
     */
    private void fetchOtherInfo(
            final long requestId,
            @Nullable final String substituteUrl,
            @Nullable final String restockUrl,
            @Nullable RequestPaginationParams.RestockStatePayload restockPayload,
            @Nullable RequestPaginationParams.SubstituteStatePayload substitutePayload,
            @Nullable RequestPaginationParams.AdditionalInfoPayload infoPayload,
            @NonNull final CartLoggingInteractor loggingInteractor,
            @NonNull final Callback callback) {
        // Only requests with a non-empty payload are combined into the result map.
        Observable<Map<Class<?>, JsonResponse>> combined = createEmptyResponses();

        // The restock request needs only a payload with entries, because fetchRestockState
        // supplies its own URL; the other two requests also need a non-empty URL.
        if (restockPayload != null && restockPayload.size() > 0) {
            final Observable<JsonRestockStateDTO> restockStateRequest = fetchRestockState(restockPayload);
            combined = combined.I0(restockStateRequest, collectResponse(JsonRestockStateDTO.class));
        }
        if (StringUtil.isNotEmpty(substituteUrl) && substitutePayload != null && substitutePayload.size() > 0) {
            final Observable<JsonSubstituteStateDTO> substituteItemStateRequest = fetchSubstituteState(substituteUrl, substitutePayload);
            combined = combined.I0(substituteItemStateRequest, collectResponse(JsonSubstituteStateDTO.class));
        }
        if (StringUtil.isNotEmpty(restockUrl) && infoPayload != null && infoPayload.size() > 0) {
            final Observable<JsonAdditionalInfoDTO> additionalInfoRequest = fetchAdditionalInfo(restockUrl, infoPayload);
            combined = combined.I0(additionalInfoRequest, collectResponse(JsonAdditionalInfoDTO.class));
        }

        Disposable disposable = combined
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<Class<?>, JsonResponse>>() {
                    @Override
                    public void accept(@NonNull final Map<Class<?>, JsonResponse> result) {
                        RestockStateVO restockState = extractRdata(result, JsonRestockStateDTO.class, RestockStateVO.class);
                        SubstituteStateVO substituteState = extractRdata(result, JsonSubstituteStateDTO.class, SubstituteStateVO.class);
                        CartAdditionalInfo additionalInfo = extractRdata(result, JsonAdditionalInfoDTO.class, CartAdditionalInfo.class);
                        callback.onItemStatesLoaded(requestId, restockState, substituteState, additionalInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@Nullable final Throwable throwable) {
                        // Each fetch already turns its own errors into empty DTOs, so this path
                        // handles errors from elsewhere in the chain. They are reported under the
                        // label "/requestOtherInfo" instead of a URL.
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(throwable);
                        callback.onRequestError("/requestOtherInfo", errorEntry.getKey(), errorEntry.getValue());
                    }
                });
        // Stored so that cancelAll can reach this subscription.
        disposables.b(disposable);
    }

    /**
     * Defers requestTotalSummaryBenefit through CartUtil.emitSingleValue, passing every argument
     * unchanged.
     */
    @Override
    public void requestSummaryWithLogging(final long requestId, @Nullable final String summaryUrl,
                                          final boolean forceRefresh, @Nullable RequestPaginationParams.TotalSummaryPayload payload,
                                          @NonNull final CartLoggingInteractor loggingInteractor,
                                          @NonNull final Callback callback, final boolean toCheckCoupon) {

        CartUtil.emitSingleValue(new Consumer<String>() {
            @Override
            public void accept(final String ignored) {
                requestTotalSummaryBenefit(requestId, summaryUrl, forceRefresh, payload, loggingInteractor, callback, toCheckCoupon);
            }
        });
    }

    /**
     * Sends the summary request with a "cartBenefit" logging interceptor instead of header-refresh
     * or validator interceptors, posting the payload when one is given. An empty summaryUrl sends
     * nothing and triggers no callback; it is only reported as a malfunction.
     */
    protected void requestTotalSummaryBenefit(final long requestId,
                                              @Nullable final String summaryUrl, final boolean forceRefresh,
                                              @Nullable RequestPaginationParams.TotalSummaryPayload payload,
                                              @NonNull final CartLoggingInteractor loggingInteractor,
                                              @NonNull final Callback callback, final boolean toCheckCoupon) {
        if (StringUtil.isNotEmpty(summaryUrl)) {
            (payload != null
                    ? Network.post(summaryUrl, JsonTotalSummaryDTO.class).setBody(payload)
                    : Network.get(summaryUrl, JsonTotalSummaryDTO.class))
                    .setHeaders(NetworkUtil.getDefaultHeaders())
                    .addInterceptor(loggingInteractor.createLoggingInterceptor("cartBenefit"))
                    .build()
                    .execute(new MonitoredHttpResponseCallback<JsonTotalSummaryDTO>(
                            "CART", "totalSummaryFail", summaryUrl, payload) {
                        @Override
                        public void onError(HttpNetworkError error) {
                            super.onError(error);
                            // A failure calls onItemRemoved with requestId and reports under the
                            // fixed label "/requestPddAndBenefit" rather than the URL.
                            callback.onItemRemoved(requestId);
                            AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                            callback.onRequestError("/requestPddAndBenefit", errorEntry.getKey(), errorEntry.getValue());
                        }

                        @Override
                        public void onResponse(final JsonTotalSummaryDTO response) {
                            super.onResponse(response);
                            // There is no handleErrorResponse check here. A response whose code
                            // the callback would claim still reaches onSummaryRefreshed, and a
                            // null response arrives as a null summary alongside forceRefresh and
                            // toCheckCoupon.
                            final CartTotalSummary summary = response != null ? response.getRdata() : null;
                            callback.onSummaryRefreshed(
                                    requestId,
                                    summary,
                                    forceRefresh,
                                    toCheckCoupon
                            );
                        }
                    });
        } else {
            // The log text carries only the id, e.g. requestId 12 gives "requestId=12", reported
            // with the "emptyTotalSummaryUrl" reason.
            String logMessage = "requestId=" + requestId;
            MalfunctionManager.reportWithUrl("CART", "totalSummaryFail",
                    MalfunctionReasonType.Native.toReasonWithExtra("emptyTotalSummaryUrl"), logMessage, null);
        }
    }

    /**
     * Shares benefitRequest with applyCoupon, so a multi-coupon request cancels a pending single
     * one and the reverse. loadedCartItemId takes the request-id slot in onOptionChanged and
     * onBenefitApplied.
     */
    @Override
    public void applyCouponMulti(final long loadedCartItemId, @NonNull final RequestPaginationParams.CouponRequestPayload payload,
                                 @Nullable Interceptor headerRefreshInterceptor, @NonNull final Callback callback) {
        cancelIfPending(this.benefitRequest);
        final String url = CartUrlUtil.buildUrl(network, "/api/cart/v1/coupon/multi/apply");
        this.benefitRequest = Network.post(url, JsonBenefitDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders()).addInterceptor(headerRefreshInterceptor)
                .setBody(payload).build();
        if (this.benefitRequest == null) {
            return;
        }
        this.benefitRequest.execute(new HttpResponseCallback<JsonBenefitDTO>() {
            @Override
            public void onError(@Nullable HttpNetworkError error) {
                super.onError(error);
                callback.onOptionChanged(loadedCartItemId);
                AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                callback.onRequestError(url, errorEntry.getKey(), errorEntry.getValue());
            }

            @Override
            public void onResponse(@Nullable final JsonBenefitDTO response) {
                if (handleErrorResponse(response, callback)) {
                    return;
                }

                callback.onBenefitApplied(loadedCartItemId, response.getRdata());
            }
        });
    }

    /**
     * The campaign query is appended to the path before the URL is built, and filterFresh plus
     * freshInterstitial=true are added as parameters. Example: an empty checkoutPath with isFresh
     * false targets "/api/cart/v2/validItems" followed by the campaign query, with
     * filterFresh=false.
     */
    @Override
    public void requestCheckoutWithPath(@Nullable Interceptor headerRefreshInterceptor, final boolean isFresh,
                                        @Nullable RequestPaginationParams.CheckoutPayload payload,
                                        @NonNull final Callback callback, final String checkoutPath) {
        // Falls back to the default validation path when none is given.
        final String uri = (StringUtil.isEmpty(checkoutPath) ? "/api/cart/v2/validItems" : checkoutPath)
                + CampaignLogHelper.getCampaignQuery(false, true);

        (payload != null
                ? Network.post(CartUrlUtil.buildUrl(network, uri), JsonValidateCartDTO.class).setBody(payload)
                : Network.get(CartUrlUtil.buildUrl(network, uri), JsonValidateCartDTO.class))
                .addInterceptor(headerRefreshInterceptor)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .addParam("filterFresh", String.valueOf(isFresh))
                .addParam("freshInterstitial", "true")
                .build()
                .execute(new MonitoredHttpResponseCallback<JsonValidateCartDTO>(
                        "CART", "checkoutValidationFail", uri, payload) {
                    @Override
                    public void onError(@Nullable final HttpNetworkError error) {
                        super.onError(error);
                        callback.onLoggingChanged(isFresh);
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        // onRequestError receives checkoutPath as passed, not the resolved uri, so
                        // it is null or empty when the default path was used.
                        callback.onRequestError(checkoutPath, errorEntry.getKey(), errorEntry.getValue());
                    }

                    @Override
                    public void onResponse(@Nullable final JsonValidateCartDTO response) {
                        super.onResponse(response);
                        if (handleErrorResponse(response, callback)) {
                            return;
                        }

                        // The whole response, not only its rdata, goes to onCartValidated with
                        // isFresh.
                        callback.onCartValidated(response, isFresh);
                    }
                });
    }

    /**
     * Sends the same request as requestCheckoutWithPath with the default path, also through a
     * monitored callback; errors here are reported under the fixed "/api/cart/v2/validItems"
     * label.
     */
    @Override
    public void requestCheckoutWithoutLogging(@Nullable Interceptor headerRefreshInterceptor, final boolean isFresh,
                                                      @Nullable RequestPaginationParams.CheckoutPayload payload,
                                                      @NonNull final Callback callback) {
        final String uri = "/api/cart/v2/validItems" + CampaignLogHelper.getCampaignQuery(false, true);

        (payload != null
                ? Network.post(CartUrlUtil.buildUrl(network, uri), JsonValidateCartDTO.class).setBody(payload)
                : Network.get(CartUrlUtil.buildUrl(network, uri), JsonValidateCartDTO.class))
                .addInterceptor(headerRefreshInterceptor)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .addParam("filterFresh", String.valueOf(isFresh))
                .addParam("freshInterstitial", "true")
                .build()
                .execute(new MonitoredHttpResponseCallback<JsonValidateCartDTO>(
                        "CART", "checkoutValidationFail", uri, payload) {
                    @Override
                    public void onResponse(@Nullable final JsonValidateCartDTO response) {
                        super.onResponse(response);
                        if (handleErrorResponse(response, callback)) {
                            return;
                        }

                        callback.onCartValidated(response, isFresh);
                    }

                    @Override
                    public void onError(@Nullable final HttpNetworkError error) {
                        super.onError(error);
                        callback.onLoggingChanged(isFresh);
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onRequestError("/api/cart/v2/validItems", errorEntry.getKey(), errorEntry.getValue());
                    }
                });
    }

    /**
     * linkUrl is appended straight after the built scheme URL, so any separator must be part of
     * linkUrl; "?id=3" yields the scheme URL followed by "?id=3".
     */
    @Override
    public void requestPageByUrl(@NonNull final String linkUrl, @NonNull final Callback callback, @Nullable final Map<String, String> gaLabels) {
        final String url = CartUrlUtil.buildUrl(network, "/api/cart/v1/items/scheme") + linkUrl;
        Network.get(url, JsonCartSchemeDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .build()
                .execute(new HttpResponseCallback<JsonCartSchemeDTO>() {
                    @Override
                    public void onResponse(@NonNull final JsonCartSchemeDTO data) {
                        final JsonCartSchemeDTO.RDataDTO schemeDTO = data.getRdata();
                        // A response without a scheme body also stops here silently, with no
                        // callback at all.
                        if (handleErrorResponse(data, callback) || schemeDTO == null) {
                            return;
                        }

                        // gaLabels are added to the returned link as query parameters, and the
                        // link goes to onMessageShown together with the alert message.
                        callback.onMessageShown(UrlUtil.appendQueryParams(schemeDTO.link, gaLabels), schemeDTO.alertMessage);
                    }

                    @Override
                    public void onError(@Nullable final HttpNetworkError error) {
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onRequestError(url, errorEntry.getKey(), errorEntry.getValue());
                    }
                });
    }

    /**
     * Skips the call entirely when the shared validator reports this url as already requested.
     * Otherwise, after emitSingleValue, useNextKey picks a POST carrying nextKey in its body;
     * without it, a GET goes to the same url.
     */
    @Override
    public void requestPromotion(final String url, @NonNull final Callback callback, final boolean useNextKey, String nextKey) {
        if (validator.isAlreadyRequested(url)) {
            return;
        }

        CartUtil.emitSingleValue(new Consumer<String>() {
            @Override
            public void accept(final String ignored) {
                if (useNextKey) {
                    requestNextPagePost(url, callback, new RequestParams.LoadNextPagePayload(nextKey));
                } else {
                    requestLandingNextPage(url, callback);
                }
            }
        });
    }

    /**
     * Only a non-empty addItemUrl sends anything. position is echoed to onSelectAllResult on
     * success and to onQuantityLimitReached on failure.
     */
    @Override
    public void requestAddItem(
            final long requestId,
            @Nullable final String addItemUrl,
            @NonNull final Object payload,
            @Nullable final Interceptor headerRefreshInterceptor,
            @NonNull final Callback callback,
            final int position) {
        if (StringUtil.isNotEmpty(addItemUrl)) {
            Network.post(addItemUrl, JsonCartSelectAllV3DTO.class)
                    .setBody(payload)
                    .setHeaders(NetworkUtil.getDefaultHeaders())
                    .addInterceptor(headerRefreshInterceptor)
                    .build()
                    .execute(new HttpResponseCallback<JsonCartSelectAllV3DTO>() {
                        @Override
                        public void onError(@Nullable final HttpNetworkError error) {
                            super.onError(error);
                            callback.onQuantityLimitReached(requestId, position);
                            AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                            callback.onRequestError(addItemUrl, errorEntry.getKey(), errorEntry.getValue());
                        }

                        @Override
                        public void onResponse(@NonNull final JsonCartSelectAllV3DTO response) {
                            if (handleErrorResponse(response, callback)) {
                                return;
                            }

                            callback.onSelectAllResult(requestId, response.getRdata(), position);
                        }
                    });
        }
    }

    /**
     * The inverse of handleErrorResponse: true only when the response is non-null and the callback
     * did not claim an error for its code.
     */
    @Override
    public boolean handleResponse(JsonResponse response, Callback callback) {
        return !handleErrorResponse(response, callback);
    }

    /**
     * A payload selects the by-ids deletion endpoint, and without one the all-deletions endpoint
     * is used. The validator tag is the built URL.
     */
    @Override
    public void deleteAllItems(
            final long requestId,
            @Nullable RequestPaginationParams.DeleteAllPayload payload,
            @Nullable Interceptor headerRefreshInterceptor,
            @NonNull final Callback callback) {
        final String url = CartUrlUtil.buildUrl(network,
                payload != null ? "/api/cart/v2/items/delete/ids" : "/api/cart/v2/items/all/deletions");

        Network.post(url, JsonCartItemStatusDTO.class)
                .setBody(payload)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .addInterceptor(headerRefreshInterceptor)
                .addInterceptor(new CartValidateInterceptor(url, validator))
                .build()
                .execute(new HttpResponseCallback<JsonCartItemStatusDTO>() {
                    @Override
                    public void onError(@Nullable HttpNetworkError error) {
                        // Calls onItemMerged with requestId, then reports the error under the
                        // all-deletions path, whichever endpoint was called.
                        callback.onItemMerged(requestId);
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onRequestError("/api/cart/v2/items/all/deletions", errorEntry.getKey(), errorEntry.getValue());
                    }

                    @Override
                    public void onResponse(@NonNull final JsonCartItemStatusDTO response) {
                        if (handleErrorResponse(response, callback)) {
                            return;
                        }

                        // Success reports only onCartCleared; no rdata is read.
                        callback.onCartCleared(requestId);
                    }
                });
    }

    /**
     * Only a non-empty URL sends anything: a POST with the payload when one is given, otherwise a
     * GET, with no interceptors. A failure calls onItemDeleted before onRequestError; a success
     * hands rdata to onPromotionMessages.
     */
    @Override
    public void requestAdditionalSummary(final long requestId,
                                         @Nullable final String additionalSummaryUrl,
                                         @Nullable RequestPaginationParams.AdditionalSummaryPayload payload,
                                         @NonNull final Callback callback) {
        if (StringUtil.isNotEmpty(additionalSummaryUrl)) {
            (payload != null
                    ? Network.post(additionalSummaryUrl, JsonAdditionalSummaryDTO.class).setBody(payload)
                    : Network.get(additionalSummaryUrl, JsonAdditionalSummaryDTO.class))
                    .setHeaders(NetworkUtil.getDefaultHeaders()).build()
                    .execute(new HttpResponseCallback<JsonAdditionalSummaryDTO>() {
                        @Override
                        public void onError(@Nullable final HttpNetworkError error) {
                            callback.onItemDeleted(requestId);
                            AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                            callback.onRequestError(additionalSummaryUrl, errorEntry.getKey(), errorEntry.getValue());
                        }

                        @Override
                        public void onResponse(@Nullable final JsonAdditionalSummaryDTO response) {
                            if (handleErrorResponse(response, callback)) {
                                return;
                            }

                            callback.onPromotionMessages(requestId, response.getRdata());
                        }
                    });
        }
    }

    /**
     * Registers a restock notification at a URL from UrlParamsHandler rather than CartUrlUtil. A
     * success passes the item to onProductAdded. A failure reports payload.vendorItemId with the
     * item's sectionIndex and itemIndex to onRestockRegistrationFailed, then calls onRequestError.
     */
    @Override
    public void checkRestockState(@NonNull final RequestPaginationParams.RestockStateParam payload,
                                  @NonNull final CartProductItem item,
                                  @NonNull final Callback callback) {
        final String url = UrlParamsHandler.createUrlBuilder().append("/v3/restock/notifications/registration").toString();

        Network.post(url, JsonCartItemStatusDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .setBody(payload)
                .build()
                .execute(new HttpResponseCallback<JsonCartItemStatusDTO>() {
                    @Override
                    public void onResponse(@Nullable JsonCartItemStatusDTO response) {
                        if (handleErrorResponse(response, callback)) {
                            return;
                        }
                        callback.onProductAdded(item);
                    }

                    @Override
                    public void onError(@Nullable HttpNetworkError error) {
                        super.onError(error);
                        callback.onRestockRegistrationFailed(payload.vendorItemId, item.sectionIndex, item.itemIndex);
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onRequestError(url, errorEntry.getKey(), errorEntry.getValue());
                    }
                });
    }

    /**
     * Posts to the wish-list endpoint with the ids in the query string and no body. Example:
     * vendorItemId 1, productId 2 and itemId 3 give
     * "/v3/products/wish-list?vendorItemId=1&productId=2&itemId=3&itemType=CART". A failure only
     * calls onAddWishFailed; a success echoes position, sectionIndex, the item and isExcess to
     * onItemSelected.
     */
    @Override
    public void selectItem(@NonNull final Callback callback,
                           final int position,
                           final int sectionIndex,
                           @NonNull final CartProductItem excessItem,
                           final boolean isExcess) {
        final String url = String.format(Locale.getDefault(),
                "/v3/products/wish-list?vendorItemId=%d&productId=%d&itemId=%d&itemType=CART",
                excessItem.vendorItemId, excessItem.productId, excessItem.itemId);

        Network.post(url, CartAddWishDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .build()
                .execute(new HttpResponseCallback<CartAddWishDTO>() {
                    @Override
                    public void onError(@Nullable HttpNetworkError error) {
                        callback.onAddWishFailed();
                    }

                    @Override
                    public void onResponse(@NonNull final CartAddWishDTO data) {
                        if (handleErrorResponse(data, callback)) {
                            return;
                        }

                        callback.onItemSelected(position, sectionIndex, excessItem, isExcess);
                    }
                });
    }

    @Override
    public void requestAdditionalInfo(final long requestId,
                                      @Nullable final String additionalInfoUrl,
                                      @Nullable RequestPaginationParams.AdditionalInfoPayload payload,
                                      @NonNull final Callback callback) {
        // Needs a non-null URL and a payload with entries; only null is checked for the URL, so an
        // empty string passes. A failure calls onCheckoutStarted with requestId before
        // onRequestError; a success hands rdata to onAdditionalInfoLoaded.
        if (additionalInfoUrl != null && payload != null && payload.size() > 0) {
            Network.post(additionalInfoUrl, JsonAdditionalInfoDTO.class)
                    .setHeaders(NetworkUtil.getDefaultHeaders())
                    .setBody(payload)
                    .build()
                    .execute(new HttpResponseCallback<JsonAdditionalInfoDTO>() {
                        @Override
                        public void onError(@Nullable final HttpNetworkError error) {
                            callback.onCheckoutStarted(requestId);
                            AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                            callback.onRequestError(additionalInfoUrl, errorEntry.getKey(), errorEntry.getValue());
                        }

                        @Override
                        public void onResponse(@Nullable final JsonAdditionalInfoDTO response) {
                            if (handleErrorResponse(response, callback)) {
                                return;
                            }

                            callback.onAdditionalInfoLoaded(requestId, response.getRdata());
                        }
                    });
        }
    }

    @Override
    public void requestVendorAdditionalInfo(final long requestId, final long vendorItemId,
                                            @Nullable final String landingUrl,
                                            @Nullable RequestPaginationParams.AdditionalInfoPayload payload,
                                            @Nullable Interceptor loginInterceptor, @NonNull final Callback callback) {
        // Needs a non-empty landingUrl and a payload with entries, and posts with the login
        // interceptor. A success passes rdata and vendorItemId to onSelectItemResult; a failure
        // calls onSelectItemFailed, then onRequestError.
        if (StringUtil.isNotEmpty(landingUrl) && payload != null && payload.size() > 0) {
            Network.post(landingUrl, JsonCartSelectItemDTO.class)
                    .setHeaders(NetworkUtil.getDefaultHeaders())
                    .addInterceptor(loginInterceptor)
                    .setBody(payload)
                    .build()
                    .execute(new HttpResponseCallback<JsonCartSelectItemDTO>() {
                        @Override
                        public void onResponse(@Nullable JsonCartSelectItemDTO response) {
                            if (handleErrorResponse(response, callback)) {
                                return;
                            }

                            callback.onSelectItemResult(requestId, response.getRdata(), vendorItemId);
                        }

                        @Override
                        public void onError(@Nullable HttpNetworkError error) {
                            callback.onSelectItemFailed(requestId);
                            AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                            callback.onRequestError(landingUrl, errorEntry.getKey(), errorEntry.getValue());
                        }
                    });
        }
    }

    /**
     * Uses a fixed restock notifications URL from UrlParamsHandler. Any error becomes an empty
     * JsonRestockStateDTO, so fetchOtherInfo's chain receives a value instead of an error. It is
     * protected, so a subclass can override it.
     */
    @NonNull
    protected Observable<JsonRestockStateDTO> fetchRestockState(@NonNull RequestPaginationParams.RestockStatePayload payload) {
        final String uri = UrlParamsHandler.createUrlBuilder().append("/v3/restock/notifications").toString();

        return Network.post(uri, JsonRestockStateDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .setBody(payload)
                .toObservable()
                .onErrorReturn(new Function<Throwable, JsonRestockStateDTO>() {
                    @Override
                    @NonNull
                    public JsonRestockStateDTO apply(@Nullable Throwable throwable) {
                        return new JsonRestockStateDTO();
                    }
                });
    }

    /**
     * Loads a following page with a GET to pageUrl plus the token parameter; if token creation
     * throws, pairs stay null. The "pagination" validator tag is shared with requestNextPagePost.
     * Missing rdata or a failure gives onEmptyResult, and failures report the unbuilt pageUrl.
     */
    protected void requestLandingNextPage(@NonNull final String pageUrl, @NonNull final Callback callback) {
        Pair[] pairs = null;
        try {
            String token = createEncodedToken();
            pairs = new Pair[]{new Pair<>("token", token)};
        } catch (Exception ignore) {
        }

        final String url = CartUrlUtil.buildUrlWithParams(network, pageUrl, pairs);
        Network.get(url, JsonCartPageDTO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .addInterceptor(new CartValidateInterceptor("pagination", validator))
                .build()
                .execute(new MonitoredHttpResponseCallback<JsonCartPageDTO>("CART", "landingNextPageFail", url) {
                    @Override
                    public void onError(@Nullable HttpNetworkError error) {
                        super.onError(error);

                        callback.onEmptyResult();
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onRequestError(pageUrl, errorEntry.getKey(), errorEntry.getValue());
                    }

                    @Override
                    public void onResponse(@Nullable JsonCartPageDTO data) {
                        super.onResponse(data);
                        if (handleErrorResponse(data, callback)) {
                            return;
                        }

                        CartPageVO last = data.getRdata();
                        if (last != null) {
                            callback.onCartPageLoaded(last);
                        } else {
                            callback.onEmptyResult();
                        }
                    }
                });
    }

    /**
     * Works like requestLandingNextPage, but posts a payload carrying the next key, and the
     * monitored callback also receives that payload.
     */
    protected void requestNextPagePost(@NonNull final String pageUrl, @NonNull final Callback callback,
                                       @NonNull RequestParams.LoadNextPagePayload payload) {
        Pair[] pairs = null;
        try {
            String token = createEncodedToken();
            pairs = new Pair[]{new Pair<>("token", token)};
        } catch (Exception ignore) {
        }
        final String url = CartUrlUtil.buildUrlWithParams(network, pageUrl, pairs);

        Network.post(url, JsonCartPageDTO.class)
                .setBody(payload)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .addInterceptor(new CartValidateInterceptor("pagination", validator))
                .build()
                .execute(new MonitoredHttpResponseCallback<JsonCartPageDTO>("CART",
                        "landingNextPageFail", url, payload) {
                    @Override
                    public void onError(@Nullable HttpNetworkError error) {
                        super.onError(error);

                        callback.onEmptyResult();
                        AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
                        callback.onRequestError(pageUrl, errorEntry.getKey(), errorEntry.getValue());
                    }

                    @Override
                    public void onResponse(@Nullable JsonCartPageDTO data) {
                        super.onResponse(data);
                        if (handleErrorResponse(data, callback)) {
                            return;
                        }

                        CartPageVO last = data.getRdata();
                        if (last != null) {
                            callback.onCartPageLoaded(last);
                        } else {
                            callback.onEmptyResult();
                        }
                    }
                });
    }

    /**
     * Joins the user id, or the stored guest id when the user id is empty, with the session id by
     * a colon, then URL-encodes the result as UTF-8. Example: user "u1" and session "s 2" give
     * "u1:s 2", encoded as "u1%3As+2".
     */
    @Nullable
    protected String createEncodedToken() throws UnsupportedEncodingException {
        String token = deviceUser.getUserId();
        if (StringUtil.isEmpty(token)) {
            token = CartSharedPref.getGuestId();
        }
        return URLEncoder.encode(token + ":" + deviceUser.getSessionId(), "UTF-8");
    }

    /**
     * True means stop: either the response is null, or the callback claims the response's rCode
     * and rMessage as an error. Callers rely on a false result to use the response without a null
     * check.
     */
    protected boolean handleErrorResponse(@Nullable final JsonResponse response, @NonNull final Callback callback) {
        return response == null || callback.handleResponseError(response.getrCode(), response.getrMessage());
    }
}
