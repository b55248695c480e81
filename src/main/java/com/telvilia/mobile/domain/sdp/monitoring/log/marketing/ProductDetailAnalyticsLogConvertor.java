/*
 * Turns a product detail and a region string into analytics objects: a view-item event and a
 * single analytics item. Both return types are declared non-null for non-null inputs.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.marketing;

import com.telvilia.mobile.common.logger.FirebaseAnalyticsItem;
import com.telvilia.mobile.common.logger.event.ViewItemEvent;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail;

import org.jetbrains.annotations.NotNull;

public interface ProductDetailAnalyticsLogConvertor {

    @NotNull
    ViewItemEvent buildViewItemEvent(@NotNull String region, @NotNull ProductDetail productDetail);

    @NotNull
    FirebaseAnalyticsItem getItem(@NotNull String region, @NotNull ProductDetail productDetail);
}
