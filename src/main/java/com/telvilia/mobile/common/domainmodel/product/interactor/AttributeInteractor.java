/*
 * Contract for loading async attributes into registered deals, with retry, cancel and reset,
 * reporting completion through Callback.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import com.telvilia.mobile.common.dto.product.DealListVO;

public interface AttributeInteractor {
    void setRetryCount(int retryCount);
    void loadAttributes(String asyncUrl, Callback callback);
    void addDeal(DealListVO deal);
    void cancel();
    void clear();

    interface Callback {
        void onAttributesLoaded();
    }
}
