/*
 * Network access that AsyncPositionManager needs: fetching a deal list for one async URL key
 * through a callback, and cancelling a pending request.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.asyncposition;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;

public interface SimpleInteractor {
    void requestDealList(String asyncUrlKey, NetworkModuleCallback<JsonDealList> listener);

    void cancel();
}
