/*
 * Builds the two stock models: an empty two-attribute model that callers fill later, and a no-op
 * fallback for code that needs the flexible variant.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import com.telvilia.mobile.common.dto.product.ProductDetailPageStyle;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpProductVO;

import java.util.HashMap;

public class AttributeModelFactory {

    public static AttributeModel createDefaultModel() {
        // With an empty key and an empty map, the constructor's lookup finds no selected option.
        return new DoubleAttributeModelImpl(ProductDetailPageStyle.BRAND_SDP, "", new SdpProductVO(), new HashMap<>());
    }

    public static FlexibleAttributeModel createDummyModel() {
        // A new dummy on each call; it holds no state, so any two instances behave the same.
        return new DummyAttributeModelImpl();
    }
}
