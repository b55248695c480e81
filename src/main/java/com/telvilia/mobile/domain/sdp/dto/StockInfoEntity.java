/*
 * Tags the entity TYPE_STOCK_INFO, with StockInfoItemDTO as its BaseEntity type argument.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_STOCK_INFO")
public final class StockInfoEntity extends BaseEntity<StockInfoItemDTO> {
}
