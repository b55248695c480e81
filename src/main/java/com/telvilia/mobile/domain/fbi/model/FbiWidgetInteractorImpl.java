/*
 * Fetches a deal list for the widget through SdpNetworkHelper and passes it to the callback,
 * together with the url and trId it was called with.
 */
package com.telvilia.mobile.domain.fbi.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.foundation.util.StringUtil;

public class FbiWidgetInteractorImpl implements FbiWidgetInteractor<DealListVO> {
    @NonNull
    private SdpNetworkHelper networkHelper;

    public FbiWidgetInteractorImpl(@NonNull SdpNetworkHelper networkHelper) {
        this.networkHelper = networkHelper;
    }

    @Override
    public void fetch(@Nullable final String url, @NonNull final String trId,
                      @NonNull final FbiWidgetInteractor.Callback<DealListVO> callback) {
        // A null or empty URL returns without sending any request, and the callback is then never
        // called.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest drawerWidgetRequest = SdpRequest.Builder.create()
                .setUrl(url)
                .setResponseType(JsonDealList.class)
                .setSuccessCallback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(@NonNull Object data) {
                        // Only a DealListVO reaches the callback; any other payload is dropped
                        // silently. No failure callback is set, so a failed request produces no
                        // call either.
                        if (data instanceof DealListVO) {
                            callback.onLoaded(url, trId, (DealListVO) data);
                        }
                    }
                }).build();

        drawerWidgetRequest.execute(networkHelper);
    }

    @Override
    public void cancel() {
        // Cancels every request on the shared helper, not only the ones started by fetch.
        networkHelper.cancelAll();
    }
}
