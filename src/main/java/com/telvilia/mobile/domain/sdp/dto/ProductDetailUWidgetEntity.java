/*
 * Entity over ProductDetailUWidgetItemDTO, tagged TYPE_UWIDGET, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_UWIDGET")
public final class ProductDetailUWidgetEntity extends BaseEntity<ProductDetailUWidgetItemDTO> { }
