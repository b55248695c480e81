/*
 * Declares a single-result use case whose request is an AdRequestVO and whose answer is a
 * DynamicTemplateEntity.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.advertising.dto.AdRequestVO;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface LoadAdvertisementUseCase extends
        SingleUseCase<AdRequestVO, DynamicTemplateEntity> {
}
