/*
 * Marker interface that tags feed item entities as recommendation items, adding no members.
 */
package com.telvilia.mobile.common.dto.plp;

import com.telvilia.mobile.common.dto.home.FeedItemEntity;

public interface RecommendationFeedItemEntity extends FeedItemEntity {
}
