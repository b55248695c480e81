/*
 * Contract for wish-event handling: clear, destroy, and add a deal list.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import com.telvilia.mobile.common.dto.product.DealListVO;

public interface IBrandWishEventHandleInteractor {
    void clear();

    void onDestroy();

    void putDealListVO(final DealListVO dealListVO);
}
