/*
 * Integrated item whose data is a dynamic-template entity and whose response type is its JSON
 * value object.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;

public final class AdsMidCarouselDTO extends BaseIntegratedItemDTO<DynamicTemplateEntity, JsonDynamicTemplateEntityVO> {
}
