/*
 * Marks the product-list URL provider as a UrlProvider with no extra members.
 */
package com.telvilia.mobile.domain.plp.common.util;

import com.telvilia.mobile.common.network.url.UrlProvider;

public interface IProductListUrlProvider extends UrlProvider {
}
