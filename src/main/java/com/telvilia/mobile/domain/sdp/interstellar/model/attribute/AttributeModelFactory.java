/*
 * Picks the attribute model that backs option selection on a product page, and supplies a
 * do-nothing model for use when none is built from data.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model.attribute;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.ProductDetailPageStyle;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfigVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModel;

import java.util.Map;

public class AttributeModelFactory {
    @NonNull
    public static AttributeModel createAttributeModel(@Nullable SdpConfigVO config,
                                                      @NonNull ProductDetailPageStyle style,
                                                      @NonNull String selectedVendorItemId, @NonNull SdpProductVO productVO,
                                                      @NonNull Map<String, SdpVendorItemVO> vendorItemMap) {
        // A null config, or one whose isFlexibleOption is false, falls through to the
        // double-attribute model, which is the only one that receives the page style. For example,
        // a present config with the flag set yields FlexibleAttributeModelImpl, and style goes
        // unused.
        if (config != null && config.isFlexibleOption()) {
            return new FlexibleAttributeModelImpl(selectedVendorItemId, productVO, vendorItemMap);
        }
        return new DoubleAttributeModelImpl(style, selectedVendorItemId, productVO, vendorItemMap);
    }

    @NonNull
    public static FlexibleAttributeModel createDummyAttributeModel() {
        return new DummyAttributeModelImpl();
    }
}
