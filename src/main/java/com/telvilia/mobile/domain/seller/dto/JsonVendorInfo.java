/*
 * Response wrapper that holds vendor info in rData. setRData fills it, and getRdata returns it as
 * Object for callers to cast.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonVendorInfo extends JsonResponse implements VO {
	private VendorInfoVO rData;

	public void setRData(VendorInfoVO rData) {
		this.rData = rData;
	}

	@Override
	public Object getRdata() {
		return rData;
	}

}
