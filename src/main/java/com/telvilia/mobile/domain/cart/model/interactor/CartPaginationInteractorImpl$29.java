/*
 * Handles the result of a cart benefit request. A response that passes the interactor's error
 * check goes to onBenefitLoaded under requestId. A failure calls onAllBenefitLoadFailed, then
 * onRequestError with url and toErrorEntry's code and message. Both paths read the fields, so set
 * them first.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.JsonCartAllBenefitDTO;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.AbstractMap;

class CartPaginationInteractorImpl$29 extends HttpResponseCallback<JsonCartAllBenefitDTO> {
	long requestId;
	CartPaginationInteractor.Callback callback;
	String url;
	CartPaginationInteractorImpl interactor;

	@Override
	public void onResponse(@Nullable JsonCartAllBenefitDTO dto) {
		// A null dto returns true here, so getRdata never sees null.
		if(!interactor.handleErrorResponse(dto, callback)) {
			callback.onBenefitLoaded(requestId, dto.getRdata());
		}
	}

	@Override
	public void onError(@Nullable HttpNetworkError error) {
		callback.onAllBenefitLoadFailed(requestId);
		AbstractMap.SimpleEntry<Integer, String> errorEntry = CartPaginationInteractorImpl.toErrorEntry(error);
		callback.onRequestError(this.url, errorEntry.getKey(), errorEntry.getValue());
	}
}
