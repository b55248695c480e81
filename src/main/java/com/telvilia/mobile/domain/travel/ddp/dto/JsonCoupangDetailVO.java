/*
 * Response holder pairing a single product detail object with the rMessage and rCode status
 * inherited from JsonBase; the field stays null until set.
 */
package com.telvilia.mobile.domain.travel.ddp.dto;

import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonCoupangDetailVO extends JsonBase implements VO {
	private CoupangDetailVO coupangDetail;

	public CoupangDetailVO getCoupangDetail() {
		return coupangDetail;
	}

	public void setCoupangDetail(CoupangDetailVO coupangDetail) {
		this.coupangDetail = coupangDetail;
	}

	@Override
	public String toString() {
		// Lists the status fields first, then the detail object.
		return "JsonCoupangDetailVO [rMessage=" + getrMessage() + ", rCode=" + getrCode() + ", coupangDetail="
				+ coupangDetail + "]";
	}
}
