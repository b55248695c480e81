/*
 * Declares the callback contract for loading a popup deal list: one method receives the loaded
 * DealListVO, the other a possibly null network error.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public interface CommonListPopupInteractor {
    interface Callback {
        void onDealListLoaded(@NonNull DealListVO dealListVO);

        void onLoadFailed(@Nullable HttpNetworkError error);
    }
}
