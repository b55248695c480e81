/*
 * Sends add-to-cart GET requests through the network client and reports the outcome to an
 * AddCartInteractor.Callback. request builds a new request with createRequest only when no earlier
 * one is still pending, and cancel aborts the stored request. The nested HttpCallback holds the
 * caller's callback and product entity. It turns the JSON reply either into a success carrying the
 * cart DTO or into an error carrying the server message and a login flag.
 */
package com.telvilia.mobile.domain.plp.presentation.model.legacy;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public class ProductListAddCartInteractor implements AddCartInteractor {
	/**
	 * Holds the most recent request; it is replaced only after it finishes, and it is what cancel
	 * aborts.
	 */
	private IRequest request;
	private final CoupangNetwork network;

	public ProductListAddCartInteractor(final CoupangNetwork network) {
		this.network = network;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public IRequest createRequest(final String url, final List params) {
		return network.get(url, JsonAddCartVO.class)
					  .params(params)
					  .encodeParams(true)
					  .build();
	}

	@Override
	public void cancel() {
		if (request != null) {
			request.cancel();
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public void request(final String addCartUrl, final List params, final ProductVitaminEntity vitaminEntity,
						final Callback callback) {
		// An empty URL returns at once without invoking the callback.
		if (StringUtil.isEmpty(addCartUrl)) {
			return;
		}

		// A new request starts only when none exists or the last one has finished; otherwise the
		// call is ignored, not queued.
		if (request == null || request.isFinished()) {
			request = createRequest(addCartUrl, params);
			request.execute(new HttpCallback(callback, vitaminEntity));
		}
	}

	static class HttpCallback extends HttpResponseCallback<JsonAddCartVO> {
		private AddCartInteractor.Callback callback;
		private ProductVitaminEntity vitaminEntity;

		public HttpCallback(Callback callback, ProductVitaminEntity vitaminEntity) {
			this.callback = callback;
			this.vitaminEntity = vitaminEntity;
		}

		@Override
		public void onResponse(final JsonAddCartVO response) {
			// Success needs both the code RET0000 and a CartResponseDTO payload; any other code or
			// payload type goes to the error branch.
			if (response != null && "RET0000".equals(response.getrCode()) && response.getRdata() instanceof CartResponseDTO) {
				CartResponseDTO responseDto = (CartResponseDTO)response.getRdata();
				if (callback != null) {
					callback.onAddCartRequestSuccess(vitaminEntity, responseDto);
				}
			} else {
				// The code RET31416 sets the login flag, and a null response gives a null message
				// and false.
				boolean isLogin = response != null && "RET31416".equals(response.getrCode());
				final String errorMessage = response != null ? response.getrMessage() : null;

				callback.onAddCartRequestError(vitaminEntity, errorMessage, isLogin);
			}
		}

		@Override
		public void onError(final HttpNetworkError error) {
			super.onError(error);
			// Network failures report no message and a false login flag.
			callback.onAddCartRequestError(vitaminEntity, null, false);
		}
	}}
