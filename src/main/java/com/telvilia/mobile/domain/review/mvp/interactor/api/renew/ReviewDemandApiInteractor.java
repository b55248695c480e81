/*
 * Fetches demand review products with a single GET that reports to an IReviewCallback tagged 60.
 * The request carries the default headers and the device user's cookies, has no queries, and
 * passes 0 to setRetryCount. It is stored so that cancel can stop it.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewableProductVO;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;

import java.util.List;
import java.util.Map;

public class ReviewDemandApiInteractor implements ReviewDemandInteractor {
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private IRequest request;

    private IRequest buildRequest(final Class<?> resultClass, final String url, final List<Map.Entry<String, String>> queries) {
        return Network.get(url, resultClass).setHeaders(NetworkUtil.getDefaultHeaders())
            .setCookies(deviceUser.get().getCookies()).setQueries(queries).setJsonResponse(true).setRetryCount(0).build();
    }

    @Override
    public void loadDemandProducts(@NonNull final IReviewCallback iReviewCallback) {
        request = buildRequest(JsonReviewableProductVO.class,
            ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.DEMAND_REVIEW_PRODUCTS),
            null);
        // The two-argument ReviewCallback reports onReviewStarted.
        request.execute(new ReviewCallback(60, iReviewCallback));
    }

    @Override
    public void cancel() {
        // Cancels only the last request; before any load, request is null and nothing happens.
        if (request != null) {
            request.cancel();
        }
    }
}
