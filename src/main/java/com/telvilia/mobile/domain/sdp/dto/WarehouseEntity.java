/*
 * Entity registered by @SdpEntityType under TYPE_WAREHOUSE_USED_ITEM_INFO, parameterized on
 * WarehouseDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_WAREHOUSE_USED_ITEM_INFO")
public final class WarehouseEntity extends BaseEntity<WarehouseDTO> {
}
