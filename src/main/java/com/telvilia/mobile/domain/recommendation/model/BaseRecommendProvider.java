/*
 * Builds and fires the deal-list HTTP request for recommendation providers. Subclasses supply the
 * request key through getRequestKey, and requestDeals turns it into a Network call with default
 * and device-user headers, caching off and an optional page size. Only one request held by this
 * object runs at a time.
 */
package com.telvilia.mobile.domain.recommendation.model;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.recommendation.common.module.IRecommendProvider;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public abstract class BaseRecommendProvider implements IRecommendProvider {
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private IRequest<JsonDealList> request;
    /**
     * -1 means no page size is sent. setPosition stores its argument here, so any value of 0 or
     * more, e.g. 0, is passed to setPageSize.
     */
    private int pageSize = -1;

    @Override
    public void setPosition(int page) {
        pageSize = page;
    }

    @Override
    public boolean requestDeals(HttpResponseCallback<JsonDealList> callback) {
        boolean result = false;
        String requestKey = getRequestKey();
        if (!StringUtil.isEmpty(requestKey)) {
            Network network = Network.create(requestKey, JsonDealList.class)
                    .addHeaders(NetworkUtil.getDefaultHeaders()).setCacheEnabled(false);
            if (pageSize >= 0) {
                network.setPageSize(pageSize);
            }

            // Only start a new request when none is running
            if (request == null || request.isFinished()) {
                network.addHeaders(deviceUser.get().getHeaders());
                request = network.createRequest();
                request.execute(callback);
            }

            // Returns true whenever the key is non-empty, even when a still-running request kept a
            // new one from starting; an empty key returns false and sends nothing.
            result = true;
        }
        return result;
    }
}
