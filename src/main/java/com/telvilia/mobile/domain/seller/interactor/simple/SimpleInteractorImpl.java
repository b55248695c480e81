/*
 * Runs a deal-list request for a caller-supplied URL through a NetworkModule from the travel model
 * factory and passes the JsonDealList result to the callback. Each new request cancels the
 * module's current one first, and cancel stops it directly.
 */
package com.telvilia.mobile.domain.seller.interactor.simple;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.seller.sellerdomain.asyncposition.SimpleInteractor;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.module.TravelModule;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SimpleInteractorImpl implements SimpleInteractor {
    private NetworkModule<JsonDealList> networkModule;

    public static SimpleInteractorImpl create() {
        final NetworkModule<JsonDealList> networkModule = ModuleManager.get(TravelModule.TRAVEL_MODEL_FACTORY).createNetworkModule();

        return new SimpleInteractorImpl(networkModule);
    }

    private SimpleInteractorImpl(final NetworkModule<JsonDealList> networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public void requestDealList(final String url, final NetworkModuleCallback<JsonDealList> callback) {
        // An empty or null URL returns early without cancelling, so any request already running
        // continues.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        if (networkModule != null) {
            networkModule.cancel();
            // Unlike the page interactors, this request attaches no interceptors.
            networkModule.setRequest(url, JsonDealList.class);
            networkModule.execute(callback);
        }
    }

    @Override
    public void cancel() {
        if (networkModule != null) {
            networkModule.cancel();
        }
    }
}
