/*
 * Declares paged fetching of brand options and fetching of delivery-date options for an option
 * list, with a Callback that receives each result. The attribute, request state and page number,
 * or the url, are handed back with the result so the caller can match a response to the request
 * that produced it.
 */
package com.telvilia.mobile.domain.sdp.model;

import android.support.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.presenter.OptionListPresenter;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionListDeliveryDateEntity;

public interface OptionListInteractor {

    interface Callback {
        /**
         * num carries the pageNum given to fetchBrandOptionsPage, and state is the RequestState
         * passed with it.
         */
        void onBrandOptionsPage(@NonNull BrandOptionContainerEntity entity,
                                @NonNull BrandOptionAttributeVO attribute,
                                @NonNull OptionListPresenter.RequestState state, int num);

        void onDeliveryDateOptions(@NonNull BrandOptionListDeliveryDateEntity entity,
                                   @NonNull BrandOptionAttributeVO attribute,
                                   @NonNull String url);
    }

    /**
     * state and pageNum are not sent; they only come back through onBrandOptionsPage.
     */
    void fetchBrandOptionsPage(@NonNull String url,
                               @NonNull BrandOptionAttributeVO attribute,
                               @NonNull OptionListPresenter.RequestState state,
                               int pageNum, @NonNull Callback callback);

    /**
     * The requested url is returned in onDeliveryDateOptions alongside the attribute.
     */
    void fetchDeliveryDateOptions(String url, @NonNull BrandOptionAttributeVO attribute,
                                  @NonNull Callback callback);

}
