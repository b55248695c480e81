/*
 * Integrated item DTO from the sdp package that pairs the advertising DynamicTemplateEntity with
 * its JSON form, JsonDynamicTemplate.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.advertising.dto.JsonDynamicTemplate;

public final class FbtAdItemDTO extends
        BaseIntegratedItemDTO<DynamicTemplateEntity, JsonDynamicTemplate> {
}
