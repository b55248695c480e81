/*
 * Fetches the smart filter options for a product from a fixed review-search path and passes the
 * JsonReviewSmartFilterVO response to a ReviewSmartFilterHttpResponseCallback wrapping the stored
 * callback. The interceptor list is built once in the constructor from the device user and reused
 * for every request. fetchSmartFilters checks connectivity, then starts a request only when the
 * previous one has finished, and cancelRequest stops the request currently held.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewSmartFilterVO;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewSmartFilterCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.response.ReviewSmartFilterHttpResponseCallback;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewSmartFilterInteractor implements ReviewInteractor {

    private ReviewSmartFilterCallback callback;
    private final Context context;
    private List<Interceptor> interceptors;
    private IRequest request;
    private final CoupangNetwork network;

    public ReviewSmartFilterInteractor(@NonNull Context context, @NonNull CoupangNetwork network, @NonNull DeviceUser deviceUser) {
        this.context = context;
        this.network = network;
        this.interceptors = new ArrayList<>();
        interceptors.add(deviceUser.getInterceptor());
    }

    private IRequest buildSmartFilterRequest(String productId, String vendorId, String categoryId) {
        Map<String, String> param = new HashMap<>();

        // productId is always sent, with null sent as an empty string, while vendorId and
        // categoryId are left out when empty.
        param.put("productId", productId == null ? "" : productId);
        if (StringUtil.isNotEmpty(vendorId)) {
            param.put("vendorId", vendorId);
        }

        if (StringUtil.isNotEmpty(categoryId)) {
            // The category id is sent under the roleCode key.
            param.put("roleCode", categoryId);
        }

        List<Map.Entry<String, String>> paramsList = new ArrayList<>();
        paramsList.addAll(param.entrySet());

        return network.request("/v3/review-search/smart-filters", JsonReviewSmartFilterVO.class)
                .interceptors(interceptors)
                .params(paramsList)
                .retryable(true)
                .build();
    }

    public void cancelRequest() {
        if (request != null) {
            request.cancel();
        }
    }

    public void fetchSmartFilters(String productId, String vendorId, String categoryId) {
        // Offline, the callback gets onFinish and no request is made; nothing is reported if no
        // callback is set.
        if (!NetworkInfoUtil.isNetworkAvailable(context)) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }

        // A call made while a request is unfinished is dropped without any callback, so the
        // earlier request's result is the one delivered.
        if (request == null || request.isFinished()) {
            request = buildSmartFilterRequest(productId, vendorId, categoryId);
            request.execute(new ReviewSmartFilterHttpResponseCallback(callback));
        }
    }

    public void setCallback(ReviewSmartFilterCallback callback) {
        this.callback = callback;
    }
}
