/*
 * Declares the contract for loading a product detail page's main data: the product detail itself,
 * a vendor item, brand attributes and a restock popup. Every load reports through one shared
 * Callback. Each success method there has an error counterpart except onVendorItem, which has
 * none.
 */
package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.domain.sdp.common.model.dto.EnhancedPdpProductDetailPageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.RestockPopupVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.vo.BrandAttributeContainerEntity;
import com.telvilia.mobile.network.core.callback.Interceptor;

public interface SdpMainInteractor {

    public interface Callback {
        void onProductDetail(EnhancedPdpProductDetailPageVO data);

        void onProductDetailError(String code);

        void onVendorItem(VendorItemVO data);

        void onBrandAttributes(BrandAttributeContainerEntity entity);

        void onBrandAttributesError();

        void onRestockPopup(RestockPopupVO data);

        void onRestockError();
    }

    public void refresh();

    void loadProductDetail(SdpLandingParam sdpLandingParam, Interceptor interceptor, Callback callback);

    void loadVendorItem(String url, Callback callback);

    void loadBrandAttributes(String eventUrl, Callback callback);

    void loadOosRestock(String url, Callback callback);
}
