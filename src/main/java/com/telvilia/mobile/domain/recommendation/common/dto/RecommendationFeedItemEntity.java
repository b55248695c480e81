/*
 * Extends ListItemEntity without adding any members, serving only as a type.
 */
package com.telvilia.mobile.domain.recommendation.common.dto;

import com.telvilia.mobile.common.dto.ListItemEntity;

public interface RecommendationFeedItemEntity extends ListItemEntity {
}
