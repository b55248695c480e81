/*
 * Builds and runs one network request for recommendations, taking its URL from the subclass's
 * getCategoryId and an optional position set earlier through requestRecommendations. Callers set
 * the position first, then call loadRecommendations. That call returns false only when the
 * subclass gives an empty id. Otherwise it returns true and starts a request, unless the previous
 * one is still running.
 */
package com.telvilia.mobile.domain.plp.recommendation.model;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.plp.common.recommendation.IRecommendProvider;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public abstract class BaseRecommendProvider implements IRecommendProvider {
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);

    /**
     * Holds the last built request so that overlapping loads are suppressed; it is null until the
     * first load.
     */
    private IRequest<JsonDealList> request;
    /**
     * -1 means no position was requested, and loadRecommendations adds the position parameter only
     * for values of zero or more.
     */
    private int position = -1;

    @Override
    public void requestRecommendations(final int position) {
        this.position = position;
    }

    @Override
    public boolean loadRecommendations(final HttpResponseCallback<JsonDealList> callback) {
        final String categoryId = getCategoryId();
        if (StringUtil.isEmpty(categoryId)) {
            return false;
        }

        final Network network = Network.create(
                categoryId, JsonDealList.class).params(NetworkUtil.getDefaultParams()).useCache(false);
        if (position >= 0) {
            network.position(position);
        }

        // only start a new request when none is running
        if (request == null || request.isFinished()) {
            // Headers are attached only when a new request is built. If a request is still
            // running, nothing is sent, the given callback is not used, and true is still
            // returned.
            network.headers(deviceUser.get().getHeaders());
            request = network.build();
            request.execute(callback);
        }
        return true;
    }
}
