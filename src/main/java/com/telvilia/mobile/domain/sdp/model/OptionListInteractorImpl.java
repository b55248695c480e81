/*
 * Implements OptionListInteractor by issuing one SdpRequest per call on the inherited
 * networkHelper and forwarding results of the expected domain type to the Callback. An empty url
 * produces no request and no callback. Neither method registers an error callback, so a failed
 * request reports nothing to the caller.
 */
package com.telvilia.mobile.domain.sdp.model;

import android.support.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.internal.SdpInteractor;
import com.telvilia.mobile.domain.sdp.presenter.OptionListPresenter;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionListDeliveryDateEntity;
import com.telvilia.mobile.domain.sdp.vo.JsonBrandOptionListDeliveryDateEntity;
import com.telvilia.mobile.domain.sdp.vo.JsonBrandOptionListEntity;
import com.telvilia.mobile.foundation.util.StringUtil;

public class OptionListInteractorImpl extends SdpInteractor implements OptionListInteractor {

    /**
     * apiId is passed unchanged to SdpInteractor, which provides networkHelper.
     */
    public OptionListInteractorImpl(int apiId) {
        super(apiId);
    }

    @Override
    public void fetchBrandOptionsPage(@NonNull String url, @NonNull final BrandOptionAttributeVO attribute,
                                      @NonNull final OptionListPresenter.RequestState state, final int pageNum, @NonNull final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // attribute, state and pageNum are captured final so the anonymous callback can return
        // them unchanged, with pageNum arriving as num.
        SdpRequest.Builder.create().url(url).responseType(JsonBrandOptionListEntity.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // A response that is null or of another type is dropped without any
                        // callback.
                        if (response instanceof BrandOptionContainerEntity) {
                            callback.onBrandOptionsPage((BrandOptionContainerEntity) response, attribute, state, pageNum);
                        }
                    }
                }).build().execute(networkHelper);
    }

    @Override
    public void fetchDeliveryDateOptions(@NonNull final String url, @NonNull final BrandOptionAttributeVO attribute
            , @NonNull final Callback callback) {
        // url is final because the anonymous callback captures it to send it back with the result.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create().url(url).responseType(JsonBrandOptionListDeliveryDateEntity.class).callback(new SdpRequest.SdpRequestCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof BrandOptionListDeliveryDateEntity) {
                    callback.onDeliveryDateOptions((BrandOptionListDeliveryDateEntity) response, attribute, url);
                }
            }
        }).build().execute(networkHelper);
    }
}
