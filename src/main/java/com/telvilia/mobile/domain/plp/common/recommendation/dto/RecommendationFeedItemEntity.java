/*
 * Marks a list entity used in the recommendation feed and narrows getLoggingVO to state that it
 * may return null.
 */
package com.telvilia.mobile.domain.plp.common.recommendation.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;

public interface RecommendationFeedItemEntity extends CommonListEntity {

    @Override
    @Nullable
    LoggingVO getLoggingVO();
}
