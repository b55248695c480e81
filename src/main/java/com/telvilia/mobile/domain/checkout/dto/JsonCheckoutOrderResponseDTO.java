/*
 * Response wrapper whose getRdata override returns its payload typed as OrderResponseVO, or null
 * when rData is unset.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonCheckoutOrderResponseDTO extends JsonResponse {
	@Nullable
	OrderResponseVO rData;

	@Override
	@Nullable
	public OrderResponseVO getRdata() {
		return rData;
	}
}
