/*
 * Response wrapper whose getRdata returns the rData option list typed as Object, so callers must
 * cast it to OptionListEntity.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.product.OptionListEntity;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class JsonOptionListEntity extends JsonResponse implements VO, Serializable {
	private OptionListEntity rData;

	@Override
	public Object getRdata() {
		return rData;
	}

}
