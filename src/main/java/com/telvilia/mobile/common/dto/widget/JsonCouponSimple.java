/*
 * A response wrapper whose getRdata narrows the payload's return type to CouponSimpleVO.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonCouponSimple extends JsonResponse implements VO {

	private CouponSimpleVO rData;

	@Override
	public CouponSimpleVO getRdata() {
		return rData;
	}
}
