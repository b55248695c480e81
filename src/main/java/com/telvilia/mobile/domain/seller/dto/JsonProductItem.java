/*
 * Response wrapper whose getRdata returns the held ItemGroupVO typed as Object, so callers must
 * cast it.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.product.ItemGroupVO;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonProductItem extends JsonResponse implements VO{
	private ItemGroupVO rData;

	@Override
	public Object getRdata() {
		return rData;
	}

}
