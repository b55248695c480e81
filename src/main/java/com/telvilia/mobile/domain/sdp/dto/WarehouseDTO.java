/*
 * Binds WarehouseVO and JsonWarehouseVO as the two type arguments of BaseIntegratedItemDTO and
 * adds no members of its own.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonWarehouseVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO;

public final class WarehouseDTO extends BaseIntegratedItemDTO<WarehouseVO, JsonWarehouseVO>{
}
