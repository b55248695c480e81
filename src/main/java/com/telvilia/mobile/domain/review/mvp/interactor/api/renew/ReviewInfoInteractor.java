/*
 * Looks up review information for one vendor item with a single GET request, sent with code 28
 * through a ReviewCallback. Only the latest request is kept, so cancel() stops only that one.
 * Unlike the upload and profile interactors, it has no loading guard, so overlapping calls all
 * run.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.model.dto.JsonCoupangSrlVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewInfoInteractor implements IReviewInfoInteractor {

    private final DeviceUser deviceUser;
    private final CoupangNetwork network;
    /**
     * Overwritten by each getReviewInfo call.
     */
    private IRequest request;

    public ReviewInfoInteractor(@NonNull CoupangNetwork network,
                                @NonNull DeviceUser deviceUser) {
        this.network = network;
        this.deviceUser = deviceUser;
    }

    /**
     * Adds only the user interceptor and turns default error handling on.
     */
    private IRequest createRequest(Class clazz, String url, List<Map.Entry<String, String>> params) {
        return network
                .get(url, clazz)
                .addInterceptor(deviceUser.getUserInterceptor())
                .setParams(params)
                .setDefaultErrorHandling(true)
                .build();
    }

    private void sendRequest(IRequest request, HttpResponseCallback callback) {
        request.execute(callback);
    }

    @Override
    public void getReviewInfo(String vendorItemId, @NonNull IReviewCallback callback) {
        // A null or empty id returns without a request and without calling back, so the caller is
        // never told.
        if (StringUtil.isEmpty(vendorItemId)) {
            return;
        }

        // The single vendorItemId entry is moved from a map into the entry list that setParams
        // expects.
        final Map<String, String> params = new HashMap<>();
        params.put("vendorItemId", vendorItemId);
        final List<Map.Entry<String, String>> paramList = new ArrayList<>();
        paramList.addAll(params.entrySet());

        final String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.PRODUCT_COUPANG_SRL);
        request = createRequest(JsonCoupangSrlVO.class, url, paramList);
        sendRequest(request, new ReviewCallback(28, callback));
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }
}
