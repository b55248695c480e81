/*
 * JSON response wrapper carrying an OnlySearchFilterVO payload, which the overridden getRdata
 * returns as a plain Object.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonOnlySearchFilter extends JsonResponse implements VO {
	private OnlySearchFilterVO rData;

	@Override
	public Object getRdata() {
		return rData;
	}

	public void setRData(final OnlySearchFilterVO rData) {
		this.rData = rData;
	}
}
