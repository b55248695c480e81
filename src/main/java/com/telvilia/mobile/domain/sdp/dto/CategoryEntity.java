/*
 * Entity tagged TYPE_CATEGORY, whose item is a CategoryDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_CATEGORY")
public final class CategoryEntity extends BaseEntity<CategoryDTO> {
}
