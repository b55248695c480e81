/*
 * Network interceptor that passes each JSON response's rdata payload and its request to a shared
 * abnormal-API validator under the "cart" tag. The validator is fetched on first use through a
 * Kotlin lazy and reused after that. A response is skipped when its payload or request is null, or
 * when the cart validation feature flag is off.
 */
package com.telvilia.mobile.domain.cart.mornitoring.mulfunction;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.abtest.CartFeatureFlag;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CartAbnormalApiValidationInterceptor<T extends JsonResponse> extends Interceptor<T> {

    /**
     * Kotlin's lazy is synchronized by default, so responses arriving at the same time on first
     * use still create the validator at most once.
     */
    private final Lazy<EcommerceAbnormalApiValidator> validatorLazy = LazyKt.lazy(() -> createValidator());

    private static final EcommerceAbnormalApiValidator createValidator() {
        return EcommerceAbnormalApiValidatorProvider.Companion.get();
    }

    private final EcommerceAbnormalApiValidator getValidator() {
        return validatorLazy.getValue();
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, HttpRequestVO httpRequestVO) {
        Object payload = jsonResponse != null ? jsonResponse.getRdata() : null;
        if (payload == null || httpRequestVO == null) {
            return;
        }

        // The flag is read on every response, so switching it takes effect without recreating the
        // interceptor.
        if (!CartFeatureFlag.INSTANCE.isCartApiValidationEnabled()) {
            return;
        }
        EcommerceAbnormalApiValidator validator = getValidator();
        // The provider may return null; in that case validation is skipped for this response.
        if (validator != null) {
            // 24 is the default-argument mask: the last two parameters use their defaults
            EcommerceAbnormalApiValidator.DefaultImpls.validateResponse$default(validator, "cart", payload, httpRequestVO, false, null, 24, null);
        }
    }

}
