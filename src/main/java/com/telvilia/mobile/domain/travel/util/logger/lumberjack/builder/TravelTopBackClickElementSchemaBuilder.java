/*
 * Builds a TravelTopBackClickElement event from tracking-key parameters. Current page name, link
 * code, product type and product id are read into typed fields when non-empty, then every
 * non-empty value is copied into extras under its trackingName(). All four typed fields are
 * strings, so no parsing happens here.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelTopBackClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TravelTopBackClickElementSchemaBuilder implements SchemaBuilder<TravelTopBackClickElement> {

    public static TravelTopBackClickElement fromMap(Map<TrackingKey, String> params) {
        return new TravelTopBackClickElementSchemaBuilder().build(params);
    }

    @Override
    public TravelTopBackClickElement build(Map<TrackingKey, String> params) {
        TravelTopBackClickElement.Builder builder = TravelTopBackClickElement.builder();

        // An empty or rejected map builds an event with nothing set.
        if (CollectionUtil.isMapNotEmpty(params)) {
            // The page name comes from TRAVEL_CURRENT_PAGE_NAME rather than PAGE_NAME, and the
            // product id from SDP_PRODUCT_ID, unlike the keys the reservation builder reads.
            final String currentPageName = params.get(TrackingKey.TRAVEL_CURRENT_PAGE_NAME);
            final String linkCode = params.get(TrackingKey.LINK_CODE);
            final String productType = params.get(TrackingKey.PRODUCT_TYPE);
            final String productId = params.get(TrackingKey.SDP_PRODUCT_ID);

            if (StringUtil.isNotEmpty(currentPageName)) {
                builder.setCurrentPageName(currentPageName);
            }
            if (StringUtil.isNotEmpty(linkCode)) {
                builder.setLinkCode(linkCode);
            }
            if (StringUtil.isNotEmpty(productType)) {
                builder.setProductType(productType);
            }
            if (StringUtil.isNotEmpty(productId)) {
                builder.setProductId(productId);
            }

            // Extras repeat the four typed values alongside any other keys present.
            for (TrackingKey trackingKey : params.keySet()) {
                final String value = params.get(trackingKey);
                if (StringUtil.isNotEmpty(value)) {
                    builder.putExtra(trackingKey.trackingName(), value);
                }
            }
        }

        return builder.build();
    }
}
