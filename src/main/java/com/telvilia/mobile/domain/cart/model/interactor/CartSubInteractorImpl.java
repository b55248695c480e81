/*
 * Fetches substitute items for a cart line, fetches delivery dates and adds a chosen substitute to
 * the cart, reporting each outcome through CartSubInteractor.Callback. The network field only
 * feeds CartUrlUtil.buildUrl, while the requests go through the static Network builder with the
 * common headers. The substitute fetch folds two GET responses into one map keyed by response
 * class and then reads both DTOs from it. The two POST calls are enqueued with plain HTTP
 * callbacks. Only the substitute fetch is tracked for cancellation.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.cart.common.CartUrlUtil;
import com.telvilia.mobile.domain.cart.dto.JsonCartDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO;
import com.telvilia.mobile.domain.cart.dto.JsonSubSoldOutItem;
import com.telvilia.mobile.domain.cart.dto.JsonSubstituteItem;
import com.telvilia.mobile.domain.cart.vo.CartSubItemDTO;
import com.telvilia.mobile.domain.cart.vo.CartSubItemsDTO;
import com.telvilia.mobile.domain.cart.vo.RequestParams;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public class CartSubInteractorImpl implements CartSubInteractor {

    @NonNull private final CoupangNetwork network;
    /**
     * Live subscriptions keyed by a request type string; each key holds at most one Disposable,
     * because replaceDisposable disposes the old one first.
     */
    @NonNull private final Map<String, Disposable> disposables = new HashMap<>();

    public CartSubInteractorImpl(CoupangNetwork network) {
        this.network = network;
    }

    /**
     * Builds a fold step that stores each arriving response under its class and returns the same
     * map, so both substitute responses end up in one map.
     */
    @NonNull
    private <T extends JsonResponse>BiFunction<Map<Class<?>, JsonResponse>, T, Map<Class<?>, JsonResponse>> createResponseMerger(
            @NonNull final Class<T> cls
    ) {
        return new BiFunction<Map<Class<?>, JsonResponse>, T, Map<Class<?>, JsonResponse>>() {
            @Override
            @NonNull
            public Map<Class<?>, JsonResponse> apply(@NonNull Map<Class<?>, JsonResponse> map,
                                                     @NonNull T dto) {
                // Keyed by the class passed in, not dto.getClass(), so extractResponse must look
                // it up with the same class literal.
                map.put(cls, dto);
                return map;
            }
        };
    }

    /**
     * Reads the rdata of the response stored under jsonCls and casts it unchecked to R; dtoCls
     * only fixes R for the caller. A missing entry makes get return null and getRdata throw, and
     * the catch turns that into null.
     */
    @Nullable
    private <T extends JsonResponse, R> R extractResponse(
            @NonNull Map<Class<?>, JsonResponse> responses,
            @NonNull Class<T> jsonCls,
            @NonNull Class<R> dtoCls
    ) {
        try {
            return (R) responses.get(jsonCls).getRdata();
        } catch (Exception e) {
            return null;
        }
    }

    @NonNull
    private Observable<JsonSubstituteItem> requestSubstituteItems(long itemId, long vendorItemId, long productId) {
        final String url = CartUrlUtil.buildUrl(
                network,
                "/api/cart/v1/substitute/items",
                new Pair[]{
                        new Pair<String, String>("itemId", String.valueOf(itemId)),
                        new Pair<String, String>("vendorItemId", String.valueOf(vendorItemId)),
                        new Pair<String, String>("productId", String.valueOf(productId))
                }
        );
        return Network.get(url, JsonSubstituteItem.class)
                .headers(NetworkUtil.commonHeaders())
                .toObservable();
    }

    @NonNull
    private Observable<JsonSubSoldOutItem> requestSoldOutItem(long vendorItemId) {
        final String url = CartUrlUtil.buildUrl(
                network,
                "/api/cart/v1/substitute/soldoutitem",
                new Pair[]{new Pair<String, String>("vendorItemId", String.valueOf(vendorItemId))}
        );

        return Network.get(url, JsonSubSoldOutItem.class)
                .headers(NetworkUtil.commonHeaders())
                .toObservable();
    }

    /**
     * Turns any failure into a (code, message) pair for onRequestError. The code is the HTTP
     * status only for HttpNetworkError and -1 otherwise. An empty message falls back to the class
     * name, so new IllegalStateException("") gives (-1, "java.lang.IllegalStateException").
     */
    @NonNull
    private static AbstractMap.SimpleEntry<Integer, String> toErrorEntry(@Nullable Throwable throwable) {
        // Both error callbacks accept a null throwable, so this case still yields a non-null (-1,
        // "Unknown") entry.
        if (throwable == null) {
            return new AbstractMap.SimpleEntry<Integer, String>(-1, "Unknown");
        }

        int code = -1;
        if (throwable instanceof HttpNetworkError) {
            HttpNetworkError e = (HttpNetworkError) throwable;
            code = e.getStatusCode();
        }

        final String m = throwable.getMessage();
        return new AbstractMap.SimpleEntry<Integer, String>(code, StringUtil.isEmpty(m) ? throwable.getClass().getName() : m);
    }

    /**
     * Each call builds a fresh HashMap, so every fetchSubstituteItems call folds into its own map.
     */
    @NonNull
    private Observable<Map<Class<?>, JsonResponse>> emptyResponseMap() {
        return Observable.just(new HashMap<Class<?>, JsonResponse>());
    }

    /**
     * Disposing the previous subscription under the same key means a second substitute fetch
     * cancels the first, and the first's late result never reaches its consumers.
     */
    private void replaceDisposable(@NonNull String type, @NonNull Disposable disposable) {
        final Disposable old = disposables.get(type);
        if (old != null) {
            old.dispose();
        }
        disposables.put(type, disposable);
    }

    /**
     * The delivery-date and add-to-cart requests are never stored here, so they still complete and
     * call back after this runs.
     */
    @Override
    public void cancelAll() {
        for (Map.Entry<String, Disposable> entry : disposables.entrySet()) {
            entry.getValue().dispose();
        }
        disposables.clear();
    }

    @Override
    public void fetchDeliveryDates(@NonNull RequestParams.PddRequestPayload payload,
                                   @NonNull final Callback callback) {
        final String url = CartUrlUtil.buildUrl(
                network,
                "/api/cart/v1/deliveryDates",
                null
        );
        // Errors here are reported with the full built url, while the substitute paths use a fixed
        // label.
        final HttpResponseCallback<JsonCartDTO.Pdd> respCallback = new HttpResponseCallback<JsonCartDTO.Pdd>() {
            @Override
            public void onError(@Nullable HttpNetworkError e) {
                final Map.Entry<Integer, String> error = toErrorEntry(e);
                callback.onRequestError(url, error.getKey(), error.getValue());
            }

            @Override
            public void onResponse(@NonNull JsonCartDTO.Pdd responseDto) {
                // getRdata may be null and is passed on as-is, matching the nullable
                // onPddDeliveryLoaded parameter.
                callback.onPddDeliveryLoaded(responseDto.getRdata());
            }
        };

        Network.post(url, JsonCartDTO.Pdd.class)
                .headers(NetworkUtil.commonHeaders())
                .body(payload)
                .build()
                .enqueue(respCallback);
    }

    /**
     * The sold-out response becomes the head DTO and the substitute response becomes the list DTO,
     * and both are needed for a loaded result.
     */
    @Override
    public void fetchSubstituteItems(
            final long itemId,
            final long vendorItemId,
            final long productId,
            @NonNull final Callback callback) {
        // Zips the substitute list and the sold-out item into one map keyed by response type
        final Observable<Map<Class<?>, JsonResponse>> source = emptyResponseMap()
                .I0(
                        requestSubstituteItems(itemId, vendorItemId, productId),
                        createResponseMerger(JsonSubstituteItem.class)
                )
                .I0(
                        requestSoldOutItem(vendorItemId),
                        createResponseMerger(JsonSubSoldOutItem.class)
                )
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread());

        final Disposable d = source.subscribe(
                new Consumer<Map<Class<?>, JsonResponse>>() {
                    @Override
                    public void accept(@NonNull Map<Class<?>, JsonResponse> map) {
                        final CartSubItemDTO item = extractResponse(map, JsonSubSoldOutItem.class, CartSubItemDTO.class);
                        final CartSubItemsDTO subItems = extractResponse(map, JsonSubstituteItem.class, CartSubItemsDTO.class);

                        // If either extract gave null, because a response lacked data or never
                        // reached the map, only the unavailable state is reported, never a partial
                        // result.
                        if (item != null && subItems != null) {
                            callback.onSubstituteLoaded(productId, itemId, vendorItemId, item, subItems);
                        } else {
                            callback.onSubstituteUnavailable();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    // The unavailable state is reported first, then the error under a fixed label
                    // instead of a real url.
                    @Override
                    public void accept(@Nullable Throwable throwable) {
                        callback.onSubstituteUnavailable();

                        final Map.Entry<Integer, String> error = toErrorEntry(throwable);
                        callback.onRequestError("/cart/fetchSubstitute", error.getKey(), error.getValue());
                    }
                }
        );

        replaceDisposable("async-substitute", d);
    }

    @Override
    public void addSubstituteToCart(@NonNull final RequestParams.AddCartPayload payload,
                                    @NonNull final Callback callback) {
        final String url = CartUrlUtil.buildUrl(
                network,
                "/api/cart/v1/substitute/items/addcart",
                null
        );
        final HttpResponseCallback<JsonCartItemStatusDTO> respCallback = new HttpResponseCallback<JsonCartItemStatusDTO>() {
            @Override
            public void onError(@Nullable HttpNetworkError networkError) {
                // super.onError runs before the failure and the error are reported, in that order.
                super.onError(networkError);
                callback.onAddCartFailed();

                final Map.Entry<Integer, String> error = toErrorEntry(networkError);
                callback.onRequestError("/cart/fetchSubstitute", error.getKey(), error.getValue());
            }

            @Override
            public void onResponse(@NonNull JsonCartItemStatusDTO responseDto) {
                // The response body is not read; success reports the payload's vendorItemId as the
                // code.
                callback.onAddCartSucceeded(payload.vendorItemId);
            }
        };

        Network.post(url, JsonCartItemStatusDTO.class)
                .headers(NetworkUtil.commonHeaders())
                .body(payload)
                .build()
                .enqueue(respCallback);
    }
}
