/*
 * Wraps one BrandWishEventHandler, built in the constructor from the context, device user and
 * brand wish store. Each interface method forwards to a single handler call: putDealListVO adds
 * deals, clear calls the handler's clear, and onDestroy calls its release.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.brandshop.util.BrandWishEventHandler;
import com.telvilia.mobile.domain.wish.common.module.BrandWishStore;

public class BrandWishEventHandleInteractor implements IBrandWishEventHandleInteractor {
    private final BrandWishEventHandler brandWishEventHandler;

    public BrandWishEventHandleInteractor(final Context activity,
                                          final DeviceUser user,
                                          final BrandWishStore brandWishStore) {
        brandWishEventHandler = new BrandWishEventHandler(activity, user, brandWishStore);
    }

    @Override
    public void clear() {
        brandWishEventHandler.clear();
    }

    @Override
    public void onDestroy() {
        brandWishEventHandler.release();
    }

    @Override
    public void putDealListVO(final DealListVO dealListVO) {
        brandWishEventHandler.addDeals(dealListVO);
    }
}
