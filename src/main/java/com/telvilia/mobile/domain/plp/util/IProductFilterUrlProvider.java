/*
 * Marker type that ties product filter URLs to the UrlProvider contract and adds no members.
 */
package com.telvilia.mobile.domain.plp.util;

import com.telvilia.mobile.common.network.url.UrlProvider;

public interface IProductFilterUrlProvider extends UrlProvider {
}
