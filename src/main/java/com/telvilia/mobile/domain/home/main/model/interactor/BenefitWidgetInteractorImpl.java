/*
 * Loads a deal list from a URL through the network module. load builds and stores an IRequest and
 * runs it with a callback that casts the response data to DealListVO, and cancel aborts the stored
 * request.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public class BenefitWidgetInteractorImpl implements BenefitWidgetInteractor<DealListVO> {
    private IRequest<JsonDealList> request;

    @Override
    public void load(@NonNull final String url, @NonNull final Callback<DealListVO> callback) {
        // Each load replaces the stored request, so cancel reaches only the latest one.
        this.request = ModuleManager.get(CommonModule.NETWORK)
                .requestBuilder(url, JsonDealList.class)
                .build();
        request.execute(new HttpResponseCallback<JsonDealList>() {
            @Override
            public void onResponse(final JsonDealList response) {
                // A null response is dropped without calling the callback.
                if (response != null) {
                    callback.onLoaded((DealListVO) response.getRdata());
                }
            }
        });
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }
}
