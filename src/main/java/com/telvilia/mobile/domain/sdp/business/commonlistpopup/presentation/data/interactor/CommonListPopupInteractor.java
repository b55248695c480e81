/*
 * Loads a deal list from a URL and reports through Callback: onSuccess gets the list and onError
 * gets a possibly null network error. cancel stops a load that is in flight.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public interface CommonListPopupInteractor {
    void loadData(@Nullable String url, @Nullable Callback callback);

    void cancel();

    interface Callback {
        void onSuccess(@NonNull DealListVO dealList);

        void onError(@Nullable final HttpNetworkError error);
    }
}
