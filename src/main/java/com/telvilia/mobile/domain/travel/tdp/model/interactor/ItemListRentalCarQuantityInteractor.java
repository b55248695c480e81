/*
 * Declares the contract for a rental-car quantity change. loadData takes a vendor list item and
 * availability data and reports back through Callback, either with the resulting
 * RentalCarQuantityChangeVO or with a load error. cancel stops a pending load.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpRentalCarVendorItemListItem;
import com.telvilia.mobile.domain.travel.tdp.vo.RentalCarQuantityChangeVO;

public interface ItemListRentalCarQuantityInteractor {

    interface Callback {
        void onDataLoad(RentalCarQuantityChangeVO vo);
        void onLoadError();
    }

    void loadData(TravelIlpRentalCarVendorItemListItem item, AvailabilityStatusData statusData, Callback callback);

    void cancel();
}
