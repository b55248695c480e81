/*
 * Single-method contract for logging a viewed ProductDetail, which must not be null.
 */
package com.telvilia.mobile.domain.sdp.util;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail;

import org.jetbrains.annotations.NotNull;

public interface RecentViewedProductsLogger {
    void logViewedProduct(@NotNull ProductDetail productDetail);
}
