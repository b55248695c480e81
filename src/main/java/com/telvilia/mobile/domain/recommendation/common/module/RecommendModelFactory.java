/*
 * Declares a factory that makes a RecommendHandler for a SectionVO, and IDealStore instances with
 * or without a type string.
 */
package com.telvilia.mobile.domain.recommendation.common.module;

import com.telvilia.mobile.common.dto.widget.SectionVO;

public interface RecommendModelFactory {
    RecommendHandler createHandler(SectionVO section);

    IDealStore createDealStore(String type);

    IDealStore createDealStore();
}
