/*
 * Marker type that ties recommendation list URLs to the UrlProvider contract and adds no members.
 */
package com.telvilia.mobile.domain.plp.util.url;

import com.telvilia.mobile.common.network.url.UrlProvider;

public interface IRecommendationListUrlProvider extends UrlProvider {
}
