/*
 * Response holder pairing a DisplayWowDeliveryDate payload, kept in rData, with the rMessage and
 * rCode status from JsonBase.
 */
package com.telvilia.mobile.domain.travel.ddp.dto;

import com.telvilia.mobile.common.dto.product.DisplayWowDeliveryDate;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonDisplayWowDeliveryDateVO extends JsonBase implements VO {
	private DisplayWowDeliveryDate rData;

	/**
	 * The lower-case r in getrData and setrData follows the field name, matching the inherited
	 * getrMessage and getrCode.
	 */
	public DisplayWowDeliveryDate getrData() {
		return rData;
	}

	public void setrData(DisplayWowDeliveryDate rData) {
		this.rData = rData;
	}

	@Override
	public String toString() {
		return "JsonDisplayWowDeliveryDateVO [rMessage=" + getrMessage() + ", rCode=" + getrCode() + ", rData=" + rData
				+ "]";
	}
}
