/*
 * Response wrapper holding a CheckoutPageVO payload. setRData stores it, and the getRdata override
 * returns it typed as CheckoutPageVO, or null if it was never set.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonCheckoutPageDTO extends JsonResponse {
	@Nullable
	CheckoutPageVO rData;

	public void setRData(@Nullable CheckoutPageVO rData) {
		this.rData = rData;
	}

	@Override
	@Nullable
	public CheckoutPageVO getRdata() {
		return rData;
	}
}
