/*
 * Subclass of BaseAsyncHandler that adds no members of its own.
 */
package com.telvilia.mobile.domain.seller;

import com.telvilia.mobile.common.network.BaseAsyncHandler;

public class ProductDetailPageHandler extends BaseAsyncHandler {
}
